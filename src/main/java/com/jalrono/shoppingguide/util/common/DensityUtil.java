/*
 * Converts dp to pixels with the system density, rounding to the nearest pixel: 10 dp at density
 * 2.75 gives 28.
 */
package com.jalrono.shoppingguide.util.common;

import android.content.res.Resources;

public class DensityUtil {

    public static int dp2px(double dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5);
    }
}
