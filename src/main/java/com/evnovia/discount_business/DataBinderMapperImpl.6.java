package com.evnovia.discount_business;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import app.databinding.IconGroupBinding;
import app.databinding.SwitchRowBinding;
import app.databinding.CheckableStatusBinding;
import app.databinding.WizardRecycleBinding;
import app.databinding.FullScreenDialogBinding;
import app.databinding.TransactionsManagementBinding;
import app.databinding.ApproveListBinding;
import app.databinding.WizardFinalStepBinding;
import app.databinding.TaxCardBinding;
import app.databinding.HeaderBinding;
import app.databinding.ButtonBinding;
import app.databinding.ItemTextBinding;
import app.databinding.TitleEditBinding;
import app.databinding.DatePickerBinding2;
import app.databinding.EditTextBinding;
import app.databinding.SingleTextBinding5;
import app.databinding.SelectionsBinding;
import app.databinding.RegistrationHeaderBinding;
import app.databinding.WebViewBinding2;
import app.databinding.PaymentRequestDetailsBinding;
import app.databinding.SelectionLineBinding;
import app.databinding.TransferDetailBinding;
import app.databinding.WebViewBinding3;
import app.databinding.ApprovalDetailsBinding;
import app.databinding.TaxHoldersBinding;
import app.databinding.ImmediateActionBinding;
import app.databinding.TitleActionBinding;
import app.databinding.WorldSummaryBinding;
import app.databinding.NextStepBinding;
import app.databinding.PaymentOptionsBinding;
import app.databinding.WebsiteActionsBinding2;
import app.databinding.WorldSummaryBinding3;
import app.databinding.ScrollLottieBinding;
import app.databinding.CheckStatusBinding;
import app.databinding.TextOnlyBinding;
import app.databinding.ContainerRowBinding;
import app.databinding.UncancellableItemBinding;
import app.databinding.EmailVerificationBinding;
import app.databinding.TextItemBinding;
import app.databinding.TitleValueBinding2;
import app.databinding.FontTextBinding2;
import app.databinding.PhoneChangeBinding;
import app.databinding.EnterLayoutBinding;
import app.databinding.SignersBinding;
import app.databinding.RecyclerBinding3;
import app.databinding.StepContainerBinding;
import app.databinding.InfoAlertBinding;

/**
 * Maps a numeric layout id and a view's root tag to the binding object for that layout. Each id is
 * paired with exactly one tag string and one binding class; keep the three in step when adding or
 * moving an entry.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

	// Checks the view's layout tag and creates the binding for layout ids 651 to 697
	private final ViewDataBinding createLayoutBinding3(DataBindingComponent component, View view, int layoutId, Object tag) {
		// Ids outside 651 to 697 match no case and reach the final return null, so a caller gets
		// null instead of an exception for an id this method does not cover. Within the range
		// every case either returns a new binding or throws, so no case falls through into the
		// next.
		switch (layoutId) {
    // The binding class names do not follow the layout names: id 651 checks the tag for
    // sync_stamp_item_view but builds an IconGroupBinding. Look up the pairing here rather than
    // deriving it from either name.
    case 651:
      // The string literal is the receiver of equals, so a null tag compares as unequal and ends
      // in the IllegalArgumentException instead of a NullPointerException. Only the exact "_0"
      // form of the tag is accepted; a tag for the same layout with any other suffix is rejected.
      if (!"layout/sync_stamp_item_view_0".equals(tag))
        throw new IllegalArgumentException("The tag for sync_stamp_item_view is invalid. Received: " + tag); 
      // The binding is built from the passed component and view only after the tag check succeeds,
      // so a view inflated from a different layout never gets wrapped in the wrong binding class.
      return new IconGroupBinding(component, view);
    case 652:
      if (!"layout/tab_banner_layout_0".equals(tag))
        throw new IllegalArgumentException("The tag for tab_banner_layout is invalid. Received: " + tag); 
      return new FullScreenDialogBinding(component, view);
    case 653:
      if (!"layout/tax_and_assesment_check_book_order_0".equals(tag))
        throw new IllegalArgumentException("The tag for tax_and_assesment_check_book_order is invalid. Received: " + tag); 
      return new TaxCardBinding(component, view);
    case 654:
      if (!"layout/tax_holder_0".equals(tag))
        throw new IllegalArgumentException("The tag for tax_holder is invalid. Received: " + tag); 
      return new TitleEditBinding(component, view);
    case 655:
      if (!"layout/tax_selection_0".equals(tag))
        throw new IllegalArgumentException("The tag for tax_selection is invalid. Received: " + tag); 
      return new SelectionsBinding(component, view);
    case 656:
      if (!"layout/tax_selection_holder_0".equals(tag))
        throw new IllegalArgumentException("The tag for tax_selection_holder is invalid. Received: " + tag); 
      return new SelectionLineBinding(component, view);
    case 657:
      if (!"layout/taxes_step_0".equals(tag))
        throw new IllegalArgumentException("The tag for taxes_step is invalid. Received: " + tag); 
      return new TaxHoldersBinding(component, view);
    case 658:
      if (!"layout/test_animation_activity_0".equals(tag))
        throw new IllegalArgumentException("The tag for test_animation_activity is invalid. Received: " + tag); 
      return new NextStepBinding(component, view);
    case 659:
      if (!"layout/test_animation_fragment_0".equals(tag))
        throw new IllegalArgumentException("The tag for test_animation_fragment is invalid. Received: " + tag); 
      return new ScrollLottieBinding(component, view);
    case 660:
      if (!"layout/title_value_holder_0".equals(tag))
        throw new IllegalArgumentException("The tag for title_value_holder is invalid. Received: " + tag); 
      return new ContainerRowBinding(component, view);
    case 661:
      if (!"layout/title_value_item_0".equals(tag))
        throw new IllegalArgumentException("The tag for title_value_item is invalid. Received: " + tag); 
      return new TitleValueBinding2(component, view);
    case 662:
      if (!"layout/top_notice_text_0".equals(tag))
        throw new IllegalArgumentException("The tag for top_notice_text is invalid. Received: " + tag); 
      return new FontTextBinding2(component, view);
    case 663:
      if (!"layout/touch_fingerprint_fragment_0".equals(tag))
        throw new IllegalArgumentException("The tag for touch_fingerprint_fragment is invalid. Received: " + tag); 
      return new EnterLayoutBinding(component, view);
    case 664:
      if (!"layout/transaction_management_holder_0".equals(tag))
        throw new IllegalArgumentException("The tag for transaction_management_holder is invalid. Received: " + tag); 
      return new SwitchRowBinding(component, view);
    case 665:
      if (!"layout/transaction_managmenet_0".equals(tag))
        throw new IllegalArgumentException("The tag for transaction_managmenet is invalid. Received: " + tag); 
      return new TransactionsManagementBinding(component, view);
    case 666:
      if (!"layout/transfer_bullets_0".equals(tag))
        throw new IllegalArgumentException("The tag for transfer_bullets is invalid. Received: " + tag); 
      // Id 666 checks the transfer_bullets tag but builds a HeaderBinding, and id 668 checks
      // transfer_details but builds a RegistrationHeaderBinding. As elsewhere in this switch, the
      // tag decides which layout is meant and the class name is not a guide to it.
      return new HeaderBinding(component, view);
    case 667:
      if (!"layout/transfer_date_layout_0".equals(tag))
        throw new IllegalArgumentException("The tag for transfer_date_layout is invalid. Received: " + tag); 
      return new DatePickerBinding2(component, view);
    case 668:
      if (!"layout/transfer_details_0".equals(tag))
        throw new IllegalArgumentException("The tag for transfer_details is invalid. Received: " + tag); 
      return new RegistrationHeaderBinding(component, view);
    case 669:
      if (!"layout/transfer_details_view_0".equals(tag))
        throw new IllegalArgumentException("The tag for transfer_details_view is invalid. Received: " + tag); 
      return new TransferDetailBinding(component, view);
    case 670:
      if (!"layout/transfer_type_holder_layout_0".equals(tag))
        throw new IllegalArgumentException("The tag for transfer_type_holder_layout is invalid. Received: " + tag); 
      return new ImmediateActionBinding(component, view);
    case 671:
      if (!"layout/transfer_type_layout_0".equals(tag))
        throw new IllegalArgumentException("The tag for transfer_type_layout is invalid. Received: " + tag); 
      return new PaymentOptionsBinding(component, view);
    case 672:
      if (!"layout/uncancellable_check_item_layout_0".equals(tag))
        throw new IllegalArgumentException("The tag for uncancellable_check_item_layout is invalid. Received: " + tag); 
      return new CheckStatusBinding(component, view);
    case 673:
      if (!"layout/uncancellable_item_0".equals(tag))
        throw new IllegalArgumentException("The tag for uncancellable_item is invalid. Received: " + tag); 
      return new UncancellableItemBinding(component, view);
    case 674:
      if (!"layout/update_mail_dialog_0".equals(tag))
        throw new IllegalArgumentException("The tag for update_mail_dialog is invalid. Received: " + tag); 
      return new EmailVerificationBinding(component, view);
    case 675:
      if (!"layout/update_phone_dialog_0".equals(tag))
        throw new IllegalArgumentException("The tag for update_phone_dialog is invalid. Received: " + tag); 
      return new PhoneChangeBinding(component, view);
    case 676:
      if (!"layout/update_signer_group_holder_0".equals(tag))
        throw new IllegalArgumentException("The tag for update_signer_group_holder is invalid. Received: " + tag); 
      return new SignersBinding(component, view);
    case 677:
      if (!"layout/update_signer_holder_0".equals(tag))
        throw new IllegalArgumentException("The tag for update_signer_holder is invalid. Received: " + tag); 
      return new CheckableStatusBinding(component, view);
    case 678:
      if (!"layout/update_signers_layout_0".equals(tag))
        throw new IllegalArgumentException("The tag for update_signers_layout is invalid. Received: " + tag); 
      return new ApproveListBinding(component, view);
    case 679:
      if (!"layout/upload_docs_popup_item_0".equals(tag))
        throw new IllegalArgumentException("The tag for upload_docs_popup_item is invalid. Received: " + tag); 
      return new ButtonBinding(component, view);
    case 680:
      if (!"layout/view_holder_layout_0".equals(tag))
        throw new IllegalArgumentException("The tag for view_holder_layout is invalid. Received: " + tag); 
      return new EditTextBinding(component, view);
    case 681:
      if (!"layout/web_view_activity_0".equals(tag))
        throw new IllegalArgumentException("The tag for web_view_activity is invalid. Received: " + tag); 
      // Ids 681 and 682 are separate layouts, web_view_activity and web_view_activity_green, and
      // each has its own binding class. A view carrying one tag is rejected under the other id.
      return new WebViewBinding2(component, view);
    case 682:
      if (!"layout/web_view_activity_green_0".equals(tag))
        throw new IllegalArgumentException("The tag for web_view_activity_green is invalid. Received: " + tag); 
      return new WebViewBinding3(component, view);
    case 683:
      if (!"layout/website_action_holder_0".equals(tag))
        throw new IllegalArgumentException("The tag for website_action_holder is invalid. Received: " + tag); 
      return new TitleActionBinding(component, view);
    case 684:
      if (!"layout/website_actions_0".equals(tag))
        throw new IllegalArgumentException("The tag for website_actions is invalid. Received: " + tag); 
      return new WebsiteActionsBinding2(component, view);
    case 685:
      if (!"layout/wheel_amount_holder_0".equals(tag))
        throw new IllegalArgumentException("The tag for wheel_amount_holder is invalid. Received: " + tag); 
      return new TextOnlyBinding(component, view);
    case 686:
      if (!"layout/wheel_picker_holder_0".equals(tag))
        throw new IllegalArgumentException("The tag for wheel_picker_holder is invalid. Received: " + tag); 
      return new TextItemBinding(component, view);
    case 687:
      if (!"layout/wheel_picker_view_layout_0".equals(tag))
        throw new IllegalArgumentException("The tag for wheel_picker_view_layout is invalid. Received: " + tag); 
      return new RecyclerBinding3(component, view);
    case 688:
      if (!"layout/wizard_base_step_layout_0".equals(tag))
        throw new IllegalArgumentException("The tag for wizard_base_step_layout is invalid. Received: " + tag); 
      return new StepContainerBinding(component, view);
    case 689:
      if (!"layout/wizard_bottom_purple_button_0".equals(tag))
        throw new IllegalArgumentException("The tag for wizard_bottom_purple_button is invalid. Received: " + tag); 
      return new InfoAlertBinding(component, view);
    case 690:
      if (!"layout/wizard_controller_layout_0".equals(tag))
        throw new IllegalArgumentException("The tag for wizard_controller_layout is invalid. Received: " + tag); 
      return new WizardRecycleBinding(component, view);
    case 691:
      if (!"layout/wizard_final_step_layout_0".equals(tag))
        throw new IllegalArgumentException("The tag for wizard_final_step_layout is invalid. Received: " + tag); 
      return new WizardFinalStepBinding(component, view);
    case 692:
      if (!"layout/wizard_item_view_binding_0".equals(tag))
        throw new IllegalArgumentException("The tag for wizard_item_view_binding is invalid. Received: " + tag); 
      return new ItemTextBinding(component, view);
    case 693:
      if (!"layout/wizard_white_bg_bottom_continue_button_0".equals(tag))
        throw new IllegalArgumentException("The tag for wizard_white_bg_bottom_continue_button is invalid. Received: " + tag); 
      return new SingleTextBinding5(component, view);
    case 694:
      if (!"layout/workflow_details_added_to_signer_0".equals(tag))
        throw new IllegalArgumentException("The tag for workflow_details_added_to_signer is invalid. Received: " + tag); 
      return new PaymentRequestDetailsBinding(component, view);
    case 695:
      if (!"layout/workflow_round_stamps_0".equals(tag))
        throw new IllegalArgumentException("The tag for workflow_round_stamps is invalid. Received: " + tag); 
      return new ApprovalDetailsBinding(component, view);
    case 696:
      if (!"layout/world_summary_layout_0".equals(tag))
        throw new IllegalArgumentException("The tag for world_summary_layout is invalid. Received: " + tag); 
      return new WorldSummaryBinding(component, view);
    case 697:
      if (!"layout/world_title_view_0".equals(tag))
        throw new IllegalArgumentException("The tag for world_title_view is invalid. Received: " + tag); 
      // Id 697 is the top of the range handled here. A new layout placed after it needs a case
      // with its own tag check, or it falls through to the null return below.
      return new WorldSummaryBinding3(component, view);
  }
		// Reached only when layoutId matches no case. Because a tag mismatch throws, a null result
		// here can only mean the id was not covered, never that the tag was wrong.
		return null;
	}

}
