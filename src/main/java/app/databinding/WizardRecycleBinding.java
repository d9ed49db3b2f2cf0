/*
 * Wraps a layout made of a root ConstraintLayout and one RecyclerView. The RecyclerView goes to
 * the superclass and the root is kept here. mapBindings fills two slots, and the constructor
 * registers the binding on the root. invalidateAll then marks it pending until executeBindings
 * runs, which only resets the flag.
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

public class WizardRecycleBinding extends WizardControllerLayoutBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.wizardRecycle, 1);
	}

	private long mDirtyFlags = -1L;
	@NonNull
	private final ConstraintLayout mRootLayout;

	private WizardRecycleBinding(DataBindingComponent bindingComponent, @NonNull View root,
															 Object[] bindingComponents) {
		super(bindingComponent, root, 0
				, (androidx.recyclerview.widget.RecyclerView) bindingComponents[1]
		);
		// Slot 0 holds the layout root that mapBindings was given.
		this.mRootLayout = (ConstraintLayout) bindingComponents[0];
		this.mRootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	public WizardRecycleBinding(@NonNull DataBindingComponent bindingComponent,
															@NonNull View root) {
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
