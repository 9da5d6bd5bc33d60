// Stand-in for the unserved IndicatorSeekBar library (com.warkiz.widget): hears an IndicatorSeekBar's changes.
package com.warkiz.widget;

public interface OnSeekChangeListener {
    void onSeeking(SeekParams seekParams);

    void onStartTrackingTouch(IndicatorSeekBar seekBar);

    void onStopTrackingTouch(IndicatorSeekBar seekBar);
}
