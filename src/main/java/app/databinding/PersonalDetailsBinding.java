/*
 * Holds seven references for a personal details layout as final fields. They are a profile image,
 * three PersonalDetail views, a ShadowWithRadiusLayout container and two custom font text views.
 * The three-argument inflate adds the default binding component and delegates to the deprecated
 * four-argument form, which inflates the layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.my_profile.my_account_lobby.PersonalDetail;
import com.evnovia.discount_business.ui.views.shadowView.ShadowWithRadiusLayout;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class PersonalDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView profileImage;

  /**
   * firstDetail, secondDetail and thirdDetail share the PersonalDetail type. Only constructor
   * argument order ties each of them to its place in the layout.
   */
  @NonNull
  public final PersonalDetail firstDetail;

  @NonNull
  public final PersonalDetail secondDetail;

  @NonNull
  public final ShadowWithRadiusLayout detailsCard;

  @NonNull
  public final DiscountFontTextView nameText;

  @NonNull
  public final DiscountFontTextView emailText;

  @NonNull
  public final PersonalDetail thirdDetail;

  /**
   * nameText and emailText also share a type, so swapping either pair of arguments compiles but
   * binds the wrong views.
   */
  protected PersonalDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView profileImage, PersonalDetail firstDetail, PersonalDetail secondDetail,
      ShadowWithRadiusLayout detailsCard, DiscountFontTextView nameText,
      DiscountFontTextView emailText, PersonalDetail thirdDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.profileImage = profileImage;
    this.firstDetail = firstDetail;
    this.secondDetail = secondDetail;
    this.detailsCard = detailsCard;
    this.nameText = nameText;
    this.emailText = emailText;
    this.thirdDetail = thirdDetail;
  }

  @NonNull
  @Deprecated
  public static PersonalDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Each call inflates a separate tree, and this binding refers only to the views of that tree.
    return ViewDataBinding.inflateInternal(inflater, R.layout.personal_details, root, attachToRoot, component);
  }

  @NonNull
  public static PersonalDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
