/*
 * Holds protocol status values (id, rating, version, message and an ok flag), each with a plain
 * setter and getter.
 */
package com.evnovia.discount_business.data.personetics;

public class ProtocolStatusResponse extends PersoneticsResponseData {


    //PROTOCOL STATUS
    private String id;
    private int rating;
    private int protocolVersion;
    private String statusMessage;
    private boolean ok;

    public String getId() {
        return id;
    }

    public int getProtocolVersion() {
        return protocolVersion;
    }

    /**
     * Converts the int to text on every call, so the result is never null: an unset rating gives
     * "0", and a rating of 4 gives "4".
     */
    public String getRating() {
        return String.valueOf(rating);
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public boolean isOk() {
        return ok;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOk(boolean ok) {
        this.ok = ok;
    }

    public void setProtocolVersion(int protocolVersion) {
        this.protocolVersion = protocolVersion;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }


}
