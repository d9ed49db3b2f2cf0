/*
 * Exposes loan eligibility, the maximum amount and existing-loan figures by reading through a
 * private block, with amounts held as doubles. Every getter dereferences LoansBalance, and the
 * last two also dereference ExistingLoansInfo, without checks. A null at either level throws
 * NullPointerException. Here onDataLoaded only defers to the superclass.
 */
package com.evnovia.discount_business.data.dashboard;

import com.evnovia.discount_business.data.BaseResponseData;

public class LoansBalanceResponse extends BaseResponseData
{
	private LoansBalanceBlock LoansBalance;
	
	
	public boolean IsAccountEntitledToTakeLoan(){return LoansBalance.IsAccountEntitledToTakeLoan;}
	public double getLoanMaxAmount(){return LoansBalance.LoanMaxAmount;}
    /**
     * Returns true only for exactly "Y". The values "y", "N" and "" all give false, and a null
     * status throws.
     */
    public boolean getStatusForeignLoans(){return LoansBalance.ExistingLoansInfo.StatusForeignLoans.equals("Y");}
    public double getTotalLoansAmount(){return LoansBalance.ExistingLoansInfo.TotalLoansAmount;}


	@Override
	public void onDataLoaded() {
		super.onDataLoaded();
	}

	private class LoansBalanceBlock
	{
			boolean IsAccountEntitledToTakeLoan;
			LoansExistingInfo ExistingLoansInfo;
			double LoanMaxAmount;
	}
	
	private class LoansExistingInfo
	{
		String StatusForeignLoans;		
		double TotalLoansAmount;
	}
	
	
	
	
}
