/*
 * Binds a layout of log controls: a toggle switch, several log action text views, a search row
 * with an edit text, a delete button and an icon, a title, and a RecyclerView. mapBindings fills
 * fourteen slots, and slots 1 to 13 are passed to the superclass. The root ConstraintLayout in
 * slot 0 is kept in a private field and tagged with this binding. No variables are bound;
 * invalidateAll and executeBindings only set and clear dirtyFlags, and invalidateAll also requests
 * a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontEditText;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class ShakeLogsLayoutBindingImpl extends SettingsFormBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEW_IDS;
    private long dirtyFlags;

    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        // Each put assigns the next slot, from 1 for the toggle switch up to 13 for the list, and
        // every id here comes from the app's R class.
        sparseIntArray.put(R.id.toggle_log, 1);
        sparseIntArray.put(R.id.clear_log, 2);
        sparseIntArray.put(R.id.share_log_ga, 3);
        sparseIntArray.put(R.id.share_log, 4);
        sparseIntArray.put(R.id.bottom_log, 5);
        sparseIntArray.put(R.id.top_log, 6);
        sparseIntArray.put(R.id.close_log, 7);
        sparseIntArray.put(R.id.search_log_layout, 8);
        sparseIntArray.put(R.id.deleteButton, 9);
        sparseIntArray.put(R.id.search_text_view, 10);
        sparseIntArray.put(R.id.search_log, 11);
        sparseIntArray.put(R.id.logTitle, 12);
        sparseIntArray.put(R.id.logList, 13);
    }

    public ShakeLogsLayoutBindingImpl(@NonNull DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 14, INCLUDES, VIEW_IDS));
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    private ShakeLogsLayoutBindingImpl(@NonNull DataBindingComponent dataBindingComponent, @NonNull View view, @NonNull Object[] objArr) {
        // Superclass order, by slot: 5, 2, 7, 9, 13, 12, 11, 8, 10, 4, 3, 1, 6. Each cast must
        // match the view type the layout declares under that id, or construction throws
        // ClassCastException.
        super(dataBindingComponent, view, 0, (DiscountFontTextView) objArr[5], (DiscountFontTextView) objArr[2], (DiscountFontTextView) objArr[7], (ImageButton) objArr[9], (RecyclerView) objArr[13], (TextView) objArr[12], (ImageView) objArr[11], (RelativeLayout) objArr[8], (DiscountFontEditText) objArr[10], (DiscountFontTextView) objArr[4], (DiscountFontTextView) objArr[3], (Switch) objArr[1], (DiscountFontTextView) objArr[6]);
        this.dirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.rootLayout = constraintLayout;
        // Removing the inflation tag from the root first leaves setRootTag free to store this
        // binding on the view.
        constraintLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
