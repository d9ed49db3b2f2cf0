/*
 * A dialog with a title, a first line and up to three optional rows, built by newInstance from
 * strings and a visibility value. onCreateDialog fills the labels, reveals a row's container only
 * when its plain text is non-empty, and then overlays any SpannableString set through the setters
 * as clickable-link text. Each of four clickable views dismisses the dialog and then calls one
 * InfoDialogListener method. show adds the dialog to the back stack.
 */
package com.evnovia.discount_business.ui.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ideomobile.DiscountBusiness.R;

import app.databinding.LongFormBinding;
import tracing.ClickTracer;

public class InfoDialogFragment extends DialogFragment {

	private LongFormBinding binding;
	private InfoDialogListener listener;
	/**
	 * These hold spannables set before the dialog exists, so onCreateDialog can apply them;
	 * setters called later update the views directly.
	 */
	private SpannableString firstText;
	private SpannableString secondText;
	private SpannableString thirdText;
	public InfoDialogFragment() {
	}
	/**
	 * text2 to text4 must be non-null, since onCreateDialog calls equals on them, and "" hides the
	 * row. is_close_gold_plns is stored under "save_icon" and passed straight to setVisibility, so
	 * it must be View.VISIBLE, INVISIBLE or GONE (0, 4 or 8).
	 */
	public static InfoDialogFragment newInstance(String title, String text1, String text2, String text3, String text4, int is_close_gold_plns) {
		InfoDialogFragment frag = new InfoDialogFragment();
		Bundle args = new Bundle();
		args.putString("title", title);
		args.putString("text1", text1);
		args.putString("text2", text2);
		args.putString("text3", text3);
		args.putString("text4", text4);
		args.putInt("save_icon", is_close_gold_plns);
		frag.setArguments(args);
		return frag;
	}
	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
	}
	/**
	 * The system calls this only when creating the layout in a dialog.
	 */
	@NonNull
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog = new Dialog(getActivity());
		binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),  R.layout.close_gold_system_popup, null, false);
		dialog.setContentView(binding.getRoot());
		dialog.show();
		Bundle args = getArguments();
		// Arguments are read without a null check, so the fragment must come from newInstance.
		binding.labelSeven.setText(args.getString("title"));
		binding.labelThree.setText(args.getString("text1"));
		// An empty string leaves the container at its layout default visibility.
		if (!args.getString("text2").equals("")) {
			binding.labelFour.setText(args.getString("text2"));
			binding.containerOne.setVisibility(View.VISIBLE);
		}
		if (!args.getString("text3").equals("")) {
			binding.labelFive.setText(args.getString("text3"));
			binding.containerTwo.setVisibility(View.VISIBLE);
		}
		if (!args.getString("text4").equals("")) {
			binding.labelSix.setText(args.getString("text4"));
			binding.containerThree.setVisibility(View.VISIBLE);
		}
		binding.linearLayout.setVisibility(args.getInt("save_icon"));

		ConfirmClickListener confirmClickListener = new ConfirmClickListener();
		binding.iconThree.setOnClickListener(confirmClickListener);
		binding.labelTwo.setOnClickListener(new RightClickListener());
		binding.labelOne.setOnClickListener(new LeftClickListener());
		binding.linearLayout.setOnClickListener(new SaveClickListener());
		// A spannable replaces the plain text but does not change container visibility, so its row
		// shows only if the matching plain text was non-empty.
		if (firstText != null) {
			binding.labelFour.setText(firstText);
			binding.labelFour.setMovementMethod(LinkMovementMethod.getInstance());
		}
		if (secondText != null) {
			binding.labelFive.setText(secondText);
			binding.labelFive.setMovementMethod(LinkMovementMethod.getInstance());
		}
		if (thirdText != null) {
			binding.labelSix.setText(thirdText);
			binding.labelSix.setMovementMethod(LinkMovementMethod.getInstance());
		}
		return dialog;
	}

	public void setListener(InfoDialogListener listener) {
		this.listener = listener;
	}


	/**
	 * Works before or after creation: the value is always stored, and the label updates only once
	 * the binding exists.
	 */
	public void setFirstText (SpannableString firstText) {
		this.firstText = firstText;
		if (binding != null) {
			binding.labelFour.setText(firstText);
			binding.labelFour.setMovementMethod(LinkMovementMethod.getInstance());
		}
	}

	public void setSecondText (SpannableString secondText) {
		this.secondText = secondText;
		if (binding != null) {
			binding.labelFive.setText(secondText);
			binding.labelFive.setMovementMethod(LinkMovementMethod.getInstance());
		}
	}

	public void setThirdText (SpannableString thirdText) {
		this.thirdText = thirdText;
		if (binding != null) {
			binding.labelSix.setText(thirdText);
			binding.labelSix.setMovementMethod(LinkMovementMethod.getInstance());
		}
	}

	public interface InfoDialogListener {
		void onRightButtonClick();
		void onLeftButtonClick();
		void onSaveClick();
		void onConfirmClick();
	}

	public void showDialog(FragmentManager fragmentManager) {
		show(fragmentManager, "");
	}


	/**
	 * This listener and the three below dismiss first and then notify.
	 */
	private class LeftClickListener implements View.OnClickListener {

		@Override
		public void onClick(View view) {
			ClickTracer.onClickEnter(view);
			try {
				dismiss();
				if(listener != null) {
					listener.onLeftButtonClick();
				}
			} finally {
				ClickTracer.onClickExit();
			}
		}
	}

	private class SaveClickListener implements View.OnClickListener {
		@Override
		public void onClick(View view) {
			ClickTracer.onClickEnter(view);
			try {
				dismiss();
				if(listener != null) {
					listener.onSaveClick();
				}
			} finally {
				ClickTracer.onClickExit();
			}
		}
	}

	private class RightClickListener implements View.OnClickListener {

		@Override
		public void onClick(View view) {
			ClickTracer.onClickEnter(view);
			try {
				dismiss();
				if(listener != null) {
					listener.onRightButtonClick();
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
				dismiss();
				// Only this callback also requires the fragment to still be added.
				if (isAdded() && listener != null) {
					listener.onConfirmClick();
				}
			} finally {
				ClickTracer.onClickExit();
			}
		}
	}


	@Override
	public void onDetach() {
		super.onDetach();
	}

	@Override
	public void onStart() {
		super.onStart();
		Dialog dialog = getDialog();
		if (dialog != null)
		{
			int width = WindowManager.LayoutParams.MATCH_PARENT;
			int height = WindowManager.LayoutParams.WRAP_CONTENT;
			dialog.getWindow().setLayout(width, height);
		}
	}
	/**
	 * Uses the back stack, so a back press pops the dialog entry; like the other show overrides,
	 * it falls back to commitAllowingStateLoss after state is saved and logs any failure.
	 */
	@Override
	public void show(FragmentManager manager, String tag) {
		try {
			FragmentTransaction ft = manager.beginTransaction();
			ft.add(this, tag);
			ft.addToBackStack(null);
			if (!manager.isStateSaved()) {
				ft.commit();
			} else {
				ft.commitAllowingStateLoss();
			}
		} catch (Throwable e) {
			Log.e("IllegalStateException", "Exception", e);
		}
	}
}
