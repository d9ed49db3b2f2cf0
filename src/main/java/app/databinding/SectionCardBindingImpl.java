package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

/**
 * Binding for a layout without expressions; slot 0, the root, goes to the superclass as its second
 * view argument.
 */
@SuppressWarnings("unchecked")
public class SectionCardBindingImpl extends SectionCardBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    private static final android.util.SparseIntArray sViewsWithIds;
    private  long mDirtyFlags = -1L;
    
    static {
        includedLayouts = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.popup_container, 1);
        sViewsWithIds.put(R.id.popup_icon, 2);
        sViewsWithIds.put(R.id.title_popup, 3);
        sViewsWithIds.put(R.id.popup_message_container, 4);
        sViewsWithIds.put(R.id.popup_message, 5);
        sViewsWithIds.put(R.id.link_popup, 6);
        sViewsWithIds.put(R.id.popup_buttons_container, 7);
        sViewsWithIds.put(R.id.approve_button, 8);
    }

    public SectionCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Length 9 is the highest slot (8) plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includedLayouts, sViewsWithIds));
    }
    private SectionCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes slot 0 second, so its field footerLayout holds the root; casts follow
        // parameter order, not slot order.
        super(bindingComponent, root, 0
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[8]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[6]
            );
        // footerLayout is the root passed up above; clearing its tag stops it being read as a
        // binding marker.
        this.footerLayout.setTag(null);

        setRootTag(root);
        // Queues the first rebind, which only resets the flag.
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
        synchronized(this) {
            // Clearing the flag is the whole pass since nothing is bound.
            mDirtyFlags = 0;
        }
    }
}
