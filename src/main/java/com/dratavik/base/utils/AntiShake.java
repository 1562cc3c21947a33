/*
 * Remembers only the last id and time, so tapping another view resets it. Each call restarts the
 * 800 ms window.
 */
package com.dratavik.base.utils;

/**
 * 防止重复点击：同一个控件在间隔内再次点击时返回true
 */
public class AntiShake {
    private static final long INTERVAL = 800;
    private static int lastId;
    private static long lastTime;

    public static boolean check(int viewId) {
        long now = System.currentTimeMillis();
        boolean repeated = viewId == lastId && now - lastTime < INTERVAL;
        lastId = viewId;
        lastTime = now;
        return repeated;
    }
}
