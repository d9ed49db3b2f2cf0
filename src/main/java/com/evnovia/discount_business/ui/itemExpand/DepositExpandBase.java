/*
 * Builds the detail rows shown when a deposit item is expanded, and handles clicks on those rows.
 * The constructor copies the date, title and amount text from the list row's view holder. loadData
 * then fills a fresh items list: first the shared rows in buildItems, then the subclass hooks
 * addSpecificRows and addExtraRows, which pick from the protected row builders such as
 * addRatesRows, addPlacementRow and addRenewalRow. The row builders read the deposit bean and
 * share the currency and currencySymbol fields that addStationValueRow sets inside buildItems, so
 * rows showing amounts must run after it. Row clicks go back through the callback:
 * TextClickListener sends a text, InterestTableClickListener opens a rates dialog, and
 * InfoClickListener starts DepositInfoActivity with this item parceled through writeToParcel.
 */
package com.evnovia.discount_business.ui.itemExpand;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.View;

import app.deposits.DepositItemsAdapter;
import app.format.FormatUtils;
import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.Currency;
import com.evnovia.discount_business.data.depsoits.DepositsDetailsData;
import com.evnovia.discount_business.data.depsoits.DepositsDetailsData.DepositsDetailsBean;
import com.evnovia.discount_business.ui.contextual_options.DepositContextualExpand;
import com.evnovia.discount_business.ui.deposits.DepositInfoActivity;
import com.evnovia.discount_business.ui.deposits.InterestsTableAdapter;
import com.evnovia.discount_business.ui.deposits.SpecialInterestsDialog;
import com.evnovia.discount_business.utils.DateHelper;
import tracing.ClickTracer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * Template for an expanded deposit item. Subclasses choose which optional rows appear by
 * implementing addSpecificRows, addExtraRows and addChannelRow and calling the protected builders
 * below. Every builder appends to items, so each one may run only inside loadData, after items has
 * been created.
 */
public abstract class DepositExpandBase implements ExpandableItem
{
    /**
     * Rows in display order. loadData replaces this list on every call. It is null until the first
     * loadData, including on an instance rebuilt from a Parcel.
     */
    protected ArrayList<ItemInformation> items;
    /**
     * Receives messages, click results, dialogs and intents. It must be set through setListener
     * before loadData, which calls onMessage on it.
     */
    protected ExpandableItem.ExpandableItemCallback callback;
    /**
     * Used to look up string resources. It starts as the constructor argument and is replaced in
     * loadData by the activity's base context. It is not parceled, so an unparceled instance has
     * none until loadData runs.
     */
    protected Context context;

    /**
     * Display text taken from the list row. The maturity row shows this same text, and
     * writeToParcel carries it.
     */
    protected String date;
    protected String title;
    protected String amount;
    protected String accountNumber;
    /**
     * Symbol for the deposit's currency code, set by addStationValueRow and read by
     * addPlacementRow and addMonthlyDepositRow. It is parceled, unlike currency.
     */
    protected String currencySymbol;
    /**
     * Carried through the Parcel. A null list comes back from the Parcel as an empty list.
     */
    protected List<DepositsDetailsBean.DisclaimersBlockBean.DisclaimerEntryBean> disclaimers;


    protected DepositContextualExpand contextualExpand;

    /**
     * Resolved from the deposit's currency code in addStationValueRow. It stays null when
     * Currency.getCurrency finds no match, and amount rows then fall back to shekel handling.
     */
    protected Currency currency;

    protected DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean.DepositDetailsBlockBean.DepositEntryBean depositBean;

    /**
     * Returned by isSelectable. This class only holds the initial false; subclasses may change it.
     */
    protected Boolean secondaryFlag = false;
    /**
     * Set to true in buildItems when the deposit bean reports aggregation, and returned by
     * isExpandable. Once true it stays true across later loadData calls on the same instance.
     */
    protected Boolean aggregated = false;
    private final String fixedCode = "2";

    /**
     * Captures what the list row already shows, so the expanded view repeats the row's text
     * exactly. No rows are built here; that waits for loadData.
     */
    public DepositExpandBase(DepositItemsAdapter.DepositItemViewHolder a_DepositItemViewHolder, DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean.DepositDetailsBlockBean.DepositEntryBean a_selectedDeposit, Context a_context, List<DepositsDetailsBean.DisclaimersBlockBean.DisclaimerEntryBean> a_disclaimers, String a_accountNumber, DepositContextualExpand a_depositContextualExpand)
    {
        context = a_context;
        disclaimers = a_disclaimers;
        accountNumber = a_accountNumber;
        depositBean = a_selectedDeposit;

        // The three fields come from the row's text views in the order secondaryText,
        // trailingText, amountText, and the getters below fall back to "--" when a field is null.
        date = a_DepositItemViewHolder.binding.secondaryText.getText().toString();
        title = a_DepositItemViewHolder.binding.trailingText.getText().toString();
        amount = a_DepositItemViewHolder.binding.amountText.getText().toString();
        contextualExpand = a_depositContextualExpand;
    }

    /**
     * True when the cached account entry's term-new account number equals this item's account
     * number. A null number on the entry gives false; accountNumber itself must be non-null here,
     * because equals is called on it.
     */
    private boolean matches(DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean a_depositAccountEntryBean)
    {
        return a_depositAccountEntryBean.getTermNewAccountNumber() != null && accountNumber.equals(a_depositAccountEntryBean.getTermNewAccountNumber());
    }

    /**
     * Adds the rows every deposit shows, in this order: account number, next exit date, station
     * value, maturity. The aggregation flag is refreshed first so isExpandable is correct once
     * loading ends.
     */
    private void buildItems()
    {
        if (depositBean.getDepositAggregationInd())
        {
            aggregated = true;
        }
        // addStationValueRow must stay before any builder that reads currency or currencySymbol.
        // The subclass hooks run after buildItems, so they can rely on both fields.
        addAccountNumberRow();
        addNextExitDateRow();
        addStationValueRow();
        addMaturityRow();

    }

    @Override
    public void setListener(ExpandableItem.ExpandableItemCallback a_callback)
    {
        this.callback = a_callback;
    }

    /**
     * Rebuilds the rows from scratch: a new list, the shared rows, then addSpecificRows, then
     * addExtraRows. Calling it again discards the earlier rows instead of appending duplicates. It
     * finishes by sending an empty message to the callback.
     */
    @Override
    public void loadData(ExpandableItemActivity context)
    {
        // The parameter shadows the context field, so the assignment below goes through
        // this.context to replace the field.
        Context a_context = context.getBaseContext();
        this.context = a_context;
        items = new ArrayList<>();
        buildItems();
        addSpecificRows();
        addExtraRows();
        // The callback must already be set; a null callback throws here after all rows have been
        // built.
        callback.onMessage("");
    }

    @Override
    public View.OnClickListener getClickListener()
    {
        // Taps on the item itself have no handler; only long clicks and row-level listeners act.
        return null;
    }

    @Override
    public View.OnClickListener getLongClickListener()
    {
        // A new listener on each call. It captures this item, so the intent it builds reflects the
        // fields at the moment of the click.
        return new InfoClickListener();
    }

    /**
     * Decides whether a rate loses precision when shown with two decimals, by counting the
     * characters after the last dot in Double.toString. For example, 1.255 becomes "1.255", three
     * digits, so true; 1.5 becomes "1.5", one digit, so false. NaN always gives false. The result
     * only switches a row to clickable so the fuller value can be shown.
     */
    private boolean hasMoreThanTwoDecimals(Double a_value)
    {
        if (!a_value.isNaN())
        {
            String stringValue = a_value.toString();
            int separatorIndex = stringValue.lastIndexOf(".");
            if (separatorIndex >= 0)
            {
                int numberOfDigitsAfterSeparator = stringValue.substring(separatorIndex + 1).length();
                if (numberOfDigitsAfterSeparator > 2)
                {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Hook that runs last in loadData, after addSpecificRows, so rows added here appear at the
     * bottom.
     */
    protected abstract void addExtraRows();

    /**
     * Shows the placement date as dd/MM/yy, or "--" when the bean has no date.
     */
    protected void addPlacementDateRow()
    {
        addItemOrDash(context.getResources().getString(R.string.placementDate), formatDate(depositBean.getPlacementDate()), false, null);
    }

    /**
     * The row is only added for a non-null, non-empty account number. The cleaned number is split
     * by formatAccountNumber after its first 10 digits.
     */
    protected void addAccountNumberRow()
    {
        if (accountNumber != null && ( (!accountNumber.equals("")) ))
        {
            String correctAccountNumber = FormatUtils.cleanAccountNumber(accountNumber);

            int firstNumbers = 10;

            String resultAccountNumber = FormatUtils.formatAccountNumber(correctAccountNumber, firstNumbers);

            addItem(context.getResources().getString(R.string.depositAccountNumber), resultAccountNumber, false, null);
        }
    }

    /**
     * Unlike most rows, a missing date shows the none label rather than "--": formatDate returns
     * an empty string for a null or empty date, and that empty string is swapped for the label.
     */
    protected void addNextExitDateRow()
    {
        String result = formatDate(depositBean.getNextExitDate());

        if (result.isEmpty())
        {
            result = context.getResources().getString(R.string.none);
        }

        addItem(context.getResources().getString(R.string.nextExitDate), result, false, null);
    }

    /**
     * Maps the product category code to an interest-type label. The local named nextExitDate holds
     * that label. Category 2 gives combined_interest; 3, 8 and 9 give choice_interest; 4 to 7 each
     * give their own label; 10 and 11 give the increase labels. Any other code, or an empty
     * category, leaves the label empty, and the row shows "--".
     */
    protected void addInterestTypeRow()
    {
        String nextExitDate = "";

        String productCategory = depositBean.getProductCategory();
        if (FormatUtils.hasText(productCategory))
        {
            // The category must be numeric whenever it has text; parseInt throws
            // NumberFormatException otherwise.
            int productCategoryInt = Integer.parseInt(productCategory);
            if (productCategoryInt == 2)
            {
                nextExitDate  = context.getResources().getString(R.string.combined_interest);
            }
            else if ((productCategoryInt == 3) || (productCategoryInt == 8) || (productCategoryInt == 9))
            {
                nextExitDate  = context.getResources().getString(R.string.choice_interest);
            }
            else if (productCategoryInt == 4)
            {
                nextExitDate  = context.getResources().getString(R.string.foriegn_interest);
            }
            else if (productCategoryInt == 5)
            {
                nextExitDate  = context.getResources().getString(R.string.final_interest);
            }
            else if (productCategoryInt == 6)
            {
                nextExitDate  = context.getResources().getString(R.string.change_interest);
            }
            else if (productCategoryInt == 7)
            {
                nextExitDate  = context.getResources().getString(R.string.non_change_interest);
            }
            else if ((productCategoryInt == 10) || (productCategoryInt == 11))
            {
                // Categories 10 and 11 share the suffix step below, so they sit in one branch and
                // split inside it.
                if (productCategoryInt == 10) {
                    nextExitDate  = context.getResources().getString(R.string.increase_non_change_interest);
                }
                else {
                    nextExitDate  = context.getResources().getString(R.string.increase_change_interest);
                }

                // The flag is compared as the exact string "True"; any other value, including
                // null, adds no suffix.
                if (Objects.equals(depositBean.getIncrementFromStartFlag(), "True")) {
                    nextExitDate = nextExitDate + " " + context.getString(R.string.increment_from_start_interes);
                }
            }
        }



        // Always adds the row, so the interest type line is present even for unmapped categories.
        addItemOrDash(context.getResources().getString(R.string.interest_type), nextExitDate, false, null);

    }

    /**
     * Adds the row only when the value has text. Empty or missing values drop the row entirely,
     * unlike addItemOrDash.
     */
    protected void addItem(String a_title, String a_value, boolean actionOnClick, View.OnClickListener listener)
    {
        if (FormatUtils.hasText(a_value))
        {
            ItemInformation itemInformation = new ItemInformation(a_title, a_value, actionOnClick, listener);
            items.add(itemInformation);
        }
    }

    @Override
    public ArrayList<ItemInformation> getInformation()
    {
        // Returns the live list, not a copy, so the caller sees the rows from the most recent
        // loadData.
        return items;
    }

    @Override
    public int getItemType()
    {
        return -1;
    }

    @Override
    public boolean isExpandable()
    {
        // Reflects the aggregation flag that buildItems set, so it is only meaningful after
        // loadData.
        return aggregated;
    }

    @Override
    public boolean isSelectable()
    {
        return secondaryFlag;
    }

    @Override
    public String getFooter()
    {
        return null;
    }

    @Override
    public int getStatusIconRes()
    {
        return R.string.deposit_info;
    }

    /**
     * Hook for the subclass's main rows. It runs after buildItems and before addExtraRows, so
     * currency and currencySymbol are already set.
     */
    protected abstract void addSpecificRows();

    /**
     * Always adds the row. A null or text-free value is replaced by "--" so the label still
     * appears. The value is a CharSequence, so styled text such as the bold span from addRatesRows
     * keeps its formatting.
     */
    protected void addItemOrDash(String a_title, CharSequence a_value, boolean actionOnClick, View.OnClickListener listener)
    {
        if (a_value == null || !FormatUtils.hasText(a_value.toString()))
        {
            a_value = "--";
        }
        ItemInformation itemInformation = new ItemInformation(a_title, a_value, actionOnClick, listener);
        items.add(itemInformation);
    }

    @Override
    public String getAmount()
    {
        // A null amount, which can happen on an unparceled instance, is replaced by "--" and
        // stored, so later calls and writeToParcel see the dash too. getDate and getTitle below
        // follow the same pattern.
        if (amount == null)
        {
            amount = "--";
        }
        return amount;
    }

    @Override
    public String getCurrencyCode()
    {
        // Read straight from the bean each time, so the bean must be non-null.
        return depositBean.getCurrencyCode();
    }

    @Override
    public String getDate()
    {
        if (date == null)
        {
            date = "--";
        }
        return date;
    }

    @Override
    public String getTitle()
    {
        if (title == null)
        {
            title = "--";
        }
        return title;
    }

    /**
     * Adds a row whose value is a list of pieces. No empty check is made, so an empty list still
     * adds a row. addRatesRows uses it for category 9 when there are fewer than two rate pieces.
     */
    protected void addListItem(String a_title, ArrayList<CharSequence> a_value, boolean actionOnClick, View.OnClickListener listener)
    {

        ItemInformation itemInformation = new ItemInformation(a_title, a_value, actionOnClick, listener);
        items.add(itemInformation);

    }

    /**
     * Two outcomes. If the deposit has a last renewal date, this adds a renew row of a fixed
     * prefix plus that date as dd/MM/yy. Otherwise it hands the placement date and a channel label
     * to the subclass's addChannelRow.
     */
    protected void addRenewalRow()
    {
        if (FormatUtils.hasText(depositBean.getLastRenewalDate()))
        {
            String parsedDate = formatDate(depositBean.getLastRenewalDate());
            // addItem drops the row only when the combined text is empty, which cannot happen here
            // because of the prefix.
            addItem(context.getResources().getString(R.string.renew), "ב- " + parsedDate, false, null);
        }
        else
        {
            String channel = "";
            String channelCode = depositBean.getExecutionChannel();
            String placementDate = depositBean.getPlacementDate();
            // The placement date is formatted only when it has text; otherwise the raw null or
            // empty value goes to addChannelRow unchanged.
            if (FormatUtils.hasText(placementDate))
            {
                placementDate = formatDate(placementDate);
            }
            // Only the channel codes listed below get a label. Any other code, or a missing code,
            // leaves the channel as an empty string.
            if (FormatUtils.hasText(channelCode))
            {
                switch (channelCode)
                {
                    case "01":
                        channel = context.getResources().getString(R.string.internet);
                        break;
                    case "02":
                        channel = context.getResources().getString(R.string.telebank);
                        break;
                    case "03":
                        channel = context.getResources().getString(R.string.branch);
                        break;
                    case "06":
                        channel = context.getResources().getString(R.string.voice_mail);
                        break;
                    case "10":
                        channel = context.getResources().getString(R.string.replay);
                        break;
                }
            }
            // The subclass decides how to show the date and channel, and whether to show them at
            // all.
            addChannelRow(placementDate, channel);
        }
    }

    /**
     * Receives a dd/MM/yy placement date (or the raw empty or null value) and a channel label that
     * may be empty.
     */
    protected abstract void addChannelRow(String a_date, String a_channel);

    /**
     * Shows how many renewals are left. "0" shows the no_renewal label, "999" the no_limit label,
     * any other text is shown as is, and null shows "--".
     */
    protected void addLeftRenewalsRow()
    {
        String channelLeftRenewals = depositBean.getChannelLeftRenewals();
        if (channelLeftRenewals != null)
        {
            if (channelLeftRenewals.equals("0"))
            {
                channelLeftRenewals = context.getResources().getString(R.string.no_renewal);
            }
            else if (channelLeftRenewals.equals("999"))
            {
                channelLeftRenewals = context.getResources().getString(R.string.no_limit);
            }
        }

        addItemOrDash(context.getResources().getString(R.string.left_renewals), channelLeftRenewals,false, null);
    }

    /**
     * Adds the maturity row using the row's date text. When renewals remain, the row becomes
     * clickable and a tap sends a label about the remaining renewals through TextClickListener. No
     * remaining renewals, or a null count, gives a plain row.
     */
    protected void addMaturityRow()
    {
        String channelLeftRenewals = depositBean.getChannelLeftRenewals();
        if (channelLeftRenewals != null)
        {
            // The count must be numeric when non-null, because parseInt throws on other text. "0"
            // or a negative count takes the plain-row branch below.
            if (Integer.parseInt(channelLeftRenewals) > 0)
            {
                String distanceLabel = null;
                if (channelLeftRenewals.equals("1"))
                {
                    distanceLabel = context.getResources().getString(R.string.renewals_one);
                }
                else if (channelLeftRenewals.equals("999"))
                {
                    distanceLabel = context.getResources().getString(R.string.renewals_999);
                }
                else
                {
                    // Counts other than 1 and 999 are wrapped between two labels. For "5" the tap
                    // text is the renewals label, a space, 5, a space, then the renewals_end
                    // label.
                    distanceLabel = context.getResources().getString(R.string.renewals) + " " + channelLeftRenewals + " " + context.getResources().getString(R.string.renewals_end);
                }

                // The value is the date field, so "--" shows when that text is empty.
                addItemOrDash(context.getResources().getString(R.string.maturity_date), date, true, new TextClickListener(distanceLabel));
            }
            else
            {
                addItemOrDash(context.getResources().getString(R.string.maturity_date), date, false, null);
            }
        }
        else
        {
            addItemOrDash(context.getResources().getString(R.string.maturity_date), date, false, null);
        }
    }

    /**
     * NaN means the bean has no minimal interest, and the row is skipped entirely. The bean must
     * return NaN, not null, since isNaN is called on the boxed value.
     */
    protected void addMinimalInterestRow()
    {
        Double minimalInterestForCalc = depositBean.getMinimalInterestForCalc();
        if (!minimalInterestForCalc.isNaN())
        {
            String minimalInterest = "";
            String minimalInterestExtraInfo = "";

            minimalInterest = FormatUtils.formatCents(minimalInterestForCalc) + "%";

            minimalInterestExtraInfo = FormatUtils.formatMinDecimals(minimalInterestForCalc);
            minimalInterestExtraInfo = minimalInterestExtraInfo + "\n" + context.getResources().getString(R.string.minimal_interest_text);

            // The row shows the value through formatCents, and a tap shows it through
            // formatMinDecimals, followed by an explanatory line. This keeps precision that two
            // decimals would hide.
            addItem(context.getResources().getString(R.string.minimal_interest), minimalInterest, true, new TextClickListener(minimalInterestExtraInfo));
        }
    }

    /**
     * Only deposits marked as standing orders get this row.
     */
    protected void addMonthlyDepositRow()
    {
        if (depositBean.getIsStandingOrder())
        {
            // Uses currencySymbol, so this must run after addStationValueRow has set it.
            String monthlyPlacement = currencySymbol + FormatUtils.formatCents(depositBean.getMonthlyPlacementAmount());

            String parsedDate = "";
            String planStatus = depositBean.getPlanStatus();

            // A plan status of "2" replaces the amount with the stopped label.
            if ( (planStatus != null) && (planStatus.equals("2")) )
            {
                parsedDate = context.getResources().getString(R.string.stopped);
                monthlyPlacement = parsedDate;
            }

            addItemOrDash(context.getResources().getString(R.string.monthly_deposit), monthlyPlacement, false, null);
        }
    }

    /**
     * Picks which amount to show by currency. With no resolved currency, or with NIS, the
     * placement amount is shown in shekels; any other currency shows the foreign-currency
     * placement amount with its own symbol.
     */
    protected void addPlacementRow()
    {
        // With no resolved currency, the NIS symbol is looked up directly, because currencySymbol
        // may also be unresolved.
        if (currency == null)
        {
            String nis = Currency.getCurrencySymbol(Currency.NIS);
            Double placementAmount = depositBean.getPlacementAmount();
            String placementString = Double.toString(placementAmount);

            placementString = nis + FormatUtils.formatAmount(placementString);
            addItemOrDash(context.getResources().getString(R.string.placement), placementString, false, null);
        }
        else
        {
            if (currency.equals(Currency.NIS))
            {
                String placementAmount = Double.toString(depositBean.getPlacementAmount());
                placementAmount = currencySymbol + FormatUtils.formatAmount(placementAmount);
                addItemOrDash(context.getResources().getString(R.string.placement), placementAmount, false, null);
            }
            else
            {
                // Foreign deposits read a separate bean field from the shekel placement amount.
                String placementAmount = Double.toString(depositBean.getPlacementAmountInForeignCurrency());
                placementAmount = currencySymbol + FormatUtils.formatAmount(placementAmount);
                addItemOrDash(context.getResources().getString(R.string.placement), placementAmount, false, null);
            }
        }
    }


    /**
     * Maps renewal codes "0" to "3" to labels; any other code shows "--". The code must be
     * non-null, since a switch on a null String throws NullPointerException.
     */
    protected void addRenewalTypeRow()
    {
        String renewalCode = depositBean.getRenewalCode();
        String renewalType = "";
        switch (renewalCode)
        {
            case "0":
                renewalType = context.getResources().getString(R.string.no_renewal);
                break;
            case "1":
                renewalType = context.getResources().getString(R.string.placement_only);
                break;
            case "2":
                renewalType = context.getResources().getString(R.string.placement_plus_interest);
                break;
            case "3":
                renewalType = context.getResources().getString(R.string.next_product);
                break;
        }
        addItemOrDash(context.getResources().getString(R.string.renewal_type), renewalType, false, null);
    }

    /**
     * Besides adding its row, this sets currency and currencySymbol for every later builder. The
     * row shows the next exit point value, either in shekels or in the foreign currency.
     */
    protected void addStationValueRow()
    {
        // currency may be null for an unknown code; the branch below treats that like NIS.
        currency = Currency.getCurrency(depositBean.getCurrencyCode());
        currencySymbol = Currency.getCurrencySymbol(depositBean.getCurrencyCode());
        Double nextExitPointValue = depositBean.getNextExitPointValue();
        String nextExitPointString = "";
        if (!nextExitPointValue.isNaN())
        {
            // The shekel form is built first even for foreign deposits, because it becomes the tap
            // text of the foreign row.
            nextExitPointString = Currency.getCurrencySymbol("ILS") + FormatUtils.formatCents(nextExitPointValue);
        }


        // Shekel and unknown-currency deposits show the shekel value directly, or "--" when it is
        // NaN.
        if ( (currency == null) || (currency.equals(Currency.NIS)) )
        {
            addItemOrDash(context.getResources().getString(R.string.station_value), nextExitPointString, false, null);
        }
        else
        {
            Double nextExitPointForeignCurrencyValue = depositBean.getNextExitPointForeignCurrencyValue();
            if (!nextExitPointForeignCurrencyValue.isNaN())
            {
                // Shows the foreign currency value; the shekel value is shown on click
                String foreignExitPointString = currencySymbol + FormatUtils.formatCents(nextExitPointForeignCurrencyValue);
                addItemOrDash(context.getResources().getString(R.string.station_value), foreignExitPointString, true, new TextClickListener(nextExitPointString));
            }
            else
            {
                // When the foreign value is NaN, a dash row is added without a tap action, even if
                // a shekel value exists.
                addItemOrDash(context.getResources().getString(R.string.station_value), "", false, null);
            }
        }
    }

    /**
     * Adds the yearly interest row, whose content depends on the product category. It reads the
     * first rates period entry and, for some categories, the entry flagged as the current period.
     * Categories 2, 9, 10 and 11 add their own row and then set interestString to null. The other
     * categories leave interestString and interestExtraDataLabel for the common step at the end.
     * No row is added when the rates block, its list or its first entry is null.
     */
    protected void addRatesRows()
    {
        boolean actionOnClick = false;
        String interestString = "";
        String extraData = "";
        String interestExtraDataLabel = "";
        String productCategory = depositBean.getProductCategory();

        DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean.DepositDetailsBlockBean.DepositEntryBean.RatesPeriodBlockBean ratesPeriodBlockBean = depositBean.getRatesPeriodBlock();

        if (ratesPeriodBlockBean != null)
        {
            List<DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean.DepositDetailsBlockBean.DepositEntryBean.RatesPeriodBlockBean.RatesPeriodEntryBean> ratesPeriodEntryList = ratesPeriodBlockBean.getRatesPeriodEntry();

            if (ratesPeriodEntryList != null)
            {
                // The list must not be empty, since get(0) throws on an empty list.
                // Non-period-based categories use this first entry's values.
                DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean.DepositDetailsBlockBean.DepositEntryBean.RatesPeriodBlockBean.RatesPeriodEntryBean ratesItem = ratesPeriodEntryList.get(0);

                if (ratesItem != null)
                {
                    // Without a category the switch is skipped, interestString stays empty, and
                    // the common step adds a dash row.
                    if (FormatUtils.hasText(productCategory))
                    {
                        int productCategoryInt = Integer.parseInt(productCategory);

                        Double mainTrackFixedRate = ratesItem.getMainTrackFixedRate();

                        String mainTrackLinkageIndex = ratesItem.getMainTrackLinkageIndex();


                        String mainTrackLinkageCurrencyName = ratesItem.getMainTrackLinkageCurrencyName();


                        String winningTrack = depositBean.getWinningTrack();

                        Double mainTrackSpread = ratesItem.getMainTrackSpread();
                        String mainVariable = ratesItem.getMainTrackVariable();
                        Double secondaryTrackFixedRate = ratesItem.getSecondaryTrackFixedRate();

                        Double mainTrackCalculatedVariableRate = ratesItem.getMainTrackCalculatedVariableRate();

                        // This sets the default tap state from the main fixed rate. Most cases
                        // below overwrite it from the value they actually show.
                        if (hasMoreThanTwoDecimals(mainTrackFixedRate))
                        {
                            actionOnClick = true;
                        }

                        // The rate getters report missing values as NaN, and every check below is
                        // an isNaN call on a boxed Double, so a null from a getter would throw.
                        switch (productCategoryInt)
                        {
                            case 2:
                                interestString = "";
                                interestExtraDataLabel = "";
                                // Saving rates in local variables
                                Double currentRatePeriodSpread = Double.NaN;
                                Double currentRatePeriodRate = Double.NaN;
                                String currentRatePeriodVariable = "";
                                String currentRatePeriodNum = "";

                                // Looking for the current rate period
                                Iterator<DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean.DepositDetailsBlockBean.DepositEntryBean.RatesPeriodBlockBean.RatesPeriodEntryBean> ratesPeriodEntriesIterator = ratesPeriodEntryList.iterator();
                                while (ratesPeriodEntriesIterator.hasNext())
                                {
                                    DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean.DepositDetailsBlockBean.DepositEntryBean.RatesPeriodBlockBean.RatesPeriodEntryBean ratesPeriodEntry = ratesPeriodEntriesIterator.next();
                                    if (ratesPeriodEntry.getIsCurrentPeriod())
                                    {
                                        currentRatePeriodRate = ratesPeriodEntry.getMainTrackFixedRate();
                                        currentRatePeriodVariable = ratesPeriodEntry.getMainTrackVariable();
                                        currentRatePeriodNum = ratesPeriodEntry.getPeriodNum();
                                        currentRatePeriodSpread = ratesPeriodEntry.getMainTrackSpread();

                                        break;
                                    }
                                }

                                // Period "01" or "1" shows the spread over the variable; any other
                                // period number shows that period's fixed rate.
                                if (FormatUtils.hasText(currentRatePeriodNum))
                                {
                                    // first year
                                    if ( (currentRatePeriodNum.equals("01")) || (currentRatePeriodNum.equals("1")) )
                                    {
                                        if (!currentRatePeriodSpread.isNaN())
                                        {
                                            // Showing first year spread
                                            if (hasMoreThanTwoDecimals(currentRatePeriodSpread))
                                            {
                                                actionOnClick = true;
                                            }
                                            else
                                            {
                                                actionOnClick = false;
                                            }
                                            interestString = FormatUtils.formatCents(currentRatePeriodSpread);
                                            interestString = interestString + "%";
                                            extraData = FormatUtils.formatMinDecimals(currentRatePeriodSpread);
                                            extraData = extraData + "%";

                                            // A zero or positive spread gets an explicit plus;
                                            // negative values keep the sign from formatting. For
                                            // example, a spread of 0.25 with variable V shows V, a
                                            // space, +, the formatted 0.25, then %.
                                            if (currentRatePeriodSpread >= 0)
                                            {
                                                interestString = "+" + FormatUtils.formatCents(currentRatePeriodSpread) + "%";
                                                extraData = "+" + extraData;
                                            }
                                            // The variable name, when present, goes in front of
                                            // both the shown value and the tap label.
                                            if (FormatUtils.hasText(currentRatePeriodVariable)) {
                                                interestString = currentRatePeriodVariable + " " + interestString;
                                                interestExtraDataLabel = context.getResources().getString(R.string.yearly_interest) + " " + currentRatePeriodVariable + " " + extraData;
                                            } else {
                                                interestExtraDataLabel = context.getResources().getString(R.string.yearly_interest) + " " + extraData;
                                            }
                                        }
                                    }
                                    // more than first year
                                    else
                                    {
                                        // A NaN rate for a later period leaves the value empty,
                                        // and the row becomes a dash.
                                        if (!currentRatePeriodRate.isNaN())
                                        {
                                            // Otherwise, show the current period rate
                                            if (hasMoreThanTwoDecimals(currentRatePeriodRate))
                                            {
                                                actionOnClick = true;
                                            }
                                            interestString = FormatUtils.formatCents(currentRatePeriodRate);
                                            interestString = interestString + "%";
                                            interestExtraDataLabel = context.getResources().getString(R.string.yearly_interest) + " " + FormatUtils.formatMinDecimals(currentRatePeriodRate);
                                            interestExtraDataLabel = interestExtraDataLabel + "%";
                                        }
                                    }
                                }

                                // For category 2, a tap on a non-empty value opens the rates
                                // table, not a text. A non-empty value makes the row clickable
                                // whatever the decimal checks above decided; an empty value gives
                                // a dash row with no listener.
                                if (interestString != null)
                                {
                                    if (!interestString.toString().isEmpty())
                                    {
                                        actionOnClick = true;
                                        addItemOrDash(context.getResources().getString(R.string.yearly_interest), interestString, actionOnClick, new InterestTableClickListener(2));
                                    }
                                    else
                                    {
                                        actionOnClick = false;
                                        addItemOrDash(context.getResources().getString(R.string.yearly_interest), interestString, actionOnClick, null);
                                    }
                                }
                                // Row already added, skip the common row below
                                interestString = null;
                                break;

                            // Shows the main fixed rate, then the or label and the secondary fixed
                            // rate when that one exists. The tap text holds the main rate with
                            // more decimals, plus a linkage line when a linkage currency name is
                            // present.
                            case 3:
                                interestString = "";
                                interestExtraDataLabel = "";
                                if (!mainTrackFixedRate.isNaN())
                                {
                                    if (hasMoreThanTwoDecimals(mainTrackFixedRate))
                                    {
                                        actionOnClick = true;
                                    }
                                    else
                                    {
                                        actionOnClick = false;
                                    }
                                    interestString = FormatUtils.formatCents(mainTrackFixedRate);
                                    interestString = interestString + "%";
                                    interestExtraDataLabel = context.getResources().getString(R.string.yearly_interest) + " " + FormatUtils.formatMinDecimals(mainTrackFixedRate);
                                    interestExtraDataLabel = interestExtraDataLabel + "%";
                                }

                                // The secondary rate is appended even when the main rate was NaN,
                                // so the value can then start with a space and the or label.
                                if (!secondaryTrackFixedRate.isNaN())
                                {
                                    interestString = interestString + " " + context.getResources().getString(R.string.or) + " " + FormatUtils.formatCents(secondaryTrackFixedRate);
                                    interestString = interestString + "%";
                                }

                                // The currency name is appended right after the label with no
                                // space in between.
                                if (FormatUtils.hasText(mainTrackLinkageCurrencyName))
                                {
                                    interestExtraDataLabel = interestExtraDataLabel + "\n" + context.getResources().getString(R.string.linkage_to) + mainTrackLinkageCurrencyName;
                                }
                                break;

                            // Like category 3 but without a secondary rate, and the linkage line
                            // uses the interest_linkage_to label.
                            case 4:
                                interestString = "";
                                interestExtraDataLabel = "";
                                if (!mainTrackFixedRate.isNaN())
                                {
                                    if (hasMoreThanTwoDecimals(mainTrackFixedRate))
                                    {
                                        actionOnClick = true;
                                    }
                                    else
                                    {
                                        actionOnClick = false;
                                    }
                                    interestString = FormatUtils.formatCents(mainTrackFixedRate);
                                    interestString = interestString + "%";
                                    interestExtraDataLabel = context.getResources().getString(R.string.yearly_interest) + " " + FormatUtils.formatMinDecimals(mainTrackFixedRate);
                                    interestExtraDataLabel = interestExtraDataLabel + "%";
                                }


                                if (FormatUtils.hasText(mainTrackLinkageCurrencyName))
                                {
                                    interestExtraDataLabel = interestExtraDataLabel + "\n" + context.getResources().getString(R.string.interest_linkage_to) + mainTrackLinkageCurrencyName;
                                }
                                break;

                            // Like category 4, but the linkage line names the linkage index
                            // instead of the currency.
                            case 5:
                                interestString = "";
                                interestExtraDataLabel = "";
                                if (!mainTrackFixedRate.isNaN())
                                {
                                    if (hasMoreThanTwoDecimals(mainTrackFixedRate))
                                    {
                                        actionOnClick = true;
                                    }
                                    else
                                    {
                                        actionOnClick = false;
                                    }
                                    interestString = FormatUtils.formatCents(mainTrackFixedRate);
                                    interestString = interestString + "%";

                                    interestExtraDataLabel = context.getResources().getString(R.string.yearly_interest) + " " + FormatUtils.formatMinDecimals(mainTrackFixedRate);
                                    interestExtraDataLabel = interestExtraDataLabel + "%";


                                }


                                if (FormatUtils.hasText(mainTrackLinkageIndex)) {
                                    interestExtraDataLabel = interestExtraDataLabel + "\n" + context.getResources().getString(R.string.interest_linkage_to) + mainTrackLinkageIndex;
                                }

                                break;

                            // Shows the spread with its sign, followed by the calculated variable
                            // rate in parentheses, and prefixed by the variable name with no
                            // space. With spread 0.5, calculated rate 3.25 and variable V, the
                            // value reads V, then +, the formatted 0.5, "% (", the formatted 3.25,
                            // "%)".
                            case 6:
                                interestString = "";
                                interestExtraDataLabel = "";
                                String mainLinkageCalculation = "";
                                if (!mainTrackCalculatedVariableRate.isNaN()) {
                                    mainLinkageCalculation = "(" + FormatUtils.formatCents(mainTrackCalculatedVariableRate) + "%)";
                                }

                                if (!mainTrackSpread.isNaN()) {
                                    if (hasMoreThanTwoDecimals(mainTrackSpread))
                                    {
                                        actionOnClick = true;
                                    }
                                    else
                                    {
                                        actionOnClick = false;
                                    }
                                    if (mainTrackSpread >= 0) {
                                        // The parenthesised calculated rate, if any, is kept after
                                        // the spread. When the spread is NaN, the value is only
                                        // the parenthesised rate or empty.
                                        mainLinkageCalculation = "+" + FormatUtils.formatCents(mainTrackSpread) + "% " + mainLinkageCalculation;

                                        interestExtraDataLabel = context.getResources().getString(R.string.yearly_interest) + " +";
                                        interestExtraDataLabel = interestExtraDataLabel + FormatUtils.formatMinDecimals(mainTrackSpread);

                                        interestExtraDataLabel = interestExtraDataLabel + "%";

                                    } else {
                                        mainLinkageCalculation = FormatUtils.formatCents(mainTrackSpread) + "% " + mainLinkageCalculation;

                                        interestExtraDataLabel = context.getResources().getString(R.string.yearly_interest) + " ";
                                        interestExtraDataLabel = interestExtraDataLabel + FormatUtils.formatMinDecimals(mainTrackSpread);

                                        interestExtraDataLabel = interestExtraDataLabel + "%";
                                    }
                                }

                                interestString = mainLinkageCalculation;

                                // The tap label gets the variable name with a space, while the
                                // shown value gets it without one.
                                if (FormatUtils.hasText(mainVariable)) {
                                    interestString = mainVariable + interestString;
                                    interestExtraDataLabel = mainVariable + " " + interestExtraDataLabel;
                                }


                                break;

                            // Shows only the main fixed rate and its fuller form on tap; no
                            // linkage line.
                            case 7:
                                interestString = "";
                                interestExtraDataLabel = "";
                                if (!mainTrackFixedRate.isNaN())
                                {
                                    if (hasMoreThanTwoDecimals(mainTrackFixedRate))
                                    {
                                        actionOnClick = true;
                                    }
                                    else
                                    {
                                        actionOnClick = false;
                                    }
                                    interestString = FormatUtils.formatCents(mainTrackFixedRate);
                                    interestString = interestString + "%";

                                    interestExtraDataLabel = context.getResources().getString(R.string.yearly_interest) + " " + FormatUtils.formatMinDecimals(mainTrackFixedRate);
                                    interestExtraDataLabel = interestExtraDataLabel + "%";

                                }
                                break;

                            // Same as category 3 except that the linkage line names the linkage
                            // index instead of the currency.
                            case 8:
                                interestString = "";
                                interestExtraDataLabel = "";
                                if (!mainTrackFixedRate.isNaN())
                                {
                                    if (hasMoreThanTwoDecimals(mainTrackFixedRate))
                                    {
                                        actionOnClick = true;
                                    }
                                    else
                                    {
                                        actionOnClick = false;
                                    }
                                    interestString = FormatUtils.formatCents(mainTrackFixedRate);
                                    interestString = interestString + "%";
                                    interestExtraDataLabel = context.getResources().getString(R.string.yearly_interest) + " " + FormatUtils.formatMinDecimals(mainTrackFixedRate);

                                    interestExtraDataLabel = interestExtraDataLabel + "%";
                                }

                                if (!secondaryTrackFixedRate.isNaN())
                                {
                                    interestString = interestString + " " + context.getResources().getString(R.string.or) + " " + FormatUtils.formatCents(secondaryTrackFixedRate);
                                    interestString = interestString + "%";
                                }

                                if (FormatUtils.hasText(mainTrackLinkageIndex)) {
                                    interestExtraDataLabel = interestExtraDataLabel + "\n" + context.getResources().getString(R.string.linkage_to) + mainTrackLinkageIndex;
                                }
                                break;

                            // Shows a signed main-track spread and a secondary fixed rate. When
                            // both exist they form one styled value, with the winning track in
                            // bold. The list can hold 0, 1 or 3 pieces: the spread piece, then the
                            // or label and the secondary piece. The or label is added only when
                            // both rates exist.
                            case 9:

                                ArrayList<CharSequence> s_interestString = new ArrayList<CharSequence>();
                                interestExtraDataLabel = "";
                                if (!mainTrackSpread.isNaN())
                                {
                                    if (hasMoreThanTwoDecimals(mainTrackSpread))
                                    {
                                        actionOnClick = true;
                                    }
                                    else
                                    {
                                        actionOnClick = false;
                                    }
                                    // The spread piece ends with a trailing space, and the
                                    // secondary piece below starts with a leading space.
                                    SpannableStringBuilder b_interestString = new SpannableStringBuilder("");
                                    interestExtraDataLabel = FormatUtils.formatMinDecimals(mainTrackSpread);
                                    if (mainTrackSpread >= 0) {
                                        interestString = "+" + FormatUtils.formatCents(mainTrackSpread) + "%";
                                        interestExtraDataLabel = "+" + interestExtraDataLabel;
                                    } else {
                                        interestString = FormatUtils.formatCents(mainTrackSpread) + "%";
                                    }
                                    if (FormatUtils.hasText(mainVariable)) {
                                        interestString = mainVariable + " " + interestString;
                                    }

                                    b_interestString.append(interestString + " ");

                                    s_interestString.add(b_interestString);

                                    // The tap text describes the main track only when winningTrack
                                    // is "1"; otherwise it is cleared here. The secondary branch
                                    // may set it again below.
                                    if (FormatUtils.hasText(winningTrack) && winningTrack.equals("1")) {
                                        if (FormatUtils.hasText(mainVariable)) {
                                            // better one
                                            interestExtraDataLabel = context.getResources().getString(R.string.better_one) + " " + mainVariable + " " + interestExtraDataLabel;
                                        } else {
                                            // better one
                                            interestExtraDataLabel = context.getResources().getString(R.string.better_one) + " " + interestExtraDataLabel;
                                        }
                                    } else {
                                        // When the main track did not win and the secondary rate
                                        // is NaN, the tap text stays empty.
                                        interestExtraDataLabel = "";
                                    }

                                } else {
                                    interestString = "";
                                }

                                // hasSecondaryRate turns true only when both rates exist, which is
                                // exactly when the list reaches three pieces.
                                boolean hasSecondaryRate = false;
                                if (!secondaryTrackFixedRate.isNaN())
                                {
                                    if (hasMoreThanTwoDecimals(secondaryTrackFixedRate))
                                    {
                                        actionOnClick = true;
                                    }
                                    else
                                    {
                                        actionOnClick = false;
                                    }
                                    SpannableStringBuilder b_interestString = new SpannableStringBuilder("");
                                    interestString = FormatUtils.formatCents(secondaryTrackFixedRate) + "%";

                                    // The or label goes between the pieces only when a spread
                                    // piece precedes it; a lone secondary rate is a one-piece
                                    // list.
                                    if (!mainTrackSpread.isNaN())
                                    {
                                        s_interestString.add(context.getResources().getString(R.string.or));
                                        hasSecondaryRate = true;
                                    }

                                    b_interestString.append(" " + interestString);

                                    s_interestString.add(b_interestString);
                                    if (FormatUtils.hasText(winningTrack) && (winningTrack.equals("2")))
                                    {
                                        // better one
                                        interestExtraDataLabel = context.getResources().getString(R.string.better_one) + " " + FormatUtils.formatMinDecimals(secondaryTrackFixedRate);
                                    }
                                }

                                SpannableStringBuilder str = null;
                                // Three pieces means both rates exist. The single styled value
                                // puts the secondary piece first, then the or label, then the
                                // spread piece.
                                if (s_interestString.size() == 3)
                                {
                                    // Both rates in one line, the winning track in bold
                                    str = new SpannableStringBuilder();
                                    StyleSpan bss = new StyleSpan(android.graphics.Typeface.BOLD);
                                    // Despite the local names, piece 0 is the main-track spread
                                    // text and piece 2 is the secondary fixed-rate text.
                                    String fixedRate = s_interestString.get(0).toString();
                                    String variableInterestString = s_interestString.get(2).toString();

                                    str.append(variableInterestString);
                                    str.append(" ");
                                    str.append(context.getString(R.string.or));
                                    str.append(" ");
                                    str.append(fixedRate);

                                    String s_str = str.toString();
                                    // Reaching here needs both rates. A null winningTrack takes
                                    // the else branch.
                                    if ("1".equals(winningTrack)) {
                                        // The bold span covers the piece found by indexOf in the
                                        // combined text. Winning track "1" bolds the spread piece;
                                        // anything else bolds the secondary piece.
                                        str.setSpan(bss,s_str.indexOf(fixedRate), s_str.indexOf(fixedRate) + String.valueOf(fixedRate).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    } else {
                                        str.setSpan(bss,s_str.indexOf(variableInterestString), s_str.indexOf(variableInterestString) + String.valueOf(variableInterestString).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    }
                                }

                                // With both rates, the styled value goes through addItemOrDash,
                                // which keeps the span. Otherwise the 0 or 1 piece list is added
                                // as a list row, and an empty list still adds a row.
                                if (hasSecondaryRate)
                                {
                                    addItemOrDash(context.getResources().getString(R.string.yearly_interest), str, actionOnClick, new TextClickListener(interestExtraDataLabel));
                                }
                                else
                                {
                                    // actionOnClick here comes from whichever rate was checked
                                    // last, the secondary rate when it exists.
                                    addListItem(context.getResources().getString(R.string.yearly_interest), s_interestString, actionOnClick, new TextClickListener(interestExtraDataLabel));
                                }

                                // Row already added, skip the common row below
                                interestString = null;
                                break;

                            // Shows the fixed rate of the period flagged as current, and opens the
                            // rates table on tap. If no period is flagged, or its rate is NaN, a
                            // dash row is added without a listener.
                            case 10:
                                interestString = "";
                                interestExtraDataLabel = "";

                                Double yearlyInterestAmount = Double.NaN;

                                // The first current period wins; later flagged entries are
                                // ignored.
                                for (DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean.DepositDetailsBlockBean.DepositEntryBean.RatesPeriodBlockBean.RatesPeriodEntryBean ratesPeriodEntry : ratesPeriodEntryList) {
                                    if (ratesPeriodEntry.getIsCurrentPeriod()) {
                                        yearlyInterestAmount = ratesPeriodEntry.getMainTrackFixedRate();
                                        break;
                                    }
                                }

                                if (!yearlyInterestAmount.isNaN())
                                {
                                    if (hasMoreThanTwoDecimals(yearlyInterestAmount))
                                    {
                                        actionOnClick = true;
                                    }

                                    interestString = FormatUtils.formatCents(yearlyInterestAmount);
                                    interestString = interestString + "%";

                                    interestExtraDataLabel = context.getResources().getString(R.string.yearly_interest) + " " + FormatUtils.formatMinDecimals(yearlyInterestAmount);
                                    interestExtraDataLabel = interestExtraDataLabel + "%";
                                }

                                if (interestString != null)
                                {
                                    if (!interestString.toString().isEmpty())
                                    {
                                        actionOnClick = true;
                                        addItemOrDash(context.getResources().getString(R.string.yearly_interest), interestString, actionOnClick, new InterestTableClickListener(10));
                                    }
                                    else
                                    {
                                        actionOnClick = false;
                                        addItemOrDash(context.getResources().getString(R.string.yearly_interest), interestString, actionOnClick, null);
                                    }
                                }
                                // Row already added, skip the common row below
                                interestString = null;
                                break;

                            // Like category 10, but shows the current period's signed spread,
                            // prefixed by its variable name when present. For a spread of -0.1
                            // with no variable, the value is the formatted -0.1 followed by %,
                            // with no plus sign.
                            case 11:
                                interestString = "";
                                interestExtraDataLabel = "";
                                Double yearlyIndex = Double.NaN;
                                String yearlyVariable = "";

                                for (DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean.DepositDetailsBlockBean.DepositEntryBean.RatesPeriodBlockBean.RatesPeriodEntryBean ratesPeriodEntry : ratesPeriodEntryList) {
                                    if (ratesPeriodEntry.getIsCurrentPeriod()) {
                                        yearlyVariable = ratesPeriodEntry.getMainTrackVariable();
                                        yearlyIndex = ratesPeriodEntry.getMainTrackSpread();
                                        break;
                                    }
                                }

                                if (!yearlyIndex.isNaN())
                                {
                                    if (hasMoreThanTwoDecimals(yearlyIndex))
                                    {
                                        actionOnClick = true;
                                    }


                                    interestExtraDataLabel = FormatUtils.formatMinDecimals(yearlyIndex);
                                    if (yearlyIndex >= 0) {
                                        interestString = "+" + FormatUtils.formatCents(yearlyIndex) + "%";
                                        interestExtraDataLabel = "+" + interestExtraDataLabel;
                                    } else {
                                        interestString = FormatUtils.formatCents(yearlyIndex) + "%";
                                    }
                                    if (FormatUtils.hasText(yearlyVariable)) {
                                        interestString = yearlyVariable + " " + interestString;
                                        interestExtraDataLabel = context.getResources().getString(R.string.yearly_interest) + " " + yearlyVariable + " " + interestExtraDataLabel + "%";
                                    } else {
                                        interestExtraDataLabel = context.getResources().getString(R.string.yearly_interest) + " " + interestExtraDataLabel + "%";
                                    }
                                }

                                if (interestString != null)
                                {
                                    if (!interestString.toString().isEmpty())
                                    {
                                        actionOnClick = true;
                                        addItemOrDash(context.getResources().getString(R.string.yearly_interest), interestString, actionOnClick, new InterestTableClickListener(11));
                                    }
                                    else
                                    {
                                        actionOnClick = false;
                                        addItemOrDash(context.getResources().getString(R.string.yearly_interest), interestString, actionOnClick, null);

                                    }
                                }
                                // Row already added, skip the common row below
                                interestString = null;
                                break;

                            // Unlisted categories leave interestString empty, so the common step
                            // adds a dash row.
                            default:
                                break;
                        }
                    }

                    // Common step for categories 3 to 8 and unlisted codes. A non-empty value gets
                    // a TextClickListener with the tap text built above; an empty value gets "--"
                    // with no listener. Null means the case already added its own row.
                    if (interestString != null)
                    {
                        if (!interestString.toString().isEmpty())
                        {
                            addItemOrDash(context.getResources().getString(R.string.yearly_interest), interestString, actionOnClick, new TextClickListener(interestExtraDataLabel));
                        }
                        else
                        {
                            addItemOrDash(context.getResources().getString(R.string.yearly_interest), interestString, false, null);
                        }
                    }
                }
            }
        }
    }

    /**
     * Long-click handler for the whole item. It opens DepositInfoActivity through the callback,
     * passing the item, its account number and its currency code.
     */
    protected class InfoClickListener implements View.OnClickListener
    {

        public InfoClickListener() {

        }

        @Override
        public void onClick(View view)
        {
            // Each enter is paired with the exit in the finally block, so the tracer is closed
            // even if building or starting the intent throws.
            ClickTracer.onClickEnter(view);
            try
            {
                Intent intent = new Intent(view.getContext(), DepositInfoActivity.class);
                // The item travels as a Parcelable, so DepositInfoActivity gets only the fields
                // that writeToParcel writes, not items, currency or the callback.
                intent.putExtra("expandableItem", DepositExpandBase.this);

                intent.putExtra("depositID", accountNumber);
                intent.putExtra("currency",depositBean.getCurrencyCode());

                callback.startActivity(intent);
            }
            finally
            {
                ClickTracer.onClickExit();
            }
        }
    }

    /**
     * Row tap handler that sends a fixed text back to the callback. The text is captured when the
     * row is built, not when it is tapped.
     */
    protected class TextClickListener implements View.OnClickListener
    {

        private final String text;

        public TextClickListener(String a_text)
        {
            text = a_text;
        }

        @Override
        public void onClick(View v)
        {
            ClickTracer.onClickEnter(v);
            try
            {
                // The text may be empty, for example on a category 9 row whose tap text was
                // cleared.
                callback.onActionResult(text, true);
            }
            finally
            {
                ClickTracer.onClickExit();
            }
        }
    }

    /**
     * Converts an input of the form yyyyMMdd to dd/MM/yy through DateHelper. Null or empty input
     * returns an empty string without calling the converter, which callers treat as a missing
     * date.
     */
    protected String formatDate(String a_date)
    {
        String result = "";

        if ( (a_date != null) && ( !a_date.isEmpty() ) )
        {
            result = DateHelper.convertDateFormat(a_date, "yyyyMMdd", "dd/MM/yy");
        }

        return result;
    }



    /**
     * Returns the product description of the first cached account entry whose term-new account
     * number equals this item's account number. It returns an empty string when there is no cached
     * data or no entry matches. Null entries in the list are skipped. The chain of getters below
     * the cache check is assumed to be non-null.
     */
    protected String findProductDescription()
    {
        String result = "";

        if (DiscountApplication.cacheManager.getDepositsDetails() != null)
        {
            List<DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean> depositList = DiscountApplication.cacheManager.getDepositsDetails().getDepositsDetails().getDepositAccountBlock().getDepositAccountEntry();

            for (DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean testAccount:depositList)
            {
                if (testAccount != null && matches(testAccount) )
                {
                    result = testAccount.getProductDescription();
                    break;
                }
            }
        }

        return result;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Writes fields in a fixed order that the Parcel constructor reads back in the same order;
     * adding or reordering a field needs the same change in both. Only display text, the bean, the
     * currency symbol, disclaimers, the account number and the contextual expand are written.
     * Rows, context, callback and currency are rebuilt by the receiver through loadData.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(date);
        dest.writeString(title);
        dest.writeString(amount);
        dest.writeParcelable(depositBean, 0);
        dest.writeString(currencySymbol);
        // A null disclaimer list is written as an empty list, since the reading side always calls
        // readTypedList.
        if (disclaimers != null)
        {
            dest.writeTypedList(disclaimers);
        }
        else
        {
            dest.writeTypedList(new ArrayList<DepositsDetailsBean.DisclaimersBlockBean.DisclaimerEntryBean>());
        }
        dest.writeString(accountNumber);
        dest.writeValue(contextualExpand);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. Fields that are not parceled
     * keep their initial values: items and callback stay null, and aggregated and secondaryFlag
     * stay false until loadData.
     */
    protected DepositExpandBase(Parcel in)
    {
        date = in.readString();
        title = in.readString();
        amount = in.readString();
        depositBean = in.readParcelable(DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean.DepositDetailsBlockBean.DepositEntryBean.class.getClassLoader());
        currencySymbol = in.readString();

        disclaimers = new ArrayList<>();
        in.readTypedList(disclaimers, DepositsDetailsBean.DisclaimersBlockBean.DisclaimerEntryBean.CREATOR);

        accountNumber = in.readString();
        contextualExpand = (DepositContextualExpand) in.readValue(DepositContextualExpand.class.getClassLoader());
    }

    /**
     * Opens a dialog listing every rates period of the deposit. rateType is the product category
     * (2, 10 or 11) whose row created this listener, and it is passed to the dialog unchanged.
     */
    protected class InterestTableClickListener implements View.OnClickListener
    {
        private final int rateType;

        public InterestTableClickListener(int rateType) {this.rateType = rateType;}

        /**
         * Returns the variable rate from the cached deposits details, or NaN when there is no
         * cache or no details bean.
         */
        public Double fetchVariableRate() {

            Double variableRate = Double.NaN;

            DepositsDetailsData cachedDeniedData = DiscountApplication.cacheManager.getDepositsDetails();
            if (cachedDeniedData != null)
            {
                DepositsDetailsBean detailsBean = cachedDeniedData.getDepositsDetails();
                if (detailsBean != null) {
                    variableRate =  detailsBean.getVariableRate();
                }
            }
            return variableRate;

        }

        @Override
        public void onClick(View v)
        {
            ClickTracer.onClickEnter(v);
            try
            {
                // Reads the rates periods again at tap time rather than using values from when the
                // row was built.
                if (depositBean != null)
                {
                    DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean.DepositDetailsBlockBean.DepositEntryBean.RatesPeriodBlockBean ratesPeriodBlockBean = depositBean
                            .getRatesPeriodBlock();

                    if (ratesPeriodBlockBean != null)
                    {
                        List<DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean.DepositDetailsBlockBean.DepositEntryBean.RatesPeriodBlockBean.RatesPeriodEntryBean> ratesPeriodEntry = ratesPeriodBlockBean
                                .getRatesPeriodEntry();

                        if (ratesPeriodEntry != null)
                        {
                            ArrayList<InterestsTableAdapter.RatePeriodObject> ratesData = new ArrayList<>();
                            // Each entry is added as an InterestsTableAdapter.RatePeriodObject, so
                            // the list passes to the dialog without conversion.
                            for (DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean.DepositDetailsBlockBean.DepositEntryBean.RatesPeriodBlockBean.RatesPeriodEntryBean rpe : ratesPeriodEntry)
                            {
                                ratesData.add(rpe);
                            }

                            if (ratesData.size() > 0)
                            {
                                Bundle bundle = new Bundle();
                                // The minimal interest is added only when non-null; the flag and
                                // the variable rate are always added, the rate possibly as NaN.
                                if (depositBean.getMinimalInterestForCalc() != null)
                                {
                                    bundle.putDouble("minimalInterestForCalc", depositBean.getMinimalInterestForCalc());
                                }
                                bundle.putString("incrementFromStartFlag", depositBean.getIncrementFromStartFlag());
                                bundle.putDouble("variableRate", fetchVariableRate());
                                SpecialInterestsDialog dialog = SpecialInterestsDialog.newInstance(rateType, ratesData, bundle);
                                // The callback shows the dialog. Nothing is shown when the periods
                                // list is empty.
                                callback.onViewsReady(dialog);
                            }

                        }
                    }
                }
            }
            finally
            {
                ClickTracer.onClickExit();
            }
        }
    }
}
