/*
 * A custom keypad view that inflates its layout through view binding, wires each key to a click
 * listener and forwards presses to one CalculatorListener supplied by the host. Digit keys pass a
 * one-character string, while delete, next, confirm and finish each call their own listener
 * method. showError and clearError switch the errorShown flag together with the error row and the
 * next and confirm styling. While the flag is set, next and confirm clicks are dropped. The total
 * is written with setTotalAmount and read back from the same amount view through getTotalAmount.
 */
package com.evnovia.discount_business.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import java.math.BigDecimal;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.utils.AccessibilityHelper;

import app.databinding.CalculatorKeypadBinding;
import app.format.FormatUtils;
import tracing.ClickTracer;

public class CalculatorView extends ConstraintLayout {

    /**
     * Kept for resource lookups in setContentDescriptions, showError and clearError.
     */
    private Context context;
    /**
     * Null until setListener is called. Until then the digit, delete, confirm and next handlers do
     * nothing.
     */
    private CalculatorListener listener;
    /**
     * Set by showError and cleared by clearError. The next and confirm handlers read it to decide
     * whether to forward the click.
     */
    private boolean errorShown = false;
    /**
     * Public so the host can reach the inflated views directly.
     */
    public CalculatorKeypadBinding binding;

    public CalculatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        this.context = context;
        // Inflating with attachToParent true makes the keypad layout a child of this
        // ConstraintLayout. This must come before the listener wiring, because every listener
        // below is attached to a binding view.
        binding = CalculatorKeypadBinding.inflate(LayoutInflater.from(context), this, true);
        
        // Key roles follow the KeyType or listener passed, not the view names. For example,
        // keyFour deletes, rowFiveContainer is next and keyThree types "1".
        binding.keyFour.setOnClickListener(new DeleteClickListener());
        binding.rowFiveContainer.setOnClickListener(new NextClickListener());
        binding.keyZeroContainer.setOnClickListener(new DigitClickListener(KeyType.zero));
        binding.keyThree.setOnClickListener(new DigitClickListener(KeyType.one));
        binding.keyNineContainer.setOnClickListener(new DigitClickListener(KeyType.two));
        binding.keySeven.setOnClickListener(new DigitClickListener(CalculatorView.KeyType.three));
        binding.rowFourContainer.setOnClickListener(new DigitClickListener(CalculatorView.KeyType.four));
        binding.rowThreeContainer.setOnClickListener(new DigitClickListener(CalculatorView.KeyType.five));
        binding.keySix.setOnClickListener(new DigitClickListener(CalculatorView.KeyType.six));
        binding.keyFive.setOnClickListener(new DigitClickListener(CalculatorView.KeyType.seven));
        binding.middleContainer.setOnClickListener(new DigitClickListener(CalculatorView.KeyType.eight));
        binding.keyOne.setOnClickListener(new DigitClickListener(CalculatorView.KeyType.nine));
        // rowTwoValue confirms, rowTwoContainer finishes and rowOneIcon only closes the error row.
        binding.rowTwoValue.setOnClickListener(new ConfirmClickListener());
        binding.rowTwoContainer.setOnClickListener(new FinishClickListener());
        binding.rowOneIcon.setOnClickListener(new CloseErrorClickListener());
        setContentDescriptions();
    }

    private void setContentDescriptions() {
        setAccessibleText(binding.keyFour, context.getString(R.string.accessibility_delete));
        // The next key's description is copied from amountText once, at init time. A later
        // setNextButtonText call changes the visible text but not this description.
        setAccessibleText(binding.rowFiveContainer, binding.amountText.getText());
        setAccessibleText(binding.keyZeroContainer, KeyType.zero.getValue());
        setAccessibleText(binding.keyThree, KeyType.one.getValue());
        setAccessibleText(binding.keyNineContainer, KeyType.two.getValue());
        setAccessibleText(binding.keySeven, KeyType.three.getValue());
        setAccessibleText(binding.rowFourContainer, KeyType.four.getValue());
        setAccessibleText(binding.rowThreeContainer, KeyType.five.getValue());
        setAccessibleText(binding.keySix, KeyType.six.getValue());
        setAccessibleText(binding.keyFive, KeyType.seven.getValue());
        setAccessibleText(binding.middleContainer, KeyType.eight.getValue());
        setAccessibleText(binding.keyOne, KeyType.nine.getValue());
        setAccessibleText(binding.rowTwoValue, binding.rowTwoValue.getText());
        setAccessibleText(binding.rowTwoContainer, binding.rowTwoTitle.getText());
        setAccessibleText(binding.rowOneIcon, context.getString(R.string.accessibility_close_error));
    }

    private void setAccessibleText(View view, CharSequence text) {
        // Every key description goes through AccessibilityHelper with this view's context.
        view.setContentDescription(AccessibilityHelper.buildContentDescription(context, text));
    }

    public void setNextButtonText(String text) {
        binding.amountText.setText(text);
    }

    public void setTotalAmount(String amount) {
        binding.keyEightAmount.setText(amount);
        // The description is the label's current text, a space, then the amount. This lets a
        // screen reader read both as one phrase.
        binding.keyEightAmount.setContentDescription(binding.keyEightLabel.getText() + " " +amount);
    }

    /**
     * Reverses showError: hides the error row, clears the flag, and restores the white next
     * background and the cornflower blue confirm text.
     */
    public void clearError() {
        binding.rowOneContainer.setVisibility(View.GONE);
        errorShown = false;
        binding.rowFiveContainer.setBackgroundResource(R.drawable.rounded_white_next_button_shape);
        binding.rowTwoValue.setTextColor(ContextCompat.getColor(context, R.color.cornflower_blue));
    }

    public BigDecimal getTotalAmount() {
        return binding.keyEightAmount.getBigDecimalNumber();
    }

    public void showError(String amount) {
        binding.rowOneContainer.setVisibility(View.VISIBLE);
        // The amount is formatted through FormatUtils before it is placed into the max-day error
        // string.
        String errorText = context.getString(R.string.cash_declare_activity_calculator_total_max_day_error_msg, FormatUtils.formatAmount(amount));
        binding.rowOneTitle.setText(errorText);
        // Announced immediately with the accessibility_error prefix, so screen reader users hear
        // the error without moving focus to it.
        AccessibilityHelper.announce(context.getString(R.string.accessibility_error) + errorText, getContext());
        // From here on, next and confirm clicks are ignored until clearError runs.
        errorShown = true;
        binding.rowFiveContainer.setBackgroundResource(R.drawable.rounded_gray_next_button_shape);
        binding.rowTwoValue.setTextColor(ContextCompat.getColor(context, R.color.grey_blue));
    }

    /**
     * GONE removes the card from layout entirely, rather than leaving empty space as INVISIBLE
     * would.
     */
    public void setBottomViewVisibility(boolean isVisible) {
        if (isVisible) {
            binding.mainCard.setVisibility(View.VISIBLE);
        } else {
            binding.mainCard.setVisibility(View.GONE);
        }
    }

    /**
     * Takes a raw View visibility constant such as View.VISIBLE or View.GONE.
     */
    public void setFinishButtonVisibillity(int visible) {
        binding.rowTwoContainer.setVisibility(visible);
    }

    public void setListener(CalculatorListener listener) {
        this.listener = listener;
    }

    /**
     * Holds one KeyType and reports its string value, "0" through "9", to the listener.
     */
    private class DigitClickListener implements View.OnClickListener {
        private KeyType key;

        DigitClickListener(KeyType digit) {
            super();
            this.key = digit;
        }

        @Override
        public void onClick(View view) {
            // ClickTracer enter and exit bracket each handler in try/finally, so exit runs even
            // when the listener throws.
            ClickTracer.onClickEnter(view);
            try {
                if (listener != null) {
                    listener.onDigitClick(key.getValue());
                }
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    /**
     * Digits map to their own character, and remove and next map to an empty string. Only the ten
     * digit constants are bound to keys in this view.
     */
    public enum KeyType {
        zero, one, two, three, four, five, six, seven, eight, nine, remove, next;

        String getValue() {
            switch (this) {
                case zero:
                    return "0";
                case one:
                    return "1";
                case two:
                    return "2";
                case three:
                    return "3";
                case four:
                    return "4";
                case five:
                    return "5";
                case six:
                    return "6";
                case seven:
                    return "7";
                case eight:
                    return "8";
                case nine:
                    return "9";
                case remove:
                    return "";
                case next:
                    return "";
            }
            // Needed because the compiler does not treat the enum switch as covering every path.
            return "";
        }
    }

    private class DeleteClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            try {
                if (listener != null) {
                    listener.onDeleteClick();
                }
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    private class ConfirmClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            try {
                // Confirm is forwarded only while no error is shown.
                if (listener != null && !errorShown) {
                    listener.onConfirmClick();
                }
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    /**
     * Finish is not gated by errorShown, so it fires even while the error row is visible.
     */
    private class FinishClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            try {
                listener.onFinishClick();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    private class CloseErrorClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                // Only hides the row. errorShown stays true, so next and confirm stay blocked
                // until clearError is called.
                binding.rowOneContainer.setVisibility(View.GONE);
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    private class NextClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            try {
                // Next is forwarded only while no error is shown.
                if (listener != null && !errorShown) {
                    listener.onNextClick();
                }
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }


    /**
     * Implemented by the host. onDigitClick receives a single digit string.
     */
    public interface CalculatorListener {

        void onNextClick();

        void onDigitClick(String key);

        void onFinishClick();

        void onDeleteClick();

        void onConfirmClick();

    }

}
