/*
 * Holds the logic behind the payment-day step. It picks an authorization entry from the
 * instant-loan data, builds the day list from 1 to 31 with a default selection, and sends a loan
 * simulation request when a day is confirmed. The constructor reads every authorization field at
 * once, and loadPaymentDays must run before onDaySelected because the latter indexes paymentDays.
 * The chosen day is stored as the reference in the shared LoanWizardViewModel and passed into
 * LoanEstablishParams. EstablishLoanCallback either forwards the result together with the params
 * that produced it or reports an empty simulation, and failures go to
 * InstantLoanSimulationErrorHandler.
 */
package com.evnovia.discount_business.ui.wizards.instant_loan;

import android.content.Context;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.instantLoanWizard.InstantLoanData;
import com.evnovia.discount_business.data.instantLoanWizard.LoanEstablishData;
import com.evnovia.discount_business.data.instantLoanWizard.LoanEstablishParams;
import com.evnovia.discount_business.network.requests.instantLoanWizard.EstablishLoanSimulationRequest;

import app.loan.viewmodel.LoanWizardViewModel;

import java.util.ArrayList;

class InstantLoanSecondStepPresenter {
    protected SecondStepView view;

    private InstantLoanData.OnlineLoansAuthorizationInfoBean authorizationInfo;
    /**
     * The days shown in the picker, in the same order as the picker positions, so a position
     * indexes this list directly.
     */
    private ArrayList<String> paymentDays;

    private String maxNumberOfPayments;
    private String loanMainNumber;
    private String loanNumber;
    private String dueDay;
    private String borrowerAccountId;
    private String establishmentValueDate;
    private String interestTypeCode;
    private String tmuraAccountId;
    private String loanSecondaryNumber;
    private String loanAccountId;
    private String currentAccountId;
    private Context context;
    private LoanWizardViewModel viewModel;
    private InstantLoanData instantLoanData;
    private String[] firstStepValues;

    InstantLoanSecondStepPresenter(SecondStepView view, InstantLoanData instantLoanData, String[] firstStepValues, Context context, LoanWizardViewModel viewModel) {
        this.view = view;
        this.context = context;
        this.viewModel = viewModel;
        this.instantLoanData = instantLoanData;
        this.firstStepValues = firstStepValues;
        loadAuthorizationInfo();
    }

    private void loadAuthorizationInfo() {
        // Keeps the first entry whose interest type code equals its active interest type code. If
        // no entry matches, the last entry examined stays in authorizationInfo.
        for (int i = 0; i < instantLoanData.getOnlineLoansAuthorizationInfo().size(); i++) {
            authorizationInfo = instantLoanData.getOnlineLoansAuthorizationInfo().get(i);
            if (authorizationInfo.getIntrestTypeCode().equals(authorizationInfo.getActiveIntrestTypeCode())) {
                break;
            }
        }

        maxNumberOfPayments = authorizationInfo.getMaxNumberOfPayments();
        loanMainNumber = authorizationInfo.getLoanMainNumber();
        // The loan number comes from first-step value 0, and everything from the first "." onward
        // is dropped: "5000.00" becomes "5000".
        loanNumber = firstStepValues[0];
        if (loanNumber != null) {
            int index = loanNumber.indexOf(".");
            if (index != -1) {
                loanNumber = loanNumber.subSequence(0, index).toString();
            }
        }
        dueDay = firstStepValues[2];
        borrowerAccountId = authorizationInfo.getBorrowerAccountID();
        establishmentValueDate = authorizationInfo.getEstablishmentValueDate();
        interestTypeCode = authorizationInfo.getIntrestTypeCode();
        tmuraAccountId = authorizationInfo.getTmuraAccountId();
        loanSecondaryNumber = authorizationInfo.getLoanSecondaryNumber();
        loanAccountId = authorizationInfo.getLoanAccountId();
        currentAccountId = authorizationInfo.getCurrentAccountID();
    }

    private void submitSimulation() {
        view.showLoading(context.getString(R.string.loading_loan));
        // Built from the fields fixed at construction plus the current view-model reference and
        // the host's account number, which is how the day chosen in onDaySelected reaches the
        // request.
        LoanEstablishParams params = new LoanEstablishParams(loanMainNumber, true, loanNumber, borrowerAccountId,
                establishmentValueDate, interestTypeCode, tmuraAccountId, loanSecondaryNumber, viewModel.getReference(),
                loanAccountId, dueDay, currentAccountId, view.getAccountNumber(), "1", null);

        // The callback keeps the same params object, so onLoanEstablished receives exactly what
        // was sent.
        EstablishLoanSimulationRequest<LoanEstablishData> request = new EstablishLoanSimulationRequest<>(new EstablishLoanCallback(params));
        request.setParams(params);
        // Sent asynchronously; the result or error arrives later on EstablishLoanCallback.
        DiscountApplication.networkManager.sendAsync(request);
    }

    public void loadPaymentDays() {
        // The list is rebuilt on every call, so a rebuilt view gets a fresh list that matches its
        // picker.
        paymentDays = new ArrayList<>();
        String reference = viewModel.getReference();
        int selectedIndex = 0;
        // steps counts the days added before the current one, so it equals i - 1 and selectedIndex
        // is a zero-based position. A reference of "20" gives 19, and no reference gives day 15 at
        // position 14.
        int steps = 0;

        // The loop covers 1 to 30 and 31 is added after it, with its own check against the stored
        // reference.
        for (int i = 1; i < 31; i++) {
            paymentDays.add(String.valueOf(i * 1));
            if (reference == null || reference.isEmpty()) {
                if (i * 1 == 15) {
                    selectedIndex = steps;
                }
            } else if (String.valueOf(i * 1).equals(reference)) {
                selectedIndex = steps;
            }
            steps++;
        }
        paymentDays.add(String.valueOf(31));
        // Day 31 is selected only when the reference is exactly "31". With an empty reference the
        // default stays on day 15.
        if (String.valueOf(31).equals(reference)) {
            selectedIndex = steps;
        }

        view.showDays(selectedIndex, paymentDays);
    }

    public void onDaySelected(int selectedPosition) {
        // Stores the day string, not the position: position 0 stores "1". submitSimulation then
        // reads it back as the reference.
        viewModel.setReference(paymentDays.get(selectedPosition));
        submitSimulation();
    }

    public void onBack() {
        view.goBack();
    }

    public interface SecondStepView {
        void onLoanEstablished(LoanEstablishData loanEstablishData, LoanEstablishParams params);

        String getAccountNumber();

        void goBack();

        void onEmptySimulation();

        void showDays(int defaultSelectionIndex, ArrayList<String> values);

        void showLoading(String loanLoading);

        void dismissProgress();

        void onErrorDismissed();
    }

    private class EstablishLoanCallback implements EstablishLoanSimulationRequest.EstablishLoanSimulationRequestListener {

        private final LoanEstablishParams params;

        public EstablishLoanCallback(LoanEstablishParams params) {
            this.params = params;
        }

        @Override
        public void onEstablishLoanSimulationFailed(BaseResponseData.DiscountResponseError error) {
            // The handler receives a fallback listener that routes back to the view's
            // onErrorDismissed.
            new InstantLoanSimulationErrorHandler(context, error, new ErrorRetryListener()).handleError();
        }

        @Override
        public void onEstablishLoanSimulationReceived(LoanEstablishData establishData) {
            // A null result goes to onEmptySimulation, and progress is not dismissed on this path.
            if (establishData == null) {
                view.onEmptySimulation();
            } else {
                view.onLoanEstablished(establishData, params);
                // Progress is dismissed only after the view has been given the established data.
                view.dismissProgress();
            }
        }
    }

    private class ErrorRetryListener implements InstantLoanSimulationErrorHandler.ErrorFallbackListener{

        @Override
        public void onFallback() {
            view.onErrorDismissed();
        }
    }
}
