/*
 * Shows the wizard step where the user picks a card to activate from a list. onCreate takes the
 * activity-scoped CardActivationViewModel, so this step shares the card data and the selection
 * with the rest of the wizard. createStepContent then builds a CardChoicePresenter on that
 * ViewModel; its setup reads the already loaded card list and hands back an adapter.
 * AdapterCallbackImpl installs that adapter on the recycler view on the UI thread, together with a
 * layout manager and an accessibility delegate.
 */
package com.evnovia.discount_business.ui.wizards.CreditCardsActivation;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.RecyclerViewBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.wizards.BottomContinueButtonView;

import wizard.WizardStepFragment;

/**
 * Credit Cards activation wizard first step view fragment.
 * <p>
 * Shows cards list to activate.
 */
public class ChooseCardFragment extends WizardStepFragment {

    public static final String TAG = ChooseCardFragment.class.getCanonicalName();

    private RecyclerViewBinding binding;
    private CardActivationViewModel viewModel;

    private CardChoicePresenter presenter;

    /**
     * Creates a new instance of {@link ChooseCardFragment}.
     *
     * @return An initialized instance of {@link ChooseCardFragment}.
     */
    public static ChooseCardFragment newInstance() {
        ChooseCardFragment fragment = new ChooseCardFragment();

        // The arguments are an empty Bundle; onCreate reads them but uses nothing from them.
        Bundle args = new Bundle();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected boolean canContinue() {
        return true;
    }

    @Override
    protected View createBottomButtonView(Context context, boolean actionsSpacingEnabled) {
        // Uses the base class's continue widget and only replaces its label with this step's text.
        BottomContinueButtonView bottomContinueButtonView = createBottomButtonWidget(context, actionsSpacingEnabled);
        bottomContinueButtonView.setButtonText(context.getResources().getString(R.string.card_activation_wizard_choose_card_step_button_text));
        return bottomContinueButtonView;
    }

    @Override
    protected int getKeyboardInputType() {
        return InputType.TYPE_CLASS_TEXT;
    }

    @Override
    protected View createStepContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent and not attached, so the root gets no LayoutParams from its
        // layout_ attributes here.
        binding = DataBindingUtil.inflate(inflater, com.ideomobile.DiscountBusiness.R.layout.credit_cards_activation_choose_card_layout, null, false);
        // Needs the viewModel set in onCreate. setup reads the card list value directly and marks
        // the first card, so the list must already be loaded with at least one card before this
        // step's content is created.
        presenter = new CardChoicePresenter(getContext(), new AdapterCallbackImpl(), viewModel, this);
        presenter.setup();

        return binding.getRoot();
    }

    @Override
    protected void performContinue() {

    }

    @Override
    public boolean isStepValid() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();

        // Scoped to the activity, so this fragment gets the same ViewModel instance as the other
        // users in that activity, including the loaded list and the chosen index.
        viewModel = ViewModelProviders.of(getActivity()).get(CardActivationViewModel.class);
    }

    @Override
    public void initStep() {
    }

    @Override
    public void loadStepData() {

    }

    @Override
    public boolean shouldShowProgress() {
        return true;
    }

    @Override
    protected InputFilter[] createInputFilters() {
        // An empty array means this step has no input filters.
        return new InputFilter[0];
    }

    @Override
    public void applyStepText(String text) {

    }

    @Override
    public int getStepTitleRes() {
        return R.string.credit_cards_activation_wizard_choose_card_stage_title;
    }

    private class AdapterCallbackImpl implements CardChoicePresenter.AdapterCallback {

        @Override
        public void onAdapterReady(final CardListAdapter adapter) {
            // getActivity is non-null only while the fragment is added, so this check guards the
            // runOnUiThread call. The check is repeated inside the Runnable because the fragment
            // can be removed before the Runnable runs.
            if (isAdded()) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isAdded()) {
                            binding.recyclerView.setAdapter(adapter);
                            // Rows created without their own LayoutParams span the full width and
                            // wrap their height.
                            binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()) {
                                @Override
                                public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                                    return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                }
                            });
                            binding.recyclerView.setAccessibilityDelegate(new View.AccessibilityDelegate() {
                                @Override
                                public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                                    super.onInitializeAccessibilityNodeInfo(host, info);

                                    // Only nodes that already carry collection info are changed;
                                    // otherwise the info stays as the default delegate set it.
                                    AccessibilityNodeInfo.CollectionInfo collectionInfo = info.getCollectionInfo();
                                    if (collectionInfo != null) {
                                        // Accessibility reports the adapter's real row count;
                                        // column count, hierarchy and selection mode are kept.
                                        info.setCollectionInfo(AccessibilityNodeInfo.CollectionInfo.obtain(adapter.getItemCount(),
                                                collectionInfo.getColumnCount(), collectionInfo.isHierarchical(),
                                                collectionInfo.getSelectionMode()));
                                    }
                                }
                            });
                        }
                    }
                });
            }
        }
    }
}
