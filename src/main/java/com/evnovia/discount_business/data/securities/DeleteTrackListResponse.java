/*
 * Wraps the result of deleting from a securities track list: a DeleteTrackListResult held in
 * DeleteFromSecuritiesTrackList, with plain accessors on both levels. The static nested class can
 * be created on its own and attached with the setter.
 */
package com.evnovia.discount_business.data.securities;

import com.evnovia.discount_business.data.BaseResponseData;

/**
 * Response for Delete Track List.
 */
public class DeleteTrackListResponse extends BaseResponseData {

    /**
     * Inner Objects
     */
    public static class DeleteTrackListResult {

        /**
         * The count is held as text, not a number, so callers must parse it before doing
         * arithmetic. It is null when never set.
         */
        private String NumberOfDeletedSecurities;

        public DeleteTrackListResult() {
        }

        public String getNumberOfDeletedSecurities() {
            return NumberOfDeletedSecurities;
        }

        public void setNumberOfDeletedSecurities(String NumberOfDeletedSecurities) {
            this.NumberOfDeletedSecurities = NumberOfDeletedSecurities;
        }
    }

    /**
     * Member variables
     */
    private DeleteTrackListResult DeleteFromSecuritiesTrackList;

    /**
     * Getters
     */
    public DeleteTrackListResult getDeleteFromSecuritiesTrackList() {
        // Returns null until the result is set or filled, so callers should check it before
        // reading the count.
        return DeleteFromSecuritiesTrackList;
    }

    /**
     * Setters
     */
    public void setDeleteFromSecuritiesTrackList(DeleteTrackListResult DeleteFromSecuritiesTrackList) {
        this.DeleteFromSecuritiesTrackList = DeleteFromSecuritiesTrackList;
    }

}
