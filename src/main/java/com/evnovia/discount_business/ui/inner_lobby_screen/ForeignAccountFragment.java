/*
 * Shows one foreign-currency linked account: its balance, its account number with currency symbol,
 * the representative rate and the balance converted by that rate, all read from the argument
 * bundle. When the bundle has no IBAN, the fragment requests the account info asynchronously. It
 * stores the returned IBAN in a field that the subtitle's click listener shows in a popup.
 * onViewCreated binds the details first, because that step sets both the entry and the IBAN, which
 * decide whether a request is sent and what it contains.
 */
package com.evnovia.discount_business.ui.inner_lobby_screen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.Foreign.CALinkedAccountsDetailsData;
import com.evnovia.discount_business.data.Foreign.ForeignAccountResponse;
import com.evnovia.discount_business.network.requests.Foreign.ForeignAccountInfoRequest;
import com.evnovia.discount_business.ui.views.GenericPopupFragment;
import com.evnovia.discount_business.utils.AccessibilityHelper;

import java.math.BigDecimal;

import app.databinding.IntermediateExpandForeignHeaderBinding;
import app.format.FormatUtils;
import app.ui.animation.FadeInAnimation;
import tracing.ClickTracer;

public class ForeignAccountFragment extends Fragment {

    /**
     * The bundle is kept in the fragment arguments; the callback is held in a plain field, so a
     * fragment recreated by the framework has it null and its answers hide no loading.
     */
    public static ForeignAccountFragment newInstance(Bundle arguments,
                                                     InnerLobbyScreenItem.ScreenCallback callback) {
        ForeignAccountFragment foreignAccountFragment = new ForeignAccountFragment();
        foreignAccountFragment.setArguments(arguments);
        foreignAccountFragment.callback = callback;
        return foreignAccountFragment;
    }

    private IntermediateExpandForeignHeaderBinding binding;
    /**
     * Account entry parcelled under "expandItem". bindAccountDetails sets it, and
     * requestAccountInfo reads it again to build the request.
     */
    private CALinkedAccountsDetailsData.LinkedAccountEntryClass expandItem;
    private InnerLobbyScreenItem.ScreenCallback callback;
    private Bundle arguments;

    /**
     * Comes from the bundle's "ibanNumber" or, later, from the info response. The click listener
     * reads it at tap time, so it shows whatever value is held then.
     */
    private String iban;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        binding = IntermediateExpandForeignHeaderBinding.inflate(inflater, container, false);
        FadeInAnimation.apply(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        bindAccountDetails();

        binding.subtitleText.setOnClickListener(new IbanClickListener());

        // A request is sent only when the bundle carried no IBAN. Each new view rereads the
        // bundle, so a fetched IBAN is requested again whenever the view is rebuilt.
        if (iban == null)
        {
            requestAccountInfo();
        }

    }

    private void bindAccountDetails()
    {
        arguments = getArguments();
        iban = arguments.getString("ibanNumber");

        expandItem = (CALinkedAccountsDetailsData.LinkedAccountEntryClass) arguments.getParcelable("expandItem");

        binding.amountText.setCurrency(expandItem.getAccountCurrencySymbol());
        binding.amountText.setText(expandItem.getAccountBalance());

        // The account ID is used when non-empty. Otherwise the branch ID, a dash and the account
        // ID are used, so branch 12 with an empty ID gives "12-" before trimLeadingSpaces is
        // applied.
        String accountNumber = null;
        String id = expandItem.getNewAccountInfo().getAccountID();
        String backupId = expandItem.getNewAccountInfo().getBranchID() + "-" + expandItem.getNewAccountInfo().getAccountID();
        if (id != null && !id.isEmpty()) {
            accountNumber = FormatUtils.trimLeadingSpaces(id);
        } else if (backupId != null && !backupId.isEmpty()) {
            accountNumber = FormatUtils.trimLeadingSpaces(backupId);
        }

        // With no currency symbol the title is the bare account number; otherwise the symbol is
        // prepended with no separator.
        if (expandItem.getAccountCurrencySymbol() == null)
        {
            binding.titleText.setText(accountNumber);
        }
        else{
            binding.titleText.setText(expandItem.getAccountCurrencySymbol() + accountNumber);
        }

        // stripTrailingZeros plus toPlainString drops trailing zeros without scientific notation:
        // a rate of 10 becomes "10" rather than "1E+1", and 3.50 becomes "3.5".
        BigDecimal representativeRate = new BigDecimal(expandItem.getRepresentativeRate());
        binding.captionText.setText(FormatUtils.setDecimalsWithTrim(representativeRate.stripTrailingZeros().toPlainString()));

        binding.balanceText.setCurrency(expandItem.getRateToCurrencySymbol());
        binding.balanceText.setText(expandItem.getAccountBalanceByRate());

        // The description joins account, amount, balance after operation and exchange rate, each
        // ending in a newline and period, with the account text passed through insertSpaces. It is
        // built only when accessibility is enabled.
        if (AccessibilityHelper.isAccessibilityEnabled(getContext()))
        {
            String accessibilityString =
                    getString(R.string.accessibility_account) + " " +
                            AccessibilityHelper.insertSpaces(binding.titleText.getText().toString()) +
                            "\n. " + getString(R.string.accessibility_amount_only) + " "+
                            binding.amountText.getText() + "\n. " +
                            getString(R.string.accessibility_balance_after_operation) +
                            binding.balanceText.getText() + "\n. " +
                            getString(R.string.exchangeRates) + ": " +
                            binding.captionText.getText() + "\n. ";

            binding.contentLayout.setContentDescription(accessibilityString);
            AccessibilityHelper.performAccessibilityClick(binding.getRoot(), getActivity());
        }
    }

    /**
     * Must run after bindAccountDetails, since it reads expandItem. Account, bank, branch and
     * control digits come from the new account info, the last parameter takes the branch ID of the
     * older account info, and the user name comes from the shared cache.
     */
    private void requestAccountInfo()
    {
        ForeignAccountInfoRequest accountInfoRequest =
                new ForeignAccountInfoRequest<>(new AccountInfoListener());

        String accountID = expandItem.getNewAccountInfo().getAccountID();
        String bankID = expandItem.getNewAccountInfo().getBankID();
        String branchID = expandItem.getNewAccountInfo().getBranchID();
        String compControlNum = expandItem.getNewAccountInfo().getControlDigits();
        String foreignRef = expandItem.getAccountInfo().getBranchID();

        accountInfoRequest.setParams(DiscountApplication.cacheManager.getUserName(), accountID, bankID, branchID, compControlNum, foreignRef);
        DiscountApplication.networkManager.sendAsync(accountInfoRequest);
    }

    private class AccountInfoListener implements ForeignAccountInfoRequest.ForeignAccountInfoRequestListener
    {

        /**
         * Hides the loading state first, then stores the IBAN, so taps after this answer show it.
         */
        @Override
        public void onForeignAccountInfoRequestReceived(ForeignAccountResponse response)
        {
            if (callback != null)
                callback.hideLoading();
            iban = response.getForeignAccountInfo().getIBAN();
        }

        /**
         * On failure the loading is hidden and the IBAN remains null.
         */
        @Override
        public void onForeignAccountInfoRequestFailed(BaseResponseData.DiscountResponseError error) {
            if (callback != null)
                callback.hideLoading();
        }
    }

    /**
     * Reads the iban field on each tap instead of capturing it, so it picks up a value that
     * arrived after the listener was attached.
     */
    private class IbanClickListener implements View.OnClickListener
    {
        @Override
        public void onClick(View v)
        {
            ClickTracer.onClickEnter(v);
            try {
                new GenericPopupFragment.PopupBuilder(getActivity())
                        .setTitleRes(R.string.iban)
                        .setMessage(iban)
                        .build()
                        .showDialog(getActivity().getSupportFragmentManager());
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

}
