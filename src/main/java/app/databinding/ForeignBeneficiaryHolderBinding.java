/*
 * Binds the six views of the foreign_beneficiary_holder layout and inflates that layout without a
 * parent. The public inflate(LayoutInflater) supplies DataBindingUtil's default component to the
 * deprecated overload, which calls ViewDataBinding.inflateInternal with a null parent and
 * attachToRoot false. The returned root is detached until a caller adds it to a hierarchy. The
 * constructor stores each view once.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class ForeignBeneficiaryHolderBinding extends ViewDataBinding {
  public final DiscountFontTextView titleText;

  public final DiscountFontTextView subtitleText;

  public final DiscountFontTextView labelText;

  /**
   * dividerView is a plain View, so only View methods apply to it.
   */
  public final View dividerView;

  public final ImageView iconImage;

  public final DiscountFontTextView valueText;

  protected ForeignBeneficiaryHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DiscountFontTextView titleText, DiscountFontTextView subtitleText,
      DiscountFontTextView labelText, View dividerView, ImageView iconImage,
      DiscountFontTextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.labelText = labelText;
    this.dividerView = dividerView;
    this.iconImage = iconImage;
    this.valueText = valueText;
  }

  /**
   * With no parent passed, the root's layout_ attributes stay unresolved until the caller attaches
   * the view.
   */
  public static ForeignBeneficiaryHolderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ForeignBeneficiaryHolderBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ForeignBeneficiaryHolderBinding>inflateInternal(inflater, R.layout.foreign_beneficiary_holder, null, false, component);
  }
}
