// Stand-in for the unserved SVGAPlayer library (com.opensource.svgaplayer): an ImageView that "plays" its
// SVGADrawable on the entity's timeline (frames / FPS per loop) and reports pause, repeat and finish to its
// SVGACallback on the main thread. Layout attributes read: source (asset name), autoPlay, loopCount, clearsAfterStop.
package com.opensource.svgaplayer;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.opensource.svgaplayer.utils.SVGARange;

public class SVGAImageView extends ImageView {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int loops;
    private boolean clearsAfterStop = true;
    private SVGACallback callback;
    private boolean animating;
    private int loopsLeft;
    private long loopMillis;
    private int lastFrame;

    private final Runnable loopEnd = new Runnable() {
        @Override
        public void run() {
            // This stub calls onStep only once per loop, for the last frame at 1.0. SVGAPlayer
            // reports every frame as it is drawn.
            if (callback != null) callback.onStep(lastFrame, 1.0);
            if (loops > 0 && --loopsLeft <= 0) {
                animating = false;
                if (clearsAfterStop) clear(true);
                if (callback != null) callback.onFinished();
            } else {
                if (callback != null) callback.onRepeat();
                handler.postDelayed(this, loopMillis);
            }
        }
    };

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        String source = null;
        boolean autoPlay = true;
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i);
            if ("loopCount".equals(name)) loops = Integer.parseInt(attrs.getAttributeValue(i));
            else if ("clearsAfterStop".equals(name)) clearsAfterStop = Boolean.parseBoolean(attrs.getAttributeValue(i));
            else if ("autoPlay".equals(name)) autoPlay = Boolean.parseBoolean(attrs.getAttributeValue(i));
            else if ("source".equals(name)) source = attrs.getAttributeValue(i);
        }
        if (source != null) {
            final boolean play = autoPlay;
            new SVGAParser(context).decodeFromAssets(source, new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    setImageDrawable(new SVGADrawable(videoItem));
                    if (play) startAnimation();
                }

                @Override
                public void onError() {
                }
            });
        }
    }

    /** Plays the whole animation from its first frame. */
    public void startAnimation() {
        startAnimation(null, false);
    }

    /** Plays the given frame window (the whole animation when null), `loops` times (0 = until stopped). */
    public void startAnimation(SVGARange range, boolean reverse) {
        handler.removeCallbacks(loopEnd);
        SVGAVideoEntity entity = entity();
        int fps = entity != null ? entity.getFPS() : SVGAVideoEntity.DEFAULT_FPS;
        int total = entity != null ? entity.getFrames() : SVGAVideoEntity.DEFAULT_FRAMES;
        int first = range == null ? 0 : Math.max(0, Math.min(range.getLocation(), total - 1));
        int length = range == null ? total : Math.max(1, Math.min(range.getLength(), total - first));
        // Here reverse only picks which frame onStep reports, and nothing is played backwards,
        // unlike SVGAPlayer, which runs the range in reverse.
        lastFrame = reverse ? first : first + length - 1;
        loopMillis = Math.max(1L, length * 1000L / fps);
        clear(false);
        loopsLeft = loops;
        animating = true;
        handler.postDelayed(loopEnd, loopMillis);
    }

    public void pauseAnimation() {
        handler.removeCallbacks(loopEnd);
        animating = false;
        if (callback != null) callback.onPause();
    }

    public void stopAnimation() {
        stopAnimation(clearsAfterStop);
    }

    public void stopAnimation(boolean clear) {
        handler.removeCallbacks(loopEnd);
        animating = false;
        clear(clear);
    }

    /** Shows the given frame; plays on from it when andPlay. */
    public void stepToFrame(int frame, boolean andPlay) {
        pauseAnimation();
        clear(false);
        if (andPlay) {
            SVGAVideoEntity entity = entity();
            int total = entity != null ? entity.getFrames() : SVGAVideoEntity.DEFAULT_FRAMES;
            startAnimation(new SVGARange(frame, total - frame), false);
        }
    }

    public boolean isAnimating() {
        return animating;
    }

    public void setLoops(int loops) {
        this.loops = loops;
    }

    public void setClearsAfterStop(boolean clearsAfterStop) {
        this.clearsAfterStop = clearsAfterStop;
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    private SVGAVideoEntity entity() {
        Drawable d = getDrawable();
        return d instanceof SVGADrawable ? ((SVGADrawable) d).getVideoItem() : null;
    }

    private void clear(boolean cleared) {
        Drawable d = getDrawable();
        if (d instanceof SVGADrawable) ((SVGADrawable) d).setCleared(cleared);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(loopEnd);
        animating = false;
    }
}
