/*
 * Binds a small layout, an icon next to an info text, to the two fields of its parent binding. The
 * root ConstraintLayout is kept privately. The constructor maps the views by id, clears the root's
 * tag and schedules one rebind through invalidateAll. Because no data is bound, that rebind only
 * resets the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class IconInfoBinding extends InfoSingleTransferBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * The root from slot 0; it is held so its tag can be cleared.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout mRoot;


    static {
        // Both ids come from another package's R class. They must match the ids in the inflated
        // layout, or mapBindings leaves those slots null.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.google.firebase.R.id.icon, 1);
        sViewsWithIds.put(com.google.firebase.R.id.info, 2);
    }
    // fields
    private long mDirtyFlags = -1;

    public IconInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: root 0, icon 1, info 2.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private IconInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The icon (slot 1) and the text (slot 2) go in the parent's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[2]
            );
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        // Sets the flag to 0x1, so hasPendingBindings is true until the first pass.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                // The pass only marks the binding clean.
                this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // One bit is enough, because the parent was told there are 0 observed fields.
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
