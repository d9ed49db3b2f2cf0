/*
 * Shows one IbanAccountView row for each linked account entry in a RecyclerView. The row gets its
 * title, balance, representative rate, converted amount and accessibility text from that entry.
 * Taps come back through AccountClickListener. A right tap opens an inner lobby item through the
 * base adapter's actionListener. A left tap expands the contextual actions through its
 * selectionListener.
 */
package app.foreign.transactions;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.format.FormatUtils;
import app.ui.iban.IbanAccountView;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.data.Foreign.CALinkedAccountsDetailsData;
import com.evnovia.discount_business.ui.ContextualActionAdapter;
import com.evnovia.discount_business.ui.contextual_options.ContextualOption;
import com.evnovia.discount_business.ui.contextual_options.ForeignAccountPrimaryLobbyContextualExpand;
import com.evnovia.discount_business.ui.inner_lobby_screen.ForeignInnerLobbyScreenItem;

import java.math.BigDecimal;
import java.util.List;

/**
 * Relies on the inherited hasActions, availableActions, actionListener and selectionListener, none
 * of which is declared in this class.
 */
public class LinkedAccountsAdapter extends ContextualActionAdapter {

    /**
     * Kept by reference, so its current size is the item count and each position indexes straight
     * into it.
     */
    private final List<CALinkedAccountsDetailsData.LinkedAccountEntryClass> linkedAccounts;
    private Context context;
    private IbanAccountView.AccountCallback viewCallback;

    public LinkedAccountsAdapter(List<CALinkedAccountsDetailsData.LinkedAccountEntryClass> accounts, Context context, IbanAccountView.AccountCallback callback) {
        linkedAccounts = accounts;
        this.context = context;
        this.viewCallback = callback;

        // Loads the actions for ForeignAccountPrimaryLobbyItem once, at construction; binding
        // later reads hasActions and left taps pass availableActions on.
        loadContextualActions(ContextualOption.ForeignAccountPrimaryLobbyItem);
    }

    @Override
    public int getItemCount() {
        return linkedAccounts.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Positions run from zero to the count minus one, so list rows get type 1; 999 is returned
        // only for a position equal to the count.
        if (position == getItemCount())
            return 999;
        else
            return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        int viewType = getItemViewType(position);
        // Only type 1 is bound, with the entry at the same position; any other type leaves the
        // holder as it is.
        switch (viewType) {
            case 1:
                bindAccount((AccountViewHolder) viewHolder, linkedAccounts.get(position));
                break;
            default:
                return;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        IbanAccountView view = null;

        switch (viewType) {
            case 1:
                // Every account row shares the callback given to the constructor.
                view = new IbanAccountView(context, viewCallback);
                viewHolder = new LinkedAccountsAdapter.AccountViewHolder(view);
                break;

            default:
                break;
        }

        return viewHolder;
    }

    private void bindAccount(AccountViewHolder holder, CALinkedAccountsDetailsData.LinkedAccountEntryClass account) {
        bindAccountView(holder, account);
    }

    private void bindAccountView(AccountViewHolder holder, CALinkedAccountsDetailsData.LinkedAccountEntryClass account) {
        // A new listener is attached on every bind because holders are recycled, so a tap always
        // reports the entry now shown.
        holder.view.setOnClickListener(new AccountClickListener(account));
        holder.view.setCaLinkedData(account);
        holder.view.setBalance(account.getAccountBalance(),account.getAccountCurrencySymbol());
        // set account
        String accName = account.getAccountNickName();
        // Despite its name, accNickName holds the account ID.
        String accNickName = account.getNewAccountInfo().getAccountID();
        String accNumber = account.getNewAccountInfo().getBranchID() + "-" + account.getNewAccountInfo().getAccountID();
        String accToSet = null;
        boolean isNickname = false;
        // The title falls back from nickname to account ID to "branch-ID", and each is passed
        // through trimLeadingZerosAndSpaces. The last candidate is never null or empty because it
        // always contains "-". Only the nickname case sets isNickname.
        if (accName != null && !accName.isEmpty()) {
            accToSet = FormatUtils.trimLeadingZerosAndSpaces(accName);
            isNickname = true;
        } else if ((accNickName != null && !accNickName.isEmpty()))
            accToSet = FormatUtils.trimLeadingZerosAndSpaces(accNickName);
        else if (accNumber != null && !accNumber.isEmpty())
            accToSet = FormatUtils.trimLeadingZerosAndSpaces(accNumber);

        holder.view.setAccount(accToSet, isNickname);

        // The rate string must parse as a decimal, or the BigDecimal constructor throws. For
        // example, "3.6500" shows as "3.65", and "10.0" shows as "10" rather than "1E+1".
        BigDecimal representativeRate = new BigDecimal(account.getRepresentativeRate());
        holder.view.setExchangeRate(representativeRate.stripTrailingZeros().toPlainString());

        // Shows the balance converted by the rate, with the target currency's symbol.
        holder.view.setAmount(account.getAccountBalanceByRate(), account.getRateToCurrencySymbol());

        // INVISIBLE rather than GONE keeps the icon's space, so rows line up whether or not
        // actions exist.
        if (hasActions)
            holder.view.binding.accountInfo.getBinding().infoIcon.setVisibility(View.VISIBLE);
            else
            holder.view.binding.accountInfo.getBinding().infoIcon.setVisibility(View.INVISIBLE);

                // set accessibility
                String accesibility = holder.view.binding.accountInfo.getBinding().accountTitle.getText()
                        + " " + holder.view.binding.accountInfo.getBinding().availableAmount.getText() +
                        "\n "
                        +context.getString(R.string.exchangeRates)
                        + ": "
                        + holder.view.binding.accountInfo.getBinding().accountLabel.getText() +
                        " \n. "
                        + context.getString(R.string.accessibility_balance_after_operation)
                        + holder.view.binding.accountInfo.getBinding().balanceAmount.getText() +
                        "\n. ";
                // Built from text the setters above already put on screen, so it must stay after
                // them.
                holder.view.binding.getRoot().setContentDescription(accesibility);

                // options accessibility
                String contentDiscription = context.getResources().getString(R.string.accessibility_item_options) + " " + context.getResources().getString(R.string.to_action) + " " + holder.view.binding.accountInfo.getBinding().accountTitle.getText();
                // Names the row's title so each options icon is told apart by screen readers.
                holder.view.binding.accountInfo.getBinding().infoIcon.setContentDescription(contentDiscription);

                holder.view.binding.thirdLayout.setContentDescription(holder.view.binding.subtitleText.getText() +". "+ holder.view.getContext().getString(R.string.accessibility_double_click_to_activate));
    }


    public class AccountViewHolder extends RecyclerView.ViewHolder {
        public IbanAccountView view;

        AccountViewHolder(IbanAccountView view) {
            super(view);
            this.view = view;
        }
    }

    private class AccountClickListener implements IbanAccountView.ClickCallback {

        private CALinkedAccountsDetailsData.LinkedAccountEntryClass entry;

        public AccountClickListener(CALinkedAccountsDetailsData.LinkedAccountEntryClass data) {
            entry = data;
        }

        /**
         * Wraps the entry and the string from the view into a ForeignInnerLobbyScreenItem for the
         * action listener.
         */
        @Override
        public void onRightTap(String s) {
            ForeignInnerLobbyScreenItem innerScreenItem = new ForeignInnerLobbyScreenItem(entry,s);
            actionListener.onLobbyItemClicked(innerScreenItem);
        }

        @Override
        public void onLeftTap() {
            String bal = entry.getAccountBalance();
            String currencySym = entry.getAccountCurrencySymbol();
            // Unlike the row title, this falls back to the account name, not the account ID.
            String accountNickname = entry.getAccountNickName() == null || entry.getAccountNickName().isEmpty() ? entry.getAccountName() : entry.getAccountNickName();
            ForeignAccountPrimaryLobbyContextualExpand expanded =
                    new ForeignAccountPrimaryLobbyContextualExpand(accountNickname, bal, currencySym, availableActions);
            // Passes -1 as the position instead of the row index.
            selectionListener.onItemSelected(expanded, -1);
        }
    }
}
