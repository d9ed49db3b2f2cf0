/*
 * Inflates a row for one check, showing its amount and number and showing or hiding an inner
 * container according to the check's status code. Taps on the row go to an optional listener along
 * with the row's index and the check. The owner sets the index with setItemIndex and the listener
 * with setListener after construction. Until then the index is 0, and taps do nothing while the
 * listener is null.
 */
package com.evnovia.discount_business.ui.itemExpand;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.CheckListItemViewHolderBinding;

import com.evnovia.discount_business.data.currentAccount.CheckDetailsForOshExtensionsData;

import tracing.ClickTracer;

public class CheckItemView extends ConstraintLayout {


    public CheckListItemViewHolderBinding binding;
    private int itemIndex;
    private CheckClickListener listener;

    public CheckItemView(Context context, CheckDetailsForOshExtensionsData.ChecksDetailsBean.ChecksDetailsBlockBean.CheckEntryBean check) {
        super(context);
        bindView(context, check);
    }


    /**
     * Keeps the check given at bind time, but reads itemIndex and listener from the outer view
     * when a click happens, so calling setItemIndex or setListener after construction still takes
     * effect.
     */
    private class CheckClickHandler implements OnClickListener {

        private CheckDetailsForOshExtensionsData.ChecksDetailsBean.ChecksDetailsBlockBean.CheckEntryBean check;

        public CheckClickHandler(CheckDetailsForOshExtensionsData.ChecksDetailsBean.ChecksDetailsBlockBean.CheckEntryBean check) {
            this.check = check;
        }

        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            // ClickTracer.onClickExit runs on both the normal and the throwing path, so each
            // onClickEnter is matched before the throwable is rethrown unchanged.
            try {
                if (listener != null) {
                    listener.onCheckClick(itemIndex, check);
                }
                ClickTracer.onClickExit();
            } catch (Throwable e) {
                ClickTracer.onClickExit();
                throw e;
            }
        }
    }

    private void bindView(Context context, final CheckDetailsForOshExtensionsData.ChecksDetailsBean.ChecksDetailsBlockBean.CheckEntryBean check) {
        // Passing this with attach set to true makes the inflated layout a child of this view.
        binding = CheckListItemViewHolderBinding.inflate(LayoutInflater.from(context), this, true);

        String checkNumber = check.getCheckNumber();
        String checkAmount = check.getCheckAmount();

        binding.itemAmount.setText(checkAmount);
        binding.itemSubtitle.setText(checkNumber);

        // Only status "01" shows the container; any other code makes it INVISIBLE, which keeps its
        // space in the layout. The code calls equals on the status, so the status must be
        // non-null.
        if (check.getCheckStatusCode().equals("01")){
            binding.itemContainer.setVisibility(View.VISIBLE);
        } else {
            binding.itemContainer.setVisibility(View.INVISIBLE);
        }

        binding.getRoot().setOnClickListener(new CheckClickHandler(check));
    }

    public void setItemIndex(int idx) {
        itemIndex = idx;
    }

    public interface CheckClickListener {
        void onCheckClick(int itemIndex, CheckDetailsForOshExtensionsData.ChecksDetailsBean.ChecksDetailsBlockBean.CheckEntryBean check);
    }

    public void setListener(CheckClickListener listener) {
        this.listener = listener;
    }
}
