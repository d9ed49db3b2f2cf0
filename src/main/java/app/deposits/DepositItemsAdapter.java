/*
 * Binds the individual deposits of one account into rows showing the maturity date, a display name
 * and the amount in ILS or the deposit's foreign currency. Each row's withdrawal fields choose its
 * mode: a withdrawal of type "1" shows a label and icon and leaves the row not clickable, while
 * other rows may show an alert icon whose text goes to the AlertCallback and an options icon when
 * contextual actions are present. Tapping such a row parses productType to pick one of several
 * expand views and passes it to the inherited action listener. The contextual action set is chosen
 * once in the constructor from productType.
 */
package app.deposits;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.data.Currency;
import com.evnovia.discount_business.data.depsoits.DepositsDetailsData;
import com.evnovia.discount_business.ui.ContextualActionAdapter;
import com.evnovia.discount_business.ui.contextual_options.ContextualOption;
import com.evnovia.discount_business.ui.contextual_options.DepositContextualExpand;
import com.evnovia.discount_business.ui.itemExpand.DepositExpandBase;
import com.evnovia.discount_business.ui.itemExpand.ForeignDepositsExpand;
import com.evnovia.discount_business.ui.itemExpand.KeyDepositsExpand;
import com.evnovia.discount_business.ui.itemExpand.NISDepositExpand;
import com.evnovia.discount_business.ui.itemExpand.SavingsDepositsExpand;
import com.evnovia.discount_business.ui.itemExpand.StructuredDepositsExpand;
import com.evnovia.discount_business.utils.DateHelper;

import app.databinding.DepositsInnerScreenViewHolderBinding;
import app.format.FormatUtils;
import tracing.ClickTracer;

import java.math.BigDecimal;
import java.util.List;

public class DepositItemsAdapter extends ContextualActionAdapter {
    private final Context context;
    private final List<DepositsDetailsData.DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean.DepositDetailsBlockBean.DepositEntryBean> depositEntries;
    /**
     * Receives the composed alert text when a row's alert icon is tapped.
     */
    private AlertCallback alertCallback;
    private final String productType;
    private final List<DepositsDetailsData.DepositsDetailsBean.DisclaimersBlockBean.DisclaimerEntryBean> disclaimers;
    /**
     * sectionTitle and sectionName are passed unchanged into the contextual and detail expand
     * objects.
     */
    private String sectionTitle;
    private final String sectionName;

    public interface AlertCallback
    {
        void onAlertSelected(String alertString);
    }

    public DepositItemsAdapter(List<DepositsDetailsData.DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean.DepositDetailsBlockBean.DepositEntryBean> depositEntries, Context context, AlertCallback alertCallback, String productType, List<DepositsDetailsData.DepositsDetailsBean.DisclaimersBlockBean.DisclaimerEntryBean> disclaimers, String sectionTitle, String sectionName) {
        this.context = context;
        this.depositEntries = depositEntries;
        this.alertCallback = alertCallback;
        this.productType = productType;
        this.disclaimers = disclaimers;
        this.sectionTitle = sectionTitle;
        this.sectionName = sectionName;
        // Product type "2" loads the structured-deposit action set and any other value the general
        // deposit set; binding later reads the inherited hasActions and availableActions.
        if (productType.equals("2")) {
            loadContextualActions(ContextualOption.StructureDepositItem);
        } else {
            loadContextualActions(ContextualOption.DepositsItem);
        }
    }

    public class DepositItemViewHolder extends RecyclerView.ViewHolder {
        public final app.databinding.DepositsInnerScreenViewHolderBinding binding;
        /**
         * Base descriptions read from the layout once per holder; both icon descriptions are
         * rebuilt from these on each bind.
         */
        private final CharSequence firstIconDescription;
        private final CharSequence secondIconDescription;
        public DepositItemViewHolder(app.databinding.DepositsInnerScreenViewHolderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            firstIconDescription = binding.firstIcon.getContentDescription();
            secondIconDescription = binding.secondIcon.getContentDescription();
        }
    }

    /**
     * Delivers one row's alert text, captured at bind time, to the adapter's AlertCallback.
     */
    private class AlertClickListener implements View.OnClickListener {

        private final String alertText;

        public AlertClickListener(String alertText) {
            this.alertText = alertText;
        }

        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                alertCallback.onAlertSelected(alertText);
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }
    @Override
    public int getItemCount() {
        // There is no header row, so positions map directly to entry indexes.
        return depositEntries.size();
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (depositEntries != null) {
            String alertString = "";
            final DepositsDetailsData.DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean.DepositDetailsBlockBean.DepositEntryBean entry = depositEntries.get(position);
            DepositItemViewHolder viewHolder = (DepositItemViewHolder)holder;
            // Only the last row shows the divider; INVISIBLE on the others keeps the space the
            // view occupies.
            if (position ==  (depositEntries.size() - 1)) {
                viewHolder.binding.dividerView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.binding.dividerView.setVisibility(View.INVISIBLE);
            }
            viewHolder.binding.secondaryText.setText(formatDate(entry.getMaturityDate()));
            // The description starts with the formatted date, then adds name and amount in display
            // order before being set on the root.
            String contentDescription = viewHolder.binding.secondaryText.getText()+"\n ";
            String depositName = entry.getDepositPersonalName();
            // A null or empty personal name falls back to the product's long name.
            if (depositName == null) {
                depositName = entry.getProductLongName();
            } else if (depositName.isEmpty()) {
                depositName = entry.getProductLongName();
            }
            viewHolder.binding.trailingText.setText(depositName);
            contentDescription +=viewHolder.binding.trailingText.getText() + "\n ";
            String currency = entry.getCurrencyCode();
            BigDecimal amount = entry.getCurrentValue();
            BigDecimal amountInForeignCurrency = entry.getCurrentForeignCurrencyValue();

            // detailText is hidden, but its text is still appended to the description below.
            viewHolder.binding.detailText.setVisibility(View.INVISIBLE);
            // Only a non-empty code other than ILS switches to the foreign value and its code; a
            // null or blank code shows the current value under ILS. The chosen amount is reused
            // for the contextual expand.
            if (currency != null && !currency.isEmpty() && !currency.equals("ILS")) {
                amount = amountInForeignCurrency;
                viewHolder.binding.amountText.setCurrency(entry.getCurrencyCode());
            } else {
                viewHolder.binding.amountText.setCurrency("ILS");
            }
             viewHolder.binding.amountText.setText(String.valueOf(amount));
            contentDescription +=viewHolder.binding.amountText.getText() + " " + viewHolder.binding.detailText.getText() + "\n ";
            viewHolder.binding.getRoot().setContentDescription(contentDescription);
            String withdrawalDateType =  entry.getFutureWithdrawalType();
            String withdrawalType = entry.getWithdrawalType();
            // Both withdrawal fields are turned into empty strings when missing so the equals
            // checks below never see null.
            if (withdrawalDateType == null) {
                withdrawalDateType = "";
            }
            if (!FormatUtils.hasText(withdrawalType)) {
                withdrawalType = "";
            }
            // Withdrawal type "1" puts the row in label mode: the action icons are hidden and the
            // root click listener is removed, so the row does not respond to taps.
            if (withdrawalType.equals("1")) {
                viewHolder.binding.labelText.setVisibility(View.VISIBLE);
                viewHolder.binding.iconImage.setVisibility(View.VISIBLE);
                viewHolder.binding.firstIcon.setVisibility(View.INVISIBLE);
                viewHolder.binding.secondIcon.setVisibility(View.INVISIBLE);
                viewHolder.binding.getRoot().setOnClickListener(null);
            } else {
                viewHolder.binding.labelText.setVisibility(View.GONE);
                viewHolder.binding.iconImage.setVisibility(View.GONE);

                // Alert precedence: future type "1" gives a date alert, future type "2" an
                // amount-and-date alert, and only when neither applies does withdrawal type "2"
                // give an amount alert; anything else leaves the string empty and the icon hidden.
                // Parts are joined by newlines.
                if (withdrawalDateType.equals("1")) {
                    String withDate = formatDate(entry.getFutureWithdrawalDate());
                    String alertString1 = context.getResources().getString(R.string.future_1_alert_start);
                    String alertString2 = context.getResources().getString(R.string.future_1_alert_end);
                    alertString = alertString1 + "\n" + withDate + "\n" + alertString2;
                } else if (withdrawalDateType.equals("2")) {
                    String withDate = formatDate(entry.getFutureWithdrawalDate());
                    // The amount is the currency symbol for the deposit's code followed by the raw
                    // value from String.valueOf, without further formatting.
                    String withAmount = Currency.getCurrencySymbol(entry.getCurrencyCode()) + String.valueOf(entry.getFutureWithdrawalAmount());
                    String alertString1 = context.getResources().getString(R.string.future_2_alert_start);
                    String alertString2 = context.getResources().getString(R.string.future_2_alert_middle);
                    String alertString3 = context.getResources().getString(R.string.future_1_alert_end);
                    alertString = alertString1 + "\n" + withAmount + "\n" + alertString2 + "\n" + withDate + "\n" + alertString3;
                } else if (withdrawalType.equals("2")) {
                    String withAmount = Currency.getCurrencySymbol(entry.getCurrencyCode()) + String.valueOf(entry.getWithdrawalAmount());
                    String alertString1 = context.getResources().getString(R.string.future_2_alert_start);
                    String alertString2 = context.getResources().getString(R.string.with_alert_end);
                    alertString = alertString1 + "\n" + withAmount + "\n" + alertString2;
                }
                if (!alertString.isEmpty()) {
                    viewHolder.binding.firstIcon.setVisibility(View.VISIBLE);
                    viewHolder.binding.firstIcon.setOnClickListener(new AlertClickListener(alertString));
                    // Appends to the icon's description from the layout, so a rebind on a recycled
                    // holder starts again from that text.
                    viewHolder.binding.firstIcon.setContentDescription(viewHolder.firstIconDescription+" " +context.getString(R.string.accessibility_item_options_for)+" "+ viewHolder.binding.trailingText.getText());
                } else {
                    viewHolder.binding.firstIcon.setVisibility(View.INVISIBLE);
                }
                DepositContextualExpand expand = null;
                // The contextual expand is built only when actions exist; otherwise null is handed
                // to the row click listener and on to the detail expand.
                if (hasActions) {
                    // Carries the same name, formatted maturity date and displayed amount as the
                    // row, plus this position, for the selection listener.
                    expand = new DepositContextualExpand(depositName, formatDate(entry.getMaturityDate()), String.valueOf(amount),entry, productType,sectionTitle, sectionName, position, availableActions,currency);
                    viewHolder.binding.secondIcon.setOnClickListener(new ExpandClickListener(expand, position));
                    viewHolder.binding.secondIcon.setVisibility(View.VISIBLE);
                    viewHolder.binding.secondIcon.setContentDescription(viewHolder.secondIconDescription+" " +context.getString(R.string.accessibility_item_options_for)+" "+ viewHolder.binding.trailingText.getText());
                } else {
                    viewHolder.binding.secondIcon.setVisibility(View.INVISIBLE);
                }
                // Replaced on each bind so the listener refers to this entry, expand and position.
                viewHolder.binding.getRoot().setOnClickListener(new DepositItemClickListener(viewHolder, entry, expand, position));
            }
        }
    }

    /**
     * Converts a year-month-day string in yyyyMMdd form to dd/MM/yy through DateHelper; null or
     * empty input gives an empty string.
     */
    private String formatDate(String date) {
        String formatedDate = "";
        if ((date != null) && (!date.isEmpty())) {
            formatedDate = DateHelper.convertDate(date, "yyyyMMdd", "dd/MM/yy");
        }
        return formatedDate;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        app.databinding.DepositsInnerScreenViewHolderBinding binding = app.databinding.DepositsInnerScreenViewHolderBinding.inflate(LayoutInflater.from(parent.getContext()));
        return new DepositItemViewHolder(binding);
    }

    /**
     * Opens the detail view for one deposit; productType is read from the adapter at click time.
     */
    private class DepositItemClickListener implements View.OnClickListener {

        private final DepositItemViewHolder holder;
        private final DepositsDetailsData.DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean.DepositDetailsBlockBean.DepositEntryBean entry;
        private final DepositContextualExpand expand;
        private int position;
        public DepositItemClickListener(DepositItemViewHolder viewHolder, DepositsDetailsData.DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean.DepositDetailsBlockBean.DepositEntryBean entry, DepositContextualExpand expand, int position) {
            this.holder = viewHolder;
            this.entry = entry;
            this.expand = expand;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                if ((productType != null) && (!productType.isEmpty())) {
                    // parseInt throws NumberFormatException for a non-numeric productType, and the
                    // finally block still closes the tracer.
                    int pType = Integer.parseInt(productType);
                    // productType is used as an ordinal of DepositViewType, so "2" selects
                    // values()[2]; values outside the range do nothing.
                    if ((pType >= 0) && (pType < DepositsAdapter.DepositViewType.values().length)) {
                        DepositsAdapter.DepositViewType type = DepositsAdapter.DepositViewType.values()[pType];
                        DepositExpandBase expand = null;
                        // ILS and ILS6 share the NIS expand; a type not listed here leaves expand
                        // null, and null is still passed on.
                        switch (type) {
                            case ILS:
                            case ILS6:
                                expand = new NISDepositExpand(holder, entry, context, disclaimers, sectionTitle, this.expand, availableActions);
                                break;

                            case STRUCTURED:
                                expand = new StructuredDepositsExpand(holder, entry, context, disclaimers, sectionTitle, this.expand, availableActions);
                                break;

                            case FOREIGN:
                                expand = new ForeignDepositsExpand(holder, entry, context, disclaimers, sectionTitle, this.expand, availableActions);
                                break;

                            case KEY:
                                expand = new KeyDepositsExpand(holder, entry, context, disclaimers, sectionTitle, this.expand, availableActions);
                                break;

                            case SAVINGS:
                                expand = new SavingsDepositsExpand(holder, entry, context, disclaimers, sectionTitle, this.expand, availableActions);
                                break;
                        }
                        actionListener.onExpandableItemClicked(expand,position);
                    }
                }
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    /**
     * Forwards the row's contextual expand and position to the inherited selection listener when
     * the options icon is tapped.
     */
    private class ExpandClickListener implements View.OnClickListener {

        private DepositContextualExpand expand;
        private int position;
        public ExpandClickListener(DepositContextualExpand expand, int position) {
            this.expand = expand;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                selectionListener.onItemSelected(expand, position);
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }
}
