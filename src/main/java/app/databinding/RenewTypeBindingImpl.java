/*
 * Concrete binding for the renew type layout with no bound variables. The constructor maps seven
 * views, gives six to the parent binding, keeps the root itself and requests a first rebind.
 * executeBindings only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

public class RenewTypeBindingImpl extends ItemDetailsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * View ids take slots 1 to 6. Slot 0 is the root, hence 7 slots in mapBindings.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.renew_type_buttons, 1);
        sViewsWithIds.put(R.id.placementAndInterestView, 2);
        sViewsWithIds.put(R.id.placementOnlyView, 3);
        sViewsWithIds.put(R.id.numOfRenewAndIcon, 4);
        sViewsWithIds.put(R.id.numOfRenew, 5);
        sViewsWithIds.put(R.id.warningIcon, 6);
    }
    private final ConstraintLayout mRootLayout;
    // non-zero while bindings are pending
    private long mDirtyFlags = -1L;

    public RenewTypeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RenewTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent constructor's parameter order: placementOnlyView (slot 3) comes
        // first, then numOfRenewAndIcon (slot 4). A mismatched order would fill the wrong fields
        // or fail a cast.
        super(bindingComponent, root, 0
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[2]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[6]
            );
        // Slot 0 is the root ConstraintLayout; its tag is cleared before setRootTag binds this
        // object to the root view.
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flags start at -1, with all bits set, so the binding counts as pending from
            // creation until executeBindings sets them to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0;
        }
    }
}
