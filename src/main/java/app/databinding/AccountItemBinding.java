/*
 * Wraps an inflated row layout in a binding that exposes six of its views, found by id, as typed
 * fields of the superclass, and binds no data variables. The public constructor gathers the views
 * into a slot array, and the private one casts each slot and registers the binding on its root.
 * executeBindings only clears the dirty flag, so that pending flag is the binding's only state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.firebase.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class AccountItemBinding extends ForeignBeneficiaryHolderBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.icon, 1);
		sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.name, 2);
		sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.account, 3);
		sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.currency, 4);
		sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.branch, 5);
		sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.grayLineSeperator, 6);
	}

	/**
	 * All bits are set, so hasPendingBindings reports true until the first executeBindings runs.
	 */
	private long mDirtyFlags = -1L;
	@NonNull
	private final ConstraintLayout mRootLayout;

	private AccountItemBinding(DataBindingComponent bindingComponent, @NonNull View root,
														 Object[] bindingComponents) {
		// The arguments follow the superclass constructor's parameter order, not slot order. A
		// view of another class at one of these ids throws ClassCastException here.
		super(bindingComponent, root, 0
				, (DiscountFontTextView) bindingComponents[3]
				, (DiscountFontTextView) bindingComponents[5]
				, (DiscountFontTextView) bindingComponents[4]
				, (View) bindingComponents[6]
				, (android.widget.ImageView) bindingComponents[1]
				, (DiscountFontTextView) bindingComponents[2]
		);
		this.mRootLayout = (ConstraintLayout) bindingComponents[0];
		this.mRootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	public AccountItemBinding(@NonNull DataBindingComponent bindingComponent,
														@NonNull View root) {
		// The array length of 7 is the highest slot, 6, plus one.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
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
