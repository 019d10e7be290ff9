package com.elnofen.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.a.a_2;
import com.jude.easyrecyclerview.a.c;

public class CoverAdapter extends c {

    public CoverAdapter(Context context) {
        super(context);
    }

    /**
     * Ignores the view type: every data item gets a CoverViewHolder.
     */
    @Override
    public a_2 a(ViewGroup parent, int ViewType) {
        return new CoverViewHolder(parent);
    }

}
