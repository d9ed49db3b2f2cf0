/*
 * Binds a summary screen made of a scroll view, a content view, a summary card, two buttons with
 * their labels and an overlay frame, all found by id and handed to
 * DeclaresActionsActivitySummeryLayoutBinding. No variables are bound, so its only state is one
 * dirty flag: invalidateAll sets it and schedules a rebind, executeBindings clears it, and
 * hasPendingBindings reads it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.R;
import com.evnovia.discount_business.ui.views.DeclaresActionsActivitySummeryBugContentView;
import com.evnovia.discount_business.ui.views.DeclaresActionsSummeryCardView;
import com.evnovia.discount_business.ui.views.shadowView.ShadowWithRadiusLayout;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;
import com.evnovia.nestedscrolling.NGSObservableScrollView;

public class DepositSummaryBinding extends DeclaresActionsActivitySummeryLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * The eleven ids take slots 1 to 11 and slot 0 is the root, so mapBindings is asked for 12
     * slots; the first id comes from the imported material R, the rest from the app's R.
     */
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.scrollView, 1);
        viewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.relativeScrollView, 2);
        viewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.bugContent, 3);
        viewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.summeryViewLayout, 4);
        viewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.summeryView, 5);
        viewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.buttonsView, 6);
        viewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.anotherDepositButton, 7);
        viewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.anotherDepositButtonText, 8);
        viewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.finishButton, 9);
        viewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.finishButtonText, 10);
        viewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.mainOverlayFrame, 11);
    }

    /**
     * All bits set at first, so pending is reported until invalidateAll lowers the flags to 0x1.
     */
    private long dirtyFlags = -1L;

    public DepositSummaryBinding(DataBindingComponent bindingComponent,
            View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 12, includes, viewsWithIds));
    }

    private DepositSummaryBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The root ConstraintLayout at slot 0 goes to the super constructor as its fifth view
        // argument, so no field in this class keeps it; the rest of the arguments follow the
        // superclass's order, not the slot order.
        super(bindingComponent, root, 0, (ShadowWithRadiusLayout) bindings[7],
                (DiscountFontTextView) bindings[8], (DeclaresActionsActivitySummeryBugContentView) bindings[3],
                (ConstraintLayout) bindings[6], (ConstraintLayout) bindings[0],
                (ShadowWithRadiusLayout) bindings[9], (DiscountFontTextView) bindings[10],
                (FrameLayout) bindings[11], (RelativeLayout) bindings[2],
                (NGSObservableScrollView) bindings[1], (DeclaresActionsSummeryCardView) bindings[5],
                (FrameLayout) bindings[4]
        );
        // summaryLayout is inherited; its tag is cleared after mapping so the root can then carry
        // this binding through setRootTag.
        this.summaryLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // Schedules a binding pass; that pass later calls executeBindings, which clears the flag
        // set just above.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flag is read under the same lock that invalidateAll and executeBindings use to write
        // it, so a check from another thread sees a complete update.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}
