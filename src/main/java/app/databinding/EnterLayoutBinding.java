/*
 * Binds a layout with a constraint-layout root holding six tagged views: an icon image, three text
 * views and two inner constraint layouts. The superclass takes each one as a typed reference.
 * Construction maps the tree into seven slots, casts them to the superclass parameter order,
 * attaches the binding to the root and requests a pass. mDirtyFlags holds one bit: invalidateAll
 * sets it, executeBindings clears it and hasPendingBindings reports it. There are no bound
 * variables, so the pass changes no views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.firebase.R;

public class EnterLayoutBinding extends NabatChargeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The map goes from view id to slot index: icon is slot 1 and businessPortfolioLoginButton
        // is slot 6. The ids come from two different R classes, but both resolve to ints here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.firstName, 2);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.dayTime, 3);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.enterLayout, 4);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.businessPortfolioLoginLayout, 5);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.businessPortfolioLoginButton, 6);
    }
    // dirty flag
    private long mDirtyFlags = -1L;

    public EnterLayoutBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots are one root plus six mapped ids, so the highest index read below is
        // bindings[6].
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private EnterLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // businessPortfolioLoginButton (bindings[6]) comes first and the root (bindings[0]) third,
        // matching the order in which the superclass takes its views.
        super(bindingComponent, root, 0
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        // secondContainer is a superclass field; its tag is cleared before setRootTag attaches
        // this binding to root.
        this.secondContainer.setTag(null);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        // This overwrites rather than ORs, so the all-bits -1 start value of the field becomes
        // exactly 1 here.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
