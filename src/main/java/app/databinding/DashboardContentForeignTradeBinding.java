package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

/**
 * Binding with five amount and label pairs: balance, available, blocked, pending and limit. It
 * also has layout groups and divider1 through divider5. Only balance, available and blocked have
 * their own ConstraintLayout fields.
 */
public abstract class DashboardContentForeignTradeBinding extends ViewDataBinding {

	@NonNull
	public final DiscountAmountTextView balanceAmount;

	@NonNull
	public final DiscountFontTextView balanceLabel;

	@NonNull
	public final DiscountAmountTextView availableAmount;

	@NonNull
	public final DiscountFontTextView availableLabel;

	@NonNull
	public final DiscountAmountTextView blockedAmount;

	@NonNull
	public final DiscountFontTextView blockedLabel;

	@NonNull
	public final DiscountAmountTextView pendingAmount;

	@NonNull
	public final DiscountFontTextView pendingLabel;

	@NonNull
	public final DiscountAmountTextView limitAmount;

	@NonNull
	public final DiscountFontTextView limitLabel;

	@NonNull
	public final ConstraintLayout balanceLayout;

	@NonNull
	public final ConstraintLayout availableLayout;

	@NonNull
	public final ConstraintLayout blockedLayout;

	@NonNull
	public final LinearLayout detailsLayout;

	@NonNull
	public final View divider1;

	@NonNull
	public final View divider2;

	@NonNull
	public final View divider3;

	@NonNull
	public final View divider4;

	@NonNull
	public final View divider5;

	@NonNull
	public final ConstraintLayout footerLayout;

	@NonNull
	public final ConstraintLayout headerLayout;

	/**
	 * Twenty-one views are stored in parameter order. Many arguments share a type, such as five
	 * DiscountAmountTextView and five View dividers, so the compiler won't catch a reordered
	 * argument. A reorder would silently cross-wire the amounts or the dividers.
	 */
	@SuppressWarnings("deprecation")
	protected DashboardContentForeignTradeBinding(Object _bindingComponent, View _root, int _localFieldCount,
			DiscountAmountTextView balanceAmount, DiscountFontTextView balanceLabel,
			DiscountAmountTextView availableAmount, DiscountFontTextView availableLabel,
			DiscountAmountTextView blockedAmount, DiscountFontTextView blockedLabel,
			DiscountAmountTextView pendingAmount, DiscountFontTextView pendingLabel,
			DiscountAmountTextView limitAmount, DiscountFontTextView limitLabel,
			ConstraintLayout balanceLayout, ConstraintLayout availableLayout, ConstraintLayout blockedLayout,
			LinearLayout detailsLayout, View divider1, View divider2, View divider3, View divider4, View divider5,
			ConstraintLayout footerLayout, ConstraintLayout headerLayout) {
		super(_bindingComponent, _root, _localFieldCount);
		this.balanceAmount = balanceAmount;
		this.balanceLabel = balanceLabel;
		this.availableAmount = availableAmount;
		this.availableLabel = availableLabel;
		this.blockedAmount = blockedAmount;
		this.blockedLabel = blockedLabel;
		this.pendingAmount = pendingAmount;
		this.pendingLabel = pendingLabel;
		this.limitAmount = limitAmount;
		this.limitLabel = limitLabel;
		this.balanceLayout = balanceLayout;
		this.availableLayout = availableLayout;
		this.blockedLayout = blockedLayout;
		this.detailsLayout = detailsLayout;
		this.divider1 = divider1;
		this.divider2 = divider2;
		this.divider3 = divider3;
		this.divider4 = divider4;
		this.divider5 = divider5;
		this.footerLayout = footerLayout;
		this.headerLayout = headerLayout;
	}
}
