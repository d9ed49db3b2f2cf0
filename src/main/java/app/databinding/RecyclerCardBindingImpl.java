package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;

/**
 * Binding for a layout with no binding expressions: it only looks up the six views that have ids
 * and passes them to the parent.
 */
public class RecyclerCardBindingImpl extends RecyclerCardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The value is the slot index in the array that mapBindings fills; slot 0 is kept for the
        // root view, so ids start at 1.
        sViewsWithIds.put(R.id.byDeclareNameView, 1);
        sViewsWithIds.put(R.id.left_arrow_declare_name, 2);
        sViewsWithIds.put(R.id.by_declare_name, 3);
        sViewsWithIds.put(R.id.grayLineSeperator, 4);
        sViewsWithIds.put(R.id.declare_name_list, 5);
        sViewsWithIds.put(R.id.greyLineSeperator, 6);
    }
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mboundView0;

    public RecyclerCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count of 7 must cover the root plus the six ids in sViewsWithIds; a smaller count
        // would leave indices out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RecyclerCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked. The casts must follow the parent
        // constructor's parameter order, not the slot order.
        super(bindingComponent, root, 0
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[3]
            , (ConstraintLayout) bindings[1]
            , (RecyclerView) bindings[5]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[6]
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The root's tag is cleared once the bindings are mapped.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                // No expressions exist, so a rebind only clears the dirty flag.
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
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A single bit is enough because there is only one thing to rebind, the whole layout.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
