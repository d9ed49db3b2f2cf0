/*
 * Binds a single-text layout made of a root ConstraintLayout and one custom text view found by id.
 * The two-slot mapped array supplies the text view to the superclass and the root to mRootView.
 * Nothing is bound: executeBindings only clears the dirty flag that invalidateAll sets before
 * requesting a pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.firebase.R;

public class SingleLinkLayoutBindingImpl extends TextViewBinding {

    /**
     * Null because this layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The text view takes slot 1, and the root takes slot 0.
        sViewsWithIds.put(R.id.text, 1);
    }

    private final ConstraintLayout mRootView;
    /**
     * All bits are set, so hasPendingBindings is true until the first pass.
     */
    private long mDirtyFlags = -1L;

    public SingleLinkLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock that executeBindings and invalidateAll use to write
        // it.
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
            // Setting 1 marks the binding pending, and requestRebind schedules the pass that
            // clears it.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    private SingleLinkLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[1]
        );
        // A root of any other type than ConstraintLayout throws ClassCastException here.
        this.mRootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        // Called after setRootTag so the first pass runs on a fully wired binding.
        invalidateAll();
    }
}
