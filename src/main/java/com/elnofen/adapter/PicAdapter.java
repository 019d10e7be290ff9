package com.elnofen.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.a.a_2;
import com.jude.easyrecyclerview.a.c;

public class PicAdapter extends c {
    public PicAdapter(Context context) {
        super(context);
    }

    /**
     * Ignores the view type: every data item gets a PicViewHolder.
     */
    @Override
    public a_2 a(ViewGroup parent, int ViewType) {
        return new PicViewHolder(parent);
    }

}
