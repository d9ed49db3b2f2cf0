/*
 * Runs the beneficiary step of a transfer wizard. It reads the current account's permissions,
 * sorts the beneficiary list and builds its adapter, or decides what to show when the list is
 * empty. A clicked entry or a typed name is written into the shared TransferViewModel, and then
 * the view is told to complete the step. The order of calls matters: the fragment calls
 * onViewReady once its content exists, which loads permissions before anything reads them, and
 * later calls attachNameWatcher when the input becomes active. The view model and the view are
 * shared with the hosting fragment, which owns both.
 */
package app.beneficiaries;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import app.format.FormatUtils;
import app.bravania.TransferViewModel;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.authorizations.AccountAuthorizationsResponse;
import com.evnovia.discount_business.data.transfers.BeneficiaryEntryBean;
import com.evnovia.discount_business.ui.ActionBannerTab;
import com.evnovia.discount_business.ui.views.GenericPopupFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Controller that manages beneficiaries list behaviour.
 */
public class BeneficiaryPresenter {

    private BeneficiaryView view;
    private Context context;
    private LifecycleOwner lifecycleOwner;
    private TransferViewModel viewModel;
    /**
     * Step this presenter was built for; onViewReady shows the list only when it equals the view's
     * current step number.
     */
    private int step;
    private ArrayList<BeneficiaryEntryBean> beneficiaries;
    /**
     * Set only by loadAuthorizations. It stays false until onViewReady runs, so earlier
     * submissions are refused.
     */
    private boolean hasPermission;
    /**
     * Title to show the next time the watcher is attached. attachNameWatcher clears it after
     * showing it, and NameObserver can refill it.
     */
    private String initialName;
    /**
     * Text kept by setEnteredName while the input was busy. It is shown once as the title on the
     * next attach, then cleared.
     */
    private String enteredName;
    /**
     * Shown in preference to enteredName on attach. No shown code assigns it.
     */
    private String prefilledName;
    /**
     * Null until attachNameWatcher runs. getNameWatcher and resetBeneficiaryForm can receive null
     * before then.
     */
    private NameTextWatcher nameWatcher;

    /**
     * Instantiates the presenter.
     *
     * @param context        the context
     * @param owner          the lifecycle owner ref.
     * @param viewModel      the transfer view model.
     * @param stepNumber     the current step number.
     * @param beneficiaryView the view.
     * @param beneficiaries  list of beneficiaries.
     * @param initialName    the start name of entry.
     */
    public BeneficiaryPresenter(Context context, LifecycleOwner owner, TransferViewModel viewModel, int stepNumber,
                                BeneficiaryView beneficiaryView, ArrayList<BeneficiaryEntryBean> beneficiaries,
                                String initialName) {
        this.context = context;
        this.lifecycleOwner = owner;
        this.viewModel = viewModel;
        this.step = stepNumber;
        this.view = beneficiaryView;
        this.beneficiaries = beneficiaries;
        this.initialName = initialName;

        // Caps the title at 25 characters; a 30-character name keeps its first 25.
        if (this.initialName != null && initialName.length() > 25) {
            this.initialName = initialName.substring(0, 25);
        }

        // The check uses the parameter, so a null or empty argument falls back to the source
        // branch, then to the target account.
        if (initialName == null || initialName.equals("")) {
            this.initialName = viewModel.getSourceBranch();
        }

        // When the source branch is also missing, the target account is used instead.
        if (this.initialName == null || this.initialName.equals("")) {
            this.initialName = viewModel.getTargetAccount();
        }

        // The unsorted list is handed to the view model here; sortBeneficiaries later reorders the
        // same list object in place.
        this.viewModel.setBeneficiaries(beneficiaries);
    }


    /**
     * Decides what to show when there are no beneficiaries to list.
     */
    private void handleNoAccess() {

        // Nothing happens at all once the view model reports approval.
        if (!viewModel.isApproved()) {

            if (this.hasPermission) {
                view.showEmptyState();
            } else {
                // Without permission the message popup uses FinishListener, so any button or
                // cancel closes the activity.
                showConfirmationDialog(context.getResources().getString(R.string.no_perm_gold), new FinishListener());
            }
        }
    }

    /**
     * Handles a new value submitted by the user.
     *
     * @param name the name entered in the text field.
     */
    private void submitName(String name) {
        // Only the first character is checked. For example "#abc" shows the toast and is not
        // stored, while "abc#" passes.
        if (FormatUtils.hasText(name) && !FormatUtils.isAlphanumeric(name.substring(0, 1))) {
            view.showToast(context.getResources().getString(R.string.gold_transfer_start_char_of_beneficiary_name));
        } else {
            String enteredName = name;

            // Matches any text containing at least one Hebrew letter in the range from alef to
            // tav.
            String regex = ".*[א-ת]+.*";

            // A name with a Hebrew letter is stored as the empty string, but the step still
            // completes.
            if (name.matches(regex)) {
                enteredName = "";
            }
            view.hideKeyboard();
            viewModel.setSourceBranch(enteredName);
            // The view removes the watcher and completes the wizard step.
            view.showSelectedBeneficiary();
        }
    }

    /**
     * Loads the authorization data
     */
    private void loadAuthorizations() {

        // Reads cached authorizations for the currently selected account; no network call is made
        // here.
        AccountAuthorizationsResponse accountAuthorizations = DiscountApplication.cacheManager.getAuthorizations(DiscountApplication.cacheManager.getCurrentAccountId());

        String dataEntryAuthorizationToOccasionalTransfer =
                accountAuthorizations
                        .getAccountAuthorizations()
                        .getInternetDataEntryAuthorizations()
                        .getDataEntryAuthorizationToOccasionalTransfer();

        String authorizedToOccasionalTransfer =
                accountAuthorizations
                        .getAccountAuthorizations()
                        .getAuthorizedToOccasionalTransfer();

        // Either flag grants permission. The comparison is exact and case-sensitive, so "true" or
        // null counts as no permission.
        this.hasPermission = (("True".equals(dataEntryAuthorizationToOccasionalTransfer)) ||
                ("True".equals(authorizedToOccasionalTransfer)));
    }

    /**
     * Sorts the beneficiaries received from the back end according to preset rules.
     *
     * @param beneficiaries the beneficiaries list.
     */
    private void sortBeneficiaries(ArrayList<BeneficiaryEntryBean> beneficiaries) {
        // Sorts in place, so the caller's list, which the view model also holds, is reordered.
        Collections.sort(beneficiaries, new Comparator<BeneficiaryEntryBean>() {
            @Override
            public int compare(BeneficiaryEntryBean first, BeneficiaryEntryBean second) {

                String beneficiaryBank1 = first.getBeneficiaryBank();
                String beneficiaryBank2 = second.getBeneficiaryBank();

                // Both the client's bank number and the bank object's number count as "own bank",
                // so entries matching either are placed first.
                String clientBank = DiscountApplication.bankDetails.getBankNumber();
                String bankNum = DiscountApplication.bankDetails.getBank().getBankNumber();

                // banks differ - the client's own bank comes first, the rest by bank
                if (beneficiaryBank1 != null && !beneficiaryBank1.equals(beneficiaryBank2)) {

                    // Example: if the first entry's bank equals the client's own bank and the
                    // second's does not, the result is -1 and the first entry goes first. If
                    // neither bank is the client's, the order falls back to a case-insensitive
                    // comparison of the bank strings.
                    if (clientBank.equals(beneficiaryBank1)
                            || bankNum.equals(beneficiaryBank1)) {
                        return -1;
                    } else if (clientBank.equals(beneficiaryBank2)
                            || bankNum.equals(beneficiaryBank2)) {
                        return 1;
                    } else {
                        return beneficiaryBank1.compareToIgnoreCase(
                                beneficiaryBank2);
                    }
                    // else, same bank - sort by English name
                } else {
                    // Used when both banks are equal or the first bank is null. Names are trimmed
                    // and lower-cased, so " Abc" and "abc" compare equal and fall through to the
                    // second name.
                    int value = first.getBeneficiaryNameEnglish().trim().toLowerCase().compareTo(second.getBeneficiaryNameEnglish().trim().toLowerCase());
                    if (value == 0) {
                        // sort by hebrew name if the English names are equal
                        return first.getBeneficiaryName().trim().toLowerCase().compareTo(second.getBeneficiaryName().trim().toLowerCase());
                    } else {
                        return value;
                    }
                }
            }
        });
    }

    /**
     * Shows the suggested name for the beneficiaries list, or the empty state when there are none.
     */
    private void showBeneficiaryList() {
        // Precedence for the suggested name and title: the target account when the source branch
        // is empty, otherwise the source branch. If both are null, nothing is shown.
        if (beneficiaries == null || beneficiaries.isEmpty()) {
            view.showEmptyState();
            view.resetBeneficiaryForm(nameWatcher);
        } else if ((viewModel.getSourceBranch() == null || viewModel.getSourceBranch().equals(""))
                && viewModel.getTargetAccount() != null) {
            view.showSuggestedName(viewModel.getTargetAccount());
            view.showTitle(viewModel.getTargetAccount());
        } else if (viewModel.getSourceBranch() != null && (viewModel.getTargetAccount() == null || viewModel.getTargetAccount().equals(""))) {
            view.showSuggestedName(viewModel.getSourceBranch());
            view.showTitle(viewModel.getSourceBranch());
        } else if (viewModel.getSourceBranch() != null && !viewModel.getSourceBranch().equals("")
                && viewModel.getTargetAccount() != null && !viewModel.getTargetAccount().equals("")) {
            view.showSuggestedName(viewModel.getSourceBranch());
            view.showTitle(viewModel.getSourceBranch());
        }
    }

    /** Generic popup that displays a message.
     *
     * @param message the message to display.
     * @param callback the callbacks to handle events from the popup.
     */
    private void showConfirmationDialog(String message, GenericPopupFragment.PopupCallback callback) {
        // The form is reset before the popup so the typed text is cleared and the watcher stops
        // reacting while the dialog is up.
        view.resetBeneficiaryForm(nameWatcher);
        GenericPopupFragment alertDialog = new GenericPopupFragment.PopupBuilder(context)
                .setIcon(R.drawable.check_icon_popup)
                .setMessage(message)
                .setRightButtonRes(R.string.general_approval)
                .build();
        alertDialog.setListener(callback);
        // Assumes the context is an ActionBannerTab; any other activity makes the cast fail.
        alertDialog.showDialog(((ActionBannerTab) context).getSupportFragmentManager());
    }

    /**
     * Handles customer submitting a beneficiary.
     *
     * @param name the name entered.
     */
    public void onNameSubmitted(String name) {
        // With permission, all earlier selections in the view model are cleared first. This keeps
        // a previously clicked entry's IBAN or account from carrying over to a typed name.
        if (hasPermission) {
            viewModel.selectedEntry = null;
            // Typed names enable signers, while clicked entries disable them.
            viewModel.setShowSigners(true);
            viewModel.setBeneficiary(null);
            viewModel.setTargetAccount(null);
            viewModel.setCurrencyCode(null);
            viewModel.setSourceAccount(null);
            viewModel.setSimulationDetails(null);
            submitName(name);
        } else {
            showConfirmationDialog(context.getString(R.string.no_permissions_bene),
                    new ReturnToStepListener());
        }

    }

    /**
     * Returns the name watcher to use on the name field.
     *
     * @return the name watcher
     */
    public NameTextWatcher getNameWatcher() {
        return nameWatcher;
    }

    /**
     * Callback to call when the view is ready.
     */
    public void onViewReady(){

        // Must run before handleNoAccess below, which reads hasPermission.
        loadAuthorizations();

        // Each message published by the view model becomes the next title via NameObserver.
        viewModel.getMessages().observe(lifecycleOwner, new NameObserver());

        // The list is set up only when this is the active step and it has entries. The active step
        // with an empty or null list goes to handleNoAccess, and any other step only resets the
        // form.
        if (this.step == view.getStepNumber() && beneficiaries != null && beneficiaries.size() > 0) {
            sortBeneficiaries(beneficiaries);
            BeneficiaryAdapter beneficiaryAdapter = new BeneficiaryAdapter(beneficiaries,
                    context, new BeneficiarySelectionListener());
            view.showBeneficiaryAdapter(beneficiaryAdapter);
            showBeneficiaryList();
            view.hideLoading();

        } else if (this.step == view.getStepNumber()) {

            handleNoAccess();
            view.hideLoading();

        } else {
            view.resetBeneficiaryForm(nameWatcher);
        }

        // Always runs, so the progress indicator is dismissed on every path.
        view.refreshView();
    }

    public void attachNameWatcher() {
        // A new watcher is created on every call; the previous one is not removed here.
        this.nameWatcher = new NameTextWatcher();
        view.showNewBeneficiaryEntry(nameWatcher);

        // Each stored name is shown once and then cleared, so a later attach does not reuse it.
        if (FormatUtils.hasText(initialName)) {
            view.showTitle(initialName);
            initialName = null;
        }

        // If both are set, prefilledName wins and enteredName stays for a later attach.
        if (FormatUtils.hasText(prefilledName)) {
            view.showNoResults(prefilledName);
            view.showTitle(prefilledName);
            prefilledName = null;
        } else if(FormatUtils.hasText(enteredName)) {
            view.showTitle(enteredName);
            enteredName = null;
        }
    }

    public void setEnteredName(String enteredName) {

        // Ignored until a watcher exists, and null values never overwrite a stored name.
        if (this.nameWatcher != null) {

            if (enteredName != null) {
                this.enteredName = enteredName;
            }

        }
    }

    // callback for the observer.

    private class NameObserver implements Observer<String> {

        @Override
        public void onChanged(String s) {
            // Overwrites any title still waiting for the next attach.
            initialName = s;
        }

    }

    // callback to implement listener from the adapter.

    private class BeneficiarySelectionListener implements BeneficiaryAdapter.BeneficiaryClickListener {

        @Override
        public void onBeneficiaryClicked(BeneficiaryEntryBean entry) {

            // Clicked entries fill the view model from the entry itself: English name as source
            // branch, name as target account, and IBAN as source account.
            viewModel.setPendingConfirmation(true);
            viewModel.selectedEntry = entry;
            viewModel.setSourceBranch(entry.getBeneficiaryNameEnglish());
            viewModel.setTargetAccount(entry.getBeneficiaryName());
            viewModel.setSourceAccount(entry.getBeneficiaryIBAN());
            viewModel.setBeneficiary(entry);
            // Unlike typed names, a clicked entry turns signers off.
            viewModel.setShowSigners(false);
            view.showSelectedBeneficiary();

        }

        @Override
        public void onResultsShown() {
            view.showList();
        }

        @Override
        public void onNoResults(String enteredName) {
            view.showNoResults(enteredName);
        }

    }


    /**
     * Interface for the view.
     * See {@code BeneficiaryStepFragment}
     */
    public interface BeneficiaryView {

        /**
         * Compared with the presenter's step to decide whether this step is currently active.
         */
        int getStepNumber();

        void hideLoading();

        void showSuggestedName(String text);

        void showEmptyState();

        void showToast(String text);

        void showTitle(String title);

        void showBeneficiaryAdapter(BeneficiaryAdapter adapter);

        void showSelectedBeneficiary();

        void showNoResults(String enteredName);

        void showList();

        void showNewBeneficiaryEntry(NameTextWatcher watcher);

        void hideSubmitButton();

        void resetBeneficiaryForm(NameTextWatcher watcher);

        void finish();

        void hideKeyboard();

        void refreshView();

    }

    // Callbacks

    public class NameTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        /**
         * Runs after each edit: it stores the text, marks a non-empty name as pending
         * confirmation, and filters the list by the text.
         */
        @Override
        public void afterTextChanged(Editable editable) {
            String beneName = editable.toString();
            // Stores the raw text in the view model.
            viewModel.currentStep = beneName;

            view.hideKeyboard();
            if (beneName != null) {
                if (!beneName.isEmpty()) {
                    viewModel.setPendingConfirmation(true);
                }
                view.showSuggestedName(beneName);
                beneName.toUpperCase();
                // The footer becomes invisible while typing but keeps its layout space.
                view.hideSubmitButton();
            }

        }

    }

    /**
     * Every popup outcome only returns control to the input, which stays on this step.
     */
    private class ReturnToStepListener implements GenericPopupFragment.PopupCallback {

        @Override
        public void onPopupCancelled() {
            view.hideLoading();
        }

        @Override
        public void onLeftClick() {
            view.hideLoading();
        }

        @Override
        public void onRightClick() {
            view.hideLoading();
        }
    }

    /**
     * Every popup outcome ends the activity.
     */
    public class FinishListener implements GenericPopupFragment.PopupCallback {

        @Override
        public void onPopupCancelled() {
            view.finish();
        }

        @Override
        public void onLeftClick() {
            view.finish();
        }

        @Override
        public void onRightClick() {
            view.finish();
        }
    }

}
