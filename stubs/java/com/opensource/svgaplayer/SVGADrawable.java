// Stand-in for the unserved SVGAPlayer library (com.opensource.svgaplayer): draws an SVGAVideoEntity's picture,
// fitted and centred in the bounds, or a plain colour when it has none; draws nothing once cleared.
package com.opensource.svgaplayer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class SVGADrawable extends Drawable {
    private static final int PLACEHOLDER_COLOR = 0x33999999;

    private final SVGAVideoEntity videoItem;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
    private boolean cleared;

    public SVGADrawable(SVGAVideoEntity videoItem) {
        this.videoItem = videoItem;
    }

    public SVGAVideoEntity getVideoItem() {
        return videoItem;
    }

    public void setCleared(boolean cleared) {
        if (this.cleared == cleared) return;
        this.cleared = cleared;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        if (cleared) return;
        Rect bounds = getBounds();
        // SVGAPlayer draws the entity's vector sprites for the current frame, but this stub draws
        // one still picture scaled to fit, or a placeholder fill when there is none.
        Bitmap picture = videoItem.getPicture();
        if (picture == null) {
            paint.setColor(PLACEHOLDER_COLOR);
            canvas.drawRect(bounds, paint);
            return;
        }
        float scale = Math.min(bounds.width() / (float) picture.getWidth(), bounds.height() / (float) picture.getHeight());
        float w = picture.getWidth() * scale;
        float h = picture.getHeight() * scale;
        RectF dst = new RectF(bounds.centerX() - w / 2, bounds.centerY() - h / 2, bounds.centerX() + w / 2, bounds.centerY() + h / 2);
        canvas.drawBitmap(picture, null, dst, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
