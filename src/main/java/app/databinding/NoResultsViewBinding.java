/*
 * Holds the button, image, title and subtitle of the no_results_view_layout layout as final
 * fields. The deprecated four-argument inflate comes first and does the work through
 * ViewDataBinding.inflateInternal. The three-argument form below supplies the default binding
 * component and calls it.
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
import com.evnovia.discount_business.ui.views.textViews.DiscountFontButton;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class NoResultsViewBinding extends ViewDataBinding {
  @NonNull
  public final DiscountFontButton button;

  @NonNull
  public final ImageView image;

  @NonNull
  public final DiscountFontTextView title;

  @NonNull
  public final DiscountFontTextView subtitle;

  /**
   * title and subtitle share a type, so their argument positions alone decide which view each
   * field holds.
   */
  protected NoResultsViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiscountFontButton button, ImageView image, DiscountFontTextView title,
      DiscountFontTextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.image = image;
    this.title = title;
    this.subtitle = subtitle;
  }

  @NonNull
  @Deprecated
  public static NoResultsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates no_results_view_layout; if attachToRoot is true and root is non-null, the view is
    // added to root.
    return ViewDataBinding.<NoResultsViewBinding>inflateInternal(inflater, R.layout.no_results_view_layout, root, attachToRoot, component);
  }

  @NonNull
  public static NoResultsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds DataBindingUtil's default component and delegates to the four-argument overload above.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
