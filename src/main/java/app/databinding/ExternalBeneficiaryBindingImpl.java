package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

public class ExternalBeneficiaryBindingImpl extends ExternalBeneficiaryBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // This id comes from the Firebase R class, so the view must use that id for mapBindings to
        // find it.
        sViewsWithIds.put(com.google.firebase.R.id.icon, 1);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.name, 2);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.bank, 3);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.account, 4);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.grayLineSeperator, 5);
    }

    // pending binding changes; all bits set until the first bind
    private long mDirtyFlags = -1L;

    /**
     * Six slots, the root plus five ids.
     */
    public ExternalBeneficiaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    /**
     * Argument order follows the superclass, and the root at slot 0 is passed in as contentLayout.
     */
    private ExternalBeneficiaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[4]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[3]
                , (android.view.View) bindings[5]
                , (android.widget.ImageView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[2]
        );
        // Clears the inflation tag on the root the superclass now holds.
        this.contentLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1;
        }
        requestRebind();
    }

}
