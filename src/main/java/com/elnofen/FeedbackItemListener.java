package com.elnofen;

/** 「意见反馈」: the site's page /feedback. */
class FeedbackItemListener extends SitePageItemListener {
    FeedbackItemListener(MainActivity activity) {
        super(activity, "feedback");
    }
}
