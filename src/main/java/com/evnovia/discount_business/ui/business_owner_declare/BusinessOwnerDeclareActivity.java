/*
 * Hosts the owner declaration flow as a passive view for BusinessOwnerDeclarePresenter. onCreate
 * inflates the layout, builds the presenter and asks it to load owners. The presenter then calls
 * back to show progress, errors, a terms screen or the owner list, and each screen is swapped into
 * fragment_frame. Actions from the hosted fragments (terms accepted, owner edited or selected,
 * manage owners) go back to the presenter. Editing or selecting an owner also starts another
 * activity for a result. Every activity result goes to the presenter first, and it may pass the
 * result on to the base class through forwardActivityResult.
 */
package com.evnovia.discount_business.ui.business_owner_declare;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.databinding.LoadingGuidedBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.data.BusinessOwnerActions.BusinessCaseAccountOwnerManagementData;
import com.evnovia.discount_business.ui.ActionBannerTab;
import com.evnovia.discount_business.ui.business_owner_declare.BusinessOwnerDeclareExpandActivity.DeclarerExpandActivity;
import com.evnovia.discount_business.ui.contextual_options.BusinessOwnerDeclareContextualExpand;
import com.evnovia.discount_business.ui.contextual_options.ContextualItemActivity;
import com.evnovia.discount_business.ui.login.BuissnesCaseBannerActivity;
import com.evnovia.discount_business.ui.views.GenericPopupFragment;

public class BusinessOwnerDeclareActivity extends ActionBannerTab implements BusinessOwnerDeclarePresenter.OwnerDeclareView,
        TermsOfServiceFragment.TermsListener, BusinessOwnerDeclareFragment.OwnerDeclareListener {

    BusinessOwnerDeclarePresenter presenter;
    LoadingGuidedBinding binding;

    /**
     * super is not called here, so the base class sees a result only when the presenter hands it
     * back through forwardActivityResult.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (LoadingGuidedBinding) inflateBinding(R.layout.business_owner_declare_list_layout);
        presenter = new BusinessOwnerDeclarePresenter(this, this);
        binding.iconImage.setOnClickListener(new CloseClickListener());
        // Called after binding and presenter are set, because the callbacks it triggers use both.
        presenter.loadOwners();
        Window window = this.getWindow();
        // Keeps the soft keyboard hidden when this window takes focus.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

    }

    @Override
    public void showProgress() {
        // Posted through runOnUiThread so the presenter can call this from any thread; on the UI
        // thread the runnable runs at once.
        this.runOnUiThread(new Runnable() {
            public void run() {
                binding.loadingView.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void hideProgress() {
        this.runOnUiThread(new Runnable() {
            public void run() {
                binding.loadingView.setVisibility(View.GONE);
            }
        });
    }


    @Override
    public void showError(String message) {
        GenericPopupFragment popupFragment = new GenericPopupFragment.PopupBuilder(this)
                .setMessage(message)
                .setIcon(R.drawable.warning_icon)
                .build();
        popupFragment.showDialog(getSupportFragmentManager());
    }

    @Override
    public void showInfoScreen(String infoTitle, String infoSubtitle, String infoMessage, String infoDetails) {
        String mainTitleText = getBaseContext().getResources().getString(R.string.business_owner_declare_join_service_fragment_title);
        // The header title is set before the fragment is swapped in; onOwnersLoaded sets the list
        // title the same way.
        binding.titleText.setText(mainTitleText);

        TermsOfServiceFragment termsOfServiceFragment = TermsOfServiceFragment.newInstance(
                infoTitle, infoSubtitle, infoMessage, infoDetails);
        binding.iconImage.setOnClickListener(new CloseClickListener());
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction().replace(R.id.fragment_frame, termsOfServiceFragment);
        // commit() throws IllegalStateException once the state is saved, so
        // commitAllowingStateLoss is used then; that transaction is not restored if the activity
        // is recreated.
        if (!fm.isStateSaved()){
            ft.commit();
        } else{
            ft.commitAllowingStateLoss();
        }
        // The loading view is hidden once the terms fragment has been placed.
        hideProgress();
    }

    @Override
    public void onOwnerNotFound() {
        Intent intent = new Intent(this, BuissnesCaseBannerActivity.class);
        intent.putExtra("isAfterLogin",true);
        // The result for this request code returns through onActivityResult to the presenter.
        startActivityForResult(intent,5208);
    }

    @Override
    public void forwardActivityResult(int requestCode, int resultCode, Intent data) {
        // Calls the base class directly, skipping this class's onActivityResult, which would send
        // the result straight back to the presenter.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onOwnersLoaded() {
        String mainTitleText = getBaseContext().getResources().getString(R.string.business_owner_declare_list_fragment_title);
        binding.titleText.setText(mainTitleText);
        BusinessOwnerDeclareFragment ownersDeclareFragment = BusinessOwnerDeclareFragment.newInstance();
        binding.iconImage.setOnClickListener(new CloseClickListener());
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction().replace(R.id.fragment_frame, ownersDeclareFragment);
        if (!fm.isStateSaved()){
            ft.commit();
        } else{
            ft.commitAllowingStateLoss();
        }
    }

    @Override
    public void editOwnerEntry(BusinessCaseAccountOwnerManagementData.ResponseBean.BusinessCaseAccountOwnerManagementBlockBean.BusinessCaseAccountOwnerManagementEntryBean entry) {
        // The presenter records the entry before the next screen opens; the same entry also
        // travels as an intent extra, so it must be Serializable or Parcelable.
        presenter.selectOwner(entry);
        Intent ownerDeclareExpands = new Intent(this, DeclarerExpandActivity.class);
        ownerDeclareExpands.putExtra("DATA_FOR_ADAPTER", entry);
        // Editing and selecting use different request codes, so the presenter can tell their
        // results apart.
        startActivityForResult(ownerDeclareExpands,8766);
    }

    @Override
    public void onOwnerEntrySelected(BusinessCaseAccountOwnerManagementData.ResponseBean.BusinessCaseAccountOwnerManagementBlockBean.BusinessCaseAccountOwnerManagementEntryBean entry) {
        presenter.selectOwner(entry);
        Intent ownerDeclareExpands = new Intent(this, ContextualItemActivity.class);
        // The entry is wrapped before it is handed to ContextualItemActivity under the
        // "expandItem" key.
        BusinessOwnerDeclareContextualExpand declareContextualExpand = new BusinessOwnerDeclareContextualExpand(entry);
        ownerDeclareExpands.putExtra("expandItem", declareContextualExpand);
        startActivityForResult(ownerDeclareExpands,8765);
    }


    @Override
    public void onLobbyClick() {
        openAction(MenuAction.QuadeDexLobby, null);
    }

    @Override
    public void onManageOwners() {
        presenter.openNewOwner();
    }

    @Override
    public void closeScreen() {
        this.finish();
    }

    @Override
    public void onTermsAccepted() {
        // Accepting the terms moves the flow on by having the presenter fetch the user details.
        presenter.fetchUserDetails();
    }

    /**
     * The try/finally makes sure ClickTracer.onClickExit runs even if finish throws.
     */
    private class CloseClickListener implements View.OnClickListener{

        @Override
        public void onClick(final View v) {
            tracing.ClickTracer.onClickEnter(v);
            try{
                BusinessOwnerDeclareActivity.this.finish();
            }finally {
                tracing.ClickTracer.onClickExit();
            }
        }
    }
}
