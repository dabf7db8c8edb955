/*
 * Treats both null and a zero-length string as empty.
 */
package com.dtk.lib_base.util;

import android.text.TextUtils;

public class StringUtil {

    public static boolean isEmpty(String s) {
        return TextUtils.isEmpty(s);
    }
}
