/*
 * Holds a check-cancellation simulation result as a tree of plain holders with no logic of their
 * own. The top object, which extends BaseResponseData, wraps one CheckCancellationSimulation, and
 * that object pairs a composer response (a cancellation URN and an IsWF value) with a mode-info
 * block. The mode-info block carries a list of text lines, a list of footer lines, a line count
 * for each list, a return code and URN values. Every leaf value is a String and each list sits
 * inside its own wrapper object, so a reader walks wrapper, block, list and entry in that order,
 * checking each step for null.
 */
package com.evnovia.discount_business.data.checkCancellation;

import com.evnovia.discount_business.data.BaseResponseData;

import java.util.List;

/**
 * Adds only the wrapper field and its accessors and computes no derived values, so callers read
 * the raw strings through the getter chain.
 */
public class CheckCancellationSimulationData extends BaseResponseData {

    /**
     * Fields start with a capital letter and setter parameters start lower-case, so most setters
     * can assign without this.; a setter whose parameter repeats the field name exactly needs
     * this., as SolbelioFooterEntry shows.
     */
    private CheckCancellationSimulation CheckCancellationSimulationWrapper;

    public CheckCancellationSimulation getCheckCancellationSimulationWrapper() {
        return CheckCancellationSimulationWrapper;
    }

    public void setCheckCancellationSimulationWrapper(CheckCancellationSimulation checkCancellationSimulationWrapper) {
        CheckCancellationSimulationWrapper = checkCancellationSimulationWrapper;
    }

    /**
     * Static nested, so an instance needs no enclosing CheckCancellationSimulationData and can be
     * built or read on its own.
     */
    public static class CheckCancellationSimulation {
        private CheckCancellationComposerResponse CheckCancellationSimulationComposerResponse;

        /**
         * This field has the same name as the nested type SolbelioModeInfo. Java picks the meaning
         * from context, but in a qualified name such as SolbelioModeInfo.Something written inside
         * this class, the variable wins over the type.
         */
        private SolbelioModeInfo SolbelioModeInfo;

        public CheckCancellationComposerResponse getCheckCancellationSimulationComposerResponse() {
            return CheckCancellationSimulationComposerResponse;
        }

        public void setCheckCancellationSimulationComposerResponse(CheckCancellationComposerResponse checkCancellationSimulationComposerResponse) {
            CheckCancellationSimulationComposerResponse = checkCancellationSimulationComposerResponse;
        }

        public SolbelioModeInfo getSolbelioModeInfo() {
            return SolbelioModeInfo;
        }

        public void setSolbelioModeInfo(SolbelioModeInfo solbelioModeInfo) {
            SolbelioModeInfo = solbelioModeInfo;
        }

        public static class SolbelioModeInfo {
            /**
             * As in the enclosing class, this field and SolbelioTextBlockList share their names
             * with nested types, so a qualified name inside this class resolves to the field, not
             * the type.
             */
            private SolbelioFooterBlockList SolbelioFooterBlockList;

            /**
             * The two line counts are stored apart from their lists, and nothing here compares
             * them with the list sizes, so a count string can disagree with the list it describes.
             */
            private String SolbelioFooterNumberOfLines;

            private SolbelioTextBlockList SolbelioTextBlockList;

            /**
             * Counts and the return code stay unparsed strings, so a caller that needs a number
             * must parse it and handle null or non-numeric text itself.
             */
            private String SolbelioNumberOfLines;
            private String SolbelioReturnCode;
            private String URN;
            private String URNFlag;


            public SolbelioFooterBlockList getSolbelioFooterBlockList() {
                return SolbelioFooterBlockList;
            }

            public String getSolbelioFooterNumberOfLines() {
                return SolbelioFooterNumberOfLines;
            }

            public String getSolbelioNumberOfLines() {
                return SolbelioNumberOfLines;
            }

            public String getSolbelioReturnCode() {
                return SolbelioReturnCode;
            }

            public SolbelioTextBlockList getSolbelioTextBlockList() {
                return SolbelioTextBlockList;
            }

            public String getURN() {
                return URN;
            }

            public String getURNFlag() {
                return URNFlag;
            }

            public void setSolbelioFooterBlockList(SolbelioFooterBlockList solbelioFooterBlockList) {
                SolbelioFooterBlockList = solbelioFooterBlockList;
            }

            public void setSolbelioFooterNumberOfLines(String solbelioFooterNumberOfLines) {
                SolbelioFooterNumberOfLines = solbelioFooterNumberOfLines;
            }

            public void setSolbelioNumberOfLines(String solbelioNumberOfLines) {
                SolbelioNumberOfLines = solbelioNumberOfLines;
            }

            public void setSolbelioReturnCode(String solbelioReturnCode) {
                SolbelioReturnCode = solbelioReturnCode;
            }

            public void setSolbelioTextBlockList(SolbelioTextBlockList solbelioTextBlockList) {
                SolbelioTextBlockList = solbelioTextBlockList;
            }

            public void setURN(String URN) {
                this.URN = URN;
            }

            public void setURNFlag(String URNFlag) {
                this.URNFlag = URNFlag;
            }


            /**
             * Wraps the footer list in one more object, so a null block and a block holding a null
             * list are two separate empty cases that a reader must handle.
             */
            public static class SolbelioFooterBlockList {
                private List<SolbelioFooterEntry> SolbelioFooterList;

                public List<SolbelioFooterEntry> getSolbelioFooterList() {
                    return SolbelioFooterList;
                }

                public void setSolbelioFooterList(List<SolbelioFooterEntry> solbelioFooterList) {
                    SolbelioFooterList = solbelioFooterList;
                }

                public static class SolbelioFooterEntry {
                    private String SolbelioFooterLine;

                    public String getSolbelioFooterLine() {
                        return SolbelioFooterLine;
                    }

                    /**
                     * The parameter has the same name as the field, so this. is required here;
                     * without it the parameter would be assigned to itself and the field would
                     * stay null.
                     */
                    public void setSolbelioFooterLine(String SolbelioFooterLine) {
                        this.SolbelioFooterLine = SolbelioFooterLine;
                    }
                }
            }

            /**
             * Same layout as the footer block: wrapper, then list, then one String per entry.
             */
            public static class SolbelioTextBlockList {
                private List<SolbelioTextEntry> SolbelioTextList;


                public List<SolbelioTextEntry> getSolbelioTextList() {
                    return SolbelioTextList;
                }

                public void setSolbelioTextList(List<SolbelioTextEntry> solbelioTextList) {
                    SolbelioTextList = solbelioTextList;
                }

                public static class SolbelioTextEntry {
                    private String SolbelioTextLine;

                    public String getSolbelioTextLine() {
                        return SolbelioTextLine;
                    }

                    public void setSolbelioTextLine(String solbelioTextLine) {
                        SolbelioTextLine = solbelioTextLine;
                    }
                }
            }

        }


        /**
         * Both values are raw strings; IsWF is not turned into a boolean here, so callers compare
         * its text themselves.
         */
        public static class CheckCancellationComposerResponse {
            private String CancellationURN;
            private String IsWF;


            public String getCancellationURN() {
                return CancellationURN;
            }

            public String getIsWF() {
                return IsWF;
            }

            public void setCancellationURN(String cancellationURN) {
                CancellationURN = cancellationURN;
            }

            public void setIsWF(String isWF) {
                IsWF = isWF;
            }

        }

    }
}
