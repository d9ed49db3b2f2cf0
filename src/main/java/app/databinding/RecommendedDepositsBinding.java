/*
 * Binds the recommended deposits layout: three guidelines, an amount area with a dotted line, a
 * max-withdraw text and a shadow, a RecyclerView of deposits, and a no-results block with image,
 * message and custom-deposit button. The constructor maps fourteen slots in a single walk. It
 * passes thirteen views to DepositRecommendedStepBinding and keeps the root in mboundView0. No
 * variables are bound, so the rebind cycle only sets and clears a dirty flag under the instance
 * lock.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ideomobile.DiscountBusiness.R;

public class RecommendedDepositsBinding extends DepositRecommendedStepBinding {

    /**
     * No included layouts, so mapBindings resolves only plain views.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Ids fill slots 1 to 13, with slot 0 kept for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline_start, 1);
        sViewsWithIds.put(R.id.guideline_end, 2);
        sViewsWithIds.put(R.id.guideline_bottom, 3);
        sViewsWithIds.put(R.id.sum_choice_layout, 4);
        sViewsWithIds.put(R.id.amount, 5);
        sViewsWithIds.put(R.id.dotted_green_line, 6);
        sViewsWithIds.put(R.id.max_withdraw_text, 7);
        sViewsWithIds.put(R.id.sum_layout_shadow, 8);
        sViewsWithIds.put(R.id.recommended_deposits_recycle_view, 9);
        sViewsWithIds.put(R.id.no_results_layout, 10);
        sViewsWithIds.put(R.id.no_result_image, 11);
        sViewsWithIds.put(R.id.no_result_message, 12);
        sViewsWithIds.put(R.id.no_results_custom_deposit_button, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flags
    private long mDirtyFlags = -1L;

    public RecommendedDepositsBinding(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 14 is thirteen ids plus the root slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private RecommendedDepositsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are in the superclass's order. The amount view from slot 5 comes first, and
        // the guidelines are passed as 3, 2, 1, so bottom precedes end and start. Guideline casts
        // fail if any of those ids sits on another view type.
        super(bindingComponent, root, 0
                , (com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView) bindings[5]
                , (android.widget.ImageView) bindings[6]
                , (androidx.constraintlayout.widget.Guideline) bindings[3]
                , (androidx.constraintlayout.widget.Guideline) bindings[2]
                , (androidx.constraintlayout.widget.Guideline) bindings[1]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[7]
                , (android.widget.ImageView) bindings[11]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[12]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[13]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
                , (androidx.recyclerview.widget.RecyclerView) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (android.widget.ImageView) bindings[8]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's plain tag is cleared before setRootTag records this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 0x1L and asks for a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Written under the lock; requestRebind follows outside it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Any non-zero value means a pass is queued.
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no bound expressions, so this only resets the flag.
            mDirtyFlags = 0L;
        }
    }
}
