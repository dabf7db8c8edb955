/*
 * Copies plain text to the system clipboard through the context that App.onCreate stores; calling
 * copyToClipboard before init throws a NullPointerException.
 */
package com.jalrono.shoppingguide.util.common;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class ClipboardHelper {
    private static Context context;

    public static void init(Context appContext) {
        context = appContext;
    }

    public static void copyToClipboard(String text) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip has no label.
        manager.setPrimaryClip(ClipData.newPlainText(null, text));
    }
}
