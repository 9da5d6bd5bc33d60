// Stand-in for the unserved vlayout library (com.alibaba.android.vlayout): one RecyclerView adapter made of
// sub-adapters shown one after another, each in the section its own LayoutHelper describes. View types are kept
// apart per sub-adapter. A sub-adapter's ViewHolder.getBindingAdapterPosition() is its position within that sub-adapter.
package com.alibaba.android.vlayout;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings({"rawtypes", "unchecked"})
public class DelegateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final VirtualLayoutManager layoutManager;
    private final List<Adapter> adapters = new ArrayList<>();
    private final List<LayoutHelper> helpers = new ArrayList<>();
    private final Map<Long, Integer> typeOf = new HashMap<>();
    private final List<long[]> types = new ArrayList<>();

    // hasConsistItemType is ignored, so view types are always remapped per sub-adapter, unlike
    // vlayout, where true lets the sub-adapters share their own type numbers.
    public DelegateAdapter(VirtualLayoutManager layoutManager, boolean hasConsistItemType) {
        this.layoutManager = layoutManager;
        layoutManager.delegate = this;
    }

    /** Appends a sub-adapter as the next section, laid out with its onCreateLayoutHelper(). */
    public void addAdapter(final Adapter adapter) {
        adapters.add(adapter);
        helpers.add(adapter.onCreateLayoutHelper());
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(offsetOf(adapter) + positionStart, itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(offsetOf(adapter) + positionStart, itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(offsetOf(adapter) + positionStart, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(offsetOf(adapter) + positionStart, itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                int offset = offsetOf(adapter);
                for (int i = 0; i < itemCount; i++) notifyItemMoved(offset + fromPosition + i, offset + toPosition + i);
            }
        });
        layoutManager.setLayoutHelpers(helpers);
        notifyDataSetChanged();
    }

    private int offsetOf(Adapter adapter) {
        int offset = 0;
        for (Adapter a : adapters) {
            if (a == adapter) return offset;
            offset += a.getItemCount();
        }
        return offset;
    }

    /** Where a list position falls: which sub-adapter, its helper, the position inside it and its size. */
    static final class Section {
        int index;
        Adapter adapter;
        LayoutHelper helper;
        int localPosition;
        int count;
    }

    Section sectionAt(int position) {
        int offset = 0;
        for (int i = 0; i < adapters.size(); i++) {
            Adapter adapter = adapters.get(i);
            int count = adapter.getItemCount();
            if (position < offset + count) {
                Section section = new Section();
                section.index = i;
                section.adapter = adapter;
                section.helper = helpers.get(i);
                section.localPosition = position - offset;
                section.count = count;
                return section;
            }
            offset += count;
        }
        return null;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Adapter adapter : adapters) count += adapter.getItemCount();
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        Section section = sectionAt(position);
        int subType = section.adapter.getItemViewType(section.localPosition);
        long key = ((long) section.index << 32) | (subType & 0xffffffffL);
        Integer type = typeOf.get(key);
        if (type == null) {
            type = types.size();
            typeOf.put(key, type);
            types.add(new long[]{section.index, subType});
        }
        return type;
    }

    private Adapter adapterOfType(int viewType) {
        return adapters.get((int) types.get(viewType)[0]);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        long[] t = types.get(viewType);
        return adapters.get((int) t[0]).onCreateViewHolder(parent, (int) t[1]);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder(holder, position, new ArrayList<>());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // Payloads are dropped here and the sub-adapter always gets a full bind, whereas vlayout
        // hands the payloads on to the sub-adapter.
        Section section = sectionAt(position);
        // bindViewHolder makes the sub-adapter the holder's binding adapter (see findRelativeAdapterPositionIn).
        section.adapter.bindViewHolder(holder, section.localPosition);
    }

    @Override
    public int findRelativeAdapterPositionIn(RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter,
                                             RecyclerView.ViewHolder viewHolder, int localPosition) {
        if (adapter == this) return localPosition;
        Section section = sectionAt(localPosition);
        return section != null && section.adapter == adapter ? section.localPosition : RecyclerView.NO_POSITION;
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        adapterOfType(holder.getItemViewType()).onViewRecycled(holder);
    }

    @Override
    public boolean onFailedToRecycleView(RecyclerView.ViewHolder holder) {
        return adapterOfType(holder.getItemViewType()).onFailedToRecycleView(holder);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        adapterOfType(holder.getItemViewType()).onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        adapterOfType(holder.getItemViewType()).onViewDetachedFromWindow(holder);
    }

    /** A section's adapter: a plain RecyclerView adapter that also names the LayoutHelper of its section. */
    public abstract static class Adapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
        public abstract LayoutHelper onCreateLayoutHelper();
    }
}
