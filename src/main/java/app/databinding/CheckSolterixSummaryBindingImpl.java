package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

/**
 * Binds the check solterix summary layout. It holds view lookups only, with a single dirty bit.
 */
public class CheckSolterixSummaryBindingImpl extends CheckSolterixSummaryBinding {

    /**
     * Slot 0 is the root LinearLayout. The superclass has no parameter for it, so it is held here.
     */
    private final LinearLayout rootLayout;
    
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * Ids map to slots 1 through 17 in layout order. Slot 0 is reserved for the root.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.check_solterix_summary_header_layout, 1);
        sViewsWithIds.put(R.id.check_solterix_summary_title, 2);
        sViewsWithIds.put(R.id.check_solterix_summary_amount, 3);
        sViewsWithIds.put(R.id.check_solterix_summary_scrollview, 4);
        sViewsWithIds.put(R.id.check_solterix_summary_notice_icon, 5);
        sViewsWithIds.put(R.id.check_solterix_summary_notice, 6);
        sViewsWithIds.put(R.id.check_solterix_summary_notice_text, 7);
        sViewsWithIds.put(R.id.check_solterix_summary_seperator1, 8);
        sViewsWithIds.put(R.id.check_solterix_summary_commissions, 9);
        sViewsWithIds.put(R.id.check_solterix_summary_commissions_text, 10);
        sViewsWithIds.put(R.id.check_solterix_summary_seperator2, 11);
        sViewsWithIds.put(R.id.check_solterix_summary_check_capture, 12);
        sViewsWithIds.put(R.id.check_solterix_summary_check_capture_front, 13);
        sViewsWithIds.put(R.id.check_solterix_summary_check_capture_back, 14);
        sViewsWithIds.put(R.id.check_solterix_summary_seperator3, 15);
        sViewsWithIds.put(R.id.check_solterix_summary_check_details_layout, 16);
        sViewsWithIds.put(R.id.check_solterix_summary_check_details, 17);
                        }

    /**
     * Starting with all bits set keeps hasPendingBindings true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public CheckSolterixSummaryBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 18 slots are the root plus 17 mapped ids. The count must grow with any id added to
        // the map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private CheckSolterixSummaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order. For example, the amount view in slot 3
        // is passed first and the title in slot 2 last.
        super(bindingComponent, root, 0
                        , (DiscountAmountTextView) bindings[3]
            , (DiscountFontTextView) bindings[12]
            , (ImageView) bindings[14]
            , (ImageView) bindings[13]
            , (DiscountFontTextView) bindings[17]
            , (LinearLayout) bindings[16]
            , (DiscountFontTextView) bindings[9]
            , (DiscountFontTextView) bindings[10]
            , (LinearLayout) bindings[1]
            , (DiscountFontTextView) bindings[6]
            , (ImageView) bindings[5]
            , (DiscountFontTextView) bindings[7]
            , (NestedScrollView) bindings[4]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[15]
            , (DiscountFontTextView) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the mapping tag on the root so it is not treated as unbound later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0 is the only flag used.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all that runs, since nothing is bound.
            mDirtyFlags = 0L;
        }
    }

}
