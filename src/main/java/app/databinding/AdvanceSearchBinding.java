/*
 * Binds the advanced-search screen with one walk of the view tree. The public constructor calls
 * mapBindings, which fills a thirteen-slot array using the id map below. The private constructor
 * then casts each slot to its view type and passes it to SearchLobbiesBinding. No variables are
 * bound, so the only state is a dirty flag: invalidateAll raises it, executeBindings clears it and
 * hasPendingBindings reads it, each under the same lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.advanceSearch.SearchButtonView;
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class AdvanceSearchBinding extends SearchLobbiesBinding {

    /**
     * Null because no included binding layouts are registered for mapBindings to hand views to.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its array slot; if an id's slot changes here, the cast that reads that
     * slot in the private constructor must change too.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // view id -> index in the mapped bindings array
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mainFrameLayout, 1);
        sViewsWithIds.put(R.id.topBar, 2);
        sViewsWithIds.put(R.id.exitButton, 3);
        sViewsWithIds.put(R.id.options, 4);
        sViewsWithIds.put(R.id.grayLineSeperator, 5);
        sViewsWithIds.put(R.id.infoLayout, 6);
        // This id comes from the Firebase R class rather than the app's R, so slot 7 is filled
        // only if the layout's view carries that exact id.
        sViewsWithIds.put(com.google.firebase.R.id.title, 7);
        sViewsWithIds.put(R.id.amount, 8);
        sViewsWithIds.put(R.id.recyclerView, 9);
        sViewsWithIds.put(R.id.errorLayout, 10);
        sViewsWithIds.put(R.id.searchButtonView, 11);
        sViewsWithIds.put(R.id.frameLayout, 12);
    }

    private final ConstraintLayout rootLayout;
    /**
     * Starts at -1 so a new binding reports pending work at once; after that it is only ever 1
     * (dirty) or 0 (bound).
     */
    private long dirtyFlags = -1;

    public AdvanceSearchBinding(DataBindingComponent bindingComponent, View root) {
        // 13 slots: slot 0 holds the root and slots 1 to 12 the ids mapped above, so a new id
        // needs both a new index and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private AdvanceSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (DiscountAmountTextView) bindings[8], (FrameLayout) bindings[10], (ImageView) bindings[3],
                (FrameLayout) bindings[12], (View) bindings[5], (ConstraintLayout) bindings[6], (ConstraintLayout) bindings[1], (ImageView) bindings[4]
                , (RecyclerView) bindings[9], (SearchButtonView) bindings[11], (DiscountFontTextView) bindings[7], (ConstraintLayout) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's mapping tag, then stores this binding on the root view so it can later
        // be found from that view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so a pass only marks the binding clean.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

}
