/*
 * Shows an ErrorDialogFragment only from onResumeFragments, when the fragment manager accepts new
 * transactions. onPause marks the activity paused, and onResumeFragments clears that mark; if
 * pendingShow is set, it clears the flag and shows the dialog once. The title, message, labels,
 * type and cancel listener fields supply the dialog's contents.
 */
package com.evnovia.discount_business.ui;

import base.BaseFragmentActivity;

/**
 Postpones showing the error dialog while the activity is paused,
 until after the next call to onResumeFragments().
 */
public class DeferredDialogActivity extends BaseFragmentActivity {

    private ErrorDialogFragment.CancelListener listener;

    private String title;
    private String message;
    private String positiveLabel;
    private String negativeLabel;

    private int dialogType;

    private boolean paused = false;
    private boolean pendingShow = false;

    private void showDialog(){
        ErrorDialogFragment popup = ErrorDialogFragment.newInstance(dialogType, title, message, positiveLabel, negativeLabel, 0);

        popup.setCancelListener(listener);
        popup.show(getSupportFragmentManager(), "");
        return;
    }


    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        paused = false;
        if ( pendingShow ) {
            pendingShow = false;
            showDialog();
        }
    }
}
