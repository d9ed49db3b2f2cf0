/*
 * Binds the single_transfer_summary_step layout's amount text, two labels, icon, two RecyclerViews
 * and CardView to final fields. inflate supplies the default binding component, and
 * inflateWithComponent inflates the layout with no parent through ViewDataBinding.inflateInternal.
 * The caller must therefore place getRoot() into a container itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class SingleTransferSummaryBinding extends ViewDataBinding {

    @NonNull
    public final DiscountAmountTextView amountText;

    @NonNull
    public final DiscountFontTextView titleText;

    @NonNull
    public final DiscountFontTextView subtitleText;

    @NonNull
    public final RecyclerView firstList;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final RecyclerView secondList;

    @NonNull
    public final CardView summaryCard;

    /**
     * The two RecyclerView parameters share a type and are matched to firstList and secondList by
     * position only.
     */
    protected SingleTransferSummaryBinding(Object _bindingComponent, @NonNull View _root,
        int _localFieldCount, @NonNull DiscountAmountTextView amountText,
        @NonNull DiscountFontTextView titleText, @NonNull DiscountFontTextView subtitleText,
        @NonNull RecyclerView firstList, @NonNull ImageView iconView,
        @NonNull RecyclerView secondList, @NonNull CardView summaryCard) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amountText = amountText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.firstList = firstList;
        this.iconView = iconView;
        this.secondList = secondList;
        this.summaryCard = summaryCard;
    }

    @NonNull
    @Deprecated
    public static SingleTransferSummaryBinding inflateWithComponent(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null root with attachToRoot false means the view is returned detached, and layout
        // parameters on its top element are ignored until a parent assigns its own.
        return ViewDataBinding.<SingleTransferSummaryBinding>inflateInternal(inflater, R.layout.single_transfer_summary_step, null, false, component);
    }

    @NonNull
    public static SingleTransferSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component, or null if none was installed.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }
}
