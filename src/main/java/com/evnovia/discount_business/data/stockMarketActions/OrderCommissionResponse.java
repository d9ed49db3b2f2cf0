/*
 * Read-only holder for the commission answer to an order, reached through getOrderCommission. It
 * nests one OrderCommissionInfo, which holds three message or row blocks, each wrapping an untyped
 * List<Object>, plus a customer error text and two booleans. Nothing here sets these fields, so
 * they are filled from outside, and any of the blocks or lists may be null.
 */
package com.evnovia.discount_business.data.stockMarketActions;

import com.evnovia.discount_business.data.BaseResponseData;

import java.util.List;

public class OrderCommissionResponse extends BaseResponseData {


    /**
     * Each block getter may return null, and the lists inside hold plain Object entries, so
     * callers must cast or inspect each entry.
     */
    public static class OrderCommissionInfo
    {
        public static class BankEmployeeMessages
        {
            public List<Object> getBankEmployeeMessageEntry() {
                return BankEmployeeMessageEntry;
            }

            private List<Object> BankEmployeeMessageEntry ;
        }
        public static class BottomMessages
        {
            public List<Object> getBottomMessageEntry() {
                return BottomMessageEntry;
            }

            private List<Object> BottomMessageEntry;
        }

        public static class CommissionRows
        {
            public List<Object> getCommissionRowsEntry() {
                return CommissionRowsEntry;
            }

            private List<Object> CommissionRowsEntry;
        }

        private BankEmployeeMessages BankEmployeeMessagesBlock;
        private BottomMessages BottomMessagesBlock;
        private CommissionRows CommissionRowsBlock;
        private String CustomerErrorMessage;
        private boolean ShowCustomerErrorMessage;
        /**
         * Left false when no value is loaded into it.
         */
        private boolean white;

        public BankEmployeeMessages getBankEmployeeMessagesBlock() {
            return BankEmployeeMessagesBlock;
        }

        public BottomMessages getBottomMessagesBlock() {
            return BottomMessagesBlock;
        }

        public CommissionRows getCommissionRowsBlock() {
            return CommissionRowsBlock;
        }

        public String getCustomerErrorMessage() {
            return CustomerErrorMessage;
        }

        public boolean getShowCustomerErrorMessage() {
            return ShowCustomerErrorMessage;
        }

        /**
         * Returns the field named white, since the getter and the field carry different names.
         */
        public boolean getT1() {
            return white;
        }
    }

    private OrderCommissionInfo OrderCommission ;

    public OrderCommissionInfo getOrderCommission() {
        return OrderCommission;
    }



    /**
     * Adds nothing beyond the base class's own handling.
     */
    @Override
    public void onDataLoaded() {
        super.onDataLoaded();
    }
}
