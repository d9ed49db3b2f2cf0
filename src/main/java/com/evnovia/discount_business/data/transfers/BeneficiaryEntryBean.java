/*
 * Mutable record of one transfer beneficiary: bank, branch, account, names, IBAN, audit dates and
 * users, an amount and a flag string, plus spannable copies of the ID and names. It can be filled
 * through setters, copied from either of two salary-entry types, built from a loosely typed map,
 * or rebuilt from a Parcel. It turns itself into a draft map by serializing a BeneficiaryDraft
 * with Gson and parsing the JSON back. The money-laundering flag is held as the text "true" or
 * "false" and exposed as a boolean.
 */
package com.evnovia.discount_business.data.transfers;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.evnovia.discount_business.data.currentAccount.SalariesEventsDetailsData;
import com.evnovia.discount_business.data.drafts.BeneficiaryDraft;

import app.format.FormatUtils;

import java.util.LinkedHashMap;
import java.util.Map;

public class BeneficiaryEntryBean implements Parcelable {

    /**
     * Spannable copies of the ID and the two names; they are only set and read through their own
     * accessors.
     */
    private SpannableStringBuilder beneficiaryIDSP;
    private SpannableStringBuilder beneficiaryNameSP;
    private SpannableStringBuilder beneficiaryNameEnglishSP;

    private String BeneficiaryType;
    private String ActivityType;
    private String BeneficiaryBank;
    private String BeneficiaryBankName;
    private String BeneficiaryBranch;
    private String BeneficiaryAccountType;
    private String BeneficiaryAccount;
    private String BeneficiaryPayPalMail;
    private String BeneficiaryName;
    private String BeneficiaryNameEnglish;
    private String BeneficiaryIBAN;
    private String BeneficiaryICreateDate;
    private String BeneficiaryICreateUser;
    private String BeneficiaryIUpdateDate;
    private String BeneficiaryIUpdateUser;
    private String transferAmount;
    private String BeneficiaryID;
    private String BeneficiaryClass;
    private String BeneficiaryTypeCode;
    private String identifier;
    /**
     * Kept as the text "true" or "false". The default makes isMoneyLaunderingError() return false
     * until the setter or a Parcel supplies another value.
     */
    private String isMoneyLaunderingError = "false";
    private String BeneficiarySerialNumber;
    private String note;


    /**
     * Returns the value unchanged when FormatUtils.hasText accepts it and an empty string
     * otherwise; the map constructor uses it so its four string fields receive "" instead of a
     * rejected value.
     */
    private String getValue(String value) {
        return !FormatUtils.hasText(value) ? "" : value;
    }

    public String getActivityType() {
        return ActivityType;
    }

    public String getBeneficiaryAccount() {
        return BeneficiaryAccount;
    }

    public String getBeneficiaryAccountType() {
        return BeneficiaryAccountType;
    }

    public String getBeneficiaryBank() {
        return BeneficiaryBank;
    }

    public String getBeneficiaryBankName() {
        return BeneficiaryBankName;
    }

    public String getBeneficiaryBranch() {
        return BeneficiaryBranch;
    }

    public String getBeneficiaryClass() {
        return BeneficiaryClass;
    }

    public String getBeneficiaryIBAN() {
        return BeneficiaryIBAN;
    }

    public String getBeneficiaryICreateDate() {
        return BeneficiaryICreateDate;
    }

    public String getBeneficiaryICreateUser() {
        return BeneficiaryICreateUser;
    }

    public String getBeneficiaryID() {
        return BeneficiaryID;
    }

    public SpannableStringBuilder getBeneficiaryIDSP() {
        return beneficiaryIDSP;
    }

    public String getBeneficiaryIUpdateDate() {
        return BeneficiaryIUpdateDate;
    }

    public String getBeneficiaryIUpdateUser() {
        return BeneficiaryIUpdateUser;
    }

    public String getBeneficiaryName() {
        // Normalizes in place and writes the result back to the field, so later parcel writes see
        // the cleaned name. The ends are trimmed and each run of spaces collapses to one, e.g. "
        // A   B " becomes "A B". Inner tabs are kept because the regex matches spaces only.
        if (BeneficiaryName != null) {
            BeneficiaryName = BeneficiaryName.trim().replaceAll(" +", " ");
        }
        return BeneficiaryName;
    }

    public String getBeneficiaryNameEnglish() {
        return BeneficiaryNameEnglish;
    }

    public SpannableStringBuilder getBeneficiaryNameEnglishSP() {
        return beneficiaryNameEnglishSP;
    }

    public SpannableStringBuilder getBeneficiaryNameSP() {
        return beneficiaryNameSP;
    }

    public String getBeneficiaryPayPalMail() {
        return BeneficiaryPayPalMail;
    }

    public String getBeneficiarySerialNumber() {
        return BeneficiarySerialNumber;
    }

    public String getBeneficiaryType() {
        return BeneficiaryType;
    }

    public String getBeneficiaryTypeCode() {
        return BeneficiaryTypeCode;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getNote() {
        return note;
    }

    public String getTransferAmount() {
        return transferAmount;
    }

    public boolean isMoneyLaunderingError() {
        // Compares against the literal "true", so any other stored text, including "TRUE", reads
        // as false.
        return isMoneyLaunderingError.equals("true");
    }

    public void setActivityType(String activityType) {
        ActivityType = activityType;
    }

    public void setBeneficiaryAccount(String beneficiaryAccount) {
        BeneficiaryAccount = beneficiaryAccount;
    }

    public void setBeneficiaryAccountType(String beneficiaryAccountType) {
        BeneficiaryAccountType = beneficiaryAccountType;
    }

    public void setBeneficiaryBank(String beneficiaryBank) {
        BeneficiaryBank = beneficiaryBank;
    }

    public void setBeneficiaryBranch(String beneficiaryBranch) {
        BeneficiaryBranch = beneficiaryBranch;
    }

    public void setBeneficiaryClass(String beneficiaryClass) {
        BeneficiaryClass = beneficiaryClass;
    }

    public void setBeneficiaryIBAN(String beneficiaryIBAN) {
        BeneficiaryIBAN = beneficiaryIBAN;
    }

    public void setBeneficiaryICreateDate(String beneficiaryICreateDate) {
        BeneficiaryICreateDate = beneficiaryICreateDate;
    }

    public void setBeneficiaryICreateUser(String beneficiaryICreateUser) {
        BeneficiaryICreateUser = beneficiaryICreateUser;
    }

    public void setBeneficiaryID(String beneficiaryID) {
        BeneficiaryID = beneficiaryID;
    }

    public void setBeneficiaryIDSP(SpannableStringBuilder beneficiaryIDSP) {
        this.beneficiaryIDSP = beneficiaryIDSP;
    }

    public void setBeneficiaryIUpdateDate(String beneficiaryIUpdateDate) {
        BeneficiaryIUpdateDate = beneficiaryIUpdateDate;
    }

    public void setBeneficiaryIUpdateUser(String beneficiaryIUpdateUser) {
        BeneficiaryIUpdateUser = beneficiaryIUpdateUser;
    }

    public void setBeneficiaryName(String beneficiaryName) {
        BeneficiaryName = beneficiaryName;
    }

    public void setBeneficiaryNameEnglish(String beneficiaryNameEnglish) {
        BeneficiaryNameEnglish = beneficiaryNameEnglish;
    }

    public void setBeneficiaryNameEnglishSP(SpannableStringBuilder beneficiaryNameEnglishSP) {
        this.beneficiaryNameEnglishSP = beneficiaryNameEnglishSP;
    }

    public void setBeneficiaryNameSP(SpannableStringBuilder beneficiaryNameSP) {
        this.beneficiaryNameSP = beneficiaryNameSP;
    }

    public void setBeneficiaryPayPalMail(String beneficiaryPayPalMail) {
        BeneficiaryPayPalMail = beneficiaryPayPalMail;
    }

    public void setBeneficiarySerialNumber(String beneficiarySerialNumber) {
        BeneficiarySerialNumber = beneficiarySerialNumber;
    }

    public void setBeneficiaryType(String beneficiaryType) {
        BeneficiaryType = beneficiaryType;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public void setMoneyLaunderingError(Boolean moneyLaunderingError) {
        // Stores Boolean.toString, i.e. "true" or "false"; passing null throws
        // NullPointerException.
        isMoneyLaunderingError = moneyLaunderingError.toString();
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setTransferAmount(String transferAmount) {
        this.transferAmount = transferAmount;
    }

    /**
     * Builds a BeneficiaryDraft from this bean and the given class type, serializes it to JSON and
     * parses that JSON back into a raw LinkedHashMap. The result is a key/value view of the draft
     * in JSON order. Only JsonSyntaxException is caught; other runtime exceptions propagate to the
     * caller.
     */
    public LinkedHashMap getDraftMap(String draftClassType) {
        BeneficiaryDraft beneficiaryDraft = new BeneficiaryDraft(this, draftClassType);
        LinkedHashMap result = new LinkedHashMap<>();
        try {
            Gson gson = new Gson();
            String json = gson.toJson(beneficiaryDraft);
            result = gson.fromJson(json, new TypeToken<LinkedHashMap>() {
            }.getType());
        } catch (JsonSyntaxException e) {
            // the empty map is returned
        }
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes 22 strings in a fixed order that the Parcel constructor reads back one for one; a
        // new field must go at the same position in both.
        dest.writeString(this.BeneficiaryType);
        dest.writeString(this.ActivityType);
        dest.writeString(this.BeneficiaryBank);
        dest.writeString(this.BeneficiaryBankName);
        dest.writeString(this.BeneficiaryBranch);
        dest.writeString(this.BeneficiaryAccountType);
        dest.writeString(this.BeneficiaryAccount);
        dest.writeString(this.BeneficiaryPayPalMail);
        dest.writeString(this.BeneficiaryName);
        dest.writeString(this.BeneficiaryNameEnglish);
        dest.writeString(this.BeneficiaryIBAN);
        dest.writeString(this.BeneficiaryICreateDate);
        dest.writeString(this.BeneficiaryICreateUser);
        dest.writeString(this.BeneficiaryIUpdateDate);
        dest.writeString(this.BeneficiaryIUpdateUser);
        dest.writeString(this.transferAmount);
        dest.writeString(this.BeneficiaryID);
        dest.writeString(this.BeneficiaryClass);
        dest.writeString(this.BeneficiaryTypeCode);
        dest.writeString(this.identifier);
        dest.writeString(this.isMoneyLaunderingError);
        dest.writeString(this.BeneficiarySerialNumber);
    }

    public BeneficiaryEntryBean() {
    }

    /**
     * Copies amount, bank, branch, account and name from a SalaryPaymentEntry; every other field
     * keeps its default, which is null, or "false" for the flag.
     */
    public BeneficiaryEntryBean(SalaryPaymentEntry salaryPaymentEntry) {
        transferAmount = salaryPaymentEntry.getBeneficiarySalaryAmount();
        BeneficiaryBank = salaryPaymentEntry.getBeneficiaryBank();
        BeneficiaryBranch = salaryPaymentEntry.getBeneficiaryBranch();
        BeneficiaryAccount = salaryPaymentEntry.getBeneficiaryAccount();
        BeneficiaryName = salaryPaymentEntry.getBeneficiaryName();
    }

    /**
     * Copy from a salary-event entry: the amount is converted with String.valueOf only when
     * shouldTakeAmount is true, otherwise transferAmount stays null.
     */
    public BeneficiaryEntryBean(SalariesEventsDetailsData.SalariesEventDetailsBean.SalaryPaymentBlockBean.SalaryPaymentEntryBean salaryPaymentEntry, boolean shouldTakeAmount) {
        if (shouldTakeAmount) {
            transferAmount = String.valueOf(salaryPaymentEntry.getBeneficiarySalaryAmount());
        }

        BeneficiaryBank = salaryPaymentEntry.getBeneficiaryBank();
        BeneficiaryBranch = salaryPaymentEntry.getBeneficiaryBranch();
        BeneficiaryAccount = salaryPaymentEntry.getBeneficiaryAccount();
        // The name is the last name, one space, then the first name, each passed through
        // FormatUtils.trimLeadingZerosAndSpaces. The space is added even when one part is empty,
        // and getBeneficiaryName later trims the stray edge space.
        BeneficiaryName = FormatUtils.trimLeadingZerosAndSpaces(salaryPaymentEntry.getBeneficiaryLastName()) +
                " " +
                FormatUtils.trimLeadingZerosAndSpaces(salaryPaymentEntry.getBeneficiaryFirstName());
    }

    /**
     * Builds the bean from an untyped map keyed by field name. The four string entries are cast to
     * String, so a non-String value there throws ClassCastException, and each one then passes
     * through getValue.
     */
    public BeneficiaryEntryBean(Map map) {
        this.BeneficiaryName = getValue((String) map.get("BeneficiaryName"));

        this.BeneficiaryAccount = getValue((String) map.get("BeneficiaryAccount"));
        this.BeneficiaryBank = getValue((String) map.get("BeneficiaryBank"));
        this.BeneficiaryBranch = getValue((String) map.get("BeneficiaryBranch"));
        // The amount may be of any type: a non-null value goes through String.valueOf, so a Double
        // 1500.0 becomes "1500.0" and a String "1500" stays "1500". When the key is absent,
        // transferAmount stays null rather than "".
        Object salaryAmount = map.get("BeneficiarySalaryAmount");
        if (salaryAmount != null) {
            this.transferAmount = String.valueOf(salaryAmount);
        }

    }

    /**
     * Reads the 22 strings in exactly the order writeToParcel wrote them; CREATOR calls this
     * constructor.
     */
    public BeneficiaryEntryBean(Parcel in) {
        this.BeneficiaryType = in.readString();
        this.ActivityType = in.readString();
        this.BeneficiaryBank = in.readString();
        this.BeneficiaryBankName = in.readString();
        this.BeneficiaryBranch = in.readString();
        this.BeneficiaryAccountType = in.readString();
        this.BeneficiaryAccount = in.readString();
        this.BeneficiaryPayPalMail = in.readString();
        this.BeneficiaryName = in.readString();
        this.BeneficiaryNameEnglish = in.readString();
        this.BeneficiaryIBAN = in.readString();
        this.BeneficiaryICreateDate = in.readString();
        this.BeneficiaryICreateUser = in.readString();
        this.BeneficiaryIUpdateDate = in.readString();
        this.BeneficiaryIUpdateUser = in.readString();
        this.transferAmount = in.readString();
        this.BeneficiaryID = in.readString();
        this.BeneficiaryClass = in.readString();
        this.BeneficiaryTypeCode = in.readString();
        this.identifier = in.readString();
        this.isMoneyLaunderingError = in.readString();
        this.BeneficiarySerialNumber = in.readString();
    }

    /**
     * Android's hook for recreating beans from a Parcel or for allocating typed arrays of them.
     */
    public static final Creator<BeneficiaryEntryBean> CREATOR = new Creator<BeneficiaryEntryBean>() {
        @Override
        public BeneficiaryEntryBean createFromParcel(Parcel source) {
            return new BeneficiaryEntryBean(source);
        }

        @Override
        public BeneficiaryEntryBean[] newArray(int size) {
            return new BeneficiaryEntryBean[size];
        }
    };
}
