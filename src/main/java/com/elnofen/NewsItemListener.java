/*
 * Index 1 matches TITLES[1] in MainPagerAdapter, the 动漫新闻 tab.
 */
package com.elnofen;

/** 「动漫新闻」: page 1. */
class NewsItemListener extends PageItemListener {
    NewsItemListener(MainActivity activity) {
        super(activity, 1);
    }
}
