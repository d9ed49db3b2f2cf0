/*
 * Defines the common read view of a transfer row, implemented by TransferEntryClass, and extends
 * Parcelable so rows can be passed in Android parcels; setDate is its only method that changes
 * state.
 */
package com.evnovia.discount_business.data.currentAccount;

import android.os.Parcelable;

public interface TransfersDataInterface extends Parcelable {

    String getTransferChannel();
    void setDate(String date);
    String getDate();
    String getReference();
    String getKind();
    String getAmount();
    String getStatus();
    String getAccountID();
    String getName();
    String getKindName();
    String getProxyValue();
    String getValueDate();
    String getProxyType();
    String getPaymentDescription();
    String getFinalBeneficiaryName();
    String getPaymentID();
    String getTotalBenefNumber();
    String getStatusCodeString();
    String getInterfaceExecutionTime();
    String getURN();
}
