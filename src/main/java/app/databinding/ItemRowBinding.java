/*
 * Holds final references to the views of a row: a divider, title, subtitle, icon, value text and
 * the ConstraintLayout that encloses them, all set once in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class ItemRowBinding extends ViewDataBinding {

	@NonNull
	public final View rowDivider;

	@NonNull
	public final DiscountFontTextView rowTitle;

	@NonNull
	public final DiscountFontTextView rowSubtitle;

	@NonNull
	public final ImageView rowIcon;

	@NonNull
	public final ConstraintLayout rowLayout;

	@NonNull
	public final DiscountFontTextView rowValue;

	/**
	 * After the base constructor records the component, the root and the local field count, the
	 * six views are stored in the order given.
	 */
	@SuppressWarnings("deprecation")
	protected ItemRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
			View rowDivider, DiscountFontTextView rowTitle, DiscountFontTextView rowSubtitle, ImageView rowIcon,
			ConstraintLayout rowLayout, DiscountFontTextView rowValue) {
		super(_bindingComponent, _root, _localFieldCount);
		this.rowDivider = rowDivider;
		this.rowTitle = rowTitle;
		this.rowSubtitle = rowSubtitle;
		this.rowIcon = rowIcon;
		this.rowLayout = rowLayout;
		this.rowValue = rowValue;
	}
}
