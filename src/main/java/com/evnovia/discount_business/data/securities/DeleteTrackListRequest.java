/*
 * A plain request object carrying two text values, DeleteTrackListFlag and IdbNumber, which are
 * set and read through accessors that do no checks.
 */
package com.evnovia.discount_business.data.securities;

/**
 * Request for Delete TrackList.
 */
public class DeleteTrackListRequest {

    /**
     * Member Variables
     */
    private String DeleteTrackListFlag;
    private String IdbNumber;

    /**
     * Constructor
     */
    public DeleteTrackListRequest() {
    }

    /**
     * Getters
     */
    public String getDeleteTrackListFlag() {
        // Returns null until setDeleteTrackListFlag is called.
        return DeleteTrackListFlag;
    }

    public String getIdbNumber() {
        return IdbNumber;
    }

    /**
     * Setters
     */
    public void setDeleteTrackListFlag(String DeleteTrackListFlag) {
        this.DeleteTrackListFlag = DeleteTrackListFlag;
    }

    public void setIdbNumber(String IdbNumber) {
        this.IdbNumber = IdbNumber;
    }

}
