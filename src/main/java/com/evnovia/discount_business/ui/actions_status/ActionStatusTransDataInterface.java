package com.evnovia.discount_business.ui.actions_status;

import android.content.Context;
import android.os.Parcelable;

/**
 * One pending or company transaction request as the actions-status screens read it, whichever
 * response it came from (my waiting requests, or the company's requests).
 */
public interface ActionStatusTransDataInterface extends Parcelable {

    String getName();

    String getDate();

    String getStatus();

    String getStatusText(Context context);

    String getErrorText(Context context);

    String getReference();

    String getRequestRemarks();

    String getDebitAccountString();

    String getBusinessDayString();

    String getCompanyIdentityNumber();

    String getCompanyNameHebrew();

    String getIDApprover();

    String getIDTypeApprover();

    String getTransFutureFlag();

    String getTransFutureDate();

    boolean isBankApprove();

    boolean isCashWithdraw();

    boolean isOpenBank();

    boolean isPaymentRequestFlag();
}
