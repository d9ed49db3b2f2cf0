/*
 * Gives typed access to the views of the iban_account_step layout: a card view, a frame content
 * layout, an icon image, and title and subtitle texts. A subclass supplies the views through the
 * protected constructor. Callers create an instance with inflateLayout. It fills in the default
 * binding component and delegates to inflateWithComponent, where ViewDataBinding.inflateInternal
 * inflates the layout and returns its binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class IbanAccountStepBinding extends androidx.databinding.ViewDataBinding  {

    @NonNull
    public final DiscountFontTextView titleText;

    @NonNull
    public final FrameLayout contentLayout;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final DiscountFontTextView subtitleText;

    @NonNull
    public final CardView cardView;

    protected IbanAccountStepBinding(Object _bindingComponent, View _root, int _localFieldCount
        , DiscountFontTextView titleText, FrameLayout contentLayout
        , ImageView iconImage, DiscountFontTextView subtitleText
        , CardView cardView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
        this.cardView = cardView;
    }
  /**
   * The cast succeeds only if the layout's binding is this class or a subclass of it; a mismatch
   * throws ClassCastException.
   */
  @Deprecated
  public static IbanAccountStepBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (IbanAccountStepBinding)androidx.databinding.ViewDataBinding
      .  inflateInternal(inflater, R.layout.iban_account_step,
      root, attachToRoot, component)
      ;
  }

  @NonNull
  public static IbanAccountStepBinding inflateLayout(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns the component set through DataBindingUtil.setDefaultComponent,
    // or null if none was set.
    return inflateWithComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

}
