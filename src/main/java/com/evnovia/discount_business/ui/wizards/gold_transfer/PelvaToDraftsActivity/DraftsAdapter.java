/*
 * Lists saved drafts in a RecyclerView. Each row shows the draft's name, or a replacement title
 * when the name has no text, and its date reformatted to day/month/year. Tapping a row hands that
 * row's bean to the OnDraftSelectedListener given at construction. The adapter keeps the list it
 * was given, without copying it, so the row count and every bind read that same list.
 */
package com.evnovia.discount_business.ui.wizards.gold_transfer.PelvaToDraftsActivity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evnovia.discount_business.data.actionsStatus.DraftViewFileData;
import com.evnovia.discount_business.utils.DateHelper;

import java.util.ArrayList;

import app.databinding.MultiTransferDraftBinding;
import app.format.FormatUtils;
import tracing.ClickTracer;

public class DraftsAdapter extends RecyclerView.Adapter {

    /**
     * Listener on the user selecting a draft
     */
    public interface OnDraftSelectedListener {
        /**
         * Called from a row click with the exact bean that was bound to that row.
         */
        void onDraftSelected(DraftViewFileData.DraftViewFileBean.DraftInfoListBean draft);
    }

    // Context
    private final Context context;
    // Drafts list
    private final ArrayList<DraftViewFileData.DraftViewFileBean.DraftInfoListBean> drafts;
    // Item listener.
    private final OnDraftSelectedListener listener;
    // Used in case we don't have a name for this draft
    private final String emptyTitle;
    /**
     * View holder that keeps the draft item binding
     */
    private class DraftViewHolder extends RecyclerView.ViewHolder{

        /**
         * Kept on the holder so onBindViewHolder can reach the row's labels without calling
         * findViewById again.
         */
        public final MultiTransferDraftBinding binding;

        public DraftViewHolder(MultiTransferDraftBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Listener on draft click event
     */
    private class DraftClickListener implements View.OnClickListener{

        private final DraftViewFileData.DraftViewFileBean.DraftInfoListBean bean;

        /**
         * Each listener captures one bean, so a tap always reports the draft bound at that moment.
         */
        public DraftClickListener(DraftViewFileData.DraftViewFileBean.DraftInfoListBean b) {
            this.bean = b;
        }

        @Override
        public void onClick(View view) {
            // The exit call sits in finally, so tracing closes even when the listener throws.
            ClickTracer.onClickEnter(view);
            try {
                listener.onDraftSelected(bean);
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    /**
     * C'tor
     */
    public DraftsAdapter(Context c, ArrayList<DraftViewFileData.DraftViewFileBean.DraftInfoListBean> items, OnDraftSelectedListener bankSelectedListener, String emptyTitleReplacement){
        this.context = c;
        this.listener = bankSelectedListener;
        this.drafts = items;
        this.emptyTitle = emptyTitleReplacement;
    }
    @Override
    public int getItemCount() {
        // Reads the live list, so a change to it shows only after the adapter is notified.
        return drafts.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns only DraftViewHolder instances.
        MultiTransferDraftBinding binding = ((DraftViewHolder)holder).binding;
        DraftViewFileData.DraftViewFileBean.DraftInfoListBean bean = drafts.get(position);

        //Bind draft nickname
        String draftname = bean.getDraftName();
        // When FormatUtils.hasText reports no text, emptyTitle is shown instead.
        draftname = !FormatUtils.hasText(draftname) ? emptyTitle :  draftname;
        binding.secondLabel.setText(draftname);
        //Bind date
        String draftDate = bean.getDraftDate();
        // Starts empty and is always set on the label, so a recycled row never keeps the previous
        // draft's date.
        String formattedDraftDate = "";
        if(FormatUtils.hasText(draftDate)){
            // Parses the stored stamp with the first pattern and writes it back as two-digit day,
            // month and year.
            formattedDraftDate = DateHelper.convertDate(draftDate,"yyyyMMddHHmmSS", "dd/MM/yy");
        }
        binding.firstLabel.setText(formattedDraftDate);
        //Set listener
        binding.getRoot().setOnClickListener(new DraftClickListener(bean));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the RecyclerView attaches the row itself.
        MultiTransferDraftBinding binding = MultiTransferDraftBinding.inflate(LayoutInflater.from(parent.getContext()));
        return new DraftsAdapter.DraftViewHolder(binding);
    }
}
