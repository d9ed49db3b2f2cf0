package com.evnovia.discount_business.ui.current_account;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.ActionBannerTab;
import com.evnovia.discount_business.ui.views.GenericPopupFragment;

import app.databinding.RecyclerLayoutBinding;
import tracing.ClickTracer;

/**
 * The account's credit frame (from the current-account header's credit-limit line and the
 * deposit wizard's notes): the total limit and the credit lines that CreditLinePresenter loads.
 */
public class CreditFrameActivity extends ActionBannerTab implements CreditLinePresenter.CreditLineView {

    private RecyclerLayoutBinding screen;
    private CreditLinePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // credit_frame_expand_layout binds as MainContentBinding: amountText = amount, iconImage =
        // exitIcon, itemsList = recyclerView, titleText = secondTitle, footerText = title.
        screen = (RecyclerLayoutBinding) inflateBinding(R.layout.credit_frame_expand_layout);
        screen.itemsList.setLayoutManager(new LinearLayoutManager(this));
        screen.iconImage.setOnClickListener(v -> {
            ClickTracer.onClickEnter(v);
            try {
                finish();
            } finally {
                ClickTracer.onClickExit();
            }
        });
        presenter = new CreditLinePresenter(this, this);
        presenter.start();
    }

    @Override
    public void showLoading() {
        screen.itemsList.setVisibility(View.INVISIBLE);
    }

    @Override
    public void hideLoading() {
        screen.itemsList.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError() {
        new GenericPopupFragment.PopupBuilder(this).setMessageRes(R.string.error_custom)
                .setRightButtonRes(R.string.confirm).build().showDialog(getSupportFragmentManager());
    }

    @Override
    public void showContent() {
        screen.itemsList.setVisibility(View.VISIBLE);
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        screen.itemsList.setAdapter(adapter);
    }

    @Override
    public void showAccountLimit(String limit, String currency) {
        screen.amountText.setCurrency(currency);
        screen.amountText.setText(limit);
    }
}
