/*
 * Fills in the row hooks of DepositExpandBase for a foreign-currency deposit. addSpecificRows adds
 * the current value with the ILS symbol, the maturity value in the deposit's own currency, and
 * then rate, interest, placement, renewal and exchange-rate rows in that order. addExtraRows joins
 * the disclaimers of the foreign product family into one text for getDisclaimer. The channel row
 * shows branch and bank on two lines, and the contextual item is the inherited contextualExpand.
 */
package com.evnovia.discount_business.ui.itemExpand;

import android.content.Context;
import android.os.Parcel;

import androidx.fragment.app.Fragment;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.data.Currency;
import com.evnovia.discount_business.data.depsoits.DepositsDetailsData.DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean.DepositDetailsBlockBean.DepositEntryBean;
import com.evnovia.discount_business.data.depsoits.DepositsDetailsData.DepositsDetailsBean.DisclaimersBlockBean.DisclaimerEntryBean;
import com.evnovia.discount_business.ui.ActionBannerTab.MenuAction;
import com.evnovia.discount_business.ui.contextual_options.ContextualItemInterface;
import com.evnovia.discount_business.ui.contextual_options.DepositContextualExpand;

import app.deposits.DepositsAdapter;
import app.deposits.DepositItemsAdapter.DepositItemViewHolder;
import app.format.FormatUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ForeignDepositsExpand extends DepositExpandBase {

    private ArrayList<MenuAction> contextualItems;
    private String disclaimerText;
    private String currentValueText;

    public ForeignDepositsExpand(
            DepositItemViewHolder detailsBinding,
            DepositEntryBean depositBean,
            Context context,
            List<DisclaimerEntryBean> disclaimers,
            String generalAccountId, DepositContextualExpand contextualExpand, ArrayList<MenuAction> contextualItems
    ) {
        super(detailsBinding, depositBean, context, disclaimers, generalAccountId, contextualExpand);
        this.contextualItems = contextualItems;
    }



    /**
     * NIS, EURO and DOLLAR get their own label strings, other known currencies leave the label
     * empty, and a null currency builds it from other_currency_rate and the currency code. A NaN
     * rate passes an empty value to addItemOrDash; the click listener gets the raw rate as text.
     */
    private  void addCurrencyInfo(){

        String currencyName = "";

        if(currency != null){
            switch (currency){
                case NIS:
                    currencyName = context.getResources().getString(R.string.NIS);
                    break;
                case EURO :
                    currencyName = context.getResources().getString(R.string.EURO);
                    break;
                case DOLLAR:
                    currencyName = context.getResources().getString(R.string.DOLLAR);
                    break;

                default:break;
            }
        }
        else{
            currencyName = context.getResources().getString(R.string.other_currency_rate, getCurrencyCode());
        }

        Double currencyExchange = depositBean.getCurrencyExchangeRate();
        String currencyString = "";

        if(!currencyExchange.isNaN()){
            currencyString = FormatUtils.formatCents(currencyExchange);
        }
        addItemOrDash(currencyName,currencyString,true,new TextClickListener(String.valueOf(currencyExchange)));

    }


    @Override
    public ContextualItemInterface getContextualItem() {
        return contextualExpand;
    }

    @Override
    public String getDisclaimer() {
        return disclaimerText;
    }

    @Override
    public String getCurrentValueText() {
        return currentValueText;
    }

    /**
     * For branch "B" and bank "K" the row reads "B" on the first line, then the "in" string, a
     * space and "K" on the second.
     */
    @Override
    protected void addChannelRow(String bankTxt, String branchTxt) {

        String txt = "";
        txt = branchTxt + "\n" + context.getResources().getString(R.string.in) + " " + bankTxt;
        addItemOrDash(context.getResources().getString(R.string.channel),txt,false,null);
    }

    @Override
    public String getDescription() {
        return findProductDescription();
    }

    /**
     * disclaimerText stays null when there are no disclaimers. Each productFamily must be numeric
     * because it goes through Integer.parseInt; only entries equal to the FOREIGN view type's
     * ordinal and with text are kept, each followed by two line breaks.
     */
    @Override
    protected void addExtraRows() {

        if(disclaimers != null){
            StringBuilder sb = new StringBuilder();

            for (DisclaimerEntryBean d: disclaimers){
                String productFamily = d.getProductFamily();
                String disclaimer = d.getDisclaimer();

                if(productFamily != null && Integer.parseInt(productFamily) == DepositsAdapter.DepositViewType.FOREIGN.ordinal() && FormatUtils.hasText(disclaimer)){
                    sb.append(disclaimer).append("\n").append("\n");
                }
            }
            disclaimerText = sb.toString();
        }
    }

    /**
     * The current value always carries the ILS symbol whatever the deposit currency, and
     * currentValueText stays null without a value. The maturity value is prefixed with
     * currencySymbol for a known currency and with the raw currency code otherwise.
     */
    @Override
    protected void addSpecificRows() {

        BigDecimal currentValue = depositBean.getCurrentValue();

        if(currentValue != null){
            String currencyCode = "ILS";
            String symbol = Currency.getCurrencySymbol(currencyCode);
            currentValueText = symbol + FormatUtils.formatUpToTwoDecimals(currentValue);
        }

        if(currency != null){
            addItemOrDash(context.getResources().getString(R.string.maturity_value),currencySymbol + FormatUtils.formatCents(depositBean.getMaturityValueInForeignCurrency()),false,null);
        }else{
            addItemOrDash(context.getResources().getString(R.string.maturity_value),depositBean.getCurrencyCode() +FormatUtils.formatCents(depositBean.getMaturityValueInForeignCurrency()),false,null);
        }


        addRatesRows();

        addMinimalInterestRow();
        addInterestTypeRow();
        addPlacementRow();
        addPlacementDateRow();
        addRenewalTypeRow();
        addLeftRenewalsRow();
        addCurrencyInfo();
        addRenewalRow();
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
    public void bindContextualOptions(MenuAction menuAction, ContextualItemInterface actionInterface) {

    }


    /**
     * Only the base state is read here; contextualItems, disclaimerText and currentValueText are
     * not restored from the parcel.
     */
    protected ForeignDepositsExpand(Parcel in) {
        super(in);
    }

    public static final Creator<ForeignDepositsExpand> CREATOR = new Creator<ForeignDepositsExpand>() {
        @Override
        public ForeignDepositsExpand createFromParcel(Parcel in) {
            return new ForeignDepositsExpand(in);
        }

        @Override
        public ForeignDepositsExpand[] newArray(int size) {
            return new ForeignDepositsExpand[size];
        }
    };

}
