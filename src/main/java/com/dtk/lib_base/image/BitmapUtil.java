/*
 * Turns a view into a bitmap and stores bitmaps as gallery pictures; chaining the two saves what a
 * view shows.
 */
package com.dtk.lib_base.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class BitmapUtil {

    /**
     * Draws the laid-out view into a new bitmap of its size.
     */
    public static Bitmap viewToBitmap(View view) {
        // The view must already be laid out, because a width or height of 0 makes createBitmap
        // throw IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Writes the bitmap as a JPEG picture into the public pictures folder and tells the media
     * scanner about it.
     */
    public static File saveBitmap(Context context, Bitmap bitmap, int quality, String fileName) throws IOException {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        // An existing file of the same name is overwritten, since FileOutputStream truncates it.
        File file = new File(dir, fileName);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        // The scan runs asynchronously with no MIME type and no callback, so the file is returned
        // before the gallery may list it.
        MediaScannerConnection.scanFile(context, new String[]{file.getPath()}, null, null);
        return file;
    }
}
