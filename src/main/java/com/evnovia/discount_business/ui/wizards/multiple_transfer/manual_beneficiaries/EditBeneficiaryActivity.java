/*
 * Reuses the manual beneficiary form to edit one existing beneficiary. onCreate reads the
 * beneficiary, its list position and the employer type from the intent, makes a
 * BeneficiaryEditPresenter the form's presenter and resets it. The presenter then fills the form
 * through the view methods, and most of them touch widgets through runOnUiThread.
 * saveBeneficiaryList returns the edited list and the original position to the caller and closes
 * the screen.
 */
package com.evnovia.discount_business.ui.wizards.multiple_transfer.manual_beneficiaries;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.data.transfers.BeneficiaryEntryBean;
import com.evnovia.discount_business.ui.wizards.multiple_transfer.MultipleTransferWizardActivity;

import java.util.ArrayList;

public class EditBeneficiaryActivity extends ManualBeneficiariesActivity implements BeneficiaryEditPresenter.BeneficiaryEditView {

    private BeneficiaryEditPresenter editPresenter;
    private MultipleTransferWizardActivity.EmployerType employerType;
    /**
     * Taken from "posi" and returned unchanged, so the caller knows which entry was edited.
     */
    private int position;

    @Override
    public void setAccount(String account) {
        // The account goes into the id text field through setIdText.
        setIdText(account);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bd = getIntent().getExtras();
        employerType = (MultipleTransferWizardActivity.EmployerType) getIntent().getExtras().getSerializable("employerType");

        BeneficiaryEntryBean beneficiaryEntry = bd.getParcelable("benefic");
        position = bd.getInt("posi");
        presenter = new BeneficiaryEditPresenter(this,this, this, beneficiaryEntry, employerType);
        // If "isSalaryTransfer" is missing, the default of false turns palestinianCheckEnabled
        // off.
        presenter.palestinianCheckEnabled = getIntent().getExtras().getBoolean("isSalaryTransfer", false);
        // This is a typed reference to the same object as presenter, used for edit-only calls such
        // as reset.
        editPresenter = (BeneficiaryEditPresenter) presenter;
        editPresenter.reset();

    }



    @Override
    public void setTitle(final String title) {
        // runOnUiThread runs the block at once on the UI thread and posts it otherwise, so the
        // presenter may call this from a background thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.titleText.setText(title);
            }
        });
    }

    @Override
    public void setName(final String name) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.phoneInfo.setText(name);
            }
        });
    }

    @Override
    public void setIdentity(final String identity) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // With validation on, an invalid id shows the bank error and a valid one hides it.
                // With validation off, the error is always hidden. configureIdField runs before
                // the text is set.
                if(presenter.getIdValidationEnabled()) {
                    binding.addressInfo.updateRequiredDescription();
                    if(!presenter.isIdValid(identity)) {
                        binding.addressInfo.showError(getString(R.string.multiple_transfer_beneficiary_id_palestinian_bank_error));
                    }
                    else {
                        binding.addressInfo.hideError();
                    }
                } else {
                    binding.addressInfo.hideError();
                }
                configureIdField();
                binding.addressInfo.setText(identity);
            }
        });
    }

    @Override
    public void setAmount(final String amount) {
        // The amount goes to setAccountText directly and, on the UI thread, into nameInfo.
        setAccountText(amount);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.nameInfo.setText(amount);
            }
        });
    }

    @Override
    public void showEditForm() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.loadingView.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void saveBeneficiaryList(ArrayList<BeneficiaryEntryBean> selectedBeneficiaries) {
        Intent returnIntent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("chosenBeneficiaries", selectedBeneficiaries);
        // "posi" echoes the position received in onCreate.
        bundle.putInt("posi",position);
        returnIntent.putExtras(bundle);
        // RESULT_OK together with finish delivers the bundle back to the activity that started
        // this one.
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }

}
