/*
 * Parcelable contract for a check, where each accessor returns one check field as a String, for
 * example number, amount, value date and deposit details. A final accessor returns the
 * returned-check reasons block nested in CheckEntryBean. Because the type extends Parcelable,
 * implementations must also provide writeToParcel and describeContents.
 */
package com.evnovia.discount_business.ui.itemExpand;

import android.os.Parcelable;

import com.evnovia.discount_business.data.currentAccount.CheckDetailsForOshExtensionsData;

public interface checksDataInterface extends Parcelable {

    public String interfaceGetCheckId();
    public String interfaceGetIdentifyCreditBank();
    public String interfaceGetIdentifySeqCheck();
    public String interfaceGetIdentifyProcessDate();
    public String interfaceGetIdentifyCheckImage();
    public String interfaceGetCheckType();
    public String interfaceGetCheckNumber();
    public String interfaceGetCheckAccountNumber();
    public String interfaceGetCheckBankNumber();
    public String interfaceGetCheckBranchNumber();
    public String interfaceGetCheckValueDate();
    public String interfaceGetCheckAmount();
    public String interfaceGetNegotiabilityDescription();
    public String interfaceGetPostponedCheckIsActionPermit();
    public String interfaceGetPostponedCheckSequenceNumber();
    public String interfaceGetPictureID();
    public String interfaceGetRestricted();
    public String interfaceGetReasonForReturnedCheck();
    public String interfaceGetCheckKey();
    public String interfaceGetDepositNumber();
    public String interfaceGetDepositDate();
    public String interfaceGetDepositBank();
    public String interfaceGetDepositBranch();
    public String interfaceGetDraftCheckAccount();
    public String interfaceGetSolterixAvailable();
    /**
     * The only accessor that does not return a String. It returns the nested reasons block type
     * taken from the check entry bean.
     */
    public CheckDetailsForOshExtensionsData.ChecksDetailsBean.ChecksDetailsBlockBean.CheckEntryBean.ReasonForReturnedCheckBlock reasons();

}
