package com.elnofen;

import com.d.a.a.StringCallback;
import com.elnofen.model.CoverItem;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

import java.util.ArrayList;

class SanciCallback extends StringCallback {
    final MainActivity activity;

    SanciCallback(MainActivity activity) {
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
            activity.sanciFirstLoad = true;
        }
        activity.sanciAdapter.a(items);
        activity.sanciLoading = false;
        activity.sanciRecycler.getSwipeToRefresh().setRefreshing(false);
    }

    @Override
    public void onError(Exception e) {
        activity.sanciLoading = false;
        activity.sanciRecycler.getSwipeToRefresh().setRefreshing(false);
    }
}
