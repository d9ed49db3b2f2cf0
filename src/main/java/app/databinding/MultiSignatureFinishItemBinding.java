/*
 * Holds a title and a value text view and creates them by inflating
 * multi_signature_finish_item_view. The one-argument inflate adds the default binding component
 * and delegates to the two-argument form.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class MultiSignatureFinishItemBinding extends ViewDataBinding {
  public final DiscountFontTextView titleText;

  public final DiscountFontTextView valueText;

  protected MultiSignatureFinishItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DiscountFontTextView titleText, DiscountFontTextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.valueText = valueText;
  }

  @Deprecated
  public static MultiSignatureFinishItemBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and no attachment, so the root has no parent layout params and the
    // caller must add it to a container.
    return ViewDataBinding.<MultiSignatureFinishItemBinding>inflateInternal(inflater, R.layout.multi_signature_finish_item_view, null, false, component);
  }

  public static MultiSignatureFinishItemBinding inflate(LayoutInflater inflater) {
    // Supplies DataBindingUtil's default component for callers that have none of their own.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
}
