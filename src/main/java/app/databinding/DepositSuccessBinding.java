/*
 * Binds a deposit-result card whose fourteen slots cover the CardView root, the total and account
 * rows, and an error block with text and an image. They also cover a success message and a finish
 * button made of a shadow layout, a background and a label. All of these go to the superclass as
 * typed fields. Nothing is bound from data, so executeBindings only clears the pending flag that
 * the constructor's invalidateAll set. The root is reached through the inherited cardView field
 * rather than through a field of this class.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.shadowView.ShadowWithRadiusLayout;
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class DepositSuccessBinding extends DeclaresActionsSummaryCardBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		// constraintRootView is mapped as slot 1 while the CardView fills slot 0. This
		// ConstraintLayout is therefore an ordinary id slot, not the binding root.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.constraintRootView, 1);
		sViewsWithIds.put(R.id.totalTitle, 2);
		sViewsWithIds.put(R.id.totalText, 3);
		sViewsWithIds.put(R.id.toAccountView, 4);
		sViewsWithIds.put(R.id.accountNumberText, 5);
		sViewsWithIds.put(R.id.accountNumberTitle, 6);
		sViewsWithIds.put(R.id.errorLayout, 7);
		sViewsWithIds.put(R.id.errorText, 8);
		sViewsWithIds.put(R.id.error_img, 9);
		sViewsWithIds.put(R.id.depositSuccessText, 10);
		sViewsWithIds.put(R.id.finishAndDepositButton, 11);
		sViewsWithIds.put(R.id.finishAndDepositButtonBackground, 12);
		sViewsWithIds.put(R.id.finishAndDepositButtonText, 13);
	}

	private long mDirtyFlags = -1L;

	private DepositSuccessBinding(DataBindingComponent bindingComponent, @NonNull View root,
																Object[] bindingComponents) {
		// Slot 0, the CardView, is passed in the middle of the list because the superclass
		// constructor sets the order. Swapping two DiscountFontTextView slots would still compile
		// but would bind the wrong views.
		super(bindingComponent, root, 0
				, (DiscountFontTextView) bindingComponents[5]
				, (DiscountFontTextView) bindingComponents[6]
				, (ConstraintLayout) bindingComponents[1]
				, (DiscountFontTextView) bindingComponents[10]
				, (ImageView) bindingComponents[9]
				, (ConstraintLayout) bindingComponents[7]
				, (DiscountFontTextView) bindingComponents[8]
				, (ShadowWithRadiusLayout) bindingComponents[11]
				, (ConstraintLayout) bindingComponents[12]
				, (DiscountFontTextView) bindingComponents[13]
				, (CardView) bindingComponents[0]
				, (LinearLayout) bindingComponents[4]
				, (DiscountAmountTextView) bindingComponents[3]
				, (DiscountFontTextView) bindingComponents[2]
		);
		this.cardView.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	public DepositSuccessBinding(@NonNull DataBindingComponent bindingComponent,
															 @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			this.mDirtyFlags = 0;
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (this.mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			this.mDirtyFlags = 1;
		}
		requestRebind();
	}
}
