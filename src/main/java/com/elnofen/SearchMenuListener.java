/*
 * Toolbar menu handler that opens the activity's search dialog when the search item is tapped.
 */
package com.elnofen;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

class SearchMenuListener implements Toolbar.OnMenuItemClickListener {
    final MainActivity activity;

    SearchMenuListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_search:
                activity.showSearchDialog();
                break;
        }
        // Returns true for every item, including ids other than search, so each click is reported
        // as consumed.
        return true;
    }
}
