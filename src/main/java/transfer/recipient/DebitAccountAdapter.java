/*
 * Shows each debit account as a card and tracks the chosen one in ForeignInternalTransferViewModel
 * rather than in the items. The constructor picks the account itself when the list holds exactly
 * one. Each bind fills the card's texts and then marks it as selected or not by comparing account
 * numbers with the view model's debit account. A tap sets that account, clears the confirmation
 * flag, announces the choice and rebinds every row.
 */
package transfer.recipient;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ChargeAccountHolderBinding;
import app.format.FormatUtils;
import tracing.ClickTracer;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.data.Currency;
import com.evnovia.discount_business.ui.wizards.internal_foreign_transfer.ForeignInternalTransferViewModel;
import com.evnovia.discount_business.utils.AccessibilityHelper;

import java.util.ArrayList;

public class DebitAccountAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Not copied; positions from RecyclerView index straight into it.
     */
    private final ArrayList<AccountItem> items;

    private final Context context;

    private final ForeignInternalTransferViewModel listener;

    public DebitAccountAdapter(ArrayList<AccountItem> items,
                         Context context, ForeignInternalTransferViewModel listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
        selectIfSingle();
    }

    private void selectIfSingle() {
        // With zero or several accounts, the view model's debit account is left unchanged.
        if (items.size() == 1) listener.setDebitAccount(items.get(0));
    }

    private void bindSelection(ChargeAccountHolderBinding holder, int position) {
        AccountItem selected = listener.getDebitAccount();
        AccountItem current = items.get(position);
        boolean isCurrentSelected = selected != null &&
                current.getAccountNumber().equals(selected.getAccountNumber());
        if (isCurrentSelected) {
            holder.icon.setVisibility(View.VISIBLE);
            holder.shadowLayout.setShadowColor(
                    context.getResources().getColor(R.color.greenish_teal_55)
            );
        } else {
            // INVISIBLE rather than GONE keeps the icon's space, so unselected cards keep the same
            // layout.
            holder.icon.setVisibility(View.INVISIBLE);
            holder.shadowLayout.setShadowColor(
                    context.getResources().getColor(R.color.light_blue_grey)
            );
        }
    }

    private void bindItem(ChargeAccountHolderBinding holder, int position) {
        AccountItem item = items.get(position);
        String name = item.getName();
        holder.footerText.setText(name);
        String tempStr = context.getResources().getString(R.string.accountNumber2) + " " + item.getAccountNumber();
        holder.titleText.setText(tempStr);
        holder.actionText.setText(item.getBranchName());
        String currency = Currency.getCurrencySymbol(name);
        holder.noteText.setText(currency + FormatUtils.setDecimalsWithTrim(item.getBalance()));
        holder.subtitleText.setText(currency + FormatUtils.setDecimalsWithTrim(item.getAvailableBalance()));
        // A new listener is set on each bind, so a recycled card always selects the item it now
        // shows.
        holder.cardView.setOnClickListener(new ItemClickListener(item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only ItemViewHolder.
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        ChargeAccountHolderBinding recipientView = viewHolder.binding;
        bindItem(recipientView, position);
        // Runs on every bind, since a recycled holder still carries the previous row's icon and
        // shadow.
        bindSelection(recipientView, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ChargeAccountHolderBinding binding =
                ChargeAccountHolderBinding.inflate(LayoutInflater.from(parent.getContext()));
        return new ItemViewHolder(binding);
    }

    private class ItemClickListener implements View.OnClickListener {

        private final AccountItem item;

        public ItemClickListener(AccountItem item) {
            this.item = item;
        }

        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                listener.setShowConfirmation(false);
                listener.setDebitAccount(this.item);
                AccessibilityHelper.announce(context.getString(R.string.chosen), context);
                // Rebinds all rows so the previously chosen card loses its mark.
                notifyDataSetChanged();
            } finally {
                // In finally so that the tracer exit runs even if a step above throws.
                ClickTracer.onClickExit();
            }
        }
    }

    private class ItemViewHolder
            extends RecyclerView.ViewHolder {

        public final ChargeAccountHolderBinding binding;

        public ItemViewHolder(ChargeAccountHolderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
