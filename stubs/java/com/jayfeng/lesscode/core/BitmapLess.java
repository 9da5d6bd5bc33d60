// Stand-in for the unserved LessCode library (com.jayfeng.lesscode.core): bitmap decode, resize and save.
package com.jayfeng.lesscode.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class BitmapLess {
    /** Folder under the app's files dir where saved pictures go (shared through the app's FileProvider). */
    public static final String SAVE_DIR = "images";

    private BitmapLess() {
    }

    /** Decodes a resource at its own pixel size (no density scaling). */
    public static Bitmap $raw(Context context, int resId) {
        InputStream in = context.getResources().openRawResource(resId);
        try {
            return BitmapFactory.decodeStream(in);
        } finally {
            try {
                in.close();
            } catch (IOException ignored) {
            }
        }
    }

    public static Bitmap $scale(Bitmap bitmap, int width, int height, boolean filter) {
        return Bitmap.createScaledBitmap(bitmap, width, height, filter);
    }

    /** Writes the bitmap to files/images and returns the file's path, or null when it cannot be written. */
    public static String $save(Bitmap bitmap, Bitmap.CompressFormat format, int quality, Context context) {
        File dir = new File(context.getFilesDir(), SAVE_DIR);
        dir.mkdirs();
        String ext = format == Bitmap.CompressFormat.PNG ? ".png" : format == Bitmap.CompressFormat.JPEG ? ".jpg" : ".webp";
        File file = new File(dir, System.currentTimeMillis() + ext);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(format, quality, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }
}
