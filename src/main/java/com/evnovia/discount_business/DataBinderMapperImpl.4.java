package com.evnovia.discount_business;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import app.databinding.BeneficiariesBinding3;
import app.databinding.BeneficiariesBinding5;
import app.databinding.BeneficiariesListBinding3;
import app.databinding.BeneficiaryDetailsBinding2;
import app.databinding.BeneficiaryInfoBinding;
import app.databinding.BeneficiaryInfoBinding2;
import app.databinding.BeneficiaryInfoBinding3;
import app.databinding.BeneficiaryItemBinding2;
import app.databinding.BeneficiaryItemBinding4;
import app.databinding.CommissionsBinding;
import app.databinding.CompanyNameBinding;
import app.databinding.ContainerLayoutBinding;
import app.databinding.DatePickerBinding;
import app.databinding.QuadeDexBinding2;
import app.databinding.ErrorExplanationBinding;
import app.databinding.ExternalTransferCategoriesBinding;
import app.databinding.FileDetailsBinding;
import app.databinding.InfoValueItemBinding;
import app.databinding.KeyValueItemBinding;
import app.databinding.LobbiesHeaderBinding;
import app.databinding.ListItemBinding2;
import app.databinding.ListItemBinding4;
import app.databinding.MainFrameBinding;
import app.databinding.MultipleTransferBinding;
import app.databinding.NameNumberBinding2;
import app.databinding.NoResultBinding2;
import app.databinding.PeriodTabsBinding;
import app.databinding.PersonalDetailsBinding2;
import app.databinding.PurposeBinding;
import app.databinding.RecyclerContainerBinding;
import app.databinding.RecyclerScreenBinding2;
import app.databinding.RootLinearBinding;
import app.databinding.ScrollableSelectorItemBinding;
import app.databinding.SearchBinding;
import app.databinding.SearchHeaderBinding;
import app.databinding.SelectionHeaderBinding;
import app.databinding.SingleLayoutBinding;
import app.databinding.SummaryHeaderBinding;
import app.databinding.SummaryTitleBinding;
import app.databinding.TextDateItemBinding;
import app.databinding.TextLinkBinding2;
import app.databinding.TitleBinding4;
import app.databinding.TitleDividerBinding;
import app.databinding.TotalBinding;
import app.databinding.TransactionTableBinding;
import app.databinding.AccountNumberBinding;
import app.databinding.AddBeneficiaryBinding;
import app.databinding.AmountSummaryBinding5;
import app.databinding.IconTextItemBinding2;
import app.databinding.ValueItemBinding;

/**
 * Android data binding mapper for this module. Each generated layout id maps to exactly one
 * binding class. The view's tag, in the form "layout/<name>_0", confirms that the inflated view
 * came from the expected layout before a binding is built over it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Creates the binding for layout ids 551 to 600 after checking the view's tag.
  private final ViewDataBinding createBinding551To600(DataBindingComponent component, View view, int layoutId, Object tag) {
    // Every case returns or throws, so no case falls through into the next. Adding a case without
    // its own return or throw would let a mismatched tag reach the following layout's check.
    switch(layoutId) {
      // Several layouts share binding classes with generic names, for example ListItemBinding2 or
      // RootLinearBinding. The class name alone does not identify the layout, so the id and tag
      // pair is the key.
      case 551:
        // The trailing "_0" names the layout's first configuration variant. A view inflated from a
        // different variant of the same layout carries another suffix and is rejected here.
        if ("layout/multi_signature_finish_group_view_0".equals(tag)) {
          return new ListItemBinding2(component, view);
        }
        // The message uses the layout name without the "layout/" prefix and "_0" suffix, and
        // appends the tag actually received, so a mismatch can be traced to the view that was
        // passed in.
        throw new IllegalArgumentException("The tag for multi_signature_finish_group_view is invalid. Received: " + tag);
      case 552:
        if ("layout/multi_signature_finish_item_view_0".equals(tag)) {
          return new KeyValueItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for multi_signature_finish_item_view is invalid. Received: " + tag);
      case 553:
        if ("layout/multi_signature_finish_notice_text_0".equals(tag)) {
          return new ListItemBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for multi_signature_finish_notice_text is invalid. Received: " + tag);
      case 554:
        if ("layout/multi_signature_separator_view_0".equals(tag)) {
          return new RootLinearBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for multi_signature_separator_view is invalid. Received: " + tag);
      case 555:
        if ("layout/multi_transfer_draft_holder_0".equals(tag)) {
          return new TextDateItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for multi_transfer_draft_holder is invalid. Received: " + tag);
      case 556:
        if ("layout/multi_transfer_drafts_0".equals(tag)) {
          return new RecyclerScreenBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for multi_transfer_drafts is invalid. Received: " + tag);
      case 557:
        if ("layout/multi_transfer_selection_from_list_fragment_0".equals(tag)) {
          return new SearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for multi_transfer_selection_from_list_fragment is invalid. Received: " + tag);
      case 558:
        if ("layout/multi_transfer_wizard_second_step_layout_0".equals(tag)) {
          return new BeneficiariesBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for multi_transfer_wizard_second_step_layout is invalid. Received: " + tag);
      case 559:
        if ("layout/multi_transfer_wizard_third_step_header_view_0".equals(tag)) {
          return new BeneficiariesBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for multi_transfer_wizard_third_step_header_view is invalid. Received: " + tag);
      case 560:
        if ("layout/multi_transfer_wizard_third_step_layout_0".equals(tag)) {
          return new SummaryHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for multi_transfer_wizard_third_step_layout is invalid. Received: " + tag);
      // Here the layout name contains "commision". The tag comparison is exact, so the spelling
      // must match the resource and cannot be corrected in isolation.
      case 561:
        if ("layout/multi_transfer_wizard_third_step_recycler_commision_holder_0".equals(tag)) {
          return new InfoValueItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for multi_transfer_wizard_third_step_recycler_commision_holder is invalid. Received: " + tag);
      case 562:
        if ("layout/multi_transfer_wizard_third_step_recycler_transfer_holder_0".equals(tag)) {
          return new FileDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for multi_transfer_wizard_third_step_recycler_transfer_holder is invalid. Received: " + tag);
      // This layout name is spelled "multie" in both the tag and the error message. The tag must
      // match the resource name exactly, so correcting the spelling here alone would make every
      // lookup for this id throw.
      case 563:
        if ("layout/multie_transfer_wizard_share_activity_layout_0".equals(tag)) {
          return new SearchHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for multie_transfer_wizard_share_activity_layout is invalid. Received: " + tag);
      // This uses the same "multie" spelling as the previous case, and it must stay in step with
      // the layout resource name.
      case 564:
        if ("layout/multie_transfer_wizard_share_list_item_layout_0".equals(tag)) {
          return new BeneficiaryItemBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for multie_transfer_wizard_share_list_item_layout is invalid. Received: " + tag);
      case 565:
        if ("layout/multiple_beneficiaries_title_0".equals(tag)) {
          return new TitleBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for multiple_beneficiaries_title is invalid. Received: " + tag);
      case 566:
        if ("layout/multiple_transfer_beneficiaries_list_0".equals(tag)) {
          return new BeneficiariesListBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for multiple_transfer_beneficiaries_list is invalid. Received: " + tag);
      case 567:
        if ("layout/multiple_transfer_bottom_buttons_0".equals(tag)) {
          return new AddBeneficiaryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for multiple_transfer_bottom_buttons is invalid. Received: " + tag);
      case 568:
        if ("layout/multiple_transfer_first_step_item_holder_0".equals(tag)) {
          return new IconTextItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for multiple_transfer_first_step_item_holder is invalid. Received: " + tag);
      case 569:
        if ("layout/multiple_transfer_first_step_layout_0".equals(tag)) {
          return new MultipleTransferBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for multiple_transfer_first_step_layout is invalid. Received: " + tag);
      case 570:
        if ("layout/multiple_transfer_new_beneficiary_0".equals(tag)) {
          return new BeneficiaryDetailsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for multiple_transfer_new_beneficiary is invalid. Received: " + tag);
      case 571:
        if ("layout/my_profile_chooser_activity_holder_layout_0".equals(tag)) {
          return new NameNumberBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for my_profile_chooser_activity_holder_layout is invalid. Received: " + tag);
      case 572:
        if ("layout/my_profile_chooser_activity_layout_0".equals(tag)) {
          return new MainFrameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for my_profile_chooser_activity_layout is invalid. Received: " + tag);
      case 573:
        if ("layout/my_profile_company_holder_0".equals(tag)) {
          return new CompanyNameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for my_profile_company_holder is invalid. Received: " + tag);
      case 574:
        if ("layout/my_profile_layout_0".equals(tag)) {
          return new LobbiesHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for my_profile_layout is invalid. Received: " + tag);
      case 575:
        if ("layout/name_selection_step_0".equals(tag)) {
          return new BeneficiaryItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for name_selection_step is invalid. Received: " + tag);
      case 576:
        if ("layout/new_ben_child_holder_0".equals(tag)) {
          return new TitleDividerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for new_ben_child_holder is invalid. Received: " + tag);
      // Ids 577 to 579 each have their own BeneficiaryInfo binding variant. They are distinct
      // classes, and swapping them between cases would bind fields to the wrong views.
      case 577:
        if ("layout/new_beneficiary_info_view_0".equals(tag)) {
          return new BeneficiaryInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for new_beneficiary_info_view is invalid. Received: " + tag);
      case 578:
        if ("layout/new_beneficiary_layout_0".equals(tag)) {
          return new BeneficiaryInfoBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for new_beneficiary_layout is invalid. Received: " + tag);
      case 579:
        if ("layout/new_owner_layout_0".equals(tag)) {
          return new BeneficiaryInfoBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for new_owner_layout is invalid. Received: " + tag);
      case 580:
        if ("layout/no_results_view_layout_0".equals(tag)) {
          return new NoResultBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for no_results_view_layout is invalid. Received: " + tag);
      case 581:
        if ("layout/note_holder_0".equals(tag)) {
          return new ErrorExplanationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for note_holder is invalid. Received: " + tag);
      case 582:
        if ("layout/notes_layout_0".equals(tag)) {
          return new SummaryTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for notes_layout is invalid. Received: " + tag);
      case 583:
        if ("layout/open_foreign_account_0".equals(tag)) {
          return new CommissionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for open_foreign_account is invalid. Received: " + tag);
      case 584:
        if ("layout/osh_aggregation_parent_item_layout_0".equals(tag)) {
          return new AccountNumberBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for osh_aggregation_parent_item_layout is invalid. Received: " + tag);
      case 585:
        if ("layout/osh_world_deposit_statement_fragment_layout_0".equals(tag)) {
          return new QuadeDexBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for osh_world_deposit_statement_fragment_layout is invalid. Received: " + tag);
      case 586:
        if ("layout/period_controller_view_0".equals(tag)) {
          return new PeriodTabsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for period_controller_view is invalid. Received: " + tag);
      case 587:
        if ("layout/period_tab_layout_0".equals(tag)) {
          return new ScrollableSelectorItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for period_tab_layout is invalid. Received: " + tag);
      case 588:
        if ("layout/personal_detail_holder_0".equals(tag)) {
          return new ValueItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for personal_detail_holder is invalid. Received: " + tag);
      case 589:
        if ("layout/personal_details_0".equals(tag)) {
          return new PersonalDetailsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for personal_details is invalid. Received: " + tag);
      case 590:
        if ("layout/pop_up_link_layout_0".equals(tag)) {
          return new SingleLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_up_link_layout is invalid. Received: " + tag);
      case 591:
        if ("layout/purpose_category_holder_0".equals(tag)) {
          return new SelectionHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for purpose_category_holder is invalid. Received: " + tag);
      case 592:
        if ("layout/purpose_holder_0".equals(tag)) {
          return new PurposeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for purpose_holder is invalid. Received: " + tag);
      case 593:
        if ("layout/purpose_layout_0".equals(tag)) {
          return new ExternalTransferCategoriesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for purpose_layout is invalid. Received: " + tag);
      case 594:
        if ("layout/recycler_view_layout_0".equals(tag)) {
          return new RecyclerContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_view_layout is invalid. Received: " + tag);
      case 595:
        if ("layout/revenue_expenses_lobby_filter_layout_0".equals(tag)) {
          return new TextLinkBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for revenue_expenses_lobby_filter_layout is invalid. Received: " + tag);
      case 596:
        if ("layout/revenue_expenses_table_activity_layout_0".equals(tag)) {
          return new TransactionTableBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for revenue_expenses_table_activity_layout is invalid. Received: " + tag);
      case 597:
        if ("layout/revenue_expenses_table_column_layout_0".equals(tag)) {
          return new AmountSummaryBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for revenue_expenses_table_column_layout is invalid. Received: " + tag);
      case 598:
        if ("layout/revenue_expenses_view_holder_0".equals(tag)) {
          return new TotalBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for revenue_expenses_view_holder is invalid. Received: " + tag);
      case 599:
        if ("layout/roller_pick_layout_0".equals(tag)) {
          return new DatePickerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for roller_pick_layout is invalid. Received: " + tag);
      // This is the upper bound of this method's range. Id 601 and above must be handled
      // elsewhere, because here they reach the final return null.
      case 600:
        if ("layout/rounded_shadow_tab_controller_0".equals(tag)) {
          return new ContainerLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for rounded_shadow_tab_controller is invalid. Received: " + tag);
    }
    // Reached only when layoutId is outside 551 to 600. A null result means the id is not covered
    // here, not that its tag failed, because tag failures always throw.
    return null;
  }

}
