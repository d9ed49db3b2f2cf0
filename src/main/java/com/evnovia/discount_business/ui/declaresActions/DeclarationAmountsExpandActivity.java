/*
 * Shows a declaration's cash amounts as a fixed table: one total row plus ten denomination rows,
 * each with count, at-cash and total columns and a spoken description for accessibility. onCreate
 * inflates the binding and then calls initDeclaration, which puts the parcelled "details" response
 * into a DeclarationDetailsViewModel and builds a DeclarationAmountsPresenter around it. The
 * activity implements DeclarationAmountsView, so its setTotalRow and setItemRow callbacks fill the
 * views, and the logo click hands closing to the presenter.
 */
package com.evnovia.discount_business.ui.declaresActions;

import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.data.declarations.DeclarationDetailsData;
import com.evnovia.discount_business.ui.NoInternetActivity;
import com.evnovia.discount_business.utils.AccessibilityHelper;

import app.databinding.DeclarationAmountsExpandHolderBinding;
import app.databinding.DeclarationAmountsExpandBinding;
import tracing.ClickTracer;

public class DeclarationAmountsExpandActivity extends NoInternetActivity implements DeclarationAmountsPresenter.DeclarationAmountsView {

    private DeclarationAmountsExpandBinding amountsBinding;
    private DeclarationAmountsPresenter presenter;
    private DeclarationDetailsViewModel viewModel;

    /**
     * Each constant maps to one fixed layout row; isCoins picks the coin or bill wording for that
     * row's content description.
     */
    public enum Denomination {
        _200(false),
        _100(false),
        _50(false),
        _20(false),
        _10(true),
        _5(true),
        _2(true),
        _1(true),
        _050(true),
        _010(true);

        private final boolean isCoins;

        Denomination(boolean isCoins) {
           this.isCoins = isCoins;
        }

        public boolean isCoins() {
            return isCoins;
        }
    }

    private void initDeclaration() {


        // getParcelableExtra returns null if the launching intent has no "details" extra, and that
        // null still reaches the view model.
        DeclarationDetailsData.ResponseBean response = getIntent().getParcelableExtra("details");
        viewModel = ViewModelProviders.of(this).get(DeclarationDetailsViewModel.class);
        viewModel.setResponse(response);

        // This activity is passed as both the first and third arguments; the view model must
        // already hold the response before refresh is called.
        presenter = new DeclarationAmountsPresenter(this, viewModel, this);
        presenter.refresh();

    }

    private DeclarationAmountsExpandHolderBinding rowForDenomination(Denomination denom) {

        DeclarationAmountsExpandHolderBinding row = null;
        // Every Denomination constant needs a case here; an unmatched one leaves row null and
        // setItemRow then fails on row.amountLabel.
        switch (denom) {
            case _200:
                row = amountsBinding.item1;
                break;
            case _100:
                row = amountsBinding.item2;
                break;
            case _50:
                row = amountsBinding.item3;
                break;
            case _20:
                row = amountsBinding.item4;
                break;
            case _10:
                row = amountsBinding.item5;
                break;
            case _5:
                row = amountsBinding.item6;
                break;
            case _2:
                row = amountsBinding.item7;
                break;
            case _1:
                row = amountsBinding.item8;
                break;
            case _050:
                row = amountsBinding.item9;
                break;
            case _010:
                row = amountsBinding.item10;
                break;
        }

        return row;
    }

    @Override
    public void setTotalRow(String businessCount, String cashDepositAtCash, String cashDepositTotal, int totalTextColor) {

        // The argument order differs from the view order: amountThree gets the at-cash value and
        // amountTwo the total.
        amountsBinding.toolbar.amountOne.setText(businessCount);
        amountsBinding.toolbar.amountThree.setText(cashDepositAtCash);
        amountsBinding.toolbar.amountTwo.setText(cashDepositTotal);

        // One description built from all three values is set on the container, so a screen reader
        // announces the total row as a single item.
        String totalDescription = getString(R.string.declaration_amount_total_text, businessCount, cashDepositAtCash, cashDepositTotal);
        amountsBinding.toolbar.contentLayout.setContentDescription(totalDescription);

        // Only the total column takes the caller's colour; the other two keep their layout colour.
        amountsBinding.toolbar.amountTwo.setTextColor(totalTextColor);

        // A null typeface with BOLD gives the default family in bold.
        amountsBinding.toolbar.amountOne.setTypeface(null, Typeface.BOLD);
        amountsBinding.toolbar.amountThree.setTypeface(null, Typeface.BOLD);
        amountsBinding.toolbar.amountTwo.setTypeface(null, Typeface.BOLD);
    }

    @Override
    public void setItemRow(Denomination denomination, CharSequence denomText, String counts, String atCash, String total, int textColor) {

        DeclarationAmountsExpandHolderBinding row = rowForDenomination(denomination);

        row.amountLabel.setText(denomText);
        row.firstAmount.setText(counts);
        // As in the total row, thirdAmount holds at-cash and secondAmount holds the total.
        row.thirdAmount.setText(atCash);
        row.secondAmount.setText(total);

        row.secondAmount.setTextColor(textColor);

        String rowDescription;
        // For example, _10 is flagged as coins and gets the coins string, while _20 gets the bills
        // string; both receive the same four arguments.
        if (denomination.isCoins()) {
            rowDescription = getString(R.string.declaration_amount_row_coins_text, denomText, counts, atCash, total);
        } else {
            rowDescription = getString(R.string.declaration_amount_row_bils_text, denomText, counts, atCash, total);
        }
        row.amountLayout.setContentDescription(rowDescription);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super so the fade replaces the default animation for this finishing
        // activity.
        overridePendingTransition(R.transition.fade_in, R.transition.fade_out);
    }

    private class CloseClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // The finally block makes sure onClickExit runs even when close throws, keeping enter
            // and exit calls paired.
            ClickTracer.onClickEnter(view);
            try {
                presenter.close();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR and setStatusBarColor need API 23, so older devices keep
        // the default status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.pale_grey));
        }


        // inflateBinding is cast to the concrete binding type because the row and toolbar fields
        // are read from it later.
        amountsBinding = (DeclarationAmountsExpandBinding) inflateBinding(R.layout.declaration_amounts_expand);
        amountsBinding.logoImage.setOnClickListener(new CloseClickListener());

        if (AccessibilityHelper.isAccessibilityEnabled(this)) {
            AccessibilityHelper.setImportance(amountsBinding.header.contentLayout, 2);
        }
        // Runs last so that amountsBinding is already set when the presenter calls back into
        // setTotalRow and setItemRow.
        initDeclaration();
    }
}
