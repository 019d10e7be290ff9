package com.jude.easyrecyclerview.a;

import android.view.View;

/**
 * Holder for header and footer views.
 */
class e extends a_2 {

    /**
     * Header and footer holder; its a(T) is not called, binding goes through d.a(view) instead.
     */
    final c a;

    public e(c adapter, View itemView) {
        super(itemView);
        a = adapter;
    }
}
