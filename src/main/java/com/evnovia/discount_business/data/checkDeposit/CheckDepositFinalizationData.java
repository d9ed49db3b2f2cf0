/*
 * Holds the result of finalizing a check deposit. The nested payload of raw strings lives in
 * CheckDepositFinalizationNew, and onDataLoaded copies its scalar values into flat fields, parses
 * the deposit ID and the two line counts into numbers, and appends every text line and footer line
 * to two string lists. The flat getters return defaults until onDataLoaded has run with a payload
 * present. getSolbelioTextLines and getSolbelioFooterTextLines instead read the nested payload
 * directly on each call. The lists are created once in the constructor and onDataLoaded only
 * appends, so each further call adds the same lines again.
 */
package com.evnovia.discount_business.data.checkDeposit;

import com.evnovia.discount_business.data.BaseResponseData;

import java.util.ArrayList;
import java.util.Iterator;

public class CheckDepositFinalizationData extends BaseResponseData {
    /**
     * Raw nested payload, which nothing in this class assigns. onDataLoaded checks it for null,
     * but the two joining getters dereference it without a check.
     */
    private FinalizationNewBean CheckDepositFinalizationNew;
    /**
     * Parsed from the payload's DepositPackageID string with Double.parseDouble, so "00123"
     * becomes 123.0 and any leading zeros are lost.
     */
    private double depositPackageID;
    private String depositValueDate;
    /**
     * Filled by onDataLoaded in the order of the text list. It is package-private, so code in the
     * same package can also reach it directly.
     */
    ArrayList<String> solbelioBlockStringList;
    /**
     * Parsed from the SolbelioFooterNumberOfLines string, and nothing checks it against the size
     * of solbelioFooterStringList.
     */
    private int solbelioFooterNumberOfLines;
    ArrayList<String> solbelioFooterStringList;
    private int solbelioNumberOfLines;
    private String solbelioReturnCode;
    private String referenceNum;
    private String transactionTimeStamp;
    private String urn;
    private String urnFlag;

    /**
     * Static, so it can be created without an outer instance. All its values stay strings until
     * onDataLoaded parses some of them.
     */
    public static class FinalizationNewBean {
        private String DepositPackageID;
        private String DepositValueDate;
        private FinalizationSolbelioModeBean SolbelioMode;
        private String ReferenceNum;
        private String TransactionTimeStamp;

        /**
         * A non-static inner class, as are the block and line classes under it, so each instance
         * is tied to an enclosing instance of the class around it.
         */
        public class FinalizationSolbelioModeBean {
            private FinalizationSolbelioFooterBlockBean SolbelioFooterBlockList;
            private String SolbelioFooterNumberOfLines;
            private String SolbelioNumberOfLines;
            private String SolbelioReturnCode;
            private FinalizationSolbelioTextBlockBean SolbelioTextBlockList;
            private String URN;
            private String URNFlag;

            public class FinalizationSolbelioFooterBlockBean {
                private ArrayList<FinalizationSolbelioFooterLineBean> SolbelioFooterList;

                public class FinalizationSolbelioFooterLineBean {
                    private String SolbelioFooterLine;

                    public String getSolbelioFooterLine() {
                        return this.SolbelioFooterLine;
                    }
                }

                public ArrayList<FinalizationSolbelioFooterLineBean> getSolbelioFooterList() {
                    return this.SolbelioFooterList;
                }
            }

            public class FinalizationSolbelioTextBlockBean {
                private ArrayList<FinalizationSolbelioTextLineBean> SolbelioTextList;

                public class FinalizationSolbelioTextLineBean {
                    private String SolbelioTextLine;

                    public String getSolbelioTextLine() {
                        return this.SolbelioTextLine;
                    }
                }

                public ArrayList<FinalizationSolbelioTextLineBean> getSolbelioTextList() {
                    return this.SolbelioTextList;
                }
            }

            public String getSolbelioFooterNumberOfLines() {
                return this.SolbelioFooterNumberOfLines;
            }

            public String getSolbelioNumberOfLines() {
                return this.SolbelioNumberOfLines;
            }
        }
    }

    /**
     * Creating both lists here lets their getters return an empty list rather than null when
     * onDataLoaded finds no payload.
     */
    public CheckDepositFinalizationData() {
        this.solbelioBlockStringList = new ArrayList<>();
        this.solbelioFooterStringList = new ArrayList<>();
    }

    public String getTransactionTimeStamp() {
        return this.transactionTimeStamp;
    }

    public String getReferenceNum() {
        return this.referenceNum;
    }

    public String getUrnFlag() {
        return this.urnFlag;
    }

    public String getUrn() {
        return this.urn;
    }

    /**
     * Joins the first SolbelioNumberOfLines text lines, each followed by a newline. A count of 2
     * gives "a\nb\n", and a count of 0 gives "". The count comes from the raw string, not the
     * parsed field, and is parsed again on every loop pass. A count larger than the list throws
     * IndexOutOfBoundsException, and a non-numeric count throws NumberFormatException.
     */
    public String getSolbelioTextLines() {
        String solbelioTextLine = "";
        for (int i = 0; i < Integer.parseInt(this.CheckDepositFinalizationNew.SolbelioMode.getSolbelioNumberOfLines()); i++) {
            // String concatenation turns a null line into the text "null" followed by a newline,
            // and each pass copies the whole string built so far.
            solbelioTextLine = solbelioTextLine + this.CheckDepositFinalizationNew.SolbelioMode.SolbelioTextBlockList.getSolbelioTextList().get(i).getSolbelioTextLine() + "\n";
        }
        return solbelioTextLine;
    }

    /**
     * Same as getSolbelioTextLines, but for the footer block and its footer line count.
     */
    public String getSolbelioFooterTextLines() {
        String solbelioFooterLine = "";
        for (int i = 0; i < Integer.parseInt(this.CheckDepositFinalizationNew.SolbelioMode.getSolbelioFooterNumberOfLines()); i++) {
            // Same loop shape as the text version, so a null footer line likewise becomes
            // "null\n".
            solbelioFooterLine = solbelioFooterLine + this.CheckDepositFinalizationNew.SolbelioMode.SolbelioFooterBlockList.getSolbelioFooterList().get(i).getSolbelioFooterLine() + "\n";
        }
        return solbelioFooterLine;
    }

    public int getSolbelioNumberOfLines() {
        return this.solbelioNumberOfLines;
    }

    public String getSolbelioReturnCode() {
        return this.solbelioReturnCode;
    }

    public int getSolbelioFooterNumberOfLines() {
        return this.solbelioFooterNumberOfLines;
    }

    public double getDepositPackageID() {
        return this.depositPackageID;
    }

    public String getDepositValueDate() {
        return this.depositValueDate;
    }

    public ArrayList<String> getSolbelioBlockStringList() {
        return this.solbelioBlockStringList;
    }

    public ArrayList<String> getSolbelioFooterStringList() {
        return this.solbelioFooterStringList;
    }

    /**
     * Does nothing when the payload is absent, so all scalar fields keep their defaults (0, 0.0 or
     * null) and both lists stay empty. Once the payload is present, SolbelioMode, both blocks and
     * both lists must be non-null, and the three numeric strings must parse. Otherwise the method
     * throws partway through and leaves the fields partly set.
     */
    @Override
    public void onDataLoaded() {
        if (this.CheckDepositFinalizationNew != null) {
            this.depositPackageID = Double.parseDouble(this.CheckDepositFinalizationNew.DepositPackageID);
            this.depositValueDate = this.CheckDepositFinalizationNew.DepositValueDate;
            this.transactionTimeStamp = this.CheckDepositFinalizationNew.TransactionTimeStamp;
            this.referenceNum = this.CheckDepositFinalizationNew.ReferenceNum;
            // SolbelioMode is dereferenced from here on without a check, so a payload with no
            // SolbelioMode throws after the four fields above are already set.
            this.urnFlag = this.CheckDepositFinalizationNew.SolbelioMode.URNFlag;
            this.urn = this.CheckDepositFinalizationNew.SolbelioMode.URN;
            this.solbelioReturnCode = this.CheckDepositFinalizationNew.SolbelioMode.SolbelioReturnCode;
            // Both counts are stored as read. They are not compared with the list lengths, and the
            // copy loops below follow the lists instead.
            this.solbelioNumberOfLines = Integer.parseInt(this.CheckDepositFinalizationNew.SolbelioMode.SolbelioNumberOfLines);
            this.solbelioFooterNumberOfLines = Integer.parseInt(this.CheckDepositFinalizationNew.SolbelioMode.SolbelioFooterNumberOfLines);
            ArrayList<FinalizationNewBean.FinalizationSolbelioModeBean.FinalizationSolbelioTextBlockBean.FinalizationSolbelioTextLineBean> solbelioTextLinesList = this.CheckDepositFinalizationNew.SolbelioMode.SolbelioTextBlockList.SolbelioTextList;
            ArrayList<FinalizationNewBean.FinalizationSolbelioModeBean.FinalizationSolbelioFooterBlockBean.FinalizationSolbelioFooterLineBean> SolbelioFooterLinesList = this.CheckDepositFinalizationNew.SolbelioMode.SolbelioFooterBlockList.SolbelioFooterList;
            Iterator<FinalizationNewBean.FinalizationSolbelioModeBean.FinalizationSolbelioTextBlockBean.FinalizationSolbelioTextLineBean> it = solbelioTextLinesList.iterator();
            while (it.hasNext()) {
                // The "" + prefix stores a null text line as the string "null", while the footer
                // loop below adds a null line as null itself.
                this.solbelioBlockStringList.add("" + it.next().getSolbelioTextLine());
            }
            // Both loops append to the lists built in the constructor, so a second call doubles
            // every entry.
            for (FinalizationNewBean.FinalizationSolbelioModeBean.FinalizationSolbelioFooterBlockBean.FinalizationSolbelioFooterLineBean line : SolbelioFooterLinesList) {
                this.solbelioFooterStringList.add(line.getSolbelioFooterLine());
            }
        }
    }
}
