/*
 * Binds a header layout made of a purpose container, four guidelines, a purpose text and a dotted
 * line image, with the root constraint layout held locally. mapBindings fills eight slots from one
 * walk of the root tree. Slots 1 to 7 are cast and passed to the superclass, and slot 0 becomes
 * rootLayout17. The constructor then clears the root's tag, registers the binding on the root view
 * and marks it dirty. With no bound expressions, executeBindings only resets the flag that
 * hasPendingBindings checks.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

public class PurposeHeaderBinding extends PelvaToPurposeBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.purpose_layout, 1);
        sViewsWithIds.put(R.id.guideline_header_top, 2);
        sViewsWithIds.put(R.id.guideline_header_bottom, 3);
        sViewsWithIds.put(R.id.guideline_header_start, 4);
        sViewsWithIds.put(R.id.guideline_header_end, 5);
        sViewsWithIds.put(R.id.purpose, 6);
        // Slot numbers run 1 to 7 with slot 0 for the root, hence the array size of 8 given to
        // mapBindings.
        sViewsWithIds.put(R.id.dotted_green_line, 7);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout17;

    public PurposeHeaderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PurposeHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is the superclass's: line image (7) first, guidelines as bottom (3), end (5),
        // start (4), top (2), then text (6) and container (1).
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        // Slot 0 is the root passed in; casting it to ConstraintLayout requires the layout's root
        // to be one.
        this.rootLayout17 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout17.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    // dirty flag
    private long mDirtyFlags = -1L;
}
