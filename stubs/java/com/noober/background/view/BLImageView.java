// Stand-in for the unserved BackgroundLibrary (com.noober.background): a plain ImageView (bl_* attributes are not drawn).
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.ImageView;

public class BLImageView extends ImageView {
    public BLImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
