/*
 * Drives the cash counting step: a pager with one note page per CashCalculateStep receives keypad
 * digits through this presenter, while the view model's running deposit amount is shown as the
 * total. load must run first, because it creates the pager adapter that every key handler uses. It
 * also requests the maximum amount for the selected declarant's account, then hides the loading
 * state on reply or shows an error dialog that closes the view. Moving past the last page gathers
 * every page into PlacementTerms, stores them in the view model and moves on to the branch and
 * stores step.
 */
package com.evnovia.discount_business.ui.declaresActions.newDeclaration;

import android.content.Context;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.DeclaresActions.BankAccountInfo;
import com.evnovia.discount_business.data.DeclaresActions.DeclareMaxAmountPostData;
import com.evnovia.discount_business.ui.views.GenericPopupFragment;

import app.livedata.ResponseObserver;
import app.camera.ui.PlacementTerms;

import java.math.BigDecimal;
import java.util.ArrayList;

public class CashCalculatePresenter {

    private CashCalculateCallback view;
    private NewDeclarationViewModel viewModel;
    private LifecycleOwner lifecycleOwner;
    private FragmentManager fragmentManager;
    private CashPagerAdapter pagerAdapter;
    /**
     * The page the user is on, kept in step with the pager adapter by onPageSelected; onNextNote
     * compares it with the page count.
     */
    private int currentPosition;
    private Context context;
    // Set while the counted total is over the allowed amount; the next key then does nothing.
    private boolean stepsLocked;


    CashCalculatePresenter(
            CashCalculateCallback view, NewDeclarationViewModel viewModel, LifecycleOwner lifecycleOwner, FragmentManager fragmentManager, Context context
    ) {
        this.view = view;
        this.viewModel = viewModel;
        this.lifecycleOwner = lifecycleOwner;
        this.fragmentManager = fragmentManager;
        this.currentPosition = 0;
        this.context = context;
    }

    private void initPager() {
        pagerAdapter = new CashPagerAdapter(fragmentManager);
        view.setPagerAdapter(pagerAdapter);
    }

    public void load() {
        view.showLoading();
        // The adapter is created before anything else here, so later key handlers never see a null
        // pagerAdapter.
        initPager();
        viewModel.depositAmount.observe(lifecycleOwner, new TotalObserver());
        // Built from the selected declarant, so a declarant must have been chosen before load, as
        // DeclarePresenter does when a row is tapped.
        BankAccountInfo bankAccountInfo = new BankAccountInfo(viewModel.getSelectedDeclarant().getAccountNum(), viewModel.getSelectedDeclarant().getBank(), viewModel.getSelectedDeclarant().getAccountBranch());
        viewModel.getMaxAmountLiveData(bankAccountInfo).observe(lifecycleOwner, new ResponseObserver<>(new DeclareResponseCallback()));
    }

    void onDigitEntered(String digit) {
        pagerAdapter.inputDigit(digit);
    }

    void onNextNote() {
        if (stepsLocked) {
            return;
        }
        // The last visible page submits instead of paging forward: with all ten pages that is
        // position 9, and after trimToCurrentPage at position 3 the count is 4, so position 3
        // submits.
        if (currentPosition == pagerAdapter.getCount() - 1) {
            submitNotes();
        } else {
            view.showPage(currentPosition + 1);
        }
    }

    void submitNotes() {
        ArrayList<PlacementTerms> terms = new ArrayList<>();
        for (DeclareNoteFragment fragment : pagerAdapter.getFragments()) {
            PlacementTerms attachment;
            // A visible placeholder means no count was typed on that page, so it records a zero
            // quantity and a zero total rather than parsing an empty input string.
            if(!fragment.isPlaceholderVisible()) {
                // Arguments in order are the small image, the typed quantity, the page total and
                // the note value; for example, typing 3 on the 50 page gives 3, 150 and 50.
                attachment= new PlacementTerms(
                        fragment.getSmallResource(),
                        new BigDecimal(fragment.getInputNumber()),
                        fragment.getTotalAmount(),
                        fragment.getNoteValue()
                );
            } else {
                attachment= new PlacementTerms(
                        fragment.getSmallResource(),
                        new BigDecimal(0),
                        new BigDecimal(0),
                        fragment.getNoteValue()
                );
            }
            terms.add(attachment);
        }
        // Attachments are set to one entry per page the adapter holds, zero entries included,
        // before the step changes.
        viewModel.setAttachments(terms);
        view.goToStep(DeclaresActionsActivity.DeclarationStep.SelectBranchAndStoresStep);
    }

    /**
     * Called by the owning view; the lock only blocks onNextNote, so digits and deletes still
     * reach the pages.
     */
    void lockSteps() {
        stepsLocked = true;
    }

    void unlockSteps() {
        stepsLocked = false;
    }

    /**
     * Both copies of the position must change together: the adapter sends digits to its own copy,
     * and onNextNote reads this one.
     */
    void onPageSelected(int position) {
        this.currentPosition = position;
        pagerAdapter.setCurrentPosition(position);
    }

    void onDeleteDigit() {
        pagerAdapter.deleteDigit();
    }

    /**
     * Restores all ten pages after a trim.
     */
    void onResetNotes() {
        pagerAdapter.resetToAllNotes();
    }

    /**
     * Shows the spinner on the current page and drops every later page, so the current page
     * becomes the last one and the next key submits.
     */
    void onRefreshPages() {
        pagerAdapter.showLoading();
        pagerAdapter.trimToCurrentPage();
    }

    /**
     * Fires with the view model's deposit amount, which the note pages change by the difference of
     * each edit.
     */
    class TotalObserver implements Observer<BigDecimal> {
        @Override
        public void onChanged(BigDecimal sum) {
            view.showTotal(sum);
        }
    }

    private class DeclareResponseCallback implements ResponseObserver.ResultListener<DeclareMaxAmountPostData> {
        @Override
        public void onFail(BaseResponseData.DiscountResponseError errorResponse, DeclareMaxAmountPostData responseData) {
            view.hideLoading();
            view.showErrorDialog(context.getString(R.string.case_declares_error), new ErrorDialogListener());
        }

        @Override
        public void onSuccess(DeclareMaxAmountPostData responseData) {
            view.hideLoading();
        }
    }

    /**
     * Cancelling and pressing either button all end the same way, by finishing the view.
     */
    private class ErrorDialogListener implements GenericPopupFragment.PopupCallback {

        @Override
        public void onPopupCancelled() {
            view.finish();
        }

        @Override
        public void onRightClick() {
            view.finish();
        }

        @Override
        public void onLeftClick() {
            view.finish();
        }
    }

    interface CashCalculateCallback {
        void showTotal(BigDecimal total);

        void setPagerAdapter(CashPagerAdapter adapter);

        void showPage(int position);

        void goToStep(DeclaresActionsActivity.DeclarationStep step);

        void showLoading();

        void hideLoading();

        void showErrorDialog(String text, GenericPopupFragment.PopupCallback listener);

        void finish();
    }

    /**
     * Declared from largest to smallest; the ordinal is the page index CashPagerAdapter uses, so
     * this order sets the page order, and a trim keeps the larger values.
     */
    public enum CashCalculateStep {
        Note200, Note100, Note50, Note20, Note10, Note5, Note2, Note1, Note0_5, Note0_1;

        // drawable resource ids of the large note images
        public int getRes() {
            switch (this) {
                case Note200:
                    return R.drawable.cash_note_200;
                case Note100:
                    return R.drawable.cash_note_100;
                case Note50:
                    return R.drawable.cash_note_50;
                case Note20:
                    return R.drawable.cash_note_20;
                case Note10:
                    return R.drawable.cash_coin_10;
                case Note5:
                    return R.drawable.cash_coin_5;
                case Note2:
                    return R.drawable.cash_coin_2;
                case Note1:
                    return R.drawable.cash_coin_1;
                case Note0_5:
                    return R.drawable.cash_coin_half;
                default:
                    return R.drawable.cash_coin_other;

            }

        }

        /**
         * Small images used in the submitted PlacementTerms; Note0_1 is reached through default.
         */
        public int getSmallRes() {
            switch (this) {
                case Note200:
                    return R.drawable.small_note_200;
                case Note100:
                    return R.drawable.small_note_100;
                case Note50:
                    return R.drawable.small_note_50;
                case Note20:
                    return R.drawable.small_note_20;
                case Note10:
                    return R.drawable.small_note_10;
                case Note5:
                    return R.drawable.small_note_5;
                case Note2:
                    return R.drawable.small_note_2;
                case Note1:
                    return R.drawable.small_note_1;
                case Note0_5:
                    return R.drawable.small_note_05;
                default:
                    return R.drawable.small_note_01;

            }
        }

        /**
         * The value of one unit, multiplied by the typed count in DeclareNoteFragment.updateTotal;
         * it is returned as a double, so 0.5 and 0.1 are binary approximations.
         */
        public double getValue() {
            switch (this) {
                case Note200:
                    return 200;
                case Note100:
                    return 100;
                case Note50:
                    return 50;
                case Note20:
                    return 20;
                case Note10:
                    return 10;
                case Note5:
                    return 5;
                case Note2:
                    return 2;
                case Note1:
                    return 1;
                case Note0_5:
                    return 0.5;
                case Note0_1:
                    return 0.1;
                default:
                    return 0;

            }
        }

    }
}
