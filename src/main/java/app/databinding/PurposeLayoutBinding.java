/*
 * Exposes the views of the purpose_layout layout, mainly six CategoryHolder views plus an icon, a
 * label, a scroll view and two layouts. Four inflate overloads exist in two pairs. The
 * non-deprecated one- and three-argument forms fill in the default binding component and call the
 * deprecated two- and four-argument forms. Those call ViewDataBinding.inflateInternal, one with a
 * null parent and one with the caller's parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;
import com.evnovia.discount_business.ui.wizards.external_foreign_transfer.CategoryHolder;

public abstract class PurposeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CategoryHolder firstHolder;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final DiscountFontTextView label;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final CategoryHolder secondHolder;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final CategoryHolder thirdHolder;

  @NonNull
  public final CategoryHolder fourthHolder;

  @NonNull
  public final CategoryHolder fifthHolder;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final CategoryHolder sixthHolder;

  /**
   * The six CategoryHolder arguments are interleaved with other types and bound only by position,
   * so swapping two of them compiles but maps firstHolder to sixthHolder to the wrong views.
   */
  protected PurposeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CategoryHolder firstHolder, ImageView icon, DiscountFontTextView label, LinearLayout container,
      CategoryHolder secondHolder, ScrollView scrollView, CategoryHolder thirdHolder,
      CategoryHolder fourthHolder, CategoryHolder fifthHolder, ConstraintLayout root,
      CategoryHolder sixthHolder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstHolder = firstHolder;
    this.icon = icon;
    this.label = label;
    this.container = container;
    this.secondHolder = secondHolder;
    this.scrollView = scrollView;
    this.thirdHolder = thirdHolder;
    this.fourthHolder = fourthHolder;
    this.fifthHolder = fifthHolder;
    this.root = root;
    this.sixthHolder = sixthHolder;
  }

  @NonNull
  public static PurposeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which inflates with a null parent, so the result is
    // detached from any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PurposeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PurposeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses the caller's root; the view is added to it only when attachToRoot is true and root is
    // non-null.
    return ViewDataBinding.<PurposeLayoutBinding>inflateInternal(inflater, R.layout.purpose_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PurposeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same resource as the four-argument form but with a null parent and attachToRoot false, so
    // the returned view has no parent layout parameters.
    return ViewDataBinding.<PurposeLayoutBinding>inflateInternal(inflater, R.layout.purpose_layout, null, false, component);
  }
}
