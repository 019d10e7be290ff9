package com.elnofen;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.zhy.http.okhttp.callback.StringCallback;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

import java.util.ArrayList;

/** A feed page's answer: its entries go to the feed's adapter, and the load ends either way. */
abstract class FeedCallback<T> extends StringCallback {
    final MainActivity activity;
    final RecyclerArrayAdapter<T> adapter;
    final EasyRecyclerView recycler;

    FeedCallback(MainActivity activity, RecyclerArrayAdapter<T> adapter, EasyRecyclerView recycler) {
        this.activity = activity;
        this.adapter = adapter;
        this.recycler = recycler;
    }

    abstract T parse(Element element);

    /** Ends the feed's load; the last page (one with no entries) stops paging until a refresh. */
    abstract void loaded(boolean lastPage);

    @Override
    public void onResponse(String response) {
        // Each li of the page is one entry.
        ArrayList<T> items = new ArrayList<>();
        // Every li in the document counts, so parse is handed each one, whatever list it sits in.
        for (Element element : Jsoup.parse(response).select("li")) {
            items.add(parse(element));
        }
        adapter.addAll(items);
        // Entries are added before loaded runs; an empty page reports lastPage and stops scroll
        // paging.
        loaded(items.isEmpty());
        recycler.getSwipeToRefresh().setRefreshing(false);
    }

    @Override
    public void onError(Exception e) {
        // An error never marks the last page, so later scrolls may still request pages.
        loaded(false);
        recycler.getSwipeToRefresh().setRefreshing(false);
    }
}
