package com.evnovia.discount_business;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import app.databinding.CashWithdrawUpdateBinding;
import app.databinding.TermsBinding;
import app.databinding.CatchupActionBinding;
import app.databinding.CatchUpBinding;
import app.databinding.CatchupActionItemBinding;
import app.databinding.ChangePasswordBinding2;
import app.databinding.PortItemBinding;
import app.databinding.PortsButtonsBinding;
import app.databinding.AccountSummaryCardBinding;
import app.databinding.ProgressBarBinding;
import app.databinding.ChartBarsBinding;
import app.databinding.AmountDateLimitBinding;
import app.databinding.CustomerSelectionBinding;
import app.databinding.ContinueCheckBoxBinding;
import app.databinding.CheckBoxBinding;
import app.databinding.DisclaimApprovalBinding;
import app.databinding.CheckNumbersBinding;
import app.databinding.CancellationAccountBinding;
import app.databinding.WheelPickerBinding3;
import app.databinding.CheckCancellationWizardChooseCancellationTypeLayoutBinding;
import app.databinding.CancelChecksBinding;
import app.databinding.ErrorLayoutBinding;
import app.databinding.CanceledChecksBinding;
import app.databinding.CheckNumberBinding;
import app.databinding.RecyclerWizardBinding;
import app.databinding.AmountErrorBinding;
import app.databinding.CheckDepositBinding2;
import app.databinding.BarcodeBinding2;
import app.databinding.ImportantInfoBinding2;
import app.databinding.EditableRowBinding;
import app.databinding.CheckDepositBinding;
import app.databinding.RootLayoutBinding;
import app.databinding.ErrorPhoneBinding;
import app.databinding.CheckDetailsBinding2;
import app.databinding.ImportantInfoBinding;
import app.databinding.ItemTextDotBinding;
import app.databinding.ItemTextBinding2;
import app.databinding.HeadlineItemBinding;
import app.databinding.CameraInstructionBinding;
import app.databinding.PictureStepBinding;
import app.databinding.CheckDepositScanBinding;
import app.databinding.ScanErrorBinding;
import app.databinding.AccountDetailsBinding;
import app.databinding.ZoomDialogBinding;
import app.databinding.CheckDetailsBinding;
import app.databinding.CheckExitBinding;
import app.databinding.CheckDetailsBinding3;
import app.databinding.ScanBinding;
import app.databinding.SingleLayoutBinding2;
import app.databinding.CheckboxBinding;

/**
 * Maps the layout ids 101 to 150 to their binding classes. Each id accepts exactly one root tag
 * and builds exactly one binding type, so the id, the tag literal and the constructed class must
 * be changed together.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Creates the binding for layout ids 101 to 150 after checking the root view's tag
  private final ViewDataBinding getLayoutBinding(DataBindingComponent component, View view,
      int layoutId, Object tag) {
    // Ids outside 101 to 150 match no case and fall through to the null return below. The caller
    // must treat null as "not handled here" rather than as a failed inflation.
    switch (layoutId) {
                case 101: {
          // The tag must equal the full literal, including the "layout/" prefix and the "_0"
          // suffix. A tag such as "layout/cash_withdraw_update_step" without the suffix is
          // rejected.
          if ("layout/cash_withdraw_update_step_0".equals(tag)) {
            return new CashWithdrawUpdateBinding(component, view);
          }
          // Throwing here, rather than returning null, separates a known id whose view carries the
          // wrong tag from an unknown id. A null tag also reaches this line, because calling
          // equals on the literal returns false for null, and the message then ends in "null".
          throw new IllegalArgumentException("The tag for cash_withdraw_update_step is invalid. Received: " + tag);
        }
        case 102: {
          // The binding class name does not follow the layout name here. Dispatch depends only on
          // the id and tag pair, so renaming the class needs no change to the tag string.
          if ("layout/cash_without_card_dialog_popup_0".equals(tag)) {
            return new TermsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for cash_without_card_dialog_popup is invalid. Received: " + tag);
        }
        case 103: {
          if ("layout/catch_up_banner_0".equals(tag)) {
            return new CatchupActionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for catch_up_banner is invalid. Received: " + tag);
        }
        case 104: {
          // The tag literal is compared character for character. Its spelling must stay identical
          // to the tag on the view, even where it looks misspelled, or every inflation of this id
          // throws.
          if ("layout/catch_up_containter_fragment_0".equals(tag)) {
            return new CatchUpBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for catch_up_containter_fragment is invalid. Received: " + tag);
        }
        case 105: {
          // The spelling in this literal has to match the view's tag exactly. Correcting it here
          // alone would make this case throw for every view.
          if ("layout/catch_up_fargment_layout_0".equals(tag)) {
            return new CatchupActionItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for catch_up_fargment_layout is invalid. Received: " + tag);
        }
        case 106: {
          if ("layout/change_password_0".equals(tag)) {
            return new ChangePasswordBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for change_password is invalid. Received: " + tag);
        }
        case 107: {
          if ("layout/change_port_item_0".equals(tag)) {
            return new PortItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for change_port_item is invalid. Received: " + tag);
        }
        case 108: {
          if ("layout/change_port_layout_0".equals(tag)) {
            return new PortsButtonsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for change_port_layout is invalid. Received: " + tag);
        }
        case 109: {
          // The spelling in this literal has to match the view's tag exactly. Correcting it here
          // alone would make this case throw for every view.
          if ("layout/charge_acocunt_holder_0".equals(tag)) {
            return new AccountSummaryCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for charge_acocunt_holder is invalid. Received: " + tag);
        }
        case 110: {
          if ("layout/chart_bar_holder_0".equals(tag)) {
            return new ProgressBarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for chart_bar_holder is invalid. Received: " + tag);
        }
        case 111: {
          if ("layout/chart_view_0".equals(tag)) {
            return new ChartBarsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for chart_view is invalid. Received: " + tag);
        }
        case 112: {
          if ("layout/check_book_order_limitations_0".equals(tag)) {
            return new AmountDateLimitBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for check_book_order_limitations is invalid. Received: " + tag);
        }
        case 113: {
          if ("layout/check_book_order_negotiability_limits_step_0".equals(tag)) {
            return new CustomerSelectionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for check_book_order_negotiability_limits_step is invalid. Received: " + tag);
        }
        case 114: {
          // Ids 114 and 115 build two different classes, ContinueCheckBoxBinding and
          // CheckBoxBinding, even though their names are close. Keep each id paired with its own
          // class.
          if ("layout/check_box_button_0".equals(tag)) {
            return new ContinueCheckBoxBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for check_box_button is invalid. Received: " + tag);
        }
        case 115: {
          if ("layout/check_box_layout_0".equals(tag)) {
            return new CheckBoxBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for check_box_layout is invalid. Received: " + tag);
        }
        case 116: {
          if ("layout/check_cancellation_client_statement_approval_continue_button_0".equals(tag)) {
            return new DisclaimApprovalBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for check_cancellation_client_statement_approval_continue_button is invalid. Received: " + tag);
        }
        case 117: {
          if ("layout/check_cancellation_confirmation_check_number_0".equals(tag)) {
            return new CheckNumbersBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for check_cancellation_confirmation_check_number is invalid. Received: " + tag);
        }
        case 118: {
          if ("layout/check_cancellation_select_account_item_0".equals(tag)) {
            return new CancellationAccountBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for check_cancellation_select_account_item is invalid. Received: " + tag);
        }
        case 119: {
          if ("layout/check_cancellation_wizard_amount_of_checks_layout_0".equals(tag)) {
            // The "3" suffix on this class name is part of the name as it stands. Do not swap in
            // another numbered variant.
            return new WheelPickerBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for check_cancellation_wizard_amount_of_checks_layout is invalid. Received: " + tag);
        }
        case 120: {
          if ("layout/check_cancellation_wizard_choose_cancellation_type_layout_0".equals(tag)) {
            return new CheckCancellationWizardChooseCancellationTypeLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for check_cancellation_wizard_choose_cancellation_type_layout is invalid. Received: " + tag);
        }
        case 121: {
          if ("layout/check_cancellation_wizard_confirmation_step_layout_0".equals(tag)) {
            return new CancelChecksBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for check_cancellation_wizard_confirmation_step_layout is invalid. Received: " + tag);
        }
        case 122: {
          if ("layout/check_cancellation_wizard_single_check_step1_continue_button_layout_0".equals(tag)) {
            return new ErrorLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for check_cancellation_wizard_single_check_step1_continue_button_layout is invalid. Received: " + tag);
        }
        case 123: {
          if ("layout/check_cancellation_wizard_single_check_step1_layout_0".equals(tag)) {
            return new CanceledChecksBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for check_cancellation_wizard_single_check_step1_layout is invalid. Received: " + tag);
        }
        case 124: {
          if ("layout/check_cancellation_wizard_single_check_step1_list_item_layout_0".equals(tag)) {
            return new CheckNumberBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for check_cancellation_wizard_single_check_step1_list_item_layout is invalid. Received: " + tag);
        }
        case 125: {
          if ("layout/check_cancellation_wizard_uncancellable_checks_layout_0".equals(tag)) {
            return new RecyclerWizardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for check_cancellation_wizard_uncancellable_checks_layout is invalid. Received: " + tag);
        }
        case 126: {
          if ("layout/check_deposit_amount_0".equals(tag)) {
            return new AmountErrorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for check_deposit_amount is invalid. Received: " + tag);
        }
        case 127: {
          if ("layout/check_deposit_errors_pop_up_0".equals(tag)) {
            // CheckDepositBinding2 and CheckDepositBinding (id 131) are separate classes for
            // separate layouts. Mixing them up would bind the views to the wrong fields.
            return new CheckDepositBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for check_deposit_errors_pop_up is invalid. Received: " + tag);
        }
        case 128: {
          if ("layout/check_deposit_image_display_layout_0".equals(tag)) {
            return new BarcodeBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for check_deposit_image_display_layout is invalid. Received: " + tag);
        }
        case 129: {
          if ("layout/check_deposit_important_info_pop_up_0".equals(tag)) {
            return new ImportantInfoBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for check_deposit_important_info_pop_up is invalid. Received: " + tag);
        }
        case 130: {
          if ("layout/check_deposit_manual_field_layout_0".equals(tag)) {
            return new EditableRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for check_deposit_manual_field_layout is invalid. Received: " + tag);
        }
        case 131: {
          if ("layout/check_deposit_manual_layout_0".equals(tag)) {
            return new CheckDepositBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for check_deposit_manual_layout is invalid. Received: " + tag);
        }
        case 132: {
          // The spelling in this literal has to match the view's tag exactly. Correcting it here
          // alone would make this case throw for every view.
          if ("layout/check_deposit_maunal_wrapper_activity_0".equals(tag)) {
            return new RootLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for check_deposit_maunal_wrapper_activity is invalid. Received: " + tag);
        }
        case 133: {
          if ("layout/check_deposit_phone_number_0".equals(tag)) {
            return new ErrorPhoneBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for check_deposit_phone_number is invalid. Received: " + tag);
        }
        case 134: {
          if ("layout/check_deposit_summary_step_0".equals(tag)) {
            // The CheckDetailsBinding variants are each tied to a single id: 2 to id 134, the
            // plain name to id 145, and 3 to id 147. Keep each one on its own id.
            return new CheckDetailsBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for check_deposit_summary_step is invalid. Received: " + tag);
        }
        case 135: {
          if ("layout/check_deposit_terms_0".equals(tag)) {
            // ImportantInfoBinding is built for id 135, while ImportantInfoBinding2 is built for
            // id 129. The two are not interchangeable.
            return new ImportantInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for check_deposit_terms is invalid. Received: " + tag);
        }
        case 136: {
          if ("layout/check_deposit_terms_item_0".equals(tag)) {
            return new ItemTextDotBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for check_deposit_terms_item is invalid. Received: " + tag);
        }
        case 137: {
          if ("layout/check_deposit_terms_pop_up_item_0".equals(tag)) {
            return new ItemTextBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for check_deposit_terms_pop_up_item is invalid. Received: " + tag);
        }
        case 138: {
          if ("layout/check_deposit_wizard_picture_step_instructions_pop_up_layout_0".equals(tag)) {
            return new HeadlineItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for check_deposit_wizard_picture_step_instructions_pop_up_layout is invalid. Received: " + tag);
        }
        case 139: {
          if ("layout/check_deposit_wizard_picture_step_item_0".equals(tag)) {
            return new CameraInstructionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for check_deposit_wizard_picture_step_item is invalid. Received: " + tag);
        }
        case 140: {
          if ("layout/check_deposit_wizard_picture_step_layout_0".equals(tag)) {
            return new PictureStepBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for check_deposit_wizard_picture_step_layout is invalid. Received: " + tag);
        }
        case 141: {
          if ("layout/check_deposit_wizard_scan_activity_layout_0".equals(tag)) {
            return new CheckDepositScanBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for check_deposit_wizard_scan_activity_layout is invalid. Received: " + tag);
        }
        case 142: {
          if ("layout/check_deposit_wizard_scan_error_layout_0".equals(tag)) {
            return new ScanErrorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for check_deposit_wizard_scan_error_layout is invalid. Received: " + tag);
        }
        case 143: {
          if ("layout/check_details_layout_0".equals(tag)) {
            return new AccountDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for check_details_layout is invalid. Received: " + tag);
        }
        case 144: {
          if ("layout/check_display_expand_0".equals(tag)) {
            return new ZoomDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for check_display_expand is invalid. Received: " + tag);
        }
        case 145: {
          if ("layout/check_example_0".equals(tag)) {
            return new CheckDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for check_example is invalid. Received: " + tag);
        }
        case 146: {
          if ("layout/check_landscape_display_0".equals(tag)) {
            return new CheckExitBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for check_landscape_display is invalid. Received: " + tag);
        }
        case 147: {
          if ("layout/check_list_item_view_holder_0".equals(tag)) {
            return new CheckDetailsBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for check_list_item_view_holder is invalid. Received: " + tag);
        }
        case 148: {
          if ("layout/check_scan_failed_layout_0".equals(tag)) {
            return new ScanBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for check_scan_failed_layout is invalid. Received: " + tag);
        }
        case 149: {
          if ("layout/check_selection_description_holder_0".equals(tag)) {
            return new SingleLayoutBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for check_selection_description_holder is invalid. Received: " + tag);
        }
        case 150: {
          if ("layout/check_selection_holder_0".equals(tag)) {
            // CheckboxBinding here differs from CheckBoxBinding (id 115) only in letter case. In
            // Java these are two distinct classes.
            return new CheckboxBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for check_selection_holder is invalid. Received: " + tag);
        }
    }
    // This is reached only when layoutId is outside the 101 to 150 range. Every id inside the
    // range either returns a binding or throws.
    return null;
  }
}
