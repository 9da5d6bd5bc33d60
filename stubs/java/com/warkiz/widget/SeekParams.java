// Stand-in for the unserved IndicatorSeekBar library (com.warkiz.widget): the state reported while seeking.
package com.warkiz.widget;

public class SeekParams {
    /** The bar's progress now. */
    public int progress;
}
