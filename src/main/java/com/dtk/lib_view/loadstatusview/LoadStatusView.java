/*
 * Overlays the content with either a centred progress bar or a centred error text, and starts in
 * the loading state; showContent hides the whole overlay.
 */
package com.dtk.lib_view.loadstatusview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1336861.R;

/**
 * Covers the content while it loads or after it failed; a tap on the error text shows loading
 * again and calls the retry listener.
 */
public class LoadStatusView extends FrameLayout {
    private final ProgressBar progress;
    private final TextView error;
    private View.OnClickListener retryListener;

    public LoadStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Because it is clickable, the overlay takes taps itself, so they do not reach the content
        // underneath.
        setClickable(true);
        // The progress bar is added first, which makes it child 0; InviteLauncher reads child 0 to
        // tell loading from error.
        progress = new ProgressBar(context);
        addView(progress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        error = new TextView(context);
        error.setText(R.string.load_error);
        error.setOnClickListener(v -> {
            // Without a listener the tap does nothing and the error stays. With one, loading shows
            // before the retry, so the error text is gone and cannot be tapped twice.
            if (retryListener != null) {
                showLoading();
                retryListener.onClick(v);
            }
        });
        addView(error, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        showLoading();
    }

    public void showLoading() {
        show(true);
    }

    public void showError() {
        show(false);
    }

    private void show(boolean loading) {
        setVisibility(VISIBLE);
        // Exactly one of the two children is visible whenever the overlay is.
        progress.setVisibility(loading ? VISIBLE : GONE);
        error.setVisibility(loading ? GONE : VISIBLE);
    }

    public void showContent() {
        setVisibility(GONE);
    }

    public void setRetryClickListener(View.OnClickListener listener) {
        retryListener = listener;
    }
}
