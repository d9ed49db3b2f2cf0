/*
 * Shows declaration entries in a RecyclerView, grouped under date headers, and filters them in
 * memory. buildItems turns a list of entry beans into flat TitledItem rows: one DateTitleItem per
 * distinct create date, newest date first, followed by that date's entries in descending date and
 * time order. allItems holds the rows built once from the constructor list, and visibleItems holds
 * the rows on screen. applyFilter rebuilds visibleItems from allEntries and reports the outcome
 * through DeclaresAdapterListener. Each entry row shows a status icon, a payment-type label, the
 * amount, the account and the barcode; tapping the row or its first icon passes the bean to the
 * listener.
 */
package com.evnovia.discount_business.ui.declaresActions;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.data.declarations.BusinessCaseViewDepositStatmentData.BusinessCaseViewQuadeDexBean.BusinessCaseViewQuadeDexBlockBean.BusinessCaseViewQuadeDexEntryBean;
import com.evnovia.discount_business.utils.AccessibilityHelper;
import com.evnovia.discount_business.utils.DateHelper;

import app.databinding.DateTitleDeclarationBinding;
import app.databinding.DeclarationHolderBinding;
import app.format.FormatUtils;
import tracing.ClickTracer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;

class DeclaresAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    /**
     * Any two distinct ints work; they only have to agree between getItemViewType and
     * onCreateViewHolder.
     */
    private final int TYPE_TITLE = 2;
    private final int TYPE_ENTRY = 3;
    /**
     * This is the constructor's own list, which buildItems sorts in place. applyFilter always
     * filters from it rather than from visibleItems, so successive filters don't stack.
     */
    private final ArrayList<BusinessCaseViewQuadeDexEntryBean> allEntries;
    /**
     * Status codes are compared as strings in getStatusIcon and bindEntry, so the leading zero
     * matters: "1" would not match code01.
     */
    private final String code13 = "13";
    private final String code08 = "08";
    private final String code09 = "09";
    private final String code10 = "10";
    private final String code16 = "16";
    private final String code17 = "17";
    private final String code01 = "01";
    private final String code11 = "11";
    private final DeclaresAdapterListener listener;
    /**
     * Replaced with a new list, not mutated, by resetItems and applyFilter; getItemCount,
     * getItemViewType and onBindViewHolder all read it.
     */
    private ArrayList<TitledItem> visibleItems;
    /**
     * Built once in the constructor and copied from then on, never modified, so a reset can always
     * restore the full list.
     */
    private ArrayList<TitledItem> allItems;

    public DeclaresAdapter(Context context, ArrayList<BusinessCaseViewQuadeDexEntryBean> items, DeclaresAdapterListener listener) {
        this.context = context;
        this.listener = listener;
        this.allEntries = items;
        allItems = new ArrayList<>();

        buildItems(items, allItems);

        this.visibleItems = new ArrayList<>();
        this.visibleItems.addAll(allItems);
    }

    private void buildItems(ArrayList<BusinessCaseViewQuadeDexEntryBean> items, ArrayList<TitledItem> result) {
        // Dates are taken before the sort, and their order comes from collectDates' own descending
        // numeric sort. Sorting items therefore only orders entries within a date. For example,
        // entries e1 and e2 on date X and e3 on an earlier date Y give the rows [title X, e1, e2,
        // title Y, e3].
        ArrayList<String> dates = collectDates(items);
        Collections.sort(items, new EntryDateComparator());
        // Each date scans the whole sorted list, so the entries under a header keep the
        // comparator's order.
        for (String date : dates) {
            result.add(new DateTitleItem(date));
            for (BusinessCaseViewQuadeDexEntryBean item : items) {
                // Null entries are skipped here and in collectDates, so they never become rows.
                if (item != null && date.equals(item.getCreateDate())) {
                    result.add(item);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return visibleItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row is either a DateTitleItem or an entry bean; isTitle alone decides which view
        // type it gets.
        if (visibleItems.get(position).isTitle()) {
            return TYPE_TITLE;
        } else {
            return TYPE_ENTRY;
        }
    }

    public void resetItems() {
        // A fresh copy keeps later filtering from altering allItems.
        visibleItems = new ArrayList<>();
        visibleItems.addAll(allItems);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TitledItem item = visibleItems.get(position);

        switch (getItemViewType(position)) {
            case TYPE_ENTRY: {
                EntryViewHolder entryHolder = (EntryViewHolder) holder;
                // The cast holds because only entry beans report a non-title row.
                bindEntry(entryHolder.getBinding(), (BusinessCaseViewQuadeDexEntryBean) item);
                break;
            }
            case TYPE_TITLE: {
                DateTitleDeclarationBinding titleBinding = ((TitleViewHolder) holder).getBinding();
                DateTitleItem dateTitleItem = (DateTitleItem) item;
                titleBinding.dateTitle.setText(dateTitleItem.getTitle());
                break;
            }
        }

    }

    private void bindEntry(DeclarationHolderBinding binding, BusinessCaseViewQuadeDexEntryBean entryBean) {
        binding.footerTextView.setText(entryBean.getDeclarationStatusDescription());

        // A 0 result means no icon. INVISIBLE, unlike GONE, keeps the icon's space in the row.
        int iconRes = getStatusIcon(entryBean.getDeclarationStatusCode(), entryBean.getBarcode());

        if (iconRes == 0) {
            binding.secondIconImage.setVisibility(View.INVISIBLE);
        } else {
            binding.secondIconImage.setImageResource((iconRes));
            binding.secondIconImage.setVisibility(View.VISIBLE);
        }

        // The helper returns a string resource id, and 0 is treated as no known type, which leaves
        // the label empty.
        int typeRes = DeclarationsActionsPresenter.BarcodePrefixType.getType(entryBean.getBarcode(), context);
        String typeStr = "";
        if (typeRes != 0) {
            typeStr = context.getResources().getString(typeRes);
        }
        binding.noteTextView.setText(typeStr);

        boolean showActionHint = false;
        // Only status code01 shows the first icon and passes showActionHint as true to the row's
        // click listener.
        if (entryBean.getDeclarationStatusCode().equals(code01)) {
            binding.firstIconImage.setVisibility(View.VISIBLE);
            showActionHint = true;
        } else {
            binding.firstIconImage.setVisibility(View.INVISIBLE);
        }

        binding.amountTextView.setText(entryBean.getDeclarationAmount().toString());
        binding.titleTextView.setText(entryBean.getAccountNum());
        binding.labelTextView.setText(entryBean.getBarcode());

        // The listeners are recreated on every bind, so a recycled view reports the bean currently
        // bound to it and not the one it showed before.
        binding.getRoot().setOnClickListener(new ActionClickListener(entryBean, showActionHint));
        binding.firstIconImage.setOnClickListener(new DetailsClickListener(entryBean));

        // Must run after the texts above are set, because it reads them back from the views.
        updateContentDescription(binding);
    }

    private int getStatusIcon(String declStatusCode, String barcodeName) {
        // Cash is the default. The MD prefix keeps Cash; CMD, CDD, KMD or KDD give Checks; SDG
        // gives Coupons; any other prefix stays Cash.
        PaymentType type = PaymentType.Cash;

        if (!barcodeName.startsWith(DeclarationsActionsPresenter.BarcodePrefixType.MD.getBarcodeName(context))) {
            if (barcodeName.startsWith(DeclarationsActionsPresenter.BarcodePrefixType.CMD.getBarcodeName(context)) || barcodeName.startsWith(DeclarationsActionsPresenter.BarcodePrefixType.CDD.getBarcodeName(context))) {
                type = PaymentType.Checks;
            } else if (barcodeName.startsWith(DeclarationsActionsPresenter.BarcodePrefixType.SDG.getBarcodeName(context))) {
                type = PaymentType.Coupons;
            } else if (barcodeName.startsWith(DeclarationsActionsPresenter.BarcodePrefixType.KMD.getBarcodeName(context)) ||
                    barcodeName.startsWith(DeclarationsActionsPresenter.BarcodePrefixType.KDD.getBarcodeName(context))) {
                type = PaymentType.Checks;
            }
        }

        // Only status "02" looks at the payment type. For example, "02" with an SDG barcode gives
        // Coupons and so the done icon, while "02" with an MD barcode gives the two-dot icon.
        switch (declStatusCode) {
            case code01:
                return R.drawable.one_dot_green;
            case code13:
                return 0;
            case code11:
                return R.drawable.one_dot_green;
            case code17:
                return 0;
            case code16:
            case code10:
            case code09:
            case code08:
                return R.drawable.done;
            case "02":
                if (type.equals(PaymentType.Cash)) {
                    return R.drawable.two_dots_green;
                } else {
                    return R.drawable.done;
                }
        }

        // Any code not listed falls back to the two-dot icon.
        return R.drawable.two_dots_green;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, final int viewType) {
        // getItemViewType only yields the two handled types, so one of the cases always assigns
        // result.
        RecyclerView.ViewHolder result = null;

        switch (viewType) {
            case TYPE_ENTRY: {
                DeclarationHolderBinding binding = DeclarationHolderBinding.inflate(LayoutInflater.from(parent.getContext()));
                result = new EntryViewHolder(binding);
                break;
            }
            case TYPE_TITLE: {
                DateTitleDeclarationBinding binding = DateTitleDeclarationBinding.inflate(LayoutInflater.from(parent.getContext()));
                result = new TitleViewHolder(binding);
                break;
            }
        }

        return result;
    }

    public void applyFilter(DeclarationsSearchParams filter) {
        // A null or empty filter restores every row and reports results-shown, then filter-reset.
        if (filter == null || filter.isEmpty()) {
            resetItems();
            listener.onResultsShown();
            listener.onFilterReset();
        } else {
            ArrayList<BusinessCaseViewQuadeDexEntryBean> filtered = new ArrayList<>();
            // visibleItems is replaced before the rebuild, so allItems is left untouched.
            visibleItems = new ArrayList<>();
            for (BusinessCaseViewQuadeDexEntryBean item : allEntries) {
                if (matchesFilters(item, filter)) {
                    filtered.add(item);
                }
            }

            // buildItems sorts the new filtered list, not allEntries. Date headers appear only for
            // dates that still have a matching entry.
            buildItems(filtered, visibleItems);

            // The list is told with no matches too, so it drops the old rows before onNoResults
            // fires.
            notifyDataSetChanged();
            // A header is added only for a date taken from a matching entry, so a size of 0 means
            // no entry matched.
            if (visibleItems.size() == 0) {
                listener.onNoResults();
            } else {
                listener.onResultsShown();
            }
        }
    }

    private boolean matchesFilters(BusinessCaseViewQuadeDexEntryBean item, DeclarationsSearchParams filter) {
        // All five checks must pass. Because && stops at the first failure, the date check runs
        // for every entry and the others only for entries still in the running.
        return matchesDateRange(item, filter) && matchesAmount(item, filter) && matchesStatus(item, filter) && matchesType(item, filter) && matchesName(item, filter);
    }

    private boolean matchesName(BusinessCaseViewQuadeDexEntryBean item, DeclarationsSearchParams filter) {
        ArrayList<String> selectedIds = filter.getSelectedIds();
        // With no selected ids every entry passes. Otherwise an entry passes if its "first last"
        // name contains any non-blank id, ignoring case. For example, id "ab" matches the name
        // "Abc Def", and a list holding only blank ids matches nothing.
        boolean result = selectedIds.isEmpty();
        for (String s : selectedIds) {
            if (FormatUtils.hasText(s)) {
                String name = item.getDeclaresFirstName() + " " + item.getDeclaresLastName();
                if (FormatUtils.containsIgnoreCase(name, s)) {
                    result = true;
                }
            }
        }

        return result;
    }

    private boolean matchesType(BusinessCaseViewQuadeDexEntryBean item, DeclarationsSearchParams filter) {
        DeclarationsSearchParams.PaymentType type = filter.getPaymentType();
        // A null payment type matches every entry. Otherwise the filter's display resource is
        // compared with == against the resource derived from the barcode prefix, the same lookup
        // bindEntry uses.
        return type == null || type.getDisplay() == DeclarationsActionsPresenter.BarcodePrefixType.getType(item.getBarcode(), context);
    }

    private boolean matchesStatus(BusinessCaseViewQuadeDexEntryBean item, DeclarationsSearchParams filter) {
        boolean result = true;
        String filterStatus = filter.getStatusName();
        if (FormatUtils.hasText(filterStatus)) {
            // A blank filter status matches all entries; otherwise the match is an exact,
            // case-sensitive comparison with the status description, not the code.
            result = filterStatus.equals(item.getDeclarationStatusDescription());
        }
        return result;
    }

    private boolean matchesAmount(BusinessCaseViewQuadeDexEntryBean item, DeclarationsSearchParams filter) {

        boolean result = true;

        DeclarationsSearchParams.ComparisonType comparerType = filter.getComparison();
        if (comparerType != null) {
            BigDecimal filterAmount = filter.getAmount();
            BigDecimal itemAmount = item.getDeclarationAmount();

            // compareTo ignores scale, so 10.0 equals 10, and it returns only -1, 0 or 1. For
            // example, an item of 150 against a filter of 100 gives 1, which passes Bigger and
            // fails Equal and Smaller. A null comparison lets every amount through.
            int compare = itemAmount.compareTo(filterAmount);

            switch (comparerType) {
                case Equal:
                    result = compare == 0;
                    break;
                case Bigger:
                    result = compare == 1;
                    break;
                case Smaller:
                    result = compare == -1;
                    break;
            }
        }

        return result;
    }

    private boolean matchesDateRange(BusinessCaseViewQuadeDexEntryBean item, DeclarationsSearchParams filter) {

        // The lower and upper bounds come from the filter's search text and reference number, both
        // parsed as dd/MM/yyyy; the entry's create date is parsed as yyyyMMdd.
        Date startDate = FormatUtils.parseDate(filter.getSearchText(), "dd/MM/yyyy");
        Date endDate = FormatUtils.parseDate(filter.getReferenceNumber(), "dd/MM/yyyy");
        Date itemDate = FormatUtils.parseDate(item.getCreateDate(), "yyyyMMdd");

        // Both bounds are inclusive, and a null bound leaves that side open. With only a start
        // bound, an entry on that exact day compares 0, so it passes; with no bounds at all, every
        // entry passes.
        if ((startDate == null && endDate == null)
                || (startDate == null && (itemDate.compareTo(endDate) <= 0))
                || (endDate == null && (itemDate.compareTo(startDate) >= 0))
                || (startDate != null && itemDate.compareTo(startDate) >= 0 && endDate != null && itemDate.compareTo(endDate) <= 0)) {
            return true;
        }

        return false;
    }

    private ArrayList<String> collectDates(ArrayList<BusinessCaseViewQuadeDexEntryBean> items) {
        ArrayList<String> result = new ArrayList<>();
        // Gathers distinct create dates in first-seen order; contains keeps out duplicates before
        // the sort.
        for (BusinessCaseViewQuadeDexEntryBean item : items) {
            if (item != null) {
                String createDate = item.getCreateDate();

                if (!result.contains(createDate)) {
                    result.add(createDate);
                }
            }
        }

        // Every date string must be numeric, because the comparator builds a BigDecimal from each
        // one. yyyyMMdd values sort the same numerically as by calendar date, so the newest date
        // comes first.
        Collections.sort(result, new NumericStringComparator());
        return result;
    }

    private void updateContentDescription(DeclarationHolderBinding binding) {
        // Built from the views' displayed texts, one part per line: status, type and amount,
        // account, barcode, then the expand hint.
        String description = "" + binding.footerTextView.getText();

        description += "\n" + binding.noteTextView.getText() + " " + binding.amountTextView.getText();
        description += "\n" + context.getString(R.string.account_number_acc) + " " + binding.titleTextView.getText();
        description += "\n" + context.getString(R.string.barcode_number_acc) + " " + binding.labelTextView.getText();
        description += "\n" + context.getString(R.string.accessibility_double_click_to_expand_action);

        binding.getRoot().setContentDescription(AccessibilityHelper.formatContentDescription(context, description));
    }

    /**
     * Used only to choose the status icon; filtering uses DeclarationsSearchParams.PaymentType
     * instead.
     */
    private enum PaymentType {
        Cash, Coupons, Checks
    }

    public interface DeclaresAdapterListener {
        /**
         * showActionHint is true only for rows whose status is code01.
         */
        void onActionRequested(BusinessCaseViewQuadeDexEntryBean bean, boolean showActionHint);

        void onDetailsRequested(BusinessCaseViewQuadeDexEntryBean bean);

        void onFilterReset();

        void onResultsShown();

        void onNoResults();
    }

    private class DateTitleItem implements TitledItem {

        private final String title;

        public DateTitleItem(String item) {
            // The title is converted once, from yyyyMMdd to dd/MM/yy, for display; grouping still
            // compares the raw strings.
            this.title = DateHelper.convertDate(item, "yyyyMMdd", "dd/MM/yy");
        }

        public String getTitle() {
            return this.title;
        }

        @Override
        public boolean isTitle() {
            return true;
        }
    }

    private class TitleViewHolder extends RecyclerView.ViewHolder {

        private final DateTitleDeclarationBinding binding;

        public TitleViewHolder(@NonNull DateTitleDeclarationBinding item) {
            super(item.getRoot());
            this.binding = item;
        }

        public DateTitleDeclarationBinding getBinding() {
            return binding;
        }
    }

    private class EntryViewHolder extends RecyclerView.ViewHolder {

        private final DeclarationHolderBinding binding;

        public EntryViewHolder(@NonNull DeclarationHolderBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }

        public DeclarationHolderBinding getBinding() {
            return binding;
        }
    }

    private class ActionClickListener implements View.OnClickListener {

        private final BusinessCaseViewQuadeDexEntryBean bean;
        /**
         * Captured at bind time together with the bean it belongs to.
         */
        private final boolean actionVisible;


        public ActionClickListener(BusinessCaseViewQuadeDexEntryBean bean, boolean showActionHint) {
            this.bean = bean;
            this.actionVisible = showActionHint;
        }

        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            try {
                listener.onActionRequested(bean, actionVisible);
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    private class DetailsClickListener implements View.OnClickListener {
        private final BusinessCaseViewQuadeDexEntryBean bean;

        public DetailsClickListener(BusinessCaseViewQuadeDexEntryBean bean) {
            this.bean = bean;
        }

        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            try {
                listener.onDetailsRequested(bean);
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    //region Comparators

    private class NumericStringComparator implements Comparator<String> {
        @Override
        public int compare(String o1, String o2) {
            BigDecimal d1 = new BigDecimal(o1);
            BigDecimal d2 = new BigDecimal(o2);
            return d2.compareTo(d1);
        }
    }

    private class EntryDateComparator implements Comparator<BusinessCaseViewQuadeDexEntryBean> {
        @Override
        public int compare(BusinessCaseViewQuadeDexEntryBean o1, BusinessCaseViewQuadeDexEntryBean o2) {
            String d1 = o1.getCreateDate();
            String d2 = o2.getCreateDate();

            int result = d2.compareTo(d1);
            if (result == 0) {
                String t1 = o1.getCreateTime();
                String t2 = o2.getCreateTime();
                result = t2.compareTo(t1);
            }
            return result;
        }
    }

    //endregion
}
