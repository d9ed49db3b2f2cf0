/*
 * Footer view that inflates its layout into itself and turns taps on two labels into the two
 * callbacks of an InputActionListener, wrapping each tap in click tracing. The subtitle label
 * triggers the first action and the title label the second. A separate message area is shown with
 * given text by showMessage and taken out of the layout by hideMessage.
 */
package app.checkcancel.wizard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import app.databinding.CheckCancellationContinueBinding;

import tracing.ClickTracer;

public class InputActionView extends LinearLayout {
    private InputActionListener listener;
    private CheckCancellationContinueBinding binding;

    public InputActionView(Context context, InputActionListener b_) {
        super (context);
        this.listener = b_;
        init(context);
    }

    private void init(Context context) {
        // Attaching to this view makes the layout's views children of this LinearLayout.
        binding = CheckCancellationContinueBinding.inflateWithParent(LayoutInflater.from(context), this, true);
        binding.subtitleText.setOnClickListener(new FirstActionClickListener());
        binding.titleText.setOnClickListener(new SecondActionClickListener());
    }

    public interface InputActionListener {
        void onFirstAction();
        void onSecondAction();
    }

    private class SecondActionClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            try {
            // With a null listener the tap does nothing; the tracing exit still runs in finally,
            // even if the callback throws.
            if (listener != null) {
                listener.onSecondAction();
            }
        } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    private class FirstActionClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            try {
            if (listener != null) {
                listener.onFirstAction();
            }
        } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    public void hideMessage() {
        // GONE also frees the area's space, unlike INVISIBLE.
        binding.contentLayout.setVisibility(GONE);
    }

    public void showMessage(String message) {
        binding.buttonText.setText(message);
        binding.contentLayout.setVisibility(VISIBLE);
    }
}
