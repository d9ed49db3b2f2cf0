/*
 * Binds six views of a document upload screen, including a RecyclerView, and inflates the layout
 * into an optional parent. inflate passes the default binding component to inflateWithComponent,
 * which gets the layout from ViewDataBinding.inflateInternal and returns the binding that a
 * concrete subclass has filled.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

/**
 * Generated binding class for fragment_foreign_receipts_upload_docs.xml.
 */
public abstract class QuanoRoUploadDocsBinding extends ViewDataBinding {

    public final ImageView docIcon;

    public final DiscountFontTextView instructionText;

    /**
     * This class sets neither an adapter nor a layout manager on the list. The caller or the
     * layout XML must provide them.
     */
    public final RecyclerView documentList;

    public final ConstraintLayout rootLayout;

    public final LinearLayout actionsLayout;

    public final DiscountFontTextView uploadButtonText;

    /**
     * Views are stored as given. The two DiscountFontTextView arguments share a type, so swapping
     * them would compile and bind the wrong view.
     */
    protected QuanoRoUploadDocsBinding(
        Object _bindingComponent,
        View _root,
        int _localFieldCount,
        ImageView docIcon,
        DiscountFontTextView instructionText,
        RecyclerView documentList,
        ConstraintLayout rootLayout,
        LinearLayout actionsLayout,
        DiscountFontTextView uploadButtonText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.docIcon = docIcon;
        this.instructionText = instructionText;
        this.documentList = documentList;
        this.rootLayout = rootLayout;
        this.actionsLayout = actionsLayout;
        this.uploadButtonText = uploadButtonText;
    }

    /**
     * The root is attached only when parent is non-null and attachToParent is true. Otherwise
     * parent, if given, only lends layout params to the root.
     */
    public static QuanoRoUploadDocsBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static QuanoRoUploadDocsBinding inflateWithComponent(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_foreign_receipts_upload_docs,
            parent, attachToParent, bindingComponent);
    }
}
