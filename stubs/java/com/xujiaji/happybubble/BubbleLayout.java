// Stand-in for the unserved HappyBubble library (com.xujiaji.happybubble): a rounded bubble with a pointer ("look")
// on one side and a drop shadow, holding its content inside the bubble.
package com.xujiaji.happybubble;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.FrameLayout;

public class BubbleLayout extends FrameLayout {
    public enum Look {LEFT, TOP, RIGHT, BOTTOM}

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF rect = new RectF();
    private final float density;
    private Look look = Look.BOTTOM;
    private int bubbleColor = Color.WHITE;
    private int shadowColor = Color.GRAY;
    private int shadowY;
    private int shadowRadius;
    private int lookLength;
    private int lookWidth;
    private int bubbleRadius;
    private int bubblePadding;
    /** Centre of the pointer along its side, in px from the left/top; negative means the middle. */
    private int lookPosition = -1;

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

    public void setLook(Look look) {
        this.look = look;
        updatePadding();
    }

    void setLookPosition(int position) {
        lookPosition = position;
        invalidate();
    }

    private void updatePadding() {
        int edge = shadowRadius + bubblePadding;
        setPadding(edge + (look == Look.LEFT ? lookLength : 0),
                edge + Math.abs(shadowY) + (look == Look.TOP ? lookLength : 0),
                edge + (look == Look.RIGHT ? lookLength : 0),
                edge + Math.abs(shadowY) + (look == Look.BOTTOM ? lookLength : 0));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = shadowRadius;
        rect.set(inset + (look == Look.LEFT ? lookLength : 0),
                inset + Math.abs(shadowY) + (look == Look.TOP ? lookLength : 0),
                getWidth() - inset - (look == Look.RIGHT ? lookLength : 0),
                getHeight() - inset - Math.abs(shadowY) - (look == Look.BOTTOM ? lookLength : 0));
        path.reset();
        path.addRoundRect(rect, bubbleRadius, bubbleRadius, Path.Direction.CW);
        boolean horizontal = look == Look.TOP || look == Look.BOTTOM;
        float along = lookPosition >= 0 ? lookPosition : (horizontal ? rect.centerX() : rect.centerY());
        float lo = horizontal ? rect.left + bubbleRadius + lookWidth / 2f : rect.top + bubbleRadius + lookWidth / 2f;
        float hi = horizontal ? rect.right - bubbleRadius - lookWidth / 2f : rect.bottom - bubbleRadius - lookWidth / 2f;
        along = Math.max(lo, Math.min(hi, along));
        Path look = new Path();
        switch (this.look) {
            case TOP:
                look.moveTo(along - lookWidth / 2f, rect.top);
                look.lineTo(along, rect.top - lookLength);
                look.lineTo(along + lookWidth / 2f, rect.top);
                break;
            case BOTTOM:
                look.moveTo(along - lookWidth / 2f, rect.bottom);
                look.lineTo(along, rect.bottom + lookLength);
                look.lineTo(along + lookWidth / 2f, rect.bottom);
                break;
            case LEFT:
                look.moveTo(rect.left, along - lookWidth / 2f);
                look.lineTo(rect.left - lookLength, along);
                look.lineTo(rect.left, along + lookWidth / 2f);
                break;
            default:
                look.moveTo(rect.right, along - lookWidth / 2f);
                look.lineTo(rect.right + lookLength, along);
                look.lineTo(rect.right, along + lookWidth / 2f);
                break;
        }
        look.close();
        path.op(look, Path.Op.UNION);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(bubbleColor);
        paint.setShadowLayer(shadowRadius, 0, shadowY, shadowColor);
        canvas.drawPath(path, paint);
        super.onDraw(canvas);
    }
}
