package com.elnofen;

/** 「帮助我们」: the site's page /help. */
class HelpItemListener extends SitePageItemListener {
    HelpItemListener(MainActivity activity) {
        super(activity, "help");
    }
}
