package com.evnovia.discount_business.ui.workflow;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnovia.discount_business.data.workflow.GetAllSignersData;
import com.evnovia.discount_business.data.workflow.GetAllSignersData.GetAllSignersBean.RulesBlockBean.RulesEntryBean.GetAllSignersBlockEntryBean;

import java.util.ArrayList;

/**
 * Holds a group of signers
 */
public class SignersGroup implements Parcelable {
    /**
     * Group fields stay null until the first signer is added; they are copied from that signer
     * only.
     */
    private String groupName;
    private Integer hierarchy;
    private Integer numOfSigners;
    private Integer numOfSignersRequired;
    private ArrayList<GetAllSignersBlockEntryBean> signers;
    private Integer groupId;

    public SignersGroup(){
        signers = new ArrayList<>();
    }

    /**
     * Adds a signer to the group.
     * The rest of the data is initialized from the first signer because it's common to all group signers.
     *
     * @param signer The signer
     */
    public void addSigner(GetAllSignersBlockEntryBean signer){
        // Only the first signer sets the group data, so later signers with different group values
        // never change it.
        if(signers.size()==0){
            groupName = signer.getGroupName();
            hierarchy = signer.getGroupHierarchy();
            numOfSigners = signer.getNumOfSigners();
            numOfSignersRequired = signer.getNumOfSignersRequired();
            groupId = signer.getGroupId();
        }
        signers.add(signer);
    }

    /**
     * Gets the hierarchy of the group.
     *
     * @return The hierarchy
     */
    public Integer getHierarchy() {
        return hierarchy;
    }

    /**
     * Gets the group id.
     *
     * @return The group id.
     */
    public Integer getGroupId(){
        return groupId;
    }

    /**
     * Gets the group name.
     * If the group has only one member the group name is its first name and last name.
     *
     * @return The group name.
     */
    public String getGroupName(){
        // With exactly one signer the stored name is overwritten with that signer's first and last
        // name, and the overwrite persists in the field.
        if(signers.size()==1)
            groupName = signers.get(0).getFirstName() + " " + signers.get(0).getLastName();
        return groupName;
    }

    /**
     * Counts the signers that already signed or are the current signer.
     *
     * @return The number of such signers.
     */
    public Integer countSigned(){
        // A signer marked as current counts as signed, so two signed plus the current one gives 3.
        int count = 0;
        for(GetAllSignersBlockEntryBean signer: getSigners()){
            // Both flags must be non-null; "y" in lower case does not count as signed.
            boolean signed = (signer.getFlgSigned().equals("Y") || signer.getCurrentSigner().equals("Y"));
            if(signed)
                count++;
        }
        return count;
    }

    /**
     * Gets the number of signers within the group.
     *
     * @return The total signers number.
     */
    public Integer getNumOfSigners(){
        return numOfSigners;
    }

    /**
     * Indicates if the current viewed user is present as a signer within this group
     *
     * @return true if present, false otherwise
     */
    public boolean hasCurrentSigner(){
        for(GetAllSignersBlockEntryBean signer: signers) {
            // Stops at the first current signer; an empty group returns false.
            if (signer.getCurrentSigner().equals("Y"))
                return true;
        }
        return false;
    }

    /**
     * Gets the group list of signers.
     *
     * @return The signers.
     */
    public ArrayList<GetAllSignersData.GetAllSignersBean.RulesBlockBean.RulesEntryBean.GetAllSignersBlockEntryBean> getSigners() {
        // Returns the live list, so changes made through it are seen by this group and by
        // countSigned.
        return signers;
    }

    /**
     * Gets the number of signers that needs to approve the current group.
     *
     * @return The number of signers requires approval.
     */
    public Integer getNumOfSignersRequired() {
        return numOfSignersRequired;
    }

    /**
     * Gets the description contents.
     *
     * @return The description contents.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the object into parcel.
     *
     * @param dest The destination parcel.
     * @param flags The flags.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the parcel constructor exactly, or
        // fields are read into the wrong slots.
        dest.writeString(this.groupName);
        // writeValue is used so that null Integer fields survive the round trip.
        dest.writeValue(this.hierarchy);
        dest.writeValue(this.numOfSigners);
        dest.writeValue(this.numOfSignersRequired);
        dest.writeTypedList(this.signers);
        dest.writeValue(this.groupId);
    }

    /**
     * Reads the object from a parcel.
     *
     * @param in The parcel to read.
     */
    protected SignersGroup(Parcel in) {
        // Reads in the same order as writeToParcel.
        this.groupName = in.readString();
        this.hierarchy = (Integer) in.readValue(Integer.class.getClassLoader());
        this.numOfSigners = (Integer) in.readValue(Integer.class.getClassLoader());
        this.numOfSignersRequired = (Integer) in.readValue(Integer.class.getClassLoader());
        this.signers = in.createTypedArrayList(GetAllSignersData.GetAllSignersBean.RulesBlockBean.RulesEntryBean.GetAllSignersBlockEntryBean.CREATOR);
        this.groupId = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Creates an instance of the class from Parcel.
     */
    public static final Parcelable.Creator<SignersGroup> CREATOR = new Parcelable.Creator<SignersGroup>() {
        @Override
        public SignersGroup createFromParcel(Parcel source) {
            return new SignersGroup(source);
        }

        @Override
        public SignersGroup[] newArray(int size) {
            return new SignersGroup[size];
        }
    };
}
