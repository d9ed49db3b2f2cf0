/*
 * Carries one foreign transfer rate quote: a TransferRateInfo with amounts, initial and final
 * rates and their display counterparts, bonus details, currency symbols, quote time values and a
 * transaction output string, plus debit and credit account identifiers. Every class here only
 * stores and returns values, with no conversion, rounding or validation, so what is read back is
 * exactly what was set. DebitAccountInfo and CreditAccountInfo have the same four fields but are
 * separate types, so a debit account object cannot be passed where a credit one is expected.
 */
package com.evnovia.discount_business.data.Foreign;

import com.evnovia.discount_business.data.BaseResponseData;

import java.math.BigDecimal;

public class ForeignTransferRateData extends BaseResponseData {
    
    /**
     * Returned as-is by the getter, so a null here reaches callers unchanged.
     */
    private TransferRateInfo ForeignTransferRateInfo;
    
    public TransferRateInfo getForeignTransferRateInfo() {
        return ForeignTransferRateInfo;
    }
    
    public void setForeignTransferRateInfo(TransferRateInfo ForeignTransferRateInfo) {
        this.ForeignTransferRateInfo = ForeignTransferRateInfo;
    }
    
    public static class TransferRateInfo {
        
        /**
         * Amounts, rates and the bonus percentage use BigDecimal so decimal values keep their
         * exact digits without binary floating-point error. Compare them with compareTo rather
         * than equals: equals also checks scale, so 1.5 and 1.50 are unequal under equals but
         * compare as 0.
         */
        private BigDecimal BonusPercentage;
        private String BonusType;
        private BigDecimal ConvertedAmount;
        /**
         * Inside TransferRateInfo, a qualified name such as CreditAccountInfo.getBankID() refers
         * to this field, not to the nested class, because Java prefers a variable over a type with
         * the same simple name.
         */
        private CreditAccountInfo CreditAccountInfo;
        private String CreditCurrencySymbol;
        private DebitAccountInfo DebitAccountInfo;
        private String DebitCurrencySymbol;
        /**
         * The display rates are separate from FinalRate and InitialRate and are not derived from
         * them here, so setting one pair leaves the other untouched.
         */
        private BigDecimal DisplayFinalRate;
        private BigDecimal DisplayInitialRate;
        private BigDecimal FinalRate;
        private BigDecimal InitialRate;
        /**
         * Both quote time values are kept as raw strings and nothing here parses them, so their
         * format is whatever the source supplied.
         */
        private String QuoteDateTime;
        private String QuoteTimeStamp;
        private String TransactionOutput;
        private BigDecimal TransferAmount;
        
        public BigDecimal getBonusPercentage() {
            return BonusPercentage;
        }
        
        public String getBonusType() {
            return BonusType;
        }
        
        public BigDecimal getConvertedAmount() {
            return ConvertedAmount;
        }
        
        public CreditAccountInfo getCreditAccountInfo() {
            return CreditAccountInfo;
        }
        
        public String getCreditCurrencySymbol() {
            return CreditCurrencySymbol;
        }
        
        public DebitAccountInfo getDebitAccountInfo() {
            return DebitAccountInfo;
        }
        
        public String getDebitCurrencySymbol() {
            return DebitCurrencySymbol;
        }
        
        public BigDecimal getDisplayFinalRate() {
            return DisplayFinalRate;
        }
        
        public BigDecimal getDisplayInitialRate() {
            return DisplayInitialRate;
        }
        
        public BigDecimal getFinalRate() {
            return FinalRate;
        }
        
        public BigDecimal getInitialRate() {
            return InitialRate;
        }
        
        public String getQuoteDateTime() {
            return QuoteDateTime;
        }
        
        public String getQuoteTimeStamp() {
            return QuoteTimeStamp;
        }
        
        public String getTransactionOutput() {
            return TransactionOutput;
        }
        
        public BigDecimal getTransferAmount() {
            return TransferAmount;
        }
        
        public void setBonusPercentage(BigDecimal BonusPercentage) {
            this.BonusPercentage = BonusPercentage;
        }
        
        public void setBonusType(String BonusType) {
            this.BonusType = BonusType;
        }
        
        public void setConvertedAmount(BigDecimal ConvertedAmount) {
            this.ConvertedAmount = ConvertedAmount;
        }
        
        public void setCreditAccountInfo(CreditAccountInfo CreditAccountInfo) {
            this.CreditAccountInfo = CreditAccountInfo;
        }
        
        public void setCreditCurrencySymbol(String CreditCurrencySymbol) {
            this.CreditCurrencySymbol = CreditCurrencySymbol;
        }
        
        public void setDebitAccountInfo(DebitAccountInfo DebitAccountInfo) {
            this.DebitAccountInfo = DebitAccountInfo;
        }
        
        public void setDebitCurrencySymbol(String DebitCurrencySymbol) {
            this.DebitCurrencySymbol = DebitCurrencySymbol;
        }
        
        public void setDisplayFinalRate(BigDecimal DisplayFinalRate) {
            this.DisplayFinalRate = DisplayFinalRate;
        }
        
        public void setDisplayInitialRate(BigDecimal DisplayInitialRate) {
            this.DisplayInitialRate = DisplayInitialRate;
        }
        
        public void setFinalRate(BigDecimal FinalRate) {
            this.FinalRate = FinalRate;
        }
        
        public void setInitialRate(BigDecimal InitialRate) {
            this.InitialRate = InitialRate;
        }
        
        public void setQuoteDateTime(String QuoteDateTime) {
            this.QuoteDateTime = QuoteDateTime;
        }
        
        public void setQuoteTimeStamp(String QuoteTimeStamp) {
            this.QuoteTimeStamp = QuoteTimeStamp;
        }
        
        public void setTransactionOutput(String TransactionOutput) {
            this.TransactionOutput = TransactionOutput;
        }
        
        public void setTransferAmount(BigDecimal TransferAmount) {
            this.TransferAmount = TransferAmount;
        }
        
        /**
         * Debit side identifiers, held as strings so leading zeros and non-numeric characters
         * survive unchanged.
         */
        public static class DebitAccountInfo {
            
            private String AccountID;
            private String BankID;
            private String BranchID;
            private String ControlDigits;
            
            public String getAccountID() {
                return AccountID;
            }
            
            public String getBankID() {
                return BankID;
            }
            
            public String getBranchID() {
                return BranchID;
            }
            
            public String getControlDigits() {
                return ControlDigits;
            }
            
            public void setAccountID(String AccountID) {
                this.AccountID = AccountID;
            }
            
            public void setBankID(String BankID) {
                this.BankID = BankID;
            }
            
            public void setBranchID(String BranchID) {
                this.BranchID = BranchID;
            }
            
            public void setControlDigits(String ControlDigits) {
                this.ControlDigits = ControlDigits;
            }
        }
        
        /**
         * Credit side counterpart of DebitAccountInfo with identical fields. The two classes share
         * no common type, so code handling both must address each one separately.
         */
        public static class CreditAccountInfo {
            
            private String AccountID;
            private String BankID;
            private String BranchID;
            private String ControlDigits;
            
            public String getAccountID() {
                return AccountID;
            }
            
            public String getBankID() {
                return BankID;
            }
            
            public String getBranchID() {
                return BranchID;
            }
            
            public String getControlDigits() {
                return ControlDigits;
            }
            
            public void setAccountID(String AccountID) {
                this.AccountID = AccountID;
            }
            
            public void setBankID(String BankID) {
                this.BankID = BankID;
            }
            
            public void setBranchID(String BranchID) {
                this.BranchID = BranchID;
            }
            
            public void setControlDigits(String ControlDigits) {
                this.ControlDigits = ControlDigits;
            }
        }
    }
}
