/*
 * Base row holder for RecyclerView lists. A subclass either passes in a ready view or gives a
 * layout id, which is inflated against the parent. It then overrides setData to bind one item of
 * type T.
 */
package com.jude.easyrecyclerview.adapter;

import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public BaseViewHolder(ViewGroup parent, @LayoutRes int layoutId) {
        // attachToRoot is false because RecyclerView attaches rows itself. The parent is still
        // passed so the layout's params are resolved against it.
        super(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    /**
     * Does nothing by default; each subclass overrides it to fill its own views.
     */
    public void setData(T data) {
    }

    /**
     * Searches only within this row's view, so ids that repeat across rows don't clash.
     */
    protected View findViewById(@IdRes int id) {
        return itemView.findViewById(id);
    }

}
