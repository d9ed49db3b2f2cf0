/*
 * Binds the single_transfer_wizard_reference_layout resource. It exposes three linear layouts and
 * four plain TextViews as final fields. Only parent-less inflate methods exist here. The
 * one-argument form supplies DataBindingUtil's default component and calls the two-argument form,
 * which inflates with a null root and attachToRoot false. The returned view is therefore never
 * attached to a parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

public abstract class SingleTransferWizardReferenceBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout topLayout;

  /**
   * These four text fields are plain android TextView, not the custom font text views used in the
   * other bindings.
   */
  @NonNull
  public final TextView firstText;

  @NonNull
  public final LinearLayout middleLayout;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView fourthText;

  protected SingleTransferWizardReferenceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout topLayout, TextView firstText, LinearLayout middleLayout,
      TextView secondText, TextView thirdText, LinearLayout bottomLayout, TextView fourthText) {
    // The component, root and local field count go to ViewDataBinding before the seven view fields
    // are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.topLayout = topLayout;
    this.firstText = firstText;
    this.middleLayout = middleLayout;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.bottomLayout = bottomLayout;
    this.fourthText = fourthText;
  }

  @NonNull
  public static SingleTransferWizardReferenceBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component, which is null if none was set on DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SingleTransferWizardReferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root, the layout attributes on the XML root are not applied, so the caller must
    // give the view layout parameters when adding it to a parent.
    return ViewDataBinding.<SingleTransferWizardReferenceBinding>inflateInternal(inflater, R.layout.single_transfer_wizard_reference_layout, null, false, component);
  }
}
