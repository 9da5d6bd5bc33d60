/*
 * Offsets each item's right edge by rightSpace pixels, the last item included; the other three
 * sides stay at zero.
 */
package baselibrary.ui.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves a gap after every item of a horizontal list.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private int rightSpace;

    /**
     * This value is read on every offset pass, so set it before the list lays out; until then the
     * gap is 0.
     */
    public void setRightSpace(int rightSpace) {
        this.rightSpace = rightSpace;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.right = rightSpace;
    }
}
