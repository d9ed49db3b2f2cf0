/*
 * Links the collapsing-screen layout's 25 views to fields of
 * ActionsStatusHistoryExpandMainFragmentLayoutBinding, and binds no data values. The public
 * constructor has mapBindings fill an Object array from the root's view tree, using the slot
 * numbers in sViewsWithIds. The private constructor casts slots 1 to 24 into the superclass and
 * keeps slot 0, the root ConstraintLayout, in its own mboundView0 field. mDirtyFlags is the only
 * mutable state: invalidateAll sets it, executeBindings clears it, and hasPendingBindings reads
 * it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class CollapsingScreenBindingImpl extends ActionsStatusHistoryExpandMainFragmentLayoutBinding {


    /**
     * Null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns ids to slots 1 through 24 and leaves slot 0 for the root. For example, appbar maps
     * to 3, so bindings[3] is cast to AppBarLayout below.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.backgroundLayout, 1);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.coordinateMainLayout, 2);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.appbar, 3);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.collapsingToolBar, 4);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.topBar, 5);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.exitButton, 6);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.grayLineSeperator, 7);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.innerScrollView, 8);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.addedViewsVerticalLayout, 9);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.titleSeperator, 10);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.importantNoteSection, 11);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.iconWarning, 12);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.warningInformationSeperator, 13);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.alwaysShownInfoFrame, 14);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.openBankSeperator, 15);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.openBankLayout, 16);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.alwaysShownInfoSeperator, 17);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.actionDetailsFrame, 18);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.actionDetailsSeperator, 19);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.signersDetailsFrame, 20);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.signersHeadline, 21);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.signersSeperator, 22);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.actionHistoryFrame, 23);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.whiteLayout, 24);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CollapsingScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the array size: slot 0 for the root plus the 24 id'd views. It has to exceed the
        // largest value in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private CollapsingScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass's parameter order, so their indices look shuffled; a
        // wrong index would cause a ClassCastException or bind the wrong view. The leading 0 means
        // no observable fields.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[18]
            , (android.view.View) bindings[19]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[14]
            , (android.view.View) bindings[17]
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[4]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.view.View) bindings[7]
            , (android.widget.ImageView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (android.widget.LinearLayout) bindings[16]
            , (android.view.View) bindings[15]
            , (android.widget.LinearLayout) bindings[20]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[21]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.view.View) bindings[13]
            , (android.widget.FrameLayout) bindings[24]
            );
        // The superclass takes no root argument, so slot 0 is kept here as a private field.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the root view's tag, which was only needed while mapBindings located it.
        this.mboundView0.setTag(null);
        // Registers this binding on the root view, so DataBindingUtil.getBinding can find it
        // later.
        setRootTag(root);
        // Runs last so the first binding pass is requested only after every view field is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is only touched while holding this object's monitor.
        synchronized(this) {
                // Flag value 1 is the single dirty bit here, meaning everything must be rebound.
                mDirtyFlags = 0x1L;
        }
        // Asks the library to schedule executeBindings, rather than running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true whenever any bit remains set, as it does from construction until the
            // first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores the value and reports true for any variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, because the local field count passed to the superclass is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flag; no view properties are written during a pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
