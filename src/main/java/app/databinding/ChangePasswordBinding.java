package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontButton;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontEditText;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

/**
 * Binding for the change-password form. It holds old and new password fields, their labels and
 * icons, four rule icons and a submit button, all inside a ScrollView and a CardView.
 */
public abstract class ChangePasswordBinding extends ViewDataBinding {
  public final DiscountFontTextView confirmLabel;

  public final ImageView newPasswordIcon;

  public final DiscountFontTextView headerText;

  public final ConstraintLayout passwordLayout;

  public final ScrollView scrollContainer;

  public final CardView cardContainer;

  public final DiscountFontEditText newPasswordField;

  public final DiscountFontTextView oldPasswordLabel;

  public final ImageView oldPasswordIcon;

  public final LinearLayout rulesLayout;

  public final DiscountFontTextView rulesText;

  public final ConstraintLayout formLayout;

  public final ImageView ruleIcon1;

  public final ImageView ruleIcon2;

  public final ImageView ruleIcon3;

  public final ImageView ruleIcon4;

  public final ConstraintLayout rootLayout;

  public final DiscountFontButton submitButton;

  public final DiscountFontEditText oldPasswordField;

  public final DiscountFontTextView newPasswordLabel;

  public final ImageView confirmPasswordIcon;

  /**
   * This signature has 21 view parameters. Many share a type: four ConstraintLayouts, seven
   * ImageViews, two edit texts and five text views. Because of that, an argument passed in the
   * wrong position still compiles. Callers must match this exact order, which differs from the
   * field declarations.
   */
  protected ChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, DiscountFontButton submitButton,
      ConstraintLayout formLayout, DiscountFontTextView headerText, ImageView oldPasswordIcon,
      ImageView newPasswordIcon, ImageView confirmPasswordIcon, ImageView ruleIcon1,
      ImageView ruleIcon2, ImageView ruleIcon3, ImageView ruleIcon4,
      ConstraintLayout passwordLayout, DiscountFontEditText oldPasswordField,
      DiscountFontTextView oldPasswordLabel, DiscountFontEditText newPasswordField,
      DiscountFontTextView newPasswordLabel, LinearLayout rulesLayout,
      DiscountFontTextView rulesText, ScrollView scrollContainer, CardView cardContainer,
      DiscountFontTextView confirmLabel) {
    // ViewDataBinding is initialised before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.submitButton = submitButton;
    this.formLayout = formLayout;
    this.headerText = headerText;
    this.oldPasswordIcon = oldPasswordIcon;
    this.newPasswordIcon = newPasswordIcon;
    this.confirmPasswordIcon = confirmPasswordIcon;
    this.ruleIcon1 = ruleIcon1;
    this.ruleIcon2 = ruleIcon2;
    this.ruleIcon3 = ruleIcon3;
    // The four rule icons are numbered by position only. Their meaning is fixed by the layout, not
    // by this class.
    this.ruleIcon4 = ruleIcon4;
    this.passwordLayout = passwordLayout;
    this.oldPasswordField = oldPasswordField;
    this.oldPasswordLabel = oldPasswordLabel;
    this.newPasswordField = newPasswordField;
    this.newPasswordLabel = newPasswordLabel;
    this.rulesLayout = rulesLayout;
    this.rulesText = rulesText;
    this.scrollContainer = scrollContainer;
    this.cardContainer = cardContainer;
    // There is no separate confirm-password field here. confirmLabel and confirmPasswordIcon are
    // the only confirm-related views.
    this.confirmLabel = confirmLabel;
  }

  /**
   * When attachToParent is true, the root is added to parent, so parent must be non-null.
   */
  @Deprecated
  public static ChangePasswordBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.change_password, parent, attachToParent, component);
  }

  /**
   * Delegates using DataBindingUtil's default component.
   */
  public static ChangePasswordBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
}
