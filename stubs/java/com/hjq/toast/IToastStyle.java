// Stand-in for the unserved Toast library (com.hjq.toast): the style a toast is drawn with.
package com.hjq.toast;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

public interface IToastStyle<V extends View> {
    /** Builds the view the toast shows; its text goes to the view itself when it is a TextView, else to android.R.id.message. */
    V createView(Context context);

    default int getGravity() {
        return Gravity.CENTER;
    }

    default int getXOffset() {
        return 0;
    }

    default int getYOffset() {
        return 0;
    }
}
