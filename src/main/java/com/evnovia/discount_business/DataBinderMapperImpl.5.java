package com.evnovia.discount_business;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import databinding.SampleDiscountKeyValueTextViewBindingImpl;
import databinding.SaveDraftTextLayoutBindingImpl;
import databinding.ScrollableTabItemLayoutBindingImpl;
import databinding.SearchButtonLayoutBindingImpl;
import databinding.SearchByAmountLayoutBindingImpl;
import databinding.SearchByBaseLayoutBindingImpl;
import databinding.SearchByCheckAccountLayoutBindingImpl;
import databinding.SearchByMovementTypeItemBindingImpl;
import databinding.SearchByMovementTypeLayoutBindingImpl;
import databinding.SearchBySpecificAmountLayoutBindingImpl;
import databinding.SearchResultsCreditCardHolderBindingImpl;
import databinding.SearchResultsScreenBindingImpl;
import databinding.SecondStepMultipleTransfersHolderBindingImpl;
import databinding.SelectCheckbookLayoutBindingImpl;
import databinding.SelectedBankStepBindingImpl;
import databinding.SettingsAndServicesLinkItemBindingImpl;
import databinding.ShadowableRoundedItemBindingImpl;
import databinding.ShakeLogItemBindingImpl;
import databinding.ShakeLogsLayoutBindingImpl;
import databinding.ShareAndSaveMenuActivityBindingImpl;
import databinding.ShareAndSaveMenuLineLayoutBindingImpl;
import databinding.SignatureCompositionHolderBindingImpl;
import databinding.SignatureCompositionSelectionBindingImpl;
import databinding.SignerViewHolderBindingImpl;
import databinding.SignersDisplayLayoutBindingImpl;
import databinding.SimpleRecyclerBindingImpl;
import databinding.SingleCheckCancellationUncancellableActivityBindingImpl;
import databinding.SingleCheckCancellationWizardClientDisclaimLayoutBindingImpl;
import databinding.SingleCheckCancellationWizardReasonChoiceLayoutBindingImpl;
import databinding.SingleDatePickLayoutBindingImpl;
import databinding.SingleLinkLayoutBindingImpl;
import databinding.SingleTransferBeneficiaryChooseBindingImpl;
import databinding.SingleTransferDetailsHolderBindingImpl;
import databinding.SingleTransferSummaryStepBindingImpl;
import databinding.SingleTransferSummaryStepHeaderViewholderBindingImpl;
import databinding.SingleTransferWizardReferenceLayoutBindingImpl;
import databinding.SortTitleLayoutBindingImpl;
import databinding.SpecialInterestsTableLayoutBindingImpl;
import databinding.StandingOrderHolderBindingImpl;
import databinding.StandingOrderNoteBindingImpl;
import databinding.StandingOrderTransferHolderBindingImpl;
import databinding.StandingOrderTransferHolderSummaryBindingImpl;
import databinding.StandingOrderTransfersBindingImpl;
import databinding.StatementsForeignTransferBindingImpl;
import databinding.StatusMenuFragmentBindingImpl;
import databinding.SubPurposeHolderBindingImpl;
import databinding.SummaryCancelTransferBindingImpl;
import databinding.SummaryDepositRenewActivityBindingImpl;
import databinding.SummaryTitleValueBindingImpl;
import databinding.SwiftLayoutBindingImpl;

/**
 * Maps integer layout ids to binding classes. The case labels in each range must match the ids the
 * mapper assigns to these layouts, or a layout gets the wrong binding or none.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    // Creates the binding for layout ids 601..650 after checking the root view's tag.
    private final ViewDataBinding createBinding2(DataBindingComponent bindingComponent, View view, int layoutId, Object tag) {
        // Each case has the same shape: check the root view's tag, then build the binding.
        // Renumbering a case, or moving a layout into or out of 601..650, means keeping its tag
        // string, error text and binding class in the same case.
        switch(layoutId) {
            case 601:
                // The literal is the receiver of equals, so a null tag does not throw a
                // NullPointerException. It simply fails the match and reaches the exception below
                // with "Received: null".
                if (!"layout/sample_discount_key_value_text_view_0".equals(tag)) {
                    // Fails fast when the view was not inflated from the expected layout. Building
                    // the binding anyway would tie the generated field lookups to a view tree of a
                    // different shape.
                    throw new IllegalArgumentException("The tag for sample_discount_key_value_text_view is invalid. Received: " + tag);
                }

                // This point is reached only after the tag matched exactly, so the binding class
                // is always paired with the view of its own layout.
                return new SampleDiscountKeyValueTextViewBindingImpl(bindingComponent, view);
            case 602:
                if (!"layout/save_draft_text_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for save_draft_text_layout is invalid. Received: " + tag);
                }

                return new SaveDraftTextLayoutBindingImpl(bindingComponent, view);
            case 603:
                if (!"layout/scrollable_tab_item_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for scrollable_tab_item_layout is invalid. Received: " + tag);
                }

                return new ScrollableTabItemLayoutBindingImpl(bindingComponent, view);
            case 604:
                if (!"layout/search_button_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for search_button_layout is invalid. Received: " + tag);
                }

                return new SearchButtonLayoutBindingImpl(bindingComponent, view);
            case 605:
                if (!"layout/search_by_amount_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for search_by_amount_layout is invalid. Received: " + tag);
                }

                return new SearchByAmountLayoutBindingImpl(bindingComponent, view);
            case 606:
                if (!"layout/search_by_base_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for search_by_base_layout is invalid. Received: " + tag);
                }

                return new SearchByBaseLayoutBindingImpl(bindingComponent, view);
            case 607:
                if (!"layout/search_by_check_account_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for search_by_check_account_layout is invalid. Received: " + tag);
                }

                return new SearchByCheckAccountLayoutBindingImpl(bindingComponent, view);
            case 608:
                if (!"layout/search_by_movement_type_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for search_by_movement_type_item is invalid. Received: " + tag);
                }

                return new SearchByMovementTypeItemBindingImpl(bindingComponent, view);
            case 609:
                if (!"layout/search_by_movement_type_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for search_by_movement_type_layout is invalid. Received: " + tag);
                }

                return new SearchByMovementTypeLayoutBindingImpl(bindingComponent, view);
            case 610:
                if (!"layout/search_by_specific_amount_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for search_by_specific_amount_layout is invalid. Received: " + tag);
                }

                return new SearchBySpecificAmountLayoutBindingImpl(bindingComponent, view);
            // The expected tag always has the form "layout/<name>_0", with the "_0" suffix kept
            // exactly. A tag that differs only in its suffix or folder prefix is rejected the same
            // way as an unrelated one.
            case 611:
                if (!"layout/search_results_credit_card_holder_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for search_results_credit_card_holder is invalid. Received: " + tag);
                }

                return new SearchResultsCreditCardHolderBindingImpl(bindingComponent, view);
            case 612:
                if (!"layout/search_results_screen_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for search_results_screen is invalid. Received: " + tag);
                }

                return new SearchResultsScreenBindingImpl(bindingComponent, view);
            case 613:
                if (!"layout/second_step_multiple_transfers_holder_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for second_step_multiple_transfers_holder is invalid. Received: " + tag);
                }

                return new SecondStepMultipleTransfersHolderBindingImpl(bindingComponent, view);
            case 614:
                if (!"layout/select_checkbook_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for select_checkbook_layout is invalid. Received: " + tag);
                }

                return new SelectCheckbookLayoutBindingImpl(bindingComponent, view);
            case 615:
                if (!"layout/selected_bank_step_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for selected_bank_step is invalid. Received: " + tag);
                }

                return new SelectedBankStepBindingImpl(bindingComponent, view);
            case 616:
                if (!"layout/settings_and_services_link_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for settings_and_services_link_item is invalid. Received: " + tag);
                }

                return new SettingsAndServicesLinkItemBindingImpl(bindingComponent, view);
            case 617:
                if (!"layout/shadowable_rounded_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for shadowable_rounded_item is invalid. Received: " + tag);
                }

                return new ShadowableRoundedItemBindingImpl(bindingComponent, view);
            case 618:
                if (!"layout/shake_log_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for shake_log_item is invalid. Received: " + tag);
                }

                return new ShakeLogItemBindingImpl(bindingComponent, view);
            case 619:
                if (!"layout/shake_logs_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for shake_logs_layout is invalid. Received: " + tag);
                }

                return new ShakeLogsLayoutBindingImpl(bindingComponent, view);
            case 620:
                if (!"layout/share_and_save_menu_activity_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for share_and_save_menu_activity is invalid. Received: " + tag);
                }

                return new ShareAndSaveMenuActivityBindingImpl(bindingComponent, view);
            case 621:
                if (!"layout/share_and_save_menu_line_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for share_and_save_menu_line_layout is invalid. Received: " + tag);
                }

                return new ShareAndSaveMenuLineLayoutBindingImpl(bindingComponent, view);
            case 622:
                if (!"layout/signature_composition_holder_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for signature_composition_holder is invalid. Received: " + tag);
                }

                return new SignatureCompositionHolderBindingImpl(bindingComponent, view);
            case 623:
                if (!"layout/signature_composition_selection_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for signature_composition_selection is invalid. Received: " + tag);
                }

                return new SignatureCompositionSelectionBindingImpl(bindingComponent, view);
            case 624:
                if (!"layout/signer_view_holder_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for signer_view_holder is invalid. Received: " + tag);
                }

                return new SignerViewHolderBindingImpl(bindingComponent, view);
            case 625:
                if (!"layout/signers_display_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for signers_display_layout is invalid. Received: " + tag);
                }

                return new SignersDisplayLayoutBindingImpl(bindingComponent, view);
            case 626:
                if (!"layout/simple_recycler_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for simple_recycler is invalid. Received: " + tag);
                }

                return new SimpleRecyclerBindingImpl(bindingComponent, view);
            case 627:
                // Long names take no special path. The whole tag string must still match character
                // for character.
                if (!"layout/single_check_cancellation_uncancellable_activity_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for single_check_cancellation_uncancellable_activity is invalid. Received: " + tag);
                }

                return new SingleCheckCancellationUncancellableActivityBindingImpl(bindingComponent, view);
            case 628:
                if (!"layout/single_check_cancellation_wizard_client_disclaim_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for single_check_cancellation_wizard_client_disclaim_layout is invalid. Received: " + tag);
                }

                return new SingleCheckCancellationWizardClientDisclaimLayoutBindingImpl(bindingComponent, view);
            case 629:
                if (!"layout/single_check_cancellation_wizard_reason_choice_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for single_check_cancellation_wizard_reason_choice_layout is invalid. Received: " + tag);
                }

                return new SingleCheckCancellationWizardReasonChoiceLayoutBindingImpl(bindingComponent, view);
            case 630:
                if (!"layout/single_date_pick_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for single_date_pick_layout is invalid. Received: " + tag);
                }

                return new SingleDatePickLayoutBindingImpl(bindingComponent, view);
            case 631:
                if (!"layout/single_link_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for single_link_layout is invalid. Received: " + tag);
                }

                return new SingleLinkLayoutBindingImpl(bindingComponent, view);
            case 632:
                if (!"layout/single_transfer_beneficiary_choose_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for single_transfer_beneficiary_choose is invalid. Received: " + tag);
                }

                return new SingleTransferBeneficiaryChooseBindingImpl(bindingComponent, view);
            case 633:
                if (!"layout/single_transfer_details_holder_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for single_transfer_details_holder is invalid. Received: " + tag);
                }

                return new SingleTransferDetailsHolderBindingImpl(bindingComponent, view);
            case 634:
                if (!"layout/single_transfer_summary_step_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for single_transfer_summary_step is invalid. Received: " + tag);
                }

                return new SingleTransferSummaryStepBindingImpl(bindingComponent, view);
            case 635:
                if (!"layout/single_transfer_summary_step_header_viewholder_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for single_transfer_summary_step_header_viewholder is invalid. Received: " + tag);
                }

                return new SingleTransferSummaryStepHeaderViewholderBindingImpl(bindingComponent, view);
            case 636:
                if (!"layout/single_transfer_wizard_reference_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for single_transfer_wizard_reference_layout is invalid. Received: " + tag);
                }

                return new SingleTransferWizardReferenceLayoutBindingImpl(bindingComponent, view);
            case 637:
                if (!"layout/sort_title_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for sort_title_layout is invalid. Received: " + tag);
                }

                return new SortTitleLayoutBindingImpl(bindingComponent, view);
            case 638:
                if (!"layout/special_interests_table_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for special_interests_table_layout is invalid. Received: " + tag);
                }

                return new SpecialInterestsTableLayoutBindingImpl(bindingComponent, view);
            case 639:
                if (!"layout/standing_order_holder_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for standing_order_holder is invalid. Received: " + tag);
                }

                return new StandingOrderHolderBindingImpl(bindingComponent, view);
            case 640:
                if (!"layout/standing_order_note_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for standing_order_note is invalid. Received: " + tag);
                }

                return new StandingOrderNoteBindingImpl(bindingComponent, view);
            case 641:
                if (!"layout/standing_order_transfer_holder_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for standing_order_transfer_holder is invalid. Received: " + tag);
                }

                return new StandingOrderTransferHolderBindingImpl(bindingComponent, view);
            case 642:
                if (!"layout/standing_order_transfer_holder_summary_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for standing_order_transfer_holder_summary is invalid. Received: " + tag);
                }

                return new StandingOrderTransferHolderSummaryBindingImpl(bindingComponent, view);
            case 643:
                if (!"layout/standing_order_transfers_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for standing_order_transfers is invalid. Received: " + tag);
                }

                return new StandingOrderTransfersBindingImpl(bindingComponent, view);
            case 644:
                if (!"layout/statements_foreign_transfer_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for statements_foreign_transfer is invalid. Received: " + tag);
                }

                return new StatementsForeignTransferBindingImpl(bindingComponent, view);
            case 645:
                if (!"layout/status_menu_fragment_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for status_menu_fragment is invalid. Received: " + tag);
                }

                return new StatusMenuFragmentBindingImpl(bindingComponent, view);
            case 646:
                if (!"layout/sub_purpose_holder_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for sub_purpose_holder is invalid. Received: " + tag);
                }

                return new SubPurposeHolderBindingImpl(bindingComponent, view);
            case 647:
                if (!"layout/summary_cancel_transfer_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for summary_cancel_transfer is invalid. Received: " + tag);
                }

                return new SummaryCancelTransferBindingImpl(bindingComponent, view);
            case 648:
                if (!"layout/summary_deposit_renew_activity_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for summary_deposit_renew_activity is invalid. Received: " + tag);
                }

                return new SummaryDepositRenewActivityBindingImpl(bindingComponent, view);
            case 649:
                if (!"layout/summary_title_value_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for summary_title_value is invalid. Received: " + tag);
                }

                return new SummaryTitleValueBindingImpl(bindingComponent, view);
            // 650 is the highest id handled here. Any layout added to this range needs a new case
            // with its own tag check.
            case 650:
                if (!"layout/swift_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for swift_layout is invalid. Received: " + tag);
                }

                return new SwiftLayoutBindingImpl(bindingComponent, view);
        }

        // Returned for any layoutId without a case above, such as ids below 601 or above 650. It
        // is not returned for a wrong tag, which throws instead. Callers must treat null as "no
        // binding in this range" and not dereference it.
        return null;
    }

}
