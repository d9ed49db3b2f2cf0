/*
 * Turns a loaded list of comment items into a string array and one joined text, both built in
 * onDataLoaded from ChecksComments; their getters return null until that hook has run.
 */
package com.evnovia.discount_business.data.checkDeposit;

import com.evnovia.discount_business.data.BaseResponseData;

import java.util.ArrayList;

public class ChecksCommentsData extends BaseResponseData {
    private ArrayList<CommentItem> ChecksComments;
    private String[] commentsArray;
    private String commentsArrayString;

    public ArrayList<CommentItem> getChecksComments() {
        return ChecksComments;
    }

    public String[] getCommentsArray() {
        return commentsArray;
    }

    public String getCommentsArrayString() {
        return commentsArrayString;
    }

    /**
     * Each comment fills the array slot at its list position and is appended followed by two
     * newlines, so ["a","b"] gives "a\n\nb\n\n". An empty list gives an empty array and "", and a
     * null list throws NullPointerException at size().
     */
    @Override
    public void onDataLoaded() {

        StringBuilder sb = new StringBuilder();
        commentsArray = new String[ChecksComments.size()];
        int counter = 0;
        for (CommentItem item : ChecksComments ) {
            commentsArray[counter] = item.getComment();
            sb.append(item.getComment()).append("\n\n");
            counter++;
        }
        commentsArrayString = sb.toString();

    }

    /**
     * Non-static inner class, so each CommentItem belongs to an enclosing ChecksCommentsData.
     */
    public class CommentItem{
        private String Comment;

        public String getComment() {
            return Comment;
        }
    }



}
