/*
 * Joins the comment entries from a nested block into one SpannableStringBuilder for display, built
 * when onDataLoaded runs; until then getComments returns null.
 */
package com.evnovia.discount_business.data.about;

import android.text.SpannableStringBuilder;

import com.evnovia.discount_business.data.BaseResponseData;

import java.util.List;

public class GeneralCommentsData extends BaseResponseData {
    private GeneralComments GeneralComments;
    private SpannableStringBuilder comments;
    
    public SpannableStringBuilder getComments() {
        return comments;
    }
    
    public GeneralComments getGeneralComments() {
        return GeneralComments;
    }
    
    @Override
    public void onDataLoaded() {
        super.onDataLoaded();
        // A fresh builder is created each time, so calling onDataLoaded again rebuilds the text
        // instead of appending a second copy.
        comments = new SpannableStringBuilder();
        // Reaches the list through two nested blocks; the text holds only the top-level Comment
        // strings.
        List<Comment> commentEntry = getGeneralComments().getCommentsBlock().getCommentEntry();
        for (Comment entry : commentEntry) {
            // Each entry is followed by a blank line: entries "A" and "B" give "A\n\nB\n\n",
            // trailing separator included.
            comments.append(entry.getComment() + "\n\n");
        }
    }
    
    public class GeneralComments {
        private CommentsBlock CommentsBlock;
        
        public CommentsBlock getCommentsBlock() {
            return CommentsBlock;
        }
    }
    
    public class Comment {
        private String Comment;
        private SubComment SubCommentsBlock;
        
        public String getComment() {
            return Comment;
        }
        
        public SubComment getSubCommentsBlock() {
            return SubCommentsBlock;
        }
    }
    
    public class SubComment {
        private List<Object> SubCommentEntry;
    }
    
    public class CommentsBlock {
        private List<Comment> CommentEntry;
        
        public List<Comment> getCommentEntry() {
            return CommentEntry;
        }
    }
}
