/*
 * Builds the detail rows, disclaimer text and description for one deposit entry on top of
 * DepositExpandBase, which supplies the deposit bean, context, disclaimers, currency symbol and
 * contextual options. addSpecificRows adds a maturity-value row followed by a fixed sequence of
 * rows, including two price rows that appear only for product categories 4 and 5. addExtraRows
 * joins the ILS disclaimers into the text that getDisclaimer returns. The disclaimer text and menu
 * actions are appended after the base class's parcel data.
 */
package com.evnovia.discount_business.ui.itemExpand;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.data.depsoits.DepositsDetailsData;
import com.evnovia.discount_business.ui.ActionBannerTab;
import com.evnovia.discount_business.ui.contextual_options.ContextualItemInterface;
import com.evnovia.discount_business.ui.contextual_options.DepositContextualExpand;

import app.deposits.DepositsAdapter;
import app.deposits.DepositItemsAdapter;
import app.format.FormatUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class NISDepositExpand extends DepositExpandBase {

    private String disclaimerText;
    private ArrayList<ActionBannerTab.MenuAction> items;

    public NISDepositExpand(DepositItemsAdapter.DepositItemViewHolder viewHolder,
                            DepositsDetailsData.DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean.DepositDetailsBlockBean.DepositEntryBean bean,
                            Context context, List<DepositsDetailsData.DepositsDetailsBean.DisclaimersBlockBean.DisclaimerEntryBean> disclaimers
            , String currencySymbol,
                            DepositContextualExpand contextualExpand, ArrayList<ActionBannerTab.MenuAction> items) {
        super(viewHolder, bean, context, disclaimers, currencySymbol, contextualExpand);

        this.items = items;
    }


    private void addCurrentPriceRow() {

        String productCategory = depositBean.getProductCategory();
        // Any category other than "4" or "5", for example "1", returns without adding a row;
        // equals is called on the category, so it must not be null.
        if (!productCategory.equals(String.valueOf(4)) && !productCategory.equals(String.valueOf(5)))
            return;


        String key = "";
        String value = "";
        // Category "4" gets R.string.current as its title and "5" gets R.string.current2.
        boolean isForeign = productCategory.equals(String.valueOf(4));
        if (isForeign)
            key = context.getResources().getString(R.string.current);
        else if (productCategory.equals(String.valueOf(5)))
            key = context.getResources().getString(R.string.current2);
        String currentPriceTitle = key;

        // A NaN price leaves value as the empty string, and that is what reaches addItemOrDash.
        Double currentPrice = depositBean.getCurrentPrice();
        if (!currentPrice.isNaN()) {
            // Keeps two decimals and truncates instead of rounding: 12.349 gives "12.34". Because
            // the pattern uses '0', 0.5 prints as "0.50" with a leading zero.
            DecimalFormat df = new DecimalFormat("0.00");
            df.setRoundingMode(RoundingMode.DOWN);
            value = df.format(currentPrice);
        }
        addItemOrDash(currentPriceTitle, value, false, null);
    }

    private void addBasePriceRow() {

        String productCategory = depositBean.getProductCategory();
        if (!productCategory.equals(String.valueOf(4)) && !productCategory.equals(String.valueOf(5)))
            return;


        String key = "";
        String value = "";
        boolean isForeign = productCategory.equals(String.valueOf(4));
        if (isForeign)
            key = context.getResources().getString(R.string.foreign);
        else if (productCategory.equals(String.valueOf(5)))
            key = context.getResources().getString(R.string.basic);
        String basePriceTitle = key;
        String basePrice = depositBean.getBasePrice();
        // Missing text leaves value empty. Otherwise the string is parsed as an exact BigDecimal,
        // so "3.456" shows as "3.45" after rounding down, and text that is not a number throws
        // NumberFormatException.
        if (FormatUtils.hasText(basePrice)) {
            BigDecimal basePriceStr = new BigDecimal(basePrice);
            DecimalFormat df = new DecimalFormat("0.00");
            df.setRoundingMode(RoundingMode.DOWN);
            value = df.format(basePriceStr);
        }
        // The listener gets the raw, unformatted string: for "3.456" it receives "3.456" while the
        // row shows "3.45", and a null price reaches it as "null".
        addItemOrDash(basePriceTitle, value, true, new TextClickListener(String.valueOf(basePrice)));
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
    protected void addChannelRow(String strOpenBranch, String strOpenChannel) {
        // Channel "Web" and branch "12" give "Web", a line break, then the R.string.in text, a
        // space and "12".
        String combineChannel = strOpenChannel + "\n" + context.getResources().getString(R.string.in) + " " + strOpenBranch;
        String channelTitle = context.getResources().getString(R.string.channel);
        addItemOrDash(channelTitle, combineChannel, false, null);
    }

    @Override
    public String getDescription() {
        return findProductDescription();
    }


    // Collects the disclaimers that apply to ILS deposits.
    @Override
    protected void addExtraRows() {

        // When the list is null, disclaimerText stays null and getDisclaimer returns null.
        if (disclaimers != null) {
            StringBuilder sb = new StringBuilder();
            for (DepositsDetailsData.DepositsDetailsBean.DisclaimersBlockBean.DisclaimerEntryBean disclaimerEntryBean : disclaimers) {
                String productFamily = disclaimerEntryBean.getProductFamily();
                String disclaimerTxt = disclaimerEntryBean.getDisclaimer();

                // The empty check guards parseInt. The family number is compared with the ordinal
                // of DepositViewType.ILS, so reordering that enum changes which entries match, and
                // a non-numeric family throws NumberFormatException.
                if (productFamily != null && !productFamily.isEmpty() && Integer.parseInt(productFamily) == DepositsAdapter.DepositViewType.ILS.ordinal() && FormatUtils.hasText(disclaimerTxt)) {
                    sb.append(disclaimerTxt);
                    // Each matched disclaimer is followed by a blank line, so two matches give
                    // "A\n\nB\n\n" with a trailing separator.
                    sb.append("\n\n");
                }
            }

            // When no entry matches, the text is the empty string, not null.
            disclaimerText = sb.toString();
        }

    }

    @Override
    protected void addSpecificRows() {

        String maturityValTitle = context.getResources().getString(R.string.maturity_value);
        // The currency symbol is placed directly before the formatted value, with no space between
        // them.
        String maturityVal = currencySymbol + FormatUtils.formatCents(depositBean.getMaturityValue().doubleValue());
        addItemOrDash(maturityValTitle, maturityVal, false, null);

        addRatesRows();
        addMinimalInterestRow();
        addInterestTypeRow();
        addMonthlyDepositRow();
        addPlacementRow();
        addPlacementDateRow();
        addRenewalTypeRow();
        addLeftRenewalsRow();
        addBasePriceRow();
        addCurrentPriceRow();
        addRenewalRow();

    }

    /**
     * Reads the base fields first, then the disclaimer text and the menu list, mirroring
     * writeToParcel; readList fills the fresh list using MenuAction's class loader.
     */
    protected NISDepositExpand(Parcel in) {
        super(in);
        disclaimerText = in.readString();
        items = new ArrayList<>();
        in.readList(items, ActionBannerTab.MenuAction.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base data must be written first so the subclass fields follow it in the order the
        // Parcel constructor reads them.
        super.writeToParcel(dest, flags);

        dest.writeString(disclaimerText);
        dest.writeList(items);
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
        return null;
    }

    @Override
    public void bindContextualOptions(ActionBannerTab.MenuAction menuActionItem, ContextualItemInterface contextualExpand) {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Builds this subclass, not the base type, through the protected Parcel constructor.
     */
    public static final Parcelable.Creator<NISDepositExpand> CREATOR = new Parcelable.Creator<NISDepositExpand>() {
        @Override
        public NISDepositExpand createFromParcel(Parcel in) {
            return new NISDepositExpand(in);
        }

        @Override
        public NISDepositExpand[] newArray(int size) {
            return new NISDepositExpand[size];
        }
    };
}
