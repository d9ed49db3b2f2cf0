/*
 * Models a nested result that groups the latest transactions by account, as a BaseResponseData
 * subclass that can move between Android components as a Parcelable. The outer object holds one
 * LastTransactionsAggregationBean. Inside it, a block holds a list of per-account entries. Each
 * entry carries account identifiers, names, a NewAccountInfo record and a LastTransactionsBean
 * with balance details, a future-transactions status and a list of operation entries. The outer
 * Parcel form hands the whole tree to Java serialization through writeValue and readValue, because
 * every nested bean is Serializable. OperationEntryBean also has its own field-by-field Parcel
 * form, and it adapts its raw values to display text for OperationEntryDisplay.
 */
package com.evnovia.discount_business.data.currentAccount;

import android.os.Parcel;
import android.os.Parcelable;

import app.format.FormatUtils;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.utils.DateHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Declares a single field of its own. Every helper reaches the per-account data through that one
 * root, and nothing from BaseResponseData is read or written by the Parcel code here.
 */
public class OshAggregationData extends BaseResponseData implements Parcelable {

    /**
     * Root of the nested tree. It is null until the setter or the Parcel constructor fills it, and
     * getAccountsDetailsList dereferences it without a check.
     */
    private LastTransactionsAggregationBean LastTransactionsAggregation;

    /**
     * Restores the object from a Parcel filled by writeToParcel. It reads exactly one value to
     * match the single writeValue call, so the two must change together. The bean's class loader
     * lets the Parcel resolve the serialized class.
     */
    protected OshAggregationData(Parcel in) {
        // The cast is needed because readValue returns Object. A null stored by writeValue comes
        // back as null, and casting null keeps it null.
        LastTransactionsAggregation = (LastTransactionsAggregationBean) in.readValue(LastTransactionsAggregationBean.class.getClassLoader());
    }

    /**
     * Shortcut from the root down three levels to the per-account entry list. If the root or its
     * block is null, it throws NullPointerException. The stored list must really be an ArrayList,
     * because the cast throws ClassCastException for any other List type. A null list is returned
     * as null.
     */
    public ArrayList<LastTransactionsAggregationBean.AccountLastTransactionsBlockBean.AccountLastTransactionsEntryBean> getAccountsDetailsList() {
        // Reads the private fields of the nested beans directly, which Java allows for nested
        // classes, so their getters are bypassed.
        return (ArrayList<LastTransactionsAggregationBean.AccountLastTransactionsBlockBean.AccountLastTransactionsEntryBean>) this.LastTransactionsAggregation.AccountLastTransactionsBlock.AccountLastTransactionsEntry;
    }

    /**
     * Returns the live root object, so changes made through it are seen by getAccountsDetailsList.
     */
    public LastTransactionsAggregationBean getLastTransactionsAggregation() {
        return LastTransactionsAggregation;
    }

    /**
     * Replaces the whole tree. Setting null makes later calls to getAccountsDetailsList throw.
     */
    public void setLastTransactionsAggregation(LastTransactionsAggregationBean LastTransactionsAggregation) {
        this.LastTransactionsAggregation = LastTransactionsAggregation;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Stores the whole tree as one value. LastTransactionsAggregationBean is Serializable and
        // not Parcelable, so writeValue uses Java serialization. That serialization walks every
        // nested bean, including each OperationEntryBean in the list, through its Serializable
        // form rather than its Parcel code. The flags argument is not used.
        dest.writeValue(LastTransactionsAggregation);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content mask is zero.
        return 0;
    }

    /**
     * Android looks up this static CREATOR by name to rebuild instances from a Parcel. It only
     * forwards to the Parcel constructor.
     */
    public static final Creator<OshAggregationData> CREATOR = new Creator<OshAggregationData>() {
        @Override
        public OshAggregationData createFromParcel(Parcel in) {
            return new OshAggregationData(in);
        }

        @Override
        public OshAggregationData[] newArray(int size) {
            // Gives Parcel array reads an array of the requested length, with every slot starting
            // as null.
            return new OshAggregationData[size];
        }
    };

    /**
     * Top of the serialized tree. Its single field is the block, and the outer class parcels this
     * object whole.
     */
    public static class LastTransactionsAggregationBean implements Serializable {
        /**
         * May be null. getAccountsDetailsList reads it without a null check.
         */
        private AccountLastTransactionsBlockBean AccountLastTransactionsBlock;

        public AccountLastTransactionsBlockBean getAccountLastTransactionsBlock() {
            return AccountLastTransactionsBlock;
        }

        public void setAccountLastTransactionsBlock(AccountLastTransactionsBlockBean AccountLastTransactionsBlock) {
            this.AccountLastTransactionsBlock = AccountLastTransactionsBlock;
        }

        /**
         * Holds the per-account list. The list's runtime type matters twice:
         * getAccountsDetailsList casts it to ArrayList, and Java serialization of the tree needs a
         * Serializable List implementation.
         */
        public static class AccountLastTransactionsBlockBean implements Serializable {
            private List<AccountLastTransactionsEntryBean> AccountLastTransactionsEntry;

            public List<AccountLastTransactionsEntryBean> getAccountLastTransactionsEntry() {
                return AccountLastTransactionsEntry;
            }

            public void setAccountLastTransactionsEntry(List<AccountLastTransactionsEntryBean> AccountLastTransactionsEntry) {
                this.AccountLastTransactionsEntry = AccountLastTransactionsEntry;
            }

            /**
             * One account in the aggregation. It holds an AccountInfo record, two name strings,
             * its LastTransactions and a separate NewAccountInfo record. All fields are plain
             * references with no defaults, so any of them may be null.
             */
            public static class AccountLastTransactionsEntryBean implements Serializable {

                private AccountInfoBean AccountInfo;
                private String AccountName;
                private String AccountNickName;
                private LastTransactionsBean LastTransactions;
                private NewAccountInfoBean NewAccountInfo;

                public AccountInfoBean getAccountInfo() {
                    return AccountInfo;
                }

                public String getAccountName() {
                    return AccountName;
                }

                public String getAccountNickName() {
                    return AccountNickName;
                }

                public LastTransactionsBean getLastTransactions() {
                    return LastTransactions;
                }

                public NewAccountInfoBean getNewAccountInfo() {
                    return NewAccountInfo;
                }

                public void setAccountInfo(AccountInfoBean AccountInfo) {
                    this.AccountInfo = AccountInfo;
                }

                public void setAccountName(String AccountName) {
                    this.AccountName = AccountName;
                }

                public void setAccountNickName(String AccountNickName) {
                    this.AccountNickName = AccountNickName;
                }

                public void setLastTransactions(LastTransactionsBean LastTransactions) {
                    this.LastTransactions = LastTransactions;
                }

                public void setNewAccountInfo(NewAccountInfoBean NewAccountInfo) {
                    this.NewAccountInfo = NewAccountInfo;
                }

                /**
                 * Per-account transaction data: a balance record, a future-transactions status, an
                 * AdditionalTransactions string and the list of operation entries. It adds no
                 * logic beyond getters and setters.
                 */
                public static class LastTransactionsBean implements Serializable {

                    /**
                     * Kept as raw text, and no code here interprets it.
                     */
                    private String AdditionalTransactions;
                    private CurrentAccountInfoBean CurrentAccountInfo;
                    private FutureTransactionsBlockBean FutureTransactionsBlock;
                    /**
                     * When the whole tree is parceled, these elements travel by Java
                     * serialization, not by their own writeToParcel.
                     */
                    private List<OperationEntryBean> OperationEntry;

                    public String getAdditionalTransactions() {
                        return AdditionalTransactions;
                    }

                    public CurrentAccountInfoBean getCurrentAccountInfo() {
                        return CurrentAccountInfo;
                    }

                    public FutureTransactionsBlockBean getFutureTransactionsBlock() {
                        return FutureTransactionsBlock;
                    }

                    public List<OperationEntryBean> getOperationEntry() {
                        return OperationEntry;
                    }

                    public void setAdditionalTransactions(String AdditionalTransactions) {
                        this.AdditionalTransactions = AdditionalTransactions;
                    }

                    public void setCurrentAccountInfo(CurrentAccountInfoBean CurrentAccountInfo) {
                        this.CurrentAccountInfo = CurrentAccountInfo;
                    }

                    public void setFutureTransactionsBlock(FutureTransactionsBlockBean FutureTransactionsBlock) {
                        this.FutureTransactionsBlock = FutureTransactionsBlock;
                    }

                    public void setOperationEntry(List<OperationEntryBean> OperationEntry) {
                        this.OperationEntry = OperationEntry;
                    }

                    /**
                     * One account operation, exposed two ways: plain getters for the raw values,
                     * and interfaceGet methods for OperationEntryDisplay that turn dates, amounts
                     * and numbers into display text. It is both Parcelable and Serializable, and
                     * the two forms are independent. A new field is picked up by serialization
                     * automatically but must be added by hand to both the Parcel constructor and
                     * writeToParcel.
                     */
                    public static class OperationEntryBean implements OperationEntryDisplay, Parcelable, Serializable {

                        /**
                         * This and ValueDate and BusinessDayDate are expected in yyyyMMdd form,
                         * because the interfaceGet date methods convert them from that pattern.
                         */
                        private String OperationDate;
                        private String ValueDate;
                        private String OperationCode;
                        private String OperationDescription;
                        private String OperationDescription2;
                        private String OperationDescription3;
                        private String OperationBranch;
                        private String OperationBank;
                        private String Channel;
                        private String ChannelName;
                        /**
                         * Being an int, a value of 0 cannot be told apart from no number, and
                         * interfaceGetDepositeNumber shows it as 0.
                         */
                        private int CheckNumber;
                        private String InstituteCode;
                        /**
                         * Raw amount. getOperationAmount returns it unchanged, while
                         * interfaceGetOperationAmount formats it through FormatUtils.formatCents.
                         */
                        private double OperationAmount;
                        /**
                         * Unlike the amount, this double has no raw getter.
                         * getBalanceAfterOperation returns only formatted text, while the setter
                         * takes the raw number.
                         */
                        private double BalanceAfterOperation;
                        private int OperationNumber;
                        private String BranchTreasuryNumber;
                        private String Urn;
                        private String OperationDetailsServiceName;
                        private String CommissionChannelCode;
                        private String CommissionChannelName;
                        private String CommissionTypeName;
                        private String BusinessDayDate;
                        private String EventName;
                        private int CategoryCode;
                        private int CategoryDescCode;
                        private String CategoryDescription;
                        private String OperationDescriptionToDisplay;
                        /**
                         * Last field in both Parcel orders. Any field added to the Parcel form
                         * must take the same position in the read and the write.
                         */
                        private int OperationOrder;

                        /**
                         * Reads fields in exactly the order writeToParcel writes them. A Parcel
                         * carries no field names, so a change in order or type on one side
                         * misreads that value and every later one.
                         */
                        protected OperationEntryBean(Parcel in) {
                            OperationDate = in.readString();
                            ValueDate = in.readString();
                            OperationCode = in.readString();
                            OperationDescription = in.readString();
                            OperationDescription2 = in.readString();
                            OperationDescription3 = in.readString();
                            OperationBranch = in.readString();
                            OperationBank = in.readString();
                            Channel = in.readString();
                            ChannelName = in.readString();
                            // First non-string value, after ten strings. Reading it with anything
                            // other than readInt would shift all the fields that follow.
                            CheckNumber = in.readInt();
                            InstituteCode = in.readString();
                            // The two doubles come next, amount before balance, mirroring the
                            // write order.
                            OperationAmount = in.readDouble();
                            BalanceAfterOperation = in.readDouble();
                            OperationNumber = in.readInt();
                            BranchTreasuryNumber = in.readString();
                            Urn = in.readString();
                            OperationDetailsServiceName = in.readString();
                            CommissionChannelCode = in.readString();
                            CommissionChannelName = in.readString();
                            CommissionTypeName = in.readString();
                            BusinessDayDate = in.readString();
                            EventName = in.readString();
                            CategoryCode = in.readInt();
                            CategoryDescCode = in.readInt();
                            CategoryDescription = in.readString();
                            OperationDescriptionToDisplay = in.readString();
                            // Final int, read last to match the last writeInt.
                            OperationOrder = in.readInt();
                        }

                        /**
                         * Lets an entry be restored on its own from a Parcel or a parceled array,
                         * by forwarding to the Parcel constructor.
                         */
                        public static final Creator<OperationEntryBean> CREATOR = new Creator<OperationEntryBean>() {
                            @Override
                            public OperationEntryBean createFromParcel(Parcel in) {
                                return new OperationEntryBean(in);
                            }

                            @Override
                            public OperationEntryBean[] newArray(int size) {
                                return new OperationEntryBean[size];
                            }
                        };

                        /**
                         * Returns the text produced by FormatUtils.formatCents instead of the
                         * stored double, so the raw balance cannot be read back through this
                         * class.
                         */
                        public String getBalanceAfterOperation() {
                            return FormatUtils.formatCents(BalanceAfterOperation);
                        }

                        public String getBranchTreasuryNumber() {
                            return BranchTreasuryNumber;
                        }

                        public String getBusinessDayDate() {
                            return BusinessDayDate;
                        }

                        public int getCategoryCode() {
                            return CategoryCode;
                        }

                        public int getCategoryDescCode() {
                            return CategoryDescCode;
                        }

                        public String getCategoryDescription() {
                            return CategoryDescription;
                        }

                        public String getChannel() {
                            return Channel;
                        }

                        public String getChannelName() {
                            return ChannelName;
                        }

                        public int getCheckNumber() {
                            return CheckNumber;
                        }

                        public String getCommissionChannelCode() {
                            return CommissionChannelCode;
                        }

                        public String getCommissionChannelName() {
                            return CommissionChannelName;
                        }

                        public String getCommissionTypeName() {
                            return CommissionTypeName;
                        }

                        public String getEventName() {
                            return EventName;
                        }

                        public String getInstituteCode() {
                            return InstituteCode;
                        }

                        /**
                         * Raw amount as stored. interfaceGetOperationAmount is its formatted
                         * counterpart.
                         */
                        public double getOperationAmount() {
                            return OperationAmount;
                        }

                        public String getOperationBank() {
                            return OperationBank;
                        }

                        public String getOperationBranch() {
                            return OperationBranch;
                        }

                        public String getOperationCode() {
                            return OperationCode;
                        }

                        public String getOperationDate() {
                            return OperationDate;
                        }

                        public String getOperationDescription() {
                            return OperationDescription;
                        }

                        public String getOperationDescription2() {
                            return OperationDescription2;
                        }

                        public String getOperationDescription3() {
                            return OperationDescription3;
                        }

                        public String getOperationDescriptionToDisplay() {
                            return OperationDescriptionToDisplay;
                        }

                        public String getOperationDetailsServiceName() {
                            return OperationDetailsServiceName;
                        }

                        public int getOperationNumber() {
                            return OperationNumber;
                        }

                        public int getOperationOrder() {
                            return OperationOrder;
                        }

                        public String getUrn() {
                            return Urn;
                        }

                        public String getValueDate() {
                            return ValueDate;
                        }

                        /**
                         * Takes a raw double even though the matching getter returns formatted
                         * text.
                         */
                        public void setBalanceAfterOperation(double BalanceAfterOperation) {
                            this.BalanceAfterOperation = BalanceAfterOperation;
                        }

                        public void setBranchTreasuryNumber(String BranchTreasuryNumber) {
                            this.BranchTreasuryNumber = BranchTreasuryNumber;
                        }

                        public void setBusinessDayDate(String BusinessDayDate) {
                            this.BusinessDayDate = BusinessDayDate;
                        }

                        public void setCategoryCode(int CategoryCode) {
                            this.CategoryCode = CategoryCode;
                        }

                        public void setCategoryDescCode(int CategoryDescCode) {
                            this.CategoryDescCode = CategoryDescCode;
                        }

                        public void setCategoryDescription(String CategoryDescription) {
                            this.CategoryDescription = CategoryDescription;
                        }

                        public void setChannel(String Channel) {
                            this.Channel = Channel;
                        }

                        public void setChannelName(String ChannelName) {
                            this.ChannelName = ChannelName;
                        }

                        public void setCheckNumber(int CheckNumber) {
                            this.CheckNumber = CheckNumber;
                        }

                        public void setCommissionChannelCode(String CommissionChannelCode) {
                            this.CommissionChannelCode = CommissionChannelCode;
                        }

                        public void setCommissionChannelName(String CommissionChannelName) {
                            this.CommissionChannelName = CommissionChannelName;
                        }

                        public void setCommissionTypeName(String CommissionTypeName) {
                            this.CommissionTypeName = CommissionTypeName;
                        }

                        public void setEventName(String EventName) {
                            this.EventName = EventName;
                        }

                        public void setInstituteCode(String InstituteCode) {
                            this.InstituteCode = InstituteCode;
                        }

                        /**
                         * Stores the raw amount that both getOperationAmount and
                         * interfaceGetOperationAmount read.
                         */
                        public void setOperationAmount(double OperationAmount) {
                            this.OperationAmount = OperationAmount;
                        }

                        public void setOperationBank(String OperationBank) {
                            this.OperationBank = OperationBank;
                        }

                        public void setOperationBranch(String OperationBranch) {
                            this.OperationBranch = OperationBranch;
                        }

                        public void setOperationCode(String OperationCode) {
                            this.OperationCode = OperationCode;
                        }

                        public void setOperationDate(String OperationDate) {
                            this.OperationDate = OperationDate;
                        }

                        public void setOperationDescription(String OperationDescription) {
                            this.OperationDescription = OperationDescription;
                        }

                        public void setOperationDescription2(String OperationDescription2) {
                            this.OperationDescription2 = OperationDescription2;
                        }

                        public void setOperationDescription3(String OperationDescription3) {
                            this.OperationDescription3 = OperationDescription3;
                        }

                        public void setOperationDescriptionToDisplay(String OperationDescriptionToDisplay) {
                            this.OperationDescriptionToDisplay = OperationDescriptionToDisplay;
                        }

                        public void setOperationDetailsServiceName(String OperationDetailsServiceName) {
                            this.OperationDetailsServiceName = OperationDetailsServiceName;
                        }

                        public void setOperationNumber(int OperationNumber) {
                            this.OperationNumber = OperationNumber;
                        }

                        public void setOperationOrder(int OperationOrder) {
                            this.OperationOrder = OperationOrder;
                        }

                        public void setUrn(String Urn) {
                            this.Urn = Urn;
                        }

                        public void setValueDate(String ValueDate) {
                            this.ValueDate = ValueDate;
                        }

                        /**
                         * Writes all 28 fields in the order the Parcel constructor reads them. The
                         * order is ten strings, CheckNumber, InstituteCode, the two doubles,
                         * OperationNumber, eight strings, the two category ints, two more strings
                         * and OperationOrder. The flags argument is not used.
                         */
                        @Override
                        public void writeToParcel(Parcel dest, int flags) {
                            // writeString accepts null and readString returns it as null, so null
                            // strings survive the round trip.
                            dest.writeString(OperationDate);
                            dest.writeString(ValueDate);
                            dest.writeString(OperationCode);
                            dest.writeString(OperationDescription);
                            dest.writeString(OperationDescription2);
                            dest.writeString(OperationDescription3);
                            dest.writeString(OperationBranch);
                            dest.writeString(OperationBank);
                            dest.writeString(Channel);
                            dest.writeString(ChannelName);
                            dest.writeInt(CheckNumber);
                            dest.writeString(InstituteCode);
                            dest.writeDouble(OperationAmount);
                            dest.writeDouble(BalanceAfterOperation);
                            dest.writeInt(OperationNumber);
                            dest.writeString(BranchTreasuryNumber);
                            dest.writeString(Urn);
                            dest.writeString(OperationDetailsServiceName);
                            dest.writeString(CommissionChannelCode);
                            dest.writeString(CommissionChannelName);
                            dest.writeString(CommissionTypeName);
                            dest.writeString(BusinessDayDate);
                            dest.writeString(EventName);
                            dest.writeInt(CategoryCode);
                            dest.writeInt(CategoryDescCode);
                            dest.writeString(CategoryDescription);
                            dest.writeString(OperationDescriptionToDisplay);
                            dest.writeInt(OperationOrder);
                        }

                        @Override
                        public int describeContents() {
                            // No field holds a file descriptor, so the mask is zero.
                            return 0;
                        }

                        /**
                         * Display form of the operation date. DateHelper.convertDate is given the
                         * source pattern yyyyMMdd and the target pattern dd/MM/yy, so an
                         * eight-digit year-month-day text is asked to come back as
                         * day/month/two-digit year separated by slashes.
                         */
                        @Override
                        public String interfaceGetItemDate() {
                            return DateHelper.convertDate(getOperationDate(), "yyyyMMdd", "dd/MM/yy");
                        }

                        /**
                         * Same pattern conversion as interfaceGetItemDate, applied to ValueDate.
                         */
                        @Override
                        public String interfaceGetValueDate() {
                            return DateHelper.convertDate(getValueDate(), "yyyyMMdd", "dd/MM/yy");
                        }

                        /**
                         * The plain adapters from here return the stored strings unchanged. Only
                         * the date, amount and number adapters transform their values.
                         */
                        @Override
                        public String interfaceGetOperationCode() {
                            return getOperationCode();
                        }

                        @Override
                        public String interfaceGetOperationDetailsServiceName() {
                            return getOperationDetailsServiceName();
                        }

                        @Override
                        public String interfaceGetOperationDescription() {
                            return getOperationDescription();
                        }

                        @Override
                        public String interfaceGetOperationDescriptionToDisplay() {
                            return getOperationDescriptionToDisplay();
                        }

                        @Override
                        public String interfaceGetOperationBranch() {
                            return getOperationBranch();
                        }

                        @Override
                        public String interfaceGetOperationBank() {
                            return getOperationBank();
                        }

                        @Override
                        public String interfaceGetChannel() {
                            return getChannel();
                        }

                        /**
                         * Reads the CheckNumber field directly and converts it with
                         * Integer.toString. For example, 1234 gives the text 1234, and 0 gives 0
                         * rather than an empty string.
                         */
                        @Override
                        public String interfaceGetDepositeNumber() {
                            return Integer.toString(CheckNumber);
                        }

                        /**
                         * Uses the same FormatUtils.formatCents helper as the balance getters, so
                         * amounts and balances are shown the same way.
                         */
                        @Override
                        public String interfaceGetOperationAmount() {
                            return FormatUtils.formatCents(getOperationAmount());
                        }

                        /**
                         * Decimal text of OperationNumber: 57 gives 57, and a negative value keeps
                         * its minus sign.
                         */
                        @Override
                        public String interfaceGetOperationNumber() {
                            return Integer.toString(getOperationNumber());
                        }

                        @Override
                        public String interfaceGetURN() {
                            return getUrn();
                        }

                        /**
                         * Same yyyyMMdd to dd/MM/yy conversion as the other date adapters, applied
                         * to BusinessDayDate.
                         */
                        @Override
                        public String interfaceGetBusinessDayDate() {
                            return DateHelper.convertDate(getBusinessDayDate(), "yyyyMMdd", "dd/MM/yy");
                        }

                        @Override
                        public String interfaceGetCommissionTypeName() {
                            return getCommissionTypeName();
                        }
                    }

                    /**
                     * Holds a single status string that no code here interprets.
                     */
                    public static class FutureTransactionsBlockBean implements Serializable {

                        private String FutureTransactionStatus;

                        public String getFutureTransactionStatus() {
                            return FutureTransactionStatus;
                        }

                        public void setFutureTransactionStatus(String FutureTransactionStatus) {
                            this.FutureTransactionStatus = FutureTransactionStatus;
                        }
                    }

                    /**
                     * Balance and currency details of the account. As in OperationEntryBean, the
                     * balance getter returns formatted text while its setter takes a double.
                     */
                    public static class CurrentAccountInfoBean implements Serializable {

                        /**
                         * Raw double, readable only as formatted text through getAccountBalance.
                         */
                        private double AccountBalance;
                        private String AccountCurrencyCode;
                        private AccountCurrencyDescriptionBean AccountCurrencyDescription;
                        private String AccountCustomerType;
                        private String CommissionFlag;

                        /**
                         * Formats through FormatUtils.formatCents, the same helper used for
                         * operation amounts and balances.
                         */
                        public String getAccountBalance() {
                            return FormatUtils.formatCents(AccountBalance);
                        }

                        public String getAccountCurrencyCode() {
                            return AccountCurrencyCode;
                        }

                        public AccountCurrencyDescriptionBean getAccountCurrencyDescription() {
                            return AccountCurrencyDescription;
                        }

                        public String getAccountCustomerType() {
                            return AccountCustomerType;
                        }

                        public String getCommissionFlag() {
                            return CommissionFlag;
                        }

                        public void setAccountBalance(double AccountBalance) {
                            this.AccountBalance = AccountBalance;
                        }

                        public void setAccountCurrencyCode(String AccountCurrencyCode) {
                            this.AccountCurrencyCode = AccountCurrencyCode;
                        }

                        public void setAccountCurrencyDescription(AccountCurrencyDescriptionBean AccountCurrencyDescription) {
                            this.AccountCurrencyDescription = AccountCurrencyDescription;
                        }

                        public void setAccountCustomerType(String AccountCustomerType) {
                            this.AccountCustomerType = AccountCustomerType;
                        }

                        public void setCommissionFlag(String CommissionFlag) {
                            this.CommissionFlag = CommissionFlag;
                        }

                        /**
                         * A holder of two strings with only plain getters and setters.
                         */
                        public static class AccountCurrencyDescriptionBean implements Serializable {

                            private String C;
                            private String Value;

                            public String getC() {
                                return C;
                            }

                            public String getValue() {
                                return Value;
                            }

                            public void setC(String C) {
                                this.C = C;
                            }

                            public void setValue(String Value) {
                                this.Value = Value;
                            }
                        }
                    }
                }

                /**
                 * Account identity fields, all held as strings, with no parsing or checking.
                 */
                public static class AccountInfoBean implements Serializable {

                    private String AccountID;
                    private String AccountType;
                    private String BankID;
                    private String BranchID;
                    private String CurrencyID;

                    public String getAccountID() {
                        return AccountID;
                    }

                    public String getAccountType() {
                        return AccountType;
                    }

                    public String getBankID() {
                        return BankID;
                    }

                    public String getBranchID() {
                        return BranchID;
                    }

                    public String getCurrencyID() {
                        return CurrencyID;
                    }

                    public void setAccountID(String AccountID) {
                        this.AccountID = AccountID;
                    }

                    public void setAccountType(String AccountType) {
                        this.AccountType = AccountType;
                    }

                    public void setBankID(String BankID) {
                        this.BankID = BankID;
                    }

                    public void setBranchID(String BranchID) {
                        this.BranchID = BranchID;
                    }

                    public void setCurrencyID(String CurrencyID) {
                        this.CurrencyID = CurrencyID;
                    }
                }

                /**
                 * A second identity record with its own ControlDigits and without AccountType or
                 * CurrencyID. It is set separately from AccountInfo, and nothing here keeps the
                 * two in step.
                 */
                public static class NewAccountInfoBean implements Serializable {

                    private String AccountID;
                    private String BankID;
                    private String BranchID;
                    private String ControlDigits;

                    public String getAccountID() {
                        return AccountID;
                    }

                    public String getBankID() {
                        return BankID;
                    }

                    public String getBranchID() {
                        return BranchID;
                    }

                    public String getControlDigits() {
                        return ControlDigits;
                    }

                    public void setAccountID(String AccountID) {
                        this.AccountID = AccountID;
                    }

                    public void setBankID(String BankID) {
                        this.BankID = BankID;
                    }

                    public void setBranchID(String BranchID) {
                        this.BranchID = BranchID;
                    }

                    public void setControlDigits(String ControlDigits) {
                        this.ControlDigits = ControlDigits;
                    }
                }
            }
        }
    }
}
