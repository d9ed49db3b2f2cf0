/*
 * Binds a keyboard layout with no bound expressions: a ConstraintLayout root plus seven views
 * found by id. The public constructor has mapBindings fill an eight-slot array from viewIdsMap.
 * The private constructor casts slots 1 to 7, hands them to KeyboardLayoutBinding and keeps slot 0
 * as the root. mDirtyFlags is set by invalidateAll, cleared by executeBindings and read by
 * hasPendingBindings, each under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

public class KeyboardPinBinding extends KeyboardLayoutBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdsMap = new SparseIntArray();
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    // view id -> index in the bindings array
    static {
        viewIdsMap.put(R.id.topCard, 1);
        viewIdsMap.put(R.id.keyboardLayout, 2);
        viewIdsMap.put(R.id.continueButton, 3);
        viewIdsMap.put(R.id.editText, 4);
        viewIdsMap.put(R.id.delete, 5);
        viewIdsMap.put(R.id.errorMessageAboveKeyboardLayout, 6);
        viewIdsMap.put(R.id.illegalInputMessage, 7);
    }

    public KeyboardPinBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots are needed because the highest mapped index is 7 and slot 0 holds the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewIdsMap));
    }

    private KeyboardPinBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order. For example,
        // continueButton at index 3 is passed first as a DiscountFontButton, while topCard at
        // index 1 comes last as a CardView. A view of another type at one of these ids fails its
        // cast with ClassCastException.
        super(bindingComponent, root, 0
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontButton) bindings[3]
            , (ImageView) bindings[5]
            , (com.evnovia.discount_business.ui.views.KeyboardForcer) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Its -1L initializer runs after the parent constructor returns and before the rest of the
     * private constructor, whose invalidateAll then sets it to 1.
     */
    private long mDirtyFlags = -1L;

    @Override
    protected void executeBindings() {
        synchronized (this) {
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
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

}
