/*
 * Inflates a layout whose only named view is a link text label and returns a binding that holds it
 * in a final field. Callers normally use the three-argument inflate, which passes
 * DataBindingUtil's default component into the four-argument overload.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class BottomLinkTextBinding extends ViewDataBinding {
  public final DiscountFontTextView linkText;

  protected BottomLinkTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiscountFontTextView linkText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linkText = linkText;
  }

  @Deprecated
  public static BottomLinkTextBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Passing root with attachToRoot false lets the inflated view take its layout parameters from
    // root without being added to it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.bottom_link_text, root, attachToRoot, component);
  }

  public static BottomLinkTextBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
