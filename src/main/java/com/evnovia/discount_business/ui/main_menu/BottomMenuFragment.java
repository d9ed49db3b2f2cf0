/*
 * Builds the bottom strip of the main menu: up to three image buttons, each shown only when its
 * MenuAction reports itself available, and a label whose trailing words link to the font
 * declaration. Every button click and the link pass a MenuAction, with no data, to the listener
 * inherited from MenuFragment, so the hosting screen decides what each action does. onCreateView
 * inflates the layout before calling setupButtons, which writes into the binding.
 */
package com.evnovia.discount_business.ui.main_menu;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.ActionBannerTab.MenuAction;
import com.evnovia.discount_business.utils.AccessibilityHelper;
import app.databinding.ImageButtonBarBinding;
import tracing.ClickTracer;

public class BottomMenuFragment extends MenuFragment {

    private ImageButtonBarBinding binding;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated without a parent, so the root view's own layout_ attributes are not turned into
        // layout params at this point.
        binding = DataBindingUtil.inflate(inflater, R.layout.main_menu_bottom_layout, null, false);
        setupButtons();
        return binding.getRoot();
    }

    private void setupButtons() {
        // When the bank-app and web actions are unavailable their buttons are left untouched and
        // keep the visibility set in the layout, whereas the Facebook button is hidden explicitly.
        if (MenuAction.BANK_APP.isActionAvailable()) {
            binding.backButton.setVisibility(View.VISIBLE);
            binding.backButton.setOnClickListener(new MenuButtonClickListener(MenuAction.BANK_APP));
        }

        if (MenuAction.DISCOUNT_FACEBOOK.isActionAvailable()) {
            binding.closeButton.setVisibility(View.VISIBLE);
            binding.closeButton.setOnClickListener(new MenuButtonClickListener(MenuAction.DISCOUNT_FACEBOOK));
        }else{
            binding.closeButton.setVisibility(View.GONE);
        }

        if (MenuAction.DISCOUNT_WEB.isActionAvailable()) {
            binding.deleteButton.setVisibility(View.VISIBLE);
            binding.deleteButton.setOnClickListener(new MenuButtonClickListener(MenuAction.DISCOUNT_WEB));
        }

        setupFontDeclaration();
    }

    private void setupFontDeclaration() {
        String text = getString(R.string.menu_bottom_font_declaration_text);
        String styledText = getString(R.string.menu_bottom_font_declaration_button_text);
        // The two strings are joined by one space, so the styled part starts at text.length() + 1.
        // For a 10-character text, the color, underline and link cover index 11 to the end.
        Spannable spanText = new SpannableString(text + " " + styledText);
        spanText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.shamrock)), text.length() + 1, spanText.length(), 0);
        spanText.setSpan(new UnderlineSpan(), text.length() + 1, spanText.length(), 0);
        FontDeclarationSpan stDec = new FontDeclarationSpan();
        // With accessibility on, the whole text is clickable
        spanText.setSpan(stDec, AccessibilityHelper.isAccessibilityEnabled(requireContext()) ? 0 : text.length() + 1, spanText.length(), 0);
        // LinkMovementMethod is what lets a ClickableSpan inside a TextView respond to touches.
        binding.labelText.setMovementMethod(LinkMovementMethod.getInstance());
        binding.labelText.setText(spanText);
        // With accessibility on, a click listener on the whole label calls the same span handler,
        // so both paths lead to the Font_Declaration action.
        if (AccessibilityHelper.isAccessibilityEnabled(getActivity())) {
            binding.labelText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickTracer.onClickEnter(v);
                    try {
                        // The click only counts when the label has accessibility focus; each
                        // such click opens the font declaration.
                        if (v.isAccessibilityFocused()) {
                            stDec.onClick(v);
                        }
                    } finally {
                        ClickTracer.onClickExit();
                    }
                }
            });
        }
    }


    private class MenuButtonClickListener implements View.OnClickListener {

        /**
         * Fixed at construction; each button gets its own listener instance.
         */
        MenuAction actionType;

        public MenuButtonClickListener(MenuAction actionType) {
            this.actionType = actionType;
        }

        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                // Bottom-bar actions never carry a data bundle.
                listener.onItemSelected(actionType, null);
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    /**
     * Opens the font declaration through the same listener that the buttons use.
     */
    private class FontDeclarationSpan extends ClickableSpan {

        @Override
        public void onClick(View widget) {
            listener.onItemSelected(MenuAction.Font_Declaration, null);
        }

        /**
         * Left empty so that ClickableSpan's default link color and underline are not applied; the
         * look comes only from the ForegroundColorSpan and UnderlineSpan set above.
         */
        @Override
        public void updateDrawState(TextPaint ds) {

        }
    }
}
