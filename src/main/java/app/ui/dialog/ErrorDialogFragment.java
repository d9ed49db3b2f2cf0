/*
 * Shows an error as a dialog whose text and image come from its arguments, and reports through an
 * optional callback which of two views the user tapped. newInstance stores the text and image
 * resource under fixed keys, and onCreateDialog reads them back and wires the title to confirm and
 * the logo to dismiss. show adds the fragment in its own transaction on the back stack.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ideomobile.DiscountBusiness.R;

import app.databinding.ActionSheetBinding;
import tracing.ClickTracer;

public class ErrorDialogFragment extends DialogFragment {

    private ActionSheetBinding binding;
    private ErrorDialogCallback callback;

    /**
     * The string becomes the subtitle text, and image must be a drawable resource id for the arrow
     * view; onCreateDialog reads both back under the keys "text" and "image".
     */
    public static ErrorDialogFragment newInstance(String scannedBarcode, int image) {
        ErrorDialogFragment fragment = new ErrorDialogFragment();
        Bundle args = new Bundle();
        args.putString("text", scannedBarcode);
        args.putInt("image", image);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = new Dialog(getActivity());
        // The title bar is removed before any content is set, because requestFeature must come
        // before setContentView.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        LayoutInflater inflater = LayoutInflater.from(getContext());
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_read_phone_error, null, false);
        dialog.setContentView(binding.getRoot());
        dialog.show();

        Bundle args = getArguments();
        // Without arguments the views keep their layout defaults and get no click listeners, so
        // neither callback can fire.
        if (args != null) {
            binding.subtitle.setText(args.getString("text"));
            binding.arrow.setImageResource(args.getInt("image"));
            // The title view serves as the confirm target and the logo as the dismiss target.
            binding.title.setOnClickListener(new ConfirmClickListener());
            binding.logo.setOnClickListener(new DismissClickListener());
        }

        return dialog;
    }

    /**
     * The callback is read at tap time, so it can be set after showing; with none set, a tap only
     * dismisses.
     */
    public void setCallback(ErrorDialogCallback callback) {
        this.callback = callback;
    }

    public void showDialog(FragmentManager fragmentManager) {
        String fragmentTag = "";
        this.show(fragmentManager, fragmentTag);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            FragmentTransaction transaction = manager.beginTransaction();
            // Because the transaction is on the back stack, popping it removes the dialog.
            transaction.add(this, tag)
                    .addToBackStack(null);

            // When the state is saved the first commit variant is used, otherwise the second. Any
            // Throwable from this transaction is logged and swallowed, so the dialog may silently
            // not appear.
            if (manager.isStateSaved()) {
                transaction.commitAllowingStateLoss();
            } else {
                transaction.commit();
            }
        } catch (Throwable e) {
            Log.e("IllegalStateException", "Exception", e);
        }
    }

    public interface ErrorDialogCallback {
        void onConfirm();

        void onDismiss();
    }

    private class ConfirmClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            try {
                // A confirm tap is ignored once the fragment is detached; dismiss runs before
                // onConfirm, so the dialog is already closing when the callback runs.
                if (isAdded()) {
                    dismiss();
                    if (callback != null) {
                        callback.onConfirm();
                    }
                }
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    private class DismissClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            try {
                // Runs without the isAdded check used by confirm, then notifies onDismiss if a
                // callback is set.
                dismiss();
                if (callback != null) {
                    callback.onDismiss();
                }
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }
}
