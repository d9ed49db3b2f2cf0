/*
 * Holds one XML attribute as local name, qualified name and value, and lets it cross Android
 * component boundaries as a Parcelable: writeToParcel writes the three strings, and the private
 * Parcel constructor, reached through CREATOR, reads them back in the same order.
 */
package com.evnovia.discount_business.network.base.respone.xmlTree;

import android.os.Parcel;
import android.os.Parcelable;

public class NodeAttribute implements Parcelable {

    public static final Parcelable.Creator<NodeAttribute> CREATOR = new Parcelable.Creator<NodeAttribute>() {
        public NodeAttribute createFromParcel(Parcel source) {
            return new NodeAttribute(source);
        }

        public NodeAttribute[] newArray(int size) {
            return new NodeAttribute[size];
        }
    };
    private String localName = null;
    private String qName = null;
    private String value = null;

    public int describeContents() {
        return 0;
    }

    public String getLocalName() {
        return localName;
    }

    public String getQName() {
        return qName;
    }

    public String getValue() {
        return value;
    }

    /**
     * The write order of localName, qName and value must match the read order in the Parcel
     * constructor, or the fields come back swapped.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getLocalName());
        dest.writeString(getQName());
        dest.writeString(getValue());
    }

    /**
     * Without a qualified name, qName is set to an empty string rather than left null.
     */
    public NodeAttribute(String localName, String value) {
        this.localName = localName;
        qName = "";
        this.value = value;
    }

    public NodeAttribute(String localName, String qName, String value) {
        this(localName, value);
        this.qName = qName;
    }

    private NodeAttribute(Parcel source) {
        localName = source.readString();
        qName = source.readString();
        value = source.readString();
    }
}
