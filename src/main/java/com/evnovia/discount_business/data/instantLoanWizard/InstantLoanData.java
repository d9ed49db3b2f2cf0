/*
 * Converts instant-loan authorization entries to and from the name/value WizardSimulation lists
 * used by the workflow, and carries them through Android Parcels. getWorkFlowSimulation turns each
 * OnlineLoansAuthorizationInfoBean into one inner list holding only its IntrestTypeCode and
 * PrimeIntrest values. createParamsFromJson rebuilds beans from such lists, so only those two
 * fields survive a round trip. Each Parcelable type writes its fields in a fixed order and reads
 * them back in that same order in its Parcel constructor. A leading 0 or 1 byte marks whether a
 * list was null. The nested interest-list and comment beans travel only through parcels and take
 * no part in the simulation conversion.
 */
package com.evnovia.discount_business.data.instantLoanWizard;

import android.os.Parcel;
import android.os.Parcelable;

import app.format.FormatUtils;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.network.requests.workflow.WizardSimulation;

import java.util.ArrayList;
import java.util.List;

/**
 * Response data holding the authorization entries. The nested simulation lists are derived from
 * those entries on demand rather than stored independently.
 */
public class InstantLoanData extends BaseResponseData implements Parcelable {

	/**
	 * Stays null until set or restored from a parcel, and a parcel written from a null list
	 * restores null. getWorkFlowSimulation needs it non-null.
	 */
	private List<OnlineLoansAuthorizationInfoBean> OnlineLoansAuthorizationInfo;

	/**
	 * Scratch output of getWorkFlowSimulation, which reassigns it on every call. It is not written
	 * to the parcel.
	 */
	private ArrayList<ArrayList<WizardSimulation>> simulations;

	/**
	 * Leaves the entry list null, so a caller must set it before asking for simulations.
	 */
	public InstantLoanData() {
		super();
	}

	public List<OnlineLoansAuthorizationInfoBean> getOnlineLoansAuthorizationInfo() {
		return OnlineLoansAuthorizationInfo;
	}

	public void setOnlineLoansAuthorizationInfo(List<OnlineLoansAuthorizationInfoBean> OnlineLoansAuthorizationInfo) {
		this.OnlineLoansAuthorizationInfo = OnlineLoansAuthorizationInfo;
	}

	/**
	 * Returns one inner list per entry, in entry order. The outer list is rebuilt from scratch on
	 * each call, so repeated calls don't accumulate entries, and a caller holding an earlier
	 * result keeps that older list object. Iterating a null entry list throws
	 * NullPointerException.
	 */
	public ArrayList<ArrayList<WizardSimulation>> getWorkFlowSimulation() {
		// Must come before addSimulationArray, which appends to this field rather than creating
		// its own list.
		simulations = new ArrayList<ArrayList<WizardSimulation>>();
		addSimulationArray(OnlineLoansAuthorizationInfo);
		return simulations;
	}

	/**
	 * Adds an inner list even when it is empty. For example, an entry with neither field passing
	 * FormatUtils.hasText contributes an empty list, which keeps the outer list the same length as
	 * the entry list.
	 */
	private void addSimulationArray(List<OnlineLoansAuthorizationInfoBean> onlineLoansAuthorizationInfo) {

		for (OnlineLoansAuthorizationInfoBean onlineLoansAuthorizationInfoBean : onlineLoansAuthorizationInfo) {
			ArrayList<WizardSimulation> arr = onlineLoansAuthorizationInfoBean.getSalaryEntrySimulationArrqay();
			simulations.add(arr);
		}

	}

	/**
	 * Reverse of getWorkFlowSimulation. For every IntrestTypeCode entry in an inner list, it
	 * builds a bean from that whole inner list. For example, [[IntrestTypeCode=A, PrimeIntrest=B],
	 * [PrimeIntrest=C]] gives one bean with A and B; the second list has no IntrestTypeCode, so it
	 * is dropped. An inner list holding two IntrestTypeCode entries yields two beans.
	 */
	public static InstantLoanData createParamsFromJson(final ArrayList<ArrayList<WizardSimulation>> simulationArr) {
		ArrayList<ArrayList<WizardSimulation>> allEntries = simulationArr;
		ArrayList<OnlineLoansAuthorizationInfoBean> entries = new ArrayList<OnlineLoansAuthorizationInfoBean>();
		for (ArrayList<WizardSimulation> arr : allEntries) {
			for (WizardSimulation simulation : arr) {
				String key = simulation.getKeyFieldName();
				// Only IntrestTypeCode triggers a bean, so a list carrying both keys produces one
				// bean rather than one per key. Any key must be non-null, because switching on a
				// null String throws NullPointerException.
				switch (key) {
					case "IntrestTypeCode":
						OnlineLoansAuthorizationInfoBean s = OnlineLoansAuthorizationInfoBean.getEntryFromJson(arr);
						entries.add(s);
						break;
				}
			}
		}

		// Only the entry list is set on the result. Entries carry just the two simulated fields,
		// and all their other fields are null.
		final InstantLoanData instantLoanData = new InstantLoanData();

		instantLoanData.setOnlineLoansAuthorizationInfo(entries);
		return instantLoanData;
	}

	/**
	 * Android looks up this static field by name when unparcelling, and it delegates to the
	 * protected Parcel constructor.
	 */
	public static final Parcelable.Creator<InstantLoanData> CREATOR = new Parcelable.Creator<InstantLoanData>() {

		public InstantLoanData createFromParcel(Parcel in) {
			return new InstantLoanData(in);
		}

		public InstantLoanData[] newArray(int size) {
			return new InstantLoanData[size];
		}
	};

	/**
	 * One loan authorization entry. Only IntrestTypeCode and PrimeIntrest map to simulation
	 * fields; the rest, including the nested interest list and comments, move only through parcels
	 * and accessors.
	 */
	public static class OnlineLoansAuthorizationInfoBean implements Parcelable {
		/**
		 * Working list filled by getSalaryEntrySimulationArrqay through addSimulationField. It is
		 * reset on each call and is not parcelled.
		 */
		ArrayList<WizardSimulation> simulationsList;

		private String ActiveIntrestTypeCode;
		private String IntrestTypeCode;
		private IntrestListBean IntrestList;
		private String LoanMinAmount;
		private String MinNumberOfPayments;
		private String MaxNumberOfPayments;
		private String PrimeIntrest;
		private String TmuraAccountId;
		private String NumOfIntrests;
		private String IntrestTypeName;
		private String LoanAccountId;
		private String LoanName;
		private String LoanMaxAmount;
		private String IsCreditReportValid;
		private String LoanSecondaryNumber;
		private String LoanMainNumber;
		private String EstablishmentValueDate;
		private String BorrowerAccountID;
		private String CurrentAccountID;
		private List<LoansCommentsBean> LoansComments;

		public OnlineLoansAuthorizationInfoBean() {
		}

		public String getActiveIntrestTypeCode() {
			return ActiveIntrestTypeCode;
		}

		public void setActiveIntrestTypeCode(String ActiveIntrestTypeCode) {
			this.ActiveIntrestTypeCode = ActiveIntrestTypeCode;
		}

		public String getIntrestTypeCode() {
			return IntrestTypeCode;
		}

		public void setIntrestTypeCode(String IntrestTypeCode) {
			this.IntrestTypeCode = IntrestTypeCode;
		}

		public IntrestListBean getIntrestList() {
			return IntrestList;
		}

		public void setIntrestList(IntrestListBean IntrestList) {
			this.IntrestList = IntrestList;
		}

		public String getLoanMinAmount() {
			return LoanMinAmount;
		}

		public void setLoanMinAmount(String LoanMinAmount) {
			this.LoanMinAmount = LoanMinAmount;
		}

		public String getMinNumberOfPayments() {
			return MinNumberOfPayments;
		}

		public void setMinNumberOfPayments(String MinNumberOfPayments) {
			this.MinNumberOfPayments = MinNumberOfPayments;
		}

		public String getMaxNumberOfPayments() {
			return MaxNumberOfPayments;
		}

		public void setMaxNumberOfPayments(String MaxNumberOfPayments) {
			this.MaxNumberOfPayments = MaxNumberOfPayments;
		}

		public String getPrimeIntrest() {
			return PrimeIntrest;
		}

		public void setPrimeIntrest(String PrimeIntrest) {
			this.PrimeIntrest = PrimeIntrest;
		}

		public String getTmuraAccountId() {
			return TmuraAccountId;
		}

		public void setTmuraAccountId(String TmuraAccountId) {
			this.TmuraAccountId = TmuraAccountId;
		}

		public String getNumOfIntrests() {
			return NumOfIntrests;
		}

		public void setNumOfIntrests(String NumOfIntrests) {
			this.NumOfIntrests = NumOfIntrests;
		}

		public String getIntrestTypeName() {
			return IntrestTypeName;
		}

		public void setIntrestTypeName(String IntrestTypeName) {
			this.IntrestTypeName = IntrestTypeName;
		}

		public String getLoanAccountId() {
			return LoanAccountId;
		}

		public void setLoanAccountId(String LoanAccountId) {
			this.LoanAccountId = LoanAccountId;
		}

		public String getLoanName() {
			return LoanName;
		}

		public void setLoanName(String LoanName) {
			this.LoanName = LoanName;
		}

		public String getLoanMaxAmount() {
			return LoanMaxAmount;
		}

		public void setLoanMaxAmount(String LoanMaxAmount) {
			this.LoanMaxAmount = LoanMaxAmount;
		}

		public String getIsCreditReportValid() {
			return IsCreditReportValid;
		}

		public void setIsCreditReportValid(String IsCreditReportValid) {
			this.IsCreditReportValid = IsCreditReportValid;
		}

		public String getLoanSecondaryNumber() {
			return LoanSecondaryNumber;
		}

		public void setLoanSecondaryNumber(String LoanSecondaryNumber) {
			this.LoanSecondaryNumber = LoanSecondaryNumber;
		}

		public String getLoanMainNumber() {
			return LoanMainNumber;
		}

		public void setLoanMainNumber(String LoanMainNumber) {
			this.LoanMainNumber = LoanMainNumber;
		}

		public String getEstablishmentValueDate() {
			return EstablishmentValueDate;
		}

		public void setEstablishmentValueDate(String EstablishmentValueDate) {
			this.EstablishmentValueDate = EstablishmentValueDate;
		}

		public String getBorrowerAccountID() {
			return BorrowerAccountID;
		}

		public void setBorrowerAccountID(String BorrowerAccountID) {
			this.BorrowerAccountID = BorrowerAccountID;
		}

		public String getCurrentAccountID() {
			return CurrentAccountID;
		}

		public void setCurrentAccountID(String CurrentAccountID) {
			this.CurrentAccountID = CurrentAccountID;
		}

		public List<LoansCommentsBean> getLoansComments() {
			return LoansComments;
		}

		public void setLoansComments(List<LoansCommentsBean> LoansComments) {
			this.LoansComments = LoansComments;
		}

		/**
		 * Builds a fresh list with IntrestTypeCode first, then PrimeIntrest, each only when its
		 * value passes FormatUtils.hasText. For example, IntrestTypeCode "A" with a null
		 * PrimeIntrest gives [IntrestTypeCode=A]. These key strings must match the ones
		 * getEntryFromJson and createParamsFromJson switch on, or the round trip loses data.
		 */
		public ArrayList<WizardSimulation> getSalaryEntrySimulationArrqay() {
			simulationsList = new ArrayList<>();
			addSimulationField("IntrestTypeCode", IntrestTypeCode);
			addSimulationField("PrimeIntrest", PrimeIntrest);
			return simulationsList;
		}

		/**
		 * Appends to simulationsList, so it relies on getSalaryEntrySimulationArrqay having just
		 * replaced that list.
		 */
		private void addSimulationField(String fieldName, String fieldValue) {
			if (FormatUtils.hasText(fieldValue)) {
				WizardSimulation field = new WizardSimulation(fieldName, fieldValue);
				simulationsList.add(field);
			}
		}

		/**
		 * Copies values for the keys PrimeIntrest and IntrestTypeCode and ignores any other key.
		 * If a key repeats, the last value wins. A field with no matching entry stays null, and a
		 * null key throws NullPointerException from the switch.
		 */
		public static OnlineLoansAuthorizationInfoBean getEntryFromJson(final ArrayList<WizardSimulation> simulationArr) {
			OnlineLoansAuthorizationInfoBean onlineLoansAuthorizationInfoBean = new OnlineLoansAuthorizationInfoBean();
			for (WizardSimulation simulation : simulationArr) {
				String key = simulation.getKeyFieldName();
				switch (key) {
					case "PrimeIntrest":
						onlineLoansAuthorizationInfoBean.setPrimeIntrest(simulation.getKeyFieldValue());
						break;
					case "IntrestTypeCode":
						onlineLoansAuthorizationInfoBean.setIntrestTypeCode(simulation.getKeyFieldValue());
						break;

				}
			}
			return onlineLoansAuthorizationInfoBean;
		}

		/**
		 * Declares only the Parcel constructor, so Java generates no no-argument constructor, and
		 * an instance can be built only from a parcel or by code with access to that constructor.
		 */
		public static class IntrestListBean implements Parcelable {

			public static final Parcelable.Creator<OnlineLoansAuthorizationInfoBean.IntrestListBean> CREATOR = new Creator<OnlineLoansAuthorizationInfoBean.IntrestListBean>() {
				@Override
				public OnlineLoansAuthorizationInfoBean.IntrestListBean createFromParcel(Parcel source) {
					return new OnlineLoansAuthorizationInfoBean.IntrestListBean(source);
				}

				@Override
				public OnlineLoansAuthorizationInfoBean.IntrestListBean[] newArray(int size) {
					return new OnlineLoansAuthorizationInfoBean.IntrestListBean[size];
				}
			};

			private List<IntrestBean> Intrest;

			public List<IntrestBean> getIntrest() {
				return Intrest;
			}

			public void setIntrest(List<IntrestBean> Intrest) {
				this.Intrest = Intrest;
			}

			@Override
			public int describeContents() {
				return 0;
			}

			@Override
			public void writeToParcel(Parcel dest, int flags) {
				// The presence byte lets the reader tell a null list from an empty one; the
				// constructor checks for exactly 0x01.
				if (Intrest == null) {
					dest.writeByte((byte) (0x00));
				} else {
					dest.writeByte((byte) (0x01));
					dest.writeList(Intrest);
				}
			}

			protected IntrestListBean(Parcel in) {
				// Reads the byte and then the list, mirroring writeToParcel. The IntrestBean class
				// loader lets readList resolve the parcelled element classes.
				if (in.readByte() == 0x01) {
					Intrest = new ArrayList<IntrestBean>();
					in.readList(Intrest, IntrestBean.class.getClassLoader());
				} else {
					Intrest = null;
				}
			}

			/**
			 * Interest entry with four string fields. Like its siblings, it declares only the
			 * Parcel constructor.
			 */
			public static class IntrestBean implements Parcelable {

				private String InterestRate;
				private String FromPaymant;
				private String ToPaymant;
				private String IntrestNumber;

				public String getInterestRate() {
					return InterestRate;
				}

				public void setInterestRate(String InterestRate) {
					this.InterestRate = InterestRate;
				}

				public String getFromPaymant() {
					return FromPaymant;
				}

				public void setFromPaymant(String FromPaymant) {
					this.FromPaymant = FromPaymant;
				}

				public String getToPaymant() {
					return ToPaymant;
				}

				public void setToPaymant(String ToPaymant) {
					this.ToPaymant = ToPaymant;
				}

				public String getIntrestNumber() {
					return IntrestNumber;
				}

				public void setIntrestNumber(String IntrestNumber) {
					this.IntrestNumber = IntrestNumber;
				}

				@Override
				public int describeContents() {
					return 0;
				}

				@Override
				public void writeToParcel(Parcel dest, int flags) {
					// The order here must match the constructor below field for field. A null
					// string is written as null and read back as null, so nulls survive.
					dest.writeString(this.InterestRate);
					dest.writeString(this.FromPaymant);
					dest.writeString(this.ToPaymant);
					dest.writeString(this.IntrestNumber);
				}

				protected IntrestBean(Parcel in) {
					this.InterestRate = in.readString();
					this.FromPaymant = in.readString();
					this.ToPaymant = in.readString();
					this.IntrestNumber = in.readString();
				}

				public static final Parcelable.Creator<IntrestBean> CREATOR = new Parcelable.Creator<IntrestBean>() {
					@Override
					public IntrestBean createFromParcel(Parcel source) {
						return new IntrestBean(source);
					}

					@Override
					public IntrestBean[] newArray(int size) {
						return new IntrestBean[size];
					}
				};
			}
		}

		/**
		 * Holds one comment string and is parcelled with a single writeString/readString pair. It
		 * declares only the Parcel constructor.
		 */
		public static class LoansCommentsBean implements Parcelable {

			public static final Parcelable.Creator<LoansCommentsBean> CREATOR = new Parcelable.Creator<LoansCommentsBean>() {
				@Override
				public LoansCommentsBean createFromParcel(Parcel source) {
					return new LoansCommentsBean(source);
				}

				@Override
				public LoansCommentsBean[] newArray(int size) {
					return new LoansCommentsBean[size];
				}
			};

			private String Comment;

			public String getComment() {
				return Comment;
			}

			public void setComment(String Comment) {
				this.Comment = Comment;
			}

			@Override
			public int describeContents() {
				return 0;
			}

			@Override
			public void writeToParcel(Parcel dest, int flags) {
				dest.writeString(this.Comment);
			}

			protected LoansCommentsBean(Parcel in) {
				this.Comment = in.readString();
			}
		}

		@Override
		public int describeContents() {
			return 0;
		}

		/**
		 * The write order must match the Parcel constructor exactly, so a new field has to be
		 * added in both places at the same position. simulationsList is not written.
		 */
		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(this.ActiveIntrestTypeCode);
			dest.writeString(this.IntrestTypeCode);
			// writeValue records the Parcelable's class name and also accepts null. That is why
			// the constructor reads it back with readValue and a class loader rather than
			// readString.
			dest.writeValue(this.IntrestList);
			dest.writeString(this.LoanMinAmount);
			dest.writeString(this.MinNumberOfPayments);
			dest.writeString(this.MaxNumberOfPayments);
			dest.writeString(this.PrimeIntrest);
			dest.writeString(this.TmuraAccountId);
			dest.writeString(this.NumOfIntrests);
			dest.writeString(this.IntrestTypeName);
			dest.writeString(this.LoanAccountId);
			dest.writeString(this.LoanName);
			dest.writeString(this.LoanMaxAmount);
			dest.writeString(this.IsCreditReportValid);
			dest.writeString(this.LoanSecondaryNumber);
			dest.writeString(this.LoanMainNumber);
			dest.writeString(this.EstablishmentValueDate);
			dest.writeString(this.BorrowerAccountID);
			dest.writeString(this.CurrentAccountID);
			// The comment list uses the same 0/1 presence byte as the other lists, so null and
			// empty lists stay distinct.
			if (LoansComments == null) {
				dest.writeByte((byte) (0x00));
			} else {
				dest.writeByte((byte) (0x01));
				dest.writeList(LoansComments);
			}
		}

		/**
		 * Reads fields in exactly the writeToParcel order. Any mismatch would shift every later
		 * string into the wrong field.
		 */
		protected OnlineLoansAuthorizationInfoBean(Parcel in) {
			this.ActiveIntrestTypeCode = in.readString();
			this.IntrestTypeCode = in.readString();
			this.IntrestList = (IntrestListBean) in.readValue(IntrestListBean.class.getClassLoader());
			this.LoanMinAmount = in.readString();
			this.MinNumberOfPayments = in.readString();
			this.MaxNumberOfPayments = in.readString();
			this.PrimeIntrest = in.readString();
			this.TmuraAccountId = in.readString();
			this.NumOfIntrests = in.readString();
			this.IntrestTypeName = in.readString();
			this.LoanAccountId = in.readString();
			this.LoanName = in.readString();
			this.LoanMaxAmount = in.readString();
			this.IsCreditReportValid = in.readString();
			this.LoanSecondaryNumber = in.readString();
			this.LoanMainNumber = in.readString();
			this.EstablishmentValueDate = in.readString();
			this.BorrowerAccountID = in.readString();
			this.CurrentAccountID = in.readString();
			if (in.readByte() == 0x01) {
				LoansComments = new ArrayList<LoansCommentsBean>();
				in.readList(LoansComments, LoansCommentsBean.class.getClassLoader());
			} else {
				LoansComments = null;
			}
		}

		public static final Parcelable.Creator<OnlineLoansAuthorizationInfoBean> CREATOR = new Parcelable.Creator<OnlineLoansAuthorizationInfoBean>() {
			@Override
			public OnlineLoansAuthorizationInfoBean createFromParcel(Parcel source) {
				return new OnlineLoansAuthorizationInfoBean(source);
			}

			@Override
			public OnlineLoansAuthorizationInfoBean[] newArray(int size) {
				return new OnlineLoansAuthorizationInfoBean[size];
			}
		};
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes only the entry list behind a presence byte. The simulations field is rebuilt by
	 * getWorkFlowSimulation, not parcelled.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		if (OnlineLoansAuthorizationInfo == null) {
			dest.writeByte((byte) (0x00));
		} else {
			dest.writeByte((byte) (0x01));
			dest.writeList(OnlineLoansAuthorizationInfo);
		}
	}

	/**
	 * A 0x00 byte restores a null list, so getWorkFlowSimulation cannot be used on the result
	 * until a list is set.
	 */
	protected InstantLoanData(Parcel in) {
		if (in.readByte() == 0x01) {
			OnlineLoansAuthorizationInfo = new ArrayList<OnlineLoansAuthorizationInfoBean>();
			in.readList(OnlineLoansAuthorizationInfo, OnlineLoansAuthorizationInfoBean.class.getClassLoader());
		} else {
			OnlineLoansAuthorizationInfo = null;
		}
	}

}
