package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

/**
 * Binding for an action row: a LinearLayout root with a spacer view, a title and an icon.
 */
public class DividedItemBindingImpl extends DividedItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The spacer gets slot 1 and is passed as a plain View.
        sViewsWithIds.put(R.id.space, 1);
        sViewsWithIds.put(R.id.action_title, 2);
        sViewsWithIds.put(R.id.action_icon, 3);
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    // dirty flags
    private long mDirtyFlags = -1L;

    public DividedItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 4 is the root plus three views in slots 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DividedItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass expects icon, title, spacer, which is slots 3, 2, 1, the reverse of the
        // slot order.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[3]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[2]
                , (android.view.View) bindings[1]
                );
        // The root always occupies index 0 of the bindings array.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag is set to 1 rather than left at -1. Only non-zero matters to
                // hasPendingBindings.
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
            // Clearing to 0 makes hasPendingBindings return false until the next invalidateAll.
            mDirtyFlags = 0L;
        }
    }
}
