/*
 * Index 3 matches TITLES[3] in MainPagerAdapter, the 新番动漫 tab.
 */
package com.elnofen;

/** 「新番动漫」: page 3. */
class NewAnimeItemListener extends PageItemListener {
    NewAnimeItemListener(MainActivity activity) {
        super(activity, 3);
    }
}
