/*
 * Wires the foreign-account holder card into a nineteen-slot view array. The private constructor
 * hands eighteen cast views to the superclass: scroll views, IBAN layouts, arrows and a loading
 * view. The root card in slot 0 is also passed and then untagged. As in the other bindings here,
 * nothing is data-bound, so executeBindings just clears the flag that invalidateAll set before it
 * scheduled a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

public class ForeignAccountBinding extends ForeignAccountHolderBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    /**
     * At -1 every bit is set, which keeps hasPendingBindings true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;
    public ForeignAccountBinding(androidx.databinding.DataBindingComponent template, View root) {
        // 19 equals the root slot plus the eighteen IDs put in the static block, covering slots 1
        // to 18.
        this(template, root, ViewDataBinding.mapBindings(template, root, 19, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks this binding dirty again, and requestRebind schedules executeBindings to clear
            // the flag.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    private ForeignAccountBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts take the slots out of order: for example, slot 18 is the first argument and
        // slot 0, the CardView, comes near the end. Each cast must agree with the type of the view
        // that the static block maps to that slot.
        super(bindingComponent, root, 0
        , (com.evnovia.discount_business.ui.views.DiscountColorLoadingView) bindings[18]
        , (android.widget.ImageView) bindings[17]
        , (android.widget.ImageView) bindings[6]
        , (com.evnovia.discount_business.ui.foreign_account.views.ForeignAccountInfo) bindings[3]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.LinearLayout) bindings[2]
        , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[16]
        , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
        , (com.evnovia.discount_business.ui.foreign_account.views.IbanFullLayout) bindings[11]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
        , (com.evnovia.nestedscrolling.NGSObservableHorizontalScrollView) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.cardview.widget.CardView) bindings[0]
        , (com.evnovia.nestedscrolling.NGSObservableHorizontalScrollView) bindings[13]
        , (android.widget.RelativeLayout) bindings[10]
        , (android.widget.RelativeLayout) bindings[14]
        );
        // The card was matched by its tag as slot 0. The tag is cleared here, then setRootTag
        // stores this binding on the root.
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        // Each ID maps to one slot. Both horizontal scroll views (slots 8 and 13) and both
        // transparent layouts (slots 10 and 14) need separate entries, because each is cast to its
        // own superclass field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mainLayout, 1);
        sViewsWithIds.put(R.id.holderLayout, 2);
        sViewsWithIds.put(R.id.foreignAccountInfo, 3);
        sViewsWithIds.put(R.id.ibanBlankLayout, 4);
        sViewsWithIds.put(R.id.ibanBlank, 5);
        sViewsWithIds.put(R.id.arrowBlank, 6);
        sViewsWithIds.put(R.id.greenFullScrollLayout, 7);
        sViewsWithIds.put(R.id.ibanNGscrollView, 8);
        sViewsWithIds.put(R.id.greenLayout, 9);
        sViewsWithIds.put(R.id.transparentLayout, 10);
        sViewsWithIds.put(R.id.ibanGreenLayout, 11);
        sViewsWithIds.put(R.id.ibanBlankLayout2, 12);
        sViewsWithIds.put(R.id.topHorizontalScoll, 13);
        sViewsWithIds.put(R.id.transparentLayout2, 14);
        sViewsWithIds.put(R.id.ibanLayout, 15);
        sViewsWithIds.put(R.id.iban, 16);
        sViewsWithIds.put(R.id.arrow, 17);
        sViewsWithIds.put(R.id.ForeignAccountHolderLoadingAnimation, 18);
    }

}
