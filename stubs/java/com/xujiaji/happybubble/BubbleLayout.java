// Stand-in for the unserved HappyBubble library (com.xujiaji.happybubble): a rounded bubble with a pointer ("look")
// on its bottom side and a drop shadow, holding its content inside the bubble.
package com.xujiaji.happybubble;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.FrameLayout;

public class BubbleLayout extends FrameLayout {
    public enum Look {BOTTOM}

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF rect = new RectF();
    private final float density;
    private int bubbleColor = Color.WHITE;
    private int shadowColor = Color.GRAY;
    private int shadowY;
    private int shadowRadius;
    private int lookLength;
    private int lookWidth;
    private int bubbleRadius;
    private int bubblePadding;
    /** Centre of the pointer along the bottom side, in px from the left; negative means the middle. */
    private int lookPosition = -1;

    /**
     * The only constructor: unlike HappyBubble's BubbleLayout, which can also be inflated from
     * layout XML and read its look from attributes, this stub is set up only through its setters.
     */
    public BubbleLayout(Context context) {
        super(context);
        density = context.getResources().getDisplayMetrics().density;
        shadowRadius = dp(3.3f);
        shadowY = dp(1);
        lookLength = dp(17);
        lookWidth = dp(17);
        bubbleRadius = dp(8);
        bubblePadding = dp(8);
        setWillNotDraw(false);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        updatePadding();
    }

    private int dp(float v) {
        return (int) (v * density + 0.5f);
    }

    public void setBubbleColor(int color) {
        bubbleColor = color;
        invalidate();
    }

    public void setShadowColor(int color) {
        shadowColor = color;
        invalidate();
    }

    public void setShadowY(int y) {
        shadowY = y;
        updatePadding();
    }

    public void setShadowRadius(int radius) {
        shadowRadius = radius;
        updatePadding();
    }

    public void setLookLength(int length) {
        lookLength = length;
        updatePadding();
    }

    public void setLookWidth(int width) {
        lookWidth = width;
        invalidate();
    }

    /** The pointer is on the bottom side, the only one. */
    public void setLook(Look look) {
        updatePadding();
    }

    void setLookPosition(int position) {
        lookPosition = position;
        invalidate();
    }

    private void updatePadding() {
        int edge = shadowRadius + bubblePadding;
        setPadding(edge, edge + Math.abs(shadowY), edge, edge + Math.abs(shadowY) + lookLength);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = shadowRadius;
        rect.set(inset, inset + Math.abs(shadowY), getWidth() - inset,
                getHeight() - inset - Math.abs(shadowY) - lookLength);
        path.reset();
        path.addRoundRect(rect, bubbleRadius, bubbleRadius, Path.Direction.CW);
        float along = lookPosition >= 0 ? lookPosition : rect.centerX();
        float lo = rect.left + bubbleRadius + lookWidth / 2f;
        float hi = rect.right - bubbleRadius - lookWidth / 2f;
        along = Math.max(lo, Math.min(hi, along));
        Path look = new Path();
        look.moveTo(along - lookWidth / 2f, rect.bottom);
        look.lineTo(along, rect.bottom + lookLength);
        look.lineTo(along + lookWidth / 2f, rect.bottom);
        look.close();
        path.op(look, Path.Op.UNION);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(bubbleColor);
        paint.setShadowLayer(shadowRadius, 0, shadowY, shadowColor);
        canvas.drawPath(path, paint);
        super.onDraw(canvas);
    }
}
