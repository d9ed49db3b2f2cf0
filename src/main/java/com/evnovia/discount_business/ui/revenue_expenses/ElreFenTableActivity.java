/*
 * Shows a cash-flow table of income, outcome and total amounts across six periods, for either a
 * current account or a foreign-currency account chosen by an intent extra. onCreate inflates the
 * layout, builds the matching CashFlowViewModel from the intent, then hands it with a
 * TableViewImpl to ExpensesTablePresenter and starts loading. The presenter reaches the screen
 * only through the TableView interface, whose inner implementation writes into the shared
 * data-binding object. setContentDescriptions reads back the text already placed in the cells, so
 * it is useful only after all six showPeriod calls.
 */
package com.evnovia.discount_business.ui.revenue_expenses;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import app.databinding.SummaryDetailsBinding;
import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.ActionBannerTab;
import tracing.ClickTracer;
import viewmodel.CashFlowViewModel;
import viewmodel.CurrentAccountCashFlowViewModel;
import viewmodel.ForeignCurrencyCashFlowViewModel;

public class ElreFenTableActivity extends ActionBannerTab {

    /**
     * Intent extra keys read in onCreate. The world extra carries an AccountWorld value, and the
     * currency extra and three account-id extras are read only when that value is not
     * CurrentAccountWorld.
     */
    public static String worldTypeExtra = "TheWorldWeCameFrom";
    public static String accountCurrencyExtra = "AccountCurrency";
    public static String foreignBankIdExtra = "ForeignAccountBankID";
    public static String foreignBranchIdExtra = "ForeignAccountBranchID";
    public static String foreignAccountIdExtra = "ForeignAccountID";

    /**
     * Set once in onCreate and used by both inner classes, so their view methods work only after
     * setContentView has run.
     */
    private SummaryDetailsBinding binding;
    private CashFlowViewModel viewModel;
    private ExpensesTablePresenter presenter;
    private TableView view;
    private String currency;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.revenue_expenses_table_activity_layout);
        binding.iconImage.setOnClickListener(new BackClickListener());

        // If the extra is absent this is null, which fails the comparison below and sends the
        // screen down the foreign-currency branch.
        AccountWorld accountWorld = (AccountWorld) getIntent().getSerializableExtra(worldTypeExtra);
        if (accountWorld == ElreFenTableActivity.AccountWorld.CurrentAccountWorld) {
            String ils = "ILS";
            currency = ils;
            // ViewModelProviders returns the ViewModel already held for this activity when one
            // exists, such as after a rotation, so this factory with the fixed ILS code only
            // matters the first time.
            viewModel = ViewModelProviders.of(this, new CurrentAccountCashFlowViewModel.Factory("ILS")).get(CurrentAccountCashFlowViewModel.class);
        } else {
            // A missing currency extra becomes an empty string rather than null before it reaches
            // the factory.
            currency = getIntent().getStringExtra(accountCurrencyExtra);
            if (currency == null) {
                currency = "";
            }

            Intent intent = getIntent();
            String id1 = intent.getStringExtra(foreignBankIdExtra);
            String id2 = intent.getStringExtra(foreignBranchIdExtra);
            String id3 = intent.getStringExtra(foreignAccountIdExtra);
            // The three ids are passed on exactly as read, so any of them is null if the caller
            // did not set it.
            this.viewModel = ViewModelProviders.of(this, new ForeignCurrencyCashFlowViewModel.Factory(id1, id2, id3, this.currency)).get(ForeignCurrencyCashFlowViewModel.class);
        }

        // The view is created before the presenter, which keeps it. loadData runs last so that
        // every field above is set before results can arrive.
        view = new TableViewImpl();
        presenter = new ExpensesTablePresenter(viewModel, view, this);
        presenter.loadData();
    }

    /**
     * Sent as a Serializable intent extra under worldTypeExtra to choose which cash-flow source
     * the screen loads.
     */
    public enum AccountWorld {
        CurrentAccountWorld,
        ForeignCurrencyWorld;
    }

    /**
     * Maps the presenter's calls onto the layout. Each showPeriodN fills one column: a title label
     * and three amount cells for the income, outcome and total rows. The amount views get the
     * currency before their text.
     */
    private class TableViewImpl implements TableView {

        @Override
        public void showLoader() {
            binding.loadingView.setVisibility(View.VISIBLE);
        }

        @Override
        public void hideLoader() {
            binding.loadingView.setVisibility(View.GONE);
        }

        /**
         * Puts the message in the subtitle and hides the scrolling table while showing the header,
         * so only the header with the message stays visible.
         */
        @Override
        public void showError(String errorMessage) {
            binding.subtitleText.setText(errorMessage);
            binding.scrollView.setVisibility(View.GONE);
            binding.headerLayout.setVisibility(View.VISIBLE);
        }

        /**
         * Period 1 fills the first column (labelText4 with amountText1, 7 and 13), which
         * setContentDescriptions reads as column1.
         */
        @Override
        public void showPeriod1(String title, String incomeAmount, String outcomeAmount, String totalAmount, String currency) {
            binding.amountText1.setCurrency(currency);
            binding.amountText7.setCurrency(currency);
            binding.amountText13.setCurrency(currency);

            binding.labelText4.setText(title);
            binding.amountText1.setText(incomeAmount);
            binding.amountText7.setText(outcomeAmount);
            binding.amountText13.setText(totalAmount);
        }

        /**
         * Period 2 fills the last column (labelText9 with amountText6, 12 and 18), which
         * setContentDescriptions reads as column6, not column2.
         */
        @Override
        public void showPeriod2(String title, String incomeAmount, String outcomeAmount, String totalAmount, String currency) {
            binding.amountText6.setCurrency(currency);
            binding.amountText12.setCurrency(currency);
            binding.amountText18.setCurrency(currency);

            binding.labelText9.setText(title);
            binding.amountText6.setText(incomeAmount);
            binding.amountText12.setText(outcomeAmount);
            binding.amountText18.setText(totalAmount);
        }

        /**
         * Periods 3 to 6 fill columns two to five in turn, starting here with labelText5 and
         * amountText2, 8 and 14.
         */
        @Override
        public void showPeriod3(String title, String incomeAmount, String outcomeAmount, String totalAmount, String currency) {
            binding.amountText2.setCurrency(currency);
            binding.amountText8.setCurrency(currency);
            binding.amountText14.setCurrency(currency);

            binding.labelText5.setText(title);
            binding.amountText2.setText(incomeAmount);
            binding.amountText8.setText(outcomeAmount);
            binding.amountText14.setText(totalAmount);
        }

        @Override
        public void showPeriod4(String title, String incomeAmount, String outcomeAmount, String totalAmount, String currency) {
            binding.amountText3.setCurrency(currency);
            binding.amountText9.setCurrency(currency);
            binding.amountText15.setCurrency(currency);

            binding.labelText6.setText(title);
            binding.amountText3.setText(incomeAmount);
            binding.amountText9.setText(outcomeAmount);
            binding.amountText15.setText(totalAmount);
        }

        @Override
        public void showPeriod5(String title, String incomeAmount, String outcomeAmount, String totalAmount, String currency) {
            binding.amountText4.setCurrency(currency);
            binding.amountText10.setCurrency(currency);
            binding.amountText16.setCurrency(currency);

            binding.labelText7.setText(title);
            binding.amountText4.setText(incomeAmount);
            binding.amountText10.setText(outcomeAmount);
            binding.amountText16.setText(totalAmount);
        }

        @Override
        public void showPeriod6(String title, String incomeAmount, String outcomeAmount, String totalAmount, String currency) {
            binding.amountText5.setCurrency(currency);
            binding.amountText11.setCurrency(currency);
            binding.amountText17.setCurrency(currency);

            binding.labelText8.setText(title);
            binding.amountText5.setText(incomeAmount);
            binding.amountText11.setText(outcomeAmount);
            binding.amountText17.setText(totalAmount);
        }

        /**
         * Scrolls the horizontal table to its right end. The Runnable runs 100 ms later on the UI
         * thread, after the binding pass that called this has returned.
         */
        @Override
        public void scrollToBottom() {
            binding.scrollView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.scrollView.fullScroll(View.FOCUS_RIGHT);
                }
            }, 100);
        }

        /**
         * Builds one spoken description per table row from text already in the cells. Each row
         * gives its row label, then for columns 1 to 6 the column string, that column's period
         * title and the row's amount. rowLayout3 uses income cells 1 to 6, rowLayout4 outcome
         * cells 7 to 12, and rowLayout5 total cells 13 to 18.
         */
        @Override
        public void setContentDescriptions() {
            binding.rowLayout3.setContentDescription(getString(R.string.row1) + " "
                    + binding.labelText.getText() + " "
                    + getString(R.string.column1) + " "
                    + binding.labelText4.getText() + " "
                    + binding.amountText1.getText() + " "
                    + getString(R.string.column2) + " "
                    + binding.labelText5.getText() + " "
                    + binding.amountText2.getText() + " "
                    + getString(R.string.column3) + " "
                    + binding.labelText6.getText() + " "
                    + binding.amountText3.getText() + " "
                    + getString(R.string.column4) + " "
                    + binding.labelText7.getText() + " "
                    + binding.amountText4.getText() + " "
                    + getString(R.string.column5) + " "
                    + binding.labelText8.getText() + " "
                    + binding.amountText5.getText() + " "
                    + getString(R.string.column6) + " "
                    + binding.labelText9.getText() + " "
                    + binding.amountText6.getText() + " "

            );

            binding.rowLayout4.setContentDescription(getString(R.string.row2) + " "
                    + binding.labelText2.getText() + " "
                    + getString(R.string.column1) + " "
                    + binding.labelText4.getText() + " "
                    + binding.amountText7.getText() + " "
                    + getString(R.string.column2) + " "
                    + binding.labelText5.getText() + " "
                    + binding.amountText8.getText() + " "
                    + getString(R.string.column3) + " "
                    + binding.labelText6.getText() + " "
                    + binding.amountText9.getText() + " "
                    + getString(R.string.column4) + " "
                    + binding.labelText7.getText() + " "
                    + binding.amountText10.getText() + " "
                    + getString(R.string.column5) + " "
                    + binding.labelText8.getText() + " "
                    + binding.amountText11.getText() + " "
                    + getString(R.string.column6) + " "
                    + binding.labelText9.getText() + " "
                    + binding.amountText12.getText()
            );

            binding.rowLayout5.setContentDescription(getString(R.string.row3) + " "
                    + binding.labelText3.getText() + " "
                    + getString(R.string.column1) + " "
                    + binding.labelText4.getText() + " "
                    + binding.amountText13.getText() + " "
                    + getString(R.string.column2) + " "
                    + binding.labelText5.getText() + " "
                    + binding.amountText14.getText() + " "
                    + getString(R.string.column3) + " "
                    + binding.labelText6.getText() + " "
                    + binding.amountText15.getText() + " "
                    + getString(R.string.column4) + " "
                    + binding.labelText7.getText() + " "
                    + binding.amountText16.getText() + " "
                    + getString(R.string.column5) + " "
                    + binding.labelText8.getText() + " "
                    + binding.amountText17.getText() + " "
                    + getString(R.string.column6) + " "
                    + binding.labelText9.getText() + " "
                    + binding.amountText18.getText()
            );
        }
    }

    /**
     * Closes the activity. The finally block makes ClickTracer.onClickExit run even if finish
     * throws, so every enter is paired with an exit.
     */
    private class BackClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            // Click tracking wraps the handler
            ClickTracer.onClickEnter(view);
            try {
                finish();
            } finally {
                ClickTracer.onClickExit();
            }
        }

    }

    /**
     * Contract the presenter uses to drive the screen. Implementations receive trimmed display
     * strings plus either a currency symbol or a currency code.
     */
    public interface TableView {

        void showLoader();

        void hideLoader();

        /**
         * Called for a failed response, a null body or missing subject entries. The loader is
         * hidden separately by the caller.
         */
        void showError(String message);

        /**
         * Each showPeriodN receives one period's title, its income, outcome and total amounts as
         * ready-made text, and one currency label shared by all three amounts.
         */
        void showPeriod1(String title, String incomeAmount, String outcomeAmount, String totalAmount, String currency);

        void showPeriod2(String title, String incomeAmount, String outcomeAmount, String totalAmount, String currency);

        void showPeriod3(String title, String incomeAmount, String outcomeAmount, String totalAmount, String currency);

        void showPeriod4(String title, String incomeAmount, String outcomeAmount, String totalAmount, String currency);

        void showPeriod5(String title, String incomeAmount, String outcomeAmount, String totalAmount, String currency);

        void showPeriod6(String title, String incomeAmount, String outcomeAmount, String totalAmount, String currency);

        void scrollToBottom();

        void setContentDescriptions();
    }
}
