package com.evnovia.discount_business.ui.login;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.ofp.CardsResponse;

import app.livedata.ResponseObserver;

/**
 * Asks the bank to send the login code by SMS for the given ID and phone, then shows the code
 * field; a failed request shows the request-failed dialog.
 */
public class CredentialsSubmitter {

    private final LoginController.LoginView view;
    private final LoginScreenViewModel state;
    private final Context context;
    private final LifecycleOwner lifecycleOwner;

    public CredentialsSubmitter(LoginController.LoginView view, LoginScreenViewModel state, Context context, LifecycleOwner lifecycleOwner) {
        this.view = view;
        this.state = state;
        this.context = context;
        this.lifecycleOwner = lifecycleOwner;
    }

    /**
     * @param showActions whether the login shortcuts stay shown while the code is awaited
     */
    public void submit(String phone, String id, boolean showActions) {
        state.setPhoneNumber(phone);
        state.setUsername(id);
        view.showBanner();
        state.requestOtp(id, phone, true).observe(lifecycleOwner, new ResponseObserver<>(new OtpListener(showActions)));
    }

    private class OtpListener implements ResponseObserver.ResultListener<CardsResponse> {

        private final boolean showActions;

        OtpListener(boolean showActions) {
            this.showActions = showActions;
        }

        @Override
        public void onSuccess(CardsResponse data) {
            view.hideBanner();
            if (showActions) {
                view.showActionsContainer();
            }
            view.showOtpField();
        }

        @Override
        public void onFail(BaseResponseData.DiscountResponseError error, CardsResponse data) {
            view.hideBanner();
            view.showRequestFailedDialog();
        }
    }
}
