/*
 * Loads account-owner data from an activity-scoped view model, orders it, and gives the view an
 * adapter for it. loadOwners shows loading, then observes the view model's management data with
 * the activity as lifecycle owner. On success the owners are sorted by name, the signed-in user's
 * entry is moved to the front, and a new OwnerListAdapter is built and passed to setOwnerAdapter.
 * Item clicks and visibility changes from the adapter come back through OwnerListItemListener and
 * are forwarded to the view. filterOwners has an effect only once an adapter exists.
 */
package com.evnovia.discount_business.ui.business_owner_declare;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProviders;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.BusinessOwnerActions.BusinessCaseAccountOwnerManagementData;
import com.evnovia.discount_business.data.BusinessOwnerActions.BusinessCaseAccountOwnerManagementData.ResponseBean.BusinessCaseAccountOwnerManagementBlockBean.BusinessCaseAccountOwnerManagementEntryBean;

import app.format.FormatUtils;
import app.livedata.ResponseObserver;
import app.accountowner.OwnerDeclareViewModel;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class OwnerDeclarePresenter {
    private Context context;
    private LifecycleOwner lifecycleOwner;
    private OwnerDeclareView view;
    private OwnerDeclareViewModel viewModel;
    private OwnerListAdapter ownerAdapter;

    public OwnerDeclarePresenter(Context context, FragmentActivity activity, OwnerDeclareView view) {
        this.context = context;
        this.lifecycleOwner = activity;
        this.view = view;
        // Scoped to the activity, so every fragment of that activity gets the same
        // OwnerDeclareViewModel instance.
        this.viewModel = ViewModelProviders.of(activity).get(OwnerDeclareViewModel.class);
    }

    /**
     * Compares the cached user ID with each owner ID after leading zeros and spaces are trimmed.
     * For example, an ID of "00123" matches user "123"; for [A, B, C] with C matching, the result
     * is [C, A, B].
     */
    private void moveCurrentOwnerToTop(List<BusinessCaseAccountOwnerManagementEntryBean> owners) {
        String userId = DiscountApplication.cacheManager.getUserId();
        for (int i = 0; i < owners.size(); i++) {
            BusinessCaseAccountOwnerManagementEntryBean owner = owners.get(i);
            String ownerId = FormatUtils.trimLeadingZerosAndSpaces(owner.getAccountOwnerID());
            if (userId.equals(ownerId)) {
                // remove(i) returns the entry, which is reinserted at index 0. The other entries
                // keep their sorted order, and only the first match is moved.
                owners.add(0, owners.remove(i));
                break;
            }
        }
    }

    public void loadOwners() {
        view.showLoading();
        // Each call registers another observer, and each emission rebuilds the adapter; LiveData
        // drops the observer when the activity is destroyed.
        viewModel.getManagementData().observe(lifecycleOwner, new ResponseObserver<>(new ResponseObserver.ResultListener<BusinessCaseAccountOwnerManagementData>() {
            @Override
            public void onFail(BaseResponseData.DiscountResponseError baseError, BusinessCaseAccountOwnerManagementData data) {
                // Return code RET011832 is not reported here
                if (!baseError.getReturnedCode().equals("RET011832")) {
                    view.showError(context.getResources().getString(R.string.finish_owner_error));
                    view.hideLoading();
                }
            }

            @Override
            public void onSuccess(BusinessCaseAccountOwnerManagementData ownerData) {
                List<BusinessCaseAccountOwnerManagementEntryBean> ownersList = ownerData.getResponse()
                        .getBusinessCaseAccountOwnerManagementBlock()
                        .getBusinessCaseAccountOwnerManagementEntry();
                // A null or empty list is shown as an error message rather than as the view's
                // empty state.
                if (ownersList != null && !ownersList.isEmpty()) {
                    // The sort must run before the move, otherwise it would put the current owner
                    // back at its name position.
                    Collections.sort(ownersList, new OwnerNameComparator());
                    moveCurrentOwnerToTop(ownersList);
                    ownerAdapter = new OwnerListAdapter(context, ownersList, new OwnerListItemListener());
                    view.setOwnerAdapter(ownerAdapter);
                } else {
                    view.showError(context.getResources().getString(R.string.finish_owner_error));
                }
                view.hideLoading();

            }
        }));

    }

    public void filterOwners(String value) {
        // Before the first successful load there is no adapter, so the query is ignored.
        if (ownerAdapter != null) {
            ownerAdapter.setSearchText(value);
        }
    }

    /**
     * Relays adapter events one-to-one to the view.
     */
    private class OwnerListItemListener implements OwnerListAdapter.OwnerListListener {
        @Override
        public void onOwnerSelected(BusinessCaseAccountOwnerManagementEntryBean owner) {
            view.openOwnerEntry(owner);
        }

        @Override
        public void showList() {
            view.showOwnerList();
        }

        @Override
        public void onEditOwner(BusinessCaseAccountOwnerManagementEntryBean messageData) {
            view.editOwnerEntry(messageData);
        }

        @Override
        public void showEmptyState() {
            view.showEmptyState();
        }
    }

    private class OwnerNameComparator implements Comparator<BusinessCaseAccountOwnerManagementEntryBean> {
        @Override
        public int compare(BusinessCaseAccountOwnerManagementEntryBean ownerOne, BusinessCaseAccountOwnerManagementEntryBean ownerTwo) {
            String firstName = ownerOne.getDeclaresFirstName();
            String lastName = ownerOne.getDeclaresLastName();
            String name = firstName + lastName;
            String firstNameTwo = ownerTwo.getDeclaresFirstName();
            String lastNameTwo = ownerTwo.getDeclaresLastName();
            String nameTwo = firstNameTwo + lastNameTwo;
            int nameDiff = name.compareTo(nameTwo);
            if (nameDiff == 0) {
                return ownerOne.getAccountOwnerID().compareTo(ownerTwo.getAccountOwnerID());
            }
            return nameDiff;
        }
    }

    /**
     * Callbacks the presenter drives; BusinessOwnerDeclareFragment implements them.
     */
    public interface OwnerDeclareView {
        void setOwnerAdapter(OwnerListAdapter ownerAdapter);

        void openOwnerEntry(BusinessCaseAccountOwnerManagementEntryBean owner);

        void showOwnerList();

        void showLoading();

        void hideLoading();

        void editOwnerEntry(BusinessCaseAccountOwnerManagementEntryBean messageData);

        void showError(String error);

        void showEmptyState();
    }
}
