package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnovia.discount_business.ui.views.DiscountColorLoadingView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontEditText;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

/**
 * Abstract holder for a list screen with a header, search input, loading view and recycler list;
 * the subclass provides every view.
 */
public abstract class MultipleTransferBeneficiariesListBinding extends ViewDataBinding {
  public final DiscountFontTextView titleText;

  public final ImageView iconImage;

  public final DiscountFontTextView subtitleText;

  public final DiscountFontTextView valueText;

  public final ConstraintLayout headerLayout;

  public final ImageView badgeImage;

  public final RelativeLayout relativeLayout;

  public final View dividerOne;

  public final View dividerTwo;

  public final DiscountColorLoadingView loadingView;

  public final ConstraintLayout contentLayout;

  public final FrameLayout frameOne;

  public final FrameLayout frameTwo;

  public final RecyclerView listView;

  public final DiscountFontEditText searchInput;

  public final ImageView clearImage;

  public final ConstraintLayout bottomLayout;

  public final ConstraintLayout footerLayout;

  /**
   * Many arguments share a type: four text views, three image views, two plain views, two frames
   * and four constraint layouts. Each is stored by position into the field of the same name, so
   * reordering compiles silently but mixes up the widgets.
   */
  protected MultipleTransferBeneficiariesListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiscountFontTextView titleText, ImageView iconImage, DiscountFontTextView subtitleText,
      DiscountFontTextView valueText, ConstraintLayout headerLayout, ImageView badgeImage,
      RelativeLayout relativeLayout, View dividerOne, View dividerTwo,
      DiscountColorLoadingView loadingView, ConstraintLayout contentLayout, FrameLayout frameOne,
      FrameLayout frameTwo, RecyclerView listView, DiscountFontEditText searchInput,
      ImageView clearImage, ConstraintLayout bottomLayout, ConstraintLayout footerLayout) {
    // The superclass must receive the component, root and local field count before any field is
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.headerLayout = headerLayout;
    this.badgeImage = badgeImage;
    this.relativeLayout = relativeLayout;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.loadingView = loadingView;
    this.contentLayout = contentLayout;
    this.frameOne = frameOne;
    this.frameTwo = frameTwo;
    this.listView = listView;
    this.searchInput = searchInput;
    this.clearImage = clearImage;
    this.bottomLayout = bottomLayout;
    this.footerLayout = footerLayout;
  }
}
