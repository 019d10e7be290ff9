package com.jude.easyrecyclerview.adapter;

import android.view.View;

/**
 * Holder for header and footer views.
 */
class HeaderFooterViewHolder extends BaseViewHolder {

    /**
     * Header and footer holder; its setData(T) is not called, binding goes through
     * ItemView.onBindView(view) instead.
     */
    final RecyclerArrayAdapter adapter;

    /**
     * Wraps a view from ItemView.onCreateView; its view type is that ItemView's hash code.
     */
    public HeaderFooterViewHolder(RecyclerArrayAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
    }
}
