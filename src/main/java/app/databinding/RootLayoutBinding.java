/*
 * Binds a layout whose only mapped view is its ConstraintLayout root. No view ids are looked up
 * and no expressions are bound. The class holds only the root reference and a pending-rebind flag,
 * which invalidateAll sets and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public class RootLayoutBinding extends PlainViewBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Null because no child view is mapped; the lookup then leaves only the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final ConstraintLayout mRootLayout;
    /**
     * All bits set at first, so the binding reports pending until executeBindings runs once.
     */
    private long mDirtyFlags = -1L;

    public RootLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // A single slot, slot 0, which holds the root layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means a rebind is pending, either from creation or from invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    private RootLayoutBinding(@NonNull DataBindingComponent bindingComponent,
                              @NonNull View root,
                              @NonNull Object[] bindings) {
        // The parent gets no views and zero observable local fields.
        super(bindingComponent, root, 0
        );

        // Slot 0 is cast to ConstraintLayout; a root of any other type would throw
        // ClassCastException here.
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding as pending and requests a rebind, which only clears the flag.
        invalidateAll();
    }
}
