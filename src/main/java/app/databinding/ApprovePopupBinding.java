/*
 * Binds an approval popup layout with no data expressions to the view fields declared by
 * ActionSheetBinding. Eight slots are resolved by id, and all of them go to the parent
 * constructor, with slot 0 as the root. After construction the class only keeps a dirty bit.
 * invalidateAll sets it, executeBindings clears it, and hasPendingBindings reports true until the
 * first rebind has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

public class ApprovePopupBinding extends ActionSheetBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps seven ids to slots 1 to 7. approve_button sits in slot 7, which is passed to the parent
     * first.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.popup_container, 1);
        sViewsWithIds.put(R.id.close_popup_button, 2);
        sViewsWithIds.put(R.id.popup_icon, 3);
        sViewsWithIds.put(R.id.popup_message_container, 4);
        sViewsWithIds.put(R.id.popup_message, 5);
        sViewsWithIds.put(R.id.popup_buttons_container, 6);
        sViewsWithIds.put(R.id.approve_button, 7);
    }

    /**
     * Begins as -1 so the binding reads as dirty until invalidateAll sets it to 0x1 at the end of
     * construction.
     */
    private long mDirtyFlags = -1L;

    public ApprovePopupBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for eight slots: index 0 for the root plus the seven mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ApprovePopupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order matches the parent parameters: bindings[0] goes in as container, which is why no
        // mboundView0 field is kept.
        super(bindingComponent, root, 0
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.FrameLayout) bindings[6]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.ImageView) bindings[3]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        );
        // the root layout is held by the parent binding
        container.setTag(null);
        // Attaches this binding to the root and then requests the first rebind. Both run only
        // after the parent fields have been assigned.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the single dirty bit under the lock and calls requestRebind after releasing it.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                    mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true while the flag is non-zero, which holds from construction until executeBindings
     * resets it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // no binding expressions in this layout; only the dirty flags are cleared
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

}
