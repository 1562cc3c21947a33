/*
 * Reads screen sizes in pixels from the context's resources: the full display height, and the
 * status bar height looked up by its system resource name.
 */
package com.dratavik.mcb.utils;

import android.content.Context;

/**
 * 屏幕尺寸
 */
public class DensityUtil {

    /**
     * 窗口高度（px，含状态栏）
     */
    public static int getWindowHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 状态栏高度（px），系统没有这个尺寸时为 0
     */
    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
