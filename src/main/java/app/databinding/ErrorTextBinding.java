/*
 * Pairs a root ConstraintLayout with one error text view that the superclass exposes, and binds no
 * data variables. mapBindings fills slot 0 with the root and slot 1 with the error_text view. The
 * binding's only state is the pending flag that executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class ErrorTextBinding extends FontTextBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.error_text, 1);
	}

	private long mDirtyFlags = -1L;
	@NonNull
	private final ConstraintLayout mRootLayout;

	private ErrorTextBinding(DataBindingComponent bindingComponent, @NonNull View root,
													 Object[] bindingComponents) {
		super(bindingComponent, root, 0
				, (DiscountFontTextView) bindingComponents[1]
		);
		// If the root is not a ConstraintLayout, this cast throws at construction, before any tag
		// or rebind work happens.
		this.mRootLayout = (ConstraintLayout) bindingComponents[0];
		this.mRootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	public ErrorTextBinding(@NonNull DataBindingComponent bindingComponent,
													@NonNull View root) {
		// Two slots: the root plus error_text.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			this.mDirtyFlags = 0;
		}
	}

	@Override
	public boolean hasPendingBindings() {
		// This returns true right after construction or any invalidateAll, and false once
		// executeBindings has run.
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
