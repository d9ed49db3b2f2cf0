/*
 * Binds a header layout with a linear-layout root, a gradient constraint layout, a header title,
 * an exit button, a header layout, date, action title and amount title texts, two separator views
 * and a beneficiaries linear layout. mapBindings fills an eleven-slot array. The private
 * constructor passes ten views to the superclass and keeps the root. Construction ends with
 * invalidateAll, and executeBindings only clears the dirty flag because nothing is bound.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

public class WorldHeaderBinding extends BeneficiariesListLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots start at 1; slot 0 is the root.
        sViewsWithIds.put(R.id.worldGradientView, 1);
        sViewsWithIds.put(R.id.headerTitle, 2);
        sViewsWithIds.put(R.id.exitButton, 3);
        sViewsWithIds.put(R.id.headerLayout, 4);
        sViewsWithIds.put(R.id.date, 5);
        sViewsWithIds.put(R.id.actionTitle, 6);
        sViewsWithIds.put(R.id.amountTitle, 7);
        sViewsWithIds.put(R.id.grayLineSeperator, 8);
        sViewsWithIds.put(R.id.beneficiaries, 9);
        sViewsWithIds.put(R.id.grayLineSeperator2, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public WorldHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the root plus the ten mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private WorldHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass parameter order is action title 6, amount title 7, beneficiaries 9, date 5,
        // exit button 3, the two separators 8 and 10, header layout 4, header title 2 and gradient
        // view 1.
        super(bindingComponent, root, 0
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[6]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[10]
            , (android.widget.LinearLayout) bindings[4]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag and attaches this binding to the root view with setRootTag.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, so the pass just resets the flags, which makes hasPendingBindings
        // return false.
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }

    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
