/*
 * Holds a list of saved drafts and lets it pass between Android components through Parcelable.
 * When onDataLoaded runs, each draft's DraftIDData JSON string is parsed with Gson into a HashMap
 * stored on that draft, which getDraftHashMap then exposes. getDrafts hands out a copy of the
 * list, so callers can change their copy without touching the held one. Parceling nests three
 * levels: this object writes its DraftViewFileBean, which writes a typed list of
 * DraftInfoListBean, and each of those writes its own fields.
 */
package com.evnovia.discount_business.data.actionsStatus;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.evnovia.discount_business.data.BaseResponseData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DraftViewFileData extends BaseResponseData implements Parcelable {
    private DraftViewFileBean DraftViewFile;

    public DraftViewFileBean getDraftViewFile() {
        return DraftViewFile;
    }

    public void setDraftViewFile(DraftViewFileBean DraftViewFile) {
        this.DraftViewFile = DraftViewFile;
    }

    /**
     * Adding or removing items in the returned list leaves DraftInfoList unchanged, but the draft
     * objects themselves are shared. A missing bean or list yields an empty list, never null.
     */
    public ArrayList<DraftViewFileBean.DraftInfoListBean> getDrafts() {
        ArrayList<DraftViewFileBean.DraftInfoListBean> list = new ArrayList<>();
        DraftViewFileBean draftViewFile = getDraftViewFile();
        if (draftViewFile != null) {
            List<DraftViewFileBean.DraftInfoListBean> draftInfoList = draftViewFile.getDraftInfoList();
            if (draftInfoList != null) {
                list.addAll(draftInfoList);
            }
        }
        return list;
    }


    public DraftViewFileData() {
    }

    @Override
    public void onDataLoaded() {
        super.onDataLoaded();
        if (DraftViewFile == null)
            return;


        List<DraftViewFileBean.DraftInfoListBean> DraftInfoList = DraftViewFile.DraftInfoList;

        if (DraftInfoList == null)
            return;

        // Parse each draft's JSON data into a map; entries with malformed JSON are skipped.
        for (int i = 0; i < DraftInfoList.size(); i++) {
            DraftViewFileBean.DraftInfoListBean draftInfoListBean = null;
            // The catch covers only JsonSyntaxException. A draft whose parse fails keeps its
            // previous map, which is null if the draft was never parsed.
            try {
                Gson gson = new Gson();
                draftInfoListBean = DraftInfoList.get(i);
                // Null entries are skipped rather than parsed.
                if (draftInfoListBean == null)
                    continue;
                // With a raw HashMap target, Gson builds string keys with Object values. By
                // default JSON numbers arrive as Double, so {"n":5} gives n = 5.0, and nested
                // objects become maps. A null DraftIDData makes fromJson return null.
                HashMap hashMap = gson.fromJson(draftInfoListBean.DraftIDData, new TypeToken<HashMap>() {
                }.getType());

                draftInfoListBean.setDraftHashMap(hashMap);


            } catch (JsonSyntaxException e) {

            }
        }

    }

    public static class DraftViewFileBean implements Parcelable {

        public List<DraftInfoListBean> getDraftInfoList() {
            return DraftInfoList;
        }

        public void setDraftInfoList(List<DraftInfoListBean> DraftInfoList) {
            this.DraftInfoList = DraftInfoList;
        }

        private List<DraftInfoListBean> DraftInfoList;

        public DraftViewFileBean() {
        }

        @Override
        public int describeContents() {
            // 0 means the parcelled contents include no file descriptors.
            return 0;
        }

        public static class DraftInfoListBean implements Parcelable {

            private String AccountNumber;
            private String DraftID;
            private String DraftIDData;
            private HashMap<String, String> draftIDDataHashMap;

            private String DraftDate;

            private HashMap draftHashMap;
            private String DraftName;

            public String getDraftPageKey() {
                return DraftPageKey;
            }

            private String DraftPageKey;


            public DraftInfoListBean() {
            }

            public String getAccountNumber() {
                return AccountNumber;
            }

            public void setAccountNumber(String AccountNumber) {
                this.AccountNumber = AccountNumber;
            }

            public String getDraftID() {
                return DraftID;
            }

            public void setDraftID(String DraftID) {
                this.DraftID = DraftID;
            }

            public String getDraftIDData() {
                return DraftIDData;
            }

            public String getDraftDate() {
                return DraftDate;
            }

            public void setDraftDate(String DraftDate) {
                this.DraftDate = DraftDate;
            }

            public HashMap getDraftHashMap() {
                return draftHashMap;
            }

            /**
             * Package-private, so only code in this package, such as onDataLoaded, can replace the
             * parsed map.
             */
            void setDraftHashMap(HashMap draftHashMap) {
                this.draftHashMap = draftHashMap;
            }

            public String getDraftName() {
                return DraftName;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel parcel, int flags) {
                parcel.writeString(this.AccountNumber);
                parcel.writeString(this.DraftID);
                parcel.writeString(this.DraftIDData);
                parcel.writeString(this.DraftDate);
                // The Parcel constructor must read in exactly this order. Swapping the last two
                // writeString calls would put DraftPageKey into DraftName and the reverse. Both
                // maps go through writeSerializable, so their keys and values must be
                // serializable.
                parcel.writeSerializable(this.draftIDDataHashMap);
                parcel.writeSerializable(this.draftHashMap);
                parcel.writeString(this.DraftPageKey);
                parcel.writeString(this.DraftName);
            }

            protected DraftInfoListBean(Parcel in) {
                this.AccountNumber = in.readString();
                this.DraftID = in.readString();
                this.DraftIDData = in.readString();
                this.DraftDate = in.readString();
                // Unchecked cast: readSerializable returns Object, and the generic types are not
                // verified at runtime.
                this.draftIDDataHashMap = (HashMap<String, String>) in.readSerializable();
                this.draftHashMap = (HashMap) in.readSerializable();
                this.DraftPageKey = in.readString();
                this.DraftName = in.readString();
            }

            /**
             * Android rebuilds parcelled objects through a public static field named CREATOR, so
             * this name and these modifiers must stay.
             */
            public static final Parcelable.Creator<DraftInfoListBean> CREATOR = new Parcelable.Creator<DraftInfoListBean>() {
                @Override
                public DraftInfoListBean createFromParcel(Parcel source) {
                    return new DraftInfoListBean(source);
                }

                @Override
                public DraftInfoListBean[] newArray(int size) {
                    return new DraftInfoListBean[size];
                }
            };
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            // writeTypedList records a null list as null, and createTypedArrayList then returns
            // null rather than an empty list.
            parcel.writeTypedList(this.DraftInfoList);
        }

        protected DraftViewFileBean(Parcel in) {
            this.DraftInfoList = in.createTypedArrayList(DraftInfoListBean.CREATOR);
        }

        public static final Parcelable.Creator<DraftViewFileBean> CREATOR = new Parcelable.Creator<DraftViewFileBean>() {
            @Override
            public DraftViewFileBean createFromParcel(Parcel source) {
                return new DraftViewFileBean(source);
            }

            @Override
            public DraftViewFileBean[] newArray(int size) {
                return new DraftViewFileBean[size];
            }
        };
    }


    public static final Creator<DraftViewFileData> CREATOR = new Creator<DraftViewFileData>() {
        @Override
        public DraftViewFileData createFromParcel(Parcel in) {
            return new DraftViewFileData(in);
        }

        @Override
        public DraftViewFileData[] newArray(int size) {
            return new DraftViewFileData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // This class writes only DraftViewFile. writeParcelable stores the class name before the
        // contents, so the reader must pass a class loader that can find DraftViewFileBean.
        parcel.writeParcelable(this.DraftViewFile, flags);

    }

    protected DraftViewFileData(Parcel in) {
        this.DraftViewFile = in.readParcelable(DraftViewFileBean.class.getClassLoader());
    }
}
