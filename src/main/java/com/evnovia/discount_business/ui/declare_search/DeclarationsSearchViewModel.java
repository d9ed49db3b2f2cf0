/*
 * Holds the search state shared by the declaration search screens: which section is open, as
 * LiveData, and the current search parameters, with shortcuts to their text fields.
 */
package com.evnovia.discount_business.ui.declare_search;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.declarations.BusinessCaseViewDepositStatmentData;
import com.evnovia.discount_business.ui.declaresActions.DeclarationsSearchParams;

public class DeclarationsSearchViewModel extends ViewModel {

    public enum SearchMode { Amount, Date, Name, Deposit, Status }

    private MutableLiveData<SearchMode> modeLiveData = new MutableLiveData<>();
    private DeclarationsSearchParams searchParams = new DeclarationsSearchParams();

    public BusinessCaseViewDepositStatmentData getStatementData() {
        // Reads the statement data from the application-wide cache manager rather than from state
        // kept here.
        return DiscountApplication.cacheManager.getQuadeDex();
    }

    public LiveData<SearchMode> getMode() {
        return modeLiveData;
    }

    public DeclarationsSearchParams getSearchParams() { return searchParams; }

    public String getSearchText() { return searchParams.getSearchText(); }

    public String getReferenceNumber() { return searchParams.getReferenceNumber(); }

    public void setMode(SearchMode mode) {
        // postValue hands the value to the main thread later, and if several are posted before it
        // runs, only the last reaches observers.
        modeLiveData.postValue(mode);
    }

    public void setSearchParams(DeclarationsSearchParams params) {
        // Replaces the object, so references obtained earlier from getSearchParams keep the old
        // values.
        searchParams = params;
    }

    public void setSearchText(String text) {
        searchParams.setSearchText(text);
    }

    public void setReferenceNumber(String number) {
        searchParams.setReferenceNumber(number);
    }
}
