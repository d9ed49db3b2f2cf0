/*
 * Read-only holder for the answer to an order transmission, reached through getOrderTransmission.
 * OrderTransmissionInfo carries status strings (error code, market state, next operation,
 * reference number, times), an OrderDetails block describing the order itself, and three blocks
 * each wrapping an untyped List<Object>. All fields are private with getters only, so they are
 * filled from outside, and any block may be null. Most values stay strings; only the two unit
 * counts are int, and only the update flag and the details flag are boolean.
 */
package com.evnovia.discount_business.data.stockMarketActions;

import com.evnovia.discount_business.data.BaseResponseData;

import java.util.List;

public class OrderTransmissionResponse extends BaseResponseData {




    /**
     * Top-level payload. OrderDetailsFlag is a separate boolean beside the OrderDetails block, and
     * the block may be null whatever that flag says.
     */
    public static class OrderTransmissionInfo
    {

        /**
         * Describes the transmitted order: its acceptance number, units, limits, term, expiry and
         * stage codes.
         */
        public static class OrderDetails
        {
            public String getAcceptanceNumber() {
                return AcceptanceNumber;
            }

            public String getCancelCommissionFlag() {
                return CancelCommissionFlag;
            }

            public String getCancelFlag() {
                return CancelFlag;
            }

            /**
             * Executed and requested units are int, so an unset value reads as 0 and cannot be
             * told apart from a real zero.
             */
            public int getExecutedUnits() {
                return ExecutedUnits;
            }

            public String getIceFirstAmount() {
                return IceFirstAmount;
            }

            public String getIceSecondAmount() {
                return IceSecondAmount;
            }

            public String getIceVisibleAmount() {
                return IceVisibleAmount;
            }

            public String getOrderExpirationDate() {
                return OrderExpirationDate;
            }

            public String getOrderTerm() {
                return OrderTerm;
            }

            public String getOrderTypeCode() {
                return OrderTypeCode;
            }

            public String getPriceLimit() {
                return PriceLimit;
            }

            public int getRequestedUnits() {
                return RequestedUnits;
            }

            public String getStllimit() {
                return Stllimit;
            }

            public String getStlsign() {
                return Stlsign;
            }

            public String getStlstatus() {
                return Stlstatus;
            }

            public String getTradeStageCode() {
                return TradeStageCode;
            }

            /**
             * Compares the stored text with "True" exactly and case-sensitively: "True" gives
             * true, while "true", "False" or "1" give false. If UpdateFlag was never filled,
             * calling equals on null throws a NullPointerException.
             */
            public boolean getUpdateFlag() {
                return UpdateFlag.equals("True")?true:false;
            }

            private String AcceptanceNumber;
            private String CancelCommissionFlag;
            private String CancelFlag;
            private int ExecutedUnits;
            private String IceFirstAmount;
            private String IceSecondAmount;
            private String IceVisibleAmount;
            private String OrderExpirationDate;
            private String OrderTerm;
            private String OrderTypeCode;
            private String PriceLimit;
            private int RequestedUnits;
            private String Stllimit;
            private String Stlsign;
            private String Stlstatus;
            private String TradeStageCode;
            private String UpdateFlag;
        }
        /**
         * Wraps an untyped list of remark entries; the list may be null.
         */
        public static class Remarks
        {
            public List<Object> getRemarksEntry() {
                return RemarksEntry;
            }

            private List<Object> RemarksEntry;

        }


        /**
         * Same shape as BottomMessages in the commission response, but a separate nested type, so
         * objects of the two cannot be swapped.
         */
        public static class BottomMessages
        {
            public List<Object> getBottomMessageEntry() {
                return BottomMessageEntry;
            }

            private List<Object> BottomMessageEntry;
        }


        /**
         * Holds the bank employee messages as a list that may be null.
         */
        public static class BankEmployeeMessages
        {
            public List<Object> getBankEmployeeMessageEntry() {
                return BankEmployeeMessageEntry;
            }

            private List<Object> BankEmployeeMessageEntry ;
        }



        private BankEmployeeMessages BankEmployeeMessagesBlock;
        private BottomMessages BottomMessagesBlock;
        private String CustomerMessage;
        private String ErrorCode;
        private String MarketState;
        private String NextOperation;
        private OrderDetails OrderDetailsBlock;
        /**
         * A primitive boolean, so it is false when no value is loaded.
         */
        private boolean OrderDetailsFlag;
        private String ReferenceNumber;
        private Remarks RemarksBlock;
        private String TransmissionAcceptanceTime;
        private String ValidDate;
        private String ValidYear;

        public BankEmployeeMessages getBankEmployeeMessagesBlock() {
            return BankEmployeeMessagesBlock;
        }

        public BottomMessages getBottomMessagesBlock() {
            return BottomMessagesBlock;
        }

        public String getCustomerMessage() {
            return CustomerMessage;
        }

        public String getErrorCode() {
            return ErrorCode;
        }

        public String getMarketState() {
            return MarketState;
        }

        public String getNextOperation() {
            return NextOperation;
        }

        public OrderDetails getOrderDetailsBlock() {
            return OrderDetailsBlock;
        }

        public boolean getOrderDetailsFlag() {
            return OrderDetailsFlag;
        }

        public String getReferenceNumber() {
            return ReferenceNumber;
        }

        public Remarks getRemarksBlock() {
            return RemarksBlock;
        }

        public String getTransmissionAcceptanceTime() {
            return TransmissionAcceptanceTime;
        }

        public String getValidDate() {
            return ValidDate;
        }

        public String getValidYear() {
            return ValidYear;
        }
    }

    /**
     * Null until filled, so callers must check it before using getOrderTransmission's result.
     */
    private OrderTransmissionInfo OrderTransmission ;

    public OrderTransmissionInfo getOrderTransmission() {
        return OrderTransmission;
    }



    /**
     * Only defers to the base class.
     */
    @Override
    public void onDataLoaded() {
        super.onDataLoaded();
    }
}
