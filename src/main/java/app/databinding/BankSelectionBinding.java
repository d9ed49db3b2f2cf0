/*
 * Exposes the root container, title, logo and list views of one inflated layout as final fields,
 * so screen code can fill the list and header without lookups by id. The factories inflate the
 * layout with no parent, so the caller must add the root view to a container itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class BankSelectionBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final DiscountFontTextView titleText;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final ImageView logoView;

  /**
   * Constructor parameters run logo, root, title, list; subclasses depend on this exact order, not
   * on the field order.
   */
  protected BankSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView logoView, ConstraintLayout rootLayout, DiscountFontTextView titleText,
      RecyclerView listView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logoView = logoView;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.listView = listView;
  }

  @NonNull
  @Deprecated
  public static BankSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, no container layout params are applied to the root during
    // inflation.
    return ViewDataBinding.<BankSelectionBinding>inflateInternal(inflater, R.layout.bank_selection, null, false, component);
  }

  @NonNull
  public static BankSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
}
