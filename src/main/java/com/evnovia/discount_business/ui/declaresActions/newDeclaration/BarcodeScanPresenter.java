/*
 * Drives the barcode-entry step of a new declaration. A prefix-plus-number string is checked
 * against the prefixes in the barcodes_array resource, stored in the shared
 * NewDeclarationViewModel, and routed to a next step chosen from its prefix type. A camera scan
 * first passes a permission check, which either starts the scan through ScanView or shows a
 * rationale popup after a refused request. Keypad presses are turned into new number text, capped
 * at 9 characters, and handed back to the view. start() sets the scan hint and clears the saved
 * flag once the view exists.
 */
package com.evnovia.discount_business.ui.declaresActions.newDeclaration;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.UnderlineSpan;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.NoInternetActivity;
import com.evnovia.discount_business.ui.declaresActions.DeclarationsActionsPresenter;
import com.evnovia.discount_business.ui.declaresActions.newDeclaration.checks_coupons.DeclarationPatternPresenter;
import com.evnovia.discount_business.ui.views.GenericPopupFragment;

import app.format.FormatUtils;

import java.util.Objects;

/**
 * Manages and validates barcode-scan workflow: prefix matching (MD/CMD/CDD/SDG/KDD/KMD),
 * camera-permission flow, permission rationale and scan-button interactions.
 */
public class BarcodeScanPresenter {

    /**
     * Receives every UI update; the hosting fragment supplies the implementation.
     */
    private ScanView view;
    private Context context;
    private NewDeclarationViewModel viewModel;
    private LifecycleOwner lifecycleOwner;

    BarcodeScanPresenter(Context c, ScanView v, NewDeclarationViewModel vm, LifecycleOwner l) {
        this.view = v;
        this.context = c;
        this.viewModel = vm;
        this.lifecycleOwner = l;
    }

    /**
     * Validates barcode: has text, length >= 11, starts with a known prefix
     * and has exactly 9 characters after the first matching prefix.
     */
    public boolean isValidBarcode(String barcodeText) {
        // The checks short-circuit in order, so the prefix loops run only on text of at least 11
        // characters. The 9-character rule applies to the first array entry that matches, in array
        // order. A 2-character prefix needs exactly 11 characters and a 3-character prefix exactly
        // 12, so a 13-character string fails even though it passes the length check.
        return FormatUtils.hasText(barcodeText) &&
                barcodeText.length() >= 11 &&
                startsWithKnownBarcode(barcodeText) &&
                matchesBarcodePrefix(barcodeText);
    }

    /**
     * Starts presenter: resets the saved flag, shows auto-scan hint.
     */
    public void start() {
        viewModel.setDeclarationSaved(false);
        showAutoScanTitle();
    }

    void onScanButtonClick() {
        checkCameraPermission();
    }

    void onBarcodeEntered(String prefix, String number) {
        // The spinner prefix and the keypad number are validated only as one joined string.
        String barcodeText = prefix + number;
        if (isValidBarcode(barcodeText)) {
            // The bank code is stored before the prefix type is resolved, so it stays in the
            // ViewModel even when the switch reaches the default branch and reports the barcode
            // invalid.
            viewModel.setBankCode(barcodeText);
            DeclarationsActionsPresenter.BarcodePrefixType barcodeType = DeclarationsActionsPresenter.BarcodePrefixType.getPrefixType(prefix, context);
            viewModel.setCallback(barcodeType);
            // Every type resets filters with false; KMD and KDD then reset them again with true.
            viewModel.resetFilters(false);
            // MD goes straight to cash calculation. KMD and KDD set a declaration type and go to
            // calculation. CMD and CDD set a type with the Checks kind, and SDG sets only the
            // Coupons kind, before pattern selection. MD and SDG leave the declaration type
            // unchanged.
            switch (barcodeType) {
                case MD:
                    view.moveToStep(DeclaresActionsActivity.DeclarationStep.CalculateCashStep);
                    break;
                case KMD:
                    viewModel.setDeclarationType(DeclarationType.KM);
                    viewModel.resetFilters(true);
                    view.moveToStep(DeclaresActionsActivity.DeclarationStep.CalculationStep);
                    break;
                case KDD:
                    viewModel.setDeclarationType(DeclarationType.KD);
                    viewModel.resetFilters(true);
                    view.moveToStep(DeclaresActionsActivity.DeclarationStep.CalculationStep);
                    break;
                case CMD:
                    viewModel.setDeclarationType(DeclarationType.Cash);
                    viewModel.setCheckType(DeclarationPatternPresenter.DeclarationKind.Checks);
                    view.moveToStep(DeclaresActionsActivity.DeclarationStep.ReportPatternSelectionStep);
                    break;
                case CDD:
                    viewModel.setDeclarationType(DeclarationType.Postponed);
                    viewModel.setCheckType(DeclarationPatternPresenter.DeclarationKind.Checks);
                    view.moveToStep(DeclaresActionsActivity.DeclarationStep.ReportPatternSelectionStep);
                    break;
                case SDG:
                    viewModel.setCheckType(DeclarationPatternPresenter.DeclarationKind.Coupons);
                    view.moveToStep(DeclaresActionsActivity.DeclarationStep.ReportPatternSelectionStep);
                    break;
                default:
                    view.showInvalidBarcode();
            }
        } else {
            view.showInvalidBarcode();
        }
    }

    /**
     * The request code and permission names are not read. Only a single granted result starts the
     * scan; any other outcome shows the rationale, including an empty array.
     */
    public void onPermissionResult(int permissionRequestCode, String[] permissions, int[] grantResults) {
        if ((grantResults.length == 1) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
            onPermissionGranted();
        } else {
            showPermissionRationale();
        }
    }

    void onNumberKeyPressed(String number, String digit) {
        String newNumber = number;
        // An empty digit string means delete. A digit is appended only while the number is under 9
        // characters: "12345678" becomes "123456789", and a further digit leaves it unchanged.
        if (!digit.isEmpty()) {
            if (newNumber.length() + 1 <= 9) {
                newNumber += digit;
            }
        } else {
            if (!newNumber.isEmpty())
                newNumber = newNumber.substring(0, newNumber.length() - 1);
            else
                newNumber = "";
        }
        view.showBarcodeNumber(newNumber);
    }

    private void checkCameraPermission() {
        // Before API 23 the camera permission is granted at install, so the scan starts at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(Objects.requireNonNull(context), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                view.requestCameraPermission();
            } else
                onPermissionGranted();
        } else
            onPermissionGranted();
    }

    private void onPermissionGranted() {
        view.startCameraScan();
    }

    private void showPermissionRationale() {
        GenericPopupFragment.PopupBuilder builder = new GenericPopupFragment.PopupBuilder(context).setTitleRes(R.string.to_your_attention2)
                .setIcon(R.drawable.blue_hand)
                .setMessageRes(R.string.camera_permissions)
                .setRightButtonRes(R.string.general_approval);
        GenericPopupFragment popup = builder.build();
        // The context must be a NoInternetActivity, whose fragment manager hosts the popup; any
        // other context throws ClassCastException here.
        popup.showDialog(((NoInternetActivity) context).getSupportFragmentManager());
    }

    private boolean startsWithKnownBarcode(String barcodeText) {
        String[] items = context.getResources().getStringArray(R.array.barcodes_array);

        for (String item : items) {
            if (barcodeText.startsWith(item))
                return true;
        }
        return false;
    }

    private boolean matchesBarcodePrefix(String barcodeText) {
        // Reads the same array in the same order as startsWithKnownBarcode, so both resolve the
        // same first matching prefix.
        String[] items = context.getResources().getStringArray(R.array.barcodes_array);

        for (String item : items) {
            if (barcodeText.startsWith(item))
                return (barcodeText.length() - item.length()) == 9;
        }
        return false;
    }

    private void showAutoScanTitle() {
        //Set title with underline span
        String title = context.getResources().getString(R.string.cash_declare_activity_insert_barcode_step_auto_scan_title);
        SpannableString ss = new SpannableString(title);
        ss.setSpan(new UnderlineSpan(), 0, title.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        view.showAutoScanHint(ss);
    }

    /**
     * Callbacks from Presenter to View for UI updates.
     */
    interface ScanView {
        void requestCameraPermission();

        void startCameraScan();

        void showAutoScanHint(SpannableString message);

        void showInvalidBarcode();

        void showBarcodeNumber(String text);

        void moveToStep(DeclaresActionsActivity.DeclarationStep afterSubmitStep);
    }

    /**
     * Set by onBarcodeEntered: Cash for CMD, Postponed for CDD, KM for KMD and KD for KDD.
     */
    public enum DeclarationType {
        Cash,
        Postponed,
        KM,
        KD
    }
}
