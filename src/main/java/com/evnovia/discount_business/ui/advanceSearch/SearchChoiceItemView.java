/*
 * Choice item that inflates its icon-and-label layout into itself, is mirrored by a 180-degree Y
 * rotation, and tints its icon and label by selection state. A click on the inflated root reports
 * the stored index to the single listener, if one is set.
 */
package com.evnovia.discount_business.ui.advanceSearch;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.ideomobile.DiscountBusiness.R;

import app.databinding.SearchMovementTypeItemBinding;

/**
 * Clickable choice item with an icon and a label; reports its index to the listener.
 */
public class SearchChoiceItemView extends LinearLayout {

    /**
     * Position reported on click; set by the owner and 0 until then.
     */
    private int index;
    private OnItemIndexClickListener listener;
    private SearchMovementTypeItemBinding binding;

    public SearchChoiceItemView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        binding = SearchMovementTypeItemBinding.inflate(LayoutInflater.from(context), this, true);
        binding.getRoot().setOnClickListener(new ItemClickHandler());
        // The 180-degree turn around the Y axis mirrors the whole item horizontally.
        setRotationY(180);
    }

    public int getIndex() {
        return index;
    }

    public void setIcon(int icon) {
        binding.iconView.setImageResource(icon);
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setListener(OnItemIndexClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // Selected items use dark_sea_green for text and icon tint, others grey_blue.
        if (selected) {
            binding.labelText.setTextColor(getContext().getResources().getColor(R.color.dark_sea_green));
            binding.iconView.setColorFilter(getContext().getResources().getColor(R.color.dark_sea_green));
        } else {
            binding.labelText.setTextColor(getContext().getResources().getColor(R.color.grey_blue));
            binding.iconView.setColorFilter(getContext().getResources().getColor(R.color.grey_blue));
        }
    }

    public void setText(String text) {
        binding.labelText.setText(text);
    }

    private class ItemClickHandler implements OnClickListener {

        @Override
        public void onClick(View v) {
            // A click with no listener set is ignored.
            if (listener != null) {
                listener.onIndexClicked(index);
            }
        }
    }

    public interface OnItemIndexClickListener {

        void onIndexClicked(int index);
    }
}
