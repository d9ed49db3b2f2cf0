/*
 * Binds an icon, a card view, title and subtitle texts, and three more text views of one layout.
 * inflateWithParent fetches the default binding component and forwards to
 * inflateWithParentAndComponent, which inflates the layout against the given parent and returns
 * the typed binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class TransferDetailsBinding extends ViewDataBinding {
  public final CardView cardView;

  public final ImageView iconImage;

  public final DiscountFontTextView firstText;

  public final DiscountFontTextView secondText;

  public final DiscountFontTextView subtitleText;

  public final DiscountFontTextView titleText;

  public final DiscountFontTextView thirdText;

  protected TransferDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, CardView cardView, DiscountFontTextView titleText,
      DiscountFontTextView subtitleText, DiscountFontTextView firstText,
      DiscountFontTextView secondText, DiscountFontTextView thirdText) {
    // The superclass needs the component, the root view and the local field count before the
    // binding works; the seven views are then stored in final fields in parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.cardView = cardView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  @Deprecated
  public static TransferDetailsBinding inflateWithParentAndComponent(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent,
      Object component) {
    // parent gives layout parameters; with attachToParent true the root is added to it during
    // inflation, otherwise the caller adds it.
    return ViewDataBinding.<TransferDetailsBinding>inflateInternal(inflater, R.layout.transfer_details, parent, attachToParent, component);
  }

  public static TransferDetailsBinding inflateWithParent(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
}
