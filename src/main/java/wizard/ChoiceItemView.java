package wizard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.WizardItemViewBinding;
import com.ideomobile.DiscountBusiness.R;
import tracing.ClickTracer;

/**
 * Base implementation for simple check item which can be displayed in a check list manner in the widget.
 */
public class ChoiceItemView extends ConstraintLayout {

    /**
     * The index given to the listener. It defaults to 0 when setItemIndex is never called.
     */
    private int itemIndex;
    private WizardItemViewBinding binding;
    private ItemSelectionListener listener;

    /**
     * Public constructor with context parameter of this view.
     */
    public ChoiceItemView(Context context) {
        super(context);
        initViews(context);
    }

    /**
     * Initialize view binding.
     */
    private void initViews(Context context) {
        // Inflating with attachToRoot true makes the layout a child of this view. The binding root
        // is then this view itself, so the click listener covers the whole item.
        binding = WizardItemViewBinding.inflate(LayoutInflater.from(context), this, true);
        binding.getRoot().setOnClickListener(new ItemClickListener());
    }

    /**
     * Get the first text visible for this check item view.
     * @return string presents the text visible in the first row.
     */
    public String getText() {
        return binding.titleTextView.getText().toString();
    }

    /**
     * Set the item index in order to get a callback for the selection event by index.
     * @param itemIndex the desired item index.
     */
    public void setItemIndex(int itemIndex) {
        this.itemIndex = itemIndex;
    }

    /**
     * Set the listener callback to receive the check item selection event.
     * @param listener the desired listener.
     */
    public void setListener(ItemSelectionListener listener) {
        this.listener = listener;
    }

    /**
     * Sets the item view selection state.
     * @param isSelected is the item selected?
     */
    @Override
    public void setSelected(boolean isSelected) {
        // Selection is shown only through the background colour. Since super.setSelected is not
        // called, the view's own selected state does not change.
        if (isSelected) {
            binding.containerLayout.setBackgroundColor(getResources().getColor(R.color.light_blue_grey));
        } else {
            binding.containerLayout.setBackgroundColor(getResources().getColor(R.color.white));
        }
    }

    /**
     * Set the text visible in the first row.
     * @param text the desired text to show the user.
     */
    public void setText(String text) {
        binding.titleTextView.setText(text);
    }

    /**
     * Click listener
     */
    private class ItemClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            try {
                // Clicks are ignored until a listener is set. The listener receives the stored
                // index, not an adapter position.
                if (ChoiceItemView.this.listener != null) {
                    ChoiceItemView.this.listener.onItemSelected(ChoiceItemView.this.itemIndex);
                }
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    /**
     * Simple item click listener.
     */
    public interface ItemSelectionListener {
        /**
         * Callback receives when the check item is selected.
         * @param itemPosition the item position in the widget.
         */
        void onItemSelected(int itemPosition);
    }
}
