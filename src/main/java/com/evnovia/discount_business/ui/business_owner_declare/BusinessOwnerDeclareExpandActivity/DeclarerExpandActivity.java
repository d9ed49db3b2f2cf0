package com.evnovia.discount_business.ui.business_owner_declare.BusinessOwnerDeclareExpandActivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.data.BusinessOwnerActions.BusinessCaseAccountOwnerManagementData;
import com.evnovia.discount_business.ui.ActionBannerTab;
import com.evnovia.discount_business.ui.contextual_options.BusinessOwnerDeclareContextualExpand;
import com.evnovia.discount_business.ui.contextual_options.ContextualItemActivity;
import com.evnovia.discount_business.utils.StatusBarHelper;

import adapter.BranchesAdapter;
import app.databinding.DiscountCollapsingHeaderBinding;

/**
 * This expand item activity contains two sections, A declarer's details and a list of accessible branches
 * A Data class is passed to the view model, fired regular observers for whatever is needed then let the view populate
 * while handling click events and forwarding everything back.
 * */
public class DeclarerExpandActivity extends ActionBannerTab {

    private DiscountCollapsingHeaderBinding collapsingHeaderBinding;
    private BusinessCaseAccountOwnerManagementData.ResponseBean.BusinessCaseAccountOwnerManagementBlockBean.BusinessCaseAccountOwnerManagementEntryBean entryBean;
    private DeclarerExpandViewModel viewModel;
    private DeclarerExpandPresenter presenter;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        //if the user chose an action in the contextual options then pass the action and the data back to the calling activity
        if (requestCode == 8765 && resultCode == Activity.RESULT_OK) {
            // Result code 1111 is also what the edit button returns, so the caller gets the
            // contextual action and its data through the same code.
            setResult(1111, data);
            finish();
        } }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        collapsingHeaderBinding = (DiscountCollapsingHeaderBinding) inflateBinding(R.layout.declarers_item_expand_layout);
        // The entry arrives under the "DATA_FOR_ADAPTER" extra; if it is missing, the view model
        // gets null and populateView fails when it reads the declarer's fields.
        entryBean = getIntent().getParcelableExtra("DATA_FOR_ADAPTER");


        collapsingHeaderBinding.headerImage.setOnClickListener(new CloseClickListener());
        // The collapsing toolbar height depends on the measured header height, which is only known
        // after the first layout pass, so it is set from a global layout listener.
        collapsingHeaderBinding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener());
        collapsingHeaderBinding.balanceLayout.setOnClickListener(new EditClickListener());
        collapsingHeaderBinding.footerImage.setOnClickListener(new OpenContextualListener());

        // The factory hands the entry to the view model only when one is first created; after a
        // configuration change the existing view model and its original entry are reused.
        viewModel = ViewModelProviders.of(this, new DeclarerExpandViewModel.ViewModelFactory(entryBean)).get(DeclarerExpandViewModel.class);
        presenter = new DeclarerExpandPresenter(this, viewModel,new DeclarerExpandActivity.ExpandViewImpl());
        // This check has to run after the presenter exists, because it compares the entry held by
        // the view model.
        if (presenter.isCurrentAccountOwner()) {
           // if the top declarer is the current account owner then prevent from editing it
            collapsingHeaderBinding.balanceLayout.setVisibility(View.GONE);
            collapsingHeaderBinding.footerImage.setVisibility(View.GONE);
        } else {
            collapsingHeaderBinding.balanceLayout.setVisibility(View.VISIBLE);
            collapsingHeaderBinding.footerImage.setVisibility(View.VISIBLE);
        }
        presenter.populateView();

        // Branch rows take the full list width with their own height whenever an item view has no
        // layout params of its own.
        LinearLayoutManager lm = new LinearLayoutManager(this) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };
        collapsingHeaderBinding.itemsList.setLayoutManager(lm);
    }


    private class CloseClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            finish();
        }
    }

    private class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

        /**
         * Callback method to be invoked when the global layout state or the visibility of views
         * within the view tree changes
         */
        @Override
        public void onGlobalLayout() {
            // This targets half of the screen height below the status bar, minus the header. For
            // example, (2000 - 80) / 2 - 300 = 660 px for the toolbar.
            int maxHeight = getResources().getDisplayMetrics().heightPixels - StatusBarHelper.getStatusBarHeight();
            int displayHeight = collapsingHeaderBinding.headerLayout.getHeight();
            // The new height is written straight into the existing layout params, and a layout
            // pass is requested so that it takes effect.
            collapsingHeaderBinding.collapsingToolbar.getLayoutParams().height = maxHeight / 2 - displayHeight;
            collapsingHeaderBinding.collapsingToolbar.requestLayout();
            // The listener removes itself after one run, so the height is set once and later
            // layout passes do not resize it again.
            collapsingHeaderBinding.getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }

    /**
     * Returns the edit action together with the entry to the calling activity
     */
    private class EditClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            Intent resultIntent = new Intent();
            resultIntent.putExtra("expandItem", new BusinessOwnerDeclareContextualExpand(entryBean));
            resultIntent.putExtra("chosenAction", ActionBannerTab.MenuAction.EditDeclarant);
            // The edit action uses the same result code as the contextual options, so the caller
            // tells them apart by the "chosenAction" extra.
            setResult(1111, resultIntent);
            finish();
        }
    }

    /**
     * Open the contextual options activity for this entry
     */
    private class OpenContextualListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(DeclarerExpandActivity.this, ContextualItemActivity.class);
            intent.putExtra("expandItem", new BusinessOwnerDeclareContextualExpand(entryBean));
            startActivityForResult(intent, 8765);
        }
    }

    /**
     * Implementation mapping view callbacks to UI actions
     */
    private class ExpandViewImpl implements DeclarerExpandPresenter.DeclarerExpandView {
        @Override
        public void showLoading() {
            collapsingHeaderBinding.loadingView.setVisibility(View.VISIBLE);
        }

        @Override
        public void hideLoading() {
            collapsingHeaderBinding.loadingView.setVisibility(View.GONE);
        }

        @Override
        public void showDeclarerInfo(String phone, String name, String owner) {
            collapsingHeaderBinding.titleText.setText(phone);
            collapsingHeaderBinding.footerTitleText.setText(name);
            collapsingHeaderBinding.subtitleText.setText(owner);
        }

        @Override
        public void setBranchesAdapter(BranchesAdapter adapter) {
            collapsingHeaderBinding.itemsList.setAdapter(adapter);
        }
    }
}
