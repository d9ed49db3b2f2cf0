package com.evnovia.discount_business;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import app.databinding.RenewalOptionsBinding;
import app.databinding.TransferLimitBinding;
import app.databinding.ImmediateLoanPurposeBinding2;
import app.databinding.RecyclerBinding;
import app.databinding.DepositDetailsBinding;
import app.databinding.BeneficiaryListBinding;
import app.databinding.ImmediateLoanCardBinding;
import app.databinding.SettingsAndServicesBinding2;
import app.databinding.BillEnvelopeDetailsBinding;
import app.databinding.NewBeneficiaryBinding;
import app.databinding.LastCheckCardBinding;
import app.databinding.SimilarTransactionsBinding;
import app.databinding.CashDetailsBinding;
import app.databinding.NewBeneficiaryBinding2;
import app.databinding.ListPopupBinding;
import app.databinding.AmountStatusBinding;
import app.databinding.ChecksDetailsItemBinding;
import app.databinding.IbanItemBinding;
import app.databinding.ConfirmationItemBinding;
import app.databinding.TutorialItemBinding;
import app.databinding.CommissionForActionBinding;
import app.databinding.PurposeHeaderBinding;
import app.databinding.MultiSignatureErrorsBinding2;
import app.databinding.PlaceholderLayoutBinding;
import app.databinding.DatePickerBinding4;
import app.databinding.TransferDetailBinding2;
import app.databinding.FinishExpandableBinding;
import app.databinding.HeaderXButtonBinding;
import app.databinding.QuanoRoAcceptBinding;
import app.databinding.TalriRexSummaryBinding;
import app.databinding.LinearContainerBinding2;
import app.databinding.BackgroundLoadingBinding;
import app.databinding.AcceptToDoBindingImpl;
import app.databinding.ImmediateLoanConfirmationBindingImpl;
import app.databinding.MainMenuPartnersBindingImpl;
import app.databinding.QuanoRoRejectBinding;
import app.databinding.ImmediateLoanApprovalBinding;
import app.databinding.PopupDialogBinding4;
import app.databinding.MaturityDaysBinding;
import app.databinding.ReceiptsRejectReasonsBinding;
import app.databinding.ImmediateLoanFinishBinding2;
import app.databinding.ApprovePopupBinding;
import app.databinding.DepositPeriodBinding;
import app.databinding.UploadDocsBinding;
import app.databinding.ImmediateLoanPaymentBinding;
import app.databinding.RenewTypeBindingImpl;
import app.databinding.PeriodSelectorBinding;
import app.databinding.ValreRoReceiptsBinding4;
import app.databinding.ImmediateLoanOptionsBinding2;
import app.databinding.RequestToRenewBinding;

/**
 * Maps a numeric layout tag and the view's tag string to the matching ViewDataBinding subclass.
 * This class only shows the block for tags 401 through 450, and each tag value names exactly one
 * layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Handles tags 401 through 450 only. Any other tag falls through the switch and returns null, so
   * the caller can try another range. A known tag whose string does not match throws instead, and
   * a null object also throws, because the string literal is the receiver of equals.
   */
  private final ViewDataBinding createLayoutBinding8(DataBindingComponent component,
      View view, int tag, Object object) {
    // The tag is a layout index and the object is the view's tag string. Both must agree before a
    // binding is built, so a view inflated from a different layout is never bound with the wrong
    // class.
    switch(tag) {
      case  401: {
        // The expected string is "layout/" plus the layout name plus "_0". The "_0" suffix is the
        // only form this method accepts, so the same layout tagged with any other suffix is
        // rejected here.
        if ("layout/fragment_depose_to_deposit_enter_period_type_0".equals(object)) {
          return new MaturityDaysBinding(component, view);
        }
        // This mismatch is reported as an exception rather than as null. A null would let the
        // caller keep looking for a binding that cannot exist for this tag.
        throw new IllegalArgumentException("The tag for fragment_depose_to_deposit_enter_period_type is invalid. Received: " + object);
      }
      case  402: {
        if ("layout/fragment_depose_to_deposit_first_period_deposit_0".equals(object)) {
          return new DepositPeriodBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_depose_to_deposit_first_period_deposit is invalid. Received: " + object);
      }
      case  403: {
        if ("layout/fragment_depose_to_deposit_period_0".equals(object)) {
          return new PeriodSelectorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_depose_to_deposit_period is invalid. Received: " + object);
      }
      case  404: {
        if ("layout/fragment_depose_to_deposit_renewal_type_0".equals(object)) {
          return new RenewalOptionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_depose_to_deposit_renewal_type is invalid. Received: " + object);
      }
      case  405: {
        if ("layout/fragment_deposit_detail_0".equals(object)) {
          return new DepositDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_deposit_detail is invalid. Received: " + object);
      }
      case  406: {
        if ("layout/fragment_deposit_statement_bill_envelope_details_table_0".equals(object)) {
          return new BillEnvelopeDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_deposit_statement_bill_envelope_details_table is invalid. Received: " + object);
      }
      case  407: {
        if ("layout/fragment_deposit_statement_cash_details_table_0".equals(object)) {
          return new CashDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_deposit_statement_cash_details_table is invalid. Received: " + object);
      }
      case  408: {
        if ("layout/fragment_deposit_statement_checks_details_table_0".equals(object)) {
          return new ChecksDetailsItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_deposit_statement_checks_details_table is invalid. Received: " + object);
      }
      case  409: {
        if ("layout/fragment_detail_commission_renewal_action_0".equals(object)) {
          return new CommissionForActionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_detail_commission_renewal_action is invalid. Received: " + object);
      }
      case  410: {
        if ("layout/fragment_discount_date_picker_dialog_0".equals(object)) {
          return new DatePickerBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_discount_date_picker_dialog is invalid. Received: " + object);
      }
      case  411: {
        if ("layout/fragment_foreign_receipts_accept_info_0".equals(object)) {
          return new QuanoRoAcceptBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_foreign_receipts_accept_info is invalid. Received: " + object);
      }
      case  412: {
        if ("layout/fragment_foreign_receipts_accept_to_do_0".equals(object)) {
          return new AcceptToDoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_foreign_receipts_accept_to_do is invalid. Received: " + object);
      }
      case  413: {
        if ("layout/fragment_foreign_receipts_reject_info_0".equals(object)) {
          return new QuanoRoRejectBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_foreign_receipts_reject_info is invalid. Received: " + object);
      }
      case  414: {
        if ("layout/fragment_foreign_receipts_reject_reasons_0".equals(object)) {
          return new ReceiptsRejectReasonsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_foreign_receipts_reject_reasons is invalid. Received: " + object);
      }
      case  415: {
        if ("layout/fragment_foreign_receipts_upload_docs_0".equals(object)) {
          return new UploadDocsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_foreign_receipts_upload_docs is invalid. Received: " + object);
      }
      case  416: {
        if ("layout/fragment_foreign_trade_receipts_lobby_0".equals(object)) {
          return new ValreRoReceiptsBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_foreign_trade_receipts_lobby is invalid. Received: " + object);
      }
      case  417: {
        if ("layout/fragment_gold_transfer_amount_0".equals(object)) {
          return new TransferLimitBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gold_transfer_amount is invalid. Received: " + object);
      }
      case  418: {
        if ("layout/fragment_gold_transfer_beneficiaries_list_0".equals(object)) {
          return new BeneficiaryListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gold_transfer_beneficiaries_list is invalid. Received: " + object);
      }
      case  419: {
        if ("layout/fragment_gold_transfer_enter_english_name_0".equals(object)) {
          return new NewBeneficiaryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gold_transfer_enter_english_name is invalid. Received: " + object);
      }
      case  420: {
        if ("layout/fragment_gold_transfer_enter_hebrew_name_0".equals(object)) {
          return new NewBeneficiaryBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gold_transfer_enter_hebrew_name is invalid. Received: " + object);
      }
      case  421: {
        if ("layout/fragment_gold_transfer_enter_iban_0".equals(object)) {
          return new IbanItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gold_transfer_enter_iban is invalid. Received: " + object);
      }
      case  422: {
        if ("layout/fragment_gold_transfer_purpose_0".equals(object)) {
          return new PurposeHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gold_transfer_purpose is invalid. Received: " + object);
      }
      case  423: {
        if ("layout/fragment_gold_transfer_summary_0".equals(object)) {
          return new TransferDetailBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gold_transfer_summary is invalid. Received: " + object);
      }
      case  424: {
        if ("layout/fragment_gov_elvevo_summary_0".equals(object)) {
          return new TalriRexSummaryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gov_elvevo_summary is invalid. Received: " + object);
      }
      case  425: {
        if ("layout/fragment_immediate_loan_confirmation_0".equals(object)) {
          return new ImmediateLoanConfirmationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_immediate_loan_confirmation is invalid. Received: " + object);
      }
      case  426: {
        if ("layout/fragment_immediate_loan_credit_approval_0".equals(object)) {
          return new ImmediateLoanApprovalBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_immediate_loan_credit_approval is invalid. Received: " + object);
      }
      case  427: {
        if ("layout/fragment_immediate_loan_finish_0".equals(object)) {
          return new ImmediateLoanFinishBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_immediate_loan_finish is invalid. Received: " + object);
      }
      case  428: {
        if ("layout/fragment_immediate_loan_monthly_payment_0".equals(object)) {
          return new ImmediateLoanPaymentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_immediate_loan_monthly_payment is invalid. Received: " + object);
      }
      case  429: {
        if ("layout/fragment_immediate_loan_options_0".equals(object)) {
          return new ImmediateLoanOptionsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_immediate_loan_options is invalid. Received: " + object);
      }
      case  430: {
        if ("layout/fragment_immediate_loan_purpose_0".equals(object)) {
          return new ImmediateLoanPurposeBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_immediate_loan_purpose is invalid. Received: " + object);
      }
      // The layout name is matched as written, including its spelling. Renaming the resource file
      // changes the tag string, and this comparison would then throw.
      case  431: {
        if ("layout/fragment_immeidate_loan_amount_0".equals(object)) {
          return new ImmediateLoanCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_immeidate_loan_amount is invalid. Received: " + object);
      }
      case  432: {
        if ("layout/fragment_last_check_0".equals(object)) {
          return new LastCheckCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_last_check is invalid. Received: " + object);
      }
      case  433: {
        if ("layout/fragment_list_popup_dialog_0".equals(object)) {
          return new ListPopupBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_list_popup_dialog is invalid. Received: " + object);
      }
      // The string must match the layout file name letter for letter, spelling and all. Correcting
      // the spelling in only one of the two places would make every inflation of this layout
      // throw.
      case  434: {
        if ("layout/fragment_multi_signatue_confirmation_0".equals(object)) {
          return new ConfirmationItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_multi_signatue_confirmation is invalid. Received: " + object);
      }
      case  435: {
        if ("layout/fragment_multi_signature_errors_0".equals(object)) {
          return new MultiSignatureErrorsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_multi_signature_errors is invalid. Received: " + object);
      }
      case  436: {
        if ("layout/fragment_multi_signature_finish_0".equals(object)) {
          return new FinishExpandableBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_multi_signature_finish is invalid. Received: " + object);
      }
      case  437: {
        if ("layout/fragment_multiple_selection_search_0".equals(object)) {
          return new LinearContainerBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_multiple_selection_search is invalid. Received: " + object);
      }
      // This is one of the few cases that builds an Impl class rather than the base binding type.
      // The returned object is still typed as ViewDataBinding, so callers see no difference.
      case  438: {
        if ("layout/fragment_partners_0".equals(object)) {
          return new MainMenuPartnersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_partners is invalid. Received: " + object);
      }
      case  439: {
        if ("layout/fragment_privacy_policy_popup_0".equals(object)) {
          return new PopupDialogBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_privacy_policy_popup is invalid. Received: " + object);
      }
      case  440: {
        if ("layout/fragment_read_phone_error_0".equals(object)) {
          return new ApprovePopupBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_read_phone_error is invalid. Received: " + object);
      }
      // The renewal-type layout and the deposit renewal-type layout at tag 404 are separate
      // entries with different binding classes. The tag number, not the layout's meaning, decides
      // which class is built.
      case  441: {
        if ("layout/fragment_renewal_type_0".equals(object)) {
          return new RenewTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_renewal_type is invalid. Received: " + object);
      }
      case  442: {
        if ("layout/fragment_request_to_renew_0".equals(object)) {
          return new RequestToRenewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_request_to_renew is invalid. Received: " + object);
      }
      // Tags 443 and 444 share a name prefix but are distinct layouts. The string check keeps a
      // view from one of them from being bound with the other's class.
      case  443: {
        if ("layout/fragment_settings_and_services_0".equals(object)) {
          return new RecyclerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings_and_services is invalid. Received: " + object);
      }
      case  444: {
        if ("layout/fragment_settings_and_services_cubes_0".equals(object)) {
          return new SettingsAndServicesBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings_and_services_cubes is invalid. Received: " + object);
      }
      case  445: {
        if ("layout/fragment_similar_transactions_0".equals(object)) {
          return new SimilarTransactionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_similar_transactions is invalid. Received: " + object);
      }
      case  446: {
        if ("layout/fragment_statusitem_list_0".equals(object)) {
          return new AmountStatusBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_statusitem_list is invalid. Received: " + object);
      }
      case  447: {
        if ("layout/fragment_tutorial_0".equals(object)) {
          return new TutorialItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tutorial is invalid. Received: " + object);
      }
      case  448: {
        if ("layout/full_screen_banner_activity_0".equals(object)) {
          return new PlaceholderLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for full_screen_banner_activity is invalid. Received: " + object);
      }
      // The layout name is kept with its spelling as is. The string here and the resource file
      // name must stay identical for the match to succeed.
      case  449: {
        if ("layout/full_screen_banner_continer_fragment_0".equals(object)) {
          return new HeaderXButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for full_screen_banner_continer_fragment is invalid. Received: " + object);
      }
      // This is the last tag handled in this block. A layout added after it gets tag 451 or higher
      // and belongs to the next range, not to this switch.
      case  450: {
        if ("layout/full_screen_banner_fragmant_0".equals(object)) {
          return new BackgroundLoadingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for full_screen_banner_fragmant is invalid. Received: " + object);
      }
    }
    // Reached only when the tag lies outside 401 through 450. Null means this range has no layout
    // with that index, so the caller decides what to do next.
    return null;
  }

}
