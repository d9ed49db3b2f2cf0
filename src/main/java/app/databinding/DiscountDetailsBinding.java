/*
 * Binds a detailed declaration screen whose expandable section holds five included
 * expand_item_information layouts, each with its own child binding. The static setup registers
 * those includes under view slot 1 at slots 2 to 6, and gives 46 more view IDs the slots 7 to 52.
 * mapBindings fills a 53-slot array, and the private constructor casts every slot into the
 * parent's fields. The five child bindings are attached as contained bindings. executeBindings,
 * hasPendingBindings and invalidateAll each handle this binding's own dirty flag and then fan out
 * to all five children.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.evnovia.discount_business.ui.declaresActions.DeclarationsExpandLayout;
import com.evnovia.discount_business.ui.views.DiscountColorLoadingView;
import com.evnovia.discount_business.ui.views.shadowView.ShadowWithRadiusLayout;
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class DiscountDetailsBinding extends DeclaresActionsFullBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized to the 53 slots of the bindings array, so the include entries can be recorded
        // against any slot index.
        sIncludes = new ViewDataBinding.IncludedLayouts(53);
        // Registers five includes of the same layout under the view in slot 1. mapBindings turns
        // them into child bindings stored at slots 2, 3, 4, 5 and 6. The three arrays are matched
        // by position, so the layout name, slot and layout resource at the same index describe one
        // include.
        sIncludes.setIncludes(1, new String[]{"expand_item_information", "expand_item_information", "expand_item_information", "expand_item_information", "expand_item_information"}, new int[]{2, 3, 4, 5, 6}, new int[]{com.ideomobile.DiscountBusiness.R.layout.expand_item_information, com.ideomobile.DiscountBusiness.R.layout.expand_item_information, com.ideomobile.DiscountBusiness.R.layout.expand_item_information, com.ideomobile.DiscountBusiness.R.layout.expand_item_information, com.ideomobile.DiscountBusiness.R.layout.expand_item_information});
        sViewsWithIds = new SparseIntArray();
        // Plain views start at slot 7. Slot 0 is the root, slot 1 is the include parent, and slots
        // 2 to 6 are the includes.
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.backgroundLayout, 7);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.coordinateMainLayout, 8);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.appbar, 9);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.collapsingToolBar, 10);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.top_bar_wrapper_layout, 11);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.topBar, 12);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.exitButton, 13);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.options, 14);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.contextual_layout, 15);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.innerScrollView, 16);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.date, 17);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.status, 18);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.status_text, 19);
        // IDs taken from another library's R class are matched by value, so the layout must use
        // these same IDs for its title and icon views.
        sViewsWithIds.put(com.google.firebase.R.id.title, 20);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.amount, 21);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.errors_layout, 22);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.differenceError, 23);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.errorAmount, 24);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.errorAmountText, 25);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.fakeBillsError, 26);
        sViewsWithIds.put(com.google.firebase.R.id.icon, 27);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.fake_bills_text, 28);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.line, 29);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.status_title, 30);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.firstCircle, 31);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.firstCircleText, 32);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.firstCircleAmountText, 33);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.statuses_layout, 34);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.secondCircleLayout, 35);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.secondCirclesDiff, 36);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.secondCircle, 37);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.secondCircleText, 38);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.secondCircleAmountText, 39);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.thirdCircleLayout, 40);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.thirdCirclesDiff, 41);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.thirdCircle, 42);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.thirdCircleText, 43);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.thirdCircleAmountText, 44);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.secondline, 45);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.thirdline, 46);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.amountsExpand, 47);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.error_view, 48);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.error_image, 49);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.error_text, 50);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.loading_view, 51);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.mainOverlayFrame, 52);
    }

    /**
     * Starts nonzero, so the screen counts as pending before its first pass.
     */
    private long mDirtyFlags = -1L;
    public DiscountDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // 53 slots: 0 for the root, 1 for the include parent, 2 to 6 for the includes, and 7 to 52
        // for the views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 53, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        // This binding's own flag is cleared first. It has no expressions of its own, so the rest
        // of the method only drives the children.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // executeBindingsOn brings each child's pending bindings up to date within this pass, so
        // the five included sections refresh together with the screen. The order is first, second,
        // footer, third, header.
        executeBindingsOn(firstInclude);
        executeBindingsOn(secondInclude);
        executeBindingsOn(footerInclude);
        executeBindingsOn(thirdInclude);
        executeBindingsOn(headerInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding first and then each child in turn. One pending child is enough for
        // the whole screen to report pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (firstInclude.hasPendingBindings()) {
            return true;
        }
        if (secondInclude.hasPendingBindings()) {
            return true;
        }
        if (footerInclude.hasPendingBindings()) {
            return true;
        }
        if (thirdInclude.hasPendingBindings()) {
            return true;
        }
        if (headerInclude.hasPendingBindings()) {
            return true;
        }
        // Reached only when this flag is 0 and all five children report nothing pending.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks this binding stale; hasPendingBindings only compares the
                // flag with 0.
                mDirtyFlags = 32;
        }
        // Every child is invalidated too, so the next pass rebinds the whole tree. requestRebind
        // runs last, to queue that pass once all flags are set.
        firstInclude.invalidateAll();
        secondInclude.invalidateAll();
        footerInclude.invalidateAll();
        thirdInclude.invalidateAll();
        headerInclude.invalidateAll();
        requestRebind();
    }

    private DiscountDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's order, not slot order. The five
        // ExpandItemInformationBinding casts read slots 6, 2, 3, 5 and 4, the child bindings that
        // mapBindings built for the includes. Slot 0 is cast to DeclarationsExpandLayout, and slot
        // 1 is the ConstraintLayout that hosts the includes.
        super(bindingComponent, root, 5
            , (DiscountAmountTextView) bindings[21]
            , (DiscountFontTextView) bindings[47]
            , (AppBarLayout) bindings[9]
            , (FrameLayout) bindings[7]
            , (ExpandItemInformationBinding) bindings[6]
            , (CollapsingToolbarLayout) bindings[10]
            , (LinearLayout) bindings[15]
            , (CoordinatorLayout) bindings[8]
            , (DiscountFontTextView) bindings[17]
            , (ExpandItemInformationBinding) bindings[2]
            , (ExpandItemInformationBinding) bindings[3]
            , (ExpandItemInformationBinding) bindings[5]
            , (ConstraintLayout) bindings[23]
            , (ImageView) bindings[24]
            , (DiscountFontTextView) bindings[25]
            , (ImageView) bindings[49]
            , (DiscountFontTextView) bindings[50]
            , (ConstraintLayout) bindings[48]
            , (LinearLayout) bindings[22]
            , (ImageView) bindings[13]
            , (ConstraintLayout) bindings[26]
            , (DiscountFontTextView) bindings[28]
            , (ImageView) bindings[31]
            , (DiscountFontTextView) bindings[33]
            , (DiscountFontTextView) bindings[32]
            , (ImageView) bindings[27]
            , (NestedScrollView) bindings[16]
            , (FrameLayout) bindings[29]
            , (DiscountColorLoadingView) bindings[51]
            , (DeclarationsExpandLayout) bindings[0]
            , (ConstraintLayout) bindings[1]
            , (FrameLayout) bindings[52]
            , (ImageView) bindings[14]
            , (ExpandItemInformationBinding) bindings[4]
            , (ImageView) bindings[37]
            , (DiscountFontTextView) bindings[39]
            , (ConstraintLayout) bindings[35]
            , (DiscountFontTextView) bindings[38]
            , (ImageView) bindings[36]
            , (FrameLayout) bindings[45]
            , (ConstraintLayout) bindings[18]
            , (DiscountFontTextView) bindings[19]
            , (DiscountFontTextView) bindings[30]
            , (LinearLayout) bindings[34]
            , (ImageView) bindings[42]
            , (DiscountFontTextView) bindings[44]
            , (ConstraintLayout) bindings[40]
            , (DiscountFontTextView) bindings[43]
            , (ImageView) bindings[41]
            , (FrameLayout) bindings[46]
            , (DiscountFontTextView) bindings[20]
            , (ShadowWithRadiusLayout) bindings[12]
            , (ConstraintLayout) bindings[11]
            );
        // setContainedBinding records this binding as the child's container, so a child's rebind
        // requests are routed through this binding. All five children are attached before
        // setRootTag and invalidateAll.
        this.setContainedBinding(headerInclude);
        this.setContainedBinding(firstInclude);
        this.setContainedBinding(secondInclude);
        this.setContainedBinding(thirdInclude);
        // Clears the tags of the inherited expandLayout and footerLayout once mapping is done.
        this.expandLayout.setTag(null);
        this.footerLayout.setTag(null);
        this.setContainedBinding(footerInclude);
        this.setRootTag(root);
        // Invalidates this binding and all five children, which requires every include field to be
        // assigned first.
        invalidateAll();
    }
}
