/*
 * Binds the views of the search_by_base_layout layout, including an image, a title and subtitle,
 * two layouts and a loading view. The three-argument inflate supplies the default binding
 * component and forwards to the four-argument form. That form inflates the resource through
 * ViewDataBinding.inflateInternal and returns the binding as this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.DiscountColorLoadingView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class SearchByBaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final DiscountFontTextView title;

  @NonNull
  public final DiscountFontTextView subtitle;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final DiscountColorLoadingView loadingView;

  /**
   * Base class setup comes first, then each view is stored once; title and subtitle share a type,
   * so their positions must not be swapped.
   */
  protected SearchByBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, LinearLayout container, DiscountFontTextView title,
      DiscountFontTextView subtitle, ConstraintLayout root,
      DiscountColorLoadingView loadingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.container = container;
    this.title = title;
    this.subtitle = subtitle;
    this.root = root;
    this.loadingView = loadingView;
  }

  @NonNull
  public static SearchByBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component so callers avoid the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchByBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false gives the view root's layout parameters without
    // attaching it; a null root gives neither.
    return ViewDataBinding.<SearchByBaseBinding>inflateInternal(inflater, R.layout.search_by_base_layout, root, attachToRoot, component);
  }
}
