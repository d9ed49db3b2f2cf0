/*
 * Holds a SWIFT transfer's message as blocks of text lines and, once loaded, flattens them into
 * one string joined with HTML line breaks. onDataLoaded walks from SwiftTransferDetails to
 * SwiftMessage to BlockEntry to MessageLine and appends each line followed by "<br>". It stores
 * the result in formattedContent, which getFormattedContent returns. Only the innermost block bean
 * is Parcelable; the outer beans are plain holders with getters and setters.
 */
package com.evnovia.discount_business.data.currentAccount;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnovia.discount_business.data.BaseResponseData;

import java.util.ArrayList;
import java.util.List;

public class SwiftTransferDetailsData extends BaseResponseData{
    private SwiftTransferDetailsBean SwiftTransferDetails;
    /**
     * Derived field: null until onDataLoaded runs, and the setters do not refresh it, so after the
     * details are replaced the hook must run again.
     */
    private String formattedContent;

    public String getFormattedContent() {
        return formattedContent;
    }

    public SwiftTransferDetailsBean getSwiftTransferDetails() {
        return SwiftTransferDetails;
    }

    public void setSwiftTransferDetails(SwiftTransferDetailsBean SwiftTransferDetails) {
        this.SwiftTransferDetails = SwiftTransferDetails;
    }

    @Override
    public void onDataLoaded() {
        StringBuilder sb = new StringBuilder();
        for (SwiftTransferDetailsBean.SwiftMessageBean.BlockEntryBean blockEntry : SwiftTransferDetails.getSwiftMessage().getBlockEntry()) {
            for (String line : blockEntry.getMessageLine()) {
                sb.append(line).append("<br>");
            }
        }

        formattedContent = sb.toString();
    }

    public static class SwiftTransferDetailsBean {
        private SwiftMessageBean SwiftMessage;

        public SwiftMessageBean getSwiftMessage() {
            return SwiftMessage;
        }

        public void setSwiftMessage(SwiftMessageBean SwiftMessage) {
            this.SwiftMessage = SwiftMessage;
        }

        public static class SwiftMessageBean {
            private List<BlockEntryBean> BlockEntry;

            public List<BlockEntryBean> getBlockEntry() {
                return BlockEntry;
            }

            public void setBlockEntry(List<BlockEntryBean> BlockEntry) {
                this.BlockEntry = BlockEntry;
            }

            public static class BlockEntryBean implements Parcelable {
                private List<String> MessageLine;

                public List<String> getMessageLine() {
                    return MessageLine;
                }

                public void setMessageLine(List<String> MessageLine) {
                    this.MessageLine = MessageLine;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    if (this.MessageLine == null) {
                        dest.writeByte((byte) 0);
                    } else {
                        dest.writeByte((byte) 1);
                        dest.writeList(this.MessageLine);
                    }
                }

                protected BlockEntryBean(Parcel in) {
                    // Any byte other than 1 restores a null list, so a null list and an empty list
                    // stay distinct after a round trip.
                    if (in.readByte() == 1) {
                        this.MessageLine = new ArrayList<String>();
                        in.readList(this.MessageLine, String.class.getClassLoader());
                    } else {
                        this.MessageLine = null;
                    }
                }

                public static final Parcelable.Creator<BlockEntryBean> CREATOR = new Parcelable.Creator<BlockEntryBean>() {
                    @Override
                    public BlockEntryBean createFromParcel(Parcel source) {
                        return new BlockEntryBean(source);
                    }

                    @Override
                    public BlockEntryBean[] newArray(int size) {
                        return new BlockEntryBean[size];
                    }
                };
            }
        }
    }
}
