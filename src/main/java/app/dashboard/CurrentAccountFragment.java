/*
 * Shows the current account balance as a dashboard card. loadContent observes a single balance
 * response. On success it fills the amount view, which onCreateView inflated ahead of time, with
 * the currency and balance, then shows it and sets a spoken description. On failure it records a
 * LoadState from the returned code and shows a general error layout instead. Both paths post their
 * view work to the UI thread, check isAdded before and inside the Runnable, and call
 * showLoadedContent.
 */
package app.dashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.data.BaseResponseData.DiscountResponseError;
import com.evnovia.discount_business.data.session.AccountBalanceResponse;
import com.evnovia.discount_business.data.session.AccountBalanceResponse.AccountInfoAndBalance;
import com.evnovia.discount_business.data.view_models.dashboard.InfoAndBalanceViewModel;
import com.evnovia.discount_business.ui.ActionBannerTab;
import com.evnovia.discount_business.ui.dashboard.BaseDashboardFragment;
import com.evnovia.discount_business.utils.AccessibilityHelper;

import app.databinding.AmountViewBinding;
import app.databinding.FontTextBinding;
import app.livedata.ResponseObserver;
import app.livedata.ResponseObserver.ResultListener;

public class CurrentAccountFragment extends BaseDashboardFragment{

    /**
     * Records the outcome of the latest balance response: dataReceived on success, and noData or
     * dataUnavailable on failure.
     */
    public enum LoadState{
        noData,
        dataUnavailable,
        dataReceived;
    }
    /**
     * Inflated in onCreateView with no parent, and attached only when showContentView receives it
     * on success.
     */
    AmountViewBinding accountBinding;
    private LoadState loadState;


    /**
     * A null code also gives noData, because equals is called on the literal.
     */
    private void setLoadStateFromCode(String code){
        //dataUnavailable is when the code is RET011266, no data otherwise
        if("RET011266".equals(code)){
            loadState = LoadState.dataUnavailable;
        }
        else{
            loadState = LoadState.noData;
        }
    }
    @Override
    protected void loadContent() {
        InfoAndBalanceViewModel infoAndBalanceViewModel = new InfoAndBalanceViewModel();
        infoAndBalanceViewModel.getInfoData().observe(this, new ResponseObserver<>(new ResultListener<AccountBalanceResponse>() {
            @Override
            public void onSuccess(AccountBalanceResponse response) {
                // Set before the UI work is posted, so the state reflects the response even if the
                // fragment detaches before the Runnable runs.
                loadState = LoadState.dataReceived;
                if (isAdded()) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (isAdded()) {
                                AccountInfoAndBalance accountInfoAndBalance = response.getAccountInfoAndBalance();
                                accountBinding.amount.setCurrency(accountInfoAndBalance.getAccountCurrencyCode());
                                // The balance is shown as String.valueOf renders it, with no
                                // locale or decimal formatting.
                                String stringAmount = String.valueOf(accountInfoAndBalance.getAccountBalance());
                                accountBinding.amount.setText(stringAmount);
                                showContentView(accountBinding);
                                // The spoken text is the title plus the amount text after
                                // AccessibilityHelper.moveCurrencySuffix. It is set on the shared
                                // content container, not on the amount view.
                                String accessibilityText = getTitle() +" "
                                        + AccessibilityHelper.moveCurrencySuffix(accountBinding.amount.getText().toString());
                                binding.contentContainer.setContentDescription(accessibilityText);
                            }
                        }
                    });
                    showLoadedContent();
                }
            }

            @Override
            public void onFail(DiscountResponseError e, AccountBalanceResponse data) {
                if (isAdded()) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (isAdded()) {
                                // setLoadStateFromCode only ever assigns noData or
                                // dataUnavailable, so every failure reaches the error layout with
                                // the same general message.
                                setLoadStateFromCode(e.getReturnedCode());
                                if (loadState != LoadState.dataReceived) {
                                    // This relies on inflateErrorLayout returning a
                                    // FontTextBinding, otherwise the cast throws.
                                    FontTextBinding errorBinding = (FontTextBinding) inflateErrorLayout();
                                    errorBinding.textView.setText(getString(R.string.dashboard_refunds_general_error_message));
                                    showContentView(errorBinding);
                                }
                            }
                        }
                    });
                    showLoadedContent();
                }
            }
        }));

    }

    @Override
    protected String getInfoUrl() {
        return getString(R.string.dashboard_current_account_info);
    }

    @Override
    protected ActionBannerTab.MenuAction getNavigationItem() {
        return ActionBannerTab.MenuAction.CURRENT_ACCOUNT_WORLD;
    }

    @Override
    protected Bundle getNavigationArgs() {
        return new Bundle();
    }

    @Override
    protected String getTitle() {
        return getString(R.string.dashboard_current_account_fragment_title);
    }

    @Override
    protected int getPlaceholderImageRes() {
        return R.drawable.dashboard_current_account_icon;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        accountBinding = DataBindingUtil.inflate(inflater, R.layout.dashboard_content_current_account, null, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
