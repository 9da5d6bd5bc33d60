// Stand-in for the unserved BackgroundLibrary (com.noober.background): a plain View (bl_* attributes are not drawn).
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;

import android.view.View;

public class BLView extends View {
    public BLView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
