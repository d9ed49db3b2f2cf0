/*
 * Binds the collapsing details-screen layout to the eighteen view fields of
 * CollapsingHeaderBinding. mapBindings returns nineteen slots: the root ConstraintLayout at 0, and
 * at 1 to 18 the views listed in sViewsWithIds. Those run from the background layout and
 * coordinator, through the app bar, collapsing toolbar, scroll view, header and note views, to the
 * overlay frame. The private constructor casts them to material, coordinator and core widget types
 * in the parent's parameter order. hasPendingBindings, invalidateAll and executeBindings share one
 * dirty flag; executeBindings zeroes it and writes nothing to the views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

public class CollapsingDetailsBinding extends CollapsingHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers here must stay unique and below 19, the array size passed to mapBindings.
        sViewsWithIds.put(R.id.backgroundLayout, 1);
        sViewsWithIds.put(R.id.coordinateMainLayout, 2);
        sViewsWithIds.put(R.id.appbar, 3);
        sViewsWithIds.put(R.id.collapsingToolBar, 4);
        sViewsWithIds.put(R.id.topBar, 5);
        sViewsWithIds.put(R.id.exitButton, 6);
        sViewsWithIds.put(R.id.grayLineSeperator, 7);
        sViewsWithIds.put(R.id.innerScrollView, 8);
        sViewsWithIds.put(R.id.mainLayout, 9);
        sViewsWithIds.put(R.id.headerLayout, 10);
        sViewsWithIds.put(R.id.name, 11);
        sViewsWithIds.put(R.id.id, 12);
        sViewsWithIds.put(R.id.informationLayout, 13);
        sViewsWithIds.put(R.id.noteLayout, 14);
        sViewsWithIds.put(R.id.note, 15);
        sViewsWithIds.put(R.id.noteLabel, 16);
        sViewsWithIds.put(R.id.textNote, 17);
        sViewsWithIds.put(R.id.mainOverlayFrame, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // dirty flag
    private  long dirtyFlags = -1L;

    public CollapsingDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private CollapsingDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[3] is cast to AppBarLayout and bindings[4] to CollapsingToolbarLayout. If the
        // layout places a different widget under either id, the cast throws while the binding is
        // built.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[4]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.view.View) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[18]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[11]
            , (android.widget.ImageView) bindings[15]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            );

        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the root's layout tag and then calling setRootTag lets the library find this
        // binding from the root view later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        // requestRebind only schedules work; executeBindings runs later and is what resets the
        // flag set just above.
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0x0L;
        }
    }
}
