/*
 * Parcelable contract for a transfer's amount, payment description, maximum allowed amount,
 * business date, future-transfer flag and several text and flag values; only the business date and
 * IsWF have setters.
 */
package com.evnovia.discount_business.ui.wizards.single_transfer;

import android.os.Parcelable;

public interface SingleTransferDataInterface extends Parcelable {
    String getBusinessDate();

    void setBusinessDate(String date);

    String getSolbelioFooterBlockText();

    String getSolbelioText();

    String getIsWF();

    void setIsWF(String isWF);

    String getMaxAmountAllowedForThisTransfer();

    String getPaymentDescription();

    String getTransferAmount();

    String getURN();

    String getURNFlag();

    boolean isFutureTransfer();
}
