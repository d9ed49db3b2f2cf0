package com.evnovia.discount_business.data.securities;

import com.evnovia.discount_business.data.BaseResponseData;

import java.util.List;

public class SecuritiesTrackListResponse extends BaseResponseData {

    /**
     * Null until the response is filled in; getComment reads through it without a check.
     */
    private SecuritiesTrackList SecuritiesTrackList;


    /**
     * Only delegates, so an unknown code gives null and a null code throws, as in
     * PaperType.getPaperType.
     */
    private static PaperType getPaperTypeTitanByAttribiute(String symbol_identifier)
    {
        return PaperType.getPaperType(symbol_identifier);
    }

    /**
     * Get the comments for the user securities
     * @return A string with two new lines after each comment
     */
    public String getComment(){
        // Comments are joined in list order, each followed by two line breaks, so two comments "a"
        // and "b" give "a\n\nb\n\n" and an empty list gives "".
        String comments = "";
        // Throws NullPointerException if the track list, its comment block or the entry list is
        // missing.
        for(SecuritiesTrackListResponse.SecuritiesTrackList.SecuritiesTrackComment current_comment :
                SecuritiesTrackList.SecuritiesTrackListCommentsBlock.SecuritiesTrackListCommentEntry) {
            comments += current_comment.getComment() + "\n\n";
        }
        return comments;
    }

    public SecuritiesTrackList getSecuritiesTrackList() {
        return SecuritiesTrackList;
    }

    /**
     * Counts are Strings kept apart from the lists, so nothing here ensures they match the list
     * sizes.
     */
    public static class SecuritiesTrackList{

        /**
         * Foreign securities
         */
        private ForeignSecurityList ForeignSecurityWrapper;

        /**
         * Local (Bursa) securities
         */
        private LocalSecurityList LocalSecurityWrapper;

        /**
         * The number of foreign securities in the user tracking list
         */
        private String NumberOfForeignSecurities;

        /**
         * The number of local securities in the user tracking list
         */
        private String NumberOfLocalSecurities;

        /**
         * Comments on the securities track list
         */
        private SecuritiesTrackCommentsBlock SecuritiesTrackListCommentsBlock;

        public ForeignSecurityList getForeignSecurityWrapper() {
            return ForeignSecurityWrapper;
        }

        public LocalSecurityList getLocalSecurityWrapper() {
            return LocalSecurityWrapper;
        }

        public String getNumberOfForeignSecurities() {
            return NumberOfForeignSecurities;
        }

        public String getNumberOfLocalSecurities() {
            return NumberOfLocalSecurities;
        }

        /**
         * Used to hold the foreign securities we have in the current securities track list
         */
        public static class ForeignSecurityList{
            /**
             * Entries are untyped Objects; callers must cast each one.
             */
            private List<Object> ForeignSecurity;

            public List<Object> getForeignSecurity() {
                return ForeignSecurity;
            }
        }

        /**
         * Used to hold the local (Bursa) securities we have in the current securities track list
         */
        public static class LocalSecurityList{

            private List<Object> LocalSecurity;

            public List<Object> getLocalSecurity() {
                return LocalSecurity;
            }
        }

        /**
         * Used to hold a comment in the securities list
         */
        public class SecuritiesTrackComment{

            /**
             * The comment in the securities track list
             */
            private String Comment;

            public String getComment() {
                return Comment;
            }
        }

        /**
         * Used to hold all the comments in the securities list
         */
        public class SecuritiesTrackCommentsBlock{
            /**
             * No getter exists; only getComment in the outer response reads this list, through
             * direct field access.
             */
            private List<SecuritiesTrackComment> SecuritiesTrackListCommentEntry;
        }
    }
}
