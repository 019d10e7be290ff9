/*
 * Handles a tap on a news row by starting the article screen with the item's link in the "url"
 * extra.
 */
package com.elnofen.adapter;

import android.content.Intent;
import android.view.View;

import com.elnofen.AppContext;
import com.elnofen.ArticleActivity;
import com.elnofen.model.NewsItem;

class NewsClickListener implements View.OnClickListener {
    final NewsItem item;
    final NewsViewHolder holder;

    NewsClickListener(NewsViewHolder holder, NewsItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // Uses the application context, which lets the listener start the screen without holding
        // an activity.
        Intent intent = new Intent(AppContext.getContext(), ArticleActivity.class);
        intent.putExtra("url", item.getUrl());
        AppContext.getContext().startActivity(intent);
    }
}
