package com.chmein.librarylukypan;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The wheel face: SLOTS equal slots, slot 0 starting at the top and the rest following clockwise.
 * LuckPanLayout turns it.
 */
public class RotatePan extends View {

    public static final int SLOTS = 6;
    private static final int[] COLORS = {0xFFFFD34F, 0xFFFF8A65};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();

    public RotatePan(Context context) {
        this(context, null);
    }

    public RotatePan(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The rotation (degrees) that brings the middle of slot pos under the pointer at the top. */
    static float angleOf(int pos) {
        float slot = 360f / SLOTS;
        return 360f - (pos * slot + slot / 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2;
        float top = (getHeight() - size) / 2;
        bounds.set(left, top, left + size, top + size);
        float slot = 360f / SLOTS;
        for (int i = 0; i < SLOTS; i++) {
            paint.setColor(COLORS[i % COLORS.length]);
            // Canvas angles start at three o'clock; -90 puts slot 0 at the top.
            canvas.drawArc(bounds, -90 + i * slot, slot, true, paint);
        }
    }
}
