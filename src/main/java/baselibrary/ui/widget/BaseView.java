package baselibrary.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Base of the custom compound views. The constructor calls init(attrs), which reads the view's
 * styleable (getStyleAttr()) into ta; a subclass reads its attributes from ta, recycles it and
 * inflates getLayoutId() into itself. init runs inside the constructor, before the subclass's
 * own field initialisers.
 */
public abstract class BaseView extends FrameLayout {
    protected TypedArray ta;

    public BaseView(Context context) {
        this(context, null);
    }

    public BaseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    protected void init(AttributeSet attrs) {
        ta = getContext().obtainStyledAttributes(attrs, getStyleAttr());
    }

    protected abstract int getLayoutId();

    protected abstract int[] getStyleAttr();
}
