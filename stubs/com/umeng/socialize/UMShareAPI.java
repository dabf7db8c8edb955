// Stand-in for the share SDK, which no registry here serves: it reports the share sheet's
// result to the listener of the share that opened it.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    static final int REQUEST_CODE = 10103;
    private static final UMShareAPI INSTANCE = new UMShareAPI();
    UMShareListener pendingListener;

    public static UMShareAPI get(Context context) {
        // The context is ignored here; the SDK uses it to set itself up.
        return INSTANCE;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE || pendingListener == null) {
            return;
        }
        if (resultCode == Activity.RESULT_OK) {
            pendingListener.onResult(SHARE_MEDIA.MORE);
        } else {
            pendingListener.onCancel(SHARE_MEDIA.MORE);
        }
        pendingListener = null;
    }
}
