/*
 * Wires a panel with a header row and eight repeated action rows to the parent binding's view
 * fields and tracks pending rebinds with a single dirty flag. The constructor maps the 36 id'd
 * views once, casts each to the type the parent expects, tags the root with this binding and
 * requests the first rebind. No values are bound, so executeBindings only clears the flag, and
 * hasPendingBindings reports true from construction until that first pass runs.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class ActionsPanelBinding
        extends app.databinding.CreditCardContextualBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 4 hold the header views, and each action row then takes four consecutive slots in
     * the order container, line, icon, title, so row k starts at 4k + 1; for the eighth row that
     * gives 33 to 36.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.exit, 1);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.date, 2);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.actionTitle, 3);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.amount, 4);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.first_action, 5);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.first_action_line, 6);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.first_action_icon, 7);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.first_action_title, 8);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.second_action, 9);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.second_action_line, 10);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.second_action_icon, 11);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.second_action_title, 12);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.three_action, 13);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.three_action_line, 14);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.three_action_icon, 15);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.three_action_title, 16);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.four_action, 17);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.four_action_line, 18);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.four_action_icon, 19);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.four_action_title, 20);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.five_action, 21);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.five_action_line, 22);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.five_action_icon, 23);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.five_action_title, 24);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.six_action, 25);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.six_action_line, 26);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.six_action_icon, 27);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.six_action_title, 28);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.seven_action, 29);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.seven_action_line, 30);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.seven_action_icon, 31);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.seven_action_title, 32);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.eight_action, 33);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.eight_action_line, 34);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.eight_action_icon, 35);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.eight_action_title, 36);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActionsPanelBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 37 is the root in slot 0 plus the 36 ids above; the highest slot the private constructor
        // reads is 36.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private ActionsPanelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes each row as container, icon, line, title, so slots arrive out of order,
        // for example 33, 35, 34, 36 for the eighth row, and rows come in the parent's order
        // (eight, then first, five, four, second, seven, six, three) rather than by slot. Moving
        // an id to a new slot means changing both the map above and the matching index here, or a
        // view lands in the wrong field or fails its cast.
        super(bindingComponent, root, 0
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[3]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView) bindings[4]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (android.widget.ImageView) bindings[35]
            , (android.view.View) bindings[34]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[36]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.view.View) bindings[6]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.ImageView) bindings[23]
            , (android.view.View) bindings[22]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.ImageView) bindings[19]
            , (android.view.View) bindings[18]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.view.View) bindings[10]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (android.widget.ImageView) bindings[31]
            , (android.view.View) bindings[30]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (android.widget.ImageView) bindings[27]
            , (android.view.View) bindings[26]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.ImageView) bindings[15]
            , (android.view.View) bindings[14]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[16]
            );
        // mapBindings has already read the layout tag on the root, so it is cleared now that the
        // view is held in a field.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // invalidateAll comes last, after the root tag is set, so the first rebind is requested
        // only once the binding is fully set up.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no observed fields, 0x1 is the only flag this binding uses; it marks
                // everything for rebinding.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock that invalidateAll and executeBindings use, so
            // the check never sees a half-written long.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound from variables, so the pass is only this reset, after which
            // hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
