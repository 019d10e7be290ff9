package com.jude.easyrecyclerview.adapter;

import android.view.View;
import android.view.ViewGroup;

/**
 * A header or footer view shown before or after the data items.
 */
public interface ItemView {

    /**
     * Creates the view once per holder; onBindView(view) then runs on every bind at its position.
     */
    View onCreateView(ViewGroup parent);

    /**
     * Runs on every bind, so it must set all the state the view shows.
     */
    void onBindView(View view);
}
