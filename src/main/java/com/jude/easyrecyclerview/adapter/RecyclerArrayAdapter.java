package com.jude.easyrecyclerview.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * RecyclerView的数据适配器
 * 增加方便的数据添加、清除；
 */
public abstract class RecyclerArrayAdapter<T> extends RecyclerView.Adapter {
    /**
     * Data items only; headers and footers are kept apart and shift the adapter positions around
     * these items.
     */
    private List<T> objects;
    private EventDelegate eventDelegate;
    private Context context;
    /**
     * While true, every add and clear calls notifyDataSetChanged.
     */
    private boolean notifyOnChange = true;

    /**
     * Headers and footers; positions run headers first, then data items, then footers.
     */
    ArrayList<ItemView> headers = new ArrayList<>();
    ArrayList<ItemView> footers = new ArrayList<>();

    /**
     * Lock held while the data list is changed.
     */
    private final Object lock = new Object();

    public RecyclerArrayAdapter(Context context) {
        init(context,new ArrayList<T>());
    }

    private void init(Context context, List<T> data) {
        this.context = context;
        this.objects = data;
    }

    /**
     * Removes all data items, tells the event listener and, if enabled, refreshes the list.
     */
    public void clearItems() {
        // The listener is told before the data is removed.
        if (eventDelegate != null)
            eventDelegate.clear();

        synchronized (lock) {
            objects.clear();
        }
        if (notifyOnChange)
            notifyDataSetChanged();
    }

    /**
     * @return view type of the data item at position, 0 by default
     */
    public int getViewType(int position) {
        // Receives the adapter position, which counts headers, not the data index.
        return 0;
    }

    /**
     * @return ViewHolder for a data item of the given view type
     */
    public abstract BaseViewHolder<T> onCreateItemViewHolder(ViewGroup parent, int ViewType);

    // Creates the header or footer view whose hash code matches the view type, if any.
    private View createHeaderFooterView(ViewGroup parent, int ViewType) {
        for (ItemView itemView : headers) {
            if (itemView.hashCode() == ViewType)
                return itemView.onCreateView(parent);
        }
        for (ItemView itemView : footers) {
            if (itemView.hashCode() == ViewType)
                return itemView.onCreateView(parent);
        }
        // Null means the type is a data view type, so the caller asks the subclass for the holder.
        return null;
    }

    public final BaseViewHolder<T> onCreateBaseViewHolder(ViewGroup parent, int ViewType) {
        // getViewType must not return a header's or footer's hash code, because those are tried
        // first.
        View headerView = createHeaderFooterView(parent, ViewType);
        if (headerView != null)
            return new HeaderFooterViewHolder(this, headerView);
        return onCreateItemViewHolder(parent, ViewType);
    }

    /**
     * Receives the data index, with headers already subtracted.
     */
    public void onBindItemViewHolder(BaseViewHolder<T> holder, int position) {
        T item = getItem(position);
        holder.setData(item);
    }


    public final void onBindBaseViewHolder(BaseViewHolder holder, int position) {
        // Each row's view id becomes its adapter position, replacing any id given in its layout.
        holder.itemView.setId(position);
        // Example with 2 headers and 5 items: positions 0-1 are headers, 2-6 data at index
        // position-2, 7 onward footers at index position-7.
        if (headers.size() != 0 && position < headers.size()) {
            headers.get(position).onBindView(holder.itemView);
        } else if (footers.size() != 0 && (position - headers.size() - objects.size()) >= 0) {
            footers.get(position - headers.size() - objects.size()).onBindView(holder.itemView);
        } else {
            // The header count is subtracted, so e.g. position 3 with 2 headers binds data item 1.
            onBindItemViewHolder(holder, position - headers.size());
        }
    }



    /**
     * @return 返回数据元素的全部数量
     */
    public int getDataCount() {
        return objects.size();
    }


    /**
     * 得到特定position的数据
     */
    public T getItem(int position) {
        // position is the data index; one outside 0 to getDataCount() - 1 makes the ArrayList
        // throw IndexOutOfBoundsException.
        return objects.get(position);
    }

    public void addAll(Collection<T> list) {
        // The listener hears the size even when nothing is added, and the list is refreshed even
        // then.
        if (eventDelegate != null)
            eventDelegate.addData(list == null ? 0 : list.size());
        if (list != null && list.size() != 0) {
            synchronized (lock) {
                objects.addAll(list);
            }
        }
        if (notifyOnChange)
            notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int ViewType) {
        return onCreateBaseViewHolder(parent, ViewType);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id changes when items before it are added or removed.
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder this adapter creates comes from onCreateBaseViewHolder, so the cast holds.
        onBindBaseViewHolder((BaseViewHolder) holder, position);
    }

    @Override
    public final int getItemViewType(int position) {
        if (headers.size() != 0 && position < headers.size()) {
            // A header's or footer's hashCode is its view type, which createHeaderFooterView(parent, type) to
            // create its view.
            return headers.get(position).hashCode();
        } else if (footers.size() != 0 && (position - headers.size() - objects.size()) >= 0) {
            return footers.get(position - headers.size() - objects.size()).hashCode();
        } else {
            return getViewType(position);
        }
    }

    @Deprecated
    @Override
    public final int getItemCount() {
        // Headers, data and footers together, e.g. 2 + 5 + 1 = 8 positions.
        return objects.size() + headers.size() + footers.size();
    }


}
