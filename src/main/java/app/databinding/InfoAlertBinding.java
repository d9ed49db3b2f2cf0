/*
 * Binds an alert layout: an info icon, an alert text, an approve container and one more text view,
 * all under a constraint-layout root that this class keeps as rootLayout. The public constructor
 * maps five slots; the private one passes four cast views to the superclass, keeps the root, tags
 * it and requests the first pass. invalidateAll, executeBindings and hasPendingBindings share one
 * dirty bit under the instance lock, and since nothing is bound, running the pass just clears that
 * bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

public class InfoAlertBinding extends WizardBottomPurpleButtonBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.info_icon, 1);
        sViewsWithIds.put(R.id.alert_text, 2);
        sViewsWithIds.put(R.id.approve_button, 3);
        // This id comes from a different R class than the others; its value still selects slot 4
        // in the bindings array.
        sViewsWithIds.put(com.google.firebase.R.id.text, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // dirty flag
    private long mDirtyFlags = -1L;

    public InfoAlertBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are the root at index 0 plus info_icon, alert_text, approve_button and text
        // at 1 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private InfoAlertBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order puts alert_text (bindings[2]) first and the extra text view
        // (bindings[4]) last.
        super(bindingComponent, root, 0
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[4]
            );
        // The root is kept locally rather than handed up, so the superclass only ever sees the
        // four child views.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        // Whatever the field held before, including its -1 start value, it becomes 1.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
