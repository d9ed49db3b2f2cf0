/*
 * Holds direct references to an icon and a title view of one inflated layout, so callers reach
 * them without lookups by id. The two static factories inflate that layout with no parent and
 * return the typed binding. The short form only adds the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class AddExternalCardItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final DiscountFontTextView titleText;

  /**
   * Subclasses pass the views in this parameter order, title first and then icon, which differs
   * from the field order above, so keep both in step when editing.
   */
  protected AddExternalCardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiscountFontTextView titleText, ImageView iconView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.iconView = iconView;
  }

  @NonNull
  @Deprecated
  public static AddExternalCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AddExternalCardItemBinding>inflateInternal(inflater, R.layout.add_external_card_item, null, false, component);
  }

  @NonNull
  public static AddExternalCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
}
