/*
 * Asks the package manager whether any activity accepts an ACTION_SEND of an image, so a share is
 * offered only when something will take it.
 */
package com.dtk.lib_base.util;

import android.content.Context;
import android.content.Intent;

public class ShareCheckUtil {

    /**
     * True when an installed app takes an image share.
     */
    public static boolean isShareAvailable(Context context) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("image/*");
        return !context.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
    }
}
