package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

/**
 * Binding with three amount views, one ConstraintLayout and one label. The field order is
 * firstAmount, secondAmount, amountLayout, thirdAmount and then amountLabel, and the constructor
 * follows that same order. Nothing here creates an instance directly.
 */
public abstract class DeclarationAmountsExpandHolderBinding extends ViewDataBinding {

	@NonNull
	public final DiscountAmountTextView firstAmount;

	@NonNull
	public final DiscountAmountTextView secondAmount;

	@NonNull
	public final ConstraintLayout amountLayout;

	@NonNull
	public final DiscountAmountTextView thirdAmount;

	@NonNull
	public final DiscountFontTextView amountLabel;

	@SuppressWarnings("deprecation")
	protected DeclarationAmountsExpandHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
			DiscountAmountTextView firstAmount, DiscountAmountTextView secondAmount,
			ConstraintLayout amountLayout, DiscountAmountTextView thirdAmount,
			DiscountFontTextView amountLabel) {
		super(_bindingComponent, _root, _localFieldCount);
		this.firstAmount = firstAmount;
		this.secondAmount = secondAmount;
		this.amountLayout = amountLayout;
		this.thirdAmount = thirdAmount;
		this.amountLabel = amountLabel;
	}
}
