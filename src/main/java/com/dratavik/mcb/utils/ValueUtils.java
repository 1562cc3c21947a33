/*
 * Formats amounts with exactly two decimals.
 */
package com.dratavik.mcb.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 金额显示
 */
public class ValueUtils {

    /**
     * 保留两位小数（四舍五入），如 12.5 → "12.50"。不随系统语言改变小数点，输入框里的值可再被解析。
     */
    public static String showM2(double value) {
        // valueOf goes through the double's shortest decimal text, so 2.675 rounds to 2.68, not to
        // 2.67.
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
