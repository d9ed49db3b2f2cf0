/*
 * Connects a dialog-style layout to its base binding class. The layout has a ConstraintLayout
 * root, a RelativeLayout main area with a name field, delete and confirm controls, a success block
 * inside a CardView, an error block and an overlay frame. The root is handed to the base class
 * like the children, so no private root field is kept. As nothing is bound, rebinds only clear the
 * dirty flag.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontButton;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontEditText;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class ConfirmDialogBindingImpl extends FormCardBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Sixteen child ids take slots 1 to 16, e.g. confirm at 11 and errorText at 15, so the mapped
     * array has 17 entries.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mainLayout, 1);
        sViewsWithIds.put(R.id.exitIcon, 2);
        sViewsWithIds.put(com.google.firebase.R.id.title, 3);
        sViewsWithIds.put(R.id.nameEdit, 4);
        sViewsWithIds.put(R.id.delete, 5);
        sViewsWithIds.put(R.id.line, 6);
        sViewsWithIds.put(R.id.okayIcon, 7);
        sViewsWithIds.put(R.id.okayTitle, 8);
        sViewsWithIds.put(R.id.okayText, 9);
        sViewsWithIds.put(R.id.shadowLayout, 10);
        sViewsWithIds.put(R.id.confirm, 11);
        sViewsWithIds.put(R.id.errorLayout, 12);
        sViewsWithIds.put(R.id.exitIcon2, 13);
        sViewsWithIds.put(R.id.error_icon_red, 14);
        sViewsWithIds.put(R.id.errorText, 15);
        sViewsWithIds.put(R.id.mainOverlayFrame, 16);
    }
    /**
     * -1L marks every bit dirty until the first executeBindings pass.
     */
    private long mDirtyFlags = -1L;

    public ConfirmDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ConfirmDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor's order differs from slot order, e.g. slot 11 comes second and slot
        // 3 last. errorText's slot 15 is cast only to TextView, so any TextView subclass under
        // that id is accepted.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (DiscountFontButton) bindings[11]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[16]
            , (DiscountFontEditText) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (DiscountFontTextView) bindings[9]
            , (DiscountFontTextView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (DiscountFontTextView) bindings[3]
            );
        // container is the slot 0 view passed above, so its tag is cleared only after super has
        // set it.
        container.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass once all views are stored.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that executeBindings and invalidateAll use to write the
            // flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
