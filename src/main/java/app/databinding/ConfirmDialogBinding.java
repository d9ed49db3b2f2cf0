/*
 * Binds a confirm-dialog layout whose seven identified views fill slots 1 to 7, with the root at
 * slot 0. It passes them to the superclass as typed references, then tracks a single dirty flag
 * that invalidateAll sets, hasPendingBindings reads and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.shadowView.ShadowWithRadiusLayout;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontButton;

public class ConfirmDialogBinding extends DeclarationsAccountChangeBinding {
private static final ViewDataBinding.IncludedLayouts sIncludes = null;
/**
 * Seven ids plus the root slot give the 8 used by mapBindings below.
 */
private static final SparseIntArray sViewsWithIds = new SparseIntArray();

static {
sViewsWithIds.put(R.id.mainLayout, 1);
sViewsWithIds.put(R.id.recycler_view, 2);
sViewsWithIds.put(R.id.cancel, 3);
sViewsWithIds.put(R.id.cancelButton, 4);
sViewsWithIds.put(R.id.confirm, 5);
sViewsWithIds.put(R.id.confirmButton, 6);
sViewsWithIds.put(R.id.transparent_frame, 7);
}
private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

public ConfirmDialogBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
}
private ConfirmDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // For example, bindings[4] is the R.id.cancelButton view, cast to DiscountFontButton. Its
    // wrapper at bindings[3] is cast to ShadowWithRadiusLayout, and the cast types must match the
    // layout.
    super(bindingComponent, root, 0
        , (ShadowWithRadiusLayout) bindings[3]
        , (DiscountFontButton) bindings[4]
        , (ShadowWithRadiusLayout) bindings[5]
        , (DiscountFontButton) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (android.widget.FrameLayout) bindings[7]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // mapBindings found the root by its tag; once the root is held in rootLayout, the tag is
    // cleared.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // The flags drop from all ones to 1 after setRootTag(root).
    invalidateAll();
}
// Marks the whole binding dirty.
@Override
public void invalidateAll() {
    synchronized(this) {
        // The write sits under the same lock as the reads in hasPendingBindings and the reset in
        // executeBindings.
        mDirtyFlags = 1L;
    }
    // This only schedules executeBindings, which here just resets the flag to 0.
    requestRebind();
}
// True while any binding is dirty.
@Override
public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
}
// No variables to bind: only clears the dirty flags.
@Override
protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
}
/**
 * Any nonzero value counts as pending; no individual bit is tested.
 */
private long mDirtyFlags = 0xffffffffffffffffL;
}
