/*
 * A configurable modal popup. PopupBuilder collects icon, title, message (plain or a spannable
 * with links), a link button, two action buttons and flags; newInstance packs them into the
 * argument Bundle, and onCreateDialog reads them back to show or hide each part. Left, right and
 * link clicks go to a PopupCallback (an ExtendedCallback for the link) and dismiss when
 * dismissOnAction is set. The close icon, the back key and onCancel report onPopupCancelled. The
 * listener, custom view, background view, bottom padding and cancelable flag live only on the
 * instance, not in the Bundle, so they must be set before the dialog is created. onStart hides the
 * background view from accessibility and onDismiss restores it.
 */
package com.evnovia.discount_business.ui.views;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ideomobile.DiscountBusiness.R;

import app.databinding.DialogActionsBinding;
import app.format.FormatUtils;
import tracing.ClickTracer;

import com.evnovia.discount_business.utils.AccessibilityHelper;

public class GenericPopupFragment extends DialogFragment {

	public static final String TAG = GenericPopupFragment.class.getCanonicalName();


	// Constants
	private static final String iconKey = "iconKey";
	/**
	 * These keys, with iconKey above, name the Bundle entries written in newInstance and read in
	 * onCreateDialog; renaming one side alone silently loses that value.
	 */
	private static final String titleKey = "titleKey";
	private static final String titleTextColorKey = "titleTextColorKey";
	private static final String messageKey = "messageKey";
	private static final String spannableMessageKey = "spannableMessageKey";
	private static final String linkButtonKey = "linkButtonKey";
	private static final String messageTextColorKey = "messageTextColorKey";
	private static final String gravityKey = "gravity";
	private static final String rightButtonKey = "rightButton";
	private static final String leftButtonKey = "leftButton";
	private static final String closeButtonKey = "closeButtonKey";
	private static final String blockKey = "isBlock";
	private static final String isDismiss = "isDismiss";

	// Views
	private DialogActionsBinding binding;

	// Listener
	private PopupCallback listener;

	/**
	 * Stored by the overridden setCancelable and applied in onCreateDialog to both back-cancel and
	 * touch-outside cancel on the dialog.
	 */
	protected boolean cancelable = true;
	private boolean keepOpen = false;
	/**
	 * Set from the close-button argument in onCreateDialog; false hides the close icon and leaves
	 * it without a click handler.
	 */
	protected boolean allowOutsideTouch = true;
	/**
	 * Read from the Bundle with a default of true; when false, action clicks only notify the
	 * listener and the popup stays open.
	 */
	private boolean dismissOnAction;

	// Defaults
	protected int buttonMode = -1;
	/**
	 * When true, the back key is consumed without dismissing or notifying.
	 */
	protected boolean blocking = false;
	private View customView = null;
	/**
	 * The screen behind the popup; hidden from accessibility while the popup is shown.
	 */
	private View backgroundView = null;
	/**
	 * -1 keeps the layout's own bottom padding on buttonsLayout.
	 */
	private int bottomPadding = -1;

	/**
	 * Dismisses first, then reports cancellation.
	 */
	protected class CloseClickListener implements View.OnClickListener {

		@Override
		public void onClick(View view) {
			ClickTracer.onClickEnter(view);
			try {
				dismiss();
				if (listener != null) {
					listener.onPopupCancelled();
				}
			} finally {
				ClickTracer.onClickExit();
			}
		}
	}

	/**
	 * Wired to primaryButton, which shows the builder's left-button text. The listener runs before
	 * any dismiss, so it sees the popup still showing.
	 */
	public class LeftClickListener implements View.OnClickListener {

		@Override
		public void onClick(View view) {
			ClickTracer.onClickEnter(view);
			try {
				if (listener != null) {
					listener.onLeftClick();
				}
				if (dismissOnAction) {
					dismiss();
				}
			} finally {
				ClickTracer.onClickExit();
			}
		}
	}

	public class LinkClickListener implements View.OnClickListener {

		@Override
		public void onClick(View view) {
			ClickTracer.onClickEnter(view);
			try {
				// instanceof is already false for null, so only a listener that is an
				// ExtendedCallback gets link clicks.
				if (listener != null && listener instanceof ExtendedCallback) {
					((ExtendedCallback) listener).onLinkClick();
				}
				if (dismissOnAction) {
					dismiss();
				}
			} finally {
				ClickTracer.onClickExit();
			}
		}
	}

	public class RightClickListener implements View.OnClickListener {

		@Override
		public void onClick(View view) {
			ClickTracer.onClickEnter(view);
			try {
				if (listener != null) {
					listener.onRightClick();
				}
				if (dismissOnAction) {
					dismiss();
				}
			} finally {
				ClickTracer.onClickExit();
			}
		}
	}

	/**
	 * Returns -1 when the fragment has no activity; the caller then skips the message height cap.
	 */
	private int getScreenHeight() {
		if (getActivity() != null) {
			DisplayMetrics displayMetrics = new DisplayMetrics();
			getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
			return displayMetrics.heightPixels;
		}
		return -1;
	}

	public GenericPopupFragment() {
	}


	/**
	 * The only way to build an instance with arguments, reached through PopupBuilder.build. A null
	 * spannableMessage is stored as-is.
	 */
	private static GenericPopupFragment newInstance(PopupBuilder builder) {
		Bundle args = new Bundle();
		args.putInt(iconKey, builder.icon);
		args.putString(titleKey, builder.title);
		args.putInt(titleTextColorKey, builder.titleColor);
		args.putString(messageKey, builder.message);
		args.putString(linkButtonKey, builder.linkButton);
		args.putCharSequence(spannableMessageKey, builder.spannableMessage);
		args.putInt(messageTextColorKey, builder.messageColor);
		args.putInt(gravityKey, builder.gravity);
		args.putString(rightButtonKey, builder.rightButton);
		args.putString(leftButtonKey, builder.leftButton);
		args.putBoolean(closeButtonKey, builder.showCloseButton);
		args.putBoolean(blockKey, builder.block);
		args.putBoolean(isDismiss, builder.dismissOnActionFlag);
		GenericPopupFragment popupFragment = new GenericPopupFragment();
		popupFragment.setArguments(args);
		return popupFragment;
	}

	/**
	 * Passes each view to AccessibilityHelper.setAccessibilityTraversal with the id of the view
	 * listed before it: close icon after header, message after close icon (only when the title is
	 * hidden), then the visible buttons, then actionsLayout. Mode 0 adds no button links.
	 */
	private void applyButtonLayout() {
		AccessibilityHelper.setAccessibilityTraversal(binding.closeIcon, binding.headerLayout.getId(), 1);

		if (binding.footerText.getVisibility() == View.GONE) {
			AccessibilityHelper.setAccessibilityTraversal(binding.messageText, binding.closeIcon.getId(), 1);
		}

		// Mode 1 means only secondaryButton (the right button) is visible; mode 2 means both are
		// visible.
		if (buttonMode == 1) {
			AccessibilityHelper.setAccessibilityTraversal(binding.secondaryButton, binding.closeIcon.getId(), 1);
			AccessibilityHelper.setAccessibilityTraversal(binding.actionsLayout, binding.secondaryButton.getId(), 1);
		} else if (buttonMode == 2) {
			AccessibilityHelper.setAccessibilityTraversal(binding.secondaryButton, binding.closeIcon.getId(), 1);
			AccessibilityHelper.setAccessibilityTraversal(binding.primaryButton, binding.secondaryButton.getId(), 1);
			AccessibilityHelper.setAccessibilityTraversal(binding.actionsLayout, binding.primaryButton.getId(), 1);
		}

	}
	/**
	 * -1 means unset for icon, colors and gravity, and an empty string hides the matching text
	 * part. build can be called more than once, and each call makes a new fragment.
	 */
	public static class PopupBuilder {
		protected Context context;
		protected int icon = -1;
		protected String title = "";
		protected String message = "";
		protected String linkButton = "";
		protected SpannableString spannableMessage = null;
		protected String rightButton = "";
		protected String leftButton = "";
		protected boolean showCloseButton = true;
		protected int titleColor = -1;
		protected int messageColor = -1;
		protected int gravity = -1;
		protected boolean block = false;
		private boolean dismissOnActionFlag = true;

		public GenericPopupFragment.PopupBuilder setDismissOnAction(boolean dismissOnAction) {
			this.dismissOnActionFlag = dismissOnAction;
			return this;
		}


		public PopupBuilder(Context context) {
			this.context = context;
		}

		public GenericPopupFragment build() {
			return newInstance(this);
		}

		public PopupBuilder setIcon(int icon) {
			this.icon = icon;
			return this;
		}

		public PopupBuilder setBlock(boolean block) {
			this.block = block;
			return this;
		}


		/**
		 * A resource id of -1 gives an empty string, which hides the button. The same holds for
		 * the other *Res setters.
		 */
		public PopupBuilder setLeftButtonRes(int leftButtonRes) {
			return setLeftButton(leftButtonRes != -1 ? context.getString(leftButtonRes) : "");
		}

		public PopupBuilder setLeftButton(String leftButton) {
			this.leftButton = leftButton;
			return this;
		}


		public PopupBuilder setLinkButton(String linkButton) {
			this.linkButton = linkButton;
			return this;
		}

		public PopupBuilder setMessageRes(int messageRes) {
			return setMessage(messageRes != -1 ? context.getString(messageRes) : "");
		}

		public PopupBuilder setSpannableMessage(SpannableString spannableMessage) {
			this.spannableMessage = spannableMessage;
			return this;
		}

		public PopupBuilder setMessage(String message) {
			this.message = message;
			return this;
		}

		public PopupBuilder setGravity(int gravity) {
			this.gravity = gravity;
			return this;
		}

		public PopupBuilder setMessageColor(int color) {
			this.messageColor = color;
			return this;
		}

		public PopupBuilder setRightButtonRes(int rightButtonRes) {
			return setRightButton(rightButtonRes != -1 ? context.getString(rightButtonRes) : "");
		}

		public PopupBuilder setRightButton(String rightButton) {
			this.rightButton = rightButton;
			return this;
		}

		public PopupBuilder setShowCloseButton(boolean showCloseButton) {
			this.showCloseButton = showCloseButton;
			return this;
		}

		public PopupBuilder setTitleRes(int titleRes) {
			return setTitle(titleRes != -1 ? context.getString(titleRes) : "");
		}

		public PopupBuilder setTitle(String title) {
			this.title = title;
			return this;
		}


		public PopupBuilder setTitleColor(int color) {
			this.titleColor = color;
			return this;
		}
	}

	/**
	 * Added to overlayFrame only when the fragment has arguments. The view must have no parent
	 * when the dialog is created, or addView throws.
	 */
	public void setCustomView(@NonNull View view) {
		this.customView = view;
	}

	/**
	 * The view is hidden from accessibility in onStart and set back to AUTO in onDismiss, not to
	 * its previous value.
	 */
	public void setBackgroundView(View view) {
		this.backgroundView = view;
	}

	/**
	 * Shares the field with setListener, so the later call wins.
	 */
	public void setExtendedListener(ExtendedCallback listener) {
		this.listener = listener;
	}

	public void setListener(PopupCallback listener) {
		this.listener = listener;
	}

	public void setBottomPadding(int bottomPadding) {
		this.bottomPadding = bottomPadding;
	}

	/**
	 * Shows with an empty tag, so findFragmentByTag cannot tell popups apart.
	 */
	public void showDialog(FragmentManager fragmentManager) {
		show(fragmentManager, "");
	}

	public interface PopupCallback {
		void onPopupCancelled();

		void onLeftClick();

		void onRightClick();
	}

	public interface ExtendedCallback extends PopupCallback {
		void onLinkClick();
	}


	/**
	 * Consumes the back key even while blocking, so a blocking popup cannot be closed with back;
	 * other keys pass through. This path notifies before dismissing, the reverse of the close
	 * icon's order.
	 */
	public class BackKeyListener implements DialogInterface.OnKeyListener {
		@Override
		public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				if (!blocking) {
					if (listener != null) {
						listener.onPopupCancelled();
					}
					dismiss();
				}
				return true;
			}
			return false;
		}
	}

	/**
	 * The system calls this only when creating the layout in a dialog.
	 */
	@SuppressLint("SetTextI18n")
	@NonNull
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog = new Dialog(getActivity());
		dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

		binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.generic_pop_up_layout, null, false);

		dialog.setContentView(binding.getRoot());
		dialog.show();
		// Dialog.dispatchKeyEvent gives keys to BackKeyListener first, and it consumes back, so in
		// practice this flag governs touch-outside cancel.
		dialog.setCancelable(cancelable);
		dialog.setCanceledOnTouchOutside(cancelable);

		dialog.setOnKeyListener(new BackKeyListener());
		Bundle args = getArguments();


		// Handle arguments
		if (args != null) {
			String contentDescription = "";

			// Starts at 2 and is lowered: no left text gives 1, and no right text gives 0 whatever
			// the left is. Example: left "OK" with an empty right gives 0 and hides bottomFrame.
			buttonMode = 2;

			blocking = args.getBoolean(blockKey, false);
			dismissOnAction = args.getBoolean(isDismiss, true);
			allowOutsideTouch = args.getBoolean(closeButtonKey);
			if (!allowOutsideTouch) {
				binding.closeIcon.setVisibility(View.INVISIBLE);
			} else {
				binding.closeIcon.setOnClickListener(new CloseClickListener());
			}

			int icon = args.getInt(iconKey);
			// getInt returns 0 for a missing key, so 0 is treated as "no icon" like the builder's
			// -1.
			if (icon != -1 && icon != 0) {
				binding.leftIcon.setImageResource(icon);
			} else {
				binding.leftIcon.setVisibility(View.GONE);
			}

			String title = args.getString(titleKey);
			// The title is shown in footerText; null or empty hides it, and the accessibility
			// order then depends on that GONE state.
			if (FormatUtils.isNullOrEmpty(title)) {
				binding.footerText.setVisibility(View.GONE);
			} else {
				binding.footerText.setText(title);
				contentDescription += binding.footerText.getText() + ". ";
			}

			int titleColor = args.getInt(titleTextColorKey);
			// -1 is the builder default; any other value is resolved as a color resource id, not
			// as a color.
			if (titleColor == -1) {
				binding.footerText.setTextColor(getActivity().getResources().getColor(R.color.grey_blue));
			} else {
				binding.footerText.setTextColor(getActivity().getResources().getColor(titleColor));
			}

			String message = args.getString(messageKey);
			// The builder only stores a SpannableString there, so the cast holds; the value is
			// null when none was set.
			SpannableString spannableString = (SpannableString) args.getCharSequence(spannableMessageKey);
			binding.messageText.setVisibility(View.VISIBLE);
			if (!FormatUtils.isNullOrEmpty(message)) {
				binding.messageText.setText(message);
				binding.messageText.setContentDescription(message);
				contentDescription += binding.messageText.getText() + ". ";
			} else if (!FormatUtils.isEmptyChars(spannableString)) {
				binding.messageText.setText(spannableString);
				binding.messageText.setContentDescription(spannableString);
				spannableString.toString();
				// Lets clickable spans in the message respond to taps.
				binding.messageText.setMovementMethod(LinkMovementMethod.getInstance());
				int screenHeight = getScreenHeight();
				if (screenHeight > -1) {
					// Caps a long spannable message at 65% of screen height, e.g. 2000 px gives
					// 1300 px.
					binding.messageText.setMaxHeight((int) (screenHeight * 0.65));
				}
				contentDescription += binding.messageText.getText() + ". ";
			} else {
				binding.messageText.setVisibility(View.GONE);
			}

			int messageColor = args.getInt(messageTextColorKey);
			if (messageColor == -1) {
				binding.messageText.setTextColor(getActivity().getResources().getColor(R.color.grey_blue));
			} else {
				binding.messageText.setTextColor(getActivity().getResources().getColor(messageColor));
			}

			// -1 keeps the layout's gravity; any other value is passed straight to setGravity.
			int gravity = args.getInt(gravityKey);
			if (gravity != -1) {
				binding.messageText.setGravity(gravity);
			}

			// The link-button text is shown in titleText, whose click goes to LinkClickListener.
			String linkButton = args.getString(linkButtonKey);
			if (!FormatUtils.isNullOrEmpty(linkButton)) {
				binding.titleText.setVisibility(View.VISIBLE);
				binding.titleText.setText(linkButton);
				binding.titleText.setOnClickListener(new LinkClickListener());
			} else {
				binding.titleText.setVisibility(View.GONE);
			}

			String leftButton = args.getString(leftButtonKey);
			if (FormatUtils.isNullOrEmpty(leftButton)) {
				binding.primaryButton.setVisibility(View.GONE);
				// The divider goes with the left button.
				buttonMode = 1;
				binding.divider.setVisibility(View.GONE);
			} else {
				binding.primaryButton.setText(leftButton);
			}

			String rightButton = args.getString(rightButtonKey);
			if (FormatUtils.isNullOrEmpty(rightButton)) {
				binding.secondaryButton.setVisibility(View.GONE);
				buttonMode = 0;
			} else {
				binding.secondaryButton.setText(rightButton);
			}

			if (buttonMode == 0) {
				binding.bottomFrame.setVisibility(View.GONE);
			}
			if (customView != null) {
				binding.overlayFrame.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
				binding.overlayFrame.addView(customView);
				binding.overlayFrame.setVisibility(View.VISIBLE);
			}


			// Only the bottom padding changes; the other three keep their current values.
			if (bottomPadding != -1) {
				binding.buttonsLayout.setPadding(
								binding.buttonsLayout.getPaddingLeft(),
								binding.buttonsLayout.getPaddingTop(),
								binding.buttonsLayout.getPaddingRight(),
								bottomPadding);
			}
			// The combined title and message description and the traversal order are applied only
			// when accessibility is enabled at creation time.
			if ((AccessibilityHelper.isAccessibilityEnabled(getActivity()))) {
				binding.actionsLayout.setContentDescription(contentDescription);
				applyButtonLayout();
			}
		}


		// Wired even when there are no arguments, so both buttons keep their handlers in every
		// case.
		binding.primaryButton.setOnClickListener(new LeftClickListener());
		binding.secondaryButton.setOnClickListener(new RightClickListener());
		binding.secondaryButton.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
		binding.primaryButton.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
		AccessibilityHelper.reportScreen(getContext(), "GenericPopupFragment", "נפתח מסך פופאפ");


		return dialog;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		super.onCancel(dialog);
		// Cancelling by touch outside also reports onPopupCancelled, as the close and back paths do.
		if (listener != null) {
			listener.onPopupCancelled();
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		Dialog dialog = getDialog();
		if (dialog != null) {
			int width = WindowManager.LayoutParams.MATCH_PARENT;
			int height = WindowManager.LayoutParams.WRAP_CONTENT;
			dialog.getWindow().setLayout(width, height);
		}
		if (backgroundView != null) {
			backgroundView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
		}
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
		if (backgroundView != null) {
			backgroundView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_AUTO);
		}
	}

	@Override
	public void setCancelable(boolean isCancelable) {
		cancelable = isCancelable;
	}

	@Override
	public void show(FragmentManager manager, String tag) {
		// Any failure, including a commit on a finished manager, is logged and swallowed; the
		// popup is then simply not shown.
		try {
			FragmentTransaction ft = manager.beginTransaction();
			// Not added to the back stack: dismiss removes the popup in its own transaction, so a
			// back-stack entry would outlive it and swallow the next back press.
			ft.add(this, tag);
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
