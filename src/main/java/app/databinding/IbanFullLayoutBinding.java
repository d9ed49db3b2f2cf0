/*
 * Abstract binding for the full IBAN layout, holding its title, subtitle, image and container
 * views. Both inflate methods take a parent and an attach flag. The shorter one only supplies
 * DataBindingUtil's default component to the deprecated one, which inflates through
 * ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class IbanFullLayoutBinding extends ViewDataBinding {
  public final DiscountFontTextView title;

  public final ImageView image;

  public final ConstraintLayout container;

  public final DiscountFontTextView subtitle;

  /**
   * Stores the views the concrete subclass found in the inflated layout. _localFieldCount goes to
   * the parent, which tracks that many observable fields.
   */
  protected IbanFullLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiscountFontTextView title, ImageView image, ConstraintLayout container,
      DiscountFontTextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.image = image;
    this.container = container;
    this.subtitle = subtitle;
  }

  /**
   * With attachToRoot true the inflated view is added to root; with false, root only supplies
   * layout params. The result is cast to this type.
   */
  @Deprecated
  public static IbanFullLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (IbanFullLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.iban_full_layout, root, attachToRoot, component);
  }

  /**
   * Gives the same result as the deprecated overload called with the default component.
   */
  public static IbanFullLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
