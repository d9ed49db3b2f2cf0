/*
 * Hosts the credit framework screen. onCreate reads the debit-time extra, builds the presenter
 * with the activity as context, lifecycle owner and view, inflates the layout and starts the load.
 * The presenter calls back into showEmptyState, showCards or showMessage, which switch between the
 * list and the empty-state layout or open a popup. The leading icon closes the screen.
 */
package com.evnovia.discount_business.ui.credit_cards_nabat.credit_card_nabat_framework;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ActivityCreditCardNabatFrameWorkCreditBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.ActionBannerTab;
import com.evnovia.discount_business.ui.credit_cards_nabat.CreditCardsLobbyViewModel;
import com.evnovia.discount_business.ui.views.GenericPopupFragment.PopupBuilder;

import tracing.ClickTracer;

public class CreditCardNabatFrameworksCreditActivity extends ActionBannerTab implements CreditCardNabatFrameworkPresenter.CreditCardNabatFrameworkView {
    /**
     * Obtained through ViewModelProviders with this activity, so it is scoped to this activity.
     */
    private CreditCardsLobbyViewModel viewModel;
    private ActivityCreditCardNabatFrameWorkCreditBinding binding;
    private CreditCardNabatFrameworkPresenter presenter;



    @Override
    public void showEmptyState() {
        // The list and the empty-state layout are switched together, so only one is visible at a
        // time.
        binding.itemsList.setVisibility(View.GONE);
        binding.actionLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showCards(CreditCardNabatFrameworkAdapter adapter) {
        binding.itemsList.setAdapter(adapter);
        binding.actionLayout.setVisibility(View.GONE);
        binding.itemsList.setVisibility(View.VISIBLE);
        // Rows are inflated without a parent, so these default params give them full width and
        // content height, where a plain LinearLayoutManager would default both to wrap content.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        };
        binding.itemsList.setLayoutManager(layoutManager);
    }

    @Override
    public void showMessage(String message) {
        PopupBuilder builder = new PopupBuilder(this);
        // Each call builds and shows a new popup carrying the tooltip text.
        builder.setMessage(message).build().showDialog(getSupportFragmentManager());
    }

    /**
     * Passed to the presenter, which stores it in its debitType field.
     */
    public enum DebitTimeType {FUTURE, PAST}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FUTURE is the default; only an extra that is present and not "F" switches to PAST. A
        // missing extras bundle or a missing "futureOrPastDebit" key keeps FUTURE.
        DebitTimeType type = DebitTimeType.FUTURE;
        viewModel = ViewModelProviders.of(this).get(CreditCardsLobbyViewModel.class);
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.get("futureOrPastDebit") != null
                && !extras.get("futureOrPastDebit").equals("F")) {
            // extras.get returns an Object, so any value that is not the string "F", including a
            // non-String value, selects PAST.
            type = DebitTimeType.PAST;
        }
        presenter = new CreditCardNabatFrameworkPresenter(this, this, viewModel, this, type);
        // All three view callbacks use binding, so it has to be set before any callback arrives.
        binding = (ActivityCreditCardNabatFrameWorkCreditBinding) inflateBinding(R.layout.activity_credit_card_nabat_frame_work_credit);
        binding.leadingIcon.setOnClickListener(new BackClickListener());
        presenter.start();
    }

    private class BackClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            // The try/finally runs ClickTracer's exit call even if finish throws.
            try {
                finish();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }
}
