/*
 * Resets the search by giving the view model fresh DeclarationsSearchParams and then telling its
 * listener.
 */
package com.evnovia.discount_business.ui.declare_search;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.evnovia.discount_business.ui.declaresActions.DeclarationsSearchParams;

public class ResetPresenter {

    private final Context context;
    private final ResetListener listener;
    private final DeclarationsSearchViewModel viewModel;
    private LifecycleOwner owner;


    public interface ResetListener {
        void onReset();
    }

    public ResetPresenter(Context context, ResetListener listener, DeclarationsSearchViewModel viewModel, LifecycleOwner owner) {
        this.context = context;
        this.listener = listener;
        this.viewModel = viewModel;
        this.owner = owner;
    }

    public void reset() {
        // Swaps in a new object rather than clearing fields, so earlier references to the old
        // parameters keep their values; onReset runs after the swap.
        viewModel.setSearchParams(new DeclarationsSearchParams());
        listener.onReset();
    }
}
