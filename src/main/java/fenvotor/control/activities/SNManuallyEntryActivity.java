/*
 * Shows a screen where the user types or confirms the cheque number, bank, branch and account
 * values, prefilled from an OCR front-scan result. The result comes from an intent extra, or else
 * it is assembled from the shared ChequeScanState. onCreate reads the extras, takes the listener
 * from ChequeScanManager and then builds and styles the views, in that order. Confirm validates
 * the fields, checks the bank through SNChequeOCRManager, writes the values back into the result
 * and calls onScanCompleted. Back calls onScanFailed, the amount button calls onScanStarted and a
 * license failure calls onScanCancelled. A touch on a field raises the content layout by its top
 * margin, and Done, the back key or onStop lowers it again.
 */
package fenvotor.control.activities;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import keyboard.KeyEventListener;
import cheque.popup.SingleButtonChequeDialog;
import resources.LayoutIds;
import resources.ViewIds;
import cheque.scan.ChequeScanListener;
import cheque.scan.ChequeScanManager;
import tracing.ClickTracer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import fenvotor.control.cheque.SNChequeFrontScanResult;
import fenvotor.control.fragments.SNChequeBackButtonViewFragment;
import fenvotor.control.models.uicustomization.SNChequePopupUICustomization;
import fenvotor.control.models.uicustomization.SNManualEntryUICustomization;
import fenvotor.control.views.edittexts.SNEditText;
import fenvotor.ocr.cheque.ChequeScanState;
import fenvotor.ocr.cheque.SNCharacter;
import fenvotor.ocr.cheque.SNCharacterList;
import fenvotor.ocr.cheque.SNChequeOCRManager;
import fenvotor.ocr.common.DebugLogger;
import fenvotor.ocr.common.KeyboardVisibilityListener;
import fenvotor.ocr.common.SNUtils;

/**
 * The activity itself is the touch listener of every edit field. It serves as a focus listener
 * only briefly, inside onTouch.
 */
@SuppressLint("SourceLockedOrientationActivity")
public class SNManuallyEntryActivity extends AppCompatActivity implements View.OnTouchListener, View.OnFocusChangeListener {
    static final String TAG = SNManuallyEntryActivity.class.getName();
    private ConstraintLayout mainLayout;
    private ConstraintLayout contentLayout;
    /**
     * setupEditTexts fills this set with the four input fields, and setupLabels fills labelViews
     * with their labels. Both are HashSets, so the loops over them visit members in no fixed
     * order.
     */
    Set<SNEditText> editTexts;
    Set<TextView> labelViews;
    private TextView titleView;
    private SNEditText chequeNumberField;
    private SNEditText bankNumberField;
    private SNEditText branchNumberField;
    private SNEditText accountNumberField;
    private SNChequeFrontScanResult chequeResult;
    private ChequeScanListener scanSession;
    private SNManualEntryUICustomization uiCustomization;
    private SNChequePopupUICustomization failureDialogCustomization;
    SNChequeBackButtonViewFragment backButtonFragment;
    /**
     * Computed once in onCreate as the content layout's starting translation minus its top margin.
     * With a translation of 0 and a top margin of 60 px, raising moves the content to -60.
     */
    private float focusedTranslationY;
    private float defaultTranslationY;
    /**
     * Set on the first back press, so onScanFailed and finish run at most once even if back
     * arrives again before the activity closes.
     */
    private boolean backPressed;
    /**
     * True while the content sits at its default position. onFocusChange clears it when it raises
     * the content, and resetLayoutPosition sets it again, so repeated touches do not restart the
     * raise animation.
     */
    private boolean canRaiseContent;
    /**
     * Read from the KEY_IS_APPROVE_VIEW extra. When true, the fields are disabled, the title and
     * help texts switch, and confirm submits without any checks.
     */
    private boolean isApproveView;
    /**
     * Toggled by the global layout listener in setupViews, so only every second layout pass
     * measures the visible frame and starts a title animation.
     */
    boolean layoutListenerArmed;
    /**
     * Routes the back button fragment's click to onBackPressed. The finally block pairs
     * ClickTracer.onClickExit with onClickEnter even if the handler throws.
     */
    private View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                SNManuallyEntryActivity.this.onBackPressed();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    };
    /**
     * The keyboard's Done action lowers the content back to its default position. Returning false
     * leaves the editor's default handling of the action in place.
     */
    private TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                SNManuallyEntryActivity.this.resetLayoutPosition();
            }
            return false;
        }
    };
    /**
     * Attached to each SNEditText. Only the release (ACTION_UP) of the back key is handled, so one
     * press resets the content once rather than on both down and up.
     */
    private KeyEventListener keyEventListener = new KeyEventListener() {
        @Override
        public void onKeyEvent(int keyCode, KeyEvent event) {
            if (event.getAction() == KeyEvent.ACTION_UP && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                SNManuallyEntryActivity.this.resetLayoutPosition();
            }
        }
    };



    /**
     * The dialog is created on the calling thread but configured and shown inside runOnUiThread.
     * Its title is always getEnterNumberPrompt and its button getConfirmLabel; only the message
     * varies.
     */
    private void showErrorDialog(String errorMessage) {
        final SingleButtonChequeDialog dialog = new SingleButtonChequeDialog(this);

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dialog.setCustomization(failureDialogCustomization);
                dialog.showDialog(uiCustomization.getEnterNumberPrompt(), errorMessage, uiCustomization.getConfirmLabel());
            }
        });
    }

    /**
     * Expects exactly three OCR lines, in the order cheque number, bank/branch, account. A null
     * list or any other count returns early and leaves the fields as setupEditTexts left them,
     * empty.
     */
    private void populateChequeNumberFields() {
        List<SNCharacterList> chequeNumberLines = chequeResult.getChequeNumberLineCharactersArray();
        if (chequeNumberLines == null || chequeNumberLines.size() != 3)
            return;

        // populate cheque number line
        fillFieldWithCharacters(chequeNumberLines.get(0), chequeNumberField);

        // populate bank info line
        List<SNCharacter> bankInfoCharacterList = chequeNumberLines.get(1);
        // Index of the first '/' in the bank line, or 0 when there is none. In that case the bank
        // field gets nothing and the branch field gets the whole line except its last character.
        int splitPosition = 0;
        for (int i = 0; i < bankInfoCharacterList.size(); i++) {
            if (bankInfoCharacterList.get(i).getCharacter() == '/') {
                splitPosition = i;
                break;
            }
        }

        List<SNCharacter> bankList = bankInfoCharacterList.subList(0, splitPosition);
        // The branch slice starts at the '/' and drops the final character, and
        // fillFieldWithCharacters strips the '/' anyway. For '|','1','2','/','3','4','5','^' the
        // split is 3, the bank text is '12' and the branch slice '/345' gives '345'. Math.max
        // keeps the end from falling below the start, so an empty line gives subList(0, 0).
        List<SNCharacter> branchList = bankInfoCharacterList.subList(splitPosition, Math.max(splitPosition, bankInfoCharacterList.size() - 1));
        fillFieldWithCharacters(bankList, bankNumberField);
        fillFieldWithCharacters(branchList, branchNumberField);

        // populate account number field
        List<SNCharacter> accountNumberList = chequeNumberLines.get(2);
        fillFieldWithCharacters(accountNumberList, accountNumberField);
    }

    /**
     * Animates the view's layout height from its current height to targetHeight with deceleration,
     * writing the value into its LayoutParams and requesting layout on every frame. Visibility is
     * not touched, so animating to 0 leaves the view visible but zero-high.
     */
    public static void animateHeight(final View view, int duration, int targetHeight) {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(view.getHeight(), targetHeight);
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Integer value = (Integer) animation.getAnimatedValue();
                view.getLayoutParams().height = value.intValue();
                view.requestLayout();
            }
        });
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator.setDuration(duration);
        valueAnimator.start();

    }

    /**
     * Same animation as animateHeight, except the view is made VISIBLE first so a hidden one can
     * grow. The start height is read before the visibility change, so a view at 0 grows from 0.
     */
    public static void showAndAnimateHeight(final View view, int duration, int targetHeight) {
        int prevHeight = view.getHeight();
        view.setVisibility(View.VISIBLE);
        ValueAnimator valueAnimator = ValueAnimator.ofInt(prevHeight, targetHeight);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Integer value = (Integer) animation.getAnimatedValue();
                view.getLayoutParams().height = value.intValue();
                view.requestLayout();
            }
        });
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator.setDuration(duration);
        valueAnimator.start();

    }

    /**
     * Returns an empty string when the bank field is not an integer. Otherwise it returns the
     * status text from SNChequeOCRManager.checkBankValidity, which the confirm handler compares
     * case-insensitively against 'Could not load license' and 'Bank Supported'.
     */
    private String validateBankNumber() {
        int bankNumber;
        try {
            bankNumber = Integer.parseInt(bankNumberField.getText().toString());
        } catch (NumberFormatException e) {
            return "";
        }
        SNChequeOCRManager snChequeOCRManager = new SNChequeOCRManager();
        return snChequeOCRManager.checkBankValidity(this, bankNumber);
    }

    /**
     * Must run before setupViews, which reads uiCustomization, chequeResult and isApproveView. A
     * missing UI customization falls back to a default instance, while the failure dialog
     * customization may stay null and is passed on as it is.
     */
    private void readIntentExtras() {
        failureDialogCustomization = getIntent().getParcelableExtra("KEY_MANUAL_ENTRY_FAILURE_DIALOG_UI_CUSTOMIZATION");
        uiCustomization = getIntent().getParcelableExtra("KEY_MANUAL_ENTRY_UI_CUSTOMIZATION");
        if (uiCustomization == null)
            uiCustomization = new SNManualEntryUICustomization();
        chequeResult = getIntent().getParcelableExtra("SN_KEY_CHEQUE_FRONT_RESULT");
        // Without a result extra, a result is assembled from the shared ChequeScanState. Its
        // character lists are copied only when non-null; its bitmaps and three numeric values are
        // mapped into the result as written below.
        if (chequeResult == null) {
            chequeResult = new SNChequeFrontScanResult();

            if (ChequeScanState.getInstance().getCharacterLists() != null)
                chequeResult.setChequeNumberLineCharactersArray(ChequeScanState.getInstance().getCharacterLists());
            chequeResult.setChequeNumberLineImage(ChequeScanState.getInstance().getProcessedBitmap());
            chequeResult.setMinimumCorrelation(ChequeScanState.getInstance().getProgress());
            chequeResult.setAverageCorrelation(ChequeScanState.getInstance().getConfidence());
            chequeResult.setRequiredMinimumCorrelation(ChequeScanState.getInstance().getAngle());
            chequeResult.setChequeImage(ChequeScanState.getInstance().getRawBitmap());
            chequeResult.setInputImage(ChequeScanState.getInstance().getDebugBitmap());
            // Above threshold only when getProgress is at least getAngle and getAngle is positive.
            // For example, 0.8 against 0.7 gives true, while any value against 0 gives false.
            chequeResult.setCorrelationAboveThreshold(ChequeScanState.getInstance().getProgress() >= ChequeScanState.getInstance().getAngle() && ChequeScanState.getInstance().getAngle() > 0f);
        }
        isApproveView = getIntent().getBooleanExtra("KEY_IS_APPROVE_VIEW", false);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupEditTexts() {
        chequeNumberField = findViewById(ViewIds.chequeNumberInput);
        bankNumberField = findViewById(ViewIds.bankNumberInput);
        branchNumberField = findViewById(ViewIds.branchNumberInput);
        accountNumberField = findViewById(ViewIds.accountNumberInput);
        editTexts = new HashSet<>(Arrays.asList(chequeNumberField, bankNumberField, branchNumberField, accountNumberField));
        // The value from getTextSize is resolved through SNUtils.getColorSafe and becomes the text
        // color of every field.
        int textColor = SNUtils.getColorSafe(getResources(), uiCustomization.getTextSize());
        // Null entries are skipped, so a field that was not found does not stop the others from
        // getting listeners and color.
        for (SNEditText editText : editTexts) {
            if (editText != null) {
                editText.setOnTouchListener(this);
                editText.setTextColor(textColor);
                editText.setEditTextKeyboardClickListener(keyEventListener);
                editText.setOnEditorActionListener(editorActionListener);
            }
        }
        try {
            // Each field gets its font in its own try block. A failure is logged and leaves only
            // that field on its default font, while the rest are still styled.
            SNUtils.applyFont(this, uiCustomization.getButtonFont(), "fonts/Assistant-SemiBold.ttf", chequeNumberField);
        } catch (RuntimeException e) {
            DebugLogger.getInstance().logException(TAG, SNUtils.getCurrentMethodName(), e);
            DebugLogger.getInstance().logError(TAG, SNUtils.getCurrentMethodName(), "Error assigning fontPath with path: fonts/Assistant-SemiBold.ttf leaving it with default font");
        }

        try {
            SNUtils.applyFont(this, uiCustomization.getButtonFont(), "fonts/Assistant-SemiBold.ttf", bankNumberField);
        } catch (RuntimeException e) {
            DebugLogger.getInstance().logException(TAG, SNUtils.getCurrentMethodName(), e);
            DebugLogger.getInstance().logError(TAG, SNUtils.getCurrentMethodName(), "Error assigning fontPath with path: fonts/Assistant-Bold.ttf leaving it with default font");
        }

        try {
            SNUtils.applyFont(this, uiCustomization.getButtonFont(), "fonts/Assistant-SemiBold.ttf", branchNumberField);
        } catch (RuntimeException e) {
            DebugLogger.getInstance().logException(TAG, SNUtils.getCurrentMethodName(), e);
            DebugLogger.getInstance().logError(TAG, SNUtils.getCurrentMethodName(), "Error assigning fontPath with path: fonts/Assistant-SemiBold.ttf leaving it with default font");
        }

        try {
            SNUtils.applyFont(this, uiCustomization.getButtonFont(), "fonts/Assistant-SemiBold.ttf", accountNumberField);
        } catch (RuntimeException e) {
            DebugLogger.getInstance().logException(TAG, SNUtils.getCurrentMethodName(), e);
            DebugLogger.getInstance().logError(TAG, SNUtils.getCurrentMethodName(), "Error assigning fontPath with path: fonts/Assistant-SemiBold.ttf leaving it with default font");
        }

        // Fields start empty. populateChequeNumberFields, called right after this in setupViews,
        // refills them when the result has three OCR lines.
        chequeNumberField.setText("");
        bankNumberField.setText("");
        branchNumberField.setText("");
        accountNumberField.setText("");
    }

    /**
     * Applies the getInputFont font, or the bundled Assistant-Regular path, to the description,
     * back label and authorization label, each in its own guard so one failure does not skip the
     * others.
     */
    private void setupTextViewFonts() {
        TextView descriptionView = findViewById(ViewIds.descriptionText);
        try {
            SNUtils.applyFont(this, uiCustomization.getInputFont(), "fonts/Assistant-Regular.ttf", descriptionView);
        } catch (RuntimeException e) {
            DebugLogger.getInstance().logException(TAG, SNUtils.getCurrentMethodName(), e);
            DebugLogger.getInstance().logError(TAG, SNUtils.getCurrentMethodName(), "Error assigning fontPath with path: fonts/Assistant-Bold.ttf leaving it with default font");
        }

        TextView backLabelView = findViewById(ViewIds.backLabelText);
        try {
            SNUtils.applyFont(this, uiCustomization.getInputFont(), "fonts/Assistant-Regular.ttf", backLabelView);
        } catch (RuntimeException e) {
            DebugLogger.getInstance().logException(TAG, SNUtils.getCurrentMethodName(), e);
            DebugLogger.getInstance().logError(TAG, SNUtils.getCurrentMethodName(), "Error assigning fontPath with path: fonts/Assistant-Bold.ttf leaving it with default font");
        }

        TextView authorizationLabelView = findViewById(ViewIds.authorizationLabelText);
        try {
            SNUtils.applyFont(this, uiCustomization.getInputFont(), "fonts/Assistant-Regular.ttf", authorizationLabelView);
        } catch (RuntimeException e) {
            DebugLogger.getInstance().logException(TAG, SNUtils.getCurrentMethodName(), e);
            DebugLogger.getInstance().logError(TAG, SNUtils.getCurrentMethodName(), "Error assigning fontPath with path: fonts/Assistant-Bold.ttf leaving it with default font");
        }
    }

    /**
     * All four divider views take the color resolved from getTitleColor.
     */
    private void applyBackgroundColors() {
        Set<View> views = new HashSet<>(Arrays.asList(findViewById(ViewIds.firstDivider), findViewById(ViewIds.secondDivider), findViewById(ViewIds.thirdDivider), findViewById(ViewIds.fourthDivider)));
        int backgroundColor = SNUtils.getColorSafe(getResources(), uiCustomization.getTitleColor());
        for (View view : views) {
            view.setBackgroundColor(backgroundColor);
        }
    }

    /**
     * Sets the label texts from the customization, then the font and color. The color call sits
     * inside the try, so a label whose font fails also keeps its default color.
     */
    private void setupLabels() {
        TextView idNumberLabel = findViewById(ViewIds.idNumberLabel);
        TextView branchNumberLabel = findViewById(ViewIds.branchNumberLabel);
        TextView bankNumberLabel = findViewById(ViewIds.bankNumberLabel);
        TextView chequeNumberLabel = findViewById(ViewIds.chequeNumberLabel);
        labelViews = new HashSet<>(Arrays.asList(idNumberLabel, branchNumberLabel, bankNumberLabel, chequeNumberLabel));
        idNumberLabel.setText(uiCustomization.getIdNumberLabel());
        branchNumberLabel.setText(uiCustomization.getBranchNumberLabel());
        bankNumberLabel.setText(uiCustomization.getBankLabel());
        chequeNumberLabel.setText(uiCustomization.getChequeNumberLabel());
        // The value from getCornerRadius is resolved as the color shared by all labels.
        int textColor = SNUtils.getColorSafe(getResources(), uiCustomization.getCornerRadius());
        for (TextView label : labelViews) {
            try {
                SNUtils.applyFont(this, uiCustomization.getInputFont(), "fonts/Assistant-Regular.ttf", label);
                label.setTextColor(textColor);
            } catch (RuntimeException e) {
                DebugLogger.getInstance().logException(TAG, SNUtils.getCurrentMethodName(), e);
                DebugLogger.getInstance().logError(TAG, SNUtils.getCurrentMethodName(), "Error assigning fontPath with path: fonts/Assistant-Regular.ttf leaving it with default font");
            }
        }
    }

    /**
     * Uses Double.parseDouble, so besides plain digits it accepts forms such as '1.5', '-3' or
     * '1e3'. Only a failed parse yields false. Callers test it only on non-empty text.
     */
    private static boolean isNumeric(String text) {
        try {
            Double.parseDouble(text);
            return true;
        } catch (NumberFormatException nfe) {
            return false;
        }
    }

    /**
     * Animates the content back to defaultTranslationY over 500 ms and allows the next focus to
     * raise it again. Does nothing while contentLayout is still null.
     */
    private void resetLayoutPosition() {
        if (contentLayout != null) {
            contentLayout.animate().translationY(defaultTranslationY).setDuration(500).start();
            canRaiseContent = true;
        }
    }



    /**
     * Writes the field texts into chequeResult, hands it to the scan listener and closes the
     * screen. In the non-approve path a one-character bank is already rejected by the length
     * check, so the padding only takes effect when this is reached from the approve view.
     */
    private void submitManualEntry() {
        String bankNumber = bankNumberField.getText().toString();
        // bank numbers 4 and 9 are padded to two digits
        if (bankNumber.equals("4") || bankNumber.equals("9"))
            bankNumber = "0" + bankNumber;
        // Marks the shared scan state inactive before the result is delivered.
        ChequeScanState.getInstance().setActive(false);
        // An existing line list is reused after clear, so the result ends with exactly the three
        // rebuilt lines.
        if (chequeResult.getChequeNumberLineArray() == null)
            chequeResult.setChequeNumberLineArray(new ArrayList<String>());
        chequeResult.getChequeNumberLineArray().clear();
        // The lines are rebuilt with the separators that fillFieldWithCharacters strips. Cheque
        // 12345, bank 04, branch 567 and account 890123 give '/12345', '|04/567^' and '890123|'.
        chequeResult.getChequeNumberLineArray().add("/" + chequeNumberField.getText().toString());
        chequeResult.getChequeNumberLineArray().add("|" + bankNumber + "/" + branchNumberField.getText().toString() + "^");
        chequeResult.getChequeNumberLineArray().add(accountNumberField.getText().toString() + "|");
        chequeResult.setChequeNumber(chequeNumberField.getText().toString());
        chequeResult.setBankNumber(bankNumber);
        chequeResult.setBranchNumber(branchNumberField.getText().toString());
        chequeResult.setAccountNumber(accountNumberField.getText().toString());
        chequeResult.setChequeResultsSource(SNChequeScanActivity.SNChequeResultsSource.MANUAL_ENTRY);
        // onScanCompleted runs before finish, so the listener receives the filled result while
        // this activity has not yet been finished.
        scanSession.onScanCompleted(chequeResult);
        SNManuallyEntryActivity.this.finish();
    }

    /**
     * Needs the layout already set, because the fragment is looked up by id. setupViews calls this
     * right after setContentView.
     */
    private void setupBackFragment() {
        backButtonFragment = (SNChequeBackButtonViewFragment) getSupportFragmentManager().findFragmentById(ViewIds.backButtonFragment);
        backButtonFragment.setBackgroundColorRes(uiCustomization.getHintColor());
        backButtonFragment.applyCustomization(uiCustomization.getBackButtonCustomization());
        backButtonFragment.setBackButtonListener(backClickListener);
    }

    /**
     * Builds the field text from the OCR characters, dropping the separators '|', '^' and '/', and
     * colors red each kept character whose correlation is below the result's required minimum. The
     * counter advances only for kept characters, so span positions index the filtered text. For
     * '|','1','2' with '1' under the minimum, the text is '12' and the span covers 0 to 1.
     */
    private void fillFieldWithCharacters(List<SNCharacter> characterList, EditText field) {
        StringBuilder builder = new StringBuilder();
        ArrayList<Integer> accuracyMap = new ArrayList<>();
        Integer counter = 0;
        for (SNCharacter snCharacter : characterList) {
            if (snCharacter.getCharacter() == '|' || snCharacter.getCharacter() == '^' || snCharacter.getCharacter() == '/')
                continue;
            builder.append(snCharacter.getCharacter());
            if (snCharacter.getCorrelation() < chequeResult.getRequiredMinimumCorrelation()) {
                accuracyMap.add(counter);
            }
            counter++;
        }

        Spannable spannable = new SpannableString(builder.toString());
        for (int i = 0; i < accuracyMap.size(); i++) {
            int pos = accuracyMap.get(i);
            spannable.setSpan(new ForegroundColorSpan(Color.RED), pos, pos + 1, 0);
        }
        // The SPANNABLE buffer type keeps the red spans attached to the field's text.
        field.setText(spannable, TextView.BufferType.SPANNABLE);
    }

    /**
     * Builds the whole screen. Order matters here: labels and fields must be set up before
     * populateChequeNumberFields fills them, and the back fragment is configured right after the
     * layout is set.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void setupViews() {
        setContentView(LayoutIds.manualEntryLayout);
        setupBackFragment();
        mainLayout = findViewById(ViewIds.mainLayout);
        titleView = findViewById(ViewIds.titleText);
        contentLayout = findViewById(ViewIds.contentLayout);
        // The main background comes from getMaxLength and the background view from
        // getBackgroundColor, both resolved via getColorSafe.
        mainLayout.setBackgroundColor(SNUtils.getColorSafe(getResources(), uiCustomization.getMaxLength()));
        findViewById(ViewIds.backgroundView).setBackgroundColor(SNUtils.getColorSafe(getResources(), uiCustomization.getBackgroundColor()));

        // Font, text and color of the title share one try, so a font failure also skips setting
        // the title text and color. The help text below is handled the same way.
        try {
            SNUtils.applyFont(this, uiCustomization.getTitleFont(), "fonts/Assistant-Bold.ttf", titleView);
            if (isApproveView)
                titleView.setText(uiCustomization.getConfirmText());
            else
                titleView.setText(uiCustomization.getHeaderText());
            int color = SNUtils.getColorSafe(getResources(), uiCustomization.getAccentColor());
            titleView.setTextColor(color);
        } catch (RuntimeException e) {
            DebugLogger.getInstance().logException(TAG, SNUtils.getCurrentMethodName(), e);
            DebugLogger.getInstance().logError(TAG, SNUtils.getCurrentMethodName(), "Error assigning fontPath with path: fonts/Assistant-Bold.ttf leaving it with default font");
        }

        TextView helpText = findViewById(ViewIds.helpText);

        try {
            SNUtils.applyFont(this, uiCustomization.getLabelFont(), "fonts/Assistant-Regular.ttf", helpText);
            if (isApproveView)
                helpText.setText(uiCustomization.getNoNumberMessage());
            else
                helpText.setText(uiCustomization.getHelpText());
            int color = SNUtils.getColorSafe(getResources(), uiCustomization.getBorderColor());
            helpText.setTextColor(color);

        } catch (RuntimeException e) {

            DebugLogger.getInstance().logException(TAG, SNUtils.getCurrentMethodName(), e);
            DebugLogger.getInstance().logError(TAG, SNUtils.getCurrentMethodName(), "Error assigning fontPath with path: fonts/Assistant-Regular.ttf leaving it with default font");
        }

        setupLabels();
        setupEditTexts();
        populateChequeNumberFields();
        setupTextViewFonts();
        applyBackgroundColors();

        ImageView imageView = findViewById(ViewIds.chequeLineImage);
        if (chequeResult.getChequeNumberLineImage() != null) {
            // The scanned line image gets a 2 px frame in the color from getDefaultColor before it
            // is shown. Without an image the view is left unchanged.
            int width = 2;
            int backgroundColor = SNUtils.getColorSafe(getResources(), uiCustomization.getDefaultColor());
            Bitmap bitmap = addBorderToBitmap(chequeResult.getChequeNumberLineImage(), width, backgroundColor);
            imageView.setImageBitmap(bitmap);
        }
        final Button confirmButton = findViewById(ViewIds.confirmButton);
        try {
            SNUtils.applyFont(this, uiCustomization.getHintFont(), "fonts/Assistant-Bold.ttf", confirmButton);
            confirmButton.setText(uiCustomization.getChequeConfirmPrompt());
            // Confirm uses the secondary button customization; the amount button below uses the
            // primary one.
            confirmButton.setTextColor(SNUtils.getColorSafe(getResources(), uiCustomization.getSecondaryButtonCustomization().getTextColor()));
            confirmButton.setBackground(SNUtils.createButtonDrawable(getResources(), uiCustomization.getSecondaryButtonCustomization()));
            SNUtils.applyFont(this, uiCustomization.getHintFont(), "fonts/Assistant-Bold.ttf", confirmButton);

        } catch (RuntimeException e) {
            e.printStackTrace();
            DebugLogger.getInstance().logError(TAG, SNUtils.getCurrentMethodName(), "Error assigning fontPath with path: fonts/Assistant-Bold.ttf leaving it with default font");
        }
        // Clickability is dropped while a click is handled and restored afterwards. On the
        // license-failure return it is not restored, so the button stays unclickable; a successful
        // submit finishes the activity.
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracer.onClickEnter(v);
                try {
                    confirmButton.setClickable(false);

                    if (isApproveView) {
                        submitManualEntry();

                    } else {
                        // Checks run in a fixed order and only the first failure is shown.
                        // Non-numeric text in any field is checked first, then the minimum
                        // lengths: 5 for cheque, 2 for bank, 5 for branch and 5 for account. An
                        // empty cheque field passes the numeric check but fails the length check.
                        if (chequeNumberField.getText().length() > 0 && !isNumeric(chequeNumberField.getText().toString())) {
                            showErrorDialog(uiCustomization.getEnterCheckNumberPrompt());
                        } else if (bankNumberField.getText().length() > 0 && !isNumeric(bankNumberField.getText().toString())) {
                            showErrorDialog(uiCustomization.getEnterBankNumberPrompt());
                        } else if (branchNumberField.getText().length() > 0 && !isNumeric(branchNumberField.getText().toString())) {
                            showErrorDialog(uiCustomization.getEnterBranchNumberPrompt());
                        } else if (accountNumberField.getText().length() > 0 && !isNumeric(accountNumberField.getText().toString())) {
                            showErrorDialog(uiCustomization.getEnterAccountNumberPrompt());
                        } else if (chequeNumberField.getText().length() < 5) {
                            showErrorDialog(uiCustomization.getChequeNumberPrompt());
                        } else if (bankNumberField.getText().length() < 2) {
                            showErrorDialog(uiCustomization.getBankNumberPrompt());
                        } else if (branchNumberField.getText().length() < 5) {
                            showErrorDialog(uiCustomization.getBranchNumberPrompt());
                        } else if (accountNumberField.getText().length() < 5) {
                            showErrorDialog(uiCustomization.getAccountNumberPrompt());
                        } else {
                            // validateBankNumber uses Integer.parseInt, and any text that is not
                            // a plain integer is treated as an unsupported bank.
                            String message = validateBankNumber();
                            // A license failure ends the session via onScanCancelled, and this
                            // handler does not call finish on that path.
                            if (message.equalsIgnoreCase("Could not load license")) {
                                DebugLogger.getInstance().logError(TAG, SNUtils.getCurrentMethodName(), "Exiting session because cheque license could not be loaded");
                                scanSession.onScanCancelled();
                                return;
                            } else if (message.equalsIgnoreCase("Bank Supported")) {
                                submitManualEntry();
                            } else {
                                showErrorDialog(uiCustomization.getBankNumberHint());
                            }
                        }
                    }
                    confirmButton.setClickable(true);
                } finally {
                    ClickTracer.onClickExit();
                }
            }
        });

        final Button amountButton = findViewById(ViewIds.amountButton);
        try {
            SNUtils.applyFont(this, uiCustomization.getHintFont(), "fonts/Assistant-Bold.ttf", amountButton);
            amountButton.setText(uiCustomization.getChequeAmountPrompt());
            amountButton.setTextColor(SNUtils.getColorSafe(getResources(), uiCustomization.getPrimaryButtonCustomization().getTextColor()));
            amountButton.setBackground(SNUtils.createButtonDrawable(getResources(), uiCustomization.getPrimaryButtonCustomization()));

        } catch (RuntimeException e) {
            DebugLogger.getInstance().logException(TAG, SNUtils.getCurrentMethodName(), e);
            DebugLogger.getInstance().logError(TAG, SNUtils.getCurrentMethodName(), "Error assigning fontPath with path: fonts/Assistant-Bold.ttf leaving it with default font");
        }

        amountButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracer.onClickEnter(v);
                try {
                    // Hands control back with onScanStarted and closes. Clickability is not
                    // restored here because the activity finishes.
                    amountButton.setClickable(false);
                    scanSession.onScanStarted();
                    SNManuallyEntryActivity.this.finish();
                } finally {
                    ClickTracer.onClickExit();
                }
            }
        });

        // Armed so that the first layout pass after setup is handled.
        layoutListenerArmed = true;
        mainLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                if (layoutListenerArmed) {

                    layoutListenerArmed = false;

                    // r will be populated with the coordinates of your view that area still visible.
                    Rect r = new Rect();
                    mainLayout.getWindowVisibleDisplayFrame(r);

                    // Root view height minus visible frame height. For a 1080 px root and a 620 px
                    // visible frame the difference is 460, so the title collapses to 0.
                    int heightDiff = mainLayout.getRootView().getHeight() - (r.bottom - r.top);
                    if (heightDiff > 100) { // if more than 100 pixels, its probably a keyboard...
                        animateHeight(titleView, 300, 0);
                    } else {
                        // Otherwise the title returns to 44 dp converted to pixels; at density 2.0
                        // that is 88 px.
                        final float scale = getResources().getDisplayMetrics().density;
                        int targetHeight = (int) (44 * scale);

                        showAndAnimateHeight(titleView, 300, targetHeight);
                    }
                } else {
                    // A skipped pass re-arms the listener, so passes alternate between handled and
                    // ignored.
                    layoutListenerArmed = true;
                }
            }
        });

        // Clears focus and background color filters on all four fields, then gives the initial
        // focus to the cheque number field.
        accountNumberField.clearFocus();
        accountNumberField.getBackground().clearColorFilter();
        bankNumberField.clearFocus();
        bankNumberField.getBackground().clearColorFilter();
        branchNumberField.clearFocus();
        branchNumberField.getBackground().clearColorFilter();
        chequeNumberField.clearFocus();
        chequeNumberField.getBackground().clearColorFilter();
        chequeNumberField.requestFocus();

        accountNumberField.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only non-empty text is handled. The watcher detaches itself while it sets the
                // cursor back to the selection end it captured, then reattaches.
                if (s.length() != 0) {
                    int selectionEndIndex = accountNumberField.getSelectionEnd();
                    accountNumberField.removeTextChangedListener(this);

                    List<Character> characterList = new ArrayList<>();
                    for (int i = 0; i < s.length(); i++) {
                        characterList.add(s.charAt(i));
                    }

                    accountNumberField.setSelection(selectionEndIndex);
                    accountNumberField.addTextChangedListener(this);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        bankNumberField.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same handling as the account number watcher, applied to the bank field.
                if (s.length() != 0) {
                    int selectionEndIndex = bankNumberField.getSelectionEnd();
                    bankNumberField.removeTextChangedListener(this);

                    List<Character> characterList = new ArrayList<>();
                    for (int i = 0; i < s.length(); i++) {
                        characterList.add(s.charAt(i));
                    }

                    bankNumberField.setSelection(selectionEndIndex);
                    bankNumberField.addTextChangedListener(this);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        branchNumberField.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same handling as the account number watcher, applied to the branch field.
                if (s.length() != 0) {
                    int selectionEndIndex = branchNumberField.getSelectionEnd();
                    branchNumberField.removeTextChangedListener(this);

                    List<Character> characterList = new ArrayList<>();
                    for (int i = 0; i < s.length(); i++) {
                        characterList.add(s.charAt(i));
                    }

                    branchNumberField.setSelection(selectionEndIndex);
                    branchNumberField.addTextChangedListener(this);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        chequeNumberField.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same handling as the account number watcher, applied to the cheque number field.
                if (s.length() != 0) {
                    int selectionEndIndex = chequeNumberField.getSelectionEnd();
                    chequeNumberField.removeTextChangedListener(this);

                    List<Character> characterList = new ArrayList<>();
                    for (int i = 0; i < s.length(); i++) {
                        characterList.add(s.charAt(i));
                    }

                    chequeNumberField.setSelection(selectionEndIndex);
                    chequeNumberField.addTextChangedListener(this);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // In the approve view every field becomes disabled and unfocusable, so the prefilled
        // values can only be confirmed as they are.
        if (isApproveView) {
            accountNumberField.setEnabled(false);
            accountNumberField.setFocusable(false);

            bankNumberField.setEnabled(false);
            bankNumberField.setFocusable(false);

            branchNumberField.setEnabled(false);
            branchNumberField.setFocusable(false);

            chequeNumberField.setEnabled(false);
            chequeNumberField.setFocusable(false);
        }
    }

    /**
     * Returns a new ARGB_8888 bitmap that is larger by twice the border in each dimension, with a
     * stroked frame and the source drawn at offset borderWidth. For a 100x20 source and border 2,
     * the result is 104x24 and the stroke rectangle runs from (1,1) to (103,23), so the centred
     * stroke fills the outer 2 px. An odd border rounds its half down.
     */
    protected Bitmap addBorderToBitmap(Bitmap srcBitmap, int borderWidth, int borderColor) {
        // Initialize a new Bitmap to make it bordered bitmap
        Bitmap dstBitmap = Bitmap.createBitmap(
                srcBitmap.getWidth() + borderWidth * 2, // Width
                srcBitmap.getHeight() + borderWidth * 2, // Height
                Bitmap.Config.ARGB_8888 // Config
        );

        Canvas canvas = new Canvas(dstBitmap);

        // Initialize a new Paint instance to draw border
        Paint paint = new Paint();
        paint.setColor(borderColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(borderWidth);
        paint.setAntiAlias(true);

        // Initialize a new Rect instance
        int halfBorderWidth = borderWidth / 2;
        Rect rect = new Rect(
                halfBorderWidth,
                halfBorderWidth,
                canvas.getWidth() - halfBorderWidth,
                canvas.getHeight() - halfBorderWidth
        );

        // Finally, draw the bitmap on the canvas
        canvas.drawRect(rect, paint);
        canvas.drawBitmap(srcBitmap, borderWidth, borderWidth, null);
        return dstBitmap;
    }

    @Override
    public void onBackPressed() {
        // Reports onScanFailed and finishes. The superclass back handling is not called.
        if (!backPressed) {
            backPressed = true;
            scanSession.onScanFailed();
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        canRaiseContent = true;
        // isApproveView is reset here and then overwritten by readIntentExtras. The extras must be
        // read and scanSession fetched before setupViews, whose handlers call scanSession.
        isApproveView = false;
        ChequeScanState.getInstance().setProcessing(false);
        readIntentExtras();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
        scanSession = ChequeScanManager.getInstance().getListener();
        setupViews();

        // Translations are captured after setupViews, so the inflated content layout and its top
        // margin exist. focusedTranslationY lifts the content by that margin.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) contentLayout.getLayoutParams();
        int yMargin = params.topMargin;
        defaultTranslationY = contentLayout.getTranslationY();
        focusedTranslationY = defaultTranslationY - yMargin;
        // On API 27 (O_MR1) and above, the activity requests sensor landscape here and again in
        // onPause and onResume.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O_MR1) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }

        // Fills the fields a second time from the same result, which gives the same text as the
        // call inside setupViews.
        populateChequeNumberFields();
        // This keyboard listener only logs. The title height follows the global layout listener,
        // and the content position follows the touch, Done and back key handlers.
        SNUtils.addKeyboardListener(this, new KeyboardVisibilityListener() {
            @Override
            public void onVisibilityChanged(boolean visible) {
                if (visible) {
                    DebugLogger.getInstance().info(TAG, SNUtils.getCurrentMethodName(), "Keyboard visible");
                } else {
                    DebugLogger.getInstance().info(TAG, SNUtils.getCurrentMethodName(), "Keyboard hidden");
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the shared ChequeScanManager whenever this screen is destroyed.
        ChequeScanManager.getInstance().reset();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Raises only once per cycle: canRaiseContent stays false until resetLayoutPosition runs,
        // and a loss of focus does nothing here.
        if (hasFocus && contentLayout != null && canRaiseContent) {
            canRaiseContent = false;
            contentLayout.animate().translationY(focusedTranslationY).setDuration(500).start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O_MR1) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O_MR1) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
    }

    @Override
    protected void onStop() {
        // The content is lowered before the activity stops, so it is back at its default position
        // when the screen returns.
        resetLayoutPosition();
        super.onStop();
    }

    // Raises the content as if the touched field had gained focus, then detaches the listener again.
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v instanceof EditText) {
            // Only EditText views are handled. The activity is the focus listener for this single
            // call only, so later real focus changes on the field do not reach onFocusChange.
            v.setOnFocusChangeListener(this);
            v.getOnFocusChangeListener().onFocusChange(v, true);
            v.setOnFocusChangeListener(null);
        }
        // Returning false lets the field handle the touch normally, so focus and cursor placement
        // still happen.
        return false;
    }
}
