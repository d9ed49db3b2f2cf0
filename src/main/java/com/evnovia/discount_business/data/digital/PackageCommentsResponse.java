/*
 * Response data whose comments arrive nested three levels deep: a container, then a block, then a
 * list of items. onDataLoaded flattens them into one string. After super.onDataLoaded runs, each
 * comment is appended in list order and followed by two newlines, and getCommentsList returns the
 * result.
 */
package com.evnovia.discount_business.data.digital;

import com.evnovia.discount_business.data.BaseResponseData;

import java.util.List;

public class PackageCommentsResponse extends BaseResponseData
{

    /****************************************** Members *****************************************/

    private CommentsContainer DigitalPackageComments;

    /**
     * Built up by onDataLoaded; calling it twice on the same object appends every comment a second
     * time.
     */
    private String commentsList = "";

    /***************************** Comments Container Inner Class ****************************/

    public class CommentsContainer
    {
        private CommentListBlock CommentsBlock;

        // Getter
        public CommentListBlock getCommentsBlock()
        {
            return CommentsBlock;
        }
    }


    /********************************** Comment List Inner Class *****************************/

    public class CommentListBlock
    {
        private List<CommentItem> CommentEntry;

        // Getters
        public List<CommentItem> getCommentEntry()
        {
            return CommentEntry;
        }
    }


    /************************************** Comment Item Inner Class *************************/

    public class CommentItem
    {
        private String Comment;

        // Getter
        public String getComment()
        {
            return Comment;
        }
    }


    /********************************** Getters ****************************************/

    public String getCommentsList()
    {
        return commentsList;
    }

    public CommentsContainer getDigitalPackageComments()
    {
        return DigitalPackageComments;
    }


    /******************************** Override - On Data Loaded **************************/

    @Override
    public void onDataLoaded()
    {
        super.onDataLoaded();

        CommentListBlock commentListBlock;
        CommentItem commentItem;

        // Requires the container, its block and the entry list to be non-null; a null at any level
        // throws NullPointerException here or in the loop condition.
        commentListBlock = DigitalPackageComments.getCommentsBlock();

        // Loop through list of comments and merge all comments to single string.
        for(int i=0; i<commentListBlock.getCommentEntry().size(); i++)
        {
            commentItem = commentListBlock.getCommentEntry().get(i);
            // Example: entries A and B give "A\n\nB\n\n", so a blank line follows every comment,
            // including the last.
            commentsList += commentItem.getComment() + "\n\n";
        }
    }
}
