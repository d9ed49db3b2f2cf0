/*
 * Binds the five views of the update_signer_holder layout and inflates that layout without a
 * parent. The public inflate(LayoutInflater) supplies DataBindingUtil's default component to the
 * deprecated overload. That overload calls ViewDataBinding.inflateInternal with a null parent and
 * attachToRoot false, so the caller gets a detached root to attach. The constructor stores each
 * view once.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class UpdateSignerHolderBinding extends ViewDataBinding {
  public final ImageView iconImage;

  public final DiscountFontTextView titleText;

  public final ConstraintLayout rootLayout;

  public final DiscountFontTextView labelText;

  public final DiscountFontTextView valueText;

  protected UpdateSignerHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, DiscountFontTextView titleText, ConstraintLayout rootLayout,
      DiscountFontTextView labelText, DiscountFontTextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.rootLayout = rootLayout;
    this.labelText = labelText;
    this.valueText = valueText;
  }

  /**
   * With no parent passed, layout parameters declared on the layout's root take effect only once
   * the view is attached.
   */
  public static UpdateSignerHolderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UpdateSignerHolderBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<UpdateSignerHolderBinding>inflateInternal(inflater, R.layout.update_signer_holder, null, false, component);
  }
}
