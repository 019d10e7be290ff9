/*
 * Index 2 matches TITLES[2] in MainPagerAdapter, the 游戏中心 tab.
 */
package com.elnofen;

/** 「游戏中心」: page 2. */
class GameItemListener extends PageItemListener {
    GameItemListener(MainActivity activity) {
        super(activity, 2);
    }
}
