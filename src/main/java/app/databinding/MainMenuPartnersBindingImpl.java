/*
 * Binds a main menu partners layout to PartnersBinding with no data variables. Four ids take slots
 * 1 to 4 and the root LinearLayout slot 0; three slots are cast to MainMenuPartnerItemLayout and
 * one to MainMenuNavigationLayout, then passed to the base class, while the root is kept in a
 * private field. A dirty flag tracks pending rebinds: set on construction, cleared by
 * executeBindings.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MainMenuPartnersBindingImpl extends PartnersBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // partners_layout at slot 1 is cast to the navigation layout; slots 2 to 4 become the
        // three partner items.
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.partners_layout, 1);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.amir_tazrim_layout, 2);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.i_count_layout, 3);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.pay_box_layout, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    public MainMenuPartnersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root and four ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MainMenuPartnersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Base order is slots 2, 3, 1, 4, so the navigation layout is the third view argument.
        super(bindingComponent, root, 0
            , (com.evnovia.discount_business.ui.main_menu.MainMenuPartnerItemLayout) bindings[2]
            , (com.evnovia.discount_business.ui.main_menu.MainMenuPartnerItemLayout) bindings[3]
            , (com.evnovia.discount_business.ui.main_menu.MainMenuNavigationLayout) bindings[1]
            , (com.evnovia.discount_business.ui.main_menu.MainMenuPartnerItemLayout) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag once mapBindings has read it, before the binding tags the root
        // with itself.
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
                // Nonzero means a rebind is still owed.
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0x0L;
        }
    }
}
