/*
 * Binds a summary screen and inflates it into an optional parent. The screen combines dividers, an
 * icon, amount and text views, two scroll views, a card, a constraint layout and six fields whose
 * types are other binding classes. inflate adds the default binding component and delegates to
 * inflateWithParent, which has the data binding base inflate the layout and build the binding.
 * rowsPanel and detailsPanel are two separate fields of the same binding type, so each must be
 * used by its own name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class CyclicTransferSummaryBinding extends ViewDataBinding {

  @NonNull
  public final DiscountAmountTextView amountText;

  @NonNull
  public final MultiRowDetailBinding actionsPanel;

  @NonNull
  public final InfoSingleTransferBinding detailsPanel;

  @NonNull
  public final View firstDivider;

  @NonNull
  public final SingleTransferWizardReferenceBinding footerPanel;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView headerIcon;

  @NonNull
  public final TransferTypeHolderBinding headerPanel;

  @NonNull
  public final InfoSingleTransferBinding rowsPanel;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final DiscountFontTextView subtitleText;

  @NonNull
  public final DiscountFontTextView titleText;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ScrollView secondScrollView;

  @NonNull
  public final MultiTransferCommissionHolderBinding toolbar;

  @NonNull
  public final View thirdDivider;

  /**
   * Several arguments share a type. firstDivider, secondDivider and thirdDivider are all View,
   * scrollView comes before secondScrollView, and rowsPanel comes before detailsPanel. Swapping
   * any of these compiles and silently exchanges which field refers to which part.
   */
  protected CyclicTransferSummaryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DiscountAmountTextView amountText, DiscountFontTextView titleText,
      DiscountFontTextView subtitleText, MultiTransferCommissionHolderBinding toolbar,
      MultiRowDetailBinding actionsPanel, View firstDivider, View secondDivider, View thirdDivider,
      ConstraintLayout contentLayout, ScrollView scrollView, ImageView headerIcon,
      InfoSingleTransferBinding rowsPanel, InfoSingleTransferBinding detailsPanel,
      SingleTransferWizardReferenceBinding footerPanel, ScrollView secondScrollView,
      CardView cardView, TransferTypeHolderBinding headerPanel) {
    // The base constructor runs first, so the fields below are assigned only after it returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.amountText = amountText;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.toolbar = toolbar;
    this.actionsPanel = actionsPanel;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
    this.thirdDivider = thirdDivider;
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
    this.headerIcon = headerIcon;
    this.rowsPanel = rowsPanel;
    this.detailsPanel = detailsPanel;
    this.footerPanel = footerPanel;
    this.secondScrollView = secondScrollView;
    this.cardView = cardView;
    this.headerPanel = headerPanel;
  }

  @NonNull
  @Deprecated
  public static CyclicTransferSummaryBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachParent, Object component) {
    // With a null parent the attach flag is ignored and the root takes no layout params from the
    // file. With a parent and attach true, the root is also added to that parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.cyclic_transfer_summary, parent, attachParent, component);
  }

  @NonNull
  public static CyclicTransferSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachParent) {
    return inflateWithParent(inflater, parent, attachParent, DataBindingUtil.getDefaultComponent());
  }
}
