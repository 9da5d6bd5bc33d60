// Stand-in for the unserved IndicatorSeekBar library (com.warkiz.widget): a plain SeekBar (no indicator bubble)
// reporting its changes to an OnSeekChangeListener. Reads isb_min, isb_max and isb_progress from the layout.
package com.warkiz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class IndicatorSeekBar extends SeekBar {
    private OnSeekChangeListener seekChangeListener;

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float min = 0, max = 100, progress = 0;
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i);
            if ("isb_min".equals(name)) min = Float.parseFloat(attrs.getAttributeValue(i));
            else if ("isb_max".equals(name)) max = Float.parseFloat(attrs.getAttributeValue(i));
            else if ("isb_progress".equals(name)) progress = Float.parseFloat(attrs.getAttributeValue(i));
        }
        setMax(Math.round(max));
        setMin(Math.round(min));
        setProgress(progress);
        super.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int value, boolean fromUser) {
                if (seekChangeListener == null) return;
                SeekParams params = new SeekParams();
                params.progress = value;
                seekChangeListener.onSeeking(params);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (seekChangeListener != null) seekChangeListener.onStartTrackingTouch(IndicatorSeekBar.this);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (seekChangeListener != null) seekChangeListener.onStopTrackingTouch(IndicatorSeekBar.this);
            }
        });
    }

    /** Sets the progress, rounded to the bar's whole steps and kept between min and max. */
    public synchronized void setProgress(float progress) {
        setProgress(Math.round(progress));
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        this.seekChangeListener = listener;
    }
}
