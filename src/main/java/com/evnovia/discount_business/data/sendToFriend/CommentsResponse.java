/*
 * Turns the loaded comment entries into an array of comment texts and one string that joins them,
 * each comment followed by a blank line. The two getters return null until onDataLoaded has run.
 */
package com.evnovia.discount_business.data.sendToFriend;

import com.evnovia.discount_business.data.BaseResponseData;

import java.util.ArrayList;

public class CommentsResponse extends BaseResponseData{
    private FriendMoneyOrderCommentsBlock FriendMoneyOrderComments;
    private String[] commentsArray;
    private String commentsArrayString;

    public String[] getCommentsArray() {
        return commentsArray;
    }

    public String getCommentsArrayString() {
        return commentsArrayString;
    }

    @Override
    public void onDataLoaded() {
        StringBuilder builder = new StringBuilder();
        int i = 0;
        // The array is sized from the entry list, so index i stays in range. The outer block, its
        // inner block and the list are all dereferenced without checks, so all three must be
        // present when this runs.
        commentsArray = new String[FriendMoneyOrderComments.CommentsBlock.CommentEntry.size()];
        for (CommentEntry entry : FriendMoneyOrderComments.CommentsBlock.CommentEntry){
            commentsArray[i] = entry.getComment();
            i++;
            builder.append(entry.getComment());
            // Two newlines follow every entry, the last one included, so entries "a" and "b" give
            // "a\n\nb\n\n".
            builder.append("\n\n");
        }
        commentsArrayString = builder.toString();
    }

    private class FriendMoneyOrderCommentsBlock {
        private CommentEntryList CommentsBlock;
    }

    private class CommentEntryList {
        ArrayList<CommentEntry> CommentEntry;
    }

    public class CommentEntry {
        private String Comment;

        public String getComment() {
            return Comment;
        }
    }
}
