/*
 * Hosts the summary step of the check deposit wizard. newInstance packs the deposit details into
 * arguments. onCreate copies them, together with the two check bitmaps taken from the activity,
 * into a CheckDepositSummaryPresenter, and createStepContent renders the presenter's values. The
 * confirm link hands off to the presenter, which sends the finalize request and calls back through
 * SummaryView. onCheckDepositFinalized then passes the result to the activity and completes the
 * wizard step. Progress handling, the account number and step completion are delegated to the
 * wizard host.
 */
package com.evnovia.discount_business.ui.wizards.check_deposit;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.data.checkDeposit.CheckDepositFinalizationData;
import app.databinding.CardSummaryBinding;
import tracing.ClickTracer;
import wizard.LinkTextView;
import wizard.WizardStepFragment;

public class CheckDepositSummaryFragment extends WizardStepFragment implements CheckDepositSummaryPresenter.SummaryView {

    public static final String TAG = CheckDepositSummaryFragment.class.getCanonicalName();
    private CheckDepositSummaryPresenter presenter;
    private CardSummaryBinding binding;
    /**
     * Set in onAttach from the hosting activity, or null if the activity is not a SummaryListener.
     */
    private SummaryListener listener;
    private CheckDepositViewModel viewModel;

    /**
     * Implemented by the hosting activity, which supplies the captured front and back check images
     * and receives the finalized deposit data.
     */
    public interface SummaryListener {
        Bitmap getFrontBitmap();
        Bitmap getBackBitmap();
        void onDepositSubmitted(CheckDepositFinalizationData checkDepositFinalizationData);
    }

    /**
     * Each key written here must match the key onCreate reads, including the spellings
     * "comissions" and "urnflag". is11828Error is stored as a boolean and read back with a default
     * of false.
     */
    public static CheckDepositSummaryFragment newInstance(String bankCode,String savedAmount, String savedPhone,
                                          String commissions, String valueDate, String pack,String urn,
                                          String urnFlag, String depositLocalID, String futureDepositValueDate, boolean is11828Error) {
        CheckDepositSummaryFragment checkDepositSummaryFragment = new CheckDepositSummaryFragment();
        final Bundle args = new Bundle();
        args.putString("savedPhone", savedPhone);
        args.putString("savedAmount", savedAmount);
        args.putString("checkBankCode", bankCode);
        args.putString("comissions", commissions);
        args.putString("valDate", valueDate);
        args.putString("depositValueDateFuture", futureDepositValueDate);
        args.putString("pack", pack);
        args.putString("urn", urn);
        args.putString("urnflag", urnFlag);
        args.putString("depositLocalID",depositLocalID);
        args.putBoolean("is11828Error",is11828Error);
        checkDepositSummaryFragment.setArguments(args);
        return checkDepositSummaryFragment;
    }

    private class ConfirmClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // onClickExit is in a finally block, so tracing is closed even if the presenter
            // throws.
            ClickTracer.onClickEnter(v);
            try {
                presenter.onConfirmClick();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    private class FrontImageClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                presenter.showFrontImage();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    private class BackImageClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                presenter.showBackImage();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }


    @Override
    public void showFragment(Fragment fragment) {
        // Adds the fragment over the mainOverlayFrame container with a back stack entry, so
        // pressing back removes the image preview and returns to the summary.
        getActivity()
                .getSupportFragmentManager().beginTransaction()
                .addToBackStack("")
                .add(R.id.mainOverlayFrame,fragment)
                .commit();

    }

    @Override
    public void hideProgress() {
        host.hideProgress();
    }

    @Override
    public void dismissProgress() {
        host.dismissProgress();
    }

    @Override
    public String getAccountNumber() {
        return host.getAccountNumber();
    }

    @Override
    public void onCheckDepositFinalized(CheckDepositFinalizationData finalizationData) {
        // The activity receives the data before the host moves the wizard on.
        listener.onDepositSubmitted(finalizationData);
        host.onStepCompleted();
    }

    @Override
    protected InputFilter[] createInputFilters() {
        return new InputFilter[0];
    }

    /**
     * Left empty; the step is finished through the confirm link, which ends in
     * onCheckDepositFinalized.
     */
    @Override
    protected void performContinue() {

    }

    @Override
    public int getStepTitleRes() {
        return R.string.summay_check_deposit;
    }

    @Override
    protected boolean canContinue() {
        return true;
    }

    @Override
    protected int getKeyboardInputType() {
        return InputType.TYPE_NULL;
    }

    @Override
    protected View createBottomButtonView(Context context, boolean canContinue) {
        // The bottom view is a confirm link whose click starts finalization through the presenter.
        return new LinkTextView
                (context.getResources().getString(R.string.check_deposit_confirm), context, new ConfirmClickListener());
    }

    @Override
    public void loadStepData() {
        host.clearErrors();
    }

    @Override
    protected View createStepContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent. Every value shown comes from the presenter, so onCreate must
        // have filled it first, and getFormattedPhone needs a phone of at least three characters.
        binding = DataBindingUtil.inflate(inflater, R.layout.check_deposit_summary_step, null,false);
        binding.totalAmount.setText(presenter.getAmount());
        binding.footerLabel.setText(presenter.getFormattedPhone());
        binding.cardSubtitle.setText(presenter.getCommission());
        binding.expiryText.setText(presenter.getDateErrorMessage());
        binding.holderText.setText(presenter.getDisplayDate());
        // cardLogo shows and opens the front image, and cardIcon shows and opens the back image.
        binding.cardLogo.setImageBitmap(presenter.getFrontImage());
        binding.cardIcon.setImageBitmap(presenter.getBackImage());
        binding.cardLogo.setOnClickListener(new FrontImageClickListener());
        binding.cardIcon.setOnClickListener(new BackImageClickListener());
        return binding.getRoot();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The cast fails for an activity that does not implement SummaryListener, and the
            // listener is then left null.
            listener = (SummaryListener) getActivity();
        } catch (final ClassCastException e) {
            listener = null;
        }
    }

    @Override
    public void initStep() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle args = getArguments();
        // Scoped to this fragment, unlike the activity-scoped view model used by the picture and
        // terms steps, so state written here is not shared with them.
        viewModel = ViewModelProviders.of(this).get(CheckDepositViewModel.class);
        presenter = new CheckDepositSummaryPresenter(getContext(),viewModel,this);
        presenter.setAmount(args.getString("savedAmount"));
        presenter.setCheckBankCode(args.getString("checkBankCode"));
        presenter.setPhone(args.getString("savedPhone"));
        presenter.setCommission(args.getString("comissions"));
        presenter.setValueDate(args.getString("valDate"));
        presenter.setFutureValueDate(args.getString("depositValueDateFuture"));
        presenter.setPack(args.getString("pack"));
        presenter.setUrn(args.getString("urn"));
        presenter.setUrnFlag(args.getString("urnflag"));
        presenter.setDepositLocalId(args.getString("depositLocalID"));
        // onAttach runs before onCreate, so the listener has been resolved by this point.
        presenter.setFrontImage(listener.getFrontBitmap());
        presenter.setBackImage(listener.getBackBitmap());
        presenter.setIs11828Error(args.getBoolean("is11828Error",false));
    }

    @Override
    public void applyStepText(String text) {

    }

    @Override
    public boolean shouldShowProgress() {
        return true;
    }

    @Override
    public boolean isStepValid() {
        return false;
    }

}
