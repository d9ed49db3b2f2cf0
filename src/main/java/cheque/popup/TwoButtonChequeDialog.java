/*
 * Shows a full-screen translucent alert with a title, a message and one or two buttons, styled
 * from a SNChequePopupUICustomization. The caller sets the customization and the public listener,
 * then calls showDialog, which inflates the two-button layout into a new inner Dialog, styles each
 * view and shows it. The fourth argument sets the button count: an empty string hides the second
 * button and its divider. Any other text shows that button and gives the first button a split
 * background. Either button calls the matching ButtonListener method, when a listener is set, then
 * dismisses the inner dialog.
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

import fc.DrawableIds;
import fc.LayoutIds;
import fc.Styles;
import fc.ViewIds;

import java.lang.ref.WeakReference;

import fenvotor.control.models.uicustomization.SNChequePopupUICustomization;
import fenvotor.ocr.common.SNUtils;
import ac.TouchFeedbackListener;
import tracing.ClickTracer;

public class TwoButtonChequeDialog extends Dialog {

	private WeakReference<Context> contextRef;
	private static final String TAG = TwoButtonChequeDialog.class.getName();
	private SNChequePopupUICustomization customization;
	/**
	 * Read at click time, so it can be set or replaced after showDialog. When it is null, both
	 * buttons only close the dialog.
	 */
	public ButtonListener listener;
	/**
	 * Created by showDialog. Both click handlers dismiss whichever dialog is stored here at the
	 * moment of the tap.
	 */
	private Dialog dialog;
	private int layoutRes;

	/**
	 * onPositiveClick belongs to the button showing the first text argument, and onNegativeClick
	 * to the one showing the second.
	 */
	public interface ButtonListener {
		void onPositiveClick(View v);

		void onNegativeClick(View v);
	}

	public TwoButtonChequeDialog(Context context) {
		super(context);
		contextRef = new WeakReference<>(context);
		layoutRes = LayoutIds.twoButtonPopup;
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
	public void showDialog(String title_txt, String message_txt,
						   String textButton1, String textButton2) {

		// Each call builds a fresh dialog and overwrites the field.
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
		TextView title = dialog.findViewById(ViewIds.title);
		title.setTextColor(SNUtils.getColorSafe(dialog.getContext().getResources(), customization.getHeaderColor()));
		title.setText(title_txt);
		SNUtils.applyFont(getContext(), customization.getHeaderFont(), "fonts/Assistant-Bold.ttf", title);

		// Setting alert main text and related customizations.
		TextView txt_message = dialog.findViewById(ViewIds.body);
		txt_message.setTextColor(SNUtils.getColorSafe(dialog.getContext().getResources(), customization.getBodyColor()));
		SNUtils.applyFont(getContext(), customization.getBodyFont(), "fonts/Assistant-Regular.ttf", txt_message);
		txt_message.setText(message_txt);

		ConstraintLayout container =  dialog.findViewById(ViewIds.container);
		container.setBackground(SNUtils.createRoundedDrawable(
				SNUtils.getColorSafe(dialog.getContext().getResources(), customization.getBackgroundColor()), customization.getTextSize()));
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			container.setClipToOutline(true);
		}

		// Both buttons share these two colors, taken from the button color and footer color
		// settings.
		final int textButtonsColor = SNUtils.getColorSafe(dialog.getContext().getResources(), customization.getButtonColor());
		final int buttonsBackgroundColor = SNUtils.getColorSafe(dialog.getContext().getResources(), customization.getFooterColor());

		Button positiveButton = dialog.findViewById(ViewIds.positiveButton);
		positiveButton.setTextColor(textButtonsColor);
		positiveButton.setBackgroundColor(buttonsBackgroundColor);
		SNUtils.applyFont(getContext(), customization.getButtonFont(), "fonts/Assistant-SemiBold.ttf", positiveButton);
		positiveButton.setText(textButton1);
		positiveButton.setOnTouchListener(new TouchFeedbackListener());
		positiveButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ClickTracer.onClickEnter(v);
				try {
					// The callback runs before dismiss. The finally block records the trace exit
					// even if the callback or dismiss throws.
					if (listener != null) {
						listener.onPositiveClick(v);
					}
					dialog.dismiss();
				} finally {
					ClickTracer.onClickExit();
				}

			}
		});

		// One color, from the button border setting, paints both the divider above the buttons and
		// the divider between them.
		final View divider = dialog.findViewById(ViewIds.divider);
		final View buttonDivider = dialog.findViewById(ViewIds.buttonDivider);
		final int backgroundBorderColor = SNUtils.getColorSafe(resources, customization.getButtonBorderColor());
		divider.setBackgroundColor(backgroundBorderColor);
		buttonDivider.setBackgroundColor(backgroundBorderColor);

		Button negativeButton = dialog.findViewById(ViewIds.negativeButton);
		// textButton2 must be non-null, since isEmpty is called on it. An empty string gives a
		// one-button popup, and the positive button keeps its plain background color.
		if (textButton2.isEmpty()) {
			buttonDivider.setVisibility(View.GONE);
			negativeButton.setVisibility(View.GONE);
		} else {
			// The split background replaces the single-button color.
			positiveButton.setBackground(resources.getDrawable(DrawableIds.splitButtonBackground));

			// The negative button gets the same font, text color and background color as the
			// positive one. VISIBLE is set explicitly so it shows in this branch.
			SNUtils.applyFont(getContext(), customization.getButtonFont(), "fonts/Assistant-SemiBold.ttf", negativeButton);
			negativeButton.setVisibility(View.VISIBLE);
			negativeButton.setText(textButton2);
			negativeButton.setTextColor(textButtonsColor);
			negativeButton.setBackgroundColor(buttonsBackgroundColor);
			negativeButton.setOnTouchListener(new TouchFeedbackListener());
			negativeButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					ClickTracer.onClickEnter(v);
					try {
						// Same order as the positive button: callback first, then dismiss, with
						// the trace exit in finally.
						if (listener != null) {
							listener.onNegativeClick(v);
						}
						dialog.dismiss();
					} finally {
						ClickTracer.onClickExit();
					}
				}
			});
		}

		// Back press and outside taps are ignored, so only a button tap closes the dialog.
		dialog.setCancelable(false);
		try {
			// A BadTokenException from show is printed rather than rethrown, and the dialog stays
			// unshown.
			dialog.show();
		} catch (WindowManager.BadTokenException e) {
			e.printStackTrace();
		}
	}
}
