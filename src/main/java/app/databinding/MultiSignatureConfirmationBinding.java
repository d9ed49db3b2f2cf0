/*
 * Binds a multi-signature confirmation view, holding a title, an info image and a recycler view,
 * to its parent binding class. mapBindings fills a four-slot array from the id map. The
 * constructor hands the image, list and title up in that order and keeps slot 0 as the root
 * layout. A dirty flag marks pending rebinds, and executeBindings clears it without updating
 * views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

public  class MultiSignatureConfirmationBinding extends MultiSignatureTitleItemBinding  {

    private long dirtyFlags = -1;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    static {
        sViewsWithIds.put(R.id.multi_signature_confirmation_view_title, 1);
        sViewsWithIds.put(R.id.multi_signature_confirmation_info_img, 2);
        sViewsWithIds.put(R.id.multi_signature_confirmation_view_recyclerview, 3);
    }
    public MultiSignatureConfirmationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: the root in 0 and the three ids mapped to 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MultiSignatureConfirmationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the flag before requestRebind means hasPendingBindings sees the pending
                // work even before the rebind runs.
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
