/*
 * Runs the check-entry step of a check cancellation wizard. Typed check numbers are kept in a
 * CheckListAdapter and checked for duplicates, count and length, and on continue they are sent
 * through the view model as a pre-simulation request. PreSimulationCallback sorts the selected
 * numbers into cancellable and non-cancellable entries, stores them in the view model and the
 * cache manager, and then picks the popup or screen the view shows. attachAdapter must run before
 * any method that reads the adapter, and attachTextWatcher before onAttachView, which otherwise
 * hands the view a null watcher. CheckNumberWatcher keeps the input field at ten characters or
 * fewer and copies its text into the view model.
 */
package app.checkcancel.wizard;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.lifecycle.LifecycleOwner;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.checkCancellation.CheckCancellationRequest;
import com.evnovia.discount_business.data.checkCancellation.PreSimulationResponse;
import com.evnovia.discount_business.ui.views.GenericPopupFragment;
import com.evnovia.discount_business.ui.wizards.check_cancellation.CheckCancellationWizardActivity.CheckCancellationViewModel;
import com.evnovia.discount_business.ui.wizards.check_cancellation.CheckCancellationWizardActivity.CheckCancellationWizardActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.base.CancelErrorHandler;
import app.format.FormatUtils;
import app.livedata.ResponseObserver;

/**
 * Gets showErrorDialog, which onFail uses, from CancelErrorHandler. It is registered as the
 * adapter's listener in attachAdapter, so changes to the list come back through onItemsChanged.
 */
public class CheckCancellationPresenter extends CancelErrorHandler implements CheckListAdapter.CheckListListener {

    private Context wizardContext;
    private CheckCancellationView view;
    private CheckCancellationViewModel viewModel;
    private LifecycleOwner lifecycleOwner;
    /**
     * Set only by submitCancellation: "SingleCheck" when the adapter holds exactly one number,
     * otherwise "CheckRange".
     */
    private String checkType;
    private CheckListAdapter adapter;
    private CheckNumberWatcher textWatcher;

    public CheckCancellationPresenter(CheckCancellationWizardActivity context, CheckCancellationViewModel viewModel, CheckCancellationView view) {
        super(context, view);
        this.wizardContext = context;
        this.viewModel = viewModel;
        this.lifecycleOwner = context;
        this.view = view;
    }


    /**
     * Gets the non-cancellable entries and the number of selected checks. With one selected check
     * that failed, it names that check in a popup that only closes. If the view model has no
     * selected items, or every one of several checks failed, it shows the no-cancel popup, which
     * clears the numbers. Otherwise it shows the partial screen. For example, 3 selected with 1
     * failed and selected items present gives showPartialCancellation(3).
     */
    private void validateSelection(ArrayList<CheckCancellationWizardActivity.CheckEntry> errorList, int checkCount) {
        DiscountApplication.cacheManager.setCheckEntries(errorList);
        ArrayList<CheckCancellationWizardActivity.CheckEntry> fullList = viewModel.getSelectedItems();
        if (checkCount == 1 && !errorList.isEmpty()) {
            CheckCancellationWizardActivity.CheckEntry entry = errorList.get(0);
            String message = wizardContext.getString(R.string.check_cancellation_wizard_single_check_step1_validation_popup_1_check_text, entry.getCheckNumber());
            view.showPopup(wizardContext.getString(R.string.attention), "" + message, wizardContext.getString(R.string.general_approval), new DismissDialogListener());
        } else if (fullList.isEmpty()) {
            view.showPopup(wizardContext.getString(R.string.attention), wizardContext.getString(R.string.no_cancel_check), wizardContext.getString(R.string.general_approval), new ClearChecksDialogListener());
        } else {
            // This branch is reached only when the view model's selected items are not empty. The
            // clearing popup is still shown when more than one check was sent and all of them
            // failed.
            if (!(checkCount == 1) && checkCount == errorList.size()) {
                view.showPopup(wizardContext.getString(R.string.attention), wizardContext.getString(R.string.no_cancel_check), wizardContext.getString(R.string.general_approval), new ClearChecksDialogListener());
            } else {
                view.showPartialCancellation(checkCount);
            }
        }
    }

    /**
     * Builds one request entry from each of the view model's check numbers. The adapter's count
     * only sets checkType and the list's starting capacity. When mobilizedAccountDiffers is true,
     * the mobilized bank, branch and account come from selectedMobilityRequest. The field is
     * unboxed with booleanValue, so it must not be null here.
     */
    private void submitCancellation() {
        view.showProgress();
        checkType = adapter.getItemCount() == 1 ? "SingleCheck" : "CheckRange";
        int itemCount = adapter.getItemCount();
        List<CheckCancellationRequest.CheckCancellationEntry> list = new ArrayList<>(itemCount);
        ArrayList<String> checkNumbers = viewModel.getCheckNumbers();
        for (int i = 0; i < checkNumbers.size(); i++) {
            CheckCancellationRequest.CheckCancellationEntry entry = new CheckCancellationRequest.CheckCancellationEntry();
            entry.setCheckNumber(checkNumbers.get(i));
            list.add(entry);
        }
        CheckCancellationRequest request = viewModel.mobilizedAccountDiffers.booleanValue()
                ? new CheckCancellationRequest(DiscountApplication.cacheManager.getCustomerId(), checkType, viewModel.selectedMobilityRequest.getMobilizedAccountInfo().getMobilizedBank(), viewModel.selectedMobilityRequest.getMobilizedAccountInfo().getMobilizedBranch(), viewModel.selectedMobilityRequest.getMobilizedAccountInfo().getMobilizedAccount(), list)
                : new CheckCancellationRequest(DiscountApplication.cacheManager.getCustomerId(), checkType, list);
        // The result is observed against the activity's lifecycle and wrapped so that
        // PreSimulationCallback gets either onSuccess or onFail. Both hide the progress shown at
        // the start.
        viewModel.requestPreSimulation(request).observe(lifecycleOwner, new ResponseObserver<>(new PreSimulationCallback()));
    }

    private void showDifferencesError() {
        String string = wizardContext.getString(R.string.check_cancellation_wizard_single_check_step1_check_numbers_differences_error);
        view.showPopup(wizardContext.getString(R.string.check_cancellation_wizard_single_check_step1_cant_cancel_these_checks), string, wizardContext.getString(R.string.continue_action), new NoOpDialogListener());
    }

    /**
     * Parses the non-empty adapter items and finds their smallest and largest values. It returns
     * false when nothing parses or the spread is over 1000. For example, 100 and 1100 differ by
     * exactly 1000 and pass, but 100 and 1101 fail. The min seed is larger than any ten-digit
     * number, so the first value always replaces it.
     */
    private boolean isWithinRange() {
        ArrayList<String> checkNumbersStr = adapter.getItems();
        ArrayList<Long> checkNumbersLong = toLongList(checkNumbersStr);
        boolean isWithinRange = true;
        if (!checkNumbersLong.isEmpty()) {
            Long min = 999999999999L;
            Long max = -1L;
            for (Long n : checkNumbersLong) {
                if (n < min) {
                    min = n;
                }
                if (n > max) {
                    max = n;
                }
            }

            if (max - min > 1000L) {
                isWithinRange = false;
            }
        } else {
            isWithinRange = false;
        }
        return isWithinRange;
    }

    /**
     * Null and empty items are skipped. Long.valueOf throws NumberFormatException for text that is
     * not a decimal number, so the items are expected to hold digits only.
     */
    private ArrayList<Long> toLongList(ArrayList<String> inputList) {
        ArrayList<Long> longList = new ArrayList<>();
        for (String item: inputList) {
            if (!FormatUtils.isNullOrEmpty(item)) {
                longList.add(Long.valueOf(item));
            }
        }
        return longList;
    }

    /**
     * Keeps, in response order, only the details whose number string exactly equals one of the
     * view model's check numbers. Numbers must therefore match after leading zeros are stripped on
     * entry.
     */
    private List<PreSimulationResponse.PreSimulation.CheckDetail> filterSelected(List<PreSimulationResponse.PreSimulation.CheckDetail> entries) {
        ArrayList<String> checkNumbers = viewModel.getCheckNumbers();
        ArrayList<PreSimulationResponse.PreSimulation.CheckDetail> filtered = new ArrayList<>();
        for (PreSimulationResponse.PreSimulation.CheckDetail entry : entries) {
            if (checkNumbers.contains(entry.getCheckNumber())) {
                filtered.add(entry);
            }
        }
        return filtered;
    }

    /**
     * Returns the first detail whose number equals selectedNumber, or null when none does.
     */
    private PreSimulationResponse.PreSimulation.CheckDetail findEntry(String selectedNumber, List<PreSimulationResponse.PreSimulation.CheckDetail> entries) {
        for (PreSimulationResponse.PreSimulation.CheckDetail entry : entries) {
            if (selectedNumber.equals(entry.getCheckNumber()))
                return entry;
        }
        return null;
    }

    private enum CancelStatus {
        Cancellable, NonCancellable, AlreadyCancelled
    }

    /**
     * When no detail matches, the result stays AlreadyCancelled. On a match, "Y" gives Cancellable
     * and any other value gives NonCancellable.
     */
    private CancelStatus getCancelStatus(String checkNumber, List<PreSimulationResponse.PreSimulation.CheckDetail> filtered) {
        // default state is AlreadyCancelled
        CancelStatus status = CancelStatus.AlreadyCancelled;
        // The flag is needed because when no number matches, cancelEntry still holds the last
        // element the loop visited.
        boolean matchFound = false;
        PreSimulationResponse.PreSimulation.CheckDetail cancelEntry = null;

        Iterator<PreSimulationResponse.PreSimulation.CheckDetail> iterator= filtered.iterator();
        while (iterator.hasNext()) {
            cancelEntry = iterator.next();
            if (cancelEntry.getCheckNumber().equals(checkNumber)) {
                matchFound = true;
                break;
            }
        }

        if (matchFound) {
            status = cancelEntry.getCanBeCancelled().equals("Y") ? CancelStatus.Cancellable : CancelStatus.NonCancellable;
        }
        return status;
    }

    private class PreSimulationCallback implements ResponseObserver.ResultListener<PreSimulationResponse> {
        @Override
        public void onSuccess(PreSimulationResponse response) {
            view.hideProgress();
            List<PreSimulationResponse.PreSimulation.CheckDetail> allCheckDetails = response.getPreSimulation().getCheckEntry();
            List<PreSimulationResponse.PreSimulation.CheckDetail> filtered = filterSelected(allCheckDetails);
            ArrayList<String> selectedNumbers = viewModel.getCheckNumbers();
            ArrayList<CheckCancellationWizardActivity.CheckEntry> nonCancellable = new ArrayList<>();
            ArrayList<CheckCancellationWizardActivity.CheckEntry> cancellable = new ArrayList<>();
            // Each selected number ends up in exactly one list. A found detail goes by its flag,
            // and a number missing from the response gets a placeholder carrying only that number.
            for (String checkNumber : selectedNumbers) {
                CancelStatus status = getCancelStatus(checkNumber, filtered);
                PreSimulationResponse.PreSimulation.CheckDetail cancelEntry = findEntry(checkNumber, filtered);
                if (cancelEntry != null) {
                    if (status.equals(CancelStatus.NonCancellable) || status.equals(CancelStatus.AlreadyCancelled))
                        nonCancellable.add(cancelEntry);
                    else
                        cancellable.add(cancelEntry);
                } else {
                    // Checks missing from the response are treated as non-cancellable
                    PreSimulationResponse.PreSimulation.CheckDetail fake = new PreSimulationResponse.PreSimulation.CheckDetail();
                    fake.CheckNumber = checkNumber;
                    nonCancellable.add(fake);
                }
            }
            // This must come before validateSelection, which reads getSelectedItems to decide
            // between the clearing popup and the partial screen.
            viewModel.setSelectedItems(cancellable);
            DiscountApplication.cacheManager.setCheckEntries(nonCancellable);
            // The view skips validation only when nothing failed and at least one check can be
            // cancelled. An empty selection goes to validateSelection with a count of zero.
            if (nonCancellable.isEmpty() && !cancellable.isEmpty())
                view.onAllChecksCancellable();
            else
                validateSelection(nonCancellable, selectedNumbers.size());
        }

        @Override
        public void onFail(BaseResponseData.DiscountResponseError discountError, PreSimulationResponse response) {
            view.hideProgress();
            showErrorDialog(discountError);
        }
    }

    /**
     * The right button and cancelling the popup both empty the view model's check numbers before
     * the view is told. The left button does nothing.
     */
    private class ClearChecksDialogListener implements GenericPopupFragment.PopupCallback {
        @Override
        public void onLeftClick() {
        }

        @Override
        public void onRightClick() {
            viewModel.setCheckNumbers(new ArrayList<String>());
            view.onPopupClosed();
        }

        @Override
        public void onPopupCancelled() {
            viewModel.setCheckNumbers(new ArrayList<String>());
            view.onPopupClosed();
        }
    }

    /**
     * Every action only tells the view the popup closed and leaves the entered numbers in place.
     */
    private class DismissDialogListener implements GenericPopupFragment.PopupCallback {
        @Override
        public void onPopupCancelled() {
            view.onPopupClosed();
        }

        @Override
        public void onLeftClick() {
            view.onPopupClosed();
        }

        @Override
        public void onRightClick() {
            view.onPopupClosed();
        }
    }

    /**
     * Used where the popup needs no reaction, so the presenter's state stays unchanged whatever
     * the user does.
     */
    private class NoOpDialogListener implements GenericPopupFragment.PopupCallback {
        @Override
        public void onPopupCancelled() {}

        @Override
        public void onLeftClick() {}

        @Override
        public void onRightClick() {}
    }

    /**
     * Uses an exact string comparison against the adapter's items, so a new number must be
     * normalised the same way as the stored ones first.
     */
    private boolean isAlreadyAdded(String checkNumber) {
        ArrayList<String> current = adapter.getItems();
        boolean result = false;
        for (int i = 0; i < current.size(); i++) {
            if (current.get(i).equals(checkNumber))
                result = true;
        }
        return result;
    }

    public void onAttachView() {
        view.attachCheckNumberWatcher(textWatcher);
    }

    /**
     * Passes the adapter's current items to the view model, which later supplies the numbers for
     * the request.
     */
    public void saveChecks() {
        ArrayList<String> checks = adapter.getItems();
        viewModel.setCheckNumbers(checks);
    }

    /**
     * Checks in order: there must be numbers, their spread must be within range, and only then is
     * the request sent. It returns false on every path.
     */
    public boolean onContinue() {
        if (!adapter.hasItems()) {
            view.showError(wizardContext.getString(R.string.check_cancellation_wizard_single_check_step1_no_checks_chosen_error));
        } else if (!isWithinRange()) {
            showDifferencesError();
        } else {
            submitCancellation();
        }
        return false;
    }

    @Override
    public void onItemsChanged() {
        view.refreshCheckList();
    }

    public void onAddCheck() {
        int size = adapter.getItemCount();
        // New input is offered only while fewer than CheckCancellationSingleCheckFragment.stepNumber numbers are listed.
        // onCheckNumberEntered repeats this limit because input can arrive without passing through
        // here.
        if (size < CheckCancellationSingleCheckFragment.stepNumber)
            view.showAddCheckInput();
        else {
            String message = wizardContext.getString(R.string.check_cancellation_wizard_single_check_step1_max_number_of_checks);
            view.showError(message);
        }
    }

    /**
     * Strips up to two leading zeros, so "0012345" becomes "12345" but "0007" becomes "07". Then
     * it rejects duplicates with a popup, enforces the stepNumber limit, and silently ignores an
     * empty result or one longer than ten characters. For example, "0" becomes "" and is dropped.
     */
    public void onCheckNumberEntered(String newCheckNumber) {
        if (newCheckNumber.startsWith("0") || newCheckNumber.startsWith("00")) {
            if (newCheckNumber.startsWith("00"))
                newCheckNumber  = newCheckNumber.substring(2);
            else
                newCheckNumber  = newCheckNumber.substring(1);
        }
        if (isAlreadyAdded(newCheckNumber)) {
            view.showPopup(wizardContext.getString(R.string.check_cancellation_wizard_single_check_step1_2_check_title), wizardContext.getString(R.string.check_cancellation_wizard_single_check_step1_2_check), wizardContext.getString(R.string.general_approval_2), new NoOpDialogListener());
            // Empties the input field so the duplicate is not left in it after the popup.
            view.setCheckNumberText("");//resetText
        } else {
            int size = adapter.getItemCount();
            if (size < CheckCancellationSingleCheckFragment.stepNumber) {
                if (FormatUtils.isNullOrEmpty(newCheckNumber) || newCheckNumber.length() > 10) {
                    return; // invalid
                }
                adapter.addItem(newCheckNumber);
                view.refreshCheckList();
                view.onCheckAdded(1);
            } else {
                String message = wizardContext.getString(R.string.check_cancellation_wizard_single_check_step1_max_number_of_checks);
                view.showError(message);
            }
        }
    }

    /**
     * Counts the view model's numbers, not the adapter's items.
     */
    public int getCheckCount() {
        return viewModel.getCheckNumbers().size();
    }

    /**
     * Builds the adapter over the view model's check numbers, with this presenter as listener so
     * that onItemsChanged refreshes the list.
     */
    public void attachAdapter() {
        adapter = new CheckListAdapter(wizardContext, viewModel.getCheckNumbers(), this);
        view.setCheckListAdapter(adapter);
    }

    public void attachTextWatcher() {
        textWatcher = new CheckNumberWatcher();
        view.setCheckNumberWatcher(textWatcher);
    }

    /**
     * Opens the input when the view model has no numbers, whether the list is null or empty.
     */
    public void ensureChecksNotEmpty() {
        if (viewModel.getCheckNumbers() == null || viewModel.getCheckNumbers().size() <= 0) {
            view.showAddCheckInput();
        }
    }

    /**
     * beforeTextChanged saves the text before each edit. If an edit makes the text longer than ten
     * characters, the saved text is put back. For example, typing an eleventh digit after
     * "1234567890" restores "1234567890". An empty field also clears the view model's first check
     * number.
     */
    public class CheckNumberWatcher implements TextWatcher {
        String lastText = "";

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            lastText = s.toString();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String newText = s.toString();
            if (FormatUtils.isNullOrEmpty(newText)) {
                view.setCheckNumberText("");
                viewModel.setFirstCheckNumber("");
            } else {
                if (newText.length() > 10)
                    view.setCheckNumberText(lastText);
                else {
                    lastText = newText;
                    viewModel.setFirstCheckNumber(newText);
                    view.setCheckNumberText(newText);
                }
            }
        }
    }

    /**
     * Implemented by the wizard screen. The presenter reaches it only through this field, along
     * with the Host calls that CancelErrorHandler makes.
     */
    public interface CheckCancellationView extends CancelErrorHandler.Host {
        void attachCheckNumberWatcher(CheckNumberWatcher text);
        void setCheckNumberText(String newText);
        void showError(String errorMessage);
        void refreshCheckList();
        /**
         * The callback receives the popup's left click, right click and cancel, which is how the
         * listener classes above react to the user's choice.
         */
        void showPopup(String title, String message, String text,
               GenericPopupFragment.PopupCallback callback);
        void showPartialCancellation(int count);
        void onCheckAdded(int position);
        void onPopupClosed();
        void hideProgress();
        void showProgress();
        void setCheckListAdapter(CheckListAdapter adapter);
        void showAddCheckInput();
        void onAllChecksCancellable();
        void setCheckNumberWatcher(CheckNumberWatcher textWatcher);

    }
}
