/*
 * Binds the foreign-receipts accept-info fragment layout. It exposes a QuanoRoInfoCustomView, an
 * amount, title, subtitle and footer texts, an action button, a receipts list, four plain
 * dividers, a nested scroll view and a shadowed container. The three-argument inflate supplies
 * DataBindingUtil's default component. The deprecated overload inflates the fixed layout through
 * inflateInternal with the caller's root and attach flag.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.foreign_trade_receipts.QuanoRoInfoCustomView;
import com.evnovia.discount_business.ui.views.shadowView.ConstraintLayoutWithShadows;
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontButton;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class QuanoRoAcceptInfoBinding extends ViewDataBinding {
  /**
   * The binding only holds this custom view's reference; its content is set through the view's own
   * API.
   */
  public final QuanoRoInfoCustomView receiptsInfoView;

  public final DiscountAmountTextView amountText;

  public final View dividerOne;

  public final LinearLayout containerLayout;

  public final DiscountFontTextView titleText;

  public final View dividerTwo;

  public final View dividerThree;

  public final View dividerFour;

  public final DiscountFontButton actionButton;

  public final DiscountFontTextView subtitleText;

  /**
   * Nothing here configures this list's adapter or layout manager.
   */
  public final RecyclerView receiptsList;

  public final View footerDivider;

  public final NestedScrollView scrollView;

  public final DiscountFontTextView footerText;

  public final ConstraintLayoutWithShadows shadowLayout;

  /**
   * Five arguments are plain View dividers and four are DiscountFontTextView, so the order alone
   * decides which divider and which text each field gets. A shift compiles without error.
   */
  protected QuanoRoAcceptInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, QuanoRoInfoCustomView receiptsInfoView,
      DiscountAmountTextView amountText, View dividerOne, LinearLayout containerLayout,
      DiscountFontTextView titleText, View dividerTwo, View dividerThree, View dividerFour,
      DiscountFontButton actionButton, DiscountFontTextView subtitleText,
      RecyclerView receiptsList, View footerDivider, NestedScrollView scrollView,
      DiscountFontTextView footerText, ConstraintLayoutWithShadows shadowLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.receiptsInfoView = receiptsInfoView;
    this.amountText = amountText;
    this.dividerOne = dividerOne;
    this.containerLayout = containerLayout;
    this.titleText = titleText;
    this.dividerTwo = dividerTwo;
    this.dividerThree = dividerThree;
    this.dividerFour = dividerFour;
    this.actionButton = actionButton;
    this.subtitleText = subtitleText;
    this.receiptsList = receiptsList;
    this.footerDivider = footerDivider;
    this.scrollView = scrollView;
    this.footerText = footerText;
    this.shadowLayout = shadowLayout;
  }

  @Deprecated
  public static QuanoRoAcceptInfoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<QuanoRoAcceptInfoBinding>inflateInternal(inflater, R.layout.fragment_foreign_receipts_accept_info, root, attachToRoot, component);
  }

  /**
   * Example: inflate(inflater, container, false) returns a binding whose root carries container's
   * layout params but is not yet added to container.
   */
  public static QuanoRoAcceptInfoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
