/*
 * Runs the confirmation step of the single-transfer wizard. The two factories pack the
 * beneficiary, simulation, step number, signing data and parcelable listener into the fragment
 * arguments, and onCreate unpacks them to build a SingleTransferConfirmationPresenter, passing
 * this fragment in twice. The presenter then drives the screen by handing back adapters, errors
 * and progress requests, which the fragment posts to the UI thread or forwards to the wizard host
 * or the listener. createStepContent calls the presenter, so it depends on onCreate having found
 * arguments. Overriding proceed makes the continue path start the transfer, and the step advances
 * only through super.proceed in finishCurrentStep and onSimulationUpdated.
 */
package com.evnovia.discount_business.ui.wizards.single_transfer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.transfers.LocalTransferParams;
import com.evnovia.discount_business.ui.actions_status.ActionsStatusItemClass;
import com.evnovia.discount_business.ui.wizards.BottomContinueButtonView;
import com.evnovia.discount_business.ui.views.GenericPopupFragment;

import app.analytics.AnalyticsEvent;
import app.databinding.SingleTransferSummaryBinding;
import recycler.RecyclerSnapHelper;
import tracing.ClickTracer;

import wizard.BitmapUtils;
import wizard.SolbelioViewModel;
import wizard.WizardStepFragment;

 /**
  * Confirmation step of the single-transfer wizard. It hands logic to SingleTransferConfirmationPresenter
  * and shows two lists: firstList for the additional adapter and secondList for the summary.
  */
 public class SingleTransferFragment extends WizardStepFragment implements SingleTransferConfirmationPresenter.SessionCallback {

    public static final String TAG = SingleTransferFragment.class.getCanonicalName();
    /**
     * Read back from the "listener" argument in onCreate; navigation, simulation updates and
     * transfer errors are forwarded to it.
     */
    private SingleTransferCallback listener;
    /**
     * Inflated in createStepContent, so every method that touches the lists needs the step view to
     * exist.
     */
    private SingleTransferSummaryBinding binding;
    /**
     * Restored from the "signingData" argument and handed to the presenter.
     */
    private ActionsStatusItemClass actionStatusItemClass;
    private SingleTransferViewModel viewModel;
    private SingleTransferConfirmationPresenter presenter;


    /**
     * Writes the same keys that onCreate reads. It writes no reference keys, so onCreate falls
     * back to isReferenceStep false and null reference number and timestamp.
     */
    public static WizardStepFragment newInstance(SingleTransferCallback listener,
                                                 SingleTransferBeneficiary beneficiary,
                                                 SingleTransferDataInterface dataInterface,
                                                 int stepNumber,
                                                 ActionsStatusItemClass actionStatusItemClass) {
        SingleTransferFragment fragment = new SingleTransferFragment();

        Bundle bundle = new Bundle();
        bundle.putParcelable("beneficiary", beneficiary);
        bundle.putParcelable("simulation", dataInterface);
        bundle.putInt("step", stepNumber);
        bundle.putParcelable("signingData", actionStatusItemClass);
        // The listener travels in the arguments, so a fragment recreated from saved state has it.
        bundle.putParcelable("listener", listener);
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Same bundle as newInstance, plus the three reference keys that the presenter receives for a
     * reference step.
     */
    public static WizardStepFragment newReferenceInstance(SingleTransferCallback listener, SingleTransferBeneficiary beneficiary, SingleTransferDataInterface dataInterface, int stepNumber, ActionsStatusItemClass actionStatusItemClass, boolean isReferenceStep, String referenceNumber, String timeStamp) {
        SingleTransferFragment fragment = new SingleTransferFragment();

        Bundle bundle = new Bundle();
        bundle.putParcelable("beneficiary", beneficiary);
        bundle.putParcelable("simulation", dataInterface);
        bundle.putInt("step", stepNumber);
        bundle.putParcelable("signingData", actionStatusItemClass);
        bundle.putBoolean("isReferenceStep", isReferenceStep);
        bundle.putString("referenceNumber", referenceNumber);
        bundle.putString("timeStamp", timeStamp);
        bundle.putParcelable("listener", listener);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public String getStepTitle() {
        // Returns null when there are no arguments or when the "FinalStepReferenceTitle" key is
        // absent.
        Bundle bundle = getArguments();
        return bundle != null ?
                bundle.getString("FinalStepReferenceTitle") :
                null;
    }

    @Override
    public void showPerformError(BaseResponseData.DiscountResponseError responseData, LocalTransferParams params, LocalTransferParams.ParamsChangeListener callback) {
        // Passes the failed request's params and their change callback along, so the listener can
        // let the user edit them.
        listener.onTransferError(responseData, params, callback);
    }

    @Override
    public boolean shouldShowProgress() {
        return true;
    }

    @Override
    public void continueTransfer() {
        listener.goToNextStep();
    }

    @Override
    public void setSummaryAdapter(TransferSummaryHeaderAdapter adapter) {
        // The presenter may call this off the main thread. isAdded is checked again inside the
        // Runnable because the fragment can be detached before it runs.
        if(isAdded())
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if(isAdded()) {
                        binding.firstList.setAdapter(adapter);
                        // Items get full width and wrap their height. canScrollVertically returns
                        // false, so firstList does not scroll on its own and its content sits
                        // inside the surrounding layout.
                        binding.firstList.setLayoutManager(new LinearLayoutManager(getContext()) {
                            @Override
                            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                                        RecyclerView.LayoutParams.WRAP_CONTENT);
                            }
                            @Override
                            public boolean canScrollVertically() {
                                return false;
                            }
                        });
                    }
                }
            });


    }

    @Override
    public void onBranchesDone() {
        // Replaces the host's bottom button with a BottomContinueButtonView whose click goes to
        // finishCurrentStep.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                BottomContinueButtonView buttonView = new BottomContinueButtonView(getContext(), false);
                buttonView.setOnClickListener(new ContinueClickListener());
                host.setBottomButtonView(buttonView);
            }
        });
    }

    /**
     * A workflow transfer's summary is final: the pager no longer moves between the steps.
     */
    @Override
    public void disableNavigation() {
        host.disableScrolling();
    }

    @Override
    public void finishCurrentStep() {
        // Calls the base proceed directly. The overridden proceed would start the transfer again
        // instead of advancing the wizard.
        super.proceed();
    }

    @Override
    public int getStepNumber() {
        // Comes from the listener, not from the "step" argument stored in the bundle.
        return listener.getStepNumber();
    }

    @Override
    public void showPurposesError() {
        // A purposes error sends the user to the previous step through the listener.
        listener.goBack();
    }

    @Override
    public String getAccountNumber() {
        return host.getAccountNumber();
    }

    @Override
    public void showError(String message) {
        // A single-button popup with no listener attached, so the button only dismisses it.
        new GenericPopupFragment.PopupBuilder(getActivity())
                .setIcon(R.drawable.ic_approval_outline)
                .setMessage(message)
                .setRightButtonRes(R.string.approval)
                .build()
                .showDialog(getActivity().getSupportFragmentManager());
    }

    @Override
    public void showProgress() {
        host.showProgress();
    }

    @Override
    public void hideProgress() {
        host.hideProgress();
    }

    @Override
    public void proceed() {
        // The base wizard's continue path ends here, so pressing continue starts the transfer
        // through the presenter rather than moving to the next step.
        presenter.startTransfer();
    }

    @Override
    public void showSummaryView(SingleTransferSummaryAdapter adapter) {
        // Fills secondList on the UI thread. Unlike firstList, this list keeps vertical scrolling.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.secondList.setAdapter(adapter);
                binding.secondList.setLayoutManager(new LinearLayoutManager(getContext()) {
                    @Override
                    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                                RecyclerView.LayoutParams.WRAP_CONTENT);
                    }

                });
            }
        });
    }

    @Override
    public void showBusinessDateError(String message, String confirmMessage) {
        // Shows confirmMessage. Only the continue button has an effect: it calls
        // presenter.retryTransfer through StepMessageCallback, and cancel or dismissal does
        // nothing.
        GenericPopupFragment popup = new GenericPopupFragment.PopupBuilder(getActivity())
                .setTitleRes(R.string.to_your_attention)
                .setMessage(confirmMessage)
                .setRightButtonRes(R.string.continue_action)
                .setLeftButtonRes(R.string.cancel)
                .build();

        popup.setListener(new StepMessageCallback(message));
        popup.showDialog(getActivity().getSupportFragmentManager());
    }

    @Override
    public boolean shouldAutoAdvance() {
        return false;
    }

    @Override
    public void initStep() {
    }

    @Override
    protected InputFilter[] createInputFilters() {
        // The step takes no typed text, so it has no input filters and a TYPE_NULL keyboard.
        return new InputFilter[0];
    }

    @Override
    public int getStepTitleRes() {
        return R.string.confirm;
    }

    @Override
    protected int getKeyboardInputType() {
        return InputType.TYPE_NULL;
    }

    @Override
    public void updateSimulation(SingleTransferDataInterface dataInterface) {
        listener.updateSimulation(dataInterface);
    }

    @Override
    public void onSimulationUpdated(String referenceNumber, String timeStamp, SingleTransferDataInterface dataInterface) {
        // The listener stores the new reference number, timestamp and simulation before the wizard
        // advances.
        listener.onSimulationUpdated(referenceNumber, timeStamp, dataInterface);
        super.proceed();
    }

    @Override
    public boolean isStepValid() {
        return false;
    }

    @Override
    public void applyStepText(String text) {
    }

    @Override
    protected void performContinue() {
    }

    @Override
    protected View createBottomButtonView(Context context, boolean shouldShowSpinnerOnContinue) {
        // The presenter exists only after onCreate. Before that the plain base button is returned,
        // and afterwards the presenter wraps it.
        if (presenter!=null){
            View bottomButtonView = super.createBottomButtonView(context, shouldShowSpinnerOnContinue);
            return  presenter.wrapContinueButton(bottomButtonView);
        }
        return super.createBottomButtonView(context, shouldShowSpinnerOnContinue);
    }

    @Override
    protected View createStepContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates through the fragment's own inflater instead of the one passed in.
        binding = SingleTransferSummaryBinding.inflate(getLayoutInflater());
        binding.secondList.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        RecyclerSnapHelper snapHelper = new RecyclerSnapHelper();
        // The divider and snap helper apply only to secondList.
        snapHelper.attachToRecyclerView(binding.secondList);

        // The summary adapter comes back asynchronously through showSummaryView.
        presenter.showSummary();

        return binding.getRoot();
    }



    @Override
    public Bitmap getStepImage() {

        // Each list is scrolled to the top and measured with its current width exactly and an
        // unspecified height, so the measured height covers its full content rather than only the
        // visible part.
        binding.secondList.scrollToPosition(0);
        binding.secondList.measure(
                View.MeasureSpec.makeMeasureSpec(binding.secondList.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        binding.firstList.scrollToPosition(0);
        binding.firstList.measure(
                View.MeasureSpec.makeMeasureSpec(binding.firstList.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        // Both bitmaps take the root's width, for example 1080 px each, and their own list's
        // measured height. Bitmap.createBitmap requires both sizes to be above zero, so the root
        // must already be laid out.
        Bitmap firstListBitmap = Bitmap.createBitmap(binding.getRoot().getWidth(), binding.firstList.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(firstListBitmap);
        binding.firstList.draw(canvas);

        Bitmap secondListBitmap = Bitmap.createBitmap(binding.getRoot().getWidth(), binding.secondList.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        canvas = new Canvas(secondListBitmap);
        binding.secondList.draw(canvas);

        // The first list's image is passed as the first argument and the second list's image as
        // the second.
        Bitmap combinedBitmap = BitmapUtils.combineBitmaps(firstListBitmap, secondListBitmap);

        // A new mutable bitmap of the same size is filled with white and the merged image drawn on
        // top of it, giving transparent areas a white background.
        Bitmap image = Bitmap.createBitmap(combinedBitmap.getWidth(), combinedBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(image);
        c.drawColor(0xFFFFFFFF);
        c.drawBitmap(combinedBitmap, 0, 0, null);

        return image;
    }

    @Override
    public void announce(String accessibilityText) {
        // The text is set as firstList's content description, which accessibility services read.
        if(isAdded())
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    binding.firstList.setContentDescription(accessibilityText);
                }
            });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Scoped to the activity, so the view model instance is shared with the other steps of the
        // same activity.
        viewModel = ViewModelProviders.of(getActivity()).get(SingleTransferViewModel.class);
        if(arguments != null) {
            SingleTransferBeneficiary beneficiaryData = arguments.getParcelable("beneficiary");
            SingleTransferDataInterface simulationData = arguments.getParcelable("simulation");
            actionStatusItemClass = arguments.getParcelable("signingData");
            listener = arguments.getParcelable("listener");
            int stepNumber = arguments.getInt("step");
            // Arguments made by newInstance lack these keys and yield false, null and null.
            boolean isReferenceStep = arguments.getBoolean("isReferenceStep", false);
            String referenceNumber = arguments.getString("referenceNumber");
            String timeStamp = arguments.getString("timeStamp");
            SolbelioViewModel solbelioViewModel = ViewModelProviders.of(getActivity()).get(SolbelioViewModel.class);
            // The presenter is only created when arguments exist.
            presenter = new SingleTransferConfirmationPresenter(solbelioViewModel, this,getContext(), beneficiaryData, simulationData, stepNumber, actionStatusItemClass, isReferenceStep, referenceNumber, timeStamp, viewModel,this);
        }
    }

    @Override
    public void onPreStepShow() {
        // Resets the presenter's transfer type each time the step is about to show.
        presenter.resetTransferTypeStep();
    }

    @Override
    public void loadStepData() {
        // Loading the step's data starts the presenter's session.
        presenter.startSession();
    }

    @Override
    protected boolean canContinue() {
        return true;
    }

     @Override
     protected void onStepRestored(int stepNumber) {
         // The analytics label is one-based. For example, restoring step index 2 sends "3".
         AnalyticsEvent analyticsEvent = viewModel.buildActionProcess("actionProcessStep", String.valueOf(stepNumber + 1));
         DiscountApplication.googleAnalyticsTracker.sendEvent(requireContext(),analyticsEvent);
     }

    @Override
    public void goBack() {
        host.goBack();
    }

    private class ContinueClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            // The try/finally makes ClickTracer.onClickExit run even if finishCurrentStep throws.
            try {
                finishCurrentStep();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    private class StepMessageCallback implements GenericPopupFragment.PopupCallback {

        private String message;

        public StepMessageCallback(String message) {
            this.message = message;
        }

        @Override
        public void onRightClick() {
            // Continuing past the business-date warning retries the transfer.
            presenter.retryTransfer();
        }

        @Override
        public void onLeftClick() {

        }

        @Override
        public void onPopupCancelled() {

        }
    }

    /**
     * Extends Parcelable so it can be stored in the fragment arguments and survive recreation.
     */
    public interface SingleTransferCallback extends Parcelable {
        int getStepNumber();
        void updateSimulation(SingleTransferDataInterface simulationData);
        void onSimulationUpdated(String referenceNumber, String timeStamp, SingleTransferDataInterface dataInterface);
        void goToNextStep();
        void onTransferError(BaseResponseData.DiscountResponseError responseData, LocalTransferParams params, LocalTransferParams.ParamsChangeListener callback);
        void goBack();
    }
}
