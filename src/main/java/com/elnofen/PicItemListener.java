/*
 * Index 8 matches TITLES[8] in MainPagerAdapter, the 动漫美图 tab.
 */
package com.elnofen;

/** 「动漫美图」: page 8. */
class PicItemListener extends PageItemListener {
    PicItemListener(MainActivity activity) {
        super(activity, 8);
    }
}
