/*
 * Holds a bank-branches response in three nested layers: BranchesData wraps a
 * BankBranchesListBean, which holds the list of BranchInfoEntryBean items, each with a branch ID,
 * branch name and bank name. Only the innermost entries implement Parcelable, so single branches
 * can pass through an Android Parcel while the wrappers cannot.
 */
package com.evnovia.discount_business.data.branches;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnovia.discount_business.data.BaseResponseData;

import java.util.List;

public class BranchesData extends BaseResponseData {


    /**
     * This class has no setter for this field, so the getter returns whatever it holds, or null if
     * it was never assigned.
     */
    private BankBranchesListBean BankBranchesList;

    public BankBranchesListBean getBankBranchesList() {
        return BankBranchesList;
    }


    public static class BankBranchesListBean {
        private List<BranchInfoEntryBean> BranchInfoEntry;


        public List<BranchInfoEntryBean> getBranchInfoEntry() {
            return BranchInfoEntry;
        }


        /**
         * BankName has a getter but no setter, unlike the ID and branch name; the only method here
         * that sets it is the Parcel constructor.
         */
        public static class BranchInfoEntryBean implements Parcelable {

            private String BranchIDResponse;
            private String BranchName;
            private String BankName;


            public String getBankName() {
                return BankName;
            }

            public String getBranchIDResponse() {
                return BranchIDResponse;
            }

            public String getBranchName() {
                return BranchName;
            }


            public void setBranchIDResponse(String branchIDResponse) {
                BranchIDResponse = branchIDResponse;
            }

            public void setBranchName(String branchName) {
                BranchName = branchName;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes the strings in the order ID, branch name, bank name. The Parcel constructor
             * must read them back in exactly this order, or values land in the wrong fields.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.BranchIDResponse);
                dest.writeString(this.BranchName);
                dest.writeString(this.BankName);
            }

            /**
             * Leaves all three fields null.
             */
            public BranchInfoEntryBean() {
            }

            protected BranchInfoEntryBean(Parcel in) {
                this.BranchIDResponse = in.readString();
                this.BranchName = in.readString();
                this.BankName = in.readString();
            }

            /**
             * Android looks up this static CREATOR field to rebuild entries from a Parcel; it
             * delegates to the protected Parcel constructor.
             */
            public static final Creator<BranchInfoEntryBean> CREATOR = new Creator<BranchInfoEntryBean>() {
                @Override
                public BranchInfoEntryBean createFromParcel(Parcel source) {
                    return new BranchInfoEntryBean(source);
                }

                @Override
                public BranchInfoEntryBean[] newArray(int size) {
                    return new BranchInfoEntryBean[size];
                }
            };
        }
    }
}
