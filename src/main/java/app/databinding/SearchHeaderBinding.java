/*
 * Collects the views of a header-with-search-bar layout into the typed fields of
 * EditableListBinding and binds no data expressions. The public constructor has mapBindings fill a
 * ten-slot array from the root and nine id-listed views. The private constructor casts the slots,
 * passes nine of them to the parent and keeps the root. A flag word, guarded by the binding's
 * monitor, tracks whether a pass is pending. invalidateAll sets it and requests a rebind, and
 * executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontEditText;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class SearchHeaderBinding extends EditableListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_layout, 1);
        sViewsWithIds.put(R.id.back_arrow_icon, 2);
        // The ids for slots 3 and 6 come from library R classes; each has to match the id used in
        // the layout, or that slot stays null.
        sViewsWithIds.put(com.google.firebase.R.id.title, 3);
        sViewsWithIds.put(R.id.search_bar_layout, 4);
        sViewsWithIds.put(R.id.search_bar_guide_line, 5);
        sViewsWithIds.put(com.google.android.material.R.id.search_bar, 6);
        sViewsWithIds.put(R.id.search_bar_delete_icon, 7);
        sViewsWithIds.put(R.id.search_bar_Magnify_icon, 8);
        sViewsWithIds.put(R.id.recycler_view, 9);
    }

    private final ConstraintLayout rootLayout;
    private long dirtyFlags;

    public SearchHeaderBinding(DataBindingComponent component, View view) {
        // The size 10 covers slots 0 to 9, where 0 is the root and 1 to 9 come from the map.
        this(component, view, ViewDataBinding.mapBindings(component, view, 10, sIncludes, sViewsWithIds));
    }

    private SearchHeaderBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Positional order follows the parent constructor: bindings[2] is first and bindings[3] is
        // last, so reordering these arguments would put views in the wrong fields.
        super(component, view, 0
                , (ImageView) bindings[2]
                , (ConstraintLayout) bindings[1]
                , (RecyclerView) bindings[9]
                , (DiscountFontEditText) bindings[6]
                , (ImageView) bindings[7]
                , (Guideline) bindings[5]
                , (ConstraintLayout) bindings[4]
                , (ImageView) bindings[8]
                , (DiscountFontTextView) bindings[3]
        );
        // -1 marks everything dirty before invalidateAll narrows the value to 1; both are nonzero.
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.setRootTag(view);
        // Marking the binding dirty and asking for a rebind leaves it reporting pending work until
        // the first pass.
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means some invalidation has not yet been followed by executeBindings.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }

        // A scheduled pass later calls executeBindings, which resets the flag to 0.
        this.requestRebind();
    }
}
