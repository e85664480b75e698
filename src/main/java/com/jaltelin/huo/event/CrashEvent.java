package com.jaltelin.huo.event;

/**
 * Posted after an Alipay withdrawal; the withdrawal screen reloads its balance on it.
 */
public class CrashEvent {
}
