/*
 * Holds a RecyclerView, a LinearLayout and header and footer text views. It has no inflate method
 * and is abstract, so instances come only through a concrete subclass whose constructor supplies
 * the views.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

public abstract class RecyclerContentBinding extends ViewDataBinding {

    /**
     * Nothing in this class sets an adapter on this recycler.
     */
    public final androidx.recyclerview.widget.RecyclerView listRecycler;

    public final com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView headerText;

    public final android.widget.LinearLayout contentLayout;

    public final com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView footerText;

    /**
     * headerText and footerText share a type, so swapping them compiles but exchanges the two
     * views.
     */
    protected RecyclerContentBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView listRecycler, com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView headerText, android.widget.LinearLayout contentLayout, com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listRecycler = listRecycler;
        this.headerText = headerText;
        this.contentLayout = contentLayout;
        this.footerText = footerText;
    }

}
