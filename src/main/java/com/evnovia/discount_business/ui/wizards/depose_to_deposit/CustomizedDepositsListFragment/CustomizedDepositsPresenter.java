/*
 * Drives the deposit-choice step of the personal customization wizard. It builds the list adapter
 * from the entries and texts held in the shared view model, routes adapter events to a
 * PresenterView, and checks the user's choice before advancing. Constructing the presenter sets
 * the view model's step, and loadDeposits must run before confirmSelection because it creates the
 * adapter that confirmSelection queries. A selection is accepted only when the view model's sum is
 * a whole multiple of the entry's first-placement multiple amount, or when that multiple is zero.
 */
package com.evnovia.discount_business.ui.wizards.depose_to_deposit.CustomizedDepositsListFragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.wizards.depose_to_deposit.DeposeToWelviToPersonalCustomizationDepositsActivity.PersonalCustomizationDepositDetailsActivity;
import com.evnovia.discount_business.ui.wizards.depose_to_deposit.DeposeToWelviToPersonalCustomizationDepositsActivity.PersonalCustomizationDepositViewModel;
import com.evnovia.discount_business.utils.AccessibilityHelper;

import deposit.details.InterestTextFormatter;

import java.math.BigDecimal;
import java.util.ArrayList;

public class CustomizedDepositsPresenter {

    private Context context;
    private LifecycleOwner owner;
    private PresenterView view;

    private PersonalCustomizationDepositViewModel viewModel;

    /**
     * Created in loadDeposits and read by confirmSelection; it stays null until loadDeposits has
     * run.
     */
    CustomizedDepositsAdapter adapter;

    public CustomizedDepositsPresenter(PersonalCustomizationDepositViewModel viewModel,
                                       PersonalCustomizationDepositDetailsActivity activity,
                                       PresenterView view) {
        this.viewModel = viewModel;
        this.context = activity;
        this.owner = activity;
        this.view = view;

        // Each new presenter moves the view model to this step, so recreating the screen sets it
        // again.
        viewModel.setStep(PersonalCustomizationDepositViewModel.PersonalCustomizationStep.AFTER_CHOSEN_PERSONAL_CUSTOMIZATION_DEPOSIT);
    }

    public void loadDeposits() {

        view.showLoading();

        ArrayList<CustomizedDepositProductEntry> customizedEntries = viewModel.getCustomizedEntries();
        adapter = new CustomizedDepositsAdapter(
                context,
                customizedEntries,
                viewModel.getTopSortingNoticeText(),
                viewModel.getBottomInterestLinkText(),
                new PresenterAdapterListener()
        );

        view.showList(adapter);

        // LiveData hands a new observer its latest value once the activity is at least started, so
        // a deposit already chosen in the view model is reselected in the fresh adapter. Later
        // changes are mirrored the same way.
        viewModel.getChosenDepositLiveData().observe(owner, new Observer<CustomizedDepositProductEntry>() {
            @Override
            public void onChanged(CustomizedDepositProductEntry customizedEntry) {
                adapter.selectEntry(customizedEntry);
            }
        });

    }

    public void confirmSelection() {
        if (adapter.hasSelection()) {
            CustomizedDepositProductEntry customizedEntry = adapter.getSelectedEntry();
            // A missing pricing entry leaves the multiple null, which leads to the multiple-amount
            // error below.
            BigDecimal multipleAmountFirstPlacement = customizedEntry.getPricingInfo() != null ? customizedEntry.getPricingInfo().getMultipleAmountFirstPlacement() : null;

            if (multipleAmountFirstPlacement != null) {

                // A zero multiple means no restriction, and checking it first avoids
                // BigDecimal.remainder, which throws ArithmeticException on a zero divisor.
                // Otherwise the sum must divide evenly: a sum of 15000 with a multiple of 1000
                // leaves remainder 0 and passes, while 15500 leaves 500 and shows the error.
                if (multipleAmountFirstPlacement.compareTo(BigDecimal.ZERO) == 0
                        || viewModel.getSum().remainder(multipleAmountFirstPlacement).doubleValue() == 0) {

                    viewModel.addCustomizedEntry(customizedEntry);

                    String periodNum = customizedEntry.getPricingInfo() != null ? customizedEntry.getPricingInfo().getPeriodNum() : null;
                    // Period numbers are strings; a missing one is stored as period 0.
                    int period = periodNum != null ? Integer.valueOf(periodNum) : 0;
                    viewModel.setPeriod(period);
                    view.goToNextStep();

                } else {
                    // The message is built as the first error text, a space, the currency symbol
                    // immediately followed by the multiple, a space, then the second error text.
                    // It is both shown on screen and announced for accessibility services.
                    String error = context.getString(R.string.deposit_multiple_error)
                                     + " " + context.getString(R.string.nis_symbol)
                                     + multipleAmountFirstPlacement.toString()
                                     + " " + context.getString(R.string.deposit_multiple_error2);
                    view.showError(error);
                    AccessibilityHelper.announce(error, context);
                }
            } else {
                // This branch only shows the error on screen and makes no accessibility
                // announcement.
                view.showError(context.getResources().getString(R.string.depose_to_deposit_wizard_multiple_amount_error));
            }
        } else {
            // Reached when the adapter has no selection; the error is shown and also announced.
            String string = context.getResources().getString(R.string.depose_to_deposit_wizard_step1_error_must_choose_deposit);
            view.showError(string);
            AccessibilityHelper.announce(string, context);
        }
    }

    /**
     * Turns adapter callbacks into PresenterView calls, except the bottom link, which the
     * presenter opens itself.
     */
    private class PresenterAdapterListener implements CustomizedDepositsAdapter.CustomizedDepositsListener {

        @Override
        public void onInterestInfoClick(InterestTextFormatter.InterestInfo interestInfo) {
            view.showInfoDialog(interestInfo);
        }

        @Override
        public void onDepositClick(CustomizedDepositProductEntry customizedEntry,
                                   String topSortingNoticeText,
                                   String bottomInterestLinkText) {
            view.onProductSelected(customizedEntry, topSortingNoticeText, bottomInterestLinkText);
        }

        @Override
        public void onSelectionChanged() {
            // Clears whatever banner the view is showing as soon as the user picks a different
            // deposit.
            view.hideInfoBanner();
        }

        @Override
        public void onBottomLinkClick() {
            // Opens the view model's interest link with ACTION_VIEW and lets the system choose an
            // app to handle it. Starting it from the activity context needs no new-task flag.
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(viewModel.getBottomInterestLinkUrl()));
            context.startActivity(browserIntent);
        }
    }

    /**
     * Implemented by the screen hosting the list; the presenter reaches the UI only through these
     * calls.
     */
    public interface PresenterView {

        void showLoading();
        void hideInfoBanner();
        void showList(CustomizedDepositsAdapter adapter);
        void showError(String message);
        void goToNextStep();
        void onProductSelected(CustomizedDepositProductEntry customizedEntry,
                               String topSortingNoticeText,
                               String bottomInterestLinkText);
        void showInfoDialog(InterestTextFormatter.InterestInfo interestInfo);
    }
}
