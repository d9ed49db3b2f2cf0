/*
 * Drives a signers screen through the SignersView interface. show() wraps each SignersGroup in a
 * SignerExpandableGroup, builds a SignerAdapter with the stored flags and a selection callback,
 * and hands it to the view. The callback turns the adapter's all-selected flag into a label for
 * the view. Expand, collapse and dismiss requests are passed straight to the view.
 */
package com.evnovia.discount_business.ui.workflow;

import android.content.Context;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.data.workflow.GetAllSignersData;
import com.evnovia.discount_business.utils.AccessibilityHelper;

import java.util.ArrayList;

class SignersPresenter {

    private final Context context;
    private final boolean readOnly;
    private final SignersView view;
    /**
     * Only passed to the adapter in show(); setAllExpanded acts on the view and doesn't change
     * this field.
     */
    private boolean expandedAll;
    private ArrayList<SignersGroup> groups;
    private ArrayList<GetAllSignersData.GetAllSignersBean.RulesBlockBean.RulesEntryBean.GetAllSignersBlockEntryBean> signers;
    /**
     * Passed unchanged to SignerAdapter; this class reads it nowhere else.
     */
    private int initialState;

    public SignersPresenter(Context context, SignersView view, ArrayList<SignersGroup> groups, ArrayList<GetAllSignersData.GetAllSignersBean.RulesBlockBean.RulesEntryBean.GetAllSignersBlockEntryBean> signers, int initialState, boolean readOnly , boolean expandedAll) {
        this.context = context;
        this.view = view;
        this.expandedAll = expandedAll;
        this.groups = groups;
        this.signers = signers;
        this.initialState = initialState;
        this.readOnly = readOnly;
    }

    /**
     * Asks the view to refresh only when accessibility is enabled; no other state is checked.
     */
    private void notifyIfOnline() {
        if (AccessibilityHelper.isAccessibilityEnabled(context)) {
            view.refreshOnlineState();
        }
    }

    /**
     * One expandable group per SignersGroup, in the same order as groups, carrying its name and
     * signer list.
     */
    private ArrayList<SignerExpandableGroup> buildExpandableGroups() {
        ArrayList<SignerExpandableGroup> result = new ArrayList<>();
        for (SignersGroup group : groups) {
            result.add(new SignerExpandableGroup(group.getGroupName(), group.getSigners()));
        }
        return result;
    }

    private class SelectAllCallbackImpl implements SignerAdapter.SelectionListener {

        @Override
        public void onSelectionChanged(Boolean allSelected) {
            String title = "";
            if (allSelected)
                title = context.getResources().getString(R.string.selectAll);
            else
                title = context.getResources().getString(R.string.clean);
            view.showSelectAllLabel(title);
        }
    }

    public void show(){
        ArrayList<SignerExpandableGroup> expandableGroups = buildExpandableGroups();
        // A new adapter and a new callback are created on every call and passed to the view in
        // place of any earlier one.
        SignerAdapter adapter = new SignerAdapter(expandableGroups, context, signers, new SelectAllCallbackImpl(), initialState,readOnly ,expandedAll);
        view.showList(adapter);
        notifyIfOnline();
    }

    public boolean isReadOnly(){
        return readOnly;
    }

    public void setAllExpanded(boolean expanded){
        if(expanded)
            view.expandAll();
        else
            view.collapseAll();
    }

    public void close(){
        view.dismiss();
    }

    public interface SignersView {
        void dismiss();
        void showSelectAllLabel(String title);
        void refreshOnlineState();
        void expandAll();
        void collapseAll();
        void showList(SignerAdapter adapter);
    }
}
