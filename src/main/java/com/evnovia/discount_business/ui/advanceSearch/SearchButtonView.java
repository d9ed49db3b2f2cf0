/*
 * Search button whose label and clean icon stay hidden until setSearchProperties(true) shows them
 * and switches the action icon to its pressed image; false hides them again and restores the
 * default image. Click listeners go separately to the clean icon and the action icon.
 */
package com.evnovia.discount_business.ui.advanceSearch;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ideomobile.DiscountBusiness.R;

import app.databinding.SearchButtonBinding;

public class SearchButtonView extends ConstraintLayout {

    private SearchButtonBinding binding;

    public SearchButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with attachToParent true, so the binding's views become children of this
        // layout.
        binding = SearchButtonBinding.inflate(inflater, this, true);

        binding.label.setVisibility(GONE);
        binding.icon.setVisibility(GONE);

    }

    public void setCleanButtonClickListener(OnClickListener listener) {
        binding.icon.setOnClickListener(listener);
    }

    public void setSearchButtonClickListener(OnClickListener listener) {
        binding.actionIcon.setOnClickListener(listener);
    }

    public void setSearchProperties(boolean isEnabled) {
        if (isEnabled) {
            binding.actionIcon.setImageResource(R.drawable.ic_search_button_pressed);
            binding.label.setVisibility(VISIBLE);
            binding.icon.setVisibility(VISIBLE);

        } else {
            binding.actionIcon.setImageResource(R.drawable.advance_search_button);
            binding.label.setVisibility(GONE);
            binding.icon.setVisibility(GONE);
        }
    }
}
