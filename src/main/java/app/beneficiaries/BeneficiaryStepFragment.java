/*
 * Wizard step fragment that hosts the beneficiary list and turns BeneficiaryPresenter's view calls
 * into layout visibility changes and calls on the wizard host's input field. onCreate builds the
 * presenter from the fragment arguments, createStepContent inflates the layout and calls
 * onViewReady, setBusy attaches the name watcher, and clearBusy saves the typed text. Names reach
 * the presenter from applyStepText or from clicks on the list or footer layouts. onCreate must run
 * with arguments before createStepContent, since the presenter is only created there.
 */
package app.beneficiaries;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.PelvaToBeneficiariesListBinding;
import app.bravania.TransferViewModel;

import app.analytics.AnalyticsEvent;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.transfers.BeneficiaryEntryBean;

import java.util.ArrayList;

import wizard.WizardStepFragment;

public class BeneficiaryStepFragment extends WizardStepFragment {

    /**
     * Implemented by the hosting activity, which onAttach requires. Its step count is what the
     * presenter compares with its own step.
     */
    public interface StepHost {
        int getStepCount();
    }

    private static final String TAG = BeneficiaryStepFragment.class.getCanonicalName();
    private StepHost stepHost;
    private TransferViewModel viewModel;
    private BeneficiaryPresenter presenter;
    private PelvaToBeneficiariesListBinding binding;
    private ArrayList<BeneficiaryEntryBean> beneficiaries;
    /**
     * Set when onStepRestored arrives before onCreate has a view model; onCreate then replays the
     * restore.
     */
    private boolean pendingStep = false;

    /**
     * The argument keys must match the ones read in onCreate.
     */
    public static BeneficiaryStepFragment newInstance(int step, ArrayList<BeneficiaryEntryBean> list) {
        BeneficiaryStepFragment fragment = new BeneficiaryStepFragment();
        Bundle b = new Bundle();
        b.putInt("step number", step);
        b.putParcelableArrayList("beneficiaries list", list);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    protected InputFilter[] createInputFilters() {
        // The filters run in order: the name filter first, then a cap of 40 characters.
        return new InputFilter[]{new NameInputFilter(), new InputFilter.LengthFilter(40)};
    }

    @Override
    public String getStepSubtitle() {
        return getString(R.string.name_of_beneficiary);
    }

    @Override
    public void initStep() {
    }

    @Override
    public boolean isStepValid() {
        return true;
    }

    @Override
    public void loadStepData() {
    }

    @Override
    protected boolean canContinue() {
        return true;
    }

    @Override
    protected void performContinue() {

    }

    @Override
    public void applyStepText(String currentText) {
        presenter.onNameSubmitted(currentText);
    }

    @Override
    public void setBusy(int inputTop, int pagerTop, int keyboardHeight) {
        // The height is the gap between the input and the pager, for example 900 - 200 = 700
        // pixels. The adapter is refreshed so rows fit the new height.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams params = binding.getRoot().getLayoutParams();
                params.height = inputTop - pagerTop;
                RecyclerView.Adapter adapter = binding.beneficiariesList.getAdapter();
                if (adapter != null) adapter.notifyDataSetChanged();
            }
        });
        // Runs immediately, without waiting for the posted layout change.
        presenter.attachNameWatcher();
    }

    @Override
    public void clearBusy() {
        super.clearBusy();
        // Hands the current input text to the presenter, which keeps it only if a watcher was
        // attached.
        presenter.setEnteredName(host.getInputText());
    }

    @Override
    protected int getKeyboardInputType() {
        return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS;
    }

    @Override
    public boolean isBackEnabled() {
        return true;
    }

    @Override
    public int getStepTitleRes() {
        return R.string.transfer_to2;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The activity must implement StepHost, or the cast throws ClassCastException.
        this.stepHost = (StepHost) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.stepHost = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            int step = args.getInt("step number");
            this.beneficiaries = args.getParcelableArrayList("beneficiaries list");
            this.viewModel = ViewModelProviders.of(requireActivity()).get(TransferViewModel.class);
            // The view model's current source branch is passed as the initial title.
            this.presenter = new BeneficiaryPresenter(getActivity(), this,
                    viewModel, step, new BeneficiaryViewImpl(), beneficiaries, viewModel.getSourceBranch());
            if (this.pendingStep) {
                onStepRestored(step);
                this.pendingStep = false;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected View createStepContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = PelvaToBeneficiariesListBinding.inflate(getLayoutInflater());
        binding.listLayout.setOnClickListener(new SubmitClickListener());
        binding.footerLayout.setOnClickListener(new SubmitClickListener());

        presenter.onViewReady();

        return binding.getRoot();
    }

    @Override
    protected void onStepRestored(int restoredStep) {
        if (this.viewModel == null) {
            this.pendingStep = true;
        } else {
            // Reports the step one-based: a restored step 0 is sent as "1".
            AnalyticsEvent event = viewModel.createActionRequest("actionProcessStep",
                    String.valueOf(restoredStep + 1));
            DiscountApplication.googleAnalyticsTracker.sendEvent(requireContext(), event);
        }
    }

    private class SubmitClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // The finally block makes sure the tracer exit runs even if submission throws.
            tracing.ClickTracer.onClickEnter(v);
            try {
                // Submits the name currently typed in the input field.
                presenter.onNameSubmitted(host.getInputText());
            } finally {
                tracing.ClickTracer.onClickExit();
            }
        }
    }

    private class BeneficiaryViewImpl implements BeneficiaryPresenter.BeneficiaryView {

        @Override
        public int getStepNumber() {
            // Reads stepHost, so it must not be called after onDetach clears it.
            return stepHost.getStepCount();
        }

        @Override
        public void hideLoading() {
            // The list is in: the input comes back for the name search.
            host.requestKeyboard();
        }

        @Override
        public void showSuggestedName(String text) {
            // Skipped when the fragment is not attached, since getActivity would be null.
            if (isAdded()) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        BeneficiaryAdapter beneficiaryAdapter = (BeneficiaryAdapter) binding.beneficiariesList.getAdapter();
                        if (beneficiaryAdapter != null) {
                            // The adapter receives the typed text plus an accessibility suffix
                            // that starts with a space.
                            String filterText = " " + getContext().getResources().getString(R.string.accesability_new_beneficiary_available);
                            beneficiaryAdapter.filter(text, filterText);
                            binding.beneficiariesList.getAdapter().notifyDataSetChanged();
                        } else {
                            // Without an adapter, for example when the list was empty, the
                            // no-results layout is shown instead.
                            showNoResults(text);
                        }
                    }
                });
            }
        }

        @Override
        public void showEmptyState() {
            // Empty state: only the footer stays visible.
            binding.beneficiariesList.setVisibility(View.GONE);
            binding.listLayout.setVisibility(View.GONE);
            binding.footerLayout.setVisibility(View.VISIBLE);
        }

        @Override
        public void showToast(String text) {
            host.showError(text);
        }

        @Override
        public void showTitle(String title) {
            host.setStepTitle(title);
        }

        @Override
        public void showBeneficiaryAdapter(BeneficiaryAdapter adapter) {
            binding.beneficiariesList.setAdapter(adapter);
            binding.listLayout.setVisibility(View.GONE);
            // Fully transparent, which clears the background.
            binding.rootLayout.setBackgroundColor(Color.TRANSPARENT);
            binding.footerLayout.setVisibility(View.GONE);
            binding.beneficiariesList.setVisibility(View.VISIBLE);

            // Rows fill the list width and wrap their height.
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext()) {
                @Override
                public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                    return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
            };

            binding.beneficiariesList.setLayoutManager(layoutManager);
            host.dismissProgress();
        }

        @Override
        public void showSelectedBeneficiary() {
            // The watcher is removed before completing, so later text changes no longer reach the
            // presenter.
            host.removeTextWatcher(presenter.getNameWatcher());
            host.completeStep();
        }

        @Override
        public void showList() {
            binding.rootLayout.setBackgroundColor(Color.TRANSPARENT);
            binding.beneficiariesList.setVisibility(View.VISIBLE);
            binding.listLayout.setVisibility(View.GONE);
            binding.footerLayout.setVisibility(View.GONE);
        }

        @Override
        public void showNewBeneficiaryEntry(BeneficiaryPresenter.NameTextWatcher watcher) {

            // Attaches the watcher together with this step's name filters and hint on the shared
            // input.
            host.addTextWatcher(watcher);
            host.setInputFilters(createInputFilters());

            host.setInputHint(getContext().getResources().getString(R.string.insert_new_beneficiary));
        }

        @Override
        public void finish() {
            requireActivity().finish();
        }

        @Override
        public void hideSubmitButton() {
            binding.footerLayout.setVisibility(View.INVISIBLE);
        }

        @Override
        public void resetBeneficiaryForm(BeneficiaryPresenter.NameTextWatcher watcher) {
            host.setInputText("");
            host.removeTextWatcher(watcher);
        }

        @Override
        public void showNoResults(String enteredName) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // No results: the rounded background is shown and the list area is swapped for
                    // the list layout.
                    binding.rootLayout.setBackgroundResource(R.drawable.account_chooser_layout_round_edges);
                    binding.beneficiariesList.setVisibility(View.GONE);
                    binding.listLayout.setVisibility(View.VISIBLE);
                }
            });
        }

        @Override
        public void hideKeyboard() {
            // The presenter's keyboard hiding is carried out as a reset of the host's view.
            host.resetView();
        }

        @Override
        public void refreshView() {
            host.dismissProgress();
        }

    }

    private class NameInputFilter implements InputFilter {

        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Builds the full text as it would read after the edit, so the rule is checked on the
            // whole value rather than on the inserted piece.
            String destTxt = dest.toString();
            StringBuilder resultingTxt = new StringBuilder(destTxt);
            resultingTxt.replace(dstart, dend, source.subSequence(start, end).toString());
            // Returning null accepts the edit, so clearing the field is always allowed.
            if (resultingTxt.toString().equals("")) {
                return null;
            } else if (!resultingTxt.toString().matches("[a-zA-Z0-9\\,.\\u0590-\\u05fe]+[a-zA-Z0-9 \\,.\\u0590-\\u05fe]*")) {
                // Returning the replaced span cancels the edit. A leading space is refused: typing
                // " " into an empty field fails the pattern, while "ab" followed by " " passes.
                // Letters, digits, comma, period and Hebrew-block characters are allowed anywhere.
                return dest.subSequence(dstart, dend);
            } else {
                return null;
            }

        }
    }
}
