/*
 * Turns a nested loan-conditions response into one markup string. The response is held as
 * QueryResult, which wraps a QueryResponseMessage, which wraps a BlockEntry carrying the text
 * lines and a skip-lines count. After setFormattedQuery stores the response, onDataLoaded walks
 * down that chain, joins the lines with break tags and stores the result, which
 * getFormattedContent then returns.
 */
package com.evnovia.discount_business.data.loans;

import com.evnovia.discount_business.data.BaseResponseData;

import java.util.List;

public class FormattedLoanConditions extends BaseResponseData {
    private static final String lineTemplate = "<p style=\"font-size:%s\">%s</p>";
    private FormattedLoanConditions.QueryResult LoansConditions;
    private String formattedContent;

    /**
     * Returns null until onDataLoaded has run.
     */
    public String getFormattedContent() {
        return formattedContent;
    }

    public FormattedLoanConditions.QueryResult getFormattedQuery() {
        return this.LoansConditions;
    }

    @Override
    public void onDataLoaded() {
        // Every link of the chain, the line list included, must be set before this runs, or it
        // throws NullPointerException. For lines A and B with SkipLines 2, the result is A and B
        // each followed by one break tag, then two more break tags.
        StringBuilder sb = new StringBuilder();
        FormattedLoanConditions.QueryResult.QueryResponseMessage.BlockEntry blockentry = LoansConditions.getQueryResponseMsg().getBlockEntry();
        // SkipLines must hold a plain integer, or parseInt throws NumberFormatException; zero or a
        // negative count adds no trailing breaks.
        int linecount = Integer.parseInt(blockentry.getSkipLines());
        List<String> lines = blockentry.getLineEntry();
        // An empty line list still yields the trailing breaks on their own.
        for (String l : lines) {
            sb.append(l);
            sb.append("<br>");
        }
        // Trailing empty lines requested by the server
        for (int i = 0; i < linecount; i++)
            sb.append("<br>");


        formattedContent = sb.toString();
    }

    public void setFormattedQuery(FormattedLoanConditions.QueryResult formattedquery) {
        this.LoansConditions = formattedquery;
    }


    /**
     * Top of the nested response; each level only holds the next one down.
     */
    public static class QueryResult {
        private FormattedLoanConditions.QueryResult.QueryResponseMessage QueryResponseMsg;

        public FormattedLoanConditions.QueryResult.QueryResponseMessage getQueryResponseMsg() {
            return this.QueryResponseMsg;
        }

        public void setQueryResponseMsq(FormattedLoanConditions.QueryResult.QueryResponseMessage queryresponsemessage) {
            this.QueryResponseMsg = queryresponsemessage;
        }

        public static class QueryResponseMessage {
            private FormattedLoanConditions.QueryResult.QueryResponseMessage.BlockEntry BlockEntry;

            public FormattedLoanConditions.QueryResult.QueryResponseMessage.BlockEntry getBlockEntry() {
                return this.BlockEntry;
            }

            public void setBlockEntry(FormattedLoanConditions.QueryResult.QueryResponseMessage.BlockEntry blockentry) {
                this.BlockEntry = blockentry;
            }

            public static class BlockEntry {
                private String FontSize;
                private List<String> LineEntry;
                /**
                 * Kept as text and turned into a number only in onDataLoaded.
                 */
                private String SkipLines;

                public String getFontSize() {
                    return this.FontSize;
                }

                public List<String> getLineEntry() {
                    return this.LineEntry;
                }

                public String getSkipLines() {
                    return this.SkipLines;
                }

                public void setFontSize(String fontSize) {
                    this.FontSize = fontSize;
                }

                public void setLineEntry(List<String> lineEntry) {
                    this.LineEntry = lineEntry;
                }

                public void setSkipLines(String skipLines) {
                    this.SkipLines = skipLines;
                }
            }
        }
    }
}
