/*
 * Shows the About screen: a row of tabs, one per name in the lobbies array, switching the body
 * between two StyledText items by tab index. onCreate creates the tab view with the last tab
 * selected, then setupItems builds the items and shows the one for that tab. Later tab changes
 * arrive through LobbySelectionHandler.onProgress. Asking for the font declaration finishes with
 * RESULT_OK and MenuAction.Font_Declaration under "chosenAction". The close button finishes
 * without setting a result, and the footer opens the phone dialer.
 */
package com.evnovia.discount_business.ui.about;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.StyleSpan;
import android.view.View;

import com.ideomobile.DiscountBusiness.R;
import app.databinding.CardInfoBinding;
import app.ui.animation.FadeOutAnimation;
import com.evnovia.discount_business.ui.ActionBannerTab;
import com.evnovia.discount_business.ui.ProgressCallback;
import com.evnovia.discount_business.ui.views.LobbyTabsView;
import com.evnovia.discount_business.utils.AccessibilityHelper;
import ui.text.StyledText;

import java.util.ArrayList;
import java.util.List;

public class AboutInfoActivity extends ActionBannerTab implements AboutFontDeclarationItem.FontDeclarationListener {

    /**
     * Item index equals tab index, so the lobbies array must not have more names than items, or
     * showItem throws IndexOutOfBoundsException.
     */
    protected CardInfoBinding cardInfoBinding;
    private List<StyledText> items;
    protected LobbyTabsView lobbySelector;
    private String[] lobbyNames;
    private int selectedLobby;

    private void showItem(int i) {
        // Fills the body with the plain text, then the link line with the spannable, then shows or
        // hides the card.
        cardInfoBinding.valueTwo.setText(items.get(i).getText());

        final Spannable spannable = items.get(i).getSpannable();
        cardInfoBinding.labelFour.setText(spannable);
        // ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
        cardInfoBinding.labelFour.setMovementMethod(LinkMovementMethod.getInstance());
        if (AccessibilityHelper.isAccessibilityEnabled(this)) {
            // With accessibility on, a click on the whole label goes to this listener, which acts
            // only while the label has accessibility focus.
            cardInfoBinding.labelFour.setOnClickListener(new AboutLinkClickListener());
        }
        // Screen readers read the same text as the spannable; for the highlights tab it is null.
        cardInfoBinding.labelFour.setContentDescription(spannable);

        if (items.get(i).isHighlighted()) {
            cardInfoBinding.cardView.setVisibility(View.VISIBLE);

            SpannableString spannableString = new SpannableString(getString(R.string.about_activity_text1));
            // Bolds the first 6 characters; if the string is shorter, setSpan throws
            // IndexOutOfBoundsException. The same rule holds for the 12 below.
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            cardInfoBinding.labelOne.setText(spannableString);

            spannableString = new SpannableString(getString(R.string.about_activity_text2));
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            cardInfoBinding.labelTwo.setText(spannableString);

            // Builds a spoken summary of the card, e.g. "Version: 1.0. A B.\n" from labelThree,
            // footerText, labelOne and labelTwo.
            String versionContentDescription = cardInfoBinding.labelThree.getText() +
                    ": " + cardInfoBinding.footerText.getText() +
                    ". " + cardInfoBinding.labelOne.getText() +
                    " " + cardInfoBinding.labelTwo.getText() +
                    ".\n";

            cardInfoBinding.cardView.setContentDescription(AccessibilityHelper.appendAccessibilityButtonText(this, versionContentDescription));
        } else {
            cardInfoBinding.cardView.setVisibility(View.GONE);
        }
    }

    protected View createLobbySelector() {
        lobbySelector = new LobbyTabsView(this.getBaseContext());
        lobbySelector.setLobbies(lobbyNames);
        // Starts on the last tab; with two names that is index 1, the font-declaration item.
        selectedLobby = lobbyNames.length - 1;
        lobbySelector.selectTab(selectedLobby);
        lobbySelector.setLobbySelectedListener(new LobbySelectionHandler());
        return lobbySelector;
    }

    protected void setupItems() {
        items = new ArrayList<>();
        items.add(new AboutHighlightsItem(this.getBaseContext()));
        items.add(new AboutFontDeclarationItem(this.getBaseContext(), this));

        // Needs items built just above and selectedLobby set by createLobbySelector, which
        // onCreate runs first.
        showItem(selectedLobby);

        cardInfoBinding.valueOne.setText(
                this.getBaseContext().getResources().getString(R.string.about_activity_title));
        cardInfoBinding.closeButton.setOnClickListener(new FinishClickListener());
        cardInfoBinding.footerText.setOnClickListener(new DialPhoneClickListener());
    }

    ////////////////////////////////////////////////////////////////////////////
    // Events
    ////////////////////////////////////////////////////////////////////////////

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cardInfoBinding = (CardInfoBinding) inflateBinding(R.layout.base_info_activity_layout);

        lobbyNames = this.getBaseContext().getResources().getStringArray(R.array.main_menu_about_activity_lobbies_names);
        // Must run before setupItems, since it sets the selectedLobby that setupItems shows.
        cardInfoBinding.frameLayout.addView(createLobbySelector());

        setupItems();
    }

    // lobby selection events

    private class LobbySelectionHandler implements ProgressCallback {
        @Override
        public boolean isReady() {
            return false;
        }

        @Override
        public void onProgress(int progress) {
            // Re-selecting the current tab does nothing; otherwise the new item is shown and the
            // index is stored after it.
            if (selectedLobby != progress) {
                showItem(progress);
                selectedLobby = progress;
            }
        }
    }

    private class AboutLinkClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (v.isAccessibilityFocused()) {
                onFontDeclarationRequested();
            }
        }

    }

    ////////////////////////////////////////////////////////////////////////////
    // Font Declaration Delegate
    ////////////////////////////////////////////////////////////////////////////

    @Override
    public void onFontDeclarationRequested() {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("chosenAction", MenuAction.Font_Declaration);
        setResult(RESULT_OK, returnIntent);
        // Fades the root view out as the screen closes.
        FadeOutAnimation.apply(cardInfoBinding.getRoot());
        finish();
    }

    ////////////////////////////////////////////////////////////////////////////
    // on click listeners
    ////////////////////////////////////////////////////////////////////////////

    private class FinishClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // No result is set, so the caller gets the default RESULT_CANCELED.
            finish();
        }
    }

    private class DialPhoneClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // ACTION_DIAL opens the dialer with the number filled in, without placing the call.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse(getString(R.string.bank_phone_number_string_to_send)));
            startActivity(intent);
        }
    }
}
