package com.jude.easyrecyclerview.a;

import android.view.View;
import android.view.ViewGroup;

/**
 * A header or footer view shown before or after the data items.
 */
public interface d {

    /**
     * Creates the view once per holder; a(view) then runs on every bind at its position.
     */
    View a(ViewGroup parent);

    void a(View view);
}
