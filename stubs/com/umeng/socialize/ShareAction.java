// Stand-in for the share SDK, which no registry here serves: it opens the system share sheet
// with the image, through the app's FileProvider (authority: package name + ".share").
package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class ShareAction {
    private final Activity activity;
    private String text;
    private UMImage image;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.image = image;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Reports onStart, then opens the share sheet for a result that UMShareAPI.onActivityResult
     * reports; onError when the image can't be handed on.
     */
    public void share() {
        // This stub always reports SHARE_MEDIA.MORE and opens the system share sheet, where the
        // SDK shares to the platform set on the action.
        listener.onStart(SHARE_MEDIA.MORE);
        try {
            File file = new File(activity.getCacheDir(), "share.jpg");
            try (OutputStream out = new FileOutputStream(file)) {
                image.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            }
            Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".share", file);
            Intent send = new Intent(Intent.ACTION_SEND).setType("image/jpeg")
                    .putExtra(Intent.EXTRA_STREAM, uri).putExtra(Intent.EXTRA_TEXT, text)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            UMShareAPI.get(activity).pendingListener = listener;
            activity.startActivityForResult(Intent.createChooser(send, text), UMShareAPI.REQUEST_CODE);
        } catch (Exception e) {
            listener.onError(SHARE_MEDIA.MORE, e);
        }
    }
}
