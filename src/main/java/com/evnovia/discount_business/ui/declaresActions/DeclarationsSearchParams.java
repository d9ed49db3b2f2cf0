/*
 * Holds the filters for a declarations search and carries them across components as a Parcelable.
 * writeToParcel and the Parcel constructor use one fixed field order. Enums are stored as
 * ordinals, with -1 for null, and amount as a Serializable. isEmpty tells whether any filter other
 * than amount is set.
 */
package com.evnovia.discount_business.ui.declaresActions;

import android.os.Parcel;
import android.os.Parcelable;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.declare_search.DeclareSearchStatusItem;

import java.math.BigDecimal;
import java.util.ArrayList;

public class DeclarationsSearchParams implements Parcelable {
    /**
     * The framework rebuilds instances from a parcel through this CREATOR field.
     */
    public static final Creator<DeclarationsSearchParams> CREATOR = new Creator<DeclarationsSearchParams>() {
        @Override
        public DeclarationsSearchParams createFromParcel(Parcel in) {
            return new DeclarationsSearchParams(in);
        }

        @Override
        public DeclarationsSearchParams[] newArray(int size) {
            return new DeclarationsSearchParams[size];
        }
    };
    private String searchText;
    private BigDecimal amount;
    private ComparisonType comparison;
    private DeclareSearchStatusItem status;
    private PaymentType paymentType;
    private String referenceNumber;
    /**
     * Starts empty and has no setter, so callers change it through the list returned by
     * getSelectedIds.
     */
    private ArrayList<String> selectedIds = new ArrayList<>();

    public DeclarationsSearchParams() {
    }

    /**
     * Must read in exactly the order writeToParcel writes; moving one read shifts every field
     * after it.
     */
    protected DeclarationsSearchParams(Parcel in) {
        searchText = in.readString();
        referenceNumber = in.readString();
        amount = (BigDecimal) in.readSerializable();
        int tmpComparison = in.readInt();
        // -1 restores null; any other value indexes values(), so Equal, written as 2, reads back
        // as Equal only while the constants keep their order.
        comparison = tmpComparison == -1 ? null : ComparisonType.values()[tmpComparison];
        status = in.readParcelable(DeclareSearchStatusItem.class.getClassLoader());
        int tmpPaymentType = in.readInt();
        paymentType = tmpPaymentType == -1 ? null : PaymentType.values()[tmpPaymentType];
        selectedIds = in.createStringArrayList();
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public PaymentType getPaymentType() {
        return paymentType;
    }

    public String getSearchText() {
        return searchText;
    }

    public ArrayList<String> getSelectedIds() {
        return this.selectedIds;
    }

    public ComparisonType getComparison() {
        return comparison;
    }

    /**
     * Both status getters return null when no status is set, so callers need not check status
     * themselves.
     */
    public String getStatusId() {
        return status != null ? status.getCode() : null;
    }

    public String getStatusName() {
        return status != null ? status.getLabel() : null;
    }

    public DeclareSearchStatusItem getStatus() {
        return status;
    }

    public String getReferenceNumber() {
        return referenceNumber;
    }

    /**
     * A filter counts as unset when it is null, or when its string or list is empty. amount is not
     * among the checks, so parameters with only an amount set still count as empty.
     */
    public boolean isEmpty() {
        return (getStatusId() == null || getStatusId().isEmpty()) &&
                (getSearchText() == null || getSearchText().isEmpty()) &&
                (getSelectedIds() == null || getSelectedIds().size() == 0) &&
                (getPaymentType() == null) &&
                (getReferenceNumber() == null || getReferenceNumber().isEmpty()) &&
                (getComparison() == null);
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public void setPaymentType(PaymentType paymentType) {
        this.paymentType = paymentType;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    public void setComparison(ComparisonType comparison) {
        this.comparison = comparison;
    }

    public void setStatus(DeclareSearchStatusItem status) {
        this.status = status;
    }

    public void setReferenceNumber(String referenceNumber) {
        this.referenceNumber = referenceNumber;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(searchText);
        parcel.writeString(referenceNumber);
        parcel.writeSerializable(amount);
        // Null is written as -1, which no ordinal can be; for example, Bigger is written as 1.
        parcel.writeInt(comparison == null ? -1 : comparison.ordinal());
        parcel.writeParcelable(status, flags);
        parcel.writeInt(paymentType != null ? paymentType.ordinal() : -1);
        // Written last, so the constructor reads it last with createStringArrayList.
        parcel.writeStringList(selectedIds);
    }

    /**
     * The constants are parcelled by ordinal, so adding or reordering them changes how a stored
     * value decodes.
     */
    public enum PaymentType {
        Cash,
        Checks,
        ChecksPostponed,
        Coupons,
        KeshevCashChecks,
        KeshevRejectedChecks;

        /**
         * Maps each constant to its label string resource. Every current constant has a case, so
         * -1 is returned only for a constant added without one.
         */
        public int getDisplay() {
            switch (this) {
                case Cash:
                    return R.string.cash1;
                case Checks:
                    return R.string.checks;
                case Coupons:
                    return R.string.coupons;
                case ChecksPostponed:
                    return R.string.postponed_checks;
                case KeshevCashChecks:
                    return R.string.keshev_cash_checks;
                case KeshevRejectedChecks:
                    return R.string.keshev_rejected_checks;
                default:
                    return -1;
            }
        }
    }

    /**
     * Parcelled by ordinal: Smaller is 0, Bigger is 1 and Equal is 2.
     */
    public enum ComparisonType {Smaller, Bigger, Equal}
}
