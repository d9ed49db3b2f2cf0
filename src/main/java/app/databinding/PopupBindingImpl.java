/*
 * Concrete binding for the popup dialog layout with no bound variables. The constructor maps
 * sixteen views into an array and passes all of them, root included, to the parent binding's
 * fields. It then tags the root and schedules a first rebind. executeBindings only clears the
 * dirty flags, so they serve just to report whether that rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

public class PopupBindingImpl extends DialogActionsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the popup's view ids to slots 1 to 15. Slot 0 is the root, so mapBindings is asked for
     * 16 slots.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.popup_container, 1);
        sViewsWithIds.put(R.id.close_popup_button, 2);
        sViewsWithIds.put(R.id.popup_icon, 3);
        sViewsWithIds.put(R.id.popup_title, 4);
        sViewsWithIds.put(R.id.popup_message_container, 5);
        sViewsWithIds.put(R.id.popup_message, 6);
        sViewsWithIds.put(R.id.popup_info_icon, 7);
        sViewsWithIds.put(R.id.popup_link_button, 8);
        sViewsWithIds.put(R.id.frameView, 9);
        sViewsWithIds.put(R.id.popup_buttons_container, 10);
        sViewsWithIds.put(R.id.buttonsLayout, 11);
        sViewsWithIds.put(R.id.leftButton, 12);
        sViewsWithIds.put(R.id.line, 13);
        sViewsWithIds.put(R.id.rightButton, 14);
        sViewsWithIds.put(R.id.guideline3, 15);
    }
    // non-zero while bindings are pending
    private long mDirtyFlags = -1L;

    public PopupBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private PopupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent constructor's parameter order, not slot order. The root (slot 0)
        // comes first, then the buttons layout (slot 11), then the close button (slot 2);
        // reordering would misplace views or fail a cast.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontButton) bindings[12]
            , (android.view.View) bindings[13]
            , (android.widget.FrameLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[8]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[4]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontButton) bindings[14]
            );
        // Here the root lives in the parent's rootLayout field rather than in a field of this
        // class. Its tag is cleared before setRootTag attaches this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // sIncludes is null, so only this binding's own flags decide whether work is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0;
        }
    }
}
