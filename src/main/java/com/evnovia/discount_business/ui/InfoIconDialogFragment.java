/*
 * Info popup that shows a title, a description, an optional extra icon and a link label that opens
 * a URL. newInstance stores the values as arguments, and onCreate copies them into fields.
 * onCreateDialog inflates the layout, fills each row and then calls onViewCreated itself, since no
 * onCreateView supplies a fragment view for the framework to report. onViewCreated sets focus and
 * accessibility focus and fades the content in. The close icon fades the content out and removes
 * the fragment. show commits the add even after state has been saved and logs failures instead of
 * throwing.
 */
package com.evnovia.discount_business.ui;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.accessibility.AccessibilityNodeInfo;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.utils.AccessibilityHelper;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import app.ui.animation.FadeInAnimation;
import app.ui.animation.FadeOutAnimation;
import app.databinding.TwoValueRowBinding;
import app.format.FormatUtils;
import tracing.ClickTracer;

public class InfoIconDialogFragment extends DialogFragment {

    private String title;
    private String text;
    private String link;
    private String url;
    private Boolean iconVisible;
    private TwoValueRowBinding binding;

    public static InfoIconDialogFragment newInstance(boolean iconVisible, String title, String text, String link, String url){
        InfoIconDialogFragment fragment = new InfoIconDialogFragment();

        // A newly constructed fragment has no arguments, so a fresh Bundle is created here in
        // practice.
        Bundle args = fragment.getArguments();

        if (args == null){
            args = new Bundle();
        }

        args.putString("title", title);
        args.putString("text", text);
        args.putString("link", link);
        args.putString("url", url);
        args.putBoolean("isIcon", iconVisible);

        fragment.setArguments(args);

        return fragment;
    }

    private void setIconVisible(boolean isIconVisible){
        if (isIconVisible){
            binding.iconSecond.setVisibility(View.VISIBLE);
        } else {
            binding.iconSecond.setVisibility(View.GONE);
        }
    }

    /**
     * An empty link is made INVISIBLE, so it keeps its space, while title and description collapse
     * with GONE. The click listener is attached only when there is link text.
     */
    private void setLinkText(String linkText){
        binding.labelFirst.setText(linkText);
        if (FormatUtils.isNullOrEmpty(linkText)){
            binding.labelFirst.setVisibility(View.INVISIBLE);
        } else {
            binding.labelFirst.setVisibility(View.VISIBLE);
            binding.labelFirst.setOnClickListener(new UrlClickListener());
        }
    }

    private void setDescription(String description){
        binding.labelSecond.setText(description);
        if (FormatUtils.isNullOrEmpty(description)){
            binding.labelSecond.setVisibility(View.GONE);
        } else {
            binding.labelSecond.setVisibility(View.VISIBLE);
        }
    }

    private void setTitle(String title){
        binding.labelThird.setText(title);
        if (FormatUtils.isNullOrEmpty(title)){
            binding.labelThird.setVisibility(View.GONE);
        } else {
            binding.labelThird.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Uses an empty tag, so the dialog cannot be found by a meaningful tag later.
     */
    public void showDialog(FragmentManager fManager){
        show(fManager, "");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();

        if (args != null) {
            title = args.getString("title");
            text = args.getString("text");
            link = args.getString("link");
            url = args.getString("url");
            iconVisible = args.getBoolean("isIcon");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        // Must come before setContentView, because the window accepts requestFeature only before
        // content is set.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        binding = DataBindingUtil.inflate(inflater, R.layout.info_icon_expand_layout, null, false);
        binding.iconFirst.setOnClickListener(new DismissClickListener());
        dialog.setContentView(binding.getRoot());
        // The dialog is shown before its rows are filled, and the setters then update the views
        // already attached.
        dialog.show();
        setIconVisible(iconVisible);
        setTitle(title);
        setDescription(text);
        setLinkText(link);
        // Must run after binding is assigned, since onViewCreated and the delayed runnable read
        // it.
        onViewCreated(binding.getRoot(), savedInstanceState);
        return dialog;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.iconFirst.requestFocus();
        if (AccessibilityHelper.isAccessibilityEnabled(getActivity())) {
            AccessibilityHelper.setImportance(binding.iconFirst, View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        }
        // Accessibility focus moves to the row 500 ms after the dialog is shown. Handler() binds
        // to the calling thread's looper, here the UI thread.
        new Handler().postDelayed(new Runnable(){
            public void run() {
                binding.rowLayout.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null);
            }
        }, 500);
        FadeInAnimation.apply(binding.getRoot());
    }

    private class DismissClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            try {
                FadeOutAnimation.apply(binding.getRoot());
                // The fade-out starts and the fragment is removed in the same click, so removal
                // does not wait for the animation. Because onClickExit sits in finally, it runs
                // even if removal throws.
                getFragmentManager().beginTransaction().remove(InfoIconDialogFragment.this).commit();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    private class UrlClickListener implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                // Opens the url from newInstance with whichever app handles ACTION_VIEW for it.
                Intent linkIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(linkIntent);
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    @Override
    public void show(FragmentManager fManager, String tag) {
        try {
            FragmentTransaction fTransaction = fManager.beginTransaction();
            // Adding to the back stack lets the back key pop the dialog.
            fTransaction.add(this, tag).addToBackStack(null);
            // commit throws IllegalStateException once state has been saved, so
            // commitAllowingStateLoss is used in that case, and the add may be lost on restore.
            if (!fManager.isStateSaved()) {
                fTransaction.commit();
            } else {
                fTransaction.commitAllowingStateLoss();
            }
        } catch (Throwable t) {
            // Failures are only logged, so callers get no signal that the dialog did not appear.
            Log.e("IllegalStateException", "Exception", t);
        }
    }
}
