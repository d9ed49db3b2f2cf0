/*
 * Holds final references to the views of a foreign account summary: sub-bindings for the header,
 * two items and the footer, a set of text views, a details block and a footer block. Four of the
 * fields are themselves bindings of a nested layout, so their child views are reached one level
 * down through each TitleValueHolderBinding. The inflate pair passes the caller's parent and
 * attach flag to ViewDataBinding.inflateInternal, and the shorter form fills in the default
 * binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

/**
 * Abstract binding for R.layout.foreign_account_summary. TitleValueHolderBinding appears without an import, so
 * it resolves within app.databinding.
 */
public abstract class ForeignAccountSummaryBinding extends ViewDataBinding {

  /**
   * Because this holds a binding rather than a View, the view itself comes from
   * headerView.getRoot() and its children from that binding's own fields.
   */
  public final TitleValueHolderBinding headerView;

  public final DiscountFontTextView titleText;

  public final DiscountFontTextView subtitleText;

  public final DiscountFontTextView valueText;

  public final TitleValueHolderBinding firstItemView;

  public final TitleValueHolderBinding secondItemView;

  public final ConstraintLayout detailsLayout;

  public final DiscountFontTextView detailTitleText;

  public final DiscountFontTextView detailValueText;

  /**
   * A bare View, placed between the details block and the footer block in argument order.
   */
  public final View dividerView;

  public final ConstraintLayout footerLayout;

  public final DiscountFontTextView footerTitleText;

  public final ImageView footerImage;

  public final TitleValueHolderBinding footerItemView;

  public final DiscountFontTextView footerValueText;

  public final ImageView arrowImage;

  /**
   * Four TitleValueHolderBinding arguments (header, first, second and footer items) share a type along with
   * several text views, so the order alone decides which view fills which field.
   */
  protected ForeignAccountSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleValueHolderBinding headerView, DiscountFontTextView titleText,
      DiscountFontTextView subtitleText, DiscountFontTextView valueText,
      TitleValueHolderBinding firstItemView, TitleValueHolderBinding secondItemView,
      ConstraintLayout detailsLayout, DiscountFontTextView detailTitleText,
      DiscountFontTextView detailValueText, View dividerView, ConstraintLayout footerLayout,
      DiscountFontTextView footerTitleText, ImageView footerImage,
      TitleValueHolderBinding footerItemView, DiscountFontTextView footerValueText,
      ImageView arrowImage) {
    // The base constructor runs first, as Java requires, so all fields here are still null while
    // ViewDataBinding's constructor executes.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerView = headerView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.firstItemView = firstItemView;
    this.secondItemView = secondItemView;
    this.detailsLayout = detailsLayout;
    this.detailTitleText = detailTitleText;
    this.detailValueText = detailValueText;
    this.dividerView = dividerView;
    this.footerLayout = footerLayout;
    this.footerTitleText = footerTitleText;
    this.footerImage = footerImage;
    this.footerItemView = footerItemView;
    this.footerValueText = footerValueText;
    this.arrowImage = arrowImage;
  }

  /**
   * Deprecated form that takes the binding component explicitly as an Object. With attachToRoot
   * true the inflated root is added to root.
   */
  @Deprecated
  public static ForeignAccountSummaryBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.foreign_account_summary, root, attachToRoot, component);
  }

  public static ForeignAccountSummaryBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null if none was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
