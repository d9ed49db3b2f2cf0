/*
 * Collects the views of a beneficiary info layout into a typed holder. The public constructor has
 * mapBindings fill a twelve-slot array from the root and eleven ids, and the private one casts
 * each slot for the superclass constructor. The dirty flag, guarded by the binding's own lock, is
 * set by invalidateAll, read by hasPendingBindings and cleared by executeBindings, which binds no
 * values.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

public class BeneficiaryInfoBinding extends NewBeneficiaryInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_layout, 1);
        // image, text and title are ids declared in library R classes. The lookup is keyed by the
        // numeric id, so it works the same whichever class declares it.
        sViewsWithIds.put(com.google.android.material.R.id.image, 2);
        sViewsWithIds.put(R.id.infoIcon, 3);
        sViewsWithIds.put(com.google.firebase.R.id.text, 4);
        sViewsWithIds.put(com.google.firebase.R.id.title, 5);
        sViewsWithIds.put(R.id.beneficiary_info_hint, 6);
        sViewsWithIds.put(R.id.errorIcon, 7);
        sViewsWithIds.put(R.id.error, 8);
        sViewsWithIds.put(R.id.infoText, 9);
        sViewsWithIds.put(R.id.grayLineSeperator, 10);
        sViewsWithIds.put(R.id.childs, 11);
    }

    public BeneficiaryInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots hold the root at 0 plus ids 1 to 11, the highest index read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private BeneficiaryInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order; beneficiary_info_hint (slot 6) comes
        // first and childs (slot 11) second.
        super(bindingComponent, root, 0
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[6]
            , (android.widget.LinearLayout) bindings[11]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.view.View) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[4]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        // Removes the tag used to locate the root during mapBindings.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called after field initializers have run, so the flag drops from all ones to 0x1 and a
        // rebind is requested.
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
        // Any nonzero flag means a rebind is due; reading it under the lock keeps it consistent
        // with invalidateAll and executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
