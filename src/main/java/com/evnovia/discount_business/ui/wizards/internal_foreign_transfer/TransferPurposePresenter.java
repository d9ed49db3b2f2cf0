/*
 * Drives the purpose step. start() either shows the view model's purpose list, with an extra
 * "another" entry appended, or goes straight to manual note input through AddNoteActivity. Picking
 * a purpose or returning a note stores it as the transfer purpose and observes a new
 * simulateTransfer result. On success the summary step is added and the wizard advances; on
 * failure a ForeignErrorPopup is shown whose PurposeFlowListener removes the purpose and summary
 * steps and retries from an earlier step.
 */
package com.evnovia.discount_business.ui.wizards.internal_foreign_transfer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.ui.wizards.multiple_transfer.AddNoteActivity;
import com.evnovia.discount_business.data.Foreign.ForeignInternalTransferData;
import com.evnovia.discount_business.data.transfers.TransferPurposesResponse.TransferPurposesData.TransferPurposesBlock.TransferPurposeEntry;
import com.evnovia.discount_business.ui.wizards.single_transfer.PurposesAdapter;

import app.format.FormatUtils;
import app.livedata.ResponseObserver;
import com.evnovia.discount_business.ui.wizards.internal_foreign_transfer.InternalForeignTransferPresenter.WizardStep;

import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;

public class TransferPurposePresenter {

    private final Context context;
    private final LifecycleOwner lifecycleOwner;
    private final TransferPurposeView view;
    private final ForeignInternalTransferViewModel viewModel;

    public TransferPurposePresenter(Context context, LifecycleOwner lifecycleOwner, TransferPurposeView view, ForeignInternalTransferViewModel viewModel) {
        this.context = context;
        this.view = view;
        this.viewModel = viewModel;
        this.lifecycleOwner = lifecycleOwner;
    }

    /**
     * Called with the list that already includes the "another" entry. If the preset purpose is
     * "Rent" and the list is [Salary, Another], notes become "Rent"; a null or empty purpose
     * changes nothing.
     */
    private void clearPurposeIfAbsent(ArrayList<TransferPurposeEntry> purposesList) {

        String purposeFromStart = viewModel.getTransferPurpose();
        // a preset purpose that is not on the list is kept as a note instead
        if (FormatUtils.hasText(purposeFromStart)) {
            for (TransferPurposeEntry entry : purposesList) {
                if (purposeFromStart.equals(entry.getTransferPurposeName())) {
                    return;
                }
            }
            viewModel.setNotes(viewModel.getTransferPurpose());
        }
    }


    private void showPurposeList(ArrayList<TransferPurposeEntry> entryList) {
        // Copies the list so appending the extra entry leaves the view model's list unchanged.
        ArrayList<TransferPurposeEntry> tempList = new ArrayList<>();
        tempList.addAll(entryList);

        TransferPurposeEntry entry = new TransferPurposeEntry();
        entry.setTransferPurposeName(context.getResources().getString(R.string.another));
        tempList.add(entry);
        clearPurposeIfAbsent(tempList);

        // Once notes hold text, as after the copy above, the "another" row is preselected instead
        // of the purpose itself.
        String preselectedPurpose = viewModel.getTransferPurpose();
        if (viewModel.getNotes() != null && !viewModel.getNotes().isEmpty()) {
            preselectedPurpose = context.getResources().getString(R.string.another);
        }

        PurposesAdapter adapter = new PurposesAdapter(tempList, context, new PurposeChoiceListener(), preselectedPurpose);
        view.setPurposesAdapter(adapter);
        scrollToSelectedPurpose(preselectedPurpose, tempList);
    }

    /**
     * The chosen text becomes the transfer purpose before simulating. Each call starts a new
     * observation that reports to a new ResultCallback.
     */
    private void submitNote(String note) {
        viewModel.setTransferPurpose(note);
        view.showProgress();
        ResultCallback resultCallback = new ResultCallback();
        viewModel.simulateTransfer(null, null).observe(lifecycleOwner, new ResponseObserver<>(resultCallback));
    }

    /**
     * The current notes go in as the starting text, so any earlier entry reappears. 30 is passed
     * under "maxle", and request code 9494 must match the check in handlePurposeResult.
     */
    private void openManualPurposeInput() {
        Intent intent = new Intent(context, AddNoteActivity.class);
        intent.putExtra("maxle", 30);
        intent.putExtra("def", context.getResources().getString(R.string.input_purpose));
        intent.putExtra("oldNote", viewModel.getNotes());
        view.startActivityForResult(intent, 9494);
    }

    private void markPurposeSteps() {
        // drop the purpose and summary steps before going back to an earlier step
        viewModel.removeItem(WizardStep.PurposeSelectionStep);
        viewModel.removeItem(WizardStep.SummaryStep);
    }

    /**
     * Uses the last matching index. With 5 entries and a match at 1, the index steps to 2 and then
     * 3, so the view scrolls to 3; a match at 3 only reaches 4.
     */
    private void scrollToSelectedPurpose(String purposeFromStart, ArrayList<TransferPurposeEntry> entryList) {
        if (FormatUtils.hasText(purposeFromStart)) {
            int counter = 0;
            int desiredItem = -1;
            for (TransferPurposeEntry entry : entryList) {
                if (purposeFromStart.equals(entry.getTransferPurposeName())) {
                    desiredItem = counter;
                }
                counter++;
            }
            // we would like to have up to 2 more items after the chosen one in the view
            if (desiredItem < entryList.size() - 1) {
                desiredItem++;
            }
            if (desiredItem < entryList.size() - 2) {
                desiredItem++;
            }
            if (desiredItem != -1) {
                view.scrollToPosition(desiredItem);
            }
        }
    }

    /**
     * getPurposesList must not be null. With an empty list, the preset purpose is copied into
     * notes so the manual input opens prefilled.
     */
    public void start() {
        ArrayList<TransferPurposeEntry> purposesList = viewModel.getPurposesList();
        if (purposesList.size() > 0) {
            showPurposeList(purposesList);
        } else {
            viewModel.setNotes(viewModel.getTransferPurpose());
            openManualPurposeInput();
        }
    }

    public void handlePurposeResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 9494) {
            // On cancel the returned intent can be null, and the note is then null as well.
            String note = data != null ? data.getStringExtra("newNote") : null;
            // OK stores the note and submits it. Cancel clears the notes, and goes back only when
            // no list exists, since manual input was then the only way to choose. Other result
            // codes are ignored.
            switch (resultCode) {
                case Activity.RESULT_OK:
                    viewModel.setNotes(note);
                    submitNote(note);
                    break;
                case Activity.RESULT_CANCELED:
                    viewModel.setNotes("");
                    if (viewModel.getPurposesList().size() == 0) {
                        view.goBack();
                    }
                    break;
            }
        }
    }

    public interface TransferPurposeView {
        void setPurposesAdapter(PurposesAdapter adapter);

        void scrollToPosition(int position);

        void finish();

        void startActivityForResult(Intent intent, int code);

        void retryWithCode(int code);

        void goBack();

        void moveToNextStep();

        void showProgress();

        void dismissProgress();
    }

    /**
     * Maps each popup outcome to wizard navigation; most routes first drop the purpose and summary
     * steps and then retry.
     */
    private class PurposeFlowListener implements ForeignErrorPopup.ErrorActionListener {

        @Override
        public void onStepOneSelected() {
            markPurposeSteps();
            view.retryWithCode(1);
        }

        @Override
        public void onSummaryRequested() {
            view.goBack();
        }

        @Override
        public void onBranchSelected() {
            markPurposeSteps();
            // The index is looked up after the removal. If the branch step is absent, -1 is passed
            // on.
            int index = viewModel.indexOfItem(WizardStep.BranchSelectionStep);
            view.retryWithCode(index);
        }

        @Override
        public void onCurrencySelected() {
            markPurposeSteps();
            int index = viewModel.indexOfItem(WizardStep.CurrencySelectionStep);
            // Falls back to index 1 when the currency step is not in the wizard.
            if (index == -1) {
                index = 1;
            }
            view.retryWithCode(index);
        }

        @Override
        public void onPurposeStepSelected() {
            markPurposeSteps();
            view.retryWithCode(0);
        }

        @Override
        public void onPurposeSubmitted(String transferDate) {
            view.showProgress();
            viewModel.simulateTransfer(transferDate, null).observe(lifecycleOwner, new ResponseObserver<>(new ResultCallback()));
        }

        @Override
        public void finish() {
            view.finish();
        }

        @Override
        public void onSubmitRequested() {
            view.showProgress();
            viewModel.simulateTransfer(null, null).observe(lifecycleOwner, new ResponseObserver<>(new ResultCallback()));
        }
    }

    private class PurposeChoiceListener implements PurposesAdapter.PurposeSelectionListener {

        @Override
        public void onPurposeSelected(String text, String code) {
            if (text.equals(context.getResources().getString(R.string.another))) {
                openManualPurposeInput();
            } else {
                viewModel.setNotes("");
                submitNote(text);
            }
        }
    }

    private class ResultCallback implements ResponseObserver.ResultListener<ForeignInternalTransferData> {

        @Override
        public void onSuccess(ForeignInternalTransferData object) {
            viewModel.observeSimulation(lifecycleOwner);
            view.dismissProgress();
            viewModel.addItem(WizardStep.SummaryStep);
            view.moveToNextStep();
        }

        @Override
        public void onFail(BaseResponseData.DiscountResponseError responseError, ForeignInternalTransferData foreignInternalTransferData) {
            view.dismissProgress();
            viewModel.observeSimulation(lifecycleOwner);
            ForeignErrorPopup popup = new ForeignErrorPopup(context, responseError, new PurposeFlowListener(), foreignInternalTransferData);
            popup.show();
        }
    }
}
