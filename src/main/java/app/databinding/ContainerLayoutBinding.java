/*
 * Maps a two-slot layout: a ConstraintLayout root kept in this class, and one LinearLayout passed
 * to the parent binding. mapBindings fills both slots in one pass, and the private constructor
 * casts them. With nothing to evaluate, executeBindings only clears the pending flag that
 * invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.R;

public class ContainerLayoutBinding extends RoundedShadowTabBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The container id is taken from the Material Components library's resource class, not the
        // app's, and goes to slot 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
    }

    /**
     * The root layout, held here because the parent binding takes only the container view.
     */
    @NonNull
    private final ConstraintLayout mContainer;
    private long mDirtyFlags = -1L;

    public ContainerLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the root in slot 0 and the container in slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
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
        // The flag is set before the rebind is requested, so hasPendingBindings is already true
        // when this returns.
        requestRebind();
    }

    private ContainerLayoutBinding(@NonNull DataBindingComponent bindingComponent,
                                   @NonNull View root,
                                   @NonNull Object[] bindings) {
        // Zero observable local fields; the single view argument is slot 1, cast to LinearLayout.
        super(bindingComponent, root, 0, (android.widget.LinearLayout) bindings[1]
        );

        this.mContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's leftover tag so that setRootTag can mark it with this binding.
        this.mContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
