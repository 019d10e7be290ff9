/*
 * Feeds the news list. Each li becomes a NewsItem and newsLoading is cleared. An empty page sets
 * newsFirstLoad, which halts paging until a refresh.
 */
package com.elnofen;

import com.elnofen.model.NewsItem;

import org.jsoup.nodes.Element;

class NewsCallback extends FeedCallback<NewsItem> {
    NewsCallback(MainActivity activity) {
        super(activity, activity.newsAdapter, activity.newsRecycler);
    }

    @Override
    NewsItem parse(Element element) {
        return NewsItem.parse(element);
    }

    @Override
    void loaded(boolean lastPage) {
        if (lastPage) {
            activity.newsFirstLoad = true;
        }
        activity.newsLoading = false;
    }
}
