package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

/**
 * Abstract binding for action_status_records_holder; get instances through inflate.
 */
public abstract class ActionStatusRecordsHolderBinding extends ViewDataBinding {

    /**
     * totalAmount, balanceAmount and feeAmount are DiscountAmountTextView, unlike the other text
     * fields, so amounts are shown through that view type.
     */
    @NonNull
    public final DiscountAmountTextView totalAmount;

    @NonNull
    public final DiscountFontTextView titleText;

    @NonNull
    public final DiscountFontTextView subtitleText;

    @NonNull
    public final DiscountFontTextView statusText;

    @NonNull
    public final DiscountAmountTextView balanceAmount;

    @NonNull
    public final DiscountFontTextView dateText;

    @NonNull
    public final DiscountAmountTextView feeAmount;

    @NonNull
    public final DiscountFontTextView noteText;

    @NonNull
    public final LinearLayout recordsLayout;

    /**
     * All nine views are required and held in final fields.
     */
    protected ActionStatusRecordsHolderBinding(Object _bindingComponent, @NonNull View _root,
        int _localFieldCount, @NonNull DiscountAmountTextView totalAmount,
        @NonNull DiscountFontTextView titleText, @NonNull DiscountFontTextView subtitleText,
        @NonNull DiscountFontTextView statusText, @NonNull DiscountAmountTextView balanceAmount,
        @NonNull DiscountFontTextView dateText, @NonNull DiscountAmountTextView feeAmount,
        @NonNull DiscountFontTextView noteText, @NonNull LinearLayout recordsLayout) {
        // The superclass is initialised before the amount and text views are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.totalAmount = totalAmount;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.statusText = statusText;
        this.balanceAmount = balanceAmount;
        this.dateText = dateText;
        this.feeAmount = feeAmount;
        this.noteText = noteText;
        this.recordsLayout = recordsLayout;
    }

    /**
     * Inflates action_status_records_holder with an explicit component, which may be null.
     */
    @NonNull
    @Deprecated
    public static ActionStatusRecordsHolderBinding inflateWithComponent(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the view joins root immediately; for held rows it is
        // normally false.
        return ViewDataBinding.<ActionStatusRecordsHolderBinding>inflateInternal(inflater, R.layout.action_status_records_holder, root, attachToRoot, component);
    }

    /**
     * Preferred overload; passes DataBindingUtil's default component.
     */
    @NonNull
    public static ActionStatusRecordsHolderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
