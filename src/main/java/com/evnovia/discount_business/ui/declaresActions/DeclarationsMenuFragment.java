/*
 * Builds a slide-in menu panel whose rows send clicks to a DeclaresActionsPresenter, and acts as
 * that presenter's view. onAttach requires the host activity to implement FinishCallback. onCreate
 * builds the presenter over a view model scoped to the activity, and onCreateView then binds the
 * rows and asks the presenter to load accounts, so onCreate must come first. Every fragment
 * transition uses a slide animation whose listener tints eighthRow: the tint fades in after the
 * panel has slid in and is cleared as the panel starts sliding out. Each row's click goes through
 * ClickTracer enter and exit calls around a single presenter or navigation action.
 */
package com.evnovia.discount_business.ui.declaresActions;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import app.databinding.DeclarationsMenuBinding;
import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.locate_branches.LocateBranchActivity;

import tracing.ClickTracer;

/**
 * Most DeclaresActionsView calls check isAdded before touching the activity or fragment manager,
 * so calls arriving after detachment do nothing; startActivity is satisfied by Fragment's own
 * method.
 */
public class DeclarationsMenuFragment extends Fragment implements DeclaresActionsPresenter.DeclaresActionsView {
    /**
     * Set in onAttach and reached through finish when the user logs out.
     */
    private FinishCallback host;
    /**
     * Created in onCreateView; the animation listener and fadeInBackground write to its eighthRow,
     * so they rely on the view having been inflated.
     */
    private DeclarationsMenuBinding binding;
    /**
     * Scoped to the activity, so this fragment shares the instance, and its selected declarant
     * entries, with the activity and anything else using that owner.
     */
    private DeclarationsActionsViewModel viewModel;
    private DeclaresActionsPresenter presenter;

    @SuppressLint("ResourceType")
    private Animation createSlideAnimation(boolean isEntering){
        if(isEntering) {
            return AnimationUtils.loadAnimation(getActivity(), R.transition.slide_left_from_right);
        }
        else {
            return AnimationUtils.loadAnimation(getActivity(), R.transition.slide_right_from_left);
        }
    }

    public interface FinishCallback {
        void finish();
    }

    private class SlideAnimationListener implements Animation.AnimationListener{
        private final boolean isEntering;
        public SlideAnimationListener(boolean isEntering){
            this.isEntering = isEntering;
        }


        @Override
        public void onAnimationStart(Animation animation) {
            if(!isEntering) {
                // A fully transparent colour removes the tint before the panel slides away.
                binding.eighthRow.setBackgroundColor(Color.TRANSPARENT);
            }
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            if(isEntering){
                fadeInBackground();
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    }

    /**
     * Animates eighthRow's background from fully transparent to dark_grey_blue_40a over 250 ms;
     * ArgbEvaluator blends each channel, so halfway through the alpha is half the end colour's
     * alpha.
     */
    private void fadeInBackground(){
        int endColor = getResources().getColor(R.color.dark_grey_blue_40a);
        int startColor = Color.TRANSPARENT;

        ValueAnimator anim = ValueAnimator.ofObject(new ArgbEvaluator(), startColor, endColor);
        anim.setDuration(250);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                // The value arrives boxed as an Integer because the animator was built with
                // ofObject.
                binding.eighthRow.setBackgroundColor((Integer)animator.getAnimatedValue());
            }
        });
        anim.start();
    }

    @SuppressLint("ResourceType")
    @Override
    public void showDialog(InformationDialogFragment informationDialogFragment) {
        if (isAdded()) {
            // Shown through this fragment's manager; InformationDialogFragment.show adds it on a
            // back-stack entry.
            informationDialogFragment.display(getFragmentManager());
        }
    }

    @Override
    public void closeScreen() {
        if (isAdded()) {
            // Removes only this menu fragment; the hosting activity stays open.
            getActivity().getSupportFragmentManager().beginTransaction().remove(this).commit();
        }
    }

    @Override
    public void showAccount(final String accountName, final String accountNum) {
        if (isAdded()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });
        }
    }

    @Override
    public void finish() {
        // host is set only from onAttach, so this relies on the fragment having been attached.
        host.finish();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host that does not implement FinishCallback fails here, at attach time, rather
            // than later when logout calls finish.
            host = (FinishCallback) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement presenter");
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Must run before onCreateView, which calls presenter.loadAccounts.
        viewModel = ViewModelProviders.of(getActivity()).get(DeclarationsActionsViewModel.class);
        presenter = new DeclaresActionsPresenter(getContext(), this, viewModel);
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim){
        // transit and nextAnim are ignored; enter alone picks the slide and the listener
        // behaviour.
        Animation slideAnimation = createSlideAnimation(enter);
        slideAnimation.setAnimationListener(new SlideAnimationListener(enter));
        return slideAnimation;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {


        // Inflated with the fragment's own inflater and not attached to container; the returned
        // root is attached by the fragment framework.
        binding = DeclarationsMenuBinding.inflate(getLayoutInflater());
        binding.sixthRow.setOnClickListener(new DeclaresClickListener());
        binding.secondRow.setOnClickListener(new GuidelinesClickListener());
        binding.firstRow.setOnClickListener(new ExitClickListener());
        binding.fourthRow.setOnClickListener(new LocateBranchClickListener());
        binding.firstIcon.setOnClickListener(new CloseClickListener());
        // Both the header icon and the tinted eighthRow close the menu.
        binding.eighthRow.setOnClickListener(new CloseClickListener());
        binding.fifthRow.setOnClickListener(null);
        binding.seventhRow.setOnClickListener(new TermsClickListener());

        // Runs on every view creation, so the account summary is recomputed each time the menu is
        // shown.
        presenter.loadAccounts();
        return binding.getRoot();
    }

    /**
     * Each click listener brackets its work with ClickTracer.onClickEnter and onClickExit; the
     * finally block makes the exit call run even if the action throws.
     */
    private class CloseClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                presenter.close();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    private class ExitClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                presenter.logout();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    private class DeclaresClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                presenter.openDeclaresActions();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    private class GuidelinesClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                presenter.showGuidelines();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    private class TermsClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                presenter.showTerms();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    private class LocateBranchClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                // Handled here rather than in the presenter: opens the branch locator, then
                // removes the menu.
                Intent myIntent = new Intent(getActivity(), LocateBranchActivity.class);
                startActivity(myIntent);
                closeScreen();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }


    @Override
    public void overridePendingTransition(int menuIn, int menuOut) {
        if (isAdded()) {
            // Android applies this only right after startActivity, which is where the presenter
            // calls it.
            getActivity().overridePendingTransition(menuIn, menuOut);
        }
    }

    @Override
    public void showAccountCount(final  String accountCount) {
        if (isAdded()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });
        }
    }




}
