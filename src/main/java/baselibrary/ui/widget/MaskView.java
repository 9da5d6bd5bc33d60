package baselibrary.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The dimmed layer behind a bottom sheet. It is clickable, so touches do not reach the screen
 * below; the fragments close the sheet when it is clicked.
 */
public class MaskView extends View {
    public MaskView(Context context) {
        this(context, null);
    }

    public MaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getBackground() == null) {
            setBackgroundColor(0x99000000);
        }
        setClickable(true);
    }
}
