/*
 * Holds an amount view, an icon and two text views of loan_expand_fragment_item_holder. Static
 * inflate methods create the layout and its binding together.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class LoanExpandItemBinding extends ViewDataBinding {
	@NonNull
public final DiscountAmountTextView amountText;
	@NonNull
public final ImageView iconImage;
	@NonNull
public final DiscountFontTextView titleText;
	@NonNull
public final DiscountFontTextView subtitleText;
	/**
	 * Views are positional. titleText and subtitleText share a type, so swapping them in a
	 * subclass compiles but puts the text in the wrong place.
	 */
	protected LoanExpandItemBinding(Object _bindingComponent, View _root, int _localFieldCount
		, DiscountAmountTextView amountText
		, ImageView iconImage
		, DiscountFontTextView titleText
		, DiscountFontTextView subtitleText
		) {
		super(_bindingComponent, _root, _localFieldCount);
	this.amountText = amountText;
	this.iconImage = iconImage;
	this.titleText = titleText;
	this.subtitleText = subtitleText;
	}

	


	@NonNull
	@Deprecated
	public static LoanExpandItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @NonNull Object component) {
		// The generic result is cast to this type, so the call works only if the layout's
		// generated binding extends LoanExpandItemBinding.
		return ViewDataBinding.inflateInternal(inflater, R.layout.loan_expand_fragment_item_holder, root, attachToRoot, component);
	}@NonNull
	public static LoanExpandItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// Delegates with DataBindingUtil's default component, which stays null unless one was set.
		return LoanExpandItemBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	}
