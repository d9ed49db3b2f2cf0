/*
 * Shows a full-screen translucent popup with a title, a success graphic and one button, styled
 * from a SNChequePopupUICustomization. The caller sets the customization, assigns listener, then
 * calls showDialog. showDialog builds a new inner Dialog from the success layout, applies colors
 * and fonts to each view, wires the button to the listener and shows it. The inner dialog, not the
 * Dialog this class extends, is what appears on screen, and dismiss forwards to it, so showDialog
 * has to run before dismiss.
 */
package cheque.popup;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import fc.LayoutIds;
import fc.Styles;
import fc.ViewIds;

import java.lang.ref.WeakReference;

import fenvotor.control.models.uicustomization.SNChequePopupUICustomization;
import fenvotor.control.views.successview.SNAbstractChequeSuccessView;
import fenvotor.ocr.common.SNUtils;
import ac.TouchFeedbackListener;
import tracing.ClickTracer;

public class ChequeSuccessDialog extends Dialog {
	/**
	 * Must be set before the button is tapped. onButtonClick is called without a null check.
	 */
	public ClickHandler listener;
	/**
	 * Holds the dialog built by the latest showDialog call. It is null until then, so calling
	 * dismiss before any showDialog throws a NullPointerException.
	 */
	private Dialog dialog = null;
	/**
	 * Weak reference to the constructor's context; showDialog reads it to create the inner dialog
	 * and to load resources.
	 */
	private WeakReference<Context> contextRef;
	private SNChequePopupUICustomization customization;
	private static final String TAG = ChequeSuccessDialog.class.getName();

	public ChequeSuccessDialog(Context context) {
		super(context);
		contextRef = new WeakReference<>(context);
	}

	/**
	 * Used when no background drawable replaces the success graphic. The circle color comes from
	 * the button text color setting and the sign color from the border color setting, then
	 * invalidate makes the view redraw with them.
	 */
	private void applyColors(SNAbstractChequeSuccessView successView){
		successView.setBackgroundCircleColor(customization.getButtonTextColor());
		successView.setSuccessSignColor(customization.getBorderColor());
		successView.invalidate();
	}

	/**
	 * A null argument falls back to a default-constructed customization. Call this before
	 * showDialog, which reads the field without a null check.
	 */
	public void setCustomization(final SNChequePopupUICustomization customization) {
		if (customization == null) {
			this.customization = new SNChequePopupUICustomization();
		} else {
			this.customization = customization;
		}
	}

	@SuppressLint("ClickableViewAccessibility")
	public void showDialog(String mainTxt, String button1Text) {
		// Each call builds a fresh dialog and replaces the field, so dismiss acts only on the most
		// recent one.
		dialog = new Dialog(contextRef.get(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		dialog.setContentView(LayoutIds.chequeSuccessPopup);

		// Clearing the window background leaves only the container's own background visible.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		WindowManager.LayoutParams wlp = dialog.getWindow().getAttributes();
		wlp.windowAnimations = Styles.dialogAnimation;

		final Resources resources = contextRef.get().getResources();

		TextView tv = dialog.findViewById(ViewIds.successTitle);
		SNUtils.applyFont(getContext(), customization.getHeaderFont(), "fonts/Assistant-Bold.ttf", tv);
		tv.setText(mainTxt);

		tv.setTextColor(SNUtils.getColorSafe(resources, customization.getHeaderColor()));

		ConstraintLayout container = dialog.findViewById(ViewIds.successContainer);

		container.setBackground(SNUtils.createRoundedDrawable(
				SNUtils.getColorSafe(resources, customization.getBackgroundColor()), customization.getTextSize()));
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			container.setClipToOutline(true);
		}

		final SNAbstractChequeSuccessView successView = dialog.findViewById(ViewIds.successView);

		// A non-zero value from getCornerRadius is used as a drawable resource id. If the drawable
		// loads, it becomes the success view's background and the view is told an image is in use.
		// If it is null, or the value is zero, applyColors runs instead.
		if(customization.getCornerRadius() != 0){
			Drawable imageDrawable = resources.getDrawable(customization.getCornerRadius());
			if(imageDrawable == null){
				applyColors(successView);
			}else{
				successView.setIsImageDrawableUsedAsBackground(true);
				successView.setBackground(imageDrawable);
				successView.invalidate();
			}
		}else{
			applyColors(successView);
		}

		View divider = dialog.findViewById(ViewIds.successDivider);
		divider.setBackgroundColor(SNUtils.getColorSafe(resources, customization.getButtonBorderColor()));

		Button button1 = dialog.findViewById(ViewIds.button);
		button1.setOnTouchListener(new TouchFeedbackListener());
		SNUtils.applyFont(getContext(), customization.getButtonFont(), "fonts/Assistant-SemiBold.ttf", button1);
		button1.setText(button1Text);
		button1.setTextColor(SNUtils.getColorSafe(resources, customization.getButtonColor()));
		button1.setBackgroundColor(SNUtils.getColorSafe(resources, customization.getFooterColor()));

		//Listeners
		button1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Enter and exit bracket the callback in try/finally, so the exit is recorded even
				// if the listener throws. This button does not dismiss the dialog; the caller has
				// to call dismiss.
				ClickTracer.onClickEnter(v);
				try {
					listener.onButtonClick(v);
				} finally {
					ClickTracer.onClickExit();
				}
			}
		});

		// Back press and outside taps are ignored, so dismiss is the only way to close this popup.
		dialog.setCancelable(false);
		// show can throw BadTokenException when the context's window is no longer valid. It is
		// printed, not rethrown, and the dialog stays unshown.
		try {
			dialog.show();
		} catch (WindowManager.BadTokenException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Callback base class with an empty default, so a subclass overrides only what it needs.
	 */
	public static class ClickHandler {

		/**
		 * User click on the dialog button.
		 */
		public void onButtonClick(View v) {
		}
	}

	/**
	 * Closes the inner dialog built by showDialog rather than this Dialog.
	 */
	@Override
	public void dismiss() {
		dialog.dismiss();
	}
}
