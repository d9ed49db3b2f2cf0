/*
 * Binds a list item holder with two icons, three amount views and several text labels, keeping
 * each as a final field set once in the constructor. Its only factories inflate detached.
 * inflate(inflater) supplies DataBindingUtil's default component to inflateDetached, which calls
 * ViewDataBinding.inflateInternal with a null parent and attachToRoot false. The caller therefore
 * places the returned root view itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class LoansLobbyItemBinding extends ViewDataBinding {
  public final ImageView iconImage;

  /**
   * primaryAmount, secondaryAmount and tertiaryAmount are the amount-typed views; the label fields
   * use the plain text view type.
   */
  public final DiscountAmountTextView primaryAmount;

  public final DiscountAmountTextView secondaryAmount;

  public final DiscountFontTextView primaryLabel;

  public final DiscountAmountTextView tertiaryAmount;

  public final DiscountFontTextView tertiaryLabel;

  public final ImageView secondaryIcon;

  public final DiscountFontTextView detailLabel;

  public final DiscountFontTextView footerLabel;

  protected LoansLobbyItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, DiscountAmountTextView primaryAmount,
      DiscountAmountTextView secondaryAmount, DiscountFontTextView primaryLabel,
      DiscountAmountTextView tertiaryAmount, DiscountFontTextView tertiaryLabel,
      ImageView secondaryIcon, DiscountFontTextView detailLabel,
      DiscountFontTextView footerLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.primaryAmount = primaryAmount;
    this.secondaryAmount = secondaryAmount;
    this.primaryLabel = primaryLabel;
    this.tertiaryAmount = tertiaryAmount;
    this.tertiaryLabel = tertiaryLabel;
    this.secondaryIcon = secondaryIcon;
    this.detailLabel = detailLabel;
    this.footerLabel = footerLabel;
  }

  @Deprecated
  public static LoansLobbyItemBinding inflateDetached(LayoutInflater inflater,
      Object component) {
    // With no parent, the inflater does not apply the layout parameter attributes on the layout's
    // top element.
    return ViewDataBinding.inflateInternal(inflater, R.layout.loans_lobby_item_holder, null, false, component);
  }

  public static LoansLobbyItemBinding inflate(LayoutInflater inflater) {
    return inflateDetached(inflater, DataBindingUtil.getDefaultComponent());
  }
}
