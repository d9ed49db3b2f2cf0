/*
 * Drives the cheque-deposit wizard. It launches the cheque scanner for each side, parses the front
 * code line and checks the bank against the supported list in the terms data. Scanned fields are
 * kept in the shared view model. Scanner callbacks, activity results and popup listeners all feed
 * private handlers, which update the two bitmaps and scanStep and then tell the view what to show.
 * Continuing with both sides runs three server calls in a fixed chain: initialize, upload images,
 * then add check. Each call starts from the previous one's success listener, because later
 * requests need the package ID, value dates and upload ID that earlier steps produce.
 */
package com.evnovia.discount_business.ui.wizards.check_deposit;

import com.evnovia.discount_business.ui.ActionBannerTab;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Base64;

import app.analytics.AnalyticsEvent;
import app.attrs.GoogleAnalyticsTracker;
import app.attrs.PilotScreenMapper;
import app.format.FormatUtils;
import app.livedata.ResponseObserver;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.checkDeposit.CheckDepositRequest;
import com.evnovia.discount_business.data.checkDeposit.CheckDepositsTermsManageData;
import com.evnovia.discount_business.data.checkDeposit.CheckImageData;
import com.evnovia.discount_business.data.checkDeposit.CheckServiceStatusData;
import com.evnovia.discount_business.data.checkDeposit.CheckServiceStatusResponse;
import com.evnovia.discount_business.data.checkDeposit.CheckDepositInitializeData;
import com.evnovia.discount_business.data.checkDeposit.CheksInfoData;
import com.evnovia.discount_business.data.checkDeposit.CheksTemrsData;
import com.evnovia.discount_business.data.checkDeposit.CreateCheckRecognitionData;
import com.evnovia.discount_business.data.checkDeposit.CreateCheckRecognitionParams;
import com.evnovia.discount_business.data.checkDeposit.DepositApprovalRequest;
import com.evnovia.discount_business.network.requests.checkDeposit.CheckDepositAddCheckNewRequest;
import com.evnovia.discount_business.network.requests.checkDeposit.CheckDepositInitializeNewRequest;
import com.evnovia.discount_business.network.requests.checkDeposit.CheckDepositUploadCheckImageNewRequest;
import com.evnovia.discount_business.ui.BaseActivity;
import com.evnovia.discount_business.ui.views.GenericPopupFragment;
import com.evnovia.discount_business.utils.DateHelper;

import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import fenvotor.control.activities.SNChequeScanActivity;
import fenvotor.control.cheque.SNCancellationRationale;
import fenvotor.control.cheque.SNChequeFrontScanResult;
import fenvotor.control.cheque.SNChequeScanCallback;
import fenvotor.control.models.SNCheque;
import fenvotor.control.models.SNChequeFont;
import fenvotor.control.models.uicustomization.SNChequeBackButtonViewUICustomization;
import fenvotor.control.models.uicustomization.SNChequeUICustomization;

/**
 * Presenter-like controller that contains all business logic.
 */
class CheckDepositPresenter implements DepositNoticesRequester.NoticesCallback {

    private final boolean continueAfterScan;
    /**
     * Encoded side payloads. prepareImageUpload builds them just before each upload, and they are
     * sent in that request's CheckImageData.
     */
    private CheckImageData.CheckImage backImageData;
    /**
     * The account chosen by the user. Commas are stripped only for the add-check request; the
     * other requests send it as given.
     */
    private String selectedAccount;
    /**
     * The captured front image. It may arrive from the constructor, is replaced by each front
     * scan, and is read by showCapturedImages, the upload step and the recognition call.
     */
    private Bitmap frontBitmap;
    private CheckDepositView view;
    private Context context;
    /**
     * Package ID, value date and future value date come from the initialize response. The upload
     * file names and the add-check request both need them, so initialize must succeed before
     * either runs.
     */
    private String depositPackageId;
    private String depositValueDate;
    private CheckDepositsTermsManageData termsManageData;
    /**
     * Generated fresh in each sendUploadImagesRequest and reused by sendAddCheckRequest, which
     * ties the uploaded images to the added cheque.
     */
    private String uploadId;
    /**
     * Filled by the notice callback onSuccess and handed straight to the view.
     */
    private String depositId;
    private String depositValueDateFuture;
    private Bitmap backBitmap;
    /**
     * Supplied from outside through setPendingCheckId and sent in the initialize request. It stays
     * null if never set.
     */
    private String pendingCheckId;
    /**
     * Scratch slot. The image being handled is put here before computeImageSizeKb, which reads
     * only this field, and is then copied to the matching side's bitmap.
     */
    private Bitmap currentImage;
    private CheckImageData.CheckImage frontImageData;
    /**
     * The last initialize response. It is passed to the summary screen once the add-check call
     * succeeds.
     */
    private CheckDepositInitializeData depositInitResponse;
    /**
     * Set to true once a front has been processed in this presenter; showCapturedImages clears it.
     * While it is false, onContinueClicked may open the summary straight from a deposit already
     * held in the view model.
     */
    private boolean chequeScanned = false;
    /**
     * Shared view model holding the scanned fields, score, amount-text marker and texts. The
     * request builders read the fields back from it rather than from locals.
     */
    private CheckDepositViewModel depositStore;
    private androidx.lifecycle.LifecycleOwner lifecycleOwner;

    /**
     * Whole kilobytes of the last front and back images as measured by computeImageSizeKb. Each is
     * sent as text in its side's image payload.
     */
    private int frontSizeKb;
    private int backSizeKb;
    /**
     * Counts captured sides, 0 to 2. onContinueClicked sends anything only at 2;
     * showCapturedImages sets it directly, and each confirmed side in new-deposit mode recounts
     * the sides held.
     */
    private int scanStep = 0;

    /**
     * Only stores the collaborators and hides progress; no scan or request starts here.
     */
    public CheckDepositPresenter(Context context, CheckDepositView view, CheckDepositsTermsManageData data, String accountNumber, String selectedAccount, boolean autoStart, Bitmap frontImage, Bitmap backImage, CheckDepositViewModel viewModel, androidx.lifecycle.LifecycleOwner lifecycle) {
        this.context = context;
        this.view = view;
        this.termsManageData = data;
        this.selectedAccount = selectedAccount;
        this.continueAfterScan = autoStart;
        this.frontBitmap = frontImage;
        this.backBitmap = backImage;
        this.depositStore = viewModel;
        this.lifecycleOwner = lifecycle;
        view.hideProgress();
    }

    /**
     * PNG-compresses the front bitmap into memory and Base64-encodes the bytes with Android's
     * default flags, which insert line breaks.
     */
    private String bitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream imageStream = new ByteArrayOutputStream();
        frontBitmap.compress(Bitmap.CompressFormat.PNG, 100, imageStream);
        byte[] imageByteArray = imageStream.toByteArray();
        return Base64.encodeToString(imageByteArray, Base64.DEFAULT);
    }

    /**
     * Builds the scanner's look: a left X back button, a corner-style frame, stroke and frame
     * widths, colour and drawable resource IDs, fonts and localized hint strings. It is built anew
     * for each launchScanner call.
     */
    private SNChequeUICustomization buildScanCustomization() {
        SNChequeUICustomization params = new SNChequeUICustomization();
        params.getBackButtonCustomization().setSide(SNChequeBackButtonViewUICustomization.SNSide.LEFT);
        params.getBackButtonCustomization().setShape(SNChequeBackButtonViewUICustomization.SNShape.X);
        SNChequeFont titleTextFont = new SNChequeFont(R.font.kulyaregular, 19);
        params.setTitleFont(titleTextFont);
        params.setFrameShape(SNChequeUICustomization.SNFrameShapeType.CORNERS);
        params.setStrokeWidth(6.0f);
        params.setFrameWidth(36.0f);
        params.setStrokeJoin(Paint.Join.MITER);
        params.setStrokeCap(Paint.Cap.BUTT);
        params.setBorderColor(R.color.frameColorForChequeMissing);
        params.setGuideColor(R.color.frameColorForChequeFound);
        params.setAccentColor(R.color.frameColorForChequeOCRSucceeded);
        params.setBadAngleFrontImage(R.drawable.sn_red_gyroscope);
        params.setBadAngleIndicatorImage(R.drawable.sn_bad_angel_ball1);
        params.setFrontImage(R.drawable.sn_green_gyroscope);
        params.setIndicatorImage(R.drawable.sn_good_angel_ball1);
        params.setAlignHint(context.getResources().getString(R.string.focus));
        params.setImageNote(context.getResources().getString(R.string.contrast));
        params.setGlareHint(context.getResources().getString(R.string.small_frame));
        params.setBottomHint(context.getResources().getString(R.string.cheque_not_found));
        params.setFocusHint(context.getResources().getString(R.string.large_rotation));
        params.setSteadyHint(context.getResources().getString(R.string.bright_frame));
        params.setFrontHint(context.getResources().getString(R.string.angle));
        SNChequeFont bodyTextFont = new SNChequeFont(R.font.kulyaregular, 17);
        params.setBodyFont(bodyTextFont);
        params.setOverlayColor(R.color.realTimeErrorBackgroundColor);
        return params;
    }

    /**
     * Runs after the scan-failed screen returns OK. Scan_Again restarts scanning through the view.
     * Manual_Type caches the terms for the manual-entry screen and opens it with request code
     * 7283, whose result onActivityResult routes to handleManualScanResult. A missing "selection"
     * extra gives a null enum, and the switch then throws.
     */
    private void handleScanFailedSelection(Intent data) {
        CheckScanFailedActivity.ScanFailedOption selection = (CheckScanFailedActivity.ScanFailedOption) data.getSerializableExtra("selection");
        switch (selection) {
            case Scan_Again:
                view.restartScan();
                break;
            case Manual_Type:
                Intent intent = new Intent(context, CheckDepositMaunalWrapperActivity.class);
                DiscountApplication.cacheManager.setCheckDepositTerms(termsManageData);
                view.startActivityForResult(intent, 7283);
                break;
            default:
                break;
        }
    }

    /**
     * Takes the four values typed on the manual screen and the front scan result cached by
     * showFrontScanFailed. It marks the amount text as "M", where the automatic path uses "A", and
     * then follows the same path as a scanned front.
     */
    private void handleManualScanResult(Intent data) {
        String chequeNumber = data.getStringExtra("cheque");
        String accountNumber = data.getStringExtra("acc");
        String bankNumber = data.getStringExtra("bank");
        String branchNumber = data.getStringExtra("branch");
        SNChequeFrontScanResult scanResult = DiscountApplication.cacheManager.getChequeScanResult();

        depositStore.setAmountText("M");
        boolean newDeposit = view.isNewDepositMode();
        processFrontScan(chequeNumber, accountNumber, bankNumber, branchNumber, scanResult, newDeposit);
    }

    /**
     * Shown for initialize code RET011828. It shows the server's message with approve and cancel
     * buttons. Approving, through RetryDialogListener, goes straight to the image upload.
     */
    private void showApprovalRequiredDialog(BaseResponseData.DiscountResponseError error) {
        view.dismissProgress();
        String text = error.getMsgText();

        GenericPopupFragment popupFragment = new GenericPopupFragment.PopupBuilder(context)
                .setMessage(text)
                .setRightButtonRes(R.string.general_approval)
                .setLeftButtonRes(R.string.sso_alert_message_cancel)
                .build();
        popupFragment.setListener(new CheckDepositPresenter.RetryDialogListener());
        // This cast requires the context to be a CheckWelviToActivity. The other dialogs
        // only cast to BaseActivity.
        popupFragment.showDialog(((CheckWelviToActivity) context).getSupportFragmentManager());
    }

    /**
     * Common path after a front is read, automatically or by hand. It stores the values, then
     * measures and keeps the image. It stops if the bank is unsupported; isSupportedBank has
     * already told the view. Otherwise the CheckDecoding pilot decides the order. With the pilot
     * on, the front goes to server recognition first and the recognition callback shows the
     * confirmation. With it off, the confirmation is shown at once.
     */
    private void processFrontScan(String chequeNumber, String accountNumber, String bankNumber, String branchNumber, SNChequeFrontScanResult scanResult, boolean newDeposit) {
        chequeScanned = true;

        // The four values land in the view model's slots in this order. resumeCheckFlow, the
        // upload and the add-check request read them back from the same slots.
        depositStore.setBankCode(chequeNumber);
        depositStore.setCheckDate(accountNumber);
        depositStore.setPayerName(bankNumber);
        depositStore.setBeneficiary(branchNumber);

        // currentImage must be set before computeImageSizeKb runs, because that method reads only
        // this field.
        currentImage = scanResult.getChequeImage();
        computeImageSizeKb(PictureStepFragment.CheckSide.Front);
        frontBitmap = currentImage;
        if (isSupportedBank(bankNumber)) {
            view.showBankCode(bankNumber);
            // New-deposit mode also asks for a notice of the new deposit. Its onSuccess callback
            // hands the returned depositId to the view.
            if (newDeposit) {
                startAddNewDepositFlow();
                if (PilotScreenMapper.isPilotEnabled(ActionBannerTab.MenuAction.CheckDecoding)) {
                    view.hideProgress();
                    uploadFrontForValidation(chequeNumber, accountNumber, bankNumber, branchNumber);
                } else {
                    view.dismissProgress();
                    view.showFrontConfirmation(frontBitmap, chequeNumber, accountNumber, bankNumber, branchNumber);
                }
                // Example: if a back was already captured, scanStep becomes 2 and Continue can
                // proceed; otherwise it becomes 1.
                scanStep = (backBitmap != null) ? 2 : 1;
            } else {
                if (PilotScreenMapper.isPilotEnabled(ActionBannerTab.MenuAction.CheckDecoding)) {
                    view.hideProgress();
                    uploadFrontForValidation(chequeNumber, accountNumber, bankNumber, branchNumber);
                } else {
                    view.dismissProgress();
                    view.showConfirmation(frontBitmap, chequeNumber, accountNumber, bankNumber, branchNumber);
                }
            }
        }
    }

    /**
     * Derives the correlation flag from the score stored at scan time. A score below 1.0, such as
     * 0.85, gives "True"; 1.0 or more gives "False". The text is sent in the add-check request.
     */
    private String correlationFlag() {

        float score = depositStore.getScore();
        return (score < 1.0) ? "True" : "False";
    }

    /**
     * Compares bank IDs after removing leading zeros on both sides, so a scanned "012" matches a
     * listed "12". An unsupported bank is reported to the view here, so callers only need the
     * boolean. An empty list gives false.
     */
    private boolean isSupportedBank(String bankNumber) {
        String formattedNumber = stripLeadingZeros(bankNumber);
        List<CheckDepositsTermsManageData.SupportedBankEntryClass> banks = termsManageData.getCheckDepositsTermsManage().getSupportedBanksBlock().getSupportedBankEntry();
        boolean bankSupported = false;
        for (int i = 0; i < banks.size(); i++) {
            if (stripLeadingZeros(banks.get(i).getBankID()).equals(formattedNumber)) {
                bankSupported = true;
                break;
            }
        }
        if (!bankSupported) {
            view.showBankNotSupported();
        }

        return bankSupported;
    }

    /**
     * A null image, as a failed back scan may return, shows the scan-failed message and leaves the
     * stored back image unchanged.
     */
    private void handleBackScan(Bitmap image, boolean newDeposit) {
        if (image == null) {
            String retryText = depositStore.getInfoText(CheckDepositViewModel.CheckDepositText.Scan_Failed);
            showErrorDialog(retryText);
            return;
        }

        handleBackImage(image, newDeposit);
    }

    /**
     * Measures and keeps the back image. In new-deposit mode the view shows a confirmation, and
     * scanStep becomes 2 when a front is already held, otherwise 1. In the other mode the image is
     * only displayed and scanStep is left as it was.
     */
    private void handleBackImage(Bitmap image, boolean newDeposit) {
        currentImage = image;
        computeImageSizeKb(PictureStepFragment.CheckSide.Back);
        backBitmap = currentImage;
        if (newDeposit) {
            view.showBackConfirmation(backBitmap);
            scanStep = (frontBitmap != null) ? 2 : 1;
        } else {
            view.showBackImage(backBitmap);
        }
    }

    /**
     * Stores the score, caches the front result so handleManualScanResult can pick it up after
     * the manual-entry activity returns, and opens the scan-failed screen.
     */
    private void showFrontScanFailed(SNChequeFrontScanResult scanResult) {
        depositStore.setScore(scanResult.getRequiredMinimumCorrelation());
        DiscountApplication.cacheManager.setChequeScanResult(scanResult);
        showScanFailedScreen();
    }

    /**
     * Opens the scan-failed screen with a title and text from the view model. The text offering
     * manual entry replaces the default one only when the CheckDepositManual pilot is on. Request
     * code 5457 returns to handleScanFailedSelection.
     */
    private void showScanFailedScreen() {
        Intent intent = new Intent(context, CheckScanFailedActivity.class);

        boolean pilotAvailable = PilotScreenMapper.isPilotEnabled(ActionBannerTab.MenuAction.CheckDepositManual);

        String title = depositStore.getInfoText(CheckDepositViewModel.CheckDepositText.OCR_Title);
        String text = depositStore.getInfoText(CheckDepositViewModel.CheckDepositText.OCR_Not_In_Pilot);
        if (pilotAvailable) {
            text = depositStore.getInfoText(CheckDepositViewModel.CheckDepositText.OCR_ManualPilot);
        }

        intent.putExtra("TITLE", title);
        intent.putExtra("TEXT", text);

        view.startActivityForResult(intent, 5457);
    }

    /**
     * Parses the scanner's code-line array. Index 0 gives the cheque number, index 1 the bank and
     * branch, and index 2 the account number.
     */
    private void handleFrontScanResult(SNChequeFrontScanResult scanResult, boolean newDeposit) {
        List<String> baseStrings = scanResult.getChequeNumberLineArray();
        String chequeNumber = null;
        String accountNumber = null;
        String bankNumber = null;
        String branchNumber = null;

        // The four reads run in this order and can fail partway. The fields read before the
        // failure keep their values, and the rest go on to processFrontScan as null. Without a
        // bank code the scan-failed screen opens instead.
        try {
            chequeNumber = extractChequeNumber(baseStrings);
            accountNumber = extractAccountNumber(baseStrings);
            bankNumber = extractBankCode(baseStrings);
            branchNumber = extractBranchCode(baseStrings);
        } catch (Throwable ex) {
            // the parts read before the failure are kept, the rest stay null
        }
        if (bankNumber == null) {
            showFrontScanFailed(scanResult);
            return;
        }


        // Automatic reads are marked "A" and keep the scanner's required minimum correlation as
        // the score, which correlationFlag later turns into text.
        depositStore.setAmountText("A");
        depositStore.setScore(scanResult.getRequiredMinimumCorrelation());
        processFrontScan(chequeNumber, accountNumber, bankNumber, branchNumber, scanResult, newDeposit);
    }

    /**
     * Drops every leading '0'; for example, "0031" becomes "31". A null argument throws.
     */
    private String stripLeadingZeros(String bankNumber) {
        while (bankNumber.indexOf("0") == 0) {
            bankNumber = bankNumber.substring(1);
        }

        return bankNumber;
    }

    /**
     * Final call in the chain. It needs depositPackageId and depositValueDate from initialize and
     * uploadId from the image upload, so it runs only from UploadImageListener's success. The
     * literal "1", "False" and "0" arguments sit in the constructor's parameter order, so
     * reordering shifts every later value.
     */
    private void sendAddCheckRequest() {
        CheckDepositAddCheckNewRequest request = new CheckDepositAddCheckNewRequest(new CheckDepositPresenter.AddCheckListener());

        String branchId = DiscountApplication.cacheManager.getAccountSession().getAccountInfoAndBalance().getHandlingBranchID();

        CheckDepositRequest params = new CheckDepositRequest(depositPackageId,
                depositValueDate,
                "1",
                FormatUtils.removeCommas(selectedAccount),
                depositStore.getBankCode(),
                depositStore.getPayerName(),
                depositStore.getBeneficiary(),
                depositStore.getCheckDate(),
                correlationFlag(),
                "False",
                uploadId,
                "0",
                branchId,
                depositValueDateFuture,
                depositStore.getAmountText(),
                view.getAccountNumber());
        request.setParams(params);
        DiscountApplication.networkManager.sendAsync(request);
    }

    /**
     * First server call after Continue. It sends the view's account, pendingCheckId and the
     * handling branch from the cached session, and InitializeListener handles the reply.
     */
    private void sendInitializeRequest() {
        view.hideProgress();
        CheckDepositInitializeNewRequest request = new CheckDepositInitializeNewRequest(new CheckDepositPresenter.InitializeListener());
        String branchId = DiscountApplication.cacheManager.getAccountSession().getAccountInfoAndBalance().getHandlingBranchID();

        DepositApprovalRequest params = new DepositApprovalRequest(view.getAccountNumber(), pendingCheckId, branchId);
        request.setParams(params);
        DiscountApplication.networkManager.sendAsync(request);
    }

    /**
     * Asks for the AddNewDeposit notice with fixed arguments. Results come back to this
     * presenter's onSuccess and onFailure.
     */
    private void startAddNewDepositFlow() {
        view.hideProgress();
        DepositNoticesRequester requester = new DepositNoticesRequester(this,
                DepositNoticesRequester.NoticeAction.AddNewDeposit, "1", "0",
                selectedAccount, "0", "0");
        requester.sendRequest();
    }

    /**
     * Tracks a step-3 event tagged "TO" only for return codes RET012471 and RET012470. A null
     * error or any other code tracks nothing.
     */
    private void trackErrorAnalytics(BaseResponseData.DiscountResponseError error) {
        if (error != null && (Objects.equals(error.getReturnedCode(), "RET012471") || Objects.equals(error.getReturnedCode(), "RET012470"))) {
            AnalyticsEvent event = depositStore.buildStep3Tracking(context, "TO");
            DiscountApplication.googleAnalyticsTracker.trackEvent(context, event);
        }
    }

    /**
     * Builds a new upload ID each time: a UUID's 36 characters minus its four dashes leaves 32 hex
     * digits. It then encodes both sides. Both bitmaps and the initialize values must be present,
     * since prepareImageUpload reads them directly.
     */
    private void sendUploadImagesRequest() {
        view.hideProgress();
        CheckDepositUploadCheckImageNewRequest request = new CheckDepositUploadCheckImageNewRequest(new CheckDepositPresenter.UploadImageListener());
        uploadId = UUID.randomUUID().toString();
        uploadId = uploadId.replace("-", "");

        prepareImageUpload(PictureStepFragment.CheckSide.Front);
        prepareImageUpload(PictureStepFragment.CheckSide.Back);

        CheckImageData params = new CheckImageData(uploadId,
                depositStore.getCheckDate(),
                depositStore.getBeneficiary(),
                depositStore.getPayerName(),
                depositStore.getBankCode(),
                selectedAccount,
                frontImageData,
                backImageData);
        request.setParams(params);
        DiscountApplication.networkManager.sendAsync(request);
    }

    /**
     * Names each image package_depositor_branch_date_Color_side, with the value date reordered
     * from yyyyMMdd to ddMMyyyy. It then PNG-encodes that side's bitmap and Base64-encodes the
     * bytes. A new stream per call keeps the front and back bytes apart. The size field comes from
     * the earlier JPEG measurement, not from these PNG bytes.
     */
    private void prepareImageUpload(PictureStepFragment.CheckSide side) {
        String depositorID = DiscountApplication.cacheManager.getUserId();
        String branchId = DiscountApplication.cacheManager.getAccountSession().getAccountInfoAndBalance().getHandlingBranchID();

        ByteArrayOutputStream imageStream = new ByteArrayOutputStream();

        switch (side) {
            case Front:
                String frontName = depositPackageId + "_" +
                        depositorID + "_" +
                        branchId + "_" + DateHelper.convertDate(depositValueDate, "yyyyMMdd", "ddMMyyyy")
                        + "_" + "Color" + "_" +
                        "Front";

                frontBitmap.compress(Bitmap.CompressFormat.PNG, 100, imageStream);

                byte[] imageByteArray = imageStream.toByteArray();
                String encodedImage = Base64.encodeToString(imageByteArray, Base64.DEFAULT);
                frontImageData = new CheckImageData.CheckImage("Color", String.valueOf(frontSizeKb), frontName, encodedImage);
                break;
            case Back:
                String backName = depositPackageId + "_" +
                        depositorID + "_" +
                        branchId + "_" + DateHelper.convertDate(depositValueDate, "yyyyMMdd", "ddMMyyyy")
                        + "_" + "Color" + "_" +
                        "Back";

                backBitmap.compress(Bitmap.CompressFormat.PNG, 100, imageStream);
                byte[] byteArray = imageStream.toByteArray();
                String encodedBack = Base64.encodeToString(byteArray, Base64.DEFAULT);
                backImageData = new CheckImageData.CheckImage("Color", String.valueOf(backSizeKb), backName, encodedBack);
                break;
            default:
                break;
        }

    }

    /**
     * Shown when the scanner reports it could not open the camera. The popup has no listener.
     */
    private void showCameraPermissionDialog() {
        GenericPopupFragment popup = new GenericPopupFragment.PopupBuilder(context)
                .setIcon(R.drawable.error_image)
                .setMessage(depositStore.getInfoText(CheckDepositViewModel.CheckDepositText.Camera_Permission))
                .build();
        popup.showDialog(((BaseActivity) context).getSupportFragmentManager());
    }

    /**
     * Plain error popup with no listener. Callers pass already localized text.
     */
    private void showErrorDialog(String message) {
        GenericPopupFragment popup = new GenericPopupFragment.PopupBuilder(context)
                .setIcon(R.drawable.error_image)
                .setMessage(message)
                .build();
        popup.showDialog(((BaseActivity) context).getSupportFragmentManager());
    }

    /**
     * Re-shows the front confirmation from the values in the view model, choosing the new-deposit
     * or regular screen by the view's mode. It runs after server recognition, whether recognition
     * failed, succeeded, or had its popup confirmed.
     */
    private void resumeCheckFlow() {
        if (view.isNewDepositMode()) {
            view.showFrontConfirmation(frontBitmap, depositStore.getBankCode(), depositStore.getCheckDate(), depositStore.getPayerName(), depositStore.getBeneficiary());
        } else {
            view.showConfirmation(frontBitmap, depositStore.getBankCode(), depositStore.getCheckDate(), depositStore.getPayerName(), depositStore.getBeneficiary());
        }
    }

    /**
     * Both sides show the same scan-failed text; any other side does nothing.
     */
    private void showScanFailedForSide(PictureStepFragment.CheckSide side) {
        switch (side) {
            case Front:
                String retryText = depositStore.getInfoText(CheckDepositViewModel.CheckDepositText.Scan_Failed);
                showErrorDialog(retryText);
                break;
            case Back:
                String backText = depositStore.getInfoText(CheckDepositViewModel.CheckDepositText.Scan_Failed);
                showErrorDialog(backText);
                break;
            default:
                break;
        }
    }

    /**
     * Measures the image in currentImage as a quality-100 JPEG and stores whole kilobytes for the
     * given side. Integer division rounds down: 150000 bytes gives 146, and images under 1024
     * bytes give 0.
     */
    private void computeImageSizeKb(PictureStepFragment.CheckSide side) {

        ByteArrayOutputStream stream = new ByteArrayOutputStream();

        currentImage.compress(Bitmap.CompressFormat.JPEG, 100, stream);

        byte[] data = stream.toByteArray();

        switch (side) {

            case Front:
                frontSizeKb = data.length / 1024;
                break;

            case Back:
                backSizeKb = data.length / 1024;
                break;

            default:
                break;
        }
    }

    /**
     * The third line minus its last character; for example, "1234567X" gives "1234567". A list
     * with fewer than three lines throws, and handleFrontScanResult catches it.
     */
    private String extractAccountNumber(List<String> numberStrings) {
        String baseString = numberStrings.get(2);
        return baseString.substring(0, baseString.length() - 1);
    }

    /**
     * Characters 1 and 2 of the second line; for example, "X12X34567X" gives "12". A line shorter
     * than 3 characters throws.
     */
    private String extractBankCode(List<String> numberStrings) {
        return numberStrings.get(1).substring(1, 3);
    }

    /**
     * Characters 4 to 8 of the second line; for "X12X34567X" that is "34567". A line shorter than
     * 9 characters throws.
     */
    private String extractBranchCode(List<String> numberStrings) {
        return numberStrings.get(1).substring(4, 9);
    }

    /**
     * The first line without its first character. An empty first line throws.
     */
    private String extractChequeNumber(List<String> numberStrings) {
        return numberStrings.get(0).substring(1, numberStrings.get(0).length());
    }

    /**
     * Closes the scanner before reacting, so any message appears over the app's own screen. An
     * unsupported bank, a camera failure and a scan exception each get their own message; other
     * rationales close silently.
     */
    private void handleScanCancel(SNCancellationRationale rationale, SNChequeScanActivity activity, PictureStepFragment.CheckSide side) {
        activity.finish();
        switch (rationale) {
            case BANK_NOT_SUPPORTED:
                view.showBankNotSupported();
                break;
            case CANNOT_OPEN_CAMERA:
                showCameraPermissionDialog();
                break;
            case SCAN_EXCEPTION:
                showScanFailedForSide(side);
                break;
            default:
                break;
        }
    }

    public Bitmap getBackBitmap() {
        return backBitmap;
    }

    public Bitmap getFrontBitmap() {
        return frontBitmap;
    }

    /**
     * Restores screen state from bitmaps already held, such as those passed to the constructor.
     * scanStep follows the count of non-null images: 2, 1, or unchanged when there are none.
     * chequeScanned is cleared so onContinueClicked may reuse a deposit already in the view model.
     */
    public void showCapturedImages() {
        chequeScanned = false;
        if (frontBitmap != null && backBitmap != null) {
            scanStep = 2;
            view.showCapturedImages(frontBitmap, backBitmap);
            return;
        }

        if (frontBitmap != null || backBitmap != null) {
            scanStep = 1;
            view.showCapturedImages(frontBitmap, backBitmap);
        } else{
            view.showEmptyState();
        }
    }

    /**
     * Routes results from the scan-failed screen (5457) and from manual entry (7283). Other
     * request codes and any non-OK result are ignored.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 5457:
                if (resultCode == Activity.RESULT_OK) {
                    handleScanFailedSelection(data);
                }
                break;
            case 7283:
                if (resultCode == Activity.RESULT_OK) {
                    handleManualScanResult(data);
                }
                break;
        }
    }

    /**
     * Delegates to the view, which chooses how to start the scan.
     */
    public void onCaptureRequested(PictureStepFragment.CheckSide side) {
        view.requestScan(side);
    }

    /**
     * Starts the scanner in front mode for Front and in back mode for any other side. The callback
     * keeps newDepositMode for front results and advanceStep for back results, so the two flags
     * may differ.
     */
    public void launchScanner(PictureStepFragment.CheckSide side, androidx.fragment.app.FragmentActivity activity, boolean newDepositMode, boolean advanceStep) {
        ScanCallback callback = new ScanCallback(newDepositMode, advanceStep, side);
        boolean requestFront = false;
        if (side == PictureStepFragment.CheckSide.Front) {
            requestFront = true;
        }

        fenvotor.control.models.ScanMode mode = requestFront ? fenvotor.control.models.ScanMode.FRONT : fenvotor.control.models.ScanMode.BACK;
        SNCheque.ScanBuilder builder = new SNCheque.ScanBuilder(activity, mode);
        SNChequeUICustomization customization = buildScanCustomization();
        builder.setUiCustomization(customization).start(callback);
    }

    public void showImagePreview(Bitmap bitmap, PictureStepFragment.CheckSide side) {
        view.showSideImage(bitmap, side);
    }

    /**
     * Records the click, then acts only when both sides are held (scanStep 2). If the images were
     * restored through showCapturedImages and the view model already holds a deposit, the summary
     * opens directly. A fresh scan, or no stored deposit, starts the initialize, upload and
     * add-check chain.
     */
    public void onContinueClicked() {
        depositStore.addButtonInfo(context.getString(R.string.continue_action));
        depositStore.trackActionClick(context, context.getString(R.string.google_analytics_transfers_actionProcessButtonContinue));

        if (scanStep == 2) {
            if (!chequeScanned && depositStore.getCheckDeposit() != null) {
                view.openDepositSummary(depositStore.getCheckDeposit());
            } else {
                sendInitializeRequest();
            }
        }

    }

    /**
     * Wraps the terms header and body in an info fragment whose close goes to view.onPopupClose.
     */
    public void showTermsDialog(CheksTemrsData headers, CheksInfoData body) {

        CheckDepositInfoFragment infoFragment = CheckDepositInfoFragment.newInstance(body, headers, new CheckDepositPresenter.PopupCloseListener());
        view.showTermsPopup(infoFragment);
    }

    public void showDepositInfoDialog() {

        CheckDepositPictureFragment fragment = CheckDepositPictureFragment.newInstance(new PopupCloseListener());
        view.showDepositInfo(fragment);
    }

    @Override
    public void onSuccess(Bundle response) {
        // The notice request succeeded: keep the depositId from the response bundle and pass it to
        // the view.
        depositId = response.getString("depositId");
        view.setDepositId(depositId);
    }

    @Override
    public void onFailure() {
        // The notice request failed, so the whole wizard is closed.
        view.dismissProgress();
        view.closeHostWizard();
    }

    /**
     * Must be called before Continue triggers initialize, which sends this ID.
     */
    public void setPendingCheckId(String pendingCheckId) {
        this.pendingCheckId = pendingCheckId;
    }
    /**
     * Attached only for add-check code RET010956. Every button, and cancelling, just dismisses the
     * dialog.
     */
    private class ErrorDialogListener implements GenericPopupFragment.PopupCallback {
        @Override
        public void onLeftClick() {
            view.dismissDialog();
        }

        @Override
        public void onRightClick() {
            view.dismissDialog();
        }

        @Override
        public void onPopupCancelled() {
            view.dismissDialog();
        }
    }

    /**
     * Sends the front to server recognition. The ID joins, with underscores: the cheque, bank and
     * branch, the account without leading zeros, the literal Front, a yyyyMMddHHmmss timestamp and
     * a fixed suffix. The bank goes through FormatUtils.padLeftZeros with 4. Results arrive in
     * DepositResponseCallback through the view model's LiveData, bound to lifecycleOwner.
     */
    public void uploadFrontForValidation(String chequeNumber, String accountNumber, String bankNumber, String branchNumber) {
        String timeStamp = DateHelper.formatToday("yyyyMMddHHmmss");
        String id = chequeNumber + "_" + bankNumber + "_" + branchNumber + "_" +
                stripLeadingZeros(accountNumber) +
                "_" + "Front" + "_" + timeStamp + "_" + "MOBILESME";
        String base64Image = bitmapToBase64(frontBitmap);
        CreateCheckRecognitionParams params = new CreateCheckRecognitionParams(id, base64Image, "Front",
                view.getAccountNumber(), selectedAccount, chequeNumber, FormatUtils.padLeftZeros(bankNumber, 4), branchNumber, accountNumber);
        depositStore.sendCheckRecognition(params)
                .observe(lifecycleOwner, new ResponseObserver<>(new DepositResponseCallback()));
    }

    /**
     * Handles the recognition reply. Both paths first detach the observer through the view model
     * and end by dismissing progress.
     */
    private class DepositResponseCallback implements ResponseObserver.ResultListener<CreateCheckRecognitionData> {
        @Override
        public void onFail(BaseResponseData.DiscountResponseError error, CreateCheckRecognitionData extraData) {

            // A failed recognition does not block the user: after the analytics check, the
            // confirmation is shown anyway.
            depositStore.removeRecognitionObserver(lifecycleOwner);
            trackErrorAnalytics(error);
            resumeCheckFlow();
            view.dismissProgress();

        }

        @Override
        public void onSuccess(CreateCheckRecognitionData data) {
            depositStore.removeRecognitionObserver(lifecycleOwner);
            // CheckDepositLogic judges errors from the view model's state, not from the response
            // object. If there are errors, a step-3 event carrying their codes is tracked and a
            // popup lets the user continue or cancel.
            CheckDepositLogic logic = new CheckDepositLogic(depositStore, null);
            if (logic.hasErrors()) {
                AnalyticsEvent event = depositStore.buildStep3Tracking(context, logic.getErrorCodes());
                DiscountApplication.googleAnalyticsTracker.trackEvent(context, event);
                CheckDepositFragment popup = CheckDepositFragment.FragmentFactory.create(new AnalyticsPopupListener(event));
                view.showPopup(popup);
            } else {
                resumeCheckFlow();
            }

            view.dismissProgress();
        }
    }

    /**
     * Tracks its event again on each button, with the pressed button's text, after adding the
     * popup action once in the constructor.
     */
    private class AnalyticsPopupListener implements CheckDepositFragment.PopupListener {

        private AnalyticsEvent analyticsEvent;

        private AnalyticsPopupListener(AnalyticsEvent event) {
            event.addParameter(GoogleAnalyticsTracker.AnalyticsParam.ACTION.getValue(), context.getString(R.string.google_analytics_actionProcessPopupButton));
            analyticsEvent = event;
        }

        @Override
        public void onConfirm(boolean didClose, String buttonCopy) {
            resumeCheckFlow();
            depositStore.addButtonInfo(didClose ? context.getString(R.string.google_analytics_popup_close) : buttonCopy);
            analyticsEvent.addParameter(GoogleAnalyticsTracker.AnalyticsParam.BUTTON_INFO.getValue(), buttonCopy);
            DiscountApplication.googleAnalyticsTracker.trackEvent(context, analyticsEvent);
        }

        @Override
        public void onCancel(String buttonCopy) {
            view.dismissDialog();
            analyticsEvent.addParameter(GoogleAnalyticsTracker.AnalyticsParam.BUTTON_INFO.getValue(), buttonCopy);
            DiscountApplication.googleAnalyticsTracker.trackEvent(context, analyticsEvent);
        }
    }

    /**
     * Bridges scanner callbacks to the presenter. Every callback finishes the scanner activity
     * first.
     */
    private class ScanCallback implements SNChequeScanCallback {
        private final boolean newDepositFlow;
        private final boolean advanceStep;
        private final PictureStepFragment.CheckSide side;

        public ScanCallback(boolean newDepositMode, boolean advanceToBack, PictureStepFragment.CheckSide side) {
            this.newDepositFlow = newDepositMode;
            this.advanceStep = advanceToBack;
            this.side = side;
        }

        @Override
        public void onCancel(SNChequeScanActivity activity, SNCancellationRationale rationale) {
            handleScanCancel(rationale, activity, side);
        }

        @Override
        public void onFailure(SNChequeScanActivity activity, SNChequeFrontScanResult scanResult, boolean manualPressed) {
            activity.finish();
            switch (side) {
                case Front:
                    showFrontScanFailed(scanResult);
                    break;
                case Back:
                    handleBackScan(scanResult.getChequeImage(), advanceStep);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onSuccessBackSide(SNChequeScanActivity activity, Bitmap scanResultBitmap, Bitmap codeLine) {
            activity.finish();
            handleBackImage(scanResultBitmap, advanceStep);
        }

        @Override
        public void onSuccessFrontSide(SNChequeScanActivity activity, SNChequeFrontScanResult scanResult, boolean flag) {
            activity.finish();
            handleFrontScanResult(scanResult, newDepositFlow);
        }
    }

    /**
     * Approval dialog. Only the approve button acts, going straight to the image upload with the
     * values from the initialize call.
     */
    private class RetryDialogListener implements GenericPopupFragment.PopupCallback {
        @Override
        public void onLeftClick() {
        }

        @Override
        public void onRightClick() {
            view.hideProgress();
            sendUploadImagesRequest();
        }

        @Override
        public void onPopupCancelled() {
        }
    }

    /**
     * Date notice. The right button continues to the upload that the notice held back; the left
     * button or cancelling leaves the chain stopped.
     */
    private class UploadDialogListener implements GenericPopupFragment.PopupCallback {
        @Override
        public void onLeftClick() {

        }

        @Override
        public void onRightClick() {
            sendUploadImagesRequest();
        }

        @Override
        public void onPopupCancelled() {
        }
    }

    private class AddCheckListener implements CheckDepositAddCheckNewRequest.CheckDepositsAddCheckNewListener {

        @Override
        public void onCheckDepositsAddCheckNewRequestFailed(BaseResponseData.DiscountResponseError error) {
            view.dismissProgress();

            String string;
            boolean show = true;
            switch (error.getReturnedCode()) {
                case "RET010992":
                    string = context.getResources().getString(R.string.check_error6);
                    show = false;
                    break;
                case "RET010957":
                    string = error.getMsgText();
                    show = false;
                    break;
                case "RET010956":
                    string = error.getMsgText();
                    break;
                case "RET010955":
                    string = error.getMsgText();
                    show = false;
                    break;
                case "RET011179":
                    string = context.getResources().getString(R.string.RET011179);
                    show = false;
                    break;
                case "RET011178":
                    string = context.getResources().getString(R.string.RET011178);
                    show = false;
                    break;
                case "RET011165":
                    string = context.getResources().getString(R.string.check_error2);
                    show = false;
                    break;
                case "RET011182":
                    string = context.getResources().getString(R.string.check_error3);
                    show = false;
                    break;
                case "RET011180":
                    string = context.getResources().getString(R.string.check_error);
                    show = false;
                    break;
                case "RET010988":
                case "RET010989":
                case "RET010990":
                case "RET010991":
                case "RET011626":
                    string = context.getResources().getString(R.string.RET010988_89_90_91);
                    show = false;
                    break;
                case "RET010913":
                    string = context.getResources().getString(R.string.check_error4);
                    show = false;
                    break;
                default:
                    string = context.getResources().getString(R.string.RET010919);
                    show = false;
                    break;
            }

            GenericPopupFragment popup = new GenericPopupFragment.PopupBuilder(context)
                    .setIcon(R.drawable.error_image)
                    .setMessage(string)
                    .setTitleRes(R.string.check_deposit_error_title)
                    .setRightButtonRes(R.string.close)
                    .build();
            if (show) {
                popup.setCancelable(false);
                popup.setListener(new ErrorDialogListener());
            }
            popup.showDialog(((BaseActivity) context).getSupportFragmentManager());

        }

        @Override
        public void onCheckDepositsAddCheckNewRequestReceived(CheckServiceStatusData data) {
            view.dismissProgress();
            view.showImages(frontBitmap, backBitmap);
            view.openDepositSummary(depositInitResponse);
        }
    }

    /**
     * Handles the first server call in the chain and starts the upload on success.
     */
    private class InitializeListener implements CheckDepositInitializeNewRequest.CheckDepositsInitializeNewListener {

        /**
         * RET011828 opens the approval dialog instead of an error. All other codes map to titled
         * error popups: several codes share one string, a few show the server's text, and unknown
         * codes use the RET010919 string.
         */
        private void handleInitializeError(BaseResponseData.DiscountResponseError error) {
            if (error.getReturnedCode().equals("RET011828")) {
                showApprovalRequiredDialog(error);
            } else {
                String message;
                switch (error.getReturnedCode()) {
                    case "RET010919":
                    case "RET010918":
                    case "RET010920":
                    case "RET010922":
                    case "RET010926":
                    case "RET010927":
                    case "RET010935":
                    case "RET010937":
                    case "RET010938":
                        message = context.getResources().getString(R.string.RET010919);
                        break;
                    case "RET010992":
                        message = context.getResources().getString(R.string.RET010992);
                        break;
                    case "RET011182":
                    case "RET011180":
                        message = context.getResources().getString(R.string.RET011182);
                        break;
                    case "RET010939":
                        message = error.getMsgText();
                        break;
                    case "RET011179":
                        message = context.getResources().getString(R.string.RET011179);
                        break;
                    case "RET011178":
                        message = context.getResources().getString(R.string.RET011178);
                        break;
                    case "RET011165":
                        message = context.getResources().getString(R.string.RET011165);
                        break;
                    case "RET010988":
                    case "RET010989":
                    case "RET010990":
                    case "RET010991":
                        message = context.getResources().getString(R.string.RET010988_89_90_91);
                        break;
                    case "RET010956":
                        message = error.getMsgText();
                        break;
                    case "RET010955":
                        message = error.getMsgText();
                        break;
                    case "RET010957":
                        message = error.getMsgText();
                        break;
                    case "RET010913":
                        message = context.getResources().getString(R.string.RET010913);
                        break;
                    case "RET011626":
                        message = context.getResources().getString(R.string.RET010926);
                        break;
                    default:
                        message = context.getResources().getString(R.string.RET010919);
                        break;
                }

                GenericPopupFragment popup = new GenericPopupFragment.PopupBuilder(context)
                        .setIcon(R.drawable.error_image)
                        .setTitleRes(R.string.check_deposit_error_title)
                        .setMessage(message)
                        .setRightButtonRes(R.string.close)
                        .build();
                popup.showDialog(((BaseActivity) context).getSupportFragmentManager());
            }
        }

        @Override
        public void onCheckDepositsInitializeNewRequestFailed(BaseResponseData.DiscountResponseError error) {
            view.dismissProgress();
            handleInitializeError(error);
        }

        @Override
        public void onCheckDepositsInitializeNewRequestReceived(CheckDepositInitializeData data) {
            // The response is stored and put in the view model before any check, so it is kept
            // even when an error popup follows.
            depositInitResponse = data;
            depositStore.setCheckDeposit(data);

            // A reply without the initialize block shows the generic error and stops the chain.
            if (data.getCheckDepositInitializeNew() == null) {
                GenericPopupFragment popup = new GenericPopupFragment.PopupBuilder(context)
                        .setIcon(R.drawable.error_image)
                        .setMessageRes(R.string.RET010919)
                        .setRightButtonRes(R.string.close)
                        .build();
                popup.showDialog(((BaseActivity) context).getSupportFragmentManager());
                view.dismissProgress();
            } else {
                // These three values feed the upload file names and the add-check request.
                depositPackageId = data.getCheckDepositInitializeNew().getDepositPackageID();
                depositValueDate = data.getCheckDepositInitializeNew().getDepositValueDate();
                depositValueDateFuture = data.getCheckDepositInitializeNew().getDepositValueDateFuture();

                String message = null;
                boolean hasError = false;

                BaseResponseData.DiscountResponseError error = data.getError();
                if (error != null) {
                    hasError = true;
                    switch (error.getReturnedCode()) {

                        // RET010939 shows the changed_date text with the value date as dd/MM/yyyy.
                        // The upload then waits for the right button in UploadDialogListener.
                        case "RET010939":
                            message = context.getResources().getString(R.string.changed_date) + " " + DateHelper.convertDate(data.getCheckDepositInitializeNew().getDepositValueDate(), "yyyyMMdd", "dd/MM/yyyy");
                            GenericPopupFragment popup = new GenericPopupFragment.PopupBuilder(context)
                                    .setTitleRes(R.string.to_your_attention)
                                    .setMessage(message)
                                    .setRightButtonRes(R.string.close)
                                    .build();
                            popup.setListener(new UploadDialogListener());
                            popup.showDialog(((CheckWelviToActivity) context).getSupportFragmentManager());

                            return;
                    }
                }

                // Any other error in the reply goes through handleInitializeError and stops the
                // chain; no error continues to the upload.
                if (hasError) {
                    handleInitializeError(error);
                } else {
                    sendUploadImagesRequest();
                }
            }
        }
    }

    /**
     * An upload failure shows the generic error. Success moves on to add-check, which reuses this
     * upload's uploadId.
     */
    private class UploadImageListener implements CheckDepositUploadCheckImageNewRequest.CheckDepositsUploadCheckImageNewListener {

        @Override
        public void onCheckDepositsUploadCheckImageNewRequestFailed(BaseResponseData.DiscountResponseError error) {
            view.dismissProgress();

            GenericPopupFragment popup = new GenericPopupFragment.PopupBuilder(context)
                    .setIcon(R.drawable.error_image)
                    .setMessageRes(R.string.RET010919)
                    .setRightButtonRes(R.string.close)
                    .build();
            popup.showDialog(((BaseActivity) context).getSupportFragmentManager());

        }

        @Override
        public void onCheckDepositsUploadCheckImageNewRequestReceived(CheckServiceStatusResponse data) {
            sendAddCheckRequest();
        }
    }

    @SuppressLint("ParcelCreator")
    private class PopupCloseListener implements CheckDepositInfoFragment.InfoClosedListener {
        @Override
        public void onDone() {
            view.onPopupClose();
        }
    }

    /**
     * View contract the presenter uses; the activity implements it and does the actual UI work.
     */
    public interface CheckDepositView {

        void hideProgress();

        void showEmptyState();

        void showConfirmation(Bitmap frontImage, String chequeNumber, String accountNumber, String bankNumber, String branchNumber);

        void showBackImage(Bitmap backBitmap);

        void closeHostWizard();

        void showImages(Bitmap frontBitmap , Bitmap backBitmap);

        void showBankCode(String bankCode);

        void showTermsPopup(CheckDepositInfoFragment infoFragment);

        /**
         * Chooses between the separate front and back confirmations of new-deposit mode and the
         * single confirmation screen.
         */
        boolean isNewDepositMode();

        void showDepositInfo(CheckDepositPictureFragment fragment);

        void requestScan(PictureStepFragment.CheckSide side);

        void showCapturedImages(Bitmap front, Bitmap back);

        /**
         * The account sent in the initialize, add-check and recognition requests.
         */
        String getAccountNumber();

        void showBankNotSupported();

        void showSideImage(Bitmap image, PictureStepFragment.CheckSide side);

        void showFrontConfirmation(Bitmap frontBitmap, String bankCode, String checkDate, String payerName, String beneficiary);

        void onPopupClose();

        void showBackConfirmation(Bitmap backBitmap);

        void showPopup(CheckDepositFragment checkDepositFragment);

        void restartScan();

        void dismissDialog();

        /**
         * Request codes 5457 and 7283 started here come back through onActivityResult.
         */
        void startActivityForResult(Intent intent, int requestCode);

        void setDepositId(String depositId);

        void dismissProgress();

        /**
         * Called with either the view model's deposit or the stored initialize response.
         */
        void openDepositSummary(CheckDepositInitializeData data);
    }
}
