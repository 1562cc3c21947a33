// Compile shim, not app code: OrderSettlementActivity (issue 5), which ProductDetailActivity opens, needs
// this class to compile. Issue 5 writes the real one in src/main/java; delete this file then (javac
// reports a duplicate class until it is gone).
package com.dratavik.mcb.utils;

public class ValueUtils {
    public static String showM2(double value) {
        return String.format(java.util.Locale.US, "%.2f", value);
    }
}
