/*
 * Wizard activity for credit card activation that hands its flow to an ActivationPresenter.
 * showLoadingState creates the view model for the local account, builds the presenter with
 * ActivityCallbacks, and loads the card list. Step fragments, labels and validation are then
 * forwarded to that presenter, so they rely on showLoadingState having run first.
 * ActivityCallbacks turns presenter requests into loader changes, step advances, popups and a
 * nickname-editing screen opened with request code 999. That screen's result rebuilds the final
 * step's subtitle.
 */
package com.evnovia.discount_business.ui.wizards.CreditCardsActivation;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.data.creditCards.CardListForActivationData;
import com.evnovia.discount_business.network.requests.workflow.WizardSimulation;
import com.evnovia.discount_business.ui.ActionBannerTab;
import com.evnovia.discount_business.ui.contextual_options.EditNickNameActivity;
import com.evnovia.discount_business.ui.login.BannerManager;
import com.evnovia.discount_business.ui.views.GenericPopupFragment;
import com.evnovia.discount_business.ui.workflow.StampsRoundStepLogic;

import app.marketing.MarketingEvent;
import app.ui.animation.FadeOutAnimation;
import tracing.ClickTracer;
import wizard.WizardActivity;
import wizard.WizardStepFragment;

import java.util.ArrayList;

public class CreditCardsActivationWizardActivity extends WizardActivity {
	private CardActivationViewModel viewModel;
	/**
	 * Null until showLoadingState. getInfoClickListener guards against that, but the other
	 * forwarding methods do not.
	 */
	private ActivationPresenter controller;

	/**
	 * Error dialogs close the wizard unless the message exactly equals the localized "card already
	 * active" text. In that case the wizard stays open.
	 */
	private void finishUnlessAlreadyActive(String errorText){
		if(!getResources().getString(R.string.card_activation_wizard_errors_card_already_active).equals(errorText))
			finish();
	}



	@Override
	protected void onExitRequested() {
		// Exits through this path or ExitClickListener send the same "Exit" event before
		// finishing.
		BannerManager.sendRtmEvent(CreditCardsActivationWizardActivity.this,"Exit","CreditCard_Active",null,true);
		finish();
	}




	@Override
	protected String getDraftMessage(){
		// Also used as the header of the final fragment rebuilt in onActivityResult.
		return getString(R.string.check_book_order_complte);
	}

	@Override
	protected View.OnClickListener getInfoClickListener() {
		return controller != null? controller.getButtonClickListener() : null;
	}

	@Override
	protected String getDescriptionText() {
		return getResources().getString(R.string.credit_cards_activation_wizard_title);
	}

	public void showSelectedCardDetails() {
		controller.showSelectedCardDetails();
	}

	@Override
	public void showFinalStep(String header, String finishLabel,  String subtitle, boolean isSuccess) {
		super.showFinalStep(header, finishLabel, subtitle, isSuccess);
		// The "Finish" event is sent only after the parent has shown the final step.
		BannerManager.sendRtmEvent(getApplicationContext(),"Finish","CreditCard_Active",null,true);
	}


	@Override
	protected String getFinishLabel() {
		// This and the neighbouring overrides return null for base-class hooks this wizard leaves
		// empty.
		return null;
	}

	@Override
	protected String getStepTitle() {
		return null;
	}

	@Override
	protected String getStepSubtitle() {
		return null;
	}

	@Override
	protected ArrayList<ArrayList<WizardSimulation>> getSimulationSteps() {
		return null;
	}

	@Override
	protected String getTitleText() {
		return null;
	}

	@Override
	protected StampsRoundStepLogic.TransactionType getStepLogic() {
		return null;
	}

	@Override
	protected void onStepAction() {
		// Returns the credit card activation action to the caller with RESULT_OK, fades the root
		// view, then finishes.
		resultIntent = new Intent();
		resultIntent.putExtra("chosenAction",ActionBannerTab.MenuAction.CreditCardActivasion);
		setResult(RESULT_OK, resultIntent);
		FadeOutAnimation.apply(binding.getRoot());
		finish();
	}

	@Override
	protected void showLoadingState() {
		// Only the close-button setup and title clearing are posted to the UI thread. The
		// presenter setup below runs on the calling thread.
		CreditCardsActivationWizardActivity.this.runOnUiThread(new Runnable() {
					@Override
					public void run() {
                        binding.closeButton.setOnClickListener(new ExitClickListener());
						binding.stepTitle.setText("");

					}
				}
		);
		// The view model must exist before the presenter that receives it. loadCardList comes
		// last, once the callbacks are in place.
		viewModel = ViewModelProviders.of(this).get(CardActivationViewModel.class);
		viewModel.setRequestParam(getAccountNumberLocal());

		controller = new ActivationPresenter(this, new ActivityCallbacks(), viewModel, this);
		controller.loadCardList();
	}

	@Override
	protected boolean isStepValid(int index) {
		// Starts activation of the chosen card and always returns false. Moving on is left to
		// showActivationSuccess, which calls advanceStep.
		controller.activateChosenCard();
		return false;
	}

	@Override
	protected WizardStepFragment getStepAt(int position) {
		return null;
	}

	@Override
	protected String getActionLabel() {
		// Both bottom labels come from the presenter's current selection.
		return controller.getSelectedCardSubtext();
	}

	@Override
	protected String getAccountLabel() {
		return controller.getActivateAnotherButtonText();
	}

	@Override
	protected MarketingEvent getMarketingEvent() {
		return new MarketingEvent("EV_011");
	}

	@Override
	public Drawable getIconDrawable() {
		return this.getDrawable(R.drawable.ic_suppress);
	}

	@Override
	protected CharSequence getMoreInfoDescription() {
		return getResources().getString(R.string.accessibility_save_photo);
	}

	@Override
	protected Drawable getDefaultIcon() {
		return this.getDrawable(R.drawable.ic_credit_card);
	}

	@Override
	public void clearFocus() {
	}

	@Override
	public void setHeader(String header) {

	}

	@Override
	protected String getPrimaryLabel() {
		return getBaseContext().getResources().getString(R.string.card_activation_wizard_choose_card_final_step_change_nickname_link);
	}

	@Override
	protected String getHeaderText() {
		return getString(R.string.finish);
	}

	@Override
	protected String getSubtitleText() {
		return null;
	}

	@Override
	protected String getFinalDetailsText() {
		return null;
	}

	@Override
	protected String getSuccessTitle() {
		return null;
	}

	@Override
	protected String getExitMessage() {
		return "";
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent datainten) {
		super.onActivityResult(requestCode, resultCode, datainten);
		// 999 is the request code used by showCardDetails. The new nickname and the selected
		// card's number fill the final subtitle, which is then shown under the draft header as a
		// non-success final fragment.
		if (resultCode == RESULT_OK && requestCode == 999){
			String newNickname = datainten.getStringExtra("newName");

			String chosenCardLastFourDigits = controller.getSelectedCardNumber();
			String newSubtitle =  getBaseContext().getResources().getString(R.string.card_activation_wizard_choose_card_final_step_chosen_subtext, newNickname, chosenCardLastFourDigits);


			showFinalFragment(getDraftMessage(), getExitMessage(), newSubtitle ,false);

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}


	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

	}

	@Override
	public void onStepLeft() {

	}

    @Override
    protected boolean isMarketingEnabled(){
        return true;
    }

	@Override
	protected WizardStepFragment getNextStepAt(int index) {
		// Step fragments are built by the presenter, not the activity.
		return controller.createStepFragment(index);
	}

	@Override
	protected WizardStepFragment getCurrentStepFragment() {
		return controller.getNextStepFragment();
	}

	/**
	 * Adapter that lets the presenter drive this activity's loader, steps, dialogs and the
	 * nickname screen.
	 */
	private class ActivityCallbacks implements ActivationPresenter.ActivationView {

		@Override
		public void showLoader() {
			CreditCardsActivationWizardActivity.this.startLoading();
		}

		@Override
		public void showCardList() {
			// The card list is the wizard's first step (getNextStepAt gives the chooser), shown now.
			CreditCardsActivationWizardActivity.this.enableBackNavigation();
		}

		@Override
		public void showActivationSuccess() {
			// A successful activation moves the wizard to its next step.
			CreditCardsActivationWizardActivity.this.advanceStep();
		}

		@Override
		public void showCardDetails(CardListForActivationData.CardListForActivationEntity.CardsBlockEntity.CardEntryEntity card) {
			Intent intent = new Intent(CreditCardsActivationWizardActivity.this, EditNickNameActivity.class);
			intent.putExtra("extraInfoBundle",buildEditNicknameBundle(card));
			intent.putExtra("otherRequest","creditCards");
			// The result returns to onActivityResult under request code 999.
			startActivityForResult(intent,999);

		}

		/**
		 * The outer bundle carries the screen's texts, error icon and a 16-letter limit. The
		 * nested extraDataBundle carries the card's number, name, raw validity date, type code and
		 * the same limit.
		 */
		private Bundle buildEditNicknameBundle(CardListForActivationData.CardListForActivationEntity.CardsBlockEntity.CardEntryEntity card) {
			Bundle bundle = new Bundle();
			bundle.putString("ErrorText",getBaseContext().getResources().getString(R.string.credit_card_change_name_error2));
			bundle.putInt("ErrorIcon",R.drawable.ic_fingerprint_error);
			bundle.putString("TITLE",getBaseContext().getResources().getString(R.string.credit_card_nickname));
			bundle.putString("CONFIRM_TEXT",getBaseContext().getResources().getString(R.string.finish));
			bundle.putString("HINT",getBaseContext().getResources().getString(R.string.credit_card_nickname_hint));
			bundle.putInt("MAX_LETTERS",16);

			Bundle extraInfo = new Bundle();
			extraInfo.putString("CARD_NUMBER",card.getCardNumber());
			extraInfo.putString("CARD_NAME",card.getCardTypeDescription());
			extraInfo.putInt("MAX_LETTERS",16);
			extraInfo.putString("Card_Validity_Date",card.getCardValidityDateAsIsString());
			extraInfo.putString("Card_Type_Code",card.getCardTypeCode());
			bundle.putBundle("extraDataBundle",extraInfo);
			bundle.putInt("successMassage",R.string.credit_card_name_changed);

			return bundle;
		}

		@Override
		public void handleAction() {
			// Handling an action only triggers the storage permission check.
			CreditCardsActivationWizardActivity.this.checkStoragePermission();
		}

		@Override
		public void showComments(String title) {
			// The loader is hidden first, so the popup is not shown over it.
			this.hideLoader();
			String header = CreditCardsActivationWizardActivity.this.getBaseContext().getResources().getString(R.string.credit_cards_activation_wizard_title);
			GenericPopupFragment popup = new GenericPopupFragment.PopupBuilder(CreditCardsActivationWizardActivity.this)
					.setTitle(header)
					.setMessage(title)
					.build();
			popup.setListener(new AbroadTransferType());
			popup.showDialog(CreditCardsActivationWizardActivity.this.getSupportFragmentManager());
		}

		@Override
		public void setButtonClickListener(View.OnClickListener listener) {
			CreditCardsActivationWizardActivity.this.setInfoClickListener(listener);
		}

		@Override
		public boolean canHandleAction() {
			// Reports the inherited finished flag.
			return CreditCardsActivationWizardActivity.this.finished;
		}

		@Override
		public void showErrorDialog(String errorTitle, String buttonText) {
			// The right button and cancelling both route the message to finishUnlessAlreadyActive.
			this.hideLoader();
			GenericPopupFragment popup = new GenericPopupFragment.PopupBuilder(CreditCardsActivationWizardActivity.this)
					.setIcon(R.drawable.ic_x)
					.setMessage(errorTitle)
					.setRightButton(buttonText)
					.build();
			popup.setListener(new ErrorDialogListener(errorTitle));
			popup.showDialog(CreditCardsActivationWizardActivity.this.getSupportFragmentManager());
		}

		@Override
		public void hideLoader() {
			CreditCardsActivationWizardActivity.this.dismissProgress();
		}
	}

	private class ErrorDialogListener implements GenericPopupFragment.PopupCallback {
		/**
		 * Kept so the close decision can compare it with the "already active" text.
		 */
		private final String message;

		public ErrorDialogListener(String title) {
			this.message = title;
		}

		@Override
		public void onLeftClick() {
		}

		@Override
		public void onRightClick() {
			CreditCardsActivationWizardActivity.this.finishUnlessAlreadyActive(message);
		}

		@Override
		public void onPopupCancelled() {
			CreditCardsActivationWizardActivity.this.finishUnlessAlreadyActive(message);
		}
	}


	/**
	 * The comments popup only informs: its buttons and cancelling just close it, and the wizard
	 * stays on the current step.
	 */
	private class AbroadTransferType implements GenericPopupFragment.PopupCallback {
		@Override
		public void onLeftClick() {
		}

		@Override
		public void onRightClick() {
		}

		@Override
		public void onPopupCancelled() {
		}
	}

	/**
	 * Same exit as onExitRequested, but the event is sent with the application context.
	 */
	private class ExitClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			ClickTracer.onClickEnter(v);
			try {
				BannerManager.sendRtmEvent(getApplicationContext(), "Exit", "CreditCard_Active", null, true);
				finish();

			} finally {
				ClickTracer.onClickExit();
			}
		}
	}
}
