/*
 * Binds the main menu search screen, with its search bar, results list, no-results text and
 * overlay frame, to its parent binding class. It keeps no root field of its own: the constructor
 * passes fourteen views up and then works on the inherited contentLayout and rootLayout fields. A
 * single dirty flag is set by invalidateAll, read by hasPendingBindings and cleared by
 * executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

public  class MainMenuSearchBinding extends ScrollableFormBinding  {

    private long dirtyFlags = -1;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Mapping starts at slot 2. Slots 0 and 1 have no id here, so mapBindings must fill them
        // some way other than by id, and the constructor reads them as a ConstraintLayout and a
        // LinearLayout.
        sViewsWithIds.put(R.id.check_deposit, 2);
        sViewsWithIds.put(R.id.mainMenuScrollView, 3);
        sViewsWithIds.put(R.id.search_bar_layout, 4);
        sViewsWithIds.put(com.google.firebase.R.id.icon, 5);
        sViewsWithIds.put(R.id.accessibilityTextViewLabelForSearchText, 6);
        sViewsWithIds.put(R.id.clearSearch, 7);
        sViewsWithIds.put(R.id.searchText, 8);
        sViewsWithIds.put(R.id.line, 9);
        sViewsWithIds.put(R.id.main_menu_partners_layout, 10);
        sViewsWithIds.put(R.id.recyclerView, 11);
        sViewsWithIds.put(R.id.noResults, 12);
        sViewsWithIds.put(R.id.mainMenuOverlayFrame, 13);
    }
    public MainMenuSearchBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Fourteen slots: 0 and 1 plus the twelve mapped ids 2 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private MainMenuSearchBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[9]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.evnovia.nestedscrolling.NGSEnabledScrollView) bindings[3]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontEditText) bindings[8]
            );
        // These inherited fields are read straight after the super call, which must have set them
        // from the passed views. Their tags are cleared before this binding is recorded on the
        // root.
        this.contentLayout.setTag(null);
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
    // No bound expressions; only the dirty flags are cleared.
    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
}
