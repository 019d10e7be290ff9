/*
 * Adapter for the picture list: each row is a PicViewHolder bound to one PicItem.
 */
package com.elnofen.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class PicAdapter extends RecyclerArrayAdapter {
    public PicAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder onCreateItemViewHolder(ViewGroup parent, int ViewType) {
        return new PicViewHolder(parent);
    }

}
