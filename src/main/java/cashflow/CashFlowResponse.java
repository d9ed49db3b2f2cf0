/*
 * Describes a cash-flow query result as a tree of plain holders: the response carries one body,
 * and the body splits into a free-text comment, a summary of six period headers and a list of
 * subject rows. Each level is filled through setters and read through getters, with no logic
 * between them, so a reader walks response, then body, then block. Every leaf value is a String,
 * so the caller must parse any amount or date. Nothing has a default, so each getter returns null
 * until its setter has been called.
 */
package cashflow;

import com.evnovia.discount_business.data.BaseResponseData;

import java.util.List;

/**
 * Adds the cash-flow body to whatever BaseResponseData holds; CashFlowQuery is the only field
 * declared here.
 */
public class CashFlowResponse extends BaseResponseData
{
    /**
     * Null until setCashFlowQuery is called, so callers reading nested blocks must check each
     * level.
     */
    private CashFlowBody CashFlowQuery;

    public CashFlowBody getCashFlowQuery() {
        return CashFlowQuery;
    }

    public void setCashFlowQuery(CashFlowBody cashFlowQuery) {
        CashFlowQuery = cashFlowQuery;
    }

    /**
     * Groups the three blocks of one query result; each may be null on its own, for example in a
     * body with only a comment set.
     */
    public static class CashFlowBody {
        private CommentBlock Comment;
        private PeriodSummary PeriodTitlesBlock;
        private SubjectList SubjectsBlock;

        public CommentBlock getComment() {
            return Comment;
        }

        public PeriodSummary getPeriodTitlesBlock() {
            return PeriodTitlesBlock;
        }

        public SubjectList getSubjectsBlock() {
            return SubjectsBlock;
        }

        public void setComment(CommentBlock comment) {
            Comment = comment;
        }

        public void setPeriodTitlesBlock(PeriodSummary periodTitlesBlock) {
            PeriodTitlesBlock = periodTitlesBlock;
        }

        public void setSubjectsBlock(SubjectList subjectsBlock) {
            SubjectsBlock = subjectsBlock;
        }

        /**
         * Wraps a single text value in its own object, so reaching the text takes
         * getComment().getCommentText(), which throws a NullPointerException if the block is
         * absent.
         */
        public static class CommentBlock {
            private String CommentText;

            public String getCommentText() {
                return CommentText;
            }

            public void setCommentText(String commentText) {
                CommentText = commentText;
            }
        }

        /**
         * Holds up to six period headers in fixed numbered slots rather than a list, so there can
         * be at most six periods and any unused slot stays null.
         */
        public static class PeriodSummary{


            private PeriodTitle1 Period1Title;
            /**
             * The second slot is typed PeriodTitle, not a numbered class, yet its fields still
             * carry the suffix 2, just as each other slot's fields carry that slot's number.
             */
            private PeriodTitle Period2Title;
            private PeriodTitle3 Period3Title;
            private PeriodTitle4 Period4Title;
            private PeriodTitle5 Period5Title;
            private PeriodTitle6 Period6Title;

            public PeriodTitle1 getPeriod1Title() {
                return Period1Title;
            }

            public PeriodTitle getPeriod2Title() {
                return Period2Title;
            }

            public PeriodTitle3 getPeriod3Title() {
                return Period3Title;
            }

            public PeriodTitle4 getPeriod4Title() {
                return Period4Title;
            }

            public PeriodTitle5 getPeriod5Title() {
                return Period5Title;
            }

            public PeriodTitle6 getPeriod6Title() {
                return Period6Title;
            }

            public void setPeriod1Title(PeriodTitle1 period1Title) {
                Period1Title = period1Title;
            }

            public void setPeriod2Title(PeriodTitle period2Title) {
                Period2Title = period2Title;
            }

            public void setPeriod3Title(PeriodTitle3 period3Title) {
                Period3Title = period3Title;
            }

            public void setPeriod4Title(PeriodTitle4 period4Title) {
                Period4Title = period4Title;
            }

            public void setPeriod5Title(PeriodTitle5 period5Title) {
                Period5Title = period5Title;
            }

            public void setPeriod6Title(PeriodTitle6 period6Title) {
                Period6Title = period6Title;
            }

            /**
             * Each numbered title class pairs a description with a value and uses field and
             * accessor names ending in its slot number. The six classes are therefore not
             * interchangeable: a PeriodTitle3 cannot be stored in the first slot.
             */
            public static class PeriodTitle1 {
                private String TitleDescription1;
                private String TitleValue1;

                public String getTitleDescription1() {
                    return TitleDescription1;
                }

                public String getTitleValue1() {
                    return TitleValue1;
                }

                public void setTitleDescription1(String titleDescription1) {
                    TitleDescription1 = titleDescription1;
                }

                public void setTitleValue1(String titleValue1) {
                    TitleValue1 = titleValue1;
                }
            }
            /**
             * Serves the second slot only; its accessors end in 2, so code reading slot two calls
             * getTitleDescription2 and getTitleValue2.
             */
            public static class PeriodTitle {
                private String TitleDescription2;
                private String TitleValue2;

                public String getTitleDescription2() {
                    return TitleDescription2;
                }

                public String getTitleValue2() {
                    return TitleValue2;
                }

                public void setTitleDescription2(String titleDescription2) {
                    TitleDescription2 = titleDescription2;
                }

                public void setTitleValue2(String titleValue2) {
                    TitleValue2 = titleValue2;
                }
            }
            public static class PeriodTitle3 {
                private String TitleDescription3;
                private String TitleValue3;

                public String getTitleDescription3() {
                    return TitleDescription3;
                }

                public String getTitleValue3() {
                    return TitleValue3;
                }

                public void setTitleDescription3(String titleDescription3) {
                    TitleDescription3 = titleDescription3;
                }

                public void setTitleValue3(String titleValue3) {
                    TitleValue3 = titleValue3;
                }
            }
            /**
             * Has the same shape as the other title classes and is bound to the fourth slot by its
             * type.
             */
            public static class PeriodTitle4 {
                private String TitleDescription4;
                private String TitleValue4;

                public String getTitleDescription4() {
                    return TitleDescription4;
                }

                public String getTitleValue4() {
                    return TitleValue4;
                }

                public void setTitleDescription4(String titleDescription4) {
                    TitleDescription4 = titleDescription4;
                }

                public void setTitleValue4(String titleValue4) {
                    TitleValue4 = titleValue4;
                }
            }
            public static class PeriodTitle5 {
                private String TitleDescription5;
                private String TitleValue5;

                public String getTitleDescription5() {
                    return TitleDescription5;
                }

                public String getTitleValue5() {
                    return TitleValue5;
                }

                public void setTitleDescription5(String titleDescription5) {
                    TitleDescription5 = titleDescription5;
                }

                public void setTitleValue5(String titleValue5) {
                    TitleValue5 = titleValue5;
                }
            }
            public static class PeriodTitle6 {
                private String TitleDescription6;
                private String TitleValue6;

                public String getTitleDescription6() {
                    return TitleDescription6;
                }

                public String getTitleValue6() {
                    return TitleValue6;
                }

                public void setTitleDescription6(String titleDescription6) {
                    TitleDescription6 = titleDescription6;
                }

                public void setTitleValue6(String titleValue6) {
                    TitleValue6 = titleValue6;
                }
            }

        }

        /**
         * Carries the subject rows as a list. The setter stores the caller's list reference and
         * the getter returns that same list, so a change made through either side is seen by both.
         */
        public static class SubjectList {
            /**
             * Null, not empty, until set, so a loop over getSubjectEntry() needs a null check
             * first.
             */
            private List<ElreFenItem> SubjectEntry;

            public List<ElreFenItem> getSubjectEntry() {
                return SubjectEntry;
            }

            public void setSubjectEntry(List<ElreFenItem> subjectEntry) {
                SubjectEntry = subjectEntry;
            }

            /**
             * One row of the cash-flow table: six per-period values held as text in numbered
             * fields, matching in count the six title slots of PeriodSummary, plus three subject
             * descriptors.
             */
            public static class ElreFenItem {
                /**
                 * The period fields are Strings, so a blank or non-numeric cell is kept unchanged;
                 * converting a value such as "1500.00" to a number is left to the caller.
                 */
                private String Period1;
                private String Period2;
                private String Period3;
                private String Period4;
                private String Period5;
                private String Period6;
                /**
                 * The name, title and type code are stored independently; nothing here limits a
                 * type code to a set of allowed values.
                 */
                private String SubjectName;
                private String SubjectTitle;
                private String SubjectTypeCode;

                public String getPeriod1() {
                    return Period1;
                }

                public String getPeriod2() {
                    return Period2;
                }

                public String getPeriod3() {
                    return Period3;
                }

                public String getPeriod4() {
                    return Period4;
                }

                public String getPeriod5() {
                    return Period5;
                }

                public String getPeriod6() {
                    return Period6;
                }

                public String getSubjectName() {
                    return SubjectName;
                }

                public String getSubjectTitle() {
                    return SubjectTitle;
                }

                public String getSubjectTypeCode() {
                    return SubjectTypeCode;
                }

                /**
                 * Each setter stores its value as given, with no trimming or validation, so
                 * passing null clears that cell.
                 */
                public void setPeriod1(String period1) {
                    Period1 = period1;
                }

                public void setPeriod2(String period2) {
                    Period2 = period2;
                }

                public void setPeriod3(String period3) {
                    Period3 = period3;
                }

                public void setPeriod4(String period4) {
                    Period4 = period4;
                }

                public void setPeriod5(String period5) {
                    Period5 = period5;
                }

                public void setPeriod6(String period6) {
                    Period6 = period6;
                }

                public void setSubjectName(String subjectName) {
                    SubjectName = subjectName;
                }

                public void setSubjectTitle(String subjectTitle) {
                    SubjectTitle = subjectTitle;
                }

                public void setSubjectTypeCode(String subjectTypeCode) {
                    SubjectTypeCode = subjectTypeCode;
                }
            }
        }
    }
}
