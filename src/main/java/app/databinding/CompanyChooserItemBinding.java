/*
 * Holds the icon and title views of the company_chooser_item layout as final fields. Callers
 * inflate it with an optional parent. The three-argument form adds the default binding component
 * and passes everything to the four-argument form. That form calls ViewDataBinding.inflateInternal
 * with the layout resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class CompanyChooserItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final DiscountFontTextView title;

  /**
   * Stores icon and title exactly as given, after the base class has been initialised with the
   * component, root and local field count.
   */
  protected CompanyChooserItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, DiscountFontTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.title = title;
  }

  @NonNull
  public static CompanyChooserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CompanyChooserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing a non-null root with attachToRoot false gives the inflated view root's layout
    // parameters without adding it to root.
    return ViewDataBinding.<CompanyChooserItemBinding>inflateInternal(inflater, R.layout.company_chooser_item, root, attachToRoot, component);
  }
}
