package com.evnovia.discount_business;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.WheelPickerBindingImpl;
import app.databinding.TouchIdTermsOfServiceBindingImpl;
import app.databinding.PopupMessageBinding;
import app.databinding.IbanAccountStepBinding;
import app.databinding.IbanInfoBinding;
import app.databinding.LoansTermsBinding;
import app.databinding.KeyboardPinBinding;
import app.databinding.PopupBinding;
import app.databinding.IbanDetailsBinding;
import app.databinding.LoanSigningBinding;
import app.databinding.TalmeliaFragmentBinding;
import app.databinding.PopupDialogBinding2;
import app.databinding.ImmediateLoanConfirmationBinding;
import app.databinding.InterestDurationBinding;
import app.databinding.CouponDetailsBinding;
import app.databinding.TitleBinding3;
import app.databinding.ImmediateLoanPurposeBinding3;
import app.databinding.PeriodAmountBinding;
import app.databinding.BenefitNotAvailableBinding;
import app.databinding.BeneficiaryDetailsBinding;
import app.databinding.IndexingItemBinding;
import app.databinding.LobbiesBinding;
import app.databinding.TalmeliaGuideBinding;
import app.databinding.DraftLayoutBinding;
import app.databinding.InfoDialogBinding;
import app.databinding.CardTransactionItemBindingImpl;
import app.databinding.TalriRexSummaryItemBinding;
import app.databinding.IconTextItemBinding;
import app.databinding.AccountSummaryBinding;
import app.databinding.AmountUnderlineBinding;
import app.databinding.IconInfoBinding;
import app.databinding.AmountInfoBindingImpl;
import app.databinding.ExpandableDetailBindingImpl;
import app.databinding.CheckboxBindingImpl;
import app.databinding.BarcodeDialogBindingImpl;
import app.databinding.ActivityLobbiesBinding;
import app.databinding.HeaderCardBinding;
import app.databinding.AdvanceSearchBinding;
import app.databinding.InterestRefundBinding;
import app.databinding.JoinTouchIdBinding;
import app.databinding.AlertDialogBinding;
import app.databinding.DateAmountItemBinding;
import app.databinding.AmountInsertItemBinding;
import app.databinding.JoinTouchIdBindingImpl;
import app.databinding.PopupBindingImpl;
import app.databinding.AmountCardBindingImpl;
import app.databinding.EditedLoanItemBindingImpl;
import app.databinding.ContinueButtonBinding;
import app.databinding.PopupBinding2;
import app.databinding.InstantLoanFirstStepBinding;

/**
 * Each createBinding method covers its own id range. The ranges must not overlap, or an id could
 * be claimed by two mappings.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    // Creates the binding for layout ids 451 to 500 after checking the view's tag.
    private final ViewDataBinding createBinding4(DataBindingComponent component, View view, int layoutId, Object tag) {
        // Each case matches one layout id to exactly one binding class. The tag string in that
        // case must name the same layout, so moving an id to another case or renumbering it breaks
        // the pairing silently until a view of that layout is inflated.
        switch (layoutId) {
        case 451: {
          // The literal is the receiver of equals, so a null tag compares as false and reaches the
          // throw below rather than causing a NullPointerException. The "_0" suffix is part of the
          // expected tag, and a tag for the same layout with any other suffix is rejected.
          if ("layout/full_screen_banner_more_detail_fragment_0".equals(tag)) {
            return new ExpandableDetailBindingImpl(component, view);
          }
          // A tag mismatch ends binding creation with an exception and never returns null. That
          // null is kept only for an unknown layout id, so the two failures stay distinct for
          // callers. The message includes the received tag, which prints as "null" when the view
          // had no tag.
          throw new IllegalArgumentException("The tag for full_screen_banner_more_detail_fragment is invalid. Received: " + tag);
        }
        case 452: {
          if ("layout/full_screen_popup_layout_0".equals(tag)) {
            return new HeaderCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for full_screen_popup_layout is invalid. Received: " + tag);
        }
        case 453: {
          if ("layout/generic_pop_up_0".equals(tag)) {
            return new AlertDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for generic_pop_up is invalid. Received: " + tag);
        }
        case 454: {
          if ("layout/generic_pop_up_layout_0".equals(tag)) {
            return new PopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for generic_pop_up_layout is invalid. Received: " + tag);
        }
        case 455: {
          if ("layout/generic_popup_with_bullets_fragment_0".equals(tag)) {
            return new PopupBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for generic_popup_with_bullets_fragment is invalid. Received: " + tag);
        }
        case 456: {
          if ("layout/generic_popup_with_bullets_item_0".equals(tag)) {
            return new PopupMessageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for generic_popup_with_bullets_item is invalid. Received: " + tag);
        }
        case 457: {
          if ("layout/gold_popup_0".equals(tag)) {
            return new PopupBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for gold_popup is invalid. Received: " + tag);
        }
        case 458: {
          if ("layout/gold_transfer_bank_approval_popup_0".equals(tag)) {
            return new PopupDialogBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for gold_transfer_bank_approval_popup is invalid. Received: " + tag);
        }
        case 459: {
          if ("layout/gold_transfer_beneficiaries_list_title_0".equals(tag)) {
            return new TitleBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for gold_transfer_beneficiaries_list_title is invalid. Received: " + tag);
        }
        case 460: {
          if ("layout/gold_transfer_beneficiary_item_0".equals(tag)) {
            return new BeneficiaryDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for gold_transfer_beneficiary_item is invalid. Received: " + tag);
        }
        case 461: {
          if ("layout/gold_transfer_drafts_contextual_expand_0".equals(tag)) {
            return new DraftLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for gold_transfer_drafts_contextual_expand is invalid. Received: " + tag);
        }
        case 462: {
          if ("layout/gov_elvevo_summary_item_0".equals(tag)) {
            return new TalriRexSummaryItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for gov_elvevo_summary_item is invalid. Received: " + tag);
        }
        case 463: {
          if ("layout/graph_amount_layout_0".equals(tag)) {
            return new AmountUnderlineBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for graph_amount_layout is invalid. Received: " + tag);
        }
        case 464: {
          if ("layout/green_square_checkbox_item_layout_0".equals(tag)) {
            return new CheckboxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for green_square_checkbox_item_layout is invalid. Received: " + tag);
        }
        case 465: {
          if ("layout/guarantees_expand_activity_0".equals(tag)) {
            return new AdvanceSearchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for guarantees_expand_activity is invalid. Received: " + tag);
        }
        case 466: {
          if ("layout/guarantees_expand_view_holder_0".equals(tag)) {
            return new DateAmountItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for guarantees_expand_view_holder is invalid. Received: " + tag);
        }
        case 467: {
          if ("layout/guarantees_view_holder_0".equals(tag)) {
            return new AmountCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for guarantees_view_holder is invalid. Received: " + tag);
        }
        case 468: {
          if ("layout/iban_account_step_0".equals(tag)) {
            return new IbanAccountStepBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for iban_account_step is invalid. Received: " + tag);
        }
        case 469: {
          if ("layout/iban_full_layout_0".equals(tag)) {
            return new IbanInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for iban_full_layout is invalid. Received: " + tag);
        }
        case 470: {
          if ("layout/iban_step_0".equals(tag)) {
            return new IbanDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for iban_step is invalid. Received: " + tag);
        }
        case 471: {
          if ("layout/immediate_loan_confirmation_details_item_0".equals(tag)) {
            return new ImmediateLoanConfirmationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for immediate_loan_confirmation_details_item is invalid. Received: " + tag);
        }
        case 472: {
          if ("layout/immediate_loan_purpose_adapter_item_0".equals(tag)) {
            return new ImmediateLoanPurposeBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for immediate_loan_purpose_adapter_item is invalid. Received: " + tag);
        }
        case 473: {
          if ("layout/indexing_layout_0".equals(tag)) {
            return new IndexingItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for indexing_layout is invalid. Received: " + tag);
        }
        case 474: {
          if ("layout/info_icon_expand_layout_0".equals(tag)) {
            return new InfoDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for info_icon_expand_layout is invalid. Received: " + tag);
        }
        case 475: {
          if ("layout/info_line_layout_0".equals(tag)) {
            return new IconTextItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for info_line_layout is invalid. Received: " + tag);
        }
        case 476: {
          if ("layout/info_single_transfer_0".equals(tag)) {
            return new IconInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for info_single_transfer is invalid. Received: " + tag);
        }
        case 477: {
          if ("layout/information_display_0".equals(tag)) {
            return new BarcodeDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for information_display is invalid. Received: " + tag);
        }
        case 478: {
          if ("layout/instant_loan_first_step_built_in_item_layout_0".equals(tag)) {
            return new InterestRefundBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for instant_loan_first_step_built_in_item_layout is invalid. Received: " + tag);
        }
        case 479: {
          if ("layout/instant_loan_first_step_choose_amount_item_layout_0".equals(tag)) {
            return new AmountInsertItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for instant_loan_first_step_choose_amount_item_layout is invalid. Received: " + tag);
        }
        case 480: {
          if ("layout/instant_loan_first_step_edited_loan_item_layout_0".equals(tag)) {
            return new EditedLoanItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for instant_loan_first_step_edited_loan_item_layout is invalid. Received: " + tag);
        }
        case 481: {
          if ("layout/instant_loan_first_step_layout_0".equals(tag)) {
            return new InstantLoanFirstStepBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for instant_loan_first_step_layout is invalid. Received: " + tag);
        }
        case 482: {
          if ("layout/instant_loan_second_step_0".equals(tag)) {
            return new WheelPickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for instant_loan_second_step is invalid. Received: " + tag);
        }
        case 483: {
          if ("layout/instant_loan_wizard_terms_step_layout_0".equals(tag)) {
            return new LoansTermsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for instant_loan_wizard_terms_step_layout is invalid. Received: " + tag);
        }
        case 484: {
          if ("layout/instant_loan_wizard_third_step_layout_0".equals(tag)) {
            return new LoanSigningBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for instant_loan_wizard_third_step_layout is invalid. Received: " + tag);
        }
        case 485: {
          if ("layout/interest_details_row_layout_0".equals(tag)) {
            return new InterestDurationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for interest_details_row_layout is invalid. Received: " + tag);
        }
        case 486: {
          if ("layout/interest_table_holder_0".equals(tag)) {
            return new PeriodAmountBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for interest_table_holder is invalid. Received: " + tag);
        }
        case 487: {
          if ("layout/intermediate_credit_cards_lobbies_layout_0".equals(tag)) {
            return new LobbiesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for intermediate_credit_cards_lobbies_layout is invalid. Received: " + tag);
        }
        case 488: {
          if ("layout/intermediate_expand_credit_cards_header_0".equals(tag)) {
            return new CardTransactionItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for intermediate_expand_credit_cards_header is invalid. Received: " + tag);
        }
        case 489: {
          if ("layout/intermediate_expand_foreign_header_0".equals(tag)) {
            return new AccountSummaryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for intermediate_expand_foreign_header is invalid. Received: " + tag);
        }
        case 490: {
          if ("layout/intermediate_expand_guarantees_header_0".equals(tag)) {
            return new AmountInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for intermediate_expand_guarantees_header is invalid. Received: " + tag);
        }
        case 491: {
          if ("layout/intermediate_expand_layout_0".equals(tag)) {
            return new ActivityLobbiesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for intermediate_expand_layout is invalid. Received: " + tag);
        }
        case 492: {
          if ("layout/join_touchid_activity_0".equals(tag)) {
            return new JoinTouchIdBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for join_touchid_activity is invalid. Received: " + tag);
        }
        case 493: {
          if ("layout/join_touchid_fragment_0".equals(tag)) {
            return new JoinTouchIdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for join_touchid_fragment is invalid. Received: " + tag);
        }
        case 494: {
          if ("layout/join_touchid_success_layout_0".equals(tag)) {
            return new ContinueButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for join_touchid_success_layout is invalid. Received: " + tag);
        }
        case 495: {
          if ("layout/join_touchid_terms_of_service_dialog_0".equals(tag)) {
            return new TouchIdTermsOfServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for join_touchid_terms_of_service_dialog is invalid. Received: " + tag);
        }
        case 496: {
          if ("layout/keyboard_layout_0".equals(tag)) {
            return new KeyboardPinBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for keyboard_layout is invalid. Received: " + tag);
        }
        case 497: {
          if ("layout/talmelia_activity_layout_0".equals(tag)) {
            return new TalmeliaFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for talmelia_activity_layout is invalid. Received: " + tag);
        }
        case 498: {
          if ("layout/talmelia_coupon_fragment_0".equals(tag)) {
            return new CouponDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for talmelia_coupon_fragment is invalid. Received: " + tag);
        }
        case 499: {
          if ("layout/talmelia_error_fragment_0".equals(tag)) {
            return new BenefitNotAvailableBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for talmelia_error_fragment is invalid. Received: " + tag);
        }
        case 500: {
          if ("layout/talmelia_first_guide_fragment_0".equals(tag)) {
            return new TalmeliaGuideBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for talmelia_first_guide_fragment is invalid. Received: " + tag);
        }
      }
      // Any layoutId outside 451 to 500 falls through the switch and returns null instead of
      // throwing, so callers must treat null as "not handled here" and must not dereference the
      // result without checking it.
      return null;
    }

}
