/*
 * Builds the summary step of a deposit withdrawal wizard and submits the withdrawal when the user
 * continues. The presenter reads the chosen deposit, the exit option and any earlier withdrawal
 * result from the shared DepositDetailsViewModel, and pushes formatted text into PresenterView.
 * start fills the header and then the detail rows, and ends by handing the view an info text.
 * onContinue sends one of two requests: a renewal request for a maturity exit, or a withdrawal
 * request for a next-stop exit. Both requests report back through ResponseObserver, which calls
 * onSuccess or showError on the view and then hides the loader.
 */
package deposit.withdrawal2;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData.DiscountResponseError;
import com.evnovia.discount_business.data.depsoits.DepositsDetailsData.DepositsDetailsBean;
import com.evnovia.discount_business.data.depsoits.WithdrawalDetailsResponse;
import com.evnovia.discount_business.data.depsoits.WithdrawalParams;
import com.evnovia.discount_business.data.depsoits.WithdrawalParams.WithdrawalMode;
import com.evnovia.discount_business.ui.wizards.BottomContinueButtonView;
import com.evnovia.discount_business.ui.wizards.deposit_withdrawl.DepositWithdrawlWizardActivity.DepositWithdrawlWizardActivity;
import com.evnovia.discount_business.utils.DateHelper;

import app.deposit.withdrawal.DepositWithdrawalPresenter.ExitOption;
import app.format.FormatUtils;
import app.livedata.ResponseObserver;
import deposit.details.InterestTextFormatter;
import deposit.details.InterestTextFormatter.InterestInfo;
import deposit.viewmodel.DepositDetailsViewModel;
import app.renewal.RenewalResponse;
import tracing.ClickTracer;

import java.math.BigDecimal;

public class DepositWithdrawalPresenter {

    private DepositDetailsViewModel viewModel;
    private Context context;
    private LifecycleOwner lifecycleOwner;
    private PresenterView view;
    private boolean useSavedInput;

    /**
     * The wizard activity is both the Context used for string resources and the LifecycleOwner
     * that scopes the LiveData observers. useSavedInput is fixed here, so changing the view
     * model's account-number state afterwards does not change which source the deposit ID label
     * reads.
     */
    public DepositWithdrawalPresenter(DepositWithdrawlWizardActivity context, DepositDetailsViewModel viewModel,
                                      PresenterView view) {
        this.context = context;
        this.lifecycleOwner = context;
        this.viewModel = viewModel;
        this.view = view;
        useSavedInput = viewModel.isAccountNumberSet();
    }

    /**
     * The button is added only when the view model's isShowAll flag is set. Its click goes to
     * view.onContinueClicked, not to onContinue, so pressing it hands completion to the view
     * without sending a request.
     */
    public void showContinueButton() {
        if (viewModel.isShowAll()) {
            BottomContinueButtonView button = new BottomContinueButtonView(context, false);
            button.setOnClickListener(new ViewContinueClickListener());
            view.setBottomButtonView(button);
        }
    }

    /**
     * Joins two string resources with a newline so the view can show them as one two-line text.
     */
    public String getInfoText() {
        return context.getResources().getString(R.string.deposit_withdrawl_step4_info_text_1) + "\n" +
         context.getResources().getString(R.string.deposit_withdrawl_step4_info_text_2);
    }

    /**
     * The header is bound before the details, and onReceiptReady runs last, after every row has
     * been filled.
     */
    public void start() {
        DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean.DepositDetailsBlockBean.
                DepositEntryBean depositEntry = viewModel.getDepositEntry();
        ExitOption depositType = viewModel.getDepositType();
        bindHeader();
        bindDetails(depositEntry, depositType);
        view.onReceiptReady(getInfoText());
    }

    /**
     * NEXT_STOP_DATE sends a withdrawal request and every other exit option sends a renewal
     * request. The equals call needs getDepositType to return a non-null value.
     */
    public void onContinue() {
        view.hideProgress();
        if (viewModel.getDepositType().equals(ExitOption.NEXT_STOP_DATE)) {
            submitNextStopWithdrawal();
        } else {
            submitMaturityWithdrawal();
        }
    }

    /**
     * The interest text is built with a last argument of 0, and the resulting InterestInfo is
     * passed to the view unchanged.
     */
    private void showDepositDetails(
     DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean.DepositDetailsBlockBean
      .DepositEntryBean depositEntry) {

        InterestTextFormatter.InterestInfo interestInfo = InterestTextFormatter.buildInterestInfo(context, depositEntry,
         0);
        view.setDepositDetails(interestInfo);
    }

    /**
     * Returns an empty string when no withdrawal result is stored yet. Otherwise both amount
     * strings are parsed as BigDecimal, and a string that cannot be parsed throws
     * NumberFormatException. BigDecimal.equals also compares scale, so "5000" against "5000"
     * formats the placement amount, while "5000.00" against "5000" is unequal and formats the
     * withdrawal amount.
     */
    private String getWithdrawalAmountText() {
        WithdrawalDetailsResponse withdrawalResult = viewModel.getWithdrawalResult();
        String withdrawalAmountText = "";
        if (withdrawalResult != null) {
            String amountString = withdrawalResult.getWithdrawalDetails().getPlacementAmount();
            String withdrawlAmountString = withdrawalResult.getWithdrawalDetails().getWithdrawalAmount();
            BigDecimal placementAmount = new BigDecimal(amountString);
            BigDecimal withdrawalAmount = new BigDecimal(withdrawlAmountString);

            if (placementAmount.equals(withdrawalAmount)) {
                withdrawalAmountText = FormatUtils.formatAmount(placementAmount.toPlainString());
            } else {
                withdrawalAmountText = FormatUtils.formatAmount(withdrawalAmount.toPlainString());
            }
        }
        return withdrawalAmountText;
    }

    /**
     * Sends a renewal request for the current deposit using its deposit ID and its term account
     * number.
     */
    private void submitMaturityWithdrawal() {
        DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean.DepositDetailsBlockBean.DepositEntryBean depositEntry = viewModel.getDepositEntry();
        String depositID = depositEntry.getDepositID();
        String termDepositAccountNumber = depositEntry.getTermNewAccountNumber();
        // The placement amount, in plain decimal form (12000000.0 as "12000000", never "1.2E7"),
        // goes to the renewal's placement amount through loadRenewal's second argument.
        String productIndex = BigDecimal.valueOf(depositEntry.getPlacementAmount()).toPlainString();
        // The observer is attached with the wizard activity as owner, so callbacks are delivered
        // only while that activity is at least started.
        viewModel.loadRenewal(depositID, productIndex, termDepositAccountNumber).observe(lifecycleOwner,
         new ResponseObserver<>(new ResponseObserver.ResultListener<RenewalResponse>() {
            @Override
            public void onFail(DiscountResponseError error, RenewalResponse response) {
                // Removing the observers after the first result stops a later emission on the same
                // live data from showing the error or completing the step a second time.
                viewModel.getRenewalLiveData().removeObservers(lifecycleOwner);
                view.showError(context.getResources().getString(R.string.deposit_withdrawl_step3_keyboard_decimal_general_error)
                );
                view.hideLoader();
            }

            @Override
            public void onSuccess(RenewalResponse renewalResponse) {
                // Completion goes through view.onSuccess before the loader is hidden, on the same
                // order as the failure path.
                viewModel.getRenewalLiveData().removeObservers(lifecycleOwner);
                view.onSuccess();
                view.hideLoader();
            }
        }));
    }

    /**
     * When an account number is already set in the view model, its saved WithdrawalParams are sent
     * unchanged. Otherwise the request is built from the deposit entry and the amount the user
     * entered.
     */
    private void submitNextStopWithdrawal() {
        WithdrawalParams withdrawalParams;
        if(viewModel.isAccountNumberSet()){
            withdrawalParams = viewModel.getAccountParams();
        } else {
            DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean.DepositDetailsBlockBean.DepositEntryBean depositEntry = viewModel.getDepositEntry();
            String depositID = depositEntry.getDepositID();
            String termDepositAccountNumber = depositEntry.getTermNewAccountNumber();
            // A full withdrawal is chosen only when the entered amount parses to exactly the
            // placement amount. For example, a placement of 50000.0 with an entry of "50000" gives
            // FullWithdraw, and an entry of "20000" gives PartialWithdraw. An entry that cannot be
            // parsed throws NumberFormatException.
            WithdrawalMode withdrawalMode = depositEntry.getPlacementAmount() ==
                    Double.parseDouble(viewModel.getDepositNumber()) ? WithdrawalMode.FullWithdraw :
                    WithdrawalMode.PartialWithdraw;

            withdrawalParams = new WithdrawalParams();
            withdrawalParams.setAccountNumber(DiscountApplication.cacheManager.getAccountNumber());
            // The flag is false here because this request executes the withdrawal.
            withdrawalParams.setIsSimulation(false);
            withdrawalParams.setWithdrawalAmount(viewModel.getDepositNumber());
            withdrawalParams.setPlacementNumber(depositID);
            withdrawalParams.setSolbelioWordingType("WordingForExecution");
            withdrawalParams.setWithdrawalType(withdrawalMode);
            withdrawalParams.setTermDepositAccountNumber(termDepositAccountNumber);
            // The match is exact and case-sensitive. An entry marked "True" uses the business date
            // from the cached deposits details, and any other value uses the deposit's next exit
            // date.
            String businessDate = depositEntry.getIsPlacementWithdrawalAllowed().equals("True") ?
                    DiscountApplication.cacheManager.getDepositsDetails().getDepositsDetails().getBusinessDate() : depositEntry.getNextExitDate();
            withdrawalParams.setBusinessDate(businessDate);
            withdrawalParams.setUrnFlag(viewModel.getRefNumber());
            withdrawalParams.setUrn(viewModel.getActionCode());
        }

        // Mirrors the renewal flow: each callback first removes this owner's observers from the
        // withdrawal live data, so one submission produces one outcome.
        viewModel.requestWithdrawalLive(withdrawalParams).observe(lifecycleOwner, new ResponseObserver<>(new ResponseObserver.ResultListener<WithdrawalDetailsResponse>() {
                    @Override
                    public void onFail(DiscountResponseError error, WithdrawalDetailsResponse response) {
                        viewModel.getWithdrawalLiveData().removeObservers(lifecycleOwner);
                        view.showError(context.getResources().getString(R.string.deposit_withdrawl_step3_keyboard_decimal_general_error)
                        );
                        view.hideLoader();
                    }

                    @Override
                    public void onSuccess(WithdrawalDetailsResponse withdrawalResponse) {
                        viewModel.getWithdrawalLiveData().removeObservers(lifecycleOwner);
                        view.onSuccess();
                        view.hideLoader();

                    }
                }
        ));
    }

    /**
     * The BigDecimal is passed on unformatted, and the view is responsible for formatting it.
     */
    private void bindCurrentValue(
     DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean.DepositDetailsBlockBean.DepositEntryBean depositEntry) {
        BigDecimal currentValueBD = depositEntry.getCurrentValue();
        view.setCurrentValueAmount(currentValueBD);
    }

    /**
     * Reads the term account number and the placement number from the saved params when
     * useSavedInput is true, and from the deposit entry otherwise. Both values are turned into ""
     * when null or empty and then filled into one formatted string resource, placement number
     * first. For example, the account "123456789012" is shown as "3456789012".
     */
    private void bindDepositIdLabel() {
        DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean.DepositDetailsBlockBean.DepositEntryBean depositEntry = viewModel.getDepositEntry();
        WithdrawalParams params = viewModel.getAccountParams();

        String accountNumber = !useSavedInput ?  depositEntry.getTermNewAccountNumber() :
                params.getTermDepositAccountNumber();
        // only the last 10 characters of the account number are shown
        accountNumber = FormatUtils.isNullOrEmpty(accountNumber) ? "" : accountNumber.length() > 10 ?
         accountNumber.substring(accountNumber.length() - 10) : accountNumber;

        String placementNumber = useSavedInput ?  params.getPlacementNumber() :
                depositEntry.getDepositID();
        // Leading zeros are removed only from a non-empty placement number, so an empty value
        // stays "" and is not passed to trimLeadingZeros.
        placementNumber = FormatUtils.isNullOrEmpty(placementNumber) ? "" : FormatUtils.trimLeadingZeros(placementNumber);
        String idAndNumber = context.getResources().getString(R.string.deposit_withdrawl_step5_deposit_detail_id_and_number,
         placementNumber, accountNumber);
        view.setDepositIdAndNumber(idAndNumber);
    }

    /**
     * The next-stop amount row is shown only for a next-stop exit that has a stored withdrawal
     * result, and it shows the raw withdrawal amount string. For a next-stop exit with no result,
     * the row's visibility is left as it is.
     */
    private void bindNextStopAmount() {
        if (viewModel.getDepositType() == ExitOption.NEXT_STOP_DATE) {
            WithdrawalDetailsResponse withdrawalResult = viewModel.getWithdrawalResult();
            if (withdrawalResult != null) {
                String withdrawlAmountString = withdrawalResult.getWithdrawalDetails().getWithdrawalAmount();
                String placementAmountString = withdrawalResult.getWithdrawalDetails().getPlacementAmount();
                BigDecimal withdrawalAmount = new BigDecimal(withdrawlAmountString);
                BigDecimal placementAmount = new BigDecimal(placementAmountString);
                view.setNextStopAmount(withdrawlAmountString);
                view.setNextStopVisible(true);
            }
        } else {
            view.setNextStopVisible(false);
        }
    }

    /**
     * The value date comes from the stored withdrawal result and is converted by
     * DateHelper.compactToShortDateAlt. Visibility is changed only for a maturity exit, which
     * hides the row, or for a next-stop exit that has a result, which shows it.
     */
    private void bindValueDate(ExitOption depositType) {
        if (depositType == ExitOption.NEXT_STOP_DATE) {
            WithdrawalDetailsResponse withdrawalResult = viewModel.getWithdrawalResult();
            if (withdrawalResult != null) {
                String withdrawalValueDateCode = withdrawalResult.getWithdrawalDetails().getWithdrawalValueDate();
                view.setValueDate(DateHelper.compactToShortDateAlt(withdrawalValueDateCode));
                view.setLegalTermsVisible(true);
            }
        } else {
            view.setLegalTermsVisible(false);
        }
    }

    /**
     * Runs the row binders in a fixed order. Each one reads only the entry, the exit option or the
     * view model, so their order affects only the order of the view calls.
     */
    private void bindDetails(
     DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean.DepositDetailsBlockBean.DepositEntryBean depositEntry, ExitOption depositType) {
        bindDepositIdLabel();
        bindValueDate(depositType);
        bindNextStopAmount();
        bindNextExitPoint(depositEntry.getNextExitPointValue());
        bindMaturityValue(depositEntry);
        bindCurrentValue(depositEntry);
        showDepositDetails(depositEntry);
        bindNextExitDate(depositEntry);
        bindMaturityNote(depositEntry);
        bindPlaceholder(depositEntry);
        bindLegalTerms(depositType);
    }

    /**
     * bindAmounts and bindProductName fill the top area, and bindTooltip picks its text from the
     * exit option.
     */
    private void bindHeader() {
        ExitOption depositType = viewModel.getDepositType();
        DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean.DepositDetailsBlockBean.DepositEntryBean depositEntry = viewModel.getDepositEntry();
        bindAmounts();
        bindProductName(depositEntry);
        bindTooltip(depositEntry, depositType);
    }

    /**
     * A null or empty long name is skipped, so the view keeps whatever product name it already
     * shows.
     */
    private void bindProductName(
     DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean.DepositDetailsBlockBean.DepositEntryBean depositEntry) {

        String longName = depositEntry.getProductLongName();

        if (!FormatUtils.isNullOrEmpty(longName)) {
            view.setProductName(longName);
        }
    }

    /**
     * A maturity exit shows the maturity value as an unformatted plain string, and a next-stop
     * exit shows the formatted withdrawal amount. Any other option sends "". The currency code is
     * always "ILS".
     */
    private void bindAmounts() {
        ExitOption depositType = viewModel.getDepositType();
        DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean.DepositDetailsBlockBean.DepositEntryBean depositEntry = viewModel.getDepositEntry();
        String amount = "";

        if (depositType == ExitOption.MATURITY_DATE) {
            amount = depositEntry.getMaturityValue().toPlainString();
        } else if (depositType == ExitOption.NEXT_STOP_DATE) {
            amount = getWithdrawalAmountText();
        }
        view.setCurrentValue(amount, "ILS");
    }

    /**
     * For a next-stop exit, an entry whose withdrawal-allowed value is "True" gets the first
     * tooltip. Otherwise a non-empty next exit date gets the second tooltip with that date
     * inserted, and a missing date leaves the text "". Every other exit option gets the third
     * tooltip.
     */
    private void bindTooltip(
     DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean.DepositDetailsBlockBean.DepositEntryBean depositEntry, ExitOption depositType) {

        String tooltipText = "";

        if (depositType == ExitOption.NEXT_STOP_DATE) {

            String allowed = depositEntry.getIsPlacementWithdrawalAllowed();
            if (!FormatUtils.isNullOrEmpty(allowed) && allowed.equals("True")) {
                tooltipText = context.getResources().getString(R.string.deposit_withdrawl_step5_tooltip_text_1);
            } else {
                String nextStopDate = depositEntry.getNextExitDate();

                if (!FormatUtils.isNullOrEmpty(nextStopDate)) {
                    String nextDateText = DateHelper.compactToShortDateYearFirst(nextStopDate);
                    tooltipText = context.getResources().getString(R.string.deposit_withdrawl_step5_tooltip_text_2,
                     nextDateText);
                }
            }
        } else {
            tooltipText = context.getResources().getString(R.string.deposit_withdrawl_step5_tooltip_text_3);
        }

        view.setTooltipText(tooltipText);
    }

    /**
     * Only NEXT_STOP_DATE selects the next-stop terms, and every other option, including null,
     * selects the maturity terms.
     */
    private void bindLegalTerms(ExitOption option) {
        String legalTerms = option == ExitOption.NEXT_STOP_DATE ? context.getResources().getString(R.string.deposit_withdrawl_step5_next_stop_legal_terms) :
                context.getResources().getString(R.string.deposit_withdrawl_step5_maturity_legal_terms);

        view.setLegalTerms(legalTerms);
    }

    /**
     * The 999 check comes before the positive check, so 999 gets its own note instead of the
     * renewals-left note with a count. For example, 3 gives the renewals-left note with 3
     * inserted, and 0 or a negative value gives the note for the sum sent to the account.
     */
    private void bindMaturityNote(
     DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean.DepositDetailsBlockBean.DepositEntryBean depositEntry) {
        String maturityDate = depositEntry.getMaturityDate();
        int channelLeftRenewals = Integer.valueOf(depositEntry.getChannelLeftRenewals());
        String dateNote = "";

        if (channelLeftRenewals == 999) {
            dateNote = context.getResources().getString(R.string.deposit_withdrawl_step5_maturity_date_note_unlimited_renewals);
        } else if (channelLeftRenewals > 0) {
            dateNote = context.getResources().getString(R.string.deposit_withdrawl_step5_maturity_date_note_renewals_left
             , channelLeftRenewals);
        } else {
            dateNote = context.getResources().getString(R.string.deposit_withdrawl_step5_maturity_date_note_sum_transfered_to_your_account
            );
        }
        String maturityDateText = DateHelper.compactToShortDateYearFirst(maturityDate);
        view.setMaturityDate(maturityDateText, dateNote);
    }

    /**
     * The maturity value is converted to double before formatCents, so it passes through binary
     * floating point. A null entry leaves the row as it is.
     */
    private void bindMaturityValue(
     DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean.DepositDetailsBlockBean.DepositEntryBean depositEntry) {
        if (depositEntry != null) {
            String maturityValue = FormatUtils.formatCents(depositEntry.getMaturityValue().doubleValue());
            view.setWithdrawalAmount(maturityValue);
        }
    }

    /**
     * An empty or null next exit date shows the "no stop" resource text instead of a formatted
     * date.
     */
    private void bindNextExitDate(
     DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean.DepositDetailsBlockBean.DepositEntryBean depositEntry) {
        String nextStopDateText = depositEntry.getNextExitDate();
        String nextStopDate = FormatUtils.isNullOrEmpty(nextStopDateText) ? context.getResources().getString
         (R.string.deposit_withdrawl_step4_deposit_details_withdraw_no_stop) :
         DateHelper.compactToShortDateYearFirst(nextStopDateText);
        view.setNextExitDate(nextStopDate);
    }

    private void bindPlaceholder(
     DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean.DepositDetailsBlockBean.DepositEntryBean depositEntry) {
    }

    /**
     * Null leaves the placement row as it is. Otherwise the value is turned into text by
     * Double.toString, so 1500.5 becomes "1500.5", with no grouping separators.
     */
    private void bindNextExitPoint(Double nextDepositMaturityValue) {
        if (nextDepositMaturityValue != null) {
            String nextDepositMaturitText = Double.toString(nextDepositMaturityValue);
            view.setPlacementAmountText(nextDepositMaturitText);
        }
    }

    /**
     * The presenter pushes every result through these methods and never touches widgets directly.
     * The amount, date and label methods take text that is already formatted, except
     * setCurrentValueAmount.
     */
    public interface PresenterView {

        void setCurrentValueAmount(BigDecimal value);

        void setDepositIdAndNumber(String idAndNumber);

        void setDepositDetails(InterestInfo interestInfo);

        void setNextStopAmount(String amountText);

        void setMaturityDate(String maturityDate, String dateNote);

        void setTooltipText(String tooltipText);

        void onReceiptReady(String text);

        void setPlacementAmountText(String text);

        void setProductName(String productName);

        void setLegalTerms(String text);

        void setNextExitDate(String nextExitDate);

        void setLegalTermsVisible(boolean visible);

        void onContinueClicked();

        void setNextStopVisible(boolean visible);

        void setCurrentValue(String amount, String currencyCode);

        void showError(String error);

        void hideLoader();

        void setValueDate(String valueDate);

        void setWithdrawalAmount(String maturityValue);

        void setBottomButtonView(BottomContinueButtonView view);

        void onSuccess();

        void hideProgress();
    }

    /**
     * ClickTracer.onClickExit runs in finally, so the enter and exit calls stay paired even when
     * onContinueClicked throws.
     */
    private class ViewContinueClickListener implements View.OnClickListener {

        @Override public void onClick(View v) {
            ClickTracer.onClickEnter(v);

            try {
                view.onContinueClicked();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }
}
