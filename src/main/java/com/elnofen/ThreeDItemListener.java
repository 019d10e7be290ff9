/*
 * Index 10 matches TITLES[10] in MainPagerAdapter, the 三次元剧 tab.
 */
package com.elnofen;

/** 「三次元剧」: page 10. */
class ThreeDItemListener extends PageItemListener {
    ThreeDItemListener(MainActivity activity) {
        super(activity, 10);
    }
}
