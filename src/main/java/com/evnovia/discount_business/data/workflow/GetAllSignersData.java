/*
 * Models a signers response as nested beans. A GetAllSigners bean holds a multiple-compositions
 * flag and a RulesBlock, whose RulesEntry list holds rule entries, each with its own list of
 * signer entries. The outer helpers walk this chain and stop at the first missing level, returning
 * an empty list or false instead of throwing. getAllSignersDefaultList reads only the first rule
 * entry, while getCompositions returns the whole rule entry list. Signer entries sort by first
 * then last name, and travel between Android components as Parcelables whose field order is fixed
 * by the write and read methods.
 */
package com.evnovia.discount_business.data.workflow;

import android.os.Parcel;
import android.os.Parcelable;

import app.format.FormatUtils;

import com.evnovia.discount_business.data.BaseResponseData;

import java.util.ArrayList;
import java.util.List;

public class GetAllSignersData extends BaseResponseData {

	private GetAllSignersBean GetAllSigners;

	/**
	 * Returns the signer list of the first rule entry, or a new empty list if the bean, the rules
	 * block or the first entry is null, or the entry list is null or empty. If the first entry
	 * holds a null signer list, null is returned. The list is the bean's own field, so changes to
	 * it affect this response.
	 */
	public List<GetAllSignersBean.RulesBlockBean.RulesEntryBean.GetAllSignersBlockEntryBean> getAllSignersDefaultList() {
		List<GetAllSignersBean.RulesBlockBean.RulesEntryBean.GetAllSignersBlockEntryBean> getAllSignersBlockEntry = new ArrayList<>();

		GetAllSignersBean getAllSignersBean = getGetAllSigners();
		if (getAllSignersBean != null) {
			GetAllSignersBean.RulesBlockBean rulesBlock = getAllSignersBean.getRulesBlock();
			if (rulesBlock != null) {
				List<GetAllSignersBean.RulesBlockBean.RulesEntryBean> rulesEntries = rulesBlock.getRulesEntry();
				if (rulesEntries != null && rulesEntries.size() > 0) {
					GetAllSignersBean.RulesBlockBean.RulesEntryBean rulesEntry = rulesEntries.get(0);
					if (rulesEntry != null) {
						getAllSignersBlockEntry = rulesEntry.getGetAllSignersBlockEntry();
					}
				}
			}
		}

		return getAllSignersBlockEntry;
	}

	/**
	 * Returns every rule entry, each treated as one signature composition. Gives a new empty list
	 * when the bean or rules block is null, but returns null when the rules block holds a null
	 * entry list.
	 */
	public List<GetAllSignersBean.RulesBlockBean.RulesEntryBean> getCompositions() {

		List<GetAllSignersBean.RulesBlockBean.RulesEntryBean> rulesEntries = new ArrayList<>();

		GetAllSignersBean getAllSignersBean = getGetAllSigners();
		if (getAllSignersBean != null) {
			GetAllSignersBean.RulesBlockBean rulesBlock = getAllSignersBean.getRulesBlock();
			if (rulesBlock != null) {
				rulesEntries = rulesBlock.getRulesEntry();
			}
		}

		return rulesEntries;
	}

	public GetAllSignersBean getGetAllSigners() {
		return GetAllSigners;
	}

	public void setGetAllSigners(GetAllSignersBean GetAllSigners) {
		this.GetAllSigners = GetAllSigners;
	}

	/**
	 * True only when FormatUtils.hasText accepts the flag and it equals "Y" in either case, so "y"
	 * and "Y" both count. Any other value, or a missing bean, gives false.
	 */
	public boolean isMultipleSignatureCompositions() {
		GetAllSignersBean getAllSignersBean = getGetAllSigners();
		if (getAllSignersBean != null) {
			String flagMultipleSignatureCompositions = getAllSignersBean.getFlagMultipleSignatureCompositions();
			if (FormatUtils.hasText(flagMultipleSignatureCompositions) && flagMultipleSignatureCompositions.equalsIgnoreCase("Y")) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Top of the nested bean chain, holding the rules block and the multiple-compositions flag
	 * read by isMultipleSignatureCompositions.
	 */
	public static class GetAllSignersBean {
		private RulesBlockBean RulesBlock;
		private String FlagMultipleSignatureCompositions;

		public String getFlagMultipleSignatureCompositions() {
			return FlagMultipleSignatureCompositions;
		}

		public RulesBlockBean getRulesBlock() {
			return RulesBlock;
		}

		public void setFlagMultipleSignatureCompositions(String FlagMultipleSignatureCompositions) {
			this.FlagMultipleSignatureCompositions = FlagMultipleSignatureCompositions;
		}

		public void setRulesBlock(RulesBlockBean RulesBlock) {
			this.RulesBlock = RulesBlock;
		}

		/**
		 * Holds the rule entries; each element of RulesEntry is one composition as returned by
		 * getCompositions.
		 */
		public static class RulesBlockBean {
			private List<RulesEntryBean> RulesEntry;

			public List<RulesEntryBean> getRulesEntry() {
				return RulesEntry;
			}

			public void setRulesEntry(List<RulesEntryBean> RulesEntry) {
				this.RulesEntry = RulesEntry;
			}

			/**
			 * One rule entry, whose GetAllSignersBlockEntry list holds the signers of that
			 * composition.
			 */
			public static class RulesEntryBean {
				private List<GetAllSignersBlockEntryBean> GetAllSignersBlockEntry;

				public List<GetAllSignersBlockEntryBean> getGetAllSignersBlockEntry() {
					return GetAllSignersBlockEntry;
				}

				public void setGetAllSignersBlockEntry(List<GetAllSignersBlockEntryBean> GetAllSignersBlockEntry) {
					this.GetAllSignersBlockEntry = GetAllSignersBlockEntry;
				}

				/**
				 * One signer within a composition. Ordering uses only the first and last names,
				 * and every one of the nineteen fields is written to and read from a Parcel.
				 */
				public static class GetAllSignersBlockEntryBean implements Comparable<GetAllSignersBlockEntryBean>, Parcelable {
					private String GroupName;
					private String IsWFHierarchy;
					private String IdentificationType;
					private int NumOfSigners;
					private String FlagNextSigned;
					private int TransRequestID;
					private int RuleID;
					private String FirstName;
					private String FlgSigned;
					private String IsOutOfOffice;
					private long IdentificationID;
					private String SignatureDate;
					private int NumOfSignersRequired;
					private String IsLastSigner;
					private String CurrentSigner;
					private int GroupHierarchy;
					private int GroupId;
					private String LastName;
					private String OutOfOfficeDate;

					/**
					 * Empty constructor, alongside the protected Parcel constructor, so an
					 * instance can be built without a parcel and filled through the setters.
					 */
					public GetAllSignersBlockEntryBean() {
					}

					public String getCurrentSigner() {
						return CurrentSigner;
					}

					public String getFirstName() {
						return FirstName;
					}

					public String getFlagNextSigned() {
						return FlagNextSigned;
					}

					public String getFlgSigned() {
						return FlgSigned;
					}

					public int getGroupHierarchy() {
						return GroupHierarchy;
					}

					public int getGroupId() {
						return GroupId;
					}

					public String getGroupName() {
						return GroupName;
					}

					public long getIdentificationID() {
						return IdentificationID;
					}

					public String getIdentificationType() {
						return IdentificationType;
					}

					public String getIsLastSigner() {
						return IsLastSigner;
					}

					public String getIsOutOfOffice() {
						return IsOutOfOffice;
					}

					public String getIsWFHierarchy() {
						return IsWFHierarchy;
					}

					public String getLastName() {
						return LastName;
					}

					public int getNumOfSigners() {
						return NumOfSigners;
					}

					public int getNumOfSignersRequired() {
						return NumOfSignersRequired;
					}

					public String getOutOfOfficeDate() {
						return OutOfOfficeDate;
					}

					public int getRuleID() {
						return RuleID;
					}

					public String getSignatureDate() {
						return SignatureDate;
					}

					public int getTransRequestID() {
						return TransRequestID;
					}

					public void setCurrentSigner(String CurrentSigner) {
						this.CurrentSigner = CurrentSigner;
					}

					public void setFirstName(String FirstName) {
						this.FirstName = FirstName;
					}

					public void setFlagNextSigned(String FlagNextSigned) {
						this.FlagNextSigned = FlagNextSigned;
					}

					public void setFlgSigned(String FlgSigned) {
						this.FlgSigned = FlgSigned;
					}

					public void setGroupHierarchy(int GroupHierarchy) {
						this.GroupHierarchy = GroupHierarchy;
					}

					public void setGroupId(int GroupId) {
						this.GroupId = GroupId;
					}

					public void setGroupName(String GroupName) {
						this.GroupName = GroupName;
					}

					public void setIdentificationID(long IdentificationID) {
						this.IdentificationID = IdentificationID;
					}

					public void setIdentificationType(String IdentificationType) {
						this.IdentificationType = IdentificationType;
					}

					public void setIsLastSigner(String IsLastSigner) {
						this.IsLastSigner = IsLastSigner;
					}

					public void setIsOutOfOffice(String IsOutOfOffice) {
						this.IsOutOfOffice = IsOutOfOffice;
					}

					public void setIsWFHierarchy(String IsWFHierarchy) {
						this.IsWFHierarchy = IsWFHierarchy;
					}

					public void setLastName(String LastName) {
						this.LastName = LastName;
					}

					public void setNumOfSigners(int NumOfSigners) {
						this.NumOfSigners = NumOfSigners;
					}

					public void setNumOfSignersRequired(int NumOfSignersRequired) {
						this.NumOfSignersRequired = NumOfSignersRequired;
					}

					public void setOutOfOfficeDate(String OutOfOfficeDate) {
						this.OutOfOfficeDate = OutOfOfficeDate;
					}

					public void setRuleID(int RuleID) {
						this.RuleID = RuleID;
					}

					public void setSignatureDate(String SignatureDate) {
						this.SignatureDate = SignatureDate;
					}

					public void setTransRequestID(int TransRequestID) {
						this.TransRequestID = TransRequestID;
					}

					/**
					 * Orders by first name and uses the last name only to break ties. Example:
					 * ("Ann", "Zee") compared with ("Ann", "Bay") gives a tie on the first name,
					 * then "Zee" against "Bay" is positive, so the first entry sorts after the
					 * second.
					 */
					@Override
					public int compareTo(GetAllSignersBlockEntryBean o) {
						int c = compareNames(getFirstName(), o.getFirstName());
						if (c == 0) {
							return compareNames(getLastName(), o.getLastName());
						}
						return c;
					}

					/**
					 * A null name sorts before any non-null name, and two nulls are equal.
					 * Non-null names use String.compareTo, which is case-sensitive: "a" against
					 * "B" is positive because 'a' (97) is greater than 'B' (66).
					 */
					private static int compareNames(String a, String b) {
						if (a == null) {
							return b == null ? 0 : -1;
						}
						if (b == null) {
							return 1;
						}
						return a.compareTo(b);
					}

					@Override
					public int describeContents() {
						return 0;
					}

					@Override
					public void writeToParcel(Parcel dest, int flags) {
						dest.writeString(this.GroupName);
						dest.writeString(this.IsWFHierarchy);
						dest.writeString(this.IdentificationType);
						dest.writeInt(this.NumOfSigners);
						dest.writeString(this.FlagNextSigned);
						dest.writeInt(this.TransRequestID);
						dest.writeInt(this.RuleID);
						dest.writeString(this.FirstName);
						dest.writeString(this.FlgSigned);
						dest.writeString(this.IsOutOfOffice);
						// IdentificationID is a long, so it uses writeLong and is read back with
						// readLong to keep the following offsets aligned.
						dest.writeLong(this.IdentificationID);
						dest.writeString(this.SignatureDate);
						dest.writeInt(this.NumOfSignersRequired);
						dest.writeString(this.IsLastSigner);
						dest.writeString(this.CurrentSigner);
						dest.writeInt(this.GroupHierarchy);
						dest.writeInt(this.GroupId);
						dest.writeString(this.LastName);
						dest.writeString(this.OutOfOfficeDate);
					}

					/**
					 * Reads fields in the same order writeToParcel wrote them; any change there
					 * must be mirrored here.
					 */
					protected GetAllSignersBlockEntryBean(Parcel in) {
						this.GroupName = in.readString();
						this.IsWFHierarchy = in.readString();
						this.IdentificationType = in.readString();
						this.NumOfSigners = in.readInt();
						this.FlagNextSigned = in.readString();
						this.TransRequestID = in.readInt();
						this.RuleID = in.readInt();
						this.FirstName = in.readString();
						this.FlgSigned = in.readString();
						this.IsOutOfOffice = in.readString();
						this.IdentificationID = in.readLong();
						this.SignatureDate = in.readString();
						this.NumOfSignersRequired = in.readInt();
						this.IsLastSigner = in.readString();
						this.CurrentSigner = in.readString();
						this.GroupHierarchy = in.readInt();
						this.GroupId = in.readInt();
						this.LastName = in.readString();
						this.OutOfOfficeDate = in.readString();
					}

					/**
					 * Android uses this static field to rebuild entries from a Parcel; newArray
					 * supplies typed arrays of the requested size.
					 */
					public static final Creator<GetAllSignersBlockEntryBean> CREATOR =
							new Creator<GetAllSignersBlockEntryBean>() {
								@Override
								public GetAllSignersBlockEntryBean createFromParcel(Parcel source) {
									return new GetAllSignersBlockEntryBean(source);
								}

								@Override
								public GetAllSignersBlockEntryBean[] newArray(int size) {
									return new GetAllSignersBlockEntryBean[size];
								}
							};
				}
			}
		}
	}
}
