/*
 * Passes a text and an image to the share SDK in one ShareAction; the listener receives the
 * outcome of the share.
 */
package com.dtk.share;

import android.app.Activity;
import android.graphics.Bitmap;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.media.UMImage;

/**
 * Hands what the app shares to the share SDK.
 */
public class ShareManager {
    /**
     * Created eagerly, so getInstance needs no locking.
     */
    private static final ShareManager INSTANCE = new ShareManager();

    public static ShareManager getInstance() {
        return INSTANCE;
    }

    public void shareImage(Activity activity, String text, Bitmap bitmap, UMShareListener listener) {
        new ShareAction(activity).withText(text).withMedia(new UMImage(activity, bitmap)).setCallback(listener).share();
    }
}
