/*
 * Exposes the views of foreign_account_info_layout_for_holder: an account title and label, balance
 * and available amounts, and an info area made of a ConstraintLayout, an icon and text. The
 * three-argument inflate fills in the default binding component and delegates to the four-argument
 * form, which inflates the layout through ViewDataBinding.inflateInternal. Each view reference is
 * final and assigned exactly once in the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class ForeignAccountInfoBinding extends ViewDataBinding {

	@NonNull
	public final DiscountFontTextView accountTitle;

	@NonNull
	public final DiscountAmountTextView balanceAmount;

	@NonNull
	public final DiscountAmountTextView availableAmount;

	@NonNull
	public final DiscountFontTextView accountLabel;

	@NonNull
	public final ConstraintLayout infoLayout;

	@NonNull
	public final ImageView infoIcon;

	@NonNull
	public final DiscountFontTextView infoText;

	/**
	 * The base constructor stores the component, the root and the local field count. The seven
	 * views are then assigned in parameter order, so callers must pass them in the same order.
	 */
	@SuppressWarnings("deprecation")
	protected ForeignAccountInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
			DiscountFontTextView accountTitle, DiscountAmountTextView balanceAmount,
			DiscountAmountTextView availableAmount, DiscountFontTextView accountLabel,
			ConstraintLayout infoLayout, ImageView infoIcon, DiscountFontTextView infoText) {
		super(_bindingComponent, _root, _localFieldCount);
		this.accountTitle = accountTitle;
		this.balanceAmount = balanceAmount;
		this.availableAmount = availableAmount;
		this.accountLabel = accountLabel;
		this.infoLayout = infoLayout;
		this.infoIcon = infoIcon;
		this.infoText = infoText;
	}

	/**
	 * The component may be null. A non-null root with attachToRoot set to true adds the inflated
	 * hierarchy to root. A null root returns it without a parent.
	 */
	@NonNull
	@Deprecated
	public static ForeignAccountInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToRoot, @Nullable Object component) {
		return ViewDataBinding.<ForeignAccountInfoBinding>inflateInternal(inflater, R.layout.foreign_account_info_layout_for_holder, root, attachToRoot, component);
	}

	/**
	 * Delegates with DataBindingUtil.getDefaultComponent() as the component.
	 */
	@NonNull
	public static ForeignAccountInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
}
