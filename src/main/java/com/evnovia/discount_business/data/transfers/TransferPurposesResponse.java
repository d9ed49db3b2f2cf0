/*
 * Response listing transfer purposes, each entry with a code and a name, nested as data, block and
 * entry list; getTransferPurposesList skips both wrapper levels and returns the entry list itself.
 */
package com.evnovia.discount_business.data.transfers;

import com.evnovia.discount_business.data.BaseResponseData;

import java.util.ArrayList;

public class TransferPurposesResponse extends BaseResponseData {
    
    private TransferPurposesData TransferPurposesList;
    
    /**
     * Throws NullPointerException when TransferPurposesList or its block is null; a null or empty
     * entry list is returned as is.
     */
    public ArrayList<TransferPurposesData.TransferPurposesBlock.TransferPurposeEntry> getTransferPurposesList() {
        return TransferPurposesList.TransferPurposesBlock.TransferPurposeEntry;
    }
    
    public static class TransferPurposesData{
        
        private TransferPurposesBlock TransferPurposesBlock;
        
        public static class TransferPurposesBlock{
            
            private ArrayList<TransferPurposeEntry> TransferPurposeEntry;
            
            public static class TransferPurposeEntry{
                
                private String TransferPurposeCode;
                private String TransferPurposeName;
                
                public String getTransferPurposeCode() {
                    return TransferPurposeCode;
                }
                
                public String getTransferPurposeName() {
                    return TransferPurposeName;
                }
                
                /**
                 * Only the name can be changed after loading; the code has no setter.
                 */
                public void setTransferPurposeName(String transferPurposeName) {
                    TransferPurposeName = transferPurposeName;
                }
            }
            
            
        }
    }
}
