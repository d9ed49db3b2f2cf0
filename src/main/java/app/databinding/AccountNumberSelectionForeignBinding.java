/*
 * Holds typed references to the views of one inflated layout, so callers reach a container, two
 * icons and a title text without looking views up by id. The static inflate call passes the
 * default binding component to the component-taking variant, which inflates the layout with no
 * parent and returns the binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class AccountNumberSelectionForeignBinding extends ViewDataBinding {
  public final ConstraintLayout container;

  public final ImageView leftIcon;

  public final ImageView rightIcon;

  public final DiscountFontTextView titleText;

  protected AccountNumberSelectionForeignBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DiscountFontTextView titleText, ImageView leftIcon, ImageView rightIcon,
      ConstraintLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.container = container;
  }

  @Deprecated
  public static AccountNumberSelectionForeignBinding inflateWithComponent(
      LayoutInflater inflater, Object component) {
    // No parent is given and attachToParent is false, so the caller must add the returned root
    // view to a hierarchy itself.
    return ViewDataBinding.<AccountNumberSelectionForeignBinding>inflateInternal(inflater, R.layout.account_number_selection_foreign, null, false, component);
  }

  public static AccountNumberSelectionForeignBinding inflate(LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }
}
