/*
 * Builds the expanded detail view of one transfer and gathers its data from three asynchronous
 * paths before reporting it loaded. loadData starts the company transfer-request lookup (completed
 * requests first, then those rejected by clerk), the swift details request, and a branch-name
 * lookup that ends in populateDetails. On success or failure, each path calls completeStep once,
 * and the shared itemIndex counter fires onMessage at three. Branch lists and transfer-request
 * lists are kept in the application cache manager, so cached data skips the network.
 * swiftMessageHtml and branchName survive parceling, and a click opens the swift message once one
 * has been received.
 */
package com.evnovia.discount_business.ui.itemExpand;

import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import app.format.FormatUtils;
import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.actionsStatus.GetCompanyTransDataWF;
import com.evnovia.discount_business.data.actionsStatus.GetCompanyTransDataWF.GetCompanyTransRequestsWFBean.GetCompanyTransRequestsBlockBean.GetCompanyTransRequestsEntryBean;
import com.evnovia.discount_business.data.actionsStatus.TransStatusRequest;
import com.evnovia.discount_business.data.branches.BranchesData;
import com.evnovia.discount_business.data.branches.BranchesData.BankBranchesListBean;
import com.evnovia.discount_business.data.branches.BranchesData.BankBranchesListBean.BranchInfoEntryBean;
import com.evnovia.discount_business.data.currentAccount.SwiftTransferDetailsData;
import com.evnovia.discount_business.data.currentAccount.TransfersDataInterface;
import com.evnovia.discount_business.network.requests.actionsStatus.GetCompanyTransRequestsWF;
import com.evnovia.discount_business.network.requests.branches.BranchesRequest;
import com.evnovia.discount_business.network.requests.currentAccount.SwiftTransferDetailsRequest;
import com.evnovia.discount_business.ui.ActionBannerTab.MenuAction;
import com.evnovia.discount_business.ui.contextual_options.TransfersContextualExpand;
import com.evnovia.discount_business.ui.loans.FormmatedQueryActivity;
import com.evnovia.discount_business.utils.DateHelper;
import tracing.ClickTracer;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class PelvaToExpand extends SingleTransferExpand
{
	/**
	 * Rebuilds instances through the private Parcel constructor, so parceled items keep the swift
	 * message and branch name.
	 */
	public static final Parcelable.Creator<PelvaToExpand> CREATOR = new Parcelable.Creator<PelvaToExpand>()
	{
		@Override
		public PelvaToExpand createFromParcel(Parcel in)
		{
			return new PelvaToExpand(in);
		}
		
		@Override
		public PelvaToExpand[] newArray(int size)
		{
			return new PelvaToExpand[size];
		}
	};
	/**
	 * Stays null until a swift response carrying a message arrives; while it is null, a click
	 * opens nothing.
	 */
	private String                    swiftMessageHtml;
	/**
	 * Stays null until resolveBranchName finds a branch whose ID equals the transfer's branch
	 * number.
	 */
	private String                    branchName;
	
	public PelvaToExpand(TransfersDataInterface bean, Context ctx, ArrayList<MenuAction> actions, TransfersContextualExpand contextualOptions)
	{
		super(bean, ctx, actions, contextualOptions, bean.getKind());
	}
	
	/**
	 * Reads in the same order writeToParcel writes: base state, then swiftMessageHtml, then
	 * branchName. Changing one order without the other shifts the values into the wrong fields.
	 */
	private PelvaToExpand(Parcel in)
	{
		super(in);
		swiftMessageHtml = in.readString();
		branchName = in.readString();
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		super.writeToParcel(dest, flags);
		dest.writeString(swiftMessageHtml);
		dest.writeString(branchName);
	}
	
	@Override
	public View.OnClickListener getClickListener()
	{
		// The listener reads swiftMessageHtml when clicked, not when created, so a click made
		// before the swift response arrives does nothing.
		return new OpenMessageClickListener();
	}
	
	
	@Override
	public void loadData(ExpandableItemActivity listener)
	{
		super.loadData(listener);
	}
	
	@Override
	protected void loadData()
	{
		// Both calls start their own async paths. The branch lookup below ends in populateDetails,
		// either right away (cache hit or blank bank ID) or later from BranchesListener.
		loadCompletedTrans();
		loadSwiftDetails();
		String branchBankNumber = transferEntry.getBankID();
		// With a blank bank ID no branch lookup happens, and the branch row shows the branch
		// number alone.
		if(FormatUtils.hasText(branchBankNumber))
		{
			// A cache hit resolves the branch name without a network request.
			List<BankBranchesListBean.BranchInfoEntryBean> branches = DiscountApplication.cacheManager.getBranches(branchBankNumber);
			if(branches != null)
			{
				resolveBranchName(branches);
				populateDetails(true);
			}
			else
			{
				fetchBranches(branchBankNumber);
			}
		}
		else
		{
			populateDetails(true);
		}
		
	}
	
	// Loading is done once the transfer requests, the swift details and the details list have each finished
	@Override
	protected void completeStep()
	{
		// Three async steps each call this exactly once: the transfer-request lookup, the swift
		// details response and populateDetails. The item reports loaded only when the count hits
		// exactly 3, so an extra or missing call means onMessage never fires.
		itemIndex++;
		if(itemIndex == 3)
		{
			actionListener.onMessage("");
		}
	}
	
	@Override
	protected void loadCompletedTrans()
	{
		// Completed requests go in companyTransDataCopy and rejected ones in companyTransData, so
		// findRequest can choose the list by status.
		companyTransDataCopy = DiscountApplication.cacheManager.getCompletedTransRequests();
		if(companyTransDataCopy != null)
		{
			findRequest("COMPLETED");
		}
		else
		{
			loadCompanyTransRequests("COMPLETED");
		}
	}
	
	@Override
	protected void populateDetails(boolean simpleExpand)
	{
		
		addInformation(
			context.getString(R.string.transferType),
			getKindDisplayName(transferEntry));
		addInformation(context.getString(R.string.transferStatus), transferEntry.getStatus());
		addInformation(context.getString(R.string.transferReference), transferEntry.getReference());
		// Reformats the value date from yyyyMMdd input to a day/month/two-digit-year string.
		String valueDate = DateHelper.convertDate(transferEntry.getValueDate(), "yyyyMMdd", "dd/MM/yy");
		
		addInformation(context.getString(R.string.transferValueDay), valueDate);
		addInformation(context.getString(R.string.transferHour), formatTime(transferEntry.getExecutionTime()));
		addInformation(
			context.getString(R.string.transferedToBank),
			transferEntry.getTransferedToBank());
		// When no branch matched or the lookup failed, branchName is still null, and the row
		// shows only the branch number.
		addInformation(context.getString(R.string.transferBranch), transferEntry.getBranch()
		                                                           + (branchName != null ? " - " + branchName : ""));
		
		addInformation(
			context.getString(R.string.transferCreditAccountID),
			transferEntry.getCreditAccoundID());
		
		addInformation(
			context.getString(R.string.transferCommentGold),
			transferEntry.getTransferComment());
		
		addInformation(
			context.getString(R.string.transferChannel),
			normalizeStatus(transferEntry.getTransferChannel()));
		addInformation(context.getString(R.string.note), transferEntry.getPaymentDescription());
		// Passes the index of the current last row, which here is the note row just added, so the
		// IBAN row is placed ahead of the note.
		addInformationAt(
			context.getString(R.string.ibanNumber),
			transferEntry.getTransferIBAN(),
			informationList.size() - 1);
		
		// The note is again the last row, so the gold number lands between the IBAN and the note.
		// The final order is channel, IBAN, gold number, note.
		addInformationAt(
			context.getString(R.string.pelvaToNumberValue),
			transferEntry.getGoldNumber(),
			informationList.size() - 1);
		completeStep();
		
	}
	
	private void findRequest(final String status)
	{
		// The transfer's reference is the key matched against each request's reference number.
		// visible starts false and becomes true only on a match.
		pendingText = transferEntry.getReference();
		visible = false;
		// A status of COMPLETED reads the completed list; any other status reads the rejected
		// list.
		List<GetCompanyTransRequestsEntryBean> companyTransList = Objects.equals(status,
			"COMPLETED") ? companyTransDataCopy.getGetCompanyTransRequestsWF()
			.getGetCompanyTransRequestsBlock().getGetCompanyTransRequestsEntry()
			: companyTransData.getGetCompanyTransRequestsWF().getGetCompanyTransRequestsBlock()
				.getGetCompanyTransRequestsEntry();
		for(GetCompanyTransRequestsEntryBean bean: companyTransList)
		{
			if(bean.getReferenceNum().equals(pendingText))
			{
				requestEntry = bean;
				transactionId = bean.getRequestID();
				visible = true;
				break;
			}
		}
		// No completed request matched, so the search moves to the rejected-by-clerk list, from
		// cache or from the network. That second search reaches the else branch whatever its
		// result.
		if(visible == false && Objects.equals(status, "COMPLETED"))
		{
			companyTransData = DiscountApplication.cacheManager.getRejectedTransRequests();
			if(companyTransData != null)
			{
				findRequest("RejectedByClerk");
			}
			else
			{
				loadCompanyTransRequests("RejectedByClerk");
			}
		}
		else
		{
			// Reached after a match, or after the rejected search ends, so the whole lookup calls
			// completeStep only once no matter which list matched.
			completeStep();
		}
		
	}
	
	/**
	 * Keeps the step count moving when a request fetch fails, so loading still finishes, with the
	 * request marked not visible.
	 */
	private void markFailed()
	{
		visible = false;
		completeStep();
	}
	
	private void fetchBranches(String branchBankNumber)
	{
		BranchesRequest request = new BranchesRequest(new BranchesListener());
		request.setParams(branchBankNumber);
		DiscountApplication.networkManager.sendAsync(request);
	}
	
	/**
	 * Compares the strings exactly, with no trimming, and the first match wins. For example,
	 * branch "012" does not match an ID of "12". A blank branch number leaves branchName null.
	 */
	private void resolveBranchName(List<BranchInfoEntryBean> branches)
	{
		for(BranchInfoEntryBean branch: branches)
		{
			String branchAllNumber = transferEntry.getBranch();
			if(FormatUtils.hasText(branchAllNumber))
			{
				if(FormatUtils.hasText(branch.getBranchIDResponse()))
				{
					if(branchAllNumber.equals(branch.getBranchIDResponse()))
					{
						branchName = branch.getBranchName();
						break;
					}
				}
			}
		}
	}
	
	/**
	 * Fetches the request list for one status. CompanyTransListener stores the result in the cache
	 * and field for that status, then runs findRequest again.
	 */
	private void loadCompanyTransRequests(final String status)
	{
		String sd = DateHelper.oneYearAgoCompact();
		String ed = DateHelper.todayCompact();
		TransStatusRequest request = new TransStatusRequest(DiscountApplication.cacheManager.getSelectedAccountId(),
			status, "365");
		GetCompanyTransRequestsWF requestWF = new GetCompanyTransRequestsWF(
			new CompanyTransListener(status));
		requestWF.setParams(request);
		DiscountApplication.networkManager.sendAsync(requestWF);
	}
	
	private void loadSwiftDetails()
	{
		SwiftTransferDetailsRequest request = new SwiftTransferDetailsRequest(
			new SwiftDetailsListener());
		request.setParams(
			DiscountApplication.cacheManager.getSelectedAccountId(),
			transferEntry.getReference(),
			transferEntry.getGoldNumber(),
			null);
		DiscountApplication.networkManager.sendAsync(request);
	}
	
	private class SwiftDetailsListener
		implements SwiftTransferDetailsRequest.SwiftTransferDetailsRequestListener
	{
		
		@Override
		public void onSwiftTransferDetailsRequestFailed(BaseResponseData.DiscountResponseError errorCode)
		{
			// On failure hidden is set to false, and the step still completes so the count reaches
			// three.
			hidden = false;
			completeStep();
		}
		
		@Override
		public void onSwiftTransferDetailsRequestReceived(SwiftTransferDetailsData data)
		{
			
			if(data != null
			   && data.getSwiftTransferDetails() != null
			   && data.getSwiftTransferDetails().getSwiftMessage() != null)
			{
				// Only a response that carries a swift message changes the title and stores the
				// HTML; any other response leaves the defaults and just completes the step.
				hidden = true;
				beneficiariesTitleRes = R.string.osh_expand_swift_massage_text;
				swiftMessageHtml = data.getFormattedContent();
			}
			completeStep();
		}
	}
	
	private class BranchesListener
		implements BranchesRequest.BranchesRequestListener
	{
		@Override
		public void onBranchesRequestFailed(BaseResponseData.DiscountResponseError errorCode)
		{
			// A failed lookup still fills the details, without a branch name, so populateDetails'
			// step is counted.
			populateDetails(true);
		}
		
		@Override
		public void onBranchesRequestListenerRequestReceived(BranchesData object)
		{
			if(object != null)
			{
				BankBranchesListBean branchesData = object.getBankBranchesList();
				if(branchesData != null)
				{
					List<BranchInfoEntryBean> branches = branchesData
						.getBranchInfoEntry();
					
					if(branches != null)
					{
						// The list is cached under the bank ID with leading zeros and spaces
						// trimmed.
						DiscountApplication.cacheManager.putBranches(FormatUtils
							.trimLeadingZerosAndSpaces(transferEntry
								.getBankID()), branches);
						resolveBranchName(branches);
					}
				}
			}
			// Runs on every received response, including null or empty data, so the details step
			// always completes.
			populateDetails(true);
		}
	}
	
	private class CompanyTransListener
		implements GetCompanyTransRequestsWF.GetCompanyTransRequestsWFListener
	{
		private String status;
		
		CompanyTransListener(String status)
		{
			this.status = status;
		}
		
		@Override
		public void onGetCompanyTransRequestsWFReceived(GetCompanyTransDataWF object)
		{
			// The status picks both the cache slot and the field that findRequest will read.
			if(status.equals("COMPLETED"))
			{
				DiscountApplication.cacheManager
					.setCompletedTransRequests(object);
				companyTransDataCopy = object;
			}
			else
			{
				DiscountApplication.cacheManager
					.setRejectedTransRequests(object);
				companyTransData = object;
			}
			
			findRequest(status);
			
		}
		
		@Override
		public void onGetCompanyTransRequestsWFFailed(BaseResponseData.DiscountResponseError errorCode)
		{
			// A failed fetch of either list ends the request lookup through markFailed rather than
			// trying the other list.
			markFailed();
		}
		
	}
	
	private class OpenMessageClickListener
		implements View.OnClickListener
	{
		@Override
		public void onClick(View v)
		{
			ClickTracer.onClickEnter(v);
			// The finally block makes onClickExit always pair with onClickEnter, even if
			// startActivity throws.
			try {
			if(swiftMessageHtml != null)
			{
				Intent intent = new Intent(v.getContext(), FormmatedQueryActivity.class);
				intent.putExtra("html", swiftMessageHtml);
				intent.putExtra(
					"title",
					context.getString(R.string.osh_expand_swift_massage_text));
				actionListener.startActivity(intent);
			}} finally {
			ClickTracer.onClickExit();
			}
		}
	}
	
}
