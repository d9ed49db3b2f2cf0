/*
 * Shows a full-screen translucent alert with a title, a message and one button, styled from a
 * SNChequePopupUICustomization. The caller sets the customization and, optionally, a click
 * listener, then calls showDialog. showDialog inflates the single-button layout into a new inner
 * Dialog, sets colors and fonts on each view, and shows it. A button tap runs the listener, if one
 * is set, and then dismisses that inner dialog; the Dialog this class extends is not what appears.
 */
package cheque.popup;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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
import fenvotor.ocr.common.SNUtils;
import ac.TouchFeedbackListener;
import tracing.ClickTracer;

public class SingleButtonChequeDialog extends Dialog {
	/**
	 * Weak reference to the caller's context; showDialog reads it for the inner dialog and its
	 * resources.
	 */
	private WeakReference<Context> contextRef;
	private static final String TAG = SingleButtonChequeDialog.class.getName();
	private SNChequePopupUICustomization customization;
	/**
	 * Inner dialog created by showDialog; the button's click handler dismisses it.
	 */
	private Dialog dialog;
	/**
	 * Optional. When it is null, the button only closes the dialog.
	 */
	private View.OnClickListener clickListener;
	/**
	 * Layout inflated by showDialog, fixed in the constructor to the single-button layout.
	 */
	private int layoutRes;

	public SingleButtonChequeDialog(Context context) {
		super(context);
		contextRef = new WeakReference<>(context);
		layoutRes = LayoutIds.singleButtonPopup;
	}

	/**
	 * Set the OnClickListener of the dialog button.
	 *
	 * @param listener The OnClickListener to attach to the dialog button.
	 */
	public void setButtonListener(final View.OnClickListener listener) {
		clickListener = listener;
	}

	/**
	 * Null falls back to a default-constructed customization. Call this before showDialog, which
	 * reads each setting without a null check.
	 */
	public void setCustomization(final SNChequePopupUICustomization customization) {
		if (customization == null) {
			this.customization = new SNChequePopupUICustomization();
		} else {
			this.customization = customization;
		}
	}

	@SuppressLint("ClickableViewAccessibility")
	public void showDialog(final String title, final String message, final String buttonText) {
		// A new dialog each call replaces the field. The click handler reads the field when
		// tapped, so after a second call the first dialog's button dismisses the newer dialog.
		dialog = new Dialog(contextRef.get(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		final Resources resources = contextRef.get().getResources();

		dialog.setContentView(layoutRes);

		// Transparent window background and dialog animation.
		if (dialog.getWindow() != null) {
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			WindowManager.LayoutParams wlp = dialog.getWindow().getAttributes();
			wlp.windowAnimations = Styles.dialogAnimation;
		}

		// Setting alert title and related customization.
		TextView title_txt = dialog.findViewById(ViewIds.title);
		title_txt.setTextColor(SNUtils.getColorSafe(dialog.getContext().getResources(), customization.getHeaderColor()));
		title_txt.setText(title);
		SNUtils.applyFont(getContext(), customization.getHeaderFont(), "fonts/Assistant-Bold.ttf", title_txt);

		// Setting alert main text and related customizations.
		TextView txt_message = dialog.findViewById(ViewIds.body);
		txt_message.setTextColor(SNUtils.getColorSafe(dialog.getContext().getResources(), customization.getBodyColor()));
		SNUtils.applyFont(getContext(), customization.getBodyFont(), "fonts/Assistant-Regular.ttf", txt_message);
		txt_message.setText(message);

		ConstraintLayout container =  dialog.findViewById(ViewIds.container);
		container.setBackground(SNUtils.createRoundedDrawable(
				SNUtils.getColorSafe(dialog.getContext().getResources(), customization.getBackgroundColor()), customization.getTextSize()));
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			container.setClipToOutline(true);
		}

		// Both values are resolved once through getColorSafe, from the button color and footer
		// color settings.
		final int textButtonsColor = SNUtils.getColorSafe(dialog.getContext().getResources(), customization.getButtonColor());
		final int buttonsBackgroundColor = SNUtils.getColorSafe(dialog.getContext().getResources(), customization.getFooterColor());

		Button button = dialog.findViewById(ViewIds.positiveButton);
		button.setTextColor(textButtonsColor);
		button.setBackgroundColor(buttonsBackgroundColor);
		SNUtils.applyFont(getContext(), customization.getButtonFont(), "fonts/Assistant-SemiBold.ttf", button);
		button.setText(buttonText);
		button.setOnTouchListener(new TouchFeedbackListener());
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				ClickTracer.onClickEnter(v);
				try {
					// The listener runs before dismiss, so it still sees the dialog on screen. The
					// finally block records the trace exit even if the listener or dismiss throws.
					if (clickListener != null) {
						clickListener.onClick(v);
					}

					dialog.dismiss();
				} finally {
					ClickTracer.onClickExit();
				}
			}
		});

		// The divider above the button takes the button border color.
		final View divider = dialog.findViewById(ViewIds.divider);
		final int backgroundBorderColor = SNUtils.getColorSafe(resources, customization.getButtonBorderColor());
		divider.setBackgroundColor(backgroundBorderColor);

		// Back press and outside taps are ignored, which leaves the button as the only way to
		// close the dialog.
		dialog.setCancelable(false);
		// A BadTokenException from show is printed rather than rethrown, and the dialog stays
		// unshown.
		try {
			dialog.show();
		} catch (WindowManager.BadTokenException e) {
			e.printStackTrace();
		}
	}
}
