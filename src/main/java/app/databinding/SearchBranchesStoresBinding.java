/*
 * Binds a search screen made of a text input, a result list and a no-results container with an
 * image and a text. The views go to the superclass, and the root linear layout is kept in a local
 * field. mapBindings fills six slots in one pass. The constructor then clears the root tag,
 * registers this binding on the root view and marks it dirty. Executing bindings touches no view;
 * it only clears the dirty flag.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

public class SearchBranchesStoresBinding extends SearchBranchAndStoresBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 5 follow this table, and slot 0 is the root, giving six slots in total.
        sViewsWithIds.put(R.id.search_branches_stores_search, 1);
        sViewsWithIds.put(R.id.search_branches_stores_recyclerview, 2);
        sViewsWithIds.put(R.id.search_branches_stores_no_results, 3);
        sViewsWithIds.put(R.id.search_branches_stores_no_results_img, 4);
        sViewsWithIds.put(R.id.search_branches_stores_no_results_text, 5);
    }
    // views
    private final android.widget.LinearLayout rootLayout16;

    public SearchBranchesStoresBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SearchBranchesStoresBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // In the superclass's order, the no-results container (slot 3) comes first, then its image
        // (4) and text (5), the list (2), and the search input (1) last.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontEditText) bindings[1]
            );
        // Unlike most layouts here, the root is a LinearLayout, so slot 0 is cast to that type.
        this.rootLayout16 = (android.widget.LinearLayout) bindings[0];
        this.rootLayout16.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    // dirty flag
    private long mDirtyFlags = -1L;
}
