/*
 * Declares typed, final references to thirteen views of the layout
 * R.layout.fragment_declares_actions_select_branch_and_stores, for an implementing subclass to
 * fill in. A caller gets an instance through the inflate overloads: the three-argument form
 * supplies DataBindingUtil.getDefaultComponent() and delegates to the deprecated four-argument
 * form. That form calls ViewDataBinding.inflateInternal, which inflates the layout and returns the
 * matching binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontButton;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class DeclaresActionsSelectBranchFragmentBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final DiscountFontButton confirmButton;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final CardView branchCard;

  @NonNull
  public final ImageView branchIcon;

  @NonNull
  public final DiscountFontTextView branchTitle;

  @NonNull
  public final DiscountFontTextView branchSubtitle;

  @NonNull
  public final LinearLayout storesLayout;

  @NonNull
  public final DiscountFontTextView storesTitle;

  @NonNull
  public final LinearLayout actionsLayout;

  @NonNull
  public final ImageView storeIcon;

  @NonNull
  public final CardView storeCard;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final DiscountFontTextView footerText;

  /**
   * Takes the views in a fixed positional order, so a subclass must pass them in exactly this
   * sequence. The first three arguments go straight to ViewDataBinding.
   */
  protected DeclaresActionsSelectBranchFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DiscountFontButton confirmButton, ImageView backIcon,
      CardView branchCard, ImageView branchIcon, DiscountFontTextView branchTitle,
      DiscountFontTextView branchSubtitle, LinearLayout storesLayout,
      DiscountFontTextView storesTitle, LinearLayout actionsLayout, ImageView storeIcon,
      CardView storeCard, ImageView closeIcon, DiscountFontTextView footerText) {
    // The superclass must be initialised before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.backIcon = backIcon;
    this.branchCard = branchCard;
    this.branchIcon = branchIcon;
    this.branchTitle = branchTitle;
    this.branchSubtitle = branchSubtitle;
    this.storesLayout = storesLayout;
    this.storesTitle = storesTitle;
    this.actionsLayout = actionsLayout;
    this.storeIcon = storeIcon;
    this.storeCard = storeCard;
    this.closeIcon = closeIcon;
    this.footerText = footerText;
  }

  @NonNull
  @Deprecated
  public static DeclaresActionsSelectBranchFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<DeclaresActionsSelectBranchFragmentBinding>inflateInternal(inflater, R.layout.fragment_declares_actions_select_branch_and_stores, root, attachToRoot, component);
  }

  @NonNull
  public static DeclaresActionsSelectBranchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
