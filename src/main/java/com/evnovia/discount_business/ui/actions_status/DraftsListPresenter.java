/*
 * Loads the selected company's drafts with one asynchronous request and keeps only the entries
 * whose page key the view model accepts as a draft action. Each kept entry is wrapped in an item,
 * the items are sorted newest first, and the view gets them all in one batch. An empty or missing
 * result sets a no-results title instead. notifyViewChanged resets both lists and sends the
 * request; until it has run, items and drafts are null. getActionTypes turns the kept drafts into
 * filter names and stores the distinct types in the view model, which getTransferTypeNames reads
 * back.
 */
package com.evnovia.discount_business.ui.actions_status;

import android.content.Context;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.actionsStatus.DraftViewFileParams;
import com.evnovia.discount_business.data.actionsStatus.DraftViewFileData;
import com.evnovia.discount_business.data.drafts.DraftBeneficiaryMapper;
import com.evnovia.discount_business.network.requests.actionsStatus.DraftViewFileRequest;
import com.evnovia.discount_business.utils.DateHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class DraftsListPresenter extends ActionsStatusPresenter {

    /**
     * Items built from the kept drafts and handed to the view. They are recreated empty by each
     * notifyViewChanged.
     */
    private ArrayList<ActionsStatusItemClass> items;
    /**
     * Raw draft entries that passed the view model's filter. This list is replaced on each
     * successful response.
     */
    private List<DraftViewFileData.DraftViewFileBean.DraftInfoListBean> drafts;

    DraftsListPresenter(ActionsStatusView view, Context context, ActionsStatusViewModel validator) {
        super(context, view, validator);
    }

    /**
     * Builds one item per non-null draft and loads its draft data, then passes the result to
     * showItems. Null entries are skipped, so items can end up shorter than drafts.
     */
    private void buildItems() {
        if (drafts.isEmpty()) {
            view.onTitleChanged(R.string.actions_status_drafts_lobby_no_results);
        } else {
            for (int i = 0; i < drafts.size(); i++) {
                DraftViewFileData.DraftViewFileBean.DraftInfoListBean draftInfoListBean = drafts.get(i);
                if (draftInfoListBean != null) {
                    draftInfoListBean.getDraftPageKey();
                    ActionsStatusItemClass asic = new ActionsStatusItemClass(drafts.get(i), context);
                    items.add(asic);
                    asic.loadDraft();
                }
            }
            showItems();
        }
    }

    private void requestDrafts() {
        DraftViewFileRequest<DraftViewFileData> request = new DraftViewFileRequest<>(new DraftListener());
        String companyId = DiscountApplication.cacheManager.getSelectedCompany().getCompanyIdentityNumber();
        // The request carries a single process entry, the selected company's identity number and
        // the "ALL" value. The reply comes back through DraftListener.
        DraftViewFileParams.DraftAccountEntry.DraftProcessEntry draftEntry = new DraftViewFileParams.DraftAccountEntry.DraftProcessEntry("");
        ArrayList<DraftViewFileParams.DraftAccountEntry.DraftProcessEntry> list = new ArrayList<>();
        list.add(draftEntry);
        DraftViewFileParams requestData = new DraftViewFileParams(
                companyId,
                "ALL",
                list
        );
        request.setParams(requestData);
        DiscountApplication.networkManager.sendAsync(request);
    }

    private class DraftListener implements DraftViewFileRequest.DraftViewFileRequestListener {

        @Override
        public void onDraftViewFileRequestFailed(BaseResponseData.DiscountResponseError error) {
            // A failed request only ends the loading state. The title and both lists are left
            // unchanged.
            view.onLoadFinished();
        }

        @Override
        public void onDraftViewFileRequestReceived(DraftViewFileData data) {
            if (data != null && data.getDraftViewFile() != null && data.getDraftViewFile().getDraftInfoList() != null) {
                // Starts a new list, so a second response does not append to the first.
                drafts = new ArrayList<>();
                for (DraftViewFileData.DraftViewFileBean.DraftInfoListBean draftInfo : data.getDraftViewFile().getDraftInfoList()) {
                    if (validator.isDraftAction(draftInfo.getDraftPageKey())) {
                        drafts.add(draftInfo);
                    }
                }
                if (drafts.size() > 0) {
                    buildItems();
                } else {
                    view.onTitleChanged(R.string.actions_status_drafts_lobby_no_results);
                }
            } else {
                // A null response or missing nested list is handled the same way as an empty
                // result.
                view.onTitleChanged(R.string.actions_status_drafts_lobby_no_results);
            }
        }
    }

    private void sortByDate(ArrayList<ActionsStatusItemClass> items) {
        Collections.sort(items, new Comparator<ActionsStatusItemClass>() {

            // The dates are held in comparator fields and reset for every pair; a date that is
            // missing or fails to parse is null and sorts last.
            Date firstDate;
            Date secondDate;

            @Override
            public int compare(ActionsStatusItemClass item1, ActionsStatusItemClass item2) {
                // Dates are the formatted dd/MM/yyyy strings. If item1 is three days earlier than
                // item2, compare returns 1 and item1 moves behind, so the order is newest first.
                firstDate = DateHelper.parseDate(item1.getDate(), "dd/MM/yyyy");
                secondDate = DateHelper.parseDate(item2.getDate(), "dd/MM/yyyy");
                if (firstDate == null || secondDate == null)
                    return firstDate == null ? (secondDate == null ? 0 : 1) : -1;
                if (firstDate.equals(secondDate))
                    return 0;
                if (firstDate.before(secondDate))
                    return 1;

                return -1;
            }
        });
    }

    @Override
    public ArrayList<ActionsStatusItemClass> loadItems() {
        // Returns the presenter's own list, not a copy.
        return items;
    }

    @Override
    public String[] getActionTypes() {
        // ALL_TRANSFERS is placed first, then each new type in the order its first draft appears.
        // For example, drafts keyed A, B, A give ALL_TRANSFERS, A, B.
        ArrayList<String> list = new ArrayList<>();
        ArrayList<DraftBeneficiaryMapper.DraftType> draftTypes = new ArrayList<>();
        DraftBeneficiaryMapper.DraftType draft = DraftBeneficiaryMapper.DraftType.ALL_TRANSFERS;
        draftTypes.add(draft);
        list.add(context.getString(draft.getDisplayName()));
        for (DraftViewFileData.DraftViewFileBean.DraftInfoListBean bean : drafts) {
            // valueOf needs the page key to equal a DraftType constant name exactly; otherwise it
            // throws IllegalArgumentException.
            draft = DraftBeneficiaryMapper.DraftType.valueOf(bean.getDraftPageKey());
            if (!draftTypes.contains(draft)) {
                draftTypes.add(draft);
                list.add(context.getString(draft.getDisplayName()));
            }
        }

        // getTransferTypeNames reads this list back, so getActionTypes has to run before it.
        validator.setDrafts(draftTypes);

        return list.toArray(new String[list.size()]);
    }

    @Override
    public ArrayList<String> getTransferTypeNames() {
        ArrayList<String> list = new ArrayList<>();
        for (DraftBeneficiaryMapper.DraftType type : validator.getDrafts()) {
            // Uses the enum constant names, not the localized display names used by
            // getActionTypes.
            list.add(type.name());
        }
        return list;
    }

    @Override
    public void refresh() {
    }

    @Override
    public void notifyViewChanged() {
        // Both lists are reset before the request is sent, so the listener and buildItems fill
        // fresh lists.
        drafts = new ArrayList<>();
        items = new ArrayList<>();
        requestDrafts();
    }

    public void showItems() {
        if (items.isEmpty()) {
            view.onTitleChanged(R.string.actions_status_drafts_lobby_no_results);
        } else {
            sortByDate(items);
            // Everything arrives in one batch, so this passes true where EndedActionsPresenter
            // passes its allLoaded flag, and 0 where it passes its page.
            view.onItemsLoaded(items, new ArrayList<>(), true, 0);
            view.onErrorCode(R.string.actions_status_drafts_lobby_top_message);
        }
    }

    @Override
    public int getLayoutType() {
        return R.string.actions_status_drafts_lobby_no_results;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }
}
