/*
 * Index 6 matches TITLES[6] in MainPagerAdapter, the 绅士仓库 tab.
 */
package com.elnofen;

/** 「绅士仓库」: page 6. */
class GentlemanItemListener extends PageItemListener {
    GentlemanItemListener(MainActivity activity) {
        super(activity, 6);
    }
}
