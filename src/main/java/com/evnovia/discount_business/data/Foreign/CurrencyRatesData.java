/*
 * Holds a list of currency rate entries, each a parcelable set of ten strings with rates and dates
 * kept as text. The block is reached through getForeignCurrencyRates and then getCurrencyEntry;
 * nothing here parses or compares the rates.
 */
package com.evnovia.discount_business.data.Foreign;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnovia.discount_business.data.BaseResponseData;

import java.util.List;

public class CurrencyRatesData extends BaseResponseData {

	/**
	 * Entry point of the data; getForeignCurrencyRates returns this block as is, so it is null
	 * when the response carried none.
	 */
	private CurrencyEntriesBlock ForeignCurrencyRates;

	public class CurrencyEntriesBlock {

		private List<CurrencyEntryClass> CurrencyEntry;

		public List<CurrencyEntryClass> getCurrencyEntry() {
			return CurrencyEntry;
		}

	}

	/**
	 * One currency's rates; all values, rates and exchange unit included, stay strings, so any
	 * arithmetic must parse them first.
	 */
	public static class CurrencyEntryClass implements Parcelable {

		private String RepresentativeExchangeDate;
		private String FrozenExchangeDate;
		private String CurrencyID;
		private String CurrencyName;
		private String RepresentativeRate;
		private String FrozenCashSellingRate;
		private String FrozenCashBuyingRate;
		private String FrozenTransferSellingRate;
		private String FrozenTransferBuyingRate;
		private String CurrencyExchangeUnit;

		public String getCurrencyExchangeUnit() {
			return CurrencyExchangeUnit;
		}

		public String getCurrencyID() {
			return CurrencyID;
		}

		public String getCurrencyName() {
			return CurrencyName;
		}

		public String getFrozenCashBuyingRate() {
			return FrozenCashBuyingRate;
		}

		public String getFrozenCashSellingRate() {
			return FrozenCashSellingRate;
		}

		public String getFrozenExchangeDate() {
			return FrozenExchangeDate;
		}

		public String getFrozenTransferBuyingRate() {
			return FrozenTransferBuyingRate;
		}

		public String getFrozenTransferSellingRate() {
			return FrozenTransferSellingRate;
		}

		public String getRepresentativeExchangeDate() {
			return RepresentativeExchangeDate;
		}

		public String getRepresentativeRate() {
			return RepresentativeRate;
		}

		/**
		 * Reads the ten strings in the same order writeToParcel writes them; changing one order
		 * without the other silently swaps values between fields.
		 */
		protected CurrencyEntryClass(Parcel in) {
			RepresentativeExchangeDate = in.readString();
			FrozenExchangeDate = in.readString();
			CurrencyID = in.readString();
			CurrencyName = in.readString();
			RepresentativeRate = in.readString();
			FrozenCashSellingRate = in.readString();
			FrozenCashBuyingRate = in.readString();
			FrozenTransferSellingRate = in.readString();
			FrozenTransferBuyingRate = in.readString();
			CurrencyExchangeUnit = in.readString();
		}

		/**
		 * Android uses this to recreate entries and arrays of entries from a Parcel.
		 */
		public static final Creator<CurrencyEntryClass> CREATOR = new Creator<CurrencyEntryClass>() {
			@Override
			public CurrencyEntryClass createFromParcel(Parcel in) {
				return new CurrencyEntryClass(in);
			}

			@Override
			public CurrencyEntryClass[] newArray(int size) {
				return new CurrencyEntryClass[size];
			}
		};

		@Override
		public int describeContents() {
			return 0;
		}

		/**
		 * Write order is the contract with the Parcel constructor above: dates, id, name,
		 * representative rate, then the four frozen rates and the exchange unit.
		 */
		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(RepresentativeExchangeDate);
			dest.writeString(FrozenExchangeDate);
			dest.writeString(CurrencyID);
			dest.writeString(CurrencyName);
			dest.writeString(RepresentativeRate);
			dest.writeString(FrozenCashSellingRate);
			dest.writeString(FrozenCashBuyingRate);
			dest.writeString(FrozenTransferSellingRate);
			dest.writeString(FrozenTransferBuyingRate);
			dest.writeString(CurrencyExchangeUnit);
		}
	}

	public CurrencyEntriesBlock getForeignCurrencyRates() {
		return ForeignCurrencyRates;
	}
}
