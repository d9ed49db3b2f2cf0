/*
 * Adds branch confirmation to the list selection screen. onCreate builds a BranchSelectionHelper
 * from the intent extras, and text submitted from the keyboard top view goes to confirmBranch.
 * Hiding the search also announces keyboard continue through the helper.
 */
package com.evnovia.discount_business.ui.wizards.multiple_transfer.manual_beneficiaries;

import android.os.Bundle;

import com.evnovia.discount_business.ui.views.KeyBoardTopView;

public class BranchSelectionFromListActivity extends SelectionFromListActivity implements BranchSelectionHelper.BranchCallback {

    private BranchSelectionHelper branchHelper;


    private void initBranchHelper() {
        Bundle bd = getIntent().getExtras();
        branchHelper = new BranchSelectionHelper(bd, this, this);
    }

    @Override
    public void setInputType(int inputType) {
        super.setInputType(inputType);
        // This replaces whatever listener super set, so submitted text reaches the branch helper
        // instead.
        binding.keyboardTopView.setListener(new BranchSearchListener());

    }

    @Override
    public void hideSearch() {
        super.hideSearch();
        // branchHelper is set in onCreate; hideSearch before that would hit null.
        branchHelper.announceKeyboardContinue();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The helper is built after super.onCreate, from the extras of the intent that started
        // this activity.
        initBranchHelper();
    }


    private class BranchSearchListener implements KeyBoardTopView.TextSubmitListener{

        @Override
        public void onTextSubmitted(String text) {
            branchHelper.confirmBranch(text);
        }
    }

}
