package com.evnovia.discount_business.ui.business_owner_declare.BusinessOwnerDeclareExpandActivity;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.BusinessOwnerActions.BusinessCaseAccountOwnerManagementData;
import com.evnovia.discount_business.data.checkBookOrder.BankBranchesData;
import com.evnovia.discount_business.ui.ActionBannerTab;

import adapter.BranchesAdapter;
import app.format.FormatUtils;
import app.livedata.ResponseObserver;

import java.util.ArrayList;

/**
 * Here there's a more explicit separation between presentation business logic and the view
 * **/
public class DeclarerExpandPresenter {

    private DeclarerExpandView view;
    private LifecycleOwner lifecycleOwner;
    private Context context;
    private DeclarerExpandViewModel viewModel;

    public DeclarerExpandPresenter(ActionBannerTab mContext, DeclarerExpandViewModel model, DeclarerExpandView mView) {
        this.context = mContext;
        this.lifecycleOwner = mContext;
        this.viewModel = model;
        this.view = mView;
    }

    /**
     * Formatting the phone by inserting a dash after its first three characters
     *
     * @param phone The "unofficial" phone string
     * @return an area code and phone in a prettier format
     */

    private String formatPhone(@Nullable String phone) {
        // Phones of three characters or fewer, and null, are returned unchanged. For example,
        // "0501234567" becomes "050-1234567".
        if (phone != null && phone.length() > 3) {
            StringBuilder phoneString = new StringBuilder(phone);
            phoneString.insert(3, "-");
            return phoneString.toString();
        }
        return phone;
    }

    /**
     * responsible of populating the RecycleView with the declarer's entry and its branches
     *
     * @param branches The branches to show, or null when they could not be loaded
     */
    private void showBranches(@Nullable BankBranchesData branches) {
        // The adapter receives a one-item list holding the declarer entry, followed by the
        // branches, which may be null.
        ArrayList<BusinessCaseAccountOwnerManagementData.ResponseBean.BusinessCaseAccountOwnerManagementBlockBean.BusinessCaseAccountOwnerManagementEntryBean> declarers = new ArrayList<>();
        declarers.add(viewModel.getEntryBean());
        BranchesAdapter branchesAdapter = new BranchesAdapter(context, declarers, branches);
        view.setBranchesAdapter(branchesAdapter);
    }

    public void populateView() {
        view.showLoading();
        BusinessCaseAccountOwnerManagementData.ResponseBean.BusinessCaseAccountOwnerManagementBlockBean.BusinessCaseAccountOwnerManagementEntryBean declarerDetails = viewModel.getEntryBean();

        String prettyPhone = formatPhone(declarerDetails.getDeclaresPhone());
        // A null phone is concatenated as the text "null".
        String phoneT = context.getString(R.string.declarer_expand_phone_title) + " " + prettyPhone;
        String declarerName = declarerDetails.getDeclaresFirstName() + " " + declarerDetails.getDeclaresLastName();
        String accountOwner = declarerDetails.getAccountOwnerID();
        view.showDeclarerInfo(phoneT, declarerName, accountOwner);

        // The loader is hidden by the callback once the branches arrive or fail to load.
        viewModel.getBranches().observe(lifecycleOwner, new ResponseObserver<>(new ResponseCallback()));

    }

    /**
     * Compare current account owner with currently browsed item trim zeros at the left
     *
     * @return True for identical owner false in every other case
     */
    public boolean isCurrentAccountOwner() {
        // Both IDs are trimmed of leading zeros and spaces, so "00123" and "123" compare as equal;
        // a null entry owner ID may throw here.
        return FormatUtils.trimLeadingZerosAndSpaces(viewModel.getEntryBean().getAccountOwnerID()).equals(FormatUtils.trimLeadingZerosAndSpaces(DiscountApplication.cacheManager.getUserId()));
    }


    private class ResponseCallback implements ResponseObserver.ResultListener<BankBranchesData> {

        /**
         * Receiving the branches list and showing it.
         */
        @Override
        public void onSuccess(BankBranchesData data2) {
            view.hideLoading();
            showBranches(data2);
        }

        /**
         * In case of error the entry is shown without branches
         */
        @Override
        public void onFail(BaseResponseData.DiscountResponseError error, BankBranchesData data) {

            // On failure the declarer is still shown, with a null branches list, so the adapter
            // has to accept null.
            view.hideLoading();
            showBranches(null);
        }

    }

    /**
     * An interface to populate the entry details
     */
    public interface DeclarerExpandView {
        void showLoading();

        void hideLoading();

        void showDeclarerInfo(String phoneT, String declarerName, String accountOwner);

        void setBranchesAdapter(BranchesAdapter branchesAdapter);
    }
}
