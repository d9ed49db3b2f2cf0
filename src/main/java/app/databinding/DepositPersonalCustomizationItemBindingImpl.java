package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding whose layout holds only a ConstraintLayout root, under the
 * DepositPersonalCustomizationItemBinding superclass.
 */
public class DepositPersonalCustomizationItemBindingImpl extends DepositPersonalCustomizationItemBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		// Null because no child views are mapped.
		sViewsWithIds = null;
	}

	/**
	 * Nonzero start keeps the binding pending until the first executeBindings.
	 */
	private long mDirtyFlags = -1L;
	@NonNull
	private final ConstraintLayout mRootLayout;

	private DepositPersonalCustomizationItemBindingImpl(DataBindingComponent bindingComponent, @NonNull View root,
														Object[] bindingComponents) {
		super(bindingComponent, root, 0);
		// Slot 0 holds the root, which must be a ConstraintLayout for this cast.
		this.mRootLayout = (ConstraintLayout) bindingComponents[0];
		this.mRootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	public DepositPersonalCustomizationItemBindingImpl(@NonNull DataBindingComponent bindingComponent,
													 @NonNull View root) {
		// One slot for the root alone.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			// Clears the dirty state; there is nothing to bind.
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
		// The rebind request is made outside the lock.
		requestRebind();
	}
}
