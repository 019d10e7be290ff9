/*
 * Feeds the picture list. Each li becomes a PicItem and picLoading is cleared. An empty page sets
 * picFirstLoad, which halts paging until a refresh.
 */
package com.elnofen;

import com.elnofen.model.PicItem;

import org.jsoup.nodes.Element;

class PicCallback extends FeedCallback<PicItem> {
    PicCallback(MainActivity activity) {
        super(activity, activity.picAdapter, activity.picRecycler);
    }

    @Override
    PicItem parse(Element element) {
        return PicItem.parse(element);
    }

    @Override
    void loaded(boolean lastPage) {
        if (lastPage) {
            activity.picFirstLoad = true;
        }
        activity.picLoading = false;
    }
}
