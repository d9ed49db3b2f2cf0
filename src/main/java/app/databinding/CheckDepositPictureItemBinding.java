/*
 * Binds a card-based picture item made of a constraint root, three icons, a picture container and
 * three text labels. All view references are final and set once in the constructor. Inflation goes
 * from the three-argument inflate, which supplies the default component, to the four-argument
 * overload, which calls ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class CheckDepositPictureItemBinding extends ViewDataBinding {
  /**
   * Typed as ConstraintLayout so its constraint API is reachable without a cast; it is kept as its
   * own field apart from the View passed as _root, which the superclass holds.
   */
  public final ConstraintLayout rootLayout;

  public final ImageView firstIcon;

  public final ImageView secondIcon;

  public final ImageView thirdIcon;

  public final DiscountFontTextView titleText;

  /**
   * This is the only RelativeLayout in the binding and groups the picture area.
   */
  public final RelativeLayout pictureLayout;

  public final DiscountFontTextView subtitleText;

  public final DiscountFontTextView captionText;

  public final CardView cardView;

  protected CheckDepositPictureItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, ImageView firstIcon, ImageView secondIcon,
      ImageView thirdIcon, DiscountFontTextView titleText, RelativeLayout pictureLayout,
      DiscountFontTextView subtitleText, DiscountFontTextView captionText, CardView cardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.titleText = titleText;
    this.pictureLayout = pictureLayout;
    this.subtitleText = subtitleText;
    this.captionText = captionText;
    this.cardView = cardView;
  }

  @Deprecated
  public static CheckDepositPictureItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // root may be null; attachToRoot then has no effect and the view is returned unattached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.check_deposit_wizard_picture_step_item, root, attachToRoot, component);
  }

  public static CheckDepositPictureItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
