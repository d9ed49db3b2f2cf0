package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ideomobile.DiscountBusiness.R;

/**
 * Binds a name and number row. The LinearLayout root is in slot 0.
 */
public class MyProfileChooserHolderBindingImpl extends MyProfileChooserHolderBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.name, 1);
        sViewsWithIds.put(R.id.number, 2);
    }

    /**
     * All bits are set, so it is pending until the first pass.
     */
    private long mDirtyFlags = -1L;

    public MyProfileChooserHolderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 3 slots: the root, name at 1 and number at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private MyProfileChooserHolderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root is passed to the parent, which exposes it as rowLayout. Swapping name and
        // number would silently mislabel the fields.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[1]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[2]
            );
        // Clears the root's binding tag.
        this.rowLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single flag bit.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    protected void executeBindings() {
        synchronized(this) {
            // No expressions exist, so executing only clears the flags.
            mDirtyFlags = 0;
        }
    }
}
