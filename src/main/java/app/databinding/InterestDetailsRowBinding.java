/*
 * Holds three text views of interest_details_row_layout and offers static inflate methods that
 * build the row and its binding in one call.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class InterestDetailsRowBinding extends ViewDataBinding {
	@NonNull
public final DiscountFontTextView titleText;
	@NonNull
public final DiscountFontTextView valueText;
	@NonNull
public final DiscountFontTextView amountText;
	/**
	 * All three parameters share one type, so a subclass can swap them without a compile error and
	 * misbind the row.
	 */
	protected InterestDetailsRowBinding(Object _bindingComponent, View _root, int _localFieldCount
		, DiscountFontTextView titleText
		, DiscountFontTextView valueText
		, DiscountFontTextView amountText
		) {
		super(_bindingComponent, _root, _localFieldCount);
	this.titleText = titleText;
	this.valueText = valueText;
	this.amountText = amountText;
	}

	


	@NonNull
	@Deprecated
	public static InterestDetailsRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @NonNull Object component) {
		// Inflates the layout through the data binding library with the given component. If
		// attachToRoot is true, root must be non-null and receives the new view.
		return ViewDataBinding.inflateInternal(inflater, R.layout.interest_details_row_layout, root, attachToRoot, component);
	}@NonNull
	public static InterestDetailsRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// Uses DataBindingUtil's default component, which is null unless one has been set there.
		return InterestDetailsRowBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	}
