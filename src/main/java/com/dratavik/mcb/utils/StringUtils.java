/*
 * Substring that never throws: a null input yields an empty result, and both indexes are clamped
 * into the string.
 */
package com.dratavik.mcb.utils;

/**
 * 字符串工具
 */
public class StringUtils {

    /**
     * 截取 [start, end) 的字符，越界的下标收到字符串范围内，null 当作空串。
     */
    public static String substring(String str, int start, int end) {
        if (str == null) {
            return "";
        }
        int s = Math.max(0, Math.min(start, str.length()));
        // An end before the start collapses to an empty result, e.g. ("abc", 2, 1) gives s=2 and
        // e=2.
        int e = Math.max(s, Math.min(end, str.length()));
        return str.substring(s, e);
    }
}
