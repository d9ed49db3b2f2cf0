/*
 * Abstract binding for the multi_transfer_wizard_third_step_header_view layout, holding an amount
 * text, title and subtitle texts and the root layout. Inflation is parentless only. The
 * default-component overload delegates to the deprecated one, which passes a null parent and a
 * false attach flag.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class MultiTransferHeaderBinding extends ViewDataBinding {

  public final DiscountAmountTextView amountText;
  public final DiscountFontTextView titleText;
  public final DiscountFontTextView subtitleText;
  public final ConstraintLayout rootLayout;

  /**
   * Subclasses pass the four views in field order after the three ViewDataBinding arguments.
   */
  protected MultiTransferHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiscountAmountTextView amountText, DiscountFontTextView titleText,
      DiscountFontTextView subtitleText, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountText = amountText;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.rootLayout = rootLayout;
  }

  public static MultiTransferHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MultiTransferHeaderBinding inflate(LayoutInflater inflater,
      Object component) {
    // The returned tree is detached, so the caller must add it to a container, which then applies
    // its layout parameters.
    return (MultiTransferHeaderBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.multi_transfer_wizard_third_step_header_view, null, false, component);
  }
}
