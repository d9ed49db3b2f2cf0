/*
 * Binds a selection header layout: a header row with an arrow and two texts, a container for child
 * views and a line. mapBindings gathers the root and six views into a seven-slot array. The
 * private constructor casts slots 1 to 6 for the superclass and keeps slot 0 as its own root. The
 * dirty flag, shared under the object's lock, marks a pending rebind that executeBindings just
 * clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class SelectionHeaderBinding extends PurposeCategoryHolderBinding {
    private static final IncludedLayouts sIncludes;
    private long mDirtyFlags;
    private final ConstraintLayout mRootLayout;
    private static final SparseIntArray sViewsWithIds;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public SelectionHeaderBinding(
            final DataBindingComponent bindingComponent,
            final View root) {
        // Seven slots: the root at 0 and the six ids from header at 1 to line at 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, SelectionHeaderBinding.sIncludes, SelectionHeaderBinding.sViewsWithIds));
    }

    private SelectionHeaderBinding(
            final DataBindingComponent bindingComponent,
            final View root,
            final Object[] bindings) {
        // The header at slot 1 is a ConstraintLayout nested inside the root ConstraintLayout at
        // slot 0; childs at slot 5 is the LinearLayout and line at slot 6 a plain View. The order
        // is the superclass's: arrow first, then childs, header, line and the two texts.
        super(bindingComponent, root, 0, (ImageView)bindings[2], (LinearLayout)bindings[5], (ConstraintLayout)bindings[1], (View)bindings[6], (DiscountFontTextView)bindings[3], (DiscountFontTextView)bindings[4]);
        this.mDirtyFlags = -1;
        // Kept apart from the header at slot 1, which the superclass holds.
        this.mRootLayout = (ConstraintLayout)bindings[0];
        this.mRootLayout.setTag((Object)null);
        this.setRootTag(root);
        // Leaves the flag at 1 so the first pass through executeBindings is still owed.
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expressions to evaluate, so marking the binding clean is all that happens.
            this.mDirtyFlags = 0;
        }
    }

    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.header, 1);
        SelectionHeaderBinding.sViewsWithIds.put(R.id.arrow, 2);
        SelectionHeaderBinding.sViewsWithIds.put(R.id.selection, 3);
        SelectionHeaderBinding.sViewsWithIds.put(com.google.firebase.R.id.title, 4);
        SelectionHeaderBinding.sViewsWithIds.put(R.id.childs, 5);
        SelectionHeaderBinding.sViewsWithIds.put(R.id.line, 6);
    }
}
