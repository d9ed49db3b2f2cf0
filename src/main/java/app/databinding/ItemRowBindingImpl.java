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
 * Binds the info-row layout. No expressions are bound, so the dirty flag only tracks whether a
 * rebind is pending.
 */
public class ItemRowBindingImpl extends ItemRowBinding {

    /**
     * Slot 0 of the bindings array is the root ConstraintLayout. It is held here because the
     * superclass has no parameter for it.
     */
    private final ConstraintLayout rootLayout;
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.grayLineSeperator2, 1);
        sViewsWithIds.put(R.id.main, 2);
        sViewsWithIds.put(R.id.holder_title, 3);
        sViewsWithIds.put(R.id.holder_value, 4);
        sViewsWithIds.put(R.id.info_icon, 5);
        sViewsWithIds.put(R.id.note, 6);
                                    }

    /**
     * All bits set, so the binding reports pending work before the first invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ItemRowBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 7 slots are the root plus the ids mapped to 1 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is cast only to View, so the separator can be any view type in the layout.
        super(bindingComponent, root, 0
                        , (android.view.View) bindings[1]
            , (DiscountFontTextView) bindings[3]
            , (DiscountFontTextView) bindings[4]
            , (ImageView) bindings[5]
            , (ConstraintLayout) bindings[2]
            , (DiscountFontTextView) bindings[6]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag used to locate bound views, so the root is not matched again on a later
        // mapping.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only resets the flag, since nothing is bound.
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

}
