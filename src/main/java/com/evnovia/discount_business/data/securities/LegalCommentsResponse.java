/*
 * Keeps the legal comments as a container, then a block, then a list of entries, each holding one
 * comment string. When loading finishes, onDataLoaded joins every entry's text into commentList,
 * so callers can read all the comments as a single block of text.
 */
package com.evnovia.discount_business.data.securities;

import com.evnovia.discount_business.data.BaseResponseData;

import java.util.List;

public class LegalCommentsResponse extends BaseResponseData {

    public static class LegalCommentsContainer {
        private LegalCommentsBlock LegalCommentsBlock;

        public LegalCommentsBlock getLegalCommentsBlock() {
            return LegalCommentsBlock;
        }

        public static class LegalCommentsBlock {
            private List<LegalCommentEntry> LegalCommentsEntry;

            public List<LegalCommentEntry> getLegalCommentsEntry() {
                return LegalCommentsEntry;
            }

            public static class LegalCommentEntry {
                private String Comment;

                public String getComment() {
                    return Comment;
                }
            }
        }
    }

    private LegalCommentsContainer LegalComment;

    public LegalCommentsContainer getLegalComment() {
        return LegalComment;
    }

    /**
     * Starts empty and is only ever appended to, so each further run of onDataLoaded adds every
     * comment again after the text already here.
     */
    private String commentList = "";


    public String getCommentList() {
        return commentList;
    }

    /**
     * Walks the entries in list order and appends each comment plus two newlines, so entries "A"
     * and "B" give "A\n\nB\n\n", ending in a blank line. The container, block and entry list must
     * all be present, or the call chain throws NullPointerException; a null comment text is
     * appended as "null" by string concatenation.
     */
    @Override
    public void onDataLoaded() {
            for (LegalCommentsContainer.LegalCommentsBlock.LegalCommentEntry entry : getLegalComment().getLegalCommentsBlock().getLegalCommentsEntry()) {
                commentList+= entry.getComment() + "\n\n";
            }
    }
}
