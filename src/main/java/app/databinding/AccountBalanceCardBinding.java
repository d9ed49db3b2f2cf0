package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.evnovia.discount_business.ui.views.shadowView.ShadowWithRadiusLayout;
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;
import com.ideomobile.DiscountBusiness.R;

/**
 * Binding for the transfer amount card: the amount, the balance and current-account rows, and a comment with a link.
 */
public abstract class AccountBalanceCardBinding extends ViewDataBinding {
  @NonNull
  public final DiscountAmountTextView amount;

  @NonNull
  public final DiscountFontTextView amountComment;

  @NonNull
  public final DiscountAmountTextView balance;

  @NonNull
  public final ConstraintLayout balanceLayout;

  @NonNull
  public final DiscountFontTextView balanceTitle;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final LinearLayout commentLayout;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final ImageView line;

  @NonNull
  public final DiscountFontTextView link;

  @NonNull
  public final DiscountFontTextView maxAmount;

  @NonNull
  public final ConstraintLayout osh;

  @NonNull
  public final DiscountAmountTextView oshBalance;

  @NonNull
  public final DiscountFontTextView oshTitle;

  @NonNull
  public final ShadowWithRadiusLayout topCard;

  protected AccountBalanceCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiscountAmountTextView amount, DiscountFontTextView amountComment, DiscountAmountTextView balance, ConstraintLayout balanceLayout, DiscountFontTextView balanceTitle, View bottomLine, LinearLayout commentLayout, ImageView infoIcon, ImageView line, DiscountFontTextView link, DiscountFontTextView maxAmount, ConstraintLayout osh, DiscountAmountTextView oshBalance, DiscountFontTextView oshTitle, ShadowWithRadiusLayout topCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amount = amount;
    this.amountComment = amountComment;
    this.balance = balance;
    this.balanceLayout = balanceLayout;
    this.balanceTitle = balanceTitle;
    this.bottomLine = bottomLine;
    this.commentLayout = commentLayout;
    this.infoIcon = infoIcon;
    this.line = line;
    this.link = link;
    this.maxAmount = maxAmount;
    this.osh = osh;
    this.oshBalance = oshBalance;
    this.oshTitle = oshTitle;
    this.topCard = topCard;
  }

  @NonNull
  public static AccountBalanceCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AccountBalanceCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AccountBalanceCardBinding>inflateInternal(inflater, R.layout.amount_single_transfer, root, attachToRoot, component);
  }

  @NonNull
  public static AccountBalanceCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }
}
