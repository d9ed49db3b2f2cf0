/*
 * Holds a salary-event creation response and exposes it through SingleTransferDataInterface, so
 * one object can answer for the business date, total amount, description, Solbelio text, footer
 * and URN. Most interface methods delegate to the nested CreateSalaryEventBean, so that bean must
 * be set before they are called. getGenericData resolves generic execution data from the top-level
 * field first and falls back to the bean's own copy. Every bean class here is Parcelable, and each
 * writeToParcel writes its values in the same order its Parcel constructor reads them back. Nested
 * beans travel through writeParcelable, writeList or writeTypedList; the lists carry a presence
 * byte or a typed-list count so that a null list comes back as null.
 */
package com.evnovia.discount_business.data.transfers;

import android.os.Parcel;
import android.os.Parcelable;

import app.format.FormatUtils;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.SolbelioData.SolbelioData;
import com.evnovia.discount_business.ui.wizards.single_transfer.SingleTransferDataInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * Top-level response object that owns two references, GenericData and CreateSalaryEvent. The
 * interface methods reach the bean through getCreateSalaryEvent without a null check, so each of
 * them throws a NullPointerException while the bean is absent.
 */
public class CreateSalaryEventData extends BaseResponseData implements Parcelable, SingleTransferDataInterface {
    /**
     * Top-level generic execution data. When it is null, getGenericData falls back to the copy
     * inside CreateSalaryEvent. It is parcelled as held, so the fallback copy travels only inside
     * the bean.
     */
    private GenericDataBean GenericData;
    /**
     * Salary event payload that most interface methods delegate to. It must be non-null before any
     * of them is called.
     */
    private CreateSalaryEventBean CreateSalaryEvent;

    /**
     * Returns the raw field, possibly null. The delegating methods below call this and dereference
     * the result directly.
     */
    public CreateSalaryEventBean getCreateSalaryEvent() {
        return CreateSalaryEvent;
    }

    /**
     * Replacing the bean changes what every delegating getter returns. It also changes what
     * getGenericData falls back to while the top-level GenericData is null.
     */
    public void setCreateSalaryEvent(CreateSalaryEventBean value) {
        this.CreateSalaryEvent = value;
    }

    /**
     * Writes into the nested bean rather than into this object, so the business date is stored
     * only in CreateSalaryEvent and the getter below reads it from there.
     */
    @Override
    public void setBusinessDate(String value) { getCreateSalaryEvent().setBusinessDate(value); }

    @Override
    public String getBusinessDate() { return getCreateSalaryEvent().getBusinessDate(); }

    /**
     * Returns the raw value, which may be null or empty. isWF below turns those cases into an
     * empty string and also tolerates a missing bean.
     */
    @Override
    public String getIsWF() { return getCreateSalaryEvent().getIsWF(); }

    @Override
    public void setIsWF(String isWF) { getCreateSalaryEvent().setIsWF(isWF); }

    /**
     * The interface's transfer amount is the event total, passed on as the raw TotalEventAmount
     * string with no parsing or formatting.
     */
    @Override
    public String getTransferAmount() {
        return getCreateSalaryEvent().getTotalEventAmount();
    }

    /**
     * Resolution order: the top-level GenericData when it is set, otherwise the bean's
     * GenericData, otherwise null. For example, a response that fills only the bean's block still
     * yields that block here, and getFormattedTime relies on this result being non-null.
     */
    public GenericDataBean getGenericData() {
        if (GenericData != null)
            return GenericData;
        if (CreateSalaryEvent != null)
            return CreateSalaryEvent.getGenericData();
        else
            return null;
    }

    /**
     * Sets only the top-level field. Once it is non-null, it hides the bean's GenericData from
     * getGenericData.
     */
    public void setGenericData(GenericDataBean GenericData) {
        this.GenericData = GenericData;
    }

    /**
     * Straight pass-through to the bean's PaymentDescription; it requires the bean to be set.
     */
    @Override
    public String getPaymentDescription() {
        return getCreateSalaryEvent().getPaymentDescription();
    }

    /**
     * Joins every text line, each followed by a newline. The mode info, the block list and the
     * line list are each checked for null, and any missing level gives an empty string. Lines "A"
     * and "B" give "A\nB\n", so a non-empty result always ends with a newline. A null line adds
     * the four characters null through string concatenation.
     */
    @Override
    public String getSolbelioText() {
        String SolbelioTextString = "";
        if (getCreateSalaryEvent().getSolbelioModeInfo() != null)
            if (getCreateSalaryEvent().getSolbelioModeInfo().getSolbelioTextBlockList() != null)
                if (getCreateSalaryEvent().getSolbelioModeInfo().getSolbelioTextBlockList().getSolbelioTextList() != null)
                    for (SolbelioData.SolbelioTextBlock.SolbelioText solbelioText : getCreateSalaryEvent().getSolbelioModeInfo().getSolbelioTextBlockList().getSolbelioTextList())
                        SolbelioTextString += solbelioText.getSolbelioTextLine() + "\n";
        return SolbelioTextString;
    }

    /**
     * Same joining rule as getSolbelioText, applied to the footer lines. A missing block or list
     * gives "".
     */
    @Override
    public String getSolbelioFooterBlockText() {
        String SolbelioTextString = "";
        if(getCreateSalaryEvent().getSolbelioModeInfo() != null)
            if (getCreateSalaryEvent().getSolbelioModeInfo().getSolbelioFooterBlockList() != null)
                if (getCreateSalaryEvent().getSolbelioModeInfo().getSolbelioFooterBlockList().getSolbelioFooterList() != null)
                    for (SolbelioData.SolbelioFooterBlock.SolbelioFooter solbelioFooter : getCreateSalaryEvent().getSolbelioModeInfo().getSolbelioFooterBlockList().getSolbelioFooterList())
                        SolbelioTextString += solbelioFooter.getSolbelioFooterLine() + "\n";
        return SolbelioTextString;
    }

    /**
     * Unlike the text getters, this does not check for null. Both CreateSalaryEvent and its
     * SolbelioModeInfo must be present.
     */
    @Override
    public String getURNFlag(){return  getCreateSalaryEvent().getSolbelioModeInfo().getURNFlag();}

    /**
     * Needs both CreateSalaryEvent and its SolbelioModeInfo to be non-null, the same as getURNFlag.
     */
    @Override
    public String getURN(){return  getCreateSalaryEvent().getSolbelioModeInfo().getURN();}


    /**
     * Null-tolerant form of getIsWF. It returns the bean's IsWF only when FormatUtils.hasText
     * accepts it, and an empty string when the bean is missing or the value is rejected, so this
     * method never returns null.
     */
    public String isWF() {
        CreateSalaryEventData.CreateSalaryEventBean data = getCreateSalaryEvent();
        if (data != null) {
            String isWF = data.getIsWF();
            if (FormatUtils.hasText(isWF)) {
                return isWF;
            }
        }
        return "";
    }
    /**
     * This object supplies no per-transfer maximum: the interface receives null, and callers must
     * handle that.
     */
    @Override
    public String getMaxAmountAllowedForThisTransfer() {
        return null;
    }

    /**
     * Constant false: this event is never reported as a future transfer, whatever its execution
     * date fields hold.
     */
    @Override
    public boolean isFutureTransfer() {
        return false; //always false for this event
    }

    /**
     * Builds hour:minute, a space, then day/month/year from the resolved GenericData. The raw
     * strings are joined as stored, with no padding or checks: hour "14" and minute "05" start the
     * text with "14:05 ", and the day, month and year follow, separated by slashes. A null part
     * shows as the text null, and a null GenericData ends in a NullPointerException.
     */
    public String getFormattedTime() {
        String minutes;
        // ExecutionSecond and PartOfDay are not part of the formatted text.
        minutes = getGenericData().getExecutionMinute();

        String date = getGenericData().getCalendarExecutionDay() + "/" + getGenericData().getCalendarExecutionMonth() + "/" + getGenericData().getCalendarExecutionYear();
        return getGenericData().getExecutionHour() + ":" + minutes + " " + date;
    }

    /**
     * Reads in the order writeToParcel writes: GenericData first, then CreateSalaryEvent. This is
     * the only constructor declared in the class, and CREATOR calls it.
     */
    protected CreateSalaryEventData(Parcel in) {
        GenericData = in.readParcelable(GenericDataBean.class.getClassLoader());
        CreateSalaryEvent = in.readParcelable(CreateSalaryEventBean.class.getClassLoader());
    }

    /**
     * Writes the raw GenericData field, not getGenericData, so a null top-level block stays null
     * after a round trip and the fallback still comes from the bean. Swapping these two writes
     * would break the Parcel constructor, which reads them in this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(GenericData, flags);
        dest.writeParcelable(CreateSalaryEvent, flags);
    }

    /**
     * Reports no special contents: the value 0 sets no CONTENTS_FILE_DESCRIPTOR flag.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable creator that rebuilds instances through the Parcel constructor. newArray only
     * allocates an array of nulls.
     */
    public static final Creator<CreateSalaryEventData> CREATOR = new Creator<CreateSalaryEventData>() {
        @Override
        public CreateSalaryEventData createFromParcel(Parcel in) {
            return new CreateSalaryEventData(in);
        }

        @Override
        public CreateSalaryEventData[] newArray(int size) {
            return new CreateSalaryEventData[size];
        }
    };

    /**
     * Payload of the salary event: the totals, balances, the per-beneficiary block, generic
     * execution data and the Solbelio text info. Every value is kept as a raw string from the
     * response.
     */
    public static class CreateSalaryEventBean implements  Parcelable{


        /**
         * The counts, amounts, dates and balances below are kept as strings exactly as received.
         * Nothing in this class parses or range-checks them.
         */
        private String TotalNumOfBeneficiaries;
        private String TotalNumBenefWithErrors;
        private String TotalNumBenefWithWarn;
        private String TotalEventAmount;
        private String BusinessDate;
        /**
         * Event-level URN. It is separate from the URN inside SolbelioModeInfo, which is the one
         * getURN on the outer class returns.
         */
        private String Urn ;
        private String EventStatus ;
        private String EventRegistDate ;
        private String EventRegistTime;
        private String AccountBalance ;
        private String AvailableBalance;
        private String IsWF;
        private String PaymentDescription;
        /**
         * Per-beneficiary entries. SalaryPaymentBlockBean's parcel format keeps a null list
         * distinct from an empty one.
         */
        private SalaryPaymentBlockBean SalaryPaymentBlock;
        /**
         * Bean-level generic data. The outer getGenericData uses it only when the outer
         * GenericData field is null.
         */
        private GenericDataBean GenericData;
        /**
         * Typed as SolbelioData, the type the outer Solbelio getters walk. The text and footer
         * getters treat a null value as no text, while getURNFlag and getURN require it to be
         * non-null.
         */
        private SolbelioData SolbelioModeInfo;
        private String SinglePaymentClerkApprovalFlag;

        /**
         * No-argument constructor that leaves every field null, for building the bean directly
         * instead of from a parcel.
         */
        public CreateSalaryEventBean() {
        }

        public String getIsWF() {
            return IsWF;
        }

        public void setIsWF(String IsWF) {
            this.IsWF = IsWF;
        }

        public String getPaymentDescription() { return PaymentDescription; }

        public void setPaymentDescription(String paymentDescription) { PaymentDescription = paymentDescription;}

        public GenericDataBean getGenericData() {
            return GenericData;
        }

        public void setGenericData(GenericDataBean GenericData) {
            this.GenericData = GenericData;
        }

        public String getTotalNumOfBeneficiaries() {
            return TotalNumOfBeneficiaries;
        }

        public void setTotalNumOfBeneficiaries(String TotalNumOfBeneficiaries) {
            this.TotalNumOfBeneficiaries = TotalNumOfBeneficiaries;
        }

        public String getTotalNumBenefWithErrors() {
            return TotalNumBenefWithErrors;
        }

        public void setTotalNumBenefWithErrors(String TotalNumBenefWithErrors) {
            this.TotalNumBenefWithErrors = TotalNumBenefWithErrors;
        }

        public String getTotalNumBenefWithWarn() {
            return TotalNumBenefWithWarn;
        }

        public void setTotalNumBenefWithWarn(String TotalNumBenefWithWarn) {
            this.TotalNumBenefWithWarn = TotalNumBenefWithWarn;
        }

        public String getTotalEventAmount() {
            return TotalEventAmount;
        }

        public void setTotalEventAmount(String TotalEventAmount) {
            this.TotalEventAmount = TotalEventAmount;
        }

        public String getBusinessDate() {
            return BusinessDate;
        }

        public void setBusinessDate(String BusinessDate) {
            this.BusinessDate = BusinessDate;
        }

        public String getUrn() {
            return Urn;
        }

        public void setUrn(String Urn) {
            this.Urn = Urn;
        }

        public String getEventStatus() {
            return EventStatus;
        }

        public void setEventStatus(String EventStatus) {
            this.EventStatus = EventStatus;
        }

        public String getEventRegistDate() {
            return EventRegistDate;
        }

        public void setEventRegistDate(String EventRegistDate) {
            this.EventRegistDate = EventRegistDate;
        }

        public String getEventRegistTime() {
            return EventRegistTime;
        }

        public void setEventRegistTime(String EventRegistTime) {
            this.EventRegistTime = EventRegistTime;
        }

        public String getAccountBalance() {
            return AccountBalance;
        }

        public void setAccountBalance(String AccountBalance) {
            this.AccountBalance = AccountBalance;
        }

        public String getAvailableBalance() {
            return AvailableBalance;
        }

        public void setAvailableBalance(String AvailableBalance) {
            this.AvailableBalance = AvailableBalance;
        }

        public SalaryPaymentBlockBean getSalaryPaymentBlock() {
            return SalaryPaymentBlock;
        }

        public void setSalaryPaymentBlock(SalaryPaymentBlockBean SalaryPaymentBlock) {
            this.SalaryPaymentBlock = SalaryPaymentBlock;
        }

        /**
         * Returned as held. The outer class reads the text lines, the footer lines, the URN flag
         * and the URN through this value.
         */
        public SolbelioData getSolbelioModeInfo() {
            return SolbelioModeInfo;
        }

        public void setSolbelioModeInfo(SolbelioData SolbelioModeInfo) {
            this.SolbelioModeInfo = SolbelioModeInfo;
        }

        /**
         * Write order: the twelve strings from TotalNumOfBeneficiaries to IsWF, then the three
         * nested parcelables, then SinglePaymentClerkApprovalFlag and finally PaymentDescription.
         * The Parcel constructor reads the same sequence. A new field must go in at the same
         * position in both methods, or every later value is read into the wrong field.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(TotalNumOfBeneficiaries);
            dest.writeString(TotalNumBenefWithErrors);
            dest.writeString(TotalNumBenefWithWarn);
            dest.writeString(TotalEventAmount);
            dest.writeString(BusinessDate);
            dest.writeString(Urn);
            dest.writeString(EventStatus);
            dest.writeString(EventRegistDate);
            dest.writeString(EventRegistTime);
            dest.writeString(AccountBalance);
            dest.writeString(AvailableBalance);
            dest.writeString(IsWF);
            // writeParcelable records the class name or a null marker ahead of each nested value,
            // so a missing block is read back as null.
            dest.writeParcelable(SalaryPaymentBlock, flags);
            dest.writeParcelable(GenericData, flags);
            dest.writeParcelable(SolbelioModeInfo, flags);
            dest.writeString(SinglePaymentClerkApprovalFlag);
            // PaymentDescription is written last even though it is declared earlier, and the
            // constructor reads it last too.
            dest.writeString(PaymentDescription);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Mirrors writeToParcel value by value, in the order described there.
         */
        protected CreateSalaryEventBean(Parcel in) {
            TotalNumOfBeneficiaries = in.readString();
            TotalNumBenefWithErrors = in.readString();
            TotalNumBenefWithWarn = in.readString();
            TotalEventAmount = in.readString();
            BusinessDate = in.readString();
            Urn = in.readString();
            EventStatus = in.readString();
            EventRegistDate = in.readString();
            EventRegistTime = in.readString();
            AccountBalance = in.readString();
            AvailableBalance = in.readString();
            IsWF = in.readString();
            // The class loader passed here is the one used to look up the class name stored in the
            // parcel for each nested value.
            SalaryPaymentBlock = in.readParcelable(SalaryPaymentBlockBean.class.getClassLoader());
            GenericData = in.readParcelable(GenericDataBean.class.getClassLoader());
            // Reading order must match the writeParcelable call for SolbelioModeInfo in
            // writeToParcel.
            SolbelioModeInfo = in.readParcelable(SolbelioModeInfoBean.class.getClassLoader());
            // These two strings follow the nested parcelables, matching the write order.
            SinglePaymentClerkApprovalFlag = in.readString();
            PaymentDescription = in.readString();
        }

        /**
         * Parcelable creator used when a parent's readParcelable rebuilds this bean.
         */
        public static final Creator<CreateSalaryEventBean> CREATOR = new Creator<CreateSalaryEventBean>() {
            @Override
            public CreateSalaryEventBean createFromParcel(Parcel in) {
                return new CreateSalaryEventBean(in);
            }

            @Override
            public CreateSalaryEventBean[] newArray(int size) {
                return new CreateSalaryEventBean[size];
            }
        };


        /**
         * Wrapper around the beneficiary entry list. Its only declared constructor takes a Parcel.
         */
        public static class SalaryPaymentBlockBean implements Parcelable{

            // Parcelable implementation
            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // A leading byte records presence: 0x00 for a null list, or 0x01 followed by the
                // list. readList fills a list that the reader creates, so this byte is what lets a
                // null list come back as null rather than empty.
                if (SalaryPaymentEntry == null) {
                    dest.writeByte((byte) (0x00));
                } else {
                    dest.writeByte((byte) (0x01));
                    // writeList stores each element through writeValue, which writes the element's
                    // class name before its fields.
                    dest.writeList(SalaryPaymentEntry);
                }
            }

            protected SalaryPaymentBlockBean(Parcel in) {
                // Any byte other than 0x01 is treated as a null list.
                if (in.readByte() == 0x01) {
                    SalaryPaymentEntry = new ArrayList<SalaryPaymentEntryBean>();
                    // The class loader lets readList find SalaryPaymentEntryBean for each stored
                    // element.
                    in.readList(SalaryPaymentEntry, SalaryPaymentEntryBean.class.getClassLoader());
                } else {
                    SalaryPaymentEntry = null;
                }
            }

            public static final Creator<SalaryPaymentBlockBean> CREATOR = new Creator<SalaryPaymentBlockBean>() {
                @Override
                public SalaryPaymentBlockBean createFromParcel(Parcel in) {
                    return new SalaryPaymentBlockBean(in);
                }

                @Override
                public SalaryPaymentBlockBean[] newArray(int size) {
                    return new SalaryPaymentBlockBean[size];
                }
            };
            // end block Parcelable implementation

            private List<SalaryPaymentEntryBean> SalaryPaymentEntry;

            /**
             * May return null when no list was received or parcelled. The list is returned as
             * held, not copied.
             */
            public List<SalaryPaymentEntryBean> getSalaryPaymentEntry() {
                return SalaryPaymentEntry;
            }

            public void setSalaryPaymentEntry(List<SalaryPaymentEntryBean> SalaryPaymentEntry) {
                this.SalaryPaymentEntry = SalaryPaymentEntry;
            }

            /**
             * One beneficiary row: serial number, bank, branch, account and amount, plus five
             * numbered slots, each made of an error code, a status and a status message.
             */
            public static class SalaryPaymentEntryBean implements Parcelable{

                // Parcelable implementation
                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * Writes twenty strings: the five identifying fields, then slots 1 to 5, each as
                 * error code, status and message. The constructor reads them in this exact order,
                 * so any change must be made in both places.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(BeneficiarySerialNumber);
                    dest.writeString(BeneficiaryBank);
                    dest.writeString(BeneficiaryBranch);
                    dest.writeString(BeneficiaryAccount);
                    dest.writeString(BeneficiaryAmount);
                    dest.writeString(BeneficiaryErrorCode1);
                    dest.writeString(BeneficiaryStatus1);
                    dest.writeString(BeneficiaryStatusMessage1);
                    dest.writeString(BeneficiaryErrorCode2);
                    dest.writeString(BeneficiaryStatus2);
                    dest.writeString(BeneficiaryStatusMessage2);
                    dest.writeString(BeneficiaryErrorCode3);
                    dest.writeString(BeneficiaryStatus3);
                    dest.writeString(BeneficiaryStatusMessage3);
                    dest.writeString(BeneficiaryErrorCode4);
                    dest.writeString(BeneficiaryStatus4);
                    dest.writeString(BeneficiaryStatusMessage4);
                    dest.writeString(BeneficiaryErrorCode5);
                    dest.writeString(BeneficiaryStatus5);
                    dest.writeString(BeneficiaryStatusMessage5);
                }

                /**
                 * Reads the twenty strings in the order writeToParcel wrote them.
                 */
                protected SalaryPaymentEntryBean(Parcel in) {
                    BeneficiarySerialNumber = in.readString();
                    BeneficiaryBank = in.readString();
                    BeneficiaryBranch = in.readString();
                    BeneficiaryAccount = in.readString();
                    BeneficiaryAmount = in.readString();
                    BeneficiaryErrorCode1 = in.readString();
                    BeneficiaryStatus1 = in.readString();
                    BeneficiaryStatusMessage1 = in.readString();
                    BeneficiaryErrorCode2 = in.readString();
                    BeneficiaryStatus2 = in.readString();
                    BeneficiaryStatusMessage2 = in.readString();
                    BeneficiaryErrorCode3 = in.readString();
                    BeneficiaryStatus3 = in.readString();
                    BeneficiaryStatusMessage3 = in.readString();
                    BeneficiaryErrorCode4 = in.readString();
                    BeneficiaryStatus4 = in.readString();
                    BeneficiaryStatusMessage4 = in.readString();
                    BeneficiaryErrorCode5 = in.readString();
                    BeneficiaryStatus5 = in.readString();
                    BeneficiaryStatusMessage5 = in.readString();
                }

                /**
                 * Parcelable creator that readList uses to rebuild each entry, found through the
                 * class name writeList stored.
                 */
                public static final Creator<SalaryPaymentEntryBean> CREATOR = new Creator<SalaryPaymentEntryBean>() {
                    @Override
                    public SalaryPaymentEntryBean createFromParcel(Parcel in) {
                        return new SalaryPaymentEntryBean(in);
                    }

                    @Override
                    public SalaryPaymentEntryBean[] newArray(int size) {
                        return new SalaryPaymentEntryBean[size];
                    }
                };
                // end block Parcelable implementation
                private String BeneficiarySerialNumber;
                private String BeneficiaryBank;
                private String BeneficiaryBranch;
                private String BeneficiaryAccount;
                private String BeneficiaryAmount;
                /**
                 * Slot 1 of the five error code, status and message triples; slots 2 to 5 repeat
                 * the same shape.
                 */
                private String BeneficiaryErrorCode1;
                private String BeneficiaryStatus1;
                private String BeneficiaryStatusMessage1;
                private String BeneficiaryErrorCode2;
                private String BeneficiaryStatus2;
                private String BeneficiaryStatusMessage2;
                private String BeneficiaryErrorCode3;
                private String BeneficiaryStatus3;
                private String BeneficiaryStatusMessage3;
                private String BeneficiaryErrorCode4;
                private String BeneficiaryStatus4;
                private String BeneficiaryStatusMessage4;
                private String BeneficiaryErrorCode5;
                private String BeneficiaryStatus5;
                private String BeneficiaryStatusMessage5;

                public String getBeneficiarySerialNumber() {
                    return BeneficiarySerialNumber;
                }

                public void setBeneficiarySerialNumber(String BeneficiarySerialNumber) {
                    this.BeneficiarySerialNumber = BeneficiarySerialNumber;
                }

                public String getBeneficiaryBank() {
                    return BeneficiaryBank;
                }

                public void setBeneficiaryBank(String BeneficiaryBank) {
                    this.BeneficiaryBank = BeneficiaryBank;
                }

                public String getBeneficiaryBranch() {
                    return BeneficiaryBranch;
                }

                public void setBeneficiaryBranch(String BeneficiaryBranch) {
                    this.BeneficiaryBranch = BeneficiaryBranch;
                }

                public String getBeneficiaryAccount() {
                    return BeneficiaryAccount;
                }

                public void setBeneficiaryAccount(String BeneficiaryAccount) {
                    this.BeneficiaryAccount = BeneficiaryAccount;
                }

                public String getBeneficiaryAmount() {
                    return BeneficiaryAmount;
                }

                public void setBeneficiaryAmount(String BeneficiaryAmount) {
                    this.BeneficiaryAmount = BeneficiaryAmount;
                }

                public String getBeneficiaryErrorCode1() {
                    return BeneficiaryErrorCode1;
                }

                public void setBeneficiaryErrorCode1(String BeneficiaryErrorCode1) {
                    this.BeneficiaryErrorCode1 = BeneficiaryErrorCode1;
                }

                public String getBeneficiaryStatus1() {
                    return BeneficiaryStatus1;
                }

                public void setBeneficiaryStatus1(String BeneficiaryStatus1) {
                    this.BeneficiaryStatus1 = BeneficiaryStatus1;
                }

                public String getBeneficiaryStatusMessage1() {
                    return BeneficiaryStatusMessage1;
                }

                public void setBeneficiaryStatusMessage1(String BeneficiaryStatusMessage1) {
                    this.BeneficiaryStatusMessage1 = BeneficiaryStatusMessage1;
                }

                public String getBeneficiaryErrorCode2() {
                    return BeneficiaryErrorCode2;
                }

                public void setBeneficiaryErrorCode2(String BeneficiaryErrorCode2) {
                    this.BeneficiaryErrorCode2 = BeneficiaryErrorCode2;
                }

                public String getBeneficiaryStatus2() {
                    return BeneficiaryStatus2;
                }

                public void setBeneficiaryStatus2(String BeneficiaryStatus2) {
                    this.BeneficiaryStatus2 = BeneficiaryStatus2;
                }

                public String getBeneficiaryStatusMessage2() {
                    return BeneficiaryStatusMessage2;
                }

                public void setBeneficiaryStatusMessage2(String BeneficiaryStatusMessage2) {
                    this.BeneficiaryStatusMessage2 = BeneficiaryStatusMessage2;
                }

                public String getBeneficiaryErrorCode3() {
                    return BeneficiaryErrorCode3;
                }

                public void setBeneficiaryErrorCode3(String BeneficiaryErrorCode3) {
                    this.BeneficiaryErrorCode3 = BeneficiaryErrorCode3;
                }

                public String getBeneficiaryStatus3() {
                    return BeneficiaryStatus3;
                }

                public void setBeneficiaryStatus3(String BeneficiaryStatus3) {
                    this.BeneficiaryStatus3 = BeneficiaryStatus3;
                }

                public String getBeneficiaryStatusMessage3() {
                    return BeneficiaryStatusMessage3;
                }

                public void setBeneficiaryStatusMessage3(String BeneficiaryStatusMessage3) {
                    this.BeneficiaryStatusMessage3 = BeneficiaryStatusMessage3;
                }

                public String getBeneficiaryErrorCode4() {
                    return BeneficiaryErrorCode4;
                }

                public void setBeneficiaryErrorCode4(String BeneficiaryErrorCode4) {
                    this.BeneficiaryErrorCode4 = BeneficiaryErrorCode4;
                }

                public String getBeneficiaryStatus4() {
                    return BeneficiaryStatus4;
                }

                public void setBeneficiaryStatus4(String BeneficiaryStatus4) {
                    this.BeneficiaryStatus4 = BeneficiaryStatus4;
                }

                public String getBeneficiaryStatusMessage4() {
                    return BeneficiaryStatusMessage4;
                }

                public void setBeneficiaryStatusMessage4(String BeneficiaryStatusMessage4) {
                    this.BeneficiaryStatusMessage4 = BeneficiaryStatusMessage4;
                }

                public String getBeneficiaryErrorCode5() {
                    return BeneficiaryErrorCode5;
                }

                public void setBeneficiaryErrorCode5(String BeneficiaryErrorCode5) {
                    this.BeneficiaryErrorCode5 = BeneficiaryErrorCode5;
                }

                public String getBeneficiaryStatus5() {
                    return BeneficiaryStatus5;
                }

                public void setBeneficiaryStatus5(String BeneficiaryStatus5) {
                    this.BeneficiaryStatus5 = BeneficiaryStatus5;
                }

                public String getBeneficiaryStatusMessage5() {
                    return BeneficiaryStatusMessage5;
                }

                public void setBeneficiaryStatusMessage5(String BeneficiaryStatusMessage5) {
                    this.BeneficiaryStatusMessage5 = BeneficiaryStatusMessage5;
                }
            }
        }

        /**
         * Parcelable form of the Solbelio info: the URN flag, the URN, a return code, line counts,
         * and the text and footer blocks. The counts are stored as given and are not checked
         * against the list sizes.
         */
        public static class SolbelioModeInfoBean implements Parcelable{
            private String URNFlag;
            private String URN;
            private String SolbelioReturnCode;
            private String SolbelioNumberOfLines;
            private String SolbelioFooterNumberOfLines;
            private SolbelioTextBlockListBean SolbelioTextBlockList;
            private SolbelioFooterBlockListBean SolbelioFooterBlockList;

            public String getURNFlag() {
                return URNFlag;
            }

            public void setURNFlag(String URNFlag) {
                this.URNFlag = URNFlag;
            }

            public String getURN() {
                return URN;
            }

            public void setURN(String URN) {
                this.URN = URN;
            }

            public String getSolbelioReturnCode() {
                return SolbelioReturnCode;
            }

            public void setSolbelioReturnCode(String SolbelioReturnCode) {
                this.SolbelioReturnCode = SolbelioReturnCode;
            }

            public String getSolbelioNumberOfLines() {
                return SolbelioNumberOfLines;
            }

            public void setSolbelioNumberOfLines(String SolbelioNumberOfLines) {
                this.SolbelioNumberOfLines = SolbelioNumberOfLines;
            }

            public String getSolbelioFooterNumberOfLines() {
                return SolbelioFooterNumberOfLines;
            }

            public void setSolbelioFooterNumberOfLines(String SolbelioFooterNumberOfLines) {
                this.SolbelioFooterNumberOfLines = SolbelioFooterNumberOfLines;
            }

            public SolbelioTextBlockListBean getSolbelioTextBlockList() {
                return SolbelioTextBlockList;
            }

            public void setSolbelioTextBlockList(SolbelioTextBlockListBean SolbelioTextBlockList) {
                this.SolbelioTextBlockList = SolbelioTextBlockList;
            }

            public SolbelioFooterBlockListBean getSolbelioFooterBlockList() {
                return SolbelioFooterBlockList;
            }

            public void setSolbelioFooterBlockList(SolbelioFooterBlockListBean SolbelioFooterBlockList) {
                this.SolbelioFooterBlockList = SolbelioFooterBlockList;
            }

            // Parcelable implementation
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes five strings, then the text block and the footer block. The constructor reads
             * them back in the same order.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {

                dest.writeString(URNFlag);
                dest.writeString(URN);
                dest.writeString(SolbelioReturnCode);
                dest.writeString(SolbelioNumberOfLines);
                dest.writeString(SolbelioFooterNumberOfLines);
                // The two blocks use different list formats. The text block writes a typed list,
                // and the footer block writes a presence byte followed by a value list.
                dest.writeParcelable(SolbelioTextBlockList, flags);
                dest.writeParcelable(SolbelioFooterBlockList, flags);
            }

            /**
             * Reads the five strings and then the two blocks, in write order. This is the only
             * declared constructor.
             */
            protected SolbelioModeInfoBean(Parcel in) {
                URNFlag = in.readString();
                URN = in.readString();
                SolbelioReturnCode = in.readString();
                SolbelioNumberOfLines = in.readString();
                SolbelioFooterNumberOfLines = in.readString();
                // Each readParcelable returns null when a null block was written, so either list
                // holder may be absent after a round trip.
                SolbelioTextBlockList = in.readParcelable(SolbelioTextBlockListBean.class.getClassLoader());
                SolbelioFooterBlockList = in.readParcelable(SolbelioFooterBlockListBean.class.getClassLoader());
            }

            public static final Creator<SolbelioModeInfoBean> CREATOR = new Creator<SolbelioModeInfoBean>() {
                @Override
                public SolbelioModeInfoBean createFromParcel(Parcel in) {
                    return new SolbelioModeInfoBean(in);
                }

                @Override
                public SolbelioModeInfoBean[] newArray(int size) {
                    return new SolbelioModeInfoBean[size];
                }
            };
            // end block Parcelable implementation

            public static class SolbelioTextBlockListBean implements Parcelable{
                /**
                 * Public no-argument constructor. The footer block, by contrast, declares only its
                 * Parcel constructor.
                 */
                public SolbelioTextBlockListBean() {
                }

                // Parcelable implementation
                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    // writeTypedList writes the element count and each element's fields without
                    // class names, or a count of -1 for a null list, so the reader must know the
                    // element type in advance.
                    dest.writeTypedList(SolbelioTextList);
                }

                /**
                 * createTypedArrayList returns null when the stored count is -1, so a null list
                 * survives the round trip as null.
                 */
                protected SolbelioTextBlockListBean(Parcel in) {
                    // Uses the element CREATOR directly, so the list elements always come back as
                    // SolbelioTextListBean.
                    SolbelioTextList = in.createTypedArrayList(SolbelioTextListBean.CREATOR);
                }

                public static final Creator<SolbelioTextBlockListBean> CREATOR = new Creator<SolbelioTextBlockListBean>() {
                    @Override
                    public SolbelioTextBlockListBean createFromParcel(Parcel in) {
                        return new SolbelioTextBlockListBean(in);
                    }

                    @Override
                    public SolbelioTextBlockListBean[] newArray(int size) {
                        return new SolbelioTextBlockListBean[size];
                    }
                };
                // end block Parcelable implementation

                private List<SolbelioTextListBean> SolbelioTextList;

                /**
                 * Returns the held list, which may be null.
                 */
                public List<SolbelioTextListBean> getSolbelioTextList() {
                    return SolbelioTextList;
                }

                public void setSolbelioTextList(List<SolbelioTextListBean> SolbelioTextList) {
                    this.SolbelioTextList = SolbelioTextList;
                }

                /**
                 * A single text line of the Solbelio block.
                 */
                public static class SolbelioTextListBean implements Parcelable{
                    // Parcelable implementation
                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                        // Writes a single string; the Parcel constructor reads exactly one string
                        // back.
                        dest.writeString(SolbelioTextLine);
                    }

                    protected SolbelioTextListBean(Parcel in) {
                        SolbelioTextLine = in.readString();
                    }

                    public static final Creator<SolbelioTextListBean> CREATOR = new Creator<SolbelioTextListBean>() {
                        @Override
                        public SolbelioTextListBean createFromParcel(Parcel in) {
                            return new SolbelioTextListBean(in);
                        }

                        @Override
                        public SolbelioTextListBean[] newArray(int size) {
                            return new SolbelioTextListBean[size];
                        }
                    };
                    // end block Parcelable implementation
                    private String SolbelioTextLine;

                    public String getSolbelioTextLine() {
                        return SolbelioTextLine;
                    }

                    public void setSolbelioTextLine(String SolbelioTextLine) {
                        this.SolbelioTextLine = SolbelioTextLine;
                    }
                }
            }

            /**
             * Footer block holder. Its list round-trips through a presence byte and writeList,
             * unlike the typed list of the text block.
             */
            public static class SolbelioFooterBlockListBean implements Parcelable{
                // Parcelable implementation
                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    // Same presence-byte scheme as SalaryPaymentBlockBean: 0x00 for a null list,
                    // or 0x01 followed by the list.
                    if (SolbelioFooterList == null) {
                        dest.writeByte((byte) (0x00));
                    } else {
                        dest.writeByte((byte) (0x01));
                        // Each element is written with its class name through writeValue, so
                        // readList below needs a class loader that can find
                        // SolbelioFooterListBean.
                        dest.writeList(SolbelioFooterList);
                    }
                }

                protected SolbelioFooterBlockListBean(Parcel in) {
                    // Any byte other than 0x01 leaves the list null.
                    if (in.readByte() == 0x01) {
                        SolbelioFooterList = new ArrayList<SolbelioFooterListBean>();
                        in.readList(SolbelioFooterList, SolbelioFooterListBean.class.getClassLoader());
                    } else {
                        SolbelioFooterList = null;
                    }
                }

                public static final Creator<SolbelioFooterBlockListBean> CREATOR = new Creator<SolbelioFooterBlockListBean>() {
                    @Override
                    public SolbelioFooterBlockListBean createFromParcel(Parcel in) {
                        return new SolbelioFooterBlockListBean(in);
                    }

                    @Override
                    public SolbelioFooterBlockListBean[] newArray(int size) {
                        return new SolbelioFooterBlockListBean[size];
                    }
                };
                // end block Parcelable implementation

                private List<SolbelioFooterListBean> SolbelioFooterList;

                /**
                 * Returns the held list, which may be null after reading a 0x00 presence byte.
                 */
                public List<SolbelioFooterListBean> getSolbelioFooterList() {
                    return SolbelioFooterList;
                }

                public void setSolbelioFooterList(List<SolbelioFooterListBean> SolbelioFooterList) {
                    this.SolbelioFooterList = SolbelioFooterList;
                }

                /**
                 * A single footer line of the Solbelio block.
                 */
                public static class SolbelioFooterListBean implements Parcelable{
                    // Parcelable implementation
                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                        // Writes one string; the Parcel constructor reads one string back.
                        dest.writeString(SolbelioFooterLine);
                    }

                    protected SolbelioFooterListBean(Parcel in) {
                        SolbelioFooterLine = in.readString();
                    }

                    public static final Creator<SolbelioFooterListBean> CREATOR = new Creator<SolbelioFooterListBean>() {
                        @Override
                        public SolbelioFooterListBean createFromParcel(Parcel in) {
                            return new SolbelioFooterListBean(in);
                        }

                        @Override
                        public SolbelioFooterListBean[] newArray(int size) {
                            return new SolbelioFooterListBean[size];
                        }
                    };
                    // end block Parcelable implementation

                    private String SolbelioFooterLine;

                    public String getSolbelioFooterLine() {
                        return SolbelioFooterLine;
                    }

                    public void setSolbelioFooterLine(String SolbelioFooterLine) {
                        this.SolbelioFooterLine = SolbelioFooterLine;
                    }
                }
            }
        }
    }

    /**
     * Generic execution data: performer identity and name, the execution day, month and year,
     * hour, minute and second, part of day, passport country and a reference number, all kept as
     * raw strings. Both the outer class and CreateSalaryEventBean hold a copy.
     */
    public static class GenericDataBean implements Parcelable{
    // Parcelable implementation
	@Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {

            // Writes eleven strings in declaration order; the constructor reads them back in the
            // same order.
            dest.writeString(PerformerIdentityNumber);
            dest.writeString(PerformerName);
            dest.writeString(CalendarExecutionDay);
            dest.writeString(CalendarExecutionMonth);
            dest.writeString(CalendarExecutionYear);
            dest.writeString(ExecutionHour);
            dest.writeString(ExecutionMinute);
            dest.writeString(ExecutionSecond);
            dest.writeString(PartOfDay);
            dest.writeString(PassportCountry);
            dest.writeString(ReferenceNum);
        }

        /**
         * Reads the eleven strings in write order. This is the only declared constructor.
         */
        protected GenericDataBean(Parcel in) {
            PerformerIdentityNumber = in.readString();
            PerformerName = in.readString();
            CalendarExecutionDay = in.readString();
            CalendarExecutionMonth = in.readString();
            CalendarExecutionYear = in.readString();
            ExecutionHour = in.readString();
            ExecutionMinute = in.readString();
            ExecutionSecond = in.readString();
            PartOfDay = in.readString();
            PassportCountry = in.readString();
            ReferenceNum = in.readString();
        }

        /**
         * Parcelable creator that both the outer class and CreateSalaryEventBean reach through
         * their readParcelable calls.
         */
        public static final Creator<GenericDataBean> CREATOR = new Creator<GenericDataBean>() {
            @Override
            public GenericDataBean createFromParcel(Parcel in) {
                return new GenericDataBean(in);
            }

            @Override
            public GenericDataBean[] newArray(int size) {
                return new GenericDataBean[size];
            }
        };
        // end block Parcelable implementation

        private String PerformerIdentityNumber;
        private String PerformerName;
        /**
         * Day, month and year are stored separately; getFormattedTime joins them with slashes in
         * that order.
         */
        private String CalendarExecutionDay;
        private String CalendarExecutionMonth;
        private String CalendarExecutionYear;
        /**
         * Hour and minute form the part before the space in getFormattedTime. ExecutionSecond is
         * kept but does not appear there.
         */
        private String ExecutionHour;
        private String ExecutionMinute;
        private String ExecutionSecond;
        private String PartOfDay;
        private String PassportCountry;
        private String ReferenceNum;

        public String getPerformerIdentityNumber() {
            return PerformerIdentityNumber;
        }

        public void setPerformerIdentityNumber(String PerformerIdentityNumber) {
            this.PerformerIdentityNumber = PerformerIdentityNumber;
        }

        public String getPerformerName() {
            return PerformerName;
        }

        public void setPerformerName(String PerformerName) {
            this.PerformerName = PerformerName;
        }

        public String getCalendarExecutionDay() {
            return CalendarExecutionDay;
        }

        public void setCalendarExecutionDay(String CalendarExecutionDay) {
            this.CalendarExecutionDay = CalendarExecutionDay;
        }

        public String getCalendarExecutionMonth() {
            return CalendarExecutionMonth;
        }

        public void setCalendarExecutionMonth(String CalendarExecutionMonth) {
            this.CalendarExecutionMonth = CalendarExecutionMonth;
        }

        public String getCalendarExecutionYear() {
            return CalendarExecutionYear;
        }

        public void setCalendarExecutionYear(String CalendarExecutionYear) {
            this.CalendarExecutionYear = CalendarExecutionYear;
        }

        public String getExecutionHour() {
            return ExecutionHour;
        }

        public void setExecutionHour(String ExecutionHour) {
            this.ExecutionHour = ExecutionHour;
        }

        public String getExecutionMinute() {
            return ExecutionMinute;
        }

        public void setExecutionMinute(String ExecutionMinute) {
            this.ExecutionMinute = ExecutionMinute;
        }

        public String getExecutionSecond() {
            return ExecutionSecond;
        }

        public void setExecutionSecond(String ExecutionSecond) {
            this.ExecutionSecond = ExecutionSecond;
        }

        public String getPartOfDay() {
            return PartOfDay;
        }

        public void setPartOfDay(String PartOfDay) {
            this.PartOfDay = PartOfDay;
        }

        public String getPassportCountry() {
            return PassportCountry;
        }

        public void setPassportCountry(String PassportCountry) {
            this.PassportCountry = PassportCountry;
        }

        public String getReferenceNum() {
            return ReferenceNum;
        }

        public void setReferenceNum(String ReferenceNum) {
            this.ReferenceNum = ReferenceNum;
        }
    }
}
