/*
 * Shows short toasts through the context that App.onCreate stores; it must be called on a thread
 * with a Looper, normally the main one.
 */
package com.jalrono.shoppingguide.widget.toast;

import android.content.Context;
import android.widget.Toast;

public class ToastHelper {
    private static Context context;

    public static void init(Context appContext) {
        context = appContext;
    }

    public static void show(String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
