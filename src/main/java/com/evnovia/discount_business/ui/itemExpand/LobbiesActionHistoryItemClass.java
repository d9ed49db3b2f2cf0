/*
 * Turns one workflow transfer request into the flat String properties that
 * ActionHistoryItemInterface exposes, and lets that snapshot move between Android components as a
 * Parcelable. The public constructor keeps a company request entry, a request-details object and a
 * signers list. When details are present, it sends every key/value entry of the details array
 * block and of the details block through one key switch that fills the matching field. Name, date,
 * reference, debit account and the two flags are read live from the company request entry on each
 * call, while detail values come from the fields filled at construction. writeToParcel and the
 * Parcel constructor move the two source objects, the signers list and the flattened Strings in
 * one fixed order, and the Parcel path restores those fields as written instead of flattening
 * again.
 */
package com.evnovia.discount_business.ui.itemExpand;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import app.format.FormatUtils;
import com.evnovia.discount_business.data.actionsStatus.GetCompanyTransDataWF;
import com.evnovia.discount_business.data.actionsStatus.GetTransReqestDetailsWFData;
import com.evnovia.discount_business.data.workflow.GetAllSignersData;
import com.evnovia.discount_business.ui.ActionHistoryItemInterface;
import com.evnovia.discount_business.ui.actions_status.ActionsStatusItemClass;
import com.evnovia.discount_business.utils.DateHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * setParamValue is private, so outside code cannot change the String fields once a constructor
 * returns. getSigners and getAuthorizedAccounts, however, hand out the stored list references
 * rather than copies.
 */
public class LobbiesActionHistoryItemClass implements
	ActionHistoryItemInterface, Parcelable {

	/**
	 * Android's unparcelling looks up this static field by name to rebuild instances, so it must
	 * stay public, static and named CREATOR.
	 */
	public static final Parcelable.Creator<LobbiesActionHistoryItemClass> CREATOR = new Parcelable.Creator<LobbiesActionHistoryItemClass>() {
		@Override
		public LobbiesActionHistoryItemClass createFromParcel(Parcel source) {
			// Delegates to the protected Parcel constructor, which must consume values in exactly
			// the order writeToParcel produced them.
			return new LobbiesActionHistoryItemClass(source);
		}

		@Override
		public LobbiesActionHistoryItemClass[] newArray(int size) {
			// Only allocates the array; its slots stay null until the platform fills them with
			// instances built by createFromParcel.
			return new LobbiesActionHistoryItemClass[size];
		}
	};
	/**
	 * Summary entry for the request. getName, getDate, getTransDataReference, getDebitAccount,
	 * isPaymentRequestFlag and isOpenBank read it on every call. It may be null, in which case
	 * those return an empty string or false. Its values are never flattened into the String
	 * fields.
	 */
	private GetCompanyTransDataWF.GetCompanyTransRequestsWFBean.GetCompanyTransRequestsBlockBean.GetCompanyTransRequestsEntryBean companyTransRequest;
	/**
	 * Passed through unchanged by the public constructor and returned by getSigners. Null and
	 * empty are distinct: writeToParcel marks null with a flag byte, so the restored object keeps
	 * null rather than getting an empty list.
	 */
	private List<GetAllSignersData.GetAllSignersBean.RulesBlockBean.RulesEntryBean.GetAllSignersBlockEntryBean> signers;
	/**
	 * Declared first but parcelled between transferAmount and transferComment. Field declaration
	 * order has no effect on the Parcel layout; only the read and write sequences matter.
	 */
	private String monthlyPlacementDate;
	private String billAmount;
	/**
	 * Set in initialize from the details' request ID via String.valueOf and carried through the
	 * Parcel. getDraftId computes the same text again from transRequestDetails instead of reading
	 * this field.
	 */
	private String transRequestId;
	/**
	 * Stored in display form: initialize converts it from yyyyMMdd to dd/MM/yyyy, and that
	 * converted text is what gets parcelled. The Parcel constructor therefore must not convert it
	 * a second time.
	 */
	private String creationBusinessDate;
	private String bankDealNo;
	private String orderStatus;
	private String institutionName;
	private String paymentDate;
	private String refNo;
	private String paymentName;
	private String beneficiaryCountryDesc;
	private String paymentType;
	private String beneficiaryAddress;
	private String bankSwiftCode;
	private String bankName;
	private String bankCountryDesc;
	private String bankAddress;
	private String orderType;
	private String commissionByDesc;
	private String dealGroup;
	private String dealPurpose;
	private String taxPercent;
	private String taxGrossUp;
	private String taxDeclaration;
	private String taxAmount;
	private String vatDeclaration;
	private String beneficiaryIban1;
	private String beneficiaryIban2;
	private String beneficiaryIban3;
	private String beneficiaryIban4;
	private String beneficiaryIban5;
	private String beneficiaryIban6;
	private String accountNumber;
	private String comment;
	private String creditAccountName;
	private String beneficiarySerialNumber;
	/**
	 * Shared by the BankID and CreditBank keys and exposed through getBank. When both keys arrive,
	 * whichever is processed last decides the value.
	 */
	private String creditBank;
	/**
	 * Shared by the CreditBranch and BranchID keys and exposed through getBranch. The last of the
	 * two processed wins.
	 */
	private String branch;
	private String creditAccountNumber;
	private String fileName;
	private String totalNumOfBeneficiaries;
	private String highestInFile;
	private String totalEventAmount;
	private String beneficiaryHebrewName;
	private String beneficiaryName;
	private String transferAmount;
	private String transferComment;
	private String beneficiaryCountry;
	private String beneficiaryBankCountry;
	private String beneficiaryAccountNumber;
	private String institutionCode;
	private String institutionShortName;
	private String paymentDetails;
	private String numberOfChecks;
	private String amountOfChecks;
	private String paymentMethod;
	private String expirationDate;
	private String interestTypeCode;
	private String transferCurrencySymbol;
	private String maxDebitAmount;
	private String oppositeBank;
	private String oppositeBranch;
	private String oppositeAccount;
	private String totalChecksNumber;
	private String suspendEndDate;
	private String loanAmount;
	private String numberOfPayments;
	private String creditCurrencySymbol;
	private String payAmount;
	/**
	 * Filled by either capitalisation of the key, bankAccountNo or BankAccountNo, and exposed
	 * through getDetailAccountNumber rather than a getter named after the field.
	 */
	private String bankAccountNo;
	private String loanAccountId;
	private String beneficiaryIdNumber;
	private String beneficiaryId;
	private String beneficiaryBank;
	private String beneficiaryBranch;
	private String lastDueForApproval;
	private String beneficiaryAccount;
	private String paymentDescription;
	private String firstPaymentDate;
	private String clientName;
	private String clientOwnerName;
	private String debitAccountName;
	private String paymentRequestTimestamp;
	private String remitterDetails;
	private String beneficiaryDetails;
	private String valueDate;
	private String rejectReasonText;
	private String capitalAccount;
	private String dealNature;
	private String commissionCurrency;
	private String commissionAccount;
	private String reference;
	private String comments;
	/**
	 * Raw value of the Date detail key, returned unformatted by getRawDate. getDate does not use
	 * it and formats the company request's date instead.
	 */
	private String date;
	private String futureFlag;
	private String futureDate;
	private String checkNumber;
	private String checkBankNumber;
	private String checkBranchNumber;
	private String checkAccountNumber;
	private String depositDate;
	private String previousPaymentDate;
	private String newPaymentDate;
	private String checkStatus;
	private String checkType;
	private String interestTypeDescription;
	private String interestDescription;
	private String lastPaymentDate;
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
	private String creditProxyValue;
	private String accountsForAuthDeligation;
	private String accountNumberForAuthDeligation;
	private String accountBranchForAuthDeligation;
	private String authorizationForInfo;
	/**
	 * Source for the flattened fields and for getCurrencyCode, getAmountText, getTransferType,
	 * getDraftId and getTransRequestDetailsArrayBlock. When the public constructor receives null
	 * here, initialize fills nothing and every detail-backed String field stays null.
	 */
	private GetTransReqestDetailsWFData transRequestDetails;
	private ArrayList<String> authorizedAccounts;
	private String accountForAuthDelegation;
	private String paymentAccountPhone;
	private String contactPhone;
	private String invoiceRecordsNumber;
	private String rejectReasonCode;
	private String numOfTransfers;
	private String customerPhoneNumber;
	private String bankRefNo;

	/**
	 * Restores an instance purely from the Parcel and, unlike the public constructor, does not run
	 * initialize. The String fields take exactly the values written, including the already
	 * formatted creationBusinessDate. Every read here pairs with the write at the same position in
	 * writeToParcel.
	 */
	protected LobbiesActionHistoryItemClass(Parcel in) {
		// readValue picks the decoding from the type tag that writeValue stored. The bean's class
		// loader is supplied so the app class can be resolved during unparcelling. A null written
		// by writeValue comes back as null.
		companyTransRequest = (GetCompanyTransDataWF.GetCompanyTransRequestsWFBean.GetCompanyTransRequestsBlockBean.GetCompanyTransRequestsEntryBean) in.readValue(
			GetCompanyTransDataWF.GetCompanyTransRequestsWFBean.GetCompanyTransRequestsBlockBean.GetCompanyTransRequestsEntryBean.class.getClassLoader());
		transRequestDetails = (GetTransReqestDetailsWFData) in.readValue(GetTransReqestDetailsWFData.class.getClassLoader());
		// The flag byte mirrors writeToParcel: 0x01 means a list follows, and 0x00 means the list
		// was null and nothing else was written for it.
		if (in.readByte() == 0x01) {
			signers = new ArrayList<GetAllSignersData.GetAllSignersBean.RulesBlockBean.RulesEntryBean.GetAllSignersBlockEntryBean>();
			// readList appends into the fresh ArrayList, so the restored list is an ArrayList
			// whatever List type was parcelled. An empty list comes back empty rather than null.
			in.readList(signers, GetAllSignersData.GetAllSignersBean.RulesBlockBean.RulesEntryBean.GetAllSignersBlockEntryBean.class.getClassLoader());
		} else {
			// Keeps null distinct from an empty list when the writer saw null.
			signers = null;
		}
		// From here the Strings follow the same sequence as the writeString calls. Inserting,
		// removing or moving one read without the matching write shifts every later field: if the
		// transRequestId read were dropped, creationBusinessDate would receive the ID and
		// bankDealNo the date.
		transRequestId = in.readString();
		creationBusinessDate = in.readString();
		bankDealNo = in.readString();
		orderStatus = in.readString();
		paymentDate = in.readString();
		refNo = in.readString();
		beneficiaryCountryDesc = in.readString();
		beneficiaryAddress = in.readString();
		bankSwiftCode = in.readString();
		bankName = in.readString();
		bankCountryDesc = in.readString();
		bankAddress = in.readString();
		orderType = in.readString();
		commissionByDesc = in.readString();
		dealGroup = in.readString();
		dealPurpose = in.readString();
		taxPercent = in.readString();
		taxGrossUp = in.readString();
		taxDeclaration = in.readString();
		taxAmount = in.readString();
		vatDeclaration = in.readString();
		beneficiaryIban1 = in.readString();
		beneficiaryIban2 = in.readString();
		beneficiaryIban3 = in.readString();
		beneficiaryIban4 = in.readString();
		beneficiaryIban5 = in.readString();
		beneficiaryIban6 = in.readString();
		accountNumber = in.readString();
		comment = in.readString();
		creditAccountName = in.readString();
		beneficiarySerialNumber = in.readString();
		creditBank = in.readString();
		branch = in.readString();
		creditAccountNumber = in.readString();
		fileName = in.readString();
		totalNumOfBeneficiaries = in.readString();
		highestInFile = in.readString();
		totalEventAmount = in.readString();
		beneficiaryHebrewName = in.readString();
		beneficiaryName = in.readString();
		transferAmount = in.readString();
		// Read after transferAmount and before transferComment to match its write position, not
		// its declaration position.
		monthlyPlacementDate = in.readString();
		transferComment = in.readString();
		beneficiaryCountry = in.readString();
		beneficiaryBankCountry = in.readString();
		beneficiaryAccountNumber = in.readString();
		institutionName = in.readString();
		institutionShortName = in.readString();
		paymentName = in.readString();
		paymentDetails = in.readString();
		billAmount = in.readString();
		numberOfChecks = in.readString();
		amountOfChecks = in.readString();
		paymentMethod = in.readString();
		expirationDate = in.readString();
		institutionCode = in.readString();
		interestTypeCode = in.readString();
		transferCurrencySymbol = in.readString();
		maxDebitAmount = in.readString();
		oppositeBank = in.readString();
		oppositeBranch = in.readString();
		oppositeAccount = in.readString();
		totalChecksNumber = in.readString();
		suspendEndDate = in.readString();
		loanAmount = in.readString();
		numberOfPayments = in.readString();
		creditCurrencySymbol = in.readString();
		payAmount = in.readString();
		bankAccountNo = in.readString();
		loanAccountId = in.readString();
		paymentType = in.readString();
		beneficiaryIdNumber = in.readString();
		beneficiaryId = in.readString();
		beneficiaryBank = in.readString();
		beneficiaryBranch = in.readString();
		lastDueForApproval = in.readString();
		beneficiaryAccount = in.readString();
		paymentDescription = in.readString();
		firstPaymentDate = in.readString();
		clientName = in.readString();
		clientOwnerName = in.readString();
		debitAccountName = in.readString();
		paymentRequestTimestamp = in.readString();
		remitterDetails = in.readString();
		beneficiaryDetails = in.readString();
		valueDate = in.readString();
		rejectReasonText = in.readString();
		capitalAccount = in.readString();
		dealNature = in.readString();
		commissionCurrency = in.readString();
		commissionAccount = in.readString();
		reference = in.readString();
		comments = in.readString();
		date = in.readString();
		futureFlag = in.readString();
		futureDate = in.readString();
		checkNumber = in.readString();
		checkBankNumber = in.readString();
		checkBranchNumber = in.readString();
		checkAccountNumber = in.readString();
		depositDate = in.readString();
		previousPaymentDate = in.readString();
		newPaymentDate = in.readString();
		checkStatus = in.readString();
		checkType = in.readString();
		interestTypeDescription = in.readString();
		interestDescription = in.readString();
		lastPaymentDate = in.readString();
		authorizedUserHebFirstName = in.readString();
		authorizedUserHebLastName = in.readString();
		allAccountsFlag = in.readString();
		numOfAccounts = in.readString();
		authorizedUserEngFirstName = in.readString();
		authorizedUserEngLastName = in.readString();
		authorizedUserId = in.readString();
		authorizedUserPhone = in.readString();
		companyName = in.readString();
		companyId = in.readString();
		creditProxyValue = in.readString();
		accountsForAuthDeligation = in.readString();
		accountNumberForAuthDeligation = in.readString();
		accountBranchForAuthDeligation = in.readString();
		authorizationForInfo = in.readString();
		// These four come last on both sides. A new parcelled field appended after bankRefNo here
		// must also be written after bankRefNo in writeToParcel.
		customerPhoneNumber = in.readString();
		invoiceRecordsNumber = in.readString();
		rejectReasonCode = in.readString();
		bankRefNo = in.readString();
	}

	/**
	 * The details and signers may each be null. companyTransRequest is only dereferenced behind
	 * null checks in the getters, so it may be null too.
	 */
	public LobbiesActionHistoryItemClass(
		GetCompanyTransDataWF.GetCompanyTransRequestsWFBean.GetCompanyTransRequestsBlockBean.GetCompanyTransRequestsEntryBean companyTransRequest,
		GetTransReqestDetailsWFData transRequestDetails,
		List<GetAllSignersData.GetAllSignersBean.RulesBlockBean.RulesEntryBean.GetAllSignersBlockEntryBean> signers) {
		this.companyTransRequest = companyTransRequest;
		this.signers = signers;
		this.transRequestDetails = transRequestDetails;

		// Runs after all three assignments because it reads transRequestDetails. Calling it
		// earlier would see a null field and leave every detail value unset.
		initialize();

	}

	/**
	 * Flattens transRequestDetails into the String fields and does nothing when it is null. The
	 * array block is processed before the details block, so when both carry the same key the
	 * details block value overwrites the earlier one. For example, an array entry RefNo=A followed
	 * by a block entry RefNo=B leaves refNo as B.
	 */
	private void initialize() {
		if (transRequestDetails != null) {
			// String.valueOf turns the request ID into text; getDraftId produces the same text
			// independently.
			transRequestId = String.valueOf(transRequestDetails.getGetTransReqestDetailsWF().getTransRequestID());
			creationBusinessDate = transRequestDetails.getGetTransReqestDetailsWF().getCreationBusinessDate();
			// Only a non-empty value is converted; a null or empty creation date is kept as is and
			// never passed to DateHelper.
			if (FormatUtils.hasText(creationBusinessDate)) {
				// Reorders yyyyMMdd into dd/MM/yyyy and keeps the four-digit year, whereas getDate
				// formats the company request's date with a two-digit year.
				creationBusinessDate =
					DateHelper.convertDate(creationBusinessDate, "yyyyMMdd", "dd/MM/yyyy");
			}

			// Running this before the loop below gives the details block the final say for any key
			// that both sources contain.
			populateTransferEntries();

			// Each level of this chain is dereferenced without a null check. A non-null details
			// object therefore needs a details block and an entry list, which may be empty.
			for (GetTransReqestDetailsWFData.GetTransReqestDetailsWFBean.GetTransReqestDetailsBlockBean.GetTransReqestDetailsEntryBean getTransReqestDetailsEntryBean : transRequestDetails
				.getGetTransReqestDetailsWF().getGetTransReqestDetailsBlock().getGetTransReqestDetailsEntry()) {
				// Each entry carries one key and one value. The key picks the field, and the value
				// is stored unchanged, with no trimming or formatting.
				setParamValue(getTransReqestDetailsEntryBean.getParamKeyArray(), getTransReqestDetailsEntryBean.getParamValuesArray());
			}
		}
	}

	/**
	 * Walks every item of the details array block and every entry inside it, handing each
	 * key/value pair to setParamValue. Items are not kept separate: when two items both carry
	 * TransferAmount, the field ends up with the second item's value, so for repeated keys only
	 * the last item survives. The same precondition applies here: the array block and each item's
	 * entry list must be non-null.
	 */
	private void populateTransferEntries() {
		for (GetTransReqestDetailsWFData.GetTransReqestDetailsWFBean.TransReqestDetailsArrayBlockBean.TransReqestDetailsArrayBean transReqestDetailsArrayBean : transRequestDetails.getGetTransReqestDetailsWF()
			.getTransReqestDetailsArrayBlock().getTransReqestDetailsArray()) {
			for (GetTransReqestDetailsWFData.GetTransReqestDetailsWFBean.TransReqestDetailsArrayBlockBean.TransReqestDetailsArrayBean.TransReqestDetailsEntryBean transReqestDetailsEntryBean : transReqestDetailsArrayBean
				.getTransReqestDetailsEntry()) {
				setParamValue(transReqestDetailsEntryBean.getParamKeyArray(), transReqestDetailsEntryBean.getParamValuesArray());
			}
		}
	}

	// Stores a detail entry's value in the field matching its key; unknown keys are ignored.
	private void setParamValue(String key, String value) {
		// Matching is an exact, case-sensitive String switch, and a null key throws
		// NullPointerException before any case is tried. A null value is stored as null, which
		// clears any earlier value for that field.
		switch (key) {
			case "RefNo": {
				refNo = value;
				break;
			}
			// BankID and CreditBank both land in creditBank.
			case "BankID": {
				creditBank = value;
				break;
			}
			case "CreditBank": {
				creditBank = value;
				break;
			}
			// Both capitalisations are accepted and feed the same field; any other spelling falls
			// through unmatched.
			case "bankAccountNo": {
				bankAccountNo = value;
				break;
			}
			case "BankAccountNo": {
				bankAccountNo = value;
				break;
			}
			case "BankDealNo": {
				bankDealNo = value;
				break;
			}
			case "OrderType": {
				orderType = value;
				break;
			}
			case "RejectReasonText": {
				rejectReasonText = value;
				break;
			}
			case "PaymentDate": {
				paymentDate = value;
				break;
			}
			case "OrderStatus": {
				orderStatus = value;
				break;
			}
			case "TransferAmount": {
				transferAmount = value;
				break;
			}
			case "CreditCurrencySymbol": {
				creditCurrencySymbol = value;
				break;
			}
			case "TransferCurrencySymbol": {
				transferCurrencySymbol = value;
				break;
			}
			case "BeneficiaryAccountNumber": {
				beneficiaryAccountNumber = value;
				break;
			}
			// This key starts lower case, so a BeneficiaryHebrewName key would not match and the
			// field would stay unset.
			case "beneficiaryHebrewName": {
				beneficiaryHebrewName = value;
				break;
			}
			case "BeneficiaryName": {
				beneficiaryName = value;
				break;
			}
			// Also lower case at the start, unlike BeneficiaryCountry below. The two are distinct
			// keys that fill different fields.
			case "beneficiaryBankCountry": {
				beneficiaryBankCountry = value;
				break;
			}
			case "BeneficiaryCountry": {
				beneficiaryCountry = value;
				break;
			}
			case "BeneficiaryCountryDesc": {
				beneficiaryCountryDesc = value;
				break;
			}
			case "BeneficiaryBank": {
				beneficiaryBank = value;
				break;
			}
			case "DealGroup": {
				dealGroup = value;
				break;
			}
			case "DealPurpose": {
				dealPurpose = value;
				break;
			}
			case "TransferComment": {
				transferComment = value;
				break;
			}
			case "BankName": {
				bankName = value;
				break;
			}
			case "BankSwiftCode": {
				bankSwiftCode = value;
				break;
			}
			case "BeneficiaryAddress": {
				beneficiaryAddress = value;
				break;
			}
			case "BeneficiaryBranch": {
				beneficiaryBranch = value;
				break;
			}
			case "BeneficiaryIBAN1": {
				beneficiaryIban1 = value;
				break;
			}
			case "BeneficiaryIBAN2": {
				beneficiaryIban2 = value;
				break;
			}
			case "BeneficiaryIBAN3": {
				beneficiaryIban3 = value;
				break;
			}
			case "BeneficiaryIBAN4": {
				beneficiaryIban4 = value;
				break;
			}
			case "BeneficiaryIBAN5": {
				beneficiaryIban5 = value;
				break;
			}
			case "BeneficiaryIBAN6": {
				beneficiaryIban6 = value;
				break;
			}
			case "CommissionByDesc": {
				commissionByDesc = value;
				break;
			}
			case "ValueDate": {
				valueDate = value;
				break;
			}
			// The key and field names differ here: FuturePayFlag fills futureFlag, and the next
			// case, TransFutureDate, fills futureDate.
			case "FuturePayFlag": {
				futureFlag = value;
				break;
			}
			case "TransFutureDate": {
				futureDate = value;
				break;
			}
			case "TaxPercent": {
				taxPercent = value;
				break;
			}
			case "TaxGrossUp": {
				taxGrossUp = value;
				break;
			}
			case "VatDeclaration": {
				vatDeclaration = value;
				break;
			}
			case "TaxDeclaration": {
				taxDeclaration = value;
				break;
			}
			case "TaxAmount": {
				taxAmount = value;
				break;
			}
			case "AccountNumber": {
				accountNumber = value;
				break;
			}
			case "CreditAccountNumber": {
				creditAccountNumber = value;
				break;
			}
			// CreditBranch writes the same branch field as BranchID further down.
			case "CreditBranch": {
				branch = value;
				break;
			}
			case "CreditAccountName": {
				creditAccountName = value;
				break;
			}
			case "CapitalAccount": {
				capitalAccount = value;
				break;
			}
			case "CompanyID": {
				companyId = value;
				break;
			}
			case "CompanyName": {
				companyName = value;
				break;
			}
			case "CommissionAccount": {
				commissionAccount = value;
				break;
			}
			case "DealNature": {
				dealNature = value;
				break;
			}
			case "CommissionCurrency": {
				commissionCurrency = value;
				break;
			}
			case "TotalEventAmount": {
				totalEventAmount = value;
				break;
			}
			case "TotalNumOfBeneficiaries": {
				totalNumOfBeneficiaries = value;
				break;
			}
			case "MonthlyPlacementDate": {
				monthlyPlacementDate = value;
				break;
			}
			case "HighestInFile": {
				highestInFile = value;
				break;
			}
			case "FileName": {
				fileName = value;
				break;
			}
			// Overwrites whatever CreditBranch stored if this key comes later in the entry order.
			case "BranchID": {
				branch = value;
				break;
			}
			case "Comment": {
				comment = value;
				break;
			}
			case "BeneficiarySerialNumber": {
				beneficiarySerialNumber = value;
				break;
			}
			case "InstitutionName": {
				institutionName = value;
				break;
			}
			case "InstitutionShortName": {
				institutionShortName = value;
				break;
			}
			case "PaymentName": {
				paymentName = value;
				break;
			}
			case "PaymentDetails": {
				paymentDetails = value;
				break;
			}
			case "BankCountryDesc": {
				bankCountryDesc = value;
				break;
			}
			case "BillAmount": {
				billAmount = value;
				break;
			}
			// customerPhoneNumber, like rejectReasonCode, invoiceRecordsNumber and bankRefNo, is
			// set here and written to and read from the Parcel. numOfTransfers has no matching
			// writeString or readString and therefore does not survive parcelling.
			case "CustomerPhoneNum": {
				customerPhoneNumber = value;
				break;
			}
			case "NumberOfChecks": {
				numberOfChecks = value;
				break;
			}
			case "BankAddress": {
				bankAddress = value;
				break;
			}
			case "AmountOfChecks": {
				amountOfChecks = value;
				break;
			}
			case "ExpirationDate": {
				expirationDate = value;
				break;
			}
			case "PaymentMethod": {
				paymentMethod = value;
				break;
			}
			case "InterestTypeCode": {
				interestTypeCode = value;
				break;
			}
			case "InstitutionCode": {
				institutionCode = value;
				break;
			}
			case "MaxDebitAmount": {
				maxDebitAmount = value;
				break;
			}
			case "OppositeBank": {
				oppositeBank = value;
				break;
			}
			case "OppositeBranch": {
				oppositeBranch = value;
				break;
			}
			case "OppositeAccount": {
				oppositeAccount = value;
				break;
			}
			case "TotalChecksNumber": {
				totalChecksNumber = value;
				break;
			}
			case "SuspendEndDate": {
				suspendEndDate = value;
				break;
			}
			case "LoanAmount": {
				loanAmount = value;
				break;
			}
			case "NumberOfPayments": {
				numberOfPayments = value;
				break;
			}
			case "PayAmount": {
				payAmount = value;
				break;
			}
			case "LoanAccountID": {
				loanAccountId = value;
				break;
			}
			case "PaymentType": {
				paymentType = value;
				break;
			}
			case "BeneficiaryIDNumber": {
				beneficiaryIdNumber = value;
				break;
			}
			case "BeneficiaryID": {
				beneficiaryId = value;
				break;
			}
			case "LastDueForApproval": {
				lastDueForApproval = value;
				break;
			}
			case "BeneficiaryAccount": {
				beneficiaryAccount = value;
				break;
			}
			case "PaymentDescription": {
				paymentDescription = value;
				break;
			}
			case "FirstPaymentDate": {
				firstPaymentDate = value;
				break;
			}
			case "ClientName": {
				clientName = value;
				break;
			}
			case "DebitAccountName": {
				debitAccountName = value;
				break;
			}
			case "ClientOwnerName": {
				clientOwnerName = value;
				break;
			}
			case "RemitterDetails": {
				remitterDetails = value;
				break;
			}
			case "BeneficiaryDetails": {
				beneficiaryDetails = value;
				break;
			}
			case "RejectReasonCode": {
				rejectReasonCode = value;
				break;
			}
			case "PaymentRequestTimestamp": {
				paymentRequestTimestamp = value;
				break;
			}
			case "Reference": {
				reference = value;
				break;
			}
			case "Comments": {
				comments = value;
				break;
			}
			case "Date": {
				date = value;
				break;
			}
			case "CheckNumber": {
				checkNumber = value;
				break;
			}
			case "CheckAccountNumber": {
				checkAccountNumber = value;
				break;
			}
			case "CheckBankNumber": {
				checkBankNumber = value;
				break;
			}
			case "CheckBranchNumber": {
				checkBranchNumber = value;
				break;
			}
			case "DepositDate": {
				depositDate = value;
				break;
			}
			case "PreviousPaymentDate": {
				previousPaymentDate = value;
				break;
			}
			case "NewPaymentDate": {
				newPaymentDate = value;
				break;
			}
			case "CheckStatus": {
				checkStatus = value;
				break;
			}
			case "CheckType": {
				checkType = value;
				break;
			}
			case "InterestTypeDescription": {
				interestTypeDescription = value;
				break;
			}
			case "InterestDescription": {
				interestDescription = value;
				break;
			}
			case "LastPaymentDate": {
				lastPaymentDate = value;
				break;
			}
			case "AuthorizedUserHebFirstName": {
				authorizedUserHebFirstName = value;
				break;
			}
			case "AuthorizedUserHebLastName": {
				authorizedUserHebLastName = value;
				break;
			}
			case "AuthorizedUserEngFirstName": {
				authorizedUserEngFirstName = value;
				break;
			}
			case "AuthorizedUserEngLastName": {
				authorizedUserEngLastName = value;
				break;
			}
			case "AuthorizedUserID": {
				authorizedUserId = value;
				break;
			}
			case "AuthorizedUserPhone": {
				authorizedUserPhone = value;
				break;
			}
			case "NumOfAccounts": {
				numOfAccounts = value;
				break;
			}
			case "AllAccountsFlag": {
				allAccountsFlag = value;
				break;
			}
			case "CreditProxyValue": {
				creditProxyValue = value;
				break;
			}
			case "AccountsForAuthDeligation": {
				accountsForAuthDeligation = value;
				break;
			}
			case "AccountNumberForAuthDeligation": {
				accountNumberForAuthDeligation = value;
				break;
			}
			case "AccountBranchForAuthDeligation": {
				accountBranchForAuthDeligation = value;
				break;
			}
			case "AuthorizationForInfo": {
				authorizationForInfo = value;
				break;
			}
			case "NumOfTransfers": {
				numOfTransfers = value;
				break;
			}
			case "InvoiceRecordsNumber": {
				invoiceRecordsNumber = value;
				break;
			}
			case "BankRefNo": {
				bankRefNo = value;
				break;
			}
		}
	}

	/**
	 * This and the other getters that just return a field give the value stored by setParamValue
	 * or by the Parcel constructor. They return null when the matching key never arrived.
	 */
	@Override
	public String getHighestInFile() {
		return highestInFile;
	}

	@Override
	public String getBeneficiaryCountryDesc() {
		return beneficiaryCountryDesc;
	}

	@Override
	public String getAmountOfChecks() {
		return amountOfChecks;
	}

	@Override
	public String getInterestTypeCode() {
		return interestTypeCode;
	}

	@Override
	public String getTotalChecksNumber() {
		return totalChecksNumber;
	}

	@Override
	public String getMaxDebitAmount() {
		return maxDebitAmount;
	}

	@Override
	public String getPaymentType() {
		return paymentType;
	}

	/**
	 * Reads live from the company request on each call. Without one it returns an empty string
	 * rather than null, unlike the field getters.
	 */
	@Override
	public String getDebitAccount() {
		if (companyTransRequest != null) {
			return companyTransRequest.getDebitAccountString();
		}
		return "";
	}

	/**
	 * Read from the details object itself, not from a key/value entry. An empty string stands in
	 * when no details were supplied.
	 */
	@Override
	public String getCurrencyCode() {
		if (transRequestDetails != null) {
			return transRequestDetails.getGetTransReqestDetailsWF().getCurrencyCode();
		}
		return "";
	}

	/**
	 * Passes the details amount to FormatUtils.formatCents on every call, so nothing is cached.
	 * Without details the result is an empty string.
	 */
	@Override
	public String getAmountText() {
		if (transRequestDetails != null) {
			return FormatUtils.formatCents(transRequestDetails.getGetTransReqestDetailsWF().getAmount());
		}
		return "";
	}

	/**
	 * The context argument is not used; the result is the stored field as is.
	 */
	@Override
	public String getAuthorizationForDataEntryText(Context context) {
		return contactPhone;
	}

	/**
	 * Exposes the checkNumber field filled by the CheckNumber key; getCheckNumber below returns
	 * null instead.
	 */
	@Override
	public String getCheckNumberDetail() {
		return checkNumber;
	}

	/**
	 * Returns a literal null, as do the other overrides whose body is just return null. Callers
	 * get null here, not the empty string that the source-backed getters use as a fallback.
	 */
	@Override
	public String getInstitutionShortName() {
		return null;
	}

	@Override
	public String getCheckCancelType() {
		return null;
	}

	@Override
	public String getCancellationReasonCode() {
		return null;
	}

	@Override
	public String getTransferPurposeName() {
		return null;
	}

	@Override
	public String getMaturityValue() {
		return null;
	}

	@Override
	public String getTransRequestDetailsCount() {
		return null;
	}

	@Override
	public String getDepositName() {
		return null;
	}

	@Override
	public String getDepositAmount() {
		return null;
	}

	/**
	 * Request type taken from the details object, or an empty string when there are none.
	 */
	@Override
	public String getTransferType() {
		if (transRequestDetails != null) {
			return transRequestDetails.getGetTransReqestDetailsWF().getTransRequestType();
		}
		return "";
	}

	@Override
	public String getCheckCancelMessage() {
		return null;
	}

	@Override
	public String getNumOfPayments() {
		return numberOfPayments;
	}

	@Override
	public String getBeneficiaryIban() {
		return null;
	}

	@Override
	public String getDurationType() {
		return null;
	}

	@Override
	public String getNewPaymentDate() {
		return newPaymentDate;
	}

	@Override
	public String getBeneficiaryIdNumber() {
		return beneficiaryIdNumber;
	}

	@Override
	public String getPaymentRequestTimestamp() {
		return paymentRequestTimestamp;
	}

	/**
	 * Name from the company request entry, or an empty string without one.
	 */
	@Override
	public String getName() {
		if (companyTransRequest != null) {
			return companyTransRequest.getName();
		}
		return "";
	}

	/**
	 * Unformatted value of the Date detail key. Compare getDate, which uses a different source and
	 * formats it.
	 */
	@Override
	public String getRawDate() {
		return date;
	}

	/**
	 * Returns an empty string when there is no company request.
	 */
	@Override
	public String getTransDataReference() {
		if (companyTransRequest != null) {
			return companyTransRequest.getReferenceNum();
		}
		return "";
	}

	/**
	 * Short-circuits to false when there is no company request, so the entry's own flag is read
	 * only when the entry exists.
	 */
	@Override
	public boolean isPaymentRequestFlag() {
		return companyTransRequest != null && companyTransRequest.isPaymentRequestFlag();
	}

	/**
	 * Follows the same null rule as isPaymentRequestFlag.
	 */
	@Override
	public boolean isOpenBank() {
		return companyTransRequest != null && companyTransRequest.isOpenBank();
	}

	@Override
	public String getProductLongName() {
		return null;
	}

	@Override
	public String getCreationBusinessDate() {
		return creationBusinessDate;
	}

	/**
	 * Recomputes the request ID text from transRequestDetails on each call instead of returning
	 * the transRequestId field. It gives an empty string without details.
	 */
	@Override
	public String getDraftId() {
		if (transRequestDetails != null) {
			return String.valueOf(transRequestDetails.getGetTransReqestDetailsWF().getTransRequestID());
		}
		return "";
	}

	@Override
	public String getProductCategory() {
		return null;
	}

	@Override
	public String getSecondaryText() {
		return null;
	}

	@Override
	public ActionsStatusItemClass.ActionCategory getActionCategory() {
		return null;
	}

	@Override
	public String getNumberOfChecks() {
		return numberOfChecks;
	}

	@Override
	public String getURN() {
		return null;
	}

	/**
	 * Formats the company request's yyyyMMdd date as dd/MM/yy, so only the last two digits of the
	 * year are shown. It returns an empty string when there is no company request. The conversion
	 * runs on every call.
	 */
	@Override
	public String getDate() {
		if (companyTransRequest != null) {
			return DateHelper.convertDate(companyTransRequest.getDate(), "yyyyMMdd", "dd/MM/yy");
		}
		return "";
	}

	@Override
	public String getCheckNumber() {
		return null;
	}

	@Override
	public String getBusinessDay() {
		return null;
	}

	@Override
	public String getNumOfTransfers() {
		return null;
	}

	/**
	 * Returns the stored reference, which may be null. Changes made to the returned list are seen
	 * by this object and would be parcelled by writeToParcel.
	 */
	@Override
	public List<GetAllSignersData.GetAllSignersBean.RulesBlockBean.RulesEntryBean.GetAllSignersBlockEntryBean> getSigners() {
		return signers;
	}

	/**
	 * Unlike the other details-backed getters, this has no null fallback. Call it only on an item
	 * built with a non-null transRequestDetails.
	 */
	@Override
	public GetTransReqestDetailsWFData.GetTransReqestDetailsWFBean.TransReqestDetailsArrayBlockBean getTransRequestDetailsArrayBlock() {
		return transRequestDetails.getGetTransReqestDetailsWF().getTransReqestDetailsArrayBlock();
	}

	@Override
	public String getMonthlyPlacementDate() {
		return monthlyPlacementDate;
	}

	@Override
	public String getOrderType() {
		return orderType;
	}

	@Override
	public String getFutureDate() {
		return futureDate;
	}

	/**
	 * Returns institutionName, which the InstitutionName key fills.
	 */
	@Override
	public String getInstituteName() {
		return institutionName;
	}

	@Override
	public String getPaymentMethod() {
		return paymentMethod;
	}

	@Override
	public String getRefNo() {
		return refNo;
	}

	@Override
	public String getPaymentDate() {
		return paymentDate;
	}

	@Override
	public String getBeneficiaryAddress() {
		return beneficiaryAddress;
	}

	@Override
	public String getBankSwiftCode() {
		return bankSwiftCode;
	}

	@Override
	public String getBankName() {
		return bankName;
	}

	@Override
	public String getBankCountryDesc() {
		return bankCountryDesc;
	}

	@Override
	public String getBankAddress() {
		return bankAddress;
	}

	@Override
	public String getCommissionByDesc() {
		return commissionByDesc;
	}

	@Override
	public String getClientName() {
		return clientName;
	}

	@Override
	public String getPayAmount() {
		return payAmount;
	}

	@Override
	public String getTaxGrossUp() {
		return taxGrossUp;
	}

	@Override
	public String getTaxDeclaration() {
		return taxDeclaration;
	}

	@Override
	public String getFutureFlag() {
		return futureFlag;
	}

	/**
	 * The context argument is not used; this returns the AuthorizationForInfo value as stored.
	 */
	@Override
	public String getAuthorizationForInfoText(Context context) {
		return authorizationForInfo;
	}

	@Override
	public String getAuthorizationForDataEntry() {
		return accountForAuthDelegation;
	}

	@Override
	public String getBeneficiaryIban1() {
		return beneficiaryIban1;
	}

	@Override
	public String getBeneficiaryIban2() {
		return beneficiaryIban2;
	}

	@Override
	public String getBeneficiaryIban3() {
		return beneficiaryIban3;
	}

	@Override
	public String getBeneficiaryIban4() {
		return beneficiaryIban4;
	}

	@Override
	public String getBeneficiaryIban5() {
		return beneficiaryIban5;
	}

	@Override
	public String getBeneficiaryIban6() {
		return beneficiaryIban6;
	}

	@Override
	public String getComment() {
		return comment;
	}

	@Override
	public String getPreviousPaymentDate() {
		return previousPaymentDate;
	}

	@Override
	public String getCreditAccountName() {
		return creditAccountName;
	}

	/**
	 * Returns creditBank, which either BankID or CreditBank may have set.
	 */
	@Override
	public String getBank() {
		return creditBank;
	}

	@Override
	public String getCreditAccountNumber() {
		return creditAccountNumber;
	}

	@Override
	public String getFileName() {
		return fileName;
	}

	@Override
	public String getTotalNumOfBeneficiaries() {
		return totalNumOfBeneficiaries;
	}

	/**
	 * Returns the branch set by either CreditBranch or BranchID.
	 */
	@Override
	public String getBranch() {
		return branch;
	}

	@Override
	public String getTotalEventAmount() {
		return totalEventAmount;
	}

	@Override
	public String getBeneficiaryHebrewName() {
		return beneficiaryHebrewName;
	}

	@Override
	public String getBeneficiaryName() {
		return beneficiaryName;
	}

	@Override
	public String getBeneficiaryBankCountry() {
		return beneficiaryBankCountry;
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
	public String getTransferCurrencySymbol() {
		return transferCurrencySymbol;
	}

	@Override
	public String getPaymentDetails() {
		return paymentDetails;
	}

	@Override
	public String getInterestTypeDescription() {
		return interestTypeDescription;
	}

	@Override
	public String getPaymentName() {
		return paymentName;
	}

	@Override
	public String getValueDate() {
		return valueDate;
	}

	@Override
	public String getDepositDate() {
		return depositDate;
	}

	@Override
	public String getCheckStatus() {
		return checkStatus;
	}

	@Override
	public String getLoanAmount() {
		return loanAmount;
	}

	@Override
	public String getInstitutionCode() {
		return institutionCode;
	}

	@Override
	public String getLoanAccountID() {
		return loanAccountId;
	}

	@Override
	public String getOppositeBank() {
		return oppositeBank;
	}

	@Override
	public String getOppositeBranch() {
		return oppositeBranch;
	}

	@Override
	public String getOppositeAccount() {
		return oppositeAccount;
	}

	@Override
	public String getBeneficiaryDetails() {
		return beneficiaryDetails;
	}

	/**
	 * Returns bankAccountNo, set by either capitalisation of its key.
	 */
	@Override
	public String getDetailAccountNumber() {
		return bankAccountNo;
	}

	@Override
	public String getBillAmount() {
		return billAmount;
	}

	@Override
	public String getBeneficiaryId() {
		return beneficiaryId;
	}

	@Override
	public String getLastDueForApproval() {
		return lastDueForApproval;
	}

	@Override
	public String getCreditProxyValue() {
		return creditProxyValue;
	}

	@Override
	public String getExpirationDate() {
		return expirationDate;
	}

	@Override
	public String getSuspendEndDate() {
		return suspendEndDate;
	}

	@Override
	public String getBeneficiaryAccountNumber() {
		return beneficiaryAccountNumber;
	}

	@Override
	public String getCheckAccountNumber() {
		return checkAccountNumber;
	}

	@Override
	public String getFirstPaymentDate() {
		return firstPaymentDate;
	}

	@Override
	public String getAllAccountsFlag() {
		return allAccountsFlag;
	}

	@Override
	public String getNumOfAccounts() {
		return numOfAccounts;
	}

	@Override
	public String getCheckType() {
		return checkType;
	}

	@Override
	public String getCheckBranchNumber() {
		return checkBranchNumber;
	}

	@Override
	public String getVatDeclaration() {
		return vatDeclaration;
	}

	@Override
	public String getInvoiceRecordsNumber() {
		return invoiceRecordsNumber;
	}

	@Override
	public String getCommissionAccount() {
		return commissionAccount;
	}

	@Override
	public String getTaxPercent() {
		return taxPercent;
	}

	@Override
	public String getTaxAmount() {
		return taxAmount;
	}

	@Override
	public String getRemitterDetails() {
		return remitterDetails;
	}

	@Override
	public String getDealGroup() {
		return dealGroup;
	}

	@Override
	public String getDealPurpose() {
		return dealPurpose;
	}

	@Override
	public String getCompanyId() {
		return companyId;
	}

	@Override
	public String getCompanyName() {
		return companyName;
	}

	@Override
	public ArrayList<String> getAuthorizedAccounts() {
		return authorizedAccounts;
	}

	@Override
	public String getDebitAccountName() {
		return debitAccountName;
	}

	@Override
	public String getCheckBankNumber() {
		return checkBankNumber;
	}

	@Override
	public String getBeneficiaryBank() {
		return beneficiaryBank;
	}

	@Override
	public String getBeneficiaryAccount() {
		return beneficiaryAccount;
	}

	@Override
	public String getPaymentDescription() {
		return paymentDescription;
	}

	@Override
	public String getReference() {
		return reference;
	}

	@Override
	public String getInterestDescription() {
		return interestDescription;
	}

	@Override
	public String getClientOwnerName() {
		return clientOwnerName;
	}

	@Override
	public String getBeneficiaryBranch() {
		return beneficiaryBranch;
	}

	@Override
	public String getCapitalAccount() {
		return capitalAccount;
	}

	@Override
	public String getComments() {
		return comments;
	}

	@Override
	public String getDealNature() {
		return dealNature;
	}

	@Override
	public String getCommissionCurrency() {
		return commissionCurrency;
	}

	@Override
	public String getRejectReasonText() {
		return rejectReasonText;
	}

	@Override
	public String getCustomerPhoneNumber() {
		return customerPhoneNumber;
	}

	@Override
	public String getAuthorizedUserHebFirstName() {
		return authorizedUserHebFirstName;
	}

	@Override
	public String getAuthorizedUserHebLastName() {
		return authorizedUserHebLastName;
	}

	@Override
	public String getAuthorizedUserEngFirstName() {
		return authorizedUserEngFirstName;
	}

	@Override
	public String getAuthorizedUserEngLastName() {
		return authorizedUserEngLastName;
	}

	@Override
	public String getAuthorizedUserId() {
		return authorizedUserId;
	}

	@Override
	public String getAuthorizedUserPhone() {
		return authorizedUserPhone;
	}

	@Override
	public String getIsAuthorizedForMailInfo() {
		return paymentAccountPhone;
	}

	@Override
	public String getIsAuthorizedForCardsInfo() {
		return contactPhone;
	}

	/**
	 * Zero declares that the parcelled contents include no file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes the two source objects, then the signers flag and list, then every parcelled String,
	 * in the exact order the Parcel constructor reads them. Fields left null are written as null
	 * and read back as null.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// writeValue records a type tag with each object so readValue can rebuild it. It works
		// only for types a Parcel supports, such as Parcelable or Serializable objects, and throws
		// a RuntimeException otherwise.
		dest.writeValue(companyTransRequest);
		dest.writeValue(transRequestDetails);
		// A null list writes only the 0x00 flag. Any other list, including an empty one, writes
		// 0x01 followed by the list.
		if (signers == null) {
			dest.writeByte((byte) (0x00));
		} else {
			dest.writeByte((byte) (0x01));
			dest.writeList(signers);
		}
		// Keep this sequence in step with the reads in the Parcel constructor. Any field absent
		// from this sequence comes back null after unparcelling.
		dest.writeString(transRequestId);
		dest.writeString(creationBusinessDate);
		dest.writeString(bankDealNo);
		dest.writeString(orderStatus);
		dest.writeString(paymentDate);
		dest.writeString(refNo);
		dest.writeString(beneficiaryCountryDesc);
		dest.writeString(beneficiaryAddress);
		dest.writeString(bankSwiftCode);
		dest.writeString(bankName);
		dest.writeString(bankCountryDesc);
		dest.writeString(bankAddress);
		dest.writeString(orderType);
		dest.writeString(commissionByDesc);
		dest.writeString(dealGroup);
		dest.writeString(dealPurpose);
		dest.writeString(taxPercent);
		dest.writeString(taxGrossUp);
		dest.writeString(taxDeclaration);
		dest.writeString(taxAmount);
		dest.writeString(vatDeclaration);
		dest.writeString(beneficiaryIban1);
		dest.writeString(beneficiaryIban2);
		dest.writeString(beneficiaryIban3);
		dest.writeString(beneficiaryIban4);
		dest.writeString(beneficiaryIban5);
		dest.writeString(beneficiaryIban6);
		dest.writeString(accountNumber);
		dest.writeString(comment);
		dest.writeString(creditAccountName);
		dest.writeString(beneficiarySerialNumber);
		dest.writeString(creditBank);
		dest.writeString(branch);
		dest.writeString(creditAccountNumber);
		dest.writeString(fileName);
		dest.writeString(totalNumOfBeneficiaries);
		dest.writeString(highestInFile);
		dest.writeString(totalEventAmount);
		dest.writeString(beneficiaryHebrewName);
		dest.writeString(beneficiaryName);
		dest.writeString(transferAmount);
		// Written here, between transferAmount and transferComment, because that is where the
		// Parcel constructor reads it.
		dest.writeString(monthlyPlacementDate);
		dest.writeString(transferComment);
		dest.writeString(beneficiaryCountry);
		dest.writeString(beneficiaryBankCountry);
		dest.writeString(beneficiaryAccountNumber);
		dest.writeString(institutionName);
		dest.writeString(institutionShortName);
		dest.writeString(paymentName);
		dest.writeString(paymentDetails);
		dest.writeString(billAmount);
		dest.writeString(numberOfChecks);
		dest.writeString(amountOfChecks);
		dest.writeString(paymentMethod);
		dest.writeString(expirationDate);
		dest.writeString(institutionCode);
		dest.writeString(interestTypeCode);
		dest.writeString(transferCurrencySymbol);
		dest.writeString(maxDebitAmount);
		dest.writeString(oppositeBank);
		dest.writeString(oppositeBranch);
		dest.writeString(oppositeAccount);
		dest.writeString(totalChecksNumber);
		dest.writeString(suspendEndDate);
		dest.writeString(loanAmount);
		dest.writeString(numberOfPayments);
		dest.writeString(creditCurrencySymbol);
		dest.writeString(payAmount);
		dest.writeString(bankAccountNo);
		dest.writeString(loanAccountId);
		dest.writeString(paymentType);
		dest.writeString(beneficiaryIdNumber);
		dest.writeString(beneficiaryId);
		dest.writeString(beneficiaryBank);
		dest.writeString(beneficiaryBranch);
		dest.writeString(lastDueForApproval);
		dest.writeString(beneficiaryAccount);
		dest.writeString(paymentDescription);
		dest.writeString(firstPaymentDate);
		dest.writeString(clientName);
		dest.writeString(clientOwnerName);
		dest.writeString(debitAccountName);
		dest.writeString(paymentRequestTimestamp);
		dest.writeString(remitterDetails);
		dest.writeString(beneficiaryDetails);
		dest.writeString(valueDate);
		dest.writeString(rejectReasonText);
		dest.writeString(capitalAccount);
		dest.writeString(dealNature);
		dest.writeString(commissionCurrency);
		dest.writeString(commissionAccount);
		dest.writeString(reference);
		dest.writeString(comments);
		dest.writeString(date);
		dest.writeString(futureFlag);
		dest.writeString(futureDate);
		dest.writeString(checkNumber);
		dest.writeString(checkBankNumber);
		dest.writeString(checkBranchNumber);
		dest.writeString(checkAccountNumber);
		dest.writeString(depositDate);
		dest.writeString(previousPaymentDate);
		dest.writeString(newPaymentDate);
		dest.writeString(checkStatus);
		dest.writeString(checkType);
		dest.writeString(interestTypeDescription);
		dest.writeString(interestDescription);
		dest.writeString(lastPaymentDate);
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
		dest.writeString(creditProxyValue);
		dest.writeString(accountsForAuthDeligation);
		dest.writeString(accountNumberForAuthDeligation);
		dest.writeString(accountBranchForAuthDeligation);
		dest.writeString(authorizationForInfo);
		// These last four must stay last and in this order to match the final reads of the Parcel
		// constructor.
		dest.writeString(customerPhoneNumber);
		dest.writeString(invoiceRecordsNumber);
		dest.writeString(rejectReasonCode);
		dest.writeString(bankRefNo);
	}
}
