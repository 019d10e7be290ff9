/*
 * Feeds the cover grid. Each li becomes a CoverItem and coverLoading is cleared. An empty page
 * sets coverFirstLoad, which stops further paging until a refresh.
 */
package com.elnofen;

import com.elnofen.model.CoverItem;

import org.jsoup.nodes.Element;

class CoverCallback extends FeedCallback<CoverItem> {
    CoverCallback(MainActivity activity) {
        super(activity, activity.coverAdapter, activity.coverRecycler);
    }

    @Override
    CoverItem parse(Element element) {
        return CoverItem.parse(element);
    }

    @Override
    void loaded(boolean lastPage) {
        if (lastPage) {
            activity.coverFirstLoad = true;
        }
        activity.coverLoading = false;
    }
}
