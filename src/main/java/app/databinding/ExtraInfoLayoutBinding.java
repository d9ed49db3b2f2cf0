/*
 * Binds the extra_info_layout: a card with a title, four nested TitledRootBinding items and a
 * separate note card with its own text. It offers two factory styles, one taking a parent and an
 * attachToRoot flag and one taking neither. In each style, the non-deprecated overload fetches the
 * default binding component and forwards to the deprecated overload, which calls
 * ViewDataBinding.inflateInternal. All four overloads inflate the same layout id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class ExtraInfoLayoutBinding extends ViewDataBinding {
  /**
   * The outer CardView, distinct from noteCard. The two cards are separate views in the same
   * layout.
   */
  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final DiscountFontTextView titleText;

  /**
   * The four item fields use TitledRootBinding from this package, so the layout must declare that
   * exact type for the cast during binding.
   */
  @NonNull
  public final TitledRootBinding itemOne;

  @NonNull
  public final TitledRootBinding itemTwo;

  @NonNull
  public final TitledRootBinding itemThree;

  @NonNull
  public final TitledRootBinding itemFour;

  @NonNull
  public final DiscountFontTextView noteText;

  @NonNull
  public final CardView noteCard;

  /**
   * The four TitledRootBinding parameters share a type, so their order alone decides which nested
   * binding lands in itemOne to itemFour.
   */
  protected ExtraInfoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardContainer, DiscountFontTextView titleText, TitledRootBinding itemOne,
      TitledRootBinding itemTwo, TitledRootBinding itemThree, TitledRootBinding itemFour,
      DiscountFontTextView noteText, CardView noteCard) {
    // Passes the component, root and local field count to ViewDataBinding first, as Java requires
    // before the fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardContainer = cardContainer;
    this.titleText = titleText;
    this.itemOne = itemOne;
    this.itemTwo = itemTwo;
    this.itemThree = itemThree;
    this.itemFour = itemFour;
    this.noteText = noteText;
    this.noteCard = noteCard;
  }

  @NonNull
  public static ExtraInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves to the deprecated four-argument overload, because it passes a parent, a flag and a
    // component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExtraInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object component) {
    // The parent and flag pass through unchanged. attachToRoot true adds the view to root, while
    // false only borrows root's layout parameters.
    return ViewDataBinding.<ExtraInfoLayoutBinding>inflateInternal(inflater, R.layout.extra_info_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ExtraInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // Same layout as the overload above, with the parent fixed to null and attachToRoot to false,
    // so the root view comes back detached and without parent layout parameters.
    return ViewDataBinding.<ExtraInfoLayoutBinding>inflateInternal(inflater, R.layout.extra_info_layout, null, false, component);
  }

  @NonNull
  public static ExtraInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to the deprecated two-argument overload, not the four-argument one, since it passes
    // only the inflater and a component.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
