/*
 * Uses the same guarantee-entry model as GuaranteesDetailsData in a flatter shape:
 * GuaranteesDetailsBean holds GuaranteeEntryList directly rather than through an entry block. It
 * reuses the GuaranteesTotals type from GuaranteesDetailsData. onDataLoaded sorts that list in
 * place by BaseAmount, largest first. GuaranteeEntryBean here is a separate class with the same
 * fields, parcel layout and ordering, so a list of one entry type cannot be passed where the other
 * is expected.
 */
package com.evnovia.discount_business.data.loans;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnovia.discount_business.data.BaseResponseData;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;

public class GuaranteesInfoData extends BaseResponseData {

    private GuaranteesDetailsBean GuaranteesInfo;

    /**
     * Returns the GuaranteesInfo field; its list comes back in sorted order only after
     * onDataLoaded has run.
     */
    public GuaranteesDetailsBean getGuaranteesDetails() {
        return GuaranteesInfo;
    }

    /**
     * Sorts the list returned by getGuaranteeEntry in place with GuaranteeEntryBean.compareTo. The
     * sort is stable, so equal amounts keep their received order. A null GuaranteesInfo or list,
     * or a null BaseAmount in any entry, raises NullPointerException.
     */
    @Override
    public void onDataLoaded()
    {
        Collections.sort(GuaranteesInfo.getGuaranteeEntry());
    }

    public static class GuaranteesDetailsBean {

        private List<GuaranteeEntryBean> GuaranteeEntryList;
        /**
         * Typed with the nested totals class of GuaranteesDetailsData, so any change to that class
         * also changes this response.
         */
        private GuaranteesDetailsData.GuaranteesDetailsBean.GuaranteesTotals GuaranteesTotalsInfo;


        public GuaranteesDetailsData.GuaranteesDetailsBean.GuaranteesTotals getGuaranteesTotalsInfo() {
            return GuaranteesTotalsInfo;
        }


        /**
         * Named getGuaranteeEntry but backed by GuaranteeEntryList. It returns the list object
         * itself, so a caller that modifies it changes the same list onDataLoaded sorted.
         */
        public List<GuaranteeEntryBean> getGuaranteeEntry() {
            return GuaranteeEntryList;
        }

        /**
         * One guarantee row. Money values are BigDecimal, the two codes are int and the rest are
         * strings. The natural order is descending BaseAmount.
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
             * Read order must match writeToParcel exactly.
             */
            protected GuaranteeEntryBean(Parcel in) {
                GuaranteeBranchID = in.readString();
                GuaranteeAccountType = in.readString();
                GuaranteeCurrencyType = in.readString();
                GuaranteeAccountNumber = in.readString();
                // The int fields use readInt to match writeInt; reading one as a string instead
                // would shift every later field.
                ReferenceNumber = in.readInt();
                // BigDecimal fields pass through readBigDeciaml, the counterpart of the
                // writeBigDeciaml calls in writeToParcel.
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
             * Android looks up this static CREATOR to rebuild entries, and arrays of them, from a
             * Parcel.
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
             * No file descriptors are written, so the returned mask is zero.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Must stay in the same order as the Parcel constructor, which reads this output.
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
             * Sorts descending by BaseAmount by reversing the sign of the difference. Example: 150
             * against 400 gives -250, so the result is 1 and the 400 entry comes first. 7.50
             * against 7.5 gives a zero difference and returns 0, since BigDecimal.compareTo
             * ignores scale. No other field takes part, so the stable sort leaves ties in their
             * existing order.
             */
            @Override
            public int compareTo(GuaranteeEntryBean o) {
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
