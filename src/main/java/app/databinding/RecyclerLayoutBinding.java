/*
 * Holds final references to the views of a layout built around a RecyclerView: an amount, a title
 * and footer text, an icon, a divider, a LinearLayout for actions and a ConstraintLayout for
 * content. All are assigned once in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class RecyclerLayoutBinding extends ViewDataBinding {

	@NonNull
	public final DiscountAmountTextView amountText;

	@NonNull
	public final ConstraintLayout contentLayout;

	@NonNull
	public final ImageView iconImage;

	@NonNull
	public final View dividerView;

	@NonNull
	public final LinearLayout actionsLayout;

	/**
	 * The list itself. Its adapter and layout manager are not configured here and must be set by
	 * the code that uses this binding.
	 */
	@NonNull
	public final RecyclerView itemsList;

	@NonNull
	public final DiscountFontTextView titleText;

	@NonNull
	public final DiscountFontTextView footerText;

	/**
	 * The base constructor records the component, the root and the local field count. Each of the
	 * eight views is then stored by position.
	 */
	@SuppressWarnings("deprecation")
	protected RecyclerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
			DiscountAmountTextView amountText, ConstraintLayout contentLayout, ImageView iconImage,
			View dividerView, LinearLayout actionsLayout, RecyclerView itemsList,
			DiscountFontTextView titleText, DiscountFontTextView footerText) {
		super(_bindingComponent, _root, _localFieldCount);
		this.amountText = amountText;
		this.contentLayout = contentLayout;
		this.iconImage = iconImage;
		this.dividerView = dividerView;
		this.actionsLayout = actionsLayout;
		this.itemsList = itemsList;
		this.titleText = titleText;
		this.footerText = footerText;
	}
}
