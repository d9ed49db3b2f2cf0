/*
 * Base for presenters that load action-status items. Subclasses supply refresh, loading, the
 * enabled state and the layout type, while the base keeps the context, the view to report to and
 * the validator. Results go back through ActionsStatusView, whose methods cover the load cycle,
 * messages, errors, the empty state, the title, item selection and data changes. The fields are
 * protected so subclasses use them directly.
 */
package com.evnovia.discount_business.ui.actions_status;

import android.content.Context;

import com.ideomobile.DiscountBusiness.R;

import java.util.ArrayList;

public abstract class ActionsStatusPresenter {

    protected ActionsStatusView view;
    protected ActionsStatusViewModel validator;
    protected Context context;

    /**
     * All three values are stored as given and used later by the subclasses and the helpers below.
     */
    ActionsStatusPresenter(Context context,ActionsStatusView view, ActionsStatusViewModel validator) {
        this.view = view;
        this.validator = validator;
        this.context = context;
    }

    /**
     * abstract methods that needs to be implemented
     */
    public abstract void refresh();

    public abstract boolean isEnabled();

    public abstract ArrayList<ActionsStatusItemClass> loadItems();

    public abstract int getLayoutType ();

    /**
     * Default returns a new empty list on each call; subclasses that hold items can override it.
     */
    public ArrayList<ActionsStatusItemClass> getItems (){
        return new ArrayList<ActionsStatusItemClass>();
    }

    public String[] getActionTypes() {
        // Reads the actionTypes string array from resources on each call.
        return context.getResources().getStringArray(R.array.actionTypes);
    }

    public ArrayList<String> getTransferTypeNames () {

        // Builds a new list on each call in a fixed order with ALL_TRANSFERS first, so a caller
        // may change its copy without affecting others.
        ArrayList<String> list = new ArrayList<>();
        list.add("ALL_TRANSFERS");
        list.add("SALARY");
        list.add("SUPPLIERS");
        list.add("GOV_PAYMENT");
        list.add("MY_ACCOUNTS_TRANSFER");
        list.add("BENEFICIARY_TRANSFER");
        list.add("PREDEFINED_TRANSFER");
        list.add("RTGS");
        list.add("RTGS_MY_ACCOUNTS");
        list.add("RTGS_PREDEFINED_TRANSFER");
        list.add("PaymentRequest");
        list.add("FOREIGN_IL_BANK_TRANSFER");
        list.add("DEBIT_AUTH_ESTABLISHMENT");
        list.add("DEBIT_AUTH_TRANSFER_ALL");
        list.add("DEBIT_AUTH_TRANSFER_PART");
        list.add("DEBIT_AUTH_CANCELLATION");
        list.add("DEBIT_AUTH_FREEZE");
        list.add("DEBIT_AUTH_RETURN");
        list.add("LOANS");
        list.add("FOREIGN_INTERNAL_TRANSFER");
        list.add("FOREIGN_EXTERNAL_TRANSFER");
        list.add("CURRENCY_CONVENSION");
        list.add("FT_MY_ACCOUNTS_TRANSFER");
        list.add("FOREIGN_TRADE");
        list.add("FT_SPECIAL_COMPANY");
        list.add("TERM_DEPOSIT_PLACEMENT");
        list.add("TERM_DEPOSIT_WITHDRAWAL");
        list.add("CHECK_CANCELLATION");
        list.add("LC_FOREIGN_TRADE");
        list.add("DC_FOREIGN_TRADE");
        list.add("AMENDMENT_FOREIGN_TRADE");
        list.add("SINGLE_PAYMENT_CLERK_APPROVAL");
        list.add("FUTURE_TRANSFER");
        list.add("RECURRING_TRANSFER");
        list.add("IMMEDIATE_TRANSFER");
        list.add("REJECT_RECEIPT");
        list.add("ACCEPT_RECEIPT");
        list.add("PERSONAL_MONEY_ORDER");
        list.add("FACTORING");
        list.add("REVERSE_FACTORING");
        list.add("UPDATE_DRAFT_CHECK_PAYMENT_DATE");
        list.add("DRAFT_CHECKS_SUBSTRACTION");
        list.add("TD_STANDING_ORDER_UPDATE");
        list.add("ON_CALL_LOAN_REQUEST");
        list.add("ON_CALL_LOAN_EARLY_PAYMENT");
        list.add("SUPERUSER_AUTH_INFO_DATA_ENTRY");
        list.add("DRAFT_CHECKS_DISCOUNTING");


        return list;

    }

    /**
     * Interface for the view
     */
    public interface ActionsStatusView {

        void onLoadStarted ();

        void onItemsLoaded (ArrayList<ActionsStatusItemClass> items, ArrayList<ActionsStatusItemClass> additionalItems, boolean showDiv, int totalCount);

        void onLoadFinished ();

        void onMessage (String message);

        void onErrorCode (int error);

        void onEmpty ();

        void onTitleChanged (int action);

        void onItemSelected(ActionsStatusItemClass selectedItem);

        void onDataChanged();

    }

    /**
     * Forwards straight to the view's onDataChanged, with no work of its own.
     */
    public void notifyViewChanged(){
        view.onDataChanged();
    }
}
