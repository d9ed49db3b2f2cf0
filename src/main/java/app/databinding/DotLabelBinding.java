/*
 * Gives DualTextBinding typed references to two text views and keeps the root layout itself,
 * binding no variables. mapBindings fills three slots: the root in 0, the view with id text in 1
 * and dot2 in 2. The private constructor passes slot 2 before slot 1, so argument order follows
 * the superclass's parameters, not slot numbers.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.firebase.R;

public class DotLabelBinding extends DualTextBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private final ConstraintLayout rootLayout;
    /**
     * -1 leaves every bit set, so the binding counts as pending until the first executeBindings.
     */
    private long dirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.text, 1);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.dot2, 2);
    }

    public DotLabelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 marks an invalidate-all; with no variables, it is the only nonzero value set after
            // construction.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    private DotLabelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[2]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Scheduling the first rebind last means it runs only after rootLayout and the root tag
        // are set.
        invalidateAll();
    }
}
