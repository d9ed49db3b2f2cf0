/*
 * Runs a two-step deposit choice in one fragment container: first an amount fragment, then a list
 * of customized deposits. Launch extras (default sum, popup flag, notice texts) go through the
 * presenter into a ViewModel tied to this activity, so they are kept across configuration changes.
 * Picking a product opens the deposit details screen for a result. When it returns, the presenter
 * resolves the pricing entry and records the choice in the ViewModel, and goToNextStep later reads
 * the choice back and hands it to the caller with result code 92815. The close button finishes at
 * once, while back and navigateBack go through the presenter's step logic.
 */
package com.evnovia.discount_business.ui.wizards.depose_to_deposit.DeposeToWelviToPersonalCustomizationDepositsActivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.ActionBannerTab;
import com.evnovia.discount_business.ui.views.GenericPopupFragment;
import com.evnovia.discount_business.data.depsoits.DepositProductsDetailsData;
import com.evnovia.discount_business.ui.wizards.depose_to_deposit.CustomizedDepositsListFragment.CustomizedDepositProductEntry;
import com.evnovia.discount_business.ui.wizards.depose_to_deposit.CustomizedDepositsListFragment.DepositsListFragment;
import com.evnovia.discount_business.ui.wizards.depose_to_deposit.DeposeToWelviToDepositDetailsActivity.DeposeToWelviToDepositDetailsActivity;

import java.math.BigDecimal;

import app.databinding.ColorLoadingBinding;
import app.deposit3.DepositAmountFragment;
import tracing.ClickTracer;

/**
 * Serves as the presenter's view and as host for both fragments it places in the container, so
 * callbacks from either fragment land on this one instance.
 */
public class PersonalCustomizationDepositDetailsActivity extends ActionBannerTab implements PersonalCustomizationDepositPresenter.PersonalCustomizationDepositView, DepositAmountFragment.HostCallbacks, DepositsListFragment.DepositsListHost {
    /**
     * Created in onCreate, so every method below assumes onCreate has already run.
     */
    PersonalCustomizationDepositPresenter presenter;
    /**
     * Inflated from the wizard layout in onCreate and used for the close, back and loading views.
     */
    ColorLoadingBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ColorLoadingBinding) this.inflateBinding(R.layout.depose_to_deposit_wizard_personal_customization_activity_layout);

        // ViewModelProviders.of(this) returns the same ViewModel after a configuration change,
        // while a new presenter is built around it on every onCreate.
        PersonalCustomizationDepositViewModel viewModel = ViewModelProviders.of(this).get(PersonalCustomizationDepositViewModel.class);
        presenter = new PersonalCustomizationDepositPresenter(viewModel, this);

        Intent intent = getIntent();
        // A missing extra gives null here, and setDefaultSum stores that null as both the sum and
        // the updated sum.
        BigDecimal defaultSum = (BigDecimal) intent.getSerializableExtra("default_deposit_sum");
        presenter.setDefaultSum(defaultSum);
        // Defaults to false when absent, and the presenter stores it as the ViewModel's sumUpdated
        // flag.
        boolean shouldShowPopup = intent.getBooleanExtra("shouldShowPopupOnCustomizationDetailsApproval", false);
        presenter.setPopupEnabled(shouldShowPopup);
        // Each missing text extra becomes null and is stored as is.
        String topNoticeText = intent.getStringExtra("topSortingNoticeText");
        String bottomInterestLinkText = intent.getStringExtra("bottomInterestLinkText");
        String bottomInterestLinkUrl = intent.getStringExtra("bottomInterestLinkUrl");
        presenter.setNoticeTexts(topNoticeText,bottomInterestLinkText,bottomInterestLinkUrl);
        // Close finishes straight away, while back goes through the presenter, which may return to
        // the amount step instead of finishing.
        binding.closeButton.setOnClickListener(new CloseClickListener());
        binding.backButton.setOnClickListener(new ContinueClickListener());

        // Runs on every onCreate, so after recreation the container is reset to the amount step
        // even if the list was showing.
        showDepositSelectionFragment();
    }

    @Override
    public void showDepositSelectionFragment() {
        // replace keeps a single fragment in the container, and with no back stack entry the
        // system back key does not pop it.
        DepositAmountFragment fragment = DepositAmountFragment.newInstance();

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, fragment);
        transaction.commit();
    }

    @Override
    public void navigateNext() {
        DepositsListFragment depositsListFragment = DepositsListFragment.newInstance();

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, depositsListFragment);
        transaction.commit();
        // The back button is revealed only when the list step is shown.
        binding.backButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void setLoading(boolean loading) {
        if(loading)
            binding.closeButton.setVisibility(View.VISIBLE);
        else
            binding.closeButton.setVisibility(View.GONE);
    }

    @Override
    public void showMessage(String message) {
        // The popup's callbacks are all empty, so dismissing it or tapping a button only closes
        // it.
        GenericPopupFragment popup = new GenericPopupFragment.PopupBuilder(this)
                .setIcon(-1)
                .setMessage(message)
                .build();
        popup.setListener(new PopupCallbacks());
        popup.show(getSupportFragmentManager(),"");
    }

    @Override
    public void finishWizard() {
        finish();
    }

    @Override
    public void navigateBack() {
        // Same path as the back button, so both apply the presenter's step check.
        presenter.handleBack();
    }

    @Override
    public void setToolbarVisible(boolean showToolbar) {
        binding.closeButton.setVisibility(showToolbar ? View.VISIBLE : View.GONE);
    }

    @Override
    public void goToNextStep() {
        // Read from the ViewModel's chosen-entry LiveData, and null when that LiveData holds no
        // entry.
        DepositProductsDetailsData.ProductsDetailsEntity.DepositProductBlockEntity.DepositProductEntryEntity chosenProduct = presenter.getChosenDepositProduct();
        // Comes from the ViewModel's period field, which stays 0 unless setPeriod was called.
        int period = presenter.getPeriod();
        Intent intent = new Intent();
        intent.putExtra("ChosenDepositProduct", chosenProduct);
        intent.putExtra("ChosenDepositType", DeposeToWelviToDepositDetailsActivity.DepositType.Customized);
        intent.putExtra("ChosenDepositPricingInfoPeriod", period);
        // The value under this key is the current BigDecimal sum itself.
        intent.putExtra("SumHasBeenUpdated", presenter.getSum());
        // The caller must check for this exact code to read the extras above.
        setResult(92815, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 15627 is the request code used when opening the deposit details screen
        if(requestCode==15627 &&
                resultCode==DeposeToWelviToDepositDetailsActivity.resultCode) {
            // Only runs when both the request code and the details screen's result code match, so
            // data is expected to carry the chosen product.
            DepositProductsDetailsData.ProductsDetailsEntity.DepositProductBlockEntity.DepositProductEntryEntity chosenDeposit =
                    data.getParcelableExtra("ChosenDepositProduct");
            // Defaults to 0 when no period came back, and then onDepositChosen only matches a
            // pricing entry whose period parses to 0.
            int period = data.getIntExtra("ChosenDepositPricingInfoPeriod", 0);
            presenter.onDepositChosen(chosenDeposit, period);
        }
    }

    /**
     * Shows the loading overlay from the binding, unlike setLoading, which changes the close
     * button.
     */
    public void showProgress() {
        binding.loadingView.setVisibility(View.VISIBLE);
    }

    public void hideProgress() {
        binding.loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onProductSelected(CustomizedDepositProductEntry product, String maturityPeriod, String exitPoints) {
        // The details screen gets the product, its period, the Customized type and the two text
        // values, and reports back through onActivityResult.
        Intent detailsIntent = new Intent(this,DeposeToWelviToDepositDetailsActivity.class);
        detailsIntent.putExtra("ChosenDepositProduct", product.getDepositProduct());
        // The period extra is added only when the product has pricing info, so otherwise the
        // details screen receives no period.
        if(product.getPricingInfo()!=null)
            detailsIntent.putExtra("ChosenDepositPricingInfoPeriod",
                    product.getPricingInfo().getPeriodNumberInt());
        detailsIntent.putExtra("ChosenDepositType", DeposeToWelviToDepositDetailsActivity.DepositType.Customized);
        detailsIntent.putExtra("MaturityPeriod",maturityPeriod);
        detailsIntent.putExtra("ExitPoints",exitPoints);
        // The request code 15627 is the one onActivityResult checks for.
        startActivityForResult(detailsIntent, 15627);
    }

    /**
     * Hides the soft keyboard before finishing. The try/finally makes sure ClickTracer's exit call
     * pairs with its enter call even if the body throws.
     */
    private class CloseClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            try {
                InputMethodManager imm = (InputMethodManager)getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                finish();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    /**
     * Bound to the back button: it hides the keyboard and then runs the presenter's handleBack,
     * inside the same tracer pairing as the close listener.
     */
    private class ContinueClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            try {
                InputMethodManager imm = (InputMethodManager)getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

                presenter.handleBack();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    /**
     * Every callback is a no-op, so popups shown by showMessage carry no follow-up action.
     */
    private class PopupCallbacks implements GenericPopupFragment.PopupCallback {
        @Override
        public void onPopupCancelled() {
        }

        @Override
        public void onLeftClick() {
        }

        @Override
        public void onRightClick() {
        }
    }
}
