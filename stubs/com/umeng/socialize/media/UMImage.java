// Stand-in for the share SDK, which no registry here serves: the system share sheet.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {
    /**
     * The SDK's UMImage exposes no such public field.
     */
    public final Bitmap bitmap;

    public UMImage(Context context, Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
