/*
 * Adapter for the news list: each row it creates is a NewsViewHolder that binds one NewsItem from
 * the news layout.
 */
package com.elnofen.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class NewsAdapter extends RecyclerArrayAdapter {

    public NewsAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder onCreateItemViewHolder(ViewGroup parent, int ViewType) {
        return new NewsViewHolder(parent);
    }

}
