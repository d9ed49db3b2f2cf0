/*
 * Edit form for an existing declared owner. It reuses NewOwnerActivity's layout and flow but swaps
 * in an EditOwnerPresenter built from the "declarant" entry in the launching intent. The presenter
 * sets the ID field, title and form visibility through EditOwnerView callbacks that post their UI
 * work to the main thread. The confirm button calls the presenter's saveAndContinue.
 */
package com.evnovia.discount_business.ui.business_owner_declare;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.data.BusinessOwnerActions.BusinessCaseAccountOwnerManagementData;
import com.evnovia.discount_business.ui.views.GenericPopupFragment;

public class UpdateOwnerActivity extends NewOwnerActivity implements EditOwnerPresenter.EditOwnerView
{

    private EditOwnerPresenter editPresenter ;


    @Override
    public void hideLoading()
    {
        // Only the ID field's click listener is cleared here; the loading view itself is hidden in
        // showForm.
        binding.thirdInfo.setClickListener(null);
    }


    @Override
    protected void initPresenter()
    {
        // Reads the entry that BusinessOwnerDeclarePresenter.openEditDeclarant put under
        // "declarant"; the launching intent must carry extras.
        BusinessCaseAccountOwnerManagementData.ResponseBean.BusinessCaseAccountOwnerManagementBlockBean.BusinessCaseAccountOwnerManagementEntryBean declarant =
                getIntent().getExtras().getParcelable("declarant");
        editPresenter = new EditOwnerPresenter(this,this,this,viewModel,declarant);
        // Also stored in the inherited presenter field so base-class code drives the edit
        // presenter; init runs only after both references are set.
        presenter = editPresenter;
        editPresenter.init();

    }

    @Override
    public void setIdField(int inputType , InputFilter[] filters , String hint)
    {
        // Posted with runOnUiThread so the presenter may call this from any thread. Input type,
        // filters, hint and listeners all target the ID field (thirdInfo).
        runOnUiThread(new Runnable() {
            @Override
            public void run()
            {
               binding.thirdInfo.setKeyBoardInputType(inputType);
               binding.thirdInfo.setKeyboardFilters(filters);
               binding.thirdInfo.setKeyboardListener(new FieldKeyboardListener(binding.thirdInfo));
               binding.thirdInfo.setKeyboardHint(hint);
               binding.thirdInfo.setInfoIconClickListener(new IdNumberInfoClickListener());
            }
        });
    }

    @Override
    public void setTitle(String title)
    {
        runOnUiThread(new Runnable() {
            @Override
            public void run()
            {
                binding.valueText.setText(title);
            }
        });
    }



    @Override
    public void showForm()
    {
        runOnUiThread(new Runnable() {
            @Override
            public void run()
            {
                binding.loadingView.setVisibility(View.GONE);
            }
        });
    }


    /**
     * The ID field's info icon shows an explanation popup with no buttons or listener.
     */
    private class IdNumberInfoClickListener implements View.OnClickListener
    {

        @Override
        public void onClick(View view)
        {
            GenericPopupFragment popup = new GenericPopupFragment.PopupBuilder(UpdateOwnerActivity.this)
                    .setIcon(R.drawable.icon_info)
                    .setMessageRes(R.string.edit_id_number_info)
                    .build();

            popup.showDialog(getSupportFragmentManager());
        }
    }

    private class ConfirmClickListener implements View.OnClickListener
    {
        @Override
        public void onClick(View view)
        {
            editPresenter.saveAndContinue();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Runs after the base setup. Setting this click listener replaces any the base class set
        // on labelText, so confirming goes to editPresenter.saveAndContinue.
        binding.labelText.setOnClickListener(new ConfirmClickListener());
        binding.labelText.setText(getString(R.string.confirm));
    }
}
