/*
 * Carries a loan-establishment response as a tree of plain beans that can be passed between
 * Android components as a Parcelable. The outer class holds up to two EstablishLoanBean instances.
 * Its account-ID and arrival-date lookups try EstablishLoan first, then OnlineLoansEstablishment,
 * and return an empty string when neither has text. The monthly-pay, years and refund lookups read
 * EstablishLoan only and return null or throw when it is missing. Every bean writes its fields to
 * a Parcel in a fixed order and reads them back in that same order in its Parcel constructor.
 * Nested beans go through writeValue/readValue, and lists go either behind a presence byte or
 * straight through writeList/readList.
 */
package com.evnovia.discount_business.data.instantLoanWizard;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnovia.discount_business.data.BaseResponseData;

import app.format.FormatUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Only EstablishLoan crosses a parcel, so an instance rebuilt by the Parcel constructor always has
 * OnlineLoansEstablishment set to null.
 */
public class LoanEstablishData extends BaseResponseData implements Parcelable {

    /**
     * Nothing in this class assigns this field. It is read only as the fallback in
     * getLoanAccountID and getTransactionsArivalDate, and it is never written to a parcel.
     */
    private EstablishLoanBean OnlineLoansEstablishment;
    /**
     * Primary loan bean. The two text lookups read it before the fallback, getMonthlyPay, getYears
     * and getmonthlyRefund read only this field, and it is the one field writeToParcel stores.
     */
    private EstablishLoanBean EstablishLoan;

    /**
     * The argument is stored in EstablishLoan, not in OnlineLoansEstablishment, which keeps its
     * default null.
     */
    public LoanEstablishData(final EstablishLoanBean onlineLoansEstablishment) {
        this.EstablishLoan = onlineLoansEstablishment;
    }

    public EstablishLoanBean getEstablishLoan() {
        return EstablishLoan;
    }

    /**
     * Returns the first account ID that FormatUtils.hasText accepts, looking in EstablishLoan
     * before OnlineLoansEstablishment. A blank ID on the primary bean therefore does not hide a
     * usable one on the fallback bean.
     */
    public String getLoanAccountID() {

        if (EstablishLoan != null) {
            String loanAccountID = EstablishLoan.getLoanAccountID();
            if (FormatUtils.hasText(loanAccountID))
                return loanAccountID;
        }

        // Reached when EstablishLoan is null or its ID fails hasText.
        if (OnlineLoansEstablishment != null) {
            String loanAccountID = OnlineLoansEstablishment.getLoanAccountID();
            if (FormatUtils.hasText(loanAccountID))
                return loanAccountID;
        }


        // The no-value result is an empty string, so callers can compare or display it directly.
        return "";


    }

    /**
     * Walks from EstablishLoan to its amortization schedule, then the payment block, then that
     * block's line entries, and returns null at the first missing link. Unlike the ID lookup it
     * never looks at OnlineLoansEstablishment.
     */
    public BigDecimal getMonthlyPay() {
        EstablishLoanBean establishLoan = getEstablishLoan();
        if (establishLoan != null) {
            AmortizationScheduleClass amortizationSchedule = establishLoan.getAmortizationSchedule();
            if (amortizationSchedule != null) {
                AmortizationScheduleClass.PaymentBlockBean paymentBlock = amortizationSchedule.getPaymentBlock();
                if (paymentBlock != null) {
                    List<AmortizationScheduleClass.PaymentBlockBean.LineEntryBean> lineEntry = paymentBlock.getLineEntry();
                    if (lineEntry != null && lineEntry.size() > 1) {
                        // Index 1 is the second line entry, not the first. A list with fewer than
                        // two entries skips this block, so the method returns null.
                        AmortizationScheduleClass.PaymentBlockBean.LineEntryBean lineEntryBean = lineEntry.get(1);
                        // A null element at that index also yields null, not an exception.
                        if (lineEntryBean != null) {
                            return lineEntryBean.getTotalPaymentAmount();
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Uses the same two-step fallback as getLoanAccountID. A bean whose date fails
     * FormatUtils.hasText is skipped, and the result is an empty string when both are skipped.
     */
    public String getTransactionsArivalDate() {

        if (EstablishLoan != null) {
            String transactionsArivalDate = EstablishLoan.getTransactionsArivalDate();
            if (FormatUtils.hasText(transactionsArivalDate))
                return transactionsArivalDate;
        }

        if (OnlineLoansEstablishment != null) {
            String transactionsArivalDate = OnlineLoansEstablishment.getTransactionsArivalDate();
            if (FormatUtils.hasText(transactionsArivalDate))
            return transactionsArivalDate;
        }

        return "";

    }

    /**
     * Turns the payment count into whole years by integer division, so any remainder is dropped:
     * "36" gives "3", "30" gives "2" and "11" gives "0". It needs EstablishLoan to be set, or a
     * NullPointerException is thrown. LoanNumOfPayments must hold a decimal integer, because
     * Integer.valueOf throws NumberFormatException on null or non-numeric text.
     */
    public String getYears() {
        return String.valueOf(Integer.valueOf(EstablishLoan.getLoanNumOfPayments()) / 12);


    }

    /**
     * Returns the MonthlyRefund field of EstablishLoan as stored, or null when there is no loan
     * bean. This differs from getMonthlyPay, which reads a line of the amortization schedule
     * instead.
     */
    public BigDecimal getmonthlyRefund() {
        EstablishLoanBean loan = getEstablishLoan();
        if (loan != null) {
            return loan.getMonthlyRefund();
        }
        return null;
    }

    /**
     * Replaces the primary bean. No lookup caches a result, so every getter sees the new bean on
     * its next call.
     */
    public void setEstablishLoan(final EstablishLoanBean establishLoan) {
        EstablishLoan = establishLoan;
    }

    /*
     * Parcel
     */
    @Override
    public int describeContents() {

        // Zero means the parcel holds no file descriptors or other special objects.
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // writeValue also records the class, so readValue in the Parcel constructor can find
        // EstablishLoanBean.CREATOR. A null EstablishLoan comes back as null.
        dest.writeValue(EstablishLoan);
    }

    public LoanEstablishData(final Parcel in) {
        // Must consume exactly what writeToParcel wrote, which is one value. The class loader of
        // EstablishLoanBean lets readValue resolve that class by name.
        EstablishLoan = (EstablishLoanBean) in.readValue(EstablishLoanBean.class.getClassLoader());
    }

    /**
     * Parcel Creator
     */
    public static final Parcelable.Creator<LoanEstablishData> CREATOR = new Parcelable.Creator<LoanEstablishData>() {
        @Override
        public LoanEstablishData createFromParcel(final Parcel in) {
            // Android looks up this static CREATOR to rebuild the object; it only forwards to the
            // Parcel constructor.
            return new LoanEstablishData(in);
        }

        @Override
        public LoanEstablishData[] newArray(final int size) {
            return new LoanEstablishData[size];
        }
    };

    // ----------------------------------
    // SubClasses
    // ----------------------------------
    public static class EstablishLoanBean implements Parcelable {

        /**
         * The four interest rates are stored as doubles but are read only as text produced by
         * FormatUtils.formatCents. None of them has a getter for the raw double, although each has
         * a setter that takes one.
         */
        public String getCorrelationInterestPercentage() {
            return FormatUtils.formatCents(CorrelationInterestPercentage);
        }

        public String getTotalInterestPercentage() {
            return FormatUtils.formatCents(TotalInterestPercentage);
        }

        public String getLoanEffectiveInterest() {
            return FormatUtils.formatCents(LoanEffectiveInterest);
        }

        public String getLoanArrearsInterest() {
            return FormatUtils.formatCents(LoanArrearsInterest);
        }

        /**
         * Read by getTransactionsArivalDate on the outer class, which skips it when it fails
         * FormatUtils.hasText.
         */
        private String TransactionsArivalDate;
        /**
         * This holds the number assigned for the loan.
         */
        private String LoanAccountID;
        /**
         * This holds the number assigned for the borrowers.
         */
        private String BorrowerAccountID;

        /**
         * Kept as raw text; nothing in this class interprets the code.
         */
        private String LoanInterestTypeCode;
        private double TotalInterestPercentage;
        private double CorrelationInterestPercentage;

        /**
         * LoanAmount is a plain double written with writeDouble. MonthlyRefund and ActualCostRate
         * are BigDecimal and need the BaseResponseData helpers to be parcelled.
         */
        private double LoanAmount;
        private BigDecimal MonthlyRefund;
        private String LoanPayDay;
        /**
         * total instalment legs.
         */
        private String LoanNumOfPayments;
        /**
         * date of value date establish.
         */
        private String EstablishmentValueDate;
        /**
         * date of date establish.
         */
        private String EstablishmentDate;
        /**
         * The date of the first payment.
         */
        private String LoanFirstPayDay;
        /**
         * date of last payment.
         */
        private String LoanLastPayDay;
        /**
         * Both fees are strings, unlike the double interest fields, so any number formatting is
         * left to the caller.
         */
        private String LoanDocumentFee;
        /**
         * commission collection.
         */
        private String LoanCollectionFee;
        private double LoanArrearsInterest;
        private double LoanEffectiveInterest;
        /**
         * Each of the four nested beans is parcelled with writeValue and may be null.
         */
        private ClearingTableBean ClearingTable;
        private SolbelioCommissionInfoBean SolbelioCommissionInfo;
        private AmortizationScheduleClass AmortizationSchedule;
        private SolbelioModeInfoBean SolbelioModeInfo;
        /**
         * Primitive long, so it reads back as 0 when never set and is parcelled with
         * writeLong/readLong.
         */
        private long CurrentTimestamp;
        private String IsWF;
        /**
         * The actual cost of the loan rate.
         */
        private BigDecimal ActualCostRate;
        /**
         * Exposed only through getDocs, which copies the entries into a new list.
         */
        private LoanAgreementsDocsBean LoanAgreementsDocs;


        /*
         * GET
         */
        public BigDecimal getActualCostRate() {
            return ActualCostRate;
        }

        public AmortizationScheduleClass getAmortizationSchedule() {
            return AmortizationSchedule;
        }

        public String getBorrowerAccountID() {
            return BorrowerAccountID;
        }

        public ClearingTableBean getClearingTable() {
            return ClearingTable;
        }



        public long getCurrentTimestamp() {
            return CurrentTimestamp;
        }

        /**
         * @return the agreement documents, or an empty list when there are none.
         */
        public ArrayList<LoanAgreementsDocsBean.DocEntryBean> getDocs() {
            // Builds a new list on every call and copies the entry references into it. Adding or
            // removing items in the result leaves LoanAgreementsDocs unchanged, but changes made
            // to an entry are seen through both lists.
            ArrayList<LoanAgreementsDocsBean.DocEntryBean> list = new ArrayList<>();
            LoanAgreementsDocsBean docs = LoanAgreementsDocs;
            if (docs != null) {
                List<LoanAgreementsDocsBean.DocEntryBean> docEntry = docs.getDocEntry();
                if (docEntry != null && !docEntry.isEmpty()) {
                    list.addAll(docEntry);
                }
            }
            // A missing LoanAgreementsDocs or a null or empty entry list all give an empty,
            // non-null list.
            return list;
        }

        public String getEstablishmentDate() {
            return EstablishmentDate;
        }

        public String getEstablishmentValueDate() {
            return EstablishmentValueDate;
        }

        public SolbelioCommissionInfoBean getSolbelioCommissionInfo() {
            return SolbelioCommissionInfo;
        }

        public SolbelioModeInfoBean getSolbelioModeInfo() {
            return SolbelioModeInfo;
        }

        public String getIsWF() {
            return IsWF;
        }

        public String getLoanAccountID() {
            return LoanAccountID;
        }

        public double getLoanAmount() {
            return LoanAmount;
        }

        public String getLoanCollectionFee() {
            return LoanCollectionFee;
        }

        public String getLoanDocumentFee() {
            return LoanDocumentFee;
        }

        public String getLoanFirstPayDay() {
            return LoanFirstPayDay;
        }

        public String getLoanInterestTypeCode() {
            return LoanInterestTypeCode;
        }

        public String getLoanLastPayDay() {
            return LoanLastPayDay;
        }

        public String getLoanNumOfPayments() {
            return LoanNumOfPayments;
        }

        public String getLoanPayDay() {
            return LoanPayDay;
        }

        public BigDecimal getMonthlyRefund() {
            return MonthlyRefund;
        }

        public String getTransactionsArivalDate() {
            return TransactionsArivalDate;
        }

        /*
         * SET
         */
        public void setAmortizationSchedule(final AmortizationScheduleClass amortizationSchedule) {
            AmortizationSchedule = amortizationSchedule;
        }

        public void setBorrowerAccountID(final String borrowerAccountID) {
            BorrowerAccountID = borrowerAccountID;
        }

        public void setClearingTable(ClearingTableBean clearingTable) {
            ClearingTable = clearingTable;
        }

        public void setCorrelationInterestPercentage(final double correlationInterestPercentage) {
            CorrelationInterestPercentage = correlationInterestPercentage;
        }

        public void setCurrentTimestamp(final long currentTimestamp) {
            CurrentTimestamp = currentTimestamp;
        }

        public void setEstablishmentDate(final String establishmentDate) {
            EstablishmentDate = establishmentDate;
        }

        public void setEstablishmentValueDate(final String establishmentValueDate) {
            EstablishmentValueDate = establishmentValueDate;
        }

        public void setSolbelioCommissionInfo(final SolbelioCommissionInfoBean solbelioCommissionInfo) {
            SolbelioCommissionInfo = solbelioCommissionInfo;
        }

        public void setSolbelioModeInfo(final SolbelioModeInfoBean solbelioModeInfo) {
            SolbelioModeInfo = solbelioModeInfo;
        }

        public void setIsWF(final String isWF) {
            IsWF = isWF;
        }

        public void setLoanAccountID(final String loanAccountID) {
            LoanAccountID = loanAccountID;
        }

        public void setLoanAmount(final double loanAmount) {
            LoanAmount = loanAmount;
        }

        public void setLoanCollectionFee(final String loanCollectionFee) {
            LoanCollectionFee = loanCollectionFee;
        }

        public void setLoanDocumentFee(final String loanDocumentFee) {
            LoanDocumentFee = loanDocumentFee;
        }

        public void setLoanFirstPayDay(final String loanFirstPayDay) {
            LoanFirstPayDay = loanFirstPayDay;
        }

        public void setLoanInterestTypeCode(final String loanInterestTypeCode) {
            LoanInterestTypeCode = loanInterestTypeCode;
        }

        public void setLoanLastPayDay(final String loanLastPayDay) {
            LoanLastPayDay = loanLastPayDay;
        }

        public void setLoanNumOfPayments(final String loanNumOfPayments) {
            LoanNumOfPayments = loanNumOfPayments;
        }

        public void setLoanPayDay(final String loanPayDay) {
            LoanPayDay = loanPayDay;
        }

        public void setMonthlyRefund(final BigDecimal monthlyRefund) {
            MonthlyRefund = monthlyRefund;
        }

        public void setTransactionsArivalDate(final String transactionsArivalDate) {
            TransactionsArivalDate = transactionsArivalDate;
        }

        public void setTotalInterestPercentage(double totalInterestPercentage) {
            TotalInterestPercentage = totalInterestPercentage;
        }

        public void setLoanArrearsInterest(double loanArrearsInterest) {
            LoanArrearsInterest = loanArrearsInterest;
        }

        public void setLoanEffectiveInterest(double loanEffectiveInterest) {
            LoanEffectiveInterest = loanEffectiveInterest;
        }

        /**
         * Used when the bean is built field by field through the setters; unparcelling uses the
         * protected Parcel constructor instead.
         */
        public EstablishLoanBean() {}

        /*
         * Parcel
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(final Parcel dest, final int flags) {
            // This write order is the wire format. The Parcel constructor reads the same fields in
            // the same order with the same primitive types. Adding, removing or reordering a field
            // on only one side shifts every later read.
            dest.writeString(TransactionsArivalDate);
            dest.writeString(LoanAccountID);
            dest.writeString(BorrowerAccountID);
            dest.writeString(LoanInterestTypeCode);
            dest.writeDouble(TotalInterestPercentage);
            dest.writeDouble(CorrelationInterestPercentage);
            dest.writeDouble(LoanAmount);

            // Parcel has no BigDecimal primitive. The BaseResponseData helper writes it here, and
            // readBigDeciaml reads it back at the matching position.
            BaseResponseData.writeBigDeciaml(MonthlyRefund, dest);

            dest.writeString(LoanPayDay);
            dest.writeString(LoanNumOfPayments);
            dest.writeString(EstablishmentValueDate);
            dest.writeString(EstablishmentDate);
            dest.writeString(LoanFirstPayDay);
            dest.writeString(LoanLastPayDay);
            dest.writeString(LoanDocumentFee);
            dest.writeString(LoanCollectionFee);
            dest.writeDouble(LoanArrearsInterest);
            dest.writeDouble(LoanEffectiveInterest);
            // writeValue tags each nested bean with its class, so readValue can pick the matching
            // CREATOR. A null field is written as a null marker and comes back as null.
            dest.writeValue(ClearingTable);
            dest.writeValue(SolbelioCommissionInfo);
            dest.writeValue(AmortizationSchedule);
            dest.writeValue(SolbelioModeInfo);
            // The only long in the layout; the reader must use readLong at this same position.
            dest.writeLong(CurrentTimestamp);
            dest.writeString(IsWF);
            // Second BigDecimal, written after IsWF and read back after it by readBigDeciaml.
            BaseResponseData.writeBigDeciaml(ActualCostRate, dest);
            dest.writeValue(LoanAgreementsDocs);
        }

        /**
         * Parcelable creator.
         */
        public static final Parcelable.Creator<EstablishLoanBean> CREATOR = new Parcelable.Creator<EstablishLoanBean>() {
            @Override
            public EstablishLoanBean createFromParcel(final Parcel in) {
                return new EstablishLoanBean(in);
            }

            @Override
            public EstablishLoanBean[] newArray(final int size) {
                return new EstablishLoanBean[size];
            }
        };

        /**
         * @param in - parcel.
         */
        protected EstablishLoanBean(final Parcel in) {
            // Reads in exactly the order writeToParcel writes, so the two methods have to be
            // changed together.
            TransactionsArivalDate = in.readString();
            LoanAccountID = in.readString();
            BorrowerAccountID = in.readString();
            LoanInterestTypeCode = in.readString();
            TotalInterestPercentage = in.readDouble();
            CorrelationInterestPercentage = in.readDouble();
            LoanAmount = in.readDouble();
            MonthlyRefund = BaseResponseData.readBigDeciaml(in);
            LoanPayDay = in.readString();
            LoanNumOfPayments = in.readString();
            EstablishmentValueDate = in.readString();
            EstablishmentDate = in.readString();
            LoanFirstPayDay = in.readString();
            LoanLastPayDay = in.readString();
            LoanDocumentFee = in.readString();
            LoanCollectionFee = in.readString();
            LoanArrearsInterest = in.readDouble();
            LoanEffectiveInterest = in.readDouble();
            // Each cast matches the bean type written at this position. A null that was written
            // comes back as null and survives the cast.
            ClearingTable = (ClearingTableBean) in.readValue(ClearingTableBean.class.getClassLoader());
            SolbelioCommissionInfo = (SolbelioCommissionInfoBean) in.readValue(SolbelioCommissionInfoBean.class.getClassLoader());
            AmortizationSchedule = (AmortizationScheduleClass) in.readValue(AmortizationScheduleClass.class.getClassLoader());
            SolbelioModeInfo = (SolbelioModeInfoBean) in.readValue(SolbelioModeInfoBean.class.getClassLoader());
            CurrentTimestamp = in.readLong();
            IsWF = in.readString();
            ActualCostRate = BaseResponseData.readBigDeciaml(in);
            LoanAgreementsDocs = (LoanAgreementsDocsBean) in.readValue(AmortizationScheduleClass.class.getClassLoader());

        }

        // ----------------------------------
        // SubClasses
        // ----------------------------------
        public static class LoanAgreementsDocsBean implements Parcelable {

            /**
             * The list is written with writeList and has no presence byte in front of it.
             */
            private List<DocEntryBean> DocEntry;

            public List<DocEntryBean> getDocEntry() {
                return DocEntry;
            }

            public void setDocEntry(List<DocEntryBean> DocEntry) {
                this.DocEntry = DocEntry;
            }

            /**
             * A single agreement document made of three strings. Instances reach callers through
             * getDocs.
             */
            public static class DocEntryBean implements Parcelable {
                private String DocType;
                private String DocGUID;
                private String DocTypeDesc;

                public DocEntryBean() {}

                // ----------------------------------
                // GET
                // ----------------------------------
                public String getDocGUID() {
                    return DocGUID;
                }

                public String getDocType() {
                    return DocType;
                }

                public String getDocTypeDesc() {
                    return DocTypeDesc;
                }

                // ----------------------------------
                // SET
                // ----------------------------------
                public void setDocGUID(final String docGUID) {
                    DocGUID = docGUID;
                }

                public void setDocType(final String docType) {
                    DocType = docType;
                }

                public void setDocTypeDesc(final String docTypeDesc) {
                    DocTypeDesc = docTypeDesc;
                }

                /*
                 * Parcel
                 */
                @Override
                public int describeContents() {

                    return 0;
                }

                @Override
                public void writeToParcel(final Parcel dest, final int flags) {
                    // Parcel order is DocType, DocGUID, DocTypeDesc; the Parcel constructor below
                    // reads them in that same order.
                    dest.writeString(DocType);
                    dest.writeString(DocGUID);
                    dest.writeString(DocTypeDesc);
                }

                protected DocEntryBean(final Parcel in) {
                    DocType = in.readString();
                    DocGUID = in.readString();
                    DocTypeDesc = in.readString();
                }

                /**
                 * Parcel Creator
                 */
                public static final Parcelable.Creator<DocEntryBean> CREATOR =
                        new Parcelable.Creator<DocEntryBean>() {
                            @Override
                            public DocEntryBean createFromParcel(final Parcel in) {
                                return new DocEntryBean(in);
                            }

                            @Override
                            public DocEntryBean[] newArray(final int size) {
                                return new DocEntryBean[size];
                            }
                        };
            }

            public LoanAgreementsDocsBean() {}

            /*
             * Parcel
             */
            @Override
            public int describeContents() {

                return 0;
            }

            @Override
            public void writeToParcel(final Parcel out, final int flags) {
                // writeList stores each DocEntryBean together with its class, so readList can
                // rebuild them using DocEntryBean's class loader.
                out.writeList(DocEntry);
            }

            protected LoanAgreementsDocsBean(final Parcel in) {
                // A new list is created before readList fills it, so DocEntry is never null after
                // unparcelling. The presence-byte beans below, by contrast, can restore null.
                DocEntry = new ArrayList<>();
                in.readList(this.DocEntry, DocEntryBean.class.getClassLoader());
            }

            /**
             * Parcel Creator
             */
            public static final Parcelable.Creator<LoanAgreementsDocsBean> CREATOR =
                    new Parcelable.Creator<LoanAgreementsDocsBean>() {
                        @Override
                        public LoanAgreementsDocsBean createFromParcel(final Parcel in) {
                            return new LoanAgreementsDocsBean(in);
                        }

                        @Override
                        public LoanAgreementsDocsBean[] newArray(final int size) {
                            return new LoanAgreementsDocsBean[size];
                        }
                    };
        }

        /**
         * Layout info for a block of text lines. Unlike SolbelioCommissionInfoBean, the line counts
         * here are kept as strings, not ints.
         */
        public static class SolbelioModeInfoBean implements Parcelable {
            /**
             * Both counts are text, parcelled with writeString, so a missing count stays null
             * instead of becoming 0.
             */
            private String SolbelioNumberOfLines;
            private String SolbelioFooterNumberOfLines;
            /**
             * Parcelled with writeValue and may be null.
             */
            private SolbelioTextBlockListBean SolbelioTextBlockList;

            // ----------------------------------
            // GET
            // ----------------------------------
            public String getSolbelioFooterNumberOfLines() {
                return SolbelioFooterNumberOfLines;
            }

            public String getSolbelioNumberOfLines() {
                return SolbelioNumberOfLines;
            }

            public SolbelioTextBlockListBean getSolbelioTextBlockList() {
                return SolbelioTextBlockList;
            }

            // ----------------------------------
            // SET
            // ----------------------------------
            public void setSolbelioFooterNumberOfLines(final String solbelioFooterNumberOfLines) {
                SolbelioFooterNumberOfLines = solbelioFooterNumberOfLines;
            }

            public void setSolbelioNumberOfLines(final String solbelioNumberOfLines) {
                SolbelioNumberOfLines = solbelioNumberOfLines;
            }

            public void setSolbelioTextBlockList(final SolbelioTextBlockListBean solbelioTextBlockList) {
                SolbelioTextBlockList = solbelioTextBlockList;
            }

            // ----------------------------------
            // SubClasses
            // ----------------------------------
            public static class SolbelioTextBlockListBean implements Parcelable {

                /**
                 * Parcelled behind a presence byte so a null list can be told apart from an empty
                 * one.
                 */
                private List<SolbelioTextListBean> SolbelioTextList;

                /*
                 * Parcel
                 */
                @Override
                public int describeContents() {

                    return 0;
                }

                @Override
                public void writeToParcel(final Parcel out, final int flags) {
                    // The leading byte records presence: 0x00 stands for a null list, and 0x01
                    // means the list follows. The reader checks this byte first.
                    if (SolbelioTextList == null) {
                        out.writeByte((byte) 0x00);
                    } else {
                        out.writeByte((byte) 0x01);
                        out.writeList(SolbelioTextList);
                    }
                }

                /**
                 * The only constructor takes a Parcel. Outside this package and its subclasses,
                 * instances therefore come from CREATOR.
                 */
                protected SolbelioTextBlockListBean(final Parcel in) {
                    // Any byte other than 0x01 counts as absent and leaves the list null. A new
                    // ArrayList is filled only when the list was written.
                    if (in.readByte() == 0x01) {
                        SolbelioTextList = new ArrayList<>();
                        in.readList(this.SolbelioTextList, SolbelioTextListBean.class.getClassLoader());
                    } else {
                        SolbelioTextList = null;
                    }
                }

                public List<SolbelioTextListBean> getSolbelioTextList() {
                    return SolbelioTextList;
                }

                public void setSolbelioTextList(final List<SolbelioTextListBean> SolbelioTextList) {
                    this.SolbelioTextList = SolbelioTextList;
                }

                /**
                 * Parcel Creator
                 */
                public static final Parcelable.Creator<SolbelioTextBlockListBean> CREATOR =
                        new Parcelable.Creator<SolbelioTextBlockListBean>() {
                            @Override
                            public SolbelioTextBlockListBean createFromParcel(final Parcel in) {
                                return new SolbelioTextBlockListBean(in);
                            }

                            @Override
                            public SolbelioTextBlockListBean[] newArray(final int size) {
                                return new SolbelioTextBlockListBean[size];
                            }
                        };

                /**
                 * Wraps one line of text, parcelled as a single string.
                 */
                public static class SolbelioTextListBean implements Parcelable {
                    private String SolbelioTextLine;

                    // ----------------------------------
                    // GET
                    // ----------------------------------
                    public String getSolbelioTextLine() {
                        return SolbelioTextLine;
                    }



                    public void setSolbelioTextLine(final String solbelioTextLine) {
                        SolbelioTextLine = solbelioTextLine;
                    }

                    /*
                     * Parcel
                     */
                    @Override
                    public int describeContents() {

                        return 0;
                    }

                    @Override
                    public void writeToParcel(final Parcel out, final int flags) {
                        out.writeString(SolbelioTextLine);
                    }


                    protected SolbelioTextListBean(final Parcel in) {
                        SolbelioTextLine = in.readString();
                    }

                    /**
                     * Parcel Creator
                     */
                    public static final Parcelable.Creator<SolbelioTextListBean> CREATOR =
                            new Parcelable.Creator<SolbelioTextListBean>() {
                                @Override
                                public SolbelioTextListBean createFromParcel(final Parcel in) {
                                    return new SolbelioTextListBean(in);
                                }

                                @Override
                                public SolbelioTextListBean[] newArray(final int size) {
                                    return new SolbelioTextListBean[size];
                                }
                            };
                }
            }

            /*
             * Parcel
             */
            @Override
            public int describeContents() {

                return 0;
            }

            @Override
            public void writeToParcel(final Parcel out, final int flags) {
                // Parcel order is line count, then footer count, then the text block. The Parcel
                // constructor reads them back in that order.
                out.writeString(SolbelioNumberOfLines);
                out.writeString(SolbelioFooterNumberOfLines);
                out.writeValue(SolbelioTextBlockList);
            }

            protected SolbelioModeInfoBean(final Parcel in) {
                SolbelioNumberOfLines = in.readString();
                SolbelioFooterNumberOfLines = in.readString();
                // readValue returns null when a null block was written and otherwise rebuilds it
                // through SolbelioTextBlockListBean.CREATOR.
                SolbelioTextBlockList = (SolbelioTextBlockListBean) in.readValue(SolbelioTextBlockListBean.class.getClassLoader());
            }

            /**
             * Parcel Creator
             */
            public static final Parcelable.Creator<SolbelioModeInfoBean> CREATOR = new Parcelable.Creator<SolbelioModeInfoBean>() {
                @Override
                public SolbelioModeInfoBean createFromParcel(final Parcel in) {
                    return new SolbelioModeInfoBean(in);
                }

                @Override
                public SolbelioModeInfoBean[] newArray(final int size) {
                    return new SolbelioModeInfoBean[size];
                }
            };
        }

        /**
         * Same shape as SolbelioModeInfoBean, but the line counts are ints, parcelled with
         * writeInt/readInt. A missing count defaults to 0 rather than null.
         */
        public static class SolbelioCommissionInfoBean implements Parcelable {
            /**
             * The two int counts are parcelled on either side of the text block, in the order the
             * fields are declared.
             */
            private int SolbelioNumberOfLines;
            private SolbelioTextBlockBean SolbelioTextBlock;
            private int SolbelioFooterNumberOfLines;

            // ----------------------------------
            // GET
            // ----------------------------------
            public int getSolbelioFooterNumberOfLines() {
                return SolbelioFooterNumberOfLines;
            }

            public int getSolbelioNumberOfLines() {
                return SolbelioNumberOfLines;
            }

            public SolbelioTextBlockBean getSolbelioTextBlock() {
                return SolbelioTextBlock;
            }

            // ----------------------------------
            // SET
            // ----------------------------------
            public void setSolbelioFooterNumberOfLines(final int solbelioFooterNumberOfLines) {
                SolbelioFooterNumberOfLines = solbelioFooterNumberOfLines;
            }

            public void setSolbelioNumberOfLines(final int solbelioNumberOfLines) {
                SolbelioNumberOfLines = solbelioNumberOfLines;
            }

            public void setSolbelioTextBlock(final SolbelioTextBlockBean solbelioTextBlock) {
                SolbelioTextBlock = solbelioTextBlock;
            }

            // ----------------------------------
            // SubClasses
            // ----------------------------------
            public static class SolbelioTextBlockBean implements Parcelable {
                /**
                 * A list of plain strings, parcelled behind a presence byte.
                 */
                private List<String> SolbelioTextEntry;

                /*
                 * Parcel
                 */
                @Override
                public int describeContents() {

                    return 0;
                }

                @Override
                public void writeToParcel(final Parcel out, final int flags) {
                    // Uses the same presence-byte scheme as SolbelioTextBlockListBean: 0x00 means
                    // null, 0x01 means the list follows.
                    if (SolbelioTextEntry == null) {
                        out.writeByte((byte) 0x00);
                    } else {
                        out.writeByte((byte) 0x01);
                        out.writeList(SolbelioTextEntry);
                    }
                }

                /**
                 * Parcel Creator
                 */
                public static final Parcelable.Creator<SolbelioTextBlockBean> CREATOR =
                        new Parcelable.Creator<SolbelioTextBlockBean>() {
                            @Override
                            public SolbelioTextBlockBean createFromParcel(final Parcel in) {
                                return new SolbelioTextBlockBean(in);
                            }

                            @Override
                            public SolbelioTextBlockBean[] newArray(final int size) {
                                return new SolbelioTextBlockBean[size];
                            }
                        };

                /**
                 * Reads the presence byte first. Any value other than 0x01 leaves the list null;
                 * otherwise the strings are read into a new ArrayList.
                 */
                protected SolbelioTextBlockBean(final Parcel in) {
                    if (in.readByte() == 0x01) {
                        SolbelioTextEntry = new ArrayList<>();
                        in.readList(this.SolbelioTextEntry, String.class.getClassLoader());
                    } else {
                        SolbelioTextEntry = null;
                    }
                }

                public List<String> getSolbelioTextEntry() {
                    return SolbelioTextEntry;
                }

                public void setSolbelioTextEntry(final List<String> SolbelioTextEntry) {
                    this.SolbelioTextEntry = SolbelioTextEntry;
                }

            }

            /*
             * Parcel
             */
            @Override
            public int describeContents() {

                return 0;
            }

            @Override
            public void writeToParcel(final Parcel out, final int flags) {
                // Raw ints go around the nested block. The readInt calls in the constructor must
                // stay at these same two positions, or each count picks up the wrong bytes.
                out.writeInt(SolbelioNumberOfLines);
                out.writeValue(SolbelioTextBlock);
                out.writeInt(SolbelioFooterNumberOfLines);
            }

            protected SolbelioCommissionInfoBean(final Parcel in) {
                SolbelioNumberOfLines = in.readInt();
                // The block sits between the two counts; readValue yields null when null was
                // written.
                SolbelioTextBlock =
                        (SolbelioTextBlockBean) in.readValue(SolbelioTextBlockBean.class.getClassLoader());
                SolbelioFooterNumberOfLines = in.readInt();
            }

            /**
             * Parcel Creator
             */
            public static final Parcelable.Creator<SolbelioCommissionInfoBean> CREATOR =
                    new Parcelable.Creator<SolbelioCommissionInfoBean>() {
                        @Override
                        public SolbelioCommissionInfoBean createFromParcel(final Parcel in) {
                            return new SolbelioCommissionInfoBean(in);
                        }

                        @Override
                        public SolbelioCommissionInfoBean[] newArray(final int size) {
                            return new SolbelioCommissionInfoBean[size];
                        }
                    };
        }

        /**
         * Holds one BlockEntryBean, which in turn holds a list of strings. Each level adds its own
         * parcel framing: a value tag here and a presence byte inside.
         */
        public static class ClearingTableBean implements Parcelable {

            private BlockEntryBean BlockEntry;

            // ----------------------------------
            // GET
            // ----------------------------------
            public BlockEntryBean getBlockEntry() {
                return BlockEntry;
            }

            // ----------------------------------
            // SET
            // ----------------------------------
            public void setBlockEntry(final BlockEntryBean blockEntry) {
                BlockEntry = blockEntry;
            }

            // ----------------------------------
            // SubClasses
            // ----------------------------------
            public static class BlockEntryBean implements Parcelable {
                /**
                 * Parcelled behind a presence byte, so null and empty lists stay distinct.
                 */
                private List<String> LineEntry;

                /*
                 * Parcel
                 */
                @Override
                public int describeContents() {

                    return 0;
                }

                @Override
                public void writeToParcel(final Parcel out, final int flags) {
                    // Uses the same presence-byte scheme as the other string and text lists: 0x00
                    // for null, 0x01 followed by the list.
                    if (LineEntry == null) {
                        out.writeByte((byte) 0x00);
                    } else {
                        out.writeByte((byte) 0x01);
                        out.writeList(LineEntry);
                    }
                }

                protected BlockEntryBean(final Parcel in) {
                    // Any byte other than 0x01 leaves LineEntry null; otherwise a new list is
                    // filled with the written strings.
                    if (in.readByte() == 0x01) {
                        LineEntry = new ArrayList<>();
                        in.readList(this.LineEntry, String.class.getClassLoader());
                    } else {
                        LineEntry = null;
                    }
                }

                public List<String> getLineEntry() {
                    return LineEntry;
                }

                public void setLineEntry(final List<String> LineEntry) {
                    this.LineEntry = LineEntry;
                }

                /**
                 * Parcel Creator
                 */
                public static final Parcelable.Creator<BlockEntryBean> CREATOR = new Parcelable.Creator<BlockEntryBean>() {
                    @Override
                    public BlockEntryBean createFromParcel(final Parcel in) {
                        return new BlockEntryBean(in);
                    }

                    @Override
                    public BlockEntryBean[] newArray(final int size) {
                        return new BlockEntryBean[size];
                    }
                };
            }


            /*
             * Parcel
             */
            @Override
            public int describeContents() {

                return 0;
            }

            @Override
            public void writeToParcel(final Parcel out, final int flags) {
                // The single nested entry is tagged with its class by writeValue and may be null.
                out.writeValue(BlockEntry);
            }

            protected ClearingTableBean(final Parcel in) {
                // Must read the one value writeToParcel wrote; the BlockEntryBean class loader
                // lets readValue resolve its CREATOR.
                BlockEntry = (BlockEntryBean) in.readValue(BlockEntryBean.class.getClassLoader());
            }

            /**
             * Parcel Creator
             */
            public static final Parcelable.Creator<ClearingTableBean> CREATOR = new Parcelable.Creator<ClearingTableBean>() {
                @Override
                public ClearingTableBean createFromParcel(final Parcel in) {
                    return new ClearingTableBean(in);
                }

                @Override
                public ClearingTableBean[] newArray(final int size) {
                    return new ClearingTableBean[size];
                }
            };
        }
    }
}
