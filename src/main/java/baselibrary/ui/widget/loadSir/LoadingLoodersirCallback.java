package baselibrary.ui.widget.loadSir;

import android.content.Context;
import android.view.View;

import com.baselibrary.R;
import com.kingja.loadsir.callback.Callback;

/**
 * Page shown while a list loads (LoadSir's default page).
 */
public class LoadingLoodersirCallback extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.layout_loading;
    }

    /**
     * A tap while loading does not start another load.
     */
    @Override
    protected boolean onReloadEvent(Context context, View view) {
        return true;
    }
}
