/*
 * Shows a dialog without a title that lists external card providers from the application cache,
 * and asks for confirmation before opening a chosen one's link. The adapter passes the chosen card
 * to CardSelectionHandler, which builds a confirmation popup whose CardPopupListener keeps that
 * card. The popup's left button builds a view intent for the card URL, hands it to the host
 * through IntentLauncher, and closes this dialog. The host is captured in onAttach.
 */
package ui.externalcards;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.creditCards.ExternalCreditCardProvidersResponse.ProviderSiteLink;
import com.evnovia.discount_business.ui.views.GenericPopupFragment;

import app.databinding.ListWithIconBinding;

import tracing.ClickTracer;

public class CardDetailsDialog extends GenericPopupFragment {
    private ListWithIconBinding binding;

    public interface IntentLauncher {
        void launchIntent(Intent i);
    }

    private IntentLauncher intentLauncher;

    private String getCardDescription(ProviderSiteLink link) {
        return link.getURLDescription();
    }

    private class CardPopupListener implements GenericPopupFragment.PopupCallback {
        private ProviderSiteLink card;
        public CardPopupListener(ProviderSiteLink l) {
            this.card = l;
        }

        @Override
        public void onLeftClick() {
            // Uri.parse does not validate the URL; how the intent is started is left to the
            // launcher.
            Intent i =new Intent(Intent.ACTION_VIEW, Uri.parse(card.getURL()));
            if (intentLauncher!=null) {
                intentLauncher.launchIntent(i);
            }
            // Runs whether or not a launcher was set, so the list closes once the user confirms.
            dismiss();
        }

        /**
         * Cancelling and the right button start nothing and leave this dialog open.
         */
        @Override
        public void onPopupCancelled() {
        }

        @Override
        public void onRightClick() {

        }
    }

    private class CardSelectionHandler implements ExternalCardAdapter.CardSelectionListener {
        @Override
        public void onSelect(ProviderSiteLink card) {

            // The message is the fixed prompt, a space, then the card's description; the left
            // button carries the ok text and the right the cancel text.
            GenericPopupFragment alert = new GenericPopupFragment.PopupBuilder(CardDetailsDialog.this.getContext())
                    .setIcon(R.drawable.ic_alert_cyan)
                    .setMessage(getString(R.string.move_to_external_card_massage) + " " + getCardDescription(card))
                    .setLeftButtonRes(R.string.sso_alert_message_ok)
                    .setRightButtonRes(R.string.sso_alert_message_cancel)
                    .build();
            alert.setListener(new CardPopupListener(card));
            alert.showDialog(CardDetailsDialog.this.getFragmentManager());
        }
    }

    private class CloseClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            try {
            dismiss();
        } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The cast throws ClassCastException unless the host implements IntentLauncher, so that
        // requirement fails at attach time.
        this.intentLauncher = (IntentLauncher) context;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog myDialog = new Dialog(getActivity());
        // A window feature must be requested before setContentView, which is why this comes first.
        myDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.add_external_card_popup, null, false);

        myDialog.setContentView(binding.getRoot());
        myDialog.show();
        // cancelable comes from the base popup class and sets both back-key and outside-touch
        // cancelling.
        myDialog.setCancelable(cancelable);
        myDialog.setCanceledOnTouchOutside(cancelable);
        myDialog.setOnKeyListener(new BackKeyListener());

        // Rows inflated without a parent get these parameters: full width and wrapped height.
        LinearLayoutManager manager = new LinearLayoutManager(getContext()) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        };
        binding.itemList.setLayoutManager(manager);
        // The provider list is read from the application-wide cache each time the dialog is
        // created.
        ExternalCardAdapter adapter = new ExternalCardAdapter(DiscountApplication.cacheManager.getExternalCardProviders(), new CardSelectionHandler());
        binding.itemList.setAdapter(adapter);
        // The list icon serves as the close control.
        binding.listIcon.setOnClickListener(new CloseClickListener());

        return myDialog;
    }
}
