/*
 * Carries the pre-perform response for a local transfer and presents it through
 * SingleTransferDataInterface. All values live in the nested LocalTransferPrePerformBean, and the
 * outer getters and setters forward to it. Solbelio text and footer lines are joined into single
 * strings, each line ending in "\n". Both the wrapper and the bean implement Parcelable, with the
 * wrapper writing only the bean, so the object can be passed between Android components.
 */
package com.evnovia.discount_business.data.transfers;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.SolbelioData.SolbelioData;
import com.evnovia.discount_business.data.SolbelioData.SolbelioData.SolbelioFooterBlock.SolbelioFooter;
import com.evnovia.discount_business.data.SolbelioData.SolbelioData.SolbelioTextBlock.SolbelioText;
import com.evnovia.discount_business.ui.wizards.single_transfer.SingleTransferDataInterface;

public class LocalTransferPrePerformData extends BaseResponseData implements Parcelable, SingleTransferDataInterface
{

	/**
	 * Null after the no-argument constructor until the response fills it or
	 * setLocalTransferPrePerform is called. Every forwarding getter and setter dereferences it, so
	 * it must be set first.
	 */
	private LocalTransferPrePerformBean LocalTransferPrePerform;

	public LocalTransferPrePerformData()
	{
		super();
	}

	@Override
	public String getBusinessDate()
	{
		return getLocalTransferPrePerform().BusinessDate;
	}

	public SolbelioData getSolbelioData()
	{
		// Returns the bean's SolbelioMode directly, which may be null.
		return LocalTransferPrePerform.SolbelioMode;
	}

	/**
	 * Joins the footer lines in list order, each followed by "\n", so two lines "a" and "b" give
	 * "a\nb\n". Returns "" when SolbelioMode, its footer block or the footer list is null.
	 */
	@Override
	public String getSolbelioFooterBlockText()
	{
		String footerBlockText = "";
		if ((null != getLocalTransferPrePerform().getSolbelioMode()) && (null != getLocalTransferPrePerform().getSolbelioMode().getSolbelioFooterBlockList()) && (null != getLocalTransferPrePerform().getSolbelioMode().getSolbelioFooterBlockList().getSolbelioFooterList()))
		{
			for (final SolbelioFooter footer : getLocalTransferPrePerform().getSolbelioMode().getSolbelioFooterBlockList().getSolbelioFooterList())
			{
				footerBlockText += footer.getSolbelioFooterLine() + "\n";
			}
		}
		return footerBlockText;
	}

	@Override
	public String getSolbelioText()
	{
		// Built the same way as the footer text, from the text block's lines, each followed by
		// "\n". It returns "" when any link in the null-checked chain is missing.
		String gagolatext = "";
		if ((null != getLocalTransferPrePerform().getSolbelioMode()) && (null != getLocalTransferPrePerform().getSolbelioMode().getSolbelioTextBlockList()) && (null != getLocalTransferPrePerform().getSolbelioMode().getSolbelioTextBlockList().getSolbelioTextList()))
		{
			for (final SolbelioText text : getLocalTransferPrePerform().getSolbelioMode().getSolbelioTextBlockList().getSolbelioTextList())
			{
				gagolatext += text.getSolbelioTextLine() + "\n";
			}
		}
		return gagolatext;
	}

	@Override
	public String getIsWF()
	{
		return getLocalTransferPrePerform().IsWF;
	}

	public LocalTransferPrePerformBean getLocalTransferPrePerform()
	{
		return LocalTransferPrePerform;
	}

	@Override
	public String getMaxAmountAllowedForThisTransfer()
	{
		return getLocalTransferPrePerform().MaxAmountAllowedForThisTransfer;
	}

	@Override
	public String getPaymentDescription()
	{
		// The interface's payment description is the bean's TransferComment.
		return getLocalTransferPrePerform().getTransferComment();
	}

	@Override
	public String getTransferAmount()
	{
		return getLocalTransferPrePerform().getTransferAmount();
	}

	/**
	 * Unlike the text getters, this does not check SolbelioMode for null, so a response without it
	 * throws here. The same applies to getURNFlag.
	 */
	@Override
	public String getURN()
	{
		return getLocalTransferPrePerform().getSolbelioMode().getURN();
	}

	@Override
	public String getURNFlag()
	{
		return getLocalTransferPrePerform().getSolbelioMode().getURNFlag();
	}

	@Override
	public boolean isFutureTransfer()
	{
		// Only the exact string "Y" counts, so "y", "N" or a null FutureTransfer give false. The
		// field is read directly, so a null bean throws here as well.
		return "Y".equals(LocalTransferPrePerform.FutureTransfer);
	}

	@Override
	public void setBusinessDate(final String businessDate)
	{
		getLocalTransferPrePerform().setBusinessDate(businessDate);
	}

	@Override
	public void setIsWF(final String IsWF)
	{
		getLocalTransferPrePerform().setIsWF(IsWF);
	}

	public void setLocalTransferPrePerform(final LocalTransferPrePerformBean localTransferPrePerform)
	{
		LocalTransferPrePerform = localTransferPrePerform;
	}

	/********************************************* Parcelable Methods Implementation : *******************************************/

	@Override
	public int describeContents()
	{
		// Returns 0 because no file descriptors are written.
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel out, final int flags)
	{
		// Only the bean is written. The Parcel constructor below reads it back using the bean's
		// class loader so that Parcel can find its CREATOR. A null bean is written as null and
		// read back as null.
		out.writeParcelable(LocalTransferPrePerform, flags);
	}

	/**
	 * Android uses this static field to rebuild the object from a Parcel; it delegates to the
	 * protected Parcel constructor.
	 */
	public static final Parcelable.Creator<LocalTransferPrePerformData>	CREATOR	= new Parcelable.Creator<LocalTransferPrePerformData>() {

																					@Override
																					public LocalTransferPrePerformData createFromParcel(final Parcel in)
																					{
																						return new LocalTransferPrePerformData(in);
																					}

																					@Override
																					public LocalTransferPrePerformData[] newArray(final int size)
																					{
																						return new LocalTransferPrePerformData[size];
																					}

																				};

	protected LocalTransferPrePerformData(final Parcel in)
	{
		LocalTransferPrePerform = in.readParcelable(LocalTransferPrePerformBean.class.getClassLoader());
	}

	/********************************************* Bean *******************************************/

	public static class LocalTransferPrePerformBean implements Parcelable
	{
		/**
		 * Every value is kept as the string received, apart from SolbelioMode. isFutureTransfer
		 * treats only "Y" in FutureTransfer as true.
		 */
		private String		BusinessDate;
		private String		TransferAmount;
		private String		TransferComment;
		private String		IsMyAccounts;
		private String		MaxAmountAllowedForThisTransfer;
		private String		FutureTransfer;
		private SolbelioData	SolbelioMode;
		private String		IsWF;

		public LocalTransferPrePerformBean()
		{
			super();
		}

		public String getBusinessDate()
		{
			return BusinessDate;
		}

		public String getFutureTransfer()
		{
			return FutureTransfer;
		}

		public SolbelioData getSolbelioMode()
		{
			return SolbelioMode;
		}

		public String getIsMyAccounts()
		{
			return IsMyAccounts;
		}

		public String getIsWF()
		{
			return IsWF;
		}

		public String getMaxAmountAllowedForThisTransfer()
		{
			return MaxAmountAllowedForThisTransfer;
		}

		public String getTransferAmount()
		{
			return TransferAmount;
		}

		public String getTransferComment()
		{
			return TransferComment;
		}

		public void setBusinessDate(final String businessDate)
		{
			BusinessDate = businessDate;
		}

		public void setFutureTransfer(final String futureTransfer)
		{
			FutureTransfer = futureTransfer;
		}

		public void setSolbelioMode(final SolbelioData solbelioMode)
		{
			SolbelioMode = solbelioMode;
		}

		public void setIsMyAccounts(final String isMyAccounts)
		{
			IsMyAccounts = isMyAccounts;
		}

		public void setIsWF(final String isWF)
		{
			IsWF = isWF;
		}

		public void setMaxAmountAllowedForThisTransfer(final String maxAmountAllowedForThisTransfer)
		{
			MaxAmountAllowedForThisTransfer = maxAmountAllowedForThisTransfer;
		}

		public void setTransferAmount(final String transferAmount)
		{
			TransferAmount = transferAmount;
		}

		public void setTransferComment(final String transferComment)
		{
			TransferComment = transferComment;
		}

		/********************************************* Parcelable Methods Implementation : *******************************************/

		@Override
		public int describeContents()
		{
			return 0;
		}

		@Override
		public void writeToParcel(final Parcel out, final int flags)
		{
			// Parcel stores values by position, so this write order must match the read order in
			// the Parcel constructor field for field. A new field must be added at the same place
			// in both.
			out.writeString(BusinessDate);
			out.writeString(TransferAmount);
			out.writeString(TransferComment);
			out.writeString(IsMyAccounts);
			out.writeString(MaxAmountAllowedForThisTransfer);
			out.writeString(FutureTransfer);
			// SolbelioMode may be null. writeParcelable records null, and readParcelable returns
			// null for it.
			out.writeParcelable(SolbelioMode, flags);
			out.writeString(IsWF);
		}

		public static final Parcelable.Creator<LocalTransferPrePerformBean>	CREATOR	= new Parcelable.Creator<LocalTransferPrePerformBean>() {

																						@Override
																						public LocalTransferPrePerformBean createFromParcel(final Parcel in)
																						{
																							return new LocalTransferPrePerformBean(in);
																						}

																						@Override
																						public LocalTransferPrePerformBean[] newArray(final int size)
																						{
																							return new LocalTransferPrePerformBean[size];
																						}

																					};

		protected LocalTransferPrePerformBean(final Parcel in)
		{
			BusinessDate = in.readString();
			TransferAmount = in.readString();
			TransferComment = in.readString();
			IsMyAccounts = in.readString();
			MaxAmountAllowedForThisTransfer = in.readString();
			FutureTransfer = in.readString();
			// Read with SolbelioData's class loader so that its CREATOR can be found. This read
			// must stay between FutureTransfer and IsWF, matching the write order.
			SolbelioMode = in.readParcelable(SolbelioData.class.getClassLoader());
			IsWF = in.readString();
		}

	}
}
