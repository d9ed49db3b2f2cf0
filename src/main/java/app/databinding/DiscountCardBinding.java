package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountKeyValueTextView;

/**
 * Holds typed references to the card's child views, handed in by a concrete subclass; this class
 * does no inflation of its own.
 */
public abstract class DiscountCardBinding extends ViewDataBinding {
  @NonNull
  public final TitleValueBinding actionLayout;

  @NonNull
  public final DiscountAmountTextView amountText;

  @NonNull
  public final DiscountFontTextView amountTitle;

  @NonNull
  public final TitleValueBinding amountLayout;

  @NonNull
  public final TitleValueBinding balanceLayout;

  @NonNull
  public final TitleValueBinding bottomDividerLayout;

  @NonNull
  public final DiscountFontTextView subtitleText;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final DiscountKeyValueTextView keyValueText;

  @NonNull
  public final LinearLayout cardViewWrapper;

  @NonNull
  public final TitleValueBinding closeLayout;

  @NonNull
  public final TitleValueBinding iconLayout;

  @NonNull
  public final TitleValueBinding navigateLayout;

  @NonNull
  public final TitleValueBinding secondaryLayout;

  @NonNull
  public final TitleValueBinding extraLayout;

  @NonNull
  public final TitleValueBinding footerLayout;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final CardView cardView;

  /**
   * The views arrive in a fixed order, and each argument is stored in the field of the same name.
   * Passing two arguments of the same type in the wrong order compiles but wires the wrong view.
   */
  protected DiscountCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleValueBinding actionLayout, DiscountAmountTextView amountText,
      DiscountFontTextView amountTitle, TitleValueBinding amountLayout,
      TitleValueBinding balanceLayout, TitleValueBinding bottomDividerLayout,
      DiscountFontTextView subtitleText, ImageView closeImage,
      DiscountKeyValueTextView keyValueText, LinearLayout cardViewWrapper,
      TitleValueBinding closeLayout, TitleValueBinding iconLayout,
      TitleValueBinding navigateLayout, TitleValueBinding secondaryLayout,
      TitleValueBinding extraLayout, TitleValueBinding footerLayout, View topDivider,
      View bottomDivider, CardView cardView) {
    // The binding component, root view and local field count go to ViewDataBinding first. The view
    // fields below are final, so they are set exactly once, right here.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionLayout = actionLayout;
    this.amountText = amountText;
    this.amountTitle = amountTitle;
    this.amountLayout = amountLayout;
    this.balanceLayout = balanceLayout;
    this.bottomDividerLayout = bottomDividerLayout;
    this.subtitleText = subtitleText;
    this.closeImage = closeImage;
    this.keyValueText = keyValueText;
    this.cardViewWrapper = cardViewWrapper;
    this.closeLayout = closeLayout;
    this.iconLayout = iconLayout;
    this.navigateLayout = navigateLayout;
    this.secondaryLayout = secondaryLayout;
    this.extraLayout = extraLayout;
    this.footerLayout = footerLayout;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.cardView = cardView;
  }
}
