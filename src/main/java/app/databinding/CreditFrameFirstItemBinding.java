/*
 * Binds an item made only of nine text labels. Inflation needs just a LayoutInflater: the
 * one-argument inflate passes the default binding component to the two-argument form, which
 * inflates the layout detached with a null parent and returns the binding typed as this class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class CreditFrameFirstItemBinding extends ViewDataBinding {
  public final DiscountFontTextView firstLabel;

  public final DiscountFontTextView secondLabel;

  public final DiscountFontTextView thirdLabel;

  public final DiscountFontTextView fourthLabel;

  public final DiscountFontTextView fifthLabel;

  public final DiscountFontTextView sixthLabel;

  public final DiscountFontTextView seventhLabel;

  public final DiscountFontTextView eighthLabel;

  public final DiscountFontTextView ninthLabel;

  protected CreditFrameFirstItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiscountFontTextView firstLabel, DiscountFontTextView secondLabel,
      DiscountFontTextView thirdLabel, DiscountFontTextView fourthLabel,
      DiscountFontTextView fifthLabel, DiscountFontTextView sixthLabel,
      DiscountFontTextView seventhLabel, DiscountFontTextView eighthLabel,
      DiscountFontTextView ninthLabel) {
    // The labels are stored in the same order as the constructor arguments, first to ninth, so a
    // subclass must pass the views in that order or each field will point at the wrong label.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.fourthLabel = fourthLabel;
    this.fifthLabel = fifthLabel;
    this.sixthLabel = sixthLabel;
    this.seventhLabel = seventhLabel;
    this.eighthLabel = eighthLabel;
    this.ninthLabel = ninthLabel;
  }

  public static CreditFrameFirstItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CreditFrameFirstItemBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null parent with attachToRoot false means the returned root has no parent yet. It should
    // be added to a view group exactly once, since adding a view that already has a parent throws
    // IllegalStateException.
    return inflateInternal(inflater, R.layout.credit_frame_first_item, null, false, component);
  }
}
