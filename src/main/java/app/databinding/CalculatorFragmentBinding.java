/*
 * Binds a layout of 27 identified views plus its root to the fields of its CalculatorKeypadBinding
 * parent. The public constructor gathers the views into a 28-slot array. The private constructor
 * passes them up, keeps slot 0 as the root, tags the root with this binding and starts a rebind.
 * With no binding expressions, the rebind only resets mDirtyFlags, which is guarded by the
 * object's lock as in the other methods.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

public class CalculatorFragmentBinding extends CalculatorKeypadBinding {

    /**
     * Null because the layout includes no other layouts, so mapBindings has no included bindings
     * to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Id-to-slot table read by mapBindings. Slots must be unique and stay within 1 to 27, since
     * slot 0 is the root and the array has 28 entries.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.calculatorLayout, 1);
        sViewsWithIds.put(R.id.nextButton, 2);
        sViewsWithIds.put(R.id.nextButtonText, 3);
        sViewsWithIds.put(R.id.nextButtonIcon, 4);
        sViewsWithIds.put(R.id.finish_button, 5);
        sViewsWithIds.put(R.id.finish_button_text, 6);
        sViewsWithIds.put(R.id.numbersGrid, 7);
        // The digit ids are not in numeric order: R.id.nine takes slot 8 and R.id.eight slot 9,
        // and the casts in the private constructor rely on exactly this pairing.
        sViewsWithIds.put(R.id.nine, 8);
        sViewsWithIds.put(R.id.eight, 9);
        sViewsWithIds.put(R.id.seven, 10);
        sViewsWithIds.put(R.id.six, 11);
        sViewsWithIds.put(R.id.five, 12);
        sViewsWithIds.put(R.id.four, 13);
        sViewsWithIds.put(R.id.three, 14);
        sViewsWithIds.put(R.id.two, 15);
        sViewsWithIds.put(R.id.one, 16);
        sViewsWithIds.put(R.id.removeButton, 17);
        sViewsWithIds.put(R.id.zeroButton, 18);
        sViewsWithIds.put(R.id.errorLayout, 19);
        sViewsWithIds.put(R.id.errorIcon, 20);
        sViewsWithIds.put(R.id.errorTitle, 21);
        sViewsWithIds.put(R.id.errorMsg, 22);
        sViewsWithIds.put(R.id.errorXButton, 23);
        sViewsWithIds.put(R.id.bottomViewCard, 24);
        sViewsWithIds.put(R.id.totalAmountInBugTitle, 25);
        sViewsWithIds.put(R.id.totalAmountInBugText, 26);
        sViewsWithIds.put(R.id.finishCounting, 27);
    }
    private final ConstraintLayout mRootLayout;
    // Non-zero while a rebind is pending.
    private long mDirtyFlags = -1L;

    public CalculatorFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private CalculatorFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable fields to track, none here. The remaining arguments
        // follow the parent's parameter order, which is unrelated to slot order: bindings[24], the
        // R.id.bottomViewCard view, comes first, and the root slot 0 is not passed at all.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[22]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[21]
            , (android.widget.ImageView) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[6]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView) bindings[26]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            );
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        invalidateAll();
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
    // Invalidate all binding expressions that needs invalidation.
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the single dirty bit used here; any non-zero value makes hasPendingBindings
            // report true.
            mDirtyFlags = 0x1L;
        }
        // Called after the lock is released; it schedules executeBindings rather than running the
        // pass inline.
        requestRebind();
    }

    // No binding expressions in this layout; only the pending flags are cleared.
    @Override
    protected void executeBindings() {
        synchronized (this) {
                mDirtyFlags = 0x0L;
        }
    }
}
