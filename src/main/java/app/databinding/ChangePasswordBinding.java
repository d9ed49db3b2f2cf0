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
 * Binding for the change-password form. It holds the new and repeated password fields, each with
 * its title, eye, error icon and line, the rules list, the top error, back and close buttons and a
 * submit button, all inside a ScrollView and a CardView.
 */
public abstract class ChangePasswordBinding extends ViewDataBinding {
  public final DiscountFontTextView confirmLabel;

  public final ImageView repeatPassErrorIcon;

  public final DiscountFontTextView topError;

  public final ConstraintLayout contentLayout;

  public final ScrollView scrollContainer;

  public final CardView cardContainer;

  public final DiscountFontEditText repeatPass;

  public final DiscountFontTextView newPassTitle;

  public final ImageView newPassErrorIcon;

  public final LinearLayout rulesContainer;

  public final DiscountFontTextView rulesText;

  public final ConstraintLayout formLayout;

  public final ImageView eyeIconNewPass;

  public final ImageView eyeIconRepeatPass;

  public final ImageView newPassLine;

  public final ImageView repeatPassLine;

  public final ConstraintLayout rootLayout;

  public final DiscountFontButton submitButton;

  public final DiscountFontEditText newPass;

  public final DiscountFontTextView repeatPassTitle;

  public final ImageView closeButton;

  public final ImageView backButton;

  /**
   * This signature has 22 view parameters. Many share a type: three ConstraintLayouts, eight
   * ImageViews, two edit texts and five text views. Because of that, an argument passed in the
   * wrong position still compiles. Callers must match this exact order, which differs from the
   * field declarations.
   */
  protected ChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, DiscountFontButton submitButton,
      ConstraintLayout formLayout, DiscountFontTextView topError, ImageView newPassErrorIcon,
      ImageView repeatPassErrorIcon, ImageView closeButton, ImageView eyeIconNewPass,
      ImageView eyeIconRepeatPass, ImageView newPassLine, ImageView repeatPassLine,
      ConstraintLayout contentLayout, DiscountFontEditText newPass,
      DiscountFontTextView newPassTitle, DiscountFontEditText repeatPass,
      DiscountFontTextView repeatPassTitle, LinearLayout rulesContainer,
      DiscountFontTextView rulesText, ScrollView scrollContainer, CardView cardContainer,
      DiscountFontTextView confirmLabel, ImageView backButton) {
    // ViewDataBinding is initialised before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.submitButton = submitButton;
    this.formLayout = formLayout;
    this.topError = topError;
    this.newPassErrorIcon = newPassErrorIcon;
    this.repeatPassErrorIcon = repeatPassErrorIcon;
    this.closeButton = closeButton;
    this.eyeIconNewPass = eyeIconNewPass;
    this.eyeIconRepeatPass = eyeIconRepeatPass;
    this.newPassLine = newPassLine;
    this.repeatPassLine = repeatPassLine;
    this.contentLayout = contentLayout;
    this.newPass = newPass;
    this.newPassTitle = newPassTitle;
    this.repeatPass = repeatPass;
    this.repeatPassTitle = repeatPassTitle;
    this.rulesContainer = rulesContainer;
    this.rulesText = rulesText;
    this.scrollContainer = scrollContainer;
    this.cardContainer = cardContainer;
    this.confirmLabel = confirmLabel;
    this.backButton = backButton;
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
