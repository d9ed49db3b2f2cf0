/*
 * Binds a spacer view, a title and an icon under a root linear layout to the parent binding's
 * fields and keeps one dirty flag for pending rebinds, which executeBindings clears without
 * binding any values.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class SpaceActionBinding
        extends app.databinding.ImageTextDividerBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.space, 1);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.action_title, 2);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.action_icon, 3);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;

    public SpaceActionBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 4 is the root slot plus the three ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SpaceActionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in reverse: action_icon from slot 3 first, action_title from slot 2
        // next, then the space view from slot 1, which is a plain View.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[2]
            , (android.view.View) bindings[1]
            );
        // The root here is a LinearLayout, so the layout's top element must be one or this cast
        // throws.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 0x1 and asks for a rebind, so hasPendingBindings is true until the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
