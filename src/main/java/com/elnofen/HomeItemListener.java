/*
 * Index 0 matches TITLES[0] in MainPagerAdapter, the 主页 tab.
 */
package com.elnofen;

/** 「主页」: page 0. */
class HomeItemListener extends PageItemListener {
    HomeItemListener(MainActivity activity) {
        super(activity, 0);
    }
}
