/*
 * Index 4 matches TITLES[4] in MainPagerAdapter, the 动漫剧场 tab.
 */
package com.elnofen;

/** 「动漫剧场」: page 4. */
class TheaterItemListener extends PageItemListener {
    TheaterItemListener(MainActivity activity) {
        super(activity, 4);
    }
}
