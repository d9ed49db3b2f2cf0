/*
 * Shows terms-of-service text passed in as arguments and reports acceptance to the hosting
 * activity. newInstance packs four strings into the arguments bundle under fixed keys.
 * onViewCreated reads them back, puts each into a text view, and makes the subtitle view the
 * accept control. Clicking it calls onTermsAccepted on the activity stored in onAttach.
 */
package com.evnovia.discount_business.ui.business_owner_declare;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.ideomobile.DiscountBusiness.R;

import app.databinding.ScrollBinding;

public class TermsOfServiceFragment extends Fragment {
    private TermsListener listener;
    private ScrollBinding binding;


    public TermsOfServiceFragment() {
    }

    /**
     * The keys do not follow parameter order: terms2Description goes under termsOfService1,
     * terms2SubTitleTwo under termsOfService2, terms1Title under termsOfServiceTitle1, and
     * terms2SubTitleOne under termsOfServiceTitle2.
     */
    public static TermsOfServiceFragment newInstance(String terms1Title,
                                                     String terms2SubTitleOne,
                                                     String terms2Description,
                                                     String terms2SubTitleTwo) {
        Bundle args = new Bundle();
        args.putString("termsOfService1", terms2Description);
        args.putString("termsOfService2", terms2SubTitleTwo);
        args.putString("termsOfServiceTitle1", terms1Title);
        args.putString("termsOfServiceTitle2", terms2SubTitleOne);
        TermsOfServiceFragment fragment = new TermsOfServiceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException unless the hosting activity implements TermsListener.
        listener = (TermsListener) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.business_owner_declare_join_service_layout, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Expects the bundle built by newInstance: the description goes to valueText, the second
        // subtitle to labelText, the title to footerText, and the first subtitle to actionText.
        Bundle args = getArguments();
        String terms2Description = args.getString("termsOfService1");
        String terms2TitleTwo = args.getString("termsOfService2");
        String terms1Title = args.getString("termsOfServiceTitle1");
        String terms2TitleOne = args.getString("termsOfServiceTitle2");
        binding.valueText.setText(terms2Description);
        binding.labelText.setText(terms2TitleTwo);
        binding.footerText.setText(terms1Title);
        binding.actionText.setText(terms2TitleOne);
        // The accept action is attached to subtitleText.
        binding.subtitleText.setOnClickListener(new AgreeClickListener());
    }

    public interface TermsListener {
        void onTermsAccepted();
    }

    private class AgreeClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            listener.onTermsAccepted();
        }
    }
}
