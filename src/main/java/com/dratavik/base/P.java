/*
 * Writes any object to the debug log through LogUtils.d.
 */
package com.dratavik.base;

import com.blankj.utilcode.util.LogUtils;

/**
 * 调试输出
 */
public class P {
    public static void c(Object o) {
        LogUtils.d(o);
    }
}
