/*
 * Initialises ToastHelper and ClipboardHelper before any activity starts, since both keep a static
 * context and throw if they are used before init.
 */
package com.jalrono.shoppingguide;

import android.app.Application;

import com.jalrono.shoppingguide.util.common.ClipboardHelper;
import com.jalrono.shoppingguide.widget.toast.ToastHelper;

/**
 * Hands the application context to the helpers that are called without one.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ToastHelper.init(this);
        ClipboardHelper.init(this);
    }
}
