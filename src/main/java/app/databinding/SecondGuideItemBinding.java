/*
 * Exposes an icon and a text label from an inflated item layout as final fields set once in the
 * constructor. The three-argument inflate supplies DataBindingUtil's default component and
 * forwards to the four-argument overload, whose call to ViewDataBinding.inflateInternal does the
 * inflating.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

/**
 * Binding for the talmelia_second_guide_item layout, holding its icon and its label.
 */
public abstract class SecondGuideItemBinding extends ViewDataBinding {
  public final ImageView iconImage;

  public final DiscountFontTextView labelText;

  protected SecondGuideItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, DiscountFontTextView labelText) {
    // super must run before the fields are set; it ties the binding to _root and sizes its
    // observer tracking by _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.labelText = labelText;
  }

  /**
   * Inflates talmelia_second_guide_item; when attachToRoot is true the new view is added to root.
   */
  @Deprecated
  public static SecondGuideItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.talmelia_second_guide_item, root, attachToRoot, component);
  }

  public static SecondGuideItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns null until a default has been set, and that null is passed on as
    // the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
