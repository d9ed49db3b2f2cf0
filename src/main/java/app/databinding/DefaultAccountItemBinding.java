/*
 * Binds the layout defailt_account_view_account_item to two font text views, an image view and a
 * plain View. It is inflated without a parent, through the one-argument inflate that adds the
 * default binding component.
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

public abstract class DefaultAccountItemBinding extends ViewDataBinding {
  @NonNull
  public final DiscountFontTextView text1;

  @NonNull
  public final DiscountFontTextView text2;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final View view;

  /**
   * The fields are final, so each stays tied to the view passed here for the binding's whole life.
   */
  protected DefaultAccountItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiscountFontTextView text1, DiscountFontTextView text2, ImageView icon, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text1 = text1;
    this.text2 = text2;
    this.icon = icon;
    this.view = view;
  }

  @NonNull
  @Deprecated
  public static DefaultAccountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is returned unattached, with no parent layout parameters, so the caller must place
    // it.
    return ViewDataBinding.<DefaultAccountItemBinding>inflateInternal(inflater, R.layout.defailt_account_view_account_item, null, false, component);
  }

  @NonNull
  public static DefaultAccountItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
}
