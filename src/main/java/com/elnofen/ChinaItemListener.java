/*
 * Index 5 matches TITLES[5] in MainPagerAdapter, the same 国漫精品 tab.
 */
package com.elnofen;

/** 「国漫精品」: page 5. */
class ChinaItemListener extends PageItemListener {
    ChinaItemListener(MainActivity activity) {
        super(activity, 5);
    }
}
