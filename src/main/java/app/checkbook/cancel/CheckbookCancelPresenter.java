/*
 * Drives the checkbook-cancel step: it keeps one AmountWatcher on the host input while the step is
 * active, stores a submitted number in the view model and requests a pre-simulation, then sorts
 * the returned checks by their cancellable flag. The watcher and the saved accountNumber are its
 * own state: loadView creates and registers the watcher, setAccount works only while it exists,
 * and reset removes it and clears both. A response where no check is cancellable shows the
 * no-cancel dialog. Otherwise the selection goes into the view model and the step either completes
 * or passes the non-cancellable checks to the view.
 */
package app.checkbook.cancel;

import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;

import androidx.lifecycle.LifecycleOwner;

import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.checkCancellation.CheckCancellationRequest;
import com.evnovia.discount_business.data.checkCancellation.PreSimulationResponse;
import com.evnovia.discount_business.ui.wizards.check_cancellation.CheckCancellationWizardActivity.CheckCancellationViewModel;
import com.evnovia.discount_business.ui.wizards.check_cancellation.CheckCancellationWizardActivity.CheckCancellationWizardActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.base.CancelErrorHandler;
import app.checkcancel.wizard.CheckNumberFilter;
import app.format.FormatUtils;
import app.livedata.ResponseObserver;

/**
 * The context and view are passed to CancelErrorHandler, which supplies showErrorDialog and
 * showNoCancelDialog.
 */
class CheckbookCancelPresenter extends CancelErrorHandler
{
    private final CheckCancellationViewModel viewModel;
    private final LifecycleOwner lifecycleOwner;
    private final CheckbookCancelView view;

    /**
     * Non-static so it can reach view; only afterTextChanged acts, echoing the full current text
     * to showAmount on every edit.
     */
    public class AmountWatcher implements TextWatcher
    {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) { }
        @Override
        public void afterTextChanged(Editable s) {
            String text = s.toString();
            view.showAmount(text);
        }
    }

    private AmountWatcher watcher;
    private String accountNumber;
    /**
     * The product type is sent in both forms of the cancellation request.
     */
    private String productType = "CheckBook";
    private String transactionCode = "T1000370";

    public CheckbookCancelPresenter(Context context, CheckCancellationViewModel viewModel,  LifecycleOwner lifeCycleOwner, CheckbookCancelView view) {
        super(context, view);
        this.viewModel = viewModel;
        this.lifecycleOwner = lifeCycleOwner;
        this.view = view;
    }

    /**
     * Both outcomes dismiss the progress first; a failure shows the error dialog, and a success
     * sorts the checks.
     */
    private class ResponseListener implements ResponseObserver.ResultListener<PreSimulationResponse> {

        @Override
        public void onFail(BaseResponseData.DiscountResponseError errorResponse, PreSimulationResponse response) {
            view.dismissProgress();
            showErrorDialog(errorResponse);
        }

        @Override
        public void onSuccess(PreSimulationResponse preSimulationResponse) {
            view.dismissProgress();
            handleChecks(preSimulationResponse);
        }

    }

    private boolean isCancellable(CheckCancellationWizardActivity.CheckEntry entry) {
        // Only an exact "Y" counts; null, "y" or any other value means not cancellable, and the
        // constant-first equals keeps a null flag from throwing.
        return "Y".equals(entry.getCanBeCancelled());
    }


    /**
     * Stops at the first cancellable check. For example, flags [N, Y, N] reach splitChecks, while
     * all-N or an empty list shows the no-cancel dialog.
     */
    private void handleChecks(PreSimulationResponse response) {
        boolean showRequest = false;
        List<PreSimulationResponse.PreSimulation.CheckDetail> checkList = response.getChecks();
        Iterator<PreSimulationResponse.PreSimulation.CheckDetail> checks = checkList.iterator();
        while (checks.hasNext()) {
            PreSimulationResponse.PreSimulation.CheckDetail check = checks.next();
            if (isCancellable(check)) {
                showRequest = true;
                break;
            }
        }
        if(showRequest) {
            splitChecks(checkList);
        }else {
            showNoCancelDialog();
        }
    }

    private void splitChecks(List<PreSimulationResponse.PreSimulation.CheckDetail> list) {
        // Splits the list in its own order. For example, flags [Y, N, Y] give cancellable = first
        // and third and nonCancellable = second; since not all are cancellable, the view gets only
        // the second.
        ArrayList<CheckCancellationWizardActivity.CheckEntry> nonCancellable = new ArrayList<>();
        ArrayList<CheckCancellationWizardActivity.CheckEntry> cancellable = new ArrayList<>();
        boolean allCancellable  = true;
        for (PreSimulationResponse.PreSimulation.CheckDetail entry : list) {
            if(!isCancellable(entry)){
                allCancellable = false;
                nonCancellable.add(entry);
            }else{
                cancellable.add(entry);
            }
        }
        // The cache gets the non-cancellable list in both branches, so it is empty when every
        // check is cancellable.
        DiscountApplication.cacheManager.setCheckEntries(nonCancellable);
        if(allCancellable){
            ArrayList<CheckCancellationWizardActivity.CheckEntry> all = new ArrayList<>();
            // The whole response list becomes the selection; this compiles because the check
            // details are accepted wherever a CheckEntry is.
            all.addAll(list);
            viewModel.setSelectedItems(all);
            view.completeStep();
        }else {
            viewModel.setSelectedItems(cancellable);
            view.onChecksSelected(nonCancellable);
        }
    }

    private void submitCancellation() {
        // The view's hideProgress is called before the request is built.
        view.hideProgress();
        CheckCancellationRequest request;
        // When the mobilized account differs, the bank, branch and account from the selected
        // mobility request go into the request; otherwise only the current account, product type
        // and entered number are sent.
        if (viewModel.mobilizedAccountDiffers) {
            request = new CheckCancellationRequest(DiscountApplication.cacheManager.getCurrentAccountId(), productType, viewModel.selectedMobilityRequest.getMobilizedAccountInfo().getMobilizedBank(), viewModel.selectedMobilityRequest.getMobilizedAccountInfo().getMobilizedBranch(), viewModel.selectedMobilityRequest.getMobilizedAccountInfo().getMobilizedAccount(), viewModel.getAccountNumber());
        } else {
            request = new CheckCancellationRequest(DiscountApplication.cacheManager.getCurrentAccountId(), productType, viewModel.getAccountNumber());
        }
        // Each submit starts a fresh LiveData observation tied to lifecycleOwner, so the listener
        // runs only while that owner is at least started.
        viewModel.requestPreSimulation(request).observe(lifecycleOwner, new ResponseObserver<>(new CheckbookCancelPresenter.ResponseListener()));
    }

    public InputFilter[] createInputFilters() {
        // At most 10 characters are accepted, and each edit then passes through CheckNumberFilter.
        return new InputFilter[]{new InputFilter.LengthFilter(10), new CheckNumberFilter()};
    }

    public void loadView() {
        // The watcher is created and registered only once until reset, so repeated loadView calls
        // don't stack watchers on the host.
        if (watcher == null) {
            watcher = new AmountWatcher();
            view.addWatcher(watcher);
        }
        // The saved accountNumber from setAccount comes before the view model's number, and the
        // latter is used only if FormatUtils.hasText accepts it.
        if(accountNumber != null) {
            view.setInputValue(accountNumber);
        }else {
            String number = viewModel.getAccountNumber();
            if (FormatUtils.hasText(number)) {
                view.setInputValue(number);
            }
        }
    }

    public void setAccount(String text) {
        // Ignored unless loadView has registered a watcher and reset has not yet run, so input
        // cannot be saved while the step is inactive.
        if(watcher != null && text != null) {
            accountNumber = text;
        }
    }

    public void scheduleHide() {
        // A Handler built with no arguments posts to the calling thread's looper, so closeWizard
        // runs on that thread 200 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                view.closeWizard();
            }
        }, 200);
    }

    public void onHiddenView() {
        view.closeWizard();
    }

    public void onSubmit(String text) {
        // A non-empty number is stored in the view model before submitCancellation reads it back
        // through getAccountNumber.
        if(text != null && !text.isEmpty()) {
            viewModel.setAccountNumber(text);
            submitCancellation();
        }
        // reset runs after every submit, even an empty one, so the watcher and saved number never
        // survive a submission.
        reset();
    }

    public void reset() {
        // The host must drop the watcher before the reference is cleared, or it would keep echoing
        // text with no way to remove it.
        if(watcher != null) {
            view.removeWatcher(watcher);
        }
        watcher = null;
        view.resetState();
        accountNumber = null;
    }

    public interface CheckbookCancelView extends Host {
        void hideProgress();

        void closeWizard();

        void removeWatcher(AmountWatcher watcher);

        void showAmount(String amount);

        void completeStep();

        void setInputValue(String title);

        void resetState();

        void onChecksSelected(ArrayList<CheckCancellationWizardActivity.CheckEntry> checks);

        void dismissProgress();

        void addWatcher(AmountWatcher watcher);
    }
}
