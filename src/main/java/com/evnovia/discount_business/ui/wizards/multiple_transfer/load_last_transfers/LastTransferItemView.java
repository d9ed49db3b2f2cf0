/*
 * Builds one tappable row that shows two strings and reports its fixed position to an
 * ItemClickListener when tapped. The constructor stores the listener and position before bindItem
 * inflates the layout, so the click handler reads both from fields.
 */
package com.evnovia.discount_business.ui.wizards.multiple_transfer.load_last_transfers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.LoadLastTransfersItemBinding;
import tracing.ClickTracer;

public class LastTransferItemView extends ConstraintLayout {

    private LoadLastTransfersItemBinding binding;
    ItemClickListener listener;
    private int position;

    public LastTransferItemView(Context context, String mainText, String subText, ItemClickListener listener, int position) {
        super(context);
        this.listener = listener;
        this.position = position;
        bindItem(context, mainText, subText);
    }

    /**
     * mainText fills subtitleText and subText fills titleText. The click handler is set on the
     * inflated root, not on this view.
     */
    private void bindItem(Context context, String mainText, String subText) {
        binding = LoadLastTransfersItemBinding.inflate(LayoutInflater.from(context), this, true);
        binding.subtitleText.setText(mainText);
        binding.titleText.setText(subText);
        binding.getRoot().setOnClickListener(new ItemClickHandler());
    }


    private class ItemClickHandler implements OnClickListener {

        @Override
        public void onClick(View v) {
            // The finally block pairs each onClickEnter with onClickExit even if the listener
            // throws. A null listener makes the tap do nothing.
            ClickTracer.onClickEnter(v);
            try {
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
            finally {
                ClickTracer.onClickExit();
            }

        }
    }

    public interface ItemClickListener{
        void onItemClick(int position);
    }
}
