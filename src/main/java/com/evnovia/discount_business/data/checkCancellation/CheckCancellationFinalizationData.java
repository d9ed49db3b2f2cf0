/*
 * Models the response of finalizing a check cancellation and lets its payload travel through an
 * Android Parcel. The outer class holds one wrapper, and the wrapper and every type nested below
 * it implement Parcelable. Each of these types writes its fields in a fixed order in writeToParcel
 * and reads them back in the same order in a protected constructor that its CREATOR calls. The
 * data forms a tree: a finalization with one GenericData record of performer and execution-time
 * fields, a SolbelioModeInfo with a return code, line counts, URN fields and two line lists, and
 * the operation date and time.
 */
package com.evnovia.discount_business.data.checkCancellation;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnovia.discount_business.data.BaseResponseData;

import java.util.ArrayList;
import java.util.List;

public class CheckCancellationFinalizationData extends BaseResponseData {

	/**
	 * Null until the setter is called; the wrapper it holds is the part that can be written to a
	 * Parcel.
	 */
	private CheckCancellationFinalizationWrapper CheckCancellationFinalizationWrapper;

	public CheckCancellationFinalizationWrapper getCheckCancellationFinalizationWrapper() {
		return CheckCancellationFinalizationWrapper;
	}

	public void setCheckCancellationFinalizationWrapper(CheckCancellationFinalizationWrapper checkCancellationFinalizationWrapper) {
		CheckCancellationFinalizationWrapper = checkCancellationFinalizationWrapper;
	}

	/**
	 * Parcelable holder of the finalization result, the Solbelio block and the operation date and
	 * time. The constructor that reads a Parcel must read fields in exactly the order that
	 * writeToParcel writes them.
	 */
	public static class CheckCancellationFinalizationWrapper implements Parcelable{

		private CheckCancellationFinalization CheckCancellationFinalization;
		private SolbelioModeInfo SolbelioModeInfo;
		private String OperationDate;
		private String OperationTime;

		/**
		 * Without this constructor, the only one would be the protected Parcel constructor, so
		 * code outside the package and subclasses could not build an empty wrapper to fill through
		 * the setters.
		 */
		public CheckCancellationFinalizationWrapper() {
		}
		
		public CheckCancellationFinalization getCheckCancellationFinalization() {
			return CheckCancellationFinalization;
		}
		
		public SolbelioModeInfo getSolbelioModeInfo() {
			return SolbelioModeInfo;
		}
		
		public String getOperationDate() {
			return OperationDate;
		}
		
		public String getOperationTime() {
			return OperationTime;
		}

		public void setCheckCancellationFinalization(CheckCancellationFinalization checkCancellationFinalization) {
			CheckCancellationFinalization = checkCancellationFinalization;
		}

		public void setSolbelioModeInfo(SolbelioModeInfo solbelioModeInfo) {
			SolbelioModeInfo = solbelioModeInfo;
		}

		/**
		 * The date and time are stored exactly as given, as two separate strings; nothing here
		 * parses them.
		 */
		public void setOperationDate(String operationDate) {
			OperationDate = operationDate;
		}

		public void setOperationTime(String operationTime) {
			OperationTime = operationTime;
		}

		/**
		 * Returns 0 because none of the fields hold file descriptors or other special objects that
		 * the contents flags would need to report.
		 */
		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			// The write order is finalization, date, time, Solbelio. It differs from the order the
			// fields are declared in, and the Parcel constructor below mirrors it. Reordering one
			// side without the other shifts every later read.
			dest.writeParcelable(CheckCancellationFinalization, flags);
			dest.writeString(OperationDate);
			dest.writeString(OperationTime);
			dest.writeParcelable(SolbelioModeInfo, flags);
		}

		/**
		 * Android looks this field up by name when it rebuilds a wrapper, for example inside
		 * readParcelable, so it must stay public, static and named CREATOR.
		 */
		public static final Parcelable.Creator<CheckCancellationFinalizationWrapper> CREATOR = new Parcelable.Creator<CheckCancellationFinalizationWrapper>() {

			@Override
			public CheckCancellationFinalizationWrapper createFromParcel(Parcel source) {
				return new CheckCancellationFinalizationWrapper(source);
			}

			@Override
			public CheckCancellationFinalizationWrapper[] newArray(int size) {
				return new CheckCancellationFinalizationWrapper[size];
			}

		};
		
		/**
		 * Reads fields in the same order as writeToParcel. A nested object written as null comes
		 * back as null, so callers must null-check the finalization and the Solbelio info.
		 */
		protected CheckCancellationFinalizationWrapper(Parcel source){
			CheckCancellationFinalization = source.readParcelable(CheckCancellationFinalization.class.getClassLoader());
			OperationDate = source.readString();
			OperationTime = source.readString();
			SolbelioModeInfo = source.readParcelable(SolbelioModeInfo.class.getClassLoader());
		}

		/**
		 * Holds the return code, the line counts, the URN fields and the text and footer line
		 * lists. The counts are kept as strings, and nothing here checks them against the sizes of
		 * the two lists.
		 */
		public  static class SolbelioModeInfo implements Parcelable{

			private String SolbelioFooterNumberOfLines;
			private SolbelioFooterBlockList SolbelioFooterBlockList;
			private String SolbelioNumberOfLines;
			private String SolbelioReturnCode;
			private SolbelioTextBlockList SolbelioTextBlockList;
			private String URN;
			private String URNFlag;

			/**
			 * Serves the same role as the wrapper's no-argument constructor, since the Parcel
			 * constructor would otherwise be the only one.
			 */
			public SolbelioModeInfo() {
			}
			
			public SolbelioFooterBlockList getSolbelioFooterBlockList() {
				return SolbelioFooterBlockList;
			}
			
			public String getSolbelioFooterNumberOfLines() {
				return SolbelioFooterNumberOfLines;
			}
			
			public String getSolbelioNumberOfLines() {
				return SolbelioNumberOfLines;
			}
			
			public String getSolbelioReturnCode() {
				return SolbelioReturnCode;
			}
			
			public SolbelioTextBlockList getSolbelioTextBlockList() {
				return SolbelioTextBlockList;
			}
			
			public String getURN() {
				return URN;
			}
			
			public String getURNFlag() {
				return URNFlag;
			}

			public void setSolbelioFooterBlockList(SolbelioFooterBlockList solbelioFooterBlockList) {
				SolbelioFooterBlockList = solbelioFooterBlockList;
			}

			public void setSolbelioFooterNumberOfLines(String solbelioFooterNumberOfLines) {
				SolbelioFooterNumberOfLines = solbelioFooterNumberOfLines;
			}

			public void setSolbelioNumberOfLines(String solbelioNumberOfLines) {
				SolbelioNumberOfLines = solbelioNumberOfLines;
			}

			public void setSolbelioReturnCode(String solbelioReturnCode) {
				SolbelioReturnCode = solbelioReturnCode;
			}

			public void setSolbelioTextBlockList(SolbelioTextBlockList solbelioTextBlockList) {
				SolbelioTextBlockList = solbelioTextBlockList;
			}

			public void setURN(String uRN) {
				URN = uRN;
			}

			public void setURNFlag(String uRNFlag) {
				URNFlag = uRNFlag;
			}

			@Override
			public int describeContents() {
				return 0;
			}

			@Override
			public void writeToParcel(Parcel dest, int flags) {
				// Writes the five strings first, starting with URNFlag rather than following
				// declaration order, then the text block and the footer block. The Parcel
				// constructor must read them in exactly this sequence; otherwise, for example, the
				// URN would land in URNFlag.
				dest.writeString(URNFlag);
				dest.writeString(URN);
				dest.writeString(SolbelioReturnCode);
				dest.writeString(SolbelioNumberOfLines);
				dest.writeString(SolbelioFooterNumberOfLines);
				// Either block may be null, so after reading, either block field may be null even
				// though the list inside a non-null block never is.
				dest.writeParcelable(SolbelioTextBlockList, flags);
				dest.writeParcelable(SolbelioFooterBlockList, flags);
			}

			public static final Parcelable.Creator<SolbelioModeInfo> CREATOR = new Parcelable.Creator<SolbelioModeInfo>() {

				@Override
				public SolbelioModeInfo createFromParcel(Parcel source) {
					return new SolbelioModeInfo(source);
				}

				@Override
				public SolbelioModeInfo[] newArray(int size) {
					return new SolbelioModeInfo[size];
				}

			};
			
			protected SolbelioModeInfo(Parcel source){
				URNFlag = source.readString();
				URN = source.readString();
				SolbelioReturnCode = source.readString();
				SolbelioNumberOfLines = source.readString();
				SolbelioFooterNumberOfLines = source.readString();
				// The text block is read before the footer block to match the write order, and
				// each is rebuilt through the CREATOR of its own type.
				SolbelioTextBlockList = source.readParcelable(SolbelioTextBlockList.class.getClassLoader());
				SolbelioFooterBlockList = source.readParcelable(SolbelioFooterBlockList.class.getClassLoader());
			}
			
			/**
			 * Wraps the text lines. SolbelioTextEntry does not implement Parcelable, so writeList
			 * can only write these entries if they are Serializable or similar. They implement
			 * Serializable, so a non-empty list of them can be written.
			 */
			public static class SolbelioTextBlockList implements Parcelable{

				private List<SolbelioTextEntry> SolbelioTextList;

				public SolbelioTextBlockList() {
				}
				
				/**
				 * Null until the setter runs on a newly built object. After unparceling it is
				 * never null, because the Parcel constructor creates the list before filling it.
				 */
				public List<SolbelioTextEntry> getSolbelioTextList() {
					return SolbelioTextList;
				}

				public static class  SolbelioTextEntry implements java.io.Serializable{
					private String SolbelioTextLine;

					public String getSolbelioTextLine() {
						return SolbelioTextLine;
					}

					public void setSolbelioTextLine(String solbelioTextLine) {
						SolbelioTextLine = solbelioTextLine;
					}
				}

				public void setSolbelioTextList(List<SolbelioTextEntry> solbelioTextList) {
					SolbelioTextList = solbelioTextList;
				}

				@Override
				public int describeContents() {
					return 0;
				}

				@Override
				public void writeToParcel(Parcel dest, int flags) {
					// writeList records the element count and then each element with a type tag; a
					// null list is written with a count of -1.
					dest.writeList(SolbelioTextList);
				}
				
				public static final Parcelable.Creator<SolbelioTextBlockList> CREATOR = new Parcelable.Creator<SolbelioTextBlockList>() {

					@Override
					public SolbelioTextBlockList createFromParcel(Parcel source) {
						return new SolbelioTextBlockList(source);
					}

					@Override
					public SolbelioTextBlockList[] newArray(int size) {
						return new SolbelioTextBlockList[size];
					}

				};
				
				protected SolbelioTextBlockList(Parcel source){
					// readList only appends to the list it is given, so a fresh list must exist
					// first. Because readList treats a count of -1 as no elements, a list written
					// as null comes back here as an empty list.
					SolbelioTextList = new ArrayList<SolbelioModeInfo.SolbelioTextBlockList.SolbelioTextEntry>();
					// The class loader of SolbelioTextEntry is passed so the serialized entries
					// can be resolved when they are read back.
					source.readList(SolbelioTextList, SolbelioTextEntry.class.getClassLoader());
				}

				
			}

			/**
			 * Unlike the text entries, these entries implement Parcelable. writeList therefore
			 * stores each one through its own writeToParcel, and readList rebuilds each one
			 * through its CREATOR.
			 */
			public  static class SolbelioFooterBlockList implements Parcelable{

				private List<SolbelioFooterList> SolbelioFooterList;

				public SolbelioFooterBlockList() {
				}
				
				public List<SolbelioFooterList> getSolbelioFooterList() {
					return SolbelioFooterList;
				}

				/**
				 * Each instance holds one footer line and parcels only that string.
				 */
				public static class SolbelioFooterList implements Parcelable{

					private String SolbelioFooterLine;

					public SolbelioFooterList() {
					}

					public String getSolbelioFooterLine() {
						return SolbelioFooterLine;
					}

					public void setSolbelioFooterLine(String solbelioFooterLine) {
						SolbelioFooterLine = solbelioFooterLine;
					}

					@Override
					public int describeContents() {
						return 0;
					}

					@Override
					public void writeToParcel(Parcel dest, int flags) {
						dest.writeString(SolbelioFooterLine);
					}
					
					public static final Parcelable.Creator<SolbelioFooterList> CREATOR = new Parcelable.Creator<SolbelioFooterList>() {

						@Override
						public SolbelioFooterList createFromParcel(Parcel source) {
							return new SolbelioFooterList(source);
						}

						@Override
						public SolbelioFooterList[] newArray(int size) {
							return new SolbelioFooterList[size];
						}

					};
					
					protected SolbelioFooterList(Parcel source){
						SolbelioFooterLine = source.readString();
					}
				}

				public void setSolbelioFooterList(List<SolbelioFooterList> solbelioFooterList) {
					SolbelioFooterList = solbelioFooterList;
				}

				@Override
				public int describeContents() {
					return 0;
				}

				@Override
				public void writeToParcel(Parcel dest, int flags) {
					// As with the text block, a null list is written with a count of -1 and comes
					// back as an empty list.
					dest.writeList(SolbelioFooterList);
				}
				
				public static final Parcelable.Creator<SolbelioFooterBlockList> CREATOR = new Parcelable.Creator<SolbelioFooterBlockList>() {

					@Override
					public SolbelioFooterBlockList createFromParcel(Parcel source) {
						return new SolbelioFooterBlockList(source);
					}

					@Override
					public SolbelioFooterBlockList[] newArray(int size) {
						return new SolbelioFooterBlockList[size];
					}

				};
				
				protected SolbelioFooterBlockList(Parcel source){
					// Created before readList for the same reason as in the text block: readList
					// appends into the list it is handed.
					SolbelioFooterList = new ArrayList<SolbelioModeInfo.SolbelioFooterBlockList.SolbelioFooterList>();
					// Inside this class the field SolbelioFooterList hides the nested type of the
					// same name. The class literal still names the nested type, so its class
					// loader is used to rebuild the entries.
					source.readList(SolbelioFooterList, SolbelioFooterList.class.getClassLoader());
				}
			}
			
		}

		/**
		 * Wraps the single GenericData record and parcels it as one nested object.
		 */
		public static class CheckCancellationFinalization implements Parcelable{
			private GenericData GenericData;

			public CheckCancellationFinalization() {
			}

			public GenericData getGenericData() {
				return GenericData;
			}

			public void setGenericData(GenericData genericData) {
				GenericData = genericData;
			}

			@Override
			public int describeContents() {
				return 0;
			}

			@Override
			public void writeToParcel(Parcel dest, int flags) {
				// A null GenericData is written as a null marker and is read back as null.
				dest.writeParcelable(GenericData, flags);
			}
			
			public static final Parcelable.Creator<CheckCancellationFinalization> CREATOR = new Parcelable.Creator<CheckCancellationFinalization>() {

				@Override
				public CheckCancellationFinalization createFromParcel(Parcel source) {
					return new CheckCancellationFinalization(source);
				}

				@Override
				public CheckCancellationFinalization[] newArray(int size) {
					return new CheckCancellationFinalization[size];
				}

			};
			
			protected CheckCancellationFinalization(Parcel source){
				// Here too the field name hides the type name. The class literal still resolves to
				// the nested GenericData type, whose class loader rebuilds the record.
				GenericData = source.readParcelable(GenericData.class.getClassLoader());
			}


			/**
			 * Stores the execution date and time split into separate string parts: day, month,
			 * year, hour, minute, second and part of day. It also holds the performer identity
			 * number, the performer name, the passport country and a reference number. None of the
			 * parts are parsed or combined here.
			 */
			public static class GenericData implements Parcelable{

				private String CalendarExecutionDay;
				private String CalendarExecutionMonth;
				private String CalendarExecutionYear;
				private String ExecutionHour;
				private String ExecutionMinute;
				private String ExecutionSecond;
				private String PartOfDay;
				private String PassportCountry;
				private String PerformerIdentityNumber;
				private String PerformerName;
				private String ReferenceNum;

				public GenericData() {
				}
				
				public String getCalendarExecutionDay() {
					return CalendarExecutionDay;
				}
				
				public String getCalendarExecutionMonth() {
					return CalendarExecutionMonth;
				}
				
				public String getCalendarExecutionYear() {
					return CalendarExecutionYear;
				}
				
				public String getExecutionHour() {
					return ExecutionHour;
				}
				
				public String getExecutionMinute() {
					return ExecutionMinute;
				}
				
				public String getExecutionSecond() {
					return ExecutionSecond;
				}
				
				public String getPartOfDay() {
					return PartOfDay;
				}
				
				public String getPassportCountry() {
					return PassportCountry;
				}
				
				public String getPerformerIdentityNumber() {
					return PerformerIdentityNumber;
				}
				
				public String getPerformerName() {
					return PerformerName;
				}
				
				public String getReferenceNum() {
					return ReferenceNum;
				}

				public void setCalendarExecutionDay(String calendarExecutionDay) {
					CalendarExecutionDay = calendarExecutionDay;
				}

				public void setCalendarExecutionMonth(String calendarExecutionMonth) {
					CalendarExecutionMonth = calendarExecutionMonth;
				}

				public void setCalendarExecutionYear(String calendarExecutionYear) {
					CalendarExecutionYear = calendarExecutionYear;
				}

				public void setExecutionHour(String executionHour) {
					ExecutionHour = executionHour;
				}

				public void setExecutionMinute(String executionMinute) {
					ExecutionMinute = executionMinute;
				}

				public void setExecutionSecond(String executionSecond) {
					ExecutionSecond = executionSecond;
				}

				public void setPartOfDay(String partOfDay) {
					PartOfDay = partOfDay;
				}

				public void setPassportCountry(String passportCountry) {
					PassportCountry = passportCountry;
				}

				public void setPerformerIdentityNumber(String performerIdentityNumber) {
					PerformerIdentityNumber = performerIdentityNumber;
				}

				public void setPerformerName(String performerName) {
					PerformerName = performerName;
				}

				public void setReferenceNum(String referenceNum) {
					ReferenceNum = referenceNum;
				}

				@Override
				public int describeContents() {
					return 0;
				}

				@Override
				public void writeToParcel(Parcel dest, int flags) {
					// Writes the performer identity number and name first, then the date parts,
					// the time parts, part of day, passport country and reference number. This
					// differs from declaration order, and the Parcel constructor must read the
					// eleven strings in the same sequence.
					dest.writeString(PerformerIdentityNumber);
					dest.writeString(PerformerName);
					dest.writeString(CalendarExecutionDay);
					dest.writeString(CalendarExecutionMonth);
					dest.writeString(CalendarExecutionYear);
					dest.writeString(ExecutionHour);
					dest.writeString(ExecutionMinute);
					dest.writeString(ExecutionSecond);
					dest.writeString(PartOfDay);
					dest.writeString(PassportCountry);
					dest.writeString(ReferenceNum);
				}
				
				public static final Parcelable.Creator<GenericData> CREATOR = new Parcelable.Creator<GenericData>() {

					@Override
					public GenericData createFromParcel(Parcel source) {
						return new GenericData(source);
					}

					@Override
					public GenericData[] newArray(int size) {
						return new GenericData[size];
					}

				};
				
				protected GenericData(Parcel source){
					// Mirrors writeToParcel one string at a time. Because all eleven values are
					// strings, a mismatch in order would not fail; it would silently put values
					// into the wrong fields, for example the name into the identity number.
					PerformerIdentityNumber = source.readString();
					PerformerName = source.readString();
					CalendarExecutionDay = source.readString();
					CalendarExecutionMonth = source.readString();
					CalendarExecutionYear = source.readString();
					ExecutionHour = source.readString();
					ExecutionMinute = source.readString();
					ExecutionSecond = source.readString();
					PartOfDay = source.readString();
					PassportCountry = source.readString();
					ReferenceNum = source.readString();
				}
			}
		}
	}
}
