/*
 * Holds final, non-null references to the ten views of a touch-ID enrolment screen and creates
 * itself by inflating the join_touchid_fragment layout through the Data Binding base class. The
 * non-deprecated inflate supplies DataBindingUtil's default component to the deprecated overload.
 * That overload calls inflateInternal, which returns a concrete subclass because this class is
 * abstract, and that subclass sets the fields through the protected constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontButton;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class JoinTouchIdFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView touchIdIcon;

  @NonNull
  public final DiscountFontButton enableButton;

  @NonNull
  public final CheckBox touchIdCheckBox;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final DiscountFontTextView titleText;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final DiscountFontTextView messageText;

  @NonNull
  public final DiscountFontButton cancelButton;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final DiscountFontTextView footerText;

  /**
   * Fields are set once, in parameter order. enableButton and cancelButton share a type, as do
   * contentLayout and buttonsLayout and the three text views, so swapped arguments compile but
   * bind the wrong views.
   */
  protected JoinTouchIdFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView touchIdIcon, DiscountFontButton enableButton, CheckBox touchIdCheckBox,
      LinearLayout contentLayout, DiscountFontTextView titleText, LinearLayout buttonsLayout,
      DiscountFontTextView messageText, DiscountFontButton cancelButton,
      RelativeLayout rootLayout, DiscountFontTextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.touchIdIcon = touchIdIcon;
    this.enableButton = enableButton;
    this.touchIdCheckBox = touchIdCheckBox;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.buttonsLayout = buttonsLayout;
    this.messageText = messageText;
    this.cancelButton = cancelButton;
    this.rootLayout = rootLayout;
    this.footerText = footerText;
  }

  /**
   * Inflates the layout for root. With attachToRoot false the view stays detached and root only
   * provides layout parameters. A null component is passed on unchanged.
   */
  @NonNull
  @Deprecated
  public static JoinTouchIdFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<JoinTouchIdFragmentBinding>inflateInternal(inflater, R.layout.join_touchid_fragment, root, attachToRoot, component);
  }

  /**
   * Same as the deprecated overload, but fills in the default component from DataBindingUtil.
   */
  @NonNull
  public static JoinTouchIdFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
