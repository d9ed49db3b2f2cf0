package com.evnovia.discount_business;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Maps a numeric layout id plus the view's root tag to the generated binding class for that
 * layout. This part covers ids 351 through 400 only; any other id falls through to the null return
 * at the end.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
 /**
  * Preconditions: internalId must be one of the ids in the switch, and tag must be the exact root
  * tag string of the inflated layout. A null tag never matches, because each check calls equals on
  * the string constant, so a null tag throws IllegalArgumentException instead of a
  * NullPointerException. An id outside 351..400 returns null and never throws.
  */
 private final ViewDataBinding createBinding3(DataBindingComponent component, View view, int internalId, Object tag) {
    // Each case has the same two outcomes: the expected tag gives a new binding, and any other tag
    // throws. No case falls through to the next one, because every path in a case ends in a return
    // or a throw.
    switch(internalId) {
        // Every id below is paired with exactly one tag string and one binding class. Changing an
        // id, a tag or a class in one place without the others makes that layout throw at bind
        // time, or bind to the wrong class.
        case  351: {
          // The "_0" suffix is part of the tag the inflated root view must carry. A layout whose
          // root holds another suffix fails this equals check even when the layout name itself is
          // right.
          if ("layout/foreign_account_summary_0".equals(tag)) {
            return new app.databinding.ProductDetailsBinding2(component, view);
          }
          // The message keeps the layout name without the "layout/" prefix and "_0" suffix, and
          // appends the tag actually received. A mismatch then shows both sides, for example
          // foreign_account_summary against a null or different tag.
          throw new IllegalArgumentException("The tag for foreign_account_summary is invalid. Received: " + tag);
        }
        case  352: {
          if ("layout/foreign_beneficiary_holder_0".equals(tag)) {
            return new app.databinding.AccountItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for foreign_beneficiary_holder is invalid. Received: " + tag);
        }
        case  353: {
          if ("layout/foreign_choose_beneficiary_title_0".equals(tag)) {
            return new app.databinding.MarginTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for foreign_choose_beneficiary_title is invalid. Received: " + tag);
        }
        case  354: {
          // "sarch" is written as it appears in the layout name. Correcting the spelling here
          // alone breaks the match with the tag on the inflated view.
          if ("layout/foreign_exchange_rates_sarch_layout_0".equals(tag)) {
            return new app.databinding.SearchBarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for foreign_exchange_rates_sarch_layout is invalid. Received: " + tag);
        }
        case  355: {
          if ("layout/foreign_exchange_wizard_amount_selection_layout_0".equals(tag)) {
            return new app.databinding.CurrencyExchangeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for foreign_exchange_wizard_amount_selection_layout is invalid. Received: " + tag);
        }
        case  356: {
          if ("layout/foreign_exchange_wizard_choose_account_holder_0".equals(tag)) {
            return new app.databinding.RemainingAmountBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for foreign_exchange_wizard_choose_account_holder is invalid. Received: " + tag);
        }
        case  357: {
          if ("layout/foreign_exchange_wizard_choose_account_layout_0".equals(tag)) {
            return new app.databinding.RecyclerViewBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for foreign_exchange_wizard_choose_account_layout is invalid. Received: " + tag);
        }
        case  358: {
          if ("layout/foreign_exchange_wizard_choose_currency_item_holder_layout_0".equals(tag)) {
            return new app.databinding.SymbolDescriptionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for foreign_exchange_wizard_choose_currency_item_holder_layout is invalid. Received: " + tag);
        }
        case  359: {
          if ("layout/foreign_exchange_wizard_choose_currency_layout_0".equals(tag)) {
            return new app.databinding.ErrorRecyclerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for foreign_exchange_wizard_choose_currency_layout is invalid. Received: " + tag);
        }
        case  360: {
          // "summery" is written as it appears in the layout name, and it must stay identical to
          // the tag on the view for this case to match. The same spelling is used in case 361.
          if ("layout/foreign_exchange_wizard_summery_details_holder_0".equals(tag)) {
            return new app.databinding.AccountDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for foreign_exchange_wizard_summery_details_holder is invalid. Received: " + tag);
        }
        case  361: {
          if ("layout/foreign_exchange_wizard_summery_layout_0".equals(tag)) {
            return new app.databinding.ExchangeSummaryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for foreign_exchange_wizard_summery_layout is invalid. Received: " + tag);
        }
        case  362: {
          if ("layout/foreign_ext_transfer_details_holder_0".equals(tag)) {
            return new app.databinding.SummaryTitleValuesBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for foreign_ext_transfer_details_holder is invalid. Received: " + tag);
        }
        case  363: {
          if ("layout/foreign_ext_transfer_extra_info_0".equals(tag)) {
            return new app.databinding.ExtraInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for foreign_ext_transfer_extra_info is invalid. Received: " + tag);
        }
        case  364: {
          if ("layout/foreign_receipts_accept_todo_child_item_0".equals(tag)) {
            return new app.databinding.TodoChildBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for foreign_receipts_accept_todo_child_item is invalid. Received: " + tag);
        }
        case  365: {
          if ("layout/foreign_receipts_accept_todo_group_item_0".equals(tag)) {
            return new app.databinding.TodoGroupItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for foreign_receipts_accept_todo_group_item is invalid. Received: " + tag);
        }
        case  366: {
          if ("layout/foreign_receipts_info_custom_view_0".equals(tag)) {
            return new app.databinding.QuanoRoCustomInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for foreign_receipts_info_custom_view is invalid. Received: " + tag);
        }
        case  367: {
          if ("layout/foreign_receipts_reject_reason_item_0".equals(tag)) {
            return new app.databinding.QuanoRoRejectReasonBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for foreign_receipts_reject_reason_item is invalid. Received: " + tag);
        }
        case  368: {
          if ("layout/foreign_receipts_summary_upload_file_item_0".equals(tag)) {
            return new app.databinding.SummaryUploadFileBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for foreign_receipts_summary_upload_file_item is invalid. Received: " + tag);
        }
        case  369: {
          if ("layout/foreign_receipts_upload_docs_item_0".equals(tag)) {
            return new app.databinding.UploadDocsItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for foreign_receipts_upload_docs_item is invalid. Received: " + tag);
        }
        case  370: {
          if ("layout/foreign_receipts_upload_docs_title_0".equals(tag)) {
            return new app.databinding.UploadDocsSubtitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for foreign_receipts_upload_docs_title is invalid. Received: " + tag);
        }
        case  371: {
          if ("layout/foreign_trade_receipt_item_0".equals(tag)) {
            return new app.databinding.ValreRoReceiptsBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for foreign_trade_receipt_item is invalid. Received: " + tag);
        }
        case  372: {
          if ("layout/foreign_trans_summary_0".equals(tag)) {
            return new app.databinding.MultiTransferThirdStepBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for foreign_trans_summary is invalid. Received: " + tag);
        }
        case  373: {
          if ("layout/foreign_transaction_expand_0".equals(tag)) {
            return new app.databinding.AccountScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for foreign_transaction_expand is invalid. Received: " + tag);
        }
        case  374: {
          if ("layout/foreign_transfer_details_holder_0".equals(tag)) {
            return new app.databinding.SigningDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for foreign_transfer_details_holder is invalid. Received: " + tag);
        }
        case  375: {
          // "summay" is written as it appears in the layout name. The tag and the layout file must
          // keep the same spelling.
          if ("layout/foreign_transfer_summay_step_0".equals(tag)) {
            return new app.databinding.MultiTransferThirdStepBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for foreign_transfer_summay_step is invalid. Received: " + tag);
        }
        case  376: {
          // "foreing" is written as it appears in the layout name. This check compares exact
          // strings, so a corrected spelling would throw.
          if ("layout/foreing_beneficiaries_to_transfer_layout_0".equals(tag)) {
            return new app.databinding.BeneficiariesBinding4(component, view);
          }
          throw new IllegalArgumentException("The tag for foreing_beneficiaries_to_transfer_layout is invalid. Received: " + tag);
        }
        case  377: {
          if ("layout/formatted_query_layout_0".equals(tag)) {
            return new app.databinding.TextOnlyBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for formatted_query_layout is invalid. Received: " + tag);
        }
        case  378: {
          if ("layout/formatted_query_pop_up_layout_0".equals(tag)) {
            return new app.databinding.WebViewScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for formatted_query_pop_up_layout is invalid. Received: " + tag);
        }
        case  379: {
          // "frafment" is written as it appears in the layout name. The tag must match this
          // spelling character for character.
          if ("layout/fragment_addition_details_renew_frafment_0".equals(tag)) {
            return new app.databinding.MoreDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_addition_details_renew_frafment is invalid. Received: " + tag);
        }
        case  380: {
          if ("layout/fragment_base_world_layout_0".equals(tag)) {
            return new app.databinding.WorldFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_base_world_layout is invalid. Received: " + tag);
        }
        case  381: {
          if ("layout/fragment_by_amount_0".equals(tag)) {
            return new app.databinding.AmountChooserBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_by_amount is invalid. Received: " + tag);
        }
        case  382: {
          if ("layout/fragment_by_date_0".equals(tag)) {
            return new app.databinding.DateChooseBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_by_date is invalid. Received: " + tag);
        }
        case  383: {
          if ("layout/fragment_by_deposit_0".equals(tag)) {
            return new app.databinding.DepositOptionsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_by_deposit is invalid. Received: " + tag);
        }
        case  384: {
          if ("layout/fragment_by_status_0".equals(tag)) {
            return new app.databinding.StatusViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_by_status is invalid. Received: " + tag);
        }
        case  385: {
          if ("layout/fragment_cash_withdraw_select_amount_step_0".equals(tag)) {
            return new app.databinding.CashWithdrawBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cash_withdraw_select_amount_step is invalid. Received: " + tag);
        }
        case  386: {
          if ("layout/fragment_check_cancellation_select_account_0".equals(tag)) {
            return new app.databinding.SelectAccountListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_check_cancellation_select_account is invalid. Received: " + tag);
        }
        case  387: {
          if ("layout/fragment_check_cancellation_select_bank_0".equals(tag)) {
            return new app.databinding.CheckCancellationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_check_cancellation_select_bank is invalid. Received: " + tag);
        }
        case  388: {
          if ("layout/fragment_check_solterix_confirmation_0".equals(tag)) {
            return new app.databinding.CheckSolterixConfirmationBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_check_solterix_confirmation is invalid. Received: " + tag);
        }
        case  389: {
          if ("layout/fragment_check_solterix_summary_0".equals(tag)) {
            return new app.databinding.CheckSolterixSummaryBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_check_solterix_summary is invalid. Received: " + tag);
        }
        case  390: {
          if ("layout/fragment_choose_renewal_deposit_0".equals(tag)) {
            return new app.databinding.DepositsListBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_choose_renewal_deposit is invalid. Received: " + tag);
        }
        case  391: {
          if ("layout/fragment_credit_card_nabat_account_frameworks_item_0".equals(tag)) {
            return new app.databinding.CreditCardFrameworksBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_credit_card_nabat_account_frameworks_item is invalid. Received: " + tag);
        }
        case  392: {
          if ("layout/fragment_credit_card_nabat_account_frameworks_title_0".equals(tag)) {
            return new app.databinding.TitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_credit_card_nabat_account_frameworks_title is invalid. Received: " + tag);
        }
        case  393: {
          if ("layout/fragment_day_of_charge_dialog_0".equals(tag)) {
            return new app.databinding.DayOfChargeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_day_of_charge_dialog is invalid. Received: " + tag);
        }
        case  394: {
          // The layout names in this case and the next differ only by the "_list" suffix. Each
          // name maps to its own binding class, so the two cases must not be swapped.
          if ("layout/fragment_declarenameitem_0".equals(tag)) {
            return new app.databinding.DeclareNameBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_declarenameitem is invalid. Received: " + tag);
        }
        case  395: {
          if ("layout/fragment_declarenameitem_list_0".equals(tag)) {
            return new app.databinding.DeclareNameItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_declarenameitem_list is invalid. Received: " + tag);
        }
        case  396: {
          if ("layout/fragment_declares_actions_search_branch_and_stores_0".equals(tag)) {
            return new app.databinding.SearchBranchesStoresBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_declares_actions_search_branch_and_stores is invalid. Received: " + tag);
        }
        case  397: {
          if ("layout/fragment_declares_actions_select_branch_and_stores_0".equals(tag)) {
            return new app.databinding.SelectBranchAndStoresBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_declares_actions_select_branch_and_stores is invalid. Received: " + tag);
        }
        case  398: {
          // A view with this tag always gets a ChooseDefaultAccountBinding. The class name does
          // not follow the layout name, so match by tag, not by name, when editing.
          if ("layout/fragment_default_view_lobby_0".equals(tag)) {
            return new app.databinding.ChooseDefaultAccountBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_default_view_lobby is invalid. Received: " + tag);
        }
        case  399: {
          if ("layout/fragment_definitions_lobby_0".equals(tag)) {
            return new app.databinding.RecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_definitions_lobby is invalid. Received: " + tag);
        }
        case  400: {
          // "depose" is written as it appears in the layout name. This is the last id in this
          // switch, so an id of 401 or more falls through to the null return below.
          if ("layout/fragment_depose_to_deposit_choose_date_0".equals(tag)) {
            return new app.databinding.DatePickerErrorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_depose_to_deposit_choose_date is invalid. Received: " + tag);
        }
    }
    // Null means this method has no case for the id. An unknown id therefore returns null, while a
    // known id with a wrong tag throws, so callers see two different failures.
    return null;
  }
}
