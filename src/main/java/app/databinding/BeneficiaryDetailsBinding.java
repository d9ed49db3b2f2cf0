/*
 * Binds a layout whose root is a ConstraintLayout by finding six child views by id and handing
 * them, cast to their types, to the PelvaToBeneficiaryItemBinding base as fields. The public
 * constructor maps the view tree into an array, and the private one unpacks it, tags the root and
 * requests a first rebind. With no observed variables, a binding pass only does dirty-flag
 * bookkeeping.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.firebase.R;

public class BeneficiaryDetailsBinding extends PelvaToBeneficiaryItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Keys are view ids and values are slots in the array from mapBindings; slot 0 is kept for
        // the root, so the ids take slots 1 to 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.beneficiary_details, 2);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.english_name, 3);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.hebrew_name, 4);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.gold_number, 5);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.grayLineSeperator, 6);
    }
    /**
     * All bits start set, so the binding counts as pending even before the constructor's
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mboundView0;

    public BeneficiaryDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // 7 is the array length: the root slot plus the six id slots in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private BeneficiaryDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: slot 2, the
        // beneficiary_details LinearLayout, goes first, and slot 1, the icon ImageView, goes last.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[3]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[5]
            , (android.view.View) bindings[6]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root; setRootTag then stores this
        // binding on the root view so DataBindingUtil can find it from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                // There are no expressions to evaluate, so clearing the flag is the whole pass,
                // and hasPendingBindings returns false until the next invalidateAll.
                mDirtyFlags = 0x0L;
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
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
