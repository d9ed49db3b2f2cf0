package com.evnovia.discount_business;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.databinding.ActionsSheetBindingImpl;
import app.databinding.TransactionsListBindingImpl;
import app.databinding.ValreRoReceiptBindingImpl;
import app.databinding.HeaderExitBinding;
import app.databinding.ActionsStatusBinding;
import app.databinding.PaymentTitlesBinding;
import app.databinding.ValreRoReceiptsBinding2;
import app.databinding.CompanyAccountsBinding;
import app.databinding.SingleTextBinding2;
import app.databinding.MainActivityBinding;
import app.databinding.RecyclerListBinding;
import app.databinding.AccountItemBinding2;
import app.databinding.StatusHistoryOverlayBinding;
import app.databinding.WizardBinding2;
import app.databinding.MainContainerBinding;
import app.databinding.AccountItemBinding4;
import app.databinding.TransactionItemBinding4;
import app.databinding.ChangePasswordBinding3;
import app.databinding.ExpandableScreenBinding;
import app.databinding.MainItemBinding;
import app.databinding.AccountNumberActionsBinding;
import app.databinding.CollapsibleAdditionalListBinding;
import app.databinding.ZoomedCheckFragmentBinding;
import app.databinding.TutorialBinding;
import app.databinding.CollapsingScreenBindingImpl;
import app.databinding.HeaderRecyclerListBindingImpl;
import app.databinding.DiscodeEntryBinding;
import app.databinding.TitlesBinding;
import app.databinding.MainDashboardHeaderBinding;
import app.databinding.DashboardBinding2;
import app.databinding.NameTypeItemBinding;
import app.databinding.ActionStatusItemBinding2;
import app.databinding.FrameLayoutBindingImpl;
import app.databinding.CheckWizardBinding;
import app.databinding.AddCardPopupBinding;
import app.databinding.ActionStatusBinding;
import app.databinding.ItemCardBinding;
import app.databinding.FilterSortBinding;
import app.databinding.NoteEditBinding;
import app.databinding.PaymentDetailsBinding;
import app.databinding.FrameOnlyBinding;
import app.databinding.DetailsTablesBinding;
import app.databinding.ButtonBinding2;
import app.databinding.ActionStatusBinding2;
import app.databinding.SendUpdateConfirmationBindingImpl;
import app.databinding.UploadDocumentsBindingImpl;
import app.databinding.MainOverlayBinding;
import app.databinding.EditNoteBinding;
import app.databinding.CommissionPopupBinding;
import app.databinding.AccountsScreenBinding;

/**
 * Maps inflated layouts to their generated binding classes. Each layout is handled by a case
 * number, and a view is accepted only if its tag names the expected layout file. The binding class
 * names do not follow the layout names (case 1, accesability_statement, builds HeaderExitBinding),
 * so the pairing rests only on the case number and the tag string.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Initial capacity of 697 entries. SparseIntArray grows past this when needed, so a larger
     * count still works, only with extra reallocation. It is static and filled once during class
     * initialization; nothing shown here writes to it afterwards.
     */
    private static final SparseIntArray layoutIdToType = new SparseIntArray(697);

    // Fill the layout id table before any binding is created.
    static {
        // Runs once, when the class is first initialized, so both fills finish before any instance
        // method can read the table. The two calls run in this order. Any dependency of the second
        // on the first cannot be checked from this class alone, so keep the order when editing.
        fillLayoutIds();
        populateLayoutIdToType();
    }

    // Creates the binding for layout numbers 1 to 50, checking the view's tag first.
    private final ViewDataBinding createLayoutBinding(DataBindingComponent component, View view, int i, Object tag) {
        // Each case has the same three parts: the expected tag "layout/<name>_0", the binding
        // constructed on a match, and an IllegalArgumentException naming <name> and echoing the
        // tag actually received. When adding a case, keep the tag and the message name in step. A
        // copied case left with the old name reports the wrong layout on failure.
        switch (i) {
            case 1:
                // Exact, case-sensitive match. A tag with a different suffix, such as
                // "layout/accesability_statement_1", or with a different folder prefix, does not
                // match and is rejected.
                if ("layout/accesability_statement_0".equals(tag)) {
                    return new HeaderExitBinding(component, view);
                }
                // Throwing, rather than returning null, keeps a mistagged view from being silently
                // treated as an unknown layout by the caller. The message puts the received tag
                // next to the expected layout name so the mismatch shows in the stack trace.
                throw new IllegalArgumentException("The tag for " + "accesability_statement" + " is invalid. Received: " + tag);
            case 2:
                if ("layout/account_change_0".equals(tag)) {
                    return new CompanyAccountsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for " + "account_change" + " is invalid. Received: " + tag);
            case 3:
                if ("layout/account_change_holder_0".equals(tag)) {
                    return new AccountItemBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for " + "account_change_holder" + " is invalid. Received: " + tag);
            case 4:
                if ("layout/account_number_input_0".equals(tag)) {
                    return new AccountItemBinding4(component, view);
                }
                throw new IllegalArgumentException("The tag for " + "account_number_input" + " is invalid. Received: " + tag);
            case 5:
                if ("layout/account_number_selection_foreign_0".equals(tag)) {
                    return new MainItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for " + "account_number_selection_foreign" + " is invalid. Received: " + tag);
            case 6:
                if ("layout/account_wv_expand_list_item_layout_0".equals(tag)) {
                    return new AccountNumberActionsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for " + "account_wv_expand_list_item_layout" + " is invalid. Received: " + tag);
            case 7:
                if ("layout/action_status_check_holder_0".equals(tag)) {
                    return new TitlesBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for " + "action_status_check_holder" + " is invalid. Received: " + tag);
            case 8:
                if ("layout/action_status_item_0".equals(tag)) {
                    return new ActionStatusItemBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for " + "action_status_item" + " is invalid. Received: " + tag);
            case 9:
                if ("layout/action_status_multi_selection_item_0".equals(tag)) {
                    return new ActionStatusBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for " + "action_status_multi_selection_item" + " is invalid. Received: " + tag);
            case 10:
                if ("layout/action_status_records_holder_0".equals(tag)) {
                    return new PaymentDetailsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for " + "action_status_records_holder" + " is invalid. Received: " + tag);
            case 11:
                if ("layout/action_status_recycler_item_custom_view_0".equals(tag)) {
                    return new ActionStatusBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for " + "action_status_recycler_item_custom_view" + " is invalid. Received: " + tag);
            case 12:
                if ("layout/actions_accounts_wv_expand_activity_layout_0".equals(tag)) {
                    return new MainOverlayBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for " + "actions_accounts_wv_expand_activity_layout" + " is invalid. Received: " + tag);
            case 13:
                if ("layout/actions_accounts_wv_expand_main_fragment_layout_0".equals(tag)) {
                    return new AccountsScreenBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for " + "actions_accounts_wv_expand_main_fragment_layout" + " is invalid. Received: " + tag);
            case 14:
                if ("layout/actions_menu_activity_layout_0".equals(tag)) {
                    // One of the few cases that builds a class ending in Impl. The check is the
                    // same, and the constructor receives the same component and view arguments as
                    // in every other case.
                    return new ActionsSheetBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for " + "actions_menu_activity_layout" + " is invalid. Received: " + tag);
            case 15:
                if ("layout/actions_status_activity_layout_0".equals(tag)) {
                    return new ActionsStatusBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for " + "actions_status_activity_layout" + " is invalid. Received: " + tag);
            case 16:
                if ("layout/actions_status_future_title_item_layout_0".equals(tag)) {
                    return new SingleTextBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for " + "actions_status_future_title_item_layout" + " is invalid. Received: " + tag);
            case 17:
                if ("layout/actions_status_history_expand_activity_layout_0".equals(tag)) {
                    return new StatusHistoryOverlayBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for " + "actions_status_history_expand_activity_layout" + " is invalid. Received: " + tag);
            case 18:
                if ("layout/actions_status_history_expand_history_frame_layout_0".equals(tag)) {
                    return new TransactionItemBinding4(component, view);
                }
                throw new IllegalArgumentException("The tag for " + "actions_status_history_expand_history_frame_layout" + " is invalid. Received: " + tag);
            case 19:
                if ("layout/actions_status_history_expand_item_information_layout_0".equals(tag)) {
                    return new CollapsibleAdditionalListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for " + "actions_status_history_expand_item_information_layout" + " is invalid. Received: " + tag);
            case 20:
                if ("layout/actions_status_history_expand_main_fragment_layout_0".equals(tag)) {
                    return new CollapsingScreenBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for " + "actions_status_history_expand_main_fragment_layout" + " is invalid. Received: " + tag);
            case 21:
                if ("layout/actions_status_main_fragment_layout_0".equals(tag)) {
                    return new MainDashboardHeaderBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for " + "actions_status_main_fragment_layout" + " is invalid. Received: " + tag);
            case 22:
                if ("layout/actions_status_main_fragment_recycler_item_layout_0".equals(tag)) {
                    return new FrameLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for " + "actions_status_main_fragment_recycler_item_layout" + " is invalid. Received: " + tag);
            // Cases 22 and 23 cover a layout and its "_new" variant. The two tags differ only by
            // that suffix, and each builds a different binding class (FrameLayoutBindingImpl and
            // ItemCardBinding), so they must not be merged.
            case 23:
                if ("layout/actions_status_main_fragment_recycler_item_layout_new_0".equals(tag)) {
                    return new ItemCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for " + "actions_status_main_fragment_recycler_item_layout_new" + " is invalid. Received: " + tag);
            case 24:
                if ("layout/actions_status_main_fragment_recycler_load_more_layout_0".equals(tag)) {
                    return new FrameOnlyBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for " + "actions_status_main_fragment_recycler_load_more_layout" + " is invalid. Received: " + tag);
            case 25:
                if ("layout/actions_status_recycler_item_abort_action_popup_layout_0".equals(tag)) {
                    return new SendUpdateConfirmationBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for " + "actions_status_recycler_item_abort_action_popup_layout" + " is invalid. Received: " + tag);
            case 26:
                if ("layout/actions_status_return_for_fix_button_activity_layout_0".equals(tag)) {
                    return new EditNoteBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for " + "actions_status_return_for_fix_button_activity_layout" + " is invalid. Received: " + tag);
            case 27:
                if ("layout/activity_action_status_check_0".equals(tag)) {
                    return new TransactionsListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for " + "activity_action_status_check" + " is invalid. Received: " + tag);
            case 28:
                if ("layout/activity_action_status_records_0".equals(tag)) {
                    return new PaymentTitlesBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for " + "activity_action_status_records" + " is invalid. Received: " + tag);
            case 29:
                if ("layout/activity_base_layout_0".equals(tag)) {
                    return new MainActivityBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for " + "activity_base_layout" + " is invalid. Received: " + tag);
            case 30:
                if ("layout/activity_base_wizard_0".equals(tag)) {
                    return new WizardBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for " + "activity_base_wizard" + " is invalid. Received: " + tag);
            case 31:
                if ("layout/activity_change_password_0".equals(tag)) {
                    return new ChangePasswordBinding3(component, view);
                }
                throw new IllegalArgumentException("The tag for " + "activity_change_password" + " is invalid. Received: " + tag);
            case 32:
                if ("layout/activity_check_zoom_0".equals(tag)) {
                    return new ZoomedCheckFragmentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for " + "activity_check_zoom" + " is invalid. Received: " + tag);
            case 33:
                if ("layout/activity_credit_card_nabat_frame_work_credit_0".equals(tag)) {
                    return new HeaderRecyclerListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for " + "activity_credit_card_nabat_frame_work_credit" + " is invalid. Received: " + tag);
            case 34:
                if ("layout/activity_dashboard_0".equals(tag)) {
                    return new DashboardBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for " + "activity_dashboard" + " is invalid. Received: " + tag);
            case 35:
                if ("layout/activity_debug_0".equals(tag)) {
                    return new CheckWizardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for " + "activity_debug" + " is invalid. Received: " + tag);
            case 36:
                if ("layout/activity_declare_search_0".equals(tag)) {
                    return new FilterSortBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for " + "activity_declare_search" + " is invalid. Received: " + tag);
            case 37:
                if ("layout/activity_deposit_statement_details_tables_0".equals(tag)) {
                    return new DetailsTablesBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for " + "activity_deposit_statement_details_tables" + " is invalid. Received: " + tag);
            case 38:
                if ("layout/activity_foreign_receipts_upload_doc_0".equals(tag)) {
                    return new UploadDocumentsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for " + "activity_foreign_receipts_upload_doc" + " is invalid. Received: " + tag);
            case 39:
                if ("layout/activity_foreign_trade_receipt_commission_popup_0".equals(tag)) {
                    return new CommissionPopupBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for " + "activity_foreign_trade_receipt_commission_popup" + " is invalid. Received: " + tag);
            case 40:
                if ("layout/activity_foreign_trade_receipt_swift_0".equals(tag)) {
                    return new ValreRoReceiptBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for " + "activity_foreign_trade_receipt_swift" + " is invalid. Received: " + tag);
            case 41:
                if ("layout/activity_foreign_trade_receipts_0".equals(tag)) {
                    return new ValreRoReceiptsBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for " + "activity_foreign_trade_receipts" + " is invalid. Received: " + tag);
            case 42:
                if ("layout/activity_gold_transfer_drafts_0".equals(tag)) {
                    return new RecyclerListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for " + "activity_gold_transfer_drafts" + " is invalid. Received: " + tag);
            case 43:
                if ("layout/activity_main_0".equals(tag)) {
                    return new MainContainerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for " + "activity_main" + " is invalid. Received: " + tag);
            case 44:
                if ("layout/activity_plus_menu_0".equals(tag)) {
                    return new ExpandableScreenBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for " + "activity_plus_menu" + " is invalid. Received: " + tag);
            case 45:
                if ("layout/activity_tutorial_0".equals(tag)) {
                    return new TutorialBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for " + "activity_tutorial" + " is invalid. Received: " + tag);
            case 46:
                if ("layout/add_discode_after_touch_0".equals(tag)) {
                    return new DiscodeEntryBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for " + "add_discode_after_touch" + " is invalid. Received: " + tag);
            case 47:
                if ("layout/add_external_card_item_0".equals(tag)) {
                    return new NameTypeItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for " + "add_external_card_item" + " is invalid. Received: " + tag);
            case 48:
                if ("layout/add_external_card_popup_0".equals(tag)) {
                    return new AddCardPopupBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for " + "add_external_card_popup" + " is invalid. Received: " + tag);
            case 49:
                if ("layout/add_note_layout_0".equals(tag)) {
                    return new NoteEditBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for " + "add_note_layout" + " is invalid. Received: " + tag);
            case 50:
                if ("layout/advance_search_item_layout_0".equals(tag)) {
                    return new ButtonBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for " + "advance_search_item_layout" + " is invalid. Received: " + tag);
            // Numbers 0 and below, 51 and above, and any number without a case all return null
            // here. No exception is thrown for an unknown number, only for a known number with a
            // mismatched tag.
            default:
                return null;
        }
    }

}
