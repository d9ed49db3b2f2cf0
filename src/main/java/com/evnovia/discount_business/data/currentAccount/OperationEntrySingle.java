/*
 * Represents one account operation built on the shared transaction entry base and exposes it
 * through the OperationEntryDisplay interface. Once the response is loaded, onDataLoaded parses
 * and reformats the business day date, derives a request type from the details service name and
 * the operation code, and turns a null deposit number into an empty one. The interfaceGet methods
 * forward to the plain getters, in a few cases choosing between fields or formatting a value.
 * Instances and their eRequestType travel between Android components as Parcelables, with the
 * constructor reading fields in the order writeToParcel writes them.
 */
package com.evnovia.discount_business.data.currentAccount;

import android.os.Parcel;
import android.os.Parcelable;

import app.format.FormatUtils;
import com.evnovia.discount_business.utils.DateHelper;

import java.text.SimpleDateFormat;
import java.util.Date;

public class OperationEntrySingle extends TransactionEntryBase implements OperationEntryDisplay {
    /**
     * These are the service names that getRequestTypeForServiceName matches on. Because they are
     * compile-time constants, they can be used as switch case labels.
     */
    public static final String TRANSACTION_DETAILS = "TransactionDetails";
    public static final String OUTGOING_TRANSFER_DETAILS = "OutgoingTransferDetails";

    public static final Creator<OperationEntrySingle> CREATOR = new Creator<OperationEntrySingle>() {
        @Override
        public OperationEntrySingle createFromParcel(Parcel in) {
            return new OperationEntrySingle(in);
        }

        @Override
        public OperationEntrySingle[] newArray(int size) {
            return new OperationEntrySingle[size];
        }
    };

    /**
     * businessDayDateString and businessDayDateFormated are derived from BusinessDayDate in
     * onDataLoaded, while requestType is derived from the service name and operation code. The
     * remaining fields hold loaded values as they arrived.
     */
    private String businessDayDateString;
    private Date businessDayDateFormated;
    private String OperationBranch;
    private String OperationBank;
    private String Channel;
    private String ChannelName;
    private String CheckNumber;
    private String OperationNumber;
    private String BranchTreasuryNumber;
    private String OperationDetailsServiceName;
    private String CommissionChannelCode;
    private String BusinessDayDate;
    private String DepositNumber;
    private String BalanceAfterOperation;
    private String CommissionTypeName;
    /**
     * Null until onDataLoaded or the Parcel constructor sets it.
     */
    private eRequestType requestType;

    /**
     * Each constant is parcelled by its ordinal, and createFromParcel indexes values() with the
     * stored int. Inserting or reordering constants therefore changes which type an
     * already-written parcel decodes to.
     */
    public enum eRequestType implements Parcelable
    {
        TRANSACTION_DETAILS,
        OUTGOING_TRANSFER_DETAILS,
        CHECK_DETAILS,
        DEPOSIT_DEPOSITS,
        NO_REQUEST_TYPE;

        public static final Creator<eRequestType> CREATOR = new Creator<eRequestType>() {
            @Override
            public eRequestType createFromParcel(Parcel parcel) {
                return eRequestType.values()[parcel.readInt()];
            }

            @Override
            public eRequestType[] newArray(int size) {
                return new eRequestType[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.ordinal());
        }
    }


    /**
     * Field order must match writeToParcel. The date comes as a long, with -1 standing for a null
     * Date.
     */
    protected OperationEntrySingle(Parcel in) {
        businessDayDateString = in.readString();
        long tmpBusinessDayDateFormated = in.readLong();
        businessDayDateFormated = tmpBusinessDayDateFormated != -1 ? new Date(tmpBusinessDayDateFormated) : null;
        OperationBranch = in.readString();
        OperationBank = in.readString();
        Channel = in.readString();
        ChannelName = in.readString();
        CheckNumber = in.readString();
        OperationNumber = in.readString();
        BranchTreasuryNumber = in.readString();
        OperationDetailsServiceName = in.readString();
        CommissionChannelCode = in.readString();
        BusinessDayDate = in.readString();
        DepositNumber = in.readString();
        BalanceAfterOperation = in.readString();
        CommissionTypeName = in.readString();
        // Pairs with writeValue in writeToParcel. Passing the enum's class loader lets the Parcel
        // locate eRequestType when the value is read back.
        requestType = (eRequestType) in.readValue(eRequestType.class.getClassLoader());
        // OperationDescription is the last value writeToParcel writes, so it must also be read
        // last.
        OperationDescription = in.readString();
    }

    @Override
    public String getBalanceAfterOperation() {
        return BalanceAfterOperation;
    }

    public String getBranchTreasuryNumber() {
        return BranchTreasuryNumber;
    }

    /**
     *
     * @return the parsed business day date
     */
    public Date getBusinessDayDate() {
        return businessDayDateFormated;
    }

    /**
     *
     * @return the raw date
     */
    public String getBusinessDayDateRaw() {
        return BusinessDayDate;
    }

    public String getBusinessDayDateString() {
        return businessDayDateString;
    }

    public String getChannel() {
        return Channel;
    }

    public String getChannelName() {
        return ChannelName;
    }

    public String getCheckNumber() {
        return CheckNumber;
    }

    public String getCommissionChannelCode() {
        return CommissionChannelCode;
    }

    public String getCommissionTypeName() {
        return CommissionTypeName;
    }

    public String getDepositNumber() {
        return DepositNumber;
    }

    @Override
    public String getItemDateString() {
        return operationDateString;
    }

    public String getOperationBank() {
        return OperationBank;
    }

    public String getOperationBranch() {
        return OperationBranch;
    }

    public String getOperationDetailsServiceName() {
        return OperationDetailsServiceName;
    }

    public String getOperationNumber() {
        return OperationNumber;
    }

    public eRequestType getRequestType() {
        return requestType;
    }

    // <editor-fold desc="OperationEntryDisplay">
    @Override
    public String interfaceGetBusinessDayDate() {
        // Returns the raw yyyyMMdd string, not the reformatted businessDayDateString.
        return getBusinessDayDateRaw();
    }

    @Override
    public String interfaceGetChannel() {
        return getChannelName();
    }

    @Override
    public String interfaceGetCommissionTypeName() {
        return getCommissionTypeName();
    }

    @Override
    public String interfaceGetDepositeNumber() {
        // Uses DepositNumber unless it is null or empty, and otherwise falls back to CheckNumber.
        // Because onDataLoaded turns a null DepositNumber into "", an operation with DepositNumber
        // "" and CheckNumber "1234" returns "1234".
        return !FormatUtils.isNullOrEmpty(DepositNumber) ? DepositNumber : CheckNumber;
    }

    @Override
    public String interfaceGetItemDate() {
        return getItemDateString();
    }

    @Override
    public String interfaceGetOperationAmount() {
        return FormatUtils.formatBigDecimalTwo(getOperationAmount());
    }

    @Override
    public String interfaceGetOperationBank() {
        return getOperationBank();
    }

    @Override
    public String interfaceGetOperationBranch() {
        return getOperationBranch();
    }

    @Override
    public String interfaceGetOperationCode() {
        return getOperationCode();
    }

    @Override
    public String interfaceGetOperationDescription() {
        return getOperationDescription1();
    }

    @Override
    public String interfaceGetOperationDescriptionToDisplay() {
        return getOperationDescriptionToDisplay();
    }

    @Override
    public String interfaceGetOperationDetailsServiceName() {
        return getOperationDetailsServiceName();
    }

    @Override
    public String interfaceGetOperationNumber() {
        return getOperationNumber();
    }

    @Override
    public String interfaceGetURN() {
        return getUrn();
    }

    @Override
    public String interfaceGetValueDate() {
        return getValueDateString();
    }
    // </editor-fold>

    @Override
    public void onDataLoaded() {
        super.onDataLoaded();
        businessDayDateFormated = DateHelper.parseCompactDate(BusinessDayDate);
        // Reformats BusinessDayDate from "yyyyMMdd" into the "dd/MM/yy" pattern; for example,
        // 20240105 becomes 05/01/24.
        businessDayDateString = DateHelper.reformatDate(BusinessDayDate,new SimpleDateFormat("dd/MM/yy"),"yyyyMMdd");
        // Has to run after OperationDetailsServiceName and OperationCode hold their loaded values,
        // since both feed the derived type.
        requestType = getRequestTypeForServiceName(OperationDetailsServiceName);
        // Once this runs, DepositNumber is never null, and interfaceGetDepositeNumber handles the
        // empty case by showing CheckNumber instead.
        if (null == DepositNumber) DepositNumber = "";
        // Copies the raw balance string unchanged into balanceAfterOperationString, a field that
        // is not declared in this class.
        balanceAfterOperationString = getBalanceAfterOperation();
    }

    // The operation code, when it is one of the known codes, overrides the type derived from the service name
    private eRequestType getRequestTypeForServiceName(String serviceName)
    {
        eRequestType operationRequestType = eRequestType.NO_REQUEST_TYPE;
        // A null serviceName is treated as empty. Names other than the two known ones leave
        // NO_REQUEST_TYPE.
        switch (serviceName == null ? "" : serviceName)
        {
            case TRANSACTION_DETAILS: operationRequestType = eRequestType.TRANSACTION_DETAILS ; break;
            case OUTGOING_TRANSFER_DETAILS: operationRequestType = eRequestType.OUTGOING_TRANSFER_DETAILS ; break;
        }

        // Runs after the service-name switch, so any listed code replaces that result. For
        // example, service name "TransactionDetails" with code "010" first gives
        // TRANSACTION_DETAILS and then CHECK_DETAILS. With code "999", the TRANSACTION_DETAILS
        // result stays.
        switch (OperationCode)
        {
            case "415":
            case "416":
            case "417":
            case "420":
            case "422":
            case "454":
            case "457":
            case "461":
                operationRequestType = eRequestType.DEPOSIT_DEPOSITS; break;
            case "010":
            case "036":
            case "170":
            case "506":
                operationRequestType = eRequestType.CHECK_DETAILS; break;
            // Code 464 has its own case but maps to DEPOSIT_DEPOSITS, the same as the first group
            // of codes.
            case "464":
                operationRequestType = eRequestType.DEPOSIT_DEPOSITS; break;
        }

        return operationRequestType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(businessDayDateString);
        // A null date is written as -1, which the Parcel constructor turns back into null.
        // Otherwise the date's millisecond time is written.
        dest.writeLong(businessDayDateFormated != null ? businessDayDateFormated.getTime() : -1);
        dest.writeString(OperationBranch);
        dest.writeString(OperationBank);
        dest.writeString(Channel);
        dest.writeString(ChannelName);
        dest.writeString(CheckNumber);
        dest.writeString(OperationNumber);
        dest.writeString(BranchTreasuryNumber);
        dest.writeString(OperationDetailsServiceName);
        dest.writeString(CommissionChannelCode);
        dest.writeString(BusinessDayDate);
        dest.writeString(DepositNumber);
        dest.writeString(BalanceAfterOperation);
        dest.writeString(CommissionTypeName);
        // writeValue stores the value's type along with it, which is what readValue in the
        // constructor relies on to rebuild the enum.
        dest.writeValue(requestType);
        dest.writeString(OperationDescription);
    }
}
