package com.elnofen;

import com.d.a.a.StringCallback;
import com.elnofen.model.NewsItem;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

import java.util.ArrayList;

class NewsCallback extends StringCallback {
    final MainActivity activity;

    NewsCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        // Each li of the page is one entry.
        ArrayList<NewsItem> items = new ArrayList<>();
        for (Element element : Jsoup.parse(response).select("li")) {
            items.add(NewsItem.parse(element));
        }
        // A page with no entries is the end of the feed: no more paging until a refresh.
        if (items.isEmpty()) {
            activity.newsFirstLoad = true;
        }
        activity.newsAdapter.a(items);
        activity.newsLoading = false;
        activity.newsRecycler.getSwipeToRefresh().setRefreshing(false);
    }

    @Override
    public void onError(Exception e) {
        activity.newsLoading = false;
        activity.newsRecycler.getSwipeToRefresh().setRefreshing(false);
    }
}
