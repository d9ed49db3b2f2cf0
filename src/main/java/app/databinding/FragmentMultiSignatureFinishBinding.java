package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

/**
 * Holds the views of the multi-signature finish screen; the name ends in 2 and is used as is.
 */
public abstract class FragmentMultiSignatureFinishBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final DiscountFontTextView titleText;

  @NonNull
  public final ExpandableListView signaturesList;

  @NonNull
  public final DiscountFontTextView messageText;

  @NonNull
  public final CardView card;

  @NonNull
  public final View divider;

  /**
   * Both text views share a type, so argument order decides which is the title and which is the
   * message.
   */
  protected FragmentMultiSignatureFinishBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiscountFontTextView titleText, ExpandableListView signaturesList,
      DiscountFontTextView messageText, CardView card, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.signaturesList = signaturesList;
    this.messageText = messageText;
    this.card = card;
    this.divider = divider;
  }

  @NonNull
  public static FragmentMultiSignatureFinishBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMultiSignatureFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates fragment_multi_signature_finish detached, leaving the caller to add the view.
    return ViewDataBinding.<FragmentMultiSignatureFinishBinding>inflateInternal(inflater, R.layout.fragment_multi_signature_finish, null, false, component);
  }
}
