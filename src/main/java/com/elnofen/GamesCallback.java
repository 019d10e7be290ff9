package com.elnofen;

import com.d.a.a.StringCallback;
import com.elnofen.model.PicItem;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

import java.util.ArrayList;

class GamesCallback extends StringCallback {
    final MainActivity activity;

    GamesCallback(MainActivity activity) {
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
            activity.gamesFirstLoad = true;
        }
        activity.gamesAdapter.a(items);
        activity.gamesLoading = false;
        activity.gamesRecycler.getSwipeToRefresh().setRefreshing(false);
    }

    @Override
    public void onError(Exception e) {
        activity.gamesLoading = false;
        activity.gamesRecycler.getSwipeToRefresh().setRefreshing(false);
    }
}
