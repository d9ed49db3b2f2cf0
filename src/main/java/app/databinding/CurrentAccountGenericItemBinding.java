/*
 * Exposes the views of current_account_generic_item_layout as final fields: amount, title,
 * subtitle, date, icon, status and the RelativeLayout. Both inflate overloads inflate with a null
 * parent and attachToRoot set to false. The returned hierarchy therefore has no parent, and the
 * caller is responsible for placing it in a container.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountColoredAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class CurrentAccountGenericItemBinding extends ViewDataBinding {

	@NonNull
	public final DiscountColoredAmountTextView amountText;

	@NonNull
	public final DiscountFontTextView titleText;

	@NonNull
	public final DiscountFontTextView subtitleText;

	@NonNull
	public final DiscountFontTextView dateText;

	@NonNull
	public final ImageView iconImage;

	@NonNull
	public final DiscountFontTextView statusText;

	@NonNull
	public final RelativeLayout rootLayout;

	/**
	 * Stores the seven views passed in, in parameter order, after the base class has registered
	 * the component, the root and the local field count.
	 */
	@SuppressWarnings("deprecation")
	protected CurrentAccountGenericItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
			DiscountColoredAmountTextView amountText, DiscountFontTextView titleText,
			DiscountFontTextView subtitleText, DiscountFontTextView dateText, ImageView iconImage,
			DiscountFontTextView statusText, RelativeLayout rootLayout) {
		super(_bindingComponent, _root, _localFieldCount);
		this.amountText = amountText;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.dateText = dateText;
		this.iconImage = iconImage;
		this.statusText = statusText;
		this.rootLayout = rootLayout;
	}

	/**
	 * With a null parent, LayoutInflater cannot resolve the layout_ attributes of the layout's
	 * root element against a container at inflation time. Those parameters only take effect once
	 * the caller adds the view somewhere. The component argument may be null.
	 */
	@NonNull
	@Deprecated
	public static CurrentAccountGenericItemBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable Object component) {
		return ViewDataBinding.<CurrentAccountGenericItemBinding>inflateInternal(inflater, R.layout.current_account_generic_item_layout, null, false, component);
	}

	/**
	 * Supplies DataBindingUtil's default component and otherwise behaves the same as the
	 * two-argument form.
	 */
	@NonNull
	public static CurrentAccountGenericItemBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
}
