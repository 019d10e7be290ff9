/*
 * Feeds the movie list. Each li becomes a CoverItem and movieLoading is cleared. An empty page
 * sets movieFirstLoad, which stops further paging until a refresh.
 */
package com.elnofen;

import com.elnofen.model.CoverItem;

import org.jsoup.nodes.Element;

class MovieCallback extends FeedCallback<CoverItem> {
    MovieCallback(MainActivity activity) {
        super(activity, activity.movieAdapter, activity.movieRecycler);
    }

    @Override
    CoverItem parse(Element element) {
        return CoverItem.parse(element);
    }

    @Override
    void loaded(boolean lastPage) {
        if (lastPage) {
            activity.movieFirstLoad = true;
        }
        activity.movieLoading = false;
    }
}
