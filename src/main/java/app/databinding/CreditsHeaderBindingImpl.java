package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

/**
 * Binds the card item layout. It has six views plus the root in slot 0, passed up as
 * headerContainer.
 */
public class CreditsHeaderBindingImpl extends CreditsHeaderBinding {
private static final ViewDataBinding.IncludedLayouts sIncludes = null;
private static final SparseIntArray sViewsWithIds = new SparseIntArray();

static {
sViewsWithIds.put(R.id.typeIcon, 1);
// The title id comes from the Firebase library R class, not the app's. That id must still be the
// one used in this layout.
sViewsWithIds.put(com.google.firebase.R.id.title, 2);
sViewsWithIds.put(R.id.card_family, 3);
sViewsWithIds.put(R.id.infoIcon, 4);
sViewsWithIds.put(R.id.amount, 5);
sViewsWithIds.put(R.id.subtitle, 6);
}

public CreditsHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 7 is the highest slot (6) plus one.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
}
private CreditsHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Order follows the parent constructor: amount (slot 5) comes first, and the root is the
    // fourth argument.
    super(bindingComponent, root, 0
        , (DiscountAmountTextView) bindings[5]
        , (DiscountFontTextView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (DiscountFontTextView) bindings[6]
        , (DiscountFontTextView) bindings[2]
        , (android.widget.ImageView) bindings[1]
        );
    // The root's tag is cleared after mapping.
    this.headerContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
}
// Marks the whole binding dirty.
@Override
public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1L;
    }
    requestRebind();
}
// True while any binding is dirty.
@Override
public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
}
// No variables to bind: only clears the dirty flags.
@Override
protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
}
private long mDirtyFlags = 0xffffffffffffffffL;
}
