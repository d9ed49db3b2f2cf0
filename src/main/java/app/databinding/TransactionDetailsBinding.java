/*
 * Binds the transaction details screen, the largest layout here at forty slots. It covers a
 * collapsing app bar with a top bar (exit button, contextual action and options), a nested scroll
 * area with header, amounts, similar-transaction row, fragment container, partial-information
 * warning, notes and description, and a button bar with a loading view and overlay. The
 * constructor walks the tree once and passes thirty-nine views to ScrollableDetailsBinding. The
 * root ConstraintLayout is kept in mboundView0. No variables are bound, so invalidateAll,
 * hasPendingBindings and executeBindings only manage one dirty flag.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ideomobile.DiscountBusiness.R;

public class TransactionDetailsBinding extends ScrollableDetailsBinding {

    /**
     * Null: none of the forty slots is filled by an included layout.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Ids take slots 1 through 39 with no gaps, and slot 0 stays reserved for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.backgroundLayout, 1);
        sViewsWithIds.put(R.id.coordinateMainLayout, 2);
        sViewsWithIds.put(R.id.appbar, 3);
        sViewsWithIds.put(R.id.collapsingToolBar, 4);
        sViewsWithIds.put(R.id.topBar, 5);
        sViewsWithIds.put(R.id.exitButton, 6);
        sViewsWithIds.put(R.id.leadingContextualActionButton, 7);
        sViewsWithIds.put(R.id.leadingContextualAction, 8);
        sViewsWithIds.put(R.id.leadingContextualIcon, 9);
        sViewsWithIds.put(R.id.options, 10);
        sViewsWithIds.put(R.id.grayLineSeperator, 11);
        sViewsWithIds.put(R.id.innerScrollView, 12);
        sViewsWithIds.put(R.id.mainLayout, 13);
        sViewsWithIds.put(R.id.headerLayout, 14);
        // For example, R.id.date lands in slot 15, and the constructor casts bindings[15] to
        // DiscountFontTextView.
        sViewsWithIds.put(R.id.date, 15);
        sViewsWithIds.put(R.id.infoIcon, 16);
        sViewsWithIds.put(R.id.actionTitle, 17);
        sViewsWithIds.put(R.id.amountTitle, 18);
        sViewsWithIds.put(R.id.subtitle, 19);
        sViewsWithIds.put(R.id.similar_transaction_layout, 20);
        sViewsWithIds.put(R.id.similar_transaction_txt, 21);
        sViewsWithIds.put(R.id.similar_transaction_img, 22);
        sViewsWithIds.put(R.id.header_separator, 23);
        // The fragment container is mapped like any other view. Its slot 24 is cast to
        // FrameLayout.
        sViewsWithIds.put(R.id.fragment_container, 24);
        sViewsWithIds.put(R.id.informationLayout, 25);
        sViewsWithIds.put(R.id.cantShowAllInformation, 26);
        sViewsWithIds.put(R.id.warningNotAllInformationIcon, 27);
        sViewsWithIds.put(R.id.warningNotAllInformationText, 28);
        sViewsWithIds.put(R.id.notes_layout, 29);
        sViewsWithIds.put(R.id.notes_title, 30);
        sViewsWithIds.put(R.id.notes_text, 31);
        sViewsWithIds.put(R.id.descriptionLayout, 32);
        sViewsWithIds.put(R.id.description, 33);
        sViewsWithIds.put(R.id.whiteLayout, 34);
        sViewsWithIds.put(R.id.buttonsLayout, 35);
        sViewsWithIds.put(R.id.secondButton, 36);
        sViewsWithIds.put(R.id.firstButton, 37);
        sViewsWithIds.put(R.id.mainOverlayFrame, 38);
        // The loading animation in slot 39 is cast to DiscountColorLoadingView, so that custom
        // class must be the view in the layout.
        sViewsWithIds.put(R.id.expandableActivityLoadingAnimation, 39);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flags
    private long mDirtyFlags = -1L;

    public TransactionDetailsBinding(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 40 is thirty-nine ids plus the root. Adding an id means raising this count and extending
        // the superclass argument list to match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    private TransactionDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order comes from the superclass constructor, not from slot numbers. Action
        // title (17) and amount title (18) lead, the app bar (3) is third, and the white layout
        // (34) ends the list. Several views share a type, such as LinearLayout, ImageView and
        // DiscountFontTextView. Two of those swapped here would still compile but would bind the
        // wrong views, so each index must be checked against sViewsWithIds.
        super(bindingComponent, root, 0
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[17]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView) bindings[18]
                , (com.google.android.material.appbar.AppBarLayout) bindings[3]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[35]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
                , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[4]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[2]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[15]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[33]
                , (android.widget.LinearLayout) bindings[32]
                , (android.widget.ImageView) bindings[6]
                , (com.evnovia.discount_business.ui.views.DiscountColorLoadingView) bindings[39]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontButton) bindings[37]
                , (android.widget.FrameLayout) bindings[24]
                , (android.view.View) bindings[11]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
                , (android.view.View) bindings[23]
                , (android.widget.ImageView) bindings[16]
                , (android.widget.LinearLayout) bindings[25]
                , (androidx.core.widget.NestedScrollView) bindings[12]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[8]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.FrameLayout) bindings[38]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[31]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[30]
                , (android.widget.ImageView) bindings[10]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontButton) bindings[36]
                , (android.widget.ImageView) bindings[22]
                , (android.widget.LinearLayout) bindings[20]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[21]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[19]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (android.widget.ImageView) bindings[27]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[28]
                , (android.widget.FrameLayout) bindings[34]
        );
        // The root is not a superclass field, so slot 0 is held privately.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag; setRootTag below attaches this binding for later lookup.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // mDirtyFlags is already -1L at this point. This call sets it to 0x1L and schedules the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Guarded by the same lock as the read in hasPendingBindings and the reset in
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock; the pass runs later, not inside this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any bit is set, including the initial -1L.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is evaluated or set on the thirty-nine views. The pass only marks the
            // binding clean until the next invalidateAll.
            mDirtyFlags = 0L;
        }
    }
}
