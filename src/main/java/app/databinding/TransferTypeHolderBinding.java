/*
 * Binds the transfer_type_holder_layout resource to left and right icons plus a title and a
 * subtitle text. Neither inflate method takes a parent. The one-argument form adds the default
 * binding component, and the other passes null and false to inflateInternal, so the returned root
 * is detached.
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

public abstract class TransferTypeHolderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final DiscountFontTextView titleText;

  @NonNull
  public final DiscountFontTextView subtitleText;

  protected TransferTypeHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftIcon, ImageView rightIcon, DiscountFontTextView titleText,
      DiscountFontTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @NonNull
  public static TransferTypeHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TransferTypeHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, any layout_width or layout_height on the layout's top element is dropped.
    // The code that adds the root supplies LayoutParams, or the container's defaults apply.
    return ViewDataBinding.inflateInternal(inflater, R.layout.transfer_type_holder_layout, null, false, component);
  }
}
