/*
 * Binds a LinearLayout root holding an arrow image and a title text view to its base binding
 * class, which receives the root itself as one of its view fields. Nothing is bound, so only the
 * flag cycle runs on rebind.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class ArrowTitleBindingImpl extends ExpandableMenuWorldsParentBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Two ids at slots 1 and 2, plus the root at 0, give the 3 passed to mapBindings.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.arrow, 1);
        sViewsWithIds.put(com.google.firebase.R.id.title, 2);
    }
    private long mDirtyFlags = -1L;

    public ArrowTitleBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ArrowTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root in slot 0 goes into the base class as the middle argument, so this class keeps
        // no private root field.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (DiscountFontTextView) bindings[2]
            );
        // getRoot() is the root view from the base class; clearing its tag keeps the binding lookup
        // from reading the layout's own tag.
        this.getRoot().setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only once executeBindings has reset the flags to zero.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
