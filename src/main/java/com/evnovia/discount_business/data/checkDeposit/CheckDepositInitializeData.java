/*
 * Carries the response to starting a check deposit as a tree of static beans with getters and
 * setters. The top level holds the deposit package ID and value dates, and SolbelioMode holds a
 * return code, URN values, two line counts, and separate text and footer blocks of lines. Every
 * value stays the string it was set to: nothing here parses a count or links it to its list, so
 * callers that need numbers must parse them and handle bad input themselves. Because every class
 * is static, each bean can be built and filled on its own.
 */
package com.evnovia.discount_business.data.checkDeposit;

import com.evnovia.discount_business.data.BaseResponseData;

import java.util.List;

public class CheckDepositInitializeData extends BaseResponseData {
    /**
     * Top-level payload. It is null until something assigns it, and no method here checks it.
     */
    private InitializeNewBean CheckDepositInitializeNew;

    public InitializeNewBean getCheckDepositInitializeNew() {
        return this.CheckDepositInitializeNew;
    }

    public void setCheckDepositInitializeNew(InitializeNewBean checkDepositInitializeNew) {
        this.CheckDepositInitializeNew = checkDepositInitializeNew;
    }

    public static class InitializeNewBean {
        private String DepositPackageID;
        private String DepositValueDate;
        /**
         * This is the only top-level date with a getter and no setter, so no code here assigns it.
         */
        private String DepositValueDateFuture;
        private InitializeSolbelioModeBean SolbelioMode;

        /**
         * Static, unlike the matching mode bean in the finalization data, so it needs no enclosing
         * instance.
         */
        public static class InitializeSolbelioModeBean {
            private InitializeSolbelioFooterBlockBean SolbelioFooterBlockList;
            private String SolbelioFooterNumberOfLines;
            private String SolbelioNumberOfLines;
            private String SolbelioReturnCode;
            private InitializeSolbelioTextBlockBean SolbelioTextBlockList;
            private String URN;
            private String URNFlag;

            public static class InitializeSolbelioFooterBlockBean {
                /**
                 * Declared as List, unlike the ArrayList fields in the finalization data, so any
                 * List implementation can be set. The setter stores the given reference as is, so
                 * later changes by the caller show through the getter.
                 */
                private List<InitializeSolbelioFooterLineBean> SolbelioFooterList;

                public static class InitializeSolbelioFooterLineBean {
                    private String SolbelioFooterLine;

                    public String getSolbelioFooterLine() {
                        return this.SolbelioFooterLine;
                    }

                    public void setSolbelioFooterLine(String solbelioFooterLine) {
                        this.SolbelioFooterLine = solbelioFooterLine;
                    }
                }

                public List<InitializeSolbelioFooterLineBean> getSolbelioFooterList() {
                    return this.SolbelioFooterList;
                }

                public void setSolbelioFooterList(List<InitializeSolbelioFooterLineBean> solbelioFooterList) {
                    this.SolbelioFooterList = solbelioFooterList;
                }
            }

            public static class InitializeSolbelioTextBlockBean {
                /**
                 * Follows the same storage rule as the footer list: the setter keeps the caller's
                 * list reference.
                 */
                private List<InitializeSolbelioTextLineBean> SolbelioTextList;

                public static class InitializeSolbelioTextLineBean {
                    private String SolbelioTextLine;

                    public String getSolbelioTextLine() {
                        return this.SolbelioTextLine;
                    }

                    public void setSolbelioTextLine(String solbelioTextLine) {
                        this.SolbelioTextLine = solbelioTextLine;
                    }
                }

                public List<InitializeSolbelioTextLineBean> getSolbelioTextList() {
                    return this.SolbelioTextList;
                }

                public void setSolbelioTextList(List<InitializeSolbelioTextLineBean> solbelioTextList) {
                    this.SolbelioTextList = solbelioTextList;
                }
            }

            public String getURNFlag() {
                return this.URNFlag;
            }

            public String getURN() {
                return this.URN;
            }

            public String getSolbelioReturnCode() {
                return this.SolbelioReturnCode;
            }

            /**
             * Returns the raw count string, which may be null or non-numeric. It is neither parsed
             * nor checked against the size of the text list.
             */
            public String getSolbelioNumberOfLines() {
                return this.SolbelioNumberOfLines;
            }

            public InitializeSolbelioTextBlockBean getSolbelioTextBlockList() {
                return this.SolbelioTextBlockList;
            }

            /**
             * Raw string, same as getSolbelioNumberOfLines; nothing ties it to the footer list
             * length.
             */
            public String getSolbelioFooterNumberOfLines() {
                return this.SolbelioFooterNumberOfLines;
            }

            public InitializeSolbelioFooterBlockBean getSolbelioFooterBlockList() {
                return this.SolbelioFooterBlockList;
            }

            /**
             * Like every setter here, it stores the value unchanged, with no validation or
             * trimming.
             */
            public void setURNFlag(String URNFlag) {
                this.URNFlag = URNFlag;
            }

            public void setURN(String URN) {
                this.URN = URN;
            }

            public void setSolbelioReturnCode(String solbelioReturnCode) {
                this.SolbelioReturnCode = solbelioReturnCode;
            }

            public void setSolbelioNumberOfLines(String solbelioNumberOfLines) {
                this.SolbelioNumberOfLines = solbelioNumberOfLines;
            }

            public void setSolbelioTextBlockList(InitializeSolbelioTextBlockBean solbelioTextBlockList) {
                this.SolbelioTextBlockList = solbelioTextBlockList;
            }

            public void setSolbelioFooterNumberOfLines(String solbelioFooterNumberOfLines) {
                this.SolbelioFooterNumberOfLines = solbelioFooterNumberOfLines;
            }

            public void setSolbelioFooterBlockList(InitializeSolbelioFooterBlockBean solbelioFooterBlockList) {
                this.SolbelioFooterBlockList = solbelioFooterBlockList;
            }
        }

        /**
         * Kept as a string here, whereas the finalization data parses its own package ID into a
         * double.
         */
        public String getDepositPackageID() {
            return this.DepositPackageID;
        }

        public void setDepositPackageID(String depositPackageID) {
            this.DepositPackageID = depositPackageID;
        }

        public String getDepositValueDate() {
            return this.DepositValueDate;
        }

        public void setDepositValueDate(String depositValueDate) {
            this.DepositValueDate = depositValueDate;
        }

        public String getDepositValueDateFuture() {
            return this.DepositValueDateFuture;
        }

        /**
         * Returns null until a mode bean is assigned, so callers walking down to the line lists
         * must check each level for null.
         */
        public InitializeSolbelioModeBean getSolbelioMode() {
            return this.SolbelioMode;
        }

        public void setSolbelioMode(InitializeSolbelioModeBean solbelioMode) {
            this.SolbelioMode = solbelioMode;
        }
    }
}
