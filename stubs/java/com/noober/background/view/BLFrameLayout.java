// Stand-in for the unserved BackgroundLibrary (com.noober.background): a plain FrameLayout (bl_* attributes are not drawn).
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.FrameLayout;

public class BLFrameLayout extends FrameLayout {
    public BLFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
