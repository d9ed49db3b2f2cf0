/*
 * Shows the placements of one deposit in a list screen. On start it reads the selected item, the
 * deposit id and an optional currency from the launching intent and fills the header. It then
 * either renders a cached DepositListData or sends an asynchronous request for it. The response
 * listener caches a non-null result under the deposit id and renders it. A null result or the
 * not-found return code switches to an empty-state view, and any other failure switches to an
 * error view. Each render method posts its view changes through runOnUiThread and toggles the
 * recycler and the frame layout so that only one of them is visible.
 */
package com.evnovia.discount_business.ui.deposits;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.depsoits.DepositListData;
import com.evnovia.discount_business.network.requests.deposits.DepositsKeyDepositListRequest;
import com.evnovia.discount_business.ui.ActionBannerTab;
import com.evnovia.discount_business.ui.itemExpand.ExpandableItem;
import com.evnovia.discount_business.ui.views.NoResultsView;

import java.util.List;

import app.ui.animation.FadeInAnimation;
import app.ui.animation.FadeOutAnimation;
import app.ui.animation.LoadingDialogHelper;
import app.databinding.DetailsFrameBinding;
import app.deposits.PlacementsAdapter;
import app.format.FormatUtils;
import recycler.RecyclerSnapHelper;
import tracing.ClickTracer;

public class DepositInfoActivity extends ActionBannerTab {

    private ExpandableItem expandableItem;
    private DetailsFrameBinding binding;
    /**
     * Return code that the failure callback treats as "no deposits" rather than as a general
     * error.
     */
    private final String depositNotFoundCode = "RET011039";
    private String depositId;
    /**
     * Stays null unless an intent carries a non-empty currency, and is handed to PlacementsAdapter
     * as it is.
     */
    private String currency;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (DetailsFrameBinding) inflateBinding(R.layout.deposits_info_layout);
    }

    /**
     * Runs on every start, not only on creation, so the intent is re-read and the list reloaded
     * each time the screen becomes visible. The intent must carry expandableItem, because the
     * header reads it without a null check.
     */
    @Override public void onStart() {
        super.onStart();
        final Intent intent = getIntent();
        expandableItem = intent.getParcelableExtra("expandableItem");
        depositId = intent.getStringExtra("depositID");
        String cur = intent.getStringExtra("currency");
        // A blank or missing currency leaves any value set by an earlier start in place.
        if (FormatUtils.hasText(cur)){
            currency = cur;
        }
        binding.labelText.setText(getResources().getString(R.string.deposit_info));
        binding.subtitleText.setText(expandableItem.getDate());
        binding.amountText.setText(expandableItem.getAmount());
        binding.titleText.setText(expandableItem.getTitle());
        binding.iconImage.setOnClickListener(new BackClickListener());
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        // The snap helper of an earlier start stays attached, and a second one would throw.
        if (binding.recyclerView.getOnFlingListener() == null) {
            RecyclerSnapHelper snapHelper = new RecyclerSnapHelper();
            snapHelper.attachToRecyclerView(binding.recyclerView);
        }
        // Without a deposit id there is nothing to look up, so the error view is shown directly.
        if (FormatUtils.hasText(depositId)) {
            // Use the cached deposit list when available, otherwise fetch it
            DepositListData depositListData = DiscountApplication.cacheManager.getDepositInfo(depositId);
            if (depositListData != null) {
                showDeposits(depositListData);
            } else {
                requestDeposits();
            }
        } else {
            showError();
        }
        FadeInAnimation.apply(binding.getRoot());
    }

    /**
     * Replaces whatever the frame holds with a general-error view and hides the list;
     * removeAllViews keeps repeated calls from stacking several result views.
     */
    private void showError() {

        this.runOnUiThread(
                new Runnable() {
                    @Override public void run() {
                        NoResultsView.Builder itemsNoResult = new NoResultsView.Builder(DepositInfoActivity.this).setImageResId(R.drawable.osh_pop_error_icon)
                                .setActionButtonText(null)
                                .setNoResultText(R.string.general_error);
                        binding.frameLayout.removeAllViews();
                        binding.frameLayout.addView(itemsNoResult.build());
                        binding.recyclerView.setVisibility(View.GONE);
                        binding.frameLayout.setVisibility(View.VISIBLE);
                    }
                }
        );
    }

    /**
     * Reads the entries from the key deposit list's details block and builds the adapter with the
     * current currency on the calling thread, and only then posts the view changes to the UI
     * thread.
     */
    private void showDeposits(final DepositListData depositListData) {
        final List<DepositListData.DepositList.DepositDetails.DepositEntry> entries = depositListData.getKeyDepositList().getDepositDetailsBlock().getDepositEntry();
        final PlacementsAdapter adapter = new PlacementsAdapter(entries, currency);
        this.runOnUiThread(
                new Runnable() {
                    @Override public void run() {
                        binding.recyclerView.setVisibility(View.VISIBLE);
                        binding.frameLayout.setVisibility(View.GONE);
                        binding.recyclerView.setAdapter(adapter);
                        // This layout manager gives child views that have no params of their own
                        // full width and wrapped height.
                        binding.recyclerView.setLayoutManager(new LinearLayoutManager(DepositInfoActivity.this) {
                            @Override public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
                            }
                        });
                    }
                }
        );
    }

    /**
     * Same swap as showError, but with the no-items image and the no-deposits text.
     */
    private void showNoDeposits() {
        this.runOnUiThread(
                new Runnable() {
                    @Override public void run() {
                        NoResultsView.Builder itemsNoResult = new NoResultsView.Builder(DepositInfoActivity.this).setImageResId(R.drawable.no_items_image)
                                .setActionButtonText(null)
                                .setNoResultText(R.string.no_deposits);
                        binding.frameLayout.removeAllViews();
                        binding.frameLayout.addView(itemsNoResult.build());
                        binding.recyclerView.setVisibility(View.GONE);
                        binding.frameLayout.setVisibility(View.VISIBLE);
                    }
                }
        );
    }

    /**
     * Shows the loading dialog before sending; both listener callbacks hide it after rendering, so
     * either outcome clears it.
     */
    private void requestDeposits() {
        LoadingDialogHelper.show(this);
        final DepositsKeyDepositListRequest depositsKeyDepositListRequest = new DepositsKeyDepositListRequest<>(new DepositsResponseListener());
        depositsKeyDepositListRequest.setParams(depositId);
        DiscountApplication.networkManager.sendAsync(depositsKeyDepositListRequest);
    }

    private class DepositsResponseListener implements DepositsKeyDepositListRequest.DepositsKeyDepositListRequestListener {

        @Override public void onDepositsKeyDepositListRequestReceived(DepositListData depositListData) {
            if (depositListData != null) {
                // Caching before rendering lets a later start of this screen for the same id skip
                // the network request.
                DiscountApplication.cacheManager.putDepositInfo(depositId, depositListData);
                showDeposits(depositListData);
            } else {
                showNoDeposits();
            }
            LoadingDialogHelper.hide();
        }

        @Override public void onDepositsKeyDepositListRequestFailed(final BaseResponseData.DiscountResponseError discountResponseError) {
            // Example: a returned code of RET011039 shows the empty state, and any other code
            // shows the general error.
            if (discountResponseError.getReturnedCode().equals(depositNotFoundCode)) {
                showNoDeposits();
            } else {
                showError();
            }
            LoadingDialogHelper.hide();
        }
    }

    /**
     * Fades the screen out and finishes the activity. The tracer exit call runs on both the normal
     * and the throwing path, so each enter is paired with an exit, and the exception is then
     * rethrown unchanged.
     */
    private class BackClickListener implements View.OnClickListener {
        @Override public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                FadeOutAnimation.apply(binding.getRoot());
                DepositInfoActivity.this.finish();
                ClickTracer.onClickExit();
            } catch (Throwable e) {
                ClickTracer.onClickExit();
                throw e;
            }
        }
    }
}
