package com.evnovia.discount_business;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

import java.util.ArrayList;
import java.util.List;

// Maps layout ids to their binding types and builds view bindings for them.
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are layout resource ids and values are binding types. The capacity of 697 matches the
   * highest type put into the map, so the array does not need to grow while it is filled.
   */
  private static final SparseIntArray layoutIdToType = new SparseIntArray(697);

  /**
   * Each type must be unique and positive, and must fall in the block of 50 that getDataBinder
   * sends it to. For example, 501 through 550 are all handled by createBindingForTypes501To550.
   * Reusing a number would send two layouts to the same binding branch.
   */
  private static void populateLayoutIdToType() {
    // The types here run from 501 to 697 with no gaps, one per layout. This range covers cases 10
    // through 13 of the switch in getDataBinder.
    layoutIdToType.put(R.layout.talmelia_guide_fragment, 501);
    layoutIdToType.put(R.layout.talmelia_second_guide_fragment, 502);
    layoutIdToType.put(R.layout.talmelia_second_guide_item, 503);
    layoutIdToType.put(R.layout.legal_conditions_view, 504);
    layoutIdToType.put(R.layout.linear_stamp_item_view, 505);
    layoutIdToType.put(R.layout.link_layout, 506);
    layoutIdToType.put(R.layout.link_reason_layout, 507);
    layoutIdToType.put(R.layout.links_pop_up_layout, 508);
    layoutIdToType.put(R.layout.load_last_transfers_activity_layout, 509);
    layoutIdToType.put(R.layout.load_last_transfers_item_holder, 510);
    layoutIdToType.put(R.layout.loan_expand_fragment_item_holder, 511);
    layoutIdToType.put(R.layout.loan_terms_holder, 512);
    layoutIdToType.put(R.layout.loan_terms_layout, 513);
    layoutIdToType.put(R.layout.loans_concessions_item_layout, 514);
    layoutIdToType.put(R.layout.loans_expand_fragment, 515);
    layoutIdToType.put(R.layout.loans_lobby_item_holder, 516);
    layoutIdToType.put(R.layout.lobby_controller_view, 517);
    layoutIdToType.put(R.layout.lobby_filter_layout, 518);
    layoutIdToType.put(R.layout.locate_branch_expand, 519);
    layoutIdToType.put(R.layout.locate_branch_holder, 520);
    layoutIdToType.put(R.layout.locate_branch_layout, 521);
    layoutIdToType.put(R.layout.locate_branch_search_layout, 522);
    layoutIdToType.put(R.layout.login_actions_item, 523);
    layoutIdToType.put(R.layout.login_actions_layout, 524);
    layoutIdToType.put(R.layout.login_details, 525);
    layoutIdToType.put(R.layout.login_input_field_view_white, 526);
    layoutIdToType.put(R.layout.login_layout, 527);
    layoutIdToType.put(R.layout.login_navigation_layout, 528);
    layoutIdToType.put(R.layout.main_menu_actions_child_layout, 529);
    layoutIdToType.put(R.layout.main_menu_actions_fragment_layout, 530);
    layoutIdToType.put(R.layout.main_menu_actions_parent_layout, 531);
    layoutIdToType.put(R.layout.main_menu_bottom_layout, 532);
    layoutIdToType.put(R.layout.main_menu_cubes_layout, 533);
    layoutIdToType.put(R.layout.main_menu_header_layout, 534);
    layoutIdToType.put(R.layout.main_menu_layout, 535);
    layoutIdToType.put(R.layout.main_menu_navigation_layout, 536);
    layoutIdToType.put(R.layout.main_menu_partner_item_layout, 537);
    layoutIdToType.put(R.layout.main_menu_service_item_layout, 538);
    layoutIdToType.put(R.layout.main_menu_service_layout, 539);
    layoutIdToType.put(R.layout.main_tab_item_layout, 540);
    layoutIdToType.put(R.layout.main_toolbar_layout, 541);
    layoutIdToType.put(R.layout.map_marker, 542);
    layoutIdToType.put(R.layout.menu_expandable_child_item, 543);
    layoutIdToType.put(R.layout.menu_expandable_parent_item, 544);
    layoutIdToType.put(R.layout.more_info_discharge_board, 545);
    layoutIdToType.put(R.layout.more_settings, 546);
    layoutIdToType.put(R.layout.multi_signature_action_item, 547);
    layoutIdToType.put(R.layout.multi_signature_confirmation_title_item, 548);
    layoutIdToType.put(R.layout.multi_signature_errors_group_view, 549);
    layoutIdToType.put(R.layout.multi_signature_finish_beneficiary_view, 550);
    layoutIdToType.put(R.layout.multi_signature_finish_group_view, 551);
    layoutIdToType.put(R.layout.multi_signature_finish_item_view, 552);
    layoutIdToType.put(R.layout.multi_signature_finish_notice_text, 553);
    layoutIdToType.put(R.layout.multi_signature_separator_view, 554);
    layoutIdToType.put(R.layout.multi_transfer_draft_holder, 555);
    layoutIdToType.put(R.layout.multi_transfer_drafts, 556);
    layoutIdToType.put(R.layout.multi_transfer_selection_from_list_fragment, 557);
    layoutIdToType.put(R.layout.multi_transfer_wizard_second_step_layout, 558);
    layoutIdToType.put(R.layout.multi_transfer_wizard_third_step_header_view, 559);
    layoutIdToType.put(R.layout.multi_transfer_wizard_third_step_layout, 560);
    layoutIdToType.put(R.layout.multi_transfer_wizard_third_step_recycler_commision_holder, 561);
    layoutIdToType.put(R.layout.multi_transfer_wizard_third_step_recycler_transfer_holder, 562);
    layoutIdToType.put(R.layout.multie_transfer_wizard_share_activity_layout, 563);
    layoutIdToType.put(R.layout.multie_transfer_wizard_share_list_item_layout, 564);
    layoutIdToType.put(R.layout.multiple_beneficiaries_title, 565);
    layoutIdToType.put(R.layout.multiple_transfer_beneficiaries_list, 566);
    layoutIdToType.put(R.layout.multiple_transfer_bottom_buttons, 567);
    layoutIdToType.put(R.layout.multiple_transfer_first_step_item_holder, 568);
    layoutIdToType.put(R.layout.multiple_transfer_first_step_layout, 569);
    layoutIdToType.put(R.layout.multiple_transfer_new_beneficiary, 570);
    layoutIdToType.put(R.layout.my_profile_chooser_activity_holder_layout, 571);
    layoutIdToType.put(R.layout.my_profile_chooser_activity_layout, 572);
    layoutIdToType.put(R.layout.my_profile_company_holder, 573);
    layoutIdToType.put(R.layout.my_profile_layout, 574);
    layoutIdToType.put(R.layout.name_selection_step, 575);
    layoutIdToType.put(R.layout.new_ben_child_holder, 576);
    layoutIdToType.put(R.layout.new_beneficiary_info_view, 577);
    layoutIdToType.put(R.layout.new_beneficiary_layout, 578);
    layoutIdToType.put(R.layout.new_owner_layout, 579);
    layoutIdToType.put(R.layout.no_results_view_layout, 580);
    layoutIdToType.put(R.layout.note_holder, 581);
    layoutIdToType.put(R.layout.notes_layout, 582);
    layoutIdToType.put(R.layout.open_foreign_account, 583);
    layoutIdToType.put(R.layout.osh_aggregation_parent_item_layout, 584);
    layoutIdToType.put(R.layout.osh_world_deposit_statement_fragment_layout, 585);
    layoutIdToType.put(R.layout.period_controller_view, 586);
    layoutIdToType.put(R.layout.period_tab_layout, 587);
    layoutIdToType.put(R.layout.personal_detail_holder, 588);
    layoutIdToType.put(R.layout.personal_details, 589);
    layoutIdToType.put(R.layout.pop_up_link_layout, 590);
    layoutIdToType.put(R.layout.purpose_category_holder, 591);
    layoutIdToType.put(R.layout.purpose_holder, 592);
    layoutIdToType.put(R.layout.purpose_layout, 593);
    layoutIdToType.put(R.layout.recycler_view_layout, 594);
    layoutIdToType.put(R.layout.revenue_expenses_lobby_filter_layout, 595);
    layoutIdToType.put(R.layout.revenue_expenses_table_activity_layout, 596);
    layoutIdToType.put(R.layout.revenue_expenses_table_column_layout, 597);
    layoutIdToType.put(R.layout.revenue_expenses_view_holder, 598);
    layoutIdToType.put(R.layout.roller_pick_layout, 599);
    layoutIdToType.put(R.layout.rounded_shadow_tab_controller, 600);
    layoutIdToType.put(R.layout.sample_discount_key_value_text_view, 601);
    layoutIdToType.put(R.layout.save_draft_text_layout, 602);
    layoutIdToType.put(R.layout.scrollable_tab_item_layout, 603);
    layoutIdToType.put(R.layout.search_button_layout, 604);
    layoutIdToType.put(R.layout.search_by_amount_layout, 605);
    layoutIdToType.put(R.layout.search_by_base_layout, 606);
    layoutIdToType.put(R.layout.search_by_check_account_layout, 607);
    layoutIdToType.put(R.layout.search_by_movement_type_item, 608);
    layoutIdToType.put(R.layout.search_by_movement_type_layout, 609);
    layoutIdToType.put(R.layout.search_by_specific_amount_layout, 610);
    layoutIdToType.put(R.layout.search_results_credit_card_holder, 611);
    layoutIdToType.put(R.layout.search_results_screen, 612);
    layoutIdToType.put(R.layout.second_step_multiple_transfers_holder, 613);
    layoutIdToType.put(R.layout.select_checkbook_layout, 614);
    layoutIdToType.put(R.layout.selected_bank_step, 615);
    layoutIdToType.put(R.layout.settings_and_services_link_item, 616);
    layoutIdToType.put(R.layout.shadowable_rounded_item, 617);
    layoutIdToType.put(R.layout.shake_log_item, 618);
    layoutIdToType.put(R.layout.shake_logs_layout, 619);
    layoutIdToType.put(R.layout.share_and_save_menu_activity, 620);
    layoutIdToType.put(R.layout.share_and_save_menu_line_layout, 621);
    layoutIdToType.put(R.layout.signature_composition_holder, 622);
    layoutIdToType.put(R.layout.signature_composition_selection, 623);
    layoutIdToType.put(R.layout.signer_view_holder, 624);
    layoutIdToType.put(R.layout.signers_display_layout, 625);
    layoutIdToType.put(R.layout.simple_recycler, 626);
    layoutIdToType.put(R.layout.single_check_cancellation_uncancellable_activity, 627);
    layoutIdToType.put(R.layout.single_check_cancellation_wizard_client_disclaim_layout, 628);
    layoutIdToType.put(R.layout.single_check_cancellation_wizard_reason_choice_layout, 629);
    layoutIdToType.put(R.layout.single_date_pick_layout, 630);
    layoutIdToType.put(R.layout.single_link_layout, 631);
    layoutIdToType.put(R.layout.single_transfer_beneficiary_choose, 632);
    layoutIdToType.put(R.layout.single_transfer_details_holder, 633);
    layoutIdToType.put(R.layout.single_transfer_summary_step, 634);
    layoutIdToType.put(R.layout.single_transfer_summary_step_header_viewholder, 635);
    layoutIdToType.put(R.layout.single_transfer_wizard_reference_layout, 636);
    layoutIdToType.put(R.layout.sort_title_layout, 637);
    layoutIdToType.put(R.layout.special_interests_table_layout, 638);
    layoutIdToType.put(R.layout.standing_order_holder, 639);
    layoutIdToType.put(R.layout.standing_order_note, 640);
    layoutIdToType.put(R.layout.standing_order_transfer_holder, 641);
    layoutIdToType.put(R.layout.standing_order_transfer_holder_summary, 642);
    layoutIdToType.put(R.layout.standing_order_transfers, 643);
    layoutIdToType.put(R.layout.statements_foreign_transfer, 644);
    layoutIdToType.put(R.layout.status_menu_fragment, 645);
    layoutIdToType.put(R.layout.sub_purpose_holder, 646);
    layoutIdToType.put(R.layout.summary_cancel_transfer, 647);
    layoutIdToType.put(R.layout.summary_deposit_renew_activity, 648);
    layoutIdToType.put(R.layout.summary_title_value, 649);
    layoutIdToType.put(R.layout.swift_layout, 650);
    layoutIdToType.put(R.layout.sync_stamp_item_view, 651);
    layoutIdToType.put(R.layout.tab_banner_layout, 652);
    layoutIdToType.put(R.layout.tax_and_assesment_check_book_order, 653);
    layoutIdToType.put(R.layout.tax_holder, 654);
    layoutIdToType.put(R.layout.tax_selection, 655);
    layoutIdToType.put(R.layout.tax_selection_holder, 656);
    layoutIdToType.put(R.layout.taxes_step, 657);
    layoutIdToType.put(R.layout.test_animation_activity, 658);
    layoutIdToType.put(R.layout.test_animation_fragment, 659);
    layoutIdToType.put(R.layout.title_value_holder, 660);
    layoutIdToType.put(R.layout.title_value_item, 661);
    layoutIdToType.put(R.layout.top_notice_text, 662);
    layoutIdToType.put(R.layout.touch_fingerprint_fragment, 663);
    layoutIdToType.put(R.layout.transaction_management_holder, 664);
    layoutIdToType.put(R.layout.transaction_managmenet, 665);
    layoutIdToType.put(R.layout.transfer_bullets, 666);
    layoutIdToType.put(R.layout.transfer_date_layout, 667);
    layoutIdToType.put(R.layout.transfer_details, 668);
    layoutIdToType.put(R.layout.transfer_details_view, 669);
    layoutIdToType.put(R.layout.transfer_type_holder_layout, 670);
    layoutIdToType.put(R.layout.transfer_type_layout, 671);
    layoutIdToType.put(R.layout.uncancellable_check_item_layout, 672);
    layoutIdToType.put(R.layout.uncancellable_item, 673);
    layoutIdToType.put(R.layout.update_mail_dialog, 674);
    layoutIdToType.put(R.layout.update_phone_dialog, 675);
    layoutIdToType.put(R.layout.update_signer_group_holder, 676);
    layoutIdToType.put(R.layout.update_signer_holder, 677);
    layoutIdToType.put(R.layout.update_signers_layout, 678);
    layoutIdToType.put(R.layout.upload_docs_popup_item, 679);
    layoutIdToType.put(R.layout.view_holder_layout, 680);
    layoutIdToType.put(R.layout.web_view_activity, 681);
    layoutIdToType.put(R.layout.web_view_activity_green, 682);
    layoutIdToType.put(R.layout.website_action_holder, 683);
    layoutIdToType.put(R.layout.website_actions, 684);
    layoutIdToType.put(R.layout.wheel_amount_holder, 685);
    layoutIdToType.put(R.layout.wheel_picker_holder, 686);
    layoutIdToType.put(R.layout.wheel_picker_view_layout, 687);
    layoutIdToType.put(R.layout.wizard_base_step_layout, 688);
    layoutIdToType.put(R.layout.wizard_bottom_purple_button, 689);
    layoutIdToType.put(R.layout.wizard_controller_layout, 690);
    layoutIdToType.put(R.layout.wizard_final_step_layout, 691);
    layoutIdToType.put(R.layout.wizard_item_view_binding, 692);
    layoutIdToType.put(R.layout.wizard_white_bg_bottom_continue_button, 693);
    layoutIdToType.put(R.layout.workflow_details_added_to_signer, 694);
    layoutIdToType.put(R.layout.workflow_round_stamps, 695);
    layoutIdToType.put(R.layout.world_summary_layout, 696);
    layoutIdToType.put(R.layout.world_title_view, 697);
  }

  /**
   * The returned mappers are consulted for layouts that this mapper does not know.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * This overload builds the binding for a single root view. It returns null when the layout id is
   * not in the map or its type is above 700. It throws when the layout is known but the view has
   * no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 for a layout id that has no entry, so the check below turns an
    // unknown layout into a null result instead of an exception. Because 0 means "absent", every
    // binding type stored in the map must be 1 or more.
    int localizedLayoutId = layoutIdToType.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read before dispatch so that every helper receives it. A tagged view is
      // required for every known layout.
      final Object tag = view.getTag();
      // This throws only for layouts found in the map; an untagged view with an unknown layout id
      // still returns null below.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each helper builds the bindings for one block of 50 layout types.
      switch((localizedLayoutId - 1) / 50) {
        case 0:
          return createBindingForTypes1To50(bindingComponent, view, localizedLayoutId, tag);
        case 1:
          return createBindingForTypes51To100(bindingComponent, view, localizedLayoutId, tag);
        case 2:
          return createBindingForTypes101To150(bindingComponent, view, localizedLayoutId, tag);
        case 3:
          return createBindingForTypes151To200(bindingComponent, view, localizedLayoutId, tag);
        case 4:
          return createBindingForTypes201To250(bindingComponent, view, localizedLayoutId, tag);
        case 5:
          return createBindingForTypes251To300(bindingComponent, view, localizedLayoutId, tag);
        case 6:
          return createBindingForTypes301To350(bindingComponent, view, localizedLayoutId, tag);
        case 7:
          return createBindingForTypes351To400(bindingComponent, view, localizedLayoutId, tag);
        case 8:
          return createBindingForTypes401To450(bindingComponent, view, localizedLayoutId, tag);
        case 9:
          return createBindingForTypes451To500(bindingComponent, view, localizedLayoutId, tag);
        case 10:
          return createBindingForTypes501To550(bindingComponent, view, localizedLayoutId, tag);
        case 11:
          return createBindingForTypes551To600(bindingComponent, view, localizedLayoutId, tag);
        case 12:
          return createBindingForTypes601To650(bindingComponent, view, localizedLayoutId, tag);
        case 13:
          return createBindingForTypes651To700(bindingComponent, view, localizedLayoutId, tag);
        // A type above 700 lands here and the method returns null. Raising the highest type past
        // 700 needs a new case and a helper for that block.
        default:
          break;
      }
    }
    return null;
  }

  /**
   * This overload is for layouts whose root holds several views. A null or empty array returns
   * null. For a known layout, only the first view's tag is checked, and the method returns null in
   * every case that does not throw.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // As in the single-view overload, a 0 from the map means the layout is unknown, so no tag
    // check is made for it.
    if(layoutIdToType.get(layoutId) > 0) {
      // Only views[0] is inspected. The tags of the remaining views are not checked here.
      if(views[0].getTag()== null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
