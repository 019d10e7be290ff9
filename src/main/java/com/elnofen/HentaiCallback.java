/*
 * Feeds the hentai list. Each li becomes a PicItem and hentaiLoading is cleared. An empty page
 * sets hentaiFirstLoad, which halts paging until a refresh.
 */
package com.elnofen;

import com.elnofen.model.PicItem;

import org.jsoup.nodes.Element;

class HentaiCallback extends FeedCallback<PicItem> {
    HentaiCallback(MainActivity activity) {
        super(activity, activity.hentaiAdapter, activity.hentaiRecycler);
    }

    @Override
    PicItem parse(Element element) {
        return PicItem.parse(element);
    }

    @Override
    void loaded(boolean lastPage) {
        if (lastPage) {
            activity.hentaiFirstLoad = true;
        }
        activity.hentaiLoading = false;
    }
}
