package baselibrary.ui.widget.loadSir;

import com.baselibrary.R;
import com.kingja.loadsir.callback.Callback;

/**
 * Page shown when a list request failed; a tap on it asks for a reload.
 */
public class ErrorCallback extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.layout_error;
    }
}
