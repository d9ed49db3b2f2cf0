/*
 * Wires a constraint-layout root to a search row, its icon, an edit field and a description text,
 * and binds no variables. mapBindings fills five slots, the private constructor passes the child
 * views to the superclass in reverse slot order, and a rebind is then requested. That rebind only
 * clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

public class SearchBarBinding extends ForeignExchangeSearchBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.searchLayout, 1);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.searchIcon, 2);
        // Slots 1 to 4 follow the order listed; slot 0 holds the root.
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.search, 3);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.description, 4);
    }

    // pending binding changes; all bits set until the first bind
    private long mDirtyFlags = -1L;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mRoot;

    public SearchBarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private SearchBarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts run from slot 4 down to slot 1 to match the superclass parameter order.
        super(bindingComponent, root, 0
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[4]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontEditText) bindings[3]
                , (android.widget.ImageView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        );
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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
            // Setting 0x1 replaces whatever flags were pending, then requestRebind asks the base
            // class to schedule the bind.
            mDirtyFlags = 0x1;
        }
        requestRebind();
    }

}
