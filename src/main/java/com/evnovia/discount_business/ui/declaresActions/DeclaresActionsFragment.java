/*
 * Shows a sliding panel that lists declarant entries and lets the user confirm or cancel a
 * selection. The host activity must implement DeclaresActionsListener, which onAttach checks.
 * onCreate then builds a DeclaresPresenter from the activity-scoped DeclarationsActionsViewModel
 * and that listener, so attach has to come first. onCreateView wires the cancel-side views to
 * presenter.c and the submit-side views to presenter.b, sets up the list, and calls presenter.a,
 * which hands the adapter back through setAdapter. The presenter ends the panel through
 * closeScreen, and the enter and exit slide animations also drive a fade of the button frame's
 * background.
 */
package com.evnovia.discount_business.ui.declaresActions;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.utils.AccessibilityHelper;

import app.databinding.DeclarationsAccountChangeBinding;
import recycler.RecyclerSnapHelper;
import tracing.ClickTracer;

public class DeclaresActionsFragment extends Fragment implements DeclaresPresenter.DeclaresView {

    public static final String TAG = DeclaresActionsFragment.class.getCanonicalName();
    /**
     * Obtained from the activity's ViewModel store rather than the fragment's, so the selected
     * types it holds outlive this panel and are shared with the rest of the activity.
     */
    private DeclarationsActionsViewModel viewModel;
    /**
     * Set in onAttach and cleared in onDetach; the presenter keeps its own reference taken in
     * onCreate, which the nulling in onDetach does not reach.
     */
    private DeclaresActionsListener listener;
    /**
     * Created in onCreateView; setAdapter and closeScreen's animations rely on it, so neither may
     * run before the view exists.
     */
    private DeclarationsAccountChangeBinding binding;
    private DeclaresPresenter presenter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A failed cast is rethrown with the context's name, so a host without the interface
            // fails at attach time instead of at the first callback.
            listener = (DeclaresActionsListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement presenter");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getActivity() is available here because onCreate follows onAttach in the fragment
        // lifecycle.
        this.viewModel = ViewModelProviders.of(getActivity()).get(DeclarationsActionsViewModel.class);
        // Receives the listener captured in onAttach, so onAttach must have succeeded before this
        // line runs.
        presenter = new DeclaresPresenter(getContext(), this, viewModel, listener);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent; the fragment manager attaches the returned root itself.
        binding = DeclarationsAccountChangeBinding.inflate(getLayoutInflater());

        // The two shadows, the primary button and the surrounding frame all cancel, so a tap
        // outside the buttons also dismisses the panel; only the secondary pair submits.
        binding.primaryShadow.setOnClickListener(new CancelClickListener());
        binding.primaryButton.setOnClickListener(new CancelClickListener());
        binding.buttonFrame.setOnClickListener(new CancelClickListener());
        binding.secondaryShadow.setOnClickListener(new SubmitClickListener());
        binding.secondaryButton.setOnClickListener(new SubmitClickListener());

        // Runs before presenter.a() so the list already has its layout manager and snap helper
        // when setAdapter installs the adapter.
        setupRecyclerView();

        // Builds the adapter from the view model and calls setAdapter synchronously, which is why
        // binding must be assigned above.
        presenter.a();

        binding.itemsList.setContentDescription(getString(R.string.recycle_acc));

        // Accessibility focus is deferred to the first layout pass, when the list has been
        // measured. The listener removes itself first, so the setup runs once per created view.
        binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                binding.getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                DeclaresActionsFragment.this.setupAccessibilityFocus();
            }
        });

        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared to drop the reference to the activity once detached.
        listener = null;
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // transit and nextAnim are ignored; only enter chooses between the slide-in and slide-out
        // resources.
        Animation result = createSlideAnimation(enter);
        // A new listener per animation carries the enter flag, so the background fade runs only
        // after entering and is cleared only when exiting.
        result.setAnimationListener(new SlideAnimationListener(enter));
        return result;
    }

    @Override
    public void setAdapter(DeclarationAccountsAdapter adapter) {
        binding.itemsList.setAdapter(adapter);
    }

    @Override
    public void closeScreen() {
        // The isAdded guard turns a call on an already removed fragment into a no-op, so a second
        // close does nothing.
        if (isAdded()) {
            // The listener is told while the fragment is still attached, before the removal is
            // committed.
            listener.onBeforeClose();
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            fragmentManager.beginTransaction()
                    .remove(this)
                    .commit();
            // Runs the removal now instead of on a later loop pass, so the fragment is already
            // removed when closeScreen returns.
            fragmentManager.executePendingTransactions();
        }
    }

    //region Layout

    @SuppressLint("ResourceType")
    private Animation createSlideAnimation(boolean enter) {
        if (enter) {
            return AnimationUtils.loadAnimation(getActivity(), R.transition.slide_down_from_top);
        } else {
            return AnimationUtils.loadAnimation(getActivity(), R.transition.slide_up_to_top);
        }
    }

    private void setupRecyclerView() {
        // Default params are used only for children that have none; they make such rows span the
        // list width and keep their own height.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        };

        binding.itemsList.setLayoutManager(linearLayoutManager);
        RecyclerSnapHelper mRecyclerSnapHelper = new RecyclerSnapHelper();

        mRecyclerSnapHelper.attachToRecyclerView(binding.itemsList);
    }

    private void setupAccessibilityFocus() {

        // When accessibility is off, none of the focus or traversal setup below is applied.
        if (AccessibilityHelper.isAccessibilityEnabled(getActivity())) {

            binding.itemsList.requestFocus();
            AccessibilityHelper.requestAccessibilityFocus(binding.itemsList, getActivity());

            // The shadows are made focusable so the helper's traversal ordering against the given
            // view ids can take effect for them.
            binding.primaryShadow.setFocusable(true);
            AccessibilityHelper.setAccessibilityTraversal(binding.primaryShadow, R.id.recycler_view, 1);

            binding.secondaryShadow.setFocusable(true);
            AccessibilityHelper.setAccessibilityTraversal(binding.secondaryShadow, R.id.cancel, 1);

            binding.itemsList.setFocusable(true);

        }
    }

    private void animateBackgroundColor() {
        // The fade runs from color int 0, which is fully transparent, to the target color over 250
        // ms; ArgbEvaluator blends each channel separately.
        int finalColor = getResources().getColor(R.color.dark_grey_blue_40a);
        ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), 0, finalColor);
        colorAnimation.setDuration(250);
        colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                // ofObject with ArgbEvaluator yields boxed Integer color values, hence the cast.
                binding.buttonFrame.setBackgroundColor((Integer) animator.getAnimatedValue());
            }

        });
        colorAnimation.start();
    }


    //endregion

    //region Listeners

    private class CancelClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            try {
                // c reports the flow as finished and closes the panel without storing a selection.
                presenter.c();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    private class SubmitClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            try {
                // b does nothing when no entry is selected, so the panel can stay open after this
                // tap.
                presenter.b();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    private class SlideAnimationListener implements Animation.AnimationListener {
        /**
         * True for the enter animation, false for the exit one.
         */
        private final boolean isShowing;

        public SlideAnimationListener(boolean isShowing) {
            this.isShowing = isShowing;
        }

        @Override
        public void onAnimationStart(Animation animation) {
            if (!isShowing) {
                // The tint is cleared as soon as the exit starts, so the slide-out doesn't carry
                // the dimmed background.
                binding.buttonFrame.setBackgroundColor(Color.TRANSPARENT);
            }
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            if (isShowing) {
                // The fade starts only once the slide-in has fully finished.
                animateBackgroundColor();
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    }

    //endregion

    public interface DeclaresActionsListener {

        /**
         * Called by closeScreen just before the fragment is removed.
         */
        void onBeforeClose();

        /**
         * Called by the presenter after the selected entries are stored, and before
         * onFlowFinished.
         */
        void onDeclarationsSubmitted();

        /**
         * Called on both the submit and the cancel paths, just before the view is closed.
         */
        void onFlowFinished();
    }

}
