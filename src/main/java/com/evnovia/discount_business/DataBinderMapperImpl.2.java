package com.evnovia.discount_business;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.databinding.AccountBalanceCardBindingImpl;
import app.databinding.AccountItemBinding5;
import app.databinding.ActivityFrameBinding;
import app.databinding.AllCardsBinding;
import app.databinding.AmountListItemBinding;
import app.databinding.BarcodeBinding;
import app.databinding.BeneficiariesBinding;
import app.databinding.BeneficiariesListBinding;
import app.databinding.BeneficiaryItemBinding;
import app.databinding.BeneficiaryItemBinding5;
import app.databinding.BenefitItemBinding;
import app.databinding.BranchBinding;
import app.databinding.BranchItemBinding;
import app.databinding.BranchesListBinding;
import app.databinding.BranchesListBinding2;
import app.databinding.BulletTextBinding;
import app.databinding.CallCentreInfoBinding;
import app.databinding.CardItemBinding;
import app.databinding.CashWithdrawBinding2;
import app.databinding.CashWithdrawPhoneBinding;
import app.databinding.CollapsingDetailsBinding;
import app.databinding.ConfirmationDialogBinding;
import app.databinding.CreditCardNabatBinding;
import app.databinding.DisclaimerBinding;
import app.databinding.ErrorAlertBinding;
import app.databinding.ErrorContinueBinding;
import app.databinding.IconLayoutBinding;
import app.databinding.InfoRowBinding3;
import app.databinding.InsertPhoneErrorBinding;
import app.databinding.JoinTermsBinding;
import app.databinding.KnowledgeTextBinding;
import app.databinding.LoginBinding2;
import app.databinding.NameItemBinding;
import app.databinding.NameNumberBinding;
import app.databinding.NewBeneficiaryBinding3;
import app.databinding.NoBanksBinding;
import app.databinding.OtpLoginBinding;
import app.databinding.PhonesBinding;
import app.databinding.SearchFilterBinding;
import app.databinding.SerialAmountItemBinding;
import app.databinding.SingleTextBinding8;
import app.databinding.SubtitleBulletsBinding;
import app.databinding.SummaryTitleValuesBinding;
import app.databinding.TermsDialogBinding;
import app.databinding.TitleBinding2;
import app.databinding.TitleTextBinding;
import app.databinding.TopCardBalanceBinding;
import app.databinding.TouchSettingsBinding;
import app.databinding.TransfersItemBinding;
import app.databinding.WorldHeaderBinding;

/**
 * Maps the local layout ids 51 to 100 to binding classes. Each id accepts exactly one root-view
 * tag of the form "layout/<name>_0" and builds one binding type. The binding class names do not
 * follow the layout names; bank_holder, for example, yields NameNumberBinding. Keep each case
 * paired with the class it returns, not with the one its name suggests.
 */
public class DataBinderMapperImpl extends DataBinderMapper {


  /**
   * The ids run from 51 to 100 with no gaps, one per layout. They are only the values this switch
   * is keyed on. Changing or reusing one moves a layout to another case, or lets it fall through
   * to the null return.
   */
  private static final int LAYOUT_ADVANCESEARCHLAYOUT = 51;

  private static final int LAYOUT_AMOUNTFORIGENTRANSFER = 52;

  private static final int LAYOUT_AMOUNTSINGLETRANSFER = 53;

  private static final int LAYOUT_BAGCONTENTHOLDER = 54;

  private static final int LAYOUT_BANKCREDITCARDEXPAND = 55;

  private static final int LAYOUT_BANKCREDITCARDEXTRAINFO = 56;

  private static final int LAYOUT_BANKDETAILS = 57;

  private static final int LAYOUT_BANKHOLDER = 58;

  private static final int LAYOUT_BANKHOLDERFOREIGN = 59;

  private static final int LAYOUT_BANKSELECTION = 60;

  private static final int LAYOUT_BARCODELAYOUT = 61;

  private static final int LAYOUT_BASEINFOACTIVITYLAYOUT = 62;

  private static final int LAYOUT_BASEWIZARDBOTTOMCONTINUEBUTTON = 63;

  private static final int LAYOUT_BENEFICIARVIEWHOLDER = 64;

  private static final int LAYOUT_BENEFICIARIESLISTLAYOUT = 65;

  private static final int LAYOUT_BENEFICIARYEXPANDLAYOUT = 66;

  private static final int LAYOUT_BENEFICIARYHOLDER = 67;

  private static final int LAYOUT_BENEFICIARYINFOADAPTERHOLDER = 68;

  private static final int LAYOUT_BENEFICIARYSTEP = 69;

  private static final int LAYOUT_BENEFITHOLDER = 70;

  private static final int LAYOUT_BIGDOTTEXT = 71;

  private static final int LAYOUT_BIOMETRICIDENTIFICATIONSETTINGS = 72;

  private static final int LAYOUT_BOTTOMCONTINUEBUTTONWITHERRORVIEW = 73;

  private static final int LAYOUT_BOTTOMLINKTEXT = 74;

  private static final int LAYOUT_BRANCHHOLDER = 75;

  private static final int LAYOUT_BRANCHHOLDERNEW = 76;

  private static final int LAYOUT_BRANCHSELECTEDMARKERLAYOUT = 77;

  private static final int LAYOUT_BRANCHSELECTION = 78;

  private static final int LAYOUT_BRANCHSELECTIONFOREIGN = 79;

  private static final int LAYOUT_BUISSNESCASEBANNERLAYOUT = 80;

  private static final int LAYOUT_BULLETHOLDER = 81;

  private static final int LAYOUT_BULTETSHOLDER = 82;

  private static final int LAYOUT_BUSINESSOWNERDECLAREEXPANDLISTITEMLAYOUT = 83;

  private static final int LAYOUT_BUSINESSOWNERDECLAREJOINSERVICELAYOUT = 84;

  private static final int LAYOUT_BUSINESSOWNERDECLARELISTFRAGMENTLAYOUT = 85;

  private static final int LAYOUT_BUSINESSOWNERDECLARELISTITEMLAYOUT = 86;

  private static final int LAYOUT_BUSINESSOWNERDECLARELISTLAYOUT = 87;

  private static final int LAYOUT_BUSINESSPORTFOLIOLOGIN = 88;

  private static final int LAYOUT_BUSINESSPORTFOLIOLOGINOTPFRAGMENT = 89;

  private static final int LAYOUT_CANCELORDERHOLDER = 90;

  private static final int LAYOUT_CANCELTRANSCOMMISSION = 91;

  private static final int LAYOUT_CANCELTRANSFERDETAILSHOLDER = 92;

  private static final int LAYOUT_CANCELLATIONWIZARDCILENTDISCLAIMARGUMENTLAYOUT = 93;

  private static final int LAYOUT_CARDACTIONITEM = 94;

  private static final int LAYOUT_CASHWITHDRAWINFOPOPUP = 95;

  private static final int LAYOUT_CASHWITHDRAWINSERTPHONESTEP = 96;

  private static final int LAYOUT_CASHWITHDRAWPICHPHONEITEMLAYOUT = 97;

  private static final int LAYOUT_CASHWITHDRAWPICKPHONE = 98;

  private static final int LAYOUT_CASHWITHDRAWSELECTPHONESTEP = 99;

  private static final int LAYOUT_CASHWITHDRAWSIMULATIONSTEP = 100;

  // Creates the binding for layouts 51 to 100 after checking the root view's tag; null for other ids.
  private final ViewDataBinding createBindingForLayoutId(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
          case  LAYOUT_ADVANCESEARCHLAYOUT: {
              // The string literal is the receiver of equals, so a null tag makes the test false
              // instead of throwing a NullPointerException. Control then reaches the
              // IllegalArgumentException below, with the message ending in "Received: null".
              if ("layout/advance_search_layout_0".equals(tag)) {
                return new SearchFilterBinding(component, view);
              }
              // A known id with the wrong tag is an error, not a null result. Only ids outside 51
              // to 100 return null. This keeps a view inflated from a different layout from being
              // bound with the wrong field set.
              throw new IllegalArgumentException("The tag for advance_search_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_AMOUNTFORIGENTRANSFER: {
              // The layout name is spelled "forigen" in the tag, the message and the constant. The
              // tag must match the resource name character for character, so none of these can be
              // respelled on its own.
              if ("layout/amount_forigen_transfer_0".equals(tag)) {
                return new TopCardBalanceBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for amount_forigen_transfer is invalid. Received: " + tag);
          }
          case  LAYOUT_AMOUNTSINGLETRANSFER: {
              if ("layout/amount_single_transfer_0".equals(tag)) {
                // This is the only case that constructs an ...Impl class directly; the others
                // construct the named binding class.
                return new AccountBalanceCardBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for amount_single_transfer is invalid. Received: " + tag);
          }
          case  LAYOUT_BAGCONTENTHOLDER: {
              if ("layout/bag_content_holder_0".equals(tag)) {
                return new SerialAmountItemBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for bag_content_holder is invalid. Received: " + tag);
          }
          case  LAYOUT_BANKCREDITCARDEXPAND: {
              if ("layout/bank_credit_card_expand_0".equals(tag)) {
                return new AllCardsBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for bank_credit_card_expand is invalid. Received: " + tag);
          }
          case  LAYOUT_BANKCREDITCARDEXTRAINFO: {
              if ("layout/bank_credit_card_extra_info_0".equals(tag)) {
                return new CreditCardNabatBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for bank_credit_card_extra_info is invalid. Received: " + tag);
          }
          case  LAYOUT_BANKDETAILS: {
              if ("layout/bank_details_0".equals(tag)) {
                // bank_details builds NewBeneficiaryBinding3, not a class named after bank
                // details. Other cases use the numbered variants BranchesListBinding2,
                // TitleBinding2, LoginBinding2, InfoRowBinding3, SingleTextBinding8,
                // AccountItemBinding5, BeneficiaryItemBinding5 and CashWithdrawBinding2. Do not
                // swap them with their unnumbered namesakes.
                return new NewBeneficiaryBinding3(component, view);
              }
              throw new IllegalArgumentException("The tag for bank_details is invalid. Received: " + tag);
          }
          case  LAYOUT_BANKHOLDER: {
              if ("layout/bank_holder_0".equals(tag)) {
                return new NameNumberBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for bank_holder is invalid. Received: " + tag);
          }
          case  LAYOUT_BANKHOLDERFOREIGN: {
              if ("layout/bank_holder_foreign_0".equals(tag)) {
                return new NameItemBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for bank_holder_foreign is invalid. Received: " + tag);
          }
          case  LAYOUT_BANKSELECTION: {
              if ("layout/bank_selection_0".equals(tag)) {
                return new NoBanksBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for bank_selection is invalid. Received: " + tag);
          }
          case  LAYOUT_BARCODELAYOUT: {
              if ("layout/barcode_layout_0".equals(tag)) {
                return new BarcodeBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for barcode_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_BASEINFOACTIVITYLAYOUT: {
              if ("layout/base_info_activity_layout_0".equals(tag)) {
                return new CallCentreInfoBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for base_info_activity_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_BASEWIZARDBOTTOMCONTINUEBUTTON: {
              if ("layout/base_wizard_bottom_continue_button_0".equals(tag)) {
                return new ErrorAlertBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for base_wizard_bottom_continue_button is invalid. Received: " + tag);
          }
          case  LAYOUT_BENEFICIARVIEWHOLDER: {
              // The tag keeps the layout's spelling "beneficiar_view_holder", and the constant
              // drops the same letter. Both must stay as they are to match.
              if ("layout/beneficiar_view_holder_0".equals(tag)) {
                return new AmountListItemBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for beneficiar_view_holder is invalid. Received: " + tag);
          }
          case  LAYOUT_BENEFICIARIESLISTLAYOUT: {
              if ("layout/beneficiaries_list_layout_0".equals(tag)) {
                return new WorldHeaderBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for beneficiaries_list_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_BENEFICIARYEXPANDLAYOUT: {
              if ("layout/beneficiary_expand_layout_0".equals(tag)) {
                return new CollapsingDetailsBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for beneficiary_expand_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_BENEFICIARYHOLDER: {
              if ("layout/beneficiary_holder_0".equals(tag)) {
                // beneficiary_holder uses BeneficiaryItemBinding, while
                // business_owner_declare_list_item_layout uses BeneficiaryItemBinding5 further
                // down. The two are separate classes and cannot replace each other.
                return new BeneficiaryItemBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for beneficiary_holder is invalid. Received: " + tag);
          }
          case  LAYOUT_BENEFICIARYINFOADAPTERHOLDER: {
              if ("layout/beneficiary_info_adapter_holder_0".equals(tag)) {
                return new TitleBinding2(component, view);
              }
              throw new IllegalArgumentException("The tag for beneficiary_info_adapter_holder is invalid. Received: " + tag);
          }
          case  LAYOUT_BENEFICIARYSTEP: {
              if ("layout/beneficiary_step_0".equals(tag)) {
                return new BeneficiariesListBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for beneficiary_step is invalid. Received: " + tag);
          }
          case  LAYOUT_BENEFITHOLDER: {
              if ("layout/benefit_holder_0".equals(tag)) {
                return new BenefitItemBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for benefit_holder is invalid. Received: " + tag);
          }
          case  LAYOUT_BIGDOTTEXT: {
              if ("layout/big_dot_text_0".equals(tag)) {
                return new KnowledgeTextBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for big_dot_text is invalid. Received: " + tag);
          }
          case  LAYOUT_BIOMETRICIDENTIFICATIONSETTINGS: {
              if ("layout/biometric_identification_settings_0".equals(tag)) {
                return new TouchSettingsBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for biometric_identification_settings is invalid. Received: " + tag);
          }
          case  LAYOUT_BOTTOMCONTINUEBUTTONWITHERRORVIEW: {
              if ("layout/bottom_continue_button_with_error_view_0".equals(tag)) {
                return new ErrorContinueBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for bottom_continue_button_with_error_view is invalid. Received: " + tag);
          }
          case  LAYOUT_BOTTOMLINKTEXT: {
              if ("layout/bottom_link_text_0".equals(tag)) {
                return new SingleTextBinding8(component, view);
              }
              throw new IllegalArgumentException("The tag for bottom_link_text is invalid. Received: " + tag);
          }
          case  LAYOUT_BRANCHHOLDER: {
              if ("layout/branch_holder_0".equals(tag)) {
                return new BranchItemBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for branch_holder is invalid. Received: " + tag);
          }
          case  LAYOUT_BRANCHHOLDERNEW: {
              if ("layout/branch_holder_new_0".equals(tag)) {
                return new BranchBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for branch_holder_new is invalid. Received: " + tag);
          }
          case  LAYOUT_BRANCHSELECTEDMARKERLAYOUT: {
              if ("layout/branch_selected_marker_layout_0".equals(tag)) {
                return new IconLayoutBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for branch_selected_marker_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_BRANCHSELECTION: {
              if ("layout/branch_selection_0".equals(tag)) {
                // branch_selection maps to BranchesListBinding2 and branch_selection_foreign maps
                // to BranchesListBinding. The suffixed class belongs to the non-foreign layout.
                return new BranchesListBinding2(component, view);
              }
              throw new IllegalArgumentException("The tag for branch_selection is invalid. Received: " + tag);
          }
          case  LAYOUT_BRANCHSELECTIONFOREIGN: {
              if ("layout/branch_selection_foreign_0".equals(tag)) {
                return new BranchesListBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for branch_selection_foreign is invalid. Received: " + tag);
          }
          case  LAYOUT_BUISSNESCASEBANNERLAYOUT: {
              // The tag keeps the layout's spelling "buissnes". It must match the resource name
              // exactly.
              if ("layout/buissnes_case_banner_layout_0".equals(tag)) {
                return new ConfirmationDialogBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for buissnes_case_banner_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_BULLETHOLDER: {
              if ("layout/bullet_holder_0".equals(tag)) {
                return new BulletTextBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for bullet_holder is invalid. Received: " + tag);
          }
          case  LAYOUT_BULTETSHOLDER: {
              // The tag reads "bulltets", while the constant reads BULTETS. Only the tag string is
              // compared at runtime, so only it has to match the resource.
              if ("layout/bulltets_holder_0".equals(tag)) {
                return new SubtitleBulletsBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for bulltets_holder is invalid. Received: " + tag);
          }
          case  LAYOUT_BUSINESSOWNERDECLAREEXPANDLISTITEMLAYOUT: {
              if ("layout/business_owner_declare_expand_list_item_layout_0".equals(tag)) {
                return new AccountItemBinding5(component, view);
              }
              throw new IllegalArgumentException("The tag for business_owner_declare_expand_list_item_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_BUSINESSOWNERDECLAREJOINSERVICELAYOUT: {
              if ("layout/business_owner_declare_join_service_layout_0".equals(tag)) {
                return new JoinTermsBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for business_owner_declare_join_service_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_BUSINESSOWNERDECLARELISTFRAGMENTLAYOUT: {
              if ("layout/business_owner_declare_list_fragment_layout_0".equals(tag)) {
                return new BeneficiariesBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for business_owner_declare_list_fragment_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_BUSINESSOWNERDECLARELISTITEMLAYOUT: {
              if ("layout/business_owner_declare_list_item_layout_0".equals(tag)) {
                return new BeneficiaryItemBinding5(component, view);
              }
              throw new IllegalArgumentException("The tag for business_owner_declare_list_item_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_BUSINESSOWNERDECLARELISTLAYOUT: {
              if ("layout/business_owner_declare_list_layout_0".equals(tag)) {
                return new ActivityFrameBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for business_owner_declare_list_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_BUSINESSPORTFOLIOLOGIN: {
              if ("layout/business_portfolio_login_0".equals(tag)) {
                return new LoginBinding2(component, view);
              }
              throw new IllegalArgumentException("The tag for business_portfolio_login is invalid. Received: " + tag);
          }
          case  LAYOUT_BUSINESSPORTFOLIOLOGINOTPFRAGMENT: {
              if ("layout/business_portfolio_login_otp_fragment_0".equals(tag)) {
                return new OtpLoginBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for business_portfolio_login_otp_fragment is invalid. Received: " + tag);
          }
          case  LAYOUT_CANCELORDERHOLDER: {
              if ("layout/cancel_order_holder_0".equals(tag)) {
                return new TransfersItemBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for cancel_order_holder is invalid. Received: " + tag);
          }
          case  LAYOUT_CANCELTRANSCOMMISSION: {
              if ("layout/cancel_trans_commission_0".equals(tag)) {
                return new InfoRowBinding3(component, view);
              }
              throw new IllegalArgumentException("The tag for cancel_trans_commission is invalid. Received: " + tag);
          }
          case  LAYOUT_CANCELTRANSFERDETAILSHOLDER: {
              if ("layout/cancel_transfer_details_holder_0".equals(tag)) {
                return new SummaryTitleValuesBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for cancel_transfer_details_holder is invalid. Received: " + tag);
          }
          case  LAYOUT_CANCELLATIONWIZARDCILENTDISCLAIMARGUMENTLAYOUT: {
              // The tag keeps the layout's spelling "cilent". It must match the resource name
              // exactly.
              if ("layout/cancellation_wizard_cilent_disclaim_argument_layout_0".equals(tag)) {
                return new DisclaimerBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for cancellation_wizard_cilent_disclaim_argument_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_CARDACTIONITEM: {
              if ("layout/card_action_item_0".equals(tag)) {
                return new CardItemBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for card_action_item is invalid. Received: " + tag);
          }
          case  LAYOUT_CASHWITHDRAWINFOPOPUP: {
              if ("layout/cash_withdraw_info_pop_up_0".equals(tag)) {
                return new TermsDialogBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for cash_withdraw_info_pop_up is invalid. Received: " + tag);
          }
          case  LAYOUT_CASHWITHDRAWINSERTPHONESTEP: {
              if ("layout/cash_withdraw_insert_phone_step_0".equals(tag)) {
                return new InsertPhoneErrorBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for cash_withdraw_insert_phone_step is invalid. Received: " + tag);
          }
          case  LAYOUT_CASHWITHDRAWPICHPHONEITEMLAYOUT: {
              // The tag keeps the layout's spelling "pich". It is a different layout from
              // cash_withdraw_pick_phone in the next case, which builds PhonesBinding.
              if ("layout/cash_withdraw_pich_phone_item_layout_0".equals(tag)) {
                return new TitleTextBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for cash_withdraw_pich_phone_item_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_CASHWITHDRAWPICKPHONE: {
              if ("layout/cash_withdraw_pick_phone_0".equals(tag)) {
                return new PhonesBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for cash_withdraw_pick_phone is invalid. Received: " + tag);
          }
          case  LAYOUT_CASHWITHDRAWSELECTPHONESTEP: {
              if ("layout/cash_withdraw_select_phone_step_0".equals(tag)) {
                return new CashWithdrawPhoneBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for cash_withdraw_select_phone_step is invalid. Received: " + tag);
          }
          case  LAYOUT_CASHWITHDRAWSIMULATIONSTEP: {
              if ("layout/cash_withdraw_simulation_step_0".equals(tag)) {
                return new CashWithdrawBinding2(component, view);
              }
              throw new IllegalArgumentException("The tag for cash_withdraw_simulation_step is invalid. Received: " + tag);
          }
    }
    // Returning null signals that the id is not in 51 to 100. No exception is thrown for an
    // unknown id, so the caller has to handle null.
    return null;
  }

}
