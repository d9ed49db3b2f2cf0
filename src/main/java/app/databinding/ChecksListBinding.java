/*
 * Binds the checks list screen's header and list container. mapBindings walks the root and fills
 * an 11-slot array: slot 0 is the root and slots 1 to 10 are the views in the id table. The
 * private constructor casts each slot to the type the superclass expects and passes them in the
 * superclass parameter order, not slot order. A single dirty flag is set by invalidateAll and
 * cleared by executeBindings, which binds no variables.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class ChecksListBinding extends TransferAmountRowBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each id maps to its slot in the array. The highest, 10 for grayLineSeperator2, plus the root
     * slot gives the size of 11.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // views
    private final LinearLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.worldGradientView, 1);
        sViewsWithIds.put(R.id.headerTitle, 2);
        sViewsWithIds.put(R.id.returnButton, 3);
        sViewsWithIds.put(R.id.date, 4);
        sViewsWithIds.put(R.id.numberOfChecks, 5);
        sViewsWithIds.put(R.id.actionTitle, 6);
        sViewsWithIds.put(R.id.amountTitle, 7);
        sViewsWithIds.put(R.id.grayLineSeperator, 8);
        sViewsWithIds.put(R.id.checksList, 9);
        sViewsWithIds.put(R.id.grayLineSeperator2, 10);
    }

    // members
    private long mDirtyFlags = -1L;

    public ChecksListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root,
                11, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag ends the pending state. No views are updated here.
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
            // Any nonzero value makes hasPendingBindings return true. requestRebind then schedules
            // executeBindings.
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private ChecksListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order: actionTitle (slot 6) comes first and
        // worldGradientView (slot 1) comes last. A wrong index throws ClassCastException only when
        // the types differ; between two DiscountFontTextView slots it would silently bind the
        // wrong view.
        super(bindingComponent, root, 0
                , (DiscountFontTextView) bindings[6]
                , (DiscountAmountTextView) bindings[7]
                , (LinearLayout) bindings[9]
                , (DiscountFontTextView) bindings[4]
                , (View) bindings[8]
                , (View) bindings[10]
                , (DiscountFontTextView) bindings[2]
                , (DiscountFontTextView) bindings[5]
                , (ImageView) bindings[3]
                , (ConstraintLayout) bindings[1]);

        // Slot 0 is the root. Its mapping tag is cleared, the root is tagged with this binding,
        // and the first bind is left pending.
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);

        // view binding
        setRootTag(root);
        invalidateAll();
    }

}
