/*
 * Wraps one RecyclerView row, looking up child views by id once and keeping them in a SparseArray,
 * so the later setters reuse the cached view. Each setter returns this so calls can be chained.
 * addOnClickListener sends child clicks to the adapter set through setAdapter, which must have run
 * before the first click, since the handler reads it.
 */
package baselibrary.utils.recycleViewAdapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of BaseQuickAdapter: finds the row's views by id (cached) and sets them up.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();
    private BaseQuickAdapter adapter;

    public BaseViewHolder(View view) {
        super(view);
    }

    void setAdapter(BaseQuickAdapter adapter) {
        this.adapter = adapter;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        // SparseArray.get gives null both for an unseen id and for an id that found no view, so a
        // failed lookup is retried on each call.
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        // The cast is unchecked: asking for the wrong view type fails with a ClassCastException
        // where the caller assigns the result.
        return (T) view;
    }

    public BaseViewHolder setText(int viewId, CharSequence value) {
        TextView view = getView(viewId);
        view.setText(value);
        return this;
    }

    public BaseViewHolder setTextColor(int viewId, int textColor) {
        TextView view = getView(viewId);
        view.setTextColor(textColor);
        return this;
    }

    public BaseViewHolder setImageResource(int viewId, int imageResId) {
        ImageView view = getView(viewId);
        view.setImageResource(imageResId);
        return this;
    }

    /**
     * VISIBLE when visible is true, GONE otherwise.
     */
    public BaseViewHolder setGone(int viewId, boolean visible) {
        // False means GONE rather than INVISIBLE, so the hidden view also gives up its space in
        // the layout.
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public BaseViewHolder setTag(int viewId, int key, Object tag) {
        getView(viewId).setTag(key, tag);
        return this;
    }

    /**
     * A click on this child view goes to the adapter's OnItemChildClickListener, with the same
     * position as an item click.
     */
    @SuppressWarnings("unchecked")
    public BaseViewHolder addOnClickListener(int viewId) {
        getView(viewId).setOnClickListener(v -> {
            if (adapter.getOnItemChildClickListener() != null) {
                int position = getLayoutPosition();
                // NO_POSITION comes while the row is being laid out or removed, so such a click is
                // dropped.
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                // Header rows come before the data, so the header count is taken off; with one
                // header, layout position 3 is data index 2.
                adapter.getOnItemChildClickListener().onItemChildClick(adapter, v, position - adapter.getHeaderLayoutCount());
            }
        });
        return this;
    }
}
