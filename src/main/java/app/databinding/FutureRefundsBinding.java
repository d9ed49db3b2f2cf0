/*
 * Binds a refunds layout with a constraint-layout root and nine tagged children: a linear
 * container, two separator views, and two constraint-layout rows, each with a label and an amount
 * view. Unlike the superclass views, the root stays in this class as rootLayout. The constructors
 * map ten slots, pass nine cast views to the superclass, keep the root, mark it and request a
 * first pass. mDirtyFlags is a single bit guarded by the instance lock: invalidateAll sets it and
 * executeBindings clears it without binding any data.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

public class FutureRefundsBinding extends DiscountAmountsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers follow the map order: futureRefundsContent is slot 1 and
        // creditCardsRefundText is slot 9, and slot 0 is left for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.futureRefundsContent, 1);
        sViewsWithIds.put(R.id.grayLineSeperator1, 2);
        sViewsWithIds.put(R.id.posponedChecksLayout, 3);
        sViewsWithIds.put(R.id.postDatedChecksTotalAmount, 4);
        sViewsWithIds.put(R.id.postDatedChecks, 5);
        sViewsWithIds.put(R.id.grayLineSeperator2, 6);
        sViewsWithIds.put(R.id.creditCardsRefundLayout, 7);
        sViewsWithIds.put(R.id.creditCardsRefundsAmount, 8);
        sViewsWithIds.put(R.id.creditCardsRefundText, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // dirty flag
    private long mDirtyFlags = -1L;

    public FutureRefundsBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots are the root plus nine mapped ids; mapBindings fills them from the view tree
        // under root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FutureRefundsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // creditCardsRefundLayout (bindings[7]) is first and postDatedChecksTotalAmount
        // (bindings[4]) is last, following the superclass parameter order.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[9]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[5]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView) bindings[4]
            );
        // bindings[0] is not passed to the superclass, so this class keeps its own non-null
        // reference to the root constraint layout.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // invalidateAll sets the dirty bit to 1 and calls requestRebind, which later runs
        // executeBindings.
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
            // The value stays non-zero from construction or invalidateAll until executeBindings
            // next resets it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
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
