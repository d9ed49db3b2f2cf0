/*
 * Wizard step that shows a phone number for the check deposit, lets the user confirm it, and hands
 * the confirmed number to the hosting activity. PhoneNumberPresenter does the loading and
 * validation and calls back through the PhoneNumberView methods here, which write to the binding
 * on the UI thread. The number comes from the fragment arguments when one was saved, otherwise
 * from a network lookup by the host's account number. Confirming runs proceed, then
 * presenter.submitPhone, then onPhoneValidated, which stores the number and calls the base
 * proceed; performContinue gives savedPhone to the listener.
 */
package com.evnovia.discount_business.ui.wizards.check_deposit;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.ideomobile.DiscountBusiness.R;

import app.bank.SimpleTextLayout;
import app.databinding.CardDetailBinding;
import app.format.FormatUtils;
import wizard.WizardStepFragment;

public class PhoneNumberFragment extends WizardStepFragment implements PhoneNumberPresenter.PhoneNumberView {

    /**
     * Argument key for the phone number: newInstance writes it, onPhoneValidated overwrites it and
     * onCreate reads it back into the presenter.
     */
    private static final String SAVED_PHONE = "saved";

    public static final String TAG = PhoneNumberFragment.class.getCanonicalName ();

    /**
     * Implemented by the hosting activity, which onAttach casts to this type; receives the number
     * that passed validation.
     */
    public interface Listener {
        void onPhoneConfirmed(String number);
    }

    private PhoneNumberPresenter presenter;
    private CheckDepositViewModel viewModel;
    private CardDetailBinding binding;
    /**
     * Number that passed validation; null until onPhoneValidated runs, and performContinue passes
     * it on as is.
     */
    private String savedPhone;

    private PhoneNumberFragment.Listener listener;

    /**
     * Seeds the arguments with an initial number; a null or empty value makes the presenter fetch
     * the number over the network instead.
     */
    public static PhoneNumberFragment newInstance (String phone)
    {
        PhoneNumberFragment pnf = new PhoneNumberFragment();
        Bundle bundle = new Bundle ();
        bundle.putString (SAVED_PHONE, phone);
        pnf.setArguments (bundle);
        return pnf;
    }

    @Override
    public void proceed() {
        // The button label and analytics click are recorded before validation, so they are logged
        // even when the number is rejected.
        viewModel.addButtonInfo (getString (R.string.continue_action));
        viewModel.trackActionClick (requireContext(), getString (R.string.google_analytics_transfers_actionProcessButtonContinue));
        // Validation reads whatever footerText holds now; a rejected number shows a popup and the
        // step does not advance.
        presenter.submitPhone (binding.footerText.getText ().toString ());
    }

    @Override
    protected void performContinue() {
        listener.onPhoneConfirmed (savedPhone);
    }

    @Override
    public boolean isStepValid() {
        return false;
    }

    @Override
    public int getStepTitleRes() {
        return R.string.phone;
    }

    @Override
    protected View createStepContent (LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {

        // The binding must exist before presenter.start, because start immediately calls
        // addWarning, setContentDescription and possibly showPhoneNumber, which all write to it.
        binding = (CardDetailBinding) DataBindingUtil.inflate (layoutInflater, R.layout.check_deposit_phone_number, null, false);

        presenter.start ();


        return binding.getRoot ();
    }

    @Override
    public void applyStepText(String s) {

    }

    @Override
    public void addWarning (final String text) {
        // Checked here and again inside the Runnable, because these calls can come from a network
        // callback and the fragment may detach between posting and running, when getActivity
        // returns null.
        if(isAdded ()) {
            getActivity ().runOnUiThread (new Runnable () {
                @Override
                public void run () {
                    if(isAdded ())
                        binding.contentLayout.addView (new SimpleTextLayout (getContext (), text));

                }
            });
        }

    }

    @Override
    public void setContentDescription (final StringBuilder text) {
        if(isAdded ()) {
            getActivity ().runOnUiThread (new Runnable () {
                @Override
                public void run () {
                    if(isAdded ())
                        binding.contentLayout.setContentDescription (text);
                }
            });
        }
    }

    @Override
    public void loadStepData() {
        host.clearErrors ();
    }

    @Override
    public void onPhoneValidated (String phone) {
        savedPhone = phone;
        // Writing the number back into the arguments lets a recreated fragment hand it to the
        // presenter in onCreate, so start shows it without a new lookup.
        Bundle bundle = getArguments ();
        bundle.putString (SAVED_PHONE, phone);
        setArguments (bundle);
        // Calls the base proceed rather than this class's override, which would run validation
        // again.
        super.proceed ();
    }

    @Override
    public void showPhoneNumber(final String phone) {
        if(isAdded ()) {
            getActivity ().runOnUiThread (new Runnable () {
                @Override
                public void run () {
                    if(isAdded ()) {
                        host.showBottomButtons ();
                        // A null or blank phone, as sent after a failed lookup, leaves the field
                        // empty with a prompt to update the number as its hint.
                        if(!FormatUtils.hasText (phone)) {
                            binding.footerText.setHint (getResources ().getString (R.string.update_number));
                            binding.footerText.setText ("");
                        }
                        else {

                            binding.footerText.setText (phone);
                            binding.footerText.setContentDescription ("????? ???? " + phone + " " + getString (R.string.sms_send_to_it));
                        }
                    }

                }
            });
        }
    }

    @Override
    public void initStep() {

    }

    @Override
    public String getAccountNumber() {
        return host.getAccountNumber ();
    }

    @Override
    public void hideProgress() {
        host.hideProgress ();
    }

    @Override
    public void dismissProgress() {
        host.dismissProgress ();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach (context);
        try{
            // An activity that does not implement Listener leaves listener null instead of failing
            // here.
            listener = (Listener) getActivity ();
        }catch (ClassCastException e)
        {
            listener = null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);
        Bundle bundle =getArguments ();
        // Scoped to the activity, so the steps of this wizard share one CheckDepositViewModel
        // instance.
        viewModel = ViewModelProviders.of(requireActivity ()).get(CheckDepositViewModel.class);

        // The presenter is built here, before createStepContent calls start, and gets the saved
        // number; getArguments must be non-null, which newInstance ensures.
        presenter = new PhoneNumberPresenter(getContext (), this);
        presenter.setSavedPhone (bundle.getString (SAVED_PHONE));
    }

    @Override
    protected InputFilter[] createInputFilters() {
        return new InputFilter[0];

    }

    @Override
    protected int getKeyboardInputType() {
        return InputType.TYPE_NULL;
    }

    @Override
    protected boolean canContinue() {
        return true;
    }
}
