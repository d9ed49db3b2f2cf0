/*
 * Holds a query result listing salaries events: a query bean carries a total transfers amount and
 * a block whose list holds one entry per event. After loading, onDataLoaded rewrites every entry's
 * transaction date through DateHelper.convertDate. Each entry implements TransfersDataInterface,
 * mapping the interface's generic getters onto its own fields. Entries are also Parcelable, so a
 * single event can be parceled on its own, while the query and block beans are not. An entry can
 * also build a Bundle carrying its URN and status.
 */
package com.evnovia.discount_business.data.currentAccount;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.utils.DateHelper;

import java.util.ArrayList;

public class SalariesEventsQueryData extends BaseResponseData {
	public SalariesEventsQueryBean SalariesEventsQuery;

	/**
	 * Calls the superclass hook first, then converts dates in place. SalariesEventsQuery, its
	 * block and the entry list must all be non-null, since each loop pass dereferences all three;
	 * an empty list does nothing. Calling it twice converts dates that were already converted.
	 */
	@Override
	public void onDataLoaded() {
		super.onDataLoaded();
		for (int i = 0; i < SalariesEventsQuery.getSalariesEventsBlock().getSalariesEventEntry().size(); i++) {

			String date = SalariesEventsQuery.getSalariesEventsBlock()
					.getSalariesEventEntry().get(i).getDate();
			// getDate and setDate both use TransactionDate, so this replaces the transaction date
			// with DateHelper.convertDate's result for the patterns "ddMMyyyy" and "yyyyMMdd". The
			// entry's other date fields are left untouched.
			SalariesEventsQuery.getSalariesEventsBlock().getSalariesEventEntry().get(i).setDate(DateHelper.convertDate(date, "ddMMyyyy", "yyyyMMdd"));

		}
	}
	public SalariesEventsQueryBean getSalariesEvents() {
		return SalariesEventsQuery;
	}

	/**
	 * A non-static inner class, so each instance is tied to an enclosing SalariesEventsQueryData.
	 * TotalTransfersAmount is kept as a String.
	 */
	public class SalariesEventsQueryBean {
		SalariesEventsBlockBean SalariesEventsBlock;
		String TotalTransfersAmount;

		public SalariesEventsBlockBean getSalariesEventsBlock() {
			return SalariesEventsBlock;
		}

		public String getTotalTransfersAmount() {
			return TotalTransfersAmount;
		}

	}

	public class SalariesEventsBlockBean {
		ArrayList<SalariesEventEntryClass> SalariesEventEntry;

		public ArrayList<SalariesEventEntryClass> getSalariesEventEntry() {
			return SalariesEventEntry;
		}

	}

	/**
	 * Static and Parcelable, unlike the wrapper beans, so an entry can be parceled without its
	 * enclosing response.
	 */
	public static class SalariesEventEntryClass implements TransfersDataInterface, Parcelable {
		String StatusCode;
		String EmployerBank;
		String InternalValueDate;
		String TotalAmount;
		String ChannelName;
		String ExternalValueDate;
		String ChannelCode;
		String ShortURN;
		String StatusName;
		String TotalBenefNumber;
		String EmployerBranch;
		String EmployerAccount;
		String TransactionDate;
		String Urn;
		String ReferenceNum;
		String PaymentDescription;
		String SinglePaymentClerkApprovalFlag;

		@Override
		public String getAmount() {
			// The interface amount is the event total, returned as the same String.
			return getTotalAmount();
		}


		@Override
		public String getDate() {
			return getTransactionDate();
		}

		public String getExternalValueDate() {
			return ExternalValueDate;
		}

		@Override
		public String getKind() {
			// Only the exact flag "Y" selects the first of the two fixed Hebrew labels. A null
			// flag, "y" or any other value gives the second.
			return "Y".equals(SinglePaymentClerkApprovalFlag) ?
					"בודדת באישור בנקאי" : "מרובה";
		}

		@Override
		public String getName() {
			// The interface's name slot returns the beneficiary-count string.
			return getTotalBenefNumber();
		}

		@Override
		public String getPaymentDescription() {
			return PaymentDescription;
		}

		@Override
		public String getReference() {
			return ReferenceNum;
		}

		public String getReferenceNum() {
			return ReferenceNum;
		}

		public String getShortURN() {
			return ShortURN;
		}

		@Override
		public String getStatus() {
			return StatusName;
		}

		public String getStatusCode() {
			return StatusCode;
		}

		@Override
		public String getStatusCodeString() {
			return getStatusCode();
		}

		public String getTotalAmount() {
			return TotalAmount;
		}

		@Override
		public String getTotalBenefNumber() {
			return TotalBenefNumber;
		}

		public String getTransactionDate() {
			return TransactionDate;
		}

		@Override
		public String getTransferChannel() {
			return ChannelName;
		}

		@Override
		public String getURN() {
			return Urn;
		}

		@Override
		public String getValueDate() {
			// The interface value date is the internal value date; ExternalValueDate is reachable
			// only through its own getter.
			return InternalValueDate;
		}

		@Override
		public void setDate(String date) {
			TransactionDate = date;
		}

		public void setReferenceNum(String referenceNum) {
			ReferenceNum = referenceNum;
		}
		/**
		 * Packs the URN, the status code and the status name under the keys "urn", "eventStatus"
		 * and "eventStatusDesc". A null field is stored as a null value under its key.
		 */
		public Bundle paramsForSalariesEventDetailsRequest() {
			Bundle outBundle = new Bundle();
			outBundle.putString("urn",Urn);
			outBundle.putString("eventStatus",StatusCode);
			outBundle.putString("eventStatusDesc",StatusName);
			return outBundle;
		}
		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(this.StatusCode);
			dest.writeString(this.EmployerBank);
			dest.writeString(this.InternalValueDate);
			dest.writeString(this.TotalAmount);
			dest.writeString(this.ChannelName);
			dest.writeString(this.ExternalValueDate);
			dest.writeString(this.ChannelCode);
			dest.writeString(this.ShortURN);
			dest.writeString(this.StatusName);
			dest.writeString(this.TotalBenefNumber);
			dest.writeString(this.EmployerBranch);
			dest.writeString(this.EmployerAccount);
			dest.writeString(this.TransactionDate);
			dest.writeString(this.Urn);
			dest.writeString(this.ReferenceNum);
			dest.writeString(this.PaymentDescription);
			dest.writeString(this.SinglePaymentClerkApprovalFlag);
		}

		protected SalariesEventEntryClass(Parcel in) {
			this.StatusCode = in.readString();
			this.EmployerBank = in.readString();
			this.InternalValueDate = in.readString();
			this.TotalAmount = in.readString();
			this.ChannelName = in.readString();
			this.ExternalValueDate = in.readString();
			this.ChannelCode = in.readString();
			this.ShortURN = in.readString();
			this.StatusName = in.readString();
			this.TotalBenefNumber = in.readString();
			this.EmployerBranch = in.readString();
			this.EmployerAccount = in.readString();
			this.TransactionDate = in.readString();
			this.Urn = in.readString();
			this.ReferenceNum = in.readString();
			this.PaymentDescription = in.readString();
			this.SinglePaymentClerkApprovalFlag = in.readString();
		}

		public static final Parcelable.Creator<SalariesEventEntryClass> CREATOR = new Parcelable.Creator<SalariesEventEntryClass>() {
			@Override
			public SalariesEventEntryClass createFromParcel(Parcel source) {
				return new SalariesEventEntryClass(source);
			}

			@Override
			public SalariesEventEntryClass[] newArray(int size) {
				return new SalariesEventEntryClass[size];
			}
		};

		/**
		 * The remaining interface methods read no field and return constants: an empty kind name,
		 * null for the account, proxy, final beneficiary and payment IDs, and "0000" for the
		 * execution time.
		 */
		@Override
		public String getKindName() {
			return "";
		}

		@Override
		public String getAccountID() {
			return null;
		}

		@Override
		public String getProxyType() {
			return null;
		}

		@Override
		public String getProxyValue() {
			return null;
		}

		@Override
		public String getFinalBeneficiaryName() {
			return null;
		}

		@Override
		public String getPaymentID() {
			return null;
		}

		@Override
		public String getInterfaceExecutionTime() {
			return "0000";
		}
	}
}
