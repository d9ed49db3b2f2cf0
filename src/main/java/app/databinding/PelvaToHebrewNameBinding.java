/*
 * Holds the views of the fragment_gold_transfer_enter_hebrew_name layout, a title text, two icons
 * and a container, in final fields. The one-argument inflate forwards the default binding
 * component to the deprecated overload. That overload inflates the layout through
 * ViewDataBinding.inflateInternal with no parent and returns the binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class PelvaToHebrewNameBinding extends ViewDataBinding {
  @NonNull
  public final DiscountFontTextView titleText;

  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final LinearLayout container;

  /**
   * iconOne and iconTwo share the type ImageView, so their argument order alone decides which view
   * each field holds.
   */
  protected PelvaToHebrewNameBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DiscountFontTextView titleText, ImageView iconOne, ImageView iconTwo,
      LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.container = container;
  }

  @NonNull
  @Deprecated
  public static PelvaToHebrewNameBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // The parent is null and attachToRoot is false, so the returned root is detached until the
    // caller adds it to a container.
    return ViewDataBinding.<PelvaToHebrewNameBinding>inflateInternal(inflater, R.layout.fragment_gold_transfer_enter_hebrew_name, null, false, component);
  }

  @NonNull
  public static PelvaToHebrewNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
