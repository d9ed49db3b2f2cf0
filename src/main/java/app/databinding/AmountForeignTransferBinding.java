/*
 * Abstract binding for the amount_forigen_transfer layout, holding final references to its twelve
 * views: three amount texts, title, label, value and footer texts, an icon, a divider, two
 * constraint layouts and a card. Four static inflate overloads form two pairs, one pair with a
 * parent and one without. In each pair, the default-component form delegates to the deprecated
 * form that takes an explicit component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class AmountForeignTransferBinding extends ViewDataBinding {

  public final DiscountAmountTextView amountText;
  public final DiscountAmountTextView secondAmountText;
  public final ConstraintLayout rootLayout;
  public final DiscountFontTextView titleText;
  public final View dividerView;
  public final ImageView iconImage;
  public final DiscountFontTextView labelText;
  public final DiscountFontTextView valueText;
  public final ConstraintLayout detailsLayout;
  public final DiscountAmountTextView thirdAmountText;
  public final DiscountFontTextView footerText;
  public final CardView cardView;

  /**
   * Subclasses pass the views in field order; the first three arguments go unchanged to
   * ViewDataBinding.
   */
  protected AmountForeignTransferBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DiscountAmountTextView amountText,
      DiscountAmountTextView secondAmountText, ConstraintLayout rootLayout,
      DiscountFontTextView titleText, View dividerView, ImageView iconImage,
      DiscountFontTextView labelText, DiscountFontTextView valueText,
      ConstraintLayout detailsLayout, DiscountAmountTextView thirdAmountText,
      DiscountFontTextView footerText, CardView cardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountText = amountText;
    this.secondAmountText = secondAmountText;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.dividerView = dividerView;
    this.iconImage = iconImage;
    this.labelText = labelText;
    this.valueText = valueText;
    this.detailsLayout = detailsLayout;
    this.thirdAmountText = thirdAmountText;
    this.footerText = footerText;
    this.cardView = cardView;
  }

  /**
   * With attachToRoot false, the parent only resolves the root's layout parameters, and the caller
   * must still add the view.
   */
  public static AmountForeignTransferBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal returns the generic ViewDataBinding, so the result is cast to this type.
   */
  @Deprecated
  public static AmountForeignTransferBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (AmountForeignTransferBinding) ViewDataBinding.inflateInternal(inflater, R.layout.amount_forigen_transfer,
        root, attachToRoot, component);
  }

  /**
   * Parentless form: nothing resolves the root's XML layout parameters, so the caller sets them
   * when adding the view to a container.
   */
  public static AmountForeignTransferBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AmountForeignTransferBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null parent with attachToRoot false yields a detached view tree.
    return (AmountForeignTransferBinding) ViewDataBinding.inflateInternal(inflater, R.layout.amount_forigen_transfer,
        null, false, component);
  }
}
