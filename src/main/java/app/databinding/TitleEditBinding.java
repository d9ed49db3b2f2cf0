/*
 * Binds a ConstraintLayout root holding an image view and three text views to superclass fields,
 * with no bound data. The view tree is scanned once into a five-slot array, and the private
 * constructor casts the slots into the superclass. Afterwards only dirtyFlags changes:
 * invalidateAll sets it and executeBindings clears it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.firebase.R;

public class TitleEditBinding extends ImageLabelRowBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new android.util.SparseIntArray();
        // R here is the Firebase library's class, so title and info come from it. edit and
        // selection are named through the app's own R in full.
        viewsWithIds.put(R.id.title, 1);
        viewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.edit, 2);
        viewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.selection, 3);
        viewsWithIds.put(R.id.info, 4);
    }

    private long dirtyFlags = -1;

    public TitleEditBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private TitleEditBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Slot 0, the ConstraintLayout root, is passed third. The edit slot is the only one cast
        // to ImageView.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[3]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[1]
        );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // setRootTag stores this binding on the root view, so the binding library can look it up
        // from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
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
