package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

/**
 * Popup dialog binding with 15 mapped views and no binding expressions. The root goes to
 * LoadingFormBinding.
 */
public class LoadingFormBindingImpl extends LoadingFormBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.popup_container, 1);
        sViewsWithIds.put(R.id.close_popup_button, 2);
        sViewsWithIds.put(R.id.popup_icon, 3);
        sViewsWithIds.put(R.id.popup_title, 4);
        sViewsWithIds.put(R.id.popup_subtitle, 5);
        sViewsWithIds.put(R.id.popup_edit_text, 6);
        sViewsWithIds.put(R.id.delete, 7);
        sViewsWithIds.put(R.id.green_line, 8);
        sViewsWithIds.put(R.id.extra_message1, 9);
        sViewsWithIds.put(R.id.extra_message2, 10);
        sViewsWithIds.put(R.id.extra_message3, 11);
        sViewsWithIds.put(R.id.error_layout, 12);
        sViewsWithIds.put(R.id.error, 13);
        sViewsWithIds.put(R.id.errorSign, 14);
        sViewsWithIds.put(R.id.loading_view, 15);
    }
    // Non-zero while a rebind is pending.
    private long mDirtyFlags = -1L;

    public LoadingFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 16 = the root plus ids 1 to 15; it must cover the highest slot in the id map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private LoadingFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, is passed first. The rest follow the parent's parameter order; for
        // example, the loading view at slot 15 comes eleventh.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontButton) bindings[9]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontButton) bindings[10]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (com.evnovia.discount_business.ui.views.DiscountColorLoadingView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontEditText) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[5]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[4]
            );
        // Clears the tag through the parent's rootLayout field, which holds slot 0, before
        // setRootTag binds the root to this instance.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Starts with a rebind pending so a pass of executeBindings is scheduled.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    // Invalidate all binding expressions that needs invalidation.
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit stands for the whole layout, since there are no expressions to track one by
            // one.
            mDirtyFlags = 0x1L;
        }
        // Requested outside the synchronized block so the monitor is not held while the rebind is
        // scheduled.
        requestRebind();
    }

    // No binding expressions in this layout; only the pending flags are cleared.
    @Override
    protected void executeBindings() {
        synchronized (this) {
                mDirtyFlags = 0x0L;
        }
    }
}
