/*
 * Shows a Share/Save choice screen and hands the picked action back to the caller as an activity
 * result. onCreate builds the presenter, which calls back into showActions with the item views.
 * Tapping an item reaches onActionChosen, which finishes with RESULT_OK and the action under the
 * "shareAndSaveMenuActionChosen" extra. Tapping the icon or the right-hand area, or pressing back,
 * finishes with RESULT_CANCELED.
 */
package com.evnovia.discount_business.ui.ShareAndSaveMenu;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;

import com.ideomobile.DiscountBusiness.R;
import app.databinding.GuideSplitBinding;
import com.evnovia.discount_business.ui.ActionBannerTab;
import com.evnovia.discount_business.utils.AccessibilityHelper;
import app.share.ShareAction;
import app.share.ShareAndSaveItem;

public class ShareAndSaveMenuActivity extends ActionBannerTab
        implements ShareAndSaveMenuPresenter.ShareAndSaveMenuView {

    private GuideSplitBinding menuBinding;
    private ShareAndSaveMenuPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The cast holds only if the binding inflated from this layout is a GuideSplitBinding; any
        // other binding class fails here with ClassCastException.
        menuBinding = (GuideSplitBinding) inflateBinding(R.layout.share_and_save_menu_activity);
        presenter = new ShareAndSaveMenuPresenter(this);

        menuBinding.iconImage.setOnClickListener(new CloseClickListener());
        menuBinding.rightLayout.setOnClickListener(new CloseClickListener());

        // showMenu calls showActions straight away, so menuBinding must already be assigned above.
        presenter.showMenu();
        AccessibilityHelper.setAccessibilityFocus(menuBinding.iconImage, this);
        menuBinding.iconImage.requestFocus();
    }

    // view

    @Override
    public void showActions(ArrayList<ShareAndSaveItem> actions) {
        // Items are appended in the order the presenter lists them, so they appear Share first,
        // then Save.
        for (ShareAndSaveItem item : actions)
            menuBinding.leftLayout.addView(item);
    }

    @Override
    public void onActionChosen(ShareAction shareAction) {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("shareAndSaveMenuActionChosen", shareAction);
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    // events

    private class CloseClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Passing 0 for both animations removes the transition animation when this screen is left.
        overridePendingTransition(0, 0);
    }
}
