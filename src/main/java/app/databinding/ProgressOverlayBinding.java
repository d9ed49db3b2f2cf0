/*
 * Holds twenty views of an overlay: a title, a message, a loading view and an item list, plus two
 * areas, action and close, each with an icon, a ShadowWithRadiusLayout card and a
 * ConstraintLayout. The constructor stores each argument in its field after the superclass call.
 * No static inflate method is declared, so instances come from a concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnovia.discount_business.ui.views.DiscountColorLoadingView;
import com.evnovia.discount_business.ui.views.shadowView.ShadowWithRadiusLayout;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontButton;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class ProgressOverlayBinding extends ViewDataBinding {
  public final ImageView overlayIcon;

  public final DiscountFontTextView overlayTitle;

  /**
   * There are five FrameLayout fields: overlayFrame, overlayBody, contentFrame, actionFrame and
   * footerFrame. Their constructor slots share a type, so they can be swapped without a compile
   * error.
   */
  public final FrameLayout overlayFrame;

  public final DiscountFontTextView overlayMessage;

  public final ImageView overlayBadge;

  public final FrameLayout overlayBody;

  public final DiscountColorLoadingView loadingView;

  public final FrameLayout contentFrame;

  public final FrameLayout actionFrame;

  public final ImageView actionIcon;

  public final ShadowWithRadiusLayout actionCard;

  public final ConstraintLayout actionLayout;

  /**
   * actionButton is the only button in the binding; the close area has closeText and no button.
   */
  public final DiscountFontButton actionButton;

  public final FrameLayout footerFrame;

  public final ImageView footerIcon;

  public final RecyclerView itemList;

  public final ImageView closeIcon;

  public final ShadowWithRadiusLayout closeCard;

  public final DiscountFontTextView closeText;

  public final ConstraintLayout closeLayout;

  /**
   * Five ImageView arguments, and two each of ShadowWithRadiusLayout and ConstraintLayout, share
   * types, so only argument order ties each one to its field.
   */
  protected ProgressOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView overlayIcon, DiscountFontTextView overlayTitle, FrameLayout overlayFrame,
      DiscountFontTextView overlayMessage, ImageView overlayBadge, FrameLayout overlayBody,
      DiscountColorLoadingView loadingView, FrameLayout contentFrame, FrameLayout actionFrame,
      ImageView actionIcon, ShadowWithRadiusLayout actionCard, ConstraintLayout actionLayout,
      DiscountFontButton actionButton, FrameLayout footerFrame, ImageView footerIcon,
      RecyclerView itemList, ImageView closeIcon, ShadowWithRadiusLayout closeCard,
      DiscountFontTextView closeText, ConstraintLayout closeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.overlayIcon = overlayIcon;
    this.overlayTitle = overlayTitle;
    this.overlayFrame = overlayFrame;
    this.overlayMessage = overlayMessage;
    this.overlayBadge = overlayBadge;
    this.overlayBody = overlayBody;
    this.loadingView = loadingView;
    this.contentFrame = contentFrame;
    this.actionFrame = actionFrame;
    this.actionIcon = actionIcon;
    this.actionCard = actionCard;
    this.actionLayout = actionLayout;
    this.actionButton = actionButton;
    this.footerFrame = footerFrame;
    this.footerIcon = footerIcon;
    this.itemList = itemList;
    this.closeIcon = closeIcon;
    this.closeCard = closeCard;
    this.closeText = closeText;
    this.closeLayout = closeLayout;
  }
}
