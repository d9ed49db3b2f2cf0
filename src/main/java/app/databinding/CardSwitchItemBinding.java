/*
 * Keeps final references to the views of a card item, among them a Switch, several image and text
 * views, a frame container and a loading view. It exposes no static factory. The protected
 * constructor is therefore the only way views get into an instance, and a concrete subclass must
 * call it.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Switch;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.views.DiscountColorLoadingView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

/**
 * Because the class is abstract and declares no inflate method, callers must reach a subclass
 * instance through some other data binding entry point.
 */
public abstract class CardSwitchItemBinding extends ViewDataBinding {
  public final DiscountFontTextView titleText;

  public final ImageView iconImage;

  public final ConstraintLayout contentLayout;

  public final FrameLayout frameContainer;

  public final ImageView badgeImage;

  public final Switch toggleSwitch;

  public final DiscountFontTextView subtitleText;

  public final ImageView arrowImage;

  public final DiscountFontTextView valueText;

  public final CardView cardView;

  public final DiscountColorLoadingView loadingView;

  /**
   * Argument order must match the subclass's call exactly, since neighbouring parameters share
   * types and a swap would compile but bind the wrong view.
   */
  protected CardSwitchItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiscountFontTextView titleText, ImageView iconImage, ConstraintLayout contentLayout,
      FrameLayout frameContainer, ImageView badgeImage, Switch toggleSwitch,
      DiscountFontTextView subtitleText, ImageView arrowImage, DiscountFontTextView valueText,
      CardView cardView, DiscountColorLoadingView loadingView) {
    // The super call records the root view and the number of observable local fields to track;
    // Java requires it before any field assignment.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.contentLayout = contentLayout;
    this.frameContainer = frameContainer;
    this.badgeImage = badgeImage;
    this.toggleSwitch = toggleSwitch;
    this.subtitleText = subtitleText;
    this.arrowImage = arrowImage;
    this.valueText = valueText;
    this.cardView = cardView;
    this.loadingView = loadingView;
  }
}
