/*
 * Binds the views of the credits_inner_screen_header layout: one amount text view, three font text
 * views, two images and a container. Callers inflate through the three-argument method, which adds
 * the default binding component and delegates to the internal inflater. The constructor stores
 * each view once in a public final field after registering the root with the base class.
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
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class CreditsHeaderBinding extends ViewDataBinding {
  public final DiscountAmountTextView amountText;

  public final DiscountFontTextView titleText;

  public final ImageView iconImage;

  public final ConstraintLayout headerContainer;

  public final DiscountFontTextView subtitleText;

  public final DiscountFontTextView descriptionText;

  public final ImageView arrowImage;

  /**
   * The three font text view parameters share a type, so their order must match the fields
   * exactly, or text would land in the wrong view.
   */
  protected CreditsHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiscountAmountTextView amountText, DiscountFontTextView titleText, ImageView iconImage,
      ConstraintLayout headerContainer, DiscountFontTextView subtitleText,
      DiscountFontTextView descriptionText, ImageView arrowImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountText = amountText;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.headerContainer = headerContainer;
    this.subtitleText = subtitleText;
    this.descriptionText = descriptionText;
    this.arrowImage = arrowImage;
  }

  @Deprecated
  public static CreditsHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot true, the header is added to root immediately. With false, root only
    // supplies layout parameters and the caller attaches it later.
    return ViewDataBinding.<CreditsHeaderBinding>inflateInternal(inflater, R.layout.credits_inner_screen_header, root, attachToRoot, component);
  }

  public static CreditsHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The component comes from DataBindingUtil's default, which stays null unless set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
