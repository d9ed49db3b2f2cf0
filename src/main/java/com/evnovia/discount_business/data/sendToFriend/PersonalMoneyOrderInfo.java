/*
 * Joins the text of each loaded personal comment entry into one info string, each comment followed
 * by a blank line, which callers read through getInfoText. The nested holder, block and entry list
 * are reached through their getters once loading is done.
 */
package com.evnovia.discount_business.data.sendToFriend;

import com.evnovia.discount_business.data.BaseResponseData;

import java.util.ArrayList;

public class PersonalMoneyOrderInfo extends BaseResponseData {

    /**
     * Actual info text
     */
    private String infoText;

    /**
     * The container for the information text
     */
    private PersonalCommentsHolder PersonalMoneyOrderComments;

    @Override
    public void onDataLoaded() {
        // Each level is checked for null. If any level is absent, infoText is left as it was,
        // which is null unless it was set before. An empty list yields an empty string.
        if (getSendToFriendComments() != null) {
            if (getSendToFriendComments().getCommentsBlock() != null) {
                if (getSendToFriendComments().getCommentsBlock().getCommentEntry() != null) {
                    ArrayList<PersonalCommentEntry> entries = getSendToFriendComments().getCommentsBlock().getCommentEntry();
                    infoText = "";
                    for (int i = 0 ; i < entries.size() ; i++) {
                        // Concatenation builds the string step by step, so entries "x" and "y"
                        // give "x\n\ny\n\n". A null comment appends the four letters "null", as
                        // Java string concatenation does.
                        infoText += entries.get(i).getComment();
                        infoText += "\n\n";
                    }
                }
            }
        }
    }

    public String getInfoText() {
        return infoText;
    }

    public PersonalCommentsHolder getSendToFriendComments() {
        return PersonalMoneyOrderComments;
    }

    public class PersonalCommentsHolder {
        private PersonalCommentsBlock CommentsBlock;

        public PersonalCommentsBlock getCommentsBlock() {
            return CommentsBlock;
        }
    }

    public class PersonalCommentsBlock {
        private ArrayList<PersonalCommentEntry> CommentEntry;

        public ArrayList<PersonalCommentEntry> getCommentEntry() {
            return CommentEntry;
        }
    }

    public class PersonalCommentEntry {
        private String Comment;

        public String getComment() {
            return Comment;
        }
    }
}
