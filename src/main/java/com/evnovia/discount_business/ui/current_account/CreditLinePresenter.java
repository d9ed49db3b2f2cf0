/*
 * Loads the two pieces of data the credit line screen needs, one after the other, and hands the
 * result to a CreditLineView. start shows loading and requests account info and balance. The
 * credit line is requested only after that succeeds, and the view gets the formatted total limit,
 * the currency and a CreditLineAdapter only when both responses are stored. A failure at either
 * step hides loading and shows the error.
 */
package com.evnovia.discount_business.ui.current_account;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.currentAccount.CreditLineData;
import com.evnovia.discount_business.data.session.AccountBalanceResponse;
import com.evnovia.discount_business.network.requests.currentAccount.CreditLineRequest;
import com.evnovia.discount_business.network.requests.session.InfoAndBalanceRequest;

import app.format.FormatUtils;
import app.standingorders.ui.CreditLineAdapter;

import java.math.BigDecimal;

public class CreditLinePresenter {

    private final Context context;
    private final CreditLineView view;

    /**
     * Both this and accountInfo are set by the response listeners, and showAccountData needs both
     * to be non-null.
     */
    private CreditLineData creditLine;
    private AccountBalanceResponse accountInfo;

    public CreditLinePresenter(Context context, CreditLineView view){
        this.context = context;
        this.view = view;
    }



    private void requestCreditLine() {
        CreditLineRequest request = new CreditLineRequest(new CreditLineListener());
        request.setParams(DiscountApplication.cacheManager.getCurrentAccountId());
        DiscountApplication.networkManager.sendAsync(request);
    }

    private void requestAccountInfo() {
        view.showLoading();
        InfoAndBalanceRequest request = new InfoAndBalanceRequest(new AccountInfoListener());
        request.setParams(DiscountApplication.cacheManager.getCurrentAccountId());
        DiscountApplication.networkManager.sendAsync(request);
    }

    private class AccountInfoListener implements InfoAndBalanceRequest.InfoAndBalanceRequestListener {

        @Override
        public void onInfoAndBalanceRequestFailed(BaseResponseData.DiscountResponseError discountResponseError) {
            view.hideLoading();
            view.showError();
        }

        @Override
        public void onInfoAndBalanceRequestReceived(AccountBalanceResponse response) {
            accountInfo = response;
            // The requests are chained so the credit line is fetched only after account info
            // arrives. Loading stays visible until the second response comes back.
            requestCreditLine();
        }
    }

    private void showAccountData(){
        // A null response at either step ends in the error state rather than showing partial data.
        if (accountInfo != null && creditLine != null) {
            BigDecimal limit = accountInfo.getAccountInfoAndBalance().getTotalAccountLimit();
            String currency = accountInfo.getAccountInfoAndBalance().getAccountCurrencyCode();
            view.showAccountLimit(FormatUtils.formatBigDecimalTwo(limit), currency);
            CreditLineAdapter header = new CreditLineAdapter(context, creditLine);
            view.setAdapter(header);
        }else {
            view.showError();
        }
    }

    private class CreditLineListener implements CreditLineRequest.CreditLineRequestListener {

        @Override
        public void onCreditLineRequestFailed(BaseResponseData.DiscountResponseError discountResponseError) {
            view.hideLoading();
            view.showError();
        }

        @Override
        public void onCreditLineRequestReceived(CreditLineData response) {
            view.hideLoading();
            creditLine = response;
            showAccountData();
        }
    }

    public void start(){
        requestAccountInfo();
    }

    /**
     * Only asks the view to show its content; no request is sent again.
     */
    public void refresh(){
        view.showContent();
    }



    public interface CreditLineView {
        void showLoading();

        void showError();

        void showContent();

        void hideLoading();

        void setAdapter(RecyclerView.Adapter adapter);

        void showAccountLimit(String limit, String currency);
    }
}
