/*
 * Maps the calculator pager layout's views to typed fields. The public constructor walks the
 * inflated view tree once with mapBindings. The private constructor casts each filled slot and
 * hands the views to the parent binding. The layout has no binding variables or expressions, so
 * mDirtyFlags only records whether a rebind is pending, and executeBindings just clears it. Every
 * new instance ends construction by calling invalidateAll, so it starts with one rebind requested.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.ideomobile.DiscountBusiness.R;

public class CalculatorPagerBinding extends CheckCouponsCalculationBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each view id is tied to its slot in the bindings array; ids begin at 1 because slot 0
        // holds the root layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewPagerView, 1);
        sViewsWithIds.put(R.id.errorLayout, 2);
        sViewsWithIds.put(R.id.errorText, 3);
        sViewsWithIds.put(R.id.calculator, 4);
    }

    @NonNull
    private final ConstraintLayout mRootLayout;
    /**
     * Starts with all bits set so a new binding reports pending work; it is read and written only
     * inside synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public CalculatorPagerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 5 is the four mapped ids plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    private CalculatorPagerBinding(@NonNull DataBindingComponent bindingComponent,
                                   @NonNull View root,
                                   @NonNull Object[] bindings) {
        // The 0 tells the parent there are no observable local fields to watch. The views are
        // passed in the parent constructor's parameter order, not slot order: slot 4 (calculator)
        // goes first and slot 1 (viewPagerView) goes last.
        super(bindingComponent, root, 0,
                (com.evnovia.discount_business.ui.declaresActions.newDeclaration.checks_coupons.CalculatorWithDotView) bindings[4],
                (android.widget.LinearLayout) bindings[2],
                (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[3],
                (com.evnovia.discount_business.ui.declaresActions.newDeclaration.checks_coupons.LockableViewPager) bindings[1]
        );

        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears whatever tag the inflated layout left on the root, before setRootTag stores this
        // binding so it can later be found from the root view.
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
