/*
 * Recycler adapter for the list of currency options, where each item is a key/value pair drawn as
 * a code and a name. The item whose key equals selectedCode is drawn bold on a highlighted
 * background. Every other row is set back to normal styling, because holders are recycled. A click
 * passes the item's key to CurrencySelectedListener, wrapped in ClickTracer enter and exit calls.
 */
package com.evnovia.discount_business.ui.wizards.ForeignExchange;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;

import tracing.ClickTracer;

import java.util.ArrayList;

import app.databinding.ForeignExchangeCurrencyItemBinding;

class CurrencyOptionsAdapter extends RecyclerView.Adapter {
    private ArrayList<BaseAccountSelector.AccountItem> items;
    private CurrencySelectedListener listener;
    /**
     * Fixed at construction. A null code highlights no row, because equals on a key returns false
     * for null.
     */
    private String selectedCode;
    private Context context;

    CurrencyOptionsAdapter(ArrayList<BaseAccountSelector.AccountItem> items, CurrencySelectedListener listener, String selectedCode, Context context) {
        this.items = items;
        this.listener = listener;
        this.selectedCode = selectedCode;
        this.context = context;
    }

    /**
     * Bind an item to the appropriate holder
     *
     * @param v    The holder
     * @param item The item
     */
    private void bindItem(CurrencyViewHolder v, final BaseAccountSelector.AccountItem item) {
        v.binding.currencyName.setText(item.getValue());
        v.binding.currencyCode.setText(item.getKey());
        // A new listener is set on every bind, since the holder may have shown a different item
        // before.
        v.itemView.setOnClickListener(new CurrencyClickListener(item.getKey()));
        if (item.getKey().equals(selectedCode)) {
            // selected item, highlight background
            v.binding.getRoot().setBackgroundColor(context.getResources().getColor(R.color.ice_blue));
            v.binding.currencyCode.setFont(R.string.rubik_bold);
            v.binding.currencyName.setFont(R.string.rubik_bold);
            v.binding.currencyName.setTextColor(context.getResources().getColor(R.color.trout));
        } else {
            // reset background
            v.binding.getRoot().setBackgroundColor(context.getResources().getColor(R.color.white));
            v.binding.currencyCode.setFont(R.string.rubik_medium);
            v.binding.currencyName.setFont(R.string.rubik_regular);
            v.binding.currencyName.setTextColor(context.getResources().getColor(R.color.grey_blue));

        }
        // Built after the code text is set, so it reads this item's code rather than a recycled
        // one.
        v.binding.container.setContentDescription(context.getString(R.string.currency) + " " + v.binding.currencyCode.getText() + " " + context.getString(R.string.foreign_move_to_next_step));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only CurrencyViewHolder instances.
        bindItem(((CurrencyViewHolder) holder), items.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflated without a parent, so row size comes from the layout manager's default
        // parameters set by the fragment.
        ForeignExchangeCurrencyItemBinding holderBinding = ForeignExchangeCurrencyItemBinding.inflate(inflater);
        return new CurrencyViewHolder(holderBinding);
    }

    // View holder
    private class CurrencyViewHolder extends RecyclerView.ViewHolder {
        public ForeignExchangeCurrencyItemBinding binding;

        CurrencyViewHolder(ForeignExchangeCurrencyItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    // Click listener
    private class CurrencyClickListener implements View.OnClickListener {
        private String code;

        public CurrencyClickListener(String code) {
            this.code = code;
        }

        @Override
        public void onClick(View v) {
            // The finally block pairs onClickExit with onClickEnter even if the listener throws.
            ClickTracer.onClickEnter(v);
            try {
                listener.onCurrencySelected(code);
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    // Selection listener
    interface CurrencySelectedListener {
        void onCurrencySelected(String code);
    }
}
