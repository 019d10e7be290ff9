/*
 * Feeds the Cosplay list. Each li becomes a PicItem and cosplayLoading is cleared. An empty page
 * sets cosplayFirstLoad, which stops further paging until a refresh.
 */
package com.elnofen;

import com.elnofen.model.PicItem;

import org.jsoup.nodes.Element;

class CosplayCallback extends FeedCallback<PicItem> {
    CosplayCallback(MainActivity activity) {
        super(activity, activity.cosplayAdapter, activity.cosplayRecycler);
    }

    @Override
    PicItem parse(Element element) {
        return PicItem.parse(element);
    }

    @Override
    void loaded(boolean lastPage) {
        if (lastPage) {
            activity.cosplayFirstLoad = true;
        }
        activity.cosplayLoading = false;
    }
}
