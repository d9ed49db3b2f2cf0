/*
 * Wraps one check record from the postponed, cashed or deposited checks list as an expandable list
 * item, turning the raw check fields into titles, detail rows and navigation actions. The
 * constructor copies the identifying values from a checksDataInterface, and initFields derives the
 * display values. loadData starts three lookups (check image, bank list, branch list), each
 * answered from the cache manager or by an asynchronous request. Every finished or failed lookup
 * raises pendingRequests, and the third one builds the detail rows and notifies the listener. Both
 * click listeners send a Bundle to the listener's onNavigate, and the Parcelable code writes and
 * reads the fields in one fixed order.
 */
package com.evnovia.discount_business.ui.itemExpand;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.attrs.PilotScreenMapper;
import app.format.FormatUtils;
import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.Currency;
import com.evnovia.discount_business.data.authorizations.AccountAuthorizationsResponse;
import com.evnovia.discount_business.data.checkBookOrder.BankBranchesData;
import com.evnovia.discount_business.data.currentAccount.CheckDetailsForOshExtensionsData;
import com.evnovia.discount_business.data.loans.CheckImageData;
import com.evnovia.discount_business.data.loans.CheckIdentification;
import com.evnovia.discount_business.data.transfers.BankListData;
import com.evnovia.discount_business.network.requests.checkBookOrder.BranchesListRequest;
import com.evnovia.discount_business.network.requests.loans.CheckImageRequest;
import com.evnovia.discount_business.network.requests.transfers.BanksListRequest;
import com.evnovia.discount_business.ui.ActionBannerTab.MenuAction;
import com.evnovia.discount_business.ui.contextual_options.ChecksContextualExpand;
import com.evnovia.discount_business.ui.contextual_options.ContextualItemInterface;
import com.evnovia.discount_business.ui.current_account.CheckDetailsFragment;
import com.evnovia.discount_business.ui.current_account.ChecksLobby;
import com.evnovia.discount_business.utils.DateHelper;
import tracing.ClickTracer;

import java.util.ArrayList;
import java.util.HashMap;

public class ChecksLobbyExpand implements ExpandableItem, Parcelable
{
	/**
	 * Receives onNavigate from the click listeners and onMessage once the lookups finish, so
	 * setListener must be called before loadData and before any click.
	 */
	private ExpandableItemCallback actionListener;
	private ChecksLobby.CheckType checkStatus;
	private String				statusCode;
	/**
	 * Counts finished lookups out of three (image, banks, branches); success, failure and the
	 * no-bank-number shortcut each add one.
	 */
	private int					pendingRequests;
	private String				listType;
	private String				checkDate;
	private String				reference;
	private String				checkAmount;
	/**
	 * Created in initFields holding checkStatus; createFragment adds four more keys to this same
	 * Bundle, overwriting them on each call.
	 */
	private Bundle				extras;
	private String				identifyCheckImage;
	private String				identifySeqCheck;
	private String				identifyProcessDate;
	private String				identifyCreditBank;
	/**
	 * First set to the raw value in the constructor, then replaced by the trimmed value in
	 * initFields; the trimmed form is what the bank match, the branch lookup and the image request
	 * use.
	 */
	private String				checkBankNumber;
	private String				pictureId;
	private CheckDetailsForOshExtensionsData.ChecksDetailsBean.ChecksDetailsBlockBean.CheckEntryBean.ReasonForReturnedCheckBlock returnReason;
	private checksDataInterface			checksData;
	private ArrayList<ItemInformation>	itemInformationList;
	/**
	 * List of actions offered for this check; isExpandable only lets a deposited check expand when
	 * SolterixReturnedCheck is in it.
	 */
	private ArrayList<MenuAction>		solterixFlags;
	private String				statusFromServer;
	private String				checkAccountNumber;
	private String				checkNumber;
	private String				checkId;
	private String				depositBank;
	private String				depositBranch;
	private String				depositNumber;
	private String				depositDate;
	private String				checkBranchNumber;
	private String				draftCheckAccount;
	private String				restricted;
	private String				negotiabilityDescription;
	/**
	 * Holds the raw type code for a moment in initFields and then its description, or null when
	 * the code is neither "R" nor "D".
	 */
	private String				checkKind;
	/**
	 * Stays null until the bank lookup finishes, then holds the matched name or "" when no bank
	 * matched.
	 */
	private String				bankName;
	private String				branchName;
	private ChecksContextualExpand	     		contextualItem;
	private String				checkKey;
	private String				returnedCheckReason;
	private Context context;
	private String postponedSequenceNumber;
	private String actionPermit;
	/**
	 * Unformatted value date, sent to the date-change and subtraction screens, while checkDate
	 * holds the same date formatted for display.
	 */
	private String checkValueDate;
	private String solterixAvailable;
	
	public ChecksLobbyExpand(String listType, Context context, checksDataInterface checksNoPDA,
	        String checkStatusStr, String statusCode, ChecksLobby.CheckType checkStatus, String reference,
	        String amount, ArrayList<MenuAction> flags, ChecksContextualExpand item, String statusServer)
	{
		solterixFlags = flags;
		this.statusCode = statusCode;
		this.listType = listType;
		this.checksData = checksNoPDA;
		this.context = context;
		// The identify values, picture id and check key are read here only for the image request
		// and its cache key; the remaining fields are read in initFields.
		identifyCheckImage = checksNoPDA.interfaceGetIdentifyCheckImage();
		identifySeqCheck = checksNoPDA.interfaceGetIdentifySeqCheck();
		identifyProcessDate = checksNoPDA.interfaceGetIdentifyProcessDate();
		identifyCreditBank = checksNoPDA.interfaceGetIdentifyCreditBank();
		checkBankNumber = checksNoPDA.interfaceGetCheckBankNumber();
		pictureId = checksNoPDA.interfaceGetPictureID();
		returnReason = checksNoPDA.reasons();
		returnedCheckReason = checksNoPDA.interfaceGetReasonForReturnedCheck();
		checkKey = checksNoPDA.interfaceGetCheckKey();
		this.checkStatus = checkStatus;
		this.reference = reference;
		this.checkAmount = amount;
		this.contextualItem=item;
		this.statusFromServer=statusServer;
		// Must run after checksData and checkStatus are assigned, because it reads both.
		initFields();
	}
	
	@Override
	public void setListener(ExpandableItemCallback callback)
	{
		this.actionListener = callback;
		
	}
	
	@Override
	public Fragment createFragment()
	{
		// Adds the status, availability and amount to the Bundle that already carries checkStatus,
		// so the details fragment gets all of them together.
		extras.putString("statusCode", statusCode);
		extras.putString("solterixAvailable", solterixAvailable);
		extras.putString("statusFromServer", statusFromServer);
		extras.putString("checkAmount", checkAmount);
		return CheckDetailsFragment.newInstance(extras, returnReason,returnedCheckReason);
	}
	
	@Override
	public View.OnClickListener getClickListener()
	{
		// Opens the check subtraction screen; isSelectable decides whether the item offers this
		// action.
		return new SubstractionClickListener();
	}
	
	@Override
	public void loadData(ExpandableItemActivity activity)
	{
		// The activity replaces the constructor's context, which matters after a parcel restore
		// because context is not written to the parcel.
		this.context = activity;
		// Each of the three loads may finish at once from the cache, so all three can complete
		// within this call and build the rows before loadData returns.
		loadCheckImage();
		loadBanksList();
		loadBranches();
		
		
	}
	
	@Override
	public View.OnClickListener getLongClickListener()
	{
		// The long click leads to the date-change or returned-check flow, depending on listType.
		return new ChangeDateClickListener();
	}
	
	private class BanksListCallback implements BanksListRequest.BanksListRequestListener
	{
		
		@Override
		public void onBankesListRequestListenerRequestReceived(BankListData data)
		{
			onBanksListLoaded(data);
		}
		
		@Override
		public void onBankesListRequestFailed(BaseResponseData.DiscountResponseError errorMessage)
		{
			// A failed bank lookup still counts as finished, so the rows are built with the bank
			// number alone, since bankName stays null.
			pendingRequests++;
			onLookupFinished();
		}
	}
	
	private class CheckImageCallback implements CheckImageRequest.CheckImageRequestListener
	{
		
		@Override
		public void onCheckImageReceived(CheckImageData data)
		{
			// Caching under checkKey lets the next loadCheckImage for this check skip the network
			// request.
			DiscountApplication.cacheManager.cacheCheckImage(data, checkKey);
			onCheckImageLoaded(data);
		}

		@Override
		public void onCheckImageFailed(BaseResponseData.DiscountResponseError errorMessage)
		{
			// A failed image lookup counts as finished so the other two lookups can still complete
			// the count of three.
			pendingRequests++;
			onLookupFinished();
		}
	}
	
	private class BranchesListCallback implements BranchesListRequest.BranchesListRequestListener
	{

		@Override
		public void onBranchesListRequestFailed(BaseResponseData.DiscountResponseError errorMessage)
		{
			// As with the other failures, branchName stays null and the branch row shows only the
			// number.
			pendingRequests++;
			onLookupFinished();
		}

		@Override
		public void onBranchesListRequestListenerRequestReceived(BankBranchesData data)
		{
			onBranchesLoaded(data);
		}		
	}
	
	@Override
	public ArrayList<ItemInformation> getInformation()
	{
		// Null until all three lookups have finished and buildInformation has run.
		return itemInformationList;
	}
	
	@Override
	public String getAmount()
	{
		// Stores the "--" placeholder in the field, so later calls and the parcel carry it instead
		// of null.
		if (checkAmount == null)
		{
			checkAmount = "--";
		}
		return checkAmount;
	}
	
	@Override
	public String getDescription()
	{
		return "";
	}
	
	@Override
	public String getCurrencyCode()
	{
		// Every check in this item is shown in NIS, whatever the list type.
		return Currency.getCurrencyStringFromCurrency(Currency.NIS);
	}
	
	@Override
	public String getDate()
	{
		if (checkDate == null)
		{
			// Same placeholder rule as getAmount; initFields normally sets an empty string rather
			// than null, so "--" shows only when no date was formatted at all.
			checkDate = "--";
		}
		return checkDate;
	}
	
	@Override
	public String getTitle()
	{
		String title = "";
		
		// listType must be non-null, since switching on a null String throws a
		// NullPointerException.
		switch (listType)
		{
			case "PostponedChecks" :
				title = context.getString(R.string.checks_expand_postpond_check);
				break;
			
			case "CashedChecks" :
				title = context.getString(R.string.withdraw_check);
				break;
			
			case "DepositedChecks" :
				title = context.getString(R.string.check_deposit_expand_title);
				break;
			default :
				title = "--";
				break;
		}
		return title;
	}
	
	
	private class ChangeDateClickListener implements View.OnClickListener
	{
		
		@Override
		public void onClick(View v) {
			ClickTracer.onClickEnter(v);
			try {
				// Deposited checks go to the solterix flow, with the data handed over through the
				// cache manager rather than the extras. Every other list type opens the
				// change-date screen with raw values.
				switch (listType) {
					case "DepositedChecks":

						Bundle extras = new Bundle();

						com.evnovia.discount_business.DiscountApplication.cacheManager.setChecksData(checksData);
						actionListener.onNavigate(MenuAction.SolterixReturnedCheck, extras);


						break;
					default:
						Bundle extra = new Bundle();

						// The date is passed raw from checkValueDate rather than the
						// display-formatted checkDate.
						HashMap<Object, Object> alData = new HashMap<Object, Object>();
						alData.put("CheckValueDate", checkValueDate);
						alData.put("PostponedCheckSequenceNumber", postponedSequenceNumber);
						alData.put("CheckAmount", checkAmount);
						extra.putSerializable("ChangeDateCheackParam", alData);
					actionListener.onNavigate(MenuAction.ChangeDateCheack, extra);


						break;

				}
			}
			finally {
				ClickTracer.onClickExit();
			}
		}
	}

	private class SubstractionClickListener implements View.OnClickListener
	{

		@Override
		public void onClick(View v) {
			ClickTracer.onClickEnter(v);
			try {
				// Same three values as the date-change flow, but placed under a different Bundle
				// key and sent to the subtraction screen.
				HashMap<Object, Object> alData = new HashMap<Object, Object>();
				alData.put("CheckValueDate", checkValueDate);
				alData.put("PostponedCheckSequenceNumber", postponedSequenceNumber);
				alData.put("CheckAmount", checkAmount);
				Bundle extra = new Bundle();
				extra.putSerializable("CheckSubstractionParam", alData);
				actionListener.onNavigate(MenuAction.WVSpecCheckSubstraction, extra);
			}
			finally {
				ClickTracer.onClickExit();
			}
		}
	}
	
	/**
	 * Maps the type code to a description: "R" gives the cash check text, "D" the postponed check
	 * text, and any other code gives null, which addIfPresent then leaves out. type must be
	 * non-null because equals is called on it.
	 */
	private String getCheckKindDescription(String type)
	{
		if (type.equals("R"))
		{
			return context.getString(R.string.checks_expand_cash_check);
		}
		else if (type.equals("D"))
		{
			return context.getString(R.string.checks_expand_postpond_check);
		}
		else
		{
			return null;
		}
	}
	
	/**
	 * Adds a row only when FormatUtils.hasText accepts the value, so missing fields leave no empty
	 * rows.
	 */
	private void addIfPresent(String detailTitle, String detailData)
	{
		if (FormatUtils.hasText(detailData))
		{
			ItemInformation info = new ItemInformation(detailTitle, detailData, false, null);
			itemInformationList.add(info);
		}
	}
	
	/**
	 * Unlike addIfPresent, always adds the row, putting an empty value in place of missing text;
	 * the check serial number uses it so that row always appears.
	 */
	private void addInformation(String detailTitle, String detailData)
	{
				if (FormatUtils.hasText(detailData) == false)
				{
					detailData = "";
				}
			ItemInformation info = new ItemInformation(detailTitle, detailData, false, null);
			itemInformationList.add(info);
		
	}
	
	/**
	 * Converts a yyyyMMdd string to dd/MM/yy, so eight digits of year, month and day become
	 * day/month/two-digit year; null or empty input gives an empty string without calling
	 * DateHelper.
	 */
	private String formatDate(String s) 
	{
		if (s!=null && !s.isEmpty()) {
			return DateHelper.convertDate(s,"yyyyMMdd", "dd/MM/yy");
		}
		else
			return "";
	}
	
	private void initFields()
	{
		// Starts the lookup count at zero for the constructor path; the parcel path restores the
		// saved count instead.
		pendingRequests = 0;
		extras = new Bundle();
		extras.putSerializable("checkStatus", checkStatus);
		checkAccountNumber = checksData.interfaceGetCheckAccountNumber();
		checkNumber = checksData.interfaceGetCheckNumber();
		checkId = checksData.interfaceGetCheckId();
		depositBank = checksData.interfaceGetDepositBank();
		depositBranch = checksData.interfaceGetDepositBranch();
		depositNumber = checksData.interfaceGetDepositNumber();
		// Deposit and value dates are stored already formatted, while checkValueDate below keeps
		// the raw value for navigation.
		depositDate = formatDate(checksData.interfaceGetDepositDate());
		checkBranchNumber = FormatUtils.trimLeadingZerosAndSpaces(checksData.interfaceGetCheckBranchNumber());
		checkBankNumber = FormatUtils.trimLeadingZerosAndSpaces(checksData.interfaceGetCheckBankNumber());
		checkDate = formatDate(checksData.interfaceGetCheckValueDate());
		draftCheckAccount = checksData.interfaceGetDraftCheckAccount();
		restricted = checksData.interfaceGetRestricted();
		negotiabilityDescription = checksData.interfaceGetNegotiabilityDescription();
		checkKind = checksData.interfaceGetCheckType();
		postponedSequenceNumber = checksData.interfaceGetPostponedCheckSequenceNumber();
		actionPermit = checksData.interfaceGetPostponedCheckIsActionPermit();
		checkValueDate=checksData.interfaceGetCheckValueDate();		
		// Replaces the raw code read above with its description, so the code itself is no longer
		// kept.
		checkKind = getCheckKindDescription(checkKind);
		solterixAvailable = checksData.interfaceGetSolterixAvailable();
	}
	
	private void buildInformation()
	{
		// A fresh list on each build, so rebuilding replaces earlier rows rather than adding to
		// them.
		itemInformationList = new ArrayList<ItemInformation>();
		
		switch (listType)
		{
			case "PostponedChecks" :
				addIfPresent(context.getString(R.string.concession_expand_check_date), checkDate);
				addInformation(context.getString(R.string.concession_expand_check_serialize_number), checkNumber);
				addIfPresent(context.getString(R.string.checks_kind), checkKind);
				addIfPresent(context.getString(R.string.concession_expand_deposite_date), depositDate);
				addIfPresent(context.getString(R.string.checks_draft_account), draftCheckAccount);
				addIfPresent(context.getString(R.string.concession_expand_check_account_number_checks_lobby), checkAccountNumber);
				// With a name the row reads "number - name", for example bank number 12 and name X
				// give "12 - X"; when the name is null or empty only the number is shown.
				if (bankName == null || bankName.equals(""))
				{
					addIfPresent(context.getString(R.string.transferedToBank), checkBankNumber);
				}
				else
				{
					addIfPresent(context.getString(R.string.transferedToBank), checkBankNumber + " - " + bankName);
				}
				if (branchName == null || branchName.equals(""))
				{
					addIfPresent(context.getString(R.string.transferBranch), checkBranchNumber);
				}
				else
				{
					addIfPresent(context.getString(R.string.transferBranch), checkBranchNumber + " - " + branchName);
				}
				// A missing restricted value is replaced by a fixed default text so the row always
				// appears, and the field keeps that text afterwards.
				if (FormatUtils.hasText(restricted) == false)
				{
					restricted = "לא";
				}
				addIfPresent(context.getString(R.string.checks_restricted), restricted);
				addIfPresent(context.getString(R.string.checks_negotiabillity), negotiabilityDescription);
				break;
			
			case "CashedChecks" :
				addIfPresent(context.getString(R.string.checks_withdraw_date), checkDate);
				addInformation(context.getString(R.string.concession_expand_check_serialize_number), checkNumber);
				break;
			
			case "DepositedChecks" :
				// For deposited checks the formatted check value date is shown under the deposit
				// date title.
				addIfPresent(context.getString(R.string.concession_expand_deposite_date), checkDate);
				addInformation(context.getString(R.string.concession_expand_check_serialize_number), checkNumber);
				addIfPresent(context.getString(R.string.concession_expand_check_account_number_checks_lobby), checkAccountNumber);
				if (bankName == null || bankName.equals(""))
				{
					addIfPresent(context.getString(R.string.transferedToBank), checkBankNumber);
				}
				else
				{
					addIfPresent(context.getString(R.string.transferedToBank), checkBankNumber + " - " + bankName);
				}
				if (branchName==null||branchName.equals(""))
				{
					addIfPresent(context.getString(R.string.transferBranch), checkBranchNumber);
				}
				else
				{
					addIfPresent(context.getString(R.string.transferBranch), checkBranchNumber + " - " + branchName);
				}
				addIfPresent(context.getString(R.string.checkTypeInTimeOfDeposit), checkKind);
				break;
			// Other list types get an empty list, never null, once the build runs.
			default :
				break;
		}
	}
	
	private void onBanksListLoaded(BankListData bankListData) {
		// Scans every bank and keeps the name of the last one whose id equals the trimmed bank
		// number; a null checkBankNumber matches none.
		for (int i = 0; i < bankListData.getBanksList().size(); i++) {
			if (checkBankNumber != null && checkBankNumber.equals(bankListData.getBanksList().get(i).getBankID())) {
				bankName = bankListData.getBanksList().get(i).getBankName();
			}
		}
		// The empty string marks the lookup as done with no match, which buildInformation treats
		// the same way as null.
		if (bankName == null) {
			bankName = "";
		}
		pendingRequests++;
		onLookupFinished();
	}

		private void onBranchesLoaded(BankBranchesData bankBranchesData) {

			// Looks up the branch by the trimmed branch number; a missing branch or a missing name
			// both leave branchName empty.
			BankBranchesData.BankBranchesList.BranchInfo bank = bankBranchesData.getBranchInfoById(checkBranchNumber);
			if (bank==null){

				branchName = "";
		}
			else
				if (bank.getBranchName()==null){

					branchName = "";
				}

				else
					branchName = bank.getBranchName();

		pendingRequests++;
				onLookupFinished();
	}
	
	private void onCheckImageLoaded(CheckImageData data)
	{
		// Decoded front and back images are placed in the cache manager, where other screens can
		// read them, rather than kept in this item.
		byte[] frontImage = data.getDecodedFrontalImage();
		byte[] backImage = data.getDecodedBackImage();

		com.evnovia.discount_business.DiscountApplication.cacheManager.setDepositFrontImage(frontImage);
		com.evnovia.discount_business.DiscountApplication.cacheManager.setDepositBackImage(backImage);
		
		pendingRequests++;
		onLookupFinished();
	}
	
	private void loadBanksList()
	{
		// A cached bank list is used directly; otherwise a request is sent and BanksListCallback
		// finishes the lookup.
		BankListData bankListData = com.evnovia.discount_business.DiscountApplication.cacheManager.getBanks();
		
		if (bankListData != null)
		{
			onBanksListLoaded(bankListData);
		}
		else
		{
			requestBanksList();
		}
	}


	private void loadBranches() {


		// Branches are cached per bank, so the key is the trimmed checkBankNumber; a cache miss
		// goes through requestBranchesList.
		BankBranchesData bankBranchesData = com.evnovia.discount_business.DiscountApplication.cacheManager.getCheckBookBranches(checkBankNumber);
			if (bankBranchesData != null) {
				onBranchesLoaded(bankBranchesData);
			} else {
				requestBranchesList();
			}
	}
	
	private void loadCheckImage()
	{
		// Image data is cached per checkKey, which CheckImageCallback also uses when it stores a
		// received image.
		CheckImageData data = com.evnovia.discount_business.DiscountApplication.cacheManager.getCheckImage(checkKey);
		
		if (data != null)
		{
			onCheckImageLoaded(data);
		}
		else
		{
			requestCheckImage();
		}
	}
	
	// Builds the details once the check image, bank and branch lookups have all finished.
	private void onLookupFinished()
	{
		// An exact match, so the build runs once when the third lookup arrives; with all three
		// from the cache this happens inside loadData.
		if (pendingRequests == 3)
		{
			buildInformation();
			// The empty message tells the listener the rows are ready; actionListener must already
			// be set or this call throws.
			actionListener.onMessage("");
		}
	}
	
	private void requestBanksList()
	{
		BanksListRequest<BankListData> request = new BanksListRequest<>(new BanksListCallback());
		request.setParams(Boolean.valueOf(false));
		DiscountApplication.networkManager.sendAsync(request);
	}

	private void requestBranchesList() {

		// With no bank number there is nothing to look up, so the lookup counts as finished at
		// once and no request is sent.
		if (checkBankNumber==null||checkBankNumber.isEmpty()) {
			pendingRequests++;
			onLookupFinished();
		}
		else {
			BranchesListRequest<BankBranchesData> request = new BranchesListRequest<>(new BranchesListCallback());
			request.setParams(checkBankNumber);
			DiscountApplication.networkManager.sendAsync(request);
		}
	}
	
	private void requestCheckImage()
	{
		CheckImageRequest<CheckImageData> request = new CheckImageRequest<>(new CheckImageCallback());
		// The request carries every identify value plus the list type, the trimmed bank number and
		// the picture id.
		request.setParams(new CheckIdentification(listType, identifyCheckImage, identifySeqCheck, identifyProcessDate, identifyCreditBank, checkBankNumber, pictureId));
		DiscountApplication.networkManager.sendAsync(request);
	}

	@Override
	public boolean isSelectable()
	{
		boolean toReturn = false;
		boolean isActionPermit = false;
		String currentStatus = null;
		// Only the exact value "Y" permits the action; null or any other value leaves it off.
		if (actionPermit != null && actionPermit.equals("Y"))
		{
			isActionPermit = true;
		}
		// The trimmed status code may come back null, which is treated as an empty status and so
		// fails the "1" or "2" test.
		if (FormatUtils.trimLeadingZerosAndSpaces(statusCode) == null)
		{
			currentStatus = "";
		}
		else
		{
			currentStatus = FormatUtils.trimLeadingZerosAndSpaces(statusCode);
		}
		
		// Reads the authorizations cached for the current account; both lookups must return
		// non-null objects for this chain to work.
		AccountAuthorizationsResponse.AccountAuthorizations auth = com.evnovia.discount_business.DiscountApplication.cacheManager.getAuthorizations(com.evnovia.discount_business.DiscountApplication.cacheManager.getCurrentAccountId())
				.getAccountAuthorizations();
		
		// Either flag counts when it equals "True" exactly, case included.
		boolean hasSpecSubtraction = auth.getAuthorizedToMyTransfer().equals("True")
				|| auth.getInternetDataEntryAuthorizations().getDataEntryAuthorizationToMyTransfer()
						.equals("True");
		if (hasSpecSubtraction
                && (currentStatus.equals("1") || currentStatus.equals("2"))
                && isActionPermit)
		{
			// All three conditions must hold and the subtraction pilot must be enabled, so for
			// example status "1" with permit "Y" still returns false while the pilot is off.
			if (PilotScreenMapper.isPilotEnabled(MenuAction.WVSpecCheckSubstraction))
			{
				toReturn= true;
			}
		}
		
		return toReturn;
	}
	
	@Override
	public String getSubtitle()
	{
		return null;
	}
	
	@Override
	public String getCurrentValueText()
	{
		return null;
	}
	
	@Override
	public int getItemType()
	{
		// The same string resource is returned for every list type.
		return R.string.concession_expand_return_check;
	}
	
	@Override
	public int getStatusIconRes()
	{
		// Deposited checks get the returned-check resource; postponed, cashed and any other list
		// type get the date update resource.
		switch (listType)
		{
			case "DepositedChecks" :
				return R.string.solterix_returned_check;
			
			default :
				return R.string.concession_expand_date_update;
		}
	}
	
	/**
	 * Postponed checks apply the same checks as isSelectable, but against the update-payment-date
	 * pilot. Deposited checks are expandable only when the solterix action is among
	 * solterixFlags. Other list types never expand.
	 */
	@Override
	public boolean isExpandable()
	{
		boolean toReturn = false;
		String currentStatus = null;
		boolean hasChangeCheckDate = false;
		switch (listType)
		{
			case "PostponedChecks" :

				boolean permited = false;
				if (actionPermit != null && actionPermit.equals("Y"))
				{
					permited = true;
				}
				if (FormatUtils.trimLeadingZerosAndSpaces(statusCode) == null)
				{
					currentStatus = "";
				}
				else
				{
					currentStatus = FormatUtils.trimLeadingZerosAndSpaces(statusCode);
				}
				
				AccountAuthorizationsResponse.AccountAuthorizations auth = com.evnovia.discount_business.DiscountApplication.cacheManager.getAuthorizations(com.evnovia.discount_business.DiscountApplication.cacheManager.getCurrentAccountId())
						.getAccountAuthorizations();
				
				hasChangeCheckDate = auth.getAuthorizedToMyTransfer().equals("True")
						|| auth.getInternetDataEntryAuthorizations().getDataEntryAuthorizationToMyTransfer()
								.equals("True");

				if (hasChangeCheckDate
                        && (currentStatus.equals("1")  || currentStatus.equals("2"))
                        && permited)
				{
					if (PilotScreenMapper.isPilotEnabled(MenuAction.WVCheckUpdatePaymentDate))
					{
						toReturn = true;
					}
				}
					break;
				
				case "DepositedChecks" :
					// solterixFlags must be non-null here. A parcel may restore it as null.
					if (solterixFlags.isEmpty()
					        || solterixFlags.contains(MenuAction.SolterixReturnedCheck) == false)
					{
						toReturn = false;
					}
					else
					{
						toReturn = true;
					}
				break;
			default :
				break;
		}
		return toReturn;
	}
	
	@Override
	public String getFooter()
	{
		return null;
	}
	
	@Override
	public String getDisclaimer()
	{
		return null;
	}

	/**
	 * Reads fields in exactly the order writeToParcel writes them; any change to one method must
	 * be made in the other too.
	 */
	protected ChecksLobbyExpand(Parcel in) {

		this.checkStatus= (ChecksLobby.CheckType) in.readSerializable();

		this.statusCode= in.readString();
		this.pendingRequests= in.readInt();
		this.listType= in.readString();
		this.checkDate= in.readString();
		this.reference= in.readString();
		this.checkAmount= in.readString();
		// context and actionListener are not in the parcel, so a restored item needs loadData and
		// setListener before the methods that use them.
		this.extras= in.readBundle();
		this.identifyCheckImage= in.readString();
		this.identifySeqCheck= in.readString();
		this.identifyProcessDate= in.readString();
		this.identifyCreditBank = in.readString();
		this.checkBankNumber= in.readString();
		this.pictureId= in.readString();
		this.returnReason=(CheckDetailsForOshExtensionsData.ChecksDetailsBean.ChecksDetailsBlockBean.CheckEntryBean.ReasonForReturnedCheckBlock)in.readValue(CheckDetailsForOshExtensionsData.ChecksDetailsBean.ChecksDetailsBlockBean.CheckEntryBean.ReasonForReturnedCheckBlock.class.getClassLoader());
		this.checksData=(checksDataInterface)in.readValue(checksDataInterface.class.getClassLoader());
		// A leading byte of 1 means a list follows and 0 means the list was null, matching the
		// markers written by writeToParcel.
		if (in.readByte()==1) {

			this.itemInformationList= new ArrayList<>();
			in.readList(this.itemInformationList,ItemInformation.class.getClassLoader());
		}
		else
			this.itemInformationList=null;
		if (in.readByte()==1) {

			this.solterixFlags = new ArrayList<>();
			in.readList(this.solterixFlags, MenuAction.class.getClassLoader());
		}
		else
			this.solterixFlags = null;
		this.statusFromServer = in.readString();
		this.checkAccountNumber= in.readString();
		this.checkNumber= in.readString();
		this.checkId= in.readString();
		this.depositBank= in.readString();
		this.depositBranch= in.readString();
		this.depositNumber= in.readString();
		this.depositDate= in.readString();
		this.checkBranchNumber= in.readString();
		this.draftCheckAccount= in.readString();
		this.restricted= in.readString();
		this.negotiabilityDescription= in.readString();
		this.checkKind= in.readString();
		this.bankName= in.readString();
		this.branchName= in.readString();
		this.contextualItem= (ChecksContextualExpand)in.readValue(ChecksContextualExpand.class.getClassLoader());
		this.checkKey= in.readString();
		this.returnedCheckReason= in.readString();
		this.postponedSequenceNumber= in.readString();
		this.actionPermit= in.readString();
		this.checkValueDate= in.readString();
		this.solterixAvailable = in.readString();
	}


	@Override
	public void writeToParcel(Parcel dest, int flags) {

		// The write order defines the parcel layout that the Parcel constructor reads back field
		// by field.
		dest.writeSerializable(this.checkStatus);
		dest.writeString(statusCode);
		dest.writeInt(pendingRequests);
		dest.writeString(listType);
		dest.writeString(checkDate);
		dest.writeString(reference);
		dest.writeString(checkAmount);
		dest.writeBundle(extras);
		dest.writeString(identifyCheckImage);
		dest.writeString(identifySeqCheck);
		dest.writeString(identifyProcessDate);
		dest.writeString(identifyCreditBank);
		dest.writeString(checkBankNumber);
		dest.writeString(pictureId);
		dest.writeValue(returnReason);
		dest.writeValue(checksData);
		// A marker byte lets a null list survive the round trip, since readList cannot stand in
		// for null.
		if (itemInformationList==null)
			dest.writeByte((byte)0);
		else {
			dest.writeByte((byte) 1);
			dest.writeList(itemInformationList);
		}
		if (solterixFlags==null)
			dest.writeByte((byte)0);
		else {
			dest.writeByte((byte) 1);
			dest.writeList(solterixFlags);
		}
		dest.writeString(statusFromServer);
		dest.writeString(checkAccountNumber);
		dest.writeString(checkNumber);
		dest.writeString(checkId);
		dest.writeString(depositBank);
		dest.writeString(depositBranch);
		dest.writeString(depositNumber);
		dest.writeString(depositDate);
		dest.writeString(checkBranchNumber);
		dest.writeString(draftCheckAccount);
		dest.writeString(restricted);
		dest.writeString(negotiabilityDescription);
		dest.writeString(checkKind);
		dest.writeString(bankName);
		dest.writeString(branchName);
		dest.writeValue(contextualItem);
		dest.writeString(checkKey);
		dest.writeString(returnedCheckReason);
		dest.writeString(postponedSequenceNumber);
		dest.writeString(actionPermit);
		dest.writeString(checkValueDate);
		dest.writeString(solterixAvailable);

	}

	/**
	 * Used by the Android framework to rebuild the item from a parcel through the protected
	 * constructor.
	 */
	@SuppressWarnings("unused")
	public static final Parcelable.Creator<ChecksLobbyExpand> CREATOR = new Parcelable.Creator<ChecksLobbyExpand>() {
		@Override
		public ChecksLobbyExpand createFromParcel(Parcel in) {
			return new ChecksLobbyExpand(in);
		}

		@Override
		public ChecksLobbyExpand[] newArray(int size) {
			return new ChecksLobbyExpand[size];
		}
	};

	@Override
	public int describeContents() {
		// No special objects such as file descriptors are flagged, so the result is 0.
		return 0;
	}	
	
	@Override
	public void bindContextualOptions(MenuAction action, ContextualItemInterface contextualItem)
	{
		//This ExpandableItem doesn't use Contextual options.
	}
	
	@Override
	public ContextualItemInterface getContextualItem()
	{
		// Returns the contextual item given to the constructor; bindContextualOptions does not
		// change it.
		return this.contextualItem;
	}

}
