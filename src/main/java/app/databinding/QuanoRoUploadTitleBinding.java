/*
 * Wraps a layout with one title text and inflates it with no parent view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class QuanoRoUploadTitleBinding extends ViewDataBinding {

    public final DiscountFontTextView titleText;

    protected QuanoRoUploadTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
        DiscountFontTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }

    /**
     * The component is passed on as Object. With a null parent and attachToRoot false, the root
     * gets no layout parameters from a container and must be added by the caller.
     */
    @Deprecated
    public static QuanoRoUploadTitleBinding inflate(LayoutInflater inflater,
        Object component) {
        return ViewDataBinding.<QuanoRoUploadTitleBinding>inflateInternal(inflater, R.layout.foreign_receipts_upload_docs_title, null, false, component);
    }

    /**
     * Uses the app-wide default component, which is null unless one was set.
     */
    public static QuanoRoUploadTitleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
}
