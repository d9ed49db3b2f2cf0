/*
 * Shows a collapsible card for choosing one deposit payment type for the declarations search. The
 * header expands a row of six type buttons and sets the shared view model's mode to Deposit. Each
 * button passes its label to selectDepositType, which maps the label to a PaymentType in the
 * search params, shows it as the card title, collapses the list and then notifies the parent. A
 * change of mode to another value collapses the list, and on view creation the stored type is
 * shown again through its display string.
 */
package com.evnovia.discount_business.ui.declare_search;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.declaresActions.DeclarationsSearchParams;
import com.evnovia.discount_business.utils.AccessibilityHelper;

import app.databinding.ActionPanelBinding;
import tracing.ClickTracer;

public class DepositSearchFragment extends BaseFragment {

    private ActionPanelBinding binding;
    private DeclarationsSearchViewModel viewModel;

    public DepositSearchFragment() {
    }

    /**
     * The bundle is empty but still attached, so getArguments() returns a bundle rather than null.
     */
    public static DepositSearchFragment newInstance() {
        DepositSearchFragment fragment = new DepositSearchFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Used only when the view model has no search params.
     */
    private void clearDepositField() {
        if (binding.titleText.getText() != null) {
            binding.titleText.setText("");
        }
    }

    /**
     * The type is chosen by comparing the label with string resources, so labels passed in must
     * equal those resources exactly. A label matching none of the five checked strings, the cash
     * label included, maps to Cash: the check-button label stores Checks, while an unknown label X
     * is still shown as the title but stores Cash.
     */
    private void selectDepositType(String text) {
        binding.titleText.setText(text);
        if (text.equals(getString(R.string.byDepositCoupon))) {
            viewModel.getSearchParams().setPaymentType(DeclarationsSearchParams.PaymentType.Coupons);
        } else if (text.equals(getString(R.string.byDepositCheck))) {
            viewModel.getSearchParams().setPaymentType(DeclarationsSearchParams.PaymentType.Checks);
        } else if (text.equals(getString(R.string.postponed_checks))) {
            viewModel.getSearchParams().setPaymentType(DeclarationsSearchParams.PaymentType.ChecksPostponed);
        } else if (text.equals(getString(R.string.byKeshevCashChecks))) {
            viewModel.getSearchParams().setPaymentType(DeclarationsSearchParams.PaymentType.KeshevCashChecks);
        } else if (text.equals(getString(R.string.byKeshevRejectedChecks))) {
            viewModel.getSearchParams().setPaymentType(DeclarationsSearchParams.PaymentType.KeshevRejectedChecks);
        } else {
            viewModel.getSearchParams().setPaymentType(DeclarationsSearchParams.PaymentType.Cash);
        }

        // After a choice the list closes the same way collapseDepositPanel closes it, and the
        // chosen title is made visible.
        binding.titleText.setVisibility(View.VISIBLE);
        binding.layoutFifth.setVisibility(View.GONE);
        binding.iconImage.setImageResource(R.drawable.arrow_left_dark_grey);
        // With accessibility on, a focus event reaches the header 500 ms later so the screen
        // reader reads the chosen title.
        if (AccessibilityHelper.isAccessibilityEnabled(getContext())) {
            binding.layoutFourth.postDelayed(new Runnable() {
                public void run() {
                    binding.layoutFourth.sendAccessibilityEvent(
                            AccessibilityEvent.TYPE_VIEW_FOCUSED);
                }
            }, 500);
        }
    }

    /**
     * Looks up the label through the stored PaymentType's getDisplay resource id; with no type
     * stored, the title is left as the layout set it. The search params must be non-null, which
     * onCreateView checks first.
     */
    private void restoreDepositSelection() {
        String selectedText = "";
        if (viewModel.getSearchParams().getPaymentType() != null) {
            selectedText = getString(viewModel.getSearchParams().getPaymentType().getDisplay());
        }

        if (!selectedText.equals("")) {
            binding.titleText.setText(selectedText);
            binding.titleText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Unlike the date card, collapsing saves nothing, because a type is stored the moment its
     * button is tapped.
     */
    private void collapseDepositPanel() {
        binding.layoutFifth.setVisibility(View.GONE);
        binding.iconImage.setImageResource(R.drawable.arrow_left_dark_grey);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view;
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_by_deposit, container, false);

        // Activity-scoped, so the mode and search params are shared with the date and name cards.
        viewModel = ViewModelProviders
                .of(getActivity())
                .get(DeclarationsSearchViewModel.class);
        // Tied to the view lifecycle, so the observer stops when the view is destroyed.
        viewModel.getMode().observe(getViewLifecycleOwner(), new SearchModeObserver());
        view = binding.getRoot();

        // Runs after viewModel is assigned, since restoreDepositSelection reads it.
        if (viewModel.getSearchParams() != null) {
            restoreDepositSelection();
        } else {
            clearDepositField();
        }

        // The header toggles the list; each of the six buttons below selects one type.
        binding.layoutFourth.setOnClickListener(new DepositPanelClickListener());
        binding.buttonSecond.setOnClickListener(new CashClickListener());

        // The button names do not follow type order: first is checks, second cash, third coupons,
        // fourth and fifth the two Keshev types, sixth postponed checks.
        binding.buttonFirst.setOnClickListener(new CheckClickListener());
        binding.buttonSixth.setOnClickListener(new PostponedChecksClickListener());
        binding.buttonThird.setOnClickListener(new CouponClickListener());
        binding.buttonFourth.setOnClickListener(new KeshevCashChecksClickListener());
        binding.buttonFifth.setOnClickListener(new RejectedKeshevChecksClickListener());

        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Expanding also sets the mode to Deposit, which collapses the date and name cards through
     * their observers; collapsing does not change the mode.
     */
    private class DepositPanelClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            try {
                if (binding.layoutFifth.getVisibility() == View.GONE) {
                    viewModel.setMode(DeclarationsSearchViewModel.SearchMode.Deposit);
                    binding.layoutFifth.setVisibility(View.VISIBLE);
                    binding.iconImage.setImageResource(R.drawable.down_arrow_dark_grey);
                } else {
                    collapseDepositPanel();
                }
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    /**
     * Each button listener passes its own label to selectDepositType and then notifies the parent,
     * between a tracer enter and an exit closed in finally.
     */
    private class CashClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                selectDepositType(getString(R.string.byDepositCash));
                callback.onStatusChanged();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    private class CheckClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                selectDepositType(getString(R.string.byDepositCheck));
                callback.onStatusChanged();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    /**
     * Maps to ChecksPostponed through the postponed_checks label.
     */
    private class PostponedChecksClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                selectDepositType(getString(R.string.postponed_checks));
                callback.onStatusChanged();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    private class CouponClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                selectDepositType(getString(R.string.byDepositCoupon));
                callback.onStatusChanged();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    /**
     * Maps to KeshevCashChecks through its label.
     */
    private class KeshevCashChecksClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                selectDepositType(getString(R.string.byKeshevCashChecks));
                callback.onStatusChanged();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    /**
     * Maps to KeshevRejectedChecks through its label.
     */
    private class RejectedKeshevChecksClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                selectDepositType(getString(R.string.byKeshevRejectedChecks));
                callback.onStatusChanged();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    /**
     * Any mode other than Deposit, null included, only collapses the list; the stored type is
     * kept.
     */
    private class SearchModeObserver implements Observer<DeclarationsSearchViewModel.SearchMode> {
        @Override
        public void onChanged(DeclarationsSearchViewModel.SearchMode mode) {
            if (mode != DeclarationsSearchViewModel.SearchMode.Deposit) {
                collapseDepositPanel();
            }
        }
    }
}
