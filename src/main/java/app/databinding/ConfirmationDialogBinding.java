/*
 * Binds a confirmation dialog layout to its parent binding class. The id map assigns slots 1 to 8
 * to the dialog's views, and mapBindings fills a nine-slot array from it. The private constructor
 * casts each slot to the parent's expected view type and then keeps slot 0 as the root layout. A
 * dirty flag, set by invalidateAll and cleared by executeBindings, is the only state, and no view
 * is written when bindings run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

public  class ConfirmationDialogBinding extends ShadowCardBinding  {

    private long dirtyFlags = -1;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    static {
        sViewsWithIds.put(R.id.exit, 1);
        sViewsWithIds.put(R.id.background_image, 2);
        // The title and text ids come from another library's R class. Only the id value matters to
        // the map, so the layout must use that same id.
        sViewsWithIds.put(com.google.firebase.R.id.title, 3);
        sViewsWithIds.put(R.id.subtitle, 4);
        sViewsWithIds.put(R.id.boldText, 5);
        sViewsWithIds.put(com.google.firebase.R.id.text, 6);
        sViewsWithIds.put(R.id.confirm, 7);
        sViewsWithIds.put(R.id.confirmText, 8);
    }
    public ConfirmationDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Length 9 is slot 0 for the root plus the eight mapped ids, so a new id needs its own
        // slot and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ConfirmationDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[5]
            , (com.evnovia.discount_business.ui.views.shadowView.ShadowWithRadiusLayout) bindings[7]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontButton) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[4]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[6]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last so that hasPendingBindings reports true until the first executeBindings.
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
