/*
 * Turns a layout with an explanation text and an error text into typed references. It keeps no
 * root field of its own: slot 0 goes to the superclass with the two texts, and the constructor
 * then uses the inherited rootLayout. Like the other bindings, it invalidates on construction and
 * clears its flag on rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

public class ErrorExplanationBinding extends TitledRootBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.explanation, 1);
        sViewsWithIds.put(R.id.error, 2);
    }
    // dirty flags
    private long mDirtyFlags = -1L;

    public ErrorExplanationBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ErrorExplanationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root from slot 0 is the third argument, so the superclass must store it before
        // rootLayout is read below.
        super(bindingComponent, root, 0
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[2]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[1]
                , (ConstraintLayout) bindings[0]
                );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports pending work only from this class's own flag; the superclass keeps no flag that is
     * read here.
     */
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
            mDirtyFlags = 0L;
        }
    }
}
