/*
 * Decides how a failed loan simulation is reported. Four specific returned codes get a generic
 * simulation-error popup. Any other code, including a null error, goes to the caller's fallback
 * listener. The popup is shown through the context's fragment manager, so the context must be an
 * ActionBannerTab or the cast throws.
 */
package com.evnovia.discount_business.ui.wizards.instant_loan;

import android.content.Context;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.ui.ActionBannerTab;
import com.evnovia.discount_business.ui.views.GenericPopupFragment;

public class InstantLoanSimulationErrorHandler {
    private final Context context;
    private final BaseResponseData.DiscountResponseError error;
    private final ErrorFallbackListener fallbackListener;

    public InstantLoanSimulationErrorHandler(Context context, BaseResponseData.DiscountResponseError error, ErrorFallbackListener fallbackListener) {
        this.context = context;
        this.error = error;
        this.fallbackListener = fallbackListener;
    }

    private void showSimulationError() {
        new GenericPopupFragment.PopupBuilder(context)
                .setMessageRes(R.string.instan_loan_simulation_error)
                .build().showDialog(((ActionBannerTab)context).getSupportFragmentManager());
    }

    public void handleError() {
        // A null error is switched on as an empty code, which matches no case and so reaches the
        // fallback instead of throwing.
        switch (error != null ? error.getReturnedCode() : "") {
            case "RET011734":
            case "RET011735":
            case "RET011736":
            case "RET011737":
                showSimulationError();
                break;
            default:
                fallbackListener.onFallback();
        }
    }

    public interface ErrorFallbackListener {
        void onFallback();
    }
}
