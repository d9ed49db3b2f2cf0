/*
 * Attaches a ConstraintLayout root and sixteen children to its base binding class. The children
 * are seven Guidelines, a RecyclerView, a no-results block with image and message, an error block
 * with text, and a continue button block with its text. The root is kept privately, and the
 * children become base fields through the constructor. No values are bound, so executeBindings
 * only clears the dirty flag.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class ResultsListBindingImpl extends DepositsListFragmentBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids take slots 1 to 16 in layout order, e.g. recycle_view at 5 and ContinueButtonText at 16,
     * so mapBindings is given 17.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline_top, 1);
        sViewsWithIds.put(R.id.guideline_start, 2);
        sViewsWithIds.put(R.id.guideline_end, 3);
        sViewsWithIds.put(R.id.guideline_bottom, 4);
        sViewsWithIds.put(R.id.recycle_view, 5);
        sViewsWithIds.put(R.id.no_results_layout, 6);
        sViewsWithIds.put(R.id.guideline_error_place, 7);
        sViewsWithIds.put(R.id.no_result_image, 8);
        sViewsWithIds.put(R.id.no_result_message, 9);
        sViewsWithIds.put(R.id.error_layout, 10);
        sViewsWithIds.put(R.id.guideline_error_layout_start, 11);
        sViewsWithIds.put(R.id.guideline_error_layout_end, 12);
        sViewsWithIds.put(R.id.error_text, 13);
        sViewsWithIds.put(R.id.continue_button_layout, 14);
        sViewsWithIds.put(R.id.continue_button, 15);
        sViewsWithIds.put(R.id.ContinueButtonText, 16);
    }
    private long mDirtyFlags = -1L;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ResultsListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ResultsListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, starting at slot 16 and ending at slot 5.
        // The seven Guideline casts share one type, so argument order alone ties each to its
        // field; slot 4, guideline_bottom, is the first of them.
        super(bindingComponent, root, 0
            , (DiscountFontTextView) bindings[16]
            , (android.widget.RelativeLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (DiscountFontTextView) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (DiscountFontTextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Done after super returns, since mapBindings read the tags while building the array.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0x0L;
        }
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
    public void invalidateAll() {
        synchronized(this) {
            // A single bit is enough because no bound value needs its own flag.
            mDirtyFlags = 0x1L;
        }
        // requestRebind runs after the lock is released; the scheduled pass, not this call, clears
        // the flag.
        requestRebind();
    }
}
