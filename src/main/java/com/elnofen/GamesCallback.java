/*
 * Feeds the games list. Each li becomes a PicItem and gamesLoading is cleared. An empty page sets
 * gamesFirstLoad, which halts paging until a refresh.
 */
package com.elnofen;

import com.elnofen.model.PicItem;

import org.jsoup.nodes.Element;

class GamesCallback extends FeedCallback<PicItem> {
    GamesCallback(MainActivity activity) {
        super(activity, activity.gamesAdapter, activity.gamesRecycler);
    }

    @Override
    PicItem parse(Element element) {
        return PicItem.parse(element);
    }

    @Override
    void loaded(boolean lastPage) {
        if (lastPage) {
            activity.gamesFirstLoad = true;
        }
        activity.gamesLoading = false;
    }
}
