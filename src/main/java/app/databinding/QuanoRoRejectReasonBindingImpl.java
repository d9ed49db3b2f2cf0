package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

public class QuanoRoRejectReasonBindingImpl extends QuanoRoRejectReasonBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // One id maps to slot 1; the root takes slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.foreign_receipts_reject_reason_text, 1);
    }

    // pending binding changes; all bits set until the first bind
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.LinearLayout mRoot;

    /**
     * Two slots, the root and one view.
     */
    public QuanoRoRejectReasonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    /**
     * The single view must be a button in the layout, or the cast throws.
     */
    private QuanoRoRejectReasonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontButton) bindings[1]
        );
        // The root is held here because the superclass receives only the button.
        this.mRoot = (android.widget.LinearLayout) bindings[0];
        // Removes the tag left by inflation.
        this.mRoot.setTag(null);

        setRootTag(root);
        invalidateAll();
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1;
        }
        requestRebind();
    }

}
