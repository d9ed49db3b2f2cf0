/*
 * Holds the six views of the beneficiary_holder layout, five text views and an avatar image, in
 * final fields that a subclass constructor sets once. Neither inflate method takes a parent: the
 * layout is always inflated with no parent and is not attached. The one-argument form supplies the
 * default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class BeneficiaryHolderBinding extends ViewDataBinding {
  public final DiscountFontTextView addressText;

  public final DiscountFontTextView emailText;

  public final DiscountFontTextView labelText;

  public final DiscountFontTextView nameText;

  public final DiscountFontTextView phoneText;

  public final ImageView avatarImage;

  /**
   * The five text views share one type, so the compiler does not catch arguments passed in the
   * wrong order.
   */
  protected BeneficiaryHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiscountFontTextView addressText, DiscountFontTextView emailText,
      DiscountFontTextView labelText, DiscountFontTextView nameText,
      DiscountFontTextView phoneText, ImageView avatarImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressText = addressText;
    this.emailText = emailText;
    this.labelText = labelText;
    this.nameText = nameText;
    this.phoneText = phoneText;
    this.avatarImage = avatarImage;
  }

  @Deprecated
  public static BeneficiaryHolderBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null parent with false means the root gets no container layout parameters here. Whoever
    // receives getRoot() must add it to a hierarchy.
    return ViewDataBinding.inflateInternal(inflater, R.layout.beneficiary_holder, null, false, component);
  }

  public static BeneficiaryHolderBinding inflate(LayoutInflater inflater) {
    // Passes DataBindingUtil's default component, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
}
