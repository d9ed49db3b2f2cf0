package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.loans.LoanExpandFragmentItemHolderView;

/**
 * Loan expand binding made of two rows, top and bottom, each holding a left and right item view.
 */
public class LoanExpandBindingImpl extends LoanExpandBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 6 follow this order, and slot 0 is the outer LinearLayout.
        sViewsWithIds.put(R.id.topLayout, 1);
        sViewsWithIds.put(R.id.topLeft, 2);
        sViewsWithIds.put(R.id.topRight, 3);
        sViewsWithIds.put(R.id.bottomLayout, 4);
        sViewsWithIds.put(R.id.bottomLeft, 5);
        sViewsWithIds.put(R.id.bottomRight, 6);
    }

    /**
     * All bits set, so the binding reads as pending until first executed.
     */
    private long mDirtyFlags = -1L;

    /**
     * The size 7 is the root plus six ids.
     */
    public LoanExpandBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LoanExpandBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The bottom row comes first, because the superclass order is bottom layout, bottom left,
        // bottom right, root, top layout, top left, top right. Slot 0 becomes firstSectionLayout.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[4]
            , (LoanExpandFragmentItemHolderView) bindings[5]
            , (LoanExpandFragmentItemHolderView) bindings[6]
            , (LinearLayout) bindings[0]
            , (LinearLayout) bindings[1]
            , (LoanExpandFragmentItemHolderView) bindings[2]
            , (LoanExpandFragmentItemHolderView) bindings[3]
            );
        // firstSectionLayout is the root, so its tag is cleared before setRootTag marks the root
        // view.
        this.firstSectionLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Marks dirty and schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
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

    /**
     * Only resets the dirty flag, since nothing is bound.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
