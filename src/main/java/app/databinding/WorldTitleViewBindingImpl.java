package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.views.WorldSummaryView;

/**
 * Binds a layout whose only view is a WorldSummaryView acting as the root.
 */
public class WorldTitleViewBindingImpl extends WorldTitleViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * No ids are mapped, so mapBindings fills only slot 0 with the root view.
     */
    @Nullable
    private static final SparseIntArray VIEW_IDS = null;
    private long dirtyFlags;

    public WorldTitleViewBindingImpl(@NonNull DataBindingComponent dataBindingComponent, @NonNull View view) {
        // The size is 1: only the root.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 1, INCLUDES, VIEW_IDS));
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    private WorldTitleViewBindingImpl(@NonNull DataBindingComponent dataBindingComponent, @NonNull View view, @NonNull Object[] objArr) {
        // The root view itself becomes the summary field, so the cast requires the layout root to
        // be a WorldSummaryView.
        super(dataBindingComponent, view, 0, (WorldSummaryView) objArr[0]);
        this.dirtyFlags = -1L;
        // This clears the root's tag before setRootTag stores the binding on it.
        this.summary.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
