/*
 * Turns a transaction-category response into a flat list of categories. In the data, the list sits
 * two wrapper objects deep. The wrapper fields are never assigned in this class, so they are
 * filled from outside it. getCategoriesItemsList walks the whole chain without null checks.
 */
package com.evnovia.discount_business.data.currentAccount;

import com.evnovia.discount_business.data.BaseResponseData;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents the response from getting transactions categories
 */
public class TransactionCategoriesResponse extends BaseResponseData
{
	private TransactionCategoriesListBlock TransactionCategoriesList;
	
	public List<TransactionCategory> getCategoriesItemsList()
	{
		// Follows the path list block, then categories block, then entry list. A null at any level
		// throws NullPointerException. The returned list is the stored ArrayList itself, so
		// changes made through it change this response.
		return TransactionCategoriesList.getTransactionCategoriesBlock().getTransactionCategoryEntry();
	}
	
	public TransactionCategoriesListBlock getTransactionCategoriesList() {
		return TransactionCategoriesList;
	}

	/**
	 * The empty body replaces the superclass hook, so the superclass version is not run for this
	 * response.
	 */
	@Override
	public void onDataLoaded() {

	}

	/**
	 * This is a private non-static inner type. Code outside this class can receive it from
	 * getTransactionCategoriesList but cannot name its type.
	 */
	private class TransactionCategoriesListBlock
	{
		private TransactionCategoriesBlock TransactionCategoriesBlock;

		public TransactionCategoriesBlock	getTransactionCategoriesBlock() {
			return TransactionCategoriesBlock;
		}
		
	}
	
	private class TransactionCategoriesBlock
	{
		private ArrayList<TransactionCategory> TransactionCategoryEntry;

		public ArrayList<TransactionCategory> getTransactionCategoryEntry() {
			return TransactionCategoryEntry;
		}

		
	}
	
	/**
	 * Represents single category
	 */
	public static class TransactionCategory
	{
		private String TransactionCategoryCode;
		private String TransactionCategoryName;

		public String getTransactionCategoryCode() {
			return TransactionCategoryCode;
		}

		public String getTransactionCategoryName() {
			return TransactionCategoryName;
		}

		public void setTransactionCategoryCode(String transactionCategoryCode) {
			TransactionCategoryCode = transactionCategoryCode;
		}

		public void setTransactionCategoryName(String transactionCategoryName) {
			TransactionCategoryName = transactionCategoryName;
		}

		public static TransactionCategory newInstance(){
			return new TransactionCategory();
		}

		public TransactionCategory(){

		}

		/**
		 * Fills both fields at once. The no-argument constructor and newInstance leave both fields
		 * null until the setters are called.
		 */
		public TransactionCategory(String code, String name){
			this.TransactionCategoryCode = code;
			this.TransactionCategoryName = name;
		}
	}
}
