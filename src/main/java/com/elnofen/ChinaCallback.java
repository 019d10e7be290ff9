/*
 * Feeds the China list. Each li becomes a CoverItem and chinaLoading is cleared. An empty page
 * sets chinaFirstLoad, which stops further paging until a refresh.
 */
package com.elnofen;

import com.elnofen.model.CoverItem;

import org.jsoup.nodes.Element;

class ChinaCallback extends FeedCallback<CoverItem> {
    ChinaCallback(MainActivity activity) {
        super(activity, activity.chinaAdapter, activity.chinaRecycler);
    }

    @Override
    CoverItem parse(Element element) {
        return CoverItem.parse(element);
    }

    @Override
    void loaded(boolean lastPage) {
        if (lastPage) {
            activity.chinaFirstLoad = true;
        }
        activity.chinaLoading = false;
    }
}
