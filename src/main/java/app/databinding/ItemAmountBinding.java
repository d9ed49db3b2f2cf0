/*
 * Binds a list-item layout whose root is a linear layout. Its eleven tagged children include
 * amount and date text views, an image, foreign-currency amount views, separators and an error
 * text. The public constructor maps twelve slots; the private one casts all twelve, including the
 * root, into the superclass parameter order. It then clears the tag on secondRow, attaches the
 * binding to root and requests a pass. mDirtyFlags is one bit, set by invalidateAll and cleared by
 * executeBindings, read under the instance lock by hasPendingBindings; there are no bound
 * variables.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

public class ItemAmountBinding extends CreditCardNabatFutureChargeParentHolderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id becomes the slot it is mapped to: topLine is slot 1 and grayLineSeperator is
        // slot 11, while slot 0 stays the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topLine, 1);
        sViewsWithIds.put(R.id.imageView, 2);
        sViewsWithIds.put(R.id.ItemAmount, 3);
        sViewsWithIds.put(R.id.itemDate, 4);
        sViewsWithIds.put(R.id.bottomLine, 5);
        sViewsWithIds.put(R.id.foreignAmount, 6);
        sViewsWithIds.put(R.id.euroAmount, 7);
        sViewsWithIds.put(R.id.separatorLine, 8);
        sViewsWithIds.put(R.id.dollarAmount, 9);
        sViewsWithIds.put(R.id.errorMassage, 10);
        sViewsWithIds.put(R.id.grayLineSeperator, 11);
    }
    // dirty flag
    private long mDirtyFlags = -1L;

    public ItemAmountBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots are one root plus eleven ids, matching the highest index used below,
        // bindings[11].
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemAmountBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here the root bindings[0] is passed to the superclass as a linear layout in tenth
        // position, and ItemAmount (bindings[3]) comes first.
        super(bindingComponent, root, 0
            , (com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView) bindings[9]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[10]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.view.View) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        // secondRow is a superclass field; clearing its tag before setRootTag leaves the root's
        // tag slot to the binding.
        this.secondRow.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // No expressions are evaluated, so a pass only marks the binding clean.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A cleared value means no pass is pending; any non-zero value, 1 or the initial -1,
            // counts as pending.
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
