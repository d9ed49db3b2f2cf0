/*
 * Builds a RecyclerView list for one credit line: one header row with the line's renewal mode,
 * start, end and value dates and yearly coefficient, then one row per interest entry. The
 * constructor sorts the entries by interest type, and position 0 is always the header, so position
 * p shows entry p-1. Each entry row inflates one child row per balance tier into its container.
 * Each child row shows the tier's balance range, the nominal or fixed interest text and the
 * effective interest.
 */
package app.standingorders.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.data.currentAccount.CreditLineData;
import com.evnovia.discount_business.ui.ContextualActionAdapter;
import com.evnovia.discount_business.utils.DateHelper;

import app.databinding.CreditFrameFirstItemBinding;
import app.databinding.CreditLineHolderBinding;
import app.databinding.CreditLineInterestBinding;
import app.format.FormatUtils;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CreditLineAdapter extends ContextualActionAdapter {

    /**
     * The whole response, kept for the header fields; entry rows read creditLineEntries instead.
     */
    private final CreditLineData creditLine;
    private final List<CreditLineData.CreditLineDetails.CreditLineBlock.CreditLineEntry> creditLineEntries;
    private final Context context;
    private final int TYPE_HEADER = 0;
    private final int TYPE_ITEM = 1;

    public CreditLineAdapter(Context context, CreditLineData creditLine) {
        this.context = context;
        this.creditLine = creditLine;
        // Every object in this getter chain must be non-null or the constructor throws.
        this.creditLineEntries = creditLine.getCreditLine().getCreditLineBlock().getCreditLineEntry();
        // Sorts the returned list in place by plain string order of interest type, so
        // CreditInterest comes before FirstLine, which comes before SecondLine; any other type
        // falls wherever its text sorts, and a null type throws during the sort.
        Collections.sort(creditLineEntries, new Comparator<CreditLineData.CreditLineDetails.CreditLineBlock.CreditLineEntry>() {
            @Override
            public int compare(CreditLineData.CreditLineDetails.CreditLineBlock.CreditLineEntry o1, CreditLineData.CreditLineDetails.CreditLineBlock.CreditLineEntry o2) {
                return o1.getInterestType().compareTo(o2.getInterestType());
            }
        });
    }

    /**
     * Wraps the single header layout; it is built only for TYPE_HEADER.
     */
    private class HeaderViewHolder extends RecyclerView.ViewHolder {
        public final CreditFrameFirstItemBinding binding;

        public HeaderViewHolder(CreditFrameFirstItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private class ItemViewHolder extends RecyclerView.ViewHolder {
        public final CreditLineHolderBinding binding;

        public ItemViewHolder(CreditLineHolderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public int getItemCount() {
        // One extra row for the header, so an empty entry list still gives a count of 1 and shows
        // the header.
        return creditLineEntries.size()+1;
    }

    @Override
    public int getItemViewType(int position){
        if (position == 0)
            return TYPE_HEADER;
        else return  TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
         // The same type test picks the holder in onCreateViewHolder, so each cast matches the
         // holder built for that position's type.
         if (getItemViewType(position) == TYPE_HEADER ) {
             HeaderViewHolder h = (HeaderViewHolder) holder;
             bindHeader(h);
         }else {
             ItemViewHolder h = (ItemViewHolder) holder;
             // Offset by one because position 0 is the header; for example, position 3 shows the
             // entry at index 2.
             CreditLineData.CreditLineDetails.CreditLineBlock.CreditLineEntry entry = creditLineEntries.get(position-1);
             bindInterestItem(h, entry);
         }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == TYPE_HEADER){
            CreditFrameFirstItemBinding binding = CreditFrameFirstItemBinding.inflate(LayoutInflater.from(parent.getContext()));
            holder = new HeaderViewHolder(binding);
        } else {
            CreditLineHolderBinding binding = CreditLineHolderBinding.inflate(LayoutInflater.from(parent.getContext()));
            holder = new ItemViewHolder(binding);
        }

        return holder;
    }

    private void bindInterestItem(ItemViewHolder holder, CreditLineData.CreditLineDetails.CreditLineBlock.CreditLineEntry entry){
        String entryType = entry.getInterestType();
        String interestTypeLabel = "";
        // Only the three known types get a label, and any other string leaves the label empty. A
        // switch on a String requires entryType to be non-null.
        switch (entryType){
            case "FirstLine":
                interestTypeLabel = context.getResources().getString(R.string.first_line);
                break;
            case "SecondLine":
                interestTypeLabel = context.getResources().getString(R.string.second_line);
                break;
            case "CreditInterest":
                interestTypeLabel = context.getResources().getString(R.string.credit);
                break;
        }
        holder.binding.labelTextView.setText(interestTypeLabel);

        List<CreditLineData.CreditLineDetails.CreditLineBlock.CreditLineEntry.CreditLineDetailsBlock.CreditLineDetailsEntry> entries =
                entry.getCreditLineDetailsBlock().getCreditLineDetailsEntry();
        // Rows from an earlier bind are cleared before this entry's rows are appended to the
        // container.
        holder.binding.containerLayout.removeAllViews();
        for (CreditLineData.CreditLineDetails.CreditLineBlock.CreditLineEntry.CreditLineDetailsBlock.CreditLineDetailsEntry e: entries){
            // The row is inflated with no parent and attachToRoot false, so the addView below is
            // what puts it in the container, after all its fields are set.
            CreditLineInterestBinding binding = CreditLineInterestBinding.inflate(LayoutInflater.from(context), null, false);
            bindCreditLineDetail(binding, e);
            bindInterestText(binding, e, entryType);
            // The effective rate goes in the row's second label with a percent sign, separate from
            // the nominal text that bindInterestText puts in thirdUnit.
            binding.secondLabel.setText(FormatUtils.formatOptionalCentsDown(e.getEffectiveInterest()) + "%");
            holder.binding.containerLayout.addView(binding.getRoot());

        }
    }

    private void bindHeader(HeaderViewHolder holder){
        String renewalString = creditLine.getCreditLine().getRenewalCode();
        String renewalCode = context.getResources().getString(R.string.no_renewal);
        // Only the exact string Y means automatic renewal; any other value, including a lowercase
        // y, shows no renewal. A null renewal code throws on equals.
        if (renewalString.equals("Y"))
            renewalCode = context.getResources().getString(R.string.auto);
        holder.binding.fifthLabel.setText(renewalCode);
        String date = creditLine.getCreditLine().getCreditLineStartDate();
        // All three dates arrive as yyyyMMdd text and are shown as dd/MM/yy by DateHelper.
        String formattedDate = DateHelper.convertDate(date, "yyyyMMdd", "dd/MM/yy");
        holder.binding.firstLabel.setText(formattedDate);
        String fromDate = creditLine.getCreditLine().getCreditLineEndDate();
        String formattedFromDate = DateHelper.convertDate(fromDate, "yyyyMMdd", "dd/MM/yy");
        holder.binding.ninthLabel.setText(formattedFromDate);
        String valueDate = creditLine.getCreditLine().getValueDate();
        String formattedValueDate = DateHelper.convertDate(valueDate, "yyyyMMdd", "dd/MM/yy");
        // The value date and the coefficient lines start with an asterisk and have their wording
        // built from string resources.
        holder.binding.fourthLabel.setText("* " + context.getResources().getString(R.string.ranks) + " " + formattedValueDate);
        double coeff = creditLine.getCreditLine().getCoefficient();
        // The coefficient is formatted by formatCents and shown as a yearly percentage between the
        // interests and per-year resource strings.
        holder.binding.thirdLabel.setText("* " + context.getResources().getString(R.string.interests) + " " + FormatUtils.formatCents(coeff) + "% "+ context.getResources().getString(R.string.per_year));
        String nominalInfo = "* "+context.getString(R.string.credit_nominal_info);
        holder.binding.secondLabel.setText(nominalInfo);
    }

    private void bindCreditLineDetail(CreditLineInterestBinding binding, CreditLineData.CreditLineDetails.CreditLineBlock.CreditLineEntry.CreditLineDetailsBlock.CreditLineDetailsEntry detailsEntry){

       // The lower bound of the tier is always shown as a formatted amount.
       binding.firstAmount.setText(FormatUtils.formatCents((detailsEntry.getFromBalance())));
        double toBalance = detailsEntry.getToBalance();
        // this upper balance stands for an unlimited range
        if (toBalance == 9.99999999999999E12) {
            binding.fifthLabel.setText(context.getResources().getString(R.string.unlimited));
            binding.secondAmount.setVisibility(View.GONE);
            binding.fifthLabel.setVisibility(View.VISIBLE);
        } else {
            binding.secondAmount.setText(FormatUtils.formatCents(toBalance));
            binding.secondAmount.setVisibility(View.VISIBLE);
            binding.fifthLabel.setVisibility(View.GONE);
        }
    }

    private void bindInterestText(CreditLineInterestBinding binding, CreditLineData.CreditLineDetails.CreditLineBlock.CreditLineEntry.CreditLineDetailsBlock.CreditLineDetailsEntry detailsEntry,
                                  String interestType){
        // The getInterest string is the code tested against Fixed, and getBonus is the number
        // printed after the finals label. The code must be non-null for the equals call below.
        String finalizedCode = detailsEntry.getInterest();
        double finalizedInterest = detailsEntry.getBonus();
        double nominalInterest = detailsEntry.getNominalInterest();
        String finalString = "";
        // For example, code Fixed with bonus 0.5 gives "<finals> 0.5 = <nominal>%", with the bonus
        // printed as Java's default double text. Fixed with bonus 0, or any other code, shows only
        // the nominal rate with a percent sign.
        if (finalizedCode.equals("Fixed")){
            if (finalizedInterest == 0){
                finalString = FormatUtils.formatOptionalCentsDown((nominalInterest)) + "%";
            } else {
                finalString = context.getResources().getString(R.string.finals) + " " + finalizedInterest + " = " + FormatUtils.formatOptionalCentsDown( (nominalInterest)) + "%";
            }
        } else {
            finalString = FormatUtils.formatOptionalCentsDown( (nominalInterest)) + "%";
        }
        binding.thirdUnit.setText(finalString);
    }
}
