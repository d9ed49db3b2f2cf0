/*
 * Binds R.layout.upload_docs_popup_item to its one exposed view, a DiscountFontButton, inflated
 * with no parent via inflate and the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontButton;

public abstract class UploadDocsPopupItemBinding extends ViewDataBinding {
  @NonNull
  public final DiscountFontButton actionButton;

  protected UploadDocsPopupItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiscountFontButton actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
  }

  @NonNull
  @Deprecated
  public static UploadDocsPopupItemBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root has no parent LayoutParams and is not attached; the caller
    // adds binding.getRoot() where needed.
    return (UploadDocsPopupItemBinding)inflateInternal(inflater, R.layout.upload_docs_popup_item, null, false, component);
  }

  @NonNull
  public static UploadDocsPopupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }
}
