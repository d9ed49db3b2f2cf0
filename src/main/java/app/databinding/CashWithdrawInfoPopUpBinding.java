/*
 * Holds the nine views of the cash withdrawal info pop-up as final fields: two LinearLayouts, a
 * ConstraintLayout, two images, three plain TextViews and a custom font text view. The
 * three-argument inflate supplies the default binding component and forwards to the deprecated
 * four-argument form. That form passes the layout, parent and attach flag to
 * ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class CashWithdrawInfoPopUpBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout popUpContainer;

  @NonNull
  public final ImageView popUpIcon;

  @NonNull
  public final ConstraintLayout popUpCard;

  @NonNull
  public final ImageView popUpImage;

  /**
   * popUpTitle, popUpAmount and popUpNote are plain TextViews. Only popUpButtonText uses the
   * custom font text view, so methods specific to that class apply to it alone.
   */
  @NonNull
  public final TextView popUpTitle;

  @NonNull
  public final LinearLayout popUpDetails;

  @NonNull
  public final TextView popUpAmount;

  @NonNull
  public final TextView popUpNote;

  @NonNull
  public final DiscountFontTextView popUpButtonText;

  /**
   * popUpTitle, popUpAmount and popUpNote share the TextView type, and popUpIcon and popUpImage
   * share ImageView. Argument order alone decides which view lands in which field.
   */
  protected CashWithdrawInfoPopUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout popUpContainer, ImageView popUpIcon, ConstraintLayout popUpCard,
      ImageView popUpImage, TextView popUpTitle, LinearLayout popUpDetails, TextView popUpAmount,
      TextView popUpNote, DiscountFontTextView popUpButtonText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.popUpContainer = popUpContainer;
    this.popUpIcon = popUpIcon;
    this.popUpCard = popUpCard;
    this.popUpImage = popUpImage;
    this.popUpTitle = popUpTitle;
    this.popUpDetails = popUpDetails;
    this.popUpAmount = popUpAmount;
    this.popUpNote = popUpNote;
    this.popUpButtonText = popUpButtonText;
  }

  @NonNull
  @Deprecated
  public static CashWithdrawInfoPopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Each call inflates a fresh view tree. The returned binding refers only to the views of that
    // tree, so two inflations give two independent pop-ups.
    return ViewDataBinding.inflateInternal(inflater, R.layout.cash_withdraw_info_pop_up, root, attachToRoot, component);
  }

  @NonNull
  public static CashWithdrawInfoPopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
