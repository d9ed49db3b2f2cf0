/*
 * Binds a layout with a linear-layout root, two main-menu navigation layouts and a separator view.
 * mapBindings gathers the root and the three mapped views into a four-slot array. The private
 * constructor passes slots 1, 3 and 2 to the superclass and keeps slot 0 in its own root field. As
 * no expressions are bound, the dirty-flag methods only track whether a requested rebind has run
 * yet.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

public class CommonActionViewingInfoBinding extends MainMenuNavigationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers start at 1 because slot 0 is the root view.
        sViewsWithIds.put(R.id.CommonActionView, 1);
        sViewsWithIds.put(R.id.cubesSeparator, 2);
        sViewsWithIds.put(R.id.ViewingInfoView, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public CommonActionViewingInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CommonActionViewingInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.evnovia.discount_business.ui.main_menu.MainMenuNavigationLayout) bindings[1]
            , (com.evnovia.discount_business.ui.main_menu.MainMenuNavigationLayout) bindings[3]
            , (android.view.View) bindings[2]
            );
        // The root is kept in this class's own field; its tag is cleared to remove the marker
        // mapBindings used, before setRootTag records this binding on the root.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means a rebind is pending; bit 0 is the only bit this class
                // sets.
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

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }

    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
