/*
 * Binds a bottom button area: a label, an icon and a button label inside a ConstraintLayout. The
 * three-argument inflate adds DataBindingUtil's default component and calls the four-argument
 * form, which inflates the layout resource with the caller's root and attach flag. The button can
 * therefore be added to a screen directly or returned for later placement.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class WizardBottomPurpleButtonBinding extends ViewDataBinding {
  public final DiscountFontTextView label;

  public final ConstraintLayout container;

  public final ImageView icon;

  public final DiscountFontTextView buttonLabel;

  protected WizardBottomPurpleButtonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DiscountFontTextView label, ConstraintLayout container, ImageView icon,
      DiscountFontTextView buttonLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
    this.container = container;
    this.icon = icon;
    this.buttonLabel = buttonLabel;
  }

  public static WizardBottomPurpleButtonBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WizardBottomPurpleButtonBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // When attachToRoot is true the views are already inside root on return, so the caller must
    // not add getRoot() to root again.
    return inflateInternal(inflater, R.layout.wizard_bottom_purple_button, root, attachToRoot, component);
  }
}
