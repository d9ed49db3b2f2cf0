/*
 * Shows a legal notice text in a dialog whose close and confirm buttons both only dismiss it.
 * newInstance puts the text in the fragment arguments under "legalNoticeText", and onCreateView
 * reads it back from there. Because it travels in the arguments, it stays available when the
 * system recreates the fragment.
 */
package app.legalnotice;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.R;

import app.databinding.LegalNoticeBinding;
import tracing.ClickTracer;

public class LegalNoticeDialog extends DialogFragment {

    private LegalNoticeBinding binding;
    private String legalNoticeText;

    /**
     * Creates new instance of {@link LegalNoticeDialog}.
     *
     * @param legalNoticeText Legal notice display text.
     * @return Newly created {@link LegalNoticeDialog} instance.
     */
    public static LegalNoticeDialog newInstance(String legalNoticeText) {
        LegalNoticeDialog dialog = new LegalNoticeDialog();
        // R here is the Material library's resource class, so the theme comes from that library
        // rather than the app.
        dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.Theme_AppCompat_Dialog_Alert);
        Bundle args = new Bundle();
        args.putString("legalNoticeText", legalNoticeText);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = LegalNoticeBinding.inflate(inflater, container, false);

        // With no arguments the text stays null, and setText(null) leaves the notice empty.
        if (getArguments() != null) {
            legalNoticeText = getArguments().getString("legalNoticeText");
        }

        binding.noticeText.setText(legalNoticeText);
        binding.closeButton.setOnClickListener(new DismissClickListener());
        // Both buttons share the same dismiss behaviour, so confirming is not told apart from
        // closing.
        binding.confirmButton.setOnClickListener(new DismissClickListener());
        return binding.getRoot();
    }

    private class DismissClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Exit is recorded on both the normal and the thrown path, and any throwable is
            // rethrown after it.
            ClickTracer.onClickEnter(v);
            try {
                dismiss();
                ClickTracer.onClickExit();
            } catch (Throwable e) {
                ClickTracer.onClickExit();
                throw e;
            }
        }
    }
}
