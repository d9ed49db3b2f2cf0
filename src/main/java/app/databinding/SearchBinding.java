/*
 * Gives typed access to nine id-bearing views under a ConstraintLayout root, among them a
 * RecyclerView and a KeyBoardTopView, through KeyBoardRecyclerBinding's fields. mapBindings fills
 * a ten-slot array, and the private constructor casts the slots to the superclass parameters and
 * keeps slot 0. The dirty flag only tracks whether a rebind is due.
 */
package app.databinding;

import android.view.View;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.KeyBoardTopView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class SearchBinding extends KeyBoardRecyclerBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    // view ids mapped to their index in the bindings array
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.header, 1);
        // The title id is read from the Firebase library's R class, while the others use the app's
        // R.
        sViewsWithIds.put(com.google.firebase.R.id.title, 2);
        sViewsWithIds.put(R.id.returnArrow, 3);
        sViewsWithIds.put(R.id.searchLayout, 4);
        sViewsWithIds.put(R.id.searchIcon, 5);
        sViewsWithIds.put(R.id.search, 6);
        sViewsWithIds.put(R.id.grayLineSeperator, 7);
        sViewsWithIds.put(R.id.recyclerView, 8);
        sViewsWithIds.put(R.id.keyboardTopView, 9);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SearchBinding(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root) {
        // 10 slots: nine mapped ids plus slot 0 for the root.
        this(
                bindingComponent,
                root,
                mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private SearchBinding(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // Slot 7 is cast only to View, so any view class fits there; the other slots need their
        // exact types, given in superclass parameter order rather than index order.
        super(
                bindingComponent,
                root,
                0,
                (android.view.View) bindings[7],
                (androidx.cardview.widget.CardView) bindings[1],
                (KeyBoardTopView) bindings[9],
                (androidx.recyclerview.widget.RecyclerView) bindings[8],
                (android.widget.ImageView) bindings[3],
                (DiscountFontTextView) bindings[6],
                (android.widget.ImageView) bindings[5],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[4],
                (DiscountFontTextView) bindings[2]);
        // The root is kept here because the superclass receives only the nine child views.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Asks the base class to schedule executeBindings once the dirty bit is set.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the bit set by invalidateAll in the
            // constructor.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only the flag is reset; no view is written during a rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
