// Stand-in for the unserved SpringView library (com.liaoinstan.springview): a pull-to-refresh container.
// Pulling down past the threshold while the content is at its top calls onRefresh; pulling up while it is at its
// bottom calls onLoadmore. The content follows the finger (damped) and springs back on onFinishFreshAndLoad.
package com.liaoinstan.springview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * This stub only moves its first child with the finger, while SpringView also shows header and
 * footer views during a pull.
 */
public class SpringView extends FrameLayout {
    private static final float DAMPING = 0.5f;
    private final int touchSlop;
    private final int threshold;
    private OnFreshListener listener;
    private float downY;
    private float lastY;
    private boolean dragging;
    private boolean busy;

    public SpringView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        threshold = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    public void setListener(OnFreshListener listener) {
        this.listener = listener;
    }

    /** Ends a refresh or load: the content springs back and the next pull may start another. */
    public void onFinishFreshAndLoad() {
        busy = false;
        View content = content();
        if (content != null) content.animate().translationY(0).setDuration(200).start();
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = content();
        if (content == null || busy) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if ((dy > touchSlop && !content.canScrollVertically(-1)) || (dy < -touchSlop && !content.canScrollVertically(1))) {
                    dragging = true;
                    lastY = ev.getY();
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = content();
        if (content == null || busy) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                content.setTranslationY(content.getTranslationY() + (ev.getY() - lastY) * DAMPING);
                lastY = ev.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                float offset = content.getTranslationY();
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && listener != null && Math.abs(offset) >= threshold) {
                    busy = true;
                    content.animate().translationY(offset > 0 ? threshold : -threshold).setDuration(150).start();
                    if (offset > 0) listener.onRefresh();
                    else listener.onLoadmore();
                } else {
                    content.animate().translationY(0).setDuration(200).start();
                }
                return true;
            default:
                return true;
        }
    }

    public interface OnFreshListener {
        void onRefresh();

        void onLoadmore();
    }
}
