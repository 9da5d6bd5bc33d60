/*
 * Finds the first RotatePan child and animates its rotation, slowing down, from its current angle
 * to FULL_TURNS full turns plus the angle of the chosen slot. When the animation ends, the
 * listener gets the slot. With no pan present, the listener is told at once.
 */
package com.chmein.librarylukypan;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

/**
 * Holds the RotatePan (and the pointer drawn over it). rotate turns the pan a few full turns and
 * stops it on the given slot, then tells the listener.
 */
public class LuckPanLayout extends FrameLayout {

    private static final int FULL_TURNS = 4;

    private AnimationEndListener animationEndListener;

    public LuckPanLayout(Context context) {
        this(context, null);
    }

    public LuckPanLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAnimationEndListener(AnimationEndListener listener) {
        this.animationEndListener = listener;
    }

    /** Turns the pan to slot pos over time milliseconds. */
    public void rotate(int pos, int time) {
        RotatePan pan = findPan();
        if (pan == null) {
            // Without a pan, the callback runs synchronously inside rotate.
            onEnd(pos);
            return;
        }
        // The view keeps its final rotation after a spin, so taking it modulo 360 stops the angle
        // growing from spin to spin. With SLOTS 6, slot 1 ends at 1440 + 270 = 1710, and the next
        // spin starts from 270.
        float from = pan.getRotation() % 360;
        float to = 360 * FULL_TURNS + RotatePan.angleOf(pos);
        ObjectAnimator animator = ObjectAnimator.ofFloat(pan, View.ROTATION, from, to);
        animator.setDuration(time);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                onEnd(pos);
            }
        });
        animator.start();
    }

    private void onEnd(int pos) {
        if (animationEndListener != null) {
            animationEndListener.endAnimation(pos);
        }
    }

    /**
     * Returns the first RotatePan among the direct children only, or null when there is none.
     */
    private RotatePan findPan() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof RotatePan) {
                return (RotatePan) getChildAt(i);
            }
        }
        return null;
    }

    public interface AnimationEndListener {
        void endAnimation(int position);
    }
}
