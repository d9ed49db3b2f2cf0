/*
 * Holds back an ErrorDialogFragment until the fragment is attached or resumed. onPause and
 * onDetach mark it paused; onAttach and onResume clear the mark and call showPendingDialog, which
 * shows the dialog once per pendingShow setting and clears the flag first.
 */
package com.evnovia.discount_business.ui;

import android.content.Context;

import androidx.fragment.app.Fragment;

/**
 Postpones showing the error dialog while the fragment is paused or detached,
 until it is attached or resumed again.
 */
public class DeferredDialogFragment extends Fragment {

    private ErrorDialogFragment.CancelListener listener;

    private String title;
    private String message;
    private String positiveLabel;
    private String negativeLabel;

    private int dialogType;

    protected boolean paused = false;
    private boolean pendingShow = false;

    private void showDialog(){
        ErrorDialogFragment popup = ErrorDialogFragment.newInstance(dialogType, title, message, positiveLabel, negativeLabel, 0);

        popup.setCancelListener(listener);
        // The dialog goes through the host activity's fragment manager, so getActivity must be
        // non-null; that holds when this runs from onAttach or onResume.
        popup.show(getActivity().getSupportFragmentManager(), "");
        return;
    }

    private void showPendingDialog(){
        if ( pendingShow ) {

            pendingShow = false;
            showDialog();
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        paused = false;
        showPendingDialog();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        paused = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        paused = false;
        showPendingDialog();
    }
}
