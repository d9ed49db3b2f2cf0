package com.evnovia.discount_business;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.databinding.ViewPagerTabsBindingImpl;
import app.databinding.TalmeliaGuideBinding2;
import app.databinding.ListItemDotBinding;
import app.databinding.LegalTermsBinding;
import app.databinding.InfoRowBinding;
import app.databinding.LinkBindingImpl;
import app.databinding.LinkReasonBinding;
import app.databinding.PopupContainerBindingImpl;
import app.databinding.CollapsingHeaderBinding2;
import app.databinding.TextDateBinding;
import app.databinding.AmountItemBinding;
import app.databinding.LoanTermsHolderBinding;
import app.databinding.BeneficiariesListBinding2;
import app.databinding.ConcessionItemBinding;
import app.databinding.LoanExpandBinding2;
import app.databinding.LoanPaymentItemBinding;
import app.databinding.LobbiesControllerBinding;
import app.databinding.ContainerBinding2;
import app.databinding.LocateBranchBinding2;
import app.databinding.BranchItemBinding2;
import app.databinding.BranchesMapBindingImpl;
import app.databinding.SearchResultsBinding3;
import app.databinding.ActionItemBinding;
import app.databinding.ActionListBinding;
import app.databinding.LoginBinding;
import app.databinding.PhoneNumberInputBinding;
import app.databinding.SplashScreenBinding;
import app.databinding.LocateBranchBinding;
import app.databinding.ActionItemBinding2;
import app.databinding.ActionsBinding;
import app.databinding.ActionTitleBinding2;
import app.databinding.MainMenuMoreServicesBinding;
import app.databinding.CommonActionViewingInfoBinding;
import app.databinding.AccountSelectBindingImpl;
import app.databinding.MainMenuSearchBinding;
import app.databinding.CubesMenuBinding;
import app.databinding.ListItemBinding;
import app.databinding.ServiceItemBinding;
import app.databinding.ServicesContainerBinding;
import app.databinding.TabItemBinding;
import app.databinding.ToolbarDashboardBinding;
import app.databinding.MapMarkerBinding;
import app.databinding.OrderTypeBinding;
import app.databinding.OrderTypeBinding2;
import app.databinding.InformationNotesBinding;
import app.databinding.MoreSettingsBinding2;
import app.databinding.MultiSignatureItemBinding;
import app.databinding.MultiSignatureConfirmationBinding;
import app.databinding.ErrorsGroupViewBinding;
import app.databinding.BeneficiaryItemBinding3;

/**
 * Maps layout ids to data binding classes for one block of layouts. Each id accepts exactly one
 * root tag string, and the tag must match before that binding class is built.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

   /**
    * Maps layout ids 501 to 550 to their generated binding classes, checking each layout's tag.
    */
   private final ViewDataBinding createLayoutBinding2(DataBindingComponent bindingComponent, View view,
         int layoutId, Object tag) {
      // Each case compares the view's tag with the literal string for that layout. A mismatch
      // throws instead of falling through to another case, so a view inflated from a different
      // layout never gets the wrong binding class. Layout ids outside 501 to 550 match no case and
      // reach the final return.
      switch(layoutId) {
        case  501: {
          // The expected tag is "layout/" plus the layout name plus "_0". The string is compared
          // by equals on the literal, so a null tag fails the check and throws rather than causing
          // a NullPointerException.
          if ("layout/talmelia_guide_fragment_0".equals(tag)) {
            // Class names and layout names are not derived from each other here. For example,
            // talmelia_guide_fragment maps to ViewPagerTabsBindingImpl. The pairing is fixed only by
            // this case, so renaming either side means editing this case.
            return new ViewPagerTabsBindingImpl(bindingComponent, view);
          }
          // The message includes the received tag, which may be null or a string for another
          // layout, so a mismatched view can be traced from the exception alone.
          throw new IllegalArgumentException("The tag for talmelia_guide_fragment is invalid. Received: " + tag);
        }
        case  502: {
          if ("layout/talmelia_second_guide_fragment_0".equals(tag)) {
            // Some binding class names end in a digit (2, 3) while sharing a stem with other
            // classes. TalmeliaGuideBinding2 here is distinct from any class named without the
            // suffix, so the suffix must be kept when the pairing is edited.
            return new TalmeliaGuideBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for talmelia_second_guide_fragment is invalid. Received: " + tag);
        }
        case  503: {
          if ("layout/talmelia_second_guide_item_0".equals(tag)) {
            return new ListItemDotBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for talmelia_second_guide_item is invalid. Received: " + tag);
        }
        case  504: {
          if ("layout/legal_conditions_view_0".equals(tag)) {
            return new LegalTermsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for legal_conditions_view is invalid. Received: " + tag);
        }
        case  505: {
          if ("layout/linear_stamp_item_view_0".equals(tag)) {
            return new InfoRowBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for linear_stamp_item_view is invalid. Received: " + tag);
        }
        case  506: {
          if ("layout/link_layout_0".equals(tag)) {
            return new LinkBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for link_layout is invalid. Received: " + tag);
        }
        case  507: {
          if ("layout/link_reason_layout_0".equals(tag)) {
            return new LinkReasonBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for link_reason_layout is invalid. Received: " + tag);
        }
        case  508: {
          if ("layout/links_pop_up_layout_0".equals(tag)) {
            return new PopupContainerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for links_pop_up_layout is invalid. Received: " + tag);
        }
        case  509: {
          if ("layout/load_last_transfers_activity_layout_0".equals(tag)) {
            return new CollapsingHeaderBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for load_last_transfers_activity_layout is invalid. Received: " + tag);
        }
        case  510: {
          if ("layout/load_last_transfers_item_holder_0".equals(tag)) {
            return new TextDateBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for load_last_transfers_item_holder is invalid. Received: " + tag);
        }
        case  511: {
          if ("layout/loan_expand_fragment_item_holder_0".equals(tag)) {
            return new AmountItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for loan_expand_fragment_item_holder is invalid. Received: " + tag);
        }
        case  512: {
          if ("layout/loan_terms_holder_0".equals(tag)) {
            return new LoanTermsHolderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for loan_terms_holder is invalid. Received: " + tag);
        }
        case  513: {
          if ("layout/loan_terms_layout_0".equals(tag)) {
            // loan_terms_layout is bound to BeneficiariesListBinding2, while the nearby
            // loan_terms_holder uses LoanTermsHolderBinding. The two neighbouring loan layouts do
            // not share a class, so changing one case does not affect the other.
            return new BeneficiariesListBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for loan_terms_layout is invalid. Received: " + tag);
        }
        case  514: {
          if ("layout/loans_concessions_item_layout_0".equals(tag)) {
            return new ConcessionItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for loans_concessions_item_layout is invalid. Received: " + tag);
        }
        case  515: {
          if ("layout/loans_expand_fragment_0".equals(tag)) {
            return new LoanExpandBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for loans_expand_fragment is invalid. Received: " + tag);
        }
        case  516: {
          if ("layout/loans_lobby_item_holder_0".equals(tag)) {
            return new LoanPaymentItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for loans_lobby_item_holder is invalid. Received: " + tag);
        }
        case  517: {
          if ("layout/lobby_controller_view_0".equals(tag)) {
            return new LobbiesControllerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for lobby_controller_view is invalid. Received: " + tag);
        }
        case  518: {
          if ("layout/lobby_filter_layout_0".equals(tag)) {
            return new ContainerBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for lobby_filter_layout is invalid. Received: " + tag);
        }
        case  519: {
          if ("layout/locate_branch_expand_0".equals(tag)) {
            return new LocateBranchBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for locate_branch_expand is invalid. Received: " + tag);
        }
        case  520: {
          if ("layout/locate_branch_holder_0".equals(tag)) {
            return new BranchItemBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for locate_branch_holder is invalid. Received: " + tag);
        }
        case  521: {
          if ("layout/locate_branch_layout_0".equals(tag)) {
            return new BranchesMapBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for locate_branch_layout is invalid. Received: " + tag);
        }
        case  522: {
          if ("layout/locate_branch_search_layout_0".equals(tag)) {
            return new SearchResultsBinding3(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for locate_branch_search_layout is invalid. Received: " + tag);
        }
        case  523: {
          if ("layout/login_actions_item_0".equals(tag)) {
            return new ActionItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for login_actions_item is invalid. Received: " + tag);
        }
        case  524: {
          if ("layout/login_actions_layout_0".equals(tag)) {
            return new ActionListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for login_actions_layout is invalid. Received: " + tag);
        }
        case  525: {
          if ("layout/login_details_0".equals(tag)) {
            return new LoginBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for login_details is invalid. Received: " + tag);
        }
        case  526: {
          if ("layout/login_input_field_view_white_0".equals(tag)) {
            return new PhoneNumberInputBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for login_input_field_view_white is invalid. Received: " + tag);
        }
        case  527: {
          if ("layout/login_layout_0".equals(tag)) {
            // login_layout creates SplashScreenBinding, and login_navigation_layout in the next
            // case creates LocateBranchBinding, not LocateBranchBinding2 from case 519. The two
            // branch bindings are separate classes tied to separate tags.
            return new SplashScreenBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for login_layout is invalid. Received: " + tag);
        }
        case  528: {
          if ("layout/login_navigation_layout_0".equals(tag)) {
            // LocateBranchBinding here and LocateBranchBinding2 in case 519 belong to different
            // layouts. Swapping them would make the tag check pass while the wrong generated class
            // is built for the view.
            return new LocateBranchBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for login_navigation_layout is invalid. Received: " + tag);
        }
        case  529: {
          if ("layout/main_menu_actions_child_layout_0".equals(tag)) {
            return new ActionItemBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for main_menu_actions_child_layout is invalid. Received: " + tag);
        }
        case  530: {
          if ("layout/main_menu_actions_fragment_layout_0".equals(tag)) {
            return new ActionsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for main_menu_actions_fragment_layout is invalid. Received: " + tag);
        }
        case  531: {
          if ("layout/main_menu_actions_parent_layout_0".equals(tag)) {
            return new ActionTitleBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for main_menu_actions_parent_layout is invalid. Received: " + tag);
        }
        case  532: {
          if ("layout/main_menu_bottom_layout_0".equals(tag)) {
            return new MainMenuMoreServicesBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for main_menu_bottom_layout is invalid. Received: " + tag);
        }
        case  533: {
          if ("layout/main_menu_cubes_layout_0".equals(tag)) {
            return new CommonActionViewingInfoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for main_menu_cubes_layout is invalid. Received: " + tag);
        }
        case  534: {
          if ("layout/main_menu_header_layout_0".equals(tag)) {
            return new AccountSelectBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for main_menu_header_layout is invalid. Received: " + tag);
        }
        case  535: {
          if ("layout/main_menu_layout_0".equals(tag)) {
            return new MainMenuSearchBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for main_menu_layout is invalid. Received: " + tag);
        }
        case  536: {
          if ("layout/main_menu_navigation_layout_0".equals(tag)) {
            return new CubesMenuBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for main_menu_navigation_layout is invalid. Received: " + tag);
        }
        case  537: {
          if ("layout/main_menu_partner_item_layout_0".equals(tag)) {
            return new ListItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for main_menu_partner_item_layout is invalid. Received: " + tag);
        }
        case  538: {
          if ("layout/main_menu_service_item_layout_0".equals(tag)) {
            return new ServiceItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for main_menu_service_item_layout is invalid. Received: " + tag);
        }
        case  539: {
          if ("layout/main_menu_service_layout_0".equals(tag)) {
            return new ServicesContainerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for main_menu_service_layout is invalid. Received: " + tag);
        }
        case  540: {
          if ("layout/main_tab_item_layout_0".equals(tag)) {
            return new TabItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for main_tab_item_layout is invalid. Received: " + tag);
        }
        case  541: {
          if ("layout/main_toolbar_layout_0".equals(tag)) {
            return new ToolbarDashboardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for main_toolbar_layout is invalid. Received: " + tag);
        }
        case  542: {
          if ("layout/map_marker_0".equals(tag)) {
            return new MapMarkerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for map_marker is invalid. Received: " + tag);
        }
        case  543: {
          if ("layout/menu_expandable_child_item_0".equals(tag)) {
            // The two menu_expandable layouts use OrderTypeBinding and OrderTypeBinding2. The
            // child item takes the class without the suffix and the parent item takes the one with
            // "2".
            return new OrderTypeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for menu_expandable_child_item is invalid. Received: " + tag);
        }
        case  544: {
          if ("layout/menu_expandable_parent_item_0".equals(tag)) {
            return new OrderTypeBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for menu_expandable_parent_item is invalid. Received: " + tag);
        }
        case  545: {
          if ("layout/more_info_discharge_board_0".equals(tag)) {
            return new InformationNotesBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for more_info_discharge_board is invalid. Received: " + tag);
        }
        case  546: {
          if ("layout/more_settings_0".equals(tag)) {
            return new MoreSettingsBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for more_settings is invalid. Received: " + tag);
        }
        case  547: {
          if ("layout/multi_signature_action_item_0".equals(tag)) {
            return new MultiSignatureItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for multi_signature_action_item is invalid. Received: " + tag);
        }
        case  548: {
          if ("layout/multi_signature_confirmation_title_item_0".equals(tag)) {
            return new MultiSignatureConfirmationBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for multi_signature_confirmation_title_item is invalid. Received: " + tag);
        }
        case  549: {
          if ("layout/multi_signature_errors_group_view_0".equals(tag)) {
            return new ErrorsGroupViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for multi_signature_errors_group_view is invalid. Received: " + tag);
        }
        case  550: {
          if ("layout/multi_signature_finish_beneficiary_view_0".equals(tag)) {
            // This is the last id in this block. Ids above 550 are not handled by this method.
            return new BeneficiaryItemBinding3(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for multi_signature_finish_beneficiary_view is invalid. Received: " + tag);
        }
      }
      // Returning null means this method has no binding for the layout id. It signals an unmapped
      // id, not a failure. A tag mismatch on a known id always throws above and never reaches this
      // line.
      return null;
   }
}
