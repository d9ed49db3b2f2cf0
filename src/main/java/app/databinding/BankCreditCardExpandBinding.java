/*
 * Exposes the views of the bank_credit_card_expand layout as public final fields. These are six
 * row layouts, six title texts, three subtitle texts, six amount texts and eight icons. There are
 * also a nested binding for an included section, a loading view with its own FrameLayout, a footer
 * container, a RecyclerView, a separator and three shadow layouts. inflate resolves the layout
 * resource and passes root and attachToRoot through, so callers choose whether the new view tree
 * joins a parent immediately. Every field is assigned once in the constructor and read directly
 * afterwards, and the class keeps no other state.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract, so the views are only supplied by the concrete subclass that inflateInternal returns;
 * callers work against these fields.
 */
public abstract class BankCreditCardExpandBinding extends ViewDataBinding {

    /**
     * Numbering is independent per kind of view: fourthAmountText and fourthTitleText are separate
     * views. Not every number has every kind; for example, there is no thirdSubtitleText or
     * fourthSubtitleText.
     */
    public final com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView firstAmountText;

    public final com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView secondAmountText;

    public final com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView thirdAmountText;

    public final androidx.constraintlayout.widget.ConstraintLayout firstRowLayout;

    public final android.widget.ImageView firstIcon;

    public final androidx.constraintlayout.widget.ConstraintLayout secondRowLayout;

    public final android.widget.ImageView secondIcon;

    public final com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView firstTitleText;

    public final com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView firstSubtitleText;

    public final com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView fourthAmountText;

    public final com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView fifthAmountText;

    public final com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView sixthAmountText;

    public final android.widget.ImageView thirdIcon;

    public final androidx.constraintlayout.widget.ConstraintLayout thirdRowLayout;

    public final com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView secondTitleText;

    public final com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView secondSubtitleText;

    public final com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView thirdTitleText;

    public final android.widget.ImageView fourthIcon;

    public final android.widget.ImageView fifthIcon;

    public final com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView fourthTitleText;

    /**
     * A binding for an included layout rather than a single view. Its views are reached through
     * the fields of ChartSectionBinding, not directly on this class.
     */
    public final app.databinding.ChartSectionBinding detailsInclude;

    public final android.widget.ImageView sixthIcon;

    public final androidx.constraintlayout.widget.ConstraintLayout fourthRowLayout;

    public final com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView fifthTitleText;

    public final com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView fifthSubtitleText;

    public final android.widget.ImageView seventhIcon;

    /**
     * Loading indicator. loadingContainer below is a separate FrameLayout field, so the two can be
     * shown or hidden independently.
     */
    public final com.evnovia.discount_business.ui.views.DiscountColorLoadingView loadingView;

    public final android.widget.FrameLayout loadingContainer;

    public final androidx.constraintlayout.widget.ConstraintLayout fifthRowLayout;

    public final android.widget.ImageView eighthIcon;

    public final androidx.constraintlayout.widget.ConstraintLayout sixthRowLayout;

    public final com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView sixthTitleText;

    public final android.widget.FrameLayout footerContainer;

    /**
     * Nothing in this class sets an adapter on this recycler, so the items it shows depend
     * entirely on what a caller attaches.
     */
    public final androidx.recyclerview.widget.RecyclerView itemsRecycler;

    /**
     * One of three shadow containers: headerShadowLayout and footerShadowLayout are
     * ShadowWithRadiusLayout, while shadowRootLayout is a ConstraintLayoutWithShadows. Their
     * drawing behaviour lives in those view classes, not here.
     */
    public final com.evnovia.discount_business.ui.views.shadowView.ShadowWithRadiusLayout headerShadowLayout;

    /**
     * A plain View, so only its visibility and layout can be changed through this field.
     */
    public final View separatorView;

    public final com.evnovia.discount_business.ui.views.shadowView.ShadowWithRadiusLayout footerShadowLayout;

    public final com.evnovia.discount_business.ui.views.shadowView.ConstraintLayoutWithShadows shadowRootLayout;

    /**
     * The parameter order is not grouped by row or kind; for example, fourthAmountText comes right
     * after firstSubtitleText and detailsInclude sits among the icons. A subclass must pass views
     * in exactly this sequence. Many parameters share a type, so a misordered call compiles and
     * silently swaps views between fields.
     */
    protected BankCreditCardExpandBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount, com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView firstAmountText, com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView secondAmountText, com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView thirdAmountText, androidx.constraintlayout.widget.ConstraintLayout firstRowLayout, android.widget.ImageView firstIcon, androidx.constraintlayout.widget.ConstraintLayout secondRowLayout, android.widget.ImageView secondIcon, com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView firstTitleText, com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView firstSubtitleText, com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView fourthAmountText, com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView fifthAmountText, com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView sixthAmountText, android.widget.ImageView thirdIcon, androidx.constraintlayout.widget.ConstraintLayout thirdRowLayout, com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView secondTitleText, com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView secondSubtitleText, com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView thirdTitleText, android.widget.ImageView fourthIcon, android.widget.ImageView fifthIcon, com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView fourthTitleText, app.databinding.ChartSectionBinding detailsInclude, android.widget.ImageView sixthIcon, androidx.constraintlayout.widget.ConstraintLayout fourthRowLayout, com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView fifthTitleText, com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView fifthSubtitleText, android.widget.ImageView seventhIcon, com.evnovia.discount_business.ui.views.DiscountColorLoadingView loadingView, android.widget.FrameLayout loadingContainer, androidx.constraintlayout.widget.ConstraintLayout fifthRowLayout, android.widget.ImageView eighthIcon, androidx.constraintlayout.widget.ConstraintLayout sixthRowLayout, com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView sixthTitleText, android.widget.FrameLayout footerContainer, androidx.recyclerview.widget.RecyclerView itemsRecycler, com.evnovia.discount_business.ui.views.shadowView.ShadowWithRadiusLayout headerShadowLayout, View separatorView, com.evnovia.discount_business.ui.views.shadowView.ShadowWithRadiusLayout footerShadowLayout, com.evnovia.discount_business.ui.views.shadowView.ConstraintLayoutWithShadows shadowRootLayout) {
        // _localFieldCount is the number of observable fields the binding tracks; it is passed
        // straight to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.firstAmountText = firstAmountText;
        this.secondAmountText = secondAmountText;
        this.thirdAmountText = thirdAmountText;
        this.firstRowLayout = firstRowLayout;
        this.firstIcon = firstIcon;
        this.secondRowLayout = secondRowLayout;
        this.secondIcon = secondIcon;
        this.firstTitleText = firstTitleText;
        this.firstSubtitleText = firstSubtitleText;
        this.fourthAmountText = fourthAmountText;
        this.fifthAmountText = fifthAmountText;
        this.sixthAmountText = sixthAmountText;
        this.thirdIcon = thirdIcon;
        this.thirdRowLayout = thirdRowLayout;
        this.secondTitleText = secondTitleText;
        this.secondSubtitleText = secondSubtitleText;
        this.thirdTitleText = thirdTitleText;
        this.fourthIcon = fourthIcon;
        this.fifthIcon = fifthIcon;
        this.fourthTitleText = fourthTitleText;
        this.detailsInclude = detailsInclude;
        this.sixthIcon = sixthIcon;
        this.fourthRowLayout = fourthRowLayout;
        this.fifthTitleText = fifthTitleText;
        this.fifthSubtitleText = fifthSubtitleText;
        this.seventhIcon = seventhIcon;
        this.loadingView = loadingView;
        this.loadingContainer = loadingContainer;
        this.fifthRowLayout = fifthRowLayout;
        this.eighthIcon = eighthIcon;
        this.sixthRowLayout = sixthRowLayout;
        this.sixthTitleText = sixthTitleText;
        this.footerContainer = footerContainer;
        this.itemsRecycler = itemsRecycler;
        this.headerShadowLayout = headerShadowLayout;
        this.separatorView = separatorView;
        this.footerShadowLayout = footerShadowLayout;
        this.shadowRootLayout = shadowRootLayout;
    }

    /**
     * Delegates with DataBindingUtil's default component, which is null unless set through
     * setDefaultComponent. root and attachToRoot pass through unchanged.
     */
    public static BankCreditCardExpandBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
         return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * root and attachToRoot follow LayoutInflater.inflate. With attachToRoot true the inflated
     * tree is added to root; with false, root only supplies layout parameters; a null root leaves
     * them unresolved. inflateInternal resolves R.layout.bank_credit_card_expand and returns the
     * matching binding.
     */
    @Deprecated
    public static BankCreditCardExpandBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, java.lang.Object component) {
        return ViewDataBinding.<BankCreditCardExpandBinding>inflateInternal(inflater, com.ideomobile.DiscountBusiness.R.layout.bank_credit_card_expand, root, attachToRoot, component);
    }

}
