/*
 * Binds a header layout with no variables: a card, a back arrow image, a title and two title/text
 * pairs under a constraint root. Construction maps seven ids into slots 1 to 7, passes those views
 * to the superclass and keeps slot 0 as the root; each rebind only clears the pending flag.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

public class RegistrationHeaderBinding extends TransferDetailsBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.header, 1);
        viewsWithIds.put(R.id.back_arrow_icon, 2);
        // This id is read from the Firebase library's R class rather than the app's own; it still
        // fills slot 3, the view passed last to the superclass.
        viewsWithIds.put(com.google.firebase.R.id.title, 3);
        viewsWithIds.put(R.id.imm_title, 4);
        viewsWithIds.put(R.id.imm_text, 5);
        viewsWithIds.put(R.id.reg_title, 6);
        viewsWithIds.put(R.id.reg_text, 7);
    }
    private long mDirtyFlags = -1L;
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public RegistrationHeaderBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root at 0, then the header, back arrow, title, two imm ids and two reg
        // ids at 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 1L;
        }
        requestRebind();
    }
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
    private RegistrationHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[5]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[4]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[7]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[6]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Scheduling comes last, so the first pass runs only after every view reference and the
        // root tag are set.
        invalidateAll();
    }
}
