package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

/**
 * Binding for the multi-signature confirmation card: a title, a list and a caption inside a
 * CardView.
 */
public abstract class FragmentMultiSignatueConfirmationBinding extends ViewDataBinding {
  public final DiscountFontTextView titleText;

  public final RecyclerView listView;

  public final DiscountFontTextView captionText;

  public final CardView cardView;

  /**
   * The views are stored as given; titleText and captionText share a type, so their order matters.
   */
  protected FragmentMultiSignatueConfirmationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DiscountFontTextView titleText, RecyclerView listView,
      DiscountFontTextView captionText, CardView cardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.listView = listView;
    this.captionText = captionText;
    this.cardView = cardView;
  }

  /**
   * Public only for an explicit binding component.
   */
  @Deprecated
  public static FragmentMultiSignatueConfirmationBinding inflateInternal(
      final LayoutInflater inflater, final Object component) {
    // The layout resource name keeps the spelling declared in the resources and has to match it
    // exactly.
    return ViewDataBinding.<FragmentMultiSignatueConfirmationBinding>inflateInternal(inflater, R.layout.fragment_multi_signatue_confirmation, null, false, component);
  }

  public static FragmentMultiSignatueConfirmationBinding inflate(
      final LayoutInflater inflater) {
    // Delegates with the default binding component.
    return inflateInternal(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
