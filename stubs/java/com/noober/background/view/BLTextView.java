// Stand-in for the unserved BackgroundLibrary (com.noober.background): a plain TextView (bl_* attributes are not drawn).
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.TextView;

public class BLTextView extends TextView {
    public BLTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
