/*
 * Lists government payments in a RecyclerView and narrows them with up to three filters.
 * allPayments keeps every payment, while visiblePayments holds the rows shown and is rebuilt only
 * by applyFilters. applyFilters starts from allPayments filtered by institute name, then keeps
 * rows matching the amount rule, then keeps rows whose status description contains statusFilter.
 * The setters only store values and no notify call is made here, so changes appear only after
 * applyFilters runs and the RecyclerView is told about them. Tapping a row passes a
 * GovernmentBillsExpand for that payment to the inherited actionListener.
 */
package com.evnovia.discount_business.ui.current_account;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evnovia.discount_business.data.currentAccount.GovernmentPaymentsQueryData;
import com.evnovia.discount_business.ui.ContextualActionAdapter;
import com.evnovia.discount_business.ui.itemExpand.GovernmentBillsExpand;
import com.evnovia.discount_business.utils.AccessibilityHelper;
import com.evnovia.discount_business.utils.DateHelper;
import tracing.ClickTracer;

import app.databinding.CurrentAccountGenericItemBinding;

import java.util.ArrayList;

public class GovernmentPaymentsAdapter extends ContextualActionAdapter {

    /**
     * Taken from the parent in onCreateViewHolder and used by bindPayment and the click listener,
     * so it is null until the first view holder is created.
     */
    private Context context;

    private ArrayList<GovernmentPaymentsQueryData.GovernmentPaymentsEntryClass> allPayments;
    private ArrayList<GovernmentPaymentsQueryData.GovernmentPaymentsEntryClass> visiblePayments;

    /**
     * A value of -1 turns the amount filter off. Before resetFilters runs, it is 0 with mode 0,
     * which keeps only amounts above zero.
     */
    private double amountFilter;
    /**
     * Mode 0 keeps amounts above amountFilter, 1 keeps amounts below it and 2 keeps exact matches.
     * Any other mode with an active amount keeps nothing.
     */
    private int amountFilterMode;
    /**
     * Must be set, for example by resetFilters, before applyFilters runs, because
     * applyInstituteFilter calls isEmpty on it.
     */
    private String instituteFilter;
    /**
     * A null or empty value turns the status step off. resetFilters does not change it.
     */
    private String statusFilter;

    GovernmentPaymentsAdapter(ArrayList<GovernmentPaymentsQueryData.GovernmentPaymentsEntryClass> payments){
        allPayments = new ArrayList<>(payments);
        visiblePayments = new ArrayList<>(payments);
    }

    /**
     * Replaces only the master list. The visible rows change only when applyFilters runs.
     */
    public void setPayments(ArrayList<GovernmentPaymentsQueryData.GovernmentPaymentsEntryClass> paymentList) {
        allPayments.clear();
        allPayments.addAll(paymentList);
    }

    public class PaymentViewHolder extends RecyclerView.ViewHolder {

        public CurrentAccountGenericItemBinding binding;

        PaymentViewHolder(CurrentAccountGenericItemBinding currentAccountGenericItemBinding) {
            super(currentAccountGenericItemBinding.getRoot());
            binding = currentAccountGenericItemBinding;
        }
    }

    void resetFilters(){
        setAmountFilter(-1.0);
        setAmountFilterMode(-1);
        setInstituteFilter("");
    }

    @Override
    public int getItemCount() {
        return visiblePayments.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GovernmentPaymentsQueryData.GovernmentPaymentsEntryClass payment = visiblePayments.get(position);
        PaymentViewHolder paymentViewHolder = (PaymentViewHolder) holder;
        bindPayment(paymentViewHolder, payment, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        context = viewGroup.getContext();
        CurrentAccountGenericItemBinding binding = CurrentAccountGenericItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()));
        return new PaymentViewHolder(binding);
    }

    public void setStatusFilter(String statusFilter){
        this.statusFilter = statusFilter;
    }

    private void bindPayment(PaymentViewHolder holder, final GovernmentPaymentsQueryData.GovernmentPaymentsEntryClass payment, int position) {
        holder.binding.amountText.setText(String.valueOf(payment.getPaymentAmount()));
        holder.binding.amountText.setPositive(false);
        // The title shows the date, the status line shows the supplier and the date line shows the
        // institute. The accessibility label reads title, supplier, amount and institute in that
        // order.
        holder.binding.titleText.setText(DateHelper.compactToShortDateZ(payment.getPaymentDate()));
        holder.binding.statusText.setText(payment.getSupplierName());
        holder.binding.dateText.setText(payment.getInstituteName());
        String accessibilityLabel = holder.binding.titleText.getText() + " " + holder.binding.statusText.getText() + " " + holder.binding.amountText.getAmountForAccessibility() + " " + holder.binding.dateText.getText();
        holder.itemView.setContentDescription(AccessibilityHelper.appendAccessibilityButtonText(context, accessibilityLabel));
        // The listener keeps the position from bind time and passes it on with the expand item.
        holder.itemView.setOnClickListener(new PaymentClickListener(payment, holder, position));
        holder.binding.subtitleText.setVisibility(payment.isFuturePayment() ? View.VISIBLE : View.GONE);
    }

    private class PaymentClickListener implements View.OnClickListener{

        GovernmentPaymentsQueryData.GovernmentPaymentsEntryClass payment;
        PaymentViewHolder holder;
        private int position;

        PaymentClickListener(GovernmentPaymentsQueryData.GovernmentPaymentsEntryClass payment, PaymentViewHolder holder, int position) {
            this.payment = payment;
            this.holder = holder;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                // actionListener is inherited from ContextualActionAdapter. When it is null, the
                // tap does nothing.
                if (actionListener != null){
                    GovernmentBillsExpand expand = new GovernmentBillsExpand(payment, context);
                    actionListener.onExpandableItemClicked(expand, position);
                }
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    public void setInstituteFilter(String instituteFilter){
        this.instituteFilter = instituteFilter;
    }

    void applyFilters(){
        visiblePayments = new ArrayList<>();
        // Order matters here. The institute step rebuilds visiblePayments from allPayments, so it
        // must run first, and the later steps only narrow that list.
        applyInstituteFilter();
        applyAmountFilter();
        applyStatusFilter();
    }

    private void applyStatusFilter(){
        if (statusFilter != null && !statusFilter.isEmpty()){
            ArrayList<GovernmentPaymentsQueryData.GovernmentPaymentsEntryClass> filtered = new ArrayList<>();
            for (int i = 0; i < visiblePayments.size(); i++){
                String entryStatus = visiblePayments.get(i).getPaymentStatusDescription();
                // Case-sensitive substring match. While this filter is active, payments with a
                // null or empty status description are dropped.
                if (entryStatus != null && !entryStatus.isEmpty() && entryStatus.contains(statusFilter)){
                    filtered.add(visiblePayments.get(i));
                }
            }

            visiblePayments.clear();
            visiblePayments.addAll(filtered);
        }
    }

    private void applyAmountFilter(){
        if (amountFilter != -1){
            ArrayList<GovernmentPaymentsQueryData.GovernmentPaymentsEntryClass> filterResults = new ArrayList<>();
            for (int i=0; i<visiblePayments.size(); i++) {
                // Because && binds tighter than ||, each mode pairs with its own comparison. For
                // example, a filter of 100 with mode 0 keeps 150 and drops 100, while mode 2 keeps
                // only exactly 100.
                if (amountFilterMode == 0 && visiblePayments.get(i).getPaymentAmount() > amountFilter || amountFilterMode == 1 && visiblePayments.get(i).getPaymentAmount() < amountFilter || amountFilterMode == 2 && visiblePayments.get(i).getPaymentAmount() == amountFilter) {
                    filterResults.add(visiblePayments.get(i));
                }
            }

            visiblePayments.clear();
            visiblePayments.addAll(filterResults);
        }
    }

    private void applyInstituteFilter(){
        visiblePayments.clear();
        // An empty filter copies every payment. Otherwise, payments whose institute name contains
        // the filter text (case-sensitive) are kept, and empty names are skipped.
        if (!instituteFilter.isEmpty()) {
            ArrayList<GovernmentPaymentsQueryData.GovernmentPaymentsEntryClass> searchResultsList = new ArrayList<>();
            for (int i = 0; i < allPayments.size(); i++) {
                String instituteName = allPayments.get(i).getInstituteName();
                if (instituteName.length() > 0 && instituteName.contains(instituteFilter)) {
                    searchResultsList.add(allPayments.get(i));
                }
            }
            visiblePayments.addAll(searchResultsList);
        }else {
            visiblePayments.addAll(allPayments);
        }
    }

    /**
     * The value is unboxed into the double field, so passing a null amount throws here.
     */
    void setAmountFilter(Double amount){
        amountFilter = amount;
    }

    void setAmountFilterMode(int amountFilterMode){
        this.amountFilterMode = amountFilterMode;
    }
}
