/*
 * Adapts a nested deposit list to the DepositEntryProvider view. Each accessor walks from
 * KeyDepositList to DepositDetailsBlock to the entry list, so any null link throws
 * NullPointerException. The position argument picks one entry, and the index argument is ignored
 * throughout. Entries can be sorted by value date through compareTo.
 */
package com.evnovia.discount_business.data.depsoits;

import com.evnovia.discount_business.data.BaseResponseData;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Implements the provider as a raw type, which is why getEntryList can return an untyped List of
 * DepositEntry objects.
 */
public class DepositListData extends BaseResponseData implements DepositEntryProvider {

	private DepositList KeyDepositList;


	/**
	 * Shared lookup for getDate and getDepositId. Position must lie between 0 and size minus one,
	 * or List.get throws IndexOutOfBoundsException.
	 */
	private DepositList.DepositDetails.DepositEntry getEntry(int position) {
		return getKeyDepositList().getDepositDetailsBlock().getDepositEntry().get(position);
	}

	/**
	 * Ignores position and returns the size of the whole entry list, so three entries give 3 for
	 * any position.
	 */
	@Override
	public int getCount(int position) {
		return getKeyDepositList().getDepositDetailsBlock().getDepositEntry().size();
	}

	@Override
	public String getDate(int position, int index) {
		return getEntry(position).getPlacementValueDate();
	}

	@Override
	public String getDepositId(int position, int index) {
		return getEntry(position).getDepositID();
	}

	/**
	 * Reads the same entry that getEntry would and returns its placement amount string.
	 */
	@Override
	public String getCurrentValue(int position, int index) {
		return getKeyDepositList().getDepositDetailsBlock().getDepositEntry().get(position).getPlacementAmount();
	}

	/**
	 * Always returns null, since these entries carry no name field.
	 */
	@Override
	public String getPersonalName(int position, int index) {
		return null;
	}

	@Override
	public List getEntryList() {
		return getKeyDepositList().getDepositDetailsBlock().getDepositEntry();
	}

	public DepositList getKeyDepositList () {
		return KeyDepositList;
	}
	public void setKeyDepositList (DepositList temp) {
		this.KeyDepositList = temp;
	}

	public static class DepositList {
		private DepositDetails DepositDetailsBlock;

		public DepositDetails getDepositDetailsBlock () {
			return DepositDetailsBlock;
		}
		public void setDepositDetailsBlock (DepositDetails temp) {
			this.DepositDetailsBlock = temp;
		}

		public static class DepositDetails {
			private List<DepositEntry> DepositDetailsEntry;

			public static class DepositEntry implements Comparable<DepositEntry> {
				private String DepositID;
				private String MinimalInterest;
				private String PlacementAmount;
				private String PlacementValueDate;

				public String getDepositID () {
					return DepositID;
				}
				public void setDepositID (String value) {
					this.DepositID = value;
				}
				public String getMinimalInterest () {
					return MinimalInterest;
				}
				public void setMinimalInterest (String value) {
					this.MinimalInterest = value;
				}
				public String getPlacementAmount () {
					return PlacementAmount;
				}
				public void setPlacementAmount (String value) {
					this.PlacementAmount = value;
				}
				public String getPlacementValueDate () {
					return PlacementValueDate;
				}
				public void setPlacementValueDate (String value) {
					this.PlacementValueDate = value;
				}

				// Orders entries by their placement value date
				@Override
				public int compareTo(DepositEntry depositEntry) {
					// The pattern expects eight digits: year, then month, then day. A new
					// formatter is built on each call.
					SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
                    try {
                        Date date1 = sdf.parse(this.getPlacementValueDate());
                        Date date2 = sdf.parse(depositEntry.getPlacementValueDate());
                        return date1.compareTo(date2);
                    } catch (ParseException e) {
                        // A date that fails to parse is logged, and the pair is then treated as
                        // equal because the method falls through to return 0.
                        e.printStackTrace();
                    }
                    return 0;
				}
			}
			public List<DepositEntry> getDepositEntry () {
				return DepositDetailsEntry;
			}
			public void setDepositEntry (List<DepositEntry> temp) {
				this.DepositDetailsEntry = temp;
			}
		}
	}
}
