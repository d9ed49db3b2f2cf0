/*
 * Shows a selectable list of deposit products as a RecyclerView with a notice row first, one card
 * per entry, and a link row last when link text exists. getItemViewType maps each adapter position
 * to one of the three row kinds, onCreateViewHolder inflates the matching binding, and
 * onBindViewHolder shifts item positions down by one so they index the entries list. Each card's
 * bind fills name, recommendation badge, maturity range, exit-stop text and rate from the entry's
 * product and pricing data, and installs click listeners that report to the
 * CustomizedDepositsListener. One selectedPosition, shared by the click listeners, bind and the
 * public selection methods, marks at most one card and is redrawn through notifyDataSetChanged.
 */
package com.evnovia.discount_business.ui.wizards.depose_to_deposit.CustomizedDepositsListFragment;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.data.depsoits.DepositProductsDetailsData;
import com.evnovia.discount_business.ui.wizards.depose_to_deposit.DeposeToWelviToChooseRecommandedDepositFragment.DepositsAdapter.PeriodBound;
import com.evnovia.discount_business.utils.AccessibilityHelper;
import deposit.details.InterestTextFormatter;
import app.databinding.BottomLinkTextBinding;
import app.databinding.DepositRecommendedItemBinding;
import app.databinding.TopNoticeTextBinding;
import app.format.FormatUtils;
import tracing.ClickTracer;

import java.util.ArrayList;
import java.util.List;

public class CustomizedDepositsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held as passed in; entry i is shown at adapter position i + 1 because row 0 is always the
     * notice.
     */
    private ArrayList<CustomizedDepositProductEntry> entries;
    /**
     * An index into entries, not an adapter position, or -1 for none; written by
     * PositionClickListener and selectEntry, read by bind, hasSelection and getSelectedEntry.
     */
    private int selectedPosition;
    private String topNoticeText;
    /**
     * When null or empty, no link row is added; see hasBottomLink.
     */
    private String bottomLinkText;
    /**
     * Used for the string, color and drawable resources looked up while binding.
     */
    private Context context;

    private CustomizedDepositsListener listener;

    /**
     * The ordinals are the int view types passed between getItemViewType, onCreateViewHolder and
     * onBindViewHolder, so all three must keep comparing through ordinal().
     */
    enum ItemViewType {
        TOP_NOTICE_TEXT,
        ITEM,
        BOTTOM_LINK
    }

    public CustomizedDepositsAdapter(Context context, ArrayList<CustomizedDepositProductEntry> entries,
                                     String topNoticeText, String bottomLinkText,
                                     CustomizedDepositsListener listener) {
        this.entries = entries;
        this.topNoticeText = topNoticeText;
        this.bottomLinkText = bottomLinkText;
        this.listener = listener;
        // Starts with nothing selected, so hasSelection is false until a card click or
        // selectEntry.
        selectedPosition = -1;
        this.context = context;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // viewType is an ordinal from getItemViewType; any value other than the notice and link
        // ordinals gets a deposit card.
        if(viewType == ItemViewType.TOP_NOTICE_TEXT.ordinal()) {
            TopNoticeTextBinding binding = TopNoticeTextBinding.inflate(inflater,null,false);
            holder = new TopNoticeViewHolder(binding);
            return holder;
        }

        if(viewType == ItemViewType.BOTTOM_LINK.ordinal()) {
            BottomLinkTextBinding binding = BottomLinkTextBinding.inflate(inflater,null,false);
            holder = new BottomLinkViewHolder(binding);
            return holder;
        }

        else {
            DepositRecommendedItemBinding binding = DepositRecommendedItemBinding.inflate(inflater,null,false);
            holder = new DepositViewHolder(binding);
            return holder;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder class built in onCreateViewHolder follows the same view type, so each cast
        // matches the row kind at this position.
        if(getItemViewType(position) == ItemViewType.TOP_NOTICE_TEXT.ordinal()) {
            ((TopNoticeViewHolder) holder).bind();
        }
        else if (getItemViewType(position) == ItemViewType.BOTTOM_LINK.ordinal()) {
            ((BottomLinkViewHolder) holder).bind();
        }
        else {
            // subtract 1 from position for top notice text row
            bindItem((DepositViewHolder) holder, entries.get(position - 1), (position - 1));
        }
    }

    @Override
    public int getItemCount() {
        // One extra row for the notice, which is always present, plus one more when link text
        // exists. Example: three entries with link text give 5 rows, position 0 the notice, 1 to 3
        // entries 0 to 2, and 4 the link; without link text there are 4 rows.
        return hasBottomLink() ?
                entries.size() + 2 : entries.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the notice row even when topNoticeText is null or empty.
        if(position == 0) {
            return ItemViewType.TOP_NOTICE_TEXT.ordinal();
        }

        // The last position is the link only when link text exists; otherwise the last row is an
        // entry.
        if (hasBottomLink() && position == getItemCount() - 1) {
            return ItemViewType.BOTTOM_LINK.ordinal();
        }

        return ItemViewType.ITEM.ordinal();
    }

    private boolean hasBottomLink() {
        // Null and empty text both mean no link row, and getItemCount and getItemViewType both
        // rely on this one test, so they agree on the row count.
        return bottomLinkText != null && !bottomLinkText.isEmpty();
    }

    /**
     * position here is the entry index, already reduced by one in onBindViewHolder, and it becomes
     * the index stored by PositionClickListener.
     */
    private void bindItem(DepositViewHolder holder, CustomizedDepositProductEntry entry, int position) {
        holder.bind(entry, position);
    }

    /**
     * One instance per bound card, carrying that card's entry index.
     */
    private class PositionClickListener implements View.OnClickListener {
        private int position;

        private PositionClickListener(int p) {
            position = p;
        }

        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            // Enter and exit tracing calls are paired through try/finally so the exit runs even if
            // the listener throws.
            try {
                // Clicking the selected card clears the selection; clicking any other card moves
                // it there. The listener hears onSelectionChanged only when a card becomes
                // selected, not when the selection is cleared.
                if (selectedPosition == position) {
                    selectedPosition = -1;
                }
                else {
                    selectedPosition = position;
                    listener.onSelectionChanged();
                }

                // Redraws every row so the previously selected card loses its check mark and
                // shadow colour and the new one gains them.
                notifyDataSetChanged();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    /**
     * Binds the optional last row whose text ends in an inline arrow icon.
     */
    private class BottomLinkViewHolder extends RecyclerView.ViewHolder {
        BottomLinkTextBinding binding;

        public BottomLinkViewHolder(BottomLinkTextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind() {
            // A trailing space is appended to carry the icon: link text "More" becomes "More " of
            // length 5, and the ImageSpan covers index 4 to 5, drawing the icon in place of that
            // space.
            String linkText = bottomLinkText + " ";
            SpannableString spannableLinkText = new SpannableString(linkText);
            ImageSpan image = new ImageSpan(context, R.drawable.link_arrow_inline_icon, DynamicDrawableSpan.ALIGN_BASELINE);
            // EXCLUSIVE_EXCLUSIVE keeps the span from growing over text inserted at either edge.
            spannableLinkText.setSpan(image, linkText.length() - 1, linkText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            binding.linkText.setText(spannableLinkText);
            // A new listener is set on every bind, replacing the one from the holder's previous
            // use.
            binding.linkText.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ClickTracer.onClickEnter(v);
                            try {
                                listener.onBottomLinkClick();
                            } finally {
                                ClickTracer.onClickExit();
                            }
                        }
                    }
            );
        }
    }


    private class TopNoticeViewHolder extends RecyclerView.ViewHolder {
        TopNoticeTextBinding binding;

        public TopNoticeViewHolder(TopNoticeTextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind() {
            // Every notice row shows the same adapter-wide text.
            binding.noticeText.setText(topNoticeText);
        }
    }

    /**
     * Each holder owns one card binding; its helper methods both compute text and write it into
     * that binding, so they act on whichever entry was last bound.
     */
    private class DepositViewHolder extends RecyclerView.ViewHolder {
        DepositRecommendedItemBinding binding;

        public DepositViewHolder(DepositRecommendedItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * True for an empty list, otherwise true only when every entry matches the first entry's
         * periodicity type and length; a single entry always passes.
         */
        private boolean allPeriodsEqual(List<DepositProductsDetailsData.ProductsDetailsEntity.DepositProductBlockEntity.DepositProductEntryEntity.DepositPeriodBlockEntity.DepositPeriodEntryEntity> periodEntryList) {
            return periodEntryList.isEmpty() || periodEntryList.stream().allMatch(e -> e.getPeriodicityType().equals(periodEntryList.get(0).getPeriodicityType()) &&
                    e.getPeriodicityLength() == periodEntryList.get(0).getPeriodicityLength());
        }

        /**
         * Sets amountText and returns the same text so bind can pass it to the title click
         * listener and the accessibility description.
         */
        private String buildExitStopText(CustomizedDepositProductEntry customizedDepositProductEntry) {
            DepositProductsDetailsData.ProductsDetailsEntity.DepositProductBlockEntity.DepositProductEntryEntity depositProduct = customizedDepositProductEntry.getDepositProduct();
            String exitStopText = "";

            // A null exit-point flag is treated like false and gets the no-stops text.
            if(depositProduct.getHasExitPoints() == null || !depositProduct.getHasExitPoints()) {
                exitStopText = context.getResources().getString(R.string.depose_to_deposit_wizard_step1_exit_stop_no_stops);
            }
            else {
                // A missing period block yields a null list, which leaves the text empty.
                List<DepositProductsDetailsData.ProductsDetailsEntity.DepositProductBlockEntity.DepositProductEntryEntity.DepositPeriodBlockEntity.DepositPeriodEntryEntity> periodBlockEntryEntityList = (depositProduct.getDepositPeriodBlock() != null) ? depositProduct.getDepositPeriodBlock().getDepositPeriodEntry()
                        : null;
                if (periodBlockEntryEntityList != null && !periodBlockEntryEntityList.isEmpty()) {
                    // A single period and several equal periods both use buildPeriodicityText,
                    // which reads only the first entry; periods that differ in type or length get
                    // the generic complicated text.
                    if (periodBlockEntryEntityList.size() == 1) {
                        exitStopText = buildPeriodicityText(periodBlockEntryEntityList);
                    } else {
                        exitStopText = allPeriodsEqual(periodBlockEntryEntityList) ? buildPeriodicityText(periodBlockEntryEntityList) :
                                context.getResources().getString(R.string.depose_to_deposit_wizard_step1_exit_stop_complicated);
                    }
                }
            }

            binding.amountText.setText(exitStopText);
            return exitStopText;
        }

        /**
         * Fills dateText with the interest-type label and labelText with the rate, shows or hides
         * the info icon, and returns label plus rate for the accessibility description.
         */
        private CharSequence bindRateInfo(CustomizedDepositProductEntry customizedDepositProductEntry) {

            DepositProductsDetailsData.ProductsDetailsEntity.DepositProductBlockEntity.DepositProductEntryEntity depositProduct = customizedDepositProductEntry.getDepositProduct();
            DepositProductsDetailsData.ProductsDetailsEntity.DepositProductBlockEntity.DepositProductEntryEntity.PricingInfoBlockEntity.PricingInfoEntryEntity pricingInfo = customizedDepositProductEntry.getPricingInfo();

            InterestTextFormatter.InterestInfo interestInfo = InterestTextFormatter.buildInterestInfo(context, depositProduct, customizedDepositProductEntry.findPricingInfoIndex());

            String interestTypeText = interestInfo.getRateTypeText();
            // A non-empty rate type becomes a label by appending a colon; otherwise the generic
            // interest string is used as is, with no colon added.
            if (!FormatUtils.isNullOrEmpty(interestTypeText)) {
                interestTypeText += ":";
            } else {
                interestTypeText = context.getString(R.string.depose_to_deposit_wizard_step1_interest);
            }
            binding.dateText.setText(interestTypeText);

            // "--" is the placeholder whenever no rate can be shown.
            CharSequence rateText = "--";
            // check if rates exist
            if (depositProduct.getRatesPeriodBlock() != null) {
                int periodNumber = -1;
                if ((pricingInfo != null) && (pricingInfo.getPeriodNum() != null)) {
                    periodNumber = Integer.parseInt(pricingInfo.getPeriodNum());
                }

                CharSequence sequence = interestInfo.getRateText();
                // An empty rate text from the formatter also falls back to "--"; getRateText must
                // return non-null because toString is called on it.
                rateText = FormatUtils.isNullOrEmpty(sequence.toString()) ? "--" : sequence;
                binding.labelText.setText(rateText);

                // The icon gets a new InfoClickListener on each bind so a tap reports this card's
                // interest info.
                if (interestInfo.isShowInterestInfo()) {
                    binding.iconImage.setVisibility(View.VISIBLE);
                    binding.iconImage.setOnClickListener(new InfoClickListener(interestInfo));
                } else {
                    binding.iconImage.setVisibility(View.GONE);
                }
            } else {
                // Without a rates block the formatter's rate text is not shown and the icon is
                // hidden.
                binding.labelText.setText("--");
                binding.iconImage.setVisibility(View.GONE);
            }

            // Plain concatenation with no separator: label "Fixed:" and rate "4%" give "Fixed:4%".
            return interestTypeText + rateText;
        }

        /**
         * Holds the interest info built during bind so a later tap forwards exactly what that card
         * displayed.
         */
        private class InfoClickListener implements View.OnClickListener {
            InterestTextFormatter.InterestInfo info;
            public InfoClickListener(InterestTextFormatter.InterestInfo info){
                this.info = info;
            }
            @Override
            public void onClick(View view) {
                ClickTracer.onClickEnter(view);
                try {
                    CustomizedDepositsAdapter.this.listener.onInterestInfoClick(info);
                } finally {
                    ClickTracer.onClickExit();
                }
            }
        }
        /**
         * Captures the maturity and exit-stop strings computed at bind time, so onDepositClick
         * receives the texts the card showed rather than recomputing them.
         */
        private class DepositClickListener implements View.OnClickListener {
            CustomizedDepositProductEntry entry;

            private String maturityText;
            private String exitStopText;
            public DepositClickListener(CustomizedDepositProductEntry entry, String maturityText, String exitStopText) {
                this.entry = entry;
                this.maturityText = maturityText;
                this.exitStopText = exitStopText;
            }

            @Override
            public void onClick(View view) {
                ClickTracer.onClickEnter(view);
                try {
                    CustomizedDepositsAdapter.this.listener.onDepositClick(entry, maturityText, exitStopText);
                } finally {
                    ClickTracer.onClickExit();
                }
            }
        }

        /**
         * Returns the maturity text and, in each branch, also leaves the card's footer set, either
         * directly or through buildMaturityRange.
         */
        private String buildMaturityText(DepositProductsDetailsData.ProductsDetailsEntity.DepositProductBlockEntity.DepositProductEntryEntity.PricingInfoBlockEntity.PricingInfoEntryEntity pricingInfo) {
            String maturityText = "--";
            if(pricingInfo != null) {
                int fromPeriodLength = pricingInfo.getMaturityFromPeriodLength();
                String fromPeriodType = pricingInfo.getMaturityFromPeriodType();
                String toPeriodType = pricingInfo.getMaturityToPeriodType();
                int toPeriodLength = pricingInfo.getMaturityToPeriodLength();
                boolean isLastPeriod = pricingInfo.isLastPeriod();

                // Same type and same length on both bounds give a single from-phrase; for example
                // "M" 12 to "M" 12 yields one phrase for length 12.
                if (!FormatUtils.isNullOrEmpty(fromPeriodType) && !FormatUtils.isNullOrEmpty(toPeriodType) && fromPeriodType.equals(toPeriodType) && fromPeriodLength == toPeriodLength ) {
                    maturityText = buildPeriodPhrase(PeriodBound.FromPeriod, fromPeriodType, fromPeriodLength, isLastPeriod);
                    setFooterText(maturityText);
                } else if (!FormatUtils.isNullOrEmpty(fromPeriodType) && !FormatUtils.isNullOrEmpty(toPeriodType) && fromPeriodType.equals(toPeriodType)){
                    maturityText = formatMaturityPeriod(toPeriodType, fromPeriodLength, toPeriodLength, isLastPeriod);
                    setFooterText(maturityText);
                } else if (!FormatUtils.isNullOrEmpty(fromPeriodType) && !FormatUtils.isNullOrEmpty(toPeriodType)) {
                    maturityText = buildMaturityRange(buildPeriodPhrase(PeriodBound.FromPeriod, fromPeriodType, fromPeriodLength, isLastPeriod),
                            buildPeriodPhrase(PeriodBound.ToPeriod, toPeriodType, toPeriodLength, isLastPeriod));
                } else {
                    setFooterText("--");
                }
            } else {
                setFooterText("--");
            }

            // An unrecognised type makes the builders return "", which is turned into "--" through
            // buildMaturityRange, so the footer also shows "--".
            if (maturityText.equals("")) {
                maturityText = buildMaturityRange("-", "-");
            }

            return maturityText;
        }

        /**
         * Formats both lengths into one resource string chosen by type; for "M" and "Y"
         * isLastPeriod selects a different string, while "D" has one string. Any other type
         * returns "". The only caller passes a non-empty type shared by both bounds.
         */
        private String formatMaturityPeriod(String type, int fromPeriodLength, int toPeriodLength, boolean isLastPeriod) {
            String periodsIs = "";
            switch(type) {
                case "D":
                    periodsIs = context.getResources().getString(R.string.depose_to_deposit_wizard_step1_both_period_format_D, fromPeriodLength, toPeriodLength);
                    break;
                case "M":
                    periodsIs = isLastPeriod ? context.getResources().getString(R.string.depose_to_deposit_wizard_step1_period_format_M_period, fromPeriodLength, toPeriodLength)
                            : context.getResources().getString(R.string.depose_to_deposit_wizard_step1_both_periods_format_M, fromPeriodLength, toPeriodLength);
                    break;
                case "Y":
                    periodsIs = isLastPeriod ? context.getResources().getString(R.string.depose_to_deposit_wizard_step1_period_format_Y_period, fromPeriodLength, toPeriodLength)
                            : context.getResources().getString(R.string.depose_to_deposit_wizard_step1_both_periods_format_Y, fromPeriodLength, toPeriodLength);
                    break;
            }

            return periodsIs;
        }

        /**
         * Only the first entry is read, so callers must make sure all entries agree, as
         * buildExitStopText does through allPeriodsEqual; null or empty input gives "".
         */
        private String buildPeriodicityText(List<DepositProductsDetailsData.ProductsDetailsEntity.DepositProductBlockEntity.DepositProductEntryEntity.DepositPeriodBlockEntity.DepositPeriodEntryEntity> periodBlockEntryEntityList) {
            if (periodBlockEntryEntityList == null || periodBlockEntryEntityList.isEmpty()) {
                return "";
            }

            String type = periodBlockEntryEntityList.get(0).getPeriodicityType();
            int length = periodBlockEntryEntityList.get(0).getPeriodicityLength();
            // Lengths 1 and 2 have their own wording for each type; every other length, including
            // 0 or negative values, is formatted into a generic string. A type outside "Y", "M"
            // and "D" gives "". The type must be non-null, since a switch on a null String throws
            // NullPointerException.
            switch (type) {
                case "Y":
                    if (length == 1) {
                        return context.getResources().getString(R.string.depose_to_deposit_wizard_step1_exit_stop_format_Y_every_year);
                    } else if (length == 2) {
                        return context.getResources().getString(R.string.depose_to_deposit_wizard_step1_exit_stop_format_Y_every_two_year);
                    }
                    return context.getResources().getString(R.string.depose_to_deposit_wizard_step1_exit_stop_format_Y, length);

                case "M":
                    if (length == 1) {
                        return context.getResources().getString(R.string.depose_to_deposit_wizard_step1_exit_stop_format_M_every_month);
                    } else if (length == 2) {
                        return context.getResources().getString(R.string.depose_to_deposit_wizard_step1_exit_stop_format_M_every_two_months);
                    }
                    return context.getResources().getString(R.string.depose_to_deposit_wizard_step1_exit_stop_format_M, length);

                case "D":
                    if (length == 1) {
                        return context.getResources().getString(R.string.depose_to_deposit_wizard_step1_exit_stop_format_D_everyday);
                    } else if (length == 2) {
                        return context.getResources().getString(R.string.depose_to_deposit_wizard_step1_exit_stop_format_D_every_two_days);
                    }
                    return context.getResources().getString(R.string.depose_to_deposit_wizard_step1_exit_stop_format_D, length);

                default:
                    return "";
            }
        }

        /**
         * Picks the wording for one bound of a maturity range. For "Y", and for "M" lengths other
         * than 1, a ToPeriod bound takes the from wording when isLastPeriod is set; "M" length 1
         * chooses by bound alone, and "D" uses the same string for both bounds. Unknown types give
         * "".
         */
        private String buildPeriodPhrase(PeriodBound periodBound, String type, int length, boolean isLastPeriod) {
            String periodIs = "";
            switch (type) {
                case "Y":
                    if (length == 1) {
                        // Example: ToPeriod, "Y", length 1 with isLastPeriod true gives the
                        // from-period one-year string; with isLastPeriod false it gives the
                        // to-period one.
                        if (periodBound == PeriodBound.FromPeriod || isLastPeriod) {
                            periodIs = context.getResources().getString(R.string.depose_to_deposit_wizard_step1_period_format_Y_from_period_one_year);
                        } else {
                            periodIs = context.getResources().getString(R.string.depose_to_deposit_wizard_step1_period_format_Y_to_period_one_year);
                        }
                    } else if (length == 2) {
                        if (periodBound == PeriodBound.FromPeriod) {
                            periodIs = context.getResources().getString(R.string.depose_to_deposit_wizard_step1_period_format_Y_from_period_two_years);
                        } else if (isLastPeriod) {
                            periodIs = context.getResources().getString(R.string.depose_to_deposit_wizard_step1_period_format_Y_from_period_two_years);
                        } else {
                            periodIs = context.getResources().getString(R.string.depose_to_deposit_wizard_step1_period_format_Y_to_period_two_years);
                        }
                    } else {
                        if (periodBound == PeriodBound.FromPeriod) {
                            periodIs = context.getResources().getString(R.string.depose_to_deposit_wizard_step1_period_format_Y_from_period, length);
                        } else if (isLastPeriod) {
                            periodIs = context.getResources().getString(R.string.depose_to_deposit_wizard_step1_period_format_Y_from_period, length);
                        } else {
                            periodIs = context.getResources().getString(R.string.depose_to_deposit_wizard_step1_period_format_Y_to_period, length);
                        }
                    }
                    break;

                case "M":
                    if (length == 1) {

                        if (periodBound == PeriodBound.FromPeriod) {
                            periodIs = context.getResources().getString(R.string.depose_to_deposit_wizard_step1_period_format_M_from_period_one_month);
                        } else {
                            periodIs = context.getResources().getString(R.string.depose_to_deposit_wizard_step1_period_format_M_to_period_one_month);
                        }

                    } else if (length == 2) {

                        if (periodBound == PeriodBound.FromPeriod) {
                            periodIs = context.getResources().getString(R.string.depose_to_deposit_wizard_step1_period_format_M_from_period_two_months);
                        } else if (isLastPeriod) {
                            periodIs = context.getResources().getString(R.string.depose_to_deposit_wizard_step1_period_format_M_from_period_two_months);
                        } else {
                            periodIs = context.getResources().getString(R.string.depose_to_deposit_wizard_step1_period_format_M_to_period_two_months);
                        }

                    } else {

                        if (periodBound == PeriodBound.FromPeriod) {
                            periodIs = context.getResources().getString(R.string.depose_to_deposit_wizard_step1_period_format_M_from_period, length);
                        } else if (isLastPeriod) {
                            periodIs = context.getResources().getString(R.string.depose_to_deposit_wizard_step1_period_format_M_from_period, length);
                        } else {
                            periodIs = context.getResources().getString(R.string.depose_to_deposit_wizard_step1_period_format_M_to_period, length);
                        }

                    }
                    break;

                case "D":
                    if (length == 1) {
                        if (periodBound == PeriodBound.FromPeriod) {
                            periodIs = context.getResources().getString(R.string.depose_to_deposit_wizard_step1_period_format_D_one_day);
                        } else {
                            periodIs = context.getResources().getString(R.string.depose_to_deposit_wizard_step1_period_format_D_one_day);
                        }
                    } else if (length == 2) {
                        if (periodBound == PeriodBound.FromPeriod) {
                            periodIs = context.getResources().getString(R.string.depose_to_deposit_wizard_step1_period_format_D_two_days);
                        } else {
                            periodIs = context.getResources().getString(R.string.depose_to_deposit_wizard_step1_period_format_D_two_days);
                        }
                    } else {
                        // Both bounds resolve to the same string here, with the length as format
                        // argument.
                        if (periodBound == PeriodBound.FromPeriod) {
                            periodIs = context.getResources().getString(R.string.depose_to_deposit_wizard_step1_to_period_format_D, length);
                        } else {
                            periodIs = context.getResources().getString(R.string.depose_to_deposit_wizard_step1_to_period_format_D, length);
                        }
                    }
                    break;
            }
            return periodIs;
        }

        /**
         * Two "-" placeholders join without a separator into "--", matching the placeholder used
         * elsewhere; any other pair becomes "from - to", so "A" and "B" give "A - B". The result
         * is also written into the footer.
         */
        private String buildMaturityRange(String from, String to) {
            StringBuilder maturityRangeText = new StringBuilder();

            if ((from.equals("-") && to.equals("-"))) {
                maturityRangeText.append(from + to);
            } else {
                maturityRangeText.append(from);
                maturityRangeText.append(" - ");
                maturityRangeText.append(to);
            }

            binding.footerText.setText(maturityRangeText.toString());
            return maturityRangeText.toString();
        }

        /**
         * Builds one spoken description for the whole card, parts separated by a comma and newline
         * in the order name, recommendation when present, maturity, exit stop, rate and selection
         * state, then sets it on the root view after AccessibilityHelper adds its button wording.
         */
        private void setAccessibilityDescription(String productName,
                                                 String recommendedText,
                                                 String maturityText,
                                                 String exitStopText,
                                                 CharSequence rate,
                                                 Boolean selected) {
            StringBuilder description = new StringBuilder();
            // Uses the name as received, without the leading-space trimming applied to the visible
            // title.
            description.append(context.getResources().getString(R.string.depose_to_deposit_wizard_accessibility_deposit_name) + productName);
            description.append(",\n");

            if (!FormatUtils.isNullOrEmpty(recommendedText)) {
                description.append(recommendedText);
                description.append(",\n");
            }

            description.append(context.getResources().getString(R.string.depose_to_deposit_wizard_accessibility_maturity_period)+ maturityText)
                    .append(",\n")
                    .append(context.getResources().getString(R.string.depose_to_deposit_wizard_accessibility_exit_stop) + exitStopText)
                    .append(",\n")
                    .append(rate)
                    .append(",\n").append(selected ? context.getString(R.string.accessibility_selected) : context.getString(R.string.accessibility_unselected));

            View rootView = binding.getRoot();
            rootView.setContentDescription(AccessibilityHelper.appendAccessibilityButtonText(context,description.toString()));
        }

        private void setFooterText(String text){
            binding.footerText.setText(text);
        }

        /**
         * Order matters: the maturity and exit-stop texts are built, writing their views, before
         * the title listener captures them, and the rate is bound before the accessibility
         * description that includes it.
         */
        public void bind(CustomizedDepositProductEntry entry, int position) {
            DepositProductsDetailsData.ProductsDetailsEntity.DepositProductBlockEntity.DepositProductEntryEntity depositProduct = entry.getDepositProduct();
            String productName = depositProduct.getProductLongName();
            String recommendedText = "";

            // Leading spaces are removed for display; a null or empty name shows as empty text.
            String trimmedProductName = FormatUtils.isNullOrEmpty(productName) ? "" : FormatUtils.trimLeadingSpaces(productName);
            binding.valueText.setText(trimmedProductName);

            // Only recommendation orders 1 through 5 show the badge and add the recommended
            // phrase; null, 0 or 6 and above hide it.
            if (depositProduct.getRecommendationOrder() != null && depositProduct.getRecommendationOrder() >= 1 && depositProduct.getRecommendationOrder() <= 5) {
                binding.leftImage.setVisibility(View.VISIBLE);
                recommendedText = context.getResources().getString(R.string.depose_to_deposit_wizard_accessibility_recommanded_deposit);
            } else {
                binding.leftImage.setVisibility(View.GONE);
                recommendedText = "";
            }

            // Selection styling is set in both branches because holders are reused, so a recycled
            // card must drop the check mark and shadow colour of the entry it showed before.
            if (position == selectedPosition) {
                binding.rightImage.setVisibility(View.VISIBLE);
                binding.shadowLayout.setShadowColor(context.getResources().getColor(R.color.greenish_teal_55));
            }
            else {
                // INVISIBLE rather than GONE keeps the check mark's space in the layout, so the
                // card does not change size when selected.
                binding.rightImage.setVisibility(View.INVISIBLE);
                binding.shadowLayout.setShadowColor(context.getResources().getColor(R.color.ice_blue));
            }

            String maturityText = buildMaturityText(entry.getPricingInfo());
            String exitStopText = buildExitStopText(entry);

            AccessibilityHelper.setAccessibilityButtonDescription(context, binding.titleText);
            binding.titleText.setOnClickListener(new DepositClickListener(entry, maturityText, exitStopText));
            CharSequence rate = bindRateInfo(entry);
            // Tapping the whole card toggles selection by entry index, while tapping the title
            // reports onDepositClick through DepositClickListener.
            binding.getRoot().setOnClickListener(new PositionClickListener(position));

            setAccessibilityDescription(productName, recommendedText, maturityText, exitStopText, rate, position == selectedPosition);
        }

    }

    /**
     * True once any card is selected; selectedPosition is -1 otherwise.
     */
    public boolean hasSelection() {
        return selectedPosition >= 0;
    }

    public CustomizedDepositProductEntry getSelectedEntry() {
        // selectedPosition is an entry index, so it indexes entries directly without the
        // notice-row offset.
        return (selectedPosition >= 0) ? entries.get(selectedPosition) : null;
    }

    /**
     * Finds the entry equal by product code and pricing period number, not by reference. The given
     * entry must have non-null product, pricing info, code and period number, since their getters
     * and equals are called, and each listed entry needs product and pricing info too.
     */
    public void selectEntry(CustomizedDepositProductEntry entry) {
        String productCode = entry.getDepositProduct().getProductCode();
        String periodNumber = entry.getPricingInfo().getPeriodNum();

        int len = entries.size();
        for (int i = 0; i < len; i++) {
            CustomizedDepositProductEntry item = entries.get(i);
            String itemProductCode = item.getDepositProduct().getProductCode();
            String itemPeriodNumber = item.getPricingInfo().getPeriodNum();
            // The first match wins; if none matches, the selection and display stay unchanged.
            // onSelectionChanged is not called either way.
            if (productCode.equals(itemProductCode) && periodNumber.equals(itemPeriodNumber)) {
                selectedPosition = i;
                notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Callbacks from the adapter to its host: title taps with the texts the card showed, a card
     * becoming selected, info-icon taps and link taps.
     */
    public interface CustomizedDepositsListener {
        public void onDepositClick(CustomizedDepositProductEntry entry, String maturity, String exitStops);
        public void onSelectionChanged();
        public void onInterestInfoClick(InterestTextFormatter.InterestInfo interestInfo);
        public void onBottomLinkClick();
    }
}
