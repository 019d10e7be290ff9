package com.elnofen;

import com.d.a.a.StringCallback;
import com.elnofen.model.PicItem;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

import java.util.ArrayList;

class CosplayCallback extends StringCallback {
    final MainActivity activity;

    CosplayCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        // Each li of the page is one entry.
        ArrayList<PicItem> items = new ArrayList<>();
        for (Element element : Jsoup.parse(response).select("li")) {
            items.add(PicItem.parse(element));
        }
        // A page with no entries is the end of the feed: no more paging until a refresh.
        if (items.isEmpty()) {
            activity.cosplayFirstLoad = true;
        }
        activity.cosplayAdapter.a(items);
        activity.cosplayLoading = false;
        activity.cosplayRecycler.getSwipeToRefresh().setRefreshing(false);
    }

    @Override
    public void onError(Exception e) {
        activity.cosplayLoading = false;
        activity.cosplayRecycler.getSwipeToRefresh().setRefreshing(false);
    }
}
