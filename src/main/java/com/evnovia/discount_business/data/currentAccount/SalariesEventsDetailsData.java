/*
 * Holds the parsed details of one salaries event as a chain of nested beans: the response holds an
 * event-details bean, which holds a payment block, which holds a list of per-beneficiary payment
 * entries. Every level implements Parcelable, so the whole tree can be put into a Parcel and
 * rebuilt. Each writeToParcel hands the next level down to the Parcel, and each Parcel constructor
 * reads it back in the same order through the matching CREATOR. The classes expose getters only;
 * the innermost entry carries thirteen beneficiary values.
 */
package com.evnovia.discount_business.data.currentAccount;

import android.os.Parcel;
import android.os.Parcelable;

import app.format.FormatUtils;

import com.evnovia.discount_business.data.BaseResponseData;

import java.util.ArrayList;
import java.util.List;

public class SalariesEventsDetailsData extends BaseResponseData implements Parcelable {
	/**
	 * Root of the tree; may be null, and writeValue/readValue below carry that null through a
	 * Parcel unchanged.
	 */
	private SalariesEventDetailsBean SalariesEventDetails;

	public SalariesEventDetailsBean getSalariesEventDetails() {
		return SalariesEventDetails;
	}

	/**
	 * Wraps the payment block. It is parceled with writeValue, which records the concrete class
	 * name ahead of the object so readValue can rebuild it with the given class loader.
	 */
	public static class SalariesEventDetailsBean implements Parcelable{
		private SalaryPaymentBlockBean SalaryPaymentBlock;

		public SalaryPaymentBlockBean getSalaryPaymentBlock() {
			return SalaryPaymentBlock;
		}

		public static class SalaryPaymentBlockBean implements Parcelable{
			/**
			 * One element per beneficiary. It may be null, which the parcel code records with a
			 * leading flag byte rather than as an empty list.
			 */
			private List<SalaryPaymentEntryBean> SalaryPaymentEntry;

			public List<SalaryPaymentEntryBean> getSalaryPaymentEntry() {
				return SalaryPaymentEntry;
			}

			/**
			 * One beneficiary's transfer line. Every field is plain data, except that the two name
			 * getters trim their raw value on each call.
			 */
			public static class SalaryPaymentEntryBean implements Parcelable {
				private String BeneficiaryBank;
				private String BeneficiaryBranch;
				private String BeneficiaryAccount;
				private String BeneficiaryFirstName;
				private String BeneficiaryLastName;
				private String BeneficiaryIDNumber;
				/**
				 * The only non-String field, so writeToParcel and the Parcel constructor use
				 * writeDouble/readDouble at this one position in the sequence.
				 */
				private double BeneficiarySalaryAmount;
				private String BeneficiaryTransferStatusCode;
				private String BeneficiaryTransferStatus;
				private String BeneficiaryComment;
				private String BeneficiaryID;
				private String BeneficiaryBankName;
				private String BeneficiaryBranchName;

				public String getBeneficiaryAccount() {
					return BeneficiaryAccount;
				}

				public String getBeneficiaryBank() {
					return BeneficiaryBank;
				}

				public String getBeneficiaryBankName() {
					return BeneficiaryBankName;
				}

				public String getBeneficiaryBranch() {
					return BeneficiaryBranch;
				}

				public String getBeneficiaryBranchName() {
					return BeneficiaryBranchName;
				}

				public String getBeneficiaryComment() {
					return BeneficiaryComment;
				}

				public String getBeneficiaryFirstName() {
					// Trims the stored name through FormatUtils.trimLeadingZerosAndSpaces on every
					// call. The raw value is what gets parceled, so the trim is applied again
					// after unparcelling.
					return FormatUtils.trimLeadingZerosAndSpaces(BeneficiaryFirstName);
				}

				public String getBeneficiaryID() {
					return BeneficiaryID;
				}

				public String getBeneficiaryIDNumber() {
					return BeneficiaryIDNumber;
				}

				public String getBeneficiaryLastName() {
					// Same trimming as the first name; the stored field keeps its raw form.
					return FormatUtils.trimLeadingZerosAndSpaces(BeneficiaryLastName);
				}

				public double getBeneficiarySalaryAmount() {
					return BeneficiarySalaryAmount;
				}

				public String getBeneficiaryTransferStatus() {
					return BeneficiaryTransferStatus;
				}

				public String getBeneficiaryTransferStatusCode() {
					return BeneficiaryTransferStatusCode;
				}

				@Override
				public int describeContents() {
					return 0;
				}

				@Override
				public void writeToParcel(Parcel dest, int flags) {
					dest.writeString(this.BeneficiaryBank);
					dest.writeString(this.BeneficiaryBranch);
					dest.writeString(this.BeneficiaryAccount);
					dest.writeString(this.BeneficiaryFirstName);
					dest.writeString(this.BeneficiaryLastName);
					dest.writeString(this.BeneficiaryIDNumber);
					dest.writeDouble(this.BeneficiarySalaryAmount);
					dest.writeString(this.BeneficiaryTransferStatusCode);
					dest.writeString(this.BeneficiaryTransferStatus);
					dest.writeString(this.BeneficiaryComment);
					dest.writeString(this.BeneficiaryID);
					dest.writeString(this.BeneficiaryBankName);
					dest.writeString(this.BeneficiaryBranchName);
				}

				/**
				 * Mirror of writeToParcel; any change to one list of reads or writes must be made
				 * to the other.
				 */
				protected SalaryPaymentEntryBean(Parcel in) {
					this.BeneficiaryBank = in.readString();
					this.BeneficiaryBranch = in.readString();
					this.BeneficiaryAccount = in.readString();
					this.BeneficiaryFirstName = in.readString();
					this.BeneficiaryLastName = in.readString();
					this.BeneficiaryIDNumber = in.readString();
					this.BeneficiarySalaryAmount = in.readDouble();
					this.BeneficiaryTransferStatusCode = in.readString();
					this.BeneficiaryTransferStatus = in.readString();
					this.BeneficiaryComment = in.readString();
					this.BeneficiaryID = in.readString();
					this.BeneficiaryBankName = in.readString();
					this.BeneficiaryBranchName = in.readString();
				}

				public static final Parcelable.Creator<SalaryPaymentEntryBean> CREATOR = new Parcelable.Creator<SalaryPaymentEntryBean>() {
					@Override
					public SalaryPaymentEntryBean createFromParcel(Parcel source) {
						return new SalaryPaymentEntryBean(source);
					}

					@Override
					public SalaryPaymentEntryBean[] newArray(int size) {
						return new SalaryPaymentEntryBean[size];
					}
				};
			}

			@Override
			public int describeContents() {
				return 0;
			}

			@Override
			public void writeToParcel(Parcel dest, int flags) {
				if (this.SalaryPaymentEntry == null) {
					dest.writeByte((byte) 0);
				} else {
					dest.writeByte((byte) 1);
					dest.writeList(this.SalaryPaymentEntry);
				}
			}

			protected SalaryPaymentBlockBean(Parcel in) {
				// A byte of 1 means a list follows; any other value leaves the list null. For
				// example, a block parceled without an entries list comes back with
				// getSalaryPaymentEntry() returning null, not an empty list.
				if (in.readByte() == 1) {
					this.SalaryPaymentEntry = new ArrayList<SalaryPaymentEntryBean>();
					// The entry class's loader lets readList resolve the Parcelable bean class
					// named in the stream.
					in.readList(this.SalaryPaymentEntry, SalaryPaymentEntryBean.class.getClassLoader());
				} else {
					this.SalaryPaymentEntry = null;
				}
			}

			public static final Parcelable.Creator<SalaryPaymentBlockBean> CREATOR = new Parcelable.Creator<SalaryPaymentBlockBean>() {
				@Override
				public SalaryPaymentBlockBean createFromParcel(Parcel source) {
					return new SalaryPaymentBlockBean(source);
				}

				@Override
				public SalaryPaymentBlockBean[] newArray(int size) {
					return new SalaryPaymentBlockBean[size];
				}
			};
		}

		protected SalariesEventDetailsBean(Parcel in){
			// Counterpart of writeValue in writeToParcel. The cast holds because only a
			// SalaryPaymentBlockBean or null is ever written at this position.
			this.SalaryPaymentBlock = (SalaryPaymentBlockBean) in.readValue(SalaryPaymentBlockBean.class.getClassLoader());
		}

		public int describeContents() {
			return 0;
		}

		public void writeToParcel(Parcel dest, int flags) {
			dest.writeValue(this.SalaryPaymentBlock);
		}

		public static final Creator<SalariesEventDetailsBean> CREATOR = new Creator<SalariesEventDetailsBean>() {
			public SalariesEventDetailsBean createFromParcel(Parcel source) {
				return new SalariesEventDetailsBean(source);
			}

			public SalariesEventDetailsBean[] newArray(int size) {
				return new SalariesEventDetailsBean[size];
			}
		};
	}

	/**
	 * Reads only the event-details tree, matching writeToParcel, which writes this single value
	 * and nothing from BaseResponseData.
	 */
	protected SalariesEventsDetailsData(Parcel in) {
		this.SalariesEventDetails = (SalariesEventDetailsBean)in.readValue(SalariesEventDetailsBean.class.getClassLoader());
	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel dest, int flags) {
		dest.writeValue(this.SalariesEventDetails);
	}

	public static final Parcelable.Creator<SalariesEventsDetailsData> CREATOR = new Parcelable.Creator<SalariesEventsDetailsData>() {
		@Override
		public SalariesEventsDetailsData createFromParcel(Parcel source) {
			return new SalariesEventsDetailsData(source);
		}

		@Override
		public SalariesEventsDetailsData[] newArray(int size) {
			return new SalariesEventsDetailsData[size];
		}
	};
}
