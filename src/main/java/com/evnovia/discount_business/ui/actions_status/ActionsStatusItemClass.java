/*
 * Builds and holds one row of the actions status lists, for a draft, a workflow request awaiting
 * action, a tracked request or an ended one, and turns raw server data into display resources and
 * flags. A workflow row starts from an ActionStatusTransDataInterface summary; setTransRequestData
 * then copies the request's type, amount and currency and flattens every key/value detail entry
 * into named fields through setDetailField, and setSigners records signer facts and calls
 * refreshState. refreshState derives, in order, the title and text resources in configureTexts,
 * the note in configureNotes, the buttons in configureButtons and the datePassed flag. A draft row
 * is built from a DraftInfoListBean, and loadDraft runs only the text and button steps. All state
 * except the context and a few helper fields travels through a Parcel in one fixed field order.
 */
package com.evnovia.discount_business.ui.actions_status;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.data.Currency;
import com.evnovia.discount_business.data.Foreign.CheckBoxBlock;
import com.evnovia.discount_business.data.actionsStatus.DraftViewFileData.DraftViewFileBean.DraftInfoListBean;
import com.evnovia.discount_business.data.actionsStatus.GetTransReqestDetailsWFData;
import com.evnovia.discount_business.data.actionsStatus.GetTransReqestDetailsWFData.GetTransReqestDetailsWFBean;
import com.evnovia.discount_business.data.actionsStatus.GetTransReqestDetailsWFData.GetTransReqestDetailsWFBean.GetTransReqestDetailsBlockBean.GetTransReqestDetailsEntryBean;
import com.evnovia.discount_business.data.actionsStatus.GetTransReqestDetailsWFData.GetTransReqestDetailsWFBean.TransReqestDetailsArrayBlockBean;
import com.evnovia.discount_business.data.actionsStatus.GetTransReqestDetailsWFData.GetTransReqestDetailsWFBean.TransReqestDetailsArrayBlockBean.TransReqestDetailsArrayBean;
import com.evnovia.discount_business.data.actionsStatus.GetTransReqestDetailsWFData.GetTransReqestDetailsWFBean.TransReqestDetailsArrayBlockBean.TransReqestDetailsArrayBean.TransReqestDetailsEntryBean;
import com.evnovia.discount_business.data.drafts.CyclicTransferDraft;
import com.evnovia.discount_business.data.drafts.DraftBeneficiaryMapper;
import com.evnovia.discount_business.data.drafts.ForeignAbroadTransferDraft;
import com.evnovia.discount_business.data.drafts.ForeignExternalTransferDraft;
import com.evnovia.discount_business.data.drafts.ForeignInternalTransferDraft;
import com.evnovia.discount_business.data.drafts.SingleTransferData;
import com.evnovia.discount_business.data.transfers.LocalTransferParams;
import com.evnovia.discount_business.data.workflow.GetAllSignersData;
import com.evnovia.discount_business.data.workflow.GetAllSignersData.GetAllSignersBean.RulesBlockBean.RulesEntryBean.GetAllSignersBlockEntryBean;
import com.evnovia.discount_business.network.requests.workflow.WizardSimulation;
import com.evnovia.discount_business.ui.ActionHistoryItemInterface;
import com.evnovia.discount_business.utils.DateHelper;

import app.format.FormatUtils;

import java.text.Format;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

/**
 * Parcelable item shown in the actions status lists: workflow transfer requests, tracked actions and drafts.
 */
public class ActionsStatusItemClass implements ActionHistoryItemInterface, Parcelable {

    /**
     * Android Parcelable factory. createFromParcel hands the Parcel to the protected constructor,
     * so that constructor's read order must match writeToParcel's write order exactly.
     */
    public static final Creator<ActionsStatusItemClass> CREATOR = new Creator<ActionsStatusItemClass>() {
        @Override
        public ActionsStatusItemClass createFromParcel(Parcel in) {
            return new ActionsStatusItemClass(in);
        }

        @Override
        public ActionsStatusItemClass[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null; the platform fills
            // them afterwards.
            return new ActionsStatusItemClass[size];
        }
    };

    // filled by the foreign transfer approval keys; never assigned here
    private CheckBoxBlock checkBoxBlock;
    /**
     * Opaque object that callers attach with setAttachedObject. writeToParcel does not write it,
     * so a row restored from a Parcel has it as null.
     */
    private Object attachedObject;

    //ui
    private String noteText = "";
    /**
     * True when the note row should be shown. configureNotes sets it, and only the ended-action
     * branch sets it back to false.
     */
    private boolean noteVisible;
    /**
     * True when the note may be shown or opened. configureNotes sets it true for frozen rows and
     * for the two branches with a required action, and false for a plain remark.
     */
    private boolean noteAllowed;
    /**
     * Reused buffer that getAuthorizedAccounts clears and refills on each call. It is not
     * parceled, so after a restore it starts empty until that method runs again.
     */
    private ArrayList<String> accountSummaries = new ArrayList<>();
    /**
     * Reused buffer that getCustomDataEntries clears and refills on each call. It is not parceled,
     * so after a restore it starts empty.
     */
    private ArrayList<String> customDataEntries = new ArrayList<>();

    //raw data
    private String name;
    /**
     * Group id, as text, of the last signer entry whose current-signer flag is "Y". It stays null
     * when setSigners finds no such entry.
     */
    private String latestGroupId;
    /**
     * Flat key/value entries of the request's detail block. loadFromTransRequest feeds each one to
     * setDetailField, and buildWizardParams turns each into a one-item list.
     */
    private List<GetTransReqestDetailsEntryBean> transRequestDetailsBlockEntries;
    /**
     * Repeated detail rows, each a list of key/value entries. Many readers loop over it without a
     * null check, so parseDetailArrays must have filled it before they run.
     */
    private List<TransReqestDetailsArrayBean> transRequestDetailsArray;
    private String approverId;
    private String approverIdType;
    private String debitAccount;
    private String businessDay;
    /**
     * Future execution date. loadFromActionStatus has already converted it from yyyyMMdd to
     * dd/MM/yy.
     */
    private String futureDate;
    /**
     * "Y" marks a future-dated transfer. Every reader compares it with Objects.equals, so null
     * counts as not future.
     */
    private String futureFlag;
    /**
     * Request remarks from the summary. configureNotes calls isEmpty on it, so it must be non-null
     * for any row that is not an ended action.
     */
    private String remarks;
    private String description;
    /**
     * Draft ID for draft rows, or the workflow request ID turned into text by
     * loadFromTransRequest.
     */
    private String draftId;
    private String paymentRequestId;
    private String creationBusinessDate;
    /**
     * The key that configureTexts switches on: the draft page key for drafts, or the request type
     * for workflow rows. configureTexts turns null into "", which configureButtons relies on
     * because it calls equals on it.
     */
    private String transferType;
    /**
     * Formatted amount. setTransRequestData fills it with FormatUtils.formatCents of the request
     * amount, and most configureTexts branches pass it through setDecimalsWithTrim again.
     */
    private String amountText;
    /**
     * Starts true in both data constructors. Only the debit authorization freeze and cancellation
     * branches of configureTexts change it, switching it off when the suspend end date yields no
     * text.
     */
    private boolean actionEnabled;
    private String loanAccountId;
    private String paymentType;
    private String productLongName;
    private String depositAmount;
    private String maturityValue;
    /**
     * Cancellation type read from the CheckCancellationType key; the switches compare it with
     * CheckBook, SingleCheck, AllChecks and CheckRange. The check-cancel helpers call equals on
     * it, so it must be non-null for CHECK_CANCELLATION rows.
     */
    private String checkCancelType;
    private String productCategory;
    /**
     * True when the request's FlgWereSignaturesModified flag is "Y". frozen starts from the same
     * flag, but configureButtons can later set frozen on its own.
     */
    private boolean signaturesModified;
    private String urn;
    private String cancellationReasonCode;
    private String bankDealNo;
    private String orderStatus;
    private String paymentDate;
    private String refNo;
    private String lastDueForApproval;
    private String beneficiaryCountryDesc;
    private String beneficiaryAddress;
    private String bankSwiftCode;
    private String bankName;
    private String bankCountryDesc;
    private String bankAddress;
    private String secondaryText;
    private String orderType;
    private String commissionByDesc;
    private String commissionValue;
    private String dealGroup;
    private String dealPurpose;
    private String transferToMyself;
    private String bankerInstruction;
    private String taxPercent;
    private String taxGrossUp;
    private String taxDeclaration;
    private String taxAmount;
    private String vatDeclaration;
    private String payAmount;
    private String beneficiaryIban;
    private String beneficiaryIban1;
    private String beneficiaryIban2;
    private String beneficiaryIban3;
    private String beneficiaryIban4;
    private String beneficiaryIban5;
    private String beneficiaryIban6;
    private List<GetAllSignersBlockEntryBean> signers;
    /**
     * Raw request amount as a double. amountText holds the formatted form that the row displays.
     */
    private double amount;
    /**
     * Row date as dd/MM/yy, converted from yyyyMMdd for workflow rows or from the draft timestamp
     * for drafts. refreshState passes it to isDateBeforeToday, which needs it non-null.
     */
    private String date;
    /**
     * String resource id of the row title. 0 means unset, which is why matchesSearch skips the
     * title when it is 0.
     */
    private int titleRes;
    private int rightTitleRes;
    private String displayDate;
    /**
     * Holds a string resource id, not text. getCenterTextRes returns it.
     */
    private int centerText;
    private String subtitle;
    private int leftTitleRes;
    /**
     * Text in the right-hand slot, usually a currency symbol plus an amount. Several branches put
     * "--" there when the source value is missing.
     */
    private String rightText;
    private int noteTitleRes;
    /**
     * Resource id of the second button. configureButtons sets it only for the plain confirmable
     * HandelAction case, so it stays 0 elsewhere unless an earlier call set it.
     */
    private int secondaryButtonRes;
    private int primaryButtonRes;
    /**
     * Note icon as a string resource id (R.string), not a drawable. configureNotes sets it in
     * every note branch except the plain-remark one.
     */
    private int noteIconRes;
    //boolean indicating if data source failed to load
    private boolean loadError;
    //initialized flag
    private boolean initialized;
    /**
     * Workflow request bean. It is null for drafts and stays null until setTransRequestData
     * receives data that contains one.
     */
    private GetTransReqestDetailsWFBean transRequestWfBean;
    /**
     * Summary of the workflow record. It is null for drafts. configureNotes, the HandelAction
     * branch of configureButtons and getTransDataReference call methods on it without a null
     * check.
     */
    private ActionStatusTransDataInterface actionStatusTransData;
    private String currencyCode;
    private String interestTypeDescription;
    private String interestDescription;
    private String lastPaymentDate;
    private String fundAmount;
    private String earlyPaymentDescription;
    /**
     * Filled from both the Comment key and the StandingOrderNatureDescription key, so it holds
     * whichever of the two setDetailField saw last.
     */
    private String comment;
    private String comments;
    /**
     * Unconverted value of the Date detail key. The date field, by contrast, is the converted
     * summary date.
     */
    private String rawDate;
    private String fileName;
    private String totalNumOfBeneficiaries;
    private String highestInFile;
    private String totalEventAmount;
    /**
     * Filled from the key spelled "beneficiaryHebrewName" with a lowercase first letter. Keys are
     * matched case-sensitively, so any other spelling is ignored.
     */
    private String beneficiaryHebrewName;
    /**
     * Stored trimmed by setDetailField. Several foreign and RTGS branches of configureTexts use it
     * as the subtitle.
     */
    private String beneficiaryName;
    private String transferAmount;
    private String monthlyPlacementDate;
    private String depositName;
    private String totalChecksNumber;
    private String numberOfChecks;
    private String amountOfChecks;
    private String transferComment;
    private String beneficiaryCountry;
    private String beneficiaryBankCountry;
    private String beneficiaryAccountNumber;
    private String status;
    /**
     * Filled from either InstituteName or InstitutionName. When it is null, several branches fall
     * back to institutionShortName for the subtitle.
     */
    private String instituteName;
    private String paymentName;
    private String paymentDetails;
    private String billAmount;
    private String billInstituteId;
    private String orderNum;
    private String supplierDetails;
    private String paymentEcho;
    private String checkIfRtgsIsOpen;
    private String paymentMethod;
    private String expirationDate;
    /**
     * Fallback subtitle for the government payment and debit authorization branches when
     * instituteName is null.
     */
    private String institutionShortName;
    private String institutionCode;
    private String interestTypeCode;
    private String maxDebitAmount;
    private String oppositeBank;
    private String oppositeBranch;
    private String numberOfPayments;
    private String loanAmount;
    private String suspendEndDate;
    private String oppositeAccount;
    private String transferCurrencySymbol;
    private String creditAccountName;
    private String beneficiarySerialNumber;
    /**
     * Filled from either CreditBank or BankID, whichever comes last. getBank returns it.
     */
    private String creditBank;
    /**
     * Filled from either CreditBranch or BranchID, whichever comes last. getBranch returns it.
     */
    private String creditBranch;
    private String creditAccountNumber;
    /**
     * Fixed by the constructors and never changed afterwards. writeToParcel stores it as its enum
     * ordinal, or -1 for null.
     */
    private ActionCategory actionCategory;
    /**
     * Set true by markLastSigner once any signer is flagged as last. Nothing but a Parcel restore
     * sets it back to false.
     */
    private boolean lastSignerFound;
    private String creditCurrencySymbol;
    /**
     * Whether the row offers editing. configureButtons sets it true for drafts and for most
     * unfrozen HandelAction rows, and no code path sets it false except a Parcel restore.
     */
    private boolean editAllowed;
    /**
     * Whether the primary confirm button is active. configureButtons sets it false for term
     * deposit placements, open-bank, cash withdrawal and payment request rows, and true for the
     * other confirmable HandelAction rows.
     */
    private boolean confirmEnabled;
    /**
     * Starts from the request's FlgWereSignaturesModified flag. configureButtons also forces it
     * true for every category other than Draft and HandelAction, and a frozen HandelAction row
     * gets no buttons.
     */
    private boolean frozen;
    /**
     * Result of isDateBeforeToday on date. It is true for today's date and for unparsable dates as
     * well as for past ones.
     */
    private boolean datePassed;
    /**
     * Source bean for draft rows. The draft branches of configureTexts pass it to
     * DraftBeneficiaryMapper.
     */
    private DraftInfoListBean draftInfoBean;
    private String accountNumber;
    private String paymentDescription;
    private String beneficiaryIdNumber;
    private String beneficiaryId;
    private String beneficiaryBank;
    private String beneficiaryBranch;
    private String beneficiaryAccount;
    private String firstPaymentDate;
    private String numOfTransfers;
    private String durationType;
    private String transferPurposeName;
    private String statusText;
    private String errorText;
    private String clientName;
    private String clientOwnerName;
    private String debitAccountName;
    private String paymentRequestTimestamp;
    private String paymentId;
    private String remitterDetails;
    private String bankRefNo;
    private String rejectReasonCode;
    private String beneficiaryDetails;
    private String valueDate;
    private String rejectReasonText;
    private String capitalAccount;
    private String dealNature;
    private String commissionCurrency;
    private String commissionAccount;
    private String reference;
    private String invoiceRecordsNumber;
    private String customerPhoneNum;
    private String checkNumber;
    private String checkBankNumber;
    private String checkBranchNumber;
    private String checkAccountNumber;
    private String depositDate;
    private String previousPaymentDate;
    private String newPaymentDate;
    private String checkStatus;
    private String checkType;
    private String authorizedUserHebFirstName;
    private String authorizedUserHebLastName;
    private String allAccountsFlag;
    private String numOfAccounts;
    private String authorizedUserEngFirstName;
    private String authorizedUserEngLastName;
    private String authorizedUserId;
    private String authorizedUserPhone;
    private String companyName;
    private String companyId;
    private String accountsForAuthDeligation;
    private String accountNumberForAuthDeligation;
    private String accountBranchForAuthDeligation;
    private String authorizationForInfo;
    private String isAuthorizedForCardsInfo;
    private String isAuthorizedForMailInfo;
    private String authorizationForDataEntry;
    private String companyIdentityNumber;
    private String companyNameHebrew;
    private String creditProxyValue;

    //parent objects
    private Context context;

    /**
     * Builds a draft row without loading anything. The draft fields stay empty until loadDraft
     * runs, and notes are not configured for drafts.
     */
    public ActionsStatusItemClass(DraftInfoListBean draftInfoBean, Context context) {
        this.context = context;
        this.draftInfoBean = draftInfoBean;
        this.actionCategory = ActionCategory.Draft;
        actionEnabled = true;
    }

    /**
     * Builds a workflow row and copies the summary fields at once. The display fields stay unset
     * until refreshState runs, which setSigners triggers.
     */
    ActionsStatusItemClass(ActionStatusTransDataInterface actionStatusTransData, ActionCategory actionCategory, Context context) {
        this.context = context;
        this.actionCategory = actionCategory;
        this.actionStatusTransData = actionStatusTransData;
        actionEnabled = true;
        // The context is assigned before this call because loadFromActionStatus passes it to
        // getStatusText and getErrorText.
        loadFromActionStatus();
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them, so any new field has to be added
     * at the same position in both places. context, checkBoxBlock and attachedObject are not
     * restored; context stays null, so code that resolves resources needs a fresh row.
     */
    protected ActionsStatusItemClass(Parcel parcel) {
        name = parcel.readString();
        latestGroupId = parcel.readString();
        // createTypedArrayList returns null when a null list was written, so these lists can come
        // back as null.
        transRequestDetailsBlockEntries = parcel.createTypedArrayList(GetTransReqestDetailsEntryBean.CREATOR);
        transRequestDetailsArray = parcel.createTypedArrayList(TransReqestDetailsArrayBean.CREATOR);
        approverId = parcel.readString();
        approverIdType = parcel.readString();
        debitAccount = parcel.readString();
        businessDay = parcel.readString();
        futureDate = parcel.readString();
        futureFlag = parcel.readString();
        remarks = parcel.readString();
        description = parcel.readString();
        draftId = parcel.readString();
        paymentRequestId = parcel.readString();
        creationBusinessDate = parcel.readString();
        transferType = parcel.readString();
        amountText = parcel.readString();
        // Booleans are stored as a byte, and any nonzero byte reads back as true.
        actionEnabled = parcel.readByte() != 0;
        loanAccountId = parcel.readString();
        paymentType = parcel.readString();
        productLongName = parcel.readString();
        depositAmount = parcel.readString();
        maturityValue = parcel.readString();
        checkCancelType = parcel.readString();
        productCategory = parcel.readString();
        signaturesModified = parcel.readByte() != 0;
        urn = parcel.readString();
        cancellationReasonCode = parcel.readString();
        bankDealNo = parcel.readString();
        orderStatus = parcel.readString();
        paymentDate = parcel.readString();
        refNo = parcel.readString();
        lastDueForApproval = parcel.readString();
        beneficiaryCountryDesc = parcel.readString();
        beneficiaryAddress = parcel.readString();
        bankSwiftCode = parcel.readString();
        bankName = parcel.readString();
        bankCountryDesc = parcel.readString();
        bankAddress = parcel.readString();
        secondaryText = parcel.readString();
        orderType = parcel.readString();
        commissionByDesc = parcel.readString();
        commissionValue = parcel.readString();
        dealGroup = parcel.readString();
        dealPurpose = parcel.readString();
        transferToMyself = parcel.readString();
        bankerInstruction = parcel.readString();
        taxPercent = parcel.readString();
        taxGrossUp = parcel.readString();
        taxDeclaration = parcel.readString();
        taxAmount = parcel.readString();
        vatDeclaration = parcel.readString();
        payAmount = parcel.readString();
        beneficiaryIban = parcel.readString();
        beneficiaryIban1 = parcel.readString();
        beneficiaryIban2 = parcel.readString();
        beneficiaryIban3 = parcel.readString();
        beneficiaryIban4 = parcel.readString();
        beneficiaryIban5 = parcel.readString();
        beneficiaryIban6 = parcel.readString();
        signers = parcel.createTypedArrayList(GetAllSignersBlockEntryBean.CREATOR);
        amount = parcel.readDouble();
        date = parcel.readString();
        titleRes = parcel.readInt();
        rightTitleRes = parcel.readInt();
        displayDate = parcel.readString();
        centerText = parcel.readInt();
        subtitle = parcel.readString();
        leftTitleRes = parcel.readInt();
        rightText = parcel.readString();
        noteTitleRes = parcel.readInt();
        noteText = parcel.readString();
        noteVisible = parcel.readByte() != 0;
        noteAllowed = parcel.readByte() != 0;
        secondaryButtonRes = parcel.readInt();
        primaryButtonRes = parcel.readInt();
        noteIconRes = parcel.readInt();
        loadError = parcel.readByte() != 0;
        initialized = parcel.readByte() != 0;
        // The bean's own class loader is passed so the nested Parcelable's class can be found when
        // it is read back.
        transRequestWfBean = (GetTransReqestDetailsWFBean) parcel.readParcelable(GetTransReqestDetailsWFBean.class.getClassLoader());
        // The interface's class loader is used to resolve whichever concrete class was written.
        // readParcelable returns null when null was written, which is the draft case.
        actionStatusTransData = (ActionStatusTransDataInterface) parcel.readParcelable(ActionStatusTransDataInterface.class.getClassLoader());
        currencyCode = parcel.readString();
        interestTypeDescription = parcel.readString();
        interestDescription = parcel.readString();
        lastPaymentDate = parcel.readString();
        fundAmount = parcel.readString();
        earlyPaymentDescription = parcel.readString();
        comment = parcel.readString();
        comments = parcel.readString();
        rawDate = parcel.readString();
        fileName = parcel.readString();
        totalNumOfBeneficiaries = parcel.readString();
        highestInFile = parcel.readString();
        totalEventAmount = parcel.readString();
        beneficiaryHebrewName = parcel.readString();
        beneficiaryName = parcel.readString();
        transferAmount = parcel.readString();
        monthlyPlacementDate = parcel.readString();
        depositName = parcel.readString();
        totalChecksNumber = parcel.readString();
        numberOfChecks = parcel.readString();
        amountOfChecks = parcel.readString();
        transferComment = parcel.readString();
        beneficiaryCountry = parcel.readString();
        beneficiaryBankCountry = parcel.readString();
        beneficiaryAccountNumber = parcel.readString();
        status = parcel.readString();
        instituteName = parcel.readString();
        paymentName = parcel.readString();
        paymentDetails = parcel.readString();
        billAmount = parcel.readString();
        billInstituteId = parcel.readString();
        orderNum = parcel.readString();
        supplierDetails = parcel.readString();
        paymentEcho = parcel.readString();
        checkIfRtgsIsOpen = parcel.readString();
        paymentMethod = parcel.readString();
        expirationDate = parcel.readString();
        institutionShortName = parcel.readString();
        institutionCode = parcel.readString();
        interestTypeCode = parcel.readString();
        maxDebitAmount = parcel.readString();
        oppositeBank = parcel.readString();
        oppositeBranch = parcel.readString();
        numberOfPayments = parcel.readString();
        loanAmount = parcel.readString();
        suspendEndDate = parcel.readString();
        oppositeAccount = parcel.readString();
        transferCurrencySymbol = parcel.readString();
        creditAccountName = parcel.readString();
        beneficiarySerialNumber = parcel.readString();
        creditBank = parcel.readString();
        creditBranch = parcel.readString();
        creditAccountNumber = parcel.readString();
        int tmpActionCategory = parcel.readInt();
        // -1 encodes a null category; any other value indexes values(), so the constant order of
        // ActionCategory is part of the parcel format.
        actionCategory = tmpActionCategory == -1 ? null : ActionCategory.values()[tmpActionCategory];
        lastSignerFound = parcel.readByte() != 0;
        creditCurrencySymbol = parcel.readString();
        editAllowed = parcel.readByte() != 0;
        confirmEnabled = parcel.readByte() != 0;
        frozen = parcel.readByte() != 0;
        datePassed = parcel.readByte() != 0;
        draftInfoBean = (DraftInfoListBean) parcel.readParcelable(DraftInfoListBean.class.getClassLoader());
        accountNumber = parcel.readString();
        paymentDescription = parcel.readString();
        beneficiaryIdNumber = parcel.readString();
        beneficiaryId = parcel.readString();
        beneficiaryBank = parcel.readString();
        beneficiaryBranch = parcel.readString();
        beneficiaryAccount = parcel.readString();
        firstPaymentDate = parcel.readString();
        numOfTransfers = parcel.readString();
        durationType = parcel.readString();
        transferPurposeName = parcel.readString();
        statusText = parcel.readString();
        errorText = parcel.readString();
        clientName = parcel.readString();
        clientOwnerName = parcel.readString();
        debitAccountName = parcel.readString();
        paymentRequestTimestamp = parcel.readString();
        paymentId = parcel.readString();
        remitterDetails = parcel.readString();
        bankRefNo = parcel.readString();
        rejectReasonCode = parcel.readString();
        beneficiaryDetails = parcel.readString();
        valueDate = parcel.readString();
        rejectReasonText = parcel.readString();
        capitalAccount = parcel.readString();
        dealNature = parcel.readString();
        commissionCurrency = parcel.readString();
        commissionAccount = parcel.readString();
        reference = parcel.readString();
        invoiceRecordsNumber = parcel.readString();
        customerPhoneNum = parcel.readString();
        checkNumber = parcel.readString();
        checkBankNumber = parcel.readString();
        checkBranchNumber = parcel.readString();
        checkAccountNumber = parcel.readString();
        depositDate = parcel.readString();
        previousPaymentDate = parcel.readString();
        newPaymentDate = parcel.readString();
        checkStatus = parcel.readString();
        checkType = parcel.readString();
        authorizedUserHebFirstName = parcel.readString();
        authorizedUserHebLastName = parcel.readString();
        allAccountsFlag = parcel.readString();
        numOfAccounts = parcel.readString();
        authorizedUserEngFirstName = parcel.readString();
        authorizedUserEngLastName = parcel.readString();
        authorizedUserId = parcel.readString();
        authorizedUserPhone = parcel.readString();
        companyName = parcel.readString();
        companyId = parcel.readString();
        accountsForAuthDeligation = parcel.readString();
        accountNumberForAuthDeligation = parcel.readString();
        accountBranchForAuthDeligation = parcel.readString();
        authorizationForInfo = parcel.readString();
        isAuthorizedForCardsInfo = parcel.readString();
        isAuthorizedForMailInfo = parcel.readString();
        authorizationForDataEntry = parcel.readString();
        companyIdentityNumber = parcel.readString();
        companyNameHebrew = parcel.readString();
        creditProxyValue = parcel.readString();
    }

    /**
     * Any type other than "SingleCheck", including an unknown one, gives the multiple-check center
     * text. A null argument throws, because equals is called on it.
     */
    private int getCheckCancelTitleRes(String checkCancelType) {
        if (!checkCancelType.equals("SingleCheck")) {
            return R.string.actions_status_handel_lobby_recycler_item_action_type_check_cancel_center_multiple;
        }
        return R.string.actions_status_handel_lobby_recycler_item_action_type_check_cancel_center_single;
    }

    /**
     * Returns "--" when the amount has no text. Otherwise formatNumber removes commas and formats
     * the number, and the currency symbol is prefixed; for example, "1,234.5" is parsed as 1234.5
     * before formatting.
     */
    private String formatAmountWithCurrency(String amountString, String currencyCode) {
        if (FormatUtils.hasText(amountString)) {
            String formattedAmount = formatNumber(amountString);
            return Currency.getCurrencySymbol(currencyCode) + formattedAmount;
        }
        return "--";
    }

    /**
     * Reads the repeated rows from the request's array block and passes every entry of every row
     * to setDetailField. When the same key occurs in several rows, the last row's value wins; the
     * array block must be non-null.
     */
    private void parseDetailArrays() {
        transRequestDetailsArray = transRequestWfBean.getTransReqestDetailsArrayBlock().getTransReqestDetailsArray();
        for (TransReqestDetailsArrayBean transRequestDetailsArrayBean : transRequestDetailsArray) {
            for (TransReqestDetailsEntryBean entryBean : transRequestDetailsArrayBean.getTransReqestDetailsEntry()) {
                setDetailField(entryBean.getParamKeyArray(), entryBean.getParamValuesArray());
            }
        }
    }

    /**
     * Returns true at once when the text equals DateHelper.todayShortDate(), so today counts as
     * passed. Otherwise the dd/MM/yy text is parsed and compared with midnight today; date must be
     * non-null because equals is called on it.
     */
    private boolean isDateBeforeToday(String date) {

        if (date.equals(DateHelper.todayShortDate())) {
            return true;
        }

        Date convertedDate = null;
        try {
            // A parse failure is only printed, which leaves convertedDate null and makes the
            // method return true further down.
            convertedDate = new SimpleDateFormat("dd/MM/yy").parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Date today = new Date();

        // strip the time of day by formatting and parsing back
        Format formatter2 = new SimpleDateFormat("dd/MM/yy");
        String todayDate = formatter2.format(today);
        try {
            // Parsing the formatted text back gives today at midnight, so the comparison below is
            // by calendar day and not by time of day.
            today = (Date) formatter2.parseObject(todayDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // A date that could not be parsed is treated as passed.
        if (convertedDate != null) {
            return convertedDate.before(today);
        } else {
            return true;
        }
    }

    private void setActionEnabled(boolean actionEnabled) {
        this.actionEnabled = actionEnabled;
    }

    /**
     * A payment-request row always gets the payment request title, whatever title the caller
     * passed in.
     */
    private int getPaymentRequestTitleRes(int originalTitleRes) {
        if (isPaymentRequestFlag()) {
            return R.string.actions_status_handel_lobby_recycler_item_action_type_payment_request;
        } else {
            return originalTitleRes;
        }
    }

    /**
     * Returns the code of the single-transfer draft's selected transfer type, or "" when the
     * mapper returns no draft or no type. DRF_SINGLE_TRANSFER compares the result with "I".
     */
    private String getTransferTypeFromDraft() {
        SingleTransferData singleTransferDraft = DraftBeneficiaryMapper.getSingleTransferDataFromDraft(draftInfoBean);
        if (singleTransferDraft != null) {
            SingleTransferData.TransferTypeData transferType1 = singleTransferDraft.getSelectedTransferType();
            if (transferType1 != null) {
                return transferType1.getCode();
            }
        }
        return "";
    }

    /**
     * Sets lastSignerFound when any entry's last-signer flag equals "Y". It never resets the flag,
     * so once set it stays true; every entry must have a non-null flag.
     */
    private void markLastSigner(List<GetAllSignersBlockEntryBean> rulesBlockBean) {
        for (int i = 0; i < rulesBlockBean.size(); i++) {
            if (rulesBlockBean.get(i).getIsLastSigner().equals("Y")) {
                lastSignerFound = true;
            }
        }
    }

    /**
     * Returns null for null input and "" for a lone ".". Otherwise commas are removed and the rest
     * is parsed as a double and formatted with formatCents; for example, "1,000" becomes 1000.0
     * before formatting. Non-numeric text throws NumberFormatException.
     */
    public static String formatNumber(String s) {
        if (s != null) {
            if (s.equals(".")) {
                return "";
            }
            s = FormatUtils.formatCents(Double.parseDouble(s.replace(",", "")));
        }
        return s;
    }

    /**
     * Maps the four known cancellation types to their message resource. Any other non-null value
     * falls to the general error text; a null value throws in the string switch.
     */
    private int getCheckCancelMessageRes(String checkCancelType) {
        switch (checkCancelType) {
            case "CheckBook":
                return R.string.actions_status_handel_lobby_recycler_item_action_type_check_cancel_book;
            case "SingleCheck":
                return R.string.actions_status_handel_lobby_recycler_item_action_type_check_cancel_single;
            case "AllChecks":
                return R.string.actions_status_handel_lobby_recycler_item_action_type_check_cancel_all;
            case "CheckRange":
                return R.string.actions_status_handel_lobby_recycler_item_action_type_check_cancel_range;
            default:
                return R.string.general_error_massage_for_internal_use;
        }
    }

    /**
     * Gives "--" for no rows and the row count for several rows; for example, three rows give "3".
     * For exactly one row it returns that row's InstitutionName value, or "--" when the key is
     * absent.
     */
    private String getInstitutionName() {
        if (transRequestDetailsArray.isEmpty()) {
            return "--";
        }
        if (transRequestDetailsArray.size() > 1) {
            return String.valueOf(transRequestDetailsArray.size());
        }
        TransReqestDetailsArrayBean transReqestDetailsArrayBean = transRequestDetailsArray.get(0);
        for (int i = 0; i < transReqestDetailsArrayBean.getTransReqestDetailsEntry().size(); i++) {
            TransReqestDetailsEntryBean entryBean = transReqestDetailsArrayBean.getTransReqestDetailsEntry().get(i);
            // equals is called on each key, so every entry in the row must have a non-null key.
            if (entryBean.getParamKeyArray().equals("InstitutionName")) {
                return entryBean.getParamValuesArray();
            }
        }
        return "--";
    }

    /**
     * Sets the button resources and flags according to category. It assigns fields but never
     * clears them, so values set by an earlier refreshState call remain unless a branch overwrites
     * them.
     */
    private void configureButtons() {
        switch (actionCategory) {
            case Draft:
                // Drafts are editable only through the edit-details button, with no confirm
                // button.
                initialized = true;
                editAllowed = true;
                primaryButtonRes = R.string.actions_status_draft_lobby_edit_details_button_text;
                break;
            case HandelAction:
                initialized = true;
                if (!frozen) {
                    // status must be non-null here, since equals is called on it for every
                    // unfrozen HandelAction row.
                    if (status.equals("SENT_TO_FIX")) {
                        // A cash withdrawal in the SENT_TO_FIX status leaves with no edit flag and
                        // no button; initialized was already set above.
                        if (actionStatusTransData.isCashWithdraw()) {
                            return;
                        }
                        editAllowed = true;
                        primaryButtonRes = R.string.actions_status_handel_action_lobby_edit_details_button_text;
                    } else {
                        // transferType cannot be null here: configureTexts turns null into "" and
                        // runs before this method in both refreshState and loadDraftInfo.
                        if (transferType.equals("TERM_DEPOSIT_PLACEMENT")) {
                            confirmEnabled = false;
                            editAllowed = true;
                            primaryButtonRes = R.string.actions_status_handel_action_lobby_confirmation_button_text;
                        } else if (actionStatusTransData.isOpenBank() || actionStatusTransData.isCashWithdraw() || actionStatusTransData.isPaymentRequestFlag()) {
                            confirmEnabled = false;
                            editAllowed = true;
                            primaryButtonRes = R.string.actions_status_handel_action_lobby_confirmation_button_text;
                        } else {
                            confirmEnabled = true;
                            editAllowed = true;
                            primaryButtonRes = R.string.actions_status_handel_action_lobby_confirmation_button_text;
                            secondaryButtonRes = R.string.actions_status_handel_action_lobby_return_to_fix_button_text;
                        }
                    }
                }
                break;
            // Track and ended rows are marked frozen. configureNotes runs before this in
            // refreshState, so it reads frozen as it stood before this assignment.
            default:
                frozen = true;
                break;
        }
    }

    /**
     * Loads a draft row: its ID, page key and date, then its texts and buttons. configureNotes is
     * not called for drafts, and a null bean only sets loadError.
     */
    private void loadDraftInfo() {
        if (draftInfoBean != null) {
            draftId = draftInfoBean.getDraftID();
            transferType = draftInfoBean.getDraftPageKey();
            // The draft timestamp is converted to the same dd/MM/yy form that the workflow rows
            // use.
            date = DateHelper.convertDate(draftInfoBean.getDraftDate(), "yyyyMMddHHmmSS", "dd/MM/yy");
            configureTexts();
            configureButtons();
            // datePassed is computed only when the conversion produced a date; otherwise it stays
            // false.
            if (date != null) {
                datePassed = isDateBeforeToday(date);
            }
        } else {
            // The data constructor leaves draftInfoBean null only when the caller passed null, so
            // this is the only draft failure path.
            loadError = true;
        }
    }

    /**
     * Copies the summary's own fields. The request date and the future date are converted from
     * yyyyMMdd to dd/MM/yy here, so later code sees only the converted forms.
     */
    private void loadFromActionStatus() {
        businessDay = actionStatusTransData.getBusinessDayString();
        debitAccount = actionStatusTransData.getDebitAccountString();
        approverIdType = actionStatusTransData.getIDTypeApprover();
        approverId = actionStatusTransData.getIDApprover();
        status = actionStatusTransData.getStatus();
        remarks = actionStatusTransData.getRequestRemarks();
        name = actionStatusTransData.getName();
        // The row's date comes from the summary and not from the detail keys; the Date detail key
        // goes to rawDate instead.
        date = DateHelper.convertDate(actionStatusTransData.getDate(), "yyyyMMdd", "dd/MM/yy");
        futureDate = DateHelper.convertDate(actionStatusTransData.getTransFutureDate(), "yyyyMMdd", "dd/MM/yy");
        futureFlag = actionStatusTransData.getTransFutureFlag();
        // Status and error texts are resolved now with the current context, so they stay in the
        // language that was active when the row was built.
        statusText = actionStatusTransData.getStatusText(context);
        errorText = actionStatusTransData.getErrorText(context);
        companyIdentityNumber = actionStatusTransData.getCompanyIdentityNumber();
        companyNameHebrew = actionStatusTransData.getCompanyNameHebrew();
    }

    /**
     * Copies the request-level fields and then flattens all detail entries into fields.
     * getFlgWereSignaturesModified must be non-null, since equals is called on it.
     */
    private void loadFromTransRequest() {
        creationBusinessDate = transRequestWfBean.getCreationBusinessDate();
        // Only a non-empty date is converted. Note that this one uses a four-digit year,
        // dd/MM/yyyy, unlike the other row dates.
        if (FormatUtils.hasText(creationBusinessDate)) {
            creationBusinessDate = DateHelper.convertDate(creationBusinessDate, "yyyyMMdd", "dd/MM/yyyy");
        }
        draftId = String.valueOf(transRequestWfBean.getTransRequestID());
        paymentRequestId = transRequestWfBean.getPaymentRequestID();
        description = transRequestWfBean.getDescription();
        // frozen starts from the same flag as signaturesModified; configureButtons may later set
        // it true for non-action categories.
        frozen = transRequestWfBean.getFlgWereSignaturesModified().equals("Y");
        transRequestDetailsBlockEntries = transRequestWfBean.getGetTransReqestDetailsBlock().getGetTransReqestDetailsEntry();
        // The array rows are parsed first and the block entries after them, so for a key present
        // in both, the block entry's value is the one kept.
        parseDetailArrays();

        // Each block entry goes through the same key switch as the array rows. Unknown keys are
        // ignored.
        for (GetTransReqestDetailsEntryBean entry : transRequestDetailsBlockEntries) {
            setDetailField(entry.getParamKeyArray(), entry.getParamValuesArray());
        }
    }

    /**
     * Chooses the row's resources: the right-hand title from the category and future flag, then
     * title, center and left labels, subtitle and right text from transferType. A branch that
     * skips a field leaves its earlier value in place.
     */
    private void configureTexts() {

        // Objects.equals keeps a null futureFlag from throwing and treats it as not future.
        final boolean isFutureTransfer = Objects.equals(futureFlag, "Y");
        rightTitleRes = R.string.actions_status_handel_lobby_recycler_item_right_title;

        // Only action and tracked rows can get the future title. Ended rows get the end title and
        // drafts the draft title even when futureFlag is "Y".
        if ((ActionCategory.HandelAction.equals(actionCategory) || ActionCategory.TrackAction.equals(actionCategory))
                && isFutureTransfer) {
            rightTitleRes = R.string.actions_status_handel_lobby_recycler_item_right_future_title;
        } else if (ActionCategory.EndedAction.equals(actionCategory)) {
            rightTitleRes = R.string.actions_status_handel_lobby_recycler_item_right_title_end;
        } else if (ActionCategory.Draft.equals(actionCategory)) {
            rightTitleRes = R.string.actions_status_handel_lobby_recycler_item_right_title_druft;
        }

        // Null becomes "" because a switch on a null String throws; the empty key then reaches the
        // default branch.
        if (transferType == null) {
            transferType = "";
        }

        // Each case sets the title, the center and left label resources, the subtitle and the
        // right text. Draft cases read amounts through DraftBeneficiaryMapper, while workflow
        // cases read the fields that setDetailField filled.
        switch (transferType) {

            case "FOREIGN_ISRAEL_BANKING_TRANSFER":
                titleRes = R.string.actions_status_handel_lobby_recycler_item_action_type_foreign_il_bank_transfer;
                centerText = R.string.actions_status_handel_lobby_recycler_item_action_type_foreign_il_bank_transfer_center;
                leftTitleRes = R.string.actions_status_handel_lobby_recycler_item_action_type_foreign_il_bank_transfer_left;
                subtitle = beneficiaryName;
                // amountText is already formatCents output; setDecimalsWithTrim reformats it for
                // the row, and the currency symbol comes from the request's currency code.
                rightText = Currency.getCurrencySymbol(currencyCode) + FormatUtils.setDecimalsWithTrim(amountText);
                break;

            case "REJECT_RECEIPT":
                titleRes = R.string.reject_receipt;
                leftTitleRes = R.string.reject_receipt_amount;
                centerText = R.string.reject_receipt_center;
                rightText = Currency.getCurrencySymbol(currencyCode) + FormatUtils.setDecimalsWithTrim(amountText);
                subtitle = FormatUtils.normalizeWhitespace(remitterDetails);
                break;

            case "IMMEDIATE_TRANSFER":
                titleRes = getPaymentRequestTitleRes(R.string.immediate_transfer);
                centerText = R.string.actions_status_handel_lobby_recycler_item_action_type_beneficiary_transfer_center;
                leftTitleRes = R.string.actions_status_handel_lobby_recycler_item_action_type_beneficiary_transfer_left;
                rightText = Currency.getCurrencySymbol(currencyCode) + FormatUtils.setDecimalsWithTrim(amountText);
                subtitle = creditAccountName;
                break;

            case "TERM_DEPOSIT_WITHDRAWAL":
                titleRes = R.string.actions_status_handel_lobby_recycler_item_action_type_withdrew_from_deposit;
                centerText = R.string.actions_status_handel_lobby_recycler_item_action_type_withdrew_from_deposit_center;
                leftTitleRes = R.string.actions_status_handel_lobby_recycler_item_action_type_withdrew_from_deposit_left;
                // Missing values show the empty-note text instead of null in this branch.
                if (maturityValue != null) {
                    rightText = Currency.getCurrencySymbol(currencyCode) + FormatUtils.setDecimalsWithTrim(maturityValue);
                } else {
                    rightText = context.getResources().getString(R.string.empty_note);
                }
                if (productLongName != null) {
                    subtitle = productLongName;
                } else {
                    subtitle = context.getResources().getString(R.string.empty_note);
                }
                // The future date is used only for future transfers in the three non-draft
                // categories; the business day is used otherwise.
                if (isFutureTransfer && (ActionCategory.HandelAction.equals(actionCategory) || ActionCategory.EndedAction.equals(actionCategory) || ActionCategory.TrackAction.equals(actionCategory))) {
                    displayDate = DateHelper.convertDate(futureDate, "yyyyMMdd", "dd/MM/yy");
                } else {
                    if (businessDay != null) {
                        displayDate = DateHelper.convertDate(businessDay, "yyyyMMdd", "dd/MM/yy");
                    } else {
                        displayDate = context.getResources().getString(R.string.empty_note);
                    }
                }
                break;

            // Amount and name come from the recurring draft, in a fixed ILS currency.
            case "DRF_RECURRING_TRANSFER": {
                titleRes = R.string.cyclic_transfer;
                centerText = R.string.actions_status_handel_lobby_recycler_item_action_type_beneficiary_transfer_center;
                leftTitleRes = R.string.actions_status_handel_lobby_recycler_item_action_type_beneficiary_transfer_left;
                CyclicTransferDraft cyclicTransferDraft = DraftBeneficiaryMapper.getCyclicTransferDraft(draftInfoBean);
                // When the mapper returns null, rightText and subtitle keep whatever values an
                // earlier run left.
                if (cyclicTransferDraft != null) {
                    rightText = formatAmountWithCurrency(cyclicTransferDraft.getTransferAmount(), "ILS");
                    subtitle = cyclicTransferDraft.getBeneficiaryNameFilter();
                }
            }
            break;

            // Foreign draft branches show "--" in both slots when the mapper returns no draft,
            // unlike the recurring draft branch.
            case "FOREIGN_ISRAEL_BANKING_TRANSFER_DRAFT_DATA": {
                titleRes = R.string.actions_status_handel_lobby_recycler_item_action_type_foreign_il_bank_transfer;
                centerText = R.string.actions_status_handel_lobby_recycler_item_action_type_foreign_il_bank_transfer_center;
                leftTitleRes = R.string.actions_status_handel_lobby_recycler_item_action_type_foreign_il_bank_transfer_left;
                ForeignExternalTransferDraft foreignExternalTransferDraft = DraftBeneficiaryMapper.
                        getForeignExternalTransferDraft(draftInfoBean);
                if (foreignExternalTransferDraft != null) {
                    rightText = formatAmountWithCurrency(foreignExternalTransferDraft.getAmount(),
                            foreignExternalTransferDraft.getCurrencyType());
                    subtitle = foreignExternalTransferDraft.getBeneficiaryName();
                } else {
                    rightText = "--";
                    subtitle = "--";
                }
            }
            break;

            case "SALARY":
                titleRes = R.string.actions_status_handel_lobby_recycler_item_action_type_salary;
                centerText = R.string.actions_status_handel_lobby_recycler_item_action_type_salary_center;
                leftTitleRes = R.string.actions_status_handel_lobby_recycler_item_action_type_salary_left;
                subtitle = fileName;
                rightText = Currency.getCurrencySymbol(currencyCode) + FormatUtils.setDecimalsWithTrim(amountText);
                break;

            case "SUPERUSER_AUTH_INFO_DATA_ENTRY":
                titleRes = R.string.super_user_auth_info_data_action;
                centerText = R.string.super_user_auth_info_data_action_authorized_name;
                // The subtitle needs both name parts; when either is null, the empty-note text is
                // shown.
                if (authorizedUserHebFirstName != null && authorizedUserHebLastName != null) {
                    subtitle = authorizedUserHebFirstName + " " + authorizedUserHebLastName;
                } else {
                    subtitle = context.getResources().getString(R.string.empty_note);
                }

                leftTitleRes = R.string.super_user_auth_info_data_action_authorized_accounts;
                // Only the exact text "True" selects the all-accounts label. Otherwise the account
                // count is formatted into the accounts string resource; for example, "4" fills its
                // placeholder.
                if (allAccountsFlag != null && allAccountsFlag.equals("True")) {
                    rightText = context.getResources().getString(R.string.all_accounts);
                } else if (numOfAccounts != null) {
                    rightText = context
                            .getResources()
                            .getString(R.string.super_user_auth_info_data_action_accounts, numOfAccounts);
                } else {
                    rightText = context.getResources().getString(R.string.empty_note);
                }
                break;

            case "FOREIGN_EXTERNAL_TRANSFER_DRAFT_DATA": {
                titleRes = R.string.actions_status_handel_lobby_recycler_item_action_type_foreign_external_transfer;
                centerText = R.string.actions_status_handel_lobby_recycler_item_action_type_foreign_il_bank_transfer_center;
                leftTitleRes = R.string.actions_status_handel_lobby_recycler_item_action_type_foreign_il_bank_transfer_left;
                ForeignAbroadTransferDraft foreignAbroadTransferDraft = DraftBeneficiaryMapper.
                        getForeignAbroadTransferDraft(draftInfoBean);
                if (foreignAbroadTransferDraft != null) {
                    rightText = formatAmountWithCurrency(foreignAbroadTransferDraft.getAmount(),
                            foreignAbroadTransferDraft.getCurrencyType());
                    subtitle = foreignAbroadTransferDraft.getBeneficiaryName();
                } else {
                    rightText = "--";
                    subtitle = "--";
                }
            }
            break;

            case "FOREIGN_EXTERNAL_TRANSFER":
                titleRes = R.string.actions_status_handel_lobby_recycler_item_action_type_foreign_external_transfer;
                centerText = R.string.actions_status_handel_lobby_recycler_item_action_type_foreign_external_transfer_center;
                leftTitleRes = R.string.actions_status_handel_lobby_recycler_item_action_type_foreign_external_transfer_left;
                subtitle = beneficiaryName;
                rightText = Currency.getCurrencySymbol(currencyCode) + FormatUtils.setDecimalsWithTrim(amountText);
                break;

            case "DEBIT_AUTH_TRANSFER_PART":
                titleRes = R.string.actions_status_handel_lobby_recycler_item_action_type_debit_auth_transfer_part;
                centerText = R.string.actions_status_handel_lobby_recycler_item_action_type_debit_auth_transfer_part_center;
                leftTitleRes = R.string.actions_status_handel_lobby_recycler_item_action_type_debit_auth_transfer_part_left;
                subtitle = getInstitutionName();
                // Joins bank, branch and account with dashes; for example, bank 12, branch 345 and
                // account 678 give "12-345-678".
                rightText = oppositeBank + "-" + oppositeBranch + "-" + oppositeAccount;
                break;

            case "DEBIT_AUTH_TRANSFER_ALL":
                titleRes = R.string.actions_status_handel_lobby_recycler_item_action_type_debit_auth_transfer_all;
                centerText = R.string.actions_status_handel_lobby_recycler_item_action_type_debit_auth_transfer_all_center;
                leftTitleRes = R.string.actions_status_handel_lobby_recycler_item_action_type_debit_auth_transfer_all_left;
                subtitle = getInstitutionName();
                rightText = oppositeBank + "-" + oppositeBranch + "-" + oppositeAccount;
                break;

            // In this layout the left title is the empty string resource and the right text is
            // blank, so the draft's total amount is shown as the subtitle.
            case "DRF_MULTIPLE_TRANSFER":
                titleRes = R.string.actions_status_handel_lobby_recycler_item_action_type_suppliers2;
                leftTitleRes = R.string.empty_string;
                centerText = R.string.actions_status_handel_lobby_recycler_item_action_type_salary_left;
                rightText = "";
                // The total comes from the draft through DraftBeneficiaryMapper and is shown in
                // ILS.
                subtitle = formatAmountWithCurrency(DraftBeneficiaryMapper.getMultiTransferTotalAmount(draftInfoBean), "ILS");
                break;

            case "TERM_DEPOSIT_PLACEMENT":
                titleRes = R.string.actions_status_handel_lobby_recycler_item_action_type_depose_to_deposit;
                centerText = R.string.actions_status_handel_lobby_recycler_item_action_type_depose_to_deposit_center;
                leftTitleRes = R.string.actions_status_handel_lobby_recycler_item_action_type_depose_to_deposit_left;
                rightText = Currency.getCurrencySymbol(currencyCode) + FormatUtils.setDecimalsWithTrim(depositAmount);
                subtitle = productLongName;
                break;

            case "SUPPLIERS":
                titleRes = R.string.actions_status_handel_lobby_recycler_item_action_type_suppliers;
                centerText = R.string.actions_status_handel_lobby_recycler_item_action_type_suppliers_center;
                leftTitleRes = R.string.actions_status_handel_lobby_recycler_item_action_type_suppliers_left;
                subtitle = fileName;
                rightText = Currency.getCurrencySymbol(currencyCode) + FormatUtils.setDecimalsWithTrim(amountText);
                break;

            case "DEBIT_AUTH_ESTABLISHMENT":
                titleRes = R.string.actions_status_handel_lobby_recycler_item_action_type_debit_authorization_establishment;
                centerText = R.string.actions_status_handel_lobby_recycler_item_action_type_debit_authorization_establishment_center;
                leftTitleRes = R.string.actions_status_handel_lobby_recycler_item_action_type_debit_authorization_establishment_left;
                // The subtitle prefers the full institute name and falls back to the short one.
                subtitle = instituteName != null ? instituteName : institutionShortName;
                // The maximum debit is always shown in ILS, whatever currencyCode holds, or as
                // "--" when absent.
                rightText = maxDebitAmount != null ? Currency.getCurrencySymbol("ILS") + FormatUtils.setDecimalsWithTrim(maxDebitAmount) : "--";
                break;

            case "REVERSE_FACTORING":
                titleRes = R.string.reverse_factoring_action;
                leftTitleRes = R.string.factoring_left_title_action;
                centerText = R.string.factoring_center_title_action;
                rightText = Currency.getCurrencySymbol(currencyCode) + FormatUtils.setDecimalsWithTrim(amountText);
                subtitle = invoiceRecordsNumber;
                break;

            // Rebuilds the wizard parameter lists from the detail data and parses them with
            // LocalTransferParams to learn the transfer type.
            case "PREDEFINED_TRANSFER": {
                LocalTransferParams simulation1 = LocalTransferParams.createParamsFromJson(buildWizardParams());
                titleRes = R.string.actions_status_handel_lobby_recycler_item_action_type_beneficiary_transfer_const;

                // A transfer type of "I" selects the immediate title. A null result from
                // createParamsFromJson leaves the default title.
                if (simulation1 != null && "I".equals(simulation1.getTransferType())) {
                    titleRes = R.string.immediate_transfer1;
                }

                // The payment-request check runs last, so a payment-request row shows that title
                // even when the transfer is immediate.
                titleRes = getPaymentRequestTitleRes(titleRes);
                centerText = R.string.actions_status_handel_lobby_recycler_item_action_type_beneficiary_transfer_center;
                leftTitleRes = R.string.actions_status_handel_lobby_recycler_item_action_type_beneficiary_transfer_left;
                rightText = Currency.getCurrencySymbol(currencyCode) + FormatUtils.setDecimalsWithTrim(amountText);
                subtitle = creditAccountName;
            }
            break;

            case "DRF_FUTURE_TRANSFER":
                titleRes = R.string.future_trans;
                centerText = R.string.actions_status_handel_lobby_recycler_item_action_type_beneficiary_transfer_center;
                leftTitleRes = R.string.actions_status_handel_lobby_recycler_item_action_type_beneficiary_transfer_left;
                rightText = formatAmountWithCurrency(DraftBeneficiaryMapper.getSingleTransferAmount(draftInfoBean), "ILS");
                subtitle = DraftBeneficiaryMapper.getSingleTransferBeneficiary(draftInfoBean);
                break;

            case "AMENDMENT_FOREIGN_TRADE":
                titleRes = R.string.actions_status_handel_lobby_recycler_item_action_type_foreign_trade_amendment;
                centerText = R.string.actions_status_handel_lobby_recycler_item_action_type_foreign_trade_center;
                leftTitleRes = R.string.actions_status_handel_lobby_recycler_item_action_type_foreign_trade_left;
                subtitle = beneficiaryName;
                rightText = Currency.getCurrencySymbol(currencyCode) + FormatUtils.setDecimalsWithTrim(amountText);
                break;

            // Here the amount goes to the subtitle and the number of checks to the right-hand
            // slot, which is the reverse of most branches.
            case "DRAFT_CHECKS_DISCOUNTING":
                titleRes = R.string.draft_checks_discounting;
                centerText = R.string.draft_checks_substraction1;
                leftTitleRes = R.string.draft_checks_substraction2;
                subtitle = Currency.getCurrencySymbol("ILS") + FormatUtils.setDecimalsWithTrim(amountOfChecks);
                rightText = numberOfChecks;
                break;

            // The right-hand slot shows the suspend end date converted to dd/MM/yy, and the row
            // action is enabled only when that yields non-empty text.
            case "DEBIT_AUTH_FREEZE":
                titleRes = R.string.actions_status_handel_lobby_recycler_item_action_type_debit_authorization_freeze;
                centerText = R.string.actions_status_handel_lobby_recycler_item_action_type_debit_authorization_cancellation_center;
                leftTitleRes = R.string.actions_status_handel_lobby_recycler_item_action_type_debit_authorization_cancellation_left;
                subtitle = instituteName != null ? instituteName : institutionShortName;
                rightText = DateHelper.convertDate(suspendEndDate, "yyyyMMdd", "dd/MM/yy");
                // setActionEnabled is the only writer of actionEnabled after construction, so this
                // check decides whether the row can be acted on.
                if (rightText != null && !rightText.isEmpty()) {
                    setActionEnabled(true);
                } else {
                    setActionEnabled(false);
                }
                break;

            case "UPDATE_DRAFT_CHECK_PAYMENT_DATE":
                titleRes = R.string.change_cheack_date;
                leftTitleRes = R.string.actions_status_handel_lobby_recycler_item_action_type_foreign_trade_left;
                centerText = R.string.check_number;
                rightText = Currency.getCurrencySymbol(currencyCode) + FormatUtils.setDecimalsWithTrim(amountText);
                subtitle = checkNumber;
                break;

            // These three request types share one layout.
            case "SINGLE_PAYMENT_CLERK_APPROVAL_MY_ACCOUNTS":
            case "SINGLE_PAYMENT_CLERK_APPROVAL":
            case "SINGLE_PAYMENT_CLERK_APPROVAL_PREDEFINED":
                titleRes = R.string.actions_status_handel_lobby_recycler_item_action_type_single_payment_clerk_approval;
                centerText = R.string.actions_status_handel_lobby_recycler_item_action_type_beneficiary_transfer_center;
                leftTitleRes = R.string.actions_status_handel_lobby_recycler_item_action_type_beneficiary_transfer_left;
                subtitle = beneficiaryName;
                // The amount is read straight from transRequestWfBean, which must be non-null
                // here. Its double is turned into text first, so 1500.0 becomes "1500.0" before
                // setDecimalsWithTrim.
                rightText = Currency.getCurrencySymbol(currencyCode) + FormatUtils.setDecimalsWithTrim("" + transRequestWfBean.getAmount());
                break;

            case "DEBIT_AUTHORIZATION_NEW":
                titleRes = R.string.actions_status_handel_lobby_recycler_item_action_type_debit_authorization_establishment;
                centerText = R.string.actions_status_handel_lobby_recycler_item_action_type_debit_authorization_establishment_center;
                leftTitleRes = R.string.actions_status_handel_lobby_recycler_item_action_type_debit_authorization_establishment_left;
                subtitle = instituteName != null ? instituteName : institutionShortName;
                rightText = maxDebitAmount != null ? Currency.getCurrencySymbol("ILS") + FormatUtils.setDecimalsWithTrim(maxDebitAmount) : "--";
                break;

            case "DEBIT_AUTH_CANCELLATION":
                titleRes = R.string.actions_status_handel_lobby_recycler_item_action_type_debit_authorization_cancellation;
                centerText = R.string.actions_status_handel_lobby_recycler_item_action_type_debit_authorization_cancellation_center;
                leftTitleRes = R.string.actions_status_handel_lobby_recycler_item_action_type_debit_authorization_cancellation_left;
                subtitle = instituteName != null ? instituteName : institutionShortName;
                rightText = DateHelper.convertDate(suspendEndDate, "yyyyMMdd", "dd/MM/yy");
                if (rightText != null && !rightText.isEmpty()) {
                    setActionEnabled(true);
                } else {
                    setActionEnabled(false);
                }
                break;

            case "ACCEPT_RECEIPT":
                titleRes = R.string.accept_receipt;
                leftTitleRes = R.string.reject_receipt_amount;
                centerText = R.string.reject_receipt_center;
                rightText = Currency.getCurrencySymbol(currencyCode) + FormatUtils.setDecimalsWithTrim(amountText);
                subtitle = FormatUtils.normalizeWhitespace(remitterDetails);
                break;

            case "DEBIT_AUTH_RETURN":
                titleRes = R.string.actions_status_handel_lobby_recycler_item_action_type_debit_authorization_debit_return;
                centerText = R.string.actions_status_handel_lobby_recycler_item_action_type_debit_authorization_debit_return_center;
                leftTitleRes = R.string.actions_status_handel_lobby_recycler_item_action_type_debit_authorization_debit_return_left;
                subtitle = instituteName != null ? instituteName : institutionShortName;
                rightText = Currency.getCurrencySymbol(currencyCode) + FormatUtils.setDecimalsWithTrim(amountText);
                break;

            case "FOREIGN_IL_BANK_TRANSFER":
                titleRes = R.string.actions_status_handel_lobby_recycler_item_action_type_foreign_il_bank_transfer;
                centerText = R.string.actions_status_handel_lobby_recycler_item_action_type_foreign_il_bank_transfer_center;
                leftTitleRes = R.string.actions_status_handel_lobby_recycler_item_action_type_foreign_il_bank_transfer_left;
                subtitle = beneficiaryName;
                rightText = Currency.getCurrencySymbol(currencyCode) + FormatUtils.setDecimalsWithTrim(amountText);
                break;

            case "DEBIT_AUTHORIZATION_CANCELLATION":
                titleRes = R.string.actions_status_handel_lobby_recycler_item_action_type_debit_authorization_cancellation;
                centerText = R.string.actions_status_handel_lobby_recycler_item_action_type_debit_authorization_cancellation_center;
                leftTitleRes = R.string.actions_status_handel_lobby_recycler_item_action_type_debit_authorization_cancellation_left;
                subtitle = instituteName != null ? instituteName : institutionShortName;
                rightText = DateHelper.convertDate(suspendEndDate, "yyyyMMdd", "dd/MM/yy");
                if (rightText != null && !rightText.isEmpty()) {
                    setActionEnabled(true);
                } else {
                    setActionEnabled(false);
                }
                break;

            // This branch resolves its title the same way as PREDEFINED_TRANSFER, with its own
            // immediate-title resource.
            case "MY_ACCOUNTS_TRANSFER": {
                ArrayList<ArrayList<WizardSimulation>> wizardSimulationLists = buildWizardParams();
                titleRes = R.string.actions_status_handel_lobby_recycler_item_action_type_my_account_transfer;
                LocalTransferParams simulation = LocalTransferParams.createParamsFromJson(wizardSimulationLists);
                // The immediate title applies only when parsing succeeded and the type is "I".
                if (simulation != null && "I".equals(simulation.getTransferType())) {
                    titleRes = R.string.immediate_transfer2;
                }

                titleRes = getPaymentRequestTitleRes(titleRes);
                centerText = R.string.actions_status_handel_lobby_recycler_item_action_type_my_account_transfer_center;
                leftTitleRes = R.string.actions_status_handel_lobby_recycler_item_action_type_my_account_transfer_left;
                subtitle = creditAccountName;
                rightText = Currency.getCurrencySymbol(currencyCode) + FormatUtils.setDecimalsWithTrim(amountText);
            }
            break;

            // The amount goes to the subtitle and the total check count to the right-hand slot.
            case "DRAFT_CHECKS_SUBSTRACTION":
                titleRes = R.string.draft_checks_substraction;
                centerText = R.string.draft_checks_substraction1;
                leftTitleRes = R.string.draft_checks_substraction2;
                subtitle = Currency.getCurrencySymbol(currencyCode) + FormatUtils.setDecimalsWithTrim(amountText);
                rightText = totalChecksNumber;
                break;

            case "DRF_IMMEDIATE_TRANSFER":
                titleRes = R.string.immediate_transfer;
                centerText = R.string.actions_status_handel_lobby_recycler_item_action_type_beneficiary_transfer_center;
                leftTitleRes = R.string.actions_status_handel_lobby_recycler_item_action_type_beneficiary_transfer_left;
                rightText = formatAmountWithCurrency(DraftBeneficiaryMapper.getSingleTransferAmount(draftInfoBean), "ILS");
                subtitle = DraftBeneficiaryMapper.getSingleTransferBeneficiary(draftInfoBean);
                break;

            case "RTGS_MY_ACCOUNTS":
                titleRes = R.string.actions_status_handel_lobby_recycler_item_action_type_rtgs_my_accounts;
                centerText = R.string.actions_status_handel_lobby_recycler_item_action_type_rtgs_center;
                leftTitleRes = R.string.actions_status_handel_lobby_recycler_item_action_type_rtgs_left;
                subtitle = beneficiaryName;
                rightText = Currency.getCurrencySymbol(currencyCode) + FormatUtils.setDecimalsWithTrim(amountText);
                break;

            case "FOREIGN_TRADE":
                titleRes = R.string.actions_status_handel_lobby_recycler_item_action_type_foreign_trade;
                centerText = R.string.actions_status_handel_lobby_recycler_item_action_type_foreign_trade_center;
                leftTitleRes = R.string.actions_status_handel_lobby_recycler_item_action_type_foreign_trade_left;
                subtitle = beneficiaryName;
                rightText = Currency.getCurrencySymbol(currencyCode) + FormatUtils.setDecimalsWithTrim(amountText);
                break;

            case "DEBIT_AUTHORIZATION_FREEZE":
                titleRes = R.string.actions_status_handel_lobby_recycler_item_action_type_debit_authorization_freeze;
                centerText = R.string.actions_status_handel_lobby_recycler_item_action_type_debit_authorization_cancellation_center;
                leftTitleRes = R.string.actions_status_handel_lobby_recycler_item_action_type_debit_authorization_cancellation_left;
                subtitle = instituteName != null ? instituteName : institutionShortName;
                rightText = DateHelper.convertDate(suspendEndDate, "yyyyMMdd", "dd/MM/yy");
                if (rightText != null && !rightText.isEmpty()) {
                    setActionEnabled(true);
                } else {
                    setActionEnabled(false);
                }
                break;

            case "RTGS":
                titleRes = R.string.actions_status_handel_lobby_recycler_item_action_type_rtgs;
                centerText = R.string.actions_status_handel_lobby_recycler_item_action_type_rtgs_center;
                leftTitleRes = R.string.actions_status_handel_lobby_recycler_item_action_type_rtgs_left;
                subtitle = beneficiaryName;
                rightText = Currency.getCurrencySymbol(currencyCode) + FormatUtils.setDecimalsWithTrim(amountText);
                break;

            case "LOANS":
                titleRes = R.string.actions_status_handel_lobby_recycler_item_action_type_loans;
                centerText = R.string.actions_status_handel_lobby_recycler_item_action_type_loans_center;
                leftTitleRes = R.string.actions_status_handel_lobby_recycler_item_action_type_loans_left;
                subtitle = numberOfPayments;
                // Loan amounts are shown in ILS; a missing amount shows "--".
                if (loanAmount != null) {
                    rightText = Currency.getCurrencySymbol("ILS") + FormatUtils.setDecimalsWithTrim(loanAmount);
                } else {
                    rightText = "--";
                }
                break;

            case "ON_CALL_LOAN_EARLY_PAYMENT":
                titleRes = R.string.on_call_loan_early_payment_action;
                centerText = R.string.on_call_loan_early_payment_fund_description;
                if (lastPaymentDate != null) {
                    subtitle = earlyPaymentDescription;
                } else {
                    subtitle = context.getResources().getString(R.string.empty_note);
                }
                leftTitleRes = R.string.on_call_loan_early_payment_fund_amount;
                if (fundAmount != null) {
                    // This type uses padCents, not setDecimalsWithTrim, so cents are kept here.
                    rightText = Currency.getCurrencySymbol(currencyCode) + FormatUtils.padCents(fundAmount);
                } else {
                    rightText = context.getResources().getString(R.string.empty_note);
                }
                break;

            case "GOV_PAYMENT":
                titleRes = R.string.actions_status_handel_lobby_recycler_item_action_type_gov_payment;
                centerText = R.string.actions_status_handel_lobby_recycler_item_action_type_gov_payment_center;
                leftTitleRes = R.string.actions_status_handel_lobby_recycler_item_action_type_gov_payment_left;
                if (instituteName != null) {
                    subtitle = instituteName;
                } else {
                    subtitle = institutionShortName;
                }
                rightText = Currency.getCurrencySymbol(currencyCode) + FormatUtils.setDecimalsWithTrim(amountText);
                break;

            case "FOREIGN_INTERNAL_TRANSFER":
                titleRes = R.string.actions_status_handel_lobby_recycler_item_action_type_foreign_internal_transfer;
                centerText = R.string.actions_status_handel_lobby_recycler_item_action_type_foreign_internal_transfer_center;
                leftTitleRes = R.string.actions_status_handel_lobby_recycler_item_action_type_foreign_internal_transfer_left;
                subtitle = creditAccountName;
                rightText = Currency.getCurrencySymbol(currencyCode) + FormatUtils.setDecimalsWithTrim(amountText);
                break;

            case "FT_MY_ACCOUNTS_TRANSFER":
                titleRes = R.string.actions_status_handel_lobby_recycler_item_action_type_foreign_trade_my_accounts;
                centerText = R.string.actions_status_handel_lobby_recycler_item_action_type_foreign_trade_center;
                leftTitleRes = R.string.actions_status_handel_lobby_recycler_item_action_type_foreign_trade_left;
                subtitle = beneficiaryName;
                rightText = Currency.getCurrencySymbol(currencyCode) + FormatUtils.setDecimalsWithTrim(amountText);
                break;

            case "DRF_BETWEEN_ACCOUNT_TRANSFER":
                titleRes = R.string.actions_status_handel_lobby_recycler_item_action_type_my_account_transfer;
                centerText = R.string.actions_status_handel_lobby_recycler_item_action_type_my_account_transfer_center;
                leftTitleRes = R.string.actions_status_handel_lobby_recycler_item_action_type_my_account_transfer_left;
                subtitle = creditAccountName;
                rightText = Currency.getCurrencySymbol(currencyCode) + FormatUtils.setDecimalsWithTrim(amountText);
                break;

            case "DEBIT_AUTHORIZATION_TRANSFER":
                titleRes = R.string.actions_status_handel_lobby_recycler_item_action_type_debit_auth_transfer_all;
                centerText = R.string.actions_status_handel_lobby_recycler_item_action_type_debit_auth_transfer_all_center;
                leftTitleRes = R.string.actions_status_handel_lobby_recycler_item_action_type_debit_auth_transfer_all_left;
                subtitle = getInstitutionName();
                rightText = oppositeBank + "-" + oppositeBranch + "-" + oppositeAccount;
                break;

            case "FOREIGN_INTERNAL_TRANSFER_DRAFT_DATA": {
                titleRes = R.string.actions_status_handel_lobby_recycler_item_action_type_foreign_internal_transfer;
                centerText = R.string.actions_status_handel_lobby_recycler_item_action_type_foreign_internal_transfer_center;
                leftTitleRes = R.string.actions_status_handel_lobby_recycler_item_action_type_foreign_internal_transfer_left;
                ForeignInternalTransferDraft foreignInternalTransferDraft = DraftBeneficiaryMapper.
                        getForeignInternalTransferDraft(draftInfoBean);
                if (foreignInternalTransferDraft != null) {
                    rightText = formatAmountWithCurrency(foreignInternalTransferDraft.getDiscountAmount(),
                            foreignInternalTransferDraft.getDiscountCurrencyType());
                    subtitle = foreignInternalTransferDraft.getBeneficiaryNameDiscount();
                } else {
                    rightText = "--";
                    subtitle = "--";
                }
            }
            break;

            case "ON_CALL_LOAN_REQUEST":
                titleRes = R.string.on_call_loan_action;
                centerText = R.string.instant_loan_wizard_conclusion_title;
                subtitle = Currency.getCurrencySymbol(currencyCode) + FormatUtils.setDecimalsWithTrim(amountText);
                leftTitleRes = R.string.osh_business_case_tables_checks_date;
                // The last payment date, converted to dd/MM/yy, fills the right-hand slot, and the
                // formatted amount becomes the subtitle.
                if (lastPaymentDate != null) {
                    rightText = DateHelper.convertDate(lastPaymentDate, "yyyyMMdd", "dd/MM/yy");
                } else {
                    rightText = context.getResources().getString(R.string.empty_note);
                }
                break;

            case "OSH_SALARY_ALTAMIRA":
                titleRes = R.string.actions_status_handel_lobby_recycler_item_action_type_salary2;
                leftTitleRes = R.string.empty_string;
                centerText = R.string.actions_status_handel_lobby_recycler_item_action_type_salary_left;
                rightText = "";
                subtitle = formatAmountWithCurrency(DraftBeneficiaryMapper.getMultiTransferTotalAmount(draftInfoBean), "ILS");
                break;

            case "RECURRING_TRANSFER":
                titleRes = R.string.cyclic_transfer;
                centerText = R.string.actions_status_handel_lobby_recycler_item_action_type_beneficiary_transfer_center;
                leftTitleRes = R.string.actions_status_handel_lobby_recycler_item_action_type_beneficiary_transfer_left;
                rightText = Currency.getCurrencySymbol(currencyCode) + FormatUtils.setDecimalsWithTrim(amountText);
                subtitle = creditAccountName;
                break;

            case "CURRENCY_CONVERSION":
                titleRes = R.string.actions_status_handel_lobby_recycler_item_action_type_currency_conversion;
                centerText = R.string.actions_status_handel_lobby_recycler_item_action_type_currency_conversion_center;
                leftTitleRes = R.string.actions_status_handel_lobby_recycler_item_action_type_currency_conversion_left;
                subtitle = creditCurrencySymbol;
                rightText = Currency.getCurrencySymbol(currencyCode) + FormatUtils.setDecimalsWithTrim(amountText);
                break;

            case "RTGS_PREDEFINED_TRANSFER":
                titleRes = R.string.actions_status_handel_lobby_recycler_item_action_type_rtgs_counst;
                centerText = R.string.actions_status_handel_lobby_recycler_item_action_type_rtgs_center;
                leftTitleRes = R.string.actions_status_handel_lobby_recycler_item_action_type_rtgs_left;
                subtitle = beneficiaryName;
                rightText = Currency.getCurrencySymbol(currencyCode) + FormatUtils.setDecimalsWithTrim(amountText);
                break;

            // Beneficiary and amount come from the draft through DraftBeneficiaryMapper, and the
            // amount is shown in ILS.
            case "DRF_GOLD_TRANSFER":
                titleRes = R.string.actions_status_handel_lobby_recycler_item_action_type_rtgs;
                centerText = R.string.actions_status_handel_lobby_recycler_item_action_type_rtgs_center;
                leftTitleRes = R.string.actions_status_handel_lobby_recycler_item_action_type_rtgs_left;
                subtitle = DraftBeneficiaryMapper.getPelvaToBeneficiary(draftInfoBean);
                rightText = formatAmountWithCurrency(DraftBeneficiaryMapper.getPelvaToAmount(draftInfoBean), "ILS");
                break;

            case "TD_STANDING_ORDER_UPDATE":
                titleRes = R.string.td_standing_order_update;
                centerText = R.string.td_standing_order_update1;
                leftTitleRes = R.string.td_standing_order_update2;
                subtitle = depositName;
                // This branch formats the transfer amount with normalizeAmount and not with
                // setDecimalsWithTrim.
                rightText = Currency.getCurrencySymbol(currencyCode) + FormatUtils.normalizeAmount(transferAmount);
                break;

            case "DC_FOREIGN_TRADE":
                titleRes = R.string.actions_status_handel_lobby_recycler_item_action_type_foreign_trade_dc;
                centerText = R.string.actions_status_handel_lobby_recycler_item_action_type_foreign_trade_center;
                leftTitleRes = R.string.actions_status_handel_lobby_recycler_item_action_type_foreign_trade_left;
                subtitle = beneficiaryName;
                rightText = Currency.getCurrencySymbol(currencyCode) + FormatUtils.setDecimalsWithTrim(amountText);
                break;

            // The draft's selected transfer type chooses between the beneficiary title and the
            // immediate title.
            case "DRF_SINGLE_TRANSFER":
                titleRes = R.string.actions_status_handel_lobby_recycler_item_action_type_beneficiary_transfer;
                // getTransferTypeFromDraft returns "" when no type is stored, so the default title
                // stays.
                if ("I".equals(getTransferTypeFromDraft())) {
                    titleRes = R.string.immediate_transfer;
                }
                centerText = R.string.actions_status_handel_lobby_recycler_item_action_type_beneficiary_transfer_center;
                leftTitleRes = R.string.actions_status_handel_lobby_recycler_item_action_type_beneficiary_transfer_left;
                rightText = formatAmountWithCurrency(DraftBeneficiaryMapper.getSingleTransferAmount(draftInfoBean), "ILS");
                subtitle = DraftBeneficiaryMapper.getSingleTransferBeneficiary(draftInfoBean);
                break;

            case "LC_FOREIGN_TRADE":
                titleRes = R.string.actions_status_handel_lobby_recycler_item_action_type_foreign_trade_lc_foreign;
                centerText = R.string.actions_status_handel_lobby_recycler_item_action_type_foreign_trade_center;
                leftTitleRes = R.string.actions_status_handel_lobby_recycler_item_action_type_foreign_trade_left;
                subtitle = beneficiaryName;
                rightText = Currency.getCurrencySymbol(currencyCode) + FormatUtils.setDecimalsWithTrim(amountText);
                break;

            case "BENEFICIARY_TRANSFER": {
                LocalTransferParams params = LocalTransferParams.createParamsFromJson(buildWizardParams());
                titleRes = R.string.actions_status_handel_lobby_recycler_item_action_type_beneficiary_transfer;

                if (params != null && "I".equals(params.getTransferType())) {
                    titleRes = R.string.immediate_transfer;
                }

                titleRes = getPaymentRequestTitleRes(titleRes);
                centerText = R.string.actions_status_handel_lobby_recycler_item_action_type_beneficiary_transfer_center;
                leftTitleRes = R.string.actions_status_handel_lobby_recycler_item_action_type_beneficiary_transfer_left;
                rightText = Currency.getCurrencySymbol(currencyCode) + FormatUtils.setDecimalsWithTrim(amountText);
                subtitle = creditAccountName;
            }
            break;

            // Replaces the end title that was chosen above for ended rows, and only for this type.
            case "PERSONAL_MONEY_ORDER":
                if (ActionCategory.EndedAction.equals(actionCategory)) {
                    rightTitleRes = R.string.actions_status_handel_lobby_recycler_item_right_title_request;
                }
                titleRes = R.string.cash_withdraw_without_card_wizard_activity_label;
                leftTitleRes = R.string.cash_withdraw_sum2;
                centerText = R.string.cash_withdraw_phone2;
                rightText = Currency.getCurrencySymbol(currencyCode) + FormatUtils.setDecimalsWithTrim(amountText);
                subtitle = customerPhoneNum;
                break;

            case "FACTORING":
                titleRes = R.string.factoring_action;
                leftTitleRes = R.string.factoring_left_title_action;
                centerText = R.string.factoring_center_title_action;
                rightText = Currency.getCurrencySymbol(currencyCode) + FormatUtils.setDecimalsWithTrim(amountText);
                subtitle = invoiceRecordsNumber;
                break;

            case "FT_SPECIAL_COMPANY":
                titleRes = R.string.actions_status_handel_lobby_recycler_item_action_type_foreign_trade_special_company;
                centerText = R.string.actions_status_handel_lobby_recycler_item_action_type_foreign_trade_center;
                leftTitleRes = R.string.actions_status_handel_lobby_recycler_item_action_type_foreign_trade_left;
                subtitle = beneficiaryName;
                rightText = Currency.getCurrencySymbol(currencyCode) + FormatUtils.setDecimalsWithTrim(amountText);
                break;

            // Needs a non-null checkCancelType and a loaded transRequestDetailsArray. The subtitle
            // is getCheckSummary's count or single check value.
            case "CHECK_CANCELLATION":
                titleRes = R.string.actions_status_handel_lobby_recycler_item_action_type_check_cancel;
                centerText = getCheckCancelTitleRes(checkCancelType);
                leftTitleRes = R.string.actions_status_handel_lobby_recycler_item_action_type_check_cancel_left;
                // The context must be set, because the message resource is resolved into text
                // here.
                rightText = context.getResources().getString(getCheckCancelMessageRes(checkCancelType));
                subtitle = getCheckSummary();
                break;

            case "FUTURE_TRANSFER":
                titleRes = R.string.future_trans;
                centerText = R.string.actions_status_handel_lobby_recycler_item_action_type_beneficiary_transfer_center;
                leftTitleRes = R.string.actions_status_handel_lobby_recycler_item_action_type_beneficiary_transfer_left;
                rightText = Currency.getCurrencySymbol(currencyCode) + FormatUtils.setDecimalsWithTrim(amountText);
                subtitle = creditAccountName;
                break;

            case "LOANS_REQUEST":
                titleRes = R.string.actions_status_handel_lobby_recycler_item_action_type_loans;
                centerText = R.string.actions_status_handel_lobby_recycler_item_action_type_loans_center;
                leftTitleRes = R.string.actions_status_handel_lobby_recycler_item_action_type_loans_left;
                subtitle = numberOfPayments;
                if (loanAmount != null) {
                    rightText = Currency.getCurrencySymbol("ILS") + FormatUtils.setDecimalsWithTrim(loanAmount);
                } else {
                    rightText = "--";
                }
                break;

            case "internalPayment":
                titleRes = R.string.actions_status_handel_lobby_recycler_item_action_type_gov_payment;
                centerText = R.string.actions_status_handel_lobby_recycler_item_action_type_gov_payment_center;
                leftTitleRes = R.string.actions_status_handel_lobby_recycler_item_action_type_gov_payment_left;
                if (instituteName != null) {
                    subtitle = instituteName;
                } else {
                    subtitle = institutionShortName;
                }
                rightText = Currency.getCurrencySymbol(currencyCode) + FormatUtils.setDecimalsWithTrim(amountText);
                break;

            // An unknown or empty type shows the general error text in all three labels and "--"
            // in both text slots.
            default:
                titleRes = R.string.general_error_massage_for_internal_use;
                centerText = R.string.general_error_massage_for_internal_use;
                leftTitleRes = R.string.general_error_massage_for_internal_use;
                subtitle = "--";
                rightText = "--";
                break;
        }
    }

    /**
     * Sets the note for rows that are not ended. A frozen row's note is set first and may then be
     * overwritten by the later branches. The ended branch only hides the note and leaves its title
     * and text as they were.
     */
    private void configureNotes() {
        if (!actionCategory.equals(ActionCategory.EndedAction)) {

            // status must be non-null for every row that reaches here.
            boolean isSentToFix = status.equals("SENT_TO_FIX");
            // Needs the request bean; without it the flag is treated as not set.
            boolean fixRequired = transRequestWfBean != null && transRequestWfBean.getFlgFixCreated().equals("Y");
            // actionStatusTransData must be non-null, so this method is only safe for workflow
            // rows.
            boolean bankApprove = actionStatusTransData.isBankApprove();

            // The frozen note is written first; the SENT_TO_FIX and flag branches below overwrite
            // its title, text and icon but leave noteVisible true.
            if (isFrozen()) {
                noteAllowed = true;
                noteVisible = true;
                noteTitleRes = R.string.actions_status_handel_lobby_recycler_item_note_title4;
                noteText = context.getResources().getString(R.string.actions_status_handel_lobby_recycler_item_note_frozen_text);
                noteIconRes = R.string.actions_status_handel_lobby_recycler_item_info_icon_inside_text3;
            }
            // For the SENT_TO_FIX status, the note is allowed even when there are no remarks, but
            // it becomes visible only when the remarks are non-empty.
            if (isSentToFix) {
                if (!remarks.isEmpty()) {
                    noteVisible = true;
                }
                noteAllowed = true;
                noteTitleRes = R.string.actions_status_handel_lobby_recycler_item_note_title1;
                noteText = remarks;
                noteIconRes = R.string.actions_status_handel_lobby_recycler_item_info_icon_inside_text1;
            } else if (fixRequired && !bankApprove) {
                if (!remarks.isEmpty()) {
                    noteVisible = true;
                }
                noteAllowed = true;
                noteTitleRes = R.string.actions_status_handel_lobby_recycler_item_note_title2;
                noteText = remarks;
                noteIconRes = R.string.actions_status_handel_lobby_recycler_item_info_icon_inside_text2;
            } else if (!remarks.isEmpty()) {
                noteVisible = true;
                noteAllowed = false;
                noteTitleRes = R.string.actions_status_handel_lobby_recycler_item_note_title3;
                noteText = remarks;
            }
        } else {
            // Ended rows never show a note. The other note fields are left untouched.
            noteAllowed = false;
            noteVisible = false;
        }
    }

    /**
     * Maps one server detail key to its field; the keys are case-sensitive. Unknown keys are
     * ignored, several keys share one field, and a null key throws in the string switch.
     */
    private void setDetailField(String detailName, String detailText) {
        switch (detailName) {
            case "AuthorizationForInfo":
                this.authorizationForInfo = detailText;
                break;
            case "AccountBranchForAuthDeligation":
                this.accountBranchForAuthDeligation = detailText;
                break;
            case "SuspendEndDate":
                this.suspendEndDate = detailText;
                break;
            // The approval keys reach checkBoxBlock only when it has been set; otherwise their
            // values are dropped.
            case "TaxExemptApproval":
                if (checkBoxBlock != null) {
                    checkBoxBlock.setTaxExemptApproval(detailText);
                }
                break;
            case "AuthorizationForDataEntry":
                this.authorizationForDataEntry = detailText;
                break;
            case "NewPaymentDate":
                this.newPaymentDate = detailText;
                break;
            case "CheckNumber":
                this.checkNumber = detailText;
                break;
            case "BeneficiaryAccount":
                this.beneficiaryAccount = detailText;
                break;
            case "BeneficiaryAddress":
                this.beneficiaryAddress = detailText;
                break;
            case "CommissionByDesc":
                this.commissionByDesc = detailText;
                break;
            case "CommissionValue":
                this.commissionValue = detailText;
                break;
            case "CheckType":
                this.checkType = detailText;
                break;
            case "NumOfAccounts":
                this.numOfAccounts = detailText;
                break;
            case "BeneficiaryIDNumber":
                this.beneficiaryIdNumber = detailText;
                break;
            case "CheckStatus":
                this.checkStatus = detailText;
                break;
            case "LoanAccountID":
                this.loanAccountId = detailText;
                break;
            // Lowercase first letter, unlike the other keys, so a differently spelled key lands in
            // the default branch.
            case "beneficiaryHebrewName":
                this.beneficiaryHebrewName = detailText;
                break;
            case "BankName":
                this.bankName = detailText;
                break;
            case "AccountNumberForAuthDeligation":
                this.accountNumberForAuthDeligation = detailText;
                break;
            case "DurationType":
                this.durationType = detailText;
                break;
            case "SupplierDetails":
                this.supplierDetails = detailText;
                break;
            case "OppositeAccount":
                this.oppositeAccount = detailText;
                break;
            case "DealNature":
                this.dealNature = detailText;
                break;
            // Shares the comment field with StandingOrderNatureDescription further down.
            case "Comment":
                this.comment = detailText;
                break;
            case "ExpirationDate":
                this.expirationDate = detailText;
                break;
            case "MaxDebitAmount":
                this.maxDebitAmount = detailText;
                break;
            case "AccountsForAuthDeligation":
                this.accountsForAuthDeligation = detailText;
                break;
            case "VatDeclaration":
                this.vatDeclaration = detailText;
                break;
            case "AuthorizedUserEngFirstName":
                this.authorizedUserEngFirstName = detailText;
                break;
            case "CreditBranch":
                this.creditBranch = detailText;
                break;
            case "TransferForeignCuurencyToMyAccApproval":
                if (checkBoxBlock != null) {
                    checkBoxBlock.setTransferForeignCuurencyToMyAccApproval(detailText);
                }
                break;
            case "BeneficiarySerialNumber":
                this.beneficiarySerialNumber = detailText;
                break;
            case "ClientName":
                this.clientName = detailText;
                break;
            case "CapitalAccount":
                this.capitalAccount = detailText;
                break;
            case "DebitAccountName":
                this.debitAccountName = detailText;
                break;
            case "AuthorizedUserHebFirstName":
                this.authorizedUserHebFirstName = detailText;
                break;
            case "BeneficiaryID":
                this.beneficiaryId = detailText;
                break;
            case "CommissionAccount":
                this.commissionAccount = detailText;
                break;
            // Both spellings fill instituteName, and the later one wins.
            case "InstituteName":
            case "InstitutionName":
                this.instituteName = detailText;
                break;
            case "TransferPurposeName":
                this.transferPurposeName = detailText;
                break;
            case "OrderStatus":
                this.orderStatus = detailText;
                break;
            case "FirstPaymentDate":
                this.firstPaymentDate = detailText;
                break;
            case "NonPaymentTaxIsCriminalOffenseApprove":
                if (checkBoxBlock != null) {
                    checkBoxBlock.setNonPaymentTaxIsCriminalOffenseApprove(detailText);
                }
                break;
            case "ClientOwnerName":
                this.clientOwnerName = detailText;
                break;
            case "CommissionCurrency":
                this.commissionCurrency = detailText;
                break;
            case "ProductCategory":
                this.productCategory = detailText;
                break;
            case "OppositeBank":
                this.oppositeBank = detailText;
                break;
            case "AuthorizedUserEngLastName":
                this.authorizedUserEngLastName = detailText;
                break;
            case "FileName":
                this.fileName = detailText;
                break;
            case "TransferToMyself":
                this.transferToMyself = detailText;
                break;
            case "Comments":
                this.comments = detailText;
                break;
            case "PreviousPaymentDate":
                this.previousPaymentDate = detailText;
                break;
            case "PaymentDetails":
                this.paymentDetails = detailText;
                break;
            case "TransferPurposeIncludingTaxApproval":
                if (checkBoxBlock != null) {
                    checkBoxBlock.setTransferPurposeIncludingTaxApproval(detailText);
                }
                break;
            case "BeneficiaryIBAN1":
                this.beneficiaryIban1 = detailText;
                break;
            case "BeneficiaryIBAN2":
                this.beneficiaryIban2 = detailText;
                break;
            case "BeneficiaryIBAN3":
                this.beneficiaryIban3 = detailText;
                break;
            case "BeneficiaryIBAN4":
                this.beneficiaryIban4 = detailText;
                break;
            case "BeneficiaryIBAN5":
                this.beneficiaryIban5 = detailText;
                break;
            case "BeneficiaryIBAN6":
                this.beneficiaryIban6 = detailText;
                break;
            case "LastPaymentDate":
                this.lastPaymentDate = detailText;
                break;
            case "OppositeBranch":
                this.oppositeBranch = detailText;
                break;
            case "BeneficiaryBankCountry":
                this.beneficiaryBankCountry = detailText;
                break;
            case "PaymentDescription":
                this.paymentDescription = detailText;
                break;
            case "AccountNumber":
                this.accountNumber = detailText;
                break;
            case "BeneficiaryAccountNumber":
                this.beneficiaryAccountNumber = detailText;
                break;
            case "CancellationReasonCode":
                this.cancellationReasonCode = detailText;
                break;
            case "LastDueForApproval":
                this.lastDueForApproval = detailText;
                break;
            case "CreditProxyValue":
                this.creditProxyValue = detailText;
                break;
            case "AuthorizedUserPhone":
                this.authorizedUserPhone = detailText;
                break;
            case "TransferPurposeIncludingVAXApproval":
                if (checkBoxBlock != null) {
                    checkBoxBlock.setTransferPurposeIncludingVAXApproval(detailText);
                }
                break;
            case "URN":
                this.urn = detailText;
                break;
            case "Date":
                this.rawDate = detailText;
                break;
            case "CheckBranchNumber":
                this.checkBranchNumber = detailText;
                break;
            case "TaxDeclaration":
                this.taxDeclaration = detailText;
                break;
            // BranchID is an alias for CreditBranch; both fill creditBranch.
            case "BranchID":
                this.creditBranch = detailText;
                break;
            // Both payment ID keys fill paymentId.
            case "OpenBankPaymentID":
            case "PaymentID":
                this.paymentId = detailText;
                break;
            case "RefNo":
                this.refNo = detailText;
                break;
            case "AllAccountsFlag":
                this.allAccountsFlag = detailText;
                break;
            case "HighestInFile":
                this.highestInFile = detailText;
                break;
            case "TransferAmount":
                this.transferAmount = detailText;
                break;
            case "PaymentDate":
                this.paymentDate = detailText;
                break;
            case "PaymentEcho":
                this.paymentEcho = detailText;
                break;
            case "PaymentName":
                this.paymentName = detailText;
                break;
            case "PaymentType":
                this.paymentType = detailText;
                break;
            case "TransferCurrencySymbol":
                this.transferCurrencySymbol = detailText;
                break;
            case "CheckBankNumber":
                this.checkBankNumber = detailText;
                break;
            case "BeneficiaryCountry":
                this.beneficiaryCountry = detailText;
                break;
            case "AmountOfChecks":
                this.amountOfChecks = detailText;
                break;
            case "BankRefNo":
                this.bankRefNo = detailText;
                break;
            case "TransferToMyOwnAccInOtherIsraeliBankApproval":
                if (checkBoxBlock != null) {
                    checkBoxBlock.setTransferToMyOwnAccInOtherIsraeliBankApproval(detailText);
                }
                break;
            case "DepositAmount":
                this.depositAmount = detailText;
                break;
            case "BeneficiaryBank":
                this.beneficiaryBank = detailText;
                break;
            case "BeneficiaryIBAN":
                this.beneficiaryIban = detailText;
                break;
            case "BeneficiaryName":
                // The value is trimmed before storing, so detailText must be non-null for this
                // key.
                this.beneficiaryName = detailText.trim();
                break;
            case "NumOfTransfers":
                this.numOfTransfers = detailText;
                break;
            case "AuthorizedUserHebLastName":
                this.authorizedUserHebLastName = detailText;
                break;
            case "NumberOfChecks":
                this.numberOfChecks = detailText;
                break;
            case "CompanyID":
                this.companyId = detailText;
                break;
            case "TotalChecksNumber":
                this.totalChecksNumber = detailText;
                break;
            case "CreditAccountName":
                this.creditAccountName = detailText;
                break;
            case "TaxPaymentIn30daysApproval":
                if (checkBoxBlock != null) {
                    checkBoxBlock.setTaxPaymentIn30daysApproval(detailText);
                }
                break;
            case "DealGroup":
                this.dealGroup = detailText;
                break;
            case "PayAmount":
                this.payAmount = detailText;
                break;
            case "BeneficiaryDetails":
                this.beneficiaryDetails = detailText;
                break;
            case "TotalNumOfBeneficiaries":
                this.totalNumOfBeneficiaries = detailText;
                break;
            case "MonthlyPlacementDate":
                this.monthlyPlacementDate = detailText;
                break;
            case "BankAddress":
                this.bankAddress = detailText;
                break;
            case "MaturityValue":
                this.maturityValue = detailText;
                break;
            case "CreditCurrencySymbol":
                this.creditCurrencySymbol = detailText;
                break;
            case "InvoiceRecordsNumber":
                this.invoiceRecordsNumber = detailText;
                break;
            case "TotalEventAmount":
                this.totalEventAmount = detailText;
                break;
            case "IsAuthorizedForCardsInfo":
                this.isAuthorizedForCardsInfo = detailText;
                break;
            case "BankSwiftCode":
                this.bankSwiftCode = detailText;
                break;
            case "Reference":
                this.reference = detailText;
                break;
            case "InterestTypeDescription":
                this.interestTypeDescription = detailText;
                break;
            case "CheckIfRtgsIsOpen":
                this.checkIfRtgsIsOpen = detailText;
                break;
            case "TaxPercent":
                this.taxPercent = detailText;
                break;
            case "CheckCancellationType":
                this.checkCancelType = detailText;
                break;
            case "TaxAmount":
                this.taxAmount = detailText;
                break;
            case "BankerInstruction":
                this.bankerInstruction = detailText;
                break;
            case "RemitterDetails":
                this.remitterDetails = detailText;
                break;
            case "DealPurpose":
                this.dealPurpose = detailText;
                break;
            case "CompanyName":
                this.companyName = detailText;
                break;
            case "BillInstituteID":
                this.billInstituteId = detailText;
                break;
            case "ValueDate":
                this.valueDate = detailText;
                break;
            case "BeneficiaryCountryDesc":
                this.beneficiaryCountryDesc = detailText;
                break;
            case "OrderNum":
                this.orderNum = detailText;
                break;
            case "CheckAccountNumber":
                this.checkAccountNumber = detailText;
                break;
            case "AuthorizedUserID":
                this.authorizedUserId = detailText;
                break;
            case "FundAmount":
                this.fundAmount = detailText;
                break;
            case "ProductLongName":
                this.productLongName = detailText;
                break;
            case "DepositDate":
                this.depositDate = detailText;
                break;
            case "DepositName":
                this.depositName = detailText;
                break;
            case "TransferComment":
                this.transferComment = detailText;
                break;
            case "InterestTypeCode":
                this.interestTypeCode = detailText;
                break;
            case "CreditBank":
                this.creditBank = detailText;
                break;
            case "bankAccountNo":
                this.bankAddress = detailText;
                break;
            case "LoanAmount":
                this.loanAmount = detailText;
                break;
            case "InstitutionCode":
                this.institutionCode = detailText;
                break;
            case "OrderType":
                this.orderType = detailText;
                break;
            case "BankDealNo":
                this.bankDealNo = detailText;
                break;
            case "BeneficiaryBranch":
                this.beneficiaryBranch = detailText;
                break;
            case "BillAmount":
                this.billAmount = detailText;
                break;
            case "IsAuthorizedForMailInfo":
                this.isAuthorizedForMailInfo = detailText;
                break;
            case "PaymentRequestTimestamp":
                this.paymentRequestTimestamp = detailText;
                break;
            // Stored in comment, the same field that the Comment key fills.
            case "StandingOrderNatureDescription":
                this.comment = detailText;
                break;
            case "InterestDescription":
                this.interestDescription = detailText;
                break;
            case "RejectReasonCode":
                this.rejectReasonCode = detailText;
                break;
            case "RejectReasonText":
                this.rejectReasonText = detailText;
                break;
            case "NumberOfPayments":
                this.numberOfPayments = detailText;
                break;
            case "EarlyPaymentDescription":
                this.earlyPaymentDescription = detailText;
                break;
            case "CreditAccountNumber":
                this.creditAccountNumber = detailText;
                break;
            // BankID is an alias for CreditBank; both fill creditBank.
            case "BankID":
                this.creditBank = detailText;
                break;
            case "PaymentMethod":
                this.paymentMethod = detailText;
                break;
            case "TaxGrossUp":
                this.taxGrossUp = detailText;
                break;
            case "InstitutionShortName":
                this.institutionShortName = detailText;
                break;
            case "BankCountryDesc":
                this.bankCountryDesc = detailText;
                break;
            case "CustomerPhoneNum":
                this.customerPhoneNum = detailText;
                break;
            // Keys with no field are ignored, so new server keys do not break parsing.
            default:
                break;
        }
    }

    /**
     * Stores the group of the last entry whose current-signer flag is "Y". For entries (group 1,
     * Y), (group 2, N) and (group 3, Y) it stores "3"; with no "Y" entry, latestGroupId keeps its
     * earlier value.
     */
    private void setGroupIdFromSigners(List<GetAllSignersBlockEntryBean> rulesEntryBeans) {
        for (int i = 0; i < rulesEntryBeans.size(); i++) {
            String isCurrentSigner = rulesEntryBeans.get(i).getCurrentSigner();
            int groupNumber = rulesEntryBeans.get(i).getGroupId();

            // Every entry must have a non-null current-signer flag, since equals is called on it.
            if (isCurrentSigner.equals("Y")) {
                latestGroupId = String.valueOf(groupNumber);
            }
        }
    }

    /**
     * True when loadDraftInfo found no draft bean or setTransRequestData found no request bean;
     * only a Parcel restore can bring it back to false.
     */
    public boolean isLoadError() {
        return loadError;
    }

    @Override
    public String getAllAccountsFlag() {
        return allAccountsFlag;
    }

    @Override
    public String getTotalChecksNumber() {
        return totalChecksNumber;
    }

    /**
     * See isDateBeforeToday: today's date and unparsable dates count as passed.
     */
    public boolean isDatePassed() {
        return datePassed;
    }

    @Override
    public String getBeneficiaryCountryDesc() {
        return beneficiaryCountryDesc;
    }

    @Override
    public String getInstitutionCode() {
        return institutionCode;
    }

    @Override
    public String getPaymentType() {
        return paymentType;
    }

    public String getNoteText() {
        return noteText;
    }

    public boolean isConfirmEnabled() {
        return confirmEnabled;
    }

    @Override
    public String getHighestInFile() {
        return highestInFile;
    }

    @Override
    public String getRejectReasonText() {
        return rejectReasonText;
    }

    @Override
    public String getAmountText() {
        return amountText;
    }

    public boolean isNoteAllowed() {
        return noteAllowed;
    }

    @Override
    public String getSecondaryText() {
        return secondaryText;
    }

    public boolean isNoteVisible() {
        return noteVisible;
    }

    @Override
    public String getTaxDeclaration() {
        return taxDeclaration;
    }

    @Override
    public String getAuthorizedUserPhone() {
        return authorizedUserPhone;
    }

    public int getNoteTitleRes() {
        return noteTitleRes;
    }

    public boolean isSignaturesModified() {
        return signaturesModified;
    }

    @Override
    public String getExpirationDate() {
        return expirationDate;
    }

    /**
     * Takes the request bean from data, copies its type, amount and currency, and flattens its
     * details. A null data argument keeps any bean set earlier, so the load is re-run from that
     * bean; with no bean at all only loadError is set.
     */
    void setTransRequestData(GetTransReqestDetailsWFData data) {
        if (data != null) {
            transRequestWfBean = data.getGetTransReqestDetailsWF();
        }
        if (transRequestWfBean != null) {
            transferType = transRequestWfBean.getTransRequestType();
            amount = transRequestWfBean.getAmount();
            // The formatted amount comes from the same double as amount, so the two stay
            // consistent.
            amountText = FormatUtils.formatCents(transRequestWfBean.getAmount());
            currencyCode = transRequestWfBean.getCurrencyCode();

            loadFromTransRequest();
            // signaturesModified is assigned after loadFromTransRequest, from the same flag that
            // set frozen there.
            if (transRequestWfBean.getFlgWereSignaturesModified().equals("Y")) {
                signaturesModified = true;
            } else {
                signaturesModified = false;
            }
        } else {
            // The row keeps its summary fields, but its details and display resources stay unset.
            loadError = true;
        }
    }

    @Override
    public String getDebitAccount() {
        return debitAccount;
    }

    /**
     * Rebuilds all display state. The order matters: configureTexts turns a null transferType into
     * "" before configureButtons uses it, and datePassed needs date to be non-null.
     */
    void refreshState() {
        // Must run before configureButtons, which calls equals on transferType.
        configureTexts();
        configureNotes();
        configureButtons();
        // date must be non-null here, otherwise isDateBeforeToday throws.
        datePassed = isDateBeforeToday(date);
    }

    @Override
    public String getInterestDescription() {
        return interestDescription;
    }

    @Override
    public String getDealGroup() {
        return dealGroup;
    }

    public String getOrderNum() {
        return orderNum;
    }

    @Override
    public String getRawDate() {
        return rawDate;
    }

    /**
     * Delegates to the summary, so calling it on a draft row throws.
     */
    @Override
    public String getTransDataReference() {
        return actionStatusTransData.getReference();
    }

    @Override
    public String getBankCountryDesc() {
        return bankCountryDesc;
    }

    public Object getAttachedObject() {
        return attachedObject;
    }

    @Override
    public String getBankSwiftCode() {
        return bankSwiftCode;
    }

    @Override
    public String getSuspendEndDate() {
        return suspendEndDate;
    }

    @Override
    public String getTransferCurrencySymbol() {
        return transferCurrencySymbol;
    }

    @Override
    public String getCapitalAccount() {
        return capitalAccount;
    }

    @Override
    public String getRefNo() {
        return refNo;
    }

    @Override
    public String getCancellationReasonCode() {
        return cancellationReasonCode;
    }

    public String getPaymentEcho() {
        return paymentEcho;
    }

    @Override
    public String getPayAmount() {
        return payAmount;
    }

    /**
     * Null until setSigners receives data containing the signers block.
     */
    @Override
    public List<GetAllSignersBlockEntryBean> getSigners() {
        return signers;
    }

    @Override
    public String getBeneficiaryIban2() {
        return beneficiaryIban2;
    }

    @Override
    public String getIsAuthorizedForCardsInfo() {
        return isAuthorizedForCardsInfo;
    }

    @Override
    public String getClientName() {
        return clientName;
    }

    /**
     * Set from the request bean by loadFromTransRequest; null for drafts.
     */
    public String getPaymentRequestId() {
        return paymentRequestId;
    }

    /**
     * Builds the cancelled-check text from each row's first entry. One row with SingleCheck
     * returns its value alone; otherwise each value ends with a newline, for example "100\n101\n"
     * for two rows. AllChecks returns the general error text, and every row needs at least one
     * entry.
     */
    @Override
    public String getCheckCancelMessage() {
        StringBuilder stringBuilder = new StringBuilder();
        // checkCancelType must be non-null, since equals is called on it.
        if (!checkCancelType.equals("SingleCheck")) {
            if (!checkCancelType.equals("AllChecks")) {
                for (TransReqestDetailsArrayBean transReqestDetailsArrayBean : transRequestDetailsArray) {
                    stringBuilder.append(transReqestDetailsArrayBean.getTransReqestDetailsEntry().get(0).getParamValuesArray() + "\n");
                }
            } else {
                // AllChecks rows have no per-check list, so the general text is resolved through
                // the context.
                stringBuilder.append(context.getResources().getString(R.string.general_error_massage_for_internal_use));
            }
        } else {
            // A single row returns the bare value with no trailing newline.
            if (transRequestDetailsArray.size() == 1) {
                return transRequestDetailsArray.get(0).getTransReqestDetailsEntry().get(0).getParamValuesArray();
            }
            for (TransReqestDetailsArrayBean transReqestDetailsArrayBean : transRequestDetailsArray) {
                stringBuilder.append(transReqestDetailsArrayBean.getTransReqestDetailsEntry().get(0).getParamValuesArray() + "\n");
            }
        }
        return stringBuilder.toString();
    }

    @Override
    public String getNumOfAccounts() {
        return numOfAccounts;
    }

    public void setAttachedObject(Object object) {
        attachedObject = object;
    }

    @Override
    public String getInterestTypeDescription() {
        return interestTypeDescription;
    }

    /**
     * Public entry point for draft rows; it must be called after the draft constructor before any
     * display field is read.
     */
    public void loadDraft() {
        loadDraftInfo();
    }

    @Override
    public String getNewPaymentDate() {
        return newPaymentDate;
    }

    /**
     * Maps the data-entry authorization code to display text, and unknown codes give "". A null
     * code throws in the string switch. For CustomDataEntry, the descriptions "A" and "B" become
     * "A\nB".
     */
    @Override
    public String getAuthorizationForDataEntryText(Context context) {
        StringBuilder builder = new StringBuilder("");
        // authorizationForDataEntry is filled from the AuthorizationForDataEntry detail key.
        switch (authorizationForDataEntry) {
            case "NoDataEntry":
                builder = new StringBuilder(context.getResources()
                        .getString(R.string.actions_status_history_expand_action_authorizations_no_data));
                break;
            case "ILSAndValreRoDataEntry":
                builder = new StringBuilder(context.getResources()
                        .getString(R.string.actions_status_history_expand_action_authorizations_ILS_foreign_data));
                break;
            case "ILSTransactionsDataEntry":
                builder = new StringBuilder(context.getResources()
                        .getString(R.string.actions_status_history_expand_action_authorizations_ILS_data));
                break;
            case "CustomDataEntry":
                builder = new StringBuilder("");
                // This goes through getCustomDataEntries, so it also rebuilds customDataEntries on
                // each call.
                for (String entry : getCustomDataEntries()) {
                    builder.append(entry);
                    builder.append("\n");
                }
                // drop the trailing line break
                if (builder.length() > 0) {
                    builder.delete(builder.length() - 1, builder.length());
                }
                break;
            // Unknown codes leave the builder empty.
            default:
                break;
        }
        return builder.toString();
    }

    @Override
    public String getPaymentDetails() {
        return paymentDetails;
    }

    @Override
    public String getBeneficiaryDetails() {
        return beneficiaryDetails;
    }

    public String getRejectReasonCode() {
        return rejectReasonCode;
    }

    @Override
    public String getMonthlyPlacementDate() {
        return monthlyPlacementDate;
    }

    @Override
    public String getDepositAmount() {
        return depositAmount;
    }

    public String getRemarks() {
        return remarks;
    }

    public int getSecondaryButtonRes() {
        return secondaryButtonRes;
    }

    @Override
    public String getMaturityValue() {
        return maturityValue;
    }

    /**
     * Picks the date to show by category. The stored displayDate field is not read here.
     */
    public String getDisplayDate() {
        switch (actionCategory) {
            // An ended row prefers its future date whenever that has text.
            case EndedAction:
                if (FormatUtils.hasText(futureDate)) {
                    return futureDate;
                }
                return date;
            // A tracked row shows the future date when futureFlag is "Y" or its status is
            // "Pending", so a pending non-future row can return a null futureDate.
            case TrackAction:
                if (!Objects.equals(futureFlag, "Y") && !Objects.equals(status, "Pending")) {
                    return date;
                }
                return futureDate;
            // Action and draft rows show the future date only when futureFlag is "Y".
            default:
                if (Objects.equals(futureFlag, "Y")) {
                    return futureDate;
                }
                return date;
        }
    }

    @Override
    public String getCheckNumberDetail() {
        return checkNumber;
    }

    @Override
    public String getBeneficiaryHebrewName() {
        return beneficiaryHebrewName;
    }

    @Override
    public String getIsAuthorizedForMailInfo() {
        return isAuthorizedForMailInfo;
    }

    public int getRightTitleRes() {
        return rightTitleRes;
    }

    @Override
    public String getVatDeclaration() {
        return vatDeclaration;
    }

    @Override
    public String getBeneficiaryIdNumber() {
        return beneficiaryIdNumber;
    }

    @Override
    public String getPaymentRequestTimestamp() {
        return paymentRequestTimestamp;
    }

    @Override
    public String getBeneficiaryIban4() {
        return beneficiaryIban4;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusText() {
        return statusText;
    }

    @Override
    public String getBeneficiaryName() {
        return beneficiaryName;
    }

    @Override
    public String getBeneficiaryIban1() {
        return beneficiaryIban1;
    }

    @Override
    public String getCommissionByDesc() {
        return commissionByDesc;
    }

    /** The commission of an open-bank action, as its details give it. */
    public String getCommissionValue() {
        return commissionValue;
    }

    @Override
    public String getDealPurpose() {
        return dealPurpose;
    }

    public String getSupplierDetails() {
        return supplierDetails;
    }

    /**
     * Returns the number of detail rows as text, or "" when the rows were never loaded.
     */
    @Override
    public String getTransRequestDetailsCount() {
        if (transRequestDetailsArray != null) {
            return String.valueOf(transRequestDetailsArray.size());
        } else {
            return "";
        }
    }

    /**
     * Case-sensitive substring search over the resolved title, date, subtitle, right text and
     * debit account. An empty phrase matches any row with one non-null field, and a non-zero
     * titleRes requires a context.
     */
    public boolean matchesSearch(String phrase) {
        return (titleRes != 0 && context.getResources().getString(titleRes).contains(phrase)
                || date != null && date.contains(phrase)
                || subtitle != null && subtitle.contains(phrase)
                || rightText != null && rightText.contains(phrase)
                || debitAccount != null && debitAccount.contains(phrase));
    }

    public int getTitleRes() {
        return titleRes;
    }

    @Override
    public String getRemitterDetails() {
        return remitterDetails;
    }

    public String getTransferToMyself() {
        return transferToMyself;
    }

    @Override
    public String getCommissionAccount() {
        return commissionAccount;
    }

    @Override
    public String getDebitAccountName() {
        return debitAccountName;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    @Override
    public String getPreviousPaymentDate() {
        return previousPaymentDate;
    }

    @Override
    public String getCommissionCurrency() {
        return commissionCurrency;
    }

    /**
     * Null until parseDetailArrays runs, which is the state of draft rows.
     */
    public List<TransReqestDetailsArrayBean> getTransRequestDetailsArray() {
        return transRequestDetailsArray;
    }

    @Override
    public String getOppositeBank() {
        return oppositeBank;
    }

    @Override
    public String getBeneficiaryId() {
        return beneficiaryId;
    }

    @Override
    public String getDurationType() {
        return durationType;
    }

    @Override
    public ActionCategory getActionCategory() {
        return actionCategory;
    }

    public double getAmount() {
        return amount;
    }

    /**
     * Null for draft rows; buildWizardParams loops over it without a check.
     */
    public List<GetTransReqestDetailsEntryBean> getTransRequestDetailsBlock() {
        return transRequestDetailsBlockEntries;
    }

    @Override
    public String getInstitutionShortName() {
        return institutionShortName;
    }

    @Override
    public String getBeneficiaryIban() {
        return beneficiaryIban;
    }

    /**
     * Appends one description for each row tagged ArrayType=CustomDataEntryAuth. A tagged row
     * without DataEntryAuthDescription contributes "". The result is the field list itself, which
     * is cleared and rebuilt on each call.
     */
    public ArrayList<String> getCustomDataEntries() {
        customDataEntries.clear();
        for (TransReqestDetailsArrayBean arrayBean : transRequestDetailsArray) {
            List<TransReqestDetailsEntryBean> entryBeans = arrayBean.getTransReqestDetailsEntry();
            // The flag is reset on every entry that does not match, so after the loop it is true
            // only when the loop stopped on the ArrayType=CustomDataEntryAuth entry.
            boolean entryArray = false;
            for (TransReqestDetailsEntryBean entryBean : entryBeans) {
                if (Objects.equals(entryBean.getParamKeyArray(), "ArrayType") && Objects.equals(entryBean.getParamValuesArray(), "CustomDataEntryAuth")) {
                    entryArray = true;
                } else {
                    entryArray = false;
                }

                // Stop at the first matching entry so later entries cannot reset the flag.
                if (entryArray) {
                    break;
                }
            }
            if (entryArray) {
                String authDescription = "";
                // If a row has several description entries, the last one wins.
                for (TransReqestDetailsEntryBean entryBean : entryBeans) {
                    if (Objects.equals(entryBean.getParamKeyArray(), "DataEntryAuthDescription")) {
                        authDescription = entryBean.getParamValuesArray();
                    }
                }
                customDataEntries.add(authDescription);
            }
        }
        return customDataEntries;
    }

    @Override
    public String getOrderType() {
        return orderType;
    }

    /**
     * Returns creditBank, which either CreditBank or BankID filled.
     */
    @Override
    public String getBank() {
        return creditBank;
    }

    @Override
    public String getBankName() {
        return bankName;
    }

    @Override
    public String getBeneficiaryAccount() {
        return beneficiaryAccount;
    }

    @Override
    public String getBeneficiaryBank() {
        return beneficiaryBank;
    }

    @Override
    public String getBeneficiaryBranch() {
        return beneficiaryBranch;
    }

    @Override
    public String getBillAmount() {
        return billAmount;
    }

    /**
     * Returns creditBranch, which either CreditBranch or BranchID filled.
     */
    @Override
    public String getBranch() {
        return creditBranch;
    }

    @Override
    public String getBusinessDay() {
        return businessDay;
    }

    @Override
    public String getCheckAccountNumber() {
        return checkAccountNumber;
    }

    @Override
    public String getCheckBankNumber() {
        return checkBankNumber;
    }

    @Override
    public String getCheckBranchNumber() {
        return checkBranchNumber;
    }

    /**
     * Returns the number of detail rows as text, for example "3" for three rows. The CheckNumber
     * detail value is returned by getCheckNumberDetail instead.
     */
    @Override
    public String getCheckNumber() {
        return String.valueOf(transRequestDetailsArray.size());
    }

    @Override
    public String getCheckStatus() {
        return checkStatus;
    }

    @Override
    public String getCheckType() {
        return checkType;
    }

    @Override
    public String getComment() {
        return comment;
    }

    @Override
    public String getComments() {
        return comments;
    }

    public String getCompanyIdentityNumber() {
        return companyIdentityNumber;
    }

    @Override
    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyNameHebrew() {
        return companyNameHebrew;
    }

    @Override
    public String getCreationBusinessDate() {
        return creationBusinessDate;
    }

    @Override
    public String getCreditAccountNumber() {
        return creditAccountNumber;
    }

    @Override
    public String getCurrencyCode() {
        return currencyCode;
    }

    @Override
    public String getDate() {
        return date;
    }

    @Override
    public String getDepositDate() {
        return depositDate;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String getFutureDate() {
        return futureDate;
    }

    @Override
    public String getFutureFlag() {
        return futureFlag;
    }

    @Override
    public String getInstituteName() {
        return instituteName;
    }

    @Override
    public String getInterestTypeCode() {
        return interestTypeCode;
    }

    @Override
    public String getLastDueForApproval() {
        return lastDueForApproval;
    }

    @Override
    public String getLoanAccountID() {
        return loanAccountId;
    }

    @Override
    public String getLoanAmount() {
        return loanAmount;
    }

    @Override
    public String getName() {
        return name;
    }

    /**
     * Returns numberOfPayments, the value of the NumberOfPayments key.
     */
    @Override
    public String getNumOfPayments() {
        return numberOfPayments;
    }

    @Override
    public String getNumOfTransfers() {
        return numOfTransfers;
    }

    @Override
    public String getNumberOfChecks() {
        return numberOfChecks;
    }

    @Override
    public String getPaymentDate() {
        return paymentDate;
    }

    @Override
    public String getPaymentDescription() {
        return paymentDescription;
    }

    public String getPaymentID() {
        return paymentId;
    }

    @Override
    public String getPaymentMethod() {
        return paymentMethod;
    }

    @Override
    public String getProductCategory() {
        return productCategory;
    }

    @Override
    public String getProductLongName() {
        return productLongName;
    }

    @Override
    public String getReference() {
        return reference;
    }

    @Override
    public String getTaxAmount() {
        return taxAmount;
    }

    @Override
    public String getTotalEventAmount() {
        return totalEventAmount;
    }

    @Override
    public String getTotalNumOfBeneficiaries() {
        return totalNumOfBeneficiaries;
    }

    @Override
    public String getTransferAmount() {
        return transferAmount;
    }

    @Override
    public String getTransferComment() {
        return transferComment;
    }

    @Override
    public String getURN() {
        return urn;
    }

    @Override
    public String getValueDate() {
        return valueDate;
    }

    public String getBankRefNo() {
        return bankRefNo;
    }

    /**
     * Records the signer list, the current group and the last-signer flag when the signers block
     * exists, then refreshes all display state either way. allSigners itself must be non-null.
     */
    void setSigners(GetAllSignersData allSigners) {
        // Without a signers block, signers, latestGroupId and lastSignerFound keep their earlier
        // values.
        if (allSigners.getGetAllSigners() != null) {
            signers = allSigners.getAllSignersDefaultList();
            List<GetAllSignersBlockEntryBean> rulesEntryBeans = allSigners.getAllSignersDefaultList();
            setGroupIdFromSigners(rulesEntryBeans);
            markLastSigner(rulesEntryBeans);
        }

        // Runs even when no signers arrived, so this call is what first fills a workflow row's
        // texts, note and buttons.
        refreshState();
    }

    @Override
    public String getFirstPaymentDate() {
        return firstPaymentDate;
    }

    @Override
    public String getBeneficiaryAddress() {
        return beneficiaryAddress;
    }

    @Override
    public String getTaxGrossUp() {
        return taxGrossUp;
    }

    public String getBankerInstruction() {
        return bankerInstruction;
    }

    @Override
    public String getOppositeBranch() {
        return oppositeBranch;
    }

    /**
     * Draft rows have no summary, so they report false instead of throwing.
     */
    @Override
    public boolean isOpenBank() {
        if (actionStatusTransData != null) {
            return actionStatusTransData.isOpenBank();
        } else {
            return false;
        }
    }

    @Override
    public boolean isPaymentRequestFlag() {
        if (actionStatusTransData != null) {
            return actionStatusTransData.isPaymentRequestFlag();
        } else {
            return false;
        }
    }

    public String getBillInstituteId() {
        return billInstituteId;
    }

    @Override
    public String getPaymentName() {
        return paymentName;
    }

    @Override
    public String getMaxDebitAmount() {
        return maxDebitAmount;
    }

    public String getSubTitle() {
        return subtitle;
    }

    @Override
    public String getBeneficiaryIban6() {
        return beneficiaryIban6;
    }

    public int getCenterTextRes() {
        return centerText;
    }

    @Override
    public String getCompanyId() {
        return companyId;
    }

    @Override
    public String getDraftId() {
        return draftId;
    }

    /**
     * Short check text for the row subtitle. A single check gives that check's value; several
     * SingleCheck rows or a book or range give the row count, for example "2". AllChecks gives the
     * general text.
     */
    public String getCheckSummary() {
        StringBuilder stringBuilder = new StringBuilder();
        // checkCancelType must be non-null, and the rows must be loaded.
        if (!checkCancelType.equals("SingleCheck")) {
            if (!checkCancelType.equals("AllChecks")) {
                // For book and range cancellations, each row stands for one check, so the count is
                // shown.
                stringBuilder.append(transRequestDetailsArray.size());
            } else {
                stringBuilder.append(context.getResources().getString(R.string.general_error_massage_for_internal_use));
            }
        } else if (transRequestDetailsArray.size() == 1) {
            // The first entry of the only row holds the value shown.
            stringBuilder.append(transRequestDetailsArray.get(0).getTransReqestDetailsEntry().get(0).getParamValuesArray());
        } else {
            stringBuilder.append(transRequestDetailsArray.size());
        }
        return stringBuilder.toString();
    }

    @Override
    public String getBeneficiaryBankCountry() {
        return beneficiaryBankCountry;
    }

    public GetTransReqestDetailsWFBean getTransRequestWfBean() {
        return transRequestWfBean;
    }

    @Override
    public String getAuthorizedUserEngFirstName() {
        return authorizedUserEngFirstName;
    }

    @Override
    public String getBankAddress() {
        return bankAddress;
    }

    /**
     * Appends one line per row tagged ArrayType=AccountsForAuthDeligation. Each line has the form
     * "name branch-account", with leading zeros trimmed by FormatUtils. Missing parts become
     * empty, for example " -" when all three are absent. Like getCustomDataEntries, it clears and
     * rebuilds the same field list on every call.
     */
    @Override
    public ArrayList<String> getAuthorizedAccounts() {
        accountSummaries.clear();
        for (TransReqestDetailsArrayBean arrayBean : transRequestDetailsArray) {
            List<TransReqestDetailsEntryBean> entryBeans = arrayBean.getTransReqestDetailsEntry();
            boolean entryArray = false;
            // Same search as in getCustomDataEntries: the flag stays true only when the loop broke
            // on the ArrayType=AccountsForAuthDeligation entry.
            for (TransReqestDetailsEntryBean entryBean : entryBeans) {
                if (Objects.equals(entryBean.getParamKeyArray(), "ArrayType") && Objects.equals(entryBean.getParamValuesArray(), "AccountsForAuthDeligation")) {
                    entryArray = true;
                } else {
                    entryArray = false;
                }

                if (entryArray) {
                    break;
                }
            }
            if (entryArray) {
                String accountName = "";
                String branchNumber = "";
                String accountNumber = "";
                // If a key repeats within a row, the later entry overwrites the earlier value.
                for (TransReqestDetailsEntryBean entryBean : entryBeans) {
                    switch (entryBean.getParamKeyArray()) {
                        case "AccountBranchForAuthDeligation":
                            branchNumber = entryBean.getParamValuesArray();
                            break;
                        case "AccountNumberForAuthDeligation":
                            accountNumber = entryBean.getParamValuesArray();
                            break;
                        case "AccountNameForAuthDeligation":
                            accountName = entryBean.getParamValuesArray();
                            break;
                        default:
                            break;
                    }
                }
                // For example, name "Main", branch "012" and account "000345" give "Main 12-345",
                // going by the javadoc's rule on leading zeros.
                accountSummaries.add(accountName + " " + FormatUtils.trimLeadingZeros(branchNumber) + "-" + FormatUtils.trimLeadingZeros(accountNumber));
            }
        }
        return accountSummaries;
    }

    @Override
    public String getAuthorizedUserId() {
        return authorizedUserId;
    }

    public DraftInfoListBean getDraftInfoBean() {
        return draftInfoBean;
    }

    public String getErrorText() {
        return errorText;
    }

    @Override
    public String getBeneficiaryIban5() {
        return beneficiaryIban5;
    }

    @Override
    public String getAuthorizationForDataEntry() {
        return authorizationForDataEntry;
    }

    public String getLatestGroupId() {
        return latestGroupId;
    }

    @Override
    public String getAuthorizedUserEngLastName() {
        return authorizedUserEngLastName;
    }

    /**
     * Turns the detail data into lists for LocalTransferParams: each block entry becomes a
     * one-item list, then each array row becomes one list of its entries. Two block entries and
     * one three-entry row give three lists, of sizes 1, 1 and 3; both sources must be non-null.
     */
    public ArrayList<ArrayList<WizardSimulation>> buildWizardParams() {
        ArrayList<ArrayList<WizardSimulation>> wizardParams = new ArrayList<>();
        List<GetTransReqestDetailsEntryBean> blockEntries = getTransRequestDetailsBlock();
        List<TransReqestDetailsArrayBean> detailsArray = getTransRequestDetailsArray();
        // Block entries come first, so their lists precede the row lists in the result.
        for (GetTransReqestDetailsEntryBean entry : blockEntries) {
            ArrayList<WizardSimulation> simulations = new ArrayList<>();
            simulations.add(new WizardSimulation(entry.getParamKeyArray(), entry.getParamValuesArray()));
            wizardParams.add(simulations);
        }
        // Each row keeps its entries together in a single list.
        for (TransReqestDetailsArrayBean arrayBean : detailsArray) {
            ArrayList<WizardSimulation> simulations = new ArrayList<>();
            for (TransReqestDetailsEntryBean entryBean : arrayBean.getTransReqestDetailsEntry()) {
                simulations.add(new WizardSimulation(entryBean.getParamKeyArray(), entryBean.getParamValuesArray()));
            }
            wizardParams.add(simulations);
        }
        return wizardParams;
    }

    @Override
    public String getAuthorizedUserHebFirstName() {
        return authorizedUserHebFirstName;
    }

    public String getApproverId() {
        return approverId;
    }

    /**
     * True once configureButtons has handled a Draft or HandelAction row; other categories never
     * set it.
     */
    public boolean isInitialized() {
        return initialized;
    }

    public String getApproverIdType() {
        return approverIdType;
    }

    /**
     * True for a request whose signatures were modified, and for every track or ended row after
     * configureButtons.
     */
    public boolean isFrozen() {
        return frozen;
    }

    @Override
    public String getBeneficiaryAccountNumber() {
        return beneficiaryAccountNumber;
    }

    /**
     * Returns the same accountNumber field as getAccountNumber.
     */
    @Override
    public String getDetailAccountNumber() {
        return accountNumber;
    }

    @Override
    public String getFileName() {
        return fileName;
    }

    @Override
    public String getCheckCancelType() {
        return checkCancelType;
    }

    public int getNoteIconRes() {
        return noteIconRes;
    }

    /**
     * Maps the info authorization code to display text; unknown codes give "". A null code throws
     * in the string switch.
     */
    @Override
    public String getAuthorizationForInfoText(Context context) {
        switch (authorizationForInfo) {
            case "NoInfo":
                return context.getResources()
                        .getString(R.string.actions_status_history_expand_action_authorizations_no_info);
            case "ExtendedInfo":
                return context.getResources()
                        .getString(R.string.actions_status_history_expand_action_authorizations_extended_info);
            case "BasicInfo":
                return context.getResources()
                        .getString(R.string.actions_status_history_expand_action_authorizations_basic_info);
            default:
                return "";
        }
    }

    @Override
    public String getClientOwnerName() {
        return clientOwnerName;
    }

    @Override
    public String getCreditProxyValue() {
        return creditProxyValue;
    }

    @Override
    public String getDepositName() {
        return depositName;
    }

    public int getPrimaryButtonRes() {
        return primaryButtonRes;
    }

    @Override
    public String getDealNature() {
        return dealNature;
    }

    @Override
    public String getCustomerPhoneNumber() {
        return customerPhoneNum;
    }

    public boolean isActionEnabled() {
        return actionEnabled;
    }

    @Override
    public String getBeneficiaryIban3() {
        return beneficiaryIban3;
    }

    /**
     * Reads straight from the request bean, so it throws for draft rows.
     */
    @Override
    public TransReqestDetailsArrayBlockBean getTransRequestDetailsArrayBlock() {
        return transRequestWfBean.getTransReqestDetailsArrayBlock();
    }

    @Override
    public String getTransferPurposeName() {
        return transferPurposeName;
    }

    @Override
    public String getCreditAccountName() {
        return creditAccountName;
    }

    /**
     * Writes every field in the same order that the Parcel constructor reads them. context,
     * checkBoxBlock, attachedObject and the two list buffers are not written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of the writes below defines the format; moving one line without moving its
        // counterpart in the Parcel constructor shifts every later field.
        dest.writeString(name);
        dest.writeString(latestGroupId);
        // Typed lists are written with their element count, and writeTypedList writes -1 for a
        // null list, which reads back as null.
        dest.writeTypedList(transRequestDetailsBlockEntries);
        dest.writeTypedList(transRequestDetailsArray);
        dest.writeString(approverId);
        dest.writeString(approverIdType);
        dest.writeString(debitAccount);
        dest.writeString(businessDay);
        dest.writeString(futureDate);
        dest.writeString(futureFlag);
        dest.writeString(remarks);
        dest.writeString(description);
        dest.writeString(draftId);
        dest.writeString(paymentRequestId);
        dest.writeString(creationBusinessDate);
        dest.writeString(transferType);
        dest.writeString(amountText);
        dest.writeByte(actionEnabled ? (byte) 1 : (byte) 0);
        dest.writeString(loanAccountId);
        dest.writeString(paymentType);
        dest.writeString(productLongName);
        dest.writeString(depositAmount);
        dest.writeString(maturityValue);
        dest.writeString(checkCancelType);
        dest.writeString(productCategory);
        dest.writeByte(signaturesModified ? (byte) 1 : (byte) 0);
        dest.writeString(urn);
        dest.writeString(cancellationReasonCode);
        dest.writeString(bankDealNo);
        dest.writeString(orderStatus);
        dest.writeString(paymentDate);
        dest.writeString(refNo);
        dest.writeString(lastDueForApproval);
        dest.writeString(beneficiaryCountryDesc);
        dest.writeString(beneficiaryAddress);
        dest.writeString(bankSwiftCode);
        dest.writeString(bankName);
        dest.writeString(bankCountryDesc);
        dest.writeString(bankAddress);
        dest.writeString(secondaryText);
        dest.writeString(orderType);
        dest.writeString(commissionByDesc);
        dest.writeString(commissionValue);
        dest.writeString(dealGroup);
        dest.writeString(dealPurpose);
        dest.writeString(transferToMyself);
        dest.writeString(bankerInstruction);
        dest.writeString(taxPercent);
        dest.writeString(taxGrossUp);
        dest.writeString(taxDeclaration);
        dest.writeString(taxAmount);
        dest.writeString(vatDeclaration);
        dest.writeString(payAmount);
        dest.writeString(beneficiaryIban);
        dest.writeString(beneficiaryIban1);
        dest.writeString(beneficiaryIban2);
        dest.writeString(beneficiaryIban3);
        dest.writeString(beneficiaryIban4);
        dest.writeString(beneficiaryIban5);
        dest.writeString(beneficiaryIban6);
        dest.writeTypedList(signers);
        dest.writeDouble(amount);
        dest.writeString(date);
        dest.writeInt(titleRes);
        dest.writeInt(rightTitleRes);
        dest.writeString(displayDate);
        dest.writeInt(centerText);
        dest.writeString(subtitle);
        dest.writeInt(leftTitleRes);
        dest.writeString(rightText);
        dest.writeInt(noteTitleRes);
        dest.writeString(noteText);
        dest.writeByte(noteVisible ? (byte) 1 : (byte) 0);
        dest.writeByte(noteAllowed ? (byte) 1 : (byte) 0);
        dest.writeInt(secondaryButtonRes);
        dest.writeInt(primaryButtonRes);
        dest.writeInt(noteIconRes);
        dest.writeByte(loadError ? (byte) 1 : (byte) 0);
        dest.writeByte(initialized ? (byte) 1 : (byte) 0);
        // Nested Parcelables are written with their class name, and null is allowed here for
        // drafts.
        dest.writeParcelable(transRequestWfBean, flags);
        // Null for draft rows, in which case the reader gets null back.
        dest.writeParcelable(actionStatusTransData, flags);
        dest.writeString(currencyCode);
        dest.writeString(interestTypeDescription);
        dest.writeString(interestDescription);
        dest.writeString(lastPaymentDate);
        dest.writeString(fundAmount);
        dest.writeString(earlyPaymentDescription);
        dest.writeString(comment);
        dest.writeString(comments);
        dest.writeString(rawDate);
        dest.writeString(fileName);
        dest.writeString(totalNumOfBeneficiaries);
        dest.writeString(highestInFile);
        dest.writeString(totalEventAmount);
        dest.writeString(beneficiaryHebrewName);
        dest.writeString(beneficiaryName);
        dest.writeString(transferAmount);
        dest.writeString(monthlyPlacementDate);
        dest.writeString(depositName);
        dest.writeString(totalChecksNumber);
        dest.writeString(numberOfChecks);
        dest.writeString(amountOfChecks);
        dest.writeString(transferComment);
        dest.writeString(beneficiaryCountry);
        dest.writeString(beneficiaryBankCountry);
        dest.writeString(beneficiaryAccountNumber);
        dest.writeString(status);
        dest.writeString(instituteName);
        dest.writeString(paymentName);
        dest.writeString(paymentDetails);
        dest.writeString(billAmount);
        dest.writeString(billInstituteId);
        dest.writeString(orderNum);
        dest.writeString(supplierDetails);
        dest.writeString(paymentEcho);
        dest.writeString(checkIfRtgsIsOpen);
        dest.writeString(paymentMethod);
        dest.writeString(expirationDate);
        dest.writeString(institutionShortName);
        dest.writeString(institutionCode);
        dest.writeString(interestTypeCode);
        dest.writeString(maxDebitAmount);
        dest.writeString(oppositeBank);
        dest.writeString(oppositeBranch);
        dest.writeString(numberOfPayments);
        dest.writeString(loanAmount);
        dest.writeString(suspendEndDate);
        dest.writeString(oppositeAccount);
        dest.writeString(transferCurrencySymbol);
        dest.writeString(creditAccountName);
        dest.writeString(beneficiarySerialNumber);
        dest.writeString(creditBank);
        dest.writeString(creditBranch);
        dest.writeString(creditAccountNumber);
        // Ordinal encoding with -1 for null, matching the Parcel constructor's lookup in values().
        dest.writeInt(actionCategory == null ? -1 : actionCategory.ordinal());
        dest.writeByte(lastSignerFound ? (byte) 1 : (byte) 0);
        dest.writeString(creditCurrencySymbol);
        dest.writeByte(editAllowed ? (byte) 1 : (byte) 0);
        dest.writeByte(confirmEnabled ? (byte) 1 : (byte) 0);
        dest.writeByte(frozen ? (byte) 1 : (byte) 0);
        dest.writeByte(datePassed ? (byte) 1 : (byte) 0);
        // Null for workflow rows, which writeParcelable handles.
        dest.writeParcelable(draftInfoBean, flags);
        dest.writeString(accountNumber);
        dest.writeString(paymentDescription);
        dest.writeString(beneficiaryIdNumber);
        dest.writeString(beneficiaryId);
        dest.writeString(beneficiaryBank);
        dest.writeString(beneficiaryBranch);
        dest.writeString(beneficiaryAccount);
        dest.writeString(firstPaymentDate);
        dest.writeString(numOfTransfers);
        dest.writeString(durationType);
        dest.writeString(transferPurposeName);
        dest.writeString(statusText);
        dest.writeString(errorText);
        dest.writeString(clientName);
        dest.writeString(clientOwnerName);
        dest.writeString(debitAccountName);
        dest.writeString(paymentRequestTimestamp);
        dest.writeString(paymentId);
        dest.writeString(remitterDetails);
        dest.writeString(bankRefNo);
        dest.writeString(rejectReasonCode);
        dest.writeString(beneficiaryDetails);
        dest.writeString(valueDate);
        dest.writeString(rejectReasonText);
        dest.writeString(capitalAccount);
        dest.writeString(dealNature);
        dest.writeString(commissionCurrency);
        dest.writeString(commissionAccount);
        dest.writeString(reference);
        dest.writeString(invoiceRecordsNumber);
        dest.writeString(customerPhoneNum);
        dest.writeString(checkNumber);
        dest.writeString(checkBankNumber);
        dest.writeString(checkBranchNumber);
        dest.writeString(checkAccountNumber);
        dest.writeString(depositDate);
        dest.writeString(previousPaymentDate);
        dest.writeString(newPaymentDate);
        dest.writeString(checkStatus);
        dest.writeString(checkType);
        dest.writeString(authorizedUserHebFirstName);
        dest.writeString(authorizedUserHebLastName);
        dest.writeString(allAccountsFlag);
        dest.writeString(numOfAccounts);
        dest.writeString(authorizedUserEngFirstName);
        dest.writeString(authorizedUserEngLastName);
        dest.writeString(authorizedUserId);
        dest.writeString(authorizedUserPhone);
        dest.writeString(companyName);
        dest.writeString(companyId);
        dest.writeString(accountsForAuthDeligation);
        dest.writeString(accountNumberForAuthDeligation);
        dest.writeString(accountBranchForAuthDeligation);
        dest.writeString(authorizationForInfo);
        dest.writeString(isAuthorizedForCardsInfo);
        dest.writeString(isAuthorizedForMailInfo);
        dest.writeString(authorizationForDataEntry);
        dest.writeString(companyIdentityNumber);
        dest.writeString(companyNameHebrew);
        dest.writeString(creditProxyValue);
    }

    public String getRightText() {
        return rightText;
    }

    @Override
    public String getOppositeAccount() {
        return oppositeAccount;
    }

    @Override
    public String getTaxPercent() {
        return taxPercent;
    }

    @Override
    public String getAuthorizedUserHebLastName() {
        return authorizedUserHebLastName;
    }

    /**
     * See markLastSigner: it becomes true once any signer is flagged as last and is not cleared
     * afterwards.
     */
    public boolean isLastSignerFound() {
        return lastSignerFound;
    }

    @Override
    public String getTransferType() {
        return transferType;
    }

    @Override
    public String getAmountOfChecks() {
        return amountOfChecks;
    }

    public int getLeftTitleRes() {
        return leftTitleRes;
    }

    public boolean isEditAllowed() {
        return editAllowed;
    }

    @Override
    public String getInvoiceRecordsNumber() {
        return invoiceRecordsNumber;
    }

    /**
     * 0 because none of the written fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Row categories. Their ordinal is the Parcel encoding, so adding or reordering constants
     * changes how stored values read back.
     */
    public enum ActionCategory {
        HandelAction,
        TrackAction,
        Draft,
        EndedAction
    }
}
