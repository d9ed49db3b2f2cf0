/*
 * Binds a list layout holding a RecyclerView, a loading view, and shadow, frame and constraint
 * layouts, with no bound variables. The slot-0 view is passed to the superclass with the others
 * rather than kept in a field here. Construction maps an 11-slot array, tags the root with this
 * binding and schedules a rebind. That rebind only clears the dirty flags and writes nothing to
 * the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.DiscountColorLoadingView;
import com.evnovia.discount_business.ui.views.shadowView.ShadowWithRadiusLayout;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class RecyclerListBinding extends LoadingListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ten ids in slots 1 to 10 plus the root in slot 0 make the length of 11 passed to
     * mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.backgroundLayout, 1);
        sViewsWithIds.put(R.id.mainLayout, 2);
        sViewsWithIds.put(R.id.topBar, 3);
        sViewsWithIds.put(R.id.exitButton, 4);
        sViewsWithIds.put(com.google.firebase.R.id.title, 5);
        sViewsWithIds.put(R.id.recycler, 6);
        sViewsWithIds.put(R.id.noResultsLayout, 7);
        sViewsWithIds.put(com.google.firebase.R.id.icon, 8);
        sViewsWithIds.put(com.google.firebase.R.id.text, 9);
        sViewsWithIds.put(R.id.loading_view, 10);
    }

    private long mDirtyFlags = -1L;

    public RecyclerListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private RecyclerListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is cast to ConstraintLayout and passed fifth among the superclass arguments, so a
        // root of any other view type throws ClassCastException here.
        super(bindingComponent, root, 0, (FrameLayout) bindings[1], (ImageView) bindings[4], (ImageView) bindings[8], (DiscountColorLoadingView) bindings[10], (ConstraintLayout) bindings[0], (ConstraintLayout) bindings[2], (ConstraintLayout) bindings[7], (RecyclerView) bindings[6], (DiscountFontTextView) bindings[9], (DiscountFontTextView) bindings[5], (ShadowWithRadiusLayout) bindings[3]);

        // Clears the tag through the inherited field; setRootTag(root) then stores this binding on
        // the root view.
        topLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
