/*
 * Index 7 matches TITLES[7] in MainPagerAdapter, the Cosplay tab.
 */
package com.elnofen;

/** 「Cosplay」: page 7. */
class CosplayItemListener extends PageItemListener {
    CosplayItemListener(MainActivity activity) {
        super(activity, 7);
    }
}
