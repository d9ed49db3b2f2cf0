/*
 * Turns a flat list of deposit accounts into a sectioned RecyclerView list, where each non-empty
 * product family gets a title row followed by its account rows. The constructor's three steps must
 * run in order: entries are bucketed by their numeric product family, the buckets are laid out
 * into items with header positions recorded, and then the first row with a collateral or seizure
 * amount is located. getItemViewType tells headers from account rows only by comparing the
 * position with the stored header indexes, so those indexes and items must stay in step. Clicking
 * an account row hands a DepositsInnerLobbyScreenItem to the inherited actionListener.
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

import tracing.ClickTracer;
import app.databinding.DepositHolderBinding;
import app.format.FormatUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class DepositsAdapter extends ContextualActionAdapter {

    private final Context context;
    /**
     * This adapter does not show the disclaimers; the same list goes into every
     * DepositsInnerLobbyScreenItem built on click.
     */
    private final List<DepositsDetailsData.DepositsDetailsBean.DisclaimersBlockBean.DisclaimerEntryBean> disclaimers;
    /**
     * Per-family buckets filled by splitByProductFamily; buildSections copies them into items in
     * the order ILS, savings, foreign, structured, key, which differs from the enum order.
     */
    private ArrayList<DepositsDetailsData.DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean> ilsEntries;
    private ArrayList<DepositsDetailsData.DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean> savingsEntries;
    private ArrayList<DepositsDetailsData.DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean> foreignEntries;
    private ArrayList<DepositsDetailsData.DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean> structuredEntries;
    private ArrayList<DepositsDetailsData.DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean> keyEntries;
    /**
     * Flat row model: null at each header position and a DepositAccountEntryBean everywhere else,
     * so a row is cast only after getItemViewType reports DEPOSIT_VIEW.
     */
    private ArrayList<Object> items;
    /**
     * Stays -1 when no account row has a collateral or seizure amount above zero.
     */
    private int firstAlertPosition = -1;
    /**
     * Headers added so far; buildSections adds this to the sizes of the preceding sections to
     * place the next header.
     */
    private int headerCount = 0;
    /**
     * Equals items.size() once buildSections finishes, because each section adds one header plus
     * its entries.
     */
    private int itemCount = 0;
    /**
     * A header position of -1 marks an absent section, and since no row has index -1 it never
     * matches in getItemViewType.
     */
    private int ilsHeaderPosition = -1;
    private int savingsHeaderPosition = -1;
    private int foreignHeaderPosition = -1;
    private int structuredHeaderPosition = -1;
    private int keyHeaderPosition = -1;

    public DepositsAdapter(List<DepositsDetailsData.DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean> depositAccountEntry, Context context, List<DepositsDetailsData.DepositsDetailsBean.DisclaimersBlockBean.DisclaimerEntryBean> disclaimers) {
        super();
        this.context = context;
        this.disclaimers = disclaimers;
        // Order matters: splitByProductFamily creates items, buildSections fills it, and
        // findFirstAlertPosition reads the filled list.
        this.splitByProductFamily(depositAccountEntry);
        this.buildSections();
        this.findFirstAlertPosition();
    }

    @Override
    public int getItemViewType(int position) {

        // Any position that matches no header index counts as an account row, which is why the
        // header indexes must be exact.
        int type = DepositViewType.DEPOSIT_VIEW.ordinal();

        if (position == ilsHeaderPosition) {
            type = DepositViewType.ILS.ordinal();
        } else if (position == savingsHeaderPosition) {
            type = DepositViewType.SAVINGS.ordinal();
        } else if (position == foreignHeaderPosition) {
            type = DepositViewType.FOREIGN.ordinal();
        } else if (position == structuredHeaderPosition) {
            type = DepositViewType.STRUCTURED.ordinal();
        } else if (position == keyHeaderPosition) {
            type = DepositViewType.KEY.ordinal();
        }

        return type;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        int type = getItemViewType(position);

        // Header rows need no binding because onCreateViewHolder already set their title text.
        if (type == DepositViewType.DEPOSIT_VIEW.ordinal()) {
            DepositViewHolder depositViewHolder = (DepositViewHolder) holder;
            DepositsDetailsData.DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean depositAccountEntryBean =
                    (DepositsDetailsData.DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean) items.get(position);

            bindDepositItem(depositViewHolder, depositAccountEntryBean);

        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;

        // viewType is an enum ordinal produced by getItemViewType, so indexing values() turns it
        // back into the constant.
        DepositViewType type = DepositViewType.values()[viewType];

        // A title view is inflated on every call but is wrapped in a holder only for the header
        // types.
        DiscountFontTextView titleHolder = (DiscountFontTextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.deposits_title_holder, null);

        switch (type) {

            case ILS:
            case ILS6: {
                titleHolder.setText(R.string.ILSdeposit);
                holder = new TitleViewHolder(titleHolder);
                break;
            }

            case FOREIGN:
                titleHolder.setText(R.string.foriegnDeposit);
                holder = new TitleViewHolder(titleHolder);
                break;


            case SAVINGS:
                titleHolder.setText(R.string.savingPlan);
                holder = new TitleViewHolder(titleHolder);
                break;

            case STRUCTURED:
                titleHolder.setText(R.string.structuredDeposit);
                holder = new TitleViewHolder(titleHolder);
                break;

            case KEY:
                titleHolder.setText(R.string.keysDeposit);
                holder = new TitleViewHolder(titleHolder);
                break;

            // Every type without its own title case, including DEPOSIT_VIEW, gets the account row
            // layout.
            default: {
                DepositHolderBinding binding = DepositHolderBinding.inflate(LayoutInflater.from(parent.getContext()));
                holder = new DepositViewHolder(binding);
                break;
            }

        }

        return holder;
    }

    private void bindDepositItem(DepositViewHolder viewHolder, DepositsDetailsData.DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean depositAccountEntryBean) {

        // Collects the spoken text for the whole row; each visible piece is appended as it is set,
        // separated by line breaks and periods.
        String concatDescription = "";

        String productLongName = depositAccountEntryBean.getProductLongName();
        if (productLongName != null) {
            viewHolder.binding.footerText.setText(productLongName);
            concatDescription += productLongName + "\n. ";
        } else {
            // Cleared explicitly because holders are recycled and may still show a previous
            // account's name.
            viewHolder.binding.footerText.setText("");
        }

        BigDecimal amountValue = null;
        String foreignCurrencyValue = null;

        String currency = depositAccountEntryBean.getCurrencyCode();

        BigDecimal ilsAmount = depositAccountEntryBean.getTotalDepositsCurrentValue();
        BigDecimal foreignValue = depositAccountEntryBean.getTotalDepositsValueInForeignCurrency();


        // A non-ILS currency shows the foreign amount in the row and keeps the ILS equivalent as a
        // symbol-prefixed string for the click screen; for ILS or an empty code that string stays
        // null.
        if (!currency.isEmpty() && !currency.equals("ILS")) {
            amountValue = foreignValue;
            foreignCurrencyValue = Currency.getCurrencySymbol("ILS") + FormatUtils.formatUpToTwoDecimals(ilsAmount);
        } else {
            amountValue = ilsAmount;
        }

        viewHolder.binding.amountText.setCurrency(currency);
        viewHolder.binding.amountText.setText(String.valueOf(amountValue));
        // Reads back the view's text rather than amountValue, so the description uses the text
        // exactly as the view holds it.
        concatDescription += viewHolder.binding.amountText.getText() + "\n ";

        // Reset before the optional details block so that a recycled holder never keeps an old
        // deposit count.
        viewHolder.binding.titleText.setText("");
        DepositsDetailsData.DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean.DepositDetailsBlockBean depositDetailsBlock = depositAccountEntryBean.getDepositDetailsBlock();
        if (depositDetailsBlock != null) {

            List<DepositsDetailsData.DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean.DepositDetailsBlockBean.DepositEntryBean> depositEntrys =
                    depositDetailsBlock.getDepositEntry();

            if (depositEntrys != null) {

                String titleText = "";
                int numDeposits = depositEntrys.size();

                // One deposit uses the singular string, and two or more become, for example, "3 "
                // plus the plural string; an empty list leaves the title blank but still appends
                // it to the description.
                if (numDeposits == 1)
                    titleText = context.getResources().getString(R.string.oneDesposit);
                else if (numDeposits > 0) {
                    titleText = String.valueOf(numDeposits) + " " + context.getResources().getString(R.string.manyDeposits);
                }

                viewHolder.binding.titleText.setText(titleText);
                concatDescription += viewHolder.binding.titleText.getText() + "\n ";
            }
        }


        double collateralAmount = depositAccountEntryBean.getCollateralAmount();
        double seizureAmount = depositAccountEntryBean.getSeizureAmount();

        Resources resources = context.getResources();

        // Collateral takes precedence over seizure: seizure is checked only when collateral is
        // zero or less. An amount above zero and below 9999999999999 is spelled out; for example,
        // collateral 1500 gives the error text, the collateral label,
        // FormatUtils.formatCents(1500) and the ILS label joined by spaces. At or above that
        // cutoff, the next branch shows the full-error text with no amount.
        if ((collateralAmount > 0) && (collateralAmount < 9999999999999D)) {

            String concatCollateralText = (resources.getString(R.string.seizurORcollaetralError)) +
                    " " + (resources.getString(R.string.collateralText)) +
                    " " + FormatUtils.formatCents(collateralAmount) +
                    " " + (resources.getString(R.string.ilsText));

            concatDescription += ". " + concatCollateralText;
            viewHolder.binding.subtitleText.setText(concatCollateralText);
            viewHolder.binding.subtitleText.setContentDescription(concatCollateralText);

            // Visibility must be set back to VISIBLE because the final else branch hides these
            // views, and the holder may be a recycled one.
            showCollateralWarning(viewHolder);

        } else if (collateralAmount > 0) {

            String collateralText = resources.getString(R.string.seizurORcollaetralFullError);
            concatDescription += ". " + collateralText;
            viewHolder.binding.subtitleText.setText(collateralText);
            viewHolder.binding.subtitleText.setContentDescription(collateralText);
            showCollateralWarning(viewHolder);

        } else if ((seizureAmount > 0) && (seizureAmount < 9999999999999D)) {

            String concatSeizureText = (resources.getString(R.string.seizurORcollaetralError)) + " " +
                    (resources.getString(R.string.seizureText)) +
                    " " + FormatUtils.formatCents(seizureAmount) +
                    " " + (resources.getString(R.string.ilsText));

            concatDescription += ". " + concatSeizureText;
            viewHolder.binding.subtitleText.setText(concatSeizureText);
            viewHolder.binding.subtitleText.setContentDescription(concatSeizureText);

            showCollateralWarning(viewHolder);

        } else if (seizureAmount > 0) {

            String concatSeizureText = (resources.getString(R.string.seizurORcollaetralFullError));
            concatDescription += concatSeizureText;
            viewHolder.binding.subtitleText.setText(concatSeizureText);
            viewHolder.binding.subtitleText.setContentDescription(concatSeizureText);

            showCollateralWarning(viewHolder);
        } else {
            // Neither amount is positive, so the warning arrow and subtitle are hidden; the
            // subtitle's text is left as it was.
            viewHolder.binding.arrowIcon.setVisibility(View.GONE);
            viewHolder.binding.subtitleText.setVisibility(View.GONE);
        }

        // AccessibilityHelper adds the button wording to the collected text before it becomes the
        // row's content description.
        viewHolder.binding.contentLayout.setContentDescription(AccessibilityHelper.appendAccessibilityButtonText(context, concatDescription));
        // A new listener per bind captures this entry and its ILS summary, so a recycled holder
        // always opens the account it currently shows.
        viewHolder.binding.getRoot().setOnClickListener(new DepositClickListener(viewHolder, depositAccountEntryBean, foreignCurrencyValue));
    }

    // Each non-empty section adds a header row (a null placeholder in items) followed by its entries.
    private void buildSections() {

        // ILS always comes first when present, so its header sits at ILS.ordinal(), which is 0.
        if (ilsEntries.size() > 0) {
            itemCount++;
            itemCount += ilsEntries.size();
            ilsHeaderPosition = DepositViewType.ILS.ordinal();
            headerCount++;
            items.add(null);
            items.addAll(ilsEntries);
        }
        if (savingsEntries.size() > 0) {
            itemCount++;
            itemCount += savingsEntries.size();
            // A header's index is the sizes of the earlier non-empty sections plus the headers
            // already added. For example, 2 ILS and 3 savings entries put the ILS header at 0, the
            // savings header at 3, and a foreign header at 2 + 3 + 2 = 7. Empty sections add no
            // size and no header, so the sum still holds.
            savingsHeaderPosition = ilsEntries.size() + headerCount;
            headerCount++;
            items.add(null);
            items.addAll(savingsEntries);
        }
        if (foreignEntries.size() > 0) {
            itemCount++;
            itemCount += foreignEntries.size();
            foreignHeaderPosition = ilsEntries.size() + savingsEntries.size() + headerCount;
            headerCount++;

            items.add(null);
            items.addAll(foreignEntries);
        }

        if (structuredEntries.size() > 0) {
            itemCount++;
            itemCount += structuredEntries.size();
            structuredHeaderPosition = ilsEntries.size() + savingsEntries.size() + foreignEntries.size() + headerCount;
            headerCount++;

            items.add(null);
            items.addAll(structuredEntries);
        }

        if (keyEntries.size() > 0) {
            itemCount++;
            itemCount += keyEntries.size();
            keyHeaderPosition = ilsEntries.size() + savingsEntries.size() + foreignEntries.size() + structuredEntries.size() + headerCount;
            headerCount++;

            items.add(null);
            items.addAll(keyEntries);
        }


    }

    private void splitByProductFamily(List<DepositsDetailsData.DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean> depositAccountEntry) {

        ilsEntries = new ArrayList<>();
        savingsEntries = new ArrayList<>();
        foreignEntries = new ArrayList<>();
        structuredEntries = new ArrayList<>();
        keyEntries = new ArrayList<>();

        // Entries whose product family is null or empty are dropped and never appear in the list.
        for (DepositsDetailsData.DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean depositAccountEntryBean : depositAccountEntry) {
            DepositViewType depositViewType;
            String productFamilyString = depositAccountEntryBean.getProductFamily();
            if (productFamilyString != null) {
                if (!productFamilyString.isEmpty()) {
                    // The family string must be numeric, since Integer.parseInt throws
                    // NumberFormatException otherwise.
                    int productFamily = Integer.parseInt(productFamilyString);

                    // The number is read as an enum ordinal: "3" gives SAVINGS and "4" gives KEY,
                    // while a value past the last constant, such as "9", falls back to ILS.
                    if (productFamily < DepositViewType.values().length) {
                        depositViewType = DepositViewType.values()[productFamily];
                    } else {
                        depositViewType = DepositViewType.ILS;
                    }

                    switch (depositViewType) {
                        case ILS:
                        case ILS6:
                            ilsEntries.add(depositAccountEntryBean);
                            break;

                        case FOREIGN:
                            foreignEntries.add(depositAccountEntryBean);
                            break;

                        case SAVINGS:
                            savingsEntries.add(depositAccountEntryBean);
                            break;

                        case STRUCTURED:
                            structuredEntries.add(depositAccountEntryBean);
                            break;

                        case KEY:
                            keyEntries.add(depositAccountEntryBean);
                            break;

                        // DEPOSIT_VIEW and ILS66, reached from "5" and "7", also land in the ILS
                        // bucket.
                        default:
                            ilsEntries.add(depositAccountEntryBean);
                            break;
                    }
                }
            }
        }
        // items is created here rather than in buildSections, so buildSections must run after this
        // method.
        items = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        // Set once in buildSections; nothing in this class changes it after the constructor.
        return itemCount;
    }

    public int getFirstAlertPosition() {
        return firstAlertPosition;
    }

    /**
     * Scans rows top to bottom and stops at the first account row with collateral or seizure above
     * zero; header rows are skipped through getItemViewType because their items entries are null.
     */
    private void findFirstAlertPosition() {
        for (int i = 0; i < items.size(); i++) {
            if (getItemViewType(i) == DepositViewType.DEPOSIT_VIEW.ordinal()) {
                DepositsDetailsData.DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean entry =
                        (DepositsDetailsData.DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean) items.get(i);
                double collateralAmount = entry.getCollateralAmount();
                double seizureAmount = entry.getSeizureAmount();
                if (collateralAmount > 0 || seizureAmount > 0) {
                    firstAlertPosition = i;
                    return;
                }
            }
        }
    }

    private void showCollateralWarning(DepositViewHolder viewHolder) {
        viewHolder.binding.arrowIcon.setVisibility(View.VISIBLE);
        viewHolder.binding.subtitleText.setVisibility(View.VISIBLE);
    }

    /**
     * The ordinals serve both as RecyclerView view types and as the numeric product family codes
     * parsed in splitByProductFamily, so reordering or inserting constants changes which section
     * an account falls into.
     */
    public enum DepositViewType {
        ILS,
        FOREIGN,
        STRUCTURED,
        SAVINGS,
        KEY,
        DEPOSIT_VIEW,
        ILS6,
        ILS66
    }

    public static class DepositViewHolder extends RecyclerView.ViewHolder {

        public final DepositHolderBinding binding;

        public DepositViewHolder(DepositHolderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Carries everything a click needs, so onClick does not depend on the holder's current adapter
     * position.
     */
    private class DepositClickListener implements View.OnClickListener {

        private final DepositViewHolder viewHolder;
        private final DepositsDetailsData.DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean entry;
        private final String currencySummary;

        public DepositClickListener(DepositViewHolder viewHolder, DepositsDetailsData.DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean depositAccountEntryBean, String foreignCurrencyValue) {

            this.viewHolder = viewHolder;
            this.entry = depositAccountEntryBean;
            // Null for ILS accounts; otherwise the ILS-equivalent text built in bindDepositItem.
            this.currencySummary = foreignCurrencyValue;
        }

        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            // finally ensures ClickTracer.onClickExit() runs even if building the screen item throws.
            try {
                // Stays null when the account has no details block, and is passed on as null.
                List<DepositsDetailsData.DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean.DepositDetailsBlockBean.DepositEntryBean> depositEntry = null;

                DepositsDetailsData.DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean.DepositDetailsBlockBean detailsBlock = entry.getDepositDetailsBlock();
                if (detailsBlock != null) {
                    depositEntry = detailsBlock.getDepositEntry();
                }

                DepositsInnerLobbyScreenItem tab = new DepositsInnerLobbyScreenItem(viewHolder, depositEntry, entry.getProductFamily(), entry.getCurrencyCode(),
                        disclaimers, entry.getTermNewAccountNumber(), entry.getAccountNumber(), currencySummary);
                // actionListener comes from ContextualActionAdapter and receives the built screen
                // item.
                actionListener.onLobbyItemClicked(tab);
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    /**
     * Header rows only wrap the title view whose text was set in onCreateViewHolder.
     */
    private class TitleViewHolder extends RecyclerView.ViewHolder {

        public TitleViewHolder(DiscountFontTextView titleHolder) {
            super(titleHolder);
        }
    }
}
