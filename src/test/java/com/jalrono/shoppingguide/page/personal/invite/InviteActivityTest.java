/*
 * Robolectric tests of InviteActivity, each run against a local HTTP server (InviteServer) that
 * feeds the activity invite data from a JSON file. The server listens on the port of the app's own
 * invite_server_url, so the activity's real request reaches it. launch starts that server when
 * given a file, builds the activity through its lifecycle, and waits until loading ends in either
 * content or the error view. click and await both idle the main looper, which is what lets work
 * posted by background loads, decoding and click handlers run inside a test. The stopServer hook
 * runs after every test so the fixed port is free for the next one.
 */
package com.jalrono.shoppingguide.page.personal.invite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import server.InviteServer;

@RunWith(RobolectricTestRunner.class)
public class InviteActivityTest {
    /**
     * The port comes from the URL the activity itself calls. Uri.getPort gives -1 when the URL
     * names no port, and InetSocketAddress rejects -1, so that URL must carry an explicit port.
     */
    private static final int PORT = Uri.parse(RuntimeEnvironment.getApplication()
            .getString(com.dataoke.shoppingguide.app1336861.R.string.invite_server_url)).getPort();
    /**
     * Set by launch, or directly by a test that brings the server up later; it stays null when a
     * test never starts one.
     */
    private HttpServer server;

    @After
    public void stopServer() {
        // stop(0) closes at once, freeing the port for the next test's server; the null check
        // covers tests that started none.
        if (server != null) {
            server.stop(0);
        }
    }

    private InviteActivity launch(String dataFile) throws Exception {
        // A null file starts no server, so the activity's request fails and it shows its error
        // view.
        if (dataFile != null) {
            server = InviteServer.start(PORT, Paths.get(dataFile));
        }
        InviteActivity activity = Robolectric.buildActivity(InviteActivity.class).setup().get();
        // Loading ends in one of two states: the status view GONE (data shown) or its child at
        // index 1, the error view, VISIBLE. Waiting for either lets the same helper serve the
        // success and failure tests.
        await(() -> activity.load_status_view.getVisibility() == View.GONE || activity.load_status_view.getChildAt(1).getVisibility() == View.VISIBLE);
        return activity;
    }

    /**
     * Clicks, then lets butterknife's click debouncing re-enable clicks.
     */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls up to 500 times, 20 ms apart, about ten seconds in all. The closing assert turns a
     * timeout into a test failure rather than a silent return.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            // Idling runs callbacks that other threads have posted to the main looper, such as the
            // handling of a finished load.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void showsInviteDataAndCopiesCode() throws Exception {
        // The path is relative to the working directory. The expected code and the item count of 3
        // come from that file.
        InviteActivity activity = launch("stubs/invite.json");
        assertEquals("A8K3Q9", activity.tv_invite_code.getText().toString());
        assertEquals(3, activity.recycerview.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.layout_action.getVisibility());
        // The QR image is set after the data arrives, so the test waits for it instead of
        // asserting at once.
        await(() -> activity.qr_img.getDrawable() != null);

        click(activity.findViewById(com.dataoke.shoppingguide.app1336861.R.id.tv_copy1));
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("A8K3Q9", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void noPostersHideActionsAndNoCodeCopiesNothing() throws Exception {
        // A poster list that is empty and has no invite code at all exercises the hidden actions
        // and the empty copy.
        Path data = Files.createTempFile("invite", ".json");
        Files.write(data, "{\"posterList\":[]}".getBytes());
        InviteActivity activity = launch(data.toString());
        assertEquals(View.GONE, activity.layout_action.getVisibility());

        click(activity.findViewById(com.dataoke.shoppingguide.app1336861.R.id.tv_copy));
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(!clipboard.hasPrimaryClip());
    }

    @Test
    public void errorStateRetriesOnceServerIsUp() throws Exception {
        // No server is running, so this launch ends on the error view.
        InviteActivity activity = launch(null);
        View error = ((ViewGroup) activity.load_status_view).getChildAt(1);
        assertEquals(View.VISIBLE, error.getVisibility());

        // The server starts on the same port only after the failure, so the second load, triggered
        // by tapping the error view, is the one that succeeds.
        server = InviteServer.start(PORT, Paths.get("stubs/invite.json"));
        click(error);
        await(() -> activity.load_status_view.getVisibility() == View.GONE);
        assertEquals("A8K3Q9", activity.tv_invite_code.getText().toString());
    }

    @Test
    public void sharesCardThroughShareSheet() throws Exception {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "share.app";
        info.activityInfo.name = "Share";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("image/*"), info);
        InviteActivity activity = launch("stubs/invite.json");

        click(activity.tv_share);
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        Intent send = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The image comes from the chooser's inner send intent and is read back through the
        // content resolver. One byte (read() >= 0) shows the file was written and can be opened by
        // its Uri.
        assertTrue(activity.getContentResolver().openInputStream(image).read() >= 0);
    }

    @Test
    public void savesCardAsJpegWhenGrantedElseToasts() throws Exception {
        InviteActivity activity = launch("stubs/invite.json");
        click(activity.tv_share);
        // No storage permission is granted and no share handler is registered, so this first tap
        // only shows one toast.
        assertEquals(1, ShadowToast.shownToastCount());

        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(activity.tv_share);
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // The save happens off the click, so the test waits until exactly one file is in the
        // public Pictures directory.
        await(() -> dir.list() != null && dir.list().length == 1);
        try (FileInputStream in = new FileInputStream(dir.listFiles()[0])) {
            // 0xFF 0xD8 is the JPEG start-of-image marker, so these two reads prove the file was
            // written as JPEG.
            assertEquals(0xFF, in.read());
            assertEquals(0xD8, in.read());
        }
    }
}
