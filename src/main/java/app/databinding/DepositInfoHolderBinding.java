/*
 * Binds deposit_info_holder and exposes its amount, title and date views as final fields. Both
 * inflate overloads inflate without a parent and with attachToRoot set to false, so the caller
 * receives a hierarchy with no parent and must attach it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class DepositInfoHolderBinding extends ViewDataBinding {

	@NonNull
	public final DiscountAmountTextView depositAmount;

	@NonNull
	public final DiscountFontTextView depositTitle;

	@NonNull
	public final DiscountFontTextView depositDate;

	/**
	 * Each of the three views is stored once. The base constructor runs first with the component,
	 * the root and the local field count.
	 */
	@SuppressWarnings("deprecation")
	protected DepositInfoHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
			DiscountAmountTextView depositAmount, DiscountFontTextView depositTitle,
			DiscountFontTextView depositDate) {
		super(_bindingComponent, _root, _localFieldCount);
		this.depositAmount = depositAmount;
		this.depositTitle = depositTitle;
		this.depositDate = depositDate;
	}

	/**
	 * The null root and false arguments are fixed, so this method never attaches the result. The
	 * component argument may be null.
	 */
	@NonNull
	@Deprecated
	public static DepositInfoHolderBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable Object component) {
		return ViewDataBinding.<DepositInfoHolderBinding>inflateInternal(inflater, R.layout.deposit_info_holder, null, false, component);
	}

	/**
	 * Shorthand that supplies DataBindingUtil's default component.
	 */
	@NonNull
	public static DepositInfoHolderBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
}
