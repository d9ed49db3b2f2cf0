/*
 * Exposes a layout's root ConstraintLayout and its single contextual FrameLayout as fields of the
 * superclass, with no data bound. mapBindings returns a two-slot array with the root at 0 and the
 * frame at 1. The binding then registers on the root and marks itself for a rebind pass that only
 * clears its flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

public class ContextualFrameBinding extends FrameContainerBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.contextual_frame, 1);
	}

	private long mDirtyFlags = -1L;

	private ContextualFrameBinding(DataBindingComponent bindingComponent, @NonNull View root,
																 Object[] bindingComponents) {
		super(bindingComponent, root, 0
				, (androidx.constraintlayout.widget.ConstraintLayout) bindingComponents[0]
				, (android.widget.FrameLayout) bindingComponents[1]
		);
		// rootLayout is the superclass field just filled from slot 0, so this line clears the
		// root's tag.
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	public ContextualFrameBinding(@NonNull DataBindingComponent bindingComponent,
																@NonNull View root) {
		// The length of 2 covers the root plus one id slot.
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
