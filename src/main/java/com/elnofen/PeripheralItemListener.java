/*
 * Index 9 matches TITLES[9] in MainPagerAdapter, the 动漫周边 tab.
 */
package com.elnofen;

/** 「动漫周边」: page 9. */
class PeripheralItemListener extends PageItemListener {
    PeripheralItemListener(MainActivity activity) {
        super(activity, 9);
    }
}
