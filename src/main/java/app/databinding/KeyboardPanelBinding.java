/*
 * Holds final references to the views of a keyboard panel: a CardView, a FrameLayout, backspace,
 * enter and close icons, two labels, a KeyBoardTopView and a loading view. All of them are
 * assigned once in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.views.DiscountColorLoadingView;
import com.evnovia.discount_business.ui.views.KeyBoardTopView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class KeyboardPanelBinding extends ViewDataBinding {

	@NonNull
	public final CardView keyboardCard;

	@NonNull
	public final FrameLayout keyboardFrame;

	@NonNull
	public final ImageView backspaceIcon;

	@NonNull
	public final ImageView enterIcon;

	@NonNull
	public final DiscountFontTextView keyLabel;

	@NonNull
	public final DiscountFontTextView secondaryLabel;

	@NonNull
	public final ImageView closeIcon;

	@NonNull
	public final KeyBoardTopView topView;

	@NonNull
	public final DiscountColorLoadingView loadingView;

	/**
	 * The base constructor receives the component, the root and the local field count first. The
	 * nine view arguments are then stored by position, so a caller that swaps two same-typed
	 * arguments, such as the ImageViews, would silently swap the fields.
	 */
	@SuppressWarnings("deprecation")
	protected KeyboardPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
			CardView keyboardCard, FrameLayout keyboardFrame, ImageView backspaceIcon, ImageView enterIcon,
			DiscountFontTextView keyLabel, DiscountFontTextView secondaryLabel, ImageView closeIcon,
			KeyBoardTopView topView, DiscountColorLoadingView loadingView) {
		super(_bindingComponent, _root, _localFieldCount);
		this.keyboardCard = keyboardCard;
		this.keyboardFrame = keyboardFrame;
		this.backspaceIcon = backspaceIcon;
		this.enterIcon = enterIcon;
		this.keyLabel = keyLabel;
		this.secondaryLabel = secondaryLabel;
		this.closeIcon = closeIcon;
		this.topView = topView;
		this.loadingView = loadingView;
	}
}
