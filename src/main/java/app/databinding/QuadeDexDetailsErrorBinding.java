/*
 * Binds the deposit_statement_details_error layout, an icon and a message text, in two final
 * fields. The three-argument inflate adds the default binding component and delegates to the
 * deprecated four-argument overload. That overload calls ViewDataBinding.inflateInternal with the
 * caller's parent and attachToRoot flag.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class QuadeDexDetailsErrorBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final DiscountFontTextView messageText;

  protected QuadeDexDetailsErrorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView icon, DiscountFontTextView messageText) {
    // Hands the component, root and local field count to ViewDataBinding before the two fields are
    // set.
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.messageText = messageText;
  }

  @NonNull
  @Deprecated
  public static QuadeDexDetailsErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot true the view joins root at once. With false, root only supplies layout
    // parameters, and a null root supplies none.
    return ViewDataBinding.<QuadeDexDetailsErrorBinding>inflateInternal(inflater, R.layout.deposit_statement_details_error, root, attachToRoot, component);
  }

  @NonNull
  public static QuadeDexDetailsErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
