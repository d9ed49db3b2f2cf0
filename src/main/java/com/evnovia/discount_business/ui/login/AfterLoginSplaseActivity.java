package com.evnovia.discount_business.ui.login;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;
import androidx.lifecycle.ViewModelProviders;

import app.ui.dialog.ErrorDialogFragment;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.ActionBannerTab;
import com.evnovia.discount_business.ui.banners.FullScreenBanner.FullScreenAfterLoginBannerActivity;
import com.evnovia.discount_business.ui.dashboard.DashboardActivity;
import com.evnovia.discount_business.ui.login.LoginActionsHelper.LoginAction;
import com.evnovia.discount_business.ui.touchId.JoinTouchIdActivity;
import com.evnovia.discount_business.ui.tutorial.TutorialActivity;
import com.evnovia.discount_business.ui.views.GenericPopupFragment;
import com.evnovia.discount_business.ui.views.PrivacyPolicyDialogFragment;

/**
 * Splash screen shown right after login; it hands the chosen login action and any deep link to
 * LoginFlow and then leaves navigation to the LoginCallbacks.
 */
public class AfterLoginSplaseActivity extends ActionBannerTab {

	private LoginViewModel loginViewModel;

	private LoginFlow loginPresenter;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every result, including those for request codes 9302 and 966 started below, is forwarded
		// to the flow so it can pick the next step.
		loginPresenter.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflateBinding(R.layout.after_login_splase_activity);
		loginViewModel = ViewModelProviders.of(this).get(LoginViewModel.class);

		// Both extras may be absent; a missing "action" arrives as null and is passed to the view
		// model and to start() unchanged.
		LoginAction originalLoginAction = (LoginAction) getIntent().getSerializableExtra("action");
		loginViewModel.setLoginType(originalLoginAction);
		Uri uri = getIntent().getParcelableExtra("deepLink");
		loginViewModel.setUri(uri);
		
		// The view model must hold the login type and the deep link before the flow is built,
		// since onLoginStepsFinished reads the link back from it.
		loginPresenter = new LoginFlow(this, this, new LoginCallbacks(), loginViewModel);
		// The session is refreshed before start(), so the first step runs against the renewed
		// session.
		loginPresenter.refreshSession();
		loginPresenter.start(originalLoginAction);
	}

	private class LoginCallbacks implements LoginFlow.LoginFlowNavigator {

		@Override
		public void navigateToTutorial() {
			Intent intent = new Intent(AfterLoginSplaseActivity.this, TutorialActivity.class);
			// Shares request code 9302 with navigateToTouchRegistration, so their results can only be told
			// apart by the flow's own state.
			AfterLoginSplaseActivity.this.startActivityForResult(intent, 9302);
		}

		@Override
		public void gotoMenuAction(MenuAction originalRunAction, Bundle bundle) {
			Intent intent = new Intent(AfterLoginSplaseActivity.this, DashboardActivity.class);
			// The dashboard is always opened as a regular login here, whatever action started this
			// screen; the deep link is not passed on this path.
			intent.putExtra("action", LoginAction.Regular_Login);
			intent.putExtra("runaction", originalRunAction);
			AfterLoginSplaseActivity.this.startActivity(intent);
			// Finishing removes this splash from the back stack, so Back from the dashboard does
			// not return to it.
			finish();
		}

		@Override
		public void showPopup(GenericPopupFragment.PopupBuilder builder, boolean cancelable,
				GenericPopupFragment.PopupCallback callback) {
			GenericPopupFragment dialog = builder.build();
			dialog.setCancelable(cancelable);
			dialog.setListener(callback);
			dialog.showDialog(getSupportFragmentManager());
		}

		@Override
		public void showTalratiaDialog(ErrorDialogFragment.ErrorDialogCallback dialogCallback) {
			ErrorDialogFragment errorDialog = ErrorDialogFragment.newInstance(getString(R.string.read_phone_state_popup), R.drawable.ic_permission_popup_icon);
			errorDialog.setCallback(dialogCallback);
			errorDialog.showDialog(getSupportFragmentManager());
		}

		@Override
		public void onLoginStepsFinished(LoginAction loginAction) {
			Intent intent = new Intent(AfterLoginSplaseActivity.this, DashboardActivity.class);
			intent.putExtra("action", loginAction);
			// The deep link stored in onCreate travels on to the dashboard; it may be null if none
			// was given.
			intent.putExtra("deepLink", loginViewModel.getUri());
            startActivity(intent);
			finish();
		}

		@Override
		public void requestPermissions(String[] permissions, int code) {
			ActivityCompat.requestPermissions(AfterLoginSplaseActivity.this, permissions, code);
		}

		@Override
		public void navigateToAfterLoginBanner() {
			Intent intent = new Intent(AfterLoginSplaseActivity.this, FullScreenAfterLoginBannerActivity.class);
			intent.putExtra("isOnlyRtmBanner", false);
			AfterLoginSplaseActivity.this.startActivityForResult(intent, 966);
		}

		@Override
		public void navigateToTouchRegistration() {
			Intent intent = new Intent(AfterLoginSplaseActivity.this, JoinTouchIdActivity.class);
			intent.putExtra("IsBanner", true);
			AfterLoginSplaseActivity.this.startActivityForResult(intent, 9302);
		}

		@Override
		public void navigateToPrivacyPolicy() {
			PrivacyPolicyDialogFragment dialogFragment = PrivacyPolicyDialogFragment.newInstance(
					getResources().getString(R.string.technology_and_privacy),
					getResources().getString(R.string.privacy_policy_popup_text),
					getResources().getString(R.string.privacy_policy_link), R.drawable.lock_icon);
			dialogFragment.setListener(new PrivacyPolicyCallbacks());
			dialogFragment.showDialog(getSupportFragmentManager());
		}

		private class PrivacyPolicyCallbacks implements PrivacyPolicyDialogFragment.PrivacyPolicyListener {
			@Override
			public void onLinkClicked() {
				String url = loginPresenter.getDocUrl();
				// A null or empty document address does nothing, instead of starting a browser
				// intent with no data.
				if (url == null || url.isEmpty()) return;

				Intent browserIntent = new Intent(Intent.ACTION_VIEW);
				browserIntent.setData(Uri.parse(url));
				AfterLoginSplaseActivity.this.startActivity(browserIntent);
			}

			@Override
			public void onDismissed() {
				loginPresenter.doPrivacyPolicyDismissed();
			}
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Only request code 552 advances the flow, and it does so whether the permission was
		// granted or denied.
		if (requestCode == 552) {
			loginPresenter.runNextStep();
		}
	}
}
