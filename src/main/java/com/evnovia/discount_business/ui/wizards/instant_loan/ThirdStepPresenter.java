/*
 * Builds the summary shown in the third step of the instant loan wizard and, on confirm, sends the
 * request that establishes the loan. The constructor stores the establish data, loan data and
 * status item in LoanWizardViewModel. loadDetails then picks an authorization entry and formats
 * thirteen values in a fixed order, which buildInfoItems pairs with resource string arrays to make
 * the rows. confirm either shows the data of an existing loan, or copies fields from the
 * authorization entry and establish response into the parameters of EstablishLoanExecutionRequest,
 * whose callbacks go to the view.
 */
package com.evnovia.discount_business.ui.wizards.instant_loan;

import android.content.Context;
import android.view.View;

import app.format.FormatUtils;
import app.loan.viewmodel.LoanWizardViewModel;
import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.Currency;
import com.evnovia.discount_business.data.SolbelioData.SolbelioData;
import com.evnovia.discount_business.data.instantLoanWizard.InstantLoanData;
import com.evnovia.discount_business.data.instantLoanWizard.LoanEstablishData;
import com.evnovia.discount_business.data.instantLoanWizard.LoanEstablishParams;
import com.evnovia.discount_business.network.requests.instantLoanWizard.EstablishLoanExecutionRequest;
import com.evnovia.discount_business.ui.actions_status.ActionsStatusItemClass;
import com.evnovia.discount_business.ui.itemExpand.ItemInformation;
import com.evnovia.discount_business.utils.DateHelper;
import tracing.ClickTracer;
import wizard.SolbelioViewModel;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

class ThirdStepPresenter {
    private final SolbelioViewModel solbelioSource;
    private final LoanWizardViewModel loanModel;
    /**
     * When true, confirm shows the loan's data instead of establishing the loan again.
     */
    private final boolean isExisting;
    private final boolean showLoader;
    private ThirdStepView view;
    /**
     * Rebuilt from scratch by each buildInfoItems call.
     */
    private ArrayList<ItemInformation> infoItems = new ArrayList<>();
    private Context context;
    /**
     * Set by loadDetails and read by cacheLoanFields, so confirm depends on the constructor's
     * loadDetails call having found an authorization entry.
     */
    private InstantLoanData.OnlineLoansAuthorizationInfoBean authorizationInfo;
    /**
     * These fields are filled by cacheLoanFields just before sendEstablishRequest puts them into
     * the request parameters.
     */
    private String loanMainNumber;
    private String loanAmount;
    private String borrowerAccountId;
    private String establishmentValueDate;
    private String interestTypeCode;
    private String tmuraAccountId;
    private String secondaryLoanNumber;
    private String payDay;
    private String loanAccountId;
    private String numOfPayments;
    private String currentAccountId;

    public ThirdStepPresenter(SolbelioViewModel solbelioSource,
                              ThirdStepView view,
                              LoanEstablishData establishData,
                              InstantLoanData instantLoanData,
                              Context context,
                              boolean isExisting,
                              ActionsStatusItemClass asic,
                              boolean showLoader,
                              LoanWizardViewModel loanModel) {
        this.solbelioSource = solbelioSource;
        this.view = view;
        this.loanModel = loanModel;
        // The model is filled before loadDetails runs, because loadDetails reads all three values
        // back from it.
        loanModel.setActionsStatusItem(asic);
        loanModel.setEstablishData(establishData);
        loanModel.setInstantLoanData(instantLoanData);
        this.context = context;
        this.isExisting = isExisting;
        this.showLoader = showLoader;

        beginLoadingIfNeeded();
        loadDetails();
    }

    public void confirm() {
        if (isExisting) {
            // No request is sent for an existing loan, and showLoanData receives null.
            view.showLoanData(null);
        } else {
            view.hideLoader();
            cacheLoanFields();
            sendEstablishRequest();
        }
    }

    public void onClose() {
        view.navigateBack();
    }

    private void addInfoItem(String title, String value) {
        // Rows whose value fails hasText are left out, so the list shown can be shorter than the
        // titles array.
        if (FormatUtils.hasText(value)) {
            ItemInformation newItem = new ItemInformation(title, value, false, null);
            infoItems.add(newItem);
        }
    }

    private void addClickableInfoItem(String title, String value, String infoOnClick, String iconDescription) {
        if (FormatUtils.hasText(value)) {
            // The tooltip text goes to the click listener, and the description belongs to the
            // row's icon.
            ItemInformation newItem = new ItemInformation(title, value, true, iconDescription, new InfoClickListener(infoOnClick));
            infoItems.add(newItem);
        }
    }

    private String buildInterestText() {
        LoanEstablishData responseData = loanModel.getEstablishData();

        String interestCode = responseData.getEstablishLoan().getLoanInterestTypeCode();

        String interest  = "";

        // Code "2" is shown as P followed by the earnings rate, so 1.5 gives "P + 1.5%"; a
        // negative rate gets no added sign and shows only its own minus. Code "1" shows the total
        // rate through formatCents, and any other code gives an empty string.
        if (interestCode.equals("2")) {
            double earningsRate = responseData.getEstablishLoan().getAmortizationSchedule().getEarningsRate();
            String sign = earningsRate >= 0d ? "+" : "";
            interest = "P " + sign + " " + responseData.getEstablishLoan().getAmortizationSchedule().getEarningsRate() + "%";
        } else if (interestCode.equals("1")) {
            interest = FormatUtils.formatCents(responseData.getEstablishLoan().getAmortizationSchedule().getTotalInterestRate()) + "%";
        }

        return interest;
    }

    private void beginLoadingIfNeeded() {
        if (showLoader) view.enableLoading();
    }

    private void loadDetails() {
        InstantLoanData instantLoanData = loanModel.getInstantLoanData();

        // pick the authorization entry whose interest type is the active one
        for (int i = 0; i < instantLoanData.getOnlineLoansAuthorizationInfo().size(); i++) {
            // If no entry matches, the loop ends with the last entry chosen. With an empty list,
            // authorizationInfo keeps its earlier value, which is null on the first load.
            authorizationInfo = instantLoanData.getOnlineLoansAuthorizationInfo().get(i);
            if (authorizationInfo.getIntrestTypeCode()
                    .equals(authorizationInfo.getActiveIntrestTypeCode())) {
                break;
            }
        }

        LoanEstablishData responseData = loanModel.getEstablishData();
        String loanAmount = FormatUtils.formatCents(responseData.getEstablishLoan().getLoanAmount());
        view.showLoanAmount(loanAmount);

        ArrayList<String> rowInformationList = new ArrayList<>();

        // Lines from solbelioSource take precedence over those in the establish response. Each line
        // is followed by one space, so the text ends with a trailing space.
        String solbelio = "";
        if (solbelioSource.hasSolbelioData()) {
            List<SolbelioData.SolbelioTextBlock.SolbelioText> solbelioTextList =
                    solbelioSource.currentSolbelioData().getSolbelioTextBlockList().getSolbelioTextList();

            // When the text list is missing, the text stays empty.
            if (solbelioTextList != null) {
                for (SolbelioData.SolbelioTextBlock.SolbelioText solbelioData : solbelioTextList) {
                    String solbelioLine = solbelioData.getSolbelioTextLine();
                    solbelio += solbelioLine + " ";
                }
            }
        } else {
            for (String solbelioData : responseData.getEstablishLoan()
                    .getSolbelioCommissionInfo().getSolbelioTextBlock().getSolbelioTextEntry()) {
                String solbelioLine = solbelioData;
                solbelio += solbelioLine + " ";
            }
        }
        // The index comments mark each value's position, which must match the order of the titles,
        // tooltip and description arrays read in buildInfoItems.
        rowInformationList.add(solbelio); //0
        rowInformationList.add(buildInterestText());//1
        // The monthly refund is always shown with the ILS currency symbol.
        rowInformationList.add(Currency.getCurrencySymbol("ILS") + FormatUtils.formatUpToTwoDecimals(responseData.getmonthlyRefund())); //2
        rowInformationList.add(FormatUtils.trimLeadingZerosAndSpaces(responseData.getEstablishLoan().getLoanNumOfPayments()));//3
        rowInformationList.add(responseData.getEstablishLoan().getLoanPayDay() + " " + context.getResources().getString(R.string.to_month)); //4
        rowInformationList.add(context.getResources().getString(R.string.instant_loan_wizard_third_step_loan_type));//5
        // The pay dates arrive as yyyyMMdd and are shown as day, month and two-digit year.
        rowInformationList.add(DateHelper.convertDate(responseData.getEstablishLoan().getLoanFirstPayDay(), "yyyyMMdd", "dd/MM/yy"));//6
        rowInformationList.add(DateHelper.convertDate(responseData.getEstablishLoan().getLoanLastPayDay(), "yyyyMMdd", "dd/MM/yy")); //7
        rowInformationList.add(responseData.getEstablishLoan().getCorrelationInterestPercentage() + "%"); // 8
        rowInformationList.add(responseData.getEstablishLoan().getLoanArrearsInterest() + "%");//9
        rowInformationList.add(responseData.getEstablishLoan().getLoanEffectiveInterest() + "%");//10
        // The prime rate is filled only for interest type "2"; otherwise an empty placeholder
        // keeps index 11 in place so that later values stay aligned.
        if (authorizationInfo != null && authorizationInfo.getIntrestTypeCode().equals("2")) {
            rowInformationList.add(authorizationInfo.getPrimeIntrest() + "%");//11
        } else {
            rowInformationList.add("");
        }
        // Both a missing cost rate and a blank one add an empty placeholder at index 12.
        BigDecimal actualCostRate = responseData.getEstablishLoan().getActualCostRate();
        if (actualCostRate != null) {
            String actualCostRateString = actualCostRate.toString();
            if (FormatUtils.hasText(actualCostRateString)) {
                actualCostRateString += "%"; // 12
                rowInformationList.add(actualCostRateString);
            } else {
                rowInformationList.add("");
            }
        } else {
            rowInformationList.add("");
        }
        buildInfoItems(rowInformationList);

        // The status row appears only when a status item was passed to the constructor.
        ActionsStatusItemClass asic = loanModel.getActionsStatusItem();
        if (asic != null) {
            showActionStatus(asic);
        }
    }

    private void cacheLoanFields() {
        LoanEstablishData responseData = loanModel.getEstablishData();

        // authorizationInfo must be non-null here, because every field below except the loan
        // amount, pay day and payment count is read from it.
        loanMainNumber = authorizationInfo.getLoanMainNumber();
        // Only the whole part of the amount's text is sent, so text such as 1500.0 becomes 1500.
        loanAmount = String.valueOf(responseData.getEstablishLoan().getLoanAmount());
        if (loanAmount != null) {
            int dotIndex = loanAmount.indexOf(".");
            if (dotIndex != -1) {
                loanAmount = loanAmount.subSequence(0, dotIndex).toString();
            }
        }
        payDay = responseData.getEstablishLoan().getLoanPayDay();
        numOfPayments = responseData.getEstablishLoan().getLoanNumOfPayments();

        borrowerAccountId = authorizationInfo.getBorrowerAccountID();
        establishmentValueDate = authorizationInfo.getEstablishmentValueDate();
        interestTypeCode = authorizationInfo.getIntrestTypeCode();
        tmuraAccountId = authorizationInfo.getTmuraAccountId();
        secondaryLoanNumber = authorizationInfo.getLoanSecondaryNumber();

        loanAccountId = authorizationInfo.getLoanAccountId();
        currentAccountId = authorizationInfo.getCurrentAccountID();
    }

    private void showActionStatus(ActionsStatusItemClass asic) {
        view.showStatusRow(asic.getDate(), asic.getStatus(), asic.getName());
    }

    /**
     * Rows 1, 8, 9, 10 and 12 get an info tooltip, and the rest are plain. The loop runs over the
     * titles array and uses the same index into the value list and the tooltip arrays, so the
     * value list must be at least as long as the titles, and the tooltip arrays must cover the
     * tooltip indices.
     */
    private void buildInfoItems(ArrayList<String> rowInformationList) {
        infoItems = new ArrayList<>();

        String[] itemsList = context.getResources().getStringArray(R.array.instant_loan_wizard_third_step_info_Array_full);
        String[] tooltipItems = context.getResources().getStringArray(R.array.instant_loan_wizard_third_step_tultip_item);
        String[] infoDescription = context.getResources().getStringArray(R.array.instant_loan_wizard_third_step_tultip_icon_description);

        for (int i = 0; i < itemsList.length; i++) {

            if (i == 1 || (i > 7 && i <= 10) || i == 12) {
                addClickableInfoItem(itemsList[i], rowInformationList.get(i), tooltipItems[i], infoDescription[i]);
            } else if ((i >= 0 && i != 1 && i <= 7) || (i > 10 && i != 12)) {
                addInfoItem(itemsList[i], rowInformationList.get(i));
            }
        }
        view.showInfoItems(infoItems);
    }

    private void sendEstablishRequest() {
        EstablishLoanExecutionRequest request = new EstablishLoanExecutionRequest<>(new EstablishResponseListener());
        // The account number is read from the view when the request is sent; the other values come
        // from the fields set by cacheLoanFields.
        LoanEstablishParams params = new LoanEstablishParams(loanMainNumber, false, loanAmount, borrowerAccountId, establishmentValueDate, interestTypeCode, tmuraAccountId, secondaryLoanNumber, payDay,
                loanAccountId, numOfPayments, currentAccountId, view.getAccountNumber(), "1", null);
        request.setParams(params);
        DiscountApplication.networkManager.sendAsync(request);
    }

    public interface ThirdStepView {
        void showError();

        void showEmptyResult();

        void onInfoClicked(String infoOnClick);

        void showInfoItems(ArrayList<ItemInformation> itemList);

        void showLoanData(LoanEstablishData loanData);

        void showLoanAmount(String amount);

        void showStatusRow(String date, String status, String name);

        void hideProgress();

        void navigateBack();

        String getAccountNumber();

        void enableLoading();

        void hideLoader();
    }

    /**
     * Each clickable row gets its own listener, which holds that row's tooltip text.
     */
    private class InfoClickListener implements View.OnClickListener {
        private String infoText;

        public InfoClickListener(String infoText) {
            this.infoText = infoText;
        }

        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            try {
                // The qualified view is the presenter's ThirdStepView, not the clicked View passed
                // in.
                ThirdStepPresenter.this.view.onInfoClicked(infoText);
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    private class EstablishResponseListener implements EstablishLoanExecutionRequest.EstablishLoanQueryRequestListener {

        @Override
        public void onEstablishLoanExecutionFailed(BaseResponseData.DiscountResponseError error) {
            // The failure reaches the view as showError, without the error details.
            view.showError();
        }

        @Override
        public void onEstablishLoanExecutionReceived(LoanEstablishData responseData) {
            view.hideProgress();
            // A null response is reported as an empty result rather than as an error.
            if (responseData == null) {
                view.showEmptyResult();
            } else {
                view.showLoanData(responseData);
            }
        }
    }
}
