/*
 * Runs the check deposit wizard. loadInitialState starts a chain of asynchronous requests:
 * timestamp, account status, account info, currency and track checks, a deposit status notice,
 * deleting the waiting deposit, terms management, checks info and checks terms. Each listener
 * triggers the next request, and the chain ends in view.onTermsLoaded. After that the view pulls
 * step fragments through getStep, which uses useTermsFlow to choose between the terms steps and
 * the normal steps, and pulls the summary through getSummaryStep. Setters store what the steps
 * produce. On exit, onSuccess reads deleteOnExit and exitAction to decide whether to delete, ask
 * for confirmation or finish.
 */
package com.evnovia.discount_business.ui.wizards.check_deposit;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import app.attrs.GoogleAnalyticsTracker;
import app.format.FormatUtils;
import app.livedata.ResponseObserver;
import app.content.DropalData;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.authorizations.AccountAuthorizationsResponse;
import com.evnovia.discount_business.data.checkDeposit.AccountBranchInfo;
import com.evnovia.discount_business.data.checkDeposit.CheckDepositFinalizationData;
import com.evnovia.discount_business.data.checkDeposit.CheckDepositInitializeData;
import com.evnovia.discount_business.data.checkDeposit.CheckDepositsTermsManageParams;
import com.evnovia.discount_business.data.checkDeposit.CheckDepositsTermsManageData;
import com.evnovia.discount_business.data.checkDeposit.CheckServiceStatusResult;
import com.evnovia.discount_business.data.checkDeposit.CheksInfoData;
import com.evnovia.discount_business.data.checkDeposit.CheksTemrsData;
import com.evnovia.discount_business.data.session.AccountBalanceResponse;
import com.evnovia.discount_business.data.workflow.CurrentTimestampData;
import com.evnovia.discount_business.network.requests.checkDeposit.CheckDepositsDeleteWaitingCheckDepositRequest;
import com.evnovia.discount_business.network.requests.checkDeposit.CheckDepositsTermsManageRequest;
import com.evnovia.discount_business.network.requests.checkDeposit.ChecksInfoRequest;
import com.evnovia.discount_business.network.requests.checkDeposit.ChecksTermsRequest;
import com.evnovia.discount_business.network.requests.session.InfoAndBalanceRequest;
import com.evnovia.discount_business.ui.login.BannerManager;
import com.evnovia.discount_business.ui.views.GenericPopupFragment;
import com.evnovia.discount_business.utils.DateHelper;
import wizard.WizardStepFragment;

import java.util.List;

/**
 * Check deposit flow presentation logic. User interactions are processed here and the resulting actions
 * are passed back to the view (wizard).
 */
public class CheckDepositWizardPresenter implements DepositNoticesRequester.NoticesCallback {
    /**
     * Shared wizard state and analytics sink; TermsManageListener also writes the terms management
     * data into it, and step 3 of createStep reads its stored deposit.
     */
    private final CheckDepositViewModel viewModel;
    private final Context context;
    private final WizardView view;
    private final LifecycleOwner lifecycleOwner;
    /**
     * Set by TermsManageListener: false when the terms confirm status is "1", true otherwise.
     * createTermsStep clears it when building step 1, so getStep serves later indexes from
     * createStep.
     */
    private boolean useTermsFlow;
    /**
     * Becomes true in setImages once either bitmap is non-null and is not reset by later calls; it
     * is passed to the picture step.
     */
    private boolean hasImages = false;
    /**
     * Chooses the branch in onSuccess. requestStatusUpdate sets it to true, which sends the first
     * callback down the delete-then-terms path. onCancelRequested and the exit dialog confirmation
     * set it to false, which sends the callback down the exit path.
     */
    private boolean deleteOnExit = false;
    /**
     * Null until TermsManageListener receives a response; createTermsStep dereferences it without
     * a check.
     */
    private CheckDepositsTermsManageData termsManageData;
    /**
     * An empty value or "0" makes onSuccess finish the wizard directly. Any other value shows a
     * confirmation dialog and is sent with the UpdateStatus notice.
     */
    private String exitAction;

    /*
      Data
     */
    private CheksInfoData checksInfo;
    private CheksTemrsData termsData;
    private CheckDepositInitializeData initResponse;
    private CheckDepositFinalizationData referenceData;
    private String depositType;
    private String depositId;
    private String depositRef;
    /**
     * Filled only by buildResultStep; deleteAndExit sends a delete request only when it has text.
     */
    private String depositPackageId;
    private Bitmap frontImage;
    private Bitmap backImage;
    /**
     * Becomes true the first time getIconDrawable is called and is reported by isIconShown.
     */
    private boolean iconShown;

    /**
     * Presenter constructor
     */

    public CheckDepositWizardPresenter(CheckDepositViewModel viewModel, Context context, WizardView view, LifecycleOwner lifecycleOwner) {
        this.viewModel = viewModel;
        this.context = context;
        this.view = view;
        this.lifecycleOwner = lifecycleOwner;
    }


    /**
     * Returns an empty string when termsManageData or its inner terms are missing, so createStep
     * can build steps before terms management has loaded.
     */
    private String getMaxCheckAmountOrEmpty() {
        String maxCheckAmount = "";

        if (termsManageData != null) {
            CheckDepositsTermsManageData.CheckDepositsTermsManage terms = termsManageData.getCheckDepositsTermsManage();
            if (terms != null) {
                maxCheckAmount = terms.getMaxCheckAmount();
            }
        }

        return maxCheckAmount;
    }

    /**
     * Creates a new step content based on step number for the terms flow.
     *
     * @param step The step number.
     * @return The step.
     */
    private WizardStepFragment createTermsStep(int step) {
        WizardStepFragment result = null;
        // Unlike getMaxCheckAmountOrEmpty, this assumes termsManageData and its inner terms are
        // non-null. That holds only when this runs after TermsManageListener has set useTermsFlow.
        String maxCheckAmount2=termsManageData.getCheckDepositsTermsManage().getMaxCheckAmount();
        // Step 0 shows the terms fragment and step 1 the amount fragment with a last argument of
        // 1; any other index returns null.
        switch (step) {
            case 0:
                result = CheckDepositTermsFragment.newInstance(checksInfo, termsData);
                break;

            case 1:
                // Clearing the flag here means the next getStep call goes through createStep, so
                // later indexes use the normal step numbering.
                useTermsFlow = false;
                result = CheckDepositAmountFragment.newInstance(termsData, checksInfo, maxCheckAmount2, depositId, 1);
                break;
            default:
                break;
        }

        return result;
    }

    /**
     * Creates a new step content based on step number.
     *
     * @param step The step number.
     * @return The step.
     */
    private WizardStepFragment createStep(int step) {

        WizardStepFragment result = null;
        String maxCheckAmount2=getMaxCheckAmountOrEmpty();
        // Index 0 is the amount step (last argument 0), 1 the phone number step, 2 the picture
        // step and 3 the summary; any other index returns null.
        switch (step) {
            case 0:
                result = CheckDepositAmountFragment.newInstance(termsData, checksInfo, maxCheckAmount2, depositId, 0);
                break;
            case 1:
                result = PhoneNumberFragment.newInstance(depositRef);
                break;
            case 2:
                result = PictureStepFragment.newInstance(termsData, checksInfo, depositRef, depositId, maxCheckAmount2, termsManageData, hasImages, 2);
                break;

            case 3:
                // Step 3 is built only when the view model holds an initialize result; otherwise
                // null is returned. buildResultStep itself reads the initResponse field set
                // through setInitResponse.
                CheckDepositInitializeData checkDeposit = viewModel.getCheckDeposit();
                if (checkDeposit != null && checkDeposit.getCheckDepositInitializeNew() != null) {
                    result = buildResultStep();
                }
                break;

            default:
                break;

        }

        return result;
    }

    /**
     * Passes the current images to the view for saving.
     */
    private void saveImages() {
        // Hands over whatever bitmaps setImages last stored, which may be null.
        view.saveImages(frontImage, backImage);
    }

    /**
     * Deletes the waiting deposit and then loads the terms management data.
     */
    private void deleteWaitingDeposit() {

        // DeleteThenTermsListener calls loadTermsManage on both success and failure, so the start
        // chain continues even when the delete fails.
        CheckDepositsDeleteWaitingCheckDepositRequest request = new CheckDepositsDeleteWaitingCheckDepositRequest<>(new DeleteThenTermsListener());

        // Reads the handling branch ID from the cached account session, so that session must
        // already be cached. Both routes into checkCurrency guarantee this: loadAccountInfo uses
        // the cached session, and AccountInfoListener saves its response before calling
        // checkCurrency.
        request.setParams(new AccountBranchInfo(view.getAccountNumber(), DiscountApplication.cacheManager.getAccountSession().getAccountInfoAndBalance().getHandlingBranchID()));
        DiscountApplication.networkManager.sendAsync(request);
    }

    /**
     * Loads the terms depending on the specified account track.
     *
     * @param track An account track.
     */
    private void loadChecksTerms(String track) {
        // ChecksTermsListener stores the result and calls view.onTermsLoaded; an empty track is
        // passed when checks info failed.
        ChecksTermsRequest request = new ChecksTermsRequest<>(new ChecksTermsListener(), track);
        request.setParams();
        DiscountApplication.networkManager.sendAsync(request);
    }

    /**
     * Loads the general account info & balance data.
     */
    private void loadAccountInfo() {
        // A cached session skips the network round trip and goes straight to the currency check.
        AccountBalanceResponse cachedResponse = DiscountApplication.cacheManager.getAccountSession();
        if (cachedResponse != null) {
            // we already have the data, check the currency instead
            checkCurrency(cachedResponse);
        } else {
            //fetch data from the server
            requestAccountInfo();
        }
    }

    /**
     * Forwards the info and balance request.
     */
    private void requestAccountInfo() {
        // AccountInfoListener caches the response before checking the currency, so later steps can
        // read it from the cache.
        InfoAndBalanceRequest request = new InfoAndBalanceRequest(new AccountInfoListener());
        request.setParams(view.getAccountNumber());
        DiscountApplication.networkManager.sendAsync(request);
    }

    /**
     * Loads the cheks info data from the server.
     */
    private void loadChecksInfo() {
        // ChecksInfoListener moves on to loading the terms whether the request succeeds or fails.
        view.hideProgress();
        ChecksInfoRequest request = new ChecksInfoRequest<>(new ChecksInfoListener());
        request.setParams();
        DiscountApplication.networkManager.sendAsync(request);
    }

    /**
     * Tracks a step entrance.
     *
     * @param stepNumber The step number.
     */
    private void trackStep(int stepNumber) {
        String stepTitle;

        // Maps the 1-based step number to its analytics title. For example, trackStep(3) uses the
        // step 3 title, while 0 or 6 fall to the default and send an empty title.
        switch (stepNumber) {
            case 1:
                stepTitle = context.getString(R.string.google_analytics_check_deposit_step1);
                break;
            case 2:
                stepTitle = context.getString(R.string.google_analytics_check_deposit_step2);
                break;
            case 3:
                stepTitle = context.getString(R.string.google_analytics_check_deposit_step3);
                break;
            case 4:
                stepTitle = context.getString(R.string.google_analytics_check_deposit_step4);
                break;
            case 5:
                stepTitle = context.getString(R.string.google_analytics_check_deposit_step5);
                break;
            default:
                stepTitle = "";
                break;

        }

        // The number is sent as text; step 3 becomes "3".
        viewModel.trackingEvent.addParameter(GoogleAnalyticsTracker.AnalyticsParam.STEP_NUMBER.getValue(), stepNumber + "");
        viewModel.trackingEvent.addParameter(GoogleAnalyticsTracker.AnalyticsParam.STEP_TITLE.getValue(), stepTitle);
        // The step number and title parameters must be added to the tracking event before this
        // call reports it.
        viewModel.trackActionClick(context, "actionProcessStep");
    }

    /**
     * Loads additional management terms for the deposit flow.
     */
    private void loadTermsManage() {
        CheckDepositsTermsManageRequest request =
                new CheckDepositsTermsManageRequest<>(new TermsManageListener());
        // Requests the GetStatus call type for the current account; the listener sets useTermsFlow
        // from the answer and then loads checks info.
        request.setParams(new CheckDepositsTermsManageParams(view.getAccountNumber(), CheckDepositsTermsManageRequest.CallType.GetStatus.toString()));
        DiscountApplication.networkManager.sendAsync(request);
    }

    /**
     * Shows the Camera permission dialog.
     */
    private void showCameraPermissionDialog() {
        // A plain error popup with no listener, using the camera permission text held by the view
        // model.
        GenericPopupFragment permissionError = new GenericPopupFragment.PopupBuilder(context)
                .setIcon(R.drawable.popup_error_icon)
                .setMessage(viewModel.getInfoText(CheckDepositViewModel.CheckDepositText.Camera_Permission))
                .build();

        view.showDialog(permissionError);
    }

    /**
     * Shows the exit confirm dialog.
     *
     * @param exitAction The exit action.
     */
    private void showExitDialog(String exitAction) {
        // The right button confirms the exit; the left button and a cancel do nothing in
        // ExitDialogListener.
        GenericPopupFragment exitDialog = new GenericPopupFragment.PopupBuilder(context)
                .setTitleRes(R.string.exit_check_deposit)
                .setRightButtonRes(R.string.confirm)
                .build();

        exitDialog.setListener(new ExitDialogListener(exitAction));
        // The context must be a CheckWelviToActivity, or this cast throws ClassCastException.
        exitDialog.showDialog(((CheckWelviToActivity) context).getSupportFragmentManager());
    }

    /**
     * Shows an authorization error when a private account is not authorized for any operation.
     */
    private void checkAuthorizations() {
        // Nothing is checked when no account session is cached.
        AccountBalanceResponse accountBalanceResponse = DiscountApplication.cacheManager.getAccountSession();
        if (accountBalanceResponse != null) {
            String track = accountBalanceResponse.getAccountTrack();

            AccountAuthorizationsResponse authorizationsResponse = DiscountApplication.cacheManager.getAuthorizations(DiscountApplication.cacheManager.getCurrentAccountId());
            // The alert appears only when all of these hold: authorizations are cached, the
            // authorized-to-at-least-one-operation value is exactly "False", and the track is
            // exactly "Private". With any other track, or a missing authorization record, nothing
            // is shown.
            if (authorizationsResponse != null &&
                    authorizationsResponse.getAccountAuthorizations() != null &&
                    "False".equals(authorizationsResponse.getAccountAuthorizations().getAuthorizedToAtLeastOneOperation()) &&
                    "Private".equals(track)) {
                // AuthorizationErrorListener finishes the wizard whichever way the alert is
                // closed.
                view.showAlert(context.getResources().getString(R.string.authorizations_error), null, new AuthorizationErrorListener());
            }
        }
    }

    /**
     * Checks currency
     *
     * @param accountBalanceResponse The account balance response.
     */
    private void checkCurrency(AccountBalanceResponse accountBalanceResponse) {
        // A null response shows the general error; the inner info and balance object is used
        // without a null check.
        if (accountBalanceResponse != null) {
            AccountBalanceResponse.AccountInfoAndBalance accountInfoAndBalance = accountBalanceResponse.getAccountInfoAndBalance();
            // The currency code must equal the ILS string resource to continue to the track check;
            // any other code shows the currency error dialog and the chain stops.
            if (accountInfoAndBalance.getAccountCurrencyCode().equals(context.getResources().getString(R.string.ILS))) {
                checkTrack(accountInfoAndBalance);

            } else {
                view.showErrorDialog(context.getResources().getString(R.string.currency_error_title), context.getResources().getString(R.string.currency_error), null);
            }
        } else {
            view.showError(context.getResources().getString(R.string.general_error), null);
        }
    }

    /**
     * Deletes the specified deposit and exits the flow.
     */
    private void deleteAndExit() {
        // The package ID has text only after buildResultStep has run, so an exit before the
        // summary finishes without a delete request.
        if (FormatUtils.hasText(depositPackageId)) {
            view.hideProgress();
            // DeleteWaitingDepositListener dismisses progress and finishes the wizard whether the
            // delete succeeds or fails.
            CheckDepositsDeleteWaitingCheckDepositRequest request = new CheckDepositsDeleteWaitingCheckDepositRequest<>(new DeleteWaitingDepositListener());
            request.setParams(new AccountBranchInfo(view.getAccountNumber(), DiscountApplication.cacheManager.getAccountSession().getAccountInfoAndBalance().getHandlingBranchID()));
            DiscountApplication.networkManager.sendAsync(request);
        } else {
            view.dismissProgress();
            view.finishWizard();
        }
    }

    /**
     * Reads the available memory and requests the deposit status.
     */
    private void checkMemory()
    {
        // Fills the memory info from the activity service before the status update is requested.
        final ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        final ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        activityManager.getMemoryInfo(memoryInfo);
        // Converts bytes to mebibytes by dividing by 1024 × 1024. For example, 2147483648 bytes
        // gives 2048.
        long availableMegs = memoryInfo.availMem / 1048576;
        requestStatusUpdate();
    }

    /**
     * Checks the track info and determines if a deposit is allowed or not.
     */
    private void checkTrack(AccountBalanceResponse.AccountInfoAndBalance accountInfoAndBalance) {
        // A null or empty track, or "Diamonds", shows the track error. Any other track continues.
        String track = accountInfoAndBalance.getAccountTrack();
        boolean isAllowed = false;

        if (FormatUtils.hasText(track) && !track.equals("Diamonds")) {
            isAllowed = true;
            // The status request is sent before checkAuthorizations runs, so an authorization
            // alert can appear while the request chain is still running.
            checkMemory();
        }

        if (!isAllowed) {
            view.showError(context.getResources().getString(R.string.track_error), null);
        } else {
            checkAuthorizations();
        }
    }

    /**
     * Builds the result step content.
     *
     * @return The result step content.
     */
    private CheckDepositSummaryFragment buildResultStep() {

        // Needs a non-null initResponse with initialize data and a solbelio mode; the getters
        // below dereference them without checks, unlike buildSolbelioText.
        String solbelio = buildSolbelioText(initResponse);
        String addedTime = initResponse.getCheckDepositInitializeNew().getDepositValueDate();
        String depositCredValueDate = initResponse.getCheckDepositInitializeNew().getDepositValueDateFuture();
        // Stores the package ID as a side effect; deleteAndExit later uses it to decide whether a
        // server-side delete is needed.
        depositPackageId = initResponse.getCheckDepositInitializeNew().getDepositPackageID();
        String solbelioUrn = initResponse.getCheckDepositInitializeNew().getSolbelioMode().getURN();
        String urnFlag = initResponse.getCheckDepositInitializeNew().getSolbelioMode().getURNFlag();

        boolean isDuplicate = false;

        // A specific returned code in the initialize error marks the deposit as a duplicate for
        // the summary fragment; any other code or no error leaves it false.
        if (initResponse.getError() != null &&
                "RET011828".equals(initResponse.getError().getReturnedCode())) {
            isDuplicate = true;
        }

        // The images are passed to the view each time the summary is built, including repeated
        // calls.
        saveImages();

        return CheckDepositSummaryFragment.newInstance(depositType, depositId,
                depositRef, solbelio, addedTime, depositPackageId, solbelioUrn, urnFlag, exitAction, depositCredValueDate, isDuplicate);
    }

    /**
     * Sends a notice request for the current deposit status.
     */
    private void requestStatusUpdate() {
        // deleteOnExit is set before sending so that the notice's onSuccess deletes the waiting
        // deposit and loads terms instead of exiting; the presenter itself receives the callback.
        view.hideProgress();
        deleteOnExit = true;
        // The fourth argument is the view's current step index as text; the other values are fixed
        // for the GetStatus call.
        new DepositNoticesRequester(this, DepositNoticesRequester.NoticeAction.GetStatus,
                "1", "0", "0", String.valueOf(view.getStepIndex()), "1").sendRequest();
    }

    /**
     * Builds the solbelio text content from the initialize response fields.
     *
     * @param response The initialize response.
     * @return The solbelio text.
     */
    private String buildSolbelioText(CheckDepositInitializeData response) {
        // Returns an empty string when the response or its initialize data is null.
        String solbelio = "";
        if (response != null && response.getCheckDepositInitializeNew() != null) {
            CheckDepositInitializeData.InitializeNewBean.InitializeSolbelioModeBean solbelioMode =
                    response.getCheckDepositInitializeNew().getSolbelioMode();
            // Assumes the text block and footer block lists are non-null once the initialize data
            // exists.
            List<CheckDepositInitializeData.InitializeNewBean.InitializeSolbelioModeBean.
                    InitializeSolbelioTextBlockBean.InitializeSolbelioTextLineBean> textBlocks =
                    solbelioMode.getSolbelioTextBlockList().getSolbelioTextList();
            List<CheckDepositInitializeData.InitializeNewBean.InitializeSolbelioModeBean.
                    InitializeSolbelioFooterBlockBean.InitializeSolbelioFooterLineBean> footerBlocks =
                    solbelioMode.getSolbelioFooterBlockList().getSolbelioFooterList();

            // Text lines come first, then footer lines, each followed by a newline. For example,
            // text lines "A" and "B" with footer "C" give "A\nB\nC\n".
            for (CheckDepositInitializeData.InitializeNewBean.InitializeSolbelioModeBean.InitializeSolbelioTextBlockBean.
                    InitializeSolbelioTextLineBean block : textBlocks) {
                solbelio += block.getSolbelioTextLine() + "\n";
            }

            for (
                    CheckDepositInitializeData.InitializeNewBean.
                            InitializeSolbelioModeBean.InitializeSolbelioFooterBlockBean.InitializeSolbelioFooterLineBean block : footerBlocks) {
                solbelio += block.getSolbelioFooterLine() + "\n";
            }

        }

        return solbelio;
    }

    /**
     * Terms data getter.
     *
     * @return The terms data.
     */
    public CheksTemrsData getTermsData() {
        return termsData;
    }

    public Drawable getIconDrawable() {
        // Records that the icon was requested so isIconShown can report it.
        iconShown = true;
        return context.getDrawable(R.drawable.wizard_info_icon);
    }

    public Bitmap getFrontImage() {
        return frontImage;
    }


    public WizardStepFragment getStep(int indexStep) {
        WizardStepFragment step;

        // The flag can change between calls because createTermsStep clears it at step 1.
        if (useTermsFlow) {
            step = createTermsStep(indexStep);
        } else {
            step = createStep(indexStep);
        }
        // Tracking is 1-based, so index 0 is reported as step 1 and index 3 as step 4.
        trackStep(indexStep + 1);

        return step;
    }

    public WizardStepFragment getSummaryStep() {
        // The summary is always reported as step 5, whichever index it occupies.
        trackStep(5);
        return buildResultStep();
    }

    public String getReferenceText() {
        // Requires setReferenceData to have been called first; a null referenceData throws here.
        return context.getResources().getString(R.string.reference) + " " + referenceData.getReferenceNum();
    }

    public String getTimeText() {
        // Reformats the stored compact timestamp into the day/month/year hour:minute display form
        // through DateHelper.
        return context.getResources().getString(R.string.time) + " " + DateHelper.convertDate(referenceData.getTransactionTimeStamp(), "yyyyMMddHHmmSS", "dd/MM/yyyy HH:mm");
    }

    public void loadInitialState() {
        view.hideProgress();
        // Entry point of the start chain; WorkflowCallback continues it once the timestamp request
        // completes.
        viewModel.fetchCurrentTimestamp().observe(lifecycleOwner, new ResponseObserver<>(new WorkflowCallback()));

    }

    public boolean isIconShown() {
        return iconShown;
    }

    public void onCancelRequested() {
        view.hideProgress();
        // Clearing the flag before calling onSuccess sends cancel down the exit path instead of
        // the delete-then-terms path; the bundle is not read by onSuccess.
        deleteOnExit = false;
        onSuccess(new Bundle());
    }

    public void onPermissionResult(Fragment grantedFragment, int[] grantResults) {
        // Only a single granted result is forwarded, and only to the picture step. A grant for any
        // other fragment does nothing, and any other result array shows the camera permission
        // dialog.
        if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (grantedFragment instanceof PictureStepFragment) {
                ((PictureStepFragment) grantedFragment).onPermissionGranted();
            }
        } else {
            showCameraPermissionDialog();
        }

    }

    public void goBackToStep(int stepIndex) {
        // Shifts the index down by two before handing it to the view; goBackToStep(4) retries from
        // 2.
        view.retryWithCode(stepIndex - 2);
    }

    public void setExitAction(String action) {
        exitAction = action;
    }

    public void onBackClicked() {
        // Each button handler records its button info on the view model before reporting the click
        // action.
        viewModel.addButtonInfo(context.getString(R.string.back_button_info));
        viewModel.trackActionClick(context, context.getString(R.string.google_analytics_actionProcessButtonBack));
    }

    public void onCancelClicked() {
        viewModel.addButtonInfo(context.getString(R.string.cancel_button_info));
        viewModel.trackActionClick(context, context.getString(R.string.google_analytics_actionProcessButtonCancel));
    }

    public void onScreenshotClicked() {
        viewModel.addButtonInfo(context.getString(R.string.google_analytics_check_deposit_capture_btn_info));
        viewModel.trackActionClick(context, context.getString(R.string.google_analytics_actionProcessButtonScreenshot));
    }

    public void onError(String label, String errorCode) {
        // The label, error code and popup info are stored first so the error action report carries
        // them.
        viewModel.addErrorInfo(label, errorCode, context.getString(R.string.google_analytics_error_popup_info));
        viewModel.trackActionClick(context, context.getString(R.string.google_analytics_actionProcessError));
    }

    public void onFinishClicked() {
        viewModel.addButtonInfo(context.getString(R.string.finish_button_info));
        viewModel.trackActionClick(context, context.getString(R.string.google_analytics_actionProcessButtonFinish));
    }

    public void onFinished() {

        // Reports the finish action without adding button info first.
        viewModel.trackActionClick(context, context.getString(R.string.google_analytics_actionProcessFinish));
    }

    @Override
    public void onSuccess(Bundle resultData) {
        view.dismissProgress();
        // deleteOnExit true means the start chain is running, and it continues through delete and
        // terms management. Otherwise this is an exit.
        if (deleteOnExit) {
            deleteWaitingDeposit();
        } else {
            // An exitAction of "0", empty or null finishes immediately after the exit event; any
            // other value needs confirmation in the dialog.
            if (FormatUtils.hasText(exitAction)) {
                if (!exitAction.equals("0")) {
                    showExitDialog(exitAction);
                } else {
                    BannerManager.sendRtmEvent(context, "Exit", "CheckDeposit", null, false);
                    view.finishWizard();
                }
            } else {
                BannerManager.sendRtmEvent(context, "Exit", "CheckDeposit", null, false);
                view.finishWizard();
            }


        }
    }

    @Override
    public void onFailure() {
        // Any failed notice the presenter receives, including the initial status request,
        // dismisses progress and finishes the wizard.
        view.dismissProgress();
        view.finishWizard();
    }

    public void onLegalClarificationsClicked() {
        viewModel.addButtonInfo(context.getString(R.string.legal_clarifications_button_info));
        viewModel.trackActionClick(context, context.getString(R.string.google_analytics_actionProcessButtonLegalClarifications));
    }

    public void setDepositType(String depositType) {
        this.depositType = depositType;
    }

    public void setDepositId(String depositId) {
        this.depositId = depositId;
    }

    public void setInitResponse(CheckDepositInitializeData initResponse) {
        this.initResponse = initResponse;
    }

    public void setChecksInfo(CheksInfoData checksInfo) {
        this.checksInfo = checksInfo;
    }

    public void setTermsData(CheksTemrsData data) {
        termsData = data;
    }

    public void setReferenceData(CheckDepositFinalizationData referenceData) {
        this.referenceData = referenceData;
    }

    public void setDepositRef(String depositRef) {
        this.depositRef = depositRef;
    }

    public void setImages(Bitmap frontImage, Bitmap backImage) {
        this.frontImage = frontImage;
        this.backImage = backImage;

        // Passing two nulls leaves hasImages unchanged rather than clearing it.
        if (frontImage != null || backImage != null) {
            hasImages = true;
        }
    }

    public Bitmap getBackImage() {
        return backImage;
    }

    /**
     * Cheks info data getter.
     *
     * @return The cheks info data.
     */
    public CheksInfoData getChecksInfo() {
        return checksInfo;
    }

    /**
     * Interface the presenter will use to access interaction methods of the wizard.
     */
    public interface WizardView {
        /**
         * Shows a popup dialog.
         *
         * @param dialog A dialog.
         */
        void showDialog(GenericPopupFragment dialog);

        /**
         * Shows an error view.
         *
         * @param title The error title.
         */
        void showError(String title, String errorCode);

        /**
         * retries the wizard with the specified step.
         *
         * @param stepIndex The step index to retry starting from.
         */
        void retryWithCode(int stepIndex);

        /**
         * Supplies the wizard view with an account number.
         *
         * @return An account number.
         */
        String getAccountNumber();

        /**
         * Hides a progress bar.
         */
        void hideProgress();

        /**
         * Hides a progress bar.
         */
        void dismissProgress();

        /**
         * Gets the current step index.
         *
         * @return The current step index.
         */
        int getStepIndex();

        /**
         * Shows an alert dialog.
         *
         * @param title    The alert title.
         * @param body     The alert body.
         * @param listener An alert listener.
         */
        void showAlert(String title, String body, GenericPopupFragment.PopupCallback listener);

        /**
         * Shows an error dialog.
         *
         * @param title The dialog title.
         * @param body  The dialog body.
         * @param topic The dialog topic.
         */
        void showErrorDialog(String title, String body, String topic);

        /**
         * Have the wizard finish.
         */
        void finishWizard();

        /**
         * Saves the images.
         *
         * @param front The front image.
         * @param back  The back image.
         */
        void saveImages(Bitmap front, Bitmap back);

        /**
         * The terms were loaded to the view.
         */
        void onTermsLoaded();

    }

    /**
     * TermsManageData Listener.
     */
    private class TermsManageListener implements CheckDepositsTermsManageRequest.CheckDepositsTermsManageRequestListener {

        @Override
        public void onCheckDepositsTermsManageRequestFailed(BaseResponseData.DiscountResponseError error) {
            // The chain stops here; useTermsFlow and termsManageData keep their previous values.
            view.showError(context.getResources().getString(R.string.general_error), error.getReturnedCode());
        }

        @Override
        public void onCheckDepositsTermsManageRequestReceived(CheckDepositsTermsManageData data) {
            // Stored in both the presenter and the view model, so either side can read it.
            termsManageData = data;
            viewModel.termsManageData = data;

            // The confirm status must be non-null. "1" selects the normal steps, and any other
            // value, including empty, starts with the terms step.
            if (data.getCheckDepositsTermsManage().getTermsConfirmStatus().equals("1"))
            {
                useTermsFlow = false;
            } else {
                useTermsFlow = true;
            }

            // Continues the chain to checks info whichever flow was chosen.
            loadChecksInfo();
        }
    }

    /**
     * CheksTerms Listener.
     */
    private class ChecksTermsListener implements ChecksTermsRequest.ChecksTermsRequestListener {

        /**
         * A terms failure hides the progress and shows the general error. onTermsLoaded is never
         * called, so the wizard does not move forward.
         */
        @Override
        public void onChecksTermsRequestFailed(BaseResponseData.DiscountResponseError error) {
            view.dismissProgress();
            view.showError(context.getResources().getString(R.string.general_error), error.getReturnedCode());
        }

        @Override
        public void onChecksTermsRequestReceived(CheksTemrsData data) {
            setTermsData(data);
            view.onTermsLoaded();
        }
    }

    /**
     * CheckInfo Listener.
     */
    private class ChecksInfoListener implements ChecksInfoRequest.ChecksInfoRequestListener {

        @Override
        public void onCheksInfoRequestFailed(BaseResponseData.DiscountResponseError error) {
            // A checks info failure still loads the terms, using an empty track.
            loadChecksTerms("");
        }

        @Override
        public void onCheksInfoRequestListenerRequestReceived(CheksInfoData data) {
            setChecksInfo(data);
            AccountBalanceResponse response = DiscountApplication.cacheManager.getAccountSession();
            // The track comes from the cached session. If the track is missing, requestAccountInfo
            // leads back through checkCurrency and checkTrack to requestStatusUpdate, which
            // restarts the status, delete and terms chain.
            if (response != null && response.getAccountInfoAndBalance() != null && response.getAccountInfoAndBalance().getAccountTrack() != null) {
                String track = response.getAccountInfoAndBalance().getAccountTrack();
                loadChecksTerms(track);
            } else {
                requestAccountInfo();
            }
        }
    }

    /**
     * Account info listener.
     */
    private class AccountInfoListener implements InfoAndBalanceRequest.InfoAndBalanceRequestListener {

        @Override
        public void onInfoAndBalanceRequestFailed(BaseResponseData.DiscountResponseError error) {
            view.showError(context.getResources().getString(R.string.general_error), error.getReturnedCode());
        }

        @Override
        public void onInfoAndBalanceRequestReceived(AccountBalanceResponse response) {
            // Caching first lets later steps read this response instead of requesting it again.
            DiscountApplication.cacheManager.saveAccountSession(response);
            checkCurrency(response);
        }
    }

    /**
     * Account Status Callback.
     */
    private class AccountRefreshListener implements ResponseObserver.ResultListener<DropalData> {

        @Override
        public void onFail(BaseResponseData.DiscountResponseError errorCode, DropalData data) {
            // Dismisses progress and shows the general error with the returned code; the chain
            // stops.
            view.dismissProgress();
            view.showError(context.getResources().getString(R.string.general_error), errorCode.getReturnedCode());
        }

        @Override
        public void onSuccess(DropalData data) {
            // Stores the account status before loading account info, which then runs the currency
            // and track checks.
            DiscountApplication.cacheManager.setAccountStatus(data);
            loadAccountInfo();
        }
    }


    /**
     * Delete Listener.
     */
    private class DeleteThenTermsListener implements CheckDepositsDeleteWaitingCheckDepositRequest.CheckDepositsDeleteWaitingCheckDepositListener {

        @Override
        public void onCheckDepositsDeleteWaitingCheckDepositRequestFailed(BaseResponseData.DiscountResponseError error) {
            // Failure and success both continue to terms management.
            loadTermsManage();
        }

        @Override
        public void onCheckDepositsDeleteWaitingCheckDepositRequestReceived(CheckServiceStatusResult result) {
            loadTermsManage();
        }
    }

    /**
     * Used only by deleteAndExit; both outcomes dismiss progress and finish the wizard.
     */
    private class DeleteWaitingDepositListener implements CheckDepositsDeleteWaitingCheckDepositRequest.CheckDepositsDeleteWaitingCheckDepositListener {
        @Override
        public void onCheckDepositsDeleteWaitingCheckDepositRequestReceived(CheckServiceStatusResult checkServiceStatusResult) {
            view.dismissProgress();
            view.finishWizard();
        }

        @Override
        public void onCheckDepositsDeleteWaitingCheckDepositRequestFailed(BaseResponseData.DiscountResponseError error) {
            view.dismissProgress();
            view.finishWizard();
        }
    }


    /**
     * Error dialog listener.
     */
    private class AuthorizationErrorListener implements GenericPopupFragment.PopupCallback {

        @Override
        public void onPopupCancelled() {
            // Only the close path records button info; all three paths report the popup action and
            // finish the wizard.
            viewModel.addButtonInfo(context.getString(R.string.google_analytics_popup_close));
            viewModel.trackActionClick(context, context.getString(R.string.google_analytics_actionProcessPopupButton));
            view.finishWizard();
        }

        @Override
        public void onLeftClick() {
            viewModel.trackActionClick(context, context.getString(R.string.google_analytics_actionProcessPopupButton));
            view.finishWizard();
        }

        @Override
        public void onRightClick() {
            viewModel.trackActionClick(context, context.getString(R.string.google_analytics_actionProcessPopupButton));
            view.finishWizard();
        }
    }

    /**
     * Workflow callback listener. Either result continues with the account status request.
     */
    private class WorkflowCallback implements ResponseObserver.ResultListener<CurrentTimestampData> {

        @Override
        public void onFail(BaseResponseData.DiscountResponseError errorCode, CurrentTimestampData data) {
            // Failure and success both load the account status, so a timestamp error does not stop
            // the start chain.
            viewModel.loadPilotInfo().observe(lifecycleOwner, new ResponseObserver<>(new AccountRefreshListener()));
        }

        @Override
        public void onSuccess(CurrentTimestampData data) {
            viewModel.loadPilotInfo().observe(lifecycleOwner, new ResponseObserver<>(new AccountRefreshListener()));
        }
    }

    /**
     * Alert dialog listener.
     */
    @SuppressLint("ParcelCreator")
    private class ExitDialogListener implements GenericPopupFragment.PopupCallback, DepositNoticesRequester.NoticesCallback {
        /**
         * Copy of the exit action captured when the dialog was built, sent with the UpdateStatus
         * notice.
         */
        private final String exitAction;

        public ExitDialogListener(String exitAction) {
            this.exitAction = exitAction;
        }

        @Override
        public void onPopupCancelled() {
            //Do nothing on purpose.
        }

        @Override
        public void onSuccess(Bundle resultData) {
            // Once the UpdateStatus notice returns, success and failure both delete the waiting
            // deposit if one exists, then finish.
            deleteAndExit();
        }

        @Override
        public void onFailure() {
            deleteAndExit();
        }

        @Override
        public void onLeftClick() {
            //Do nothing on purpose.
        }

        @Override
        public void onRightClick() {
            // Confirming the exit clears deleteOnExit and sends the exit event before the notice.
            // The notice carries exitAction and the step index plus one, and this listener
            // receives the result.
            view.hideProgress();
            BannerManager.sendRtmEvent(context, "Exit", "CheckDeposit", null, false);
            deleteOnExit = false;
            new DepositNoticesRequester(this, DepositNoticesRequester.NoticeAction.UpdateStatus,
                    "0", exitAction, "0", String.valueOf(view.getStepIndex() + 1), "0").sendRequest();
        }
    }
}
