/*
 * Binds one purpose category row: an icon, a container, a ConstraintLayout content area, a
 * divider, and title and subtitle texts. The fields are final and set once in the constructor, so
 * a holder can keep the binding and reuse the same view references each time it rebinds. inflate
 * inflates purpose_category_holder; the short form supplies the default component to the
 * deprecated form, which does the work.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class PurposeCategoryHolderBinding extends ViewDataBinding {
  public final ImageView icon;

  public final LinearLayout container;

  public final ConstraintLayout content;

  public final View divider;

  public final DiscountFontTextView title;

  public final DiscountFontTextView subtitle;

  protected PurposeCategoryHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, LinearLayout container, ConstraintLayout content, View divider,
      DiscountFontTextView title, DiscountFontTextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.container = container;
    this.content = content;
    this.divider = divider;
    this.title = title;
    this.subtitle = subtitle;
  }

  /**
   * With attachToRoot true the view is added to root immediately. With false, adding it is left to
   * the caller, while root still provides the layout params.
   */
  public static PurposeCategoryHolderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PurposeCategoryHolderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (PurposeCategoryHolderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.purpose_category_holder, root, attachToRoot, component);
  }
}
