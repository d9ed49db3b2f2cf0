/*
 * Runs the declarations screen. It has a list whose header shrinks as the list scrolls, a
 * no-results footer, an error body and overlay fragments for menus and dialogs. onCreate inflates
 * the binding and wires click listeners that forward to the presenter. It then builds the footer,
 * the title and the list, creates DeclarationsActionsPresenter and asks it to load declaration
 * types. The presenter drives the screen through the DeclarationsView callbacks, and most of them
 * wrap their view changes in runOnUiThread so they may be called from any thread. Overlay
 * fragments go on the back stack, and accessibility importance is switched so only the top layer
 * can be reached.
 */
package com.evnovia.discount_business.ui.declaresActions;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.network.BaseSession;
import com.evnovia.discount_business.ui.NoInternetActivity;
import com.evnovia.discount_business.ui.views.NoResultsView;

import app.databinding.ProgressOverlayBinding;
import recycler.RecyclerSnapHelper;

public class DeclarationsActivity extends NoInternetActivity
        implements DeclarationsActionsPresenter.DeclarationsView,
        DeclaresActionsFragment.DeclaresActionsListener,
        DeclarationsMenuFragment.FinishCallback,
        DeclarationActionsFragment.DeclarationActionsListener {

    private DeclarationsActionsViewModel viewModel;
    private DeclarationsActionsPresenter presenter;
    /**
     * Set in onCreate, and every other method reads it without a null check, so none of them may
     * run before onCreate.
     */
    private ProgressOverlayBinding binding;
    /**
     * The view that showErrorMessage last added to overlayBody, kept so the next call can remove
     * it before adding a new one; null until the first error.
     */
    private View errorView;

    /**
     * Gives the list a full-width layout manager and a snap helper, and ties list scrolling to the
     * header effect in applyScrollEffect.
     */
    private void setupRecyclerView() {
        // Children created without their own params get MATCH_PARENT width and WRAP_CONTENT
        // height, so each row spans the list.
        binding.itemList.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        });
        RecyclerSnapHelper snapHelper = new RecyclerSnapHelper();
        snapHelper.attachToRecyclerView(binding.itemList);

        binding.itemList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // The delta from the previous onScrolled call, compared with the current one to detect
            // a change of direction.
            int previousDy = 0;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The effect runs only when this delta has the same sign as the last one, or is
                // zero. For example, previous 5 and dy 3 gives 15 and runs, while previous 5 and
                // dy -3 gives -15 and is skipped. Because previousDy starts at 0, the first
                // non-zero scroll is skipped too.
                if (previousDy * dy > 0 || dy == 0) {
                    // Clamped to 0..100 so the scale in applyScrollEffect stays between 0.75 and 1
                    // and the shift stays within 100px.
                    int offset = recyclerView.computeVerticalScrollOffset();
                    if (offset < 0) {
                        offset = 0;
                    }
                    if (offset > 100) {
                        offset = 100;
                    }

                    applyScrollEffect(offset);
                }
                // Updated after the check so the next call compares against this call's delta.
                previousDy = dy;
            }
        });
    }

    /**
     * Underlines the whole existing title text, then makes a tap on the title clear the search, as
     * the no-results button does.
     */
    private void setupUnderlineText() {
        SpannableString underlinedTitle = new SpannableString(binding.overlayTitle.getText());
        underlinedTitle.setSpan(new UnderlineSpan(), 0, underlinedTitle.length(), 0);
        binding.overlayTitle.setText(underlinedTitle);
        binding.overlayTitle.setOnClickListener(new ClearSearchClickListener());
    }

    /**
     * Built once from onCreate; showPopup and hidePopup later toggle footerFrame to show or hide
     * it.
     */
    private void showNoResults() {
        NoResultsView.Builder builder = new NoResultsView.Builder(this)
                .setImageResId(R.drawable.osh_pop_error_icon)
                .setActionButtonText(R.string.declarations_clean_search)
                .setActionButtonListener(new ClearSearchClickListener())
                .setNoResultText(R.string.declarations_no_search_results);
        binding.footerFrame.addView(builder.build());
    }

    // Shrinks the header from full size down to 75% while the list scrolls its first 100px
    private void applyScrollEffect(int offset) {
        // Worked values: offset 0 gives 1.0, offset 40 gives 60/100*0.25+0.75 = 0.9, and offset
        // 100 gives 0.75.
        float scaleX = (float) (100 - offset) / 100 * 0.25f + 0.75f;
        float scaleY = scaleX;
        binding.overlayIcon.setScaleX(scaleX);
        binding.overlayIcon.setScaleY(scaleY);
        binding.actionCard.setScaleX(scaleX);
        binding.actionCard.setScaleY(scaleY);
        // Integer division happens before the float conversion, so offset 45 gives -22. The icon
        // moves half as far as the card and the list, which move by the full offset.
        binding.overlayIcon.setTranslationY(-offset / 2);
        binding.actionCard.setTranslationY(-offset);
        binding.itemList.setTranslationY(-offset);
    }

    private void showErrorMessage(String error) {
        NoResultsView.Builder builder = new NoResultsView.Builder(this)
                .setImageResId(R.drawable.declarations_error_image)
                .setNoResultText(error);
        // Each call replaces the error view that the previous call added to overlayBody.
        if (errorView != null) {
            binding.overlayBody.removeView(errorView);
        }
        errorView = builder.build();
        binding.overlayBody.addView(errorView);
        binding.overlayBody.setVisibility(View.VISIBLE);
        // INVISIBLE hides the list while keeping its place in the layout; hidePopup makes it
        // visible again.
        binding.itemList.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showProgress() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.loadingView.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void setListAdapter(final DeclaresAdapter adapter) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (adapter == null) {
                    binding.itemList.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
                } else {
                    binding.itemList.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
                }
                binding.itemList.setAdapter(adapter);
            }
        });
    }

    @Override
    public void onDismissRequested() {
        binding.actionLayout.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        binding.itemList.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        binding.closeCard.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_AUTO);
    }

    @Override
    public void showError(String errorDescription) {
        showErrorMessage(errorDescription);
    }


    @SuppressLint("ResourceType")
    @Override
    public void showDeclarantsDialog(DeclarationActionsFragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        ft.addToBackStack("")
                .setCustomAnimations(R.transition.fade_in, 0, 0, R.transition.fade_out)
                .add(R.id.mainOverlayFrame, fragment);

        // commit() throws IllegalStateException once the fragment manager has saved its state, so
        // in that case the transaction is committed allowing state loss instead.
        if (getSupportFragmentManager().isStateSaved()) {
            ft.commitAllowingStateLoss();
        } else {
            ft.commit();
        }
        // Hides the screen behind the dialog from accessibility services and moves their focus to
        // contentFrame.
        disableAccessibilityFocus();
    }

    @Override
    public void onFlowFinished() {
        binding.overlayMessage.setOnClickListener(new ComboClickListener());
    }

    @Override
    public void onConfirmRequested() {
        presenter.deleteDeclaration();
    }

    @SuppressLint("ResourceType")
    @Override
    public void showMenuFragment(DeclaresActionsFragment menu) {
        // Clearing the listener stops a second tap from stacking another menu while this one is
        // open; onFlowFinished restores it.
        binding.overlayMessage.setOnClickListener(null);
        getSupportFragmentManager().beginTransaction()
                .addToBackStack("")
                .setCustomAnimations(R.transition.slide_down_from_top, 0, 0, R.transition.slide_up_to_top)
                .add(R.id.combo_frame, menu, DeclaresActionsFragment.TAG)
                .commit();
        disableAccessibility();
    }

    @Override
    public void onDataRefreshed() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.closeIcon.setImageResource(R.drawable.search_declarations);
                binding.overlayTitle.setVisibility(View.INVISIBLE);
            }
        });
    }

    @Override
    public void onBeforeClose() {
        binding.actionLayout.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        binding.itemList.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
    }

    @Override
    public void hidePopup() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.footerFrame.setVisibility(View.INVISIBLE);
                binding.itemList.setVisibility(View.VISIBLE);
                binding.overlayBody.setVisibility(View.INVISIBLE);
            }
        });
    }

    @Override
    public void showPopup() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.footerFrame.setVisibility(View.VISIBLE);
                binding.itemList.setVisibility(View.INVISIBLE);
                binding.overlayBody.setVisibility(View.INVISIBLE);
            }
        });
    }

    @Override
    public DeclaresAdapter getActiveListAdapter() {
        return (DeclaresAdapter) binding.itemList.getAdapter();
    }


    /**
     * Pops every back-stack entry at once, then runs the superclass back handling. This bypasses
     * this class's onBackPressed, so the presenter is not told about the pops.
     */
    public void popAllFragments() {
        while (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStackImmediate();
        }
        super.onBackPressed();
    }

    /**
     * Hides the screen under a menu from accessibility services; itemList hides its rows as well.
     */
    public void disableAccessibility() {
        binding.actionLayout.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        binding.itemList.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
        binding.actionButton.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        binding.actionCard.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
    }

    /**
     * Like disableAccessibility, but it also hides closeCard and sends a focus event from
     * contentFrame so the announcement moves to the new layer.
     */
    void disableAccessibilityFocus() {
        binding.actionLayout.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        binding.itemList.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
        binding.actionButton.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        binding.actionCard.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        binding.closeCard.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
        binding.contentFrame.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        presenter.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onBackPressed() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The presenter is told before anything is popped, so it sees the back stack as it was
        // before this press.
        presenter.onBackStackChanged(fragmentManager);

        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStackImmediate();
        } else {
            DiscountApplication.networkManager.logoutOccured();
            DiscountApplication.networkManager.endRemoteSession(BaseSession.LogoutReason.ExitButtonClicked);
            popAllFragments();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // From API 23, dark status-bar icons can be drawn on the light pale_grey bar.
        // setSystemUiVisibility replaces any other flags with this one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.pale_grey));
        }
        binding = (ProgressOverlayBinding) inflateBinding(R.layout.declarations_layout);
        binding.actionCard.setOnClickListener(new BackClickListener());
        binding.actionButton.setOnClickListener(new BackClickListener());
        binding.overlayMessage.setOnClickListener(new ComboClickListener());
        binding.actionIcon.setOnClickListener(new FilterClickListener());
        binding.closeIcon.setOnClickListener(new SearchClickListener());

        // ViewModelProviders scopes the view model to this activity, so the same instance is
        // returned across configuration changes.
        viewModel = ViewModelProviders.of(this).get(DeclarationsActionsViewModel.class);
        // The footer, the title and the list are set up before the presenter exists and starts
        // loading, so the views it updates are ready.
        showNoResults();
        setupUnderlineText();
        setupRecyclerView();

        // The activity is passed for three of the constructor's four parameters.
        presenter = new DeclarationsActionsPresenter(this, this, viewModel, this);
        presenter.loadDeclarationTypes();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void clearSearchFilters() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.closeIcon.setImageResource(R.drawable.search_with_circle);
                binding.overlayTitle.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onDeclarationsSubmitted() {
        presenter.refreshDeclarationList();
    }

    @SuppressLint("ResourceType")
    @Override
    public void showOptionsFragment(DeclarationsMenuFragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        ft.addToBackStack("")
                .setCustomAnimations(R.transition.slide_left_from_right, 0, 0, R.transition.slide_right_from_left)
                .add(R.id.menuFrame, fragment)
                .commit();
    }

    @Override
    public void hideProgress() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.loadingView.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void setAccountsLabel(final String label) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.overlayMessage.setText(label);
                // Screen readers hear the label between two fixed phrases, not just the raw label.
                binding.overlayMessage.setContentDescription(getString(R.string.combo_title_acc) +
                        " " + label + " " + getString(R.string.combo_title_click));
            }
        });
    }

    /**
     * Starts a new declaration through the presenter; used for actionCard and actionButton.
     * onClickExit sits in finally so it pairs with onClickEnter even when the presenter throws.
     */
    private class BackClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            tracing.ClickTracer.onClickEnter(view);
            try {
                presenter.startNewDeclaration();
            } finally {
                tracing.ClickTracer.onClickExit();
            }
        }
    }

    /**
     * Opens the context menu through the presenter; attached to overlayMessage and reattached by
     * onFlowFinished.
     */
    private class ComboClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            tracing.ClickTracer.onClickEnter(view);
            try {
                presenter.showContextFragment();
            } finally {
                tracing.ClickTracer.onClickExit();
            }
        }
    }

    private class FilterClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            tracing.ClickTracer.onClickEnter(view);
            try {
                presenter.showDeclarationOptions();
            } finally {
                tracing.ClickTracer.onClickExit();
            }
        }
    }

    private class SearchClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            tracing.ClickTracer.onClickEnter(view);
            try {
                presenter.openSearch();
            } finally {
                tracing.ClickTracer.onClickExit();
            }
        }
    }

    /**
     * Resets the declaration search through the presenter; shared by the underlined title and the
     * no-results button.
     */
    private class ClearSearchClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            tracing.ClickTracer.onClickEnter(view);
            try {
                presenter.resetDeclarationState();
            } finally {
                tracing.ClickTracer.onClickExit();
            }
        }
    }
}
