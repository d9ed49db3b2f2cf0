/*
 * Collects a title and a divider view into the fields of NewBenChildHolderBinding and binds no
 * data expressions. mapBindings fills a three-slot array, the parent receives slots 2 and 1, and
 * the root is kept and tagged here. A lock-guarded flag word links invalidateAll, executeBindings
 * and hasPendingBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.firebase.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class TitleDividerBinding extends NewBenChildHolderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Here the imported R is a library's R class, so the second id has to name the app's R
        // class in full.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.grayLineSeperator, 2);
    }

    private final ConstraintLayout rootLayout;
    private long dirtyFlags;

    public TitleDividerBinding(DataBindingComponent component, View view) {
        // The size 3 covers the root in slot 0 plus the two mapped views.
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, sIncludes, sViewsWithIds));
    }

    private TitleDividerBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0
                , (View) bindings[2]
                , (DiscountFontTextView) bindings[1]
        );
        this.dirtyFlags = -1L;
        // Slot 0 is the root; it is kept here and not passed to the parent.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting the flag under the lock, then requesting the rebind, leaves
            // hasPendingBindings true until the pass runs.
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }
}
