/*
 * Holds a RecyclerView, a title text view and two image buttons from one layout as public final
 * fields, set once by the protected constructor after ViewDataBinding is initialised.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class RecyclerButtonsBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
        @NonNull
    public final com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView titleText;
        @NonNull
    public final android.widget.ImageButton firstButton;
        @NonNull
    public final android.widget.ImageButton secondButton;

    /**
     * firstButton and secondButton share a type, so they are kept apart only by the subclass
     * passing them in the right order.
     */
    protected RecyclerButtonsBinding(
        Object bindingComponent,
        View root,
        int localFieldCount,
        RecyclerView recyclerView,
        DiscountFontTextView titleText,
        ImageButton firstButton,
        ImageButton secondButton
    ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }
}
