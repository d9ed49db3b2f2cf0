/*
 * Models a guarantees response as a tree: GuaranteesDetailsBean holds an entry block with a list
 * of GuaranteeEntryBean rows, plus a GuaranteesTotals record of total strings. onDataLoaded sorts
 * that list in place by base amount, largest first, so any later getGuaranteeEntry caller sees the
 * ordered list. Each entry can be written to an Android Parcel and rebuilt from one, with its
 * fields in one fixed sequence.
 */
package com.evnovia.discount_business.data.loans;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnovia.discount_business.data.BaseResponseData;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;

public class GuaranteesDetailsData extends BaseResponseData {

    private GuaranteesDetailsBean GuaranteesDetails;

    public GuaranteesDetailsBean getGuaranteesDetails() {
        return GuaranteesDetails;
    }

    /**
     * Sorts the same list object the getters return, using GuaranteeEntryBean.compareTo.
     * Collections.sort is stable, so entries with equal BaseAmount keep their incoming order. A
     * null GuaranteesDetails, block or list, or any entry with a null BaseAmount, ends in
     * NullPointerException.
     */
    @Override
    public void onDataLoaded()
    {
        Collections.sort(GuaranteesDetails.getGuaranteesEntryBlock().getGuaranteeEntry());
    }

    /**
     * Two independent parts, the entry block with its list and the totals; nothing here derives
     * one from the other or checks that they agree.
     */
    public static class GuaranteesDetailsBean {
        private GuaranteesEntryBlockBean GuaranteesEntryBlock;
        private GuaranteesTotals GuaranteesTotalsInfo;

        public GuaranteesEntryBlockBean getGuaranteesEntryBlock() {
            return GuaranteesEntryBlock;
        }

        public GuaranteesTotals getGuaranteesTotalsInfo() {
            return GuaranteesTotalsInfo;
        }

        /**
         * Totals are kept as strings exactly as received; no arithmetic is done on them in this
         * class.
         */
        public static class GuaranteesTotals {

            private String TotalOfAllGuaranteesType;

            private String TotalOfDeclaredToForeignCurrency;

            private String TotalOfIndexlinked;

            private String TotalOfLinkedToForeignCurrency;

            private String TotalOfNonLinked;

            public String getTotalOfAllGuaranteesType() {
                return TotalOfAllGuaranteesType;
            }

            public String getTotalOfDeclaredToForeignCurrency() {
                return TotalOfDeclaredToForeignCurrency;
            }

            public String getTotalOfIndexlinked() {
                return TotalOfIndexlinked;
            }

            public String getTotalOfLinkedToForeignCurrency() {
                return TotalOfLinkedToForeignCurrency;
            }

            public String getTotalOfNonLinked() {
                return TotalOfNonLinked;
            }
        }

        public static class GuaranteesEntryBlockBean {
            private List<GuaranteeEntryBean> GuaranteeEntry;

            public List<GuaranteeEntryBean> getGuaranteeEntry() {
                return GuaranteeEntry;
            }

            /**
             * One guarantee row. The money values BaseAmount, EvaluatedAmount and Rates are
             * BigDecimal, the two codes are int, and everything else is text. The natural order is
             * descending BaseAmount.
             */
            public static class GuaranteeEntryBean implements Parcelable , Comparable<GuaranteeEntryBean> {
                private String GuaranteeBranchID;
                private String GuaranteeAccountType;
                private String GuaranteeCurrencyType;
                private String GuaranteeAccountNumber;
                private int ReferenceNumber;
                private BigDecimal BaseAmount;
                private String CurrencyDescription;
                private String EstablishDate;
                private BigDecimal EvaluatedAmount;
                private int GuaranteesTypeCode;
                private String GuaranteesTypeDescription;
                private String GuaranteesLinkageDescription;
                private String BeneficiaryName;
                private String LinkageDate;
                private BigDecimal Rates;
                private String ExpiryDate;


                /**
                 * Rebuilds an entry from a Parcel. A Parcel stores no field names, so the reads
                 * must follow writeToParcel field for field; any shift misreads every later value.
                 */
                protected GuaranteeEntryBean(Parcel in) {
                    GuaranteeBranchID = in.readString();
                    GuaranteeAccountType = in.readString();
                    GuaranteeCurrencyType = in.readString();
                    GuaranteeAccountNumber = in.readString();
                    ReferenceNumber = in.readInt();
                    // BigDecimal values go through readBigDeciaml, paired with writeBigDeciaml in
                    // writeToParcel, because Parcel has no BigDecimal-specific read method.
                    BaseAmount = readBigDeciaml(in);
                    CurrencyDescription = in.readString();
                    EstablishDate = in.readString();
                    EvaluatedAmount = readBigDeciaml(in);
                    GuaranteesTypeCode = in.readInt();
                    GuaranteesTypeDescription = in.readString();
                    GuaranteesLinkageDescription = in.readString();
                    BeneficiaryName = in.readString();
                    LinkageDate = in.readString();
                    Rates = readBigDeciaml(in);
                    ExpiryDate = in.readString();
                }

                /**
                 * Required by Parcelable: Android uses CREATOR to rebuild single entries and typed
                 * arrays of them from a Parcel.
                 */
                public static final Creator<GuaranteeEntryBean> CREATOR = new Creator<GuaranteeEntryBean>() {
                    @Override
                    public GuaranteeEntryBean createFromParcel(Parcel in) {
                        return new GuaranteeEntryBean(in);
                    }

                    @Override
                    public GuaranteeEntryBean[] newArray(int size) {
                        return new GuaranteeEntryBean[size];
                    }
                };

                public BigDecimal getBaseAmount() {
                    return BaseAmount;
                }

                public String getBeneficiaryName() {
                    return BeneficiaryName;
                }

                public String getCurrencyDescription() {
                    return CurrencyDescription;
                }

                public String getEstablishDate() {
                    return EstablishDate;
                }

                public BigDecimal getEvaluatedAmount() {
                    return EvaluatedAmount;
                }

                public String getExpiryDate() {
                    return ExpiryDate;
                }

                public String getGuaranteeAccountNumber() {
                    return GuaranteeAccountNumber;
                }

                public String getGuaranteeAccountType() {
                    return GuaranteeAccountType;
                }

                public String getGuaranteeBranchID() {
                    return GuaranteeBranchID;
                }

                public String getGuaranteeCurrencyType() {
                    return GuaranteeCurrencyType;
                }

                public String getGuaranteesLinkageDescription() {
                    return GuaranteesLinkageDescription;
                }

                public int getGuaranteesTypeCode() {
                    return GuaranteesTypeCode;
                }

                public String getGuaranteesTypeDescription() {
                    return GuaranteesTypeDescription;
                }

                public String getLinkageDate() {
                    return LinkageDate;
                }

                public BigDecimal getRates() {
                    return Rates;
                }

                public int getReferenceNumber() {
                    return ReferenceNumber;
                }

                /**
                 * Zero: the parcel carries no file descriptors or other special objects.
                 */
                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * Writes all sixteen fields in the exact order the Parcel constructor reads them.
                 * Adding, removing or reordering a field must be done in both places.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(GuaranteeBranchID);
                    dest.writeString(GuaranteeAccountType);
                    dest.writeString(GuaranteeCurrencyType);
                    dest.writeString(GuaranteeAccountNumber);
                    dest.writeInt(ReferenceNumber);
                    writeBigDeciaml(BaseAmount, dest);
                    dest.writeString(CurrencyDescription);
                    dest.writeString(EstablishDate);
                    writeBigDeciaml(EvaluatedAmount, dest);
                    dest.writeInt(GuaranteesTypeCode);
                    dest.writeString(GuaranteesTypeDescription);
                    dest.writeString(GuaranteesLinkageDescription);
                    dest.writeString(BeneficiaryName);
                    dest.writeString(LinkageDate);
                    writeBigDeciaml(Rates, dest);
                    dest.writeString(ExpiryDate);
                }

                /**
                 * Orders by BaseAmount, largest first. It subtracts the other amount, returns -1
                 * for a positive difference and 1 for a negative one. Example: 500 against 200
                 * gives 300, so the result is -1 and 500 sorts ahead. BigDecimal.compareTo ignores
                 * scale, so 2.0 against 2.00 gives 0.00 and returns 0. Only BaseAmount is
                 * compared, so distinct entries with the same amount are equal in this order.
                 */
                @Override
                public int compareTo(GuaranteeEntryBean o) {
                    // BigDecimal subtraction is exact, so no rounding can flip the sign of the
                    // difference.
                    BigDecimal bigDecimal = BaseAmount.subtract(o.getBaseAmount());
                    if(bigDecimal.compareTo(BigDecimal.ZERO) > 0){
                        return -1;
                    }
                    else if(bigDecimal.compareTo(BigDecimal.ZERO) < 0){
                        return 1;
                    }
                    else{
                        return 0;
                    }
                }
            }
        }
    }
}
