/*
 * Turns a nested response of text blocks into one HTML fragment. FormattedQuery holds a
 * QueryResponse, whose QueryBlockEntry items each carry lines plus a count of extra blank lines.
 * onDataLoaded walks them in list order and stores the result in formattedContent, which stays
 * null until that call.
 */
package com.evnovia.discount_business.data.loans;

import com.evnovia.discount_business.data.BaseResponseData;

import java.util.List;

public class FormattedQueryData extends BaseResponseData {
    private FormattedQuery FormattedQuery;
    private String formattedContent;
    private static final String lineTemplate = "<p style=\"font-size:%s\">%s</p>";

    public String getFormattedContent() {
        return formattedContent;
    }

    public FormattedQuery getFormattedQuery() {
        return FormattedQuery;
    }

    /**
     * Each line is followed by one <br>, and each block then gets SkipLines more. Example: a block
     * with lines A and B and SkipLines "2" yields A<br>B<br><br><br>.
     */
    @Override
    public void onDataLoaded() {
        StringBuilder sb = new StringBuilder();
        int skipLines;
        // Reads the BlockEntry field directly rather than through getBlockEntry; an empty list
        // leaves formattedContent as an empty string.
        for(FormattedQueryData.FormattedQuery.QueryResponse.QueryBlockEntry blockEntry:FormattedQuery.getQueryResponseMsq().BlockEntry){
            // Integer.parseInt throws NumberFormatException on a null or non-numeric SkipLines,
            // while zero or a negative value adds no extra breaks.
            skipLines = Integer.parseInt(blockEntry.getSkipLines());
            for(String line : blockEntry.getLineEntry()){
                sb.append(line);
                sb.append("<br>");
            }
            for(int i=0; i<skipLines; i++)
                sb.append("<br>");
        }
        formattedContent = sb.toString();
    }

    public void setFormattedQuery(FormattedQueryData.FormattedQuery formattedQuery) {
        FormattedQuery = formattedQuery;
    }

    public static class FormattedQuery {
        private QueryResponse QueryResponseMsq;

        public QueryResponse getQueryResponseMsq() {
            return QueryResponseMsq;
        }

        public void setQueryResponseMsq(QueryResponse queryResponseMsq) {
            QueryResponseMsq = queryResponseMsq;
        }

        public static class QueryResponse {
            private List<QueryBlockEntry> BlockEntry;

            public List<QueryBlockEntry> getBlockEntry() {
                return BlockEntry;
            }

            public void setBlockEntry(List<QueryBlockEntry> blockEntry) {
                BlockEntry = blockEntry;
            }

            public static class QueryBlockEntry {
                private String FontSize;
                private List<String> LineEntry;
                private String SkipLines;

                public String getFontSize() {
                    return FontSize;
                }

                public List<String> getLineEntry() {
                    return LineEntry;
                }

                public String getSkipLines() {
                    return SkipLines;
                }

                public void setFontSize(String fontSize) {
                    FontSize = fontSize;
                }

                public void setLineEntry(List<String> lineEntry) {
                    LineEntry = lineEntry;
                }

                public void setSkipLines(String skipLines) {
                    SkipLines = skipLines;
                }
            }
        }
    }
}
