/*
 * Inflates tab_banner_layout and holds final references to its views: ConstraintLayout sections,
 * image and text views, a ScrollView, linear layouts for the tab strip and extended info, and an
 * overlay View. The three-argument inflate supplies the default DataBindingComponent and forwards
 * to the four-argument form, which calls ViewDataBinding.inflateInternal with
 * R.layout.tab_banner_layout, the caller's parent and the attach flag. The protected constructor
 * hands the component, root and local field count to ViewDataBinding before storing each view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

/**
 * Binding for tab_banner_layout. It exposes sixteen views, covering the top bar, the banner, the
 * scrolling tab strip and the footer, then the views TabBanner reads; fullLayout is the same view
 * as bannerContainer.
 */
public abstract class TabBannerLayoutBinding extends ViewDataBinding {
  public final ConstraintLayout topBar;

  public final ImageView logo;

  public final ConstraintLayout bannerContainer;

  public final View divider;

  public final ImageView bannerImage;

  public final DiscountFontTextView bannerTitle;

  public final ImageView bannerIcon;

  public final DiscountFontTextView bannerSubtitle;

  public final ImageView closeIcon;

  /**
   * A platform android.widget.ScrollView rather than the NestedScrollView used in other bindings;
   * a ScrollView can host only one direct child.
   */
  public final ScrollView scrollView;

  public final LinearLayout tabsLayout;

  /**
   * tabOne and tabTwo are DiscountFontTextView text views; this binding sets no listeners, so any
   * click or selection handling has to be attached by callers.
   */
  public final DiscountFontTextView tabOne;

  public final DiscountFontTextView tabTwo;

  public final ConstraintLayout footerLayout;

  public final DiscountFontTextView footerText;

  public final ConstraintLayout footerContainer;

  public final ConstraintLayout fullLayout;

  public final ImageView closeButton;

  public final ConstraintLayout contentLayout;

  /**
   * Typed as ConstraintLayout, so it offers ConstraintLayout methods only; ScrollView calls such
   * as smoothScrollTo or fullScroll are not available on it.
   */
  public final ConstraintLayout extendedInfoScroll;

  public final DiscountFontTextView moreInfoText;

  public final ImageView moreInfoArrow;

  /**
   * Plain View; only View methods, such as setVisibility or setOnClickListener, can be used
   * without a cast.
   */
  public final View overlay;

  /**
   * A ConstraintLayout, not the Material TabLayout class.
   */
  public final ConstraintLayout tabLayout;

  public final DiscountFontTextView extendedInfoText;

  public final DiscountFontTextView linkText;

  public final ConstraintLayout linkLayout;

  public final LinearLayout extendedInfoLayout;

  public final DiscountFontTextView titleText;

  public final DiscountFontTextView bannerText;

  /**
   * Many parameters share a type (ConstraintLayout, DiscountFontTextView, ImageView), so the
   * argument order alone decides which view each field refers to, and a swap still compiles.
   */
  protected TabBannerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout topBar, ImageView logo, ConstraintLayout bannerContainer, View divider,
      ImageView bannerImage, DiscountFontTextView bannerTitle, ImageView bannerIcon,
      DiscountFontTextView bannerSubtitle, ImageView closeIcon, ScrollView scrollView,
      LinearLayout tabsLayout, DiscountFontTextView tabOne, DiscountFontTextView tabTwo,
      ConstraintLayout footerLayout, DiscountFontTextView footerText,
      ConstraintLayout footerContainer, ConstraintLayout fullLayout, ImageView closeButton,
      ConstraintLayout contentLayout, ConstraintLayout extendedInfoScroll,
      DiscountFontTextView moreInfoText, ImageView moreInfoArrow, View overlay,
      ConstraintLayout tabLayout, DiscountFontTextView extendedInfoText,
      DiscountFontTextView linkText, ConstraintLayout linkLayout, LinearLayout extendedInfoLayout,
      DiscountFontTextView titleText, DiscountFontTextView bannerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topBar = topBar;
    this.logo = logo;
    this.bannerContainer = bannerContainer;
    this.divider = divider;
    this.bannerImage = bannerImage;
    this.bannerTitle = bannerTitle;
    this.bannerIcon = bannerIcon;
    this.bannerSubtitle = bannerSubtitle;
    this.closeIcon = closeIcon;
    this.scrollView = scrollView;
    this.tabsLayout = tabsLayout;
    this.tabOne = tabOne;
    this.tabTwo = tabTwo;
    this.footerLayout = footerLayout;
    this.footerText = footerText;
    this.footerContainer = footerContainer;
    this.fullLayout = fullLayout;
    this.closeButton = closeButton;
    this.contentLayout = contentLayout;
    this.extendedInfoScroll = extendedInfoScroll;
    this.moreInfoText = moreInfoText;
    this.moreInfoArrow = moreInfoArrow;
    this.overlay = overlay;
    this.tabLayout = tabLayout;
    this.extendedInfoText = extendedInfoText;
    this.linkText = linkText;
    this.linkLayout = linkLayout;
    this.extendedInfoLayout = extendedInfoLayout;
    this.titleText = titleText;
    this.bannerText = bannerText;
  }

  public static TabBannerLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent supplies whatever DataBindingComponent was set globally through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TabBannerLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // When root is non-null and attachToRoot is false, the root element takes its layout
    // parameters from root but the view is not added to it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.tab_banner_layout, root, attachToRoot, component);
  }
}
