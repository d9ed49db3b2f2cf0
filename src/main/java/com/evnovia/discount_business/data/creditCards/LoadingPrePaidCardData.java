/*
 * Holds a prepaid-card loading response and turns its text blocks into display strings.
 * LoadingPrePaidCard wraps two parts. The mode-info part has counted text and footer line lists, a
 * return code and URN values. The generic part has execution time, performer and reference
 * details. getSolbelioTextLines and getSolbelioFooterTextLines walk the lists by the stated counts
 * and join the lines with a blank line between them. Neither checks for null on the way through
 * LoadingPrePaidCard and its mode info, so both need a fully populated response.
 */
package com.evnovia.discount_business.data.creditCards;

import com.evnovia.discount_business.data.BaseResponseData;

import java.util.List;

@SuppressWarnings("unused")
public class LoadingPrePaidCardData extends BaseResponseData {

    /**
     * Null until filled in. getLoadingPrePaidCard returns it as is, and both join methods throw
     * when it is null.
     */
    private LoadingPrePaidCardBlock LoadingPrePaidCard;

    /**
     * The nested types are non-static inner classes, so each instance is tied to an enclosing
     * LoadingPrePaidCardData.
     */
    public class LoadingPrePaidCardBlock{

        private SolbelioModeInfo SolbelioModeInfo;
        private SolbelioGenericData GenericData;

        public SolbelioModeInfo getSolbelioModeInfo(){
            return SolbelioModeInfo;
        }

        public SolbelioGenericData getGenericData(){
            return GenericData;
        }
    }

    public class SolbelioModeInfo{

        /**
         * These counts decide how many lines the join methods read, not the list sizes, so each
         * count must not exceed the size of its list.
         */
        private int SolbelioNumberOfLines;
        /**
         * Each of these holds a single block object, and that block's own list carries the lines.
         */
        private SolbelioTextBlock SolbelioTextBlockList;
        private int SolbelioFooterNumberOfLines;
        private SolbelioFooterBlock SolbelioFooterBlockList;
        /**
         * The return code and URN values are passed through as text; nothing in this class checks
         * them.
         */
        private String SolbelioReturnCode;
        private String URN;
        private String URNFlag;

        public int getSolbelioNumberOfLines(){return SolbelioNumberOfLines;}
        public SolbelioTextBlock getSolbelioTextBlockList(){return SolbelioTextBlockList;}
        public int getSolbelioFooterNumberOfLines(){return SolbelioFooterNumberOfLines;}
        public SolbelioFooterBlock getSolbelioFooterBlockList(){return SolbelioFooterBlockList;}
        public String getSolbelioReturnCode(){return SolbelioReturnCode;}
        public String getURN(){return URN;}
        public String getURNFlag(){return URNFlag;}
    }

    public class SolbelioTextBlock{

        private List<SolbelioTextLineEntry> SolbelioTextList;

        public List<SolbelioTextLineEntry> getSolbelioTextList(){return SolbelioTextList;}
        public void setSolbelioTextList(List<SolbelioTextLineEntry> SolbelioTextList){this.SolbelioTextList = SolbelioTextList;}

        public class SolbelioTextLineEntry{

            private String SolbelioTextLine;

            public String getSolbelioTextLine(){return SolbelioTextLine;}
            public void setSolbelioTextLine(String SolbelioTextLine){this.SolbelioTextLine = SolbelioTextLine;}
        }
    }

    public class SolbelioFooterBlock{

        private List<SolbelioFooterLineEntry> SolbelioFooterList;

        public List<SolbelioFooterLineEntry> getSolbelioFooterList(){return SolbelioFooterList;}
        public void setSolbelioFooterList(List<SolbelioFooterLineEntry> SolbelioFooterList){this.SolbelioFooterList = SolbelioFooterList;}

        public class SolbelioFooterLineEntry{

            private String SolbelioFooterLine;

            public String getSolbelioFooterLine(){return SolbelioFooterLine;}
            public void setSolbelioFooterLine(String SolbelioFooterLine){this.SolbelioFooterLine = SolbelioFooterLine;}
        }
    }

    /**
     * Execution time is split into separate day, month, year, hour, minute, second and PartOfDay
     * text fields. Nothing here combines them into a date.
     */
    public class SolbelioGenericData{

        private String CalendarExecutionDay;
        private String CalendarExecutionMonth;
        private String CalendarExecutionYear;
        private String ExecutionHour;
        private String ExecutionMinute;
        private String PartOfDay;
        private String PassportCountry;
        private String PerformerIdentityNumber;
        private String PerformerName;
        private String ReferenceNum;
        private String ExecutionSecond;

        public String getCalendarExecutionDay(){return CalendarExecutionDay;}
        public String getCalendarExecutionMonth(){return CalendarExecutionMonth;}
        public String getCalendarExecutionYear(){return CalendarExecutionYear;}
        public String getExecutionHour(){return ExecutionHour;}
        public String getExecutionMinute(){return ExecutionMinute;}
        public String getExecutionSecond(){return ExecutionSecond;}
        public String getPartOfDay(){return PartOfDay;}
        public String getPassportCountry(){return PassportCountry;}
        public String getPerformerIdentityNumber(){return PerformerIdentityNumber;}
        public String getPerformerName(){return PerformerName;}
        public String getReferenceNum(){return ReferenceNum;}
    }

    public LoadingPrePaidCardBlock getLoadingPrePaidCard() {
        return LoadingPrePaidCard;
    }

    /**
     * Joins footer lines with a blank line between them, e.g. "A","B" gives "A\n\nB". The loop
     * trusts SolbelioFooterNumberOfLines: a count above the list size throws
     * IndexOutOfBoundsException, and a missing block or list throws NullPointerException.
     */
    public String getSolbelioFooterTextLines(){
        // Starts empty, so a footer count of zero or less returns "".
        String footerLines = "";
        for (int i = 0; i < LoadingPrePaidCard.SolbelioModeInfo.getSolbelioFooterNumberOfLines(); i++){
            // Empty lines are not skipped here, and the separator depends only on whether text has
            // built up. So "", "B" gives "B", while "A", "" gives "A\n\n".
            if (!footerLines.isEmpty()){
                footerLines += "\n\n" + LoadingPrePaidCard.SolbelioModeInfo
                        .getSolbelioFooterBlockList()
                        .getSolbelioFooterList()
                        .get(i).getSolbelioFooterLine();

            }else {
                footerLines += LoadingPrePaidCard.SolbelioModeInfo
                        .getSolbelioFooterBlockList()
                        .getSolbelioFooterList()
                        .get(i).getSolbelioFooterLine();
            }
        }
        return footerLines;
    }

    public String getSolbelioTextLines(){
        String textLines = "";
        // Bounded by SolbelioNumberOfLines, not the list size; a larger count throws
        // IndexOutOfBoundsException.
        for (int i = 0; i < LoadingPrePaidCard.SolbelioModeInfo.getSolbelioNumberOfLines(); i++){
            // Lines equal to "" are skipped, so "A", "", "B" joins to "A\n\nB". A null line throws
            // NullPointerException at equals.
            if (!LoadingPrePaidCard.SolbelioModeInfo
                    .getSolbelioTextBlockList()
                    .getSolbelioTextList()
                    .get(i).getSolbelioTextLine().equals("")){
                // The separator is added only once text exists, so no leading blank line appears
                // even when the first lines were skipped.
                if (!textLines.isEmpty()){
                    textLines += "\n\n" + LoadingPrePaidCard.SolbelioModeInfo
                            .getSolbelioTextBlockList()
                            .getSolbelioTextList()
                            .get(i).getSolbelioTextLine();
                }else {
                    textLines += LoadingPrePaidCard.SolbelioModeInfo
                            .getSolbelioTextBlockList()
                            .getSolbelioTextList()
                            .get(i).getSolbelioTextLine();
                }
            }
        }
        return textLines;
    }

}
