package com.elnofen;

import com.d.a.a.StringCallback;
import com.elnofen.model.CoverItem;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

import java.util.ArrayList;

class MovieCallback extends StringCallback {
    final MainActivity activity;

    MovieCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        // Each li of the page is one entry.
        ArrayList<CoverItem> items = new ArrayList<>();
        for (Element element : Jsoup.parse(response).select("li")) {
            items.add(CoverItem.parse(element));
        }
        // A page with no entries is the end of the feed: no more paging until a refresh.
        if (items.isEmpty()) {
            activity.movieFirstLoad = true;
        }
        activity.movieAdapter.a(items);
        activity.movieLoading = false;
        activity.movieRecycler.getSwipeToRefresh().setRefreshing(false);
    }

    @Override
    public void onError(Exception e) {
        activity.movieLoading = false;
        activity.movieRecycler.getSwipeToRefresh().setRefreshing(false);
    }
}
