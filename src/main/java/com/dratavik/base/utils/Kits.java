/*
 * Converts dp to pixels by screen density. dpToPxInt rounds: for example, 10 dp at density 2.75
 * gives 27.5, which becomes 28.
 */
package com.dratavik.base.utils;

import android.content.Context;

public class Kits {

    public static class Dimens {
        public static float dpToPx(Context context, float dp) {
            return dp * context.getResources().getDisplayMetrics().density;
        }

        public static int dpToPxInt(Context context, float dp) {
            return (int) (dpToPx(context, dp) + 0.5f);
        }
    }
}
