package com.elnofen;

/** 「广告合作」: the site's page /ad. */
class AdItemListener extends SitePageItemListener {
    AdItemListener(MainActivity activity) {
        super(activity, "ad");
    }
}
