/*
 * Response wrapper for a local transfer limit: one nested LocalTransferLimit record, reached
 * through getLocalTransferMaxAmount, carries the business date, the requested amount, the highest
 * amount allowed for this transfer and a comment.
 */
package com.evnovia.discount_business.data.transfers;

import com.evnovia.discount_business.data.BaseResponseData;

public class LocalTransferLimitResponse extends BaseResponseData {
    
    /**
     * Stays null until assigned, so callers of the getter must handle null.
     */
    private LocalTransferLimit LocalTransferMaxAmount;
    
    public LocalTransferLimit getLocalTransferMaxAmount() {
        return LocalTransferMaxAmount;
    }
    
    public void setLocalTransferMaxAmount(LocalTransferLimit localTransferLimit) {
        LocalTransferMaxAmount = localTransferLimit;
    }
    
    /**
     * Plain holder whose values are all strings, so amounts stay unparsed and any numeric
     * comparison between TransferAmount and MaxAmountAllowedForThisTransfer is left to the caller.
     */
    public static class LocalTransferLimit{
        
        private String BusinessDate;
        private String TransferAmount;
        private String MaxAmountAllowedForThisTransfer;
        private String TransferComment;
        
        public String getBusinessDate() {
            return BusinessDate;
        }
        
        public String getMaxAmountAllowedForThisTransfer() {
            return MaxAmountAllowedForThisTransfer;
        }
        
        public String getTransferAmount() {
            return TransferAmount;
        }
        
        public String getTransferComment() {
            return TransferComment;
        }
        
        public void setBusinessDate(String businessDate) {
            BusinessDate = businessDate;
        }
        
        public void setMaxAmountAllowedForThisTransfer(String maxAmountAllowedForThisTransfer) {
            MaxAmountAllowedForThisTransfer = maxAmountAllowedForThisTransfer;
        }
        
        public void setTransferAmount(String transferAmount) {
            TransferAmount = transferAmount;
        }
        
        public void setTransferComment(String transferComment) {
            TransferComment = transferComment;
        }
        
    }
}
