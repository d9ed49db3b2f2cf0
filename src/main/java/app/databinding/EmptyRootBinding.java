/*
 * Binds a layout whose only mapped view is its root ConstraintLayout, and the superclass receives
 * no views. Because sViewsWithIds is null, mapBindings returns a one-element array holding the
 * tagged root. The constructor keeps that root, untags it and registers the binding on it before
 * requesting a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class EmptyRootBinding extends EmptyBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		// Null means no id lookups, so every view below the root stays unmapped.
		sViewsWithIds = null;
	}

	private long mDirtyFlags = -1L;
	@NonNull
	private final ConstraintLayout mRootLayout;

	private EmptyRootBinding(DataBindingComponent bindingComponent, @NonNull View root,
													 Object[] bindingComponents) {
		super(bindingComponent, root, 0);
		this.mRootLayout = (ConstraintLayout) bindingComponents[0];
		this.mRootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	public EmptyRootBinding(@NonNull DataBindingComponent bindingComponent,
													@NonNull View root) {
		// The length of 1 holds only slot 0, the root.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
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
