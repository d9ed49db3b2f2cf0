/*
 * Holds typed references to the views of one inflated layout for its CardListBinding superclass,
 * and binds no variables. The static table gives eleven view ids slots 1 to 11, and mapBindings
 * fills a 12-slot array from the root. The private constructor casts each slot, passing slots 1 to
 * 11 to the superclass once each and keeping slot 0 as rootLayout. The only state after that is a
 * dirty flag: -1 at creation, 1 after invalidateAll, 0 once executeBindings runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

public class ApproveListBinding extends CardListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Key is a view id and value is the index in the array mapBindings returns; index 0 holds the
     * root, so entries start at 1.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private final ConstraintLayout rootLayout;
    /**
     * -1 sets every bit of the long, so hasPendingBindings reports true before the first
     * executeBindings.
     */
    private long dirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(com.google.firebase.R.id.title, 2);
        sViewsWithIds.put(R.id.exitIcon, 3);
        sViewsWithIds.put(R.id.selectAll, 4);
        sViewsWithIds.put(R.id.list, 5);
        sViewsWithIds.put(R.id.errorMessageLayout, 6);
        sViewsWithIds.put(R.id.errorIcon, 7);
        sViewsWithIds.put(R.id.discountFontTextView2, 8);
        sViewsWithIds.put(R.id.recyclerCard, 9);
        sViewsWithIds.put(R.id.approve_button, 10);
        sViewsWithIds.put(com.google.firebase.R.id.text, 11);
    }

    public ApproveListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 12 is the array length, one past the highest slot 11; for example the view with id list
        // lands in bindings[5], which the private constructor casts to RecyclerView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so executing only marks the binding as up to date.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // requestRebind schedules executeBindings for later rather than running it here, and it is
        // called after the lock is released.
        requestRebind();
    }

    private ApproveListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, none here; each cast throws
        // ClassCastException if the inflated view in that slot has another type.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[10]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[8]
                , (android.widget.ImageView) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (android.widget.ImageView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (androidx.cardview.widget.CardView) bindings[9]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontButton) bindings[4]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[11]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Runs last, after every field is set, so the first scheduled rebind sees a fully built
        // binding.
        invalidateAll();
    }
}
