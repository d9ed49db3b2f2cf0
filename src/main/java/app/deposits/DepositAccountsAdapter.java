/*
 * Builds a RecyclerView list of deposit accounts: position 0 is a title row holding the caller's
 * title, and each later position binds one account entry from the list at index position minus
 * one. Each account row shows the product name, an amount in the account's currency, a count of
 * its deposits and, when the entry carries a collateral or seizure amount, an alert line with an
 * arrow. Rows also assemble an accessibility description in display order. Tapping a row packages
 * the account's deposit list, identifiers and disclaimers into a lobby item and hands it to the
 * inherited action listener.
 */
package app.deposits;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.data.Currency;
import com.evnovia.discount_business.data.depsoits.DepositsDetailsData;
import com.evnovia.discount_business.ui.ContextualActionAdapter;
import com.evnovia.discount_business.ui.inner_lobby_screen.DepositsInnerLobbyScreenItem;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;
import com.evnovia.discount_business.utils.AccessibilityHelper;

import app.databinding.DepositHolderBinding;
import app.format.FormatUtils;
import tracing.ClickTracer;

import java.math.BigDecimal;
import java.util.List;

public class DepositAccountsAdapter extends ContextualActionAdapter
{
    private final Context context;
    private final List<DepositsDetailsData.DepositsDetailsBean.DisclaimersBlockBean.DisclaimerEntryBean> disclaimers;
    private final List<DepositsDetailsData.DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean> depositEntries;
    private final String title;
    /**
     * Total row count, fixed at construction: zero when there are no entries, otherwise the
     * entries plus the title row.
     */
    private int itemCount = 0;
    /**
     * ITEM_TYPE and TITLE_TYPE are the only view types; getItemViewType returns TITLE_TYPE only
     * for position 0.
     */
    private final int ITEM_TYPE = 7;
    private final int TITLE_TYPE = 10;
    /**
     * Position of the first account row whose entry has a positive collateral or seizure amount,
     * set by findAlertPosition; it stays 0 when no entry qualifies.
     */
    private int alertPosition;
    @SuppressWarnings("ConstantConditions")
    public DepositAccountsAdapter(List<DepositsDetailsData.DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean> depositEntries, Context context, List<DepositsDetailsData.DepositsDetailsBean.DisclaimersBlockBean.DisclaimerEntryBean> disclaimers, String title) {
        this.context = context;
        this.disclaimers = disclaimers;
        int itemsCount = 0;
        this.depositEntries = depositEntries;
        this.title = title;
        // An empty list yields zero rows, so no title is shown either; with three entries the
        // count is 4, the title plus three accounts.
        if (depositEntries.size() > 0) {
            itemsCount = depositEntries.size() + 1;
        }
        this.itemCount = itemsCount;
        // Must run after itemCount and depositEntries are set, since it walks the rows through
        // getItemViewType and reads entries by position.
        findAlertPosition();
    }

    /**
     * Fills one account row and writes every visible field on each call, because recycled holders
     * keep whatever the previous account left in them.
     */
    private void bindDepositAccount(DepositsAdapter.DepositViewHolder viewHolder, final DepositsDetailsData.DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean depositEntry) {
        String contentDescription = "";
        // Stays null for ILS or blank-currency accounts; for other currencies it holds the ILS
        // symbol followed by the total current value to two decimals, and is carried to the click
        // listener.
        String currencySymbol = null;
        String productLongName =depositEntry.getProductLongName();
        if (productLongName != null) {
            viewHolder.binding.footerText.setText(productLongName);
            contentDescription +=productLongName+"\n. ";
        } else {
            viewHolder.binding.footerText.setText("");
        }
        final String currency = depositEntry.getCurrencyCode();
        BigDecimal amount = depositEntry.getTotalDepositsCurrentValue();
        BigDecimal amountIls = depositEntry.getTotalDepositsValueInForeignCurrency();
        // For a foreign-currency account the row displays the value from
        // getTotalDepositsValueInForeignCurrency under the account's own code, while the current
        // value moves into currencySymbol; an ILS account shows the current value under ILS.
        if (!currency.isEmpty() && !currency.equals("ILS")) {
            currencySymbol = Currency.getCurrencySymbol("ILS") + FormatUtils.formatUpToTwoDecimals(amount);

            String dynamicPart = context.getString(R.string.more_info_about);
            String title = viewHolder.binding.footerText.getText().toString();
            amount = amountIls;
            viewHolder.binding.amountText.setCurrency(depositEntry.getCurrencyCode());
        } else {
            viewHolder.binding.amountText.setCurrency(currency);
        }
        viewHolder.binding.amountText.setText(String.valueOf(amount));
        // The description takes the text as the amount view now shows it, so it follows whatever
        // formatting setText applied.
        contentDescription +=viewHolder.binding.amountText.getText() + "\n ";
        DepositsDetailsData.DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean.DepositDetailsBlockBean depositDetailsBlock = depositEntry.getDepositDetailsBlock();
        // Cleared first so a row with no details block or no deposit list shows no stale count
        // from a recycled holder.
        viewHolder.binding.titleText.setText("");
        if (depositDetailsBlock != null) {
            List<DepositsDetailsData.DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean.DepositDetailsBlockBean.DepositEntryBean> depositEntries = depositDetailsBlock.getDepositEntry();
            if (depositEntries != null) {
                String depositCountString = "";
                int depositCount = depositEntries.size();
                // Zero deposits leave the string empty, one uses the singular resource, and, for
                // example, 4 becomes "4 " followed by the plural resource.
                if (depositCount == 1) {
                    depositCountString = context.getResources().getString(R.string.oneDesposit);
                } else if (depositCount > 0) {
                    depositCountString = String.valueOf(depositCount) + " " + context.getResources().getString(R.string.manyDeposits);
                }
                viewHolder.binding.titleText.setText(depositCountString);
                contentDescription +=viewHolder.binding.titleText.getText() + "\n ";
            }
        }
        double collateral = depositEntry.getCollateralAmount();
        double seizure = depositEntry.getSeizureAmount();
        Resources res = context.getResources();
        // Amounts at or above this limit get the generic message without the amount
        if (collateral > 0 && collateral < 9999999999999D) {
            String collateralText = res.getString(R.string.seizurORcollaetralError) + " " + res.getString(R.string.collateralText);
            collateralText = collateralText + " " + FormatUtils.formatCents(collateral) + " " + res.getString(R.string.ilsText);
            viewHolder.binding.subtitleText.setText(collateralText);
            viewHolder.binding.subtitleText.setContentDescription(collateralText);
            contentDescription +=collateralText;
            showAlertViews(viewHolder);
        } else if (collateral > 0) {
            String collateralText = res.getString(R.string.seizurORcollaetralFullError);
            viewHolder.binding.subtitleText.setText(collateralText);
            viewHolder.binding.subtitleText.setContentDescription(collateralText);
            contentDescription +=collateralText;
            showAlertViews(viewHolder);
        } else if (seizure > 0 && seizure < 9999999999999D) {
            String seizureText = res.getString(R.string.seizurORcollaetralError) + " " + res.getString(R.string.seizureText);
            seizureText = seizureText + " " + FormatUtils.formatCents(seizure) + " " + res.getString(R.string.ilsText);
            viewHolder.binding.subtitleText.setText(seizureText);
            viewHolder.binding.subtitleText.setContentDescription(seizureText);
            contentDescription +=seizureText;
            showAlertViews(viewHolder);
        } else if (seizure > 0) {
            String seizureText = res.getString(R.string.seizurORcollaetralFullError);
            viewHolder.binding.subtitleText.setText(seizureText);
            viewHolder.binding.subtitleText.setContentDescription(seizureText);
            contentDescription +=seizureText;
            showAlertViews(viewHolder);
        } else {
            // No alert: arrow and subtitle are hidden here, and showAlertViews in the other
            // branches makes them visible again on a reused holder.
            viewHolder.binding.arrowIcon.setVisibility(View.GONE);
            viewHolder.binding.subtitleText.setVisibility(View.GONE);
        }
        // Appended last so the button hint follows the product, amount, count and alert text.
        contentDescription = AccessibilityHelper.appendAccessibilityButtonText(context, contentDescription);
        viewHolder.binding.contentLayout.setContentDescription(contentDescription);
        // A new listener per bind captures this entry and its currencySymbol, so a recycled holder
        // opens the account it currently shows.
        viewHolder.binding.getRoot().setOnClickListener(new OpenDepositAccountListener(viewHolder, depositEntry, currencySymbol));
    }
    private class TitleViewHolder extends RecyclerView.ViewHolder {
        public TitleViewHolder(DiscountFontTextView viewHolder) {
            super(viewHolder);
        }
    }
    /**
     * Scans rows in order and stops at the first match, skipping the title row; position i maps to
     * entry i minus one, so if only the second entry has a seizure amount the result is 2.
     */
    private void findAlertPosition() {
        for(int i = 0; i< itemCount; ++i) {
            int viewType = getItemViewType(i);
            if (viewType == ITEM_TYPE) {
                DepositsDetailsData.DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean depositEntry = depositEntries.get( i - 1);
                double collateral = depositEntry.getCollateralAmount();
                double seizure = depositEntry.getSeizureAmount();
                if (collateral > 0 || seizure > 0) {
                    alertPosition = i;
                    break;
                }
            }
        }
    }

    /**
     * Click handler for one account row; it keeps the holder, entry and derived currency string
     * from bind time.
     */
    private class OpenDepositAccountListener implements View.OnClickListener {
        private final DepositsAdapter.DepositViewHolder holder;
        private final DepositsDetailsData.DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean entry;
        private final String currencySymbol;
        public OpenDepositAccountListener(DepositsAdapter.DepositViewHolder holder, DepositsDetailsData.DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean entry, String currencySymbol) {
            this.holder = holder;
            this.entry = entry;
            this.currencySymbol = currencySymbol;
        }

        @Override
        public void onClick(View v) {
            // Paired with onClickExit in the finally block so the tracer is closed even if
            // building the item throws.
            ClickTracer.onClickEnter(v);
            try {
                // Stays null when the entry has no details block, and is passed on as null in that
                // case.
                List<DepositsDetailsData.DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean.DepositDetailsBlockBean.DepositEntryBean> depositDetailsBlock = null;
                DepositsDetailsData.DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean.DepositDetailsBlockBean detailsBlock = entry.getDepositDetailsBlock();
                if (detailsBlock != null) {
                    depositDetailsBlock = detailsBlock.getDepositEntry();
                }
                DepositsInnerLobbyScreenItem item = new DepositsInnerLobbyScreenItem(holder, depositDetailsBlock, entry.getProductFamily(), entry.getCurrencyCode(), disclaimers, entry.getTermNewAccountNumber(), entry.getAccountNumber(), currencySymbol);
                // actionListener is inherited from ContextualActionAdapter; this adapter only
                // supplies the item.
                actionListener.onLobbyItemClicked(item);
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }



    /**
     * Both views are made visible because the no-alert branch sets them to GONE and holders are
     * reused.
     */
    private void showAlertViews(DepositsAdapter.DepositViewHolder viewHolder) {
        viewHolder.binding.arrowIcon.setVisibility(View.VISIBLE);

        viewHolder.binding.subtitleText.setVisibility(View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        int viewType = getItemViewType(position);
        // Title rows need no binding, since their text is set once in onCreateViewHolder.
        if (viewType == ITEM_TYPE) {
            bindDepositAccount((DepositsAdapter.DepositViewHolder)holder, depositEntries.get(position - 1));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == TITLE_TYPE) {
            // Inflated with a null root, so the layout root's own layout attributes are not
            // applied; the title text is fixed when the holder is created.
            DiscountFontTextView titleTextView = (DiscountFontTextView)LayoutInflater.from(parent.getContext()).inflate(R.layout.deposits_title_holder, null);
            titleTextView.setText(title);
            viewHolder = new DepositAccountsAdapter.TitleViewHolder(titleTextView);
        } else {
            // Any type other than TITLE_TYPE gets a deposit-row holder, which bindDepositAccount
            // casts to.
            DepositHolderBinding binding = DepositHolderBinding.inflate(LayoutInflater.from(parent.getContext()));
            viewHolder = new DepositsAdapter.DepositViewHolder(binding);
        }
        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is always the title; this mapping is what makes position minus one the entry
        // index in binding and in findAlertPosition.
        return position == 0 ? TITLE_TYPE : ITEM_TYPE;
    }
}
