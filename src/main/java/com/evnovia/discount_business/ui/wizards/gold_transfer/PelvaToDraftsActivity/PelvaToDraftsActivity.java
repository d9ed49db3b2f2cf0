package com.evnovia.discount_business.ui.wizards.gold_transfer.PelvaToDraftsActivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.data.actionsStatus.DraftViewFileData;
import com.evnovia.discount_business.ui.ActionBannerTab;

import app.ui.animation.FadeOutAnimation;
import app.databinding.LoadingListBinding;
import recycler.RecyclerSnapHelper;
import tracing.ClickTracer;
import app.bravania.TransferViewModel;

/**
 * Lists saved drafts handed in under the "drafts" extra; picking one returns RESULT_OK with the
 * draft under "selected", any other exit leaves RESULT_CANCELED.
 */
public class PelvaToDraftsActivity extends ActionBannerTab implements  DraftsPresenter.DraftsView{

    // VIEWS
    private LoadingListBinding binding;

    // PRESENTER/VIEW MODEL
    private DraftsPresenter presenter;
    private TransferViewModel viewModel;

    /**
     * Listener that handles the close event
     */
    private class CloseClickListener implements View.OnClickListener{

        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            try {
                // The fade is started and finish is called right away, so the close does not wait
                // for the animation to end.
                FadeOutAnimation.apply(binding.getRoot());
                PelvaToDraftsActivity.this.finish();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    /**
     * Sets up a main recyclerView to show multiple entries of items
     */
    private void setupRecyclerView(){
        // ADD SEPARATOR TO CARDS
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // Layout manager
        RecyclerView.LayoutManager mLayoutManager = getRecyclerViewLayoutManager();
        binding.recyclerView.setLayoutManager(mLayoutManager);
        // Attach snap helper
        new RecyclerSnapHelper().attachToRecyclerView(binding.recyclerView);
    }

    /**
     * Gets the layout manager for items
     * @return a layout manager that sets the item width and height
     */
    private RecyclerView.LayoutManager getRecyclerViewLayoutManager(){
        // Overriding default params makes each row fill the list width and wrap its height, since
        // rows inflated without a parent carry no layout params.
        return new LinearLayoutManager(this){
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        };
    }

    @Override
    public void showEmptyState() {
        // The presenter may call this off the main thread, so view changes are posted to the UI
        // thread.
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // INVISIBLE keeps the list's space in the layout while the bottom layout shows the
                // empty state.
                binding.recyclerView.setVisibility(View.INVISIBLE);
                binding.bottomLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void showDrafts(DraftsAdapter draftsAdapter) {

        // Adapter is set on the UI thread because the presenter may call from elsewhere.
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.recyclerView.setAdapter(draftsAdapter);
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Bind layout
        binding = (LoadingListBinding) inflateBinding(R.layout.activity_gold_transfer_drafts);
        // Add listeners
        binding.leftImage.setOnClickListener(new CloseClickListener());
        binding.frameContainer.setOnClickListener(new CloseClickListener());
        // Set the layout manager for the recycler view so the child views will get the correct LP's
        setupRecyclerView();

        // EXTRACT DRAFTS FILE DATA
        // CONTAINS PARSED BEANS OF EVERY SAVED DRAFT
        Intent intent = getIntent();
        // May be null when the extra is absent; the presenter then shows the empty state.
        final DraftViewFileData draftViewFileData = intent.getParcelableExtra("drafts");
        // Extract and set text to replace empty string
        final String emptyTitleReplacement = getIntent().getStringExtra("emptyTitleReplacement");


        // Init view model
        viewModel = ViewModelProviders.of(this).get(TransferViewModel.class);

        // CREATE THE PRESENTER AND START
        presenter = new DraftsPresenter(this, this, draftViewFileData, emptyTitleReplacement, viewModel);
        // Starts only after the binding and recycler view are ready, since the presenter may call
        // back into the view at once.
        presenter.start();

        // Set as the default result so closing without a pick reports cancel; a draft pick
        // overrides it through the presenter before finish.
        setResult(Activity.RESULT_CANCELED);
    }
}
