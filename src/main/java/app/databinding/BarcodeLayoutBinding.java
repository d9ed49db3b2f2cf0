/*
 * Exposes two labels and two icons from an inflated layout as final view references assigned in
 * the constructor. Inflation starts at the three-argument inflate, which supplies
 * DataBindingUtil's default component. That call forwards to the deprecated four-argument
 * overload, which calls ViewDataBinding.inflateInternal.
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

public abstract class BarcodeLayoutBinding extends ViewDataBinding {
  public final DiscountFontTextView firstLabel;

  public final DiscountFontTextView secondLabel;

  public final ImageView firstIcon;

  public final ImageView secondIcon;

  protected BarcodeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiscountFontTextView firstLabel, DiscountFontTextView secondLabel, ImageView firstIcon,
      ImageView secondIcon) {
    // Java requires the superclass to be initialised first, so the binding is tied to the root
    // view and local field count before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
  }

  @Deprecated
  public static BarcodeLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.barcode_layout, root, attachToRoot, component);
  }

  public static BarcodeLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
