/*
 * Loads cash-flow data through a CashFlowViewModel and turns it into calls on the activity's
 * TableView. loadData shows the loader and observes the view model's LiveData for the given
 * lifecycle owner. A failure becomes an error message, and a success goes to bindCashFlow.
 * bindCashFlow picks the income, outcome and total entries by subject code, resolves a currency
 * label, fills six period columns, then sets accessibility text and scrolls. Both observer
 * callbacks hide the loader once they have updated the view.
 */
package com.evnovia.discount_business.ui.revenue_expenses;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import app.livedata.ResponseObserver;
import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.Currency;
import com.evnovia.discount_business.ui.ActionBannerTab;

import viewmodel.CashFlowViewModel;

import java.util.List;

public class ExpensesTablePresenter {

    /**
     * Subject type codes matched by exact equality in findSubject, so "T" picks only the total
     * entry and never an entry coded "TI" or "TO".
     */
    private static String incomeCode = "TI";
    private static String outcomeCode = "TO";
    private static String totalCode = "T";
    private final Context context;
    private LifecycleOwner lifecycleOwner;
    private ElreFenTableActivity.TableView view;
    private CashFlowViewModel viewModel;

    /**
     * The same ActionBannerTab is stored twice: as the LifecycleOwner that scopes the LiveData
     * observation and as the Context for string lookups.
     */
    public ExpensesTablePresenter(CashFlowViewModel viewModel, ElreFenTableActivity.TableView view, ActionBannerTab context) {
        this.view = view;
        this.lifecycleOwner = context;
        this.context = context;
        this.viewModel = viewModel;
    }

    /**
     * The title is description, a newline, then value, and the result is trimmed. With description
     * "" and value "Q1", the leading newline is trimmed away and only "Q1" is left, so an empty
     * description leaves no blank line. Amounts are trimmed too, so " 1,200 " is shown as "1,200".
     */
    private void bindPeriod5(cashflow.CashFlowResponse.CashFlowBody.PeriodSummary summary, cashflow.CashFlowResponse.CashFlowBody.SubjectList.ElreFenItem income, cashflow.CashFlowResponse.CashFlowBody.SubjectList.ElreFenItem outcome, cashflow.CashFlowResponse.CashFlowBody.SubjectList.ElreFenItem total, String currency) {
        String title = summary.getPeriod5Title().getTitleDescription5() + "\n"
                + summary.getPeriod5Title().getTitleValue5();
        title = title.trim();
        view.showPeriod5(
                title,
                income.getPeriod5().trim(),
                outcome.getPeriod5().trim(),
                total.getPeriod5().trim(),
                currency
        );
    }

    private void bindPeriod4(cashflow.CashFlowResponse.CashFlowBody.PeriodSummary summary, cashflow.CashFlowResponse.CashFlowBody.SubjectList.ElreFenItem income, cashflow.CashFlowResponse.CashFlowBody.SubjectList.ElreFenItem outcome, cashflow.CashFlowResponse.CashFlowBody.SubjectList.ElreFenItem total, String currency) {
        String title = summary.getPeriod4Title().getTitleDescription4() + "\n"
                + summary.getPeriod4Title().getTitleValue4();
        title = title.trim();
        view.showPeriod4(
                title,
                income.getPeriod4().trim(),
                outcome.getPeriod4().trim(),
                total.getPeriod4().trim(),
                currency
        );
    }

    /**
     * Unlike the other periods, the first title uses only the title value, with no description
     * line.
     */
    private void bindPeriod1(cashflow.CashFlowResponse.CashFlowBody.PeriodSummary summary, cashflow.CashFlowResponse.CashFlowBody.SubjectList.ElreFenItem income, cashflow.CashFlowResponse.CashFlowBody.SubjectList.ElreFenItem outcome, cashflow.CashFlowResponse.CashFlowBody.SubjectList.ElreFenItem total, String currency) {
        String title1 = summary.getPeriod1Title().getTitleValue1();
        title1 = title1.trim();
        view.showPeriod1(
                title1,
                income.getPeriod1().trim(),
                outcome.getPeriod1().trim(),
                total.getPeriod1().trim(),
                currency
        );
    }

    private void bindPeriod2(cashflow.CashFlowResponse.CashFlowBody.PeriodSummary summary, cashflow.CashFlowResponse.CashFlowBody.SubjectList.ElreFenItem income, cashflow.CashFlowResponse.CashFlowBody.SubjectList.ElreFenItem outcome, cashflow.CashFlowResponse.CashFlowBody.SubjectList.ElreFenItem total, String currency) {
        String title2 = summary.getPeriod2Title().getTitleDescription2() + "\n"
                + summary.getPeriod2Title().getTitleValue2();
        title2 = title2.trim();
        view.showPeriod2(
                title2,
                income.getPeriod2().trim(),
                outcome.getPeriod2().trim(),
                total.getPeriod2().trim(),
                currency
        );
    }

    private void bindPeriod6(cashflow.CashFlowResponse.CashFlowBody.PeriodSummary summary, cashflow.CashFlowResponse.CashFlowBody.SubjectList.ElreFenItem income, cashflow.CashFlowResponse.CashFlowBody.SubjectList.ElreFenItem outcome, cashflow.CashFlowResponse.CashFlowBody.SubjectList.ElreFenItem total, String currency) {
        String title = summary.getPeriod6Title().getTitleDescription6() + "\n"
                + summary.getPeriod6Title().getTitleValue6();
        title = title.trim();
        view.showPeriod6(
                title,
                income.getPeriod6().trim(),
                outcome.getPeriod6().trim(),
                total.getPeriod6().trim(),
                currency
        );
    }

    private void bindPeriod3(cashflow.CashFlowResponse.CashFlowBody.PeriodSummary summary, cashflow.CashFlowResponse.CashFlowBody.SubjectList.ElreFenItem income, cashflow.CashFlowResponse.CashFlowBody.SubjectList.ElreFenItem outcome, cashflow.CashFlowResponse.CashFlowBody.SubjectList.ElreFenItem total, String currency) {
        String title = summary.getPeriod3Title().getTitleDescription3() + "\n"
                + summary.getPeriod3Title().getTitleValue3();
        title = title.trim();
        view.showPeriod3(
                title,
                income.getPeriod3().trim(),
                outcome.getPeriod3().trim(),
                total.getPeriod3().trim(),
                currency
        );
    }

    /**
     * Linear scan that returns the first entry whose subject code equals the requested one.
     * Entries with a null code are skipped, and null is returned when nothing matches, including
     * for an empty list.
     */
    private cashflow.CashFlowResponse.CashFlowBody.SubjectList.ElreFenItem findSubject(List<cashflow.CashFlowResponse.CashFlowBody.SubjectList.ElreFenItem> data, String subject) {
        for (cashflow.CashFlowResponse.CashFlowBody.SubjectList.ElreFenItem item : data) {
            if (item.getSubjectTypeCode() != null && item.getSubjectTypeCode().equals(subject))
                return item;
        }

        return null;
    }

    /**
     * All three of income, outcome and total are required. If any is missing, no column is bound
     * and a general error is shown instead.
     */
    private void bindCashFlow(cashflow.CashFlowResponse respose) {
        // The code comes from the view model, not the response. When Currency.getCurrencySymbol
        // returns an empty string, the raw code itself is passed to the view, so a code with no
        // mapped symbol is shown as the code.
        String currencySymbol = this.viewModel.getCurrency();
        String symbol = Currency.getCurrencySymbol(currencySymbol);
        if (symbol.isEmpty())
            symbol = currencySymbol;

        cashflow.CashFlowResponse.CashFlowBody.PeriodSummary summary = respose.getCashFlowQuery().getPeriodTitlesBlock();
        List<cashflow.CashFlowResponse.CashFlowBody.SubjectList.ElreFenItem> items = respose.getCashFlowQuery().getSubjectsBlock().getSubjectEntry();

        cashflow.CashFlowResponse.CashFlowBody.SubjectList.ElreFenItem income = findSubject(items, incomeCode);
        cashflow.CashFlowResponse.CashFlowBody.SubjectList.ElreFenItem outcome = findSubject(items, outcomeCode);
        cashflow.CashFlowResponse.CashFlowBody.SubjectList.ElreFenItem total = findSubject(items, totalCode);
        if (income == null || outcome == null || total == null) {
            view.showError(context.getString(R.string.general_error));
            return;
        }

        // Each call writes a different column's views, so this order does not change what is
        // shown. setContentDescriptions must follow all six because it reads the cells back.
        bindPeriod2(summary, income, outcome, total, symbol);
        bindPeriod6(summary, income, outcome, total, symbol);
        bindPeriod5(summary, income, outcome, total, symbol);
        bindPeriod4(summary, income, outcome, total, symbol);
        bindPeriod3(summary, income, outcome, total, symbol);
        bindPeriod1(summary, income, outcome, total, symbol);

        view.setContentDescriptions();
        view.scrollToBottom();
    }

    /**
     * Call once after construction. observe ties the listener to lifecycleOwner, so callbacks
     * arrive only while that owner is active and stop when it is destroyed. Every new value from
     * getCashFlow goes through the listener again, and calling this twice would register a second
     * observer.
     */
    public void loadData() {
        view.showLoader();
        viewModel.getCashFlow().observe(lifecycleOwner, new ResponseObserver<cashflow.CashFlowResponse>(new ResponseObserver.ResultListener<cashflow.CashFlowResponse>() {
            @Override
            public void onFail(BaseResponseData.DiscountResponseError discountResponseError, cashflow.CashFlowResponse object) {
                // Any failure defaults to the general error message. The severity check below only
                // swaps in the no-data text.
                String errorMessage = context.getString(R.string.general_error);
                // Severity code "9" means there is no data to show
                if (discountResponseError.getSeverityCode() != null && discountResponseError.getSeverityCode().equals("9")) {
                    errorMessage = context.getString(R.string.revenue_expenses_table_no_data);
                }
                view.showError(errorMessage);
                view.hideLoader();
            }

            @Override
            public void onSuccess(cashflow.CashFlowResponse object) {
                // A success callback with a null body is treated as an error rather than bound.
                // The loader is hidden on both branches.
                if (object != null)
                    bindCashFlow(object);
                else
                    view.showError(context.getString(R.string.general_error));

                view.hideLoader();
            }
        }));
    }

}
