/*
 * Binds a row showing a title, a value, an info icon and a note to its parent binding class. The
 * id map sends the four ids to slots 1 through 4, and mapBindings fills a five-slot array. The
 * constructor passes the icon, note, title and value up in that order before storing the root. A
 * dirty flag marks pending rebinds, and executeBindings resets it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.firebase.R;

public  class InfoValueItemBinding extends MultiTransferCommissionHolderBinding  {

    private long dirtyFlags = -1;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    static {
        // Here R is imported from another library, so the unqualified title id belongs to that
        // class. The other three ids are written with their full class.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.value, 2);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.info_icon, 3);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.note, 4);
    }

    public InfoValueItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private InfoValueItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[4]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[1]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared, then setRootTag records this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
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
