/*
 * Shows a confirmation dialog whose texts and save-area visibility come from the arguments set in
 * newInstance. Optional extra lines come from setItems. A caller builds it with newInstance, may
 * call setItems and setListener, then calls showDialog. onCreateDialog fills the layout, and four
 * click listeners each dismiss the dialog and then call one ApprovalListener method. The show
 * override commits even after the host has saved its state, and it logs any failure instead of
 * throwing.
 */
package com.evnovia.discount_business.ui.wizards.gold_transfer.PelvaToWizardActivity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ideomobile.DiscountBusiness.R;

import java.util.ArrayList;

import app.databinding.DualTextBinding;
import app.databinding.LoanDetailsLayoutBinding;
import tracing.ClickTracer;

public class ApprovalDialogFragment extends DialogFragment {

    private ArrayList<String> items;
    private ApprovalListener listener;
    private LoanDetailsLayoutBinding binding;

    public ApprovalDialogFragment(){
    }

    /**
     * The three strings go to the dialog's text views and isHaveSave controls whether termsLayout
     * is shown.
     */
    public static ApprovalDialogFragment newInstance(String texForFirst, String textForSecond, String text2, boolean isHaveSave) {
        ApprovalDialogFragment f = new ApprovalDialogFragment();

        // Supply texts and save flag as arguments.
        Bundle args = new Bundle();
        args.putString("title", texForFirst);
        args.putString("subtitle", textForSecond);
        args.putString("text2", text2);
        args.putBoolean("isHaveSave",isHaveSave);
        f.setArguments(args);

        return f;
    }

    /**
     * Must be called before the dialog is created, because the items are added only in
     * onCreateDialog.
     */
    public void setItems(ArrayList<String> items){
        this.items = items;
    }

    /**
     * May stay unset. Each click still dismisses the dialog, and the callback is skipped.
     */
    public void setListener(ApprovalListener listener){
        this.listener = listener;
    }

    public void showDialog(FragmentManager fragmentManager){
        // Passes an empty tag, so the fragment cannot be found later by a specific tag.
        this.show(fragmentManager, "");
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        // The popup layout is inflated with no parent and then becomes the dialog's whole content.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.gold_transfer_bank_approval_popup, null, false);
        dialog.setContentView(binding.getRoot());
        dialog.show();

        // GET ARGUMENTS
        Bundle args = getArguments();
        // Reads arguments without a null check, so the fragment must have been created through
        // newInstance.
        binding.footerText.setText(args.getString("title"));
        binding.label.setText(args.getString("subtitle"));
        binding.amountText.setText(args.getString("text2"));

        // The default is true, so the save area is shown when the flag is absent.
        if(args.getBoolean("isHaveSave",true)){
            binding.termsLayout.setVisibility(View.VISIBLE);
        }
        else{
            binding.termsLayout.setVisibility(View.GONE);
        }

        // DEFINE LISTENERS
        ConfirmClickListener defaultListener = new ConfirmClickListener();
        // Each of the four views gets its own listener, and each maps to one ApprovalListener
        // callback.
        binding.closeImage.setOnClickListener(defaultListener);
        NeutralClickListener neutralListener = new NeutralClickListener();
        binding.value.setOnClickListener(neutralListener);
        NegativeClickListener negativeListener = new NegativeClickListener();
        binding.title.setOnClickListener(negativeListener);
        PositiveClickListener positiveListener = new PositiveClickListener();
        binding.termsLayout.setOnClickListener(positiveListener);

        //ADD ITEMS TO LAYOUT
        if (items != null) for (String item : items){
            // This local shadows the field, so the field is reached through this.binding.
            DualTextBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.close_gold_system_popup_item, null, false);
            binding.secondText.setText(item);
            this.binding.detailsLayout.addView(binding.getRoot());
        }

        return dialog;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();

        if (dialog != null) {
            // Runs in onStart, after the window exists, and widens the dialog to full width while
            // keeping content height.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // Only the check on the saved state picks which commit runs.
            FragmentTransaction ft = manager.beginTransaction();
            // When the state is not yet saved, show(FragmentTransaction, String) commits normally.
            // Otherwise the same add is committed with state loss allowed.
            if (!manager.isStateSaved()) {
                show(ft.addToBackStack(null), tag);
            } else {
                ft.add(this, tag).addToBackStack(null);
                ft.commitAllowingStateLoss();
            }
        } catch (Throwable e) {
            // Any failure, including a commit rejected by the manager, is logged and the dialog is
            // simply not shown.
            Log.e("IllegalStateException", "Exception", e);
        }
    }


    private class ConfirmClickListener implements View.OnClickListener{

        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            try {
                // Dismisses first, so the dialog closes even if the callback throws.
                dismiss();
                // Only called while still attached and a listener is set.
                if (isAdded() && listener != null){
                    listener.onConfirm();
                }
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    private class NeutralClickListener implements View.OnClickListener{

        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            try {
                // Unlike confirm, this callback is not gated on isAdded, only on a listener being
                // set.
                dismiss();
                if(listener!=null){
                    listener.onNeutral();
                }
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    private class NegativeClickListener implements View.OnClickListener{

        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            try {
                dismiss();
                if(listener!=null){
                    listener.onNegative();
                }
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    private class PositiveClickListener implements View.OnClickListener{

        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            try {
                // termsLayout carries this listener, so when the save area is hidden onPositive
                // cannot fire.
                dismiss();
                if(listener!=null){
                    listener.onPositive();
                }
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    /**
     * Each method maps to one clickable view: onConfirm to closeImage, onNeutral to value,
     * onNegative to title and onPositive to termsLayout.
     */
    public static interface ApprovalListener{
        public void onConfirm();

        public void onNegative();

        public void onNeutral();

        public void onPositive();
    }

}
