/*
 * Starts an ACTION_VIEW intent whose data is the jump value read as a URI, carrying the jump type
 * and the event name as extras.
 */
package com.jalrono.shoppingguide.util.navigation.jump;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.dtk.lib_base.entity.JumpBean;

/**
 * Opens the target of a jump.
 */
public class JumpUtil {
    public static final String EXTRA_JUMP_TYPE = "jump_type";
    public static final String EXTRA_EVENT_NAME = "event_name";

    public static void jump(Activity activity, JumpBean jumpBean, String eventName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(jumpBean.getJump_value()))
                .putExtra(EXTRA_JUMP_TYPE, jumpBean.getJump_type())
                .putExtra(EXTRA_EVENT_NAME, eventName);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // When nothing handles the URI, the failure is only logged, so the caller carries on
            // as if the jump had happened.
            Log.w("JumpUtil", "nothing opens " + jumpBean.getJump_value(), e);
        }
    }
}
