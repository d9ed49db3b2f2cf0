/*
 * Holds the display data for one transaction's contextual menu: texts, amount, currency,
 * reference, account info and actions, plus transaction or outgoing transfer details that are set
 * after construction. The beneficiary getters read the transaction details when they are set,
 * otherwise the transfer details, and otherwise return an empty string. The constructor uses its
 * Context only to load two string arrays and pair them into codeMap. As a Parcelable it writes
 * every field except the two detail objects. So an instance rebuilt from a Parcel answers the
 * beneficiary getters with empty strings until a setter is called again.
 */
package com.evnovia.discount_business.ui.contextual_options;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.data.Foreign.CALinkedAccountsDetailsData;
import com.evnovia.discount_business.data.currentAccount.OutgoingTransferDetailsData;
import com.evnovia.discount_business.data.currentAccount.TransactionDetailsData;
import com.evnovia.discount_business.ui.ActionBannerTab;

import java.util.ArrayList;
import java.util.HashMap;

public class LastTransactionsContextualExpand implements ContextualItemInterface, Parcelable {
    private String amount, currency, subtitle, title, date, extraText, secondaryText, description, reference;
    private String[] codeKeys;
    private String[] codeValues;
    /**
     * Keys from osh_contextual_code_map_key, paired by index with values from
     * osh_contextual_code_map_value.
     */
    private HashMap<String, String> codeMap;
    private TransactionDetailsData transactionDetails;
    private OutgoingTransferDetailsData transferDetails;
    private ArrayList<ActionBannerTab.MenuAction> items;

    private CALinkedAccountsDetailsData.NewAccountInfoClass newAccountInfo;

    /**
     * The Context is not kept; only its resources are read here.
     */
    public LastTransactionsContextualExpand(String title, String date, String amount, String extraText, Context context, ArrayList<ActionBannerTab.MenuAction> items, String secondaryText, String subtitle, String description, String currency, String reference, CALinkedAccountsDetailsData.NewAccountInfoClass newAccountInfo) {

        this.items = items;
        this.title = title;
        this.date = date;
        this.amount = amount;
        this.extraText = extraText;
        codeKeys = context.getResources().getStringArray(R.array.osh_contextual_code_map_key);
        codeValues = context.getResources().getStringArray(R.array.osh_contextual_code_map_value);
        this.secondaryText = secondaryText;
        this.subtitle = subtitle;
        this.description = description;
        this.currency = currency;
        this.reference = reference;
        this.newAccountInfo = newAccountInfo;

        initCodeMap();
    }

    /**
     * Pairs entries by position, so key i maps to value i. The loop runs over codeValues, so
     * codeKeys needs at least as many entries or the indexing throws. A repeated key keeps the
     * later value.
     */
    private void initCodeMap() {
        codeMap = new HashMap<>();

        for (int i = 0; i < codeValues.length; i++) {
            codeMap.put(codeKeys[i], codeValues[i]);
        }

    }

    /**
     * transactionDetails wins when both are set; with neither set the result is "". The branch,
     * name and account getters follow the same order.
     */
    public String getBeneficiaryBankId() {
        if (transactionDetails != null) {
            return transactionDetails.getTransactionDetails().getBeneficiaryBankNumber();
        } else if (transferDetails != null) {
            return transferDetails.getBeneficiaryBankID();
        }
        return "";
    }

    public String getBeneficiaryAccountId() {
        if (transactionDetails != null) {
            return transactionDetails.getTransactionDetails().getBeneficiaryAccountNumber();
        } else if (transferDetails != null) {
            return transferDetails.getBeneficiaryAccountID();
        }
        return "";
    }


    public String getReference() {
        return reference;
    }

    public CALinkedAccountsDetailsData.NewAccountInfoClass getNewAccountInfo() {
        return newAccountInfo;
    }

    public String getSecondaryText() {
        return secondaryText;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Returns the stored subtitle, while getSubtitle always returns an empty string.
     */
    public String getRawSubtitle() {
        return subtitle;
    }

    @Override
    public String getAmount() {
        return amount;
    }

    public String getBranch() {
        if (transactionDetails != null) {
            return transactionDetails.getTransactionDetails().getBeneficiaryBranchNumber();
        } else if (transferDetails != null) {
            return transferDetails.getBeneficiaryBranchID();
        }
        return "";
    }

    @Override
    public String getCurrency() {
        return currency;
    }

    @Override
    public String getDate() {
        return date;
    }

    public String getName() {
        if (transactionDetails != null) {
            return transactionDetails.getTransactionDetails().getBeneficiaryAccountName();
        } else if (transferDetails != null) {
            return transferDetails.getBeneficiaryName();
        }
        return "";
    }

    @Override
    public String getSubtitle() {
        return "";
    }

    @Override
    public String getText() {
        return null;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getNickname() {
        return null;
    }

    @Override
    public Bundle getCustomFieldsBundle() {
        return null;
    }

    @Override
    public boolean isHandled() {
        return true;
    }

    @Override
    public Bundle getActionBundle(ActionBannerTab.MenuAction menuAction) {
        return null;
    }

    /**
     * These two setters are the only way the detail objects get set, and each call changes what
     * the beneficiary getters return.
     */
    public void setTransferDetails(OutgoingTransferDetailsData outgoingTransferDetails) {
        this.transferDetails = outgoingTransferDetails;
    }

    public void setTransactionDetails(TransactionDetailsData transactionDetails) {
        this.transactionDetails = transactionDetails;
    }

    @Override
    public ArrayList<ActionBannerTab.MenuAction> getActions() {
        return items;
    }

    @Override
    public boolean isHeaderHidden() {
        return false;
    }

    @Override
    public int getMessageResId() {
        return 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here must match the Parcel constructor read for read. codeMap is written as
     * a Serializable next to the two arrays it was built from.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.date);
        dest.writeString(this.amount);
        dest.writeSerializable(this.codeMap);
        dest.writeString(this.extraText);
        dest.writeStringArray(this.codeKeys);
        dest.writeStringArray(this.codeValues);
        dest.writeList(this.items);
        dest.writeString(this.secondaryText);
        dest.writeString(this.subtitle);
        dest.writeString(this.description);
        dest.writeString(this.currency);
        dest.writeString(this.reference);
        dest.writeParcelable(this.newAccountInfo, flags);
    }

    /**
     * Reads codeMap back directly instead of rebuilding it from the arrays. transactionDetails and
     * transferDetails stay null.
     */
    protected LastTransactionsContextualExpand(Parcel in) {
        this.title = in.readString();
        this.date = in.readString();
        this.amount = in.readString();
        this.codeMap = (HashMap<String, String>) in.readSerializable();
        this.extraText = in.readString();
        this.codeKeys = in.createStringArray();
        this.codeValues = in.createStringArray();
        this.items = new ArrayList<ActionBannerTab.MenuAction>();
        in.readList(this.items, ActionBannerTab.MenuAction.class.getClassLoader());
        this.secondaryText = in.readString();
        this.subtitle = in.readString();
        this.description = in.readString();
        this.currency = in.readString();
        this.reference = in.readString();
        // NewAccountInfoClass is read with its own class loader, matching the writeParcelable call
        // above.
        this.newAccountInfo = in.readParcelable(CALinkedAccountsDetailsData.NewAccountInfoClass.class.getClassLoader());
    }

    public static final Parcelable.Creator<LastTransactionsContextualExpand> CREATOR = new Parcelable.Creator<LastTransactionsContextualExpand>() {
        @Override
        public LastTransactionsContextualExpand createFromParcel(Parcel source) {
            return new LastTransactionsContextualExpand(source);
        }

        @Override
        public LastTransactionsContextualExpand[] newArray(int size) {
            return new LastTransactionsContextualExpand[size];
        }
    };
}
