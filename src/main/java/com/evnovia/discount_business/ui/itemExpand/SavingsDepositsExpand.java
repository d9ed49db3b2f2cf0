/*
 * Builds the detail rows and disclaimer for one savings deposit on top of DepositExpandBase, which
 * supplies depositBean, context, disclaimers, contextualExpand and the row helpers used here. Its
 * overrides of the base hooks add the savings rows, gather the savings disclaimers into one text
 * and write the opening-channel row. The disclaimer text and action list are added after the
 * parent's Parcel data.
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

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class SavingsDepositsExpand extends DepositExpandBase {
    private ArrayList<ActionBannerTab.MenuAction> extraItems;
    private String disclaimerText;

    public SavingsDepositsExpand(DepositItemsAdapter.DepositItemViewHolder holder, DepositsDetailsData.DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean.DepositDetailsBlockBean.DepositEntryBean depositEntryBean,
                                 Context context,
                                 List<DepositsDetailsData.DepositsDetailsBean.DisclaimersBlockBean.DisclaimerEntryBean> disclaimerBeans, String indexedBankDate, DepositContextualExpand depositContextualExpand,
                                 ArrayList<ActionBannerTab.MenuAction> actions) {
        super(holder, depositEntryBean, context, disclaimerBeans, indexedBankDate, depositContextualExpand);
        extraItems = actions;
    }

    @Override
    protected void addExtraRows() {
        // If disclaimers is null, disclaimerText stays null and getDisclaimer returns null. If
        // none of the entries match, it becomes an empty string.
        if (disclaimers != null) {
            StringBuilder builder = new StringBuilder();
            for (DepositsDetailsData.DepositsDetailsBean.DisclaimersBlockBean.DisclaimerEntryBean bean : disclaimers) {
                String familyCode = bean.getProductFamily();
                String disc = bean.getDisclaimer();
                // The family code must be numeric for parseInt and is compared with the position
                // of SAVINGS in DepositViewType. Example: matching texts "X" and "Y" give
                // "X\n\nY\n\n".
                if (familyCode != null && Integer.parseInt(familyCode) == DepositsAdapter.DepositViewType.SAVINGS.ordinal() && FormatUtils.hasText(disc)) {
                    builder.append(disc);
                    builder.append("\n\n");
                }
            }
            disclaimerText = builder.toString();
        }
    }

    @Override
    public String getDisclaimer() {
        return disclaimerText;
    }

    @Override
    protected void addSpecificRows() {
        // The maturity row always shows a fixed resource text rather than a computed value; the
        // other rows are added in the order of the calls below.
        addItemOrDash(context.getResources().getString(R.string.maturity_value), context.getResources().getString(R.string.will_calculate), false, null);
        addMinimalInterestRow();
        addMonthlyDepositRow();
        addPlacementRow();
        addPlacementDateRow();
        addRenewalTypeRow();
        addLeftRenewalsRow();
        addBasePrice();
        addCurrentPrice();
        addRenewalRow();
    }

    private void addCurrentPrice() {
        String productCategory = depositBean.getProductCategory();
        // Only product categories "4" and "5" get this row; 4 uses the current label and 5 uses
        // current2.
        if (productCategory.equals(String.valueOf(4)) || productCategory.equals(String.valueOf(5))) {
            String label = productCategory.equals(String.valueOf(4)) ? context.getResources().getString(R.string.current) : productCategory.equals(String.valueOf(5)) ? context.getResources().getString(R.string.current2) : "";
            String value = "";
            Double currentPrice = depositBean.getCurrentPrice();
            // NaN leaves an empty value for addItemOrDash; otherwise two decimals are shown, for
            // example 3.14159 becomes "3.14" and 2 becomes "2.00".
            if (!(currentPrice.isNaN())) {
                value = new DecimalFormat("0.00").format(currentPrice);
            }
            addItemOrDash(label, value, false, null);
        }
    }

    @Override
    protected void addChannelRow(String depositOpeningDate, String indexationBasis) {
        String openIn = context.getResources().getString(R.string.opem_in) + " " + depositOpeningDate;
        addItemOrDash(context.getResources().getString(R.string.channel), openIn, false, null);
    }

    @Override
    public ContextualItemInterface getContextualItem() {
        return contextualExpand;
    }

    private void addBasePrice() {
        String productCategory = depositBean.getProductCategory();
        // Same category rule as addCurrentPrice; this row is clickable, and its listener holds the
        // raw base price string rather than the formatted one.
        if (productCategory.equals(String.valueOf(4)) || productCategory.equals(String.valueOf(5))) {
            String label = productCategory.equals(String.valueOf(4)) ? context.getResources().getString(R.string.foreign) : productCategory.equals(String.valueOf(5)) ? context.getResources().getString(R.string.basic) : "";
            String basePrice = depositBean.getBasePrice();
            String shownPrice = FormatUtils.hasText(basePrice)?FormatUtils.setDecimalsWithTrim(basePrice):"";
            addItemOrDash(label, shownPrice, true, new DepositExpandBase.TextClickListener(String.valueOf(basePrice)));
        }
    }


    @Override
    public String getDescription() {
        return findProductDescription();
    }

    public static final Parcelable.Creator<SavingsDepositsExpand> CREATOR = new Parcelable.Creator<SavingsDepositsExpand>() {
        @Override
        public SavingsDepositsExpand createFromParcel(Parcel source) {
            return new SavingsDepositsExpand(source);
        }

        @Override
        public SavingsDepositsExpand[] newArray(int size) {
            return new SavingsDepositsExpand[size];
        }
    };


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's data goes first, then these two fields, matching the order of the Parcel
        // constructor.
        super.writeToParcel(dest, flags);
        dest.writeString(disclaimerText);
        dest.writeList(extraItems);
    }

    protected SavingsDepositsExpand(Parcel in) {
        super(in);
        disclaimerText = in.readString();
        // A new list is always created before reading, so extraItems is never null after a
        // restore.
        extraItems = new ArrayList<ActionBannerTab.MenuAction>();
        in.readList(extraItems, ActionBannerTab.MenuAction.class.getClassLoader());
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
    public int describeContents() {
        return 0;
    }

    @Override
    public void bindContextualOptions(ActionBannerTab.MenuAction contextualexpand, ContextualItemInterface expandable) {

    }
}
