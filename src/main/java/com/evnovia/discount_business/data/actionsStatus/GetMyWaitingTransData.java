/*
 * Holds a response listing transfer requests that are waiting for approval. It is nested as
 * response, requests bean, block and a list of entry beans, and each level wraps the next through
 * plain getters and setters. Each entry exposes its fields to the action-status screens through
 * ActionStatusTransDataInterface, mapping its own names onto the interface's names, for example
 * the business day as the date and the identification ID as the approver ID. Entries also sort
 * their request type against ActionsStatusController.AllTransfersType constants. Entries travel
 * between Android components as Parcelables, so writeToParcel and the Parcel constructor must keep
 * the same field order.
 */
package com.evnovia.discount_business.data.actionsStatus;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.ui.actions_status.ActionStatusTransDataInterface;
import com.evnovia.discount_business.ui.actions_status.ActionsStatusController;

import java.math.BigDecimal;
import java.util.List;
import java.util.Objects;

public class GetMyWaitingTransData extends BaseResponseData
{
	/**
	 * Stays null until set, so callers walking down to the entry list must null-check each level.
	 */
	private GetMyWaitingTransRequestsBean GetMyWaitingTransRequests;


	public GetMyWaitingTransRequestsBean getGetMyWaitingTransRequests()
	{
		return GetMyWaitingTransRequests;
	}

	public void setGetMyWaitingTransRequests(GetMyWaitingTransRequestsBean GetMyWaitingTransRequests)
	{
		this.GetMyWaitingTransRequests = GetMyWaitingTransRequests;
	}

	public static class GetMyWaitingTransRequestsBean
	{
		/**
		 * Wraps the list of entries one level deeper; it is null when the response holds no block.
		 */
		private MyWaitingTransRequestsBlockBean MyWaitingTransRequestsBlock;
		private BigDecimal TotalTransRequests;
		public MyWaitingTransRequestsBlockBean getMyWaitingTransRequestsBlock()
		{
			return MyWaitingTransRequestsBlock;
		}

		public void setMyWaitingTransRequestsBlock(MyWaitingTransRequestsBlockBean MyWaitingTransRequestsBlock)
		{
			this.MyWaitingTransRequestsBlock = MyWaitingTransRequestsBlock;
		}

		public static class MyWaitingTransRequestsBlockBean
		{

			/**
			 * Null until set; the getter returns this same list object, so changes a caller makes
			 * to it show up here.
			 */
			private List<MyWaitingTransRequestsEntryBean> MyWaitingTransRequestsEntry;

			public List<MyWaitingTransRequestsEntryBean> getMyWaitingTransRequestsEntry()
			{
				return MyWaitingTransRequestsEntry;
			}

			public void setMyWaitingTransRequestsEntry(List<MyWaitingTransRequestsEntryBean> MyWaitingTransRequestsEntry)
			{
				this.MyWaitingTransRequestsEntry = MyWaitingTransRequestsEntry;
			}

			/**
			 * One waiting transfer request; the interface it implements also requires the
			 * Parcelable methods, as the overrides of describeContents and writeToParcel show.
			 */
			public static class MyWaitingTransRequestsEntryBean implements ActionStatusTransDataInterface
			{


				/**
				 * The int fields default to 0 when never set, so getID, getRequestID and
				 * getDebitAccountString then give 0 or "0".
				 */
				private int TransRequestID;
				private String StatusAction;
				private String IdentificationType;
				private String IdentificationID;
				private String FirstName;
				private String LastName;
				private int DebitAccountNumber;
				private String Remarks;
				private String BusinessDay;
				private String TransFutureDate;
				private String TransFutureFlag;
				private String OpenBankPaymentFlag;
				/**
				 * CompanyIdentityNumber, CompanyNameHebrew and lastDueForApproval have no setter
				 * here; inside this class only the Parcel constructor assigns them.
				 */
				private String CompanyIdentityNumber;
				private String CompanyNameHebrew;
				private String PaymentRequestFlag;
				private String TransRequestType;
				private String lastDueForApproval;


				public String getBusinessDay()
				{
					return BusinessDay;
				}

				/**
				 * getBusinessDayString and getDate both return the same business day string,
				 * unchanged.
				 */
				@Override
				public String getBusinessDayString()
				{
					return getBusinessDay();
				}

				@Override
				public String getCompanyIdentityNumber()
				{
					return CompanyIdentityNumber;
				}

				@Override
				public String getCompanyNameHebrew()
				{
					return CompanyNameHebrew;
				}

				@Override
				public String getDate()
				{
					return getBusinessDay();
				}

				public int getDebitAccountNumber()
				{
					return DebitAccountNumber;
				}

				/**
				 * Converts the int to decimal text; account 12345 gives "12345", and an unset
				 * account gives "0".
				 */
				@Override
				public String getDebitAccountString()
				{
					return String.valueOf(getDebitAccountNumber());
				}

				public String getFirstName()
				{
					return FirstName;
				}

				public String getFutureDate()
				{
					return TransFutureDate;
				}
				public String getFutureFlag()
				{
					return TransFutureFlag;
				}


				/**
				 * Same value as getRequestID, but as text, e.g. request 42 gives "42".
				 */
				public String getID()
				{
					return String.valueOf(getTransRequestID());
				}

				/**
				 * The approver ID and ID type come from this entry's identification fields, with
				 * no further lookup.
				 */
				@Override
				public String getIDApprover()
				{
					return getIdentificationID();
				}

				@Override
				public String getIDTypeApprover()
				{
					return getIdentificationType();
				}

				public String getIdentificationID()
				{
					return IdentificationID;
				}

				public String getIdentificationType()
				{
					return IdentificationType;
				}

				public String getLastDueForApproval() {return lastDueForApproval;}

				public String getLastName()
				{
					return LastName;
				}

				/**
				 * Joins the names with one space; a null part becomes the text "null", so a
				 * missing last name yields the first name followed by " null".
				 */
				@Override
				public String getName()
				{
					return getFirstName() + " " + getLastName();
				}

				public String getOpenBankPaymentFlag()
				{
					return OpenBankPaymentFlag;
				}

				public String getPaymentRequestFlag()
				{
					return PaymentRequestFlag;
				}

				public String getRemarks()
				{
					return Remarks;
				}

				public int getRequestID()
				{
					return getTransRequestID();
				}

				@Override
				public String getRequestRemarks()
				{
					return getRemarks();
				}

				@Override
				public String getStatus()
				{
					return getStatusAction();
				}

				public String getStatusAction()
				{
					return StatusAction;
				}

				/**
				 * Returns null whatever the context, so callers must handle a null status text.
				 */
				@Override
				public String getStatusText(Context context)
				{
					return null;
				}

				/**
				 * Also returns null for any context.
				 */
				@Override
				public String getErrorText(Context context)
				{
					return null;
				}

				@Override
				public String getTransFutureDate()
				{
					return getFutureDate();
				}

				@Override
				public String getTransFutureFlag()
				{
					return getFutureFlag();
				}

				public int getTransRequestID()
				{
					return TransRequestID;
				}
				public String getTransRequestType() {return TransRequestType;}

				public String getType()
				{
					return getIdentificationType();
				}

				/**
				 * The null check runs first, so an entry with no type gives false instead of
				 * throwing; the match is exact and case-sensitive.
				 */
				@Override
				public boolean isCashWithdraw()
				{
					return getTransRequestType() != null && getTransRequestType().equals("PERSONAL_MONEY_ORDER");
				}

				/**
				 * Compares against enum constant names via name(), which returns each constant's
				 * declared name; a null type gives false.
				 */
				public boolean isValreRoItem()
				{
					return TransRequestType != null &&
					(
					TransRequestType.equals(ActionsStatusController.AllTransfersType.FT_MY_ACCOUNTS_TRANSFER.name())
					|| TransRequestType.equals(ActionsStatusController.AllTransfersType.FOREIGN_TRADE.name())
					|| TransRequestType.equals(ActionsStatusController.AllTransfersType.FT_SPECIAL_COMPANY.name())
					|| TransRequestType.equals(ActionsStatusController.AllTransfersType.LC_FOREIGN_TRADE.name())
					|| TransRequestType.equals(ActionsStatusController.AllTransfersType.DC_FOREIGN_TRADE.name())
					|| TransRequestType.equals(ActionsStatusController.AllTransfersType.AMENDMENT_FOREIGN_TRADE.name())
					);
				}

				/**
				 * Same null guard as isValreRoItem; most checks use toString(), which matches
				 * name() for an enum unless that enum overrides it.
				 */
				public boolean isILSTradeItem()
				{
					return TransRequestType != null &&
							(
							TransRequestType.equals(ActionsStatusController.AllTransfersType.BENEFICIARY_TRANSFER.name())
							|| TransRequestType.equals(ActionsStatusController.AllTransfersType.MY_ACCOUNTS_TRANSFER.toString())
							|| TransRequestType.equals(ActionsStatusController.AllTransfersType.SINGLE_PAYMENT_CLERK_APPROVAL.toString())
							|| TransRequestType.equals(ActionsStatusController.AllTransfersType.SINGLE_PAYMENT_CLERK_APPROVAL_MY_ACCOUNTS.toString())
							|| TransRequestType.equals(ActionsStatusController.AllTransfersType.SINGLE_PAYMENT_CLERK_APPROVAL_PREDEFINED.toString())
							|| TransRequestType.equals(ActionsStatusController.AllTransfersType.SUPPLIERS.toString())
							|| TransRequestType.equals(ActionsStatusController.AllTransfersType.SALARY.toString())
							|| TransRequestType.equals(ActionsStatusController.AllTransfersType.RTGS.toString())
                            || TransRequestType.equals(ActionsStatusController.AllTransfersType.RTGS_MY_ACCOUNTS.toString())
                            || TransRequestType.equals(ActionsStatusController.AllTransfersType.GOV_PAYMENT.toString())
							|| TransRequestType.equals(ActionsStatusController.AllTransfersType.FUTURE_TRANSFER.toString())
							|| TransRequestType.equals(ActionsStatusController.AllTransfersType.RECURRING_TRANSFER.toString())
							|| TransRequestType.equals(ActionsStatusController.AllTransfersType.PREDEFINED_TRANSFER.toString()) ||
							TransRequestType.equals(ActionsStatusController.AllTransfersType.RTGS_PREDEFINED_TRANSFER.toString())||
                            TransRequestType.equals(ActionsStatusController.AllTransfersType.DRAFT_CHECKS_SUBSTRACTION.toString())||
							TransRequestType.equals(ActionsStatusController.AllTransfersType.PERSONAL_MONEY_ORDER.toString())

							);
				}

				/**
				 * "Y" is on the left so a null flag gives false rather than a
				 * NullPointerException; only an exact "Y" counts.
				 */
				@Override
				public boolean isOpenBank()
				{
					return "Y".equals(OpenBankPaymentFlag);
				}

				@Override
				public boolean isPaymentRequestFlag()
				{
					// Objects.equals is null-safe, so a missing flag gives false, and a lowercase
					// "y" also gives false.
					return Objects.equals(PaymentRequestFlag, "Y");
				}

				/**
				 * Always false for entries of this type, whatever the fields hold.
				 */
				@Override
				public boolean isBankApprove()
				{
					return false;
				}

				public void setBusinessDay(String BusinessDay)
				{
					this.BusinessDay = BusinessDay;
				}

				public void setDebitAccountNumber(int DebitAccountNumber)
				{
					this.DebitAccountNumber = DebitAccountNumber;
				}

				public void setFirstName(String FirstName)
				{
					this.FirstName = FirstName;
				}

				public void setIdentificationID(String IdentificationID)
				{
					this.IdentificationID = IdentificationID;
				}

				public void setIdentificationType(String IdentificationType)
				{
					this.IdentificationType = IdentificationType;
				}

				public void setLastName(String LastName)
				{
					this.LastName = LastName;
				}


				public void setOpenBankPaymentFlag(String OpenBankPaymentFlag)
				{
					this.OpenBankPaymentFlag = OpenBankPaymentFlag;
				}

				public void setPaymentRequestFlag(String PaymentRequestFlag) {this.PaymentRequestFlag = PaymentRequestFlag;}

				public void setRemarks(String Remarks)
				{
					this.Remarks = Remarks;
				}

				public void setStatusAction(String StatusAction)
				{
					this.StatusAction = StatusAction;
				}

				public void setTransFutureDate(String TransFutureDate)
				{
					this.TransFutureDate = TransFutureDate;
				}
				public void setTransFutureFlag(String TransFutureFlag)
				{
					this.TransFutureFlag = TransFutureFlag;
				}

				public void setTransRequestID(int TransRequestID)
				{
					this.TransRequestID = TransRequestID;
				}

				public void setTransRequestType(String TransRequestType) {this.TransRequestType = TransRequestType;}

				/**
				 * 0 because no file descriptors are written into the Parcel.
				 */
				@Override
				public int describeContents()
				{
					return 0;
				}

				/**
				 * Returns a fixed value, not one stored in the entry.
				 */
				@Override
				public String getReference() {
					return "";
				}


				@Override
				public void writeToParcel(Parcel dest, int flags)
				{
					// Each write must match the read at the same position in the Parcel
					// constructor. Ints and strings interleave, so any new field must be added at
					// the same point in both methods.
					dest.writeInt(this.TransRequestID);
					dest.writeString(this.StatusAction);
					dest.writeString(this.IdentificationType);
					dest.writeString(this.IdentificationID);
					dest.writeString(this.FirstName);
					dest.writeString(this.LastName);
					dest.writeInt(this.DebitAccountNumber);
					dest.writeString(this.Remarks);
					dest.writeString(this.BusinessDay);
					dest.writeString(this.TransFutureDate);
					dest.writeString(this.TransFutureFlag);
					dest.writeString(this.OpenBankPaymentFlag);
					dest.writeString(this.CompanyIdentityNumber);
					dest.writeString(this.CompanyNameHebrew);
					// TransRequestType and lastDueForApproval are written last, so after a round
					// trip through a Parcel isCashWithdraw, isValreRoItem and isILSTradeItem
					// give the same result for the copy.
					dest.writeString(this.PaymentRequestFlag);
					dest.writeString(this.TransRequestType);
					dest.writeString(this.lastDueForApproval);

				}

				/**
				 * No-argument constructor leaves every field at its default (0 or null) until the
				 * setters fill it.
				 */
				public MyWaitingTransRequestsEntryBean()
				{
				}

				/**
				 * Reads the fields in exactly the order writeToParcel wrote them; one read out of
				 * step would shift every later field into the wrong slot.
				 */
				protected MyWaitingTransRequestsEntryBean(Parcel in)
				{
					this.TransRequestID = in.readInt();
					this.StatusAction = in.readString();
					this.IdentificationType = in.readString();
					this.IdentificationID = in.readString();
					this.FirstName = in.readString();
					this.LastName = in.readString();
					this.DebitAccountNumber = in.readInt();
					this.Remarks = in.readString();
					this.BusinessDay = in.readString();
					this.TransFutureDate = in.readString();
					this.TransFutureFlag = in.readString();
					this.OpenBankPaymentFlag = in.readString();
					this.CompanyIdentityNumber = in.readString();
					this.CompanyNameHebrew = in.readString();
					this.PaymentRequestFlag = in.readString();
					this.TransRequestType = in.readString();
					this.lastDueForApproval = in.readString();

				}

				/**
				 * Android calls this Creator to rebuild entries, or arrays of entries, from a
				 * Parcel.
				 */
				public static final Parcelable.Creator<MyWaitingTransRequestsEntryBean> CREATOR = new Parcelable.Creator<MyWaitingTransRequestsEntryBean>()
				{
					@Override
					public MyWaitingTransRequestsEntryBean createFromParcel(Parcel source)
					{
						// Delegates to the Parcel constructor, which consumes the values in write
						// order.
						return new MyWaitingTransRequestsEntryBean(source);
					}

					@Override
					public MyWaitingTransRequestsEntryBean[] newArray(int size)
					{
						// The new array's elements are all null; Android fills them in afterwards.
						return new MyWaitingTransRequestsEntryBean[size];
					}
				};

			}
		}
	}
}
