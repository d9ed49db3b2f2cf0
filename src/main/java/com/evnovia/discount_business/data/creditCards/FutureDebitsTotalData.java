/*
 * Holds an account's future-debit summary in three parts: the credit framework figures, the totals
 * for the next debit, and the grand totals without it. The three public getters read straight
 * through AccountFutureDebitsTotal, so each one throws NullPointerException when that object is
 * missing.
 */
package com.evnovia.discount_business.data.creditCards;

import com.evnovia.discount_business.data.BaseResponseData;

public class FutureDebitsTotalData extends BaseResponseData{

    private FutureDebitsTotal AccountFutureDebitsTotal;

    public FutureDebitsTotal.CreditFrameworkDetails getCreditFrameworkDetails(){
        return AccountFutureDebitsTotal.CreditFrameworkDetails;
    }

    public FutureDebitsTotal.DebitsAndTotals getDebitsAndTotalsForNextDebit(){
        return AccountFutureDebitsTotal.DebitsAndTotalsForNextDebit;
    }

    public FutureDebitsTotal.DebitsWithoutNextDebit getDebitsAndTotalsWithoutNextDebit(){
        return AccountFutureDebitsTotal.DebitsAndTotalsWithoutNextDebit;
    }

    /**
     * Non-static inner classes, so every instance is tied to an enclosing FutureDebitsTotalData.
     * All values are kept as text.
     */
    public class FutureDebitsTotal{
        CreditFrameworkDetails CreditFrameworkDetails;
        DebitsAndTotals DebitsAndTotalsForNextDebit;
        DebitsWithoutNextDebit DebitsAndTotalsWithoutNextDebit;

        public class CreditFrameworkDetails{
            private String AccountFramework;
            private String AccountFrameworkNotUsed;

            public String getAccountFramework(){return AccountFramework;}
            public String getAccountFrameworkNotUsed(){return AccountFrameworkNotUsed;}
        }

        /**
         * Per-currency sums for the next debit plus a combined NIS total. The class computes none
         * of them itself.
         */
        public class DebitsAndTotals{
            private String MonthlyEURDebitSum;
            private String MonthlyNISDebitSum;
            private String MonthlyUSDDebitSum;
            private String TotalMonthlyNISDebitSum;

            public String getMonthlyEURDebitSum(){return MonthlyEURDebitSum;}
            public String getMonthlyNISDebitSum(){return MonthlyNISDebitSum;}
            public String getMonthlyUSDDebitSum(){return MonthlyUSDDebitSum;}
            public String getTotalMonthlyNISDebitSum(){return TotalMonthlyNISDebitSum;}

        }

        public class DebitsWithoutNextDebit{
            private String GrandTotalEURDebitSum;
            private String GrandTotalNISDebitSum;
            private String GrandTotalUSDDebitSum;

            public String getGrandTotalEURDebitSum(){return GrandTotalEURDebitSum;}
            public String getGrandTotalNISDebitSum(){return GrandTotalNISDebitSum;}
            public String getGrandTotalUSDDebitSum(){return GrandTotalUSDDebitSum;}
        }
    }

    /**
     * Nothing is derived after loading. Unlike CardListForActivationData, this override does not
     * call super.onDataLoaded.
     */
    @Override
    public void onDataLoaded() {

    }
}
