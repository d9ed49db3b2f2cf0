/*
 * Binds a ConstraintLayout root with an exit image and two text views, title and text, to its base
 * binding class, which holds the root as one of its fields. Nothing is bound, so rebinds only
 * reset the dirty flag.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class ExitTitleBindingImpl extends FloatingBannerBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Three child ids at slots 1 to 3, plus the root at 0, give the 4 passed to mapBindings.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.exit, 1);
        sViewsWithIds.put(com.google.firebase.R.id.title, 2);
        sViewsWithIds.put(com.google.firebase.R.id.text, 3);
    }
    private long mDirtyFlags = -1L;

    public ExitTitleBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ExitTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 goes second, and text's slot 3 comes before title's slot 2. Both share one text
        // view type, so swapping them would still compile and wire each view to the other's field.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (DiscountFontTextView) bindings[3]
            , (DiscountFontTextView) bindings[2]
            );
        // Only works after super has stored slot 0 as bannerContainer.
        bannerContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
