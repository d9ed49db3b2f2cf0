/*
 * Holds the views of a dashboard screen: a toolbar, a header layout, a tab layout, a pager, banner
 * and content containers, a scroll view, a list, a floating banner with its own container and a
 * loading indicator. It has no inflate factory, so an instance only exists through a concrete
 * subclass that passes all eleven views to the constructor. The class keeps references only and
 * runs no binding logic itself.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.evnovia.discount_business.ui.banners.dashboard_banner.WrapHeightViewPager;
import com.evnovia.discount_business.ui.banners.floating_banner.FloatingBanner;
import com.evnovia.discount_business.ui.views.DiscountColorLoadingView;
import com.evnovia.discount_business.ui.views.MainToolBarView;

public abstract class DashboardBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final FloatingBanner floatingBanner;

  @NonNull
  public final FrameLayout floatingBannerContainer;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final DiscountColorLoadingView loadingView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final MainToolBarView toolBar;

  @NonNull
  public final WrapHeightViewPager viewPager;

  /**
   * The pager comes first and the loading view last. Three parameters share the FrameLayout type,
   * so swapping bannerContainer, contentContainer or floatingBannerContainer in a subclass call
   * still compiles but points the fields at the wrong views.
   */
  protected DashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WrapHeightViewPager viewPager, FrameLayout bannerContainer, FrameLayout contentContainer,
      LinearLayout headerLayout, ScrollView scrollView, FloatingBanner floatingBanner,
      FrameLayout floatingBannerContainer, MainToolBarView toolBar, RecyclerView listView,
      TabLayout tabLayout, DiscountColorLoadingView loadingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerContainer = bannerContainer;
    this.contentContainer = contentContainer;
    this.headerLayout = headerLayout;
    this.scrollView = scrollView;
    this.floatingBanner = floatingBanner;
    this.floatingBannerContainer = floatingBannerContainer;
    this.toolBar = toolBar;
    this.listView = listView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.loadingView = loadingView;
  }
}
