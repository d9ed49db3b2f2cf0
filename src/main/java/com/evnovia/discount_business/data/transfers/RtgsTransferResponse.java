/*
 * Holds a transfer response as plain getter and setter objects on top of BaseResponseData. The top
 * level carries a TransferExecutionData with execution date, time and performer details. It also
 * carries an RtgsTransferData with its own TransferExecutionData, status flags, banker approval
 * reasons and a SolbelioModeInfo. SolbelioModeInfo nests a text block and a footer block, each
 * wrapping a list of one-line items, and the two joiner methods on RtgsTransferData flatten those
 * lists into newline-terminated strings. Apart from IsBankerApprovalNeeded, which is turned into a
 * boolean, every flag and date is returned as the raw string it was set to.
 */
package com.evnovia.discount_business.data.transfers;

import com.evnovia.discount_business.data.BaseResponseData;

import java.util.List;

public class RtgsTransferResponse extends BaseResponseData {

    /**
     * Independent of RtgsTransferData's own GenericData field; setting one does not change the
     * other, so callers must read whichever object the data was placed in.
     */
    private TransferExecutionData GenericData;
    private RtgsTransferData ShekelTransferRTGS;

    public TransferExecutionData getGenericData() {
        return GenericData;
    }

    public RtgsTransferData getShekelTransferRTGS() {
        return ShekelTransferRTGS;
    }

    public void setGenericData(TransferExecutionData genericData) {
        GenericData = genericData;
    }

    public void setShekelTransferRTGS(RtgsTransferData shekelTransferRTGS) {
        ShekelTransferRTGS = shekelTransferRTGS;
    }

    /**
     * Execution timestamp and performer details, kept entirely as strings. The date is split into
     * day, month and year, and the time into hour, minute, second and PartOfDay. Nothing here
     * parses, pads or range-checks them, so building a full date or time is left to the caller.
     */
    public static class TransferExecutionData {
        private String CalendarExecutionDay;
        private String CalendarExecutionMonth;
        private String CalendarExecutionYear;
        private String ExecutionHour;
        private String ExecutionMinute;
        private String ExecutionSecond;
        private String PartOfDay;
        private String PassportCountry;
        private String PerformerIdentityNumber;
        private String PerformerName;
        private String ReferenceNum;

        public String getCalendarExecutionDay() {
            return CalendarExecutionDay;
        }

        public String getCalendarExecutionMonth() {
            return CalendarExecutionMonth;
        }

        public String getCalendarExecutionYear() {
            return CalendarExecutionYear;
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

        public String getPartOfDay() {
            return PartOfDay;
        }

        public String getPassportCountry() {
            return PassportCountry;
        }

        public String getPerformerIdentityNumber() {
            return PerformerIdentityNumber;
        }

        public String getPerformerName() {
            return PerformerName;
        }

        public String getReferenceNum() {
            return ReferenceNum;
        }

        public void setCalendarExecutionDay(String CalendarExecutionDay) {
            this.CalendarExecutionDay = CalendarExecutionDay;
        }

        public void setCalendarExecutionMonth(String CalendarExecutionMonth) {
            this.CalendarExecutionMonth = CalendarExecutionMonth;
        }

        public void setCalendarExecutionYear(String CalendarExecutionYear) {
            this.CalendarExecutionYear = CalendarExecutionYear;
        }

        public void setExecutionHour(String ExecutionHour) {
            this.ExecutionHour = ExecutionHour;
        }

        public void setExecutionMinute(String ExecutionMinute) {
            this.ExecutionMinute = ExecutionMinute;
        }

        public void setExecutionSecond(String ExecutionSecond) {
            this.ExecutionSecond = ExecutionSecond;
        }

        public void setPartOfDay(String PartOfDay) {
            this.PartOfDay = PartOfDay;
        }

        public void setPassportCountry(String PassportCountry) {
            this.PassportCountry = PassportCountry;
        }

        public void setPerformerIdentityNumber(String PerformerIdentityNumber) {
            this.PerformerIdentityNumber = PerformerIdentityNumber;
        }

        public void setPerformerName(String PerformerName) {
            this.PerformerName = PerformerName;
        }

        public void setReferenceNum(String ReferenceNum) {
            this.ReferenceNum = ReferenceNum;
        }
    }

    /**
     * Its string flags are returned as set, except IsBankerApprovalNeeded. Both text joiners read
     * through SolbelioModeInfo, so they need that object to be present before they are called.
     */
    public static class RtgsTransferData {
        private String IsWF;
        private String CryptoFlag;
        private String IsRTGSOpen;
        private SolbelioModeInfo SolbelioModeInfo;
        private TransferExecutionData GenericData;
        private String IsBankerApprovalNeeded;
        /**
         * Reason items expose their text through a public field rather than accessors; the list is
         * returned as stored and stays null if never set.
         */
        private List<BankerApprovalReasonItem> BankerApprovalReasonsBlock;
        private String TransactionReferenceNumber;
        private String ValueDate;
        private String IsDuplicateTransfer;

        public List<BankerApprovalReasonItem> getBankerApprovalReasonsBlock() {
            return BankerApprovalReasonsBlock;
        }

        public String getCryptoFlag() {
            return CryptoFlag;
        }

        /**
         * Joins every footer line, adding a newline after each one, so the result ends with "\n"
         * and two lines give "a\nb\n". This walks the whole list and ignores
         * SolbelioFooterNumberOfLines. A null SolbelioModeInfo, footer block or list throws
         * NullPointerException.
         */
        public String getSolbelioFooterTextLines() {
            // Starting from an empty string means an empty footer list yields "" rather than null.
            String lines = "";
            // The getter chain is evaluated again for the size check on every pass, so the bound
            // is always the list's current size.
            for (int i = 0; i < SolbelioModeInfo.getSolbelioFooterBlockList().getSolbelioFooterList().size(); i++) {
                // A null line text is appended as the four characters "null", because Java string
                // concatenation converts null that way, while a null list element throws
                // NullPointerException.
                lines += SolbelioModeInfo.getSolbelioFooterBlockList().getSolbelioFooterList().get(i).getSolbelioFooterLine();
                lines += "\n";
            }
            return lines;
        }

        public SolbelioModeInfo getSolbelioModeInfo() {
            return SolbelioModeInfo;
        }

        /**
         * The line count comes from SolbelioNumberOfLines, not from the list size. A non-numeric or
         * null count throws NumberFormatException, and a count larger than the list throws
         * IndexOutOfBoundsException. For example, a count of "2" with three lines returns only the
         * first two, each followed by "\n".
         */
        public String getSolbelioTextLines() {
            String lines = "";
            // Integer.parseInt runs again on every pass. A count of "0" or any negative number
            // ends the loop at once and returns "" without touching the text block, which may then
            // even be null.
            for (int i = 0; i < Integer.parseInt(SolbelioModeInfo.getSolbelioNumberOfLines()); i++) {
                lines += SolbelioModeInfo.getSolbelioTextBlockList().getSolbelioTextList().get(i).getSolbelioTextLine();
                lines += "\n";
            }
            return lines;
        }

        public TransferExecutionData getGenericData() {
            return GenericData;
        }

        /**
         * True only for the exact string "Y"; null, "y", "N" or any other value gives false, and
         * calling equals on the literal keeps a null field from throwing.
         */
        public boolean getIsBankerApprovalNeeded() {
            return "Y".equals(IsBankerApprovalNeeded);
        }

        /**
         * Returned as the raw stored string, unlike the approval flag, so callers compare the
         * value themselves; the same holds for IsRTGSOpen and IsWF.
         */
        public String getIsDuplicateTransfer() {
            return IsDuplicateTransfer;
        }

        public String getIsRTGSOpen() {
            return IsRTGSOpen;
        }

        public String getIsWF() {
            return IsWF;
        }

        public String getTransactionReferenceNumber() {
            return TransactionReferenceNumber;
        }

        public String getValueDate() {
            return ValueDate;
        }

        public void setBankerApprovalReasonsBlock(List<BankerApprovalReasonItem> BankerApprovalReasonsBlock) {
            this.BankerApprovalReasonsBlock = BankerApprovalReasonsBlock;
        }

        public void setCryptoFlag(String CryptoFlag) {
            this.CryptoFlag = CryptoFlag;
        }

        public void setSolbelioModeInfo(SolbelioModeInfo SolbelioModeInfo) {
            this.SolbelioModeInfo = SolbelioModeInfo;
        }

        public void setGenericData(TransferExecutionData GenericData) {
            this.GenericData = GenericData;
        }

        /**
         * Stores the raw string; the boolean view is worked out only in getIsBankerApprovalNeeded,
         * so this setter takes a String while its getter returns boolean.
         */
        public void setIsBankerApprovalNeeded(String IsBankerApprovalNeeded) {
            this.IsBankerApprovalNeeded = IsBankerApprovalNeeded;
        }

        public void setIsDuplicateTransfer(String IsDuplicateTransfer) {
            this.IsDuplicateTransfer = IsDuplicateTransfer;
        }

        public void setIsRTGSOpen(String IsRTGSOpen) {
            this.IsRTGSOpen = IsRTGSOpen;
        }

        public void setIsWF(String IsWF) {
            this.IsWF = IsWF;
        }

        public void setTransactionReferenceNumber(String TransactionReferenceNumber) {
            this.TransactionReferenceNumber = TransactionReferenceNumber;
        }

        public void setValueDate(String ValueDate) {
            this.ValueDate = ValueDate;
        }

        /**
         * Text and footer blocks to display, each stored with a separate line count. Only
         * SolbelioNumberOfLines is used by the text joiner above.
         */
        public static class SolbelioModeInfo {

            private SolbelioFooterBlock SolbelioFooterBlockList;
            private String SolbelioFooterNumberOfLines;
            private String SolbelioNumberOfLines;
            /**
             * Kept as a string and checked nowhere in this class; neither joiner looks at it
             * before reading the blocks.
             */
            private String SolbelioReturnCode;
            private SolbelioTextBlock SolbelioTextBlockList;
            /**
             * URN and URNFlag are plain strings returned exactly as stored; nothing here derives
             * or validates them.
             */
            private String URN;
            private String URNFlag;

            public SolbelioFooterBlock getSolbelioFooterBlockList() {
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

            public SolbelioTextBlock getSolbelioTextBlockList() {
                return SolbelioTextBlockList;
            }

            public String getURN() {
                return URN;
            }

            public String getURNFlag() {
                return URNFlag;
            }

            public void setSolbelioFooterBlockList(SolbelioFooterBlock SolbelioFooterBlockList) {
                this.SolbelioFooterBlockList = SolbelioFooterBlockList;
            }

            public void setSolbelioFooterNumberOfLines(String SolbelioFooterNumberOfLines) {
                this.SolbelioFooterNumberOfLines = SolbelioFooterNumberOfLines;
            }

            public void setSolbelioNumberOfLines(String SolbelioNumberOfLines) {
                this.SolbelioNumberOfLines = SolbelioNumberOfLines;
            }

            public void setSolbelioReturnCode(String SolbelioReturnCode) {
                this.SolbelioReturnCode = SolbelioReturnCode;
            }

            public void setSolbelioTextBlockList(SolbelioTextBlock SolbelioTextBlockList) {
                this.SolbelioTextBlockList = SolbelioTextBlockList;
            }

            public void setURN(String URN) {
                this.URN = URN;
            }

            public void setURNFlag(String URNFlag) {
                this.URNFlag = URNFlag;
            }

            /**
             * Single-field wrapper around the footer line list, which is why the joiner reaches
             * the lines through getSolbelioFooterBlockList().getSolbelioFooterList().
             */
            public static class SolbelioFooterBlock {

                private List<SolbelioFooterLineItem> SolbelioFooterList;

                public List<SolbelioFooterLineItem> getSolbelioFooterList() {
                    return SolbelioFooterList;
                }

                public void setSolbelioFooterList(List<SolbelioFooterLineItem> SolbelioFooterList) {
                    this.SolbelioFooterList = SolbelioFooterList;
                }

                public static class SolbelioFooterLineItem {
                    private String SolbelioFooterLine;

                    public String getSolbelioFooterLine() {
                        return SolbelioFooterLine;
                    }

                    public void setSolbelioFooterLine(String SolbelioFooterLine) {
                        this.SolbelioFooterLine = SolbelioFooterLine;
                    }
                }
            }

            /**
             * Mirrors the footer block for the main text lines; getSolbelioTextLines reads its
             * list by position from index 0, so list order is the output order.
             */
            public static class SolbelioTextBlock {


                private List<SolbelioTextLineItem> SolbelioTextList;

                public List<SolbelioTextLineItem> getSolbelioTextList() {
                    return SolbelioTextList;
                }

                public void setSolbelioTextList(List<SolbelioTextLineItem> SolbelioTextList) {
                    this.SolbelioTextList = SolbelioTextList;
                }

                public static class SolbelioTextLineItem {
                    private String SolbelioTextLine;

                    public String getSolbelioTextLine() {
                        return SolbelioTextLine;
                    }

                    public void setSolbelioTextLine(String SolbelioTextLine) {
                        this.SolbelioTextLine = SolbelioTextLine;
                    }
                }
            }
        }

        /**
         * Unlike every other type in this file, its value is a public field with no getter or
         * setter, so it is read and written directly.
         */
        public static class BankerApprovalReasonItem {
            public String BankerApprovalReason;
        }
    }
}
