/*
 * Runs the login startup screen. It plays the logo animation while a LoginStartupPresenter loads
 * the app configuration, then carries out what the presenter decides. The presenter calls back
 * through LoginViewListener to show an update dialog, or to hand off to the hosting activity for
 * the password or biometric screen. The hosting activity must implement LoginListener. The view
 * model comes from the activity, so its state is shared with other fragments of that activity.
 */
package com.evnovia.discount_business.ui.login;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.session.ServiceAvailabilityData;
import com.evnovia.discount_business.ui.views.GenericPopupFragment;

import app.format.FormatUtils;
import app.databinding.EntranceBinding;
import app.databinding.ExtraUpgradeLayoutBinding;

public class LoginFragment extends Fragment implements LoginStartupPresenter.LoginViewListener{

    public static final String TAG = LoginFragment.class.getCanonicalName();

    /**
     * Set in onAttach from the host context. The two show methods forward to it, so they must not
     * run before the fragment is attached.
     */
    private LoginListener listener;
    private LoginScreenViewModel viewModel;
    private EntranceBinding binding;
    private LoginStartupPresenter presenter;

    public interface LoginListener{
        void showLoginScreen();
        void showBiometricLogin();
    }


    public static LoginFragment newInstance() {
        return new LoginFragment();
    }

    @Override
    public void showLoginScreen(){
        // The presenter calls this once routing picks the password screen, and the activity makes
        // the switch.
        listener.showLoginScreen();
    }

    @Override
    public void showBiometricLogin() {
        listener.showBiometricLogin();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The host activity must implement LoginListener. Otherwise attaching fails with a
            // ClassCastException that names the context.
            listener = (LoginListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement listener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = EntranceBinding.inflate(inflater, container, false);

        // Scoped to the activity, so this fragment and the other fragments of the activity share
        // one view model instance.
        viewModel = ViewModelProviders.of(getActivity()).get(LoginScreenViewModel.class);
        // The fragment is both the view callback and the lifecycle owner, so the config
        // observation is tied to this fragment's lifecycle.
        presenter = new LoginStartupPresenter(getContext(), this, viewModel, this);
        // Starts the config load. The result arrives later through the view model's LiveData and
        // ends in one of the callbacks above.
        presenter.load();
        binding.animation.setAnimation("logo_sp.json");
        binding.animation.setVisibility(View.VISIBLE);
        binding.animation.playAnimation();
        return binding.getRoot();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Request code 0 is treated as the log-export permission. A granted result triggers
            // the export through openAppSettings. An empty grantResults array (an interrupted
            // request) counts as not granted.
            case 0: {
                boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
                if (granted) {
                    presenter.openAppSettings();
                }
            }
        }
    }

    @Override
    public void showUpdateDialog(ServiceAvailabilityData.StatusMessage statusMessageBlock, boolean dismissOnClick) {
        // Does nothing after a logout or once the fragment is detached, because building the popup
        // needs a context and the activity's fragment manager.
        if(DiscountApplication.networkManager.isLogoutOccured() || !isAdded()){
            return;
        }
        // The title stays empty when the status block has no header text.
        String title = "";
        String header = statusMessageBlock.getHeader();

        if (FormatUtils.hasText(header)) {
            title += header;
        }
        String text = statusMessageBlock.getText();
        String comments = statusMessageBlock.getComments();

        // With dismissOnClick false the popup blocks, has no close button and stays open after its
        // action, so the update link is the only way forward. With true it can be closed.
        final GenericPopupFragment popup = new GenericPopupFragment.PopupBuilder(getContext())
                .setIcon(R.drawable.login_status_message_icon)
                .setTitle(title)
                .setMessage(text)
                .setRightButtonRes(R.string.update_app)
                .setBlock(!dismissOnClick)
                .setDismissOnAction(dismissOnClick)
                .setShowCloseButton(dismissOnClick)
                .build();
        popup.setListener(new DialogListener());
        // The popup can be cancelled only in the dismissable case. Cancelling reaches
        // onPopupCancelled, which continues routing to login.
        popup.setCancelable(dismissOnClick);
        if (FormatUtils.hasText(comments)) {
            // runOnUiThread runs the block at once when already on the UI thread, so in that case
            // the comments view is attached before showDialog below.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ExtraUpgradeLayoutBinding imgTxtBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.extra_upgrade_layout, null, false);
                    imgTxtBinding.labelText.setText(comments);
                    popup.setCustomView(imgTxtBinding.getRoot());
                }
            });
        }
        popup.showDialog(getActivity().getSupportFragmentManager());
    }

    private class DialogListener implements GenericPopupFragment.PopupCallback{
        @Override
        public void onRightClick() {
            // Opens the link held in the main_menu_biz_app_link string through the presenter.
            presenter.openAppLink();
        }

        @Override
        public void onLeftClick() {

        }

        @Override
        public void onPopupCancelled() {
            // The dismissable update dialog was closed, so login routing continues as if no update
            // had been offered.
            presenter.retryLoad();
        }
    }

}
