/*
 * Binds a headline item with a main layout, a headline container, exit and icon images and two
 * text views, passing seven views including the root to the superclass. mapBindings fills seven
 * slots. The constructor then clears the root's tag through the superclass field, tags the root
 * with this binding and requests a rebind. dirtyFlags is the only local state; executeBindings
 * clears it and applies nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

/**
 * Unlike the others, the root at slot 0 is handed to the superclass, so topPanel here is the
 * superclass field.
 */
public class HeadlineItemBinding extends CheckDepositPictureBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.mainLayout, 1);
        viewsWithIds.put(R.id.headline, 2);
        viewsWithIds.put(R.id.exitIcon, 3);
        // The icon and title ids come from the Firebase library's R class rather than the app's
        // own.
        viewsWithIds.put(com.google.firebase.R.id.icon, 4);
        viewsWithIds.put(com.google.firebase.R.id.title, 5);
        viewsWithIds.put(R.id.itemText, 6);
    }

    private long dirtyFlags;

    public HeadlineItemBinding(DataBindingComponent bindingComponent,
                               View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    private HeadlineItemBinding(DataBindingComponent bindingComponent,
                                View root, Object[] bindings) {
        // Slot 0 is cast to ConstraintLayout, so the layout root must be one.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (ImageView) bindings[3], (ConstraintLayout) bindings[2], (ImageView) bindings[4], (DiscountFontTextView) bindings[6], (ConstraintLayout) bindings[1], (DiscountFontTextView) bindings[5]
        );
        this.dirtyFlags = 0xffffffffffffffffL;
        this.topPanel.setTag(null);
        setRootTag(root);
        // rebind
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until the first executeBindings, because invalidateAll
            // leaves 0x1 set.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
