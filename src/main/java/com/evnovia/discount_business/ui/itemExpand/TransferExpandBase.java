/*
 * Abstract base for an expandable transfer item. It holds display fields taken from a
 * TransfersDataInterface, a list of information rows that subclasses fill in their loadData(), and
 * Parcelable support. The long-click handler starts two asynchronous chains: a history request,
 * and a details request followed by a signers request. Each chain ends in one deliverResults call,
 * on failure or on success. When the count reaches two, the collected history, details and signers
 * go to the ExpandableItemCallback. A generation counter bumped on each tap makes callbacks from
 * earlier taps return without effect.
 */
package com.evnovia.discount_business.ui.itemExpand;

import android.content.Context;
import android.os.Parcel;
import android.view.View;

import app.format.FormatUtils;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.actionsStatus.GetCompanyTransDataWF;
import com.evnovia.discount_business.data.actionsStatus.GetHistoryTransData;
import com.evnovia.discount_business.data.actionsStatus.GetTransReqestDetailsWFData;
import com.evnovia.discount_business.data.actionsStatus.TransRequestParams;
import com.evnovia.discount_business.data.currentAccount.TransfersDataInterface;
import com.evnovia.discount_business.data.workflow.GetAllSignersData;
import com.evnovia.discount_business.network.requests.actionsStatus.GetAllSignersRequest;
import com.evnovia.discount_business.network.requests.actionsStatus.GetHistoryTransRequest;
import com.evnovia.discount_business.network.requests.actionsStatus.GetTransReqestDetailsWFRequest;
import com.evnovia.discount_business.ui.current_account.SimilarTransactionsInterface;
import com.evnovia.discount_business.utils.DateHelper;

import java.util.ArrayList;
import java.util.List;

import tracing.ClickTracer;

public abstract class TransferExpandBase implements ExpandableItem { 
	
	private static final int POLL_COUNT = 2;   // history request plus the details/signers chain
	
	protected Context context;
	protected int transactionId;
	
	// item title
	protected String title;
	protected String name;
	
	// item sub header
	protected String date;
	protected String amount;
	/**
	 * These are boxed so the parcel format can carry a null value, written as byte 2. isSelectable
	 * returns hidden and isExpandable returns visible.
	 */
	protected Boolean hidden = false;
	protected Boolean visible = true;
	String pendingText;
	
	private String totalBenefNumber;
	protected ArrayList<ItemInformation> informationList;
	/**
	 * Not assigned in this class, but passed to LobbiesActionHistoryItemClass and written to the
	 * parcel.
	 */
	GetCompanyTransDataWF.GetCompanyTransRequestsWFBean.GetCompanyTransRequestsBlockBean.GetCompanyTransRequestsEntryBean requestEntry; 
	GetCompanyTransDataWF companyTransDataCopy;
	GetCompanyTransDataWF companyTransData;
	protected int itemIndex;
	/**
	 * Counts the chains that have finished for the current tap. The click handler resets it to 0.
	 */
	private int pendingCallCount;
	/**
	 * Each callback copies this value when it is constructed and ignores its result if the value
	 * has changed since.
	 */
	private int requestGeneration;
	private List<GetAllSignersData.GetAllSignersBean.RulesBlockBean.RulesEntryBean.GetAllSignersBlockEntryBean> signers;
	private GetTransReqestDetailsWFData transDetails;
	private GetHistoryTransData history;
	protected int historyTitleRes = R.string.dealHistory;
	protected int beneficiariesTitleRes = R.string.beneficiariesList;
	protected ExpandableItemCallback actionListener;
	
	public TransferExpandBase(TransfersDataInterface item, Context context) {
		// Converts the item's date from yyyyMMdd to dd/MM/yy for display.
		date = DateHelper.convertDate(item.getDate(), "yyyyMMdd", "dd/MM/yy");
		amount = item.getAmount();
		this.context = context;
		title = FormatUtils.trimLeadingZerosAndSpaces(item.getName());
		// Starts out the same as title. It is kept separately for similar transactions and for the
		// parcel, because getTitle may overwrite title with "--".
		name = title;
		totalBenefNumber = item.getTotalBenefNumber();
	}
	
	protected abstract void loadData();

	/**
	 * Fires only on the second call after a reset, so it fires once per tap. history, transDetails
	 * and signers are not cleared between taps, so a failed chain leaves whatever was stored last,
	 * which is null if nothing was stored before. setListener must have been called before both
	 * chains finish.
	 */
	private void deliverResults() {
		pendingCallCount++;
		if (pendingCallCount == POLL_COUNT) {
			LobbiesActionHistoryItemClass laHistoryItemClass = new LobbiesActionHistoryItemClass(requestEntry, transDetails, signers);
			actionListener.onHistoryAction(history, laHistoryItemClass);
		}
	}
	

	@Override
	public void setListener(ExpandableItemCallback l) {
		actionListener = l;
	}

	@Override
	public SimilarTransactionsInterface getSimilarTransactions() {

		return new TransfersSimilarTransactions(totalBenefNumber, name);
	}

	@Override
	public void loadData(ExpandableItemActivity activity) {
		// Order matters: the fresh list and context must exist before the subclass's loadData()
		// calls addInformation.
		context = activity.getBaseContext();
		informationList = new ArrayList<ItemInformation>();
		itemIndex = 0;
		loadData();
	}

	@Override
	public View.OnClickListener getClickListener() {
		return null;
	}

	@Override
	public View.OnClickListener getLongClickListener() {
		// Returns a new handler on each call, but every handler works on this item's shared
		// request state.
		return new ExpandClickHandler();
	}
	
	@Override
	public int getItemType() {
		return beneficiariesTitleRes;
	}

	@Override
	public ArrayList<ItemInformation> getInformation() {
		return informationList;
	}

	/**
	 * Stores the "--" placeholder in the field, so later calls and writeToParcel see "--" rather
	 * than null. getDate and getTitle do the same.
	 */
	@Override
	public String getAmount() {
		if (amount == null) {
			amount = "--";
		}
		return amount;
	}

	@Override
	public String getDate() {
		if (date == null) {
			date = "--";
		}
		return date;
	}

	@Override
	public String getTitle() {
		if (title == null) {
			title = "--";
		}
		return title;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public boolean isSelectable() {
		return hidden;
	}

	@Override
	public boolean isExpandable() {
		return visible;
	}

	/**
	 * Adds a row only when FormatUtils.hasText accepts the description. addInformationAt inserts
	 * at pos and shifts later rows, so pos must be between 0 and the list size.
	 */
	protected void addInformation(String title, String desc) {
		if (FormatUtils.hasText(desc)) {
			ItemInformation info = new ItemInformation(title, desc, false, null);
			informationList.add(info);
		}
	}

	protected void addInformationAt(String title, String desc, int pos) {
		if (FormatUtils.hasText(desc)) {
			ItemInformation info = new ItemInformation(title, desc, false, null);
			informationList.add(pos, info);
		}
	}

	/**
	 * Maps several channel values to their display wording, and maps "00" to a fixed label. Any
	 * other value is returned unchanged. A switch on a String needs a non-null status.
	 */
	protected String normalizeStatus(String status) {
		switch (status) {
			case "אינטרנט":
				status = "אינטרנט";
				break;

			case "סניף":
				status = "סניף";
				break;

			case "מענה קולי ממוחשב":
				status = "במענה הקולי הממוחשב";
				break;

			case "טלבנק":
				status = "בטלבנק";
				break;

			case "00":
				status = "יזום מחשב";
				break;
			case "משוב":
				status = "במשוב";
				break;
		}
		return status;
	}
	
	@Override
	public int getStatusIconRes() {
		return historyTitleRes;
	}

	/**
	 * Needs at least four characters: "1435" becomes "14:35", and "143000" becomes "14:30".
	 */
	protected String formatTime(String time) {

		return time.substring(0, 2) + ":" + time.substring(2, 4);
	}

	/**
	 * The checks run in order. Multi-beneficiary kinds come first, then the name match, then the
	 * REG and RTGS kinds; otherwise the kind name is kept. Both getKind and getName must be
	 * non-null, and context must already be set.
	 */
	protected String getKindDisplayName(TransfersDataInterface item){
		String res = item.getKindName();
		if (item.getKind().equals("למספר מוטבים")|| item.getKind().equals("מרובה")   ){
			res = context.getResources().getString(R.string.couple_of_beneficiaries);
		} else if ((item.getName().equals("בין חשבונותיי"))){
			res = item.getName();
		} else if (item.getKind().equals("REG")) {
			res = context.getResources().getString(R.string.single_transfer2);
		} else if (item.getKind().equals("RTGS")) {
			res = "העברת זה\"ב";
		}
		return res;
	}

	private class ExpandClickHandler implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			ClickTracer.onClickEnter(v);
			try {
				// The count is reset and the generation bumped before either request is built, so
				// the new callbacks capture the new generation and any late callback from an
				// earlier tap returns early.
				pendingCallCount = 0;
				requestGeneration++;
				requestHistory();
				requestTransDetails();
				ClickTracer.onClickExit();
			} catch (Throwable e) {
				ClickTracer.onClickExit();
				throw e;
			}
		}
	}

	private class HistoryCallback implements GetHistoryTransRequest.GetHistoryTransRequestListener {
		/**
		 * The field initializer runs when the callback is constructed, which happens inside
		 * requestHistory after the generation bump.
		 */
		private final int generation = requestGeneration;

		@Override
		public void onGetHistoryTransRequestFailed(BaseResponseData.DiscountResponseError error) {
			if (generation != requestGeneration) {
				return;
			}
			deliverResults(); // don't deliver the failed call's results
		}

		@Override
		public void onGetHistoryTransRequestReceived(GetHistoryTransData data) {
			if (generation != requestGeneration) {
				return;
			}
			TransferExpandBase.this.history = data;
			deliverResults();
		}
	}
	
	private void requestHistory() {
		String marketingNumber = DiscountApplication.cacheManager.getUserId();
		GetHistoryTransRequest cmd = new GetHistoryTransRequest<>(new HistoryCallback());
		cmd.setParams(String.valueOf(transactionId), marketingNumber);
		DiscountApplication.networkManager.sendAsync(cmd);
	}

	private class RequestDetailsCallback implements GetTransReqestDetailsWFRequest.GetTransReqestDetailsWFRequestListener {
		private final int generation = requestGeneration;

		@Override
		public void onGetTransReqestDetailsWFRequestFailed(BaseResponseData.DiscountResponseError error) {
			if (generation != requestGeneration) {
				return;
			}
			deliverResults(); // don't deliver the failed call's results
		}

		@Override
		public void onGetTransReqestDetailsWFRequestReceived(GetTransReqestDetailsWFData data) {
			if (generation != requestGeneration) {
				return;
			}
			// transDetails is stored before requestAllSigners reads it. On success this chain does
			// not call deliverResults here; the signers callback does, so the chain is still
			// counted once.
			transDetails = data;
			requestAllSigners();
		}
	}

	private void requestTransDetails() {
		String marketingNumber = DiscountApplication.cacheManager.getUserId();
		GetTransReqestDetailsWFRequest cmd = new GetTransReqestDetailsWFRequest<>(new RequestDetailsCallback());
		cmd.setParams(String.valueOf(transactionId), marketingNumber);
		DiscountApplication.networkManager.sendAsync(cmd);
	}
	

	private class AllSignersCallback implements GetAllSignersRequest.GetAllSignersRequestListener {
		/**
		 * This callback is built during a details success that passed the generation check, so it
		 * captures the same generation as the tap that started the chain.
		 */
		private final int generation = requestGeneration;

		@Override
		public void onGetAllSignersRequestFailed(BaseResponseData.DiscountResponseError error) {
			if (generation != requestGeneration) {
				return;
			}
			deliverResults(); // don't deliver the failed call's results
		}

		@Override
		public void onGetAllSignersRequestReceived(GetAllSignersData data) {
			if (generation != requestGeneration) {
				return;
			}
			signers = data.getAllSignersDefaultList();
			deliverResults();
		}
	}

	private void requestAllSigners() {
		String marketingNumber = DiscountApplication.cacheManager.getCurrentCompany().getAddress();
		String companyIdNumber = DiscountApplication.cacheManager.getCurrentCompany().getCompanyIdentityNumber();
		GetAllSignersRequest cmd = new GetAllSignersRequest<>(new AllSignersCallback());
		// transDetails and its inner details object must be non-null, because type, amount and
		// currency are read from them.
		String transRequestType = transDetails.getGetTransReqestDetailsWF().getTransRequestType();
		double amount = transDetails.getGetTransReqestDetailsWF().getAmount();
		String currencyCode = transDetails.getGetTransReqestDetailsWF().getCurrencyCode();
		TransRequestParams params = new TransRequestParams(marketingNumber, companyIdNumber,
				transRequestType, amount, currencyCode, transactionId);
		cmd.setParams(params);
		DiscountApplication.networkManager.sendAsync(cmd);
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The write order must match the Parcel constructor field for field. Context,
		// transactionId, itemIndex, the listener and the fetched results are not written, so a
		// restored item has transactionId 0 and a null context until loadData(activity) runs.
		dest.writeValue(this.requestEntry);
		dest.writeValue(this.companyTransDataCopy);
		// Uses 0 for false, 1 for true and 2 for null, the same encoding the Parcel constructor
		// decodes.
		if (this.visible == null) {
			dest.writeByte((byte) 2);
		} else {
			dest.writeByte((byte) (this.visible ? 1 : 0));
		}
		if (this.hidden == null) {
			dest.writeByte((byte) 2);
		} else {
			dest.writeByte((byte) (this.hidden ? 1 : 0));
		}
		dest.writeString(this.date);
		dest.writeString(this.title);
		dest.writeString(this.amount);
		// A flag byte precedes the list, so a null list comes back as null rather than as an empty
		// list.
		if (this.informationList == null) {
			dest.writeByte((byte) 0);
		} else {
			dest.writeByte((byte) 1);
			dest.writeList(this.informationList);
		}
		dest.writeInt(this.historyTitleRes);
		dest.writeInt(this.beneficiariesTitleRes);
		dest.writeString(this.totalBenefNumber);
		dest.writeString(this.name);
	}

	protected TransferExpandBase(Parcel in) {
		this.requestEntry = (GetCompanyTransDataWF.GetCompanyTransRequestsWFBean.GetCompanyTransRequestsBlockBean.GetCompanyTransRequestsEntryBean) in.readValue(GetCompanyTransDataWF.GetCompanyTransRequestsWFBean.GetCompanyTransRequestsBlockBean.GetCompanyTransRequestsEntryBean.class.getClassLoader());
		this.companyTransDataCopy = (GetCompanyTransDataWF) in.readValue(GetCompanyTransDataWF.class.getClassLoader());
		byte visibleTmp = in.readByte();
		this.visible = visibleTmp == 2 ? null : visibleTmp != 0;
		byte hiddenTmp = in.readByte();
		this.hidden = hiddenTmp == 2 ? null : hiddenTmp != 0;
		this.date = in.readString();
		this.title = in.readString();
		this.amount = in.readString();
		// Any flag other than 1 restores a null list, which getInformation then returns as null.
		if (in.readByte() != 1) {
			this.informationList = null;
		} else {
			this.informationList = new ArrayList<ItemInformation>();
			in.readList(this.informationList, ItemInformation.class.getClassLoader());
		}
		this.historyTitleRes = in.readInt();
		this.beneficiariesTitleRes = in.readInt();
		this.totalBenefNumber = in.readString();
		this.name = in.readString();
	}

}
