/*
 * Feeds the shop list. Each li becomes a PicItem and shopLoading is cleared. An empty page sets
 * shopFirstLoad, which halts paging until a refresh.
 */
package com.elnofen;

import com.elnofen.model.PicItem;

import org.jsoup.nodes.Element;

class ShopCallback extends FeedCallback<PicItem> {
    ShopCallback(MainActivity activity) {
        super(activity, activity.shopAdapter, activity.shopRecycler);
    }

    @Override
    PicItem parse(Element element) {
        return PicItem.parse(element);
    }

    @Override
    void loaded(boolean lastPage) {
        if (lastPage) {
            activity.shopFirstLoad = true;
        }
        activity.shopLoading = false;
    }
}
