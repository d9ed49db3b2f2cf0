/*
 * Supplies the phone number for the check deposit phone step and validates what the user submits.
 * start either shows a number handed in through setSavedPhone or requests the account's contact
 * info over the network; the callback shows the returned phone, or null on failure. submitPhone
 * then either raises an error popup or passes the number to the view's onPhoneValidated.
 * setSavedPhone must be called before start for a saved number to take effect.
 */
package com.evnovia.discount_business.ui.wizards.check_deposit;

import android.content.Context;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.about.ContactInfoData;
import com.evnovia.discount_business.network.requests.about.GetUserEmailPhoneRequest;
import com.evnovia.discount_business.ui.ActionBannerTab;
import com.evnovia.discount_business.ui.views.GenericPopupFragment;

import app.format.FormatUtils;

class PhoneNumberPresenter {
    private final Context context;
    /**
     * Last contact info received; the success callback reads the phone from it.
     */
    private ContactInfoData userInfo;
    private final PhoneNumberView view;
    private String savedPhone;

    public PhoneNumberPresenter(Context context, PhoneNumberView view) {
        this.context = context;
        this.view = view;
    }

    /**
     * Valid numbers are exactly ten characters starting with 05: "0521234567" passes, while
     * "052123456" (nine characters) and "0721234567" (other prefix) fail, as does null or empty
     * text.
     */
    private boolean isInvalidPhone(String phoneNumber) {
        return !FormatUtils.hasText(phoneNumber) || phoneNumber.length() != 10 || !phoneNumber.startsWith("05");
    }

    private void requestUserEmailPhone(){
        GetUserEmailPhoneRequest request = new GetUserEmailPhoneRequest(new UserInfoCallback());
        // The lookup is keyed by the account number the view gets from the wizard host;
        // UserInfoCallback receives the result of sendAsync.
        request.setParams (view.getAccountNumber ());
        DiscountApplication.networkManager.sendAsync(request);
    }

    public void setSavedPhone (String savedPhone) {
        this.savedPhone = savedPhone;
    }

    private class UserInfoCallback implements GetUserEmailPhoneRequest.GetUserEmailPhoneRequestListener
    {
        @Override
        public void onGetUserEmailPhoneRequestReceived(ContactInfoData contactInfoData) {
            view.dismissProgress ();
            userInfo = contactInfoData;
            view.showPhoneNumber (userInfo.getResponse ().getPhone ());
        }

        @Override
        public void onGetUserEmailPhoneRequestFailed(BaseResponseData.DiscountResponseError discountResponseError) {
            view.dismissProgress ();
            // Null makes the view show an empty field with a hint, so the user can type the
            // number.
            view.showPhoneNumber (null);
        }
    }

    /**
     * Validates a phone number and passes it on to the view,
     * or shows an error popup if the number is invalid.
     * @param number The phone number
     */
    public void submitPhone(String number)
    {
        if(isInvalidPhone(number)){
            // The context must be an ActionBannerTab, whose fragment manager shows the popup; any
            // other context throws ClassCastException here.
            new GenericPopupFragment.PopupBuilder(context)
                    .setIcon(R.drawable.gen_3_popup_hw_icon_error)
                    .setMessageRes(R.string.phone_error)
                    .setRightButtonRes(R.string.general_approval)
                    .build()
                    .showDialog(((ActionBannerTab)context).getSupportFragmentManager());
        }
        else{
            view.onPhoneValidated (number);
        }
    }

    public void start(){
        StringBuilder stringBuilder = new StringBuilder ();
        // The same text is shown as a warning and used as the content description.
        view.addWarning (context.getResources ().getString (R.string.sms1));
        stringBuilder.append (context.getResources ().getString (R.string.sms1));
        view.setContentDescription (stringBuilder);

        if(FormatUtils.hasText (savedPhone)) {
            view.showPhoneNumber (savedPhone);
        }else {
            // With no saved number the view's progress call comes before the asynchronous request,
            // and both callback paths call dismissProgress.
            view.hideProgress ();
            requestUserEmailPhone ();
        }
    }

    public interface PhoneNumberView{
        void hideProgress();
        void setContentDescription(StringBuilder stringBuilder);

        void showPhoneNumber(String phone);

        public String getAccountNumber();
        void addWarning(String s);
        void onPhoneValidated(String phone);
        void dismissProgress();
    }
}
