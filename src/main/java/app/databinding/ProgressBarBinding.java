/*
 * Binds a layout made of a progress bar, a line and a text view. The public constructor maps the
 * root plus three ids into a four-slot array. The private one casts slots 1 to 3 for the
 * superclass and keeps slot 0 as its root. invalidateAll raises the dirty flag and executeBindings
 * clears it, as nothing is bound by expression.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class ProgressBarBinding extends ChartBarHolderBinding {
    private static final IncludedLayouts sIncludes;
    private long mDirtyFlags;
    private final ConstraintLayout mRootLayout;
    private static final SparseIntArray sViewsWithIds;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public ProgressBarBinding(
            final DataBindingComponent bindingComponent,
            final View root) {
        // Four slots: the root, then progress_bar at 1, line at 2 and text at 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, ProgressBarBinding.sIncludes, ProgressBarBinding.sViewsWithIds));
    }

    private ProgressBarBinding(
            final DataBindingComponent bindingComponent,
            final View root,
            final Object[] bindings) {
        // Slot 2 (line) goes first as a plain View, slot 1 as the ProgressBar and slot 3 as the
        // text view, the order the superclass expects.
        super(bindingComponent, root, 0, (View)bindings[2], (ProgressBar)bindings[1], (DiscountFontTextView)bindings[3]);
        // -1 then invalidateAll sets 1, so a rebind is pending right after construction.
        this.mDirtyFlags = -1;
        this.mRootLayout = (ConstraintLayout)bindings[0];
        // The tag was only needed for mapBindings to find the root; it is cleared before this
        // binding is stored on the root.
        this.mRootLayout.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only clears the pending state; there is no bound value to apply.
            this.mDirtyFlags = 0;
        }
    }

    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.progress_bar, 1);
        ProgressBarBinding.sViewsWithIds.put(R.id.line, 2);
        ProgressBarBinding.sViewsWithIds.put(com.google.firebase.R.id.text, 3);
    }
}
