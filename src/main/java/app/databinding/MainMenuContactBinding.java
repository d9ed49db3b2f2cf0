/*
 * Binds a LinearLayout root holding one MainMenuNavigationLayout, with no bound variables.
 * mapBindings gives a two-slot array. Slot 1, the view with id contact_layout, is passed to the
 * superclass, while slot 0 is kept as contactLayout. Under the instance lock, invalidateAll sets
 * dirtyFlags and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.main_menu.MainMenuNavigationLayout;

public class MainMenuContactBinding extends ContactBankBinding {

    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    private final LinearLayout contactLayout;
    private long dirtyFlags = -1;

    public MainMenuContactBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root plus the one id registered in the static block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }

    private MainMenuContactBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (MainMenuNavigationLayout) bindings[1]
        );
        // contactLayout holds the root from slot 0, not the view with id contact_layout, which
        // sits in slot 1.
        this.contactLayout = (LinearLayout) bindings[0];
        this.contactLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        viewsWithIds.put(R.id.contact_layout, 1);
    }
    /**
     * There are no variables to apply, so this only resets the dirty flag.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1;
        }
        requestRebind();
    }

}
