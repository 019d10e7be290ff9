/*
 * Feeds the sanci list. Each li becomes a CoverItem and sanciLoading is cleared. An empty page
 * sets sanciFirstLoad, which stops further paging until a refresh.
 */
package com.elnofen;

import com.elnofen.model.CoverItem;

import org.jsoup.nodes.Element;

class SanciCallback extends FeedCallback<CoverItem> {
    SanciCallback(MainActivity activity) {
        super(activity, activity.sanciAdapter, activity.sanciRecycler);
    }

    @Override
    CoverItem parse(Element element) {
        return CoverItem.parse(element);
    }

    @Override
    void loaded(boolean lastPage) {
        if (lastPage) {
            activity.sanciFirstLoad = true;
        }
        activity.sanciLoading = false;
    }
}
