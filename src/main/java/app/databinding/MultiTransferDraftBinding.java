/*
 * Binds a holder layout with two text labels and offers both parent-aware and detached inflation
 * of the same layout. The three-argument inflate and the one-argument inflate each supply
 * DataBindingUtil's default component. They forward to the four-argument overload and to
 * inflateDetached respectively, and both paths end in ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class MultiTransferDraftBinding extends ViewDataBinding {
  public final DiscountFontTextView firstLabel;

  public final DiscountFontTextView secondLabel;

  protected MultiTransferDraftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiscountFontTextView firstLabel, DiscountFontTextView secondLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
  }

  public static MultiTransferDraftBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Java resolves this call to the four-argument overload declared below, not to this method
    // itself, because the extra argument changes the signature.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MultiTransferDraftBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.multi_transfer_draft_holder, root, attachToRoot, component);
  }

  @Deprecated
  public static MultiTransferDraftBinding inflateDetached(LayoutInflater inflater,
      Object component) {
    // This inflates the same layout as the four-argument inflate but with a null root and
    // attachToRoot false, so no parent's layout parameters apply.
    return ViewDataBinding.inflateInternal(inflater, R.layout.multi_transfer_draft_holder, null, false, component);
  }

  public static MultiTransferDraftBinding inflate(LayoutInflater inflater) {
    return inflateDetached(inflater, DataBindingUtil.getDefaultComponent());
  }
}
