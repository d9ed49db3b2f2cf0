/*
 * Gives typed access to the views of the credit_card_nabat_amount_progress_bar_view layout: a
 * title with an amount, a progress layout holding a bar and a divider, left, middle and right
 * sub-layouts, a subtitle with its own amount, and a separator. Callers get an instance through
 * one of the two inflate overloads. The three-argument overload fills in the default binding
 * component and delegates to the four-argument one, which passes the layout resource to
 * ViewDataBinding.inflateInternal. Every view field is final and set once in the constructor, so
 * the references cannot be replaced later.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class CreditCardNabatAmountProgressBarViewBinding extends ViewDataBinding {

	@NonNull
	public final ConstraintLayout containerLayout;

	@NonNull
	public final DiscountFontTextView titleText;

	@NonNull
	public final DiscountAmountTextView amountText;

	@NonNull
	public final ConstraintLayout progressLayout;

	@NonNull
	public final View progressBarView;

	@NonNull
	public final View progressDividerView;

	@NonNull
	public final ConstraintLayout leftLayout;

	@NonNull
	public final ConstraintLayout middleLayout;

	@NonNull
	public final ConstraintLayout rightLayout;

	@NonNull
	public final DiscountFontTextView subtitleText;

	@NonNull
	public final DiscountAmountTextView subAmountText;

	@NonNull
	public final View separatorView;

	/**
	 * The base constructor records the component, the root and the count of observed local fields.
	 * Then each view found in the inflated hierarchy is stored by position, so the argument order
	 * decides which field gets which view.
	 */
	@SuppressWarnings("deprecation")
	protected CreditCardNabatAmountProgressBarViewBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout containerLayout, DiscountFontTextView titleText, DiscountAmountTextView amountText, ConstraintLayout progressLayout, View progressBarView, View progressDividerView, ConstraintLayout leftLayout, ConstraintLayout middleLayout, ConstraintLayout rightLayout, DiscountFontTextView subtitleText, DiscountAmountTextView subAmountText, View separatorView) {
		super(_bindingComponent, _root, _localFieldCount);
		this.containerLayout = containerLayout;
		this.titleText = titleText;
		this.amountText = amountText;
		this.progressLayout = progressLayout;
		this.progressBarView = progressBarView;
		this.progressDividerView = progressDividerView;
		this.leftLayout = leftLayout;
		this.middleLayout = middleLayout;
		this.rightLayout = rightLayout;
		this.subtitleText = subtitleText;
		this.subAmountText = subAmountText;
		this.separatorView = separatorView;
	}

	/**
	 * When attachToRoot is true and root is non-null, the inflated hierarchy is added to root.
	 * When root is null, the hierarchy comes back without a parent and the caller must add it to a
	 * container.
	 */
	@NonNull
	@Deprecated
	public static CreditCardNabatAmountProgressBarViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToRoot, @Nullable Object component) {
		return ViewDataBinding.<CreditCardNabatAmountProgressBarViewBinding>inflateInternal(inflater, R.layout.credit_card_nabat_amount_progress_bar_view, root, attachToRoot, component);
	}

	/**
	 * Behaves like the four-argument form, with DataBindingUtil.getDefaultComponent() supplied as
	 * the component.
	 */
	@NonNull
	public static CreditCardNabatAmountProgressBarViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
}
