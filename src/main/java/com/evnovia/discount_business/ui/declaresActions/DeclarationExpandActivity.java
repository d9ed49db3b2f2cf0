/*
 * An Android activity that shows one declaration's details in a sheet that slides up from the
 * bottom, then dims the area behind it, and slides back down before it closes. onCreate reads the
 * intent extras into a DeclarationActionsViewModel and hands it to a DeclarationActionsPresenter,
 * which fills the screen through the view methods below. Most of these methods post their work
 * with runOnUiThread, so they can be called from any thread. Clicks on the title, the footer icon
 * and the header views go to the presenter. Every call to finish first plays the slide-down
 * animation and only then really finishes the activity.
 */
package com.evnovia.discount_business.ui.declaresActions;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.appbar.AppBarLayout;
import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.data.declarations.BusinessCaseViewDepositStatmentData;
import com.evnovia.discount_business.ui.NoInternetActivity;
import com.evnovia.discount_business.utils.AccessibilityHelper;
import com.evnovia.discount_business.utils.StatusBarHelper;

import java.math.BigDecimal;

import app.databinding.DeclaresActionsFullBinding;
import tracing.ClickTracer;

/**
 * One object plays three roles. It is the presenter's view, it hosts the contextual fragment
 * (whose chosen actions go back to the presenter), and it listens to the actions fragment for
 * confirm and dismiss.
 */
public class DeclarationExpandActivity extends NoInternetActivity implements DeclarationActionsPresenter.DeclarationView,
                                                                             DeclarationsContextualFragment.ContextualPresenter,
                                                                             DeclarationActionsFragment.DeclarationActionsListener
{
    /**
     * Assigned in onCreate and used by every method and listener below, so none of them may run
     * before onCreate has inflated it.
     */
    private DeclaresActionsFullBinding binding;
    private DeclarationActionsPresenter presenter;
    /**
     * ViewModelProviders scopes this to the activity, so the same instance is returned again after
     * a configuration change such as rotation.
     */
    private DeclarationActionsViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The light status bar flag needs API 23, so below that the status bar keeps its default
        // look. On API 23+ the icons turn dark to stay readable on the pale grey status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.pale_grey));
        }
        // The cast ties this layout resource to DeclaresActionsFullBinding. If inflateBinding
        // returned another binding type, this line would throw a ClassCastException.
        binding =
                (DeclaresActionsFullBinding) inflateBinding(R.layout.declaration_expand_layout);

        underlineText();
        bindClickListeners();
        // Starts the slide-up at once. EnterAnimationListener starts the background fade only when
        // the slide ends, so the dim appears after the content is in place.
        slideUpContent();
        initPresenter();
        setAccessibilityHeadings();
    }

    private void initPresenter()
    {
        // The barcode comes from the extra keyed "erorr". Missing extras give null.
        // getBooleanExtra defaults to false, so the barcode is hidden unless the caller sets
        // "is_con".
        String barcode = getIntent().getStringExtra("erorr");
        BusinessCaseViewDepositStatmentData.BusinessCaseViewQuadeDexBean.BusinessCaseViewQuadeDexBlockBean.BusinessCaseViewQuadeDexEntryBean declaration =
                getIntent().getParcelableExtra("declaration");
        boolean isConfirmation = getIntent().getBooleanExtra("is_con", false);
        DeclarationExpandData details = getIntent().getParcelableExtra("details");


        // The view model is filled before the presenter is constructed with it, so it already
        // holds every extra when populate runs.
        viewModel = ViewModelProviders.of(this).get(DeclarationActionsViewModel.class);
        viewModel.setDeclaration(declaration);
        viewModel.setBarcodeVisible(isConfirmation);
        viewModel.setExpandData(details);
        viewModel.setBarcode(barcode);

        presenter = new DeclarationActionsPresenter(this, this, viewModel, this);
        presenter.populate();
    }

    /*
        Underlines the title text and makes it clickable
     */
    private void underlineText()
    {
        // The span covers the whole text, from 0 to its length. An empty title gives a zero-length
        // span, so nothing is underlined but the click still works.
        SpannableString content = new SpannableString(binding.titleText.getText());
        content.setSpan(new UnderlineSpan(), 0, content.length(),
                0);
        binding.titleText.setText(content);
        binding.titleText.setOnClickListener(new ExpandClickListener());
    }

    /*
        Slides the content from bottom to top
     */
    @SuppressLint("ResourceType")
    private void slideUpContent()
    {
        // A resource from R.transition is loaded as a view animation, which is why ResourceType is
        // suppressed. reset and clearAnimation make the animation start from its first frame,
        // replacing any animation still running on the root.
        Animation anim = AnimationUtils.loadAnimation(this, R.transition.slide_up);
        anim.reset();
        anim.setAnimationListener(new EnterAnimationListener());
        binding.getRoot().clearAnimation();
        binding.getRoot().startAnimation(anim);
    }

    /*
        Hides the content in a slide down animation and closes the activity
     */
    @SuppressLint("ResourceType")
    private void slideDownAndFinish()
    {
        // Posted to the UI thread because finish may be called from any thread. Setting the header
        // and app bar colors to 0 makes them fully transparent, which removes the dim before the
        // content slides away.
        runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                binding.headerFrame.setBackgroundColor(0);
                binding.appBar.setBackgroundColor(0);
                Animation anim = AnimationUtils.loadAnimation(DeclarationExpandActivity.this, R.transition.slide_down);
                anim.reset();
                anim.setAnimationListener(new ExitAnimationListener());
                binding.getRoot().clearAnimation();
                binding.getRoot().startAnimation(anim);
            }
        });
    }

    /*
        Registers the layout listener and the click listeners
     */
    private void bindClickListeners()
    {
        // Heights are still 0 during onCreate. LayoutListener therefore waits for the first layout
        // pass before it sizes the app bar.
        binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener());
        // The header frame, details icon and collapsing toolbar all share the same close action.
        binding.headerFrame.setOnClickListener(new ToggleClickListener());
        binding.detailsIcon.setOnClickListener(new ToggleClickListener());
        binding.collapsingToolbar.setOnClickListener(new ToggleClickListener());
        binding.footerIcon.setOnClickListener(new ActionClickListener());
    }

    /*
        Fades in the dark background with an animation
     */
    private void fadeInBackground()
    {
        int colorTo = getResources().getColor(R.color.dark_grey_blue_40a);
        // ArgbEvaluator blends every channel, alpha included, from 0 (transparent) to the target
        // color over 250 ms. Halfway through, the alpha is about half of the target's alpha.
        ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), 0, colorTo);
        colorAnimation.setDuration(250);
        colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
        {
            @Override
            public void onAnimationUpdate(ValueAnimator animator)
            {
                // getAnimatedValue returns a boxed Integer, which the cast unboxes. The same value
                // is applied to both views so they dim together.
                binding.headerFrame.setBackgroundColor((int) animator.getAnimatedValue());
                binding.appBar.setBackgroundColor((int) animator.getAnimatedValue());
            }

        });
        colorAnimation.start();
    }

    /*
        Sizes the collapsing toolbar to half of the screen height without the status bar, minus the header height
     */
    private void adjustAppBarHeight()
    {
        // Example: with heightPixels 1920 and a status bar of 60, availableSpace is 1860. Half of
        // that is 930, and a header of 150 leaves a toolbar height of 780 px.
        int deviceHeight = getResources().getDisplayMetrics().heightPixels;
        int statusBarHeight = StatusBarHelper.getStatusBarHeight();
        int toolbarHeight = binding.headerFrame.getHeight();
        int availableSpace = deviceHeight - statusBarHeight;
        // This runs after layout, so getWidth already holds the measured width. New LayoutParams
        // replace the toolbar's existing ones.
        AppBarLayout.LayoutParams layoutParams = new AppBarLayout
                .LayoutParams(binding.collapsingToolbar.getWidth(),
                              (availableSpace / 2) - toolbarHeight);
        binding.collapsingToolbar.setLayoutParams(layoutParams);
    }

    @Override
    public void setStepIcons(final int iconStep1, final int iconStep2, final int iconStep3)
    {
        runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                // The three icons go, in order, to actionIcon, footerArrow and noteIcon, one per
                // step.
                binding.actionIcon.setImageResource(iconStep1);
                binding.footerArrow.setImageResource(iconStep2);
                binding.noteIcon.setImageResource(iconStep3);
            }
        });
    }

    @Override
    public void showDialog(Fragment fragment)
    {
        // The empty back stack entry lets Back pop the overlay. fade_in plays on enter and
        // fade_out on pop. The fragment is added over mainOverlayFrame, so the content underneath
        // stays in place.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                                                     .addToBackStack("")
                                                     .setCustomAnimations(R.anim.fade_in, 0,
                                                        0, R.anim.fade_out)
                                                     .add(R.id.mainOverlayFrame, fragment);
        // commit after the state is saved would throw an IllegalStateException.
        // commitAllowingStateLoss avoids that, but the transaction may be lost if the activity is
        // later recreated.
        if (getSupportFragmentManager().isStateSaved())
        {
            transaction.commitAllowingStateLoss();
        }
        else
        {
            transaction.commit();
        }
    }

    @Override
    @SuppressLint("ResourceType")
    public void showLayout()
    {
        // Runs on the calling thread, unlike most methods here. Hiding the scroll view and shadow
        // from accessibility keeps the screen reader on the content layout. onClosed sets both
        // back to AUTO.
        binding.contentLayout.setVisibility(View.VISIBLE);
        binding.scrollView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
        binding.shadowLayout.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
    }

    @Override
    public void setSecondStepText(final String message)
    {
        runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                // setFirstStepText, setSecondStepText and setThirdStepText share one pattern. The
                // message goes on one step's description, and fixed level strings go on the other
                // two. Each description is built from the view's current text, so setStepHeaders
                // must run first.
                binding.actionValue.setContentDescription(binding.actionValue.getText() + getString(R.string.accessibility_declaration_first_level));
                binding.infoText.setContentDescription(binding.infoText.getText() + message);
                binding.bottomTitle.setContentDescription(binding.bottomTitle.getText() +
                                                                  getString(R.string
                                                                                    .accessibility_declaration_third_level));
            }
        });
    }

    @Override
    public void setStepLabels(String footerText, String actionText, String noteTitle)
    {
        // Runs on the calling thread. The argument order does not follow the view names:
        // footerText goes to actionLabel and actionText goes to footerTitle.
        binding.actionLabel.setText(footerText);
        binding.footerTitle.setText(actionText);
        binding.noteValue.setText(noteTitle);
    }

    @Override
    public void setDeclaredAmount(final BigDecimal amount)
    {
        runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                // BigDecimal.toString may use exponent notation; for example, new
                // BigDecimal("1E+3") prints as "1E+3". A null amount throws NullPointerException
                // on the UI thread.
                binding.amountText.setText(amount.toString());
            }
        });
    }

    @Override
    public void setBarcodeVisibility(final int visibility)
    {
        runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                // Expects one of View.VISIBLE, INVISIBLE or GONE.
                binding.footerIcon.setVisibility(visibility);
            }
        });
    }

    @Override
    public void setFirstStepText(final String message)
    {
        runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                binding.actionValue.setContentDescription(binding.actionValue.getText() + message);
                binding.infoText.setContentDescription(binding.infoText.getText() +
                                                               getString(R.string.accessibility_declaration_second_level));
                binding.bottomTitle.setContentDescription(binding.bottomTitle.getText() +
                                                                  getString(R.string
                                                                                    .accessibility_declaration_third_level));
            }
        });
    }

    @Override
    public void setCloseListener(DeclarationActionsPresenter.CloseListener listener)
    {
        runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                // Setting this replaces any touch listener installed earlier, so repeated calls
                // leave only one.
                binding.footerLayout.setOnTouchListener(new View.OnTouchListener()
                {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent)
                    {
                        // Any touch on the footer closes the content through onClosed. Returning
                        // false leaves the event unconsumed, so the footer's other touch and click
                        // handling still runs. The passed listener is not used.
                        onClosed();
                        return false;
                    }
                });
            }
        });

    }

    @Override
    public void showActionButtons()
    {
        runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                // INVISIBLE hides the title and bottom container but keeps their space, so the
                // layout does not shift.
                binding.titleText.setVisibility(View.INVISIBLE);
                binding.bottomContainer.setVisibility(View.INVISIBLE);
            }
        });
    }

    @Override
    public void onClosed()
    {
        // Runs on the calling thread. The footer touch listener calls this on every touch of the
        // footer. It undoes the accessibility hiding done in showLayout.
        binding.contentLayout.setVisibility(View.INVISIBLE);
        binding.footerLayout.setOnClickListener(null);
        binding.scrollView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_AUTO);
        binding.shadowLayout.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_AUTO);
    }

    @Override
    public void onDismissRequested()
    {
        //do nothing
    }

    @Override
    public void setDifference(String difference)
    {
        runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                // The summary layout appears only once a difference is delivered.
                binding.summaryText.setText(difference);
                binding.summaryLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onConfirmRequested()
    {
        // A confirm from the actions fragment turns into a delete through the presenter.
        presenter.deleteDeclaration();
    }

    @Override
    public void showFakeBillsWarning(final String message)
    {
        runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                binding.actionTitle.setText(message);
                // The warning area stays hidden until a message arrives.
                binding.actionLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void setDeclarerName(final String name)
    {
        runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                // setDeclarerName, setEnvelopeNumber, setDepositDate, setCreateDate and setBarcode
                // each fill one label-value row in the same way. The description joins label and
                // value with a space, so a label "X" and a value "12" are read aloud as "X 12".
                binding.firstInclude.primaryText.setText(getResources().getString(R.string.the_declarant));
                binding.firstInclude.valueText.setText(name);
                binding.firstInclude.valueText
                        .setContentDescription(binding.firstInclude.primaryText.getText() + " " +
                                                       binding.firstInclude.valueText.getText());
            }
        });
    }

    @Override
    public void setEnvelopeNumber(final String envelopeNumber)
    {
        runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                binding.thirdInclude.primaryText.setText(getResources().getString(R.string.depositNum));
                binding.thirdInclude.valueText.setText(envelopeNumber);
                binding.thirdInclude.valueText.setContentDescription(binding.thirdInclude.primaryText.getText
                        () + " " + binding.thirdInclude.valueText.getText());
            }
        });
    }

    @Override
    public void finish()
    {
        // Every call to finish only starts the slide-down. ExitAnimationListener performs the real
        // finish when the animation ends.
        slideDownAndFinish();

    }

    @Override
    public void onActionSelected(DeclarationsContextualFragment.ContextualAction action)
    {
        // An action chosen in the contextual fragment is forwarded unchanged to the presenter.
        presenter.handleResult(action);
    }

    @Override
    public void setDepositDate(final String depositDate)
    {
        runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                binding.footerInclude.primaryText.setText(getResources()
                                                            .getString(R.string.recieveDate));
                binding.footerInclude.valueText.setText(depositDate);
                binding.footerInclude.valueText
                        .setContentDescription(binding.footerInclude.primaryText.getText() + " " +
                                                       binding.footerInclude.valueText.getText());
            }
        });
    }

    public void setAccessibilityHeadings()
    {
        // Called last in onCreate, after the binding exists. It passes each step view and the
        // declarant value view to AccessibilityHelper with a layout id and the value 1.
        AccessibilityHelper.setTraversalOrder(binding.actionValue, R.id.status_title, 1);
        AccessibilityHelper.setTraversalOrder(binding.infoText, R.id.firstCircleText, 1);
        AccessibilityHelper.setTraversalOrder(binding.bottomTitle, R.id.secondCircleText, 1);
        AccessibilityHelper.setTraversalOrder(binding.firstInclude.valueText, R.id.thirdCircleText, 1);
    }

    @Override
    public void showError(String error)
    {
        // Runs on the calling thread. Along with showing the error, it hides the footer icon so
        // its action cannot be clicked.
        binding.detailsLayout.setVisibility(View.VISIBLE);
        binding.summaryValue.setText(error);
        binding.footerIcon.setVisibility(View.INVISIBLE);
    }

    @Override
    public void setStepHeaders(final String subTitle1, final String subTitle2, final String subTitle3)
    {
        runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                // These texts are what the step description methods later extend, so this must run
                // before them.
                binding.actionValue.setText(subTitle1);
                binding.infoText.setText(subTitle2);
                binding.bottomTitle.setText(subTitle3);
            }
        });
    }

    @Override
    public void setThirdStepText(final String message)
    {
        runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                binding.actionValue.setContentDescription(binding.actionValue.getText() +
                                                                  getString(R.string
                                                                                    .accessibility_declaration_first_level));
                binding.infoText.setContentDescription(binding.infoText.getText() +
                                                               getString(R.string
                                                                                 .accessibility_declaration_second_level));
                binding.bottomTitle.setContentDescription(binding.bottomTitle.getText() + message);
            }
        });
    }

    @Override
    public void setCreateDate(final String date)
    {
        runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                // The creation date appears twice: as the toolbar title and in the second row.
                binding.toolbarTitle.setText(date);
                binding.secondInclude.primaryText
                        .setText(getResources().getString(R.string.declareDate));
                binding.secondInclude.valueText.setText(date);
                binding.secondInclude.valueText.setContentDescription(binding.secondInclude
                                                                               .primaryText.getText() + " " +
                                                                               binding.secondInclude.valueText.getText());
            }
        });
    }

    @Override
    public void setStatusDescription(final String description)
    {
        runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                binding.noteTitle.setText(description);
            }
        });
    }

    @Override
    public void setTitle(final String title)
    {
        runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                binding.bottomText.setText(title);
            }
        });
    }

    @Override
    public void setStatusText(final String statusText)
    {
        runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                // GONE removes the second and third steps and frees their space, leaving a single
                // step. That step shows the in-process icon and the status text.
                binding.infoLayout.setVisibility(View.GONE);
                binding.bottomLayout.setVisibility(View.GONE);
                binding.actionIcon
                        .setImageResource(R.drawable.in_process_circle);
                binding.actionValue.setText(statusText);
            }
        });
    }

    @Override
    public void setBarcode(final String barcode)
    {
        runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                binding.headerInclude.primaryText.setText(getResources()
                                                            .getString(R.string.barCode));
                binding.headerInclude.valueText.setText(barcode);
                binding.headerInclude.valueText
                        .setContentDescription(binding.headerInclude.primaryText.getText() + " " +
                                                       binding.headerInclude.valueText.getText());
            }
        });
    }

    private class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
    {
        @Override
        public void onGlobalLayout()
        {
            // Removing the listener first makes it run once. setLayoutParams in adjustAppBarHeight
            // triggers another layout, which would otherwise call this again.
            binding.getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(this);
            adjustAppBarHeight();
        }
    }

    private class ActionClickListener implements View.OnClickListener
    {
        @Override
        public void onClick(View view)
        {
            // The try/finally makes onClickExit run even if the presenter call throws. The other
            // two click listeners use the same bracket.
            ClickTracer.onClickEnter(view);
            try
            {
                presenter.bindLayoutCallbacks();
            }
            finally
            {
                ClickTracer.onClickExit();
            }
        }
    }

    private class ExpandClickListener implements View.OnClickListener
    {
        @Override
        public void onClick(View view)
        {
            ClickTracer.onClickEnter(view);
            try
            {
                presenter.openDeclaration();
            }
            finally
            {
                ClickTracer.onClickExit();
            }
        }
    }

    private class ToggleClickListener implements View.OnClickListener
    {
        @Override
        public void onClick(View v)
        {
            ClickTracer.onClickEnter(v);
            try
            {
                presenter.closeScreen();
            }
            finally
            {
                ClickTracer.onClickExit();
            }
        }
    }

    private class ExitAnimationListener implements Animation.AnimationListener
    {
        @Override
        public void onAnimationStart(Animation animation)
        {
        }

        @Override
        public void onAnimationEnd(Animation animation)
        {
            // Calls super.finish, because this class's own finish only starts the slide-down and
            // would start the animation again. overridePendingTransition(0, 0) turns off the
            // system exit animation, since the slide-down has already played.
            DeclarationExpandActivity.super.finish();
            overridePendingTransition(0, 0);
        }

        @Override
        public void onAnimationRepeat(Animation animation)
        {
        }
    }

    private class EnterAnimationListener implements Animation.AnimationListener
    {
        @Override
        public void onAnimationStart(Animation animation)
        {
        }

        @Override
        public void onAnimationEnd(Animation animation)
        {
            // The dim fades in only after the slide-up has fully ended.
            fadeInBackground();
        }

        @Override
        public void onAnimationRepeat(Animation animation)
        {
        }
    }
}
