/*
 * Binds the draft layout: a background frame, a draft container, an exit image, a title, and edit
 * and save containers. It also keeps a root constraint layout in its own field instead of passing
 * it upward. One mapBindings pass fills seven slots: slots 1 to 6 go to the superclass and slot 0
 * goes to rootLayout18. After clearing the root's tag and registering on the root view, the
 * constructor marks the binding dirty. With no bound variables, executing bindings just clears
 * that flag.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

public class DraftLayoutBinding extends FramedListBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.backgroundLayout, 1);
        sViewsWithIds.put(R.id.draft_layout, 2);
        sViewsWithIds.put(R.id.exit_button, 3);
        // The title id is read from the Firebase library's R class rather than the app's, so slot
        // 4 follows whichever view carries that id.
        sViewsWithIds.put(com.google.firebase.R.id.title, 4);
        sViewsWithIds.put(R.id.edit_draft, 5);
        sViewsWithIds.put(R.id.save_draft, 6);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout18;

    public DraftLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DraftLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in its own order: background frame (slot 1), draft
        // container (2), edit (5), exit image (3), save (6), then title (4).
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[4]
            );
        // Slot 0 holds the root view given to mapBindings; it is cast to ConstraintLayout, so a
        // root of another type fails here.
        this.rootLayout18 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout18.setTag(null);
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
