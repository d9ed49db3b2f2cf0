package app.databinding;

import android.view.View;

/**
 * Binding with no variables; two ids come from the Firebase R class and the rest come from the
 * app's own R class.
 */
public class ShadowableRoundedItemBindingImpl extends app.databinding.ShadowableRoundedItemBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // This id is taken from the Firebase library's R class, so the layout must use that same
        // id for the view to land in slot 1.
        sViewsWithIds.put(com.google.firebase.R.id.text, 1);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.f, 2);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.shadowLayout, 3);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.textChosen, 4);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.chosenFilterIcon, 5);
    }
    // non-zero while bindings are pending
    private long mDirtyFlags = -1L;

    public ShadowableRoundedItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 6 is the highest slot (5) plus one; adding an id needs both a new slot and a larger
        // count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ShadowableRoundedItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Base parameter order differs from slot order: 5, 2, 0, 3, 1, 4. Keep each cast matching
        // the view type in the layout.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[1]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[4]
            );
        // The root is exposed by the base class as contentLayout and has its tag cleared here.
        this.contentLayout.setTag(null);
        setRootTag(root);
        // Dirty from the start so the first pass runs.
        invalidateAll();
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
}
