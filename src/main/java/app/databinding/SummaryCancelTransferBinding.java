/*
 * Binds the summary_cancel_transfer layout, which mixes plain views with nested bindings of types
 * IconTitleBinding, SevenItemSlotsBinding, InfoSingleTransferBinding and
 * SingleTransferWizardReferenceBinding. Part of the screen is therefore reached through those
 * nested objects' own fields. inflate adds the default binding component, and inflateWithComponent
 * passes the layout id to ViewDataBinding.inflateInternal, whose returned subclass fills every
 * field once in its constructor.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class SummaryCancelTransferBinding extends ViewDataBinding {

    @NonNull
    public final DiscountAmountTextView amountText;

    @NonNull
    public final DiscountFontTextView titleText;

    @NonNull
    public final DiscountFontTextView subtitleText;

    /**
     * firstSection and secondSection share the type IconTitleBinding, so only their constructor
     * positions tell them apart.
     */
    @NonNull
    public final IconTitleBinding firstSection;

    @NonNull
    public final IconTitleBinding secondSection;

    /**
     * Like headerLayout and listLayout, this field holds a nested binding, here a
     * SevenItemSlotsBinding, rather than a view; its views are reached through its getRoot() or
     * its own fields.
     */
    @NonNull
    public final SevenItemSlotsBinding footerLayout;

    @NonNull
    public final View dividerOne;

    @NonNull
    public final View dividerTwo;

    @NonNull
    public final View dividerThree;

    @NonNull
    public final View dividerFour;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final InfoSingleTransferBinding headerLayout;

    @NonNull
    public final SingleTransferWizardReferenceBinding listLayout;

    @NonNull
    public final ScrollView detailScroll;

    @NonNull
    public final CardView summaryCard;

    @NonNull
    public final View dividerFive;

    /**
     * Seventeen arguments follow _localFieldCount; five are plain View dividers, two are
     * ScrollViews and two are IconTitleBinding, so swapping same-typed arguments in a subclass
     * would compile and mis-wire the fields.
     */
    protected SummaryCancelTransferBinding(Object _bindingComponent, @NonNull View _root,
        int _localFieldCount, @NonNull DiscountAmountTextView amountText,
        @NonNull DiscountFontTextView titleText, @NonNull DiscountFontTextView subtitleText,
        @NonNull IconTitleBinding firstSection, @NonNull IconTitleBinding secondSection,
        @NonNull SevenItemSlotsBinding footerLayout, @NonNull View dividerOne,
        @NonNull View dividerTwo, @NonNull View dividerThree, @NonNull View dividerFour,
        @NonNull ScrollView scrollView, @NonNull ImageView iconView,
        @NonNull InfoSingleTransferBinding headerLayout,
        @NonNull SingleTransferWizardReferenceBinding listLayout, @NonNull ScrollView detailScroll,
        @NonNull CardView summaryCard, @NonNull View dividerFive) {
        // Has to run before the fields are set; the superclass records the root, the component and
        // the observable field count.
        super(_bindingComponent, _root, _localFieldCount);
        this.amountText = amountText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.firstSection = firstSection;
        this.secondSection = secondSection;
        this.footerLayout = footerLayout;
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
        this.dividerThree = dividerThree;
        this.dividerFour = dividerFour;
        this.scrollView = scrollView;
        this.iconView = iconView;
        this.headerLayout = headerLayout;
        this.listLayout = listLayout;
        this.detailScroll = detailScroll;
        this.summaryCard = summaryCard;
        this.dividerFive = dividerFive;
    }

    @NonNull
    @Deprecated
    public static SummaryCancelTransferBinding inflateWithComponent(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot matters only with a non-null root; then the layout is added to root, and
        // the binding wraps the added view.
        return ViewDataBinding.<SummaryCancelTransferBinding>inflateInternal(inflater, R.layout.summary_cancel_transfer, root, attachToRoot, component);
    }

    @NonNull
    public static SummaryCancelTransferBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Default-component shortcut; the component is null unless one was installed.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
