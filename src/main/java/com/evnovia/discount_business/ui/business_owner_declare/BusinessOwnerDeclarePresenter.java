/*
 * Drives the business-owner declaration screen. It loads declared account owners through an
 * activity-scoped OwnerDeclareViewModel, reports results to an OwnerDeclareView and shows error or
 * confirmation popups. Loading, self-declaring and deleting each begin with view.showProgress and
 * then observe or call the view model. A successful declare or delete calls reloadOwners, which
 * asks the view model to refresh. Edit and delete act on the entry stored with selectOwner, so
 * selectOwner must run before a menu action arrives. onActivityResult routes results by request
 * code: owner forms (5678), menu choices (8765, 8766) and screen closing (5208, 7227).
 */
package com.evnovia.discount_business.ui.business_owner_declare;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.LifecycleOwner;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.BusinessOwnerActions.AccountOwnerDeclareBean;
import com.evnovia.discount_business.data.BusinessOwnerActions.BusinessCaseAccountOwnerManagementData;
import com.evnovia.discount_business.data.BusinessOwnerActions.BusinessCaseAccountOwnerSetDeclareData;
import com.evnovia.discount_business.data.BusinessOwnerActions.DeleteOwnerData;
import com.evnovia.discount_business.data.about.ContactInfoData;
import com.evnovia.discount_business.data.session.UserAccountData;
import com.evnovia.discount_business.data.session.AccountBalanceResponse;
import com.evnovia.discount_business.network.requests.BusinessOwnerActions.DeleteOwnerRequest;
import com.evnovia.discount_business.ui.ActionBannerTab;
import com.evnovia.discount_business.ui.views.GenericPopupFragment;

import app.attrs.BankDetails;
import app.livedata.ResponseObserver;
import app.accountowner.OwnerDeclareViewModel;

public class BusinessOwnerDeclarePresenter {


    /**
     * The same ActionBannerTab is held twice: as a Context for resources and popups, and as the
     * LifecycleOwner for every LiveData observer. The dialog helpers cast context back to
     * ActionBannerTab to reach its fragment manager.
     */
    private Context context;

    private LifecycleOwner lifecycleOwner;

    private final OwnerDeclareView view;

    private final OwnerDeclareViewModel viewModel;

    public BusinessOwnerDeclarePresenter(
            ActionBannerTab context ,
            OwnerDeclareView view)
    {
        this.context = context;
        this.lifecycleOwner = context;
        this.view = view;
        // ViewModelProvider scoped to the activity returns the same OwnerDeclareViewModel for
        // every presenter built on that activity and keeps it across configuration changes.
        viewModel = new ViewModelProvider(context).get(OwnerDeclareViewModel.class);
    }

    /**
     * Shows an error popup with a single close button and no cancel. In every caller the listener
     * is a DialogBackListener, so the screen ends once the popup does.
     */
    private void showCloseDialog(String messageRes,
                                 GenericPopupFragment.PopupCallback listener)
    {
        GenericPopupFragment popup = new GenericPopupFragment.PopupBuilder(context)
                .setMessage(messageRes)
                .setIcon(R.drawable.error_icon)
                .setRightButtonRes(R.string.close)
                .build();
        popup.setListener(listener);
        popup.setCancelable(false);
        popup.showDialog(((ActionBannerTab) context).getSupportFragmentManager());
    }


    /**
     * Only shows progress and asks the view model to refresh; it adds no observer and hides no
     * progress. Any refreshed result reaches the observers already registered, such as the one
     * loadOwners attaches to the management data.
     */
    private void reloadOwners()
    {
        view.showProgress();
        viewModel.refreshManagementData();

    }

    /**
     * Asks the user to confirm deleting the selected declarant. The left button confirms and the
     * right one cancels, and ConfirmDeleteDialogListener acts only on the left button.
     */
    private void showDeleteConfirmation()
    {
        GenericPopupFragment popup = new GenericPopupFragment.PopupBuilder(context)
                .setTitleRes(R.string.delete_declarant_title)
                .setMessageRes(R.string.delete_declarant_message)
                .setMessageColor(R.color.trout)
                .setTitleColor(R.color.trout)
                .setIcon(R.drawable.icon_info)
                .setLeftButtonRes(R.string.delete_declarant_confirm)
                .setRightButtonRes(R.string.cancel)
                .build();
        popup.setCancelable(false);
        popup.setListener(new ConfirmDeleteDialogListener());
        popup.showDialog(((ActionBannerTab) context).getSupportFragmentManager());
    }



    /**
     * Opens UpdateOwnerActivity for the entry last stored with selectOwner, passing it under the
     * "declarant" extra that UpdateOwnerActivity.initPresenter reads back. Request code 5678 is
     * shared with openNewOwner, so one branch of onActivityResult handles both forms.
     */
    private void openEditDeclarant()
    {
        BusinessCaseAccountOwnerManagementData.ResponseBean.BusinessCaseAccountOwnerManagementBlockBean.BusinessCaseAccountOwnerManagementEntryBean bean =
                viewModel.getSelectedEntry();
        Intent intent = new Intent(context , UpdateOwnerActivity.class);
        intent.putExtra("declarant",bean);
        view.startActivityForResult(intent,5678);
    }

    /**
     * Dispatches a menu choice returned from another screen. Only EditDeclarant and
     * DeleteDeclarant are acted on; any other MenuAction value does nothing.
     */
    private void handleMenuAction(ActionBannerTab.MenuAction action)
    {
        switch (action)
        {
            case EditDeclarant:
            {
                openEditDeclarant();
            }break;
            case DeleteDeclarant:
            {
                showDeleteConfirmation();
            }break;

        }
    }


    /**
     * Builds the info screen body from nine string resources joined by blank lines (two newlines),
     * with no separator after the last one.
     */
    private String getInfoMessage()
    {
        return context.getString(R.string.business_owner_declare_info_text1) + "\n\n" +
                context.getString(R.string.business_owner_declare_info_text2) + "\n\n" +
                context.getString(R.string.business_owner_declare_info_text3) + "\n\n" +
                context.getString(R.string.business_owner_declare_info_text4) + "\n\n" +
                context.getString(R.string.business_owner_declare_info_text5) + "\n\n" +
                context.getString(R.string.business_owner_declare_info_text6) + "\n\n" +
                context.getString(R.string.business_owner_declare_info_text7) + "\n\n" +
                context.getString(R.string.business_owner_declare_info_text8) + "\n\n" +
                context.getString(R.string.business_owner_declare_info_text9);

    }

    /**
     * Builds the longer info text from resources 11 to 26. Groups are separated by two or three
     * newlines, and paragraph 21 is added only when a cached account session exists.
     */
    private String getInfoMessageDetails()
    {
        StringBuilder sb = new StringBuilder();
        sb.append(context.getString(R.string.business_owner_declare_info_text11))
                .append("\n\n\n")
                .append(context.getString(R.string.business_owner_declare_info_text12)).append("\n\n")
                .append(context.getString(R.string.business_owner_declare_info_text13)).append("\n\n")
                .append(context.getString(R.string.business_owner_declare_info_text14)).append("\n\n")
                .append(context.getString(R.string.business_owner_declare_info_text15)).append("\n\n")
                .append(context.getString(R.string.business_owner_declare_info_text16)).append("\n\n")
                .append(context.getString(R.string.business_owner_declare_info_text17)).append("\n\n\n")
                .append(context.getString(R.string.business_owner_declare_info_text18)).append("\n\n\n")
                .append(context.getString(R.string.business_owner_declare_info_text19)).append("\n\n")
                .append(context.getString(R.string.business_owner_declare_info_text20)).append("\n\n");

        AccountBalanceResponse accountBalance = DiscountApplication.cacheManager.getAccountSession();
        if(accountBalance!=null) {
            // Calling equals on the literal means a null account track just skips paragraph 21
            // instead of throwing; any track other than exactly "Business" also skips it.
            if ("Business".equals(accountBalance.getAccountInfoAndBalance().getAccountTrack())) {
                sb.append(context.getString(R.string.business_owner_declare_info_text21)).append("\n\n");
            }
        }

        sb.append(context.getString(R.string.business_owner_declare_info_text22)).append("\n\n")
                .append(context.getString(R.string.business_owner_declare_info_text23)).append("\n\n")
                .append(context.getString(R.string.business_owner_declare_info_text24)).append("\n\n\n")
                .append(context.getString(R.string.business_owner_declare_info_text25)).append("\n\n\n")
                .append(context.getString(R.string.business_owner_declare_info_text26));

        return sb.toString();

    }

    private String getInfoTitle()
    {
        return "" + context.getString(R.string.business_owner_declare_info_text_title);
    }

    private String getInfoSubtitle()
    {
        return "" + context.getString(R.string.business_owner_declare_info_text10);
    }
    /**
     * Result callback for the delete request. Success reloads the owner list; failure shows an
     * error popup with no listener, leaving the user on the screen.
     */
    private class DeleteOwnerListener implements DeleteOwnerRequest.DeleteOwnerRequestListenr
    {
        @Override
        public void onSuccess(DeleteOwnerData data)
        {
            reloadOwners();
        }

        @Override
        public void onFail(BaseResponseData.DiscountResponseError error)
        {
        showErrorDialog(context.getResources().getString(R.string.delete_declarant_error));
        }
    }

    /**
     * Only the left (confirm) button starts the delete through the view model; the cancel button
     * and dismissal do nothing.
     */
    private class ConfirmDeleteDialogListener implements GenericPopupFragment.PopupCallback
    {

        @Override
        public void onPopupCancelled() {

        }

        @Override
        public void onLeftClick()
        {
            viewModel.deleteOwner(new DeleteOwnerListener());
        }

        @Override
        public void onRightClick() {

        }
    }

    /**
     * Used after errors that end the flow: whether the popup is cancelled or either button is
     * pressed, the screen is closed.
     */
    private class DialogBackListener implements GenericPopupFragment.PopupCallback
    {

        @Override
        public void onPopupCancelled() {
            view.closeScreen();
        }
        @Override
        public void onLeftClick() {
            view.closeScreen();

        }

        @Override
        public void onRightClick()
        {
            view.closeScreen();
        }
    }

    /**
     * Builds the declaration for the logged-in user. The ID, names, account number and branch come
     * from the application cache, the phone from the fetched contact info, and the bank code from
     * BankDetails. On failure, progress is hidden and the close dialog ends the screen; on success
     * the list is reloaded.
     */
    private void submitOwner(ContactInfoData contactInfo)
    {
        String declareId = DiscountApplication.cacheManager.getUserId();
        String phone =  contactInfo.getPhone();
        String firstName,lastName;
        UserAccountData.UserAccountsData.UserDetailsBean bean =
                DiscountApplication.cacheManager.getUserAccountData().getUserAccountsData().getUserDetails();
        firstName = bean.getFirstName();
        lastName = bean.getLastName();


        String accountNum = DiscountApplication.cacheManager.getAccountNumber();
        String bank = new BankDetails(context).getBankCode();
        String branch = DiscountApplication.cacheManager.getCurrentAccount().getBranchCode();


        AccountOwnerDeclareBean request = new AccountOwnerDeclareBean();
        request.setDeclaresID(declareId);
        request.setDeclaresPhone(phone);
        request.setDeclaresFirstName(firstName);
        request.setDeclaresLastName(lastName);
        request.setAccountNum(accountNum);
        request.setBank(bank);
        request.setAccountBranch(branch);
        view.showProgress();
        // Each call attaches a new observer tied to lifecycleOwner, so it stops receiving updates
        // once that lifecycle is destroyed.
        viewModel.setDeclare(request).observe(lifecycleOwner
                ,new ResponseObserver<BusinessCaseAccountOwnerSetDeclareData>(new ResponseObserver.ResultListener<BusinessCaseAccountOwnerSetDeclareData>() {
                    @Override
                    public void onSuccess(BusinessCaseAccountOwnerSetDeclareData data)
                    {
                        reloadOwners();
                    }

                    @Override
                    public void onFail(BaseResponseData.DiscountResponseError error , BusinessCaseAccountOwnerSetDeclareData data)
                    {
                        showCloseDialog(context.getResources().getString(R.string.account_owner_new_declare_general_error)
                                ,new DialogBackListener());
                        view.hideProgress();
                    }


                }));
    }


    /**
     * Unlike showCloseDialog, this popup gets no listener and setCancelable is not called, so
     * closing it keeps the user on the screen.
     */
    private void showErrorDialog(String message)
    {
        GenericPopupFragment popup = new GenericPopupFragment.PopupBuilder(context)
                .setMessage(message)
                .setIcon(R.drawable.error_icon)
                .setRightButtonRes(R.string.close)
                .build();
        popup.showDialog(((ActionBannerTab) context).getSupportFragmentManager());
    }

    /**
     * Loads the owner list and maps failures by returned code. RET011832 opens the info screen
     * built from the info strings, RET011830 calls onOwnerNotFound, and RET011834 shows the
     * not-defined-as-owner dialog. Any other code shows the general error; both dialogs close the
     * screen when dismissed. On success only onOwnersLoaded is called.
     */
    public void loadOwners()
    {
        view.showProgress();
        viewModel.getManagementData().observe(lifecycleOwner
                ,new ResponseObserver<BusinessCaseAccountOwnerManagementData>(new ResponseObserver.ResultListener<BusinessCaseAccountOwnerManagementData>() {
                    @Override
                    public void onSuccess(BusinessCaseAccountOwnerManagementData data)
                    {
                        view.onOwnersLoaded();
                    }

                    @Override
                    public void onFail(BaseResponseData.DiscountResponseError error ,BusinessCaseAccountOwnerManagementData data)
                    {
                        if(error.getReturnedCode().equals("RET011832"))
                        {
                            view.showInfoScreen(getInfoTitle(),getInfoSubtitle(), getInfoMessage(), getInfoMessageDetails());
                        }else if(error.getReturnedCode().equals("RET011830"))
                        {
                            view.onOwnerNotFound();
                        }
                        else if(error.getReturnedCode().equals("RET011834"))
                        {
                            showCloseDialog(context.getString(R.string.user_id_is_not_defined_as_owner),new DialogBackListener());
                        }
                        else {
                            showCloseDialog(context.getResources().getString(R.string.finish_owner_error),new DialogBackListener());
                            view.hideProgress();
                        }
                    }
                }));
    }

    public void onActivityResult(int requestCode, int resultCode , Intent data)
    {
        switch (requestCode)
        {
            // Any result for this request closes the screen, whatever its result code.
            case 5208:
            {
                view.closeScreen();
            }break;
            case 5678:
            {
                // The extra defaults to false, so an OK result without "update" set does not
                // trigger a reload.
                if(resultCode==Activity.RESULT_OK && data.getBooleanExtra("update",false)) {
                    reloadOwners();
                }
            }break;
            case 8765:
            {
                if(resultCode== Activity.RESULT_OK) {
                    // The chosen action travels as a Serializable extra and is cast back to the
                    // MenuAction enum before dispatch.
                    handleMenuAction((ActionBannerTab.MenuAction) data.getSerializableExtra("chosenAction"));
                }
            }break;
            case 8766:
            {
                // This request reports a chosen action with the result code 1111 rather than
                // RESULT_OK.
                if(resultCode == 1111)
                {
                    handleMenuAction((ActionBannerTab.MenuAction) data.getSerializableExtra("chosenAction"));
                }
            }
            break;
            case 7227:
            {
                // A cancelled result closes this screen, yet the result is still forwarded so the
                // view can act on it too.
                if(resultCode == Activity.RESULT_CANCELED)
                {
                    view.closeScreen();
                }
                view.forwardActivityResult(requestCode,resultCode,data);
            }break;
            default:
            {
                // Request codes not handled above go back to the view unchanged.
                view.forwardActivityResult(requestCode , resultCode , data);

            }
        }
    }

    /**
     * Opens the new-owner form with the same request code as editing. A form that returns OK with
     * "update" set leads to reloadOwners through the 5678 branch.
     */
    public void openNewOwner()
    {
        Intent intent = new Intent(context , NewOwnerActivity.class);
        view.startActivityForResult(intent,5678);
    }


    /**
     * Starts the self-declaration flow: fetches the user's contact data and, if it has a phone
     * number, submits the declaration through submitOwner.
     */
    public void fetchUserDetails()
    {
        view.showProgress();
        viewModel.getUserContactData().observe(lifecycleOwner
                ,new ResponseObserver<ContactInfoData>(new ResponseObserver.ResultListener<ContactInfoData>() {
                    @Override
                    public void onSuccess(ContactInfoData contactInfo)
                    {
                        // Removing the observers on the first success keeps a later emission of
                        // the same LiveData from running submitOwner again.
                        viewModel.getUserContactData().removeObservers(lifecycleOwner);
                        // An empty phone ends the flow with the contact-info error, since
                        // submitOwner would otherwise send it as the declarer's phone.
                        if(contactInfo.getPhone().isEmpty())
                        {
                            showCloseDialog(context.getResources().getString(R.string.business_owner_declare_get_user_email_phone_error)
                                    ,new DialogBackListener());
                        }else{
                            submitOwner(contactInfo);
                        }
                    }

                    @Override
                    public void onFail(BaseResponseData.DiscountResponseError error , ContactInfoData contact)
                    {
                        // Return code "1" with severity "9" shows the contact-info error; any
                        // other failure shows the general error dialog instead.
                        if(error.getReturnedCode().equals("1") &&
                                error.getSeverityCode().equals("9"))
                        {
                            showCloseDialog(context.getResources().getString(R.string.business_owner_declare_get_user_email_phone_error)
                                    ,new DialogBackListener());
                        }else {
                            showCloseDialog(context.getResources().getString(R.string.account_owner_new_declare_general_error),new DialogBackListener());
                        }
                        view.hideProgress();
                    }


                }));
    }

    /**
     * Stores the tapped entry in the view model. openEditDeclarant reads it back, so it must be
     * set before an edit action is handled.
     */
    public void selectOwner(BusinessCaseAccountOwnerManagementData.ResponseBean.BusinessCaseAccountOwnerManagementBlockBean.BusinessCaseAccountOwnerManagementEntryBean bean)
    {
        viewModel.setSelectedEntry(bean);
    }


    /**
     * Screen-side operations the presenter needs. startActivityForResult and forwardActivityResult
     * let it launch forms and pass on results through the view instead of holding an Activity.
     */
    public interface OwnerDeclareView
    {
        void onOwnersLoaded();

        void forwardActivityResult(int requestCode, int resultCode , Intent data);

        void closeScreen();

        void showProgress();

        void hideProgress();

        void showInfoScreen(String title,String subtitle, String message, String messageDetails);

        void startActivityForResult(Intent intent , int requestCode);

        void onOwnerNotFound();
    }
}
