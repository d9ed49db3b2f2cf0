/*
 * Shows a read-only summary of a checkbook order in a wizard step and drives the two server calls
 * that complete the order. Order choices travel from newInstance through the fragment arguments
 * and are read back in onCreate. createStepContent binds the summary views from those fields and
 * the cached initialize response. It then either reads a cached commission (final step) or
 * requests a new one. The stored commission enables canContinue and proceed, which sends the
 * finalize request, and results reach the hosting activity through SummaryStepListener. A click on
 * either example icon opens an overlay in landscape and hides the bottom buttons until the overlay
 * reports that it closed.
 */
package com.evnovia.discount_business.ui.wizards.checkbook_order;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Parcel;
import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.SolbelioData.SolbelioData;
import com.evnovia.discount_business.data.checkBookOrder.BankBranchesData;
import com.evnovia.discount_business.data.checkBookOrder.CheckBookOrderInitialize.CheckBookOrderInitializeResponse;
import com.evnovia.discount_business.data.checkBookOrder.CheckBookOrderCommissionData;
import com.evnovia.discount_business.data.checkBookOrder.CheckbookExecutionOrderData;
import com.evnovia.discount_business.data.checkBookOrder.CheckbookOrderData;
import com.evnovia.discount_business.data.checkBookOrder.CheckbookOrderFinalizationResponse;
import com.evnovia.discount_business.data.checkBookOrder.CommercialCheckBookParams;
import com.evnovia.discount_business.network.requests.checkBookOrder.CheckBookOrderCommissionRequest;
import com.evnovia.discount_business.network.requests.checkBookOrder.CheckBookOrderFinalizeRequest;
import com.evnovia.discount_business.ui.views.GenericPopupFragment;

import app.checkbook.CheckBookOrderViewModel;
import app.databinding.CheckbookOrderSummaryBinding;
import app.format.FormatUtils;

import java.util.List;

import wizard.SolbelioViewModel;
import wizard.WizardStepFragment;

/**
 * Fields are filled from the arguments in onCreate, but binding exists only after
 * createStepContent runs, so every populate method must run after that point.
 */
public class CheckbookOrderSummaryStep extends WizardStepFragment {
    public final static String TAG = CheckbookOrderSummaryStep.class.getCanonicalName();

    /**
     * May be null, for example for private orders; the commercial populate methods hide their row
     * instead of failing when it is null.
     */
    CommercialCheckBookParams commercialParams;
    private int quantity;
    /**
     * Must be non-null by the time the summary is bound, because populateNegotiability switches on
     * it directly.
     */
    private CheckbookOrderNegotiabilityLimitsStep.NegotiabilityLimit negotiabilitySelection;
    /**
     * Stays null when newInstance received no branch, because the branch keys are only written
     * into the arguments in that case.
     */
    private String deliveryBranchNumber;
    private String branchName;
    private String branchAddress;
    private CheckBookOrderWizardActivity.AccountType accountType;
    /**
     * Chooses between reusing the cached commission data and sending a new commission request in
     * createStepContent.
     */
    private boolean isFinalStep;
    private String details;
    /**
     * Not shown in the summary; it is only passed on to the example fragment under the same
     * "changedSele" key.
     */
    private boolean selectionChanged;
    private CustomerNameFragment.CustomerNameOption customerNameOption;
    private CheckbookOrderSummaryBinding binding;
    private SummaryStepListener listener;
    /**
     * Loaded from the cache manager at the start of createStepContent, before bindSummary, because
     * populateCheckbookType reads the model type and model details from it.
     */
    private CheckBookOrderInitializeResponse initializeResponse;
    /**
     * Null until a commission response is stored or read from the cache; canContinue and proceed
     * check it, and finalizeOrder takes the URN and URN flag from it.
     */
    private CheckBookOrderCommissionData commissionResponse;
    /**
     * Set to true when the example overlay opens, and set back to false when it closes and when
     * the step resumes.
     */
    private boolean overlayOpen;
    private SolbelioViewModel solbelioViewModel;
    private CheckBookOrderViewModel viewModel;



    /**
     * Joins every text line of the shared view model's current data, each followed by a newline,
     * then appends only the first footer line. For example, lines "A" and "B" with footers "F" and
     * "G" give "A\nB\nF\n". It returns an empty string when there is no data.
     */
    private String buildSolbelioText() {
        SolbelioData data = solbelioViewModel.currentSolbelioData();
        StringBuilder builder = new StringBuilder();

        if (data != null) {
            if (data.getSolbelioTextBlockList() != null) {
                for (SolbelioData.SolbelioTextBlock.SolbelioText str : data.getSolbelioTextBlockList().getSolbelioTextList()) {
                    builder.append(str.getSolbelioTextLine() + "\n");
                }
            }

            if (data.getSolbelioFooterBlockList() != null) {
                List<SolbelioData.SolbelioFooterBlock.SolbelioFooter> footerList = data.getSolbelioFooterBlockList().getSolbelioFooterList();
                if (footerList != null && !footerList.isEmpty()) {
                    // Only index 0 is used, even when the footer list holds several entries.
                    builder.append(data.getSolbelioFooterBlockList().getSolbelioFooterList().get(0).getSolbelioFooterLine() + "\n");
                }
            }
        }
        return builder.toString();
    }

    /**
     * Binds all summary views with the correct data.
     */
    private void bindSummary() {
        // The int is turned into text by string concatenation, so a quantity of 3 shows as "3".
        binding.labelText21.setText(quantity + "");

        // populateCheckbookType must run before the content description below is built, since that
        // description reads labelText23.
        populateCheckbookType();
        populateBranch();
        populateNegotiability();

        // private checkbooks don't have copies, customer name, limits and tax case details
        if (accountType == CheckBookOrderWizardActivity.AccountType.Commercial) {
            populateCopies();
            populateCustomerName();
            populateLimits();
            populateTaxCase();
        } else {
            // Private orders hide all four commercial-only rows (copies, customer name, limits,
            // tax case) without calling their populate methods.
            binding.linearRow1.setVisibility(View.GONE);
            binding.linearRow4.setVisibility(View.GONE);
            binding.linearRow5.setVisibility(View.GONE);
            binding.linearRow2.setVisibility(View.GONE);
        }

        // Setting content description on the main block
        binding.cardView.setContentDescription(binding.labelText3.getText() + " " + binding.labelText21.getText() + " " + binding.labelText5.getText() + ".\n " + binding.labelText23.getText());
    }


    /**
     * Creates a new instance of the checkbook order summary step with the relevant parameters.
     *
     * @param quantity - the number of checkbooks requested.
     * @param negotiabilitySelection - transfer limits selection.
     * @param branch - selected branch for delivery.
     * @param accountType - checkbook type (private/commercial).
     * @param isFinalStep - is this the last step before updating server.
     * @param commercialParams - various parameters needed for commercial checkbooks.
     * @param customerNameOption - customer name selection.
     * @param details - previously entered details text.
     * @param selectionChanged - indicates whether the limit selection was changed.
     * @return checkbook order summary step fragment.
     */
    public static CheckbookOrderSummaryStep newInstance(int quantity,
                                                        CheckbookOrderNegotiabilityLimitsStep.NegotiabilityLimit negotiabilitySelection,
                                                        BankBranchesData.BranchItem branch, CheckBookOrderWizardActivity.AccountType accountType,
                                                        boolean isFinalStep,
                                                        CommercialCheckBookParams commercialParams,
                                                        CustomerNameFragment.CustomerNameOption customerNameOption,
                                                        String details, boolean selectionChanged) {
        // Values go into the arguments bundle rather than fields so that onCreate can rebuild them
        // if the fragment is recreated.
        CheckbookOrderSummaryStep step = new CheckbookOrderSummaryStep();

        Bundle args = new Bundle();
        // Each key here must match the key read in onCreate, or the field silently keeps its
        // default value.
        args.putInt("amount", quantity);
        args.putSerializable("nego", negotiabilitySelection);
        args.putSerializable("type", accountType);
        args.putBoolean("finalStep", isFinalStep);
        args.putParcelable("commercial", commercialParams);
        args.putSerializable("nameSelection", customerNameOption);
        args.putString("details", details);
        args.putBoolean("changedSele", selectionChanged);

        // With a null branch, the three branch keys are never written, so the branch number, name
        // and address read back as null.
        if (branch != null) {
            args.putString("branch", branch.getBranchIDResponse());
            args.putString("name", branch.getBranchName());
            args.putString("address", branch.getBranchAddress());
        }

        step.setArguments(args);

        return step;
    }



    ////////////////////////////////////////////////////////////////////////////////
    //                      REQUESTS CREATION AND STARTING
    ////////////////////////////////////////////////////////////////////////////////

    /**
     * Start commission request for the selected branch.
     */
    private void requestCommission() {
        // Builds the commission request data from the initialize response, the commercial
        // parameters, the host's account number and the branch extension ID of the order selected
        // in the activity-scoped view model.
        host.hideProgress();
        CheckBookOrderCommissionRequest request = new CheckBookOrderCommissionRequest<>(new CommissionRequestListener());
        CheckbookOrderData data = new CheckbookOrderData(initializeResponse, commercialParams, host.getAccountNumber(), viewModel.getSelectedOrder().getBranchExtensionID());
        data.setCheckbookQuantity(quantity);
        data.setDeliveryBranchNumber(deliveryBranchNumber);
        // Quantity, delivery branch and negotiability choice are set on top of the constructor
        // data.
        data.setNegotiabilityLimitChk(negotiabilitySelection);

        request.setParams(data);
        // Sent asynchronously; the result arrives later in CommissionRequestListener, which stores
        // it and fills in the commission text.
        DiscountApplication.networkManager.sendAsync(request);
    }

    /**
     * Start the finalization of the order.
     */
    private void finalizeOrder() {
        // Finalizes using the URN and URN flag of the stored commission, so it may only run once
        // commissionResponse is set; proceed checks this before calling it.
        host.hideProgress();
        CheckBookOrderFinalizeRequest request =
                new CheckBookOrderFinalizeRequest<>(new FinalizeRequestListener()) ;
        // Unlike the commission request, the execution data carries only the initialize response,
        // the account number, the quantity and the two URN values.
        CheckbookExecutionOrderData data = new CheckbookExecutionOrderData(initializeResponse, host.getAccountNumber());
        data.setCheckbookQuantity(quantity);
        data.setUrn(commissionResponse.getUrn());
        data.setUrnFlag(commissionResponse.getUrnFLAG());

        request.setParams(data);
        // The outcome is handled by FinalizeRequestListener, which notifies the activity on
        // success or shows an error popup on failure.
        DiscountApplication.networkManager.sendAsync(request);
    }

    /*****************************************************************************
     * ************************** POPULATING VIEWS ********************************
     *****************************************************************************/

    /**
     * Populates the branch number, name and maybe address (and marks it as 'my branch' if it is the handling branch)
     */
    private void populateBranch() {
        // Putting delivery branch number
        String branchText = FormatUtils.trimLeadingZerosAndSpaces(deliveryBranchNumber) + " - " + branchName;

        // If this is the user's branch
        if (FormatUtils.trimLeadingZerosAndSpaces(viewModel.getInfoAndBalanceDetails().getAccountInfoAndBalance().getHandlingBranchID())
                .equals(FormatUtils.trimLeadingZerosAndSpaces(deliveryBranchNumber))) {
            // Reached when the handling branch and the delivery branch match after both pass
            // through the same trim helper. The branch text then ends with the "my branch" string
            // in parentheses, as in "12 - Name (my branch)".
            String myBranch =
                    " (" + getResources().getString(R.string.my_branch) + ")";
            branchText += myBranch;
        }

        binding.labelText4.setText(branchText);
        // The accessibility description pairs the caption in labelText16 with the value just set,
        // in the form "caption: value".
        binding.labelText4.setContentDescription(binding.labelText16.getText() + ": " + binding.labelText4.getText());

        // Show branch address as well (if exists)
        if (FormatUtils.hasText(branchAddress)) {
            // The address line is shown only when it has text; otherwise it is removed from the
            // layout with GONE.
            binding.labelText22.setText(branchAddress);
            binding.labelText22.setVisibility(View.VISIBLE);
        }
        else {
            binding.labelText22.setVisibility(View.GONE);
        }
    }

    /**
     * Populates related data (tax case number, assessment number) on the summary screen.
     */
    private void populateTaxCase() {
        // Remains null unless a tax case or assessment number is present; a null value at the end
        // hides the whole row.
        String taxCaseText = null;

        if (commercialParams != null) {
            if (commercialParams.getTaxCaseNumber() != null
                    && !commercialParams.getTaxCaseNumber().isEmpty()) {
                taxCaseText = getString(R.string.tax_small) + ": " + commercialParams.getTaxCaseNumber();
            }

            if (commercialParams.getAssessmentNumber() != null
                    && !commercialParams.getAssessmentNumber().isEmpty()) {
                // Adds a newline only when a tax line already exists. Tax "123" with assessment
                // "45" gives "tax: 123\nassessment: 45", while an assessment alone gives just its
                // own line.
                taxCaseText = (taxCaseText == null ? "" : taxCaseText + "\n") +
                        getString(R.string.assessment_small) +
                        ": " + commercialParams.getAssessmentNumber();
            }

            if (taxCaseText != null) {
                binding.labelText6.setText(taxCaseText);
                binding.labelText6.setContentDescription(binding.labelText7.getText() + ": " + binding.labelText6.getText());
                return;
            }
        }

        // Reached when the commercial parameters are null or both numbers are null or empty.
        binding.linearRow2.setVisibility(View.GONE);
    }

    /**
     * Loads solbelio text.
     */
    private void loadSolbelioText() {
        // May be called from a network callback, so work is skipped when the fragment is no longer
        // added and view updates are posted to the UI thread.
        if (isAdded()) {
            final String text;

            // Pending solbelio data from the shared view model takes priority over the text in the
            // commission response.
            if (solbelioViewModel.hasSolbelioData() && solbelioViewModel.isPending()) {
                // The text is built before posting, so the runnable only has to set a ready
                // string.
                text = buildSolbelioText();

                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Checked again inside the runnable because the fragment can be detached
                        // between posting and running.
                        if (isAdded()) {
                            binding.labelText8.setText(text);
                            binding.labelText8.setContentDescription(text);
                        }
                    }
                });
            } else {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isAdded()) {
                            // Reads commissionResponse when the runnable runs, so callers must
                            // have stored it first. The text is the commission text line, then the
                            // footer line, then a newline.
                            binding.labelText8.setText(commissionResponse.getSolbelioTextLine() + commissionResponse.getSolbelioFooterLine() + "\n");
                            binding.labelText8.setContentDescription(binding.labelText10.getText() + ": " + binding.labelText8.getText());
                        }
                    }
                });
            }
        }

    }

    /**
     * Shows an error dialog with a given message.
     * @param message - message to show.
     */
    private void showMessagePopup(String message) {
        // Host errors are cleared before the popup so that stale error state does not show
        // together with it.
        host.clearErrors();
        GenericPopupFragment popup = new GenericPopupFragment.PopupBuilder(getActivity())
                .setMessage(message)
                .setRightButtonRes(R.string.confirm)
                .build();
        popup.setListener(new ErrorDialogListener());
        popup.showDialog(getActivity().getSupportFragmentManager());
    }

    /**
     * Apply copies amount on copies field.
     */
    private void populateCopies() {
        // Maps the copies code to a string resource; a code not listed in the switch leaves
        // translatedCopies empty, and the row is then hidden.
        if (commercialParams != null) {
            String copies = commercialParams.getCopiesCode();

            if (copies != null && !copies.isEmpty()) {
                String translatedCopies = "";

                switch (copies) {
                    case "00":
                        translatedCopies = getString(R.string.one_copy);
                        break;
                    case "05":
                        translatedCopies = getString(R.string.no_copies);
                        break;
                    case "01":
                        translatedCopies = getString(R.string.two_copies_yellow);
                        break;
                    case "07":
                        translatedCopies = getString(R.string.two_copies_blue);
                        break;
                    case "10":
                        translatedCopies = getString(R.string.three_copies);
                        break;
                }

                if (!translatedCopies.isEmpty()) {
                    // For code "07", for example, the label reads the copies_amount string, then "
                    // - ", then the two_copies_blue string.
                    binding.labelText1.setText(getString(R.string.copies_amount) + " - " + translatedCopies);
                    binding.labelText1.setContentDescription(binding.labelText2.getText() + ": " +
                            binding.labelText1.getText());
                    return;
                }
            }
        }

        // Reached when the parameters are null, the code is null or empty, or the code is not one
        // of the five listed values.
        binding.linearRow1.setVisibility(View.GONE);
    }

    /**
     * Apply customer name selection on the customer name field.
     */
    private void populateCustomerName() {
        // A null option, or one not covered by the switch, leaves option empty, so the row is
        // hidden below.
        if (customerNameOption != null) {
            String option = "";

            switch (customerNameOption) {
                case NO_COSTUMER:
                    option = getString(R.string.no_customer);
                    break;

                case ON_CHECK:
                    option = getString(R.string.on_check);
                    break;
                case ON_STUB:
                    option = getString(R.string.on_stub);
                    break;
                case ON_CHECK_AND_STUB:
                    option = getString(R.string.on_check_and_stub);
                    break;
            }

            if (!option.isEmpty()) {
                binding.labelText11.setText(getString(R.string.customer_name) + " - " + option);
                binding.labelText11.setContentDescription(binding.labelText12.getText() + ": " + binding.labelText11.getText());
                return;
            }
        }

        binding.linearRow4.setVisibility(View.GONE);
    }

    /**
     * Apply check amount and date limits on the limits field.
     */
    private void populateLimits() {
        // The row is hidden only when the parameters are null; otherwise both the amount line and
        // the days line are always written.
        if (commercialParams != null) {
            String limitsText;

            // The flag is a string compared to "True" ignoring case. When it matches, the amount
            // is inserted through the amount_nis format string; any other value shows the
            // no-limits text.
            if (commercialParams.getAmountLimitChk().equalsIgnoreCase("True")) {
                limitsText = getString(R.string.check_amount_limits) + " " +
                        getContext().getString(R.string.amount_nis, commercialParams.getAmountLimit()) + "\n";
            } else {
                limitsText = getString(R.string.check_amount_no_limits) + "\n";
            }

            // The days line follows the amount line after its newline and uses the
            // check_days_limits format with the validity days.
            if (commercialParams.getValidityLimitChk().equalsIgnoreCase("True")) {
                limitsText += getString(R.string.check_days_limits, commercialParams.getValidityDays());
            } else {
                limitsText += getString(R.string.check_days_no_limits);
            }
            binding.labelText17.setText(limitsText);
            binding.labelText17.setContentDescription(binding.labelText18.getText() + ": " + binding.labelText17.getText());
        } else {
            binding.linearRow5.setVisibility(View.GONE);
        }
    }

    /**
     * Populates the negotiability limit option.
     */
    private void populateNegotiability() {
        // A value not covered by the three cases leaves neg empty, so the row stays visible with
        // an empty value.
        String neg = "";

        switch (negotiabilitySelection) {
            case No_Limit:
                neg = getResources().getString(R.string.no_limit);
                break;
            case Cross:
                neg = getResources().getString(R.string.cross);
                break;
            case Beneficiary_Only:
                neg = getResources().getString(R.string.beneficiary_only);
                break;
        }

        binding.labelText19.setText(neg);
        binding.labelText19.setContentDescription(binding.labelText20.getText() + ": " + binding.labelText19.getText());
    }

    /**
     * Populate checkbook type field with current type.
     */
    private void populateCheckbookType() {
        // Builds the type text in three parts: the account type, then the "model" word followed by
        // the model name chosen by codes "1" to "6", then the check count in parentheses.
        String checkbookTypeStr = "";

        switch (accountType) {
            case Private:
                checkbookTypeStr += getResources().getString(R.string.private_checkbook);

                break;
            case Commercial:
                checkbookTypeStr += getResources().getString(R.string.commercial_checkbook);
                break;
        }

        // An unlisted model code still adds the "model" word but no model name.
        String checkbookModelType = initializeResponse.getModelType();
        if (FormatUtils.hasText(checkbookModelType)) {
            checkbookTypeStr += " " + getResources().getString(R.string.model);

            switch (checkbookModelType) {
                case "1":
                    checkbookTypeStr += " " + getResources().getString(R.string.privates);
                    break;

                case "2":
                    checkbookTypeStr += " " + getResources().getString(R.string.commercial);
                    break;

                case "3":
                    checkbookTypeStr += " " + getResources().getString(R.string.bankey);
                    break;

                case "4":
                    checkbookTypeStr += " " + getResources().getString(R.string.young);
                    break;

                case "5":
                    checkbookTypeStr += " " + getResources().getString(R.string.irs);
                    break;

                case "6":
                    checkbookTypeStr += " " + getResources().getString(R.string.recipet);
                    break;
            }

        }

        // Checkbook model specified the amount of checks on the checkbook (not always exists)
        String checkAmountString = initializeResponse.CheckBookOrderInitialize.CheckBookOrderInitializeInfo.ModelDetailsBlock.get(0).CheckQuantity;
        // The count comes from the first model details block and is added only when it has text,
        // for example " (25 " followed by the check_amount string and ")".
        if (FormatUtils.hasText(checkAmountString)) {
            checkbookTypeStr += " (" + FormatUtils.trimLeadingZerosAndSpaces(checkAmountString) + " " + getResources().getString(R.string.check_amount) + ")";
        }

        binding.labelText23.setText(checkbookTypeStr);
    }

    @Override
    protected View createStepContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is inflated here and reused by every populate method and the async callbacks
        // for the life of this view.
        binding = CheckbookOrderSummaryBinding.inflate(getLayoutInflater());
        initializeResponse = DiscountApplication.cacheManager.getCheckBookOrderInit();
        // bindSummary runs after the initialize response is loaded and before any commission
        // exists, so only the commission text waits for the server.
        bindSummary();

        // In the last step, we have actual data to show (otherwise, wait for commission response)
        if (isFinalStep) {
            // The final step reads the commission saved by an earlier commission response instead
            // of requesting it again; loadSolbelioText dereferences it, so the cache must hold it
            // here.
            commissionResponse = DiscountApplication.cacheManager.getCommissionData();
            // In the final step the content gets a white background and the commission text is
            // filled in at once from the cache.
            binding.containerLayout.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white));
            loadSolbelioText();
        } else {
            // Outside the final step, the commission text and canContinue both wait for this
            // request's response.
            requestCommission();
        }

        // Handle recovery of user data
        if (FormatUtils.hasText(details)) {
            // Restores previously entered details text only when it is not empty.
            binding.labelText13.setText(details);
        }

        // Listeners that open the limit selection example
        binding.iconImage2.setOnClickListener(new ExampleClickListener());
        // Both icons open the same example overlay, each with a fresh listener instance.
        binding.iconImage1.setOnClickListener(new ExampleClickListener());

        return binding.getRoot();
    }

    @Override
    public void initStep() {

    }

    @Override
    public void applyStepText(String key) {

    }

    @Override
    public boolean shouldShowProgress() {
        // Always true, so the wizard shows progress for this step; the request callbacks dismiss
        // it.
        return true;
    }

    @Override
    public void onStepResumed() {
        super.onStepResumed();

        // Forces portrait again, undoing the landscape orientation set when the example overlay
        // opened, and clears the overlay flag.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        overlayOpen = false;
    }

    @Override
    public void loadStepData() {
        // Only clears host errors; the summary data itself is loaded in createStepContent.
        host.clearErrors();
    }

    @Override
    protected boolean canContinue() {
        // Continuing is allowed only once a commission response exists, whether it came from the
        // request or from the cache.
        return commissionResponse != null;
    }

    @Override
    protected void performContinue() {

    }

    @Override
    public void proceed() {
        // The same null check guards finalizeOrder, which reads the URN values from the
        // commission.
        if (commissionResponse != null) {
            finalizeOrder();
        }
    }

    @Override
    public boolean isStepValid() {
        return false;
    }

    ///////////////////////////////////////////////////////////////////////////
    // Commission request listener - handling commission response and error
    ///////////////////////////////////////////////////////////////////////////  /////////////
    private class CommissionRequestListener implements CheckBookOrderCommissionRequest.CheckOrderCommissionRequestListener {

        @Override
        public void onCheckOrderCommissionRequestReceived(CheckBookOrderCommissionData result) {
            // Cached so that a later final-step instance can read it through getCommissionData
            // instead of sending the request again.
            DiscountApplication.cacheManager.saveCommissionData(result);
            commissionResponse = result;
            // The solbelio text depends on the commission response, so it is loaded only after the
            // response is stored.
            loadSolbelioText();
            host.dismissProgress();
        }

        @Override
        public void onCheckOrderCommissionRequestFailed(BaseResponseData.DiscountResponseError error) {
            // Progress is dismissed first so that the popup is not covered by it.
            host.dismissProgress();
            // These errors ask the user to choose another branch
            if ((error.getReturnedCode().equals("107") || error.getReturnedCode().equals("108") || error.getReturnedCode().equals("-108")) && error
                    .getSeverityCode().equals("99")) {
                showAnotherBranchPopup();
            } else {
                showPurposesError();
            }
        }
    }

    /**
     * Shows a popup asking the user to choose another branch.
     */
    protected void showAnotherBranchPopup() {
        // The popup has a confirm button only, and its callback sends the user back to branch
        // selection.
        GenericPopupFragment popup = new GenericPopupFragment.PopupBuilder(getActivity())
                .setMessageRes(R.string.checkbook_order_choose_another_branch)
                .setRightButtonRes(R.string.confirm)
                .build();
        popup.setListener(new BranchPopupCallback());
        popup.show(getActivity().getSupportFragmentManager(), "");
    }


    /**
     * Both cancelling and confirming ask the activity to change branch; the left button does
     * nothing.
     */
    private class BranchPopupCallback implements GenericPopupFragment.PopupCallback {

        @Override
        public void onPopupCancelled() {
            listener.onBranchChangeRequested();
        }

        @Override
        public void onRightClick() {
            listener.onBranchChangeRequested();
        }

        @Override
        public void onLeftClick() {
        }
    }

    /////////////////////////////////////////////////////////
    // LISTENER FOR THE EXAMPLE
    /////////////////////////////////////////////////////////

    private class OnCloseListener implements CheckExampleFragment.CheckExampleFragmentListener {

        /**
         * Restores the bottom buttons hidden when the example opened; orientation is reset
         * separately in onStepResumed.
         */
        @Override
        public void onExampleClosed() {
            // Clearing the flag and calling showBottomButtons undoes the hideBottomButtons issued when the example
            // opened.
            overlayOpen = false;
            host.showBottomButtons();
        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {

        }
    }

    /**
     * Listener for finalization request.
     */
    private class FinalizeRequestListener implements CheckBookOrderFinalizeRequest.CheckOrderFinilizeRequestListener {

        @Override
        public void onCheckOrderFinalizeRequestReceived(CheckbookOrderFinalizationResponse result) {
            // On success, progress is dismissed, the activity gets the response if it implements
            // the listener, and the host then advances the wizard.
            host.dismissProgress();

            if (listener != null) {
                listener.onOrderFinalized(result);
            }

            host.onStepCompleted();
        }

        @Override
        public void onCheckOrderFinalizeRequestFailed(BaseResponseData.DiscountResponseError error) {
            host.dismissProgress();

            // Only severity "9" with returned code "-122" shows the dedicated message popup; every
            // other failure goes to showPurposesError.
            if (error.getSeverityCode().equals("9") && error.getReturnedCode().equals("-122")) {
                showMessagePopup(getContext().getResources().getString(R.string.td));
            }
            else {
                showPurposesError();
            }
        }
    }

    /**
     * Click listener on example.
     */
    private class ExampleClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Packs the current choices into arguments for the example overlay, marks the overlay
            // open, switches to landscape, hides the bottom buttons and adds the fragment on the
            // back stack.
            CheckExampleFragment fragment;

            // Arguments for the example fragment
            Bundle args = new Bundle();
            args.putBoolean("changedSele", selectionChanged);
            args.putSerializable("negotiabillitySelection", negotiabilitySelection);
            args.putParcelable("data", initializeResponse.getNegotiabilityData());
            args.putSerializable("nameSelection", customerNameOption);
            // User limits are shown in the example only for commercial accounts.
            args.putBoolean("userLimits", (accountType == CheckBookOrderWizardActivity.AccountType.Commercial));

            if (commercialParams != null) {
                boolean hasAmountLimits = commercialParams.getAmountLimitChk().equalsIgnoreCase("True");
                // An empty string is passed when the flag is not "True"; when commercialParams is
                // null, neither limit key is written at all.
                args.putString("amountLimit", hasAmountLimits ? commercialParams.getAmountLimit() : "");
                boolean hasDaysLimit = commercialParams.getValidityLimitChk().equalsIgnoreCase("True");
                args.putString("daysLimits", hasDaysLimit ? commercialParams.getValidityDays() : "");
            }

            // Set before the fragment is shown; OnCloseListener and onStepResumed set it back to
            // false.
            overlayOpen = true;

            fragment = CheckExampleFragment.newInstance(args, new OnCloseListener());

            // Show the example in landscape mode
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            // Restored by OnCloseListener.onExampleClosed once the overlay is closed.
            host.hideBottomButtons();

            // Open example fragment as an overlay
            getActivity().getSupportFragmentManager().beginTransaction()
                    .addToBackStack("")
                    .add(R.id.mainOverlayFrame, fragment)
                    .commit();
        }
    }

    /**
     * Interface summarizing required host actions.
     */
    public interface SummaryStepListener {
        /**
         * Called after a successful finalize, before the host is told the step completed.
         */
        void onOrderFinalized(CheckbookOrderFinalizationResponse finalizationResponse);
        /**
         * Called from either button path of the choose-another-branch popup.
         */
        void onBranchChangeRequested();

    }

    ///////////////////////////////////////////////////////////////////////////
    // LIFECYCLE
    //////////////////////////////////////////////////////////////////////////

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The activity is used as the listener only if it implements SummaryStepListener;
            // otherwise listener stays null, and the finalize callback checks for that.
            listener = (SummaryStepListener) getActivity();
        } catch (ClassCastException exc) {
            listener = null;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Scoped to the activity, so it holds the order selection and account details shared with
        // the other wizard steps.
        viewModel = ViewModelProviders.of(getActivity()).get(CheckBookOrderViewModel.class);

        // Re-create state from arguments
        Bundle args = getArguments();
        // Without arguments, every field keeps its Java default, such as 0, false or null.
        if (args != null) {
            quantity = args.getInt("amount");
            negotiabilitySelection = (CheckbookOrderNegotiabilityLimitsStep.NegotiabilityLimit) args.getSerializable("nego");
            deliveryBranchNumber = args.getString("branch");
            branchName = args.getString("name");
            branchAddress = args.getString("address");
            accountType = (CheckBookOrderWizardActivity.AccountType) args.getSerializable("type");
            isFinalStep = args.getBoolean("finalStep");
            commercialParams = args.getParcelable("commercial");
            details = args.getString("details");
            selectionChanged = args.getBoolean("changedSele");
            customerNameOption = (CustomerNameFragment.CustomerNameOption) args.getSerializable("nameSelection");
        }

        // Also activity-scoped, so pending text data set elsewhere in the wizard is visible to
        // loadSolbelioText.
        solbelioViewModel = ViewModelProviders.of(getActivity()).get(SolbelioViewModel.class);
    }

    @Override
    protected int getKeyboardInputType() {
        // TYPE_NULL means the step takes no keyboard input.
        return InputType.TYPE_NULL;
    }

    @Override
    public int getStepTitleRes() {
        return R.string.checkbook_order_summary_step_title;
    }

    @Override
    protected InputFilter[] createInputFilters() {
        // An empty array applies no input filters, which fits a step without text entry.
        return new InputFilter[0];
    }
}
