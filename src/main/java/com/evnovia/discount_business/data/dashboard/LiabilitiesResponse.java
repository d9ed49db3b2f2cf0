/*
 * Models the liabilities response as a tree. One block holds an overall total and sub-blocks for
 * credit cards, other liabilities and several credit kinds grouped under ValreRo. Every nested
 * class is a non-static inner class, so each instance belongs to an instance of the class that
 * encloses it. Reading is done through getters, and no setters are defined anywhere in the tree.
 */
package com.evnovia.discount_business.data.dashboard;

import com.evnovia.discount_business.data.BaseResponseData;

public class LiabilitiesResponse extends BaseResponseData
{
	
    /**
     * The root of the tree. getLiabilities returns it, or null if it was never filled.
     */
    private LiabilitiesBlock Liabilities;
    
		
	public class LiabilitiesBlock
	{
		
	    /**
	     * The field is named ValreRo, but its type is ValreRoLiabilities. getValreRo returns it.
	     */
	    private ValreRoLiabilities ValreRo;
	    private String LiabilitiesTotalBalance;
	    private OtherLiabilities OtherLiabilities;	    
	    private CreditCards CreditCards;   

	    
	    
	    /**
	     * Holds a card total, a product family code and an as-of date, plus a block that lists
	     * each card.
	     */
	    public class CreditCards
	    {
	    	String AsOfDate;
	    	private String ProductFamilyCode;
	    	private String TotalBalance;	    	
	    	private CreditCardsBlock CardsBlock;
	    	
	    	
	    	public class CreditCardsBlock
	    	{
	    		/**
	    		 * The cards are held in an array rather than a List, so the count is fixed once
	    		 * the array is assigned. The array is null until then.
	    		 */
	    		CreditCardEntry[] CardEntry;
	    		
	    		/**
	    		 * The amount and the currency symbol are both kept as text, so no arithmetic
	    		 * happens here.
	    		 */
	    		public class CardFutureDebits
	    		{
	    			String FutureDebitsAmount;
	    			String FutureDebitsCurrencySymbol;
	    		}
	    		
	    		/**
	    		 * Like CardFutureDebits, with a month added for the next debit.
	    		 */
	    		public class CardNextDebit
	    		{
	    			String NextDebitAmount;
	    			String NextDebitCurrencySymbol;
	    			String NextDebitMonth;
	    		}
	    		
	    		/**
	    		 * Each card carries its own AsOfDate, separate from the AsOfDate on CreditCards.
	    		 */
	    		public class CreditCardEntry
	    		{
	    			String AsOfDate;
	    			String CardActivationAllowed;
	    			String CardFamily;
	    			String CardFamilyDescription;
	    			/**
	    			 * Stored as a String, so leading zeros in the card number are kept.
	    			 */
	    			String CardNumber;
	    			CardFutureDebits FutureDebits;
	    			CardNextDebit NextDebit;
	    			
	    		}
	    		
	    	}
	    	
	    }
	    
	    
	    /**
	     * Holds the total and date for liabilities outside the card and ValreRo groups, with
	     * guarantees and foreign loans as sub-blocks.
	     */
	    public class OtherLiabilities
	    {
	    	private String AsOfDate;
	    	private String TotalBalance;	    	
	    	private OtherLiabilitiesGuarantees Guarantees;	    	
	    	private OtherLiabilitiesForeignLoans ForeignLoans;
	    	
	    	public String getAsOfDate(){return AsOfDate;}
	    	public String getTotalBalance(){return TotalBalance;}
	    	public OtherLiabilitiesGuarantees getGuarantees(){return Guarantees;}
	    	
	    	public class OtherLiabilitiesGuarantees
	    	{
		    	private String ProductFamilyCode;
		    	private String TotalBalance;
		    	
		    	public String getProductFamilyCode(){return ProductFamilyCode;}
		    	public String getTotalBalance(){return TotalBalance;}
	    	}
	    	
	    	public class OtherLiabilitiesForeignLoans
	    	{
		    	String ProductFamilyCode;
		    	/**
		    	 * TotalBalance is a double here, while every other TotalBalance in this tree is a
		    	 * String. Code that sums or formats these totals has to handle both types.
		    	 */
		    	double TotalBalance;

	    	}
	    	
	    }
	    
	    /**
	     * Holds its own total and date, plus five credit sub-blocks that each have a date, a
	     * product family code and a total.
	     */
	    public class ValreRoLiabilities
	    {
	    	private String AsOfDate;
	    	/**
	    	 * Some field and getter names differ from their type names. For example, field
	    	 * ValreRoExportFulfilledSuppliersCredit has type ValreRoExportSuppliersCredit, so
	    	 * follow the field name when tracing data.
	    	 */
	    	private ValreRoExportSuppliersCredit ValreRoExportFulfilledSuppliersCredit;
	    	private ValreRoExportDocumentaryCredit ValreRoExportOpenningOfDocumentaryCredit;
	    	private ValreRoExportDocumentaryCreditFulfilled ValreRoExportOpenningOfDocumentaryCreditWithFulfillment;
	    	private ValreRoImportDocumentaryCredit ValreRoImportDocumentaryCredit;
	    	private ValreRoImportGuaranteedCredit ValreRoImportGuaranteedSuppliersCredit;
	    	private String TotalBalance;
	    	
	    	
	    	public String getAsOfDate(){return AsOfDate;}
	    	public ValreRoExportSuppliersCredit getValreRoExportFulfilledSuppliersCredit(){return ValreRoExportFulfilledSuppliersCredit;}
	    	public ValreRoExportDocumentaryCredit getValreRoExportOpenningOfDocumentaryCredit(){return ValreRoExportOpenningOfDocumentaryCredit;}
	    	public ValreRoExportDocumentaryCreditFulfilled getValreRoExportOpenningOfDocumentaryCreditWithFulfillment(){return ValreRoExportOpenningOfDocumentaryCreditWithFulfillment;}
	    	public ValreRoImportDocumentaryCredit getValreRoImportDocumentaryCredit(){return ValreRoImportDocumentaryCredit;}
	    	public ValreRoImportGuaranteedCredit getValreRoImportGuaranteedSuppliersCredit(){return ValreRoImportGuaranteedSuppliersCredit;}
	    	public String getTotalBalance(){return TotalBalance;}
	    	
	    	
	    	/**
	    	 * This class and the four below share the same three fields and getters but are
	    	 * separate types. A change to one shape has to be repeated in each of them.
	    	 */
	    	public class ValreRoExportSuppliersCredit
	    	{
		    	private String AsOfDate;
		    	private String ProductFamilyCode;
		    	private String TotalBalance;
		    	
		    	
		    	
		    	public String getAsOfDate(){return AsOfDate;}
		    	public String getProductFamilyCode(){return ProductFamilyCode;}
		    	public String getTotalBalance(){return TotalBalance;}
	    	}
	    	
	    	

	    	
	    	public class ValreRoExportDocumentaryCredit
	    	{
		    	private String AsOfDate;
		    	private String ProductFamilyCode;
		    	private String TotalBalance;
		    	
		    	public String getAsOfDate(){return AsOfDate;}
		    	public String getProductFamilyCode(){return ProductFamilyCode;}
		    	public String getTotalBalance(){return TotalBalance;}	    	
	    	}

	    	public class ValreRoExportDocumentaryCreditFulfilled
	    	{
		    	private String AsOfDate;
		    	private String ProductFamilyCode;
		    	private String TotalBalance;
		    	
		    	public String getAsOfDate(){return AsOfDate;}
		    	public String getProductFamilyCode(){return ProductFamilyCode;}
		    	public String getTotalBalance(){return TotalBalance;}	    	
		    	
	    	}

	    	public class ValreRoImportDocumentaryCredit
	    	{
		    	private String AsOfDate;
		    	private String ProductFamilyCode;
		    	private String TotalBalance;
		    	
		    	public String getAsOfDate(){return AsOfDate;}
		    	public String getProductFamilyCode(){return ProductFamilyCode;}
		    	public String getTotalBalance(){return TotalBalance;}	    	
		    	
	    	}

	    	public class ValreRoImportGuaranteedCredit
	    	{
		    	private String AsOfDate;
		    	private String ProductFamilyCode;
		    	private String TotalBalance;
		    	
		    	public String getAsOfDate(){return AsOfDate;}
		    	public String getProductFamilyCode(){return ProductFamilyCode;}
		    	public String getTotalBalance(){return TotalBalance;}	    	
		    	
	    	}
	    	
	    }
	    
	    
    	
	    
	    /**
	     * These getters for LiabilitiesBlock come after its nested classes. Each returns a
	     * sub-block or null.
	     */
	    public ValreRoLiabilities getValreRo(){return ValreRo;}
	    public String getLiabilitiesTotalBalance(){return LiabilitiesTotalBalance;}
	    public OtherLiabilities getOtherLiabilities(){return OtherLiabilities;}	    
	
	}
	
	public LiabilitiesBlock getLiabilities(){return Liabilities;}

}
