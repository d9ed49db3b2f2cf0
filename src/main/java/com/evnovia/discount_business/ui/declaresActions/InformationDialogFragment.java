/*
 * Shows a full-width information dialog with a heading chosen from its title, an optional image
 * and a close button. The static factories pack every value into the arguments bundle, and
 * onCreateDialog reads the bundle back and binds it to the inflated layout. display and show add
 * the dialog in a transaction placed on the back stack, and each dismiss control pops that entry,
 * so showing and dismissing must go through these methods together.
 */
package com.evnovia.discount_business.ui.declaresActions;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import com.ideomobile.DiscountBusiness.R;

import app.databinding.ShadowScrollBinding;
import tracing.ClickTracer;

public class InformationDialogFragment extends DialogFragment {

    private ShadowScrollBinding binding;

    /**
     * Same as newInstanceWithDetails with no image description, so the image gets no accessibility
     * text.
     */
    public static InformationDialogFragment newInstance(String title, String text, boolean haveImage, String buttonText, int gravity) {
        return newInstanceWithDetails(title, text, haveImage, null, buttonText, gravity);
    }

    /**
     * imageDescription is stored only when non-null; onCreateDialog treats a missing key as no
     * description.
     */
    public static InformationDialogFragment newInstanceWithDetails(String title, String text, boolean haveImage, String imageDescription, String buttonText, int gravity){
        InformationDialogFragment informationDialogFragment=new InformationDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("text", text);
        bundle.putBoolean("haveImage",haveImage);
        if(imageDescription != null) {
            bundle.putString("imageDescription", imageDescription);
        }
        bundle.putString("closeButtonText", buttonText);
        bundle.putInt("gravity", gravity);
        informationDialogFragment.setArguments(bundle);
        return informationDialogFragment;
    }


    public void display(FragmentManager fragmentManager) {
        // Shown with an empty tag.
        show(fragmentManager, "");
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        // requestFeature must come before setContentView, which follows it here.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        LayoutInflater inflater = LayoutInflater.from(getContext());
        binding = DataBindingUtil.inflate(inflater,R.layout.information_display, null, false);
            dialog.setContentView(binding.getRoot());


        dialog.show();

        Bundle bundle = getArguments();

        // -1, which is also the default when the key is missing, leaves titleText's gravity as the
        // layout sets it.
        int gravity = bundle.getInt("gravity", -1);
        if (gravity!=-1) {
            binding.titleText.setGravity(gravity);
        }
        binding.subtitleText.setText(bundle.getString("title"));
        // Picks the heading by comparing the title with the guideline_title string: the
        // presenter's guidelines dialog passes exactly that string and gets the guidelines
        // heading, and any other title gets the terms heading. A null title throws here.
        if (bundle.getString("title").equals(getString(R.string.guideline_title))) {
            binding.titleText.setText(getText(R.string.guidelines));
        } else {
            binding.titleText.setText(R.string.buiseness_case_terms);
        }
        boolean haveImage = bundle.getBoolean("haveImage", false);
        binding.backIcon.setVisibility(haveImage ? View.VISIBLE : View.GONE);
        DismissClickListener dismissClick = new DismissClickListener();

        binding.closeIcon.setOnClickListener(dismissClick);
        binding.root.setOnClickListener(dismissClick);

        final String buttonString = bundle.getString("closeButtonText");
        String imageDescription = bundle.getString("imageDescription");
        // Only when a description was given is the image exposed to accessibility services.
        if(imageDescription != null){
            binding.backIcon.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
            binding.backIcon.setContentDescription(imageDescription);
        }

        // The button label is set 50 ms later through the button's message queue rather than
        // immediately.
        binding.submitButton.postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.submitButton.setText(buttonString);
            }
        }, 50);
        // The button, close icon, root and shadow layout share one listener, so any of them
        // dismisses the dialog.
        binding.submitButton.setOnClickListener(dismissClick);
        binding.shadowLayout.setOnClickListener(dismissClick);

        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Done in onResume, after the dialog window exists, to make the window span the full width
        // and wrap its content in height.
        WindowManager.LayoutParams params = this.getDialog().getWindow().getAttributes();

        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        this.getDialog().getWindow().setAttributes(params);
    }

    private class DismissClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                // Skips the pop when the fragment is no longer attached, e.g. on a tap that
                // arrives after dismissal has finished.
                if (isAdded()) {
                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    // Pops the back-stack entry that show added, which also removes this dialog.
                    fragmentManager.popBackStack();
                    // Runs the pop now instead of later, so the dialog is gone before this click
                    // returns.
                    fragmentManager.executePendingTransactions();
                }
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        try {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            // This back-stack entry is what DismissClickListener pops to dismiss the dialog.
            ft.add(this, tag).addToBackStack(null);
            // Once the manager has saved its state, a plain commit would throw
            if (!fragmentManager.isStateSaved()) {
                ft.commit();
            }else{
                ft.commitAllowingStateLoss();
            }
        } catch (Throwable e) {
            Log.e("IllegalStateException" ,"Exception" , e);
        }

    }

}
