/*
 * Binds a layout and inflates it into a required parent. The layout has three icons, a constraint
 * layout, a title, an editable input field and a footer linear layout. inflate supplies the
 * default binding component to inflateWithParent, which has the data binding base inflate the
 * layout resource and return the typed binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontEditText;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class ViewHolderLayoutBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final DiscountFontEditText inputField;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final DiscountFontTextView titleText;

  @NonNull
  public final ImageView thirdIcon;

  @NonNull
  public final LinearLayout footerLayout;

  /**
   * firstIcon, secondIcon and thirdIcon are all ImageView and come first, in that order. Any
   * exchange among them compiles and swaps which icon each field refers to.
   */
  protected ViewHolderLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon,
      ConstraintLayout contentLayout, DiscountFontTextView titleText,
      DiscountFontEditText inputField, LinearLayout footerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.inputField = inputField;
    this.footerLayout = footerLayout;
  }

  @NonNull
  @Deprecated
  public static ViewHolderLayoutBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachParent, Object component) {
    // The result is cast to this class, so the layout resource must map to this binding type or
    // the call fails at run time.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_holder_layout, parent, attachParent, component);
  }

  @NonNull
  public static ViewHolderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachParent) {
    return inflateWithParent(inflater, parent, attachParent, DataBindingUtil.getDefaultComponent());
  }
}
