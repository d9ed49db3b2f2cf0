package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.shadowView.ShadowWithRadiusLayout;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

/**
 * Binds a deposit card. Five Guidelines and the ShadowWithRadiusLayout wrapper are mapped
 * alongside the text and icon views.
 */
public class DepositRecommendedItemBindingImpl extends DepositRecommendedItemBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private final ConstraintLayout rootLayout8;

    private long dirtyFlags = -1L;

    public DepositRecommendedItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 21 slots: the root plus ids 1 to 20. This must grow whenever an id is added to the
        // static block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private DepositRecommendedItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The guidelines are passed in the order 3, 5, 4, 6, 2, not in id order. Swapping them
        // would assign top, bottom, start and end to the wrong fields without any cast error,
        // because all of them are Guideline.
        super(bindingComponent, root,
                0, (DiscountFontTextView) bindings[10],
                (DiscountFontTextView) bindings[15],
                (DiscountFontTextView) bindings[16],
                (DiscountFontTextView) bindings[17],
                (ImageView) bindings[19],
                (DiscountFontTextView) bindings[18],
                (DiscountFontTextView) bindings[9],
                (LinearLayout) bindings[12],
                (DiscountFontTextView) bindings[14],
                (DiscountFontTextView) bindings[13],
                (LinearLayout) bindings[11],
                (ImageView) bindings[8],
                (ImageView) bindings[20],
                (Guideline) bindings[3],
                (Guideline) bindings[5],
                (Guideline) bindings[4],
                (Guideline) bindings[6],
                (Guideline) bindings[2],
                (ShadowWithRadiusLayout) bindings[1],
                (LinearLayout) bindings[7]);
        this.rootLayout8 = (ConstraintLayout) bindings[0];
        // Clears the root's tag once it has been mapped. The root is not passed to the superclass.
        this.rootLayout8.setTag(null);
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
            // Any nonzero value means a rebind is pending, and executeBindings resets it to 0.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.shadow, 1);
        sViewsWithIds.put(R.id.guideline_top, 2);
        sViewsWithIds.put(R.id.guideline_bottom, 3);
        sViewsWithIds.put(R.id.guideline_start, 4);
        sViewsWithIds.put(R.id.guideline_end, 5);
        sViewsWithIds.put(R.id.guideline_title_start_block, 6);
        sViewsWithIds.put(R.id.title_layout, 7);
        sViewsWithIds.put(R.id.green_star_icon, 8);
        sViewsWithIds.put(R.id.deposit_name, 9);
        sViewsWithIds.put(R.id.deposit_details_link, 10);
        sViewsWithIds.put(R.id.deposit_period_layout, 11);
        sViewsWithIds.put(R.id.deposit_period_from_and_to_layout, 12);
        sViewsWithIds.put(R.id.deposit_period_from_and_to_value, 13);
        sViewsWithIds.put(R.id.deposit_period_from_and_to_text, 14);
        sViewsWithIds.put(R.id.deposit_exit_date_constant_text, 15);
        sViewsWithIds.put(R.id.deposit_exit_date_value, 16);
        sViewsWithIds.put(R.id.deposit_exit_interest_constant_text, 17);
        sViewsWithIds.put(R.id.deposit_exit_interest_value, 18);
        sViewsWithIds.put(R.id.deposit_exit_interest_info_icon, 19);
        sViewsWithIds.put(R.id.green_v_icon, 20);
    }
}
