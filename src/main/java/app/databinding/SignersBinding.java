/*
 * Binds a signers row: an icon, a title, a signer-count text, an arrow image and a needed-signers
 * text, under a constraint-layout root. The root is passed to the superclass along with the
 * children. Construction maps six slots, casts them into the superclass order, clears the
 * container tag, attaches the binding to root and asks for a pass. mDirtyFlags keeps one bit under
 * the instance lock, set by invalidateAll and cleared by executeBindings, and no variables are
 * bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.firebase.R;

public class SignersBinding extends UpdateSignerGroupHolderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // icon and title use ids from one R class and the remaining three use ids from another;
        // each id's value is its slot, 1 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.num_of_signers, 3);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.arrow, 4);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.needed_signers, 5);
    }
    // dirty flag
    private long mDirtyFlags = -1L;

    public SignersBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover the root at index 0 and the five ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SignersBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // arrow (bindings[4]) comes first, icon (bindings[1]) second and the root (bindings[0])
        // third, matching the superclass parameters.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[5]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[3]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[2]
            );
        // container is a superclass field; its tag is cleared before this binding is attached to
        // root.
        this.container.setTag(null);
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
        // The bit is written under the lock so that a concurrent hasPendingBindings sees either
        // the old or the new value.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
