/*
 * Shows the manual barcode-entry screen. A spinner supplies the prefix, the calculator keypad
 * builds the number, and Next hands both to BarcodeScanPresenter. The presenter's ScanView
 * callbacks come back here and are passed to the hosting activity through ScanHostCallbacks. The
 * ViewModel comes from the activity, so a bank code stored on an earlier pass is restored into the
 * spinner and number field when the view is rebuilt. Setup order matters: onAttach gets the host,
 * onCreate gets the ViewModel, and onCreateView builds the presenter before the spinner setup that
 * calls it. Each resume then registers a one-shot layout listener.
 */
package com.evnovia.discount_business.ui.declaresActions.newDeclaration;

import android.Manifest;
import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.ActionBannerTab;
import com.evnovia.discount_business.ui.views.CalculatorView;
import com.evnovia.discount_business.utils.AccessibilityHelper;

import app.attrs.TransferUtils;
import app.camera.ui.CodeTypeSpinnerAdapter;
import app.databinding.InsertCodeBinding;

public class CashDeclareScanFragment extends BaseDeclaresActionsFragment {

    private BarcodeScanPresenter presenter;
    private NewDeclarationViewModel viewModel;
    private CodeTypeSpinnerAdapter barcodeAdapter;
    private ScanHostCallbacks host;
    private InsertCodeBinding binding;
    private String[] barcodeValues;

    /**
     * Joins the four popup lines with a newline after each of the first three and none after the
     * last.
     */
    private String getScannerPopupText() {
        String text1 = getContext().getResources().getString(R.string.cash_declare_activity_scanner_popup_text1) + "\n";
        String text2 = getContext().getResources().getString(R.string.cash_declare_activity_scanner_popup_text2) + "\n";
        String text3 = getContext().getResources().getString(R.string.cash_declare_activity_scanner_popup_text3) + "\n";
        String text4 = getContext().getResources().getString(R.string.cash_declare_activity_scanner_popup_text4);
        String fullText = text1 + text2 + text3 + text4;
        return fullText;
    }

    /**
     * Returns the spinner position of the bank code's first matching prefix, or 0 when none
     * matches. For example, barcodeValues {"X", "Y"} and a code starting with "Y" give 1. In the
     * allowed case it reads barcodeValues, so setupBarcodeSpinner must fill that array first.
     */
    private int getBarcodePrefixIndex(String barcodeText) {
        String[] items = getResources().getStringArray(R.array.barcodes_array_only_case);
        // With the declarations-check action allowed, the list loaded into the spinner is searched
        // instead of the reduced one.
        if (TransferUtils.isTransferAllowed(ActionBannerTab.MenuAction.DeclarationsActionCheck))
            items = barcodeValues;
        int index = 0;
        for (String item : items) {
            if (barcodeText.startsWith(item))
                return index;
            else
                index++;
        }
        return 0;
    }

    public static Fragment newInstance() {
        Bundle args = new Bundle();
        CashDeclareScanFragment fragment = new CashDeclareScanFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void showInvalidBarcodeError() {
        binding.labelText.setText(R.string.cash_declare_activity_insert_barcode_popup_text);
        // The button row stays visible until the next digit or delete press hides it again.
        binding.buttonsLayout.setVisibility(View.VISIBLE);
        AccessibilityHelper.announce(getString(R.string.accessibility_error) + " "
                + getString(R.string.cash_declare_activity_insert_barcode_popup_text), getContext());
    }

    /**
     * Sends camera and step changes to the host activity; every other presenter call updates this
     * fragment's views.
     */
    private class ScanPresenterView implements BarcodeScanPresenter.ScanView {
        @Override
        public void requestCameraPermission() {
            // The result arrives in onRequestPermissionsResult, which forwards it to the
            // presenter.
            CashDeclareScanFragment.this.requestPermissions(new String[]{Manifest.permission.CAMERA}, 8888);
        }

        @Override
        public void showAutoScanHint(SpannableString message) {
            binding.submitButton.setText(message);
        }

        @Override
        public void showInvalidBarcode() {
            CashDeclareScanFragment.this.showInvalidBarcodeError();
        }

        @Override
        public void showBarcodeNumber(String text) {
            // The content description reads the typed code back after a label, or gives a generic
            // label when the field is empty.
            binding.titleText.setText(text);
            if (text.isEmpty())
                binding.titleText.setContentDescription(getString(R.string.codenumber_acc));
            else
                binding.titleText.setContentDescription(getString(R.string.codenumber_br) + " " + binding.titleText.getText());
        }

        @Override
        public void startCameraScan() {
            host.onCameraReady();
        }

        @Override
        public void moveToStep(DeclaresActionsActivity.DeclarationStep afterSubmitStep) {
            host.onSubmit(afterSubmitStep);
        }
    }

    private class ScanButtonClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            presenter.onScanButtonClick();
        }
    }

    private class CalculatorInputListener implements CalculatorView.CalculatorListener {

        @Override
        public void onDigitClick(String digit) {
            binding.buttonsLayout.setVisibility(View.INVISIBLE);
            // The presenter extends or trims this number and sends it back through
            // showBarcodeNumber.
            String number = binding.titleText.getNumber();
            presenter.onNumberKeyPressed(number, digit);
        }

        @Override
        public void onDeleteClick() {
            binding.buttonsLayout.setVisibility(View.INVISIBLE);
            String storeId = binding.titleText.getNumber();
            presenter.onNumberKeyPressed(storeId, "");
        }

        @Override
        public void onNextClick() {
            String number = binding.titleText.getNumber();
            // The selected item is cast to String, so the adapter must hold the prefix strings it
            // was built from.
            String barcode = (String)binding.spinner.getSelectedItem();
            presenter.onBarcodeEntered(barcode, number);
        }

        @Override
        public void onFinishClick() {
        }

        @Override
        public void onConfirmClick() {
        }
    }

    /**
     * Listens to changes in barcode spinner selection.
     */
    private class SpinnerItemListener implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Keeps the adapter's marked position in step with the spinner's selection.
            barcodeAdapter.setSelectedPosition(position);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }

    /**
     * Runs once after layout: notifies the host and positions the calculator
     * against the card view.
     */
    private class LayoutReadyListener implements ViewTreeObserver.OnGlobalLayoutListener {
        @Override
        public void onGlobalLayout() {
            // Removed first, so each registration runs once. onResume adds a fresh listener each
            // time, so this runs once per resume, after the card view has been laid out.
            binding.cardView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            host.onLayoutReady();
            adjustViewHeight(binding.cardView, binding.calculator);
        }
    }

    private void setupBarcodeSpinner() {
        // Picks the prefix list. The case-only list is the default. With the declarations-check
        // action allowed it uses the no-keshev list, or the full barcodes_array when the ViewModel
        // reports the keshev service open.
        barcodeValues = getResources().getStringArray(R.array.barcodes_array_only_case);
        if (TransferUtils.isTransferAllowed(ActionBannerTab.MenuAction.DeclarationsActionCheck)) {
            barcodeValues = getResources().getStringArray(R.array.barcodes_array_no_keshev);
            if(viewModel.isKeshevServiceOpen()){
                barcodeValues = getResources().getStringArray(R.array.barcodes_array);
            }

        }

        barcodeAdapter = new CodeTypeSpinnerAdapter(getContext(),barcodeValues);

        // With a single prefix there is nothing to choose, so the spinner is disabled and
        // scheduleAutoSelect does not open it.
        if (barcodeValues.length == 1)
            binding.spinner.setEnabled(false);
        binding.spinner.setAdapter(barcodeAdapter);
        binding.spinner.getBackground().setColorFilter(ContextCompat.getColor(getContext(),R.color.white), PorterDuff.Mode.SRC_ATOP);

        // A valid stored bank code is split back into the spinner prefix and the displayed number.
        String bankCode = viewModel.getBankCode();
        if (presenter.isValidBarcode(bankCode)) {
            binding.spinner.setSelection(getBarcodePrefixIndex(bankCode));
            binding.titleText.setText(extractBarcodeNumber(bankCode));
            binding.titleText.setTextColor(getContext().getResources().getColor(R.color.white));
            binding.titleText.setContentDescription(getString(R.string.codenumber_br) + " " + binding.titleText.getText());
        }
        else {
            scheduleAutoSelect();
            binding.titleText.setContentDescription(getString(R.string.codenumber_acc));
        }
    }

    // Opens the spinner after a short delay when there is more than one prefix
    private void scheduleAutoSelect() {
        // The Handler binds to the thread running this method, the main thread during
        // onCreateView. The delayed click therefore runs there, although the background thread
        // posts it.
        final Handler handler = new Handler();
        Thread autoSelect = new Thread(new Runnable() {
            @Override
            public void run() {
                handler.postDelayed(new Runnable() {
                    public void run() {
                        // isAdded stops the click from touching the binding if the fragment left
                        // its activity during the 500 ms delay.
                        if (isAdded() && barcodeValues.length != 1)
                            binding.spinner.performClick();
                    }
                }, 500);
            }
        });
        autoSelect.start();
    }

    private String extractBarcodeNumber(String barcodeText) {
        // Returns the text after the first matching prefix, or an empty string when none matches.
        // In the allowed case it searches the full barcodes_array.
        String[] items = getResources().getStringArray(R.array.barcodes_array_only_case);
        if (TransferUtils.isTransferAllowed(ActionBannerTab.MenuAction.DeclarationsActionCheck))
            items = getResources().getStringArray(R.array.barcodes_array);
        for (String item : items) {
            if (barcodeText.startsWith(item))
                return barcodeText.substring(item.length());
        }
        return "";
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // Leaves host null when the activity does not implement ScanHostCallbacks;
            // onCreateView calls host directly, so the activity must implement it.
            this.host = (ScanHostCallbacks) getActivity();
        } catch (ClassCastException e) {
            this.host = null;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ViewModel is scoped to the activity, so it outlives this fragment's view and is
        // shared with anything else in that activity requesting the same class.
        viewModel = ViewModelProviders.of(getActivity()).get(NewDeclarationViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = InsertCodeBinding.inflate(getLayoutInflater());
        binding.submitButton.setOnClickListener(new ScanButtonClickListener());
        binding.calculator.setListener(new CalculatorInputListener());
        binding.calculator.setBottomViewVisibility(false);
        binding.calculator.setContentDescription(getString(R.string.calculatorview_acc));
        host.setSubtitle(getContext().getResources().getString(R.string.cash_declare_activity_subtitle));
        host.showScannerPopup(getContext().getResources().getString(R.string.cash_declare_activity_scanner_popup_title), getScannerPopupText());
        // The presenter must exist before setupBarcodeSpinner, which calls isValidBarcode, and
        // before start sets the scan hint.
        presenter = new BarcodeScanPresenter(getContext(), new ScanPresenterView(), viewModel, this);
        setupBarcodeSpinner();
        presenter.start();
        host.onScreenReady();
        // Attached after setSelection has restored any stored prefix.
        binding.spinner.setOnItemSelectedListener(new SpinnerItemListener());
        return binding.getRoot();
    }

    @Override
    public void onRequestPermissionsResult(int permissionRequestCode, String[] permissions, int[] grantResults) {
        presenter.onPermissionResult(permissionRequestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.cardView.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutReadyListener());
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Callbacks from Fragment to Host activity for coordination of UI changes.
     */
    interface ScanHostCallbacks {

        void setSubtitle(String text);

        void showScannerPopup(String title, String body);

        /**
         * Called at the end of onCreateView, after the presenter has started.
         */
        void onScreenReady();

        /**
         * Called once per resume, after the card view's first layout pass.
         */
        void onLayoutReady();

        /**
         * Called once camera permission is held, either at once from the scan button or after a
         * granted request.
         */
        void onCameraReady();

        /**
         * Receives the step chosen from the entered barcode's prefix type.
         */
        void onSubmit(DeclaresActionsActivity.DeclarationStep afterSubmitStep);
    }
}
