/*
 * Binds five text views under a ConstraintLayout root to superclass fields, with no data to copy
 * into them. One mapBindings pass fills a six-slot array, and the private constructor casts the
 * slots into the superclass. A dirtyFlags value kept under the binding's lock says whether
 * executeBindings still needs to run.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

public class SecondaryTitlesBinding extends ChecksCouponsExpandTitlesBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.first, 1);
        viewsWithIds.put(R.id.second, 2);
        viewsWithIds.put(R.id.third, 3);
        viewsWithIds.put(R.id.fourth, 4);
        // The ids first to fifth take slots 1 to 5, which is why mapBindings is sized 6.
        viewsWithIds.put(R.id.fifth, 5);
    }

    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1;

    public SecondaryTitlesBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    private SecondaryTitlesBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Superclass parameters come in a different order from the slots. fifth (slot 5) is passed
        // first, then first (slot 1), fourth, second and third.
        super(bindingComponent, root, 0
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[5]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[1]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[4]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[2]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[3]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Scheduling the first rebind here means a newly built binding reports pending until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

}
