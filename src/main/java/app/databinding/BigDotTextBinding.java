/*
 * Holds a title and a value text view and creates them by inflating the big_dot_text layout. The
 * three-argument inflate adds the default binding component and delegates to the four-argument
 * form, which hands the parent and attach flag to the library.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class BigDotTextBinding extends ViewDataBinding {
  public final DiscountFontTextView titleText;

  public final DiscountFontTextView valueText;

  protected BigDotTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiscountFontTextView titleText, DiscountFontTextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.valueText = valueText;
  }

  @Deprecated
  public static BigDotTextBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot,
      Object component) {
    // With a non-null root and attachToRoot false, LayoutInflater uses the root only to build
    // layout params; with true, it adds the inflated view to root.
    return ViewDataBinding.<BigDotTextBinding>inflateInternal(inflater, R.layout.big_dot_text, root, attachToRoot, component);
  }

  public static BigDotTextBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so callers that never set one get no custom
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
