package com.jaltelin.huo.event;

/**
 * Which reader setting changed: 1 size, 2 typeface, 3 background, 4 spacing, 5 page mode.
 */
public class ReadSettingEvent {

    private final int flg;

    public ReadSettingEvent(int flg) {
        this.flg = flg;
    }

    public int getFlg() {
        return flg;
    }
}
