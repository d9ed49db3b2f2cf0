/*
 * Gives final-field access to twelve views of one screen section: a top view, two icons, an avatar
 * image, a scroll view, five text views and two constraint layouts. inflateWithParent supplies the
 * default binding component and forwards to the component-taking method, which inflates the layout
 * through ViewDataBinding.inflateInternal against the given parent. Fields are declared in one
 * order and assigned in the constructor's parameter order; the two orders differ, so match views
 * by name when editing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class DashboardBannerBinding extends ViewDataBinding {
  public final ImageView avatarImage;

  public final ConstraintLayout bottomLayout;

  public final DiscountFontTextView footerText;

  public final ImageView backIcon;

  public final DiscountFontTextView actionText;

  public final DiscountFontTextView bodyText;

  public final ConstraintLayout contentLayout;

  public final ImageView menuIcon;

  public final ScrollView scrollView;

  public final DiscountFontTextView subtitleText;

  public final DiscountFontTextView titleText;

  public final View topView;

  protected DashboardBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View topView, ImageView backIcon, DiscountFontTextView titleText, ImageView menuIcon,
      DiscountFontTextView subtitleText, ImageView avatarImage, ScrollView scrollView,
      DiscountFontTextView bodyText, DiscountFontTextView footerText,
      ConstraintLayout contentLayout, DiscountFontTextView actionText,
      ConstraintLayout bottomLayout) {
    // The parameter order, not the field order, decides which argument lands in which field, so a
    // subclass must pass the views in exactly this sequence.
    super(_bindingComponent, _root, _localFieldCount);
    this.topView = topView;
    this.backIcon = backIcon;
    this.titleText = titleText;
    this.menuIcon = menuIcon;
    this.subtitleText = subtitleText;
    this.avatarImage = avatarImage;
    this.scrollView = scrollView;
    this.bodyText = bodyText;
    this.footerText = footerText;
    this.contentLayout = contentLayout;
    this.actionText = actionText;
    this.bottomLayout = bottomLayout;
  }

  @Deprecated
  public static DashboardBannerBinding inflateWithParentAndComponent(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    // attachToParent true adds the root to parent during inflation; false only uses parent for
    // layout parameters.
    return ViewDataBinding.<DashboardBannerBinding>inflateInternal(inflater, R.layout.dashbard_banner, parent, attachToParent, component);
  }

  public static DashboardBannerBinding inflateWithParent(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
}
