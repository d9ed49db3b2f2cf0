package com.evnovia.discount_business;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import app.databinding.FiveYearsCardBinding;
import app.databinding.ItemTopCardBinding;
import app.databinding.ErrorTextBinding;
import app.databinding.ContextualFrameBinding;
import app.databinding.LoadingOverlayBinding;
import app.databinding.IconIndexBinding;
import app.databinding.LoansAmountBinding;
import app.databinding.DiscountDetailsBinding;
import app.databinding.InterestsBinding;
import app.databinding.ActionDetailsBinding;
import app.databinding.NoLoansBinding;
import app.databinding.StatusItemBinding;
import app.databinding.LoanDetailsBinding;
import app.databinding.TransferWizardFragmentBinding;
import app.databinding.AmountDelayBinding;
import app.databinding.DateAmountBinding;
import app.databinding.TransactionItemBinding5;
import app.databinding.NoSecuritiesBinding;
import app.databinding.CardBinding;
import app.databinding.CardItemBinding2;
import app.databinding.CreditCardAmountsBinding;
import app.databinding.DashboardItemBinding;
import app.databinding.CardSummaryBinding2;
import app.databinding.PopupMessageBinding2;
import app.databinding.CreditsNoDataBinding;
import app.databinding.SpaceActionBinding;
import app.databinding.DealButtonBinding;
import app.databinding.CryptoErrorsBinding;
import app.databinding.AmountBinding;
import app.databinding.ActionTitleBinding;
import app.databinding.LimitCardBinding;
import app.databinding.TransferAccountsBinding;
import app.databinding.DepositsBinding;
import app.databinding.DateRangeBinding;
import app.databinding.AmountDetailsBinding;
import app.databinding.TransactionItemBinding6;
import app.databinding.NoDepositBinding;
import app.databinding.TitleBinding6;
import app.databinding.NoCardBinding2;
import app.databinding.SingleTextBinding9;
import app.databinding.AmountBinding3;
import app.databinding.DeclarationAmountsBinding;
import app.databinding.MainContentBinding;
import app.databinding.TransactionItemBinding7;
import app.databinding.ValreRoBinding;
import app.databinding.DeclaredAmountBinding;
import app.databinding.RenewDetailsBinding;
import app.databinding.TransactionItemBinding8;
import app.databinding.FutureRefundsBinding;
import app.databinding.DeclaredRealAmountBinding;

/**
 * Maps a layout id and the view's root tag to the binding class for that layout. Each layout has
 * exactly one valid tag, and a mismatch is an error rather than a fallback.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Handles layout ids 201 through 250 only. Any other id falls out of the switch and gets null,
     * so a caller covering several id ranges can try the next range's method. Both the id and the
     * tag must agree for a binding to be built.
     */
    private final ViewDataBinding createLayoutBinding5(DataBindingComponent bindingComponent,
        View rootView, int layoutId, Object tag) {
      // Each case checks the tag with the literal on the left of equals. A null tag therefore
      // takes the throw path with "Received: null" instead of raising a NullPointerException.
      switch(layoutId) {
        // The "_0" suffix in every expected tag is part of the exact string the root view must
        // carry. A tag differing only in that suffix is rejected like any other.
        case  201: {
          // The layout name in the tag need not resemble the binding class name. Here
          // credit_cards_nabat_card_item yields CardBinding, so when adding or moving a case, keep
          // the id, tag and class together as written rather than matching them by name.
          if ("layout/credit_cards_nabat_card_item_0".equals(tag)) {
            return new CardBinding(bindingComponent, rootView);
          }
          // A known id with the wrong tag is treated as a hard failure. Returning null here would
          // look the same as an unknown id and let the caller carry on with no binding.
          throw new IllegalArgumentException("The tag for credit_cards_nabat_card_item is invalid. Received: " + tag);
        }
        case  202: {
          if ("layout/credit_cards_nabat_credit_item_0".equals(tag)) {
            return new CardSummaryBinding2(bindingComponent, rootView);
          }
          throw new IllegalArgumentException("The tag for credit_cards_nabat_credit_item is invalid. Received: " + tag);
        }
        case  203: {
          if ("layout/credit_cards_nabat_deal_button_0".equals(tag)) {
            return new DealButtonBinding(bindingComponent, rootView);
          }
          throw new IllegalArgumentException("The tag for credit_cards_nabat_deal_button is invalid. Received: " + tag);
        }
        case  204: {
          if ("layout/credit_cards_nabat_limit_button_0".equals(tag)) {
            return new LimitCardBinding(bindingComponent, rootView);
          }
          throw new IllegalArgumentException("The tag for credit_cards_nabat_limit_button is invalid. Received: " + tag);
        }
        case  205: {
          if ("layout/credit_cards_nabat_next_charge_summery_view_0".equals(tag)) {
            return new AmountDetailsBinding(bindingComponent, rootView);
          }
          throw new IllegalArgumentException("The tag for credit_cards_nabat_next_charge_summery_view is invalid. Received: " + tag);
        }
        case  206: {
          if ("layout/credit_cards_nabat_no_card_view_0".equals(tag)) {
            return new NoCardBinding2(bindingComponent, rootView);
          }
          throw new IllegalArgumentException("The tag for credit_cards_nabat_no_card_view is invalid. Received: " + tag);
        }
        case  207: {
          if ("layout/credit_frame_expand_layout_0".equals(tag)) {
            return new MainContentBinding(bindingComponent, rootView);
          }
          throw new IllegalArgumentException("The tag for credit_frame_expand_layout is invalid. Received: " + tag);
        }
        case  208: {
          if ("layout/credit_frame_first_item_0".equals(tag)) {
            return new RenewDetailsBinding(bindingComponent, rootView);
          }
          throw new IllegalArgumentException("The tag for credit_frame_first_item is invalid. Received: " + tag);
        }
        case  209: {
          if ("layout/credit_holder_0".equals(tag)) {
            return new FiveYearsCardBinding(bindingComponent, rootView);
          }
          throw new IllegalArgumentException("The tag for credit_holder is invalid. Received: " + tag);
        }
        // Several classes share a stem and differ only by a trailing number:
        // TransactionItemBinding5 through 8, AmountBinding and AmountBinding3,
        // CardSummaryBinding2, CardItemBinding2. These are separate classes for separate layouts
        // and must not be swapped. For example, id 218 builds TransactionItemBinding6 while id 220
        // builds TransactionItemBinding7.
        case  210: {
          if ("layout/credit_line_activity_0".equals(tag)) {
            return new LoadingOverlayBinding(bindingComponent, rootView);
          }
          throw new IllegalArgumentException("The tag for credit_line_activity is invalid. Received: " + tag);
        }
        case  211: {
          if ("layout/credit_line_holder_0".equals(tag)) {
            return new InterestsBinding(bindingComponent, rootView);
          }
          throw new IllegalArgumentException("The tag for credit_line_holder is invalid. Received: " + tag);
        }
        case  212: {
          if ("layout/credit_line_interest_0".equals(tag)) {
            return new LoanDetailsBinding(bindingComponent, rootView);
          }
          throw new IllegalArgumentException("The tag for credit_line_interest is invalid. Received: " + tag);
        }
        case  213: {
          if ("layout/credits_inner_lobby_holder_0".equals(tag)) {
            return new DateAmountBinding(bindingComponent, rootView);
          }
          throw new IllegalArgumentException("The tag for credits_inner_lobby_holder is invalid. Received: " + tag);
        }
        case  214: {
          if ("layout/credits_inner_screen_header_0".equals(tag)) {
            return new CardItemBinding2(bindingComponent, rootView);
          }
          throw new IllegalArgumentException("The tag for credits_inner_screen_header is invalid. Received: " + tag);
        }
        case  215: {
          if ("layout/crypto_error_bullets_item_0".equals(tag)) {
            return new PopupMessageBinding2(bindingComponent, rootView);
          }
          throw new IllegalArgumentException("The tag for crypto_error_bullets_item is invalid. Received: " + tag);
        }
        case  216: {
          if ("layout/crypto_error_popup_0".equals(tag)) {
            return new CryptoErrorsBinding(bindingComponent, rootView);
          }
          throw new IllegalArgumentException("The tag for crypto_error_popup is invalid. Received: " + tag);
        }
        case  217: {
          if ("layout/currency_selection_0".equals(tag)) {
            return new TransferAccountsBinding(bindingComponent, rootView);
          }
          throw new IllegalArgumentException("The tag for currency_selection is invalid. Received: " + tag);
        }
        case  218: {
          if ("layout/current_account_checks_item_layout_0".equals(tag)) {
            return new TransactionItemBinding6(bindingComponent, rootView);
          }
          throw new IllegalArgumentException("The tag for current_account_checks_item_layout is invalid. Received: " + tag);
        }
        case  219: {
          if ("layout/current_account_future_title_item_layout_0".equals(tag)) {
            return new SingleTextBinding9(bindingComponent, rootView);
          }
          throw new IllegalArgumentException("The tag for current_account_future_title_item_layout is invalid. Received: " + tag);
        }
        case  220: {
          if ("layout/current_account_generic_item_layout_0".equals(tag)) {
            return new TransactionItemBinding7(bindingComponent, rootView);
          }
          throw new IllegalArgumentException("The tag for current_account_generic_item_layout is invalid. Received: " + tag);
        }
        case  221: {
          if ("layout/current_account_transaction_item_layout_0".equals(tag)) {
            return new TransactionItemBinding8(bindingComponent, rootView);
          }
          throw new IllegalArgumentException("The tag for current_account_transaction_item_layout is invalid. Received: " + tag);
        }
        // Id 222 with tag "layout/custom_branch_expand_marker_layout_0" builds ItemTopCardBinding.
        // Passing that same tag with id 223 throws, because case 223 expects only
        // "layout/custom_branch_marker_layout_0".
        case  222: {
          if ("layout/custom_branch_expand_marker_layout_0".equals(tag)) {
            return new ItemTopCardBinding(bindingComponent, rootView);
          }
          throw new IllegalArgumentException("The tag for custom_branch_expand_marker_layout is invalid. Received: " + tag);
        }
        case  223: {
          if ("layout/custom_branch_marker_layout_0".equals(tag)) {
            return new IconIndexBinding(bindingComponent, rootView);
          }
          throw new IllegalArgumentException("The tag for custom_branch_marker_layout is invalid. Received: " + tag);
        }
        case  224: {
          if ("layout/cyclic_transfer_details_0".equals(tag)) {
            return new ActionDetailsBinding(bindingComponent, rootView);
          }
          throw new IllegalArgumentException("The tag for cyclic_transfer_details is invalid. Received: " + tag);
        }
        case  225: {
          if ("layout/cyclic_transfer_summary_0".equals(tag)) {
            return new TransferWizardFragmentBinding(bindingComponent, rootView);
          }
          throw new IllegalArgumentException("The tag for cyclic_transfer_summary is invalid. Received: " + tag);
        }
        // The error message names the layout without the "layout/" prefix and "_0" suffix, then
        // appends the received tag. This keeps the expected layout and the actual tag side by side
        // in one log line.
        case  226: {
          // Tags compare case-sensitively through String.equals. "layout/Crypto_error_popup_0"
          // would be rejected here.
          if ("layout/dashbard_banner_0".equals(tag)) {
            // The tag string and the message text repeat the same layout name by hand. If a layout
            // is renamed, update both so the message keeps naming the layout the case actually
            // checks.
            return new TransactionItemBinding5(bindingComponent, rootView);
          }
          throw new IllegalArgumentException("The tag for dashbard_banner is invalid. Received: " + tag);
        }
        case  227: {
          if ("layout/dashboard_content_credit_cards_0".equals(tag)) {
            return new CreditCardAmountsBinding(bindingComponent, rootView);
          }
          throw new IllegalArgumentException("The tag for dashboard_content_credit_cards is invalid. Received: " + tag);
        }
        // Cases 227 to 239 pair data layouts with their no-data counterparts on adjacent ids, for
        // example 236 loans and 237 loans_no_data. Each still needs its own tag and yields a
        // different binding class.
        case  228: {
          if ("layout/dashboard_content_credit_cards_no_data_0".equals(tag)) {
            return new CreditsNoDataBinding(bindingComponent, rootView);
          }
          throw new IllegalArgumentException("The tag for dashboard_content_credit_cards_no_data is invalid. Received: " + tag);
        }
        case  229: {
          if ("layout/dashboard_content_current_account_0".equals(tag)) {
            return new AmountBinding(bindingComponent, rootView);
          }
          throw new IllegalArgumentException("The tag for dashboard_content_current_account is invalid. Received: " + tag);
        }
        case  230: {
          if ("layout/dashboard_content_deposits_and_savings_0".equals(tag)) {
            return new DepositsBinding(bindingComponent, rootView);
          }
          throw new IllegalArgumentException("The tag for dashboard_content_deposits_and_savings is invalid. Received: " + tag);
        }
        // Ids 245, 246 and 247 share the declaration_amounts_expand prefix. A tag is accepted only
        // by its own case, so "layout/declaration_amounts_expand_holder_0" sent with id 245
        // throws, not builds.
        case  231: {
          if ("layout/dashboard_content_deposits_and_savings_no_data_0".equals(tag)) {
            return new NoDepositBinding(bindingComponent, rootView);
          }
          throw new IllegalArgumentException("The tag for dashboard_content_deposits_and_savings_no_data is invalid. Received: " + tag);
        }
        case  232: {
          if ("layout/dashboard_content_foreign_currency_0".equals(tag)) {
            return new AmountBinding3(bindingComponent, rootView);
          }
          throw new IllegalArgumentException("The tag for dashboard_content_foreign_currency is invalid. Received: " + tag);
        }
        case  233: {
          if ("layout/dashboard_content_foreign_trade_0".equals(tag)) {
            return new ValreRoBinding(bindingComponent, rootView);
          }
          throw new IllegalArgumentException("The tag for dashboard_content_foreign_trade is invalid. Received: " + tag);
        }
        case  234: {
          if ("layout/dashboard_content_future_refunds_0".equals(tag)) {
            return new FutureRefundsBinding(bindingComponent, rootView);
          }
          throw new IllegalArgumentException("The tag for dashboard_content_future_refunds is invalid. Received: " + tag);
        }
        case  235: {
          if ("layout/dashboard_content_general_error_0".equals(tag)) {
            return new ErrorTextBinding(bindingComponent, rootView);
          }
          throw new IllegalArgumentException("The tag for dashboard_content_general_error is invalid. Received: " + tag);
        }
        case  236: {
          if ("layout/dashboard_content_loans_0".equals(tag)) {
            return new LoansAmountBinding(bindingComponent, rootView);
          }
          throw new IllegalArgumentException("The tag for dashboard_content_loans is invalid. Received: " + tag);
        }
        case  237: {
          if ("layout/dashboard_content_loans_no_data_0".equals(tag)) {
            return new NoLoansBinding(bindingComponent, rootView);
          }
          throw new IllegalArgumentException("The tag for dashboard_content_loans_no_data is invalid. Received: " + tag);
        }
        case  238: {
          if ("layout/dashboard_content_securities_0".equals(tag)) {
            return new AmountDelayBinding(bindingComponent, rootView);
          }
          throw new IllegalArgumentException("The tag for dashboard_content_securities is invalid. Received: " + tag);
        }
        case  239: {
          if ("layout/dashboard_content_securities_no_data_0".equals(tag)) {
            return new NoSecuritiesBinding(bindingComponent, rootView);
          }
          throw new IllegalArgumentException("The tag for dashboard_content_securities_no_data is invalid. Received: " + tag);
        }
        case  240: {
          if ("layout/dashboard_item_layout_0".equals(tag)) {
            return new DashboardItemBinding(bindingComponent, rootView);
          }
          throw new IllegalArgumentException("The tag for dashboard_item_layout is invalid. Received: " + tag);
        }
        case  241: {
          if ("layout/dashboard_secondary_menu_child_layout_0".equals(tag)) {
            return new SpaceActionBinding(bindingComponent, rootView);
          }
          throw new IllegalArgumentException("The tag for dashboard_secondary_menu_child_layout is invalid. Received: " + tag);
        }
        case  242: {
          if ("layout/dashboard_secondary_menu_parent_layout_0".equals(tag)) {
            return new ActionTitleBinding(bindingComponent, rootView);
          }
          throw new IllegalArgumentException("The tag for dashboard_secondary_menu_parent_layout is invalid. Received: " + tag);
        }
        case  243: {
          if ("layout/date_pick_layout_0".equals(tag)) {
            return new DateRangeBinding(bindingComponent, rootView);
          }
          throw new IllegalArgumentException("The tag for date_pick_layout is invalid. Received: " + tag);
        }
        case  244: {
          if ("layout/date_title_declaration_0".equals(tag)) {
            return new TitleBinding6(bindingComponent, rootView);
          }
          throw new IllegalArgumentException("The tag for date_title_declaration is invalid. Received: " + tag);
        }
        case  245: {
          if ("layout/declaration_amounts_expand_0".equals(tag)) {
            return new DeclarationAmountsBinding(bindingComponent, rootView);
          }
          throw new IllegalArgumentException("The tag for declaration_amounts_expand is invalid. Received: " + tag);
        }
        case  246: {
          if ("layout/declaration_amounts_expand_holder_0".equals(tag)) {
            return new DeclaredAmountBinding(bindingComponent, rootView);
          }
          throw new IllegalArgumentException("The tag for declaration_amounts_expand_holder is invalid. Received: " + tag);
        }
        case  247: {
          if ("layout/declaration_amounts_expand_title_0".equals(tag)) {
            return new DeclaredRealAmountBinding(bindingComponent, rootView);
          }
          throw new IllegalArgumentException("The tag for declaration_amounts_expand_title is invalid. Received: " + tag);
        }
        case  248: {
          if ("layout/declaration_contextual_0".equals(tag)) {
            return new ContextualFrameBinding(bindingComponent, rootView);
          }
          throw new IllegalArgumentException("The tag for declaration_contextual is invalid. Received: " + tag);
        }
        case  249: {
          if ("layout/declaration_expand_layout_0".equals(tag)) {
            return new DiscountDetailsBinding(bindingComponent, rootView);
          }
          throw new IllegalArgumentException("The tag for declaration_expand_layout is invalid. Received: " + tag);
        }
        case  250: {
          if ("layout/declaration_holder_0".equals(tag)) {
            return new StatusItemBinding(bindingComponent, rootView);
          }
          throw new IllegalArgumentException("The tag for declaration_holder is invalid. Received: " + tag);
        }
    }
    // This is reached only when layoutId is outside 201 to 250, since every case inside the switch
    // either returns a binding or throws. Null therefore always means "not handled here", never
    // "tag rejected".
    return null;
  }

}
