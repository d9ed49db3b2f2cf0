/*
 * Binds a payment list screen to its parent binding class; the screen is made of a top bar, a
 * horizontally scrolled row of sortable column titles and a recycler view. The static block builds
 * the id map of fourteen slots. The constructor casts them to the types the parent expects, eight
 * of them sort title layouts, and keeps slot 0 in its own rootLayout2 field. A dirty flag tracks
 * pending rebinds, and executeBindings clears it and sets no view content.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

public class PaymentTitlesBinding extends ActionStatusRecordsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigned in the static block below, which runs once when the class loads and before any
     * constructor can pass it to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds;

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout2;
    
    /**
     * Declared after the root field, but still set to -1 before the constructor body runs;
     * invalidateAll then replaces it with 1.
     */
    private long dirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topBar, 1);
        sViewsWithIds.put(R.id.exitButton, 2);
        sViewsWithIds.put(com.google.firebase.R.id.title, 3);
        sViewsWithIds.put(R.id.horizontal_scrollView, 4);
        sViewsWithIds.put(R.id.titles, 5);
        sViewsWithIds.put(R.id.advance_amount_title, 6);
        sViewsWithIds.put(R.id.payment_date_title, 7);
        sViewsWithIds.put(R.id.requested_date_title, 8);
        sViewsWithIds.put(R.id.requested_amount_title, 9);
        sViewsWithIds.put(R.id.record_amount_title, 10);
        sViewsWithIds.put(R.id.created_date_title, 11);
        sViewsWithIds.put(R.id.record_number_title, 12);
        sViewsWithIds.put(R.id.company_number_title, 13);
        sViewsWithIds.put(R.id.recyclerView, 14);
    }

    public PaymentTitlesBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private PaymentTitlesBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The eight SortTitleLayout slots are passed in parent order, not column order: slot 6
        // first, then 13 and 11. Adding a column means updating the map, the slot count and this
        // list together.
        super(bindingComponent, root, 0
            , (com.evnovia.discount_business.ui.views.SortTitleLayout) bindings[6]
            , (com.evnovia.discount_business.ui.views.SortTitleLayout) bindings[13]
            , (com.evnovia.discount_business.ui.views.SortTitleLayout) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.HorizontalScrollView) bindings[4]
            , (com.evnovia.discount_business.ui.views.SortTitleLayout) bindings[7]
            , (com.evnovia.discount_business.ui.views.SortTitleLayout) bindings[10]
            , (com.evnovia.discount_business.ui.views.SortTitleLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (com.evnovia.discount_business.ui.views.SortTitleLayout) bindings[9]
            , (com.evnovia.discount_business.ui.views.SortTitleLayout) bindings[8]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        this.rootLayout2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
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

    // No bound expressions; only the dirty flags are cleared.
    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

}
