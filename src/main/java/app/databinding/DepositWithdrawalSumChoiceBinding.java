/*
 * Gives typed access to the views of deposit_withdrawl_sum_choice_layout: a sum area (amount,
 * icon, layout), a choice area (label, amount, layout), three Guideline views and the root
 * ConstraintLayout. Both inflate overloads inflate without a parent and with attachToRoot set to
 * false. The caller therefore gets a hierarchy with no parent to add wherever it is needed. All
 * ten references are final and set only in the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class DepositWithdrawalSumChoiceBinding extends ViewDataBinding {

	@NonNull
	public final DiscountAmountTextView sumAmount;

	@NonNull
	public final ImageView sumIcon;

	@NonNull
	public final LinearLayout sumLayout;

	/**
	 * The start, center and end guidelines are exposed so that code can read or change their
	 * positions at runtime.
	 */
	@NonNull
	public final Guideline startGuide;

	@NonNull
	public final Guideline centerGuide;

	@NonNull
	public final Guideline endGuide;

	@NonNull
	public final LinearLayout choiceLayout;

	@NonNull
	public final DiscountFontTextView choiceLabel;

	@NonNull
	public final DiscountAmountTextView choiceAmount;

	@NonNull
	public final ConstraintLayout rootLayout;

	/**
	 * The base constructor runs first with the component, the root and the local field count. The
	 * ten views are then stored in parameter order, which must match the argument order used by
	 * callers of this constructor.
	 */
	@SuppressWarnings("deprecation")
	protected DepositWithdrawalSumChoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
			DiscountAmountTextView sumAmount, ImageView sumIcon, LinearLayout sumLayout, Guideline startGuide,
			Guideline centerGuide, Guideline endGuide, LinearLayout choiceLayout,
			DiscountFontTextView choiceLabel, DiscountAmountTextView choiceAmount,
			ConstraintLayout rootLayout) {
		super(_bindingComponent, _root, _localFieldCount);
		this.sumAmount = sumAmount;
		this.sumIcon = sumIcon;
		this.sumLayout = sumLayout;
		this.startGuide = startGuide;
		this.centerGuide = centerGuide;
		this.endGuide = endGuide;
		this.choiceLayout = choiceLayout;
		this.choiceLabel = choiceLabel;
		this.choiceAmount = choiceAmount;
		this.rootLayout = rootLayout;
	}

	/**
	 * Always passes a null parent and false to inflateInternal, so the returned root is never
	 * attached. The component may be null.
	 */
	@NonNull
	@Deprecated
	public static DepositWithdrawalSumChoiceBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable Object component) {
		return ViewDataBinding.<DepositWithdrawalSumChoiceBinding>inflateInternal(inflater, R.layout.deposit_withdrawl_sum_choice_layout, null, false, component);
	}

	/**
	 * Supplies DataBindingUtil.getDefaultComponent() to the two-argument overload.
	 */
	@NonNull
	public static DepositWithdrawalSumChoiceBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
}
