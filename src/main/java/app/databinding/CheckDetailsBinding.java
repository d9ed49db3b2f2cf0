/*
 * Maps the check details layout, with fifteen id-mapped views, to typed fields of the parent
 * binding. The public constructor fills a 16-slot array with mapBindings and passes it to the
 * private constructor. That constructor casts each slot to its view type and calls super in the
 * parent's parameter order. The layout has no variables, so the dirty-flag methods only mark,
 * report and clear a pending rebind. invalidateAll at the end of construction makes every new
 * instance start as pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ideomobile.DiscountBusiness.R;

public class CheckDetailsBinding extends CheckExampleBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers 1 to 15 follow the order of these puts; for example, R.id.amountLimit is
        // slot 13, and that slot is the first view passed to super.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.checkImageTop, 1);
        sViewsWithIds.put(R.id.checkImageTopMiddle, 2);
        sViewsWithIds.put(R.id.checkImageBottomMiddle, 3);
        sViewsWithIds.put(R.id.checkImageBottom, 4);
        sViewsWithIds.put(R.id.exitIcon, 5);
        sViewsWithIds.put(R.id.display, 6);
        sViewsWithIds.put(R.id.costumerDetails, 7);
        sViewsWithIds.put(R.id.cross, 8);
        sViewsWithIds.put(R.id.beneficiary_only, 9);
        sViewsWithIds.put(R.id.pay_to, 10);
        sViewsWithIds.put(R.id.pay_to_hebrew, 11);
        sViewsWithIds.put(R.id.dateLimit, 12);
        sViewsWithIds.put(R.id.amountLimit, 13);
        sViewsWithIds.put(R.id.no_changes, 14);
        sViewsWithIds.put(R.id.customerName, 15);
    }

    /**
     * -1L sets all bits, so hasPendingBindings returns true until executeBindings first runs.
     */
    private long mDirtyFlags = -1L;

    public CheckDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: fifteen mapped ids plus the root view in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expressions exist, so executing a rebind only clears the flag under the same lock
            // that hasPendingBindings and invalidateAll use.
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
        // Asks the base binding to schedule executeBindings; the flag is set first, so a check
        // made before the rebind runs already reports pending work.
        requestRebind();
    }

    private CheckDetailsBinding(@NonNull DataBindingComponent bindingComponent,
                                @NonNull View root,
                                @NonNull Object[] bindings) {
        // The argument order must match the parent constructor, not the slot numbers. Many
        // arguments share a type, so swapping two same-typed slots, such as 10 and 11, would
        // compile and run but bind the wrong views.
        super(bindingComponent, root, 0, (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[13],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
                (android.widget.ImageView) bindings[9],
                (android.widget.ImageView) bindings[4],
                (android.widget.ImageView) bindings[3],
                (android.widget.ImageView) bindings[1],
                (android.widget.ImageView) bindings[2],
                (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[7],
                (android.widget.ImageView) bindings[8],
                (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[15],
                (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[12],
                (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[6],
                (android.widget.ImageView) bindings[5],
                (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[14],
                (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[10],
                (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[11]
        );

        // exampleLayout is a parent field set by the super call; its tag is cleared before
        // setRootTag marks the root with this binding.
        this.exampleLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
