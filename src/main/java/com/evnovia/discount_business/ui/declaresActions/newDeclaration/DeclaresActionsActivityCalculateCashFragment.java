/*
 * Runs the cash-counting step of a new declaration: a swipeable pager of count pages sits above a
 * calculator view, and the calculator's key events go to a CashCalculatePresenter. The presenter
 * drives the screen back through ViewCallback, which sets the adapter, changes pages, shows totals
 * and errors and hands control to the host activity. State is shared through an activity-scoped
 * NewDeclarationViewModel. onCreate must obtain that view model before onCreateView builds the
 * presenter with it, and load is called only after the pager and calculator listeners are
 * attached.
 */
package com.evnovia.discount_business.ui.declaresActions.newDeclaration;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import app.databinding.DeclaresActionsActivityCalculateCashLayoutBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.CalculatorView;
import com.evnovia.discount_business.ui.views.GenericPopupFragment;
import com.evnovia.discount_business.utils.AccessibilityHelper;

import java.math.BigDecimal;

import tracing.ClickTracer;

/**
 * Relies on BaseDeclaresActionsFragment for adjustViewHeight, which is used once the pager has
 * been laid out.
 */
public class DeclaresActionsActivityCalculateCashFragment extends BaseDeclaresActionsFragment {

    /**
     * Assigned in onCreateView; each callback below reads views through it.
     */
    private DeclaresActionsActivityCalculateCashLayoutBinding binding;
    private CashCalculatePresenter presenter;
    /**
     * Holds the host activity when it implements the interface, otherwise null.
     */
    private DeclaresActionsCalculateCashFragmentsListener listener;
    /**
     * Scoped to the activity, so this and the other declaration fragments share one instance.
     */
    private NewDeclarationViewModel viewModel;

    /**
     * Implemented by the host activity, which receives completion, cancellation and step-change
     * events.
     */
    interface DeclaresActionsCalculateCashFragmentsListener extends Parcelable {

        void onCalculationDone();

        void onCalculationCancelled();

        void onSubmit(DeclaresActionsActivity.DeclarationStep step);
    }

    public static Fragment newInstance() {

        Bundle args = new Bundle();
        Fragment fragment = new DeclaresActionsActivityCalculateCashFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // If the activity does not implement the interface, the cast throws and listener stays
            // null.
            listener = (DeclaresActionsCalculateCashFragmentsListener) getActivity();
        } catch (ClassCastException exp) {
            listener = null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = ViewModelProviders.of(getActivity()).get(NewDeclarationViewModel.class);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DeclaresActionsActivityCalculateCashLayoutBinding.inflate(getLayoutInflater());
        binding.calculatorView.setBottomViewVisibility(true);
        binding.calculatorView.setListener(new CalculatorInputListener());


        binding.calculatorView.setContentDescription(getString(R.string.calculatorview_cace_acc));

        binding.pager.addOnPageChangeListener(new PageChangeListener());

        // Each new view resets the deposit amount in the shared view model to zero before counting
        // starts.
        viewModel.postDepositAmount(new BigDecimal(0));

        // Pager sizes are only known after layout, so the height adjustment waits for the first
        // global layout pass.
        binding.pager.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener());
        presenter = new CashCalculatePresenter(new ViewCallback(), viewModel, this, getActivity().getSupportFragmentManager(), requireContext());
        presenter.load();
        if (AccessibilityHelper.isAccessibilityEnabled(getActivity())) {
            // announce the screen title once the view has settled
            binding.pager.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The 700 ms delay can outlast the fragment, so the announcement runs only
                    // while it is still added.
                    if (isAdded())
                        AccessibilityHelper.announceForAccessibility(getString(R.string.declares_actions_activity_calculate_fragment), getActivity());
                }
            }, 700);
        }
        return binding.getRoot();
    }

    private class PageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // The exit call sits in finally, so every enter is paired with an exit even if the
            // presenter throws.
            ClickTracer.onPageSelectedEnter(position);
            try {
                presenter.onPageSelected(position);

                // The page position indexes CashCalculateStep.values() directly, so pager page i
                // is read as step i.
                AccessibilityHelper.announceForAccessibility(
                        getString(R.string.cashcalculate_acc) + " " +
                                CashCalculatePresenter.CashCalculateStep.values()[position].getValue() + " " +
                                getString(R.string.sakel_acc),
                        getContext());
                binding.pager.setContentDescription(
                        getString(R.string.cashcalculate_acc) + " " + CashCalculatePresenter.CashCalculateStep.values()[position].getValue() + " " + getString(R.string.sakel_acc) + " ");
            } finally {
                ClickTracer.onPageSelectedExit();
            }

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    private class CalculatorInputListener implements CalculatorView.CalculatorListener {


        @Override
        public void onNextClick() {
            presenter.onNextNote();
        }

        @Override
        public void onDigitClick(String digitName) {

            presenter.onDigitEntered(digitName);
        }

        @Override
        public void onDeleteClick() {
            presenter.onDeleteDigit();
        }

        @Override
        public void onConfirmClick() {

            // Confirm refreshes the pages rather than finishing; onFinishClick does nothing here.
            presenter.onRefreshPages();

        }

        @Override
        public void onFinishClick() {
        }
    }

    private class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        @Override
        public void onGlobalLayout() {
            // Removing the listener first makes the height adjustment run once instead of on every
            // layout pass.
            binding.pager.getViewTreeObserver()
                    .removeOnGlobalLayoutListener(this);
            adjustViewHeight(binding.pager, binding.calculatorView);


        }
    }

    private class ViewCallback implements CashCalculatePresenter.CashCalculateCallback {
        @Override
        public void showPage(int page) {
            binding.pager.setCurrentItem(page, true);
        }

        @Override
        public void hideLoading() {
            // The presenter's hideLoading is reported to the host as a finished calculation.
            listener.onCalculationDone();
        }

        @Override
        public void setPagerAdapter(final CashPagerAdapter adapter) {

            binding.pager.setAdapter(adapter);

            // Setting the limit to the page count keeps every page alive, so no page is rebuilt
            // while swiping.
            binding.pager.setOffscreenPageLimit(adapter.getCount());
            binding.pager.setClipToPadding(false);
            binding.pager.setClipChildren(false);
            binding.pager.setClipChildren(false);
            // A 180° Y rotation mirrors the pager, reversing the visual direction of its pages.
            binding.pager.setRotationY(180);
            if (adapter.getCount() > 1) {
                // leave room for the neighbouring pages to peek in
                binding.pager.setPadding(100, 0, 100, 0);
            } else {
                binding.pager.setPadding(0, 0, 0, 0);
            }
            // Before any page is selected, the description names the first step.
            binding.pager.setContentDescription(getString(R.string.cashcalculate_acc) + " " + CashCalculatePresenter.CashCalculateStep.values()[0].getValue()
                    + " " + getString(R.string.sakel_acc) + " ");
        }

        @Override
        public void showErrorDialog(String msg, GenericPopupFragment.PopupCallback callback) {

            // A single approval button is shown; the caller's callback receives the button press.
            GenericPopupFragment popup = new GenericPopupFragment.PopupBuilder(requireContext())
                    .setIcon(R.drawable.ic_success)
                    .setMessage(msg)
                    .setRightButtonRes(R.string.general_approval).build();

            popup.setListener(callback);
            popup.showDialog(getChildFragmentManager());

        }

        @Override
        public void showTotal(final BigDecimal amount) {

            // The update is posted to the UI thread, so showTotal can be called from any thread.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The amount is the change a note page made to its total (DeclareNoteFragment
                    // posts the difference); the running total shown is written back as a string.
                    BigDecimal total = binding.calculatorView.getTotalAmount().add(amount);
                    // Example: a running total of 150 and an amount of -20 give 130; with a max of
                    // 100, the error shows "100", swiping stops and the steps lock. A null max
                    // means no limit.
                    BigDecimal invoiceTotal = viewModel.getMaxAmount();
                    // block further steps while the counted cash exceeds the allowed total
                    if (invoiceTotal != null && total.compareTo(invoiceTotal) > 0) {
                        binding.calculatorView.showError(invoiceTotal.toString());
                        binding.pager.setSwipeEnable(false);
                        presenter.lockSteps();
                    } else {
                        binding.calculatorView.clearError();
                        presenter.unlockSteps();
                        binding.pager.setSwipeEnable(true);
                    }

                    // The calculator keeps the total as text, so it is written back as the
                    // BigDecimal's string form.
                    String t = total.toString();
                    binding.calculatorView.setTotalAmount(t);
                }
            });
        }

        @Override
        public void showLoading() {

            // The presenter's showLoading is reported to the host as a cancelled calculation.
            listener.onCalculationCancelled();
        }

        @Override
        public void finish() {
            requireActivity().finish();
        }

        @Override
        public void goToStep(DeclaresActionsActivity.DeclarationStep step) {

            // The current calculator total is stored in the view model through setBranchNumber
            // before the host is told to move to the requested step.
            String total = binding.calculatorView.getTotalAmount().toString();
            viewModel.setBranchNumber(total);

            listener.onSubmit(step);
        }

    }
}
