package com.elnofen;

/** 「关于我们」: the site's page /about. */
class AboutItemListener extends SitePageItemListener {
    /**
     * Only the path segment differs between site-page items; "about" is that segment.
     */
    AboutItemListener(MainActivity activity) {
        super(activity, "about");
    }
}
