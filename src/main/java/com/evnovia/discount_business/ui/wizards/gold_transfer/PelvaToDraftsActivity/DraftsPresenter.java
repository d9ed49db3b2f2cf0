package com.evnovia.discount_business.ui.wizards.gold_transfer.PelvaToDraftsActivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.evnovia.discount_business.data.actionsStatus.DraftViewFileData;

import java.util.ArrayList;

import app.bravania.TransferViewModel;

/**
 * Decides between the empty state and the draft list, and turns a selection into the view's
 * result.
 */
public class DraftsPresenter {

    public interface DraftsView{
        void showEmptyState();
        void showDrafts(DraftsAdapter draftsAdapter);

        void finish();
        void setResult(int mClickedItem, Intent data);
    }

    private final Context context;
    private final DraftsView view;
    private final DraftViewFileData draftData;
    private final String emptyTitle;

    private TransferViewModel viewModel;


    /**
     * Drafts adapter selection listener
     */
    private class SelectionListener implements DraftsAdapter.OnDraftSelectedListener {

        @Override
        public void onDraftSelected(DraftViewFileData.DraftViewFileBean.DraftInfoListBean draft) {

            Intent result = new Intent();
            result.putExtra("selected", draft);
            // Result is set before finish so the caller receives the chosen draft with RESULT_OK.
            view.setResult(Activity.RESULT_OK, result);
            view.finish();

        }
    }

    /**
     * C'tor
     * @param c - the context
     */
    public DraftsPresenter(Context c, DraftsView v, DraftViewFileData draftBean, String emptyTitle, TransferViewModel vm){
        this.context = c;
        this.view = v;
        this.draftData = draftBean;
        this.emptyTitle = emptyTitle;
        this.viewModel = vm;
    }

    // RENDER METHODS

    private void showAdapter(ArrayList<DraftViewFileData.DraftViewFileBean.DraftInfoListBean> drafts){
        // SETUP ADAPTER AND SHOW
        DraftsAdapter adapter = new DraftsAdapter(this.context, drafts,
                new SelectionListener(), emptyTitle);
        this.view.showDrafts(adapter);
    }

    /**
     * Renders the drafts IF we have a non empty list, otherwise shows the empty state
     */
    private void renderDrafts(){
        // Assumes getDrafts is non-null; only an empty list is turned into the empty state.
        ArrayList<DraftViewFileData.DraftViewFileBean.DraftInfoListBean> draftsList = draftData.getDrafts();
        // CHECK IF LIST IS REALLY EMPTY
        if(draftsList.isEmpty()){
            this.view.showEmptyState();
            return;
        }
        // PROCESS NON EMPTY
        showAdapter(draftsList);
    }


    /**
     * Shows the drafts if draft data is available, otherwise the empty state.
     */
    public void start(){
        // GET/SHOW THE DRAFT LIST
        if (draftData != null) {
            // Null draft data and an empty list both end in the empty state.
            renderDrafts();
        }
        else {
            this.view.showEmptyState();
        }
    }
}
