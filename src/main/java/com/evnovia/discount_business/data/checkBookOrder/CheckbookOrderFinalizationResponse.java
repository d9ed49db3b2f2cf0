/*
 * Holds the checkbook order finalization reply as a chain of holder, info and generic data, and
 * turns its separate time and date parts into display strings. onDataLoaded must run before
 * getOrderDate and getOrderHour, which otherwise return null; getOrderReferenceNum reads through
 * the chain on each call. Every access walks CheckBookOrderFinalization, its info and its generic
 * data, so a null at any level throws NullPointerException.
 */
package com.evnovia.discount_business.data.checkBookOrder;

import com.evnovia.discount_business.data.BaseResponseData;

public class CheckbookOrderFinalizationResponse
        extends BaseResponseData {

    private  FinalizationInfoHolder   CheckBookOrderFinalization;
    private String date;
    private String hour;


    public String getOrderDate() {
        return date;
    }

    public String getOrderHour() {
        return hour;
    }

    /**
     * Not cached: each call walks the chain again and returns ReferenceNum as given.
     */
    public String getOrderReferenceNum() {
        return CheckBookOrderFinalization.getCheckBookOrderFinalizationInfo().getGenericData().getReferenceNum();
    }


    @Override
    public void onDataLoaded() {
        // Plain concatenation with no zero padding, so hour "9", minute "5" and second "30" give
        // "9:5:30"; a null part appears as the text "null", and PartOfDay is left out.
        hour = CheckBookOrderFinalization.getCheckBookOrderFinalizationInfo().getGenericData().getExecutionHour()+":"+
        CheckBookOrderFinalization.getCheckBookOrderFinalizationInfo().getGenericData().getExecutionMinute()+":"+
        CheckBookOrderFinalization.getCheckBookOrderFinalizationInfo().getGenericData().getExecutionSecond();

        // Joins day, month and year in that order with slashes, so parts "D", "M" and "Y" give
        // "D/M/Y"; the parts are neither padded nor checked.
        date = CheckBookOrderFinalization.getCheckBookOrderFinalizationInfo().getGenericData().getCalendarExecutionDay() +"/"+
        CheckBookOrderFinalization.getCheckBookOrderFinalizationInfo().getGenericData().getCalendarExecutionMonth() +"/"+
        CheckBookOrderFinalization.getCheckBookOrderFinalizationInfo().getGenericData().getCalendarExecutionYear();


    }

    /**
     * Non-static inner classes follow the reply's nesting, with private fields and getters only
     * for the values this response reads.
     */
    public class FinalizationInfoHolder {

        FinalizationInfo CheckBookOrderFinalizationInfo;

        public FinalizationInfo getCheckBookOrderFinalizationInfo() {
            return CheckBookOrderFinalizationInfo;
        }

        public class FinalizationInfo {

            private String ransactionTimeStamp;

            private GenericData GenericData;
            private SolbelioModeInfo SolbelioModeInfo;

            public GenericData getGenericData() {
                return GenericData;
            }

            /**
             * Each execution time and date part arrives as a separate string, and onDataLoaded
             * combines hour, minute and second, then day, month and year.
             */
            public class GenericData {
                private String ExecutionHour;
                private String ExecutionMinute;
                private String PartOfDay;
                private String ExecutionSecond;

                private String CalendarExecutionDay;
                private String CalendarExecutionMonth;
                private String CalendarExecutionYear;
                private String PerformerName;
                private String PassportCountry;

                private String PerformerIdentityNumber;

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

                public String getReferenceNum() {
                    return ReferenceNum;
                }
            }
            public class SolbelioModeInfo {
                private String URN;

                private String URNFlag;
                private String SolbelioNumberOfLines;
                private String SolbelioReturnCode;
                private String SolbelioFooterNumberOfLines;


            }
        }
    }
}
