/*
 * Holds one expandable group of operation entries for the aggregation list, built on the
 * ExpandableGroup base from the expandablerecyclerview library. The constructor hands the entries
 * to the base class as its children and keeps the same list in its own field. It also stores a
 * title, subtitle, company name and currency code for the getters to return.
 */
package com.evnovia.discount_business.ui.current_account.Aggregation;

import com.evnovia.discount_business.data.currentAccount.OshAggregationData;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.util.List;

public class OshAggregationExpandableGroup extends ExpandableGroup<OshAggregationData.LastTransactionsAggregationBean.AccountLastTransactionsBlockBean.AccountLastTransactionsEntryBean.LastTransactionsBean.OperationEntryBean> {

    private String title, subtitle, companyName, currencyCode;
    private List<OshAggregationData.LastTransactionsAggregationBean.AccountLastTransactionsBlockBean.AccountLastTransactionsEntryBean.LastTransactionsBean.OperationEntryBean> items;

    public OshAggregationExpandableGroup(List<OshAggregationData.LastTransactionsAggregationBean.AccountLastTransactionsBlockBean.AccountLastTransactionsEntryBean.LastTransactionsBean.OperationEntryBean> items, String title, String subtitle, String companyName, String currencyCode) {
        // The base class gets an empty title; the real title lives in the title field, so readers
        // use getGroupTitle rather than the base class's getTitle.
        super("", items);
        this.items = items;
        this.title = title;
        this.subtitle = subtitle;
        this.companyName = companyName;
        this.currencyCode = currencyCode;

    }

    public String getGroupTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public List<OshAggregationData.LastTransactionsAggregationBean.AccountLastTransactionsBlockBean.AccountLastTransactionsEntryBean.LastTransactionsBean.OperationEntryBean> getOperationEntries() {
        return items;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }


}
