/*
 * The search dialog's negative button only closes the dialog, and no search is started.
 */
package com.elnofen;

import android.content.DialogInterface;

class SearchNegativeListener implements DialogInterface.OnClickListener {
    SearchNegativeListener(MainActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
