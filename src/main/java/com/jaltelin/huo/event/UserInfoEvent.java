package com.jaltelin.huo.event;

/**
 * Posted when the user's data changed (login, withdrawal).
 */
public class UserInfoEvent {

    private final String msg;

    public UserInfoEvent(String msg) {
        this.msg = msg;
    }
}
