/*
 * Binds the single transfer summary header: an amount view, two labels, an icon and a card. Both
 * inflate methods create it detached from any parent, and the one-argument form supplies the
 * default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class TransferSummaryHeaderBinding extends ViewDataBinding {
  public final DiscountAmountTextView amountText;

  public final CardView cardView;

  public final ImageView iconImage;

  public final DiscountFontTextView labelText1;

  public final DiscountFontTextView labelText2;

  /**
   * The argument order is amount, label 1, label 2, icon, card, while the fields are listed
   * alphabetically, so follow this signature.
   */
  protected TransferSummaryHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DiscountAmountTextView amountText, DiscountFontTextView labelText1,
      DiscountFontTextView labelText2, ImageView iconImage, CardView cardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountText = amountText;
    this.cardView = cardView;
    this.iconImage = iconImage;
    this.labelText1 = labelText1;
    this.labelText2 = labelText2;
  }

  @Deprecated
  public static TransferSummaryHeaderBinding inflate(LayoutInflater inflater,
      Object component) {
    // With a null parent and attachToRoot false, the root comes back unattached and without parent
    // layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.single_transfer_summary_step_header_viewholder, null, false, component);
  }

  public static TransferSummaryHeaderBinding inflate(LayoutInflater inflater) {
    // The default component may be null when none was registered.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
}
