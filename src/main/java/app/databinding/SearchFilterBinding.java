/*
 * Binds a scrolling search-filter screen. It holds a title bar with exit, info and clean controls,
 * a name search field, a types area, seven FrameLayout containers for filter fragments, a search
 * icon, a keyboard top view and an overlay frame. mapBindings walks the root and fills 22 slots
 * from the ID table, and the private constructor passes all 22 views, including the root from slot
 * 0, to KeyboardSheetBinding. Its only state is a dirty flag, which invalidateAll sets and
 * executeBindings clears, and hasPendingBindings reads it under the same lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ideomobile.DiscountBusiness.R;

public class SearchFilterBinding extends KeyboardSheetBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // IDs come from three R classes: material for scrollView, firebase for title, and the
        // app's own R for the rest. Each must match an ID in the inflated layout for its slot to
        // be filled.
        sViewsWithIds.put(com.google.android.material.R.id.scrollView, 1);
        sViewsWithIds.put(R.id.mainLayout, 2);
        sViewsWithIds.put(R.id.title_layout, 3);
        sViewsWithIds.put(R.id.exitButton, 4);
        sViewsWithIds.put(R.id.info_icon, 5);
        sViewsWithIds.put(com.google.firebase.R.id.title, 6);
        sViewsWithIds.put(R.id.cleanButton, 7);
        sViewsWithIds.put(R.id.grayLineSeperator, 8);
        sViewsWithIds.put(R.id.searchByName, 9);
        sViewsWithIds.put(R.id.typesLayout, 10);
        // Slots 11 to 17 are the fragment containers, and each is passed to the superclass as a
        // FrameLayout.
        sViewsWithIds.put(R.id.by_name_fragment_container, 11);
        sViewsWithIds.put(R.id.by_amount_fragment_container, 12);
        sViewsWithIds.put(R.id.by_postponed_status_fragment_container, 13);
        sViewsWithIds.put(R.id.debit_or_credit_fragment_container, 14);
        sViewsWithIds.put(R.id.by_movement_type_fragment_container, 15);
        sViewsWithIds.put(R.id.by_date_fragment_container, 16);
        sViewsWithIds.put(R.id.multiple_selection_fragment_container, 17);
        sViewsWithIds.put(R.id.searchIconLayout, 18);
        sViewsWithIds.put(R.id.purpuleSearchIcon, 19);
        sViewsWithIds.put(R.id.keyboardTopView, 20);
        sViewsWithIds.put(R.id.mainOverlaySearchFrame, 21);
    }

    private long mDirtyFlags = -1L;

    public SearchFilterBinding(DataBindingComponent bindingComponent, View root) {
        // 22 is the 21 mapped IDs plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private SearchFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root from slot 0 is first, followed by by_amount from slot 12, by_date from 16 and
        // by_movement_type from 15. Swapping two casts of the same type would still compile but
        // would hand the wrong view to each parameter.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[13]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[7]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (com.evnovia.discount_business.ui.views.KeyBoardTopView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[21]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ScrollView) bindings[1]
            , (androidx.appcompat.widget.AppCompatAutoCompleteTextView) bindings[9]
            , (android.widget.LinearLayout) bindings[18]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[10]
            );
        // rootLayout is a superclass field, and its tag is cleared before setRootTag stores this
        // binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Any nonzero flag, including the initial -1L, means a rebind is still due.
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
