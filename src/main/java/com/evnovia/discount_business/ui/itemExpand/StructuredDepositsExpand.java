/*
 * Builds the detail view for a structured deposit by overriding the row hooks of
 * DepositExpandBase. addExtraRows gathers the structured-product disclaimers into one text, which
 * getDisclaimer returns. addSpecificRows sets the info text returned by getCurrentValueText and
 * appends the deposit-specific rows in a fixed order, including an exchange-rate row. The two
 * texts and the menu actions are parceled after the base state.
 */
package com.evnovia.discount_business.ui.itemExpand;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import app.format.FormatUtils;
import app.deposits.DepositsAdapter;
import app.deposits.DepositItemsAdapter;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.data.Currency;
import com.evnovia.discount_business.data.depsoits.DepositsDetailsData;
import com.evnovia.discount_business.ui.ActionBannerTab;
import com.evnovia.discount_business.ui.contextual_options.ContextualItemInterface;
import com.evnovia.discount_business.ui.contextual_options.DepositContextualExpand;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class StructuredDepositsExpand extends DepositExpandBase {

    private ArrayList<ActionBannerTab.MenuAction> items;
    private String disclaimerText;
    private String infoText;

    public StructuredDepositsExpand(DepositItemsAdapter.DepositItemViewHolder parent,
                                    DepositsDetailsData.DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean.DepositDetailsBlockBean.DepositEntryBean depositBean,
                                    Context context,
                                    List<DepositsDetailsData.DepositsDetailsBean.DisclaimersBlockBean.DisclaimerEntryBean> disclaimers,
                                    String deepLink,
                                    DepositContextualExpand contextualOptions,
                                    ArrayList<ActionBannerTab.MenuAction> items) {
        super(parent, depositBean, context, disclaimers, deepLink, contextualOptions);
        this.items = items;
    }

    @Override
    public String getDisclaimer() {
        // Null until addExtraRows runs, and it stays null if the deposit has no disclaimer list.
        return this.disclaimerText;
    }

    @Override
    public String getSubtitle() {
        return null;
    }

    @Override
    public Fragment createFragment() {
        return null;
    }

    @Override
    public String getCurrentValueText() {
        return this.infoText;
    }

    @Override
    protected void addChannelRow(String accountID, String channel) {
        // For example, channel "Branch" and account "12345" give "Branch", the localized "in" word
        // and "12345", separated by spaces.
        String value = channel + " " + context.getResources().getString(R.string.in) + " " + accountID;
        addItemOrDash(context.getResources().getString(R.string.channel), value, false, null);
    }

    @Override
    public String getDescription() {
        return this.findProductDescription();
    }

    @Override
    protected void addExtraRows() {
        if (this.disclaimers != null) {
            StringBuilder builder = new StringBuilder();
            for (DepositsDetailsData.DepositsDetailsBean.DisclaimersBlockBean.DisclaimerEntryBean disclaimer : this.disclaimers) {
                String familyCode = disclaimer.getProductFamily();
                String disclaimerText = disclaimer.getDisclaimer();
                // Keeps only disclaimers whose numeric family code equals the STRUCTURED position
                // in DepositViewType; a null code is skipped, and a non-numeric one makes parseInt
                // throw NumberFormatException.
                if (familyCode != null && Integer.parseInt(familyCode) == DepositsAdapter.DepositViewType.STRUCTURED.ordinal()) {
                    if (FormatUtils.hasText(disclaimerText)) {
                        // Each kept text is followed by a blank line, so a non-empty result ends
                        // with "\n\n"; with no matching text the result is "".
                        builder.append(disclaimerText);
                        builder.append("\n\n");
                    }
                }
            }
            this.disclaimerText = builder.toString();
        }
    }

    @Override
    protected void addSpecificRows() {
        infoText = context.getResources().getString(R.string.structureInfo);

        // Local variable; populateExchangeRate reads the inherited currency field instead.
        Currency currency = Currency.getCurrency(depositBean.getCurrencyCode());
        if (currency != null) {
            // For a known non-NIS currency with a current value, a second line shows that value
            // with the ILS symbol, formatted to at most two decimals.
            if (!currency.equals(Currency.NIS)) {
                BigDecimal balance = depositBean.getCurrentValue();
                if (balance != null) {
                    infoText += "\n" + Currency.getCurrencySymbol("ILS") + FormatUtils.formatUpToTwoDecimals(balance);
                }
            }
        }

        // The maturity value is not known yet, so a fixed placeholder text is shown.
        this.addItemOrDash(context.getResources().getString(R.string.maturity_value), context.getResources().getString(R.string.will_calculate), false, null);
        // The rows appear in the order of these calls.
        this.addRatesRows();
        this.addMinimalInterestRow();
        this.addInterestTypeRow();
        this.addPlacementRow();
        this.populateExchangeRate();
        this.addPlacementDateRow();
        this.addRenewalTypeRow();
        this.addLeftRenewalsRow();
        this.addRenewalRow();
    }

    private void populateExchangeRate() {
        Double rate = depositBean.getCurrencyExchangeRate();
        String rateString = "";
        // A NaN rate leaves the shown value empty instead of formatting it.
        if (!rate.isNaN()) {
            rateString = FormatUtils.formatCents(rate);
        }
        String currencyString = "";

        if (currency != null) {

            switch (currency) {
                // For NIS the row gets the euro label and an empty value; currencies not listed
                // here get an empty label.
                case NIS:
                    currencyString = context.getResources().getString(R.string.EURO);
                    rateString = "";
                    currencyString = context.getResources().getString(R.string.EURO);
                    break;
                case EURO:
                    currencyString = context.getResources().getString(R.string.EURO);
                    break;
                case DOLLAR:
                    currencyString = context.getResources().getString(R.string.DOLLAR);
                    break;
            }
        }
        // The click listener receives the raw rate through String.valueOf, so 3.5 becomes "3.5"
        // rather than the formatted text.
        addItem(currencyString, rateString, true, new DepositExpandBase.TextClickListener(String.valueOf(rate)));
    }

    @Override
    public ContextualItemInterface getContextualItem() {
        return contextualExpand;
    }

    @Override
    public void bindContextualOptions(ActionBannerTab.MenuAction action, ContextualItemInterface view) {
    }

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written in the order the Parcel constructor reads them: base state, disclaimer, info
        // text, menu actions.
        super.writeToParcel(dest, flags);
        dest.writeString(this.disclaimerText);
        dest.writeString(this.infoText);
        dest.writeList(this.items);
    }

    protected StructuredDepositsExpand(Parcel in) {
        super(in);
        this.disclaimerText = in.readString();
        this.infoText = in.readString();
        // readList fills an existing list, so one is created first.
        this.items = new ArrayList<>();
        in.readList(this.items, ActionBannerTab.MenuAction.class.getClassLoader());
    }

    public static final Parcelable.Creator<StructuredDepositsExpand> CREATOR = new Parcelable.Creator<StructuredDepositsExpand>() {
        @Override
        public StructuredDepositsExpand createFromParcel(Parcel source) {
            return new StructuredDepositsExpand(source);
        }

        @Override
        public StructuredDepositsExpand[] newArray(int size) {
            return new StructuredDepositsExpand[size];
        }
    };
}
