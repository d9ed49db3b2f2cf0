/*
 * Binds an expandable screen layout of 25 id views plus the root, and exposes the 25 through
 * ActivityPlusMenuBinding. mapBindings fills a 26-slot array from viewIds, and the private
 * constructor casts each slot to its view type and passes them in the superclass's parameter
 * order, which is not slot order. With no binding expressions, the dirty flag is the only state:
 * invalidateAll sets it and requests a rebind, executeBindings clears it, and hasPendingBindings
 * reports it.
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
import com.evnovia.discount_business.ui.views.DiscountColorLoadingView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class ExpandableScreenBinding extends ActivityPlusMenuBinding {
  private static final IncludedLayouts includes = null;

  private static final SparseIntArray viewIds;

  /**
   * Holds the ConstraintLayout from slot 0, the root of the mapped hierarchy; it is kept here and
   * is not passed to the superclass.
   */
  private final ConstraintLayout rootLayout13;

  /**
   * Starts at -1 so hasPendingBindings is true before any pass; the constructor's invalidateAll
   * then sets it to 1.
   */
  private long dirtyFlags = -1L;

  static {
    viewIds = new SparseIntArray();
    // Slots run in order from 1 to 25, each id once, and the count of 26 given to mapBindings must
    // stay one more than the largest slot or that slot would not fit in the array.
    viewIds.put(com.ideomobile.DiscountBusiness.R.id.backgroundLayout, 1);
    viewIds.put(com.ideomobile.DiscountBusiness.R.id.coordinateMainLayout, 2);
    viewIds.put(com.ideomobile.DiscountBusiness.R.id.appbar, 3);
    viewIds.put(com.ideomobile.DiscountBusiness.R.id.collapsingToolBar, 4);
    viewIds.put(com.ideomobile.DiscountBusiness.R.id.topBar, 5);
    viewIds.put(com.ideomobile.DiscountBusiness.R.id.exitButton, 6);
    viewIds.put(com.ideomobile.DiscountBusiness.R.id.leadingContextualAction, 7);
    viewIds.put(com.ideomobile.DiscountBusiness.R.id.leadingContextualIcon, 8);
    viewIds.put(com.ideomobile.DiscountBusiness.R.id.options, 9);
    viewIds.put(com.ideomobile.DiscountBusiness.R.id.grayLineSeperator, 10);
    viewIds.put(com.ideomobile.DiscountBusiness.R.id.innerScrollView, 11);
    viewIds.put(com.ideomobile.DiscountBusiness.R.id.mainLayout, 12);
    viewIds.put(com.ideomobile.DiscountBusiness.R.id.fragment_container, 13);
    viewIds.put(com.ideomobile.DiscountBusiness.R.id.cantShowAllInformation, 14);
    viewIds.put(com.ideomobile.DiscountBusiness.R.id.warningNotAllInformationIcon, 15);
    viewIds.put(com.ideomobile.DiscountBusiness.R.id.warningNotAllInformationText, 16);
    viewIds.put(com.ideomobile.DiscountBusiness.R.id.notes_layout, 17);
    viewIds.put(com.ideomobile.DiscountBusiness.R.id.note, 18);
    viewIds.put(com.ideomobile.DiscountBusiness.R.id.notes_text, 19);
    viewIds.put(com.ideomobile.DiscountBusiness.R.id.whiteLayout, 20);
    viewIds.put(com.ideomobile.DiscountBusiness.R.id.buttonsLayout, 21);
    viewIds.put(com.ideomobile.DiscountBusiness.R.id.secondButton, 22);
    viewIds.put(com.ideomobile.DiscountBusiness.R.id.firstButton, 23);
    viewIds.put(com.ideomobile.DiscountBusiness.R.id.mainOverlayFrame, 24);
    viewIds.put(com.ideomobile.DiscountBusiness.R.id.expandableActivityLoadingAnimation, 25);
  }

  public ExpandableScreenBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, includes, viewIds));
  }

  private ExpandableScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the superclass parameters, not the slots: appbar in slot 3 comes first and
    // backgroundLayout in slot 1 second, so adding or moving a view means changing both viewIds
    // and this argument list.
    super(bindingComponent, root, 0
    , (AppBarLayout) bindings[3]
    , (LinearLayout) bindings[1]
    , (LinearLayout) bindings[21]
    , (ConstraintLayout) bindings[14]
    , (CollapsingToolbarLayout) bindings[4]
    , (CoordinatorLayout) bindings[2]
    , (ImageView) bindings[6]
    , (DiscountColorLoadingView) bindings[25]
    , (DiscountFontTextView) bindings[23]
    , (FrameLayout) bindings[13]
    , (View) bindings[10]
    , (NestedScrollView) bindings[11]
    , (DiscountFontTextView) bindings[7]
    , (ImageView) bindings[8]
    , (LinearLayout) bindings[12]
    , (FrameLayout) bindings[24]
    , (ImageView) bindings[18]
    , (ConstraintLayout) bindings[17]
    , (DiscountFontTextView) bindings[19]
    , (ImageView) bindings[9]
    , (DiscountFontTextView) bindings[22]
    , (ConstraintLayout) bindings[5]
    , (ImageView) bindings[15]
    , (DiscountFontTextView) bindings[16]
    , (FrameLayout) bindings[20]
    );
    this.rootLayout13 = (ConstraintLayout) bindings[0];
    this.rootLayout13.setTag(null);
    setRootTag(root);
    // rebind dirty flags
    invalidateAll();
  }

  /**
   * Clears the flag and does nothing more, because none of these views carries a bound expression.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
        this.dirtyFlags = 0;
    }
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
        dirtyFlags = 1;
    }
    // requestRebind schedules executeBindings rather than running it at once, so the flag stays 1
    // until that pass.
    requestRebind();
  }
}
