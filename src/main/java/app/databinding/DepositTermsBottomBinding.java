/*
 * Binds the terms view with its icon and text. Unlike the factories that take no parent, inflate
 * here takes a parent and an attach flag and passes both through to inflateInternal, so the caller
 * decides whether the view joins root at once.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class DepositTermsBottomBinding extends ViewDataBinding {
  public final ImageView termsIcon;

  public final DiscountFontTextView termsText;

  protected DepositTermsBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView termsIcon, DiscountFontTextView termsText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.termsIcon = termsIcon;
    this.termsText = termsText;
  }

  @Deprecated
  public static DepositTermsBottomBinding inflateWithComponent(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // When attachToRoot is true, root must be non-null. When root is given and attachToRoot is
    // false, root only supplies layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.deposi_terms_bottom_view, root, attachToRoot, bindingComponent);
  }

  public static DepositTermsBottomBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
