// Stand-in for the unserved SVGAPlayer library (com.opensource.svgaplayer): reads an animation file off the main
// thread and hands the SVGAVideoEntity (or the error) to the caller on the main thread.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SVGAParser {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Context context;

    public SVGAParser(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    public void decodeFromAssets(final String name, final ParseCompletion callback) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // This stub hands over the file's raw bytes without parsing them, while
                    // SVGAPlayer unpacks the SVGA format into sprites and frames.
                    deliver(callback, new SVGAVideoEntity(readAll(context.getAssets().open(name), true)));
                } catch (IOException e) {
                    deliver(callback, null);
                }
            }
        });
    }

    /**
     * This stub ignores cacheKey, while SVGAPlayer uses it to cache the decoded animation.
     */
    public void decodeFromInputStream(final InputStream inputStream, String cacheKey, final ParseCompletion callback,
                                      final boolean closeInputStream) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    deliver(callback, new SVGAVideoEntity(readAll(inputStream, closeInputStream)));
                } catch (IOException e) {
                    deliver(callback, null);
                }
            }
        });
    }

    private static byte[] readAll(InputStream in, boolean close) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
            return out.toByteArray();
        } finally {
            if (close) in.close();
        }
    }

    private static void deliver(final ParseCompletion callback, final SVGAVideoEntity entity) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (entity != null) callback.onComplete(entity);
                else callback.onError();
            }
        });
    }
}
