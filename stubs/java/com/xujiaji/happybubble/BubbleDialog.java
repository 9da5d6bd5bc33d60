// Stand-in for the unserved HappyBubble library (com.xujiaji.happybubble): a dialog whose window is a BubbleLayout
// placed above the clicked view, its pointer aimed at that view.
package com.xujiaji.happybubble;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public class BubbleDialog extends Dialog {
    public enum Position {TOP}

    private BubbleLayout bubbleLayout;
    private View contentView;
    private View clickedView;
    private int offsetX;

    public BubbleDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCanceledOnTouchOutside(true);
    }

    @SuppressWarnings("unchecked")
    public <T extends BubbleDialog> T addContentView(View view) {
        contentView = view;
        return (T) this;
    }

    /** The bubble sits above the clicked view, the only position. */
    @SuppressWarnings("unchecked")
    public <T extends BubbleDialog> T setPosition(Position position) {
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public <T extends BubbleDialog> T setOffsetX(int offsetX) {
        this.offsetX = offsetX;
        return (T) this;
    }

    /** No dimming behind the bubble. */
    @SuppressWarnings("unchecked")
    public <T extends BubbleDialog> T setTransParentBackground() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public <T extends BubbleDialog> T setClickedView(View view) {
        clickedView = view;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public <T extends BubbleDialog> T setBubbleLayout(BubbleLayout layout) {
        bubbleLayout = layout;
        return (T) this;
    }

    @Override
    public void show() {
        if (bubbleLayout == null) bubbleLayout = new BubbleLayout(getContext());
        bubbleLayout.setLook(BubbleLayout.Look.BOTTOM);
        if (contentView != null && contentView.getParent() == null) {
            bubbleLayout.addView(contentView);
        }
        if (bubbleLayout.getParent() == null) {
            setContentView(bubbleLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // The bubble is placed once, here; HappyBubble's own dialog also moves the bubble again on
        // later layout changes, which this stub never does.
        place();
        super.show();
    }

    /** Puts the window above the clicked view (screen coordinates) and aims the pointer at its centre. */
    private void place() {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.TOP | Gravity.START;
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        if (clickedView != null) {
            int screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
            bubbleLayout.measure(View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            int w = bubbleLayout.getMeasuredWidth();
            int h = bubbleLayout.getMeasuredHeight();
            int[] loc = new int[2];
            clickedView.getLocationOnScreen(loc);
            int cx = loc[0] + clickedView.getWidth() / 2;
            int x = Math.max(0, Math.min(screenWidth - w, cx - w / 2 + offsetX));
            lp.x = x;
            lp.y = Math.max(0, loc[1] - h);
            bubbleLayout.setLookPosition(cx - x);
        }
        window.setAttributes(lp);
    }
}
