/*
 * Shows the loan documents passed in the "docs" intent extra. DocumentPresenter loads them, fills
 * the RecyclerView through setDocsAdapter, and toggles the loading overlay. The view-model holds
 * the documents. The list is set up and the documents are stored before the presenter is created
 * and asked to load. Permission results and the continue icon are forwarded to the presenter, and
 * each view callback posts to the UI thread, so it also works when called off the main thread.
 */
package com.evnovia.discount_business.ui.wizards.instant_loan;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;
import app.databinding.LoadingBinding;
import com.evnovia.discount_business.ui.ActionBannerTab;
import recycler.RecyclerSnapHelper;
import tracing.ClickTracer;

public class LoansTermsActivity extends ActionBannerTab
    implements DocumentPresenter.PdfView {

  private LoadingBinding binding;
  private DocumentViewModel viewModel;
  private DocumentPresenter presenter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = (LoadingBinding) inflateBinding(R.layout.loan_terms_layout);
    binding.iconView.setOnClickListener(new ContinueClickListener());
    setupList();
    viewModel = ViewModelProviders.of(this).get(DocumentViewModel.class);
    viewModel.setDocs(getIntent().getParcelableArrayListExtra("docs"));
    // The presenter is created only after setDocs, so loadDocuments sees the documents.
    presenter = new DocumentPresenter(this, this, viewModel, this);
    presenter.loadDocuments();
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions,
      int[] grantResults) {
    presenter.onPermissionResult(requestCode, grantResults);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // A cancelled result for request code 7227 hides the overlay, then the result still goes to
    // the base class.
    if (requestCode == 7227 && resultCode == RESULT_CANCELED) {
      hideLoading();
    }
    super.onActivityResult(requestCode, resultCode, data);
  }

  private void setupList() {
    // Items default to full width and wrap their height, and a vertical divider separates them.
    binding.recyclerView.setLayoutManager(new LinearLayoutManager(this) {
      @Override
      public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT);
      }
    });
    binding.recyclerView
        .addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
    RecyclerSnapHelper snapHelper = new RecyclerSnapHelper();
    snapHelper.attachToRecyclerView(binding.recyclerView);
  }

  @Override
  public void setDocsAdapter(final DocsAdapter adapter) {
    runOnUiThread(new Runnable() {
      @Override
      public void run() {
        binding.recyclerView.setAdapter(adapter);
      }
    });
  }

  @Override
  public void showLoading() {
    runOnUiThread(new Runnable() {
      @Override
      public void run() {
        binding.loadingView.setVisibility(View.VISIBLE);
      }
    });
  }

  @Override
  public void hideLoading() {
    runOnUiThread(new Runnable() {
      @Override
      public void run() {
        // INVISIBLE hides the overlay but keeps its space in the layout.
        binding.loadingView.setVisibility(View.INVISIBLE);
      }
    });
  }

  private class ContinueClickListener implements View.OnClickListener {

    @Override
    public void onClick(View view) {
      ClickTracer.onClickEnter(view);
      try {
        presenter.closeScreen();
      } finally {
        ClickTracer.onClickExit();
      }
    }
  }
}
