/*
 * Stores the category id for the chosen spinner position in activity.extras under "category".
 * SearchPositiveListener reads it into the search URL. The position indexes
 * MainActivity.categoryIds directly.
 */
package com.elnofen;

import android.view.View;
import android.widget.AdapterView;

class SearchSpinnerListener implements AdapterView.OnItemSelectedListener {
    final MainActivity activity;

    SearchSpinnerListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        activity.extras.put("category", MainActivity.categoryIds[position]);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
