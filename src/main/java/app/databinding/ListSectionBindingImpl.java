package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.ideomobile.DiscountBusiness.R;

/**
 * Binds the beneficiaries list section. The root is in slot 0 and ten views are in slots 1 to 10.
 */
public class ListSectionBindingImpl extends ListSectionBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.topCard, 1);
        sViewsWithIds.put(R.id.edit_title_image, 2);
        // The title id comes from the Firebase R class, while the others come from the app's R.
        sViewsWithIds.put(com.google.firebase.R.id.title, 3);
        sViewsWithIds.put(R.id.amount, 4);
        sViewsWithIds.put(R.id.transfer_sum_title, 5);
        sViewsWithIds.put(R.id.add_notes, 6);
        sViewsWithIds.put(R.id.bottomCard, 7);
        sViewsWithIds.put(R.id.recyclerView, 8);
        sViewsWithIds.put(R.id.no_beneficiaries, 9);
        sViewsWithIds.put(R.id.no_result_image, 10);
    }

    /**
     * The root is kept here because the parent constructor receives only the child views.
     */
    private final ConstraintLayout mboundView0;

    /**
     * Starts with all bits set, so hasPendingBindings is true until the first pass.
     */
    private long mDirtyFlags = -1L;

    public ListSectionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 11 must stay one above the top index, 10 for no_result_image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ListSectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the layout: slots 1 and 7 are CardViews and slot 8 is a
        // RecyclerView. The argument order follows the parent signature.
        super(bindingComponent, root, 0
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[6]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tag so the root is not processed again.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is meaningful, since there are no variables.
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
            // No expressions exist, so executing just clears the flags.
            mDirtyFlags = 0;
        }
    }
}
