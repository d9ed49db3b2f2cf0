package com.evnovia.discount_business.ui.wizards.multiple_transfer.manual_beneficiaries;

import android.os.Bundle;

import com.evnovia.discount_business.ui.views.KeyBoardTopView;

public class BranchSelectionFromListActivity extends SelectionFromListActivity implements BranchSelectionHelper.BranchCallback {

    private BranchSelectionHelper presenter3;


    /**
     * Needs the intent extras, so it runs from onCreate after super.onCreate.
     */
    private void initPresenter2() {
        Bundle bd = getIntent().getExtras();
        presenter3 = new BranchSelectionHelper(bd, this, this);
    }

    @Override
    public void setInputType(int inputType) {
        super.setInputType(inputType);
        // Replaces the keyboard top view's listener each time the input type is set, so typed text
        // goes to branch confirmation.
        binding.keyboardTopView.setListener(new BranchSearchListener());

    }

    @Override
    public void hideSearch() {
        super.hideSearch();
        // presenter3 is set in onCreate; hideSearch before that would hit null.
        presenter3.announceKeyboardContinue();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPresenter2();
    }


    private class BranchSearchListener implements KeyBoardTopView.TextSubmitListener{

        @Override
        public void onTextSubmitted(String text) {
            presenter3.confirmBranch(text);
        }
    }

}
