/*
 * Popup dialog fragment that shows an interest table for types 2, 10 and 11, with a title and
 * legal clarification text chosen by type. newInstance writes the type and the rate period list
 * into the caller's Bundle and sets that Bundle as the arguments. onCreateDialog builds a
 * titleless Dialog, wires the dismiss handlers and feeds the list to InterestsTableAdapter. It
 * then assembles the clarification lines from other optional keys the caller may have put in the
 * same Bundle. The dismiss listener starts a fade-out and removes the fragment through the host
 * activity's fragment manager.
 */
package com.evnovia.discount_business.ui.deposits;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.GenericPopupFragment;

import java.util.ArrayList;

import app.ui.animation.FadeOutAnimation;
import app.databinding.ListDetailBinding;
import app.format.FormatUtils;
import recycler.RecyclerSnapHelper;
import tracing.ClickTracer;

public class SpecialInterestsDialog extends GenericPopupFragment {

    private ListDetailBinding binding;
    private final String typeArgKey = "type";
    /**
     * Argument keys: the list key is used in both newInstance and onCreateDialog, while the type
     * is written and read under the literal "type".
     */
    private final String listArgKey = "list";

    /**
     * The params Bundle is modified and becomes the fragment's arguments. The caller must put
     * minimalInterestForCalc, incrementFromStartFlag and variableRate into it before the dialog is
     * created.
     */
    public static SpecialInterestsDialog newInstance(final int type, final ArrayList<InterestsTableAdapter.RatePeriodObject> list,
                                                     Bundle params) {
        final SpecialInterestsDialog fragment = new SpecialInterestsDialog();
        params.putInt("type", type);
        params.putParcelableArrayList(fragment.listArgKey, list);
        fragment.setArguments(params);
        return fragment;
    }

    @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        // requestFeature must come before setContentView, or the window throws.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        binding = DataBindingUtil.inflate(inflater, R.layout.special_interests_table_layout, null, false);
        dialog.setContentView(binding.getRoot());
        dialog.show();
        // cancelable comes from GenericPopupFragment and controls both back-key and outside-touch
        // cancellation.
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.setOnKeyListener(new BackKeyListener());
        binding.list.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        RecyclerSnapHelper snapHelper = new RecyclerSnapHelper();
        snapHelper.attachToRecyclerView(binding.list);
        binding.icon.setOnClickListener(new DismissClickListener());
        binding.discountDetailsLayout.setOnClickListener(new DismissClickListener());
        // The container's listener only traces the tap; because the container consumes its own
        // taps, taps on the content do not reach the outer layout's dismiss handler.
        binding.conteinerLayout.setOnClickListener(new CloseClickListener());
        final Bundle arguments = getArguments();
        final int type = arguments.getInt("type");
        final ArrayList<InterestsTableAdapter.RatePeriodObject> list = arguments.getParcelableArrayList(listArgKey);
        String title = "";
        // Types 10 and 11 share the increase-interest title; any other type leaves the title
        // empty.
        switch (type) {
            case 2:
                title = getContext().getResources().getString(R.string.combined_interest);

                break;
            case 10:
                title = getContext().getResources().getString(R.string.increase_interest);
                break;
            case 11:
                title = getContext().getResources().getString(R.string.increase_interest);
                break;
        }
        binding.saleAmount.setText(title);
        // With a null or empty list no adapter is set, and the table stays blank.
        if (list != null && list.size() > 0) {
            InterestsTableAdapter adapter = new InterestsTableAdapter(list, getContext(), type, new InterestsListenerImpl());
            binding.list.setAdapter(adapter);
            binding.list.setLayoutManager(new LinearLayoutManager(getContext()) {
                @Override public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                    return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
                }
            });
        }

        Double minimalInterest = null;
        // The key check tells an absent minimal interest (null, line skipped) from a stored one; a
        // stored NaN is also skipped below.
        if (arguments.containsKey("minimalInterestForCalc")) {
            minimalInterest = arguments.getDouble("minimalInterestForCalc");
        }
        String incrementFromStart = arguments.getString("incrementFromStartFlag");
        // getDouble returns 0.0 when variableRate is absent, so types 2 and 11 then build the
        // changing-interest line from 0.0.
        Double variableRate = arguments.getDouble("variableRate");
        StringBuilder stringBuilder = new StringBuilder("");
        // Example for type 11 with a minimal interest, a flag of "True" and a variable rate: three
        // lines are built, the minimal line, the increment line, then the changing-interest line
        // followed by "%".
        switch (type) {
            case 2:
                if (minimalInterest != null && !minimalInterest.isNaN()) {
                    stringBuilder.append(getString(R.string.minimal_interest_legal_clarification, FormatUtils.formatCentsDown(minimalInterest)));
                    stringBuilder.append("\n");
                }
                stringBuilder.append(getString(R.string.changing_interest_legal_clarification, FormatUtils.formatCentsDown(variableRate)));
                stringBuilder.append("%");
                break;
            case 10:
                if (minimalInterest != null && !minimalInterest.isNaN()) {
                    stringBuilder.append(getString(R.string.minimal_interest_legal_clarification, FormatUtils.formatCentsDown(minimalInterest)));
                    stringBuilder.append("\n");
                }
                // incrementFromStartFlag must be present for types 10 and 11 because equals is
                // called on it, and only the exact text "True" adds the increment line.
                if (incrementFromStart.equals("True")) {
                    stringBuilder.append(getString(R.string.increment_interest_legal_clarification));
                    stringBuilder.append("\n");
                }
                break;
            case 11:
                if (minimalInterest != null && !minimalInterest.isNaN()) {
                    stringBuilder.append(getString(R.string.minimal_interest_legal_clarification, FormatUtils.formatCentsDown(minimalInterest)));
                    stringBuilder.append("\n");
                }
                if (incrementFromStart.equals("True")) {
                    stringBuilder.append(getString(R.string.increment_interest_legal_clarification));
                    stringBuilder.append("\n");
                }
                stringBuilder.append(getString(R.string.changing_interest_legal_clarification, FormatUtils.formatCentsDown(variableRate)));
                stringBuilder.append("%");
                break;
        }
        String legalText = stringBuilder.toString();
        // For any other type nothing is built, so the action view keeps the visibility set in the
        // layout.
        if (!legalText.equals("")) {
            binding.action.setText(legalText);
            binding.action.setVisibility(View.VISIBLE);
        }
        return dialog;
    }

    /**
     * Starts the fade-out, then removes this fragment with commit, which runs asynchronously; the
     * tracer exit runs on both the normal and the throwing path.
     */
    private class DismissClickListener implements View.OnClickListener {

        @Override public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                FadeOutAnimation.apply(binding.getRoot());
                getActivity().getSupportFragmentManager().beginTransaction().remove(SpecialInterestsDialog.this).commit();
                ClickTracer.onClickExit();
            } catch (Throwable e) {
                ClickTracer.onClickExit();
                throw e;
            }
        }
    }

    /**
     * Records the tap and does nothing else.
     */
    private class CloseClickListener implements View.OnClickListener {

        @Override public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                ClickTracer.onClickExit();
            } catch (Throwable e) {
                ClickTracer.onClickExit();
                throw e;
            }
        }
    }

    /**
     * Passed to the adapter to satisfy its constructor; the interface it implements declares no
     * methods.
     */
    private class InterestsListenerImpl implements InterestsTableAdapter.InterestsRowListener {

        InterestsListenerImpl() {
        }
    }
}
