package com.jude.easyrecyclerview.a;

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
public abstract class c<T> extends RecyclerView.Adapter {
    private List<T> c;
    private b_2 d;
    private Context g;
    /**
     * While true, every add and clear calls notifyDataSetChanged.
     */
    private boolean f = true;

    /**
     * Headers (a) and footers (b); positions run headers first, then data items, then footers.
     */
    ArrayList<d> a = new ArrayList<>();
    ArrayList<d> b = new ArrayList<>();

    /**
     * Lock held while the data list c is changed.
     */
    private final Object e = new Object();

    public c(Context context) {
        a(context,new ArrayList<T>());
    }

    private void a(Context context, List<T> data) {
        this.g = context;
        this.c = data;
    }

    /**
     * Removes all data items, tells the event listener and, if enabled, refreshes the list.
     */
    public void a() {
        // The listener is told before the data is removed.
        if (d != null)
            d.a();

        synchronized (e) {
            c.clear();
        }
        if (f)
            notifyDataSetChanged();
    }

    /**
     * @return view type of the data item at position, 0 by default
     */
    public int a(int position) {
        // Receives the adapter position, which counts headers, not the data index.
        return 0;
    }

    /**
     * @return ViewHolder for a data item of the given view type
     */
    public abstract a_2<T> a(ViewGroup parent, int ViewType);

    // Creates the header or footer view whose hash code matches the view type, if any.
    private View c(ViewGroup parent, int ViewType) {
        for (d itemView : a) {
            if (itemView.hashCode() == ViewType)
                return itemView.a(parent);
        }
        for (d itemView : b) {
            if (itemView.hashCode() == ViewType)
                return itemView.a(parent);
        }
        return null;
    }

    public final a_2<T> b(ViewGroup parent, int ViewType) {
        View headerView = c(parent, ViewType);
        if (headerView != null)
            return new e(this, headerView);
        return a(parent, ViewType);
    }

    public void b(a_2<T> holder, int position) {
        T item = b(position);
        holder.a(item);
    }


    public final void a(a_2 holder, int position) {
        holder.itemView.setId(position);
        // Example with 2 headers and 5 items: positions 0-1 are headers, 2-6 data at index
        // position-2, 7 onward footers at index position-7.
        if (a.size() != 0 && position < a.size()) {
            a.get(position).a(holder.itemView);
        } else if (b.size() != 0 && (position - a.size() - c.size()) >= 0) {
            b.get(position - a.size() - c.size()).a(holder.itemView);
        } else {
            b(holder, position - a.size());
        }
    }



    /**
     * @return 返回数据元素的全部数量
     */
    public int b() {
        return c.size();
    }


    /**
     * 得到特定position的数据
     */
    public T b(int position) {
        return c.get(position);
    }

    public void a(Collection<T> list) {
        // The listener hears the size even when nothing is added, and the list is refreshed even
        // then.
        if (d != null)
            d.a(list == null ? 0 : list.size());
        if (list != null && list.size() != 0) {
            synchronized (e) {
                c.addAll(list);
            }
        }
        if (f)
            notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int ViewType) {
        return b(parent, ViewType);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id changes when items before it are added or removed.
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        a((a_2) holder, position);
    }

    @Override
    public final int getItemViewType(int position) {
        if (a.size() != 0 && position < a.size()) {
            // A header's or footer's hashCode is its view type, which c(parent, type) matches to
            // create its view.
            return a.get(position).hashCode();
        } else if (b.size() != 0 && (position - a.size() - c.size()) >= 0) {
            return b.get(position - a.size() - c.size()).hashCode();
        } else {
            return a(position);
        }
    }

    @Deprecated
    @Override
    public final int getItemCount() {
        return c.size() + a.size() + b.size();
    }


}
