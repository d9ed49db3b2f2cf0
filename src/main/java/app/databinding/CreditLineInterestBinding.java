/*
 * Binds a layout of six labels, two amount views and three unit texts, and inflates it into a
 * required parent. Callers go through inflate, which supplies the default binding component to
 * inflateWithParent. inflateWithParent passes the resource, parent and attach flag to the data
 * binding base and returns the typed binding. The fields are final and set once, so a binding
 * always refers to the views of the layout it was built from.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class CreditLineInterestBinding extends ViewDataBinding {

  @NonNull
  public final DiscountAmountTextView firstAmount;

  @NonNull
  public final DiscountFontTextView firstLabel;

  @NonNull
  public final DiscountFontTextView firstUnit;

  @NonNull
  public final DiscountFontTextView fifthLabel;

  @NonNull
  public final DiscountFontTextView fourthLabel;

  @NonNull
  public final DiscountAmountTextView secondAmount;

  @NonNull
  public final DiscountFontTextView secondLabel;

  @NonNull
  public final DiscountFontTextView secondUnit;

  @NonNull
  public final DiscountFontTextView sixthLabel;

  @NonNull
  public final DiscountFontTextView thirdLabel;

  @NonNull
  public final DiscountFontTextView thirdUnit;

  /**
   * Arguments come in this order: three labels, the first amount, three units, the fourth label,
   * the second amount, then the fifth and sixth labels. Nine of them are DiscountFontTextView, so
   * position alone decides which field each one fills.
   */
  protected CreditLineInterestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiscountFontTextView firstLabel, DiscountFontTextView secondLabel,
      DiscountFontTextView thirdLabel, DiscountAmountTextView firstAmount,
      DiscountFontTextView firstUnit, DiscountFontTextView secondUnit,
      DiscountFontTextView thirdUnit, DiscountFontTextView fourthLabel,
      DiscountAmountTextView secondAmount, DiscountFontTextView fifthLabel,
      DiscountFontTextView sixthLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.firstAmount = firstAmount;
    this.firstUnit = firstUnit;
    this.secondUnit = secondUnit;
    this.thirdUnit = thirdUnit;
    this.fourthLabel = fourthLabel;
    this.secondAmount = secondAmount;
    this.fifthLabel = fifthLabel;
    this.sixthLabel = sixthLabel;
  }

  @NonNull
  @Deprecated
  public static CreditLineInterestBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachParent, Object component) {
    // The result is cast to this class, so the layout resource must produce this binding type or
    // the call throws ClassCastException.
    return ViewDataBinding.inflateInternal(inflater, R.layout.credit_line_interest, parent, attachParent, component);
  }

  @NonNull
  public static CreditLineInterestBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachParent) {
    return inflateWithParent(inflater, parent, attachParent, DataBindingUtil.getDefaultComponent());
  }
}
