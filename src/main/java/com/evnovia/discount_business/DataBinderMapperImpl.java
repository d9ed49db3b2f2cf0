package com.evnovia.discount_business;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.databinding.DeclaresActionsActivityViewPagerItemLayoutBindingImpl;
import app.databinding.PlainLinearBinding;
import app.databinding.EmptyViewBindingImpl;
import app.databinding.EmptyLayoutBindingImpl;
import app.databinding.EmptyRootBinding;
import app.databinding.ActionsSheetBindingImpl;
import app.databinding.TransactionsListBindingImpl;
import app.databinding.ValreRoReceiptBindingImpl;
import app.databinding.HeaderExitBinding;
import app.databinding.ActionsStatusBinding;
import app.databinding.PaymentTitlesBinding;
import app.databinding.ValreRoReceiptsBindingImpl;
import app.databinding.CompanyAccountsBinding;
import app.databinding.ActionsStatusFutureTitleItemBindingImpl;
import app.databinding.MainActivityBinding;
import app.databinding.RecyclerListBinding;
import app.databinding.AccountChangeHolderBindingImpl;
import app.databinding.StatusHistoryOverlayBinding;
import app.databinding.WizardBindingImpl;
import app.databinding.MainContainerBinding;
import app.databinding.AccountNumberInputBindingImpl;
import app.databinding.ActionsStatusHistoryBindingImpl;
import app.databinding.FrameImageBindingImpl;
import app.databinding.ExpandableScreenBinding;
import app.databinding.MainItemBinding;
import app.databinding.AccountNumberActionsBinding;
import app.databinding.CollapsibleAdditionalListBinding;
import app.databinding.ZoomedCheckFragmentBinding;
import app.databinding.TutorialBinding;
import app.databinding.CollapsingScreenBindingImpl;
import app.databinding.HeaderRecyclerListBindingImpl;
import app.databinding.DiscodeEntryBinding;
import app.databinding.TitlesBinding;
import app.databinding.MainDashboardHeaderBinding;
import app.databinding.DashboardBindingImpl;
import app.databinding.NameTypeItemBinding;
import app.databinding.ActionStatusItemBindingImpl;
import app.databinding.FrameLayoutBindingImpl;
import app.databinding.CheckWizardBinding;
import app.databinding.AddCardPopupBinding;
import app.databinding.ActionStatusBinding;
import app.databinding.ItemCardBinding;
import app.databinding.FilterSortBinding;
import app.databinding.NoteEditBinding;
import app.databinding.PaymentDetailsBinding;
import app.databinding.FrameOnlyBinding;
import app.databinding.DetailsTablesBinding;
import app.databinding.AdvanceSearchItemBindingImpl;
import app.databinding.ActionStatusRecyclerItemCustomViewBindingImpl;
import app.databinding.SendUpdateConfirmationBindingImpl;
import app.databinding.UploadDocumentsBindingImpl;
import app.databinding.MainOverlayBinding;
import app.databinding.EditNoteBinding;
import app.databinding.CommissionPopupBinding;
import app.databinding.AccountsScreenBinding;
import app.databinding.AccountBalanceCardBindingImpl;
import app.databinding.BusinessOwnerDeclareItemBindingImpl;
import app.databinding.ActivityFrameBinding;
import app.databinding.AllCardsBinding;
import app.databinding.AmountListItemBinding;
import app.databinding.BarcodeBinding;
import app.databinding.BeneficiariesBinding;
import app.databinding.BeneficiariesListBinding;
import app.databinding.BeneficiaryItemBinding;
import app.databinding.BusinessOwnerDeclareListItemLayoutBindingImpl;
import app.databinding.BenefitItemBinding;
import app.databinding.BranchBinding;
import app.databinding.BranchItemBinding;
import app.databinding.BranchesListBinding;
import app.databinding.BranchSelectionBindingImpl;
import app.databinding.BulletTextBinding;
import app.databinding.CallCentreInfoBinding;
import app.databinding.CardItemBinding;
import app.databinding.CashWithdrawSimulationStepBindingImpl;
import app.databinding.CashWithdrawPhoneBinding;
import app.databinding.CollapsingDetailsBinding;
import app.databinding.ConfirmationDialogBinding;
import app.databinding.CreditCardNabatBinding;
import app.databinding.DisclaimerBinding;
import app.databinding.ErrorAlertBinding;
import app.databinding.ErrorContinueBinding;
import app.databinding.IconLayoutBinding;
import app.databinding.IconTitleBindingImpl;
import app.databinding.InsertPhoneErrorBinding;
import app.databinding.JoinTermsBinding;
import app.databinding.KnowledgeTextBinding;
import app.databinding.BusinessPortfolioLoginBindingImpl;
import app.databinding.NameItemBinding;
import app.databinding.NameNumberBinding;
import app.databinding.BankDetailsBindingImpl;
import app.databinding.NoBanksBinding;
import app.databinding.OtpLoginBinding;
import app.databinding.PhonesBinding;
import app.databinding.SearchFilterBinding;
import app.databinding.SerialAmountItemBinding;
import app.databinding.BottomLinkTextBindingImpl;
import app.databinding.SubtitleBulletsBinding;
import app.databinding.SummaryTitleValuesBinding;
import app.databinding.TermsDialogBinding;
import app.databinding.BeneficiaryInfoAdapterHolderBindingImpl;
import app.databinding.TitleTextBinding;
import app.databinding.TopCardBalanceBinding;
import app.databinding.TouchSettingsBinding;
import app.databinding.TransfersItemBinding;
import app.databinding.WorldHeaderBinding;
import app.databinding.CashWithdrawUpdateBinding;
import app.databinding.TermsBinding;
import app.databinding.CatchupActionBinding;
import app.databinding.CatchUpBinding;
import app.databinding.CatchupActionItemBinding;
import app.databinding.ChangePasswordBindingImpl;
import app.databinding.PortItemBinding;
import app.databinding.PortsButtonsBinding;
import app.databinding.AccountSummaryCardBinding;
import app.databinding.ProgressBarBinding;
import app.databinding.ChartBarsBinding;
import app.databinding.AmountDateLimitBinding;
import app.databinding.CustomerSelectionBinding;
import app.databinding.ContinueCheckBoxBinding;
import app.databinding.CheckBoxLayoutBindingImpl;
import app.databinding.DisclaimApprovalBinding;
import app.databinding.CheckNumbersBinding;
import app.databinding.CancellationAccountBinding;
import app.databinding.CheckCancellationWizardAmountOfChecksLayoutBindingImpl;
import app.databinding.CheckSeriesBinding;
import app.databinding.CancelChecksBinding;
import app.databinding.ErrorLayoutBinding;
import app.databinding.CanceledChecksBinding;
import app.databinding.CheckNumberBinding;
import app.databinding.RecyclerWizardBinding;
import app.databinding.AmountErrorBinding;
import app.databinding.CheckDepositErrorsBindingImpl;
import app.databinding.ThreeImageLayoutBindingImpl;
import app.databinding.CheckDepositImportantInfoPopUpBindingImpl;
import app.databinding.EditableRowBinding;
import app.databinding.CheckDepositBinding;
import app.databinding.RootLayoutBinding;
import app.databinding.ErrorPhoneBinding;
import app.databinding.CardSummaryBindingImpl;
import app.databinding.ImportantInfoBinding;
import app.databinding.ItemTextDotBinding;
import app.databinding.CheckDepositTermsPopUpItemBindingImpl;
import app.databinding.HeadlineItemBinding;
import app.databinding.CameraInstructionBinding;
import app.databinding.PictureStepBinding;
import app.databinding.CheckDepositScanBinding;
import app.databinding.ScanErrorBinding;
import app.databinding.AccountDetailsBinding;
import app.databinding.ZoomDialogBinding;
import app.databinding.CheckDetailsBinding;
import app.databinding.CheckExitBinding;
import app.databinding.CheckListItemViewHolderBindingImpl;
import app.databinding.ScanBinding;
import app.databinding.CheckSelectionDescriptionBindingImpl;
import app.databinding.CheckboxBinding;
import app.databinding.ChooseBeneficiaryBindingImpl;
import app.databinding.ActionsPanelBinding;
import app.databinding.AddCardBinding;
import app.databinding.CreditCardHolderBindingImpl;
import app.databinding.AmountsBinding;
import app.databinding.BalanceUtilizationBinding;
import app.databinding.BusinessDetailsBinding;
import app.databinding.CalculatorBinding;
import app.databinding.CalculatorPagerBinding;
import app.databinding.CancelCardButtonBindingImpl;
import app.databinding.CreditCardActivationBindingImpl;
import app.databinding.CardsRecyclerBinding;
import app.databinding.FiveRowsBinding;
import app.databinding.CheckZoomInFragmentBindingImpl;
import app.databinding.CheckPreviewBinding;
import app.databinding.CheckboxItemBinding;
import app.databinding.CheckbookRequestBinding;
import app.databinding.AmountSummaryBinding;
import app.databinding.ChecksListBinding;
import app.databinding.CommissionDetailsBinding;
import app.databinding.CommissionPopupItemBindingImpl;
import app.databinding.CommissionPopupMoreInfoItemBindingImpl;
import app.databinding.CompanyChooserBinding;
import app.databinding.CompanyItemBinding;
import app.databinding.CoordinatorMainBinding;
import app.databinding.CountrySelectionBinding;
import app.databinding.ChooseDateLayoutBindingImpl;
import app.databinding.DotLabelBinding;
import app.databinding.FieldRowBinding;
import app.databinding.ContextualItemHolderBindingImpl;
import app.databinding.ItemAmountBinding;
import app.databinding.LinearContainerBinding;
import app.databinding.LoadingRecyclerBindingImpl;
import app.databinding.MainMenuContactBinding;
import app.databinding.ChooseBeneficiaryTitleBindingImpl;
import app.databinding.PopupDialogBinding;
import app.databinding.ChecksCancelSelectionBindingImpl;
import app.databinding.RecyclerScreenBinding;
import app.databinding.ReportItemBinding;
import app.databinding.SecondaryTitlesBinding;
import app.databinding.SpinnerBinding;
import app.databinding.SummaryBinding;
import app.databinding.SumsBinding;
import app.databinding.TextBinding;
import app.databinding.ThreeButtonsBindingImpl;
import app.databinding.ChecksCouponsAmountTitleHolderBindingImpl;
import app.databinding.TopBarRecyclerBinding;
import app.databinding.CreditCardExpandTransactionHolderBindingImpl;
import app.databinding.CreditCardsFutureHistoricItemBindingImpl;
import app.databinding.CheckbookAmountStepBindingImpl;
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
import app.databinding.DashboardBannerBindingImpl;
import app.databinding.NoSecuritiesBinding;
import app.databinding.CardBinding;
import app.databinding.CreditsHeaderBindingImpl;
import app.databinding.CreditCardAmountsBinding;
import app.databinding.DashboardItemBinding;
import app.databinding.CreditCardsNabatCreditItemBindingImpl;
import app.databinding.CryptoErrorBulletsItemBindingImpl;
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
import app.databinding.CurrentAccountCheckItemBindingImpl;
import app.databinding.NoDepositBinding;
import app.databinding.DateTitleDeclarationBindingImpl;
import app.databinding.NoCardBindingImpl;
import app.databinding.LabelBindingImpl;
import app.databinding.DashboardContentForeignCurrencyBindingImpl;
import app.databinding.DeclarationAmountsBinding;
import app.databinding.MainContentBinding;
import app.databinding.CurrentAccountGenericItemBindingImpl;
import app.databinding.ValreRoBinding;
import app.databinding.DeclaredAmountBinding;
import app.databinding.RenewDetailsBinding;
import app.databinding.CurrentAccountTransactionItemBindingImpl;
import app.databinding.FutureRefundsBinding;
import app.databinding.DeclaredRealAmountBinding;
import app.databinding.ChecksDetailsTableBinding;
import app.databinding.QuadeDexDetailsBindingImpl;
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
import app.databinding.LoadingFormBindingImpl;
import app.databinding.DotTextItemBinding;
import app.databinding.DraftsBottomSheetBindingImpl;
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
import app.databinding.ExpandableMenuChildBindingImpl;
import app.databinding.ArrowTitleBindingImpl;
import app.databinding.ExtTransSummaryBindingImpl;
import app.databinding.ExtTransferSummaryBinding;
import app.databinding.ItemRowBindingImpl;
import app.databinding.DebitDatesBinding;
import app.databinding.CardDetailsBinding;
import app.databinding.CreditCardBinding;
import app.databinding.ExternalBeneficiaryBindingImpl;
import app.databinding.NoteCardsBinding;
import app.databinding.ExtraUpgradeLayoutBindingImpl;
import app.databinding.TwoSidedItemBinding;
import app.databinding.BagContentBinding;
import app.databinding.FirstCheckCardBinding;
import app.databinding.ExitTitleBindingImpl;
import app.databinding.SummaryListBinding;
import app.databinding.ForeignAccountBinding;
import app.databinding.AccountBalanceBinding;
import app.databinding.RenewalOptionsBinding;
import app.databinding.TransferLimitBinding;
import app.databinding.ImmediateLoanPurposeBindingImpl;
import app.databinding.RecyclerBinding;
import app.databinding.DepositDetailsBinding;
import app.databinding.BeneficiaryListBinding;
import app.databinding.ImmediateLoanCardBinding;
import app.databinding.SettingsAndServicesCubesBindingImpl;
import app.databinding.BillEnvelopeDetailsBinding;
import app.databinding.NewBeneficiaryBinding;
import app.databinding.LastCheckCardBinding;
import app.databinding.SimilarTransactionsBinding;
import app.databinding.CashDetailsBinding;
import app.databinding.PelvaToHebrewNameBindingImpl;
import app.databinding.ListPopupBinding;
import app.databinding.AmountStatusBinding;
import app.databinding.ChecksDetailsItemBinding;
import app.databinding.IbanItemBinding;
import app.databinding.ConfirmationItemBinding;
import app.databinding.TutorialItemBinding;
import app.databinding.CommissionForActionBinding;
import app.databinding.PurposeHeaderBinding;
import app.databinding.MultiSignatureErrorsBindingImpl;
import app.databinding.PlaceholderLayoutBinding;
import app.databinding.DiscountDatePickerDialogBindingImpl;
import app.databinding.PelvaToSummaryBindingImpl;
import app.databinding.FinishExpandableBinding;
import app.databinding.HeaderXButtonBinding;
import app.databinding.QuanoRoAcceptBinding;
import app.databinding.TalriRexSummaryBinding;
import app.databinding.MultipleSelectionSearchBindingImpl;
import app.databinding.BackgroundLoadingBinding;
import app.databinding.AcceptToDoBindingImpl;
import app.databinding.ImmediateLoanConfirmationBindingImpl;
import app.databinding.MainMenuPartnersBindingImpl;
import app.databinding.QuanoRoRejectBinding;
import app.databinding.ImmediateLoanApprovalBinding;
import app.databinding.SectionCardBindingImpl;
import app.databinding.MaturityDaysBinding;
import app.databinding.ReceiptsRejectReasonsBinding;
import app.databinding.ImmediateLoanFinishBindingImpl;
import app.databinding.ApprovePopupBinding;
import app.databinding.DepositPeriodBinding;
import app.databinding.UploadDocsBinding;
import app.databinding.ImmediateLoanPaymentBinding;
import app.databinding.RenewTypeBindingImpl;
import app.databinding.PeriodSelectorBinding;
import app.databinding.ValreRoReceiptsLobbyBindingImpl;
import app.databinding.ImmediateLoanOptionsBindingImpl;
import app.databinding.RequestToRenewBinding;
import app.databinding.WheelPickerBindingImpl;
import app.databinding.TouchIdTermsOfServiceBindingImpl;
import app.databinding.PopupMessageBinding;
import app.databinding.IbanAccountStepBindingImpl;
import app.databinding.IbanInfoBinding;
import app.databinding.LoansTermsBinding;
import app.databinding.KeyboardPinBinding;
import app.databinding.PopupBinding;
import app.databinding.IbanDetailsBinding;
import app.databinding.LoanSigningBinding;
import app.databinding.TalmeliaFragmentBinding;
import app.databinding.LoanDetailsLayoutBindingImpl;
import app.databinding.ImmediateLoanConfirmationBinding;
import app.databinding.InterestDurationBinding;
import app.databinding.CouponDetailsBinding;
import app.databinding.GoldTransferBeneficiariesListTitleBindingImpl;
import app.databinding.ImmediateLoanPurposeItemBindingImpl;
import app.databinding.PeriodAmountBinding;
import app.databinding.BenefitNotAvailableBinding;
import app.databinding.BeneficiaryDetailsBinding;
import app.databinding.IndexingItemBinding;
import app.databinding.LobbiesBinding;
import app.databinding.TalmeliaGuideBinding;
import app.databinding.DraftLayoutBinding;
import app.databinding.InfoDialogBinding;
import app.databinding.CardTransactionItemBindingImpl;
import app.databinding.TalriRexSummaryItemBinding;
import app.databinding.IconTextItemBinding;
import app.databinding.AccountSummaryBinding;
import app.databinding.AmountUnderlineBinding;
import app.databinding.IconInfoBinding;
import app.databinding.AmountInfoBindingImpl;
import app.databinding.ExpandableDetailBindingImpl;
import app.databinding.CheckboxBindingImpl;
import app.databinding.BarcodeDialogBindingImpl;
import app.databinding.ActivityLobbiesBinding;
import app.databinding.HeaderCardBinding;
import app.databinding.AdvanceSearchBinding;
import app.databinding.InterestRefundBinding;
import app.databinding.JoinTouchIdBinding;
import app.databinding.AlertDialogBinding;
import app.databinding.DateAmountItemBinding;
import app.databinding.AmountInsertItemBinding;
import app.databinding.JoinTouchIdBindingImpl;
import app.databinding.PopupBindingImpl;
import app.databinding.AmountCardBindingImpl;
import app.databinding.EditedLoanItemBindingImpl;
import app.databinding.ContinueButtonBinding;
import app.databinding.ScrollableStepsBindingImpl;
import app.databinding.InstantLoanFirstStepBinding;
import app.databinding.ViewPagerTabsBindingImpl;
import app.databinding.TalmeliaSecondGuideFragmentBindingImpl;
import app.databinding.ListItemDotBinding;
import app.databinding.LegalTermsBinding;
import app.databinding.InfoRowBinding;
import app.databinding.LinkBindingImpl;
import app.databinding.DotTextBinding;
import app.databinding.PopupContainerBindingImpl;
import app.databinding.LoadLastTransfersActivityLayoutBindingImpl;
import app.databinding.TextDateBinding;
import app.databinding.AmountItemBinding;
import app.databinding.TitleIconBinding;
import app.databinding.LoadingBindingImpl;
import app.databinding.ConcessionItemBinding;
import app.databinding.LoanExpandBindingImpl;
import app.databinding.LoanPaymentItemBinding;
import app.databinding.LobbiesControllerBinding;
import app.databinding.LobbyFilterBindingImpl;
import app.databinding.LocateBranchExpandBindingImpl;
import app.databinding.LocateBranchHolderBindingImpl;
import app.databinding.BranchesMapBindingImpl;
import app.databinding.LocateBranchSearchLayoutBindingImpl;
import app.databinding.ActionItemBinding;
import app.databinding.ActionListBinding;
import app.databinding.LoginBinding;
import app.databinding.PhoneNumberInputBinding;
import app.databinding.SplashScreenBinding;
import app.databinding.LocateBranchBinding;
import app.databinding.DividedItemBindingImpl;
import app.databinding.ActionsBinding;
import app.databinding.MainMenuActionsParentLayoutBindingImpl;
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
import app.databinding.IconBinding;
import app.databinding.OrderTypeBinding;
import app.databinding.MenuExpandableParentItemBindingImpl;
import app.databinding.InformationNotesBinding;
import app.databinding.MoreSettingsBindingImpl;
import app.databinding.MultiSignatureItemBinding;
import app.databinding.MultiSignatureConfirmationBinding;
import app.databinding.ErrorsGroupViewBinding;
import app.databinding.MultiSignatureFinishBeneficiaryBindingImpl;
import app.databinding.ListSectionBindingImpl;
import app.databinding.MultiTransferHeaderBindingImpl;
import app.databinding.MultipleTransferBeneficiariesListBindingImpl;
import app.databinding.NewBeneficiaryFormBindingImpl;
import app.databinding.BeneficiaryInfoBinding;
import app.databinding.NewBeneficiaryLayoutBindingImpl;
import app.databinding.NewOwnerLayoutBindingImpl;
import app.databinding.NameSelectionStepBindingImpl;
import app.databinding.MultiTransferShareItemBindingImpl;
import app.databinding.CommissionsBinding;
import app.databinding.CompanyNameBinding;
import app.databinding.ContainerLayoutBinding;
import app.databinding.DatePickerBinding;
import app.databinding.WorldQuadeDexFragmentBindingImpl;
import app.databinding.ErrorExplanationBinding;
import app.databinding.ExternalTransferCategoriesBinding;
import app.databinding.FileDetailsBinding;
import app.databinding.InfoValueItemBinding;
import app.databinding.KeyValueItemBinding;
import app.databinding.LobbiesHeaderBinding;
import app.databinding.MultiSignatureFinishBindingImpl;
import app.databinding.MultiSignatureNoticeBindingImpl;
import app.databinding.MainFrameBinding;
import app.databinding.MultipleTransferBinding;
import app.databinding.MyProfileChooserHolderBindingImpl;
import app.databinding.NoResultsViewBindingImpl;
import app.databinding.PeriodTabsBinding;
import app.databinding.PersonalDetailsBindingImpl;
import app.databinding.PurposeBinding;
import app.databinding.RecyclerContainerBinding;
import app.databinding.MultiTransferDraftsBindingImpl;
import app.databinding.RootLinearBinding;
import app.databinding.ScrollableSelectorItemBinding;
import app.databinding.SearchBinding;
import app.databinding.SearchHeaderBinding;
import app.databinding.SelectionHeaderBinding;
import app.databinding.SingleLayoutBinding;
import app.databinding.SummaryHeaderBinding;
import app.databinding.SummaryTitleBinding;
import app.databinding.TextDateItemBinding;
import app.databinding.ElreFenFilterBindingImpl;
import app.databinding.MultipleBeneficiariesTitleBindingImpl;
import app.databinding.TitleDividerBinding;
import app.databinding.TotalBinding;
import app.databinding.TransactionTableBinding;
import app.databinding.AccountNumberBinding;
import app.databinding.AddBeneficiaryBinding;
import app.databinding.RevenueExpensesTableColumnLayoutBindingImpl;
import app.databinding.IconLabelBindingImpl;
import app.databinding.ValueItemBinding;
import app.databinding.SampleDiscountKeyValueTextViewBindingImpl;
import app.databinding.SaveDraftTextLayoutBindingImpl;
import app.databinding.ScrollableTabItemLayoutBindingImpl;
import app.databinding.SearchButtonLayoutBindingImpl;
import app.databinding.SearchByAmountLayoutBindingImpl;
import app.databinding.SearchByBaseLayoutBindingImpl;
import app.databinding.SearchByCheckAccountLayoutBindingImpl;
import app.databinding.SearchByMovementTypeItemBindingImpl;
import app.databinding.SearchByMovementTypeLayoutBindingImpl;
import app.databinding.SearchBySpecificAmountLayoutBindingImpl;
import app.databinding.SearchResultsCreditCardHolderBindingImpl;
import app.databinding.SearchResultsScreenBindingImpl;
import app.databinding.SecondStepMultipleTransfersHolderBindingImpl;
import app.databinding.FirstCheckBinding;
import app.databinding.SelectedBankStepBindingImpl;
import app.databinding.SettingsAndServicesLinkItemBindingImpl;
import app.databinding.ShadowableRoundedItemBindingImpl;
import app.databinding.ShakeLogItemBindingImpl;
import app.databinding.ShakeLogsLayoutBindingImpl;
import app.databinding.ShareAndSaveMenuActivityBindingImpl;
import app.databinding.ShareAndSaveMenuLineLayoutBindingImpl;
import app.databinding.SignatureCompositionHolderBindingImpl;
import app.databinding.SignatureCompositionSelectionBindingImpl;
import app.databinding.SignerViewHolderBindingImpl;
import app.databinding.SignersDisplayLayoutBindingImpl;
import app.databinding.SimpleRecyclerBindingImpl;
import app.databinding.SingleCheckCancellationUncancellableActivityBindingImpl;
import app.databinding.SingleCheckCancellationWizardClientDisclaimLayoutBindingImpl;
import app.databinding.SingleCheckCancellationWizardReasonChoiceLayoutBindingImpl;
import app.databinding.SingleDatePickLayoutBindingImpl;
import app.databinding.SingleLinkLayoutBindingImpl;
import app.databinding.SingleTransferBeneficiaryChooseBindingImpl;
import app.databinding.SingleTransferDetailsHolderBindingImpl;
import app.databinding.SingleTransferSummaryStepBindingImpl;
import app.databinding.SingleTransferSummaryStepHeaderViewholderBindingImpl;
import app.databinding.SingleTransferWizardReferenceLayoutBindingImpl;
import app.databinding.SortTitleLayoutBindingImpl;
import app.databinding.SpecialInterestsTableLayoutBindingImpl;
import app.databinding.StandingOrderHolderBindingImpl;
import app.databinding.StandingOrderNoteBindingImpl;
import app.databinding.StandingOrderTransferHolderBindingImpl;
import app.databinding.StandingOrderTransferHolderSummaryBindingImpl;
import app.databinding.StandingOrderTransfersBindingImpl;
import app.databinding.StatementsForeignTransferBindingImpl;
import app.databinding.StatusMenuFragmentBindingImpl;
import app.databinding.SubPurposeHolderBindingImpl;
import app.databinding.SummaryCancelTransferBindingImpl;
import app.databinding.SummaryDepositRenewActivityBindingImpl;
import app.databinding.SummaryTitleValueBindingImpl;
import app.databinding.SwiftLayoutBindingImpl;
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
import app.databinding.TransferDateLayoutBindingImpl;
import app.databinding.EditTextBinding;
import app.databinding.WizardWhiteBgBottomContinueButtonBindingImpl;
import app.databinding.SelectionsBinding;
import app.databinding.RegistrationHeaderBinding;
import app.databinding.WebLoadingBindingImpl;
import app.databinding.PaymentRequestDetailsBinding;
import app.databinding.SelectionLineBinding;
import app.databinding.TransferDetailBinding;
import app.databinding.LoadingWebBindingImpl;
import app.databinding.ApprovalDetailsBinding;
import app.databinding.TaxHoldersBinding;
import app.databinding.ImmediateActionBinding;
import app.databinding.TitleActionBinding;
import app.databinding.WorldSummaryBinding;
import app.databinding.NextStepBinding;
import app.databinding.PaymentOptionsBinding;
import app.databinding.WebsiteActionsBindingImpl;
import app.databinding.WorldTitleViewBindingImpl;
import app.databinding.ScrollLottieBinding;
import app.databinding.CheckStatusBinding;
import app.databinding.TextOnlyBinding;
import app.databinding.ContainerRowBinding;
import app.databinding.NameStatusBinding;
import app.databinding.EmailVerificationBinding;
import app.databinding.TextItemBinding;
import app.databinding.TwoLabelBindingImpl;
import app.databinding.TopNoticeTextBindingImpl;
import app.databinding.PhoneChangeBinding;
import app.databinding.EnterLayoutBinding;
import app.databinding.SignersBinding;
import app.databinding.PickerBindingImpl;
import app.databinding.StepContainerBinding;
import app.databinding.InfoAlertBinding;
import com.ideomobile.DiscountBusiness.R;
import java.util.ArrayList;
import java.util.List;
import app.databinding.DeclarationPatternBindingImpl;
import app.databinding.DeclarationPatternsBinding;
import app.databinding.ConfirmDialogBinding;
import app.databinding.AccountSelectItemBinding;
import app.databinding.DeclarationsAmountsExpandTotalBindingImpl;
import app.databinding.EditTopBarBinding;
import app.databinding.MainScreenBinding;
import app.databinding.AccountMenuBinding;
import app.databinding.FontTextLabelBinding;
import app.databinding.DiscountCollapsingHeaderBindingImpl;
import app.databinding.CompanyDetailsBinding;
import app.databinding.ScanCheckBinding;
import app.databinding.DeclaresActionsActivityCalculateCashLayoutBindingImpl;
import app.databinding.CalculatorFragmentBinding;
import app.databinding.NextButtonBinding;
import app.databinding.AccountChooserBinding;
import app.databinding.CodeScanBinding;
import app.databinding.DeclaresActionsBinding;
import app.databinding.DeclarationsBinding;
import app.databinding.DepositSuccessBinding;
import app.databinding.DeclaresSummaryBinding;
import app.databinding.ReceiptBinding;
import app.databinding.DepositSummaryBinding;
import app.databinding.InstructionsBinding;
import app.databinding.SpinnerStoreBranchBinding;
import app.databinding.DeclerationDeleteBindingImpl;
import app.databinding.DefaultAccountItemBindingImpl;
import app.databinding.DefaultAccountViewCompanyAndAccountsItemBindingImpl;
import app.databinding.CurrencyAccountBinding;
import app.databinding.AccountRowBinding;
import app.databinding.DepositBalanceBinding;
import app.databinding.DepositPersonalCustomizationItemBindingImpl;
import app.databinding.DepositRecommendedTitleBindingImpl;
import app.databinding.DepositRecommendedItemBindingImpl;
import app.databinding.DeposeToDepositSummaryBindingImpl;
import app.databinding.RecommendedDepositsBinding;
import app.databinding.ScrollFormBindingImpl;
import app.databinding.DeposeToDepositWizardPersonalCustomizationActivityLayoutBindingImpl;
import app.databinding.DeposeToDepositWizardPersonalCustomizationDepositLayoutBindingImpl;
import app.databinding.ResultsListBindingImpl;
import app.databinding.ApproveButtonBinding;
import app.databinding.AmountDepositsBinding;
import app.databinding.DepositInfoHolderBindingImpl;
import app.databinding.DepositMaturityBinding;
import app.databinding.BillEnvelopeDetailsTableBinding;

/**
 * Maps inflated layouts to their generated binding classes. Each layout is handled by a case
 * number, and a view is accepted only if its tag names the expected layout file. The binding class
 * names do not follow the layout names (case 1, accesability_statement, builds HeaderExitBinding),
 * so the pairing rests only on the case number and the tag string.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Initial capacity of 697 entries. SparseIntArray grows past this when needed, so a larger
     * count still works, only with extra reallocation. It is static and filled once during class
     * initialization; nothing shown here writes to it afterwards.
     */
    private static final SparseIntArray layoutIdToType = new SparseIntArray(697);

    // Fill the layout id table before any binding is created.
    static {
        // Runs once, when the class is first initialized, so both fills finish before any instance
        // method can read the table. The two calls run in this order. Any dependency of the second
        // on the first cannot be checked from this class alone, so keep the order when editing.
        fillLayoutIds();
        populateLayoutIdToType();
    }

    // Creates the binding for layout numbers 1 to 50, checking the view's tag first.
    private final ViewDataBinding createBindingForTypes1To50(DataBindingComponent component, View view, int i, Object tag) {
        // Each case has the same three parts: the expected tag "layout/<name>_0", the binding
        // constructed on a match, and an IllegalArgumentException naming <name> and echoing the
        // tag actually received. When adding a case, keep the tag and the message name in step. A
        // copied case left with the old name reports the wrong layout on failure.
        switch (i) {
            case 1:
                // Exact, case-sensitive match. A tag with a different suffix, such as
                // "layout/accesability_statement_1", or with a different folder prefix, does not
                // match and is rejected.
                if ("layout/accesability_statement_0".equals(tag)) {
                    return new HeaderExitBinding(component, view);
                }
                // Throwing, rather than returning null, keeps a mistagged view from being silently
                // treated as an unknown layout by the caller. The message puts the received tag
                // next to the expected layout name so the mismatch shows in the stack trace.
                throw new IllegalArgumentException("The tag for " + "accesability_statement" + " is invalid. Received: " + tag);
            case 2:
                if ("layout/account_change_0".equals(tag)) {
                    return new CompanyAccountsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for " + "account_change" + " is invalid. Received: " + tag);
            case 3:
                if ("layout/account_change_holder_0".equals(tag)) {
                    return new AccountChangeHolderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for " + "account_change_holder" + " is invalid. Received: " + tag);
            case 4:
                if ("layout/account_number_input_0".equals(tag)) {
                    return new AccountNumberInputBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for " + "account_number_input" + " is invalid. Received: " + tag);
            case 5:
                if ("layout/account_number_selection_foreign_0".equals(tag)) {
                    return new MainItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for " + "account_number_selection_foreign" + " is invalid. Received: " + tag);
            case 6:
                if ("layout/account_wv_expand_list_item_layout_0".equals(tag)) {
                    return new AccountNumberActionsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for " + "account_wv_expand_list_item_layout" + " is invalid. Received: " + tag);
            case 7:
                if ("layout/action_status_check_holder_0".equals(tag)) {
                    return new TitlesBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for " + "action_status_check_holder" + " is invalid. Received: " + tag);
            case 8:
                if ("layout/action_status_item_0".equals(tag)) {
                    return new ActionStatusItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for " + "action_status_item" + " is invalid. Received: " + tag);
            case 9:
                if ("layout/action_status_multi_selection_item_0".equals(tag)) {
                    return new ActionStatusBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for " + "action_status_multi_selection_item" + " is invalid. Received: " + tag);
            case 10:
                if ("layout/action_status_records_holder_0".equals(tag)) {
                    return new PaymentDetailsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for " + "action_status_records_holder" + " is invalid. Received: " + tag);
            case 11:
                if ("layout/action_status_recycler_item_custom_view_0".equals(tag)) {
                    return new ActionStatusRecyclerItemCustomViewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for " + "action_status_recycler_item_custom_view" + " is invalid. Received: " + tag);
            case 12:
                if ("layout/actions_accounts_wv_expand_activity_layout_0".equals(tag)) {
                    return new MainOverlayBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for " + "actions_accounts_wv_expand_activity_layout" + " is invalid. Received: " + tag);
            case 13:
                if ("layout/actions_accounts_wv_expand_main_fragment_layout_0".equals(tag)) {
                    return new AccountsScreenBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for " + "actions_accounts_wv_expand_main_fragment_layout" + " is invalid. Received: " + tag);
            case 14:
                if ("layout/actions_menu_activity_layout_0".equals(tag)) {
                    // One of the few cases that builds a class ending in Impl. The check is the
                    // same, and the constructor receives the same component and view arguments as
                    // in every other case.
                    return new ActionsSheetBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for " + "actions_menu_activity_layout" + " is invalid. Received: " + tag);
            case 15:
                if ("layout/actions_status_activity_layout_0".equals(tag)) {
                    return new ActionsStatusBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for " + "actions_status_activity_layout" + " is invalid. Received: " + tag);
            case 16:
                if ("layout/actions_status_future_title_item_layout_0".equals(tag)) {
                    return new ActionsStatusFutureTitleItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for " + "actions_status_future_title_item_layout" + " is invalid. Received: " + tag);
            case 17:
                if ("layout/actions_status_history_expand_activity_layout_0".equals(tag)) {
                    return new StatusHistoryOverlayBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for " + "actions_status_history_expand_activity_layout" + " is invalid. Received: " + tag);
            case 18:
                if ("layout/actions_status_history_expand_history_frame_layout_0".equals(tag)) {
                    return new ActionsStatusHistoryBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for " + "actions_status_history_expand_history_frame_layout" + " is invalid. Received: " + tag);
            case 19:
                if ("layout/actions_status_history_expand_item_information_layout_0".equals(tag)) {
                    return new CollapsibleAdditionalListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for " + "actions_status_history_expand_item_information_layout" + " is invalid. Received: " + tag);
            case 20:
                if ("layout/actions_status_history_expand_main_fragment_layout_0".equals(tag)) {
                    return new CollapsingScreenBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for " + "actions_status_history_expand_main_fragment_layout" + " is invalid. Received: " + tag);
            case 21:
                if ("layout/actions_status_main_fragment_layout_0".equals(tag)) {
                    return new MainDashboardHeaderBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for " + "actions_status_main_fragment_layout" + " is invalid. Received: " + tag);
            case 22:
                if ("layout/actions_status_main_fragment_recycler_item_layout_0".equals(tag)) {
                    return new FrameLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for " + "actions_status_main_fragment_recycler_item_layout" + " is invalid. Received: " + tag);
            // Cases 22 and 23 cover a layout and its "_new" variant. The two tags differ only by
            // that suffix, and each builds a different binding class (FrameLayoutBindingImpl and
            // ItemCardBinding), so they must not be merged.
            case 23:
                if ("layout/actions_status_main_fragment_recycler_item_layout_new_0".equals(tag)) {
                    return new ItemCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for " + "actions_status_main_fragment_recycler_item_layout_new" + " is invalid. Received: " + tag);
            case 24:
                if ("layout/actions_status_main_fragment_recycler_load_more_layout_0".equals(tag)) {
                    return new FrameOnlyBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for " + "actions_status_main_fragment_recycler_load_more_layout" + " is invalid. Received: " + tag);
            case 25:
                if ("layout/actions_status_recycler_item_abort_action_popup_layout_0".equals(tag)) {
                    return new SendUpdateConfirmationBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for " + "actions_status_recycler_item_abort_action_popup_layout" + " is invalid. Received: " + tag);
            case 26:
                if ("layout/actions_status_return_for_fix_button_activity_layout_0".equals(tag)) {
                    return new EditNoteBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for " + "actions_status_return_for_fix_button_activity_layout" + " is invalid. Received: " + tag);
            case 27:
                if ("layout/activity_action_status_check_0".equals(tag)) {
                    return new TransactionsListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for " + "activity_action_status_check" + " is invalid. Received: " + tag);
            case 28:
                if ("layout/activity_action_status_records_0".equals(tag)) {
                    return new PaymentTitlesBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for " + "activity_action_status_records" + " is invalid. Received: " + tag);
            case 29:
                if ("layout/activity_base_layout_0".equals(tag)) {
                    return new MainActivityBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for " + "activity_base_layout" + " is invalid. Received: " + tag);
            case 30:
                if ("layout/activity_base_wizard_0".equals(tag)) {
                    return new WizardBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for " + "activity_base_wizard" + " is invalid. Received: " + tag);
            case 31:
                if ("layout/activity_change_password_0".equals(tag)) {
                    return new FrameImageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for " + "activity_change_password" + " is invalid. Received: " + tag);
            case 32:
                if ("layout/activity_check_zoom_0".equals(tag)) {
                    return new ZoomedCheckFragmentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for " + "activity_check_zoom" + " is invalid. Received: " + tag);
            case 33:
                if ("layout/activity_credit_card_nabat_frame_work_credit_0".equals(tag)) {
                    return new HeaderRecyclerListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for " + "activity_credit_card_nabat_frame_work_credit" + " is invalid. Received: " + tag);
            case 34:
                if ("layout/activity_dashboard_0".equals(tag)) {
                    return new DashboardBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for " + "activity_dashboard" + " is invalid. Received: " + tag);
            case 35:
                if ("layout/activity_debug_0".equals(tag)) {
                    return new CheckWizardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for " + "activity_debug" + " is invalid. Received: " + tag);
            case 36:
                if ("layout/activity_declare_search_0".equals(tag)) {
                    return new FilterSortBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for " + "activity_declare_search" + " is invalid. Received: " + tag);
            case 37:
                if ("layout/activity_deposit_statement_details_tables_0".equals(tag)) {
                    return new DetailsTablesBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for " + "activity_deposit_statement_details_tables" + " is invalid. Received: " + tag);
            case 38:
                if ("layout/activity_foreign_receipts_upload_doc_0".equals(tag)) {
                    return new UploadDocumentsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for " + "activity_foreign_receipts_upload_doc" + " is invalid. Received: " + tag);
            case 39:
                if ("layout/activity_foreign_trade_receipt_commission_popup_0".equals(tag)) {
                    return new CommissionPopupBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for " + "activity_foreign_trade_receipt_commission_popup" + " is invalid. Received: " + tag);
            case 40:
                if ("layout/activity_foreign_trade_receipt_swift_0".equals(tag)) {
                    return new ValreRoReceiptBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for " + "activity_foreign_trade_receipt_swift" + " is invalid. Received: " + tag);
            case 41:
                if ("layout/activity_foreign_trade_receipts_0".equals(tag)) {
                    return new ValreRoReceiptsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for " + "activity_foreign_trade_receipts" + " is invalid. Received: " + tag);
            case 42:
                if ("layout/activity_gold_transfer_drafts_0".equals(tag)) {
                    return new RecyclerListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for " + "activity_gold_transfer_drafts" + " is invalid. Received: " + tag);
            case 43:
                if ("layout/activity_main_0".equals(tag)) {
                    return new MainContainerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for " + "activity_main" + " is invalid. Received: " + tag);
            case 44:
                if ("layout/activity_plus_menu_0".equals(tag)) {
                    return new ExpandableScreenBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for " + "activity_plus_menu" + " is invalid. Received: " + tag);
            case 45:
                if ("layout/activity_tutorial_0".equals(tag)) {
                    return new TutorialBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for " + "activity_tutorial" + " is invalid. Received: " + tag);
            case 46:
                if ("layout/add_discode_after_touch_0".equals(tag)) {
                    return new DiscodeEntryBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for " + "add_discode_after_touch" + " is invalid. Received: " + tag);
            case 47:
                if ("layout/add_external_card_item_0".equals(tag)) {
                    return new NameTypeItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for " + "add_external_card_item" + " is invalid. Received: " + tag);
            case 48:
                if ("layout/add_external_card_popup_0".equals(tag)) {
                    return new AddCardPopupBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for " + "add_external_card_popup" + " is invalid. Received: " + tag);
            case 49:
                if ("layout/add_note_layout_0".equals(tag)) {
                    return new NoteEditBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for " + "add_note_layout" + " is invalid. Received: " + tag);
            case 50:
                if ("layout/advance_search_item_layout_0".equals(tag)) {
                    return new AdvanceSearchItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for " + "advance_search_item_layout" + " is invalid. Received: " + tag);
            // Numbers 0 and below, 51 and above, and any number without a case all return null
            // here. No exception is thrown for an unknown number, only for a known number with a
            // mismatched tag.
            default:
                return null;
        }
    }

  /**
   * Maps the local layout ids 51 to 100 to binding classes. Each id accepts exactly one root-view
   * tag of the form "layout/<name>_0" and builds one binding type. The binding class names do not
   * follow the layout names; bank_holder, for example, yields NameNumberBinding. Keep each case
   * paired with the class it returns, not with the one its name suggests.
   */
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
  private final ViewDataBinding createBindingForTypes51To100(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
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
                // bank_details builds BankDetailsBindingImpl, the concrete class of BankDetailsBinding.
                // Another case in this method uses BusinessPortfolioLoginBindingImpl. Do not swap it
                // with LoginBinding, which shares its base.
                return new BankDetailsBindingImpl(component, view);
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
                // business_owner_declare_list_item_layout uses BusinessOwnerDeclareListItemLayoutBindingImpl further
                // down. The two are separate classes and cannot replace each other.
                return new BeneficiaryItemBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for beneficiary_holder is invalid. Received: " + tag);
          }
          case  LAYOUT_BENEFICIARYINFOADAPTERHOLDER: {
              if ("layout/beneficiary_info_adapter_holder_0".equals(tag)) {
                return new BeneficiaryInfoAdapterHolderBindingImpl(component, view);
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
                return new BottomLinkTextBindingImpl(component, view);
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
                // branch_selection maps to BranchSelectionBindingImpl and branch_selection_foreign maps
                // to BranchesListBinding. The Impl class belongs to the non-foreign layout.
                return new BranchSelectionBindingImpl(component, view);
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
                return new BusinessOwnerDeclareItemBindingImpl(component, view);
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
                return new BusinessOwnerDeclareListItemLayoutBindingImpl(component, view);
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
                return new BusinessPortfolioLoginBindingImpl(component, view);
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
                return new IconTitleBindingImpl(component, view);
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
                return new CashWithdrawSimulationStepBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for cash_withdraw_simulation_step is invalid. Received: " + tag);
          }
    }
    // Returning null signals that the id is not in 51 to 100. No exception is thrown for an
    // unknown id, so the caller has to handle null.
    return null;
  }

  /**
   * Maps the layout ids 101 to 150 to their binding classes. Each id accepts exactly one root tag
   * and builds exactly one binding type, so the id, the tag literal and the constructed class must
   * be changed together.
   */
  // Creates the binding for layout ids 101 to 150 after checking the root view's tag
  private final ViewDataBinding createBindingForTypes101To150(DataBindingComponent component, View view,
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
            return new ChangePasswordBindingImpl(component, view);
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
          // CheckBoxLayoutBindingImpl, even though their names are close. Keep each id paired with its own
          // class.
          if ("layout/check_box_button_0".equals(tag)) {
            return new ContinueCheckBoxBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for check_box_button is invalid. Received: " + tag);
        }
        case 115: {
          if ("layout/check_box_layout_0".equals(tag)) {
            return new CheckBoxLayoutBindingImpl(component, view);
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
            return new CheckCancellationWizardAmountOfChecksLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for check_cancellation_wizard_amount_of_checks_layout is invalid. Received: " + tag);
        }
        case 120: {
          if ("layout/check_cancellation_wizard_choose_cancellation_type_layout_0".equals(tag)) {
            return new CheckSeriesBinding(component, view);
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
            // CheckDepositErrorsBindingImpl and CheckDepositBinding (id 131) are separate classes for
            // separate layouts. Mixing them up would bind the views to the wrong fields.
            return new CheckDepositErrorsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for check_deposit_errors_pop_up is invalid. Received: " + tag);
        }
        case 128: {
          if ("layout/check_deposit_image_display_layout_0".equals(tag)) {
            return new ThreeImageLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for check_deposit_image_display_layout is invalid. Received: " + tag);
        }
        case 129: {
          if ("layout/check_deposit_important_info_pop_up_0".equals(tag)) {
            return new CheckDepositImportantInfoPopUpBindingImpl(component, view);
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
            return new CardSummaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for check_deposit_summary_step is invalid. Received: " + tag);
        }
        case 135: {
          if ("layout/check_deposit_terms_0".equals(tag)) {
            // ImportantInfoBinding is built for id 135, while CheckDepositImportantInfoPopUpBindingImpl is built for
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
            return new CheckDepositTermsPopUpItemBindingImpl(component, view);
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
            return new CheckListItemViewHolderBindingImpl(component, view);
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
            return new CheckSelectionDescriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for check_selection_description_holder is invalid. Received: " + tag);
        }
        case 150: {
          if ("layout/check_selection_holder_0".equals(tag)) {
            // CheckboxBinding here is not CheckBoxLayoutBindingImpl (id 115); they are two distinct
            // classes.
            return new CheckboxBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for check_selection_holder is invalid. Received: " + tag);
        }
    }
    // This is reached only when layoutId is outside the 101 to 150 range. Every id inside the
    // range either returns a binding or throws.
    return null;
  }

  /**
   * Maps an internal layout index and the root view's tag to the binding class that wraps that view.
   * Each index accepts exactly one tag string, so the index and tag tables must change together.
   */
    // Creates the binding for internal layout indexes 151 to 200 after validating the view's tag.
    private final ViewDataBinding createBindingForTypes151To200(DataBindingComponent component, View view, int layoutIndex, Object tag) {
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
                return new CheckZoomInFragmentBindingImpl(component, view);
            case 153:
                if (!"layout/checkbook_order_select_amount_step_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for checkbook_order_select_amount_step is invalid. Received: " + tag);
                }
                return new CheckbookAmountStepBindingImpl(component, view);
            case 154:
                if (!"layout/checkbook_order_summary_step_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for checkbook_order_summary_step is invalid. Received: " + tag);
                }
                return new CheckbookRequestBinding(component, view);
            case 155:
                if (!"layout/checks_coupons_amount_title_holder_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for checks_coupons_amount_title_holder is invalid. Received: " + tag);
                }
                // ChecksCouponsAmountTitleHolderBindingImpl is the class that matches this layout's
                // views, so it cannot be swapped for another binding class.
                return new ChecksCouponsAmountTitleHolderBindingImpl(component, view);
            case 156:
                if (!"layout/checks_coupons_amounts_expand_landscape_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for checks_coupons_amounts_expand_landscape is invalid. Received: " + tag);
                }
                return new TopBarRecyclerBinding(component, view);
            case 157:
                if (!"layout/checks_coupons_amounts_line_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for checks_coupons_amounts_line is invalid. Received: " + tag);
                }
                return new FiveRowsBinding(component, view);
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
                return new AmountSummaryBinding(component, view);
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
                return new ThreeButtonsBindingImpl(component, view);
            case 165:
                if (!"layout/checks_list_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for checks_list_layout is invalid. Received: " + tag);
                }
                return new ChecksListBinding(component, view);
            case 166:
                if (!"layout/checks_to_cancel_selection_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for checks_to_cancel_selection_layout is invalid. Received: " + tag);
                }
                // The same reasoning applies to ChecksCancelSelectionBindingImpl. Only this exact class matches
                // checks_to_cancel_selection_layout.
                return new ChecksCancelSelectionBindingImpl(component, view);
            case 167:
                if (!"layout/choose_beneficiary_holder_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for choose_beneficiary_holder is invalid. Received: " + tag);
                }
                return new ChooseBeneficiaryBindingImpl(component, view);
            case 168:
                if (!"layout/choose_beneficiary_title_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for choose_beneficiary_title is invalid. Received: " + tag);
                }
                return new ChooseBeneficiaryTitleBindingImpl(component, view);
            case 169:
                if (!"layout/choose_date_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for choose_date_layout is invalid. Received: " + tag);
                }
                return new ChooseDateLayoutBindingImpl(component, view);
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
                // CommissionPopupItemBindingImpl and CommissionPopupMoreInfoItemBindingImpl. Their similar names
                // do not make them interchangeable.
                return new CommissionPopupItemBindingImpl(component, view);
            case 175:
                if (!"layout/commission_popup_more_info_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for commission_popup_more_info_item is invalid. Received: " + tag);
                }
                return new CommissionPopupMoreInfoItemBindingImpl(component, view);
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
                return new LoadingRecyclerBindingImpl(component, view);
            case 181:
                if (!"layout/contextual_activity_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for contextual_activity_layout is invalid. Received: " + tag);
                }
                return new CoordinatorMainBinding(component, view);
            case 182:
                if (!"layout/contextual_item_holder_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for contextual_item_holder is invalid. Received: " + tag);
                }
                return new ContextualItemHolderBindingImpl(component, view);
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
                return new CreditCardExpandTransactionHolderBindingImpl(component, view);
            case 192:
                if (!"layout/credit_card_for_activation_holder_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for credit_card_for_activation_holder is invalid. Received: " + tag);
                }
                return new CreditCardActivationBindingImpl(component, view);
            case 193:
                if (!"layout/credit_card_holder_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for credit_card_holder is invalid. Received: " + tag);
                }
                return new CreditCardHolderBindingImpl(component, view);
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
                return new CreditCardsFutureHistoricItemBindingImpl(component, view);
            case 199:
                if (!"layout/credit_cards_nabat_add_external_card_button_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for credit_cards_nabat_add_external_card_button is invalid. Received: " + tag);
                }
                return new AddCardBinding(component, view);
            case 200:
                if (!"layout/credit_cards_nabat_cancel_card_button_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for credit_cards_nabat_cancel_card_button is invalid. Received: " + tag);
                }
                return new CancelCardButtonBindingImpl(component, view);
            // Any index outside 151 to 200 returns null instead of throwing. The caller has to
            // treat null as "not handled by this range" and either try another range or fail. Only
            // a known index with a wrong tag raises an exception.
            default:
                return null;
        }
    }

  /**
   * Maps a layout id and the view's root tag to the binding class for that layout. Each layout has
   * exactly one valid tag, and a mismatch is an error rather than a fallback.
   */
    /**
     * Handles layout ids 201 through 250 only. Any other id falls out of the switch and gets null,
     * so a caller covering several id ranges can try the next range's method. Both the id and the
     * tag must agree for a binding to be built.
     */
    private final ViewDataBinding createBindingForTypes201To250(DataBindingComponent bindingComponent,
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
            return new CreditCardsNabatCreditItemBindingImpl(bindingComponent, rootView);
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
            return new NoCardBindingImpl(bindingComponent, rootView);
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
        // Several classes have similar names: CurrentAccountCheckItemBindingImpl,
        // CurrentAccountGenericItemBindingImpl and CurrentAccountTransactionItemBindingImpl. These are separate classes for separate layouts
        // and must not be swapped. For example, id 218 builds CurrentAccountCheckItemBindingImpl while id 220
        // builds CurrentAccountGenericItemBindingImpl.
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
            return new CreditsHeaderBindingImpl(bindingComponent, rootView);
          }
          throw new IllegalArgumentException("The tag for credits_inner_screen_header is invalid. Received: " + tag);
        }
        case  215: {
          if ("layout/crypto_error_bullets_item_0".equals(tag)) {
            return new CryptoErrorBulletsItemBindingImpl(bindingComponent, rootView);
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
            return new CurrentAccountCheckItemBindingImpl(bindingComponent, rootView);
          }
          throw new IllegalArgumentException("The tag for current_account_checks_item_layout is invalid. Received: " + tag);
        }
        case  219: {
          if ("layout/current_account_future_title_item_layout_0".equals(tag)) {
            return new LabelBindingImpl(bindingComponent, rootView);
          }
          throw new IllegalArgumentException("The tag for current_account_future_title_item_layout is invalid. Received: " + tag);
        }
        case  220: {
          if ("layout/current_account_generic_item_layout_0".equals(tag)) {
            return new CurrentAccountGenericItemBindingImpl(bindingComponent, rootView);
          }
          throw new IllegalArgumentException("The tag for current_account_generic_item_layout is invalid. Received: " + tag);
        }
        case  221: {
          if ("layout/current_account_transaction_item_layout_0".equals(tag)) {
            return new CurrentAccountTransactionItemBindingImpl(bindingComponent, rootView);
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
            return new DashboardBannerBindingImpl(bindingComponent, rootView);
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
            return new DashboardContentForeignCurrencyBindingImpl(bindingComponent, rootView);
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
            return new DateTitleDeclarationBindingImpl(bindingComponent, rootView);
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

  /**
   * Handles layout types 251 through 300: a view is accepted only if its tag names the expected
   * layout. Types without a case fall out of the switch and get null.
   */
  private final ViewDataBinding createBindingForTypes251To300(DataBindingComponent component, View view, int layoutType, Object tag) {
    switch (layoutType) {
      case 251:
        if ("layout/declaration_pattern_0".equals(tag)) {
          return new DeclarationPatternBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for " + "declaration_pattern" + " is invalid. Received: " + tag);
      case 252:
        if ("layout/declaration_patternt_selection_0".equals(tag)) {
          return new DeclarationPatternsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for " + "declaration_patternt_selection" + " is invalid. Received: " + tag);
      case 253:
        if ("layout/declarations_account_change_0".equals(tag)) {
          return new ConfirmDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for " + "declarations_account_change" + " is invalid. Received: " + tag);
      case 254:
        if ("layout/declarations_account_change_holder_0".equals(tag)) {
          return new AccountSelectItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for " + "declarations_account_change_holder" + " is invalid. Received: " + tag);
      case 255:
        if ("layout/declarations_amounts_expand_total_0".equals(tag)) {
          return new DeclarationsAmountsExpandTotalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for " + "declarations_amounts_expand_total" + " is invalid. Received: " + tag);
      case 256:
        if ("layout/declarations_contextual_0".equals(tag)) {
          return new EditTopBarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for " + "declarations_contextual" + " is invalid. Received: " + tag);
      case 257:
        if ("layout/declarations_layout_0".equals(tag)) {
          return new MainScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for " + "declarations_layout" + " is invalid. Received: " + tag);
      case 258:
        if ("layout/declarations_menu_0".equals(tag)) {
          return new AccountMenuBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for " + "declarations_menu" + " is invalid. Received: " + tag);
      case 259:
        if ("layout/declare_actions_search_branch_store_item_0".equals(tag)) {
          return new FontTextLabelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for " + "declare_actions_search_branch_store_item" + " is invalid. Received: " + tag);
      case 260:
        if ("layout/declarers_item_expand_layout_0".equals(tag)) {
          return new DiscountCollapsingHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for " + "declarers_item_expand_layout" + " is invalid. Received: " + tag);
      case 261:
        if ("layout/declares_action_image_0".equals(tag)) {
          return new EmptyRootBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for " + "declares_action_image" + " is invalid. Received: " + tag);
      case 262:
        if ("layout/declares_actions_activity_account_holder_layout_0".equals(tag)) {
          return new CompanyDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for " + "declares_actions_activity_account_holder_layout" + " is invalid. Received: " + tag);
      case 263:
        if ("layout/declares_actions_activity_barcode_scanner_layout_0".equals(tag)) {
          return new ScanCheckBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for " + "declares_actions_activity_barcode_scanner_layout" + " is invalid. Received: " + tag);
      case 264:
        if ("layout/declares_actions_activity_calculate_cash_layout_0".equals(tag)) {
          return new DeclaresActionsActivityCalculateCashLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for " + "declares_actions_activity_calculate_cash_layout" + " is invalid. Received: " + tag);
      case 265:
        if ("layout/declares_actions_activity_calculator_image_button_layout_0".equals(tag)) {
          return new EmptyLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for " + "declares_actions_activity_calculator_image_button_layout" + " is invalid. Received: " + tag);
      case 266:
        if ("layout/declares_actions_activity_calculator_layout_0".equals(tag)) {
          return new CalculatorFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for " + "declares_actions_activity_calculator_layout" + " is invalid. Received: " + tag);
      case 267:
        if ("layout/declares_actions_activity_calculator_next_button_layout_0".equals(tag)) {
          return new NextButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for " + "declares_actions_activity_calculator_next_button_layout" + " is invalid. Received: " + tag);
      case 268:
        if ("layout/declares_actions_activity_calculator_number_button_layout_0".equals(tag)) {
          return new EmptyViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for " + "declares_actions_activity_calculator_number_button_layout" + " is invalid. Received: " + tag);
      case 269:
        if ("layout/declares_actions_activity_calculator_zero_button_layout_0".equals(tag)) {
          return new PlainLinearBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for " + "declares_actions_activity_calculator_zero_button_layout" + " is invalid. Received: " + tag);
      case 270:
        if ("layout/declares_actions_activity_choose_account_layout_0".equals(tag)) {
          return new AccountChooserBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for " + "declares_actions_activity_choose_account_layout" + " is invalid. Received: " + tag);
      case 271:
        if ("layout/declares_actions_activity_insert_code_layout_0".equals(tag)) {
          return new CodeScanBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for " + "declares_actions_activity_insert_code_layout" + " is invalid. Received: " + tag);
      case 272:
        if ("layout/declares_actions_activity_layout_0".equals(tag)) {
          return new DeclaresActionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for " + "declares_actions_activity_layout" + " is invalid. Received: " + tag);
      case 273:
        if ("layout/declares_actions_activity_summery_bug_content_layout_0".equals(tag)) {
          return new DeclarationsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for " + "declares_actions_activity_summery_bug_content_layout" + " is invalid. Received: " + tag);
      case 274:
        if ("layout/declares_actions_activity_summery_card_view_layout_0".equals(tag)) {
          return new DepositSuccessBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for " + "declares_actions_activity_summery_card_view_layout" + " is invalid. Received: " + tag);
      case 275:
        if ("layout/declares_actions_activity_summery_coordinate_layout_0".equals(tag)) {
          return new DeclaresSummaryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for " + "declares_actions_activity_summery_coordinate_layout" + " is invalid. Received: " + tag);
      case 276:
        if ("layout/declares_actions_activity_summery_edited_item_layout_0".equals(tag)) {
          return new ReceiptBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for " + "declares_actions_activity_summery_edited_item_layout" + " is invalid. Received: " + tag);
      case 277:
        if ("layout/declares_actions_activity_summery_layout_0".equals(tag)) {
          return new DepositSummaryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for " + "declares_actions_activity_summery_layout" + " is invalid. Received: " + tag);
      case 278:
        if ("layout/declares_actions_activity_summery_link_view_layout_0".equals(tag)) {
          return new InstructionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for " + "declares_actions_activity_summery_link_view_layout" + " is invalid. Received: " + tag);
      case 279:
        if ("layout/declares_actions_activity_view_pager_item_layout_0".equals(tag)) {
          return new DeclaresActionsActivityViewPagerItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for " + "declares_actions_activity_view_pager_item_layout" + " is invalid. Received: " + tag);
      case 280:
        if ("layout/declares_actions_select_branch_and_stores_spinner_layout_0".equals(tag)) {
          return new SpinnerStoreBranchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for " + "declares_actions_select_branch_and_stores_spinner_layout" + " is invalid. Received: " + tag);
      case 281:
        if ("layout/decleration_delete_0".equals(tag)) {
          return new DeclerationDeleteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for " + "decleration_delete" + " is invalid. Received: " + tag);
      case 282:
        if ("layout/defailt_account_view_account_item_0".equals(tag)) {
          return new DefaultAccountItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for " + "defailt_account_view_account_item" + " is invalid. Received: " + tag);
      case 283:
        if ("layout/default_account_view_company_and_accounts_item_0".equals(tag)) {
          return new DefaultAccountViewCompanyAndAccountsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for " + "default_account_view_company_and_accounts_item" + " is invalid. Received: " + tag);
      case 284:
        if ("layout/definition_acc_child_holder_0".equals(tag)) {
          return new CurrencyAccountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for " + "definition_acc_child_holder" + " is invalid. Received: " + tag);
      case 285:
        if ("layout/definition_acc_group_holder_0".equals(tag)) {
          return new AccountRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for " + "definition_acc_group_holder" + " is invalid. Received: " + tag);
      case 286:
        if ("layout/depose_to_deposit_amount_to_deposit_0".equals(tag)) {
          return new DepositBalanceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for " + "depose_to_deposit_amount_to_deposit" + " is invalid. Received: " + tag);
      case 287:
        if ("layout/depose_to_deposit_personal_customization_adapter_item_layout_0".equals(tag)) {
          return new DepositPersonalCustomizationItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for " + "depose_to_deposit_personal_customization_adapter_item_layout" + " is invalid. Received: " + tag);
      case 288:
        if ("layout/depose_to_deposit_recommanded_deposits_adapter_title_layout_0".equals(tag)) {
          return new DepositRecommendedTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for " + "depose_to_deposit_recommanded_deposits_adapter_title_layout" + " is invalid. Received: " + tag);
      case 289:
        if ("layout/depose_to_deposit_recommended_deposit_adapter_item_layout_0".equals(tag)) {
          return new DepositRecommendedItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for " + "depose_to_deposit_recommended_deposit_adapter_item_layout" + " is invalid. Received: " + tag);
      case 290:
        if ("layout/depose_to_deposit_summary_fragment_0".equals(tag)) {
          return new DeposeToDepositSummaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for " + "depose_to_deposit_summary_fragment" + " is invalid. Received: " + tag);
      case 291:
        if ("layout/depose_to_deposit_wizard_choose_recommended_deposit_step_layout_0".equals(tag)) {
          return new RecommendedDepositsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for " + "depose_to_deposit_wizard_choose_recommended_deposit_step_layout" + " is invalid. Received: " + tag);
      case 292:
        if ("layout/depose_to_deposit_wizard_deposit_details_layout_0".equals(tag)) {
          return new ScrollFormBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for " + "depose_to_deposit_wizard_deposit_details_layout" + " is invalid. Received: " + tag);
      case 293:
        if ("layout/depose_to_deposit_wizard_personal_customization_activity_layout_0".equals(tag)) {
          return new DeposeToDepositWizardPersonalCustomizationActivityLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for " + "depose_to_deposit_wizard_personal_customization_activity_layout" + " is invalid. Received: " + tag);
      case 294:
        if ("layout/depose_to_deposit_wizard_personal_customization_deposit_layout_0".equals(tag)) {
          return new DeposeToDepositWizardPersonalCustomizationDepositLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for " + "depose_to_deposit_wizard_personal_customization_deposit_layout" + " is invalid. Received: " + tag);
      case 295:
        if ("layout/depose_to_deposit_wizard_personal_customization_deposits_list_fragment_0".equals(tag)) {
          return new ResultsListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for " + "depose_to_deposit_wizard_personal_customization_deposits_list_fragment" + " is invalid. Received: " + tag);
      case 296:
        if ("layout/deposi_terms_bottom_view_0".equals(tag)) {
          return new ApproveButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for " + "deposi_terms_bottom_view" + " is invalid. Received: " + tag);
      case 297:
        if ("layout/deposit_holder_0".equals(tag)) {
          return new AmountDepositsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for " + "deposit_holder" + " is invalid. Received: " + tag);
      case 298:
        if ("layout/deposit_info_holder_0".equals(tag)) {
          return new DepositInfoHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for " + "deposit_info_holder" + " is invalid. Received: " + tag);
      case 299:
        if ("layout/deposit_renewal_item_0".equals(tag)) {
          return new DepositMaturityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for " + "deposit_renewal_item" + " is invalid. Received: " + tag);
      case 300:
        if ("layout/deposit_statement_bill_envelope_details_table_item_0".equals(tag)) {
          return new BillEnvelopeDetailsTableBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for " + "deposit_statement_bill_envelope_details_table_item" + " is invalid. Received: " + tag);
      default:
        return null;
    }
  }

  /**
   * Maps a layout's internal integer id plus the root view's tag string to the generated binding
   * class for that layout. Only ids 301 to 350 are handled in this class; any other id falls through
   * the switch and yields null.
   */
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
  private final ViewDataBinding createBindingForTypes301To350(DataBindingComponent component,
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
          return new QuadeDexDetailsBindingImpl(component, view);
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
          return new LoadingFormBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for discode_required_pop_up is invalid. Received: " + tag);
      }
      case  LAYOUT_DOTANDTEXTLAYOUT: {
        if ("layout/dot_and_text_layout_0".equals(tag)) {
          return new DotTextItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dot_and_text_layout is invalid. Received: " + tag);
      }
      // The drafts bottom sheet is bound with DraftsBottomSheetBindingImpl.
      case  LAYOUT_DRAFTSBOTTOMSHEET: {
        if ("layout/drafts_bottom_sheet_0".equals(tag)) {
          return new DraftsBottomSheetBindingImpl(component, view);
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
          return new ExpandableMenuChildBindingImpl(component, view);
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
          return new ExtTransSummaryBindingImpl(component, view);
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
          return new ItemRowBindingImpl(component, view);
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
          return new ExternalBeneficiaryBindingImpl(component, view);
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
          return new ExtraUpgradeLayoutBindingImpl(component, view);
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

  /**
   * Maps a numeric layout id plus the view's root tag to the generated binding class for that
   * layout. This part covers ids 351 through 400 only; any other id falls through to the null return
   * at the end.
   */
 /**
  * Preconditions: internalId must be one of the ids in the switch, and tag must be the exact root
  * tag string of the inflated layout. A null tag never matches, because each check calls equals on
  * the string constant, so a null tag throws IllegalArgumentException instead of a
  * NullPointerException. An id outside 351..400 returns null and never throws.
  */
 private final ViewDataBinding createBindingForTypes351To400(DataBindingComponent component, View view, int internalId, Object tag) {
    // Each case has the same two outcomes: the expected tag gives a new binding, and any other tag
    // throws. No case falls through to the next one, because every path in a case ends in a return
    // or a throw.
    switch(internalId) {
        // Every id below is paired with exactly one tag string and one binding class. Changing an
        // id, a tag or a class in one place without the others makes that layout throw at bind
        // time, or bind to the wrong class.
        case  351: {
          // The "_0" suffix is part of the tag the inflated root view must carry. A layout whose
          // root holds another suffix fails this equals check even when the layout name itself is
          // right.
          if ("layout/foreign_account_summary_0".equals(tag)) {
            return new app.databinding.ForeignAccountSummaryBindingImpl(component, view);
          }
          // The message keeps the layout name without the "layout/" prefix and "_0" suffix, and
          // appends the tag actually received. A mismatch then shows both sides, for example
          // foreign_account_summary against a null or different tag.
          throw new IllegalArgumentException("The tag for foreign_account_summary is invalid. Received: " + tag);
        }
        case  352: {
          if ("layout/foreign_beneficiary_holder_0".equals(tag)) {
            return new app.databinding.AccountItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for foreign_beneficiary_holder is invalid. Received: " + tag);
        }
        case  353: {
          if ("layout/foreign_choose_beneficiary_title_0".equals(tag)) {
            return new app.databinding.MarginTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for foreign_choose_beneficiary_title is invalid. Received: " + tag);
        }
        case  354: {
          // "sarch" is written as it appears in the layout name. Correcting the spelling here
          // alone breaks the match with the tag on the inflated view.
          if ("layout/foreign_exchange_rates_sarch_layout_0".equals(tag)) {
            return new app.databinding.SearchBarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for foreign_exchange_rates_sarch_layout is invalid. Received: " + tag);
        }
        case  355: {
          if ("layout/foreign_exchange_wizard_amount_selection_layout_0".equals(tag)) {
            return new app.databinding.CurrencyExchangeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for foreign_exchange_wizard_amount_selection_layout is invalid. Received: " + tag);
        }
        case  356: {
          if ("layout/foreign_exchange_wizard_choose_account_holder_0".equals(tag)) {
            return new app.databinding.RemainingAmountBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for foreign_exchange_wizard_choose_account_holder is invalid. Received: " + tag);
        }
        case  357: {
          if ("layout/foreign_exchange_wizard_choose_account_layout_0".equals(tag)) {
            return new app.databinding.ForeignExchangeChooseAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for foreign_exchange_wizard_choose_account_layout is invalid. Received: " + tag);
        }
        case  358: {
          if ("layout/foreign_exchange_wizard_choose_currency_item_holder_layout_0".equals(tag)) {
            return new app.databinding.SymbolDescriptionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for foreign_exchange_wizard_choose_currency_item_holder_layout is invalid. Received: " + tag);
        }
        case  359: {
          if ("layout/foreign_exchange_wizard_choose_currency_layout_0".equals(tag)) {
            return new app.databinding.ErrorRecyclerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for foreign_exchange_wizard_choose_currency_layout is invalid. Received: " + tag);
        }
        case  360: {
          // "summery" is written as it appears in the layout name, and it must stay identical to
          // the tag on the view for this case to match. The same spelling is used in case 361.
          if ("layout/foreign_exchange_wizard_summery_details_holder_0".equals(tag)) {
            return new app.databinding.AccountDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for foreign_exchange_wizard_summery_details_holder is invalid. Received: " + tag);
        }
        case  361: {
          if ("layout/foreign_exchange_wizard_summery_layout_0".equals(tag)) {
            return new app.databinding.ExchangeSummaryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for foreign_exchange_wizard_summery_layout is invalid. Received: " + tag);
        }
        case  362: {
          if ("layout/foreign_ext_transfer_details_holder_0".equals(tag)) {
            return new app.databinding.ItemGridBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for foreign_ext_transfer_details_holder is invalid. Received: " + tag);
        }
        case  363: {
          if ("layout/foreign_ext_transfer_extra_info_0".equals(tag)) {
            return new app.databinding.ExtraInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for foreign_ext_transfer_extra_info is invalid. Received: " + tag);
        }
        case  364: {
          if ("layout/foreign_receipts_accept_todo_child_item_0".equals(tag)) {
            return new app.databinding.TodoChildBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for foreign_receipts_accept_todo_child_item is invalid. Received: " + tag);
        }
        case  365: {
          if ("layout/foreign_receipts_accept_todo_group_item_0".equals(tag)) {
            return new app.databinding.TodoGroupItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for foreign_receipts_accept_todo_group_item is invalid. Received: " + tag);
        }
        case  366: {
          if ("layout/foreign_receipts_info_custom_view_0".equals(tag)) {
            return new app.databinding.QuanoRoCustomInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for foreign_receipts_info_custom_view is invalid. Received: " + tag);
        }
        case  367: {
          if ("layout/foreign_receipts_reject_reason_item_0".equals(tag)) {
            return new app.databinding.QuanoRoRejectReasonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for foreign_receipts_reject_reason_item is invalid. Received: " + tag);
        }
        case  368: {
          if ("layout/foreign_receipts_summary_upload_file_item_0".equals(tag)) {
            return new app.databinding.SummaryUploadFileBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for foreign_receipts_summary_upload_file_item is invalid. Received: " + tag);
        }
        case  369: {
          if ("layout/foreign_receipts_upload_docs_item_0".equals(tag)) {
            return new app.databinding.UploadDocsItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for foreign_receipts_upload_docs_item is invalid. Received: " + tag);
        }
        case  370: {
          if ("layout/foreign_receipts_upload_docs_title_0".equals(tag)) {
            return new app.databinding.UploadDocsSubtitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for foreign_receipts_upload_docs_title is invalid. Received: " + tag);
        }
        case  371: {
          if ("layout/foreign_trade_receipt_item_0".equals(tag)) {
            return new app.databinding.ValreRoReceiptItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for foreign_trade_receipt_item is invalid. Received: " + tag);
        }
        case  372: {
          if ("layout/foreign_trans_summary_0".equals(tag)) {
            return new app.databinding.MultiTransferThirdStepBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for foreign_trans_summary is invalid. Received: " + tag);
        }
        case  373: {
          if ("layout/foreign_transaction_expand_0".equals(tag)) {
            return new app.databinding.AccountScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for foreign_transaction_expand is invalid. Received: " + tag);
        }
        case  374: {
          if ("layout/foreign_transfer_details_holder_0".equals(tag)) {
            return new app.databinding.SigningDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for foreign_transfer_details_holder is invalid. Received: " + tag);
        }
        case  375: {
          // "summay" is written as it appears in the layout name. The tag and the layout file must
          // keep the same spelling.
          if ("layout/foreign_transfer_summay_step_0".equals(tag)) {
            return new app.databinding.ForeignTransferSummaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for foreign_transfer_summay_step is invalid. Received: " + tag);
        }
        case  376: {
          // "foreing" is written as it appears in the layout name. This check compares exact
          // strings, so a corrected spelling would throw.
          if ("layout/foreing_beneficiaries_to_transfer_layout_0".equals(tag)) {
            return new app.databinding.ForeignBeneficiariesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for foreing_beneficiaries_to_transfer_layout is invalid. Received: " + tag);
        }
        case  377: {
          if ("layout/formatted_query_layout_0".equals(tag)) {
            return new app.databinding.SingleFontTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for formatted_query_layout is invalid. Received: " + tag);
        }
        case  378: {
          if ("layout/formatted_query_pop_up_layout_0".equals(tag)) {
            return new app.databinding.WebViewScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for formatted_query_pop_up_layout is invalid. Received: " + tag);
        }
        case  379: {
          // "frafment" is written as it appears in the layout name. The tag must match this
          // spelling character for character.
          if ("layout/fragment_addition_details_renew_frafment_0".equals(tag)) {
            return new app.databinding.MoreDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_addition_details_renew_frafment is invalid. Received: " + tag);
        }
        case  380: {
          if ("layout/fragment_base_world_layout_0".equals(tag)) {
            return new app.databinding.WorldFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_base_world_layout is invalid. Received: " + tag);
        }
        case  381: {
          if ("layout/fragment_by_amount_0".equals(tag)) {
            return new app.databinding.AmountChooserBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_by_amount is invalid. Received: " + tag);
        }
        case  382: {
          if ("layout/fragment_by_date_0".equals(tag)) {
            return new app.databinding.DateChooseBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_by_date is invalid. Received: " + tag);
        }
        case  383: {
          if ("layout/fragment_by_deposit_0".equals(tag)) {
            return new app.databinding.DepositOptionsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_by_deposit is invalid. Received: " + tag);
        }
        case  384: {
          if ("layout/fragment_by_status_0".equals(tag)) {
            return new app.databinding.StatusViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_by_status is invalid. Received: " + tag);
        }
        case  385: {
          if ("layout/fragment_cash_withdraw_select_amount_step_0".equals(tag)) {
            return new app.databinding.CashWithdrawBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cash_withdraw_select_amount_step is invalid. Received: " + tag);
        }
        case  386: {
          if ("layout/fragment_check_cancellation_select_account_0".equals(tag)) {
            return new app.databinding.SelectAccountListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_check_cancellation_select_account is invalid. Received: " + tag);
        }
        case  387: {
          if ("layout/fragment_check_cancellation_select_bank_0".equals(tag)) {
            return new app.databinding.CheckCancellationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_check_cancellation_select_bank is invalid. Received: " + tag);
        }
        case  388: {
          if ("layout/fragment_check_solterix_confirmation_0".equals(tag)) {
            return new app.databinding.CheckSolterixConfirmationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_check_solterix_confirmation is invalid. Received: " + tag);
        }
        case  389: {
          if ("layout/fragment_check_solterix_summary_0".equals(tag)) {
            return new app.databinding.CheckSolterixSummaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_check_solterix_summary is invalid. Received: " + tag);
        }
        case  390: {
          if ("layout/fragment_choose_renewal_deposit_0".equals(tag)) {
            return new app.databinding.RecyclerNoResultsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_choose_renewal_deposit is invalid. Received: " + tag);
        }
        case  391: {
          if ("layout/fragment_credit_card_nabat_account_frameworks_item_0".equals(tag)) {
            return new app.databinding.CreditCardFrameworksBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_credit_card_nabat_account_frameworks_item is invalid. Received: " + tag);
        }
        case  392: {
          if ("layout/fragment_credit_card_nabat_account_frameworks_title_0".equals(tag)) {
            return new app.databinding.TitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_credit_card_nabat_account_frameworks_title is invalid. Received: " + tag);
        }
        case  393: {
          if ("layout/fragment_day_of_charge_dialog_0".equals(tag)) {
            return new app.databinding.DayOfChargeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_day_of_charge_dialog is invalid. Received: " + tag);
        }
        case  394: {
          // The layout names in this case and the next differ only by the "_list" suffix. Each
          // name maps to its own binding class, so the two cases must not be swapped.
          if ("layout/fragment_declarenameitem_0".equals(tag)) {
            return new app.databinding.DeclareNameBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_declarenameitem is invalid. Received: " + tag);
        }
        case  395: {
          if ("layout/fragment_declarenameitem_list_0".equals(tag)) {
            return new app.databinding.RecyclerCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_declarenameitem_list is invalid. Received: " + tag);
        }
        case  396: {
          if ("layout/fragment_declares_actions_search_branch_and_stores_0".equals(tag)) {
            return new app.databinding.SearchBranchesStoresBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_declares_actions_search_branch_and_stores is invalid. Received: " + tag);
        }
        case  397: {
          if ("layout/fragment_declares_actions_select_branch_and_stores_0".equals(tag)) {
            return new app.databinding.SelectBranchAndStoresBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_declares_actions_select_branch_and_stores is invalid. Received: " + tag);
        }
        case  398: {
          // A view with this tag always gets a ChooseDefaultAccountBinding. The class name does
          // not follow the layout name, so match by tag, not by name, when editing.
          if ("layout/fragment_default_view_lobby_0".equals(tag)) {
            return new app.databinding.ChooseDefaultAccountBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_default_view_lobby is invalid. Received: " + tag);
        }
        case  399: {
          if ("layout/fragment_definitions_lobby_0".equals(tag)) {
            return new app.databinding.RecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_definitions_lobby is invalid. Received: " + tag);
        }
        case  400: {
          // "depose" is written as it appears in the layout name. This is the last id in this
          // switch, so an id of 401 or more falls through to the null return below.
          if ("layout/fragment_depose_to_deposit_choose_date_0".equals(tag)) {
            return new app.databinding.DatePickerErrorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_depose_to_deposit_choose_date is invalid. Received: " + tag);
        }
    }
    // Null means this method has no case for the id. An unknown id therefore returns null, while a
    // known id with a wrong tag throws, so callers see two different failures.
    return null;
  }

  /**
   * Maps a numeric layout tag and the view's tag string to the matching ViewDataBinding subclass.
   * This class only shows the block for tags 401 through 450, and each tag value names exactly one
   * layout.
   */
  /**
   * Handles tags 401 through 450 only. Any other tag falls through the switch and returns null, so
   * the caller can try another range. A known tag whose string does not match throws instead, and
   * a null object also throws, because the string literal is the receiver of equals.
   */
  private final ViewDataBinding createBindingForTypes401To450(DataBindingComponent component,
      View view, int tag, Object object) {
    // The tag is a layout index and the object is the view's tag string. Both must agree before a
    // binding is built, so a view inflated from a different layout is never bound with the wrong
    // class.
    switch(tag) {
      case  401: {
        // The expected string is "layout/" plus the layout name plus "_0". The "_0" suffix is the
        // only form this method accepts, so the same layout tagged with any other suffix is
        // rejected here.
        if ("layout/fragment_depose_to_deposit_enter_period_type_0".equals(object)) {
          return new MaturityDaysBinding(component, view);
        }
        // This mismatch is reported as an exception rather than as null. A null would let the
        // caller keep looking for a binding that cannot exist for this tag.
        throw new IllegalArgumentException("The tag for fragment_depose_to_deposit_enter_period_type is invalid. Received: " + object);
      }
      case  402: {
        if ("layout/fragment_depose_to_deposit_first_period_deposit_0".equals(object)) {
          return new DepositPeriodBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_depose_to_deposit_first_period_deposit is invalid. Received: " + object);
      }
      case  403: {
        if ("layout/fragment_depose_to_deposit_period_0".equals(object)) {
          return new PeriodSelectorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_depose_to_deposit_period is invalid. Received: " + object);
      }
      case  404: {
        if ("layout/fragment_depose_to_deposit_renewal_type_0".equals(object)) {
          return new RenewalOptionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_depose_to_deposit_renewal_type is invalid. Received: " + object);
      }
      case  405: {
        if ("layout/fragment_deposit_detail_0".equals(object)) {
          return new DepositDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_deposit_detail is invalid. Received: " + object);
      }
      case  406: {
        if ("layout/fragment_deposit_statement_bill_envelope_details_table_0".equals(object)) {
          return new BillEnvelopeDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_deposit_statement_bill_envelope_details_table is invalid. Received: " + object);
      }
      case  407: {
        if ("layout/fragment_deposit_statement_cash_details_table_0".equals(object)) {
          return new CashDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_deposit_statement_cash_details_table is invalid. Received: " + object);
      }
      case  408: {
        if ("layout/fragment_deposit_statement_checks_details_table_0".equals(object)) {
          return new ChecksDetailsItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_deposit_statement_checks_details_table is invalid. Received: " + object);
      }
      case  409: {
        if ("layout/fragment_detail_commission_renewal_action_0".equals(object)) {
          return new CommissionForActionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_detail_commission_renewal_action is invalid. Received: " + object);
      }
      case  410: {
        if ("layout/fragment_discount_date_picker_dialog_0".equals(object)) {
          return new DiscountDatePickerDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_discount_date_picker_dialog is invalid. Received: " + object);
      }
      case  411: {
        if ("layout/fragment_foreign_receipts_accept_info_0".equals(object)) {
          return new QuanoRoAcceptBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_foreign_receipts_accept_info is invalid. Received: " + object);
      }
      case  412: {
        if ("layout/fragment_foreign_receipts_accept_to_do_0".equals(object)) {
          return new AcceptToDoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_foreign_receipts_accept_to_do is invalid. Received: " + object);
      }
      case  413: {
        if ("layout/fragment_foreign_receipts_reject_info_0".equals(object)) {
          return new QuanoRoRejectBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_foreign_receipts_reject_info is invalid. Received: " + object);
      }
      case  414: {
        if ("layout/fragment_foreign_receipts_reject_reasons_0".equals(object)) {
          return new ReceiptsRejectReasonsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_foreign_receipts_reject_reasons is invalid. Received: " + object);
      }
      case  415: {
        if ("layout/fragment_foreign_receipts_upload_docs_0".equals(object)) {
          return new UploadDocsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_foreign_receipts_upload_docs is invalid. Received: " + object);
      }
      case  416: {
        if ("layout/fragment_foreign_trade_receipts_lobby_0".equals(object)) {
          return new ValreRoReceiptsLobbyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_foreign_trade_receipts_lobby is invalid. Received: " + object);
      }
      case  417: {
        if ("layout/fragment_gold_transfer_amount_0".equals(object)) {
          return new TransferLimitBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gold_transfer_amount is invalid. Received: " + object);
      }
      case  418: {
        if ("layout/fragment_gold_transfer_beneficiaries_list_0".equals(object)) {
          return new BeneficiaryListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gold_transfer_beneficiaries_list is invalid. Received: " + object);
      }
      case  419: {
        if ("layout/fragment_gold_transfer_enter_english_name_0".equals(object)) {
          return new NewBeneficiaryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gold_transfer_enter_english_name is invalid. Received: " + object);
      }
      case  420: {
        if ("layout/fragment_gold_transfer_enter_hebrew_name_0".equals(object)) {
          return new PelvaToHebrewNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gold_transfer_enter_hebrew_name is invalid. Received: " + object);
      }
      case  421: {
        if ("layout/fragment_gold_transfer_enter_iban_0".equals(object)) {
          return new IbanItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gold_transfer_enter_iban is invalid. Received: " + object);
      }
      case  422: {
        if ("layout/fragment_gold_transfer_purpose_0".equals(object)) {
          return new PurposeHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gold_transfer_purpose is invalid. Received: " + object);
      }
      case  423: {
        if ("layout/fragment_gold_transfer_summary_0".equals(object)) {
          return new PelvaToSummaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gold_transfer_summary is invalid. Received: " + object);
      }
      case  424: {
        if ("layout/fragment_gov_elvevo_summary_0".equals(object)) {
          return new TalriRexSummaryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gov_elvevo_summary is invalid. Received: " + object);
      }
      case  425: {
        if ("layout/fragment_immediate_loan_confirmation_0".equals(object)) {
          return new ImmediateLoanConfirmationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_immediate_loan_confirmation is invalid. Received: " + object);
      }
      case  426: {
        if ("layout/fragment_immediate_loan_credit_approval_0".equals(object)) {
          return new ImmediateLoanApprovalBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_immediate_loan_credit_approval is invalid. Received: " + object);
      }
      case  427: {
        if ("layout/fragment_immediate_loan_finish_0".equals(object)) {
          return new ImmediateLoanFinishBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_immediate_loan_finish is invalid. Received: " + object);
      }
      case  428: {
        if ("layout/fragment_immediate_loan_monthly_payment_0".equals(object)) {
          return new ImmediateLoanPaymentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_immediate_loan_monthly_payment is invalid. Received: " + object);
      }
      case  429: {
        if ("layout/fragment_immediate_loan_options_0".equals(object)) {
          return new ImmediateLoanOptionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_immediate_loan_options is invalid. Received: " + object);
      }
      case  430: {
        if ("layout/fragment_immediate_loan_purpose_0".equals(object)) {
          return new ImmediateLoanPurposeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_immediate_loan_purpose is invalid. Received: " + object);
      }
      // The layout name is matched as written, including its spelling. Renaming the resource file
      // changes the tag string, and this comparison would then throw.
      case  431: {
        if ("layout/fragment_immeidate_loan_amount_0".equals(object)) {
          return new ImmediateLoanCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_immeidate_loan_amount is invalid. Received: " + object);
      }
      case  432: {
        if ("layout/fragment_last_check_0".equals(object)) {
          return new LastCheckCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_last_check is invalid. Received: " + object);
      }
      case  433: {
        if ("layout/fragment_list_popup_dialog_0".equals(object)) {
          return new ListPopupBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_list_popup_dialog is invalid. Received: " + object);
      }
      // The string must match the layout file name letter for letter, spelling and all. Correcting
      // the spelling in only one of the two places would make every inflation of this layout
      // throw.
      case  434: {
        if ("layout/fragment_multi_signatue_confirmation_0".equals(object)) {
          return new ConfirmationItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_multi_signatue_confirmation is invalid. Received: " + object);
      }
      case  435: {
        if ("layout/fragment_multi_signature_errors_0".equals(object)) {
          return new MultiSignatureErrorsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_multi_signature_errors is invalid. Received: " + object);
      }
      case  436: {
        if ("layout/fragment_multi_signature_finish_0".equals(object)) {
          return new FinishExpandableBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_multi_signature_finish is invalid. Received: " + object);
      }
      case  437: {
        if ("layout/fragment_multiple_selection_search_0".equals(object)) {
          return new MultipleSelectionSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_multiple_selection_search is invalid. Received: " + object);
      }
      // This is one of the few cases that builds an Impl class rather than the base binding type.
      // The returned object is still typed as ViewDataBinding, so callers see no difference.
      case  438: {
        if ("layout/fragment_partners_0".equals(object)) {
          return new MainMenuPartnersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_partners is invalid. Received: " + object);
      }
      case  439: {
        if ("layout/fragment_privacy_policy_popup_0".equals(object)) {
          return new SectionCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_privacy_policy_popup is invalid. Received: " + object);
      }
      case  440: {
        if ("layout/fragment_read_phone_error_0".equals(object)) {
          return new ApprovePopupBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_read_phone_error is invalid. Received: " + object);
      }
      // The renewal-type layout and the deposit renewal-type layout at tag 404 are separate
      // entries with different binding classes. The tag number, not the layout's meaning, decides
      // which class is built.
      case  441: {
        if ("layout/fragment_renewal_type_0".equals(object)) {
          return new RenewTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_renewal_type is invalid. Received: " + object);
      }
      case  442: {
        if ("layout/fragment_request_to_renew_0".equals(object)) {
          return new RequestToRenewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_request_to_renew is invalid. Received: " + object);
      }
      // Tags 443 and 444 share a name prefix but are distinct layouts. The string check keeps a
      // view from one of them from being bound with the other's class.
      case  443: {
        if ("layout/fragment_settings_and_services_0".equals(object)) {
          return new RecyclerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings_and_services is invalid. Received: " + object);
      }
      case  444: {
        if ("layout/fragment_settings_and_services_cubes_0".equals(object)) {
          return new SettingsAndServicesCubesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings_and_services_cubes is invalid. Received: " + object);
      }
      case  445: {
        if ("layout/fragment_similar_transactions_0".equals(object)) {
          return new SimilarTransactionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_similar_transactions is invalid. Received: " + object);
      }
      case  446: {
        if ("layout/fragment_statusitem_list_0".equals(object)) {
          return new AmountStatusBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_statusitem_list is invalid. Received: " + object);
      }
      case  447: {
        if ("layout/fragment_tutorial_0".equals(object)) {
          return new TutorialItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tutorial is invalid. Received: " + object);
      }
      case  448: {
        if ("layout/full_screen_banner_activity_0".equals(object)) {
          return new PlaceholderLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for full_screen_banner_activity is invalid. Received: " + object);
      }
      // The layout name is kept with its spelling as is. The string here and the resource file
      // name must stay identical for the match to succeed.
      case  449: {
        if ("layout/full_screen_banner_continer_fragment_0".equals(object)) {
          return new HeaderXButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for full_screen_banner_continer_fragment is invalid. Received: " + object);
      }
      // This is the last tag handled in this block. A layout added after it gets tag 451 or higher
      // and belongs to the next range, not to this switch.
      case  450: {
        if ("layout/full_screen_banner_fragmant_0".equals(object)) {
          return new BackgroundLoadingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for full_screen_banner_fragmant is invalid. Received: " + object);
      }
    }
    // Reached only when the tag lies outside 401 through 450. Null means this range has no layout
    // with that index, so the caller decides what to do next.
    return null;
  }

  /**
   * Each createBinding method covers its own id range. The ranges must not overlap, or an id could
   * be claimed by two mappings.
   */
    // Creates the binding for layout ids 451 to 500 after checking the view's tag.
    private final ViewDataBinding createBindingForTypes451To500(DataBindingComponent component, View view, int layoutId, Object tag) {
        // Each case matches one layout id to exactly one binding class. The tag string in that
        // case must name the same layout, so moving an id to another case or renumbering it breaks
        // the pairing silently until a view of that layout is inflated.
        switch (layoutId) {
        case 451: {
          // The literal is the receiver of equals, so a null tag compares as false and reaches the
          // throw below rather than causing a NullPointerException. The "_0" suffix is part of the
          // expected tag, and a tag for the same layout with any other suffix is rejected.
          if ("layout/full_screen_banner_more_detail_fragment_0".equals(tag)) {
            return new ExpandableDetailBindingImpl(component, view);
          }
          // A tag mismatch ends binding creation with an exception and never returns null. That
          // null is kept only for an unknown layout id, so the two failures stay distinct for
          // callers. The message includes the received tag, which prints as "null" when the view
          // had no tag.
          throw new IllegalArgumentException("The tag for full_screen_banner_more_detail_fragment is invalid. Received: " + tag);
        }
        case 452: {
          if ("layout/full_screen_popup_layout_0".equals(tag)) {
            return new HeaderCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for full_screen_popup_layout is invalid. Received: " + tag);
        }
        case 453: {
          if ("layout/generic_pop_up_0".equals(tag)) {
            return new AlertDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for generic_pop_up is invalid. Received: " + tag);
        }
        case 454: {
          if ("layout/generic_pop_up_layout_0".equals(tag)) {
            return new PopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for generic_pop_up_layout is invalid. Received: " + tag);
        }
        case 455: {
          if ("layout/generic_popup_with_bullets_fragment_0".equals(tag)) {
            return new ScrollableStepsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for generic_popup_with_bullets_fragment is invalid. Received: " + tag);
        }
        case 456: {
          if ("layout/generic_popup_with_bullets_item_0".equals(tag)) {
            return new PopupMessageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for generic_popup_with_bullets_item is invalid. Received: " + tag);
        }
        case 457: {
          if ("layout/gold_popup_0".equals(tag)) {
            return new PopupBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for gold_popup is invalid. Received: " + tag);
        }
        case 458: {
          if ("layout/gold_transfer_bank_approval_popup_0".equals(tag)) {
            return new LoanDetailsLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for gold_transfer_bank_approval_popup is invalid. Received: " + tag);
        }
        case 459: {
          if ("layout/gold_transfer_beneficiaries_list_title_0".equals(tag)) {
            return new GoldTransferBeneficiariesListTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for gold_transfer_beneficiaries_list_title is invalid. Received: " + tag);
        }
        case 460: {
          if ("layout/gold_transfer_beneficiary_item_0".equals(tag)) {
            return new BeneficiaryDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for gold_transfer_beneficiary_item is invalid. Received: " + tag);
        }
        case 461: {
          if ("layout/gold_transfer_drafts_contextual_expand_0".equals(tag)) {
            return new DraftLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for gold_transfer_drafts_contextual_expand is invalid. Received: " + tag);
        }
        case 462: {
          if ("layout/gov_elvevo_summary_item_0".equals(tag)) {
            return new TalriRexSummaryItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for gov_elvevo_summary_item is invalid. Received: " + tag);
        }
        case 463: {
          if ("layout/graph_amount_layout_0".equals(tag)) {
            return new AmountUnderlineBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for graph_amount_layout is invalid. Received: " + tag);
        }
        case 464: {
          if ("layout/green_square_checkbox_item_layout_0".equals(tag)) {
            return new CheckboxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for green_square_checkbox_item_layout is invalid. Received: " + tag);
        }
        case 465: {
          if ("layout/guarantees_expand_activity_0".equals(tag)) {
            return new AdvanceSearchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for guarantees_expand_activity is invalid. Received: " + tag);
        }
        case 466: {
          if ("layout/guarantees_expand_view_holder_0".equals(tag)) {
            return new DateAmountItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for guarantees_expand_view_holder is invalid. Received: " + tag);
        }
        case 467: {
          if ("layout/guarantees_view_holder_0".equals(tag)) {
            return new AmountCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for guarantees_view_holder is invalid. Received: " + tag);
        }
        case 468: {
          if ("layout/iban_account_step_0".equals(tag)) {
            return new IbanAccountStepBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for iban_account_step is invalid. Received: " + tag);
        }
        case 469: {
          if ("layout/iban_full_layout_0".equals(tag)) {
            return new IbanInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for iban_full_layout is invalid. Received: " + tag);
        }
        case 470: {
          if ("layout/iban_step_0".equals(tag)) {
            return new IbanDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for iban_step is invalid. Received: " + tag);
        }
        case 471: {
          if ("layout/immediate_loan_confirmation_details_item_0".equals(tag)) {
            return new ImmediateLoanConfirmationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for immediate_loan_confirmation_details_item is invalid. Received: " + tag);
        }
        case 472: {
          if ("layout/immediate_loan_purpose_adapter_item_0".equals(tag)) {
            return new ImmediateLoanPurposeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for immediate_loan_purpose_adapter_item is invalid. Received: " + tag);
        }
        case 473: {
          if ("layout/indexing_layout_0".equals(tag)) {
            return new IndexingItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for indexing_layout is invalid. Received: " + tag);
        }
        case 474: {
          if ("layout/info_icon_expand_layout_0".equals(tag)) {
            return new InfoDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for info_icon_expand_layout is invalid. Received: " + tag);
        }
        case 475: {
          if ("layout/info_line_layout_0".equals(tag)) {
            return new IconTextItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for info_line_layout is invalid. Received: " + tag);
        }
        case 476: {
          if ("layout/info_single_transfer_0".equals(tag)) {
            return new IconInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for info_single_transfer is invalid. Received: " + tag);
        }
        case 477: {
          if ("layout/information_display_0".equals(tag)) {
            return new BarcodeDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for information_display is invalid. Received: " + tag);
        }
        case 478: {
          if ("layout/instant_loan_first_step_built_in_item_layout_0".equals(tag)) {
            return new InterestRefundBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for instant_loan_first_step_built_in_item_layout is invalid. Received: " + tag);
        }
        case 479: {
          if ("layout/instant_loan_first_step_choose_amount_item_layout_0".equals(tag)) {
            return new AmountInsertItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for instant_loan_first_step_choose_amount_item_layout is invalid. Received: " + tag);
        }
        case 480: {
          if ("layout/instant_loan_first_step_edited_loan_item_layout_0".equals(tag)) {
            return new EditedLoanItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for instant_loan_first_step_edited_loan_item_layout is invalid. Received: " + tag);
        }
        case 481: {
          if ("layout/instant_loan_first_step_layout_0".equals(tag)) {
            return new InstantLoanFirstStepBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for instant_loan_first_step_layout is invalid. Received: " + tag);
        }
        case 482: {
          if ("layout/instant_loan_second_step_0".equals(tag)) {
            return new WheelPickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for instant_loan_second_step is invalid. Received: " + tag);
        }
        case 483: {
          if ("layout/instant_loan_wizard_terms_step_layout_0".equals(tag)) {
            return new LoansTermsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for instant_loan_wizard_terms_step_layout is invalid. Received: " + tag);
        }
        case 484: {
          if ("layout/instant_loan_wizard_third_step_layout_0".equals(tag)) {
            return new LoanSigningBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for instant_loan_wizard_third_step_layout is invalid. Received: " + tag);
        }
        case 485: {
          if ("layout/interest_details_row_layout_0".equals(tag)) {
            return new InterestDurationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for interest_details_row_layout is invalid. Received: " + tag);
        }
        case 486: {
          if ("layout/interest_table_holder_0".equals(tag)) {
            return new PeriodAmountBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for interest_table_holder is invalid. Received: " + tag);
        }
        case 487: {
          if ("layout/intermediate_credit_cards_lobbies_layout_0".equals(tag)) {
            return new LobbiesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for intermediate_credit_cards_lobbies_layout is invalid. Received: " + tag);
        }
        case 488: {
          if ("layout/intermediate_expand_credit_cards_header_0".equals(tag)) {
            return new CardTransactionItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for intermediate_expand_credit_cards_header is invalid. Received: " + tag);
        }
        case 489: {
          if ("layout/intermediate_expand_foreign_header_0".equals(tag)) {
            return new AccountSummaryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for intermediate_expand_foreign_header is invalid. Received: " + tag);
        }
        case 490: {
          if ("layout/intermediate_expand_guarantees_header_0".equals(tag)) {
            return new AmountInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for intermediate_expand_guarantees_header is invalid. Received: " + tag);
        }
        case 491: {
          if ("layout/intermediate_expand_layout_0".equals(tag)) {
            return new ActivityLobbiesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for intermediate_expand_layout is invalid. Received: " + tag);
        }
        case 492: {
          if ("layout/join_touchid_activity_0".equals(tag)) {
            return new JoinTouchIdBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for join_touchid_activity is invalid. Received: " + tag);
        }
        case 493: {
          if ("layout/join_touchid_fragment_0".equals(tag)) {
            return new JoinTouchIdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for join_touchid_fragment is invalid. Received: " + tag);
        }
        case 494: {
          if ("layout/join_touchid_success_layout_0".equals(tag)) {
            return new ContinueButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for join_touchid_success_layout is invalid. Received: " + tag);
        }
        case 495: {
          if ("layout/join_touchid_terms_of_service_dialog_0".equals(tag)) {
            return new TouchIdTermsOfServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for join_touchid_terms_of_service_dialog is invalid. Received: " + tag);
        }
        case 496: {
          if ("layout/keyboard_layout_0".equals(tag)) {
            return new KeyboardPinBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for keyboard_layout is invalid. Received: " + tag);
        }
        case 497: {
          if ("layout/talmelia_activity_layout_0".equals(tag)) {
            return new TalmeliaFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for talmelia_activity_layout is invalid. Received: " + tag);
        }
        case 498: {
          if ("layout/talmelia_coupon_fragment_0".equals(tag)) {
            return new CouponDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for talmelia_coupon_fragment is invalid. Received: " + tag);
        }
        case 499: {
          if ("layout/talmelia_error_fragment_0".equals(tag)) {
            return new BenefitNotAvailableBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for talmelia_error_fragment is invalid. Received: " + tag);
        }
        case 500: {
          if ("layout/talmelia_first_guide_fragment_0".equals(tag)) {
            return new TalmeliaGuideBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for talmelia_first_guide_fragment is invalid. Received: " + tag);
        }
      }
      // Any layoutId outside 451 to 500 falls through the switch and returns null instead of
      // throwing, so callers must treat null as "not handled here" and must not dereference the
      // result without checking it.
      return null;
    }

  /**
   * Maps layout ids to data binding classes for one block of layouts. Each id accepts exactly one
   * root tag string, and the tag must match before that binding class is built.
   */
   /**
    * Maps layout ids 501 to 550 to their generated binding classes, checking each layout's tag.
    */
   private final ViewDataBinding createBindingForTypes501To550(DataBindingComponent bindingComponent, View view,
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
            return new TalmeliaSecondGuideFragmentBindingImpl(bindingComponent, view);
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
            return new DotTextBinding(bindingComponent, view);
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
            return new LoadLastTransfersActivityLayoutBindingImpl(bindingComponent, view);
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
            return new TitleIconBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for loan_terms_holder is invalid. Received: " + tag);
        }
        case  513: {
          if ("layout/loan_terms_layout_0".equals(tag)) {
            // loan_terms_layout is bound to LoadingBindingImpl, while the nearby
            // loan_terms_holder uses LoanTermsHolderBinding. The two neighbouring loan layouts do
            // not share a class, so changing one case does not affect the other.
            return new LoadingBindingImpl(bindingComponent, view);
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
            return new LoanExpandBindingImpl(bindingComponent, view);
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
            return new LobbyFilterBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for lobby_filter_layout is invalid. Received: " + tag);
        }
        case  519: {
          if ("layout/locate_branch_expand_0".equals(tag)) {
            return new LocateBranchExpandBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for locate_branch_expand is invalid. Received: " + tag);
        }
        case  520: {
          if ("layout/locate_branch_holder_0".equals(tag)) {
            return new LocateBranchHolderBindingImpl(bindingComponent, view);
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
            return new LocateBranchSearchLayoutBindingImpl(bindingComponent, view);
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
            // case creates LocateBranchBinding, not LocateBranchExpandBindingImpl from case 519. The two
            // branch bindings are separate classes tied to separate tags.
            return new SplashScreenBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for login_layout is invalid. Received: " + tag);
        }
        case  528: {
          if ("layout/login_navigation_layout_0".equals(tag)) {
            // LocateBranchBinding here and LocateBranchExpandBindingImpl in case 519 belong to different
            // layouts. Swapping them would make the tag check pass while the wrong generated class
            // is built for the view.
            return new LocateBranchBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for login_navigation_layout is invalid. Received: " + tag);
        }
        case  529: {
          if ("layout/main_menu_actions_child_layout_0".equals(tag)) {
            return new DividedItemBindingImpl(bindingComponent, view);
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
            return new MainMenuActionsParentLayoutBindingImpl(bindingComponent, view);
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
            return new IconBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for map_marker is invalid. Received: " + tag);
        }
        case  543: {
          if ("layout/menu_expandable_child_item_0".equals(tag)) {
            // The two menu_expandable layouts use different classes: the child item takes
            // OrderTypeBinding and the parent item takes
            // MenuExpandableParentItemBindingImpl.
            return new OrderTypeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for menu_expandable_child_item is invalid. Received: " + tag);
        }
        case  544: {
          if ("layout/menu_expandable_parent_item_0".equals(tag)) {
            return new MenuExpandableParentItemBindingImpl(bindingComponent, view);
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
            return new MoreSettingsBindingImpl(bindingComponent, view);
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
            return new MultiSignatureFinishBeneficiaryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for multi_signature_finish_beneficiary_view is invalid. Received: " + tag);
        }
      }
      // Returning null means this method has no binding for the layout id. It signals an unmapped
      // id, not a failure. A tag mismatch on a known id always throws above and never reaches this
      // line.
      return null;
   }

  /**
   * Android data binding mapper for this module. Each generated layout id maps to exactly one
   * binding class. The view's tag, in the form "layout/<name>_0", confirms that the inflated view
   * came from the expected layout before a binding is built over it.
   */
  // Creates the binding for layout ids 551 to 600 after checking the view's tag.
  private final ViewDataBinding createBindingForTypes551To600(DataBindingComponent component, View view, int layoutId, Object tag) {
    // Every case returns or throws, so no case falls through into the next. Adding a case without
    // its own return or throw would let a mismatched tag reach the following layout's check.
    switch(layoutId) {
      // Several layouts share binding classes with generic names, for example MultiSignatureFinishBindingImpl or
      // RootLinearBinding. The class name alone does not identify the layout, so the id and tag
      // pair is the key.
      case 551:
        // The trailing "_0" names the layout's first configuration variant. A view inflated from a
        // different variant of the same layout carries another suffix and is rejected here.
        if ("layout/multi_signature_finish_group_view_0".equals(tag)) {
          return new MultiSignatureFinishBindingImpl(component, view);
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
          return new MultiSignatureNoticeBindingImpl(component, view);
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
          return new MultiTransferDraftsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for multi_transfer_drafts is invalid. Received: " + tag);
      case 557:
        if ("layout/multi_transfer_selection_from_list_fragment_0".equals(tag)) {
          return new SearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for multi_transfer_selection_from_list_fragment is invalid. Received: " + tag);
      case 558:
        if ("layout/multi_transfer_wizard_second_step_layout_0".equals(tag)) {
          return new ListSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for multi_transfer_wizard_second_step_layout is invalid. Received: " + tag);
      case 559:
        if ("layout/multi_transfer_wizard_third_step_header_view_0".equals(tag)) {
          return new MultiTransferHeaderBindingImpl(component, view);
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
          return new MultiTransferShareItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for multie_transfer_wizard_share_list_item_layout is invalid. Received: " + tag);
      case 565:
        if ("layout/multiple_beneficiaries_title_0".equals(tag)) {
          return new MultipleBeneficiariesTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for multiple_beneficiaries_title is invalid. Received: " + tag);
      case 566:
        if ("layout/multiple_transfer_beneficiaries_list_0".equals(tag)) {
          return new MultipleTransferBeneficiariesListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for multiple_transfer_beneficiaries_list is invalid. Received: " + tag);
      case 567:
        if ("layout/multiple_transfer_bottom_buttons_0".equals(tag)) {
          return new AddBeneficiaryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for multiple_transfer_bottom_buttons is invalid. Received: " + tag);
      case 568:
        if ("layout/multiple_transfer_first_step_item_holder_0".equals(tag)) {
          return new IconLabelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for multiple_transfer_first_step_item_holder is invalid. Received: " + tag);
      case 569:
        if ("layout/multiple_transfer_first_step_layout_0".equals(tag)) {
          return new MultipleTransferBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for multiple_transfer_first_step_layout is invalid. Received: " + tag);
      case 570:
        if ("layout/multiple_transfer_new_beneficiary_0".equals(tag)) {
          return new NewBeneficiaryFormBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for multiple_transfer_new_beneficiary is invalid. Received: " + tag);
      case 571:
        if ("layout/my_profile_chooser_activity_holder_layout_0".equals(tag)) {
          return new MyProfileChooserHolderBindingImpl(component, view);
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
          return new NameSelectionStepBindingImpl(component, view);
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
          return new NewBeneficiaryLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for new_beneficiary_layout is invalid. Received: " + tag);
      case 579:
        if ("layout/new_owner_layout_0".equals(tag)) {
          return new NewOwnerLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for new_owner_layout is invalid. Received: " + tag);
      case 580:
        if ("layout/no_results_view_layout_0".equals(tag)) {
          return new NoResultsViewBindingImpl(component, view);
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
          return new WorldQuadeDexFragmentBindingImpl(component, view);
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
          return new PersonalDetailsBindingImpl(component, view);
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
          return new ElreFenFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for revenue_expenses_lobby_filter_layout is invalid. Received: " + tag);
      case 596:
        if ("layout/revenue_expenses_table_activity_layout_0".equals(tag)) {
          return new TransactionTableBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for revenue_expenses_table_activity_layout is invalid. Received: " + tag);
      case 597:
        if ("layout/revenue_expenses_table_column_layout_0".equals(tag)) {
          return new RevenueExpensesTableColumnLayoutBindingImpl(component, view);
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

  /**
   * Maps integer layout ids to binding classes. The case labels in each range must match the ids the
   * mapper assigns to these layouts, or a layout gets the wrong binding or none.
   */
    // Creates the binding for layout ids 601..650 after checking the root view's tag.
    private final ViewDataBinding createBindingForTypes601To650(DataBindingComponent bindingComponent, View view, int layoutId, Object tag) {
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

                return new FirstCheckBinding(bindingComponent, view);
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

  /**
   * Maps a numeric layout id and a view's root tag to the binding object for that layout. Each id is
   * paired with exactly one tag string and one binding class; keep the three in step when adding or
   * moving an entry.
   */
	// Checks the view's layout tag and creates the binding for layout ids 651 to 697
	private final ViewDataBinding createBindingForTypes651To700(DataBindingComponent component, View view, int layoutId, Object tag) {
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
      return new TwoLabelBindingImpl(component, view);
    case 662:
      if (!"layout/top_notice_text_0".equals(tag))
        throw new IllegalArgumentException("The tag for top_notice_text is invalid. Received: " + tag); 
      return new TopNoticeTextBindingImpl(component, view);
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
      return new TransferDateLayoutBindingImpl(component, view);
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
      return new NameStatusBinding(component, view);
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
      return new WebLoadingBindingImpl(component, view);
    case 682:
      if (!"layout/web_view_activity_green_0".equals(tag))
        throw new IllegalArgumentException("The tag for web_view_activity_green is invalid. Received: " + tag); 
      return new LoadingWebBindingImpl(component, view);
    case 683:
      if (!"layout/website_action_holder_0".equals(tag))
        throw new IllegalArgumentException("The tag for website_action_holder is invalid. Received: " + tag); 
      return new TitleActionBinding(component, view);
    case 684:
      if (!"layout/website_actions_0".equals(tag))
        throw new IllegalArgumentException("The tag for website_actions is invalid. Received: " + tag); 
      return new WebsiteActionsBindingImpl(component, view);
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
      return new PickerBindingImpl(component, view);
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
      return new WizardWhiteBgBottomContinueButtonBindingImpl(component, view);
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
      return new WorldTitleViewBindingImpl(component, view);
  }
		// Reached only when layoutId matches no case. Because a tag mismatch throws, a null result
		// here can only mean the id was not covered, never that the tag was wrong.
		return null;
	}

  /**
   * Holds one static table from layout resource id to a small integer index for data binding; the
   * table is shared by every instance and every thread that reads it.
   */
  // Registers the layouts with indices 1 to 500.
  private static void fillLayoutIds() {
    // A local alias to the static table keeps each put short; all puts below write into the same
    // shared table, so nothing here is built separately and swapped in.
    SparseIntArray lookup = DataBinderMapperImpl.layoutIdToType;
    // Indices start at 1 rather than 0 because SparseIntArray.get(key) returns 0 for an absent
    // key; with 0 never registered, a 0 result always means the layout id was not found, so no
    // index may be 0.
    lookup.put(R.layout.accesability_statement, 1);
    lookup.put(R.layout.account_change, 2);
    lookup.put(R.layout.account_change_holder, 3);
    lookup.put(R.layout.account_number_input, 4);
    lookup.put(R.layout.account_number_selection_foreign, 5);
    lookup.put(R.layout.account_wv_expand_list_item_layout, 6);
    lookup.put(R.layout.action_status_check_holder, 7);
    lookup.put(R.layout.action_status_item, 8);
    lookup.put(R.layout.action_status_multi_selection_item, 9);
    lookup.put(R.layout.action_status_records_holder, 10);
    lookup.put(R.layout.action_status_recycler_item_custom_view, 11);
    lookup.put(R.layout.actions_accounts_wv_expand_activity_layout, 12);
    lookup.put(R.layout.actions_accounts_wv_expand_main_fragment_layout, 13);
    lookup.put(R.layout.actions_menu_activity_layout, 14);
    lookup.put(R.layout.actions_status_activity_layout, 15);
    lookup.put(R.layout.actions_status_future_title_item_layout, 16);
    lookup.put(R.layout.actions_status_history_expand_activity_layout, 17);
    lookup.put(R.layout.actions_status_history_expand_history_frame_layout, 18);
    lookup.put(R.layout.actions_status_history_expand_item_information_layout, 19);
    lookup.put(R.layout.actions_status_history_expand_main_fragment_layout, 20);
    lookup.put(R.layout.actions_status_main_fragment_layout, 21);
    lookup.put(R.layout.actions_status_main_fragment_recycler_item_layout, 22);
    lookup.put(R.layout.actions_status_main_fragment_recycler_item_layout_new, 23);
    lookup.put(R.layout.actions_status_main_fragment_recycler_load_more_layout, 24);
    lookup.put(R.layout.actions_status_recycler_item_abort_action_popup_layout, 25);
    lookup.put(R.layout.actions_status_return_for_fix_button_activity_layout, 26);
    lookup.put(R.layout.activity_action_status_check, 27);
    lookup.put(R.layout.activity_action_status_records, 28);
    lookup.put(R.layout.activity_base_layout, 29);
    lookup.put(R.layout.activity_base_wizard, 30);
    lookup.put(R.layout.activity_change_password, 31);
    lookup.put(R.layout.activity_check_zoom, 32);
    lookup.put(R.layout.activity_credit_card_nabat_frame_work_credit, 33);
    lookup.put(R.layout.activity_dashboard, 34);
    lookup.put(R.layout.activity_debug, 35);
    lookup.put(R.layout.activity_declare_search, 36);
    lookup.put(R.layout.activity_deposit_statement_details_tables, 37);
    lookup.put(R.layout.activity_foreign_receipts_upload_doc, 38);
    lookup.put(R.layout.activity_foreign_trade_receipt_commission_popup, 39);
    lookup.put(R.layout.activity_foreign_trade_receipt_swift, 40);
    lookup.put(R.layout.activity_foreign_trade_receipts, 41);
    lookup.put(R.layout.activity_gold_transfer_drafts, 42);
    lookup.put(R.layout.activity_main, 43);
    lookup.put(R.layout.activity_plus_menu, 44);
    lookup.put(R.layout.activity_tutorial, 45);
    lookup.put(R.layout.add_discode_after_touch, 46);
    lookup.put(R.layout.add_external_card_item, 47);
    lookup.put(R.layout.add_external_card_popup, 48);
    lookup.put(R.layout.add_note_layout, 49);
    lookup.put(R.layout.advance_search_item_layout, 50);
    lookup.put(R.layout.advance_search_layout, LAYOUT_ADVANCESEARCHLAYOUT);
    lookup.put(R.layout.amount_forigen_transfer, LAYOUT_AMOUNTFORIGENTRANSFER);
    lookup.put(R.layout.amount_single_transfer, LAYOUT_AMOUNTSINGLETRANSFER);
    lookup.put(R.layout.bag_content_holder, LAYOUT_BAGCONTENTHOLDER);
    lookup.put(R.layout.bank_credit_card_expand, LAYOUT_BANKCREDITCARDEXPAND);
    lookup.put(R.layout.bank_credit_card_extra_info, LAYOUT_BANKCREDITCARDEXTRAINFO);
    lookup.put(R.layout.bank_details, LAYOUT_BANKDETAILS);
    lookup.put(R.layout.bank_holder, LAYOUT_BANKHOLDER);
    lookup.put(R.layout.bank_holder_foreign, LAYOUT_BANKHOLDERFOREIGN);
    lookup.put(R.layout.bank_selection, LAYOUT_BANKSELECTION);
    lookup.put(R.layout.barcode_layout, LAYOUT_BARCODELAYOUT);
    lookup.put(R.layout.base_info_activity_layout, LAYOUT_BASEINFOACTIVITYLAYOUT);
    lookup.put(R.layout.base_wizard_bottom_continue_button, LAYOUT_BASEWIZARDBOTTOMCONTINUEBUTTON);
    lookup.put(R.layout.beneficiar_view_holder, LAYOUT_BENEFICIARVIEWHOLDER);
    lookup.put(R.layout.beneficiaries_list_layout, LAYOUT_BENEFICIARIESLISTLAYOUT);
    lookup.put(R.layout.beneficiary_expand_layout, LAYOUT_BENEFICIARYEXPANDLAYOUT);
    lookup.put(R.layout.beneficiary_holder, LAYOUT_BENEFICIARYHOLDER);
    lookup.put(R.layout.beneficiary_info_adapter_holder, LAYOUT_BENEFICIARYINFOADAPTERHOLDER);
    lookup.put(R.layout.beneficiary_step, LAYOUT_BENEFICIARYSTEP);
    lookup.put(R.layout.benefit_holder, LAYOUT_BENEFITHOLDER);
    lookup.put(R.layout.big_dot_text, LAYOUT_BIGDOTTEXT);
    lookup.put(R.layout.biometric_identification_settings, LAYOUT_BIOMETRICIDENTIFICATIONSETTINGS);
    lookup.put(R.layout.bottom_continue_button_with_error_view, LAYOUT_BOTTOMCONTINUEBUTTONWITHERRORVIEW);
    lookup.put(R.layout.bottom_link_text, LAYOUT_BOTTOMLINKTEXT);
    lookup.put(R.layout.branch_holder, LAYOUT_BRANCHHOLDER);
    lookup.put(R.layout.branch_holder_new, LAYOUT_BRANCHHOLDERNEW);
    lookup.put(R.layout.branch_selected_marker_layout, LAYOUT_BRANCHSELECTEDMARKERLAYOUT);
    lookup.put(R.layout.branch_selection, LAYOUT_BRANCHSELECTION);
    lookup.put(R.layout.branch_selection_foreign, LAYOUT_BRANCHSELECTIONFOREIGN);
    lookup.put(R.layout.buissnes_case_banner_layout, LAYOUT_BUISSNESCASEBANNERLAYOUT);
    lookup.put(R.layout.bullet_holder, LAYOUT_BULLETHOLDER);
    lookup.put(R.layout.bulltets_holder, LAYOUT_BULTETSHOLDER);
    lookup.put(R.layout.business_owner_declare_expand_list_item_layout, LAYOUT_BUSINESSOWNERDECLAREEXPANDLISTITEMLAYOUT);
    lookup.put(R.layout.business_owner_declare_join_service_layout, LAYOUT_BUSINESSOWNERDECLAREJOINSERVICELAYOUT);
    lookup.put(R.layout.business_owner_declare_list_fragment_layout, LAYOUT_BUSINESSOWNERDECLARELISTFRAGMENTLAYOUT);
    lookup.put(R.layout.business_owner_declare_list_item_layout, LAYOUT_BUSINESSOWNERDECLARELISTITEMLAYOUT);
    lookup.put(R.layout.business_owner_declare_list_layout, LAYOUT_BUSINESSOWNERDECLARELISTLAYOUT);
    lookup.put(R.layout.business_portfolio_login, LAYOUT_BUSINESSPORTFOLIOLOGIN);
    lookup.put(R.layout.business_portfolio_login_otp_fragment, LAYOUT_BUSINESSPORTFOLIOLOGINOTPFRAGMENT);
    lookup.put(R.layout.cancel_order_holder, LAYOUT_CANCELORDERHOLDER);
    lookup.put(R.layout.cancel_trans_commission, LAYOUT_CANCELTRANSCOMMISSION);
    lookup.put(R.layout.cancel_transfer_details_holder, LAYOUT_CANCELTRANSFERDETAILSHOLDER);
    lookup.put(R.layout.cancellation_wizard_cilent_disclaim_argument_layout, LAYOUT_CANCELLATIONWIZARDCILENTDISCLAIMARGUMENTLAYOUT);
    lookup.put(R.layout.card_action_item, LAYOUT_CARDACTIONITEM);
    lookup.put(R.layout.cash_withdraw_info_pop_up, LAYOUT_CASHWITHDRAWINFOPOPUP);
    lookup.put(R.layout.cash_withdraw_insert_phone_step, LAYOUT_CASHWITHDRAWINSERTPHONESTEP);
    lookup.put(R.layout.cash_withdraw_pich_phone_item_layout, LAYOUT_CASHWITHDRAWPICHPHONEITEMLAYOUT);
    lookup.put(R.layout.cash_withdraw_pick_phone, LAYOUT_CASHWITHDRAWPICKPHONE);
    lookup.put(R.layout.cash_withdraw_select_phone_step, LAYOUT_CASHWITHDRAWSELECTPHONESTEP);
    lookup.put(R.layout.cash_withdraw_simulation_step, LAYOUT_CASHWITHDRAWSIMULATIONSTEP);
    lookup.put(R.layout.cash_withdraw_update_step, 101);
    lookup.put(R.layout.cash_without_card_dialog_popup, 102);
    lookup.put(R.layout.catch_up_banner, 103);
    lookup.put(R.layout.catch_up_containter_fragment, 104);
    lookup.put(R.layout.catch_up_fargment_layout, 105);
    lookup.put(R.layout.change_password, 106);
    lookup.put(R.layout.change_port_item, 107);
    lookup.put(R.layout.change_port_layout, 108);
    lookup.put(R.layout.charge_acocunt_holder, 109);
    lookup.put(R.layout.chart_bar_holder, 110);
    lookup.put(R.layout.chart_view, 111);
    lookup.put(R.layout.check_book_order_limitations, 112);
    lookup.put(R.layout.check_book_order_negotiability_limits_step, 113);
    lookup.put(R.layout.check_box_button, 114);
    lookup.put(R.layout.check_box_layout, 115);
    lookup.put(R.layout.check_cancellation_client_statement_approval_continue_button, 116);
    lookup.put(R.layout.check_cancellation_confirmation_check_number, 117);
    lookup.put(R.layout.check_cancellation_select_account_item, 118);
    lookup.put(R.layout.check_cancellation_wizard_amount_of_checks_layout, 119);
    lookup.put(R.layout.check_cancellation_wizard_choose_cancellation_type_layout, 120);
    lookup.put(R.layout.check_cancellation_wizard_confirmation_step_layout, 121);
    lookup.put(R.layout.check_cancellation_wizard_single_check_step1_continue_button_layout, 122);
    lookup.put(R.layout.check_cancellation_wizard_single_check_step1_layout, 123);
    lookup.put(R.layout.check_cancellation_wizard_single_check_step1_list_item_layout, 124);
    lookup.put(R.layout.check_cancellation_wizard_uncancellable_checks_layout, 125);
    lookup.put(R.layout.check_deposit_amount, 126);
    lookup.put(R.layout.check_deposit_errors_pop_up, 127);
    lookup.put(R.layout.check_deposit_image_display_layout, 128);
    lookup.put(R.layout.check_deposit_important_info_pop_up, 129);
    lookup.put(R.layout.check_deposit_manual_field_layout, 130);
    lookup.put(R.layout.check_deposit_manual_layout, 131);
    lookup.put(R.layout.check_deposit_maunal_wrapper_activity, 132);
    lookup.put(R.layout.check_deposit_phone_number, 133);
    lookup.put(R.layout.check_deposit_summary_step, 134);
    lookup.put(R.layout.check_deposit_terms, 135);
    lookup.put(R.layout.check_deposit_terms_item, 136);
    lookup.put(R.layout.check_deposit_terms_pop_up_item, 137);
    lookup.put(R.layout.check_deposit_wizard_picture_step_instructions_pop_up_layout, 138);
    lookup.put(R.layout.check_deposit_wizard_picture_step_item, 139);
    lookup.put(R.layout.check_deposit_wizard_picture_step_layout, 140);
    lookup.put(R.layout.check_deposit_wizard_scan_activity_layout, 141);
    lookup.put(R.layout.check_deposit_wizard_scan_error_layout, 142);
    lookup.put(R.layout.check_details_layout, 143);
    lookup.put(R.layout.check_display_expand, 144);
    lookup.put(R.layout.check_example, 145);
    lookup.put(R.layout.check_landscape_display, 146);
    lookup.put(R.layout.check_list_item_view_holder, 147);
    lookup.put(R.layout.check_scan_failed_layout, 148);
    lookup.put(R.layout.check_selection_description_holder, 149);
    lookup.put(R.layout.check_selection_holder, 150);
    lookup.put(R.layout.check_selection_select_all, 151);
    lookup.put(R.layout.check_zoom_in_fragment, 152);
    lookup.put(R.layout.checkbook_order_select_amount_step, 153);
    lookup.put(R.layout.checkbook_order_summary_step, 154);
    lookup.put(R.layout.checks_coupons_amount_title_holder, 155);
    lookup.put(R.layout.checks_coupons_amounts_expand_landscape, 156);
    lookup.put(R.layout.checks_coupons_amounts_line, 157);
    lookup.put(R.layout.checks_coupons_calculation, 158);
    lookup.put(R.layout.checks_coupons_calculator, 159);
    lookup.put(R.layout.checks_coupons_expand_titles, 160);
    lookup.put(R.layout.checks_coupons_holder, 161);
    lookup.put(R.layout.checks_coupons_summary, 162);
    lookup.put(R.layout.checks_coupons_total_sum, 163);
    lookup.put(R.layout.checks_filter, 164);
    lookup.put(R.layout.checks_list_layout, 165);
    lookup.put(R.layout.checks_to_cancel_selection_layout, 166);
    lookup.put(R.layout.choose_beneficiary_holder, 167);
    lookup.put(R.layout.choose_beneficiary_title, 168);
    lookup.put(R.layout.choose_date_layout, 169);
    lookup.put(R.layout.close_gold_system_popup, 170);
    lookup.put(R.layout.close_gold_system_popup_item, 171);
    lookup.put(R.layout.code_type_spinner_layout, 172);
    lookup.put(R.layout.commission_for_action_view, 173);
    lookup.put(R.layout.commission_popup_item, 174);
    lookup.put(R.layout.commission_popup_more_info_item, 175);
    lookup.put(R.layout.company_chooser_dialog, 176);
    lookup.put(R.layout.company_chooser_item, 177);
    lookup.put(R.layout.concessions_expand_check_preview, 178);
    lookup.put(R.layout.contact_bank, 179);
    lookup.put(R.layout.content_gold_transfer_drafts, 180);
    lookup.put(R.layout.contextual_activity_layout, 181);
    lookup.put(R.layout.contextual_item_holder, 182);
    lookup.put(R.layout.contextual_options_controller, 183);
    lookup.put(R.layout.country_step, 184);
    // The index tracks the call count in this method: the 185th put before this line took index
    // 185, and the layout below, the 201st call, takes 201.
    lookup.put(R.layout.creadit_card_activation_num_of_cards_layout, 185);
    lookup.put(R.layout.credit_card_action, 186);
    lookup.put(R.layout.credit_card_business_expand_data_row, 187);
    lookup.put(R.layout.credit_card_business_expand_layout, 188);
    lookup.put(R.layout.credit_card_contextual, 189);
    lookup.put(R.layout.credit_card_expand_header_holder, 190);
    lookup.put(R.layout.credit_card_expand_transaction_holder, 191);
    lookup.put(R.layout.credit_card_for_activation_holder, 192);
    lookup.put(R.layout.credit_card_holder, 193);
    lookup.put(R.layout.credit_card_nabat_amount_progress_bar_view, 194);
    lookup.put(R.layout.credit_card_nabat_future_charge_parent_holder, 195);
    lookup.put(R.layout.credit_cards_activation_choose_card_layout, 196);
    lookup.put(R.layout.credit_cards_activation_note_holder, 197);
    lookup.put(R.layout.credit_cards_future_historic_item_layout, 198);
    lookup.put(R.layout.credit_cards_nabat_add_external_card_button, 199);
    lookup.put(R.layout.credit_cards_nabat_cancel_card_button, 200);
    lookup.put(R.layout.credit_cards_nabat_card_item, 201);
    lookup.put(R.layout.credit_cards_nabat_credit_item, 202);
    lookup.put(R.layout.credit_cards_nabat_deal_button, 203);
    lookup.put(R.layout.credit_cards_nabat_limit_button, 204);
    lookup.put(R.layout.credit_cards_nabat_next_charge_summery_view, 205);
    lookup.put(R.layout.credit_cards_nabat_no_card_view, 206);
    lookup.put(R.layout.credit_frame_expand_layout, 207);
    lookup.put(R.layout.credit_frame_first_item, 208);
    lookup.put(R.layout.credit_holder, 209);
    lookup.put(R.layout.credit_line_activity, 210);
    lookup.put(R.layout.credit_line_holder, 211);
    lookup.put(R.layout.credit_line_interest, 212);
    lookup.put(R.layout.credits_inner_lobby_holder, 213);
    lookup.put(R.layout.credits_inner_screen_header, 214);
    lookup.put(R.layout.crypto_error_bullets_item, 215);
    lookup.put(R.layout.crypto_error_popup, 216);
    lookup.put(R.layout.currency_selection, 217);
    lookup.put(R.layout.current_account_checks_item_layout, 218);
    lookup.put(R.layout.current_account_future_title_item_layout, 219);
    lookup.put(R.layout.current_account_generic_item_layout, 220);
    lookup.put(R.layout.current_account_transaction_item_layout, 221);
    lookup.put(R.layout.custom_branch_expand_marker_layout, 222);
    lookup.put(R.layout.custom_branch_marker_layout, 223);
    lookup.put(R.layout.cyclic_transfer_details, 224);
    lookup.put(R.layout.cyclic_transfer_summary, 225);
    lookup.put(R.layout.dashbard_banner, 226);
    lookup.put(R.layout.dashboard_content_credit_cards, 227);
    lookup.put(R.layout.dashboard_content_credit_cards_no_data, 228);
    lookup.put(R.layout.dashboard_content_current_account, 229);
    lookup.put(R.layout.dashboard_content_deposits_and_savings, 230);
    lookup.put(R.layout.dashboard_content_deposits_and_savings_no_data, 231);
    lookup.put(R.layout.dashboard_content_foreign_currency, 232);
    lookup.put(R.layout.dashboard_content_foreign_trade, 233);
    lookup.put(R.layout.dashboard_content_future_refunds, 234);
    lookup.put(R.layout.dashboard_content_general_error, 235);
    lookup.put(R.layout.dashboard_content_loans, 236);
    lookup.put(R.layout.dashboard_content_loans_no_data, 237);
    lookup.put(R.layout.dashboard_content_securities, 238);
    lookup.put(R.layout.dashboard_content_securities_no_data, 239);
    lookup.put(R.layout.dashboard_item_layout, 240);
    lookup.put(R.layout.dashboard_secondary_menu_child_layout, 241);
    lookup.put(R.layout.dashboard_secondary_menu_parent_layout, 242);
    lookup.put(R.layout.date_pick_layout, 243);
    lookup.put(R.layout.date_title_declaration, 244);
    lookup.put(R.layout.declaration_amounts_expand, 245);
    lookup.put(R.layout.declaration_amounts_expand_holder, 246);
    lookup.put(R.layout.declaration_amounts_expand_title, 247);
    lookup.put(R.layout.declaration_contextual, 248);
    lookup.put(R.layout.declaration_expand_layout, 249);
    lookup.put(R.layout.declaration_holder, 250);
    lookup.put(R.layout.declaration_pattern, 251);
    lookup.put(R.layout.declaration_patternt_selection, 252);
    lookup.put(R.layout.declarations_account_change, 253);
    lookup.put(R.layout.declarations_account_change_holder, 254);
    lookup.put(R.layout.declarations_amounts_expand_total, 255);
    lookup.put(R.layout.declarations_contextual, 256);
    lookup.put(R.layout.declarations_layout, 257);
    lookup.put(R.layout.declarations_menu, 258);
    lookup.put(R.layout.declare_actions_search_branch_store_item, 259);
    lookup.put(R.layout.declarers_item_expand_layout, 260);
    lookup.put(R.layout.declares_action_image, 261);
    lookup.put(R.layout.declares_actions_activity_account_holder_layout, 262);
    lookup.put(R.layout.declares_actions_activity_barcode_scanner_layout, 263);
    lookup.put(R.layout.declares_actions_activity_calculate_cash_layout, 264);
    lookup.put(R.layout.declares_actions_activity_calculator_image_button_layout, 265);
    lookup.put(R.layout.declares_actions_activity_calculator_layout, 266);
    lookup.put(R.layout.declares_actions_activity_calculator_next_button_layout, 267);
    lookup.put(R.layout.declares_actions_activity_calculator_number_button_layout, 268);
    lookup.put(R.layout.declares_actions_activity_calculator_zero_button_layout, 269);
    lookup.put(R.layout.declares_actions_activity_choose_account_layout, 270);
    lookup.put(R.layout.declares_actions_activity_insert_code_layout, 271);
    lookup.put(R.layout.declares_actions_activity_layout, 272);
    lookup.put(R.layout.declares_actions_activity_summery_bug_content_layout, 273);
    lookup.put(R.layout.declares_actions_activity_summery_card_view_layout, 274);
    lookup.put(R.layout.declares_actions_activity_summery_coordinate_layout, 275);
    lookup.put(R.layout.declares_actions_activity_summery_edited_item_layout, 276);
    lookup.put(R.layout.declares_actions_activity_summery_layout, 277);
    lookup.put(R.layout.declares_actions_activity_summery_link_view_layout, 278);
    lookup.put(R.layout.declares_actions_activity_view_pager_item_layout, 279);
    lookup.put(R.layout.declares_actions_select_branch_and_stores_spinner_layout, 280);
    lookup.put(R.layout.decleration_delete, 281);
    lookup.put(R.layout.defailt_account_view_account_item, 282);
    lookup.put(R.layout.default_account_view_company_and_accounts_item, 283);
    lookup.put(R.layout.definition_acc_child_holder, 284);
    lookup.put(R.layout.definition_acc_group_holder, 285);
    lookup.put(R.layout.depose_to_deposit_amount_to_deposit, 286);
    lookup.put(R.layout.depose_to_deposit_personal_customization_adapter_item_layout, 287);
    lookup.put(R.layout.depose_to_deposit_recommanded_deposits_adapter_title_layout, 288);
    lookup.put(R.layout.depose_to_deposit_recommended_deposit_adapter_item_layout, 289);
    lookup.put(R.layout.depose_to_deposit_summary_fragment, 290);
    lookup.put(R.layout.depose_to_deposit_wizard_choose_recommended_deposit_step_layout, 291);
    lookup.put(R.layout.depose_to_deposit_wizard_deposit_details_layout, 292);
    lookup.put(R.layout.depose_to_deposit_wizard_personal_customization_activity_layout, 293);
    lookup.put(R.layout.depose_to_deposit_wizard_personal_customization_deposit_layout, 294);
    lookup.put(R.layout.depose_to_deposit_wizard_personal_customization_deposits_list_fragment, 295);
    lookup.put(R.layout.deposi_terms_bottom_view, 296);
    lookup.put(R.layout.deposit_holder, 297);
    lookup.put(R.layout.deposit_info_holder, 298);
    lookup.put(R.layout.deposit_renewal_item, 299);
    lookup.put(R.layout.deposit_statement_bill_envelope_details_table_item, 300);
    lookup.put(R.layout.deposit_statement_checks_details_table_item, LAYOUT_DEPOSITSTATEMENTCHECKSDETAILSTABLEITEM);
    lookup.put(R.layout.deposit_statement_details, LAYOUT_DEPOSITSTATEMENTDETAILS);
    lookup.put(R.layout.deposit_statement_details_error, LAYOUT_DEPOSITSTATEMENTDETAILSERROR);
    lookup.put(R.layout.deposit_statement_details_status_bar, LAYOUT_DEPOSITSTATEMENTDETAILSSTATUSBAR);
    lookup.put(R.layout.deposit_statement_details_table_item, LAYOUT_DEPOSITSTATEMENTDETAILSTABLEITEM);
    lookup.put(R.layout.deposit_statement_recycler_item, LAYOUT_DEPOSITSTATEMENTRECYCLERITEM);
    lookup.put(R.layout.deposit_withdrawl_adapter_item_layout, LAYOUT_DEPOSITWITHDRAWLADAPTERITEMLAYOUT);
    lookup.put(R.layout.deposit_withdrawl_choose_deposit_bottom_message_viewholder, LAYOUT_DEPOSITWITHDRAWLCHOOSEDEPOSITBOTTOMMESSAGEVIEWHOLDER);
    lookup.put(R.layout.deposit_withdrawl_choose_deposit_step, LAYOUT_DEPOSITWITHDRAWLCHOOSEDEPOSITSTEP);
    lookup.put(R.layout.deposit_withdrawl_options_layout, LAYOUT_DEPOSITWITHDRAWLOPTIONSLAYOUT);
    lookup.put(R.layout.deposit_withdrawl_sum_choice_layout, LAYOUT_DEPOSITWITHDRAWLSUMCHOICELAYOUT);
    lookup.put(R.layout.deposit_withdrawl_summary_step_layout, LAYOUT_DEPOSITWITHDRAWLSUMMARYSTEPLAYOUT);
    lookup.put(R.layout.deposits_info_layout, LAYOUT_DEPOSITSINFOLAYOUT);
    lookup.put(R.layout.deposits_inner_screen_view_holder, LAYOUT_DEPOSITSINNERSCREENVIEWHOLDER);
    lookup.put(R.layout.discharg_board_summary_item_holder, LAYOUT_DISCHARGBOARDSUMMARYITEMHOLDER);
    lookup.put(R.layout.discharge_board_item_view_holder, LAYOUT_DISCHARGEBOARDITEMVIEWHOLDER);
    lookup.put(R.layout.discharge_board_layout, LAYOUT_DISCHARGEBOARDLAYOUT);
    lookup.put(R.layout.discode_required_pop_up, LAYOUT_DISCODEREQUIREDPOPUP);
    lookup.put(R.layout.dot_and_text_layout, LAYOUT_DOTANDTEXTLAYOUT);
    lookup.put(R.layout.drafts_bottom_sheet, LAYOUT_DRAFTSBOTTOMSHEET);
    lookup.put(R.layout.edit_loan_name_layout, LAYOUT_EDITLOANNAMELAYOUT);
    lookup.put(R.layout.ended_loans_item_holder, LAYOUT_ENDEDLOANSITEMHOLDER);
    lookup.put(R.layout.entrance_layout, LAYOUT_ENTRANCELAYOUT);
    lookup.put(R.layout.exchange_rates_expand_layout, LAYOUT_EXCHANGERATESEXPANDLAYOUT);
    lookup.put(R.layout.exchange_rates_holder, LAYOUT_EXCHANGERATESHOLDER);
    lookup.put(R.layout.expand_item_dots_layout, LAYOUT_EXPANDITEMDOTSLAYOUT);
    lookup.put(R.layout.expand_item_information, LAYOUT_EXPANDITEMINFORMATION);
    lookup.put(R.layout.expand_item_link_view, LAYOUT_EXPANDITEMLINKVIEW);
    lookup.put(R.layout.expand_linked_account, LAYOUT_EXPANDLINKEDACCOUNT);
    lookup.put(R.layout.expandable_activity_layout, LAYOUT_EXPANDABLEACTIVITYLAYOUT);
    lookup.put(R.layout.expandable_menu_activity_layout, LAYOUT_EXPANDABLEMENUACTIVITYLAYOUT);
    lookup.put(R.layout.expandable_menu_recycler_item, LAYOUT_EXPANDABLEMENURECYCLERITEM);
    lookup.put(R.layout.expandable_menu_worlds_child_holder, LAYOUT_EXPANDABLEMENUWORLDSCHILDHOLDER);
    lookup.put(R.layout.expandable_menu_worlds_parent_holder, LAYOUT_EXPANDABLEMENUWORLDSPARENTHOLDER);
    lookup.put(R.layout.ext_trans_summary, LAYOUT_EXTTRANSSUMMARY);
    lookup.put(R.layout.ext_transfer_purposes_holder, LAYOUT_EXTTRANSFERPURPOSESHOLDER);
    lookup.put(R.layout.ext_transfer_summary_holder, LAYOUT_EXTTRANSFERSUMMARYHOLDER);
    lookup.put(R.layout.external_bank_credit_card_expand_cubes_layout, LAYOUT_EXTERNALBANKCREDITCARDEXPANDCUBESLAYOUT);
    lookup.put(R.layout.external_bank_credit_card_expand_layout, LAYOUT_EXTERNALBANKCREDITCARDEXPANDLAYOUT);
    lookup.put(R.layout.external_bank_credit_card_layout, LAYOUT_EXTERNALBANKCREDITCARDLAYOUT);
    lookup.put(R.layout.external_beneficiary_holder, LAYOUT_EXTERNALBENEFICIARYHOLDER);
    lookup.put(R.layout.extra_info_layout, LAYOUT_EXTRAINFOLAYOUT);
    lookup.put(R.layout.extra_upgrade_layout, LAYOUT_EXTRAUPGRADELAYOUT);
    lookup.put(R.layout.filter_tabs_view, LAYOUT_FILTERTABSVIEW);
    lookup.put(R.layout.first_bag_content_holder, LAYOUT_FIRSTBAGCONTENTHOLDER);
    lookup.put(R.layout.first_check_layout, LAYOUT_FIRSTCHECKLAYOUT);
    lookup.put(R.layout.floating_banner, LAYOUT_FLOATINGBANNER);
    lookup.put(R.layout.foreign_abroad_trans_details, LAYOUT_FOREIGNABROADTRANSDETAILS);
    lookup.put(R.layout.foreign_account_holder_layout, LAYOUT_FOREIGNACCOUNTHOLDERLAYOUT);
    lookup.put(R.layout.foreign_account_info_layout_for_holder, LAYOUT_FOREIGNACCOUNTINFOLAYOUTFORHOLDER);
    lookup.put(R.layout.foreign_account_summary, 351);
    lookup.put(R.layout.foreign_beneficiary_holder, 352);
    lookup.put(R.layout.foreign_choose_beneficiary_title, 353);
    lookup.put(R.layout.foreign_exchange_rates_sarch_layout, 354);
    lookup.put(R.layout.foreign_exchange_wizard_amount_selection_layout, 355);
    lookup.put(R.layout.foreign_exchange_wizard_choose_account_holder, 356);
    lookup.put(R.layout.foreign_exchange_wizard_choose_account_layout, 357);
    lookup.put(R.layout.foreign_exchange_wizard_choose_currency_item_holder_layout, 358);
    lookup.put(R.layout.foreign_exchange_wizard_choose_currency_layout, 359);
    lookup.put(R.layout.foreign_exchange_wizard_summery_details_holder, 360);
    lookup.put(R.layout.foreign_exchange_wizard_summery_layout, 361);
    lookup.put(R.layout.foreign_ext_transfer_details_holder, 362);
    lookup.put(R.layout.foreign_ext_transfer_extra_info, 363);
    lookup.put(R.layout.foreign_receipts_accept_todo_child_item, 364);
    lookup.put(R.layout.foreign_receipts_accept_todo_group_item, 365);
    lookup.put(R.layout.foreign_receipts_info_custom_view, 366);
    lookup.put(R.layout.foreign_receipts_reject_reason_item, 367);
    lookup.put(R.layout.foreign_receipts_summary_upload_file_item, 368);
    lookup.put(R.layout.foreign_receipts_upload_docs_item, 369);
    lookup.put(R.layout.foreign_receipts_upload_docs_title, 370);
    lookup.put(R.layout.foreign_trade_receipt_item, 371);
    lookup.put(R.layout.foreign_trans_summary, 372);
    lookup.put(R.layout.foreign_transaction_expand, 373);
    lookup.put(R.layout.foreign_transfer_details_holder, 374);
    lookup.put(R.layout.foreign_transfer_summay_step, 375);
    lookup.put(R.layout.foreing_beneficiaries_to_transfer_layout, 376);
    lookup.put(R.layout.formatted_query_layout, 377);
    lookup.put(R.layout.formatted_query_pop_up_layout, 378);
    lookup.put(R.layout.fragment_addition_details_renew_frafment, 379);
    lookup.put(R.layout.fragment_base_world_layout, 380);
    lookup.put(R.layout.fragment_by_amount, 381);
    lookup.put(R.layout.fragment_by_date, 382);
    lookup.put(R.layout.fragment_by_deposit, 383);
    lookup.put(R.layout.fragment_by_status, 384);
    lookup.put(R.layout.fragment_cash_withdraw_select_amount_step, 385);
    lookup.put(R.layout.fragment_check_cancellation_select_account, 386);
    lookup.put(R.layout.fragment_check_cancellation_select_bank, 387);
    lookup.put(R.layout.fragment_check_solterix_confirmation, 388);
    lookup.put(R.layout.fragment_check_solterix_summary, 389);
    lookup.put(R.layout.fragment_choose_renewal_deposit, 390);
    lookup.put(R.layout.fragment_credit_card_nabat_account_frameworks_item, 391);
    lookup.put(R.layout.fragment_credit_card_nabat_account_frameworks_title, 392);
    lookup.put(R.layout.fragment_day_of_charge_dialog, 393);
    lookup.put(R.layout.fragment_declarenameitem, 394);
    lookup.put(R.layout.fragment_declarenameitem_list, 395);
    lookup.put(R.layout.fragment_declares_actions_search_branch_and_stores, 396);
    lookup.put(R.layout.fragment_declares_actions_select_branch_and_stores, 397);
    lookup.put(R.layout.fragment_default_view_lobby, 398);
    lookup.put(R.layout.fragment_definitions_lobby, 399);
    lookup.put(R.layout.fragment_depose_to_deposit_choose_date, 400);
    lookup.put(R.layout.fragment_depose_to_deposit_enter_period_type, 401);
    lookup.put(R.layout.fragment_depose_to_deposit_first_period_deposit, 402);
    lookup.put(R.layout.fragment_depose_to_deposit_period, 403);
    lookup.put(R.layout.fragment_depose_to_deposit_renewal_type, 404);
    lookup.put(R.layout.fragment_deposit_detail, 405);
    lookup.put(R.layout.fragment_deposit_statement_bill_envelope_details_table, 406);
    lookup.put(R.layout.fragment_deposit_statement_cash_details_table, 407);
    lookup.put(R.layout.fragment_deposit_statement_checks_details_table, 408);
    lookup.put(R.layout.fragment_detail_commission_renewal_action, 409);
    lookup.put(R.layout.fragment_discount_date_picker_dialog, 410);
    lookup.put(R.layout.fragment_foreign_receipts_accept_info, 411);
    lookup.put(R.layout.fragment_foreign_receipts_accept_to_do, 412);
    lookup.put(R.layout.fragment_foreign_receipts_reject_info, 413);
    lookup.put(R.layout.fragment_foreign_receipts_reject_reasons, 414);
    lookup.put(R.layout.fragment_foreign_receipts_upload_docs, 415);
    lookup.put(R.layout.fragment_foreign_trade_receipts_lobby, 416);
    lookup.put(R.layout.fragment_gold_transfer_amount, 417);
    lookup.put(R.layout.fragment_gold_transfer_beneficiaries_list, 418);
    lookup.put(R.layout.fragment_gold_transfer_enter_english_name, 419);
    lookup.put(R.layout.fragment_gold_transfer_enter_hebrew_name, 420);
    lookup.put(R.layout.fragment_gold_transfer_enter_iban, 421);
    lookup.put(R.layout.fragment_gold_transfer_purpose, 422);
    lookup.put(R.layout.fragment_gold_transfer_summary, 423);
    lookup.put(R.layout.fragment_gov_elvevo_summary, 424);
    lookup.put(R.layout.fragment_immediate_loan_confirmation, 425);
    lookup.put(R.layout.fragment_immediate_loan_credit_approval, 426);
    lookup.put(R.layout.fragment_immediate_loan_finish, 427);
    lookup.put(R.layout.fragment_immediate_loan_monthly_payment, 428);
    lookup.put(R.layout.fragment_immediate_loan_options, 429);
    lookup.put(R.layout.fragment_immediate_loan_purpose, 430);
    lookup.put(R.layout.fragment_immeidate_loan_amount, 431);
    lookup.put(R.layout.fragment_last_check, 432);
    lookup.put(R.layout.fragment_list_popup_dialog, 433);
    lookup.put(R.layout.fragment_multi_signatue_confirmation, 434);
    lookup.put(R.layout.fragment_multi_signature_errors, 435);
    lookup.put(R.layout.fragment_multi_signature_finish, 436);
    lookup.put(R.layout.fragment_multiple_selection_search, 437);
    lookup.put(R.layout.fragment_partners, 438);
    lookup.put(R.layout.fragment_privacy_policy_popup, 439);
    lookup.put(R.layout.fragment_read_phone_error, 440);
    lookup.put(R.layout.fragment_renewal_type, 441);
    lookup.put(R.layout.fragment_request_to_renew, 442);
    lookup.put(R.layout.fragment_settings_and_services, 443);
    lookup.put(R.layout.fragment_settings_and_services_cubes, 444);
    lookup.put(R.layout.fragment_similar_transactions, 445);
    lookup.put(R.layout.fragment_statusitem_list, 446);
    lookup.put(R.layout.fragment_tutorial, 447);
    lookup.put(R.layout.full_screen_banner_activity, 448);
    lookup.put(R.layout.full_screen_banner_continer_fragment, 449);
    lookup.put(R.layout.full_screen_banner_fragmant, 450);
    lookup.put(R.layout.full_screen_banner_more_detail_fragment, 451);
    lookup.put(R.layout.full_screen_popup_layout, 452);
    lookup.put(R.layout.generic_pop_up, 453);
    lookup.put(R.layout.generic_pop_up_layout, 454);
    lookup.put(R.layout.generic_popup_with_bullets_fragment, 455);
    lookup.put(R.layout.generic_popup_with_bullets_item, 456);
    lookup.put(R.layout.gold_popup, 457);
    lookup.put(R.layout.gold_transfer_bank_approval_popup, 458);
    lookup.put(R.layout.gold_transfer_beneficiaries_list_title, 459);
    lookup.put(R.layout.gold_transfer_beneficiary_item, 460);
    lookup.put(R.layout.gold_transfer_drafts_contextual_expand, 461);
    lookup.put(R.layout.gov_elvevo_summary_item, 462);
    lookup.put(R.layout.graph_amount_layout, 463);
    lookup.put(R.layout.green_square_checkbox_item_layout, 464);
    lookup.put(R.layout.guarantees_expand_activity, 465);
    lookup.put(R.layout.guarantees_expand_view_holder, 466);
    lookup.put(R.layout.guarantees_view_holder, 467);
    lookup.put(R.layout.iban_account_step, 468);
    lookup.put(R.layout.iban_full_layout, 469);
    lookup.put(R.layout.iban_step, 470);
    lookup.put(R.layout.immediate_loan_confirmation_details_item, 471);
    lookup.put(R.layout.immediate_loan_purpose_adapter_item, 472);
    lookup.put(R.layout.indexing_layout, 473);
    lookup.put(R.layout.info_icon_expand_layout, 474);
    lookup.put(R.layout.info_line_layout, 475);
    lookup.put(R.layout.info_single_transfer, 476);
    lookup.put(R.layout.information_display, 477);
    lookup.put(R.layout.instant_loan_first_step_built_in_item_layout, 478);
    lookup.put(R.layout.instant_loan_first_step_choose_amount_item_layout, 479);
    lookup.put(R.layout.instant_loan_first_step_edited_loan_item_layout, 480);
    lookup.put(R.layout.instant_loan_first_step_layout, 481);
    lookup.put(R.layout.instant_loan_second_step, 482);
    lookup.put(R.layout.instant_loan_wizard_terms_step_layout, 483);
    lookup.put(R.layout.instant_loan_wizard_third_step_layout, 484);
    lookup.put(R.layout.interest_details_row_layout, 485);
    lookup.put(R.layout.interest_table_holder, 486);
    lookup.put(R.layout.intermediate_credit_cards_lobbies_layout, 487);
    lookup.put(R.layout.intermediate_expand_credit_cards_header, 488);
    lookup.put(R.layout.intermediate_expand_foreign_header, 489);
    lookup.put(R.layout.intermediate_expand_guarantees_header, 490);
    lookup.put(R.layout.intermediate_expand_layout, 491);
    lookup.put(R.layout.join_touchid_activity, 492);
    lookup.put(R.layout.join_touchid_fragment, 493);
    lookup.put(R.layout.join_touchid_success_layout, 494);
    lookup.put(R.layout.join_touchid_terms_of_service_dialog, 495);
    lookup.put(R.layout.keyboard_layout, 496);
    lookup.put(R.layout.talmelia_activity_layout, 497);
    lookup.put(R.layout.talmelia_coupon_fragment, 498);
    lookup.put(R.layout.talmelia_error_fragment, 499);
    // Index 500 is the last one registered here, matching the method's name; the next layout in
    // alphabetical order must take 501 so the sequence stays unbroken across methods and no index
    // is reused or skipped.
    lookup.put(R.layout.talmelia_first_guide_fragment, 500);
  }

  // Maps layout ids to their binding types and builds view bindings for them.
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
