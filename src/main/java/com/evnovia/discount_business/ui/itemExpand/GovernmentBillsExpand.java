package com.evnovia.discount_business.ui.itemExpand;

import android.content.Context;
import android.os.Parcel;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.format.FormatUtils;
import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.Currency;
import com.evnovia.discount_business.data.actionsStatus.GetCompanyTransDataWF;
import com.evnovia.discount_business.data.actionsStatus.GetHistoryTransData;
import com.evnovia.discount_business.data.actionsStatus.GetTransReqestDetailsWFData;
import com.evnovia.discount_business.data.actionsStatus.TransRequestParams;
import com.evnovia.discount_business.data.actionsStatus.TransStatusRequest;
import com.evnovia.discount_business.data.currentAccount.GovernmentPaymentsQueryData;
import com.evnovia.discount_business.data.workflow.GetAllSignersData;
import com.evnovia.discount_business.network.requests.actionsStatus.GetAllSignersRequest;
import com.evnovia.discount_business.network.requests.actionsStatus.GetCompanyTransRequestsWF;
import com.evnovia.discount_business.network.requests.actionsStatus.GetHistoryTransRequest;
import com.evnovia.discount_business.network.requests.actionsStatus.GetTransReqestDetailsWFRequest;
import com.evnovia.discount_business.ui.ActionBannerTab;
import com.evnovia.discount_business.ui.contextual_options.ContextualItemInterface;
import com.evnovia.discount_business.utils.DateHelper;
import tracing.ClickTracer;

import java.util.ArrayList;
import java.util.List;

/**
 * Detail item for one government payment. On expand it builds the info rows and looks for the
 * matching company transaction request by reference number. Only a matched item is expandable.
 */
public class GovernmentBillsExpand implements ExpandableItem {

	protected String date;
	protected String title;
	protected String amount;
	protected Context context;
	private int position;
	private int itemType;
	private ArrayList<ItemInformation> informationList;
	private GovernmentPaymentsQueryData.GovernmentPaymentsEntryClass payment;
	private GetCompanyTransDataWF companyTransData;
	private GetCompanyTransDataWF.GetCompanyTransRequestsWFBean.GetCompanyTransRequestsBlockBean.GetCompanyTransRequestsEntryBean matchedRequest;
	private boolean matched = false;

	private void addInformation(String title, String value) {
		// Null or empty values produce no row. Getters that return "--" still add a row, but an
		// empty card number adds none.
		if (value == null || value.isEmpty()) return;
		ItemInformation information = new ItemInformation(title, value, false, null);
		informationList.add(information);
	}



	public GovernmentBillsExpand(GovernmentPaymentsQueryData.GovernmentPaymentsEntryClass payment, Context context) {

		// The header date is the payment date, or the future payment date when the payment is
		// scheduled.
		String dateCompact = payment.getPaymentDate();
		if (payment.isFuturePayment()) {
			dateCompact = payment.getFuturePaymentDate();
		}

		this.date = DateHelper.compactToShortDateZ(dateCompact);
		this.title = FormatUtils.trimLeadingZerosAndSpaces(payment.getSupplierName());
		// Amount is kept as the text of the numeric value and only trimmed of zero cents when
		// shown in the details rows.
		this.amount = String.valueOf(payment.getPaymentAmount());
		this.context = context;
		this.payment = payment;
	}

	private void addPaymentDetails() {
		addInformation(context.getString(R.string.instituteName), getInstituteName());
		addInformation(context.getString(R.string.paymentName), getTitle());
		// The amount row always uses the ILS symbol, matching getCurrencyCode.
		String currencyText = Currency.getCurrencySymbol("ILS");
		addInformation(context.getString(R.string.paymentAmount), currencyText + FormatUtils.setDecimalsWithTrim(amount));
		addInformation(context.getString(R.string.paymentStatus), payment.getPaymentStatusDescription());
		// Future payments show the scheduled date and the execution date as the created date.
		// Others show the value day taken from the header date.
		if(payment.isFuturePayment()){
			addInformation(context.getString(R.string.paymentFutureDate), DateHelper.compactToShortDateZ(payment.getFuturePaymentDate()));
			addInformation(context.getString(R.string.paymentCreatedDate), DateHelper.compactToShortDateZ(payment.getExecutionDate()));
		}else{
			addInformation(context.getString(R.string.transferValueDay), date);
		}
		addInformation(context.getString(R.string.transferReference), payment.getReferenceNum());
		addInformation(context.getString(R.string.paymentMethod), getPaymentMethod());
		// getChannel returns "--" for null, so translateChannelCode never receives null from here.
		addInformation(context.getString(R.string.paymentChannel), translateChannelCode(getChannel()));
		addInformation(context.getString(R.string.cardNumber), getCreditCardNumber());


	}

	private String getPaymentMethod(){
		if(payment.getPaymentTypeMethod() == null){
			return "--";
		}
		return payment.getPaymentTypeMethod();
	}

	private String getInstituteName() {
		if (payment.getInstituteName() == null || payment.getInstituteName().isEmpty()) {
			return "--";
		}
		return payment.getInstituteName();
	}


	private String getChannel() {
		if (payment.getChannel() == null) {
			return "--";
		}
		return payment.getChannel();
	}

	private String getCreditCardNumber() {
		if (payment.getCreditCardNumber() == null) return "";
		return payment.getCreditCardNumber();
	}



	@Override
	public void setListener(ExpandableItemCallback listener) {
		callback = listener;
	}

	private void loadRequestData() {
		// Company requests are cached app-wide, so only the first item to expand issues the
		// network call. Later items match against the cached list.
		companyTransData = DiscountApplication.cacheManager.getCompanyTransactions();
		if (companyTransData != null) {
			matchRequest();
		} else {
			fetchCompanyRequests();
		}
	}

	private void matchRequest() {
		String referenceId = payment.getReferenceNum();
		// The list is searched in order and the first entry with an equal reference number wins.
		// getReferenceNum is called on each entry, so an entry without one would throw.
		List<GetCompanyTransDataWF.GetCompanyTransRequestsWFBean.GetCompanyTransRequestsBlockBean.GetCompanyTransRequestsEntryBean> requestList = companyTransData.getGetCompanyTransRequestsWF().getGetCompanyTransRequestsBlock().getGetCompanyTransRequestsEntry();


		for (GetCompanyTransDataWF.GetCompanyTransRequestsWFBean.GetCompanyTransRequestsBlockBean.GetCompanyTransRequestsEntryBean request : requestList) {
			if (request.getReferenceNum().equals(referenceId)) {
				this.matchedRequest = request;
				// requestId is what the refresh action sends to the history and details requests.
				// With no match it stays 0.
				requestId = this.matchedRequest.getRequestID();
				matched = true;
				break;
			}
		}
		// The callback fires whether or not a match was found, so the host can re-read
		// isExpandable. callback must already be set.
		callback.onMessage("");
	}

	/**
	 * Maps known channel codes to display names. Unknown codes are returned unchanged. A null code
	 * would throw in the switch.
	 */
	protected String translateChannelCode(String code) {
		String translated = code;
		switch (code) {
			case "00":
				translated = "יזום מחשב";
				break;
			case "01":
				translated = "אינטרנט";
				break;
			case "02":
				translated = "טלבנק";
				break;
			case "06":
				translated = "IVR";
				break;
			case "10":
				translated = "משוב";
				break;
			case "03":
				translated = "סניף";
				break;
			default:
				break;
		}
		return translated;
	}

	/**
	 * Used when loading company requests fails. The item becomes non-expandable and the host is
	 * notified.
	 */
	private void clearMatch() {
		matched = false;
		callback.onMessage("");
	}

	private ExpandableItemCallback callback;

	@Override
	public void loadData(ExpandableItemActivity activity) {

		// context is replaced with the activity's context, because after unparcelling it is null.
		context = activity.getBaseContext();
		// Rows are rebuilt from scratch on every load, so repeated loads do not duplicate them.
		informationList = new ArrayList<>();

		addPaymentDetails();
		loadRequestData();
	}

	@Override
	public View.OnClickListener getLongClickListener() {
		return new RefreshClickListener();
	}

	@Override
	public String getCurrentValueText() {
		return null;
	}



	@Override
	public View.OnClickListener getClickListener() {
		return null;
	}

	@Override
	public ContextualItemInterface getContextualItem() {
		return null;
	}

	@Override
	public String getDisclaimer() {
		return null;
	}

	@Override
	public Fragment createFragment() {
		return null;
	}

	@Override
	public int getItemType() {
		// The string resource id is returned as the item type value.
		return R.string.beneficiariesList;
	}



	@Override
	public ArrayList<ItemInformation> getInformation() {
		return informationList;
	}


	@Override
	public String getAmount() {
		if (amount == null) {
			amount = "--";
		}
		return amount;
	}

	@Override
	public String getDate() {
		// Future payments show no header date here, since getFooter shows it instead. This
		// overwrites the date field.
		if(payment.isFuturePayment()){
			date = "";
		}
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
	public boolean isExpandable() {
		return matched;
	}

	@Override
	public String getSubtitle() {
		return null;
	}

	@Override
	public String getFooter() {
		if (payment.isFuturePayment()) {
			String date = DateHelper.compactToShortDateZ(payment.getFuturePaymentDate());
			return context.getString(R.string.actions_status_history_expand_action_details_time_of_action) + " " + date;
		}
		return null;
	}

	@Override
	public void bindContextualOptions(ActionBannerTab.MenuAction tag, ContextualItemInterface item) {

	}

	@Override
	public boolean isSelectable() {
		return false;
	}

	@Override
	public int getStatusIconRes() {
		return R.string.dealHistory;
	}

	@Override
	public String getDescription() {
		return "";
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Write order must match the Parcel constructor exactly. context, callback and the fetch
		// state are not written.
		dest.writeInt(this.position);
		dest.writeInt(this.itemType);
		dest.writeString(this.date);
		dest.writeString(this.title);
		dest.writeString(this.amount);
		// A flag byte precedes the list so that null survives a round trip.
		if (informationList == null) {
			dest.writeByte((byte) 0x00);
		} else {
			dest.writeByte((byte) 0x01);
			dest.writeList(informationList);
		}
		dest.writeValue(this.payment);
		dest.writeValue(this.companyTransData);
		dest.writeValue(this.matchedRequest);
		dest.writeByte((byte) (this.matched ? 0x01 : 0x00));
	}

	protected GovernmentBillsExpand(Parcel in) {
		this.position = in.readInt();
		this.itemType = in.readInt();
		this.date = in.readString();
		this.title = in.readString();
		this.amount = in.readString();
		if (in.readByte() == 0x01) {
			informationList = new ArrayList<>();
			in.readList(informationList, ItemInformation.class.getClassLoader());
		} else {
			informationList = null;
		}
		this.payment = (GovernmentPaymentsQueryData.GovernmentPaymentsEntryClass) in.readValue(GovernmentPaymentsQueryData.GovernmentPaymentsEntryClass.class.getClassLoader());
		this.companyTransData = (GetCompanyTransDataWF) in.readValue(GetCompanyTransDataWF.class.getClassLoader());
		this.matchedRequest = (GetCompanyTransDataWF.GetCompanyTransRequestsWFBean.GetCompanyTransRequestsBlockBean.GetCompanyTransRequestsEntryBean) in.readValue(GetCompanyTransDataWF.GetCompanyTransRequestsWFBean.GetCompanyTransRequestsBlockBean.GetCompanyTransRequestsEntryBean.class.getClassLoader());
		this.matched = in.readByte() != 0x00;
	}

	public static final Creator<GovernmentBillsExpand> CREATOR = new Creator<GovernmentBillsExpand>() {
		@Override
		public GovernmentBillsExpand createFromParcel(Parcel source) {
			return new GovernmentBillsExpand(source);
		}

		@Override
		public GovernmentBillsExpand[] newArray(int size) {
			return new GovernmentBillsExpand[size];
		}
	};

	@Override
	public String getCurrencyCode() {
		return "ILS";
	}

	/**
	 * Refresh starts two parallel chains, history and request details. onDataLoaded fires the
	 * callback once both have reported.
	 */
	private class RefreshClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			ClickTracer.onClickEnter(v);
			try {
				// The counter is reset before sending, so each refresh again waits for two
				// completions.
				pendingCount = 0;
				fetchHistory();
				fetchTransRequestDetails();
			} finally {
				ClickTracer.onClickExit();
			}

		}
	}

	/**
	 * Action details data
	 */

	private GetHistoryTransData historyData;
	private GetTransReqestDetailsWFData transRequestDetails;
	private List<GetAllSignersData.GetAllSignersBean.RulesBlockBean.RulesEntryBean.GetAllSignersBlockEntryBean> signers;
	private int requestId;
	private int pendingCount;

	private void onDataLoaded() {
		// Each chain adds exactly one completion. Details success chains into signers, which then
		// adds the completion. A third report on the same refresh does not fire again.
		pendingCount++;

		// Fields still hold null, or data from an earlier refresh, when their request failed.
		if (pendingCount == 2) {

			LobbiesActionHistoryItemClass item = new LobbiesActionHistoryItemClass(matchedRequest, transRequestDetails, signers);
			callback.onHistoryAction(historyData, item);
		}

	}

	private class CompanyRequestsListener implements GetCompanyTransRequestsWF.GetCompanyTransRequestsWFListener {

		@Override
		public void onGetCompanyTransRequestsWFFailed(BaseResponseData.DiscountResponseError discountResponseError) {
			clearMatch();
		}

		@Override
		public void onGetCompanyTransRequestsWFReceived(GetCompanyTransDataWF getCompanyTransDataWF) {
			DiscountApplication.cacheManager.setCompanyTransactions(getCompanyTransDataWF);
			companyTransData = getCompanyTransDataWF;
			matchRequest();
		}
	}

	private void fetchCompanyRequests() {
		// Only completed government payment requests from the last year up to today are fetched,
		// so older payments never match.
		String start = DateHelper.oneYearAgoCompact();
		String end = DateHelper.todayCompact();
		TransStatusRequest params = new TransStatusRequest(
				"COMPLETED",
				start, end, "GOV_PAYMENT");
		GetCompanyTransRequestsWF request = new GetCompanyTransRequestsWF<>(new CompanyRequestsListener());
		request.setParams(params);
		DiscountApplication.networkManager.sendAsync(request);
	}

	private void fetchAllSigners() {
		String userCode = DiscountApplication.cacheManager.getUserCode();
		String companyId = DiscountApplication.cacheManager.getCurrentAccount().getCompanyIdentityNumber();
		GetAllSignersRequest request = new GetAllSignersRequest<>(new AllSignersListener());
		// This runs only after details succeed, so transRequestDetails is non-null here.
		TransRequestParams params = new TransRequestParams(userCode, companyId, transRequestDetails.getGetTransReqestDetailsWF().getTransRequestType(),
				transRequestDetails.getGetTransReqestDetailsWF().getAmount(), transRequestDetails.getGetTransReqestDetailsWF().getCurrencyCode(), requestId);
		request.setParams(params);
		DiscountApplication.networkManager.sendAsync(request);
	}

	private void fetchTransRequestDetails() {
		String userId = DiscountApplication.cacheManager.getUserId();
		GetTransReqestDetailsWFRequest request = new GetTransReqestDetailsWFRequest<>(new TransRequestDetailsListener());
		request.setParams(String.valueOf(requestId), userId);
		DiscountApplication.networkManager.sendAsync(request);
	}

	private void fetchHistory() {
		String userId = DiscountApplication.cacheManager.getUserId();
		GetHistoryTransRequest request = new GetHistoryTransRequest<>(new HistoryListener());
		request.setParams(String.valueOf(requestId), userId);
		DiscountApplication.networkManager.sendAsync(request);
	}

	/**
	 * Listeners
	 * <p/>
	 * these listeners fire the history callback after both the {@link #fetchHistory()} and
	 * the {@link #fetchTransRequestDetails()} API requests have finished.
	 */

	private class HistoryListener implements GetHistoryTransRequest.GetHistoryTransRequestListener {

		@Override
		public void onGetHistoryTransRequestFailed(BaseResponseData.DiscountResponseError discountResponseError) {
			onDataLoaded();
		}

		@Override
		public void onGetHistoryTransRequestReceived(GetHistoryTransData getHistoryTransData) {
			historyData = getHistoryTransData;
			onDataLoaded();
		}
	}

	private class TransRequestDetailsListener implements GetTransReqestDetailsWFRequest.GetTransReqestDetailsWFRequestListener {

		@Override
		public void onGetTransReqestDetailsWFRequestFailed(BaseResponseData.DiscountResponseError discountResponseError) {
			onDataLoaded();
		}

		@Override
		public void onGetTransReqestDetailsWFRequestReceived(GetTransReqestDetailsWFData getTransReqestDetailsWFData) {
			transRequestDetails = getTransReqestDetailsWFData;
			fetchAllSigners();
		}
	}

	private class AllSignersListener implements GetAllSignersRequest.GetAllSignersRequestListener {

		@Override
		public void onGetAllSignersRequestFailed(BaseResponseData.DiscountResponseError discountResponseError) {
			onDataLoaded();
		}

		@Override
		public void onGetAllSignersRequestReceived(GetAllSignersData getAllSignersData) {
			signers = getAllSignersData.getAllSignersDefaultList();
			onDataLoaded();
		}
	}
}
