// Stand-in for the unserved SVGAPlayer library (com.opensource.svgaplayer): a decoded animation. The stand-in does not
// render SVGA vector frames: it keeps the file's picture when the bytes are an image, and a fixed timeline.
package com.opensource.svgaplayer;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class SVGAVideoEntity {
    static final int DEFAULT_FPS = 24;
    static final int DEFAULT_FRAMES = 48;

    private final Bitmap picture;
    private final int fps;
    private final int frames;

    SVGAVideoEntity(byte[] bytes) {
        picture = bytes == null ? null : BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        fps = DEFAULT_FPS;
        frames = DEFAULT_FRAMES;
    }

    public int getFPS() {
        return fps;
    }

    public int getFrames() {
        return frames;
    }

    /** The picture shown for the animation, or null when the file is not an image. */
    public Bitmap getPicture() {
        return picture;
    }
}
