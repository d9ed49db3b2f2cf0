/*
 * Guide page that shows its content in a vertical RecyclerView fed by TalmeliaGuidAdapter and
 * opens a web page when the subtitle is tapped. It needs no host interface, because its only
 * action starts WebViewActivity itself.
 */
package com.evnovia.discount_business.ui.Talmelia;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.WebViewActivity;

import app.databinding.TalmeliaSecondGuideFragmentBinding;
import app.talmelia.TalmeliaGuidAdapter;
import tracing.ClickTracer;

public class SecondGuideFragment extends Fragment {

    private TalmeliaSecondGuideFragmentBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.talmelia_second_guide_fragment, container, false);
        binding.subtitleText.setOnClickListener(new WebClickListener());
        // The vertical LinearLayoutManager is set before the adapter, so the list lays out top to
        // bottom.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(RecyclerView.VERTICAL);
        binding.recyclerView.setLayoutManager(manager);
        TalmeliaGuidAdapter adapter = new TalmeliaGuidAdapter(getContext());
        binding.recyclerView.setAdapter(adapter);
        return binding.getRoot();
    }

    private class WebClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                // The address comes from the talmelia_uer_web string resource and is passed under
                // the "url" extra; the finally block calls onClickExit even if starting the
                // activity throws.
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("url", getString(R.string.talmelia_uer_web));
                startActivity(intent);
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }
}
