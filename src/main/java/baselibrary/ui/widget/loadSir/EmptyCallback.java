package baselibrary.ui.widget.loadSir;

import com.baselibrary.R;
import com.kingja.loadsir.callback.Callback;

/**
 * Page shown when a list request brought no items.
 */
public class EmptyCallback extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.layout_empty;
    }
}
