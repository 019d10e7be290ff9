/*
 * Adapter for a list of cover entries: each row it creates is a CoverViewHolder, which inflates
 * the cover layout and binds one CoverItem.
 */
package com.elnofen.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class CoverAdapter extends RecyclerArrayAdapter {

    public CoverAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder onCreateItemViewHolder(ViewGroup parent, int ViewType) {
        return new CoverViewHolder(parent);
    }

}
