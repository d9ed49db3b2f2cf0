/*
 * Binds the dot_and_text_layout resource and exposes a title and a description text as final
 * fields. Its inflate methods feed the layout id to ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class DotAndTextLayoutBinding extends ViewDataBinding {
  @NonNull
  public final DiscountFontTextView titleText;

  @NonNull
  public final DiscountFontTextView descriptionText;

  protected DotAndTextLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiscountFontTextView titleText, DiscountFontTextView descriptionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.descriptionText = descriptionText;
  }

  /**
   * Example: inflate(inflater, container, true) returns a binding whose root is already a child of
   * container, so adding that root to a parent again throws IllegalStateException.
   */
  @NonNull
  public static DotAndTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DotAndTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is handed to the binding so that any instance binding adapters can be reached
    // through it. The signature accepts null.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dot_and_text_layout, root, attachToRoot, component);
  }
}
