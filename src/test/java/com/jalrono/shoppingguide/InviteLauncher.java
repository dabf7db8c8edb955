/*
 * Runs the invite screen from end to end: an HTTP server listens on the port of invite_server_url,
 * the launcher activity loads its data from it, and the outcome is read from the views. The server
 * is stopped in finally, whatever happens.
 */
package com.jalrono.shoppingguide;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1336861.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Paths;

import server.InviteServer;

/**
 * Starts the app in its host, not part of the test run (see the README): the invite stand-in
 * server on the data file -Ddata (stubs/invite.json by default), then the manifest's launcher
 * activity under Robolectric. Prints what the screen shows and writes target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InviteLauncher {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Taking the port from the same setting that the presenter uses makes the app's request
        // reach this server.
        int port = Uri.parse(app.getString(R.string.invite_server_url)).getPort();
        HttpServer server = InviteServer.start(port, Paths.get(System.getProperty("data", "stubs/invite.json")));
        try {
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            // The launcher activity is found from the manifest rather than named in code.
            String name = app.getPackageManager().resolveActivity(main, 0).activityInfo.name;
            // setup drives the activity through create, start and resume.
            Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), main).setup().get();
            ViewGroup status = activity.findViewById(R.id.load_status_view);
            // In Robolectric's paused looper mode, results posted from the I/O thread run only
            // when the main looper is idled; 100 rounds of 50 ms give the request about 5 seconds.
            for (int i = 0; i < 100; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
            View screen = activity.getWindow().getDecorView();
            print(screen);
            System.out.println("posters: " + ((RecyclerView) activity.findViewById(R.id.recycerview)).getAdapter().getItemCount());
            // Relies on LoadStatusView's progress bar being child 0: if it is shown the screen is
            // loading, and if it is hidden the error text is up.
            System.out.println("state: " + (!status.isShown() ? "content" : status.getChildAt(0).isShown() ? "loading" : "error"));
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            // The target directory must already exist; PNG ignores the quality of 100.
            try (OutputStream out = new FileOutputStream("target/screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screen: target/screen.png");
        } finally {
            server.stop(0);
        }
    }

    /**
     * Walks the view tree depth first and prints every visible, non-empty text.
     */
    private static void print(View view) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).length() > 0) {
            System.out.println("text: " + ((TextView) view).getText());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
        }
    }
}
