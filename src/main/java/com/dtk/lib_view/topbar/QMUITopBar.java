/*
 * Builds the bar from a FrameLayout: the title is centred on both axes, and a back button, once
 * added, is centred vertically at the start, which is the FrameLayout default.
 */
package com.dtk.lib_view.topbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1336861.R;

/**
 * A top bar with a centred title, and a back button at the start once one is added.
 */
public class QMUITopBar extends FrameLayout {
    private final TextView title;

    public QMUITopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        title = new TextView(context);
        // The size is in sp, the default unit of setTextSize.
        title.setTextSize(18);
        addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /**
     * Adds a back button at the start and returns it.
     */
    public View addLeftBackImageButton() {
        // Each call adds one more button; its look comes from R.style.Action, passed as the
        // default style resource.
        TextView backButton = new TextView(getContext(), null, 0, R.style.Action);
        backButton.setText(R.string.back);
        addView(backButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));
        return backButton;
    }

    /**
     * Sets the title.
     */
    public TextView setTitle(String text) {
        title.setText(text);
        // Returning the title view lets callers style it further.
        return title;
    }
}
