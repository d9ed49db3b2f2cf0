/*
 * Binds a layout of digit keys one to nine and zero, dot and remove keys, next and finish buttons,
 * and the grid and layouts around them, none with bound expressions. The static table gives each
 * view id a slot from 1 to 18, and mapBindings fills a 19-slot array with the root in slot 0. The
 * constructor hands slots 1 to 18 to the base class and keeps the root in its own field. After
 * tagging the root it calls invalidateAll, which queues one rebind, and executeBindings then only
 * clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;

public class CalculatorBinding extends CheckCouponsCalculatorBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is kept for the
     * root, so slots here start at 1.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.calculatorLayout, 1);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.nextButton, 2);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.nextButtonText, 3);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.nextButtonIcon, 4);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.finish_button, 5);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.numbersGrid, 6);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.nine, 7);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.eight, 8);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.seven, 9);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.six, 10);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.five, 11);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.four, 12);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.three, 13);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.two, 14);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.one, 15);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.removeButton, 16);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.zeroButton, 17);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.dotButton, 18);
    }

    /**
     * All 64 bits are set at first, so hasPendingBindings reports true even before invalidateAll
     * runs.
     */
    private long dirtyFlags = -1;
    private final ConstraintLayout rootLayout;

    public CalculatorBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 19 slots cover the root at 0 and the 18 listed ids at 1 to 18.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes,
                sViewsWithIds));
    }
    private CalculatorBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order: slot 1
        // (calculatorLayout) comes first, then slot 18 (dotButton), then slot 8 (eight). Each cast
        // must match the view class the layout gives that id, or construction fails with
        // ClassCastException.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[1]
                , (ConstraintLayout) bindings[18]
                , (ConstraintLayout) bindings[8]
                , (ConstraintLayout) bindings[5]
                , (ConstraintLayout) bindings[11]
                , (ConstraintLayout) bindings[12]
                , (ConstraintLayout) bindings[2]
                , (ImageView) bindings[4]
                , (DiscountAmountTextView) bindings[3]
                , (ConstraintLayout) bindings[7]
                , (ConstraintLayout) bindings[6]
                , (ConstraintLayout) bindings[15]
                , (ConstraintLayout) bindings[16]
                , (ConstraintLayout) bindings[9]
                , (ConstraintLayout) bindings[10]
                , (ConstraintLayout) bindings[13]
                , (ConstraintLayout) bindings[14]
                , (ConstraintLayout) bindings[17]
        );
        // The root is held only in this class, not passed to the base class. Its tag is cleared
        // once mapping has used it.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
