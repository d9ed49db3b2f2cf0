/*
 * Reuses the add-owner form to edit an existing owner entry. `init` copies the entry's name, ID
 * and phone into the shared store before the base setup, so the base prefill shows them, then
 * shows the edit title and the form. `saveAndContinue` is overridden to send an update request
 * instead of an add. Success re-enables the store and reuses the base close handling; failure
 * shows an error popup.
 */
package com.evnovia.discount_business.ui.business_owner_declare;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.BusinessOwnerActions.AddAccountOwnerData;
import com.evnovia.discount_business.data.BusinessOwnerActions.BusinessCaseAccountOwnerManagementData;
import com.evnovia.discount_business.network.requests.BusinessOwnerActions.UpdateOwnerRequest;
import com.evnovia.discount_business.ui.ActionBannerTab;
import com.evnovia.discount_business.ui.views.GenericPopupFragment;

import app.accountowner.NewOwnerViewModel;

public class EditOwnerPresenter extends AddOwnerPresenter {

    private final EditOwnerView editView;
    /**
     * Source of the form's starting values; read only by `fillFromEntry`.
     */
    private final BusinessCaseAccountOwnerManagementData.ResponseBean.BusinessCaseAccountOwnerManagementBlockBean.BusinessCaseAccountOwnerManagementEntryBean entry;

    public EditOwnerPresenter(Context context, LifecycleOwner lifecycleOwner, EditOwnerView view, NewOwnerViewModel formStore, BusinessCaseAccountOwnerManagementData.ResponseBean.BusinessCaseAccountOwnerManagementBlockBean.BusinessCaseAccountOwnerManagementEntryBean entry) {
        super(context, lifecycleOwner, view, formStore);

        this.editView = view;
        this.entry = entry;
    }

    private void showUpdateError() {
        GenericPopupFragment.PopupBuilder builder = new GenericPopupFragment.PopupBuilder(context)
                .setMessage(context.getResources().getString(R.string.update_owner_fail))
                .setIcon(R.drawable.popup_error_icon);
        GenericPopupFragment popup = builder.build();

        // Only the right button finishes the screen; cancelling the popup leaves the form open.
        popup.setListener(new FinishOnCloseListener());
        popup.showDialog(((ActionBannerTab) context).getSupportFragmentManager());
    }

    private void showUpdateSuccess() {
        // Enables the store so that closing this popup, via `finishWithResult`, returns
        // `RESULT_OK` with the update flag.
        formStore.setEnabled(true);
        GenericPopupFragment.PopupBuilder builder = new GenericPopupFragment.PopupBuilder(context)
                .setTitle(context.getResources().getString(R.string.update_owner_success))
                .setIcon(R.drawable.popup_success_icon)
                .setRightButtonRes(R.string.close);
        GenericPopupFragment popup = builder.build();

        popup.setListener(new DialogActionListener());
        popup.showDialog(((ActionBannerTab) context).getSupportFragmentManager());
    }

    private void fillFromEntry() {
        formStore.setFirstName(entry.getDeclaresFirstName());
        formStore.setLastName(entry.getDeclaresLastName());
        // The account owner ID goes into the email slot, matching where the base class keeps the
        // ID.
        formStore.setEmail(entry.getAccountOwnerID());
        formStore.setPhoneNumber(entry.getDeclaresPhone());
    }

    @Override
    public void saveAndContinue() {
        if (!isFormValid()) {
            return;
        }

        saveFormData();
        formStore.updateAccountOwner(new UpdateOwnerListener());
    }

    @Override
    public void init() {
        // Must come before `super.init()`, because the base `prefillFields` reads these store
        // values.
        fillFromEntry();
        super.init();

        editView.setTitle(context.getResources().getString(R.string.edit_declarant));
        editView.showForm();
        editView.hideLoading();

        // With this false, closing the success popup runs `finishWithResult` rather than
        // `onSaveCompleted`.
        editMode = false;
    }

    private class FinishOnCloseListener implements GenericPopupFragment.PopupCallback {
        @Override
        public void onRightClick() {
            editView.finish();
        }

        @Override
        public void onLeftClick() {

        }

        @Override
        public void onPopupCancelled() {

        }
    }

    /**
     * Receives the outcome of `formStore.updateAccountOwner` and picks the failure or success
     * popup.
     */
    private class UpdateOwnerListener implements UpdateOwnerRequest.UpdateOwnerRequestListenr {
        @Override
        public void onFail(BaseResponseData.DiscountResponseError error) {
            showUpdateError();
        }

        @Override
        public void onSuccess(AddAccountOwnerData data) {
            showUpdateSuccess();
        }
    }

    public interface EditOwnerView extends DeclareView {
        void setTitle(String title);

        void showForm();

        void hideLoading();
    }
}
