/*
 * Holds loan comments as nested blocks, and onDataLoaded flattens them into one display string
 * that getInfoText returns.
 */
package com.evnovia.discount_business.data.loans;

import com.evnovia.discount_business.data.BaseResponseData;

import java.util.ArrayList;

/**
 * Response data for loans comments.
 */
public class LoansCommentsResponse extends BaseResponseData
{
    private LoansComments OnlineLoansComments;
    private String infoText;

    public String getInfoText()
    {
        return infoText;
    }

    public LoansComments getLoansComments()
    {
        return OnlineLoansComments;
    }

    /**
     * Returns early if any level is missing, leaving infoText at its earlier value, which is null
     * at first. Otherwise each comment is followed by a blank line: ["A","B"] gives "A\n\nB\n\n",
     * an empty list gives "", and a null comment adds the text "null".
     */
    @Override
    public void onDataLoaded()
    {
        if (getLoansComments() == null || getLoansComments().getCommentsBlock() == null || getLoansComments().getCommentsBlock().getCommentEntry() == null)
            return;

        ArrayList<CommentEntry> list = getLoansComments().getCommentsBlock().getCommentEntry();
        // Reset before appending, so a repeated call rebuilds the text rather than doubling it.
        infoText = "";
        for (int i = 0; i < list.size(); i++)
        {
            infoText += list.get(i).getComment();
            infoText += "\n\n";
        }
    }

    public class LoansComments
    {
        private CommentsBlock CommentsBlock;

        public CommentsBlock getCommentsBlock()
        {
            return CommentsBlock;
        }
    }

    public class CommentsBlock
    {
        private ArrayList<CommentEntry> CommentEntry;

        public ArrayList<CommentEntry> getCommentEntry()
        {
            return CommentEntry;
        }
    }

    public class CommentEntry
    {
        private String Comment;

        public String getComment()
        {
            return Comment;
        }
    }
}
