/*
 * Response object that carries a tracking-list summary, nested two levels deep: a count held as a
 * string and a block that holds an untyped list of entries. Each level is a plain holder with
 * matching getters and setters and no logic. Nothing keeps the count in step with the list, so
 * callers read each one independently.
 */
package com.evnovia.discount_business.data.securities;

import com.evnovia.discount_business.data.BaseResponseData;

import java.util.List;

public class AddToSecuritiesTrackResponse extends BaseResponseData {
    /**
     * The class's only own state; it stays null until the setter is called, so chained getters
     * through it can throw NullPointerException.
     */
    private ExistingSecuritiesTrackList AddToSecuritiesTrackLis;

    public ExistingSecuritiesTrackList getAddToSecuritiesTrackLis() {
        return AddToSecuritiesTrackLis;
    }

    public void setAddToSecuritiesTrackLis(ExistingSecuritiesTrackList addToSecuritiesTrackLis) {
        AddToSecuritiesTrackLis = addToSecuritiesTrackLis;
    }

    /**
     * Holds the existing securities in the tracking list
     */
    public static class ExistingSecuritiesTrackList{

        /**
         * The number of existing securities in the tracking list
         */
        private String NumberOfExistingSecurities;

        /**
         * The existing securities of the tracking list
         */
        private ExistingSecuritiesBlock TrackListExisitingSecuritiesBlock;

        /**
         * Returns the count exactly as stored, as text; it is never derived from or checked
         * against the size of the entry list.
         */
        public String getNumberOfExistingSecurities() {
            return NumberOfExistingSecurities;
        }

        public ExistingSecuritiesBlock getTrackListExisitingSecuritiesBlock() {
            return TrackListExisitingSecuritiesBlock;
        }

        public void setNumberOfExistingSecurities(String numberOfExistingSecurities) {
            NumberOfExistingSecurities = numberOfExistingSecurities;
        }

        public void setTrackListExisitingSecuritiesBlock(ExistingSecuritiesBlock trackListExisitingSecuritiesBlock) {
            TrackListExisitingSecuritiesBlock = trackListExisitingSecuritiesBlock;
        }

        /**
         * Holds the existing security entries
         */
        public static class ExistingSecuritiesBlock{

            /**
             * Elements are typed only as Object, so callers must check and cast each entry
             * themselves.
             */
            private List<Object> ExistingSecuritiesEntry;

            public List<Object> getExistingSecuritiesEntry() {
                return ExistingSecuritiesEntry;
            }

            /**
             * Stores the given list reference as is, so later changes made through the caller's
             * list show here too.
             */
            public void setExistingSecuritiesEntry(List<Object> existingSecuritiesEntry) {
                ExistingSecuritiesEntry = existingSecuritiesEntry;
            }
        }
    }
}
