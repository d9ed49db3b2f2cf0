/*
 * Binds a receipt line layout to view references for a summary edited-item binding; it shows
 * units, a times symbol, a total amount, a dotted line and a paper image. The public constructor
 * maps ten slots from the id table, nine ids plus the root, and the private one casts each slot to
 * its widget type before passing it up. executeBindings sets no values, so the three flag methods
 * only record and clear a pending rebind.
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
import com.evnovia.discount_business.ui.views.dots.DotLineView;
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class ReceiptBinding extends SummeryEditedItemLayoutBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    /**
     * Root ConstraintLayout from slot 0, kept here only so its tag can be cleared.
     */
    private final ConstraintLayout rootLayout7;

    private long dirtyFlags = -1L;

    public ReceiptBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ReceiptBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // totalText in slot 7 is cast to DiscountAmountTextView rather than the plain font view.
        // If the layout's widget type for that id changes, this cast throws ClassCastException as
        // soon as the binding is built.
        super(bindingComponent, root,
                0, (ConstraintLayout) bindings[2],
                (DotLineView) bindings[8],
                (LinearLayout) bindings[1],
                (ImageView) bindings[9],
                (DiscountFontTextView) bindings[3],
                (DiscountAmountTextView) bindings[7],
                (DiscountFontTextView) bindings[6],
                (DiscountFontTextView) bindings[4],
                (DiscountFontTextView) bindings[5]);
        this.rootLayout7 = (ConstraintLayout) bindings[0];
        this.rootLayout7.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    static {
        sIncludes = null;
        // With no included layouts, every view reached here is found by a direct id lookup in this
        // table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mainLayout, 1);
        sViewsWithIds.put(R.id.constraintView, 2);
        sViewsWithIds.put(R.id.timesSymbol, 3);
        sViewsWithIds.put(R.id.units, 4);
        sViewsWithIds.put(R.id.unitsTitle, 5);
        sViewsWithIds.put(R.id.totalTitle, 6);
        sViewsWithIds.put(R.id.totalText, 7);
        sViewsWithIds.put(R.id.emptyLine, 8);
        sViewsWithIds.put(R.id.paperImage, 9);
    }
}
