package com.evnovia.discount_business;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.databinding.ChecksDetailsTableBinding;
import app.databinding.QuadeDexDetailsBinding2;
import app.databinding.StatementErrorBinding;
import app.databinding.DepositStatusBinding;
import app.databinding.QuadeDexDetailsTableBinding;
import app.databinding.QuadeDexItemBinding;
import app.databinding.DepositItemBinding;
import app.databinding.ExclamationMessageBindingImpl;
import app.databinding.DepositsListBinding;
import app.databinding.NextExitOptionBinding;
import app.databinding.MaxWithdrawBinding;
import app.databinding.DepositWithdrawDetailsBinding;
import app.databinding.ScreenWithRecyclerBinding;
import app.databinding.AlertCardBinding;
import app.databinding.LoanSummaryBinding;
import app.databinding.InterestRowBinding;
import app.databinding.LoanAccountBinding;
import app.databinding.PopupDialogBinding3;
import app.databinding.DotTextItemBinding;
import app.databinding.SearchResultsBinding5;
import app.databinding.ConfirmDialogBindingImpl;
import app.databinding.DateAmountRowBinding;
import app.databinding.LottieLogoBinding;
import app.databinding.CurrencyRatesBinding;
import app.databinding.CurrencyValueBinding;
import app.databinding.ReasonsBinding;
import app.databinding.ValuesCardBinding;
import app.databinding.TextLinkBinding;
import app.databinding.AccountDetailsScreenBinding;
import app.databinding.TransactionDetailsBinding;
import app.databinding.MainWizardsBinding;
import app.databinding.ImageTextItemBinding;
import app.databinding.TitleBinding5;
import app.databinding.ArrowTitleBindingImpl;
import app.databinding.TransferDetailsBinding3;
import app.databinding.ExtTransferSummaryBinding;
import app.databinding.InfoRowBinding2;
import app.databinding.DebitDatesBinding;
import app.databinding.CardDetailsBinding;
import app.databinding.CreditCardBinding;
import app.databinding.AccountItemBinding3;
import app.databinding.NoteCardsBinding;
import app.databinding.IconTextBinding2;
import app.databinding.TwoSidedItemBinding;
import app.databinding.BagContentBinding;
import app.databinding.FirstCheckCardBinding;
import app.databinding.ExitTitleBindingImpl;
import app.databinding.SummaryListBinding;
import app.databinding.ForeignAccountBinding;
import app.databinding.AccountBalanceBinding;

/**
 * Maps a layout's internal integer id plus the root view's tag string to the generated binding
 * class for that layout. Only ids 301 to 350 are handled in this class; any other id falls through
 * the switch and yields null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Each constant is the internal id of one layout. The values are consecutive from 301 to 350, so
   * adding a layout in this range means taking the next free number and adding a matching case
   * below. Reusing a number makes the switch fail to compile with a duplicate case label.
   */
  private static final int LAYOUT_DEPOSITSTATEMENTCHECKSDETAILSTABLEITEM = 301;

  private static final int LAYOUT_DEPOSITSTATEMENTDETAILS = 302;

  private static final int LAYOUT_DEPOSITSTATEMENTDETAILSERROR = 303;

  private static final int LAYOUT_DEPOSITSTATEMENTDETAILSSTATUSBAR = 304;

  private static final int LAYOUT_DEPOSITSTATEMENTDETAILSTABLEITEM = 305;

  private static final int LAYOUT_DEPOSITSTATEMENTRECYCLERITEM = 306;

  private static final int LAYOUT_DEPOSITWITHDRAWLADAPTERITEMLAYOUT = 307;

  private static final int LAYOUT_DEPOSITWITHDRAWLCHOOSEDEPOSITBOTTOMMESSAGEVIEWHOLDER = 308;

  private static final int LAYOUT_DEPOSITWITHDRAWLCHOOSEDEPOSITSTEP = 309;

  private static final int LAYOUT_DEPOSITWITHDRAWLOPTIONSLAYOUT = 310;

  private static final int LAYOUT_DEPOSITWITHDRAWLSUMCHOICELAYOUT = 311;

  private static final int LAYOUT_DEPOSITWITHDRAWLSUMMARYSTEPLAYOUT = 312;

  private static final int LAYOUT_DEPOSITSINFOLAYOUT = 313;

  private static final int LAYOUT_DEPOSITSINNERSCREENVIEWHOLDER = 314;

  private static final int LAYOUT_DISCHARGBOARDSUMMARYITEMHOLDER = 315;

  private static final int LAYOUT_DISCHARGEBOARDITEMVIEWHOLDER = 316;

  private static final int LAYOUT_DISCHARGEBOARDLAYOUT = 317;

  private static final int LAYOUT_DISCODEREQUIREDPOPUP = 318;

  private static final int LAYOUT_DOTANDTEXTLAYOUT = 319;

  private static final int LAYOUT_DRAFTSBOTTOMSHEET = 320;

  private static final int LAYOUT_EDITLOANNAMELAYOUT = 321;

  private static final int LAYOUT_ENDEDLOANSITEMHOLDER = 322;

  private static final int LAYOUT_ENTRANCELAYOUT = 323;

  private static final int LAYOUT_EXCHANGERATESEXPANDLAYOUT = 324;

  private static final int LAYOUT_EXCHANGERATESHOLDER = 325;

  private static final int LAYOUT_EXPANDITEMDOTSLAYOUT = 326;

  private static final int LAYOUT_EXPANDITEMINFORMATION = 327;

  private static final int LAYOUT_EXPANDITEMLINKVIEW = 328;

  private static final int LAYOUT_EXPANDLINKEDACCOUNT = 329;

  private static final int LAYOUT_EXPANDABLEACTIVITYLAYOUT = 330;

  private static final int LAYOUT_EXPANDABLEMENUACTIVITYLAYOUT = 331;

  private static final int LAYOUT_EXPANDABLEMENURECYCLERITEM = 332;

  private static final int LAYOUT_EXPANDABLEMENUWORLDSCHILDHOLDER = 333;

  private static final int LAYOUT_EXPANDABLEMENUWORLDSPARENTHOLDER = 334;

  private static final int LAYOUT_EXTTRANSSUMMARY = 335;

  private static final int LAYOUT_EXTTRANSFERPURPOSESHOLDER = 336;

  private static final int LAYOUT_EXTTRANSFERSUMMARYHOLDER = 337;

  private static final int LAYOUT_EXTERNALBANKCREDITCARDEXPANDCUBESLAYOUT = 338;

  private static final int LAYOUT_EXTERNALBANKCREDITCARDEXPANDLAYOUT = 339;

  private static final int LAYOUT_EXTERNALBANKCREDITCARDLAYOUT = 340;

  private static final int LAYOUT_EXTERNALBENEFICIARYHOLDER = 341;

  private static final int LAYOUT_EXTRAINFOLAYOUT = 342;

  private static final int LAYOUT_EXTRAUPGRADELAYOUT = 343;

  private static final int LAYOUT_FILTERTABSVIEW = 344;

  private static final int LAYOUT_FIRSTBAGCONTENTHOLDER = 345;

  private static final int LAYOUT_FIRSTCHECKLAYOUT = 346;

  private static final int LAYOUT_FLOATINGBANNER = 347;

  private static final int LAYOUT_FOREIGNABROADTRANSDETAILS = 348;

  private static final int LAYOUT_FOREIGNACCOUNTHOLDERLAYOUT = 349;

  private static final int LAYOUT_FOREIGNACCOUNTINFOLAYOUTFORHOLDER = 350;

  /**
   * Returns the binding for a layout whose id lies in this class's block, 301 through 350. The tag
   * is the one stored on the inflated root view, of the form "layout/<name>_0". A known id with
   * any other tag, including a null tag, throws IllegalArgumentException rather than returning
   * null. An id outside this block returns null, so callers can tell "not mine" apart from "mine
   * but mismatched" and try another block.
   */
  private final ViewDataBinding internalGetViewDataBinding7(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // The id selects the expected layout, and the tag check then confirms that the view really
    // came from that layout. Without the tag check, a view inflated from a different layout could
    // be bound by a class whose generated field lookups do not match its children.
    switch(internalId) {
      // Each case repeats the same pattern: compare the expected tag literal against the tag,
      // construct the binding on a match, otherwise throw. The literal goes on the left of equals
      // so that a null tag gives false and reaches the throw instead of a NullPointerException.
      case  LAYOUT_DEPOSITSTATEMENTCHECKSDETAILSTABLEITEM: {
        // The "_0" suffix is part of the exact tag string being matched. A view carrying the same
        // layout name with a different suffix does not match this case and throws.
        if ("layout/deposit_statement_checks_details_table_item_0".equals(tag)) {
          return new ChecksDetailsTableBinding(component, view);
        }
        // The message includes the received tag, so a mismatch shows which layout's view was
        // actually passed in. When the tag is null, the message reads "Received: null".
        throw new IllegalArgumentException("The tag for deposit_statement_checks_details_table_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DEPOSITSTATEMENTDETAILS: {
        if ("layout/deposit_statement_details_0".equals(tag)) {
          return new QuadeDexDetailsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for deposit_statement_details is invalid. Received: " + tag);
      }
      case  LAYOUT_DEPOSITSTATEMENTDETAILSERROR: {
        if ("layout/deposit_statement_details_error_0".equals(tag)) {
          return new StatementErrorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for deposit_statement_details_error is invalid. Received: " + tag);
      }
      case  LAYOUT_DEPOSITSTATEMENTDETAILSSTATUSBAR: {
        if ("layout/deposit_statement_details_status_bar_0".equals(tag)) {
          return new DepositStatusBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for deposit_statement_details_status_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_DEPOSITSTATEMENTDETAILSTABLEITEM: {
        if ("layout/deposit_statement_details_table_item_0".equals(tag)) {
          return new QuadeDexDetailsTableBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for deposit_statement_details_table_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DEPOSITSTATEMENTRECYCLERITEM: {
        if ("layout/deposit_statement_recycler_item_0".equals(tag)) {
          return new QuadeDexItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for deposit_statement_recycler_item is invalid. Received: " + tag);
      }
      // The layout names in this block spell "withdrawl" without the second 'a'. The tag literal
      // must match the name exactly as written here. Correcting the spelling in the string alone
      // would make every view from this layout fail the check and throw.
      case  LAYOUT_DEPOSITWITHDRAWLADAPTERITEMLAYOUT: {
        if ("layout/deposit_withdrawl_adapter_item_layout_0".equals(tag)) {
          return new DepositItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for deposit_withdrawl_adapter_item_layout is invalid. Received: " + tag);
      }
      // Binding class names do not follow the layout names in this file. This layout maps to
      // ExclamationMessageBindingImpl. When editing a case, go by the constructor call shown, not
      // by the name of the constant.
      case  LAYOUT_DEPOSITWITHDRAWLCHOOSEDEPOSITBOTTOMMESSAGEVIEWHOLDER: {
        if ("layout/deposit_withdrawl_choose_deposit_bottom_message_viewholder_0".equals(tag)) {
          return new ExclamationMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for deposit_withdrawl_choose_deposit_bottom_message_viewholder is invalid. Received: " + tag);
      }
      case  LAYOUT_DEPOSITWITHDRAWLCHOOSEDEPOSITSTEP: {
        if ("layout/deposit_withdrawl_choose_deposit_step_0".equals(tag)) {
          return new DepositsListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for deposit_withdrawl_choose_deposit_step is invalid. Received: " + tag);
      }
      case  LAYOUT_DEPOSITWITHDRAWLOPTIONSLAYOUT: {
        if ("layout/deposit_withdrawl_options_layout_0".equals(tag)) {
          return new NextExitOptionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for deposit_withdrawl_options_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DEPOSITWITHDRAWLSUMCHOICELAYOUT: {
        if ("layout/deposit_withdrawl_sum_choice_layout_0".equals(tag)) {
          return new MaxWithdrawBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for deposit_withdrawl_sum_choice_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DEPOSITWITHDRAWLSUMMARYSTEPLAYOUT: {
        if ("layout/deposit_withdrawl_summary_step_layout_0".equals(tag)) {
          return new DepositWithdrawDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for deposit_withdrawl_summary_step_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DEPOSITSINFOLAYOUT: {
        if ("layout/deposits_info_layout_0".equals(tag)) {
          return new ScreenWithRecyclerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for deposits_info_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DEPOSITSINNERSCREENVIEWHOLDER: {
        if ("layout/deposits_inner_screen_view_holder_0".equals(tag)) {
          return new AlertCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for deposits_inner_screen_view_holder is invalid. Received: " + tag);
      }
      // The constant and the tag both use "discharg_board" without the final 'e', while the next
      // two cases use "discharge_board". These are distinct layouts with distinct tags and must
      // stay distinct.
      case  LAYOUT_DISCHARGBOARDSUMMARYITEMHOLDER: {
        if ("layout/discharg_board_summary_item_holder_0".equals(tag)) {
          return new LoanSummaryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for discharg_board_summary_item_holder is invalid. Received: " + tag);
      }
      case  LAYOUT_DISCHARGEBOARDITEMVIEWHOLDER: {
        if ("layout/discharge_board_item_view_holder_0".equals(tag)) {
          return new InterestRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for discharge_board_item_view_holder is invalid. Received: " + tag);
      }
      case  LAYOUT_DISCHARGEBOARDLAYOUT: {
        if ("layout/discharge_board_layout_0".equals(tag)) {
          return new LoanAccountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for discharge_board_layout is invalid. Received: " + tag);
      }
      // "discode_required_pop_up" is matched exactly as written, with the underscore between "pop"
      // and "up". The constant name drops all underscores, so the tag literal is the only place
      // where the real layout name appears.
      case  LAYOUT_DISCODEREQUIREDPOPUP: {
        if ("layout/discode_required_pop_up_0".equals(tag)) {
          return new PopupDialogBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for discode_required_pop_up is invalid. Received: " + tag);
      }
      case  LAYOUT_DOTANDTEXTLAYOUT: {
        if ("layout/dot_and_text_layout_0".equals(tag)) {
          return new DotTextItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dot_and_text_layout is invalid. Received: " + tag);
      }
      // The drafts bottom sheet is bound with SearchResultsBinding5. Several binding classes here
      // carry numeric suffixes (2, 3, 5), and the suffix is part of the class name that must be
      // constructed.
      case  LAYOUT_DRAFTSBOTTOMSHEET: {
        if ("layout/drafts_bottom_sheet_0".equals(tag)) {
          return new SearchResultsBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for drafts_bottom_sheet is invalid. Received: " + tag);
      }
      // This layout maps to ConfirmDialogBindingImpl. Cases ending in Impl construct that concrete
      // class directly; the mapper never returns an abstract parent here.
      case  LAYOUT_EDITLOANNAMELAYOUT: {
        if ("layout/edit_loan_name_layout_0".equals(tag)) {
          return new ConfirmDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for edit_loan_name_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ENDEDLOANSITEMHOLDER: {
        if ("layout/ended_loans_item_holder_0".equals(tag)) {
          return new DateAmountRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ended_loans_item_holder is invalid. Received: " + tag);
      }
      case  LAYOUT_ENTRANCELAYOUT: {
        if ("layout/entrance_layout_0".equals(tag)) {
          return new LottieLogoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for entrance_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_EXCHANGERATESEXPANDLAYOUT: {
        if ("layout/exchange_rates_expand_layout_0".equals(tag)) {
          return new CurrencyRatesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for exchange_rates_expand_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_EXCHANGERATESHOLDER: {
        if ("layout/exchange_rates_holder_0".equals(tag)) {
          return new CurrencyValueBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for exchange_rates_holder is invalid. Received: " + tag);
      }
      case  LAYOUT_EXPANDITEMDOTSLAYOUT: {
        if ("layout/expand_item_dots_layout_0".equals(tag)) {
          return new ReasonsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for expand_item_dots_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_EXPANDITEMINFORMATION: {
        if ("layout/expand_item_information_0".equals(tag)) {
          return new ValuesCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for expand_item_information is invalid. Received: " + tag);
      }
      case  LAYOUT_EXPANDITEMLINKVIEW: {
        if ("layout/expand_item_link_view_0".equals(tag)) {
          return new TextLinkBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for expand_item_link_view is invalid. Received: " + tag);
      }
      case  LAYOUT_EXPANDLINKEDACCOUNT: {
        if ("layout/expand_linked_account_0".equals(tag)) {
          return new AccountDetailsScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for expand_linked_account is invalid. Received: " + tag);
      }
      case  LAYOUT_EXPANDABLEACTIVITYLAYOUT: {
        if ("layout/expandable_activity_layout_0".equals(tag)) {
          return new TransactionDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for expandable_activity_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_EXPANDABLEMENUACTIVITYLAYOUT: {
        if ("layout/expandable_menu_activity_layout_0".equals(tag)) {
          return new MainWizardsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for expandable_menu_activity_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_EXPANDABLEMENURECYCLERITEM: {
        if ("layout/expandable_menu_recycler_item_0".equals(tag)) {
          return new ImageTextItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for expandable_menu_recycler_item is invalid. Received: " + tag);
      }
      case  LAYOUT_EXPANDABLEMENUWORLDSCHILDHOLDER: {
        if ("layout/expandable_menu_worlds_child_holder_0".equals(tag)) {
          return new TitleBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for expandable_menu_worlds_child_holder is invalid. Received: " + tag);
      }
      case  LAYOUT_EXPANDABLEMENUWORLDSPARENTHOLDER: {
        if ("layout/expandable_menu_worlds_parent_holder_0".equals(tag)) {
          return new ArrowTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for expandable_menu_worlds_parent_holder is invalid. Received: " + tag);
      }
      // Three neighbouring external-transfer layouts map to three different binding classes:
      // ext_trans_summary, ext_transfer_purposes_holder, and ext_transfer_summary_holder. The
      // class named ExtTransferSummaryBinding belongs to the purposes holder, not to either
      // summary layout, so match on the tag literal when changing one of these.
      case  LAYOUT_EXTTRANSSUMMARY: {
        if ("layout/ext_trans_summary_0".equals(tag)) {
          return new TransferDetailsBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for ext_trans_summary is invalid. Received: " + tag);
      }
      case  LAYOUT_EXTTRANSFERPURPOSESHOLDER: {
        if ("layout/ext_transfer_purposes_holder_0".equals(tag)) {
          return new ExtTransferSummaryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ext_transfer_purposes_holder is invalid. Received: " + tag);
      }
      case  LAYOUT_EXTTRANSFERSUMMARYHOLDER: {
        if ("layout/ext_transfer_summary_holder_0".equals(tag)) {
          return new InfoRowBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for ext_transfer_summary_holder is invalid. Received: " + tag);
      }
      // The three external_bank_credit_card layouts share a long common prefix. The tag strings
      // differ only in the middle segment: expand_cubes, expand, or none. A tag from one of them
      // never matches another's case.
      case  LAYOUT_EXTERNALBANKCREDITCARDEXPANDCUBESLAYOUT: {
        if ("layout/external_bank_credit_card_expand_cubes_layout_0".equals(tag)) {
          return new DebitDatesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for external_bank_credit_card_expand_cubes_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_EXTERNALBANKCREDITCARDEXPANDLAYOUT: {
        if ("layout/external_bank_credit_card_expand_layout_0".equals(tag)) {
          return new CardDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for external_bank_credit_card_expand_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_EXTERNALBANKCREDITCARDLAYOUT: {
        if ("layout/external_bank_credit_card_layout_0".equals(tag)) {
          return new CreditCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for external_bank_credit_card_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_EXTERNALBENEFICIARYHOLDER: {
        if ("layout/external_beneficiary_holder_0".equals(tag)) {
          return new AccountItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for external_beneficiary_holder is invalid. Received: " + tag);
      }
      case  LAYOUT_EXTRAINFOLAYOUT: {
        if ("layout/extra_info_layout_0".equals(tag)) {
          return new NoteCardsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for extra_info_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_EXTRAUPGRADELAYOUT: {
        if ("layout/extra_upgrade_layout_0".equals(tag)) {
          return new IconTextBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for extra_upgrade_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FILTERTABSVIEW: {
        if ("layout/filter_tabs_view_0".equals(tag)) {
          return new TwoSidedItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for filter_tabs_view is invalid. Received: " + tag);
      }
      case  LAYOUT_FIRSTBAGCONTENTHOLDER: {
        if ("layout/first_bag_content_holder_0".equals(tag)) {
          return new BagContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for first_bag_content_holder is invalid. Received: " + tag);
      }
      case  LAYOUT_FIRSTCHECKLAYOUT: {
        if ("layout/first_check_layout_0".equals(tag)) {
          return new FirstCheckCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for first_check_layout is invalid. Received: " + tag);
      }
      // floating_banner is bound with ExitTitleBindingImpl.
      case  LAYOUT_FLOATINGBANNER: {
        if ("layout/floating_banner_0".equals(tag)) {
          return new ExitTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for floating_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_FOREIGNABROADTRANSDETAILS: {
        if ("layout/foreign_abroad_trans_details_0".equals(tag)) {
          return new SummaryListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for foreign_abroad_trans_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FOREIGNACCOUNTHOLDERLAYOUT: {
        if ("layout/foreign_account_holder_layout_0".equals(tag)) {
          return new ForeignAccountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for foreign_account_holder_layout is invalid. Received: " + tag);
      }
      // This is the last id in the block, 350. Anything numbered beyond it is not handled by this
      // switch and reaches the null return.
      case  LAYOUT_FOREIGNACCOUNTINFOLAYOUTFORHOLDER: {
        if ("layout/foreign_account_info_layout_for_holder_0".equals(tag)) {
          return new AccountBalanceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for foreign_account_info_layout_for_holder is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId is not one of the 50 constants above. Every matched case either
    // returns or throws, so nothing falls through from a known id. Null here therefore means the
    // id is outside 301 to 350, never that a known layout failed.
    return null;
  }

}
