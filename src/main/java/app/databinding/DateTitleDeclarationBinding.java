/*
 * Binds a layout whose only referenced view is the dateTitle text view; inflate fills in the
 * default binding component and returns a root with no parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class DateTitleDeclarationBinding extends ViewDataBinding {
  public final DiscountFontTextView dateTitle;

  protected DateTitleDeclarationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiscountFontTextView dateTitle) {
    // _localFieldCount goes to ViewDataBinding, which uses it to size the set of observable fields
    // it tracks; this class itself keeps only dateTitle.
    super(_bindingComponent, _root, _localFieldCount);
    this.dateTitle = dateTitle;
  }

  @Deprecated
  public static DateTitleDeclarationBinding inflateWithComponent(LayoutInflater inflater,
      Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.date_title_declaration, null, false, bindingComponent);
  }

  public static DateTitleDeclarationBinding inflate(LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }
}
