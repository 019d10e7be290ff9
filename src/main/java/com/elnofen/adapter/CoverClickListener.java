/*
 * Opens the article screen when a cover row is tapped, passing the tapped item's link.
 */
package com.elnofen.adapter;

import android.content.Intent;
import android.view.View;

import com.elnofen.AppContext;
import com.elnofen.ArticleActivity;
import com.elnofen.model.CoverItem;

class CoverClickListener implements View.OnClickListener {

    final CoverItem item;
    final CoverViewHolder holder;

    CoverClickListener(CoverViewHolder holder, CoverItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // The intent is built and started from the application-wide context rather than from the
        // clicked view.
        Intent intent = new Intent(AppContext.getContext(), ArticleActivity.class);
        // The key "url" is the same one used by the news and picture listeners.
        intent.putExtra("url", item.getUrl());
        AppContext.getContext().startActivity(intent);
    }

}
