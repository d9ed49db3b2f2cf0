/*
 * Response model for a renewal call: RenewalResponse extends BaseResponseData and wraps one
 * RenewalDetails, which carries execution details as plain strings plus a nested SolbelioModeInfo.
 * SolbelioModeInfo holds two line blocks, text and footer, each a list of single-line entries,
 * plus an explicit line count for each block. The two joining methods in RenewalDetails walk those
 * lists up to the stored counts rather than the list sizes, so counts and lists have to agree.
 * Apart from those joiners, the classes only store and return values and never parse or validate
 * them.
 */
package app.renewal;

import com.evnovia.discount_business.data.BaseResponseData;

import java.util.List;

public class RenewalResponse extends BaseResponseData {
    public RenewalDetails getRenewalDetails() {
        // Here the name RenewalDetails resolves to the field, not the nested type, because Java
        // prefers a variable when a simple name could mean either.
        return RenewalDetails;
    }

    public void setRenewalDetails(RenewalDetails renewalDetails) {
        // Assigns the field, not the type, for the same reason as the getter.
        RenewalDetails = renewalDetails;
    }

    /**
     * Stays null until setRenewalDetails is called, since nothing in this class creates it.
     */
    private RenewalDetails RenewalDetails;

    /**
     * Does no post-load work, so the object stays exactly as it was populated.
     */
    @Override
    public void onDataLoaded() {

    }

    /**
     * Execution date and time are kept as separate day, month, year, hour, minute and second
     * strings next to OperationTimestamp. None of these fields is derived from another.
     */
    public static class RenewalDetails {
        private SolbelioModeInfo SolbelioModeInfo;
        private String PerformerName;
        private String ReferenceNum;
        /**
         * Kept as text; this class never parses it into a time value.
         */
        private String OperationTimestamp;
        private String CalendarExecutionDay;
        private String CalendarExecutionMonth;
        private String CalendarExecutionYear;
        private String ExecutionSecond;
        private String ExecutionMinute;
        private String ExecutionHour;
        private String PartOfDay;
        /**
         * A single string, unlike the Solbelio lines, which are kept as lists.
         */
        private String BottomMessages;
        private String ValueDate;
        private String PlacementNumber;
        private String PerformerIdentityNumber;
        /**
         * Stored and returned as given; this class neither checks nor converts its value.
         */
        private String RenewalFlag;
        private String PassportCountry;

        /**
         * Joins the first SolbelioFooterNumberOfLines footer lines, each preceded by a space, so a
         * non-empty result always starts with a space; zero lines gives "". The count must not
         * exceed the list size, or get throws IndexOutOfBoundsException, and SolbelioModeInfo, the
         * block and its list must be set.
         */
        public String getSolbelioFooterTextLines() {
            String temp = "";
            // The bound is the stored count, not the list size. With count 2 and lines "X" and "Y"
            // the result is " X Y", and a null line is appended as " null" because string
            // concatenation converts it.
            for (int i = 0; i < this.SolbelioModeInfo.getSolbelioFooterNumberOfLines(); i++) {
                temp += " " + this.SolbelioModeInfo.getSolbelioFooterBlockList().getSolbelioFooterList().get(i).getSolbelioFooterLine();
            }
            return temp;
        }

        /**
         * Joins the first SolbelioNumberOfLines text lines with single spaces, skipping empty ones,
         * so there is no leading space and no double gap. For example, "A", "", "B" gives "A B". A
         * null line throws in equals, and a count above the list size throws
         * IndexOutOfBoundsException.
         */
        public String getSolbelioTextLines() {
            String temp = "";
            // With a count of 0 the loop never runs, so the text block and its list are not read
            // and the result is "".
            for (int i = 0; i < this.SolbelioModeInfo.getSolbelioNumberOfLines(); i++) {
                // Each kept line is fetched again through the same getter chain when it is
                // appended.
                if (!this.SolbelioModeInfo.getSolbelioTextBlockList().getSolbelioTextList().get(i).getSolbelioTextLine().equals("")) {
                    // An empty result so far means no line has been kept yet, so the first kept
                    // line goes in without a separator. For example, "", "A", "B" gives "A B".
                    if (!temp.isEmpty()) {
                        temp += " " + this.SolbelioModeInfo.getSolbelioTextBlockList().getSolbelioTextList().get(i).getSolbelioTextLine();
                    } else {
                        temp += this.SolbelioModeInfo.getSolbelioTextBlockList().getSolbelioTextList().get(i).getSolbelioTextLine();
                    }
                }
            }
            return temp;
        }

        public String getPlacementNumber() {
            return PlacementNumber;
        }

        public String getPartOfDay() {
            return PartOfDay;
        }

        public String getPerformerIdentityNumber() {
            return PerformerIdentityNumber;
        }

        public String getPassportCountry() {
            return PassportCountry;
        }

        public void setPlacementNumber(String placementNumber) {
            PlacementNumber = placementNumber;
        }

        public String getCalendarExecutionDay() {
            return CalendarExecutionDay;
        }

        public String getCalendarExecutionYear() {
            return CalendarExecutionYear;
        }

        public String getCalendarExecutionMonth() {
            return CalendarExecutionMonth;
        }

        public String getExecutionHour() {
            return ExecutionHour;
        }

        public String getExecutionMinute() {
            return ExecutionMinute;
        }

        public String getExecutionSecond() {
            return ExecutionSecond;
        }

        public String getOperationTimestamp() {
            return OperationTimestamp;
        }

        /**
         * Returns the stored object itself, so changes made through it are seen by both joining
         * methods.
         */
        public SolbelioModeInfo getSolbelioModeInfo() {
            return SolbelioModeInfo;
        }

        public String getPerformerName() {
            return PerformerName;
        }

        public String getRenewalFlag() {
            return RenewalFlag;
        }

        public String getReferenceNum() {
            return ReferenceNum;
        }

        public String getValueDate() {
            return ValueDate;
        }

        public String getBottomMessages() {
            return BottomMessages;
        }

        public void setSolbelioModeInfo(SolbelioModeInfo solbelioModeInfo) {
            SolbelioModeInfo = solbelioModeInfo;
        }

        public void setRenewalFlag(String renewalFlag) {
            RenewalFlag = renewalFlag;
        }

        public void setBottomMessages(String bottomMessages) {
            BottomMessages = bottomMessages;
        }

        public void setReferenceNum(String referenceNum) {
            ReferenceNum = referenceNum;
        }

        public void setPerformerName(String performerName) {
            PerformerName = performerName;
        }

        public void setValueDate(String valueDate) {
            ValueDate = valueDate;
        }

        public void setOperationTimestamp(String operationTimestamp) {
            OperationTimestamp = operationTimestamp;
        }

        public void setCalendarExecutionDay(String calendarExecutionDay) {
            CalendarExecutionDay = calendarExecutionDay;
        }

        public void setCalendarExecutionYear(String calendarExecutionYear) {
            CalendarExecutionYear = calendarExecutionYear;
        }

        public void setCalendarExecutionMonth(String calendarExecutionMonth) {
            CalendarExecutionMonth = calendarExecutionMonth;
        }

        public void setExecutionHour(String executionHour) {
            ExecutionHour = executionHour;
        }

        public void setExecutionMinute(String executionMinute) {
            ExecutionMinute = executionMinute;
        }

        public void setExecutionSecond(String executionSecond) {
            ExecutionSecond = executionSecond;
        }

        public void setPartOfDay(String partOfDay) {
            PartOfDay = partOfDay;
        }

        public void setPassportCountry(String passportCountry) {
            PassportCountry = passportCountry;
        }

        public void setPerformerIdentityNumber(String performerIdentityNumber) {
            PerformerIdentityNumber = performerIdentityNumber;
        }

        /**
         * Both line counts default to 0 when never set. They are kept apart from the list sizes
         * and are what the joiners loop up to.
         */
        public static class SolbelioModeInfo {

            /**
             * Despite its name, this holds a block object, and the list is inside that block.
             */
            private SolbelioFooterBlock SolbelioFooterBlockList;
            private String SolbelioReturnCode;
            /**
             * Exposed through getURN and setURN, names that differ from the field's.
             */
            private String Urn;
            private String URNFlag;
            /**
             * Loop bound for getSolbelioTextLines; the count includes empty lines, which the
             * joiner then skips.
             */
            private int SolbelioNumberOfLines;
            private SolbelioTextBlock SolbelioTextBlockList;
            /**
             * Loop bound for getSolbelioFooterTextLines; every counted line is appended, including
             * empty ones.
             */
            private int SolbelioFooterNumberOfLines;

            public SolbelioFooterBlock getSolbelioFooterBlockList() {
                return SolbelioFooterBlockList;
            }

            public String getSolbelioReturnCode() {
                return SolbelioReturnCode;
            }

            public String getURN() {
                return Urn;
            }

            public int getSolbelioNumberOfLines() {
                return SolbelioNumberOfLines;
            }

            public SolbelioTextBlock getSolbelioTextBlockList() {
                return SolbelioTextBlockList;
            }

            public int getSolbelioFooterNumberOfLines() {
                return SolbelioFooterNumberOfLines;
            }

            public String getURNFlag() {
                return URNFlag;
            }

            public void setSolbelioFooterBlockList(SolbelioFooterBlock solbelioFooterBlockList) {
                SolbelioFooterBlockList = solbelioFooterBlockList;
            }

            public void setSolbelioReturnCode(String solbelioReturnCode) {
                SolbelioReturnCode = solbelioReturnCode;
            }

            public void setURN(String URN) {
                this.Urn = URN;
            }

            public void setSolbelioNumberOfLines(int solbelioNumberOfLines) {
                SolbelioNumberOfLines = solbelioNumberOfLines;
            }

            public void setSolbelioTextBlockList(SolbelioTextBlock solbelioTextBlockList) {
                SolbelioTextBlockList = solbelioTextBlockList;
            }

            public void setSolbelioFooterNumberOfLines(int solbelioFooterNumberOfLines) {
                SolbelioFooterNumberOfLines = solbelioFooterNumberOfLines;
            }

            public void setURNFlag(String URNFlag) {
                this.URNFlag = URNFlag;
            }

            /**
             * Wrapper holding the ordered footer entries, which getSolbelioFooterTextLines reads
             * by index from 0.
             */
            public static class SolbelioFooterBlock {

                private List<SolbelioFooterEntry> SolbelioFooterList;

                public List<SolbelioFooterEntry> getSolbelioFooterList() {
                    return SolbelioFooterList;
                }

                public void setSolbelioFooterList(List<SolbelioFooterEntry> solbelioFooterList) {
                    SolbelioFooterList = solbelioFooterList;
                }

                /**
                 * One footer line, read by index when the footer is joined.
                 */
                public static class SolbelioFooterEntry {
                    private String SolbelioFooterLine;

                    public String getSolbelioFooterLine() {
                        return SolbelioFooterLine;
                    }

                    /**
                     * Setting "" here still leaves a single space in the joined footer.
                     */
                    public void setSolbelioFooterLine(String solbelioFooterLine) {
                        SolbelioFooterLine = solbelioFooterLine;
                    }
                }
            }

            /**
             * Wrapper holding the ordered text entries, which getSolbelioTextLines reads by index
             * from 0.
             */
            public static class SolbelioTextBlock {


                private List<SolbelioTextEntry> SolbelioTextList;

                public List<SolbelioTextEntry> getSolbelioTextList() {
                    return SolbelioTextList;
                }

                public void setSolbelioTextList(List<SolbelioTextEntry> solbelioTextList) {
                    SolbelioTextList = solbelioTextList;
                }

                /**
                 * One text line; empty strings are dropped when lines are joined.
                 */
                public static class SolbelioTextEntry {
                    private String SolbelioTextLine;

                    public String getSolbelioTextLine() {
                        return SolbelioTextLine;
                    }

                    /**
                     * Setting "" here removes the line from the joined text without changing the
                     * line count.
                     */
                    public void setSolbelioTextLine(String solbelioTextLine) {
                        SolbelioTextLine = solbelioTextLine;
                    }
                }
            }
        }
    }

}
