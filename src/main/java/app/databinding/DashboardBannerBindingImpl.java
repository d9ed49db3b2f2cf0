package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.firebase.R;

/**
 * Binding for a transaction item; R here refers to the Firebase library's resources, so
 * unqualified ids come from that package.
 */
public class DashboardBannerBindingImpl extends DashboardBannerBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        // icon, title and text resolve through the imported library R, while the other ids name
        // the app's or Material's R explicitly.
        viewsWithIds.put(R.id.icon, 1);
        viewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.titles_layout, 2);
        viewsWithIds.put(R.id.title, 3);
        viewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.subtitle, 4);
        viewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.right_text, 5);
        viewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.rigth_text_arrow, 6);
        viewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.left_text, 7);
        viewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.left_text_arrow, 8);
        viewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.text_layout, 9);
        viewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.greyLineSeperator, 10);
        // The scroll view id comes from the Material library's resources.
        viewsWithIds.put(com.google.android.material.R.id.scrollView, 11);
        // Twelve tagged views fill slots 1 through 12.
        viewsWithIds.put(R.id.text, 12);
    }
    private long mDirtyFlags = -1L;
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public DashboardBannerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Size 13 is the highest slot, 12, plus one; adding a view means raising it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includes, viewsWithIds));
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
    private DashboardBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's argument order differs from slot order, so each cast must keep its slot
        // index to stay with the matching view.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ScrollView) bindings[11]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[4]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            );
        // Slot 0 holds the root ConstraintLayout, kept locally.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The initial invalidation clears pending state on the first bind.
        invalidateAll();
    }
}
