package com.elnofen;

import android.content.DialogInterface;

class SearchNegativeListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    SearchNegativeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
