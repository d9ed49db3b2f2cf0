/*
 * Fills a breakdown of a declaration from the response held in the shared view model: one row for
 * each of ten denominations and one totals row. refresh reads that response, and bindAll sends
 * every row to the DeclarationAmountsView as text plus a color. Counted amounts and differences
 * pass through formatAmount, which hides them as "-" unless the declaration status is 08, 09 or
 * 10; declared amounts are shown as given. A response must be set on the view model before
 * refresh, since every step reads it.
 */
package com.evnovia.discount_business.ui.declaresActions;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.data.declarations.DeclarationDetailsData;

import java.math.BigDecimal;

class DeclarationAmountsPresenter {

    private final Context context;
    private final DeclarationAmountsView view;
    /**
     * Shared with whatever sets the response; read again on each refresh and by formatAmount for
     * every amount.
     */
    private final DeclarationDetailsViewModel viewModel;

    public DeclarationAmountsPresenter(Context context, DeclarationDetailsViewModel viewModel, DeclarationAmountsView view) {
        this.context = context;
        this.view = view;
        this.viewModel = viewModel;
    }

    /**
     * Rebinds every row from the view model's current response, so calling it again after
     * setResponse updates the whole screen; a null response throws in the first bind.
     */
    public void refresh() {
        DeclarationDetailsData.ResponseBean response = viewModel.getResponse();
        bindAll(response);
    }

    /**
     * overridePendingTransition has to follow finish directly for the fade to replace the default
     * exit animation.
     */
    public void close() {
        view.finish();
        view.overridePendingTransition(R.transition.fade_in, R.transition.fade_out);
    }

    // Amount text with a leading "+" when it is positive.
    private String formatDifference(BigDecimal bigDecimal) {
        String s_value = formatAmount(bigDecimal);
        // The "-" check must come first: a hidden amount can still be positive, and without the
        // check the result would be "+-". compareTo returns 1 only for values above zero, so 12.50
        // becomes "+12.50" while 0 and -3 keep their own text.
        if ("-".equals(s_value) || bigDecimal.compareTo(BigDecimal.ZERO) != 1) {
            return s_value;
        }
        return "+".concat(s_value);
    }

    // Amount text, or "-" unless the declaration status is 08, 09 or 10.
    private String formatAmount(BigDecimal amount) {
        // The status is read again for every amount, so all rows of one bind see the same masking;
        // it requires a non-null status code.
        String statusCode = viewModel.getResponse().getDeclarationStatusCode();
        if (!statusCode.equals("08") && !statusCode.equals("09") && !statusCode.equals("10")) {
            return "-";
        }
        // toString keeps the value's own scale, so 12.50 prints as 12.50, not 12.5.
        return amount.toString();
    }

    // Text color by the sign of the amount.
    private int getAmountColor(BigDecimal amount) {
        // The amount is formatted only to learn whether it is hidden, and a hidden amount stays
        // dark whatever its sign. Otherwise a positive amount is green, a negative one carnation
        // and zero stays dark. With status 09 a difference of -20 shows carnation; with any other
        // status it shows dark.
        String counted = formatAmount(amount);
        int result = context.getResources().getColor(R.color.dark);
        if(!TextUtils.equals("-", counted)) {
            int signum = amount.compareTo(BigDecimal.ZERO);
            if(signum == 1) {
                result = context.getResources().getColor(R.color.dark_sea_green);
            } else if(signum == -1) {
                result = context.getResources().getColor(R.color.carnation);
            }
        }
        return result;
    }

    /**
     * Each row is keyed by its Denomination, so this order only sets the order of calls on the
     * view; totals go last.
     */
    private void bindAll(DeclarationDetailsData.ResponseBean response) {
        bindItem200(response);
        bindItem100(response);
        bindItem50(response);
        bindItem20(response);
        bindItem10(response);
        bindItem5(response);
        bindItem2(response);
        bindItem1(response);
        bindItem050(response);
        bindItem010(response);
        bindTotals(response);
    }

    private void bindItem200(DeclarationDetailsData.ResponseBean response) {
        String declared_notes = response.getDeclaredAmountItem200();
        BigDecimal counted_notes = response.getCountedAmountItem200();
        BigDecimal difference = response.getDifferenceAmountItem200();
        // AbsoluteSizeSpan(12, true) sets the last character of the label to 12 dp and leaves the
        // rest at the view's size; an empty label would make setSpan throw.
        SpannableString denomination = new SpannableString(context.getResources().getString(R.string.bill_200));
        denomination.setSpan(new AbsoluteSizeSpan(12, true),
                denomination.length() - 1, denomination.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Declared text goes out untouched while the counted amount and the difference are masked
        // by status; the color follows the difference, not the counted amount.
        view.setItemRow(DeclarationAmountsExpandActivity.Denomination._200,
                denomination, declared_notes, formatAmount(counted_notes), formatDifference(difference), getAmountColor(difference));
    }

    /**
     * Same as bindItem200 for the 100 row; only the getters, the label resource and the
     * Denomination change, down to bindItem1.
     */
    private void bindItem100(DeclarationDetailsData.ResponseBean response) {
        String declared_notes = response.getDeclaredAmountItem100();
        BigDecimal counted_notes = response.getCountedAmountItem100();
        BigDecimal difference = response.getDifferenceAmountItem100();
        SpannableString denomination = new SpannableString(context.getResources().getString(R.string.bill_100));
        denomination.setSpan(new AbsoluteSizeSpan(12, true),
                denomination.length() - 1, denomination.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setItemRow(DeclarationAmountsExpandActivity.Denomination._100,
                denomination, declared_notes, formatAmount(counted_notes), formatDifference(difference), getAmountColor(difference));
    }

    private void bindItem50(DeclarationDetailsData.ResponseBean response) {
        String declared_notes = response.getDeclaredAmountItem50();
        BigDecimal counted_notes = response.getCountedAmountItem50();
        BigDecimal difference = response.getDifferenceAmountItem50();
        SpannableString denomination = new SpannableString(context.getResources().getString(R.string.bill_50));
        denomination.setSpan(new AbsoluteSizeSpan(12, true),
                denomination.length() - 1, denomination.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setItemRow(DeclarationAmountsExpandActivity.Denomination._50,
                denomination, declared_notes, formatAmount(counted_notes), formatDifference(difference), getAmountColor(difference));
    }

    private void bindItem20(DeclarationDetailsData.ResponseBean response) {
        String declared_notes = response.getDeclaredAmountItem20();
        BigDecimal counted_notes = response.getCountedAmountItem20();
        BigDecimal difference = response.getDifferenceAmountItem20();
        SpannableString denomination = new SpannableString(context.getResources().getString(R.string.bill_20));
        denomination.setSpan(new AbsoluteSizeSpan(12, true),
                denomination.length() - 1, denomination.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setItemRow(DeclarationAmountsExpandActivity.Denomination._20,
                denomination, declared_notes, formatAmount(counted_notes), formatDifference(difference), getAmountColor(difference));
    }

    private void bindItem10(DeclarationDetailsData.ResponseBean response) {
        String declared_notes = response.getDeclaredAmountItem10();
        BigDecimal counted_coins = response.getCountedAmountItem10();
        BigDecimal difference = response.getDifferenceAmountItem10();
        SpannableString denomination = new SpannableString(context.getResources().getString(R.string.bill_10));
        denomination.setSpan(new AbsoluteSizeSpan(12, true),
                denomination.length() - 1, denomination.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setItemRow(DeclarationAmountsExpandActivity.Denomination._10,
                denomination, declared_notes, formatAmount(counted_coins), formatDifference(difference), getAmountColor(difference));
    }

    private void bindItem5(DeclarationDetailsData.ResponseBean response) {
        String declared_notes = response.getDeclaredAmountItem5();
        BigDecimal counted_coins = response.getCountedAmountItem5();
        BigDecimal difference = response.getDifferenceAmountItem5();
        SpannableString denomination = new SpannableString(context.getResources().getString(R.string.bill_5));
        denomination.setSpan(new AbsoluteSizeSpan(12, true),
                denomination.length() - 1, denomination.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setItemRow(DeclarationAmountsExpandActivity.Denomination._5,
                denomination, declared_notes, formatAmount(counted_coins), formatDifference(difference), getAmountColor(difference));
    }

    private void bindItem2(DeclarationDetailsData.ResponseBean response) {
        String declared_notes = response.getDeclaredAmountItem2();
        BigDecimal counted_coins = response.getCountedAmountItem2();
        BigDecimal difference = response.getDifferenceAmountItem2();
        SpannableString denomination = new SpannableString(context.getResources().getString(R.string.bill_2));
        denomination.setSpan(new AbsoluteSizeSpan(12, true),
                denomination.length() - 1, denomination.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setItemRow(DeclarationAmountsExpandActivity.Denomination._2,
                denomination, declared_notes, formatAmount(counted_coins), formatDifference(difference), getAmountColor(difference));
    }

    private void bindItem1(DeclarationDetailsData.ResponseBean response) {
        String declared_notes = response.getDeclaredAmountItem1();
        BigDecimal counted_coins = response.getCountedAmountItem1();
        BigDecimal difference = response.getDifferenceAmountItem1();
        SpannableString denomination = new SpannableString(context.getResources().getString(R.string.bill_1));
        denomination.setSpan(new AbsoluteSizeSpan(12, true),
                denomination.length() - 1, denomination.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setItemRow(DeclarationAmountsExpandActivity.Denomination._1,
                denomination, declared_notes, formatAmount(counted_coins), formatDifference(difference), getAmountColor(difference));
    }

    /**
     * Unlike the whole-unit rows, the span starts at index 3 and runs to the end, so everything
     * after the first three characters is set to 12 dp; the label needs at least three characters
     * or setSpan throws.
     */
    private void bindItem050(DeclarationDetailsData.ResponseBean response) {
        String declared_notes = response.getDeclaredAmountItem050();
        BigDecimal counted_coins = response.getCountedAmountItem050();
        BigDecimal difference = response.getDifferenceAmountItem050();
        SpannableString denomination = new SpannableString(context.getResources().getString(R.string.bill_050));
        denomination.setSpan(new AbsoluteSizeSpan(12, true),
                3, denomination.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setItemRow(DeclarationAmountsExpandActivity.Denomination._050,
                denomination, declared_notes, formatAmount(counted_coins), formatDifference(difference), getAmountColor(difference));
    }

    /**
     * Same layout as bindItem050, shrinking from index 3 on, for the 010 row.
     */
    private void bindItem010(DeclarationDetailsData.ResponseBean response) {
        String declared_notes = response.getDeclaredAmountItem010();
        BigDecimal counted_coins = response.getCountedAmountItem010();
        BigDecimal difference = response.getDifferenceAmountItem010();
        SpannableString denomination = new SpannableString(context.getResources().getString(R.string.bill_010));
        denomination.setSpan(new AbsoluteSizeSpan(12, true),
                3, denomination.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setItemRow(DeclarationAmountsExpandActivity.Denomination._010,
                denomination, declared_notes, formatAmount(counted_coins), formatDifference(difference), getAmountColor(difference));
    }

    /**
     * Totals come from the response's own total fields, not summed from the rows here. The
     * declared total is a BigDecimal shown through toString without masking, while the counted
     * total and the difference follow the same rules as the item rows.
     */
    private void bindTotals(DeclarationDetailsData.ResponseBean response) {
        BigDecimal declared_notes = response.getTotalDeclaredAmount();
        BigDecimal counted_coins = response.getTotalCountedAmount();
        BigDecimal difference = response.getTotalDifferenceAmount();
        view.setTotalRow(declared_notes.toString(), formatAmount(counted_coins), formatDifference(difference), getAmountColor(difference));
    }

    /**
     * Implemented by the screen that shows the rows; rank carries the color int from
     * getAmountColor, not a position.
     */
    public interface DeclarationAmountsView {
        void setItemRow(DeclarationAmountsExpandActivity.Denomination type, CharSequence denomination,
                        String declared_notes, String counted_notes, String difference, int rank);
        void setTotalRow(String declared_notes, String counted_notes, String difference, int rank);
        /**
         * These two match Activity's own methods, so an activity implementing the interface
         * fulfils them without extra code.
         */
        void overridePendingTransition(int enter_anim, int exit_anim);
        void finish();
    }
}
