/*
 * Shows each loan agreement document as a numbered row and forwards taps to a DocActionListener.
 * The adapter reads the list it is given by index, so the caller owns the list and the row count
 * follows its current size. Each bind attaches new click listeners that carry that row's entry.
 * Tapping the title asks to show the document and tapping the icon asks to download it, and both
 * callbacks are wrapped in ClickTracer enter and exit calls.
 */
package com.evnovia.discount_business.ui.wizards.instant_loan;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.LoanTermsHolderBinding;
import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.data.instantLoanWizard.LoanEstablishData;
import tracing.ClickTracer;

import java.util.ArrayList;

public class DocsAdapter extends RecyclerView.Adapter {

    /**
     * The list is stored as passed in and read at bind time, so changes to it appear only after
     * the adapter is notified of them.
     */
    private final ArrayList<LoanEstablishData.EstablishLoanBean.LoanAgreementsDocsBean.DocEntryBean> docs;
    private final Context context;
    private final DocActionListener listener;

    public DocsAdapter(ArrayList<LoanEstablishData.EstablishLoanBean.LoanAgreementsDocsBean.DocEntryBean> docs, Context context, DocActionListener listener) {
        this.docs = docs;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LoanTermsHolderBinding binding = LoanTermsHolderBinding.inflate(LayoutInflater.from(viewGroup.getContext()));
        return new DocViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int pos) {
        // The cast holds because onCreateViewHolder only ever returns a DocViewHolder.
        DocViewHolder docViewHolder = (DocViewHolder) viewHolder;

        LoanEstablishData.EstablishLoanBean.LoanAgreementsDocsBean.DocEntryBean currentDoc = docs.get(pos);

        // The label is the file string followed by the one-based position, so the row at position
        // 0 reads as file 1 and the row at position 2 as file 3.
        docViewHolder.binding.valueText.setText(context.getResources().getString(R.string.file) + " " + (pos + 1));
        docViewHolder.binding.subtitleText.setText(currentDoc.getDocTypeDesc());

        // New listeners are set on every bind, replacing the ones a recycled row still held for
        // the entry it showed before.
        docViewHolder.binding.iconImage.setOnClickListener(new DownloadClickListener(currentDoc));
        docViewHolder.binding.titleText.setOnClickListener(new ShowClickListener(currentDoc));
    }

    @Override
    public int getItemCount() {
        return docs.size();
    }

    private class ShowClickListener implements View.OnClickListener {
        private final LoanEstablishData.EstablishLoanBean.LoanAgreementsDocsBean.DocEntryBean entry;

        public ShowClickListener(LoanEstablishData.EstablishLoanBean.LoanAgreementsDocsBean.DocEntryBean entry) {
            this.entry = entry;
        }

        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            try {
                listener.onShowDocument(entry);
            } finally {
                // The exit call sits in finally so tracing is closed even if the listener throws.
                ClickTracer.onClickExit();
            }
        }
    }

    private class DownloadClickListener implements View.OnClickListener {
        private final LoanEstablishData.EstablishLoanBean.LoanAgreementsDocsBean.DocEntryBean entry;

        public DownloadClickListener(LoanEstablishData.EstablishLoanBean.LoanAgreementsDocsBean.DocEntryBean entry) {
            this.entry = entry;
        }

        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            try {
                listener.onDownloadDocument(entry);
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    /**
     * Keeps the binding so each bind can reach the row's views directly.
     */
    private class DocViewHolder extends RecyclerView.ViewHolder {
        public final LoanTermsHolderBinding binding;

        public DocViewHolder(LoanTermsHolderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * The caller implements this to act on the tapped entry; the adapter only decides which of the
     * two methods is called.
     */
    public interface DocActionListener {
        void onShowDocument(LoanEstablishData.EstablishLoanBean.LoanAgreementsDocsBean.DocEntryBean entry);

        void onDownloadDocument(LoanEstablishData.EstablishLoanBean.LoanAgreementsDocsBean.DocEntryBean entry);
    }
}
