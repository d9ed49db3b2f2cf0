/*
 * Gives typed access to the ten views of the fragment_immediate_loan_options layout: seven custom
 * font text views, one amount text view and two image views. A subclass passes all ten through the
 * protected constructor, which stores them in final public fields after the ViewDataBinding setup.
 * inflateLayout is the entry point for callers. It supplies the default binding component and goes
 * through inflateWithComponent, which inflates the layout via ViewDataBinding.inflateInternal and
 * casts the resulting binding to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class ImmediateLoanOptionsBinding extends androidx.databinding.ViewDataBinding  {

    @NonNull
    public final DiscountFontTextView titleText;

    /**
     * The amount view uses its own text view type, unlike the other text fields.
     */
    @NonNull
    public final DiscountAmountTextView amountText;

    @NonNull
    public final DiscountFontTextView subtitleText;

    @NonNull
    public final DiscountFontTextView labelText;

    @NonNull
    public final DiscountFontTextView valueText;

    @NonNull
    public final DiscountFontTextView detailText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final DiscountFontTextView footerText;

    @NonNull
    public final DiscountFontTextView noteText;

    @NonNull
    public final ImageView arrowImage;

    protected ImmediateLoanOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , DiscountFontTextView titleText, DiscountAmountTextView amountText
        , DiscountFontTextView subtitleText, DiscountFontTextView labelText
        , DiscountFontTextView valueText, DiscountFontTextView detailText
        , ImageView iconImage, DiscountFontTextView footerText
        , DiscountFontTextView noteText, ImageView arrowImage
    ) {
        // ViewDataBinding receives the component, root and observed-field count before any field
        // is set; each final field is then assigned once and never changed.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.amountText = amountText;
        this.subtitleText = subtitleText;
        this.labelText = labelText;
        this.valueText = valueText;
        this.detailText = detailText;
        this.iconImage = iconImage;
        this.footerText = footerText;
        this.noteText = noteText;
        this.arrowImage = arrowImage;
    }
  @Deprecated
  public static ImmediateLoanOptionsBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed on to layout inflation and act as with
    // LayoutInflater.inflate, so a null root leaves the result unattached; the cast throws if the
    // layout's binding is another type.
    return (ImmediateLoanOptionsBinding)androidx.databinding.ViewDataBinding
      .  inflateInternal(inflater, R.layout.fragment_immediate_loan_options,
      root, attachToRoot, component)
      ;
  }

  @NonNull
  public static ImmediateLoanOptionsBinding inflateLayout(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

}
