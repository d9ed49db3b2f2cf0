package com.evnovia.discount_business;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.databinding.AccountItemBinding7;
import app.databinding.ActionsPanelBinding;
import app.databinding.AddCardBinding;
import app.databinding.AmountCardBinding4;
import app.databinding.AmountsBinding;
import app.databinding.BalanceUtilizationBinding;
import app.databinding.BusinessDetailsBinding;
import app.databinding.CalculatorBinding;
import app.databinding.CalculatorPagerBinding;
import app.databinding.CancelCardButtonBinding2;
import app.databinding.CardItemBinding3;
import app.databinding.CardsRecyclerBinding;
import app.databinding.CheckCouponsAmountsLineBinding;
import app.databinding.CheckDetailsBinding4;
import app.databinding.CheckPreviewBinding;
import app.databinding.CheckboxItemBinding;
import app.databinding.CheckbookRequestBinding;
import app.databinding.ChecksCouponsHolderBinding;
import app.databinding.ChecksListBinding;
import app.databinding.CommissionDetailsBinding;
import app.databinding.CommissionPopupItemBinding2;
import app.databinding.CommissionPopupItemBinding3;
import app.databinding.CompanyChooserBinding;
import app.databinding.CompanyItemBinding;
import app.databinding.CoordinatorMainBinding;
import app.databinding.CountrySelectionBinding;
import app.databinding.DatePickerBinding5;
import app.databinding.DotLabelBinding;
import app.databinding.FieldRowBinding;
import app.databinding.IconTextBinding5;
import app.databinding.ItemAmountBinding;
import app.databinding.LinearContainerBinding;
import app.databinding.LoadingRecyclerBinding2;
import app.databinding.MainMenuContactBinding;
import app.databinding.MarginTextBinding2;
import app.databinding.PopupDialogBinding;
import app.databinding.RecyclerBinding2;
import app.databinding.RecyclerScreenBinding;
import app.databinding.ReportItemBinding;
import app.databinding.SecondaryTitlesBinding;
import app.databinding.SpinnerBinding;
import app.databinding.SummaryBinding;
import app.databinding.SumsBinding;
import app.databinding.TextBinding;
import app.databinding.ThreeButtonsBinding2;
import app.databinding.TitleBinding7;
import app.databinding.TopBarRecyclerBinding;
import app.databinding.TransactionDetailsBinding2;
import app.databinding.TransactionItemBinding2;
import app.databinding.WheelPickerBinding4;

/**
 * Maps an internal layout index and the root view's tag to the binding class that wraps that view.
 * Each index accepts exactly one tag string, so the index and tag tables must change together.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    // Creates the binding for internal layout indexes 151 to 200 after validating the view's tag.
    private final ViewDataBinding createBinding151To200(DataBindingComponent component, View view, int layoutIndex, Object tag) {
        // Each case compares the tag against one literal before constructing anything. A view
        // inflated from a different layout, or carrying a different variant suffix, fails here
        // rather than being bound to fields that do not match its hierarchy.
        switch (layoutIndex) {
            // Indexes are contiguous from 151 to 200, one layout per index. Inserting or removing
            // a layout shifts every later index, so each case number must stay aligned with
            // whatever supplies layoutIndex.
            case 151:
                // The check only accepts the "_0" suffix. A tag naming the same layout with
                // another suffix is rejected just like an unrelated tag. String.equals also
                // handles a null tag: the comparison is false, so a view with no tag throws here
                // instead of causing a NullPointerException.
                if (!"layout/check_selection_select_all_0".equals(tag)) {
                    // The message embeds the received tag so a mismatch can be traced to the view
                    // that was passed in. A null tag appears as the text "null".
                    throw new IllegalArgumentException("The tag for check_selection_select_all is invalid. Received: " + tag);
                }
                // A binding class is not tied to one layout name. This one is built for
                // check_selection_select_all. The class named in each case is the only link
                // between a layout and its binding, so editing the class list must keep each
                // pairing intact.
                return new CheckboxItemBinding(component, view);
            case 152:
                if (!"layout/check_zoom_in_fragment_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for check_zoom_in_fragment is invalid. Received: " + tag);
                }
                return new CheckDetailsBinding4(component, view);
            case 153:
                if (!"layout/checkbook_order_select_amount_step_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for checkbook_order_select_amount_step is invalid. Received: " + tag);
                }
                return new WheelPickerBinding4(component, view);
            case 154:
                if (!"layout/checkbook_order_summary_step_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for checkbook_order_summary_step is invalid. Received: " + tag);
                }
                return new CheckbookRequestBinding(component, view);
            case 155:
                if (!"layout/checks_coupons_amount_title_holder_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for checks_coupons_amount_title_holder is invalid. Received: " + tag);
                }
                // TitleBinding7, like other numbered class names in this method, is one of several
                // same-named variants. The digit picks the variant that matches this layout's
                // views, so a variant cannot be swapped for another with the same base name.
                return new TitleBinding7(component, view);
            case 156:
                if (!"layout/checks_coupons_amounts_expand_landscape_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for checks_coupons_amounts_expand_landscape is invalid. Received: " + tag);
                }
                return new TopBarRecyclerBinding(component, view);
            case 157:
                if (!"layout/checks_coupons_amounts_line_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for checks_coupons_amounts_line is invalid. Received: " + tag);
                }
                return new CheckCouponsAmountsLineBinding(component, view);
            case 158:
                if (!"layout/checks_coupons_calculation_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for checks_coupons_calculation is invalid. Received: " + tag);
                }
                return new CalculatorPagerBinding(component, view);
            case 159:
                if (!"layout/checks_coupons_calculator_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for checks_coupons_calculator is invalid. Received: " + tag);
                }
                return new CalculatorBinding(component, view);
            case 160:
                if (!"layout/checks_coupons_expand_titles_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for checks_coupons_expand_titles is invalid. Received: " + tag);
                }
                return new SecondaryTitlesBinding(component, view);
            case 161:
                if (!"layout/checks_coupons_holder_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for checks_coupons_holder is invalid. Received: " + tag);
                }
                return new ChecksCouponsHolderBinding(component, view);
            case 162:
                if (!"layout/checks_coupons_summary_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for checks_coupons_summary is invalid. Received: " + tag);
                }
                return new SummaryBinding(component, view);
            case 163:
                if (!"layout/checks_coupons_total_sum_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for checks_coupons_total_sum is invalid. Received: " + tag);
                }
                return new SumsBinding(component, view);
            case 164:
                if (!"layout/checks_filter_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for checks_filter is invalid. Received: " + tag);
                }
                return new ThreeButtonsBinding2(component, view);
            case 165:
                if (!"layout/checks_list_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for checks_list_layout is invalid. Received: " + tag);
                }
                return new ChecksListBinding(component, view);
            case 166:
                if (!"layout/checks_to_cancel_selection_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for checks_to_cancel_selection_layout is invalid. Received: " + tag);
                }
                // The same reasoning applies to RecyclerBinding2. Only this exact class matches
                // checks_to_cancel_selection_layout.
                return new RecyclerBinding2(component, view);
            case 167:
                if (!"layout/choose_beneficiary_holder_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for choose_beneficiary_holder is invalid. Received: " + tag);
                }
                return new AccountItemBinding7(component, view);
            case 168:
                if (!"layout/choose_beneficiary_title_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for choose_beneficiary_title is invalid. Received: " + tag);
                }
                return new MarginTextBinding2(component, view);
            case 169:
                if (!"layout/choose_date_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for choose_date_layout is invalid. Received: " + tag);
                }
                return new DatePickerBinding5(component, view);
            case 170:
                if (!"layout/close_gold_system_popup_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for close_gold_system_popup is invalid. Received: " + tag);
                }
                return new PopupDialogBinding(component, view);
            case 171:
                if (!"layout/close_gold_system_popup_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for close_gold_system_popup_item is invalid. Received: " + tag);
                }
                return new DotLabelBinding(component, view);
            case 172:
                if (!"layout/code_type_spinner_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for code_type_spinner_layout is invalid. Received: " + tag);
                }
                return new SpinnerBinding(component, view);
            case 173:
                if (!"layout/commission_for_action_view_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for commission_for_action_view is invalid. Received: " + tag);
                }
                return new CommissionDetailsBinding(component, view);
            case 174:
                if (!"layout/commission_popup_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for commission_popup_item is invalid. Received: " + tag);
                }
                // The two commission popup layouts at 174 and 175 use different binding variants,
                // CommissionPopupItemBinding2 and CommissionPopupItemBinding3. Their similar names
                // do not make them interchangeable.
                return new CommissionPopupItemBinding2(component, view);
            case 175:
                if (!"layout/commission_popup_more_info_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for commission_popup_more_info_item is invalid. Received: " + tag);
                }
                return new CommissionPopupItemBinding3(component, view);
            case 176:
                if (!"layout/company_chooser_dialog_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for company_chooser_dialog is invalid. Received: " + tag);
                }
                return new CompanyChooserBinding(component, view);
            case 177:
                if (!"layout/company_chooser_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for company_chooser_item is invalid. Received: " + tag);
                }
                return new CompanyItemBinding(component, view);
            case 178:
                if (!"layout/concessions_expand_check_preview_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for concessions_expand_check_preview is invalid. Received: " + tag);
                }
                return new CheckPreviewBinding(component, view);
            case 179:
                if (!"layout/contact_bank_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for contact_bank is invalid. Received: " + tag);
                }
                return new MainMenuContactBinding(component, view);
            case 180:
                if (!"layout/content_gold_transfer_drafts_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for content_gold_transfer_drafts is invalid. Received: " + tag);
                }
                return new LoadingRecyclerBinding2(component, view);
            case 181:
                if (!"layout/contextual_activity_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for contextual_activity_layout is invalid. Received: " + tag);
                }
                return new CoordinatorMainBinding(component, view);
            case 182:
                if (!"layout/contextual_item_holder_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for contextual_item_holder is invalid. Received: " + tag);
                }
                return new IconTextBinding5(component, view);
            case 183:
                if (!"layout/contextual_options_controller_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for contextual_options_controller is invalid. Received: " + tag);
                }
                return new LinearContainerBinding(component, view);
            case 184:
                if (!"layout/country_step_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for country_step is invalid. Received: " + tag);
                }
                return new CountrySelectionBinding(component, view);
            case 185:
                // The tag literal must match the layout name exactly as spelled, including its
                // spelling here, or every view from this layout will be rejected.
                if (!"layout/creadit_card_activation_num_of_cards_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for creadit_card_activation_num_of_cards_layout is invalid. Received: " + tag);
                }
                return new TextBinding(component, view);
            case 186:
                if (!"layout/credit_card_action_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for credit_card_action is invalid. Received: " + tag);
                }
                return new RecyclerScreenBinding(component, view);
            case 187:
                if (!"layout/credit_card_business_expand_data_row_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for credit_card_business_expand_data_row is invalid. Received: " + tag);
                }
                return new FieldRowBinding(component, view);
            case 188:
                if (!"layout/credit_card_business_expand_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for credit_card_business_expand_layout is invalid. Received: " + tag);
                }
                return new BusinessDetailsBinding(component, view);
            case 189:
                if (!"layout/credit_card_contextual_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for credit_card_contextual is invalid. Received: " + tag);
                }
                return new ActionsPanelBinding(component, view);
            case 190:
                if (!"layout/credit_card_expand_header_holder_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for credit_card_expand_header_holder is invalid. Received: " + tag);
                }
                return new AmountsBinding(component, view);
            case 191:
                if (!"layout/credit_card_expand_transaction_holder_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for credit_card_expand_transaction_holder is invalid. Received: " + tag);
                }
                return new TransactionDetailsBinding2(component, view);
            case 192:
                if (!"layout/credit_card_for_activation_holder_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for credit_card_for_activation_holder is invalid. Received: " + tag);
                }
                return new CardItemBinding3(component, view);
            case 193:
                if (!"layout/credit_card_holder_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for credit_card_holder is invalid. Received: " + tag);
                }
                return new AmountCardBinding4(component, view);
            case 194:
                if (!"layout/credit_card_nabat_amount_progress_bar_view_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for credit_card_nabat_amount_progress_bar_view is invalid. Received: " + tag);
                }
                return new BalanceUtilizationBinding(component, view);
            case 195:
                if (!"layout/credit_card_nabat_future_charge_parent_holder_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for credit_card_nabat_future_charge_parent_holder is invalid. Received: " + tag);
                }
                return new ItemAmountBinding(component, view);
            case 196:
                if (!"layout/credit_cards_activation_choose_card_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for credit_cards_activation_choose_card_layout is invalid. Received: " + tag);
                }
                return new CardsRecyclerBinding(component, view);
            case 197:
                if (!"layout/credit_cards_activation_note_holder_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for credit_cards_activation_note_holder is invalid. Received: " + tag);
                }
                return new ReportItemBinding(component, view);
            case 198:
                if (!"layout/credit_cards_future_historic_item_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for credit_cards_future_historic_item_layout is invalid. Received: " + tag);
                }
                return new TransactionItemBinding2(component, view);
            case 199:
                if (!"layout/credit_cards_nabat_add_external_card_button_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for credit_cards_nabat_add_external_card_button is invalid. Received: " + tag);
                }
                return new AddCardBinding(component, view);
            case 200:
                if (!"layout/credit_cards_nabat_cancel_card_button_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for credit_cards_nabat_cancel_card_button is invalid. Received: " + tag);
                }
                return new CancelCardButtonBinding2(component, view);
            // Any index outside 151 to 200 returns null instead of throwing. The caller has to
            // treat null as "not handled by this range" and either try another range or fail. Only
            // a known index with a wrong tag raises an exception.
            default:
                return null;
        }
    }

}
