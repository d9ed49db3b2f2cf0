/*
 * Shows a flat list of display items as three kinds of RecyclerView row: title rows from single
 * tuples, one account framework row from a four-value tuple, and issuer rows from five-value
 * tuples. getItemViewType maps each item's tuple class to a view-type code. onCreateViewHolder
 * inflates the binding for that code, and onBindViewHolder casts the item back according to the
 * holder's class, so the two must stay in step. Only account rows react to clicks: the arrow
 * passes that row's message to the TooltipListener given at construction.
 */
package com.evnovia.discount_business.ui.credit_cards_nabat.credit_card_nabat_framework;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.CreditCardNabatAccountFrameworksItemBinding;
import app.databinding.CreditCardNabatAccountFrameworksTitleBinding;
import app.tuple.DisplayItem;
import app.tuple.QuadTuple;
import app.tuple.QuintTuple;
import app.tuple.SingleTuple;

import com.evnovia.discount_business.utils.DateHelper;

import tracing.ClickTracer;

import java.util.List;

public class CreditCardNabatFrameworkAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference, not copied. Nothing in this adapter calls a notify method, so later
     * changes to the list are not signalled to the RecyclerView.
     */
    private List<DisplayItem> items;
    private final Context context;
    private CreditCardNabatFrameworkAdapter.TooltipListener listener;


    public CreditCardNabatFrameworkAdapter(List<DisplayItem> items, Context context, CreditCardNabatFrameworkAdapter.TooltipListener listener) {
        this.context = context;
        this.listener = listener;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Codes are 0 for SingleTuple, 6 for QuadTuple and 7 for QuintTuple. Any other DisplayItem
        // yields -1, which onCreateViewHolder rejects by throwing.
        DisplayItem item = items.get(position);
        if (item instanceof SingleTuple) {
            return 0;
        } else if (item instanceof QuadTuple) {
            return 6;
        } else if (item instanceof QuintTuple) {
            return 7;
        } else {
            return -1;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder's class, fixed by the view type at creation, decides which tuple type the
        // item is cast to.
        if (holder instanceof TitleViewHolder) {
            SingleTuple title = (SingleTuple) items.get(position);
            ((TitleViewHolder) holder).setTitle(title.getValue());
        } else if (holder instanceof CardViewHolder) {
            QuadTuple item = (QuadTuple) items.get(position);
            ((CardViewHolder) holder).bind(item);
        } else if (holder instanceof IssuerViewHolder) {
            QuintTuple item = (QuintTuple) items.get(position);
            ((IssuerViewHolder) holder).bind(item);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        switch (viewType) {
            case 0:
                // Inflating without a parent leaves the row root with no layout params, so the
                // layout manager's default params apply when the row is added.
                CreditCardNabatAccountFrameworksTitleBinding titleBinding = CreditCardNabatAccountFrameworksTitleBinding.inflate(LayoutInflater.from(parent.getContext()));
                viewHolder = new CreditCardNabatFrameworkAdapter.TitleViewHolder(titleBinding);
                break;
            case 6:
                // Account and issuer rows share one item layout, and each holder shows or hides
                // the parts it uses.
                CreditCardNabatAccountFrameworksItemBinding cardBinding = CreditCardNabatAccountFrameworksItemBinding.inflate(LayoutInflater.from(parent.getContext()));
                viewHolder = new CreditCardNabatFrameworkAdapter.CardViewHolder(cardBinding);
                break;

            case 7:
                CreditCardNabatAccountFrameworksItemBinding issuerBinding = CreditCardNabatAccountFrameworksItemBinding.inflate(LayoutInflater.from(parent.getContext()));
                viewHolder = new CreditCardNabatFrameworkAdapter.IssuerViewHolder(issuerBinding);
                break;
            default:
                throw new ClassCastException("illegal class" + viewType);

        }
        return viewHolder;
    }

    private class TitleViewHolder extends RecyclerView.ViewHolder {
        public final CreditCardNabatAccountFrameworksTitleBinding binding;

        public TitleViewHolder(@NonNull CreditCardNabatAccountFrameworksTitleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        private void setTitle(String text) {
            binding.titleText.setText(text);
        }
    }

    private class CardViewHolder extends RecyclerView.ViewHolder {
        public final CreditCardNabatAccountFrameworksItemBinding binding;

        public CardViewHolder(@NonNull CreditCardNabatAccountFrameworksItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }

        /**
         * Captures one row's message at bind time, so each bind installs a fresh listener carrying
         * the current item's text.
         */
        private class TooltipClickListener implements View.OnClickListener {

            String message;

            public TooltipClickListener(String message) {
                this.message = message;
            }

            @Override
            public void onClick(View v) {
                ClickTracer.onClickEnter(v);
                // The try/finally runs ClickTracer's exit call even when the listener throws, so
                // every enter is paired with an exit.
                try {
                    listener.onTooltipClick(message);
                } finally {
                    ClickTracer.onClickExit();
                }
            }
        }

        public void bind(QuadTuple item) {
            // The status line and the date row are only filled for issuer rows, so the account row
            // hides both.
            binding.statusText.setVisibility(View.GONE);
            binding.rootLayout.setVisibility(View.GONE);

            String amount = item.getFirst();
            binding.amountText.setText(amount);
            // Amounts arrive already as text, for example "10000.0" from the presenter's
            // double-to-string concatenation, and are always labelled in ILS.
            binding.amountText.setCurrency("ILS");
            binding.arrowImage.setOnClickListener(new TooltipClickListener(item.getFourth()));
            String usagePercent = item.getSecond();
            String nonUsagePercent = item.getThird();
            // The second tuple value (used) goes to setBalance and the third (not used) to
            // setUtilization. Issuer rows keep the same pairing from their third and fourth
            // values.
            binding.progressView.setBalance(usagePercent);
            binding.progressView.setUtilization(nonUsagePercent);
        }


    }

    private class IssuerViewHolder extends RecyclerView.ViewHolder {
        public final CreditCardNabatAccountFrameworksItemBinding binding;

        public IssuerViewHolder(@NonNull CreditCardNabatAccountFrameworksItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(QuintTuple item) {
            // A null or empty fifth value hides the date row. rootLayout is set in both branches,
            // so a reused holder never keeps the previous item's state.
            if (item.getFifth() != null && !item.getFifth().isEmpty()) {
                binding.rootLayout.setVisibility(View.VISIBLE);
                // Reformats a yyyyMMdd string as dd/MM/yy for display.
                String dateNeeded = DateHelper.convertDate(item.getFifth(), "yyyyMMdd", "dd/MM/yy");
                binding.subtitleText.setText(dateNeeded);
            } else {
                binding.rootLayout.setVisibility(View.GONE);
            }

            binding.statusText.setText(item.getFirst());
            String amount = item.getSecond();
            binding.amountText.setText(amount);
            binding.amountText.setCurrency("ILS");
            // INVISIBLE hides the arrow but keeps its space in the layout, and no click listener
            // is set on issuer rows.
            binding.arrowImage.setVisibility(View.INVISIBLE);
            String usagePercent = item.getThird();
            String nonUsagePercent = item.getFourth();
            binding.progressView.setBalance(usagePercent);
            binding.progressView.setUtilization(nonUsagePercent);

        }
    }

    public interface TooltipListener {
        void onTooltipClick(String message);
    }

}
