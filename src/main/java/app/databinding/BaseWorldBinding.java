/*
 * Gives typed, public access to the views of the fragment_base_world_layout resource, so callers
 * reach each view through a field instead of looking it up by id. Every view field is final and is
 * assigned once by the protected constructor, which a concrete subclass must call because the
 * class is abstract. Both static inflate methods end in ViewDataBinding.inflateInternal with that
 * one layout id. The three-argument form only adds DataBindingUtil's default component and
 * forwards to the four-argument form, so a change to the inflation path belongs in the latter.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.advanceSearch.SearchButtonView;
import com.evnovia.discount_business.ui.banners.floating_banner.FloatingBanner;
import com.evnovia.discount_business.ui.views.DiscountColorLoadingView;
import com.evnovia.discount_business.ui.views.WorldListControllerFrame;
import com.evnovia.discount_business.ui.views.WorldTitleFrame;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;
import com.evnovia.nestedscrolling.NGSObservableScrollView;

public abstract class BaseWorldBinding extends ViewDataBinding {
  public final FloatingBanner floatingBanner;

  public final DiscountFontTextView listText;

  public final ConstraintLayout bodyLayout;

  public final ConstraintLayout emptyLayout;

  public final DiscountFontTextView emptyText;

  public final DiscountFontTextView footerText;

  public final NGSObservableScrollView scrollView;

  public final ConstraintLayout headerLayout;

  public final DiscountFontTextView headerText;

  public final WorldListControllerFrame listController;

  public final ConstraintLayout contentLayout;

  public final ConstraintLayout pageLayout;

  public final View pageDivider;

  public final FrameLayout progressFrame;

  public final View scrollDivider;

  public final DiscountColorLoadingView loadingView;

  public final FrameLayout rootFrame;

  public final ConstraintLayout listLayout;

  public final DiscountFontTextView bodyText;

  public final ConstraintLayout filterLayout;

  public final RecyclerView recyclerList;

  public final SearchButtonView searchButton;

  public final WorldTitleFrame titleFrame;

  public final FrameLayout childFragmentContainer;

  public final ConstraintLayout toolbarLayout;

  /**
   * The parameters follow their own order, not the order the fields are declared in, and many of
   * them share a type (ConstraintLayout, DiscountFontTextView, FrameLayout, View). A caller that
   * transposes two same-typed arguments, such as bodyLayout and emptyLayout, still compiles but
   * wires the wrong view to a field. Match arguments by name whenever this signature changes.
   */
  protected BaseWorldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout progressFrame, ConstraintLayout bodyLayout, DiscountFontTextView listText,
      ConstraintLayout emptyLayout, DiscountFontTextView emptyText, FloatingBanner floatingBanner,
      ConstraintLayout headerLayout, DiscountFontTextView footerText,
      ConstraintLayout contentLayout, ConstraintLayout pageLayout, SearchButtonView searchButton,
      ConstraintLayout listLayout, DiscountFontTextView headerText, ConstraintLayout filterLayout,
      DiscountFontTextView bodyText, FrameLayout rootFrame, ConstraintLayout toolbarLayout,
      View pageDivider, WorldListControllerFrame listController,
      DiscountColorLoadingView loadingView, NGSObservableScrollView scrollView,
      View scrollDivider, RecyclerView recyclerList, WorldTitleFrame titleFrame,
      FrameLayout childFragmentContainer) {
    // The superclass needs the component, root view and local field count before any view field is
    // assigned; _localFieldCount tells ViewDataBinding how many observable fields it tracks for
    // this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.progressFrame = progressFrame;
    this.bodyLayout = bodyLayout;
    this.listText = listText;
    this.emptyLayout = emptyLayout;
    this.emptyText = emptyText;
    this.floatingBanner = floatingBanner;
    this.headerLayout = headerLayout;
    this.footerText = footerText;
    this.contentLayout = contentLayout;
    this.pageLayout = pageLayout;
    this.searchButton = searchButton;
    this.listLayout = listLayout;
    this.headerText = headerText;
    this.filterLayout = filterLayout;
    this.bodyText = bodyText;
    this.rootFrame = rootFrame;
    this.toolbarLayout = toolbarLayout;
    this.pageDivider = pageDivider;
    this.listController = listController;
    this.loadingView = loadingView;
    this.scrollView = scrollView;
    this.scrollDivider = scrollDivider;
    this.recyclerList = recyclerList;
    this.titleFrame = titleFrame;
    this.childFragmentContainer = childFragmentContainer;
  }

  /**
   * Uses whatever DataBindingComponent was registered through DataBindingUtil.setDefaultComponent;
   * when none was registered this is null, and inflation still proceeds without a component.
   */
  public static BaseWorldBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseWorldBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot true the inflated hierarchy is added to root. With attachToRoot false,
    // root only supplies layout parameters, and the caller must add the returned binding's root
    // view itself.
    return ViewDataBinding.<BaseWorldBinding>inflateInternal(inflater, R.layout.fragment_base_world_layout, root, attachToRoot, component);
  }
}
