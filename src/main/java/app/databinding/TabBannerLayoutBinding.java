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
 * scrolling tab strip and the footer.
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

  public final ScrollView scrollView;

  public final LinearLayout tabsLayout;

  public final DiscountFontTextView tabOne;

  public final DiscountFontTextView tabTwo;

  public final ConstraintLayout footerLayout;

  public final DiscountFontTextView footerText;

  public final ConstraintLayout footerContainer;

  /**
   * The parameter order must stay aligned with the field assignments below. Several parameters
   * share a type, such as ConstraintLayout or ImageView, so a swapped argument would not fail to
   * compile.
   */
  protected TabBannerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout topBar, ImageView logo, ConstraintLayout bannerContainer, View divider,
      ImageView bannerImage, DiscountFontTextView bannerTitle, ImageView bannerIcon,
      DiscountFontTextView bannerSubtitle, ImageView closeIcon, ScrollView scrollView,
      LinearLayout tabsLayout, DiscountFontTextView tabOne, DiscountFontTextView tabTwo,
      ConstraintLayout footerLayout, DiscountFontTextView footerText,
      ConstraintLayout footerContainer) {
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
  }

  /**
   * Convenience overload. When attachToRoot is false, root is used only for layout parameters.
   */
  public static TabBannerLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated form still performs the inflation, and the component is handed through
   * unchanged.
   */
  @Deprecated
  public static TabBannerLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.tab_banner_layout, root, attachToRoot, component);
  }
}
