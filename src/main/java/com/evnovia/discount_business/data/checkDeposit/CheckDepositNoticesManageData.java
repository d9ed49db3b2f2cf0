/*
 * Holds the response that lists incomplete check deposits and exposes those deposits as a
 * ready-made list. onDataLoaded, the BaseResponseData hook overridden here, takes the entry list
 * under CheckDepositNoticesManage's NotCompletedDepositsBlock and stores that same list object in
 * incompleteList. The getter and the entity therefore share one list, and a change made through
 * either shows in both. incompleteList starts as an empty ArrayList and is replaced only by a
 * non-null list, so getIncompleteList never returns null.
 */
package com.evnovia.discount_business.data.checkDeposit;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnovia.discount_business.data.BaseResponseData;

import java.util.ArrayList;
import java.util.List;

public class CheckDepositNoticesManageData extends BaseResponseData {

    private CheckDepositNoticesManageEntity CheckDepositNoticesManage;

    /**
     * The empty default covers a response with no block or no entry list; onDataLoaded assigns the
     * parsed list itself, not a copy.
     */
    private ArrayList<CheckDepositNoticesManageEntity.NotCompletedDepositsBlockEntity.NotCompletedDepositsEntryEntity> incompleteList = new ArrayList<>();

    public CheckDepositNoticesManageEntity getCheckDepositNoticesManage() {
        return CheckDepositNoticesManage;
    }

    public ArrayList<CheckDepositNoticesManageEntity.NotCompletedDepositsBlockEntity.NotCompletedDepositsEntryEntity> getIncompleteList() {
        return incompleteList;
    }

    /**
     * CheckDepositNoticesManage must be set before this runs, because the first condition reads it
     * without a null check and throws NullPointerException if it is null; the two null checks
     * guard only the block and its list.
     */
    @Override
    public void onDataLoaded(){
        if(CheckDepositNoticesManage.NotCompletedDepositsBlock != null
                && CheckDepositNoticesManage.NotCompletedDepositsBlock.NotCompletedDepositsEntry != null){
            // The cast succeeds only if the parsed list really is an ArrayList. If the block is
            // present but its entry list is null, the empty default is kept.
            incompleteList = (ArrayList<CheckDepositNoticesManageEntity.NotCompletedDepositsBlockEntity.NotCompletedDepositsEntryEntity>)
                                                        CheckDepositNoticesManage.NotCompletedDepositsBlock.NotCompletedDepositsEntry;
        }
    }

    public void setCheckDepositNoticesManage(CheckDepositNoticesManageEntity checkDepositNoticesManage) {
        this.CheckDepositNoticesManage = checkDepositNoticesManage;
    }


    /**
     * onDataLoaded reads these private fields directly, not through getters, which works because
     * private members of a nested class are visible throughout the top-level class.
     */
    public static class CheckDepositNoticesManageEntity {

        private String DepositLocalID;

        private NotCompletedDepositsBlockEntity NotCompletedDepositsBlock;
        /**
         * Kept as a raw string and never compared with the size of the entry list.
         */
        private String NumOfDeposits;

        public String getDepositLocalID() {
            return DepositLocalID;
        }

        public NotCompletedDepositsBlockEntity getNotCompletedDepositsBlock() {
            return NotCompletedDepositsBlock;
        }

        public String getNumOfDeposits() {
            return NumOfDeposits;
        }

        public void setDepositLocalID(String DepositLocalID) {
            this.DepositLocalID = DepositLocalID;
        }

        public void setNotCompletedDepositsBlock(NotCompletedDepositsBlockEntity NotCompletedDepositsBlock) {
            this.NotCompletedDepositsBlock = NotCompletedDepositsBlock;
        }

        public void setNumOfDeposits(String NumOfDeposits) {
            this.NumOfDeposits = NumOfDeposits;
        }

        public static class NotCompletedDepositsBlockEntity {

            private List<NotCompletedDepositsEntryEntity> NotCompletedDepositsEntry;

            public List<NotCompletedDepositsEntryEntity> getNotCompletedDepositsEntry() {
                return NotCompletedDepositsEntry;
            }

            public void setNotCompletedDepositsEntry(List<NotCompletedDepositsEntryEntity> NotCompletedDepositsEntry) {
                this.NotCompletedDepositsEntry = NotCompletedDepositsEntry;
            }

            /**
             * The only declared constructor takes a Parcel, so this class has no implicit
             * no-argument constructor.
             */
            public static class NotCompletedDepositsEntryEntity implements Parcelable {
                private String CheckAmount;
                private String DepositDate;


                public String getCheckAmount() {
                    return CheckAmount;
                }

                public String getDepositDate() {
                    return DepositDate;
                }

                public void setCheckAmount(String CheckAmount) {
                    this.CheckAmount = CheckAmount;
                }

                public void setDepositDate(String DepositDate) {
                    this.DepositDate = DepositDate;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * Writes the date before the amount; the Parcel constructor below must read them
                 * in the same order, or the two strings come back swapped.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(this.DepositDate);
                    dest.writeString(this.CheckAmount);
                }

                protected NotCompletedDepositsEntryEntity(Parcel in) {
                    this.DepositDate = in.readString();
                    this.CheckAmount = in.readString();
                }

                /**
                 * Android reads this static CREATOR field to rebuild entries from a Parcel;
                 * newArray only allocates an array of null slots of the given size.
                 */
                public static final Creator<NotCompletedDepositsEntryEntity> CREATOR = new Creator<NotCompletedDepositsEntryEntity>() {
                    @Override
                    public NotCompletedDepositsEntryEntity createFromParcel(Parcel source) {
                        return new NotCompletedDepositsEntryEntity(source);
                    }

                    @Override
                    public NotCompletedDepositsEntryEntity[] newArray(int size) {
                        return new NotCompletedDepositsEntryEntity[size];
                    }
                };
            }
        }
    }
}
