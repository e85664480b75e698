package com.jaltelin.huo.event;

/**
 * Posted after a successful registration; the login screen closes on it.
 */
public class RegisterEvent {
}
