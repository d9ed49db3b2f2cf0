/*
 * Final wizard step that shows a transfer summary and submits it. createStepContent reads the
 * workflow flag, builds a PelvaToPresenter over activity-scoped view models, and installs three
 * child fragments in the layout frames. It then asks the presenter for the header adapter, which
 * PresenterListener binds to the RecyclerView on the UI thread. The confirm link calls
 * presenter.submitTransfer. The presenter reports back through PresenterListener, which sends
 * dialogs and finish to the activity's FinalStepListener and sends progress and completion to the
 * wizard host.
 */
package app.pelvato;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AnalyticsEvent;
import app.databinding.PelvaToSummaryBinding;
import app.bravania.TransferViewModel;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.ui.credit_cards_nabat.IndexListener;
import com.evnovia.discount_business.ui.views.GenericPopupFragment;
import com.evnovia.discount_business.ui.wizards.BottomContinueButtonView;
import com.evnovia.discount_business.ui.wizards.single_transfer.TransferSummaryHeaderAdapter;

import tracing.ClickTracer;
import wizard.BitmapUtils;
import wizard.SolbelioViewModel;
import wizard.LinkTextView;
import wizard.WizardStepFragment;

public class FinalStepFragment extends WizardStepFragment implements IndexListener {
    private static final String TAG = FinalStepFragment.class.getCanonicalName();
    private FinalStepListener listener;

    private PelvaToSummaryBinding binding;
    private PelvaToPresenter presenter;

    private boolean workflow;

    private TransferViewModel viewModel;

    // Lifecycle methods.

    public static FinalStepFragment newInstance(boolean workflow) {
        FinalStepFragment fragment = new FinalStepFragment();
        Bundle args = new Bundle();
        args.putBoolean("workflow", workflow);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The hosting activity must implement FinalStepListener; any other context fails here with
        // a ClassCastException.
        listener = (FinalStepListener) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment keeps no reference to the detached activity.
        listener = null;
    }

    // Private logic.

    private void addChildFragments() {
        FragmentManager fm = getFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        if (ft != null) {
            Fragment infoFragment, commissionFragment, solbelioFragment;

            // All three children get the same workflow flag, and the details fragment also
            // receives this fragment as its cards navigator.
            infoFragment = TransferDetailsFragment.newInstance(workflow);
            ((TransferDetailsFragment) infoFragment).setCardsNavigator(this);
            commissionFragment = ApprovalStepFragment.newInstance(workflow);
            solbelioFragment = PelvaToFragment.newInstance(workflow);


            // Using replace rather than add means running this again swaps the children in each
            // frame instead of stacking duplicates.
            ft.replace(binding.topFrame.getId(), commissionFragment);
            ft.replace(binding.footerFrame.getId(), infoFragment);
            ft.replace(binding.bottomFrame.getId(), solbelioFragment);

            // After state is saved a plain commit throws IllegalStateException, so the transaction
            // is committed allowing state loss in that case.
            if (fm.isStateSaved()) {
                ft.commitAllowingStateLoss();
            } else {
                ft.commit();
            }
        }
    }


    // Protected logic.

    @Override
    protected View createBottomButtonView(Context context, boolean isWorkflow) {
        // The bottom button is a link labelled with the confirm_and_transfer string, and tapping
        // it runs ConfirmClickListener.
        LinkTextView linkTv = new LinkTextView(
                context.getResources().getString(R.string.confirm_and_transfer),
                context, new ConfirmClickListener()
        );

        return linkTv;
    }


    @Override
    public Bitmap getStepImage() {
        // Both views are re-measured at their current width with unbounded height, so the bitmaps
        // capture their full content height rather than only the visible part.
        binding.recyclerView.measure(
                View.MeasureSpec.makeMeasureSpec(binding.recyclerView.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        binding.summaryLayout.measure(
                View.MeasureSpec.makeMeasureSpec(binding.summaryLayout.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        // Both parts take their width from the root view, so they line up when stacked.
        Bitmap bitmapTop = Bitmap.createBitmap(binding.getRoot().getWidth(), binding.recyclerView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bitmapTop);
        binding.recyclerView.draw(c);

        Bitmap bitmapBottom = Bitmap.createBitmap(binding.getRoot().getWidth(), binding.summaryLayout.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        c = new Canvas(bitmapBottom);
        binding.summaryLayout.draw(c);

        Bitmap bitmap;

        bitmap = BitmapUtils.combineBitmaps(bitmapTop, bitmapBottom);

        // The combined image is drawn over a white ARGB_8888 canvas, so transparent areas come out
        // white instead of clear.
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        c = new Canvas(result);
        c.drawColor(Color.WHITE);
        c.drawBitmap(bitmap, 0f, 0f, null);

        return result;
    }

    // Overrides from WizardStepFragment.

    @Override
    public int getStepTitleRes() {
        return R.string.approval;
    }

    @Override
    public boolean isStepValid() {
        // Always false. Submission happens through the confirm link and the presenter, and
        // performContinue does nothing.
        return false;
    }

    @Override
    public void applyStepText(String text) {

    }

    @Override
    public boolean shouldShowProgress() {
        return true;
    }

    @Override
    protected int getKeyboardInputType() {
        // The step takes no keyboard input, matching the empty filter array from
        // createInputFilters.
        return InputType.TYPE_NULL;
    }

    @Override
    protected View createStepContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            workflow = args.getBoolean("workflow");
        }

        binding = PelvaToSummaryBinding.inflate(getLayoutInflater());

        // requireActivity throws if the fragment is not attached instead of returning null.
        viewModel = ViewModelProviders.of(requireActivity()).get(TransferViewModel.class);

        SolbelioViewModel vmSolbelio = ViewModelProviders.of(requireActivity()).get(SolbelioViewModel.class);
        presenter = new PelvaToPresenter(getActivity(), vmSolbelio, this, viewModel, workflow);
        presenter.setNavigator(new PresenterListener());

        // Any loading indicator left from earlier steps is hidden once this content is built.
        host.hideLoading();

        // The child fragments need binding's frames, so they are added only after inflation;
        // showBeneficiaryDialog then leads to the adapter callback in PresenterListener.
        addChildFragments();
        presenter.showBeneficiaryDialog();

        return binding.getRoot();
    }

    @Override
    public void onIndexSelected(int selectedCardIndex) {
    }

    @Override
    public void initStep() {
    }

    @Override
    protected void onStepRestored(int progressValue) {
        // Step numbers are reported one-based, so a progressValue of 2 is sent as "3".
        AnalyticsEvent event = viewModel.createActionRequest("actionProcessStep", String.valueOf(progressValue + 1));
        DiscountApplication.googleAnalyticsTracker.sendEvent(requireContext(), event);
    }

    @Override
    protected InputFilter[] createInputFilters() {
        return new InputFilter[0];
    }

    @Override
    protected void performContinue() {

    }

    @Override
    public void loadStepData() {
        // Guarded because presenter stays null until createStepContent has run.
        if (presenter != null) {
            presenter.showContinueButton();
        }
        host.clearErrors();
    }


    // Inner classes.

    public interface FinalStepListener {
        void onShowDialog(String title, GenericPopupFragment.PopupCallback callback);

        void onFinish();
    }

    private class ConfirmClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // The finally block pairs every onClickEnter with onClickExit, even when
            // submitTransfer throws.
            ClickTracer.onClickEnter(v);
            try {
                presenter.submitTransfer();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    @Override
    protected boolean canContinue() {
        // Always true, independent of isStepValid.
        return true;
    }

    private class PresenterListener implements PelvaToPresenter.TransferNavigator {

        @Override
        public void showErrorDialog(String message, GenericPopupFragment.PopupCallback callback) {
            listener.onShowDialog(message, callback);
        }

        @Override
        public void showClosePopup() {
            listener.onFinish();
        }

        @Override
        public void showBeneficiaryDialog(TransferSummaryHeaderAdapter adapter) {
            // Checked twice because the fragment can be detached between posting the Runnable and
            // running it, and getActivity is null once detached.
            if (isAdded()) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isAdded()) {
                            binding.recyclerView.setAdapter(adapter);
                            // Scrolling is disabled and each row gets match-parent width with
                            // wrap-content height, so the list lays out at full height;
                            // getStepImage relies on this when it measures with unspecified
                            // height.
                            binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()) {
                                @Override
                                public boolean canScrollVertically() {
                                    return false;
                                }

                                @Override
                                public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                                    return new RecyclerView.LayoutParams(
                                            RecyclerView.LayoutParams.MATCH_PARENT,
                                            RecyclerView.LayoutParams.WRAP_CONTENT);
                                }
                            });
                        }
                    }
                });
            }
        }

        @Override
        public void setContinueButton(BottomContinueButtonView buttonView) {
            // Hands the presenter's button view to the host as this step's bottom view.
            host.setBottomButtonView(buttonView);
        }

        @Override
        public void showLoading() {
            host.showLoading();

        }

        @Override
        public void hideLoading() {
            host.hideLoading();

        }

        @Override
        public void navigateToSuccess() {
            // A successful submission marks this wizard step complete on the host.
            host.onStepCompleted();
        }

        @Override
        public void clearValidation() {
            host.clearErrors();
        }
    }
}
