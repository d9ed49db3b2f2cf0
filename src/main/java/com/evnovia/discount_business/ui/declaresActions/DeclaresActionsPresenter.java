/*
 * Holds the menu's logic apart from the fragment: it reads the selected declarant entries from the
 * shared view model, builds the guidelines and terms text from string resources, and turns each
 * menu action into calls on DeclaresActionsView. All calls to the view are synchronous. The
 * navigation and dialog actions end with closeScreen, so the menu goes away once its choice has
 * been acted on, while logout ends the session and finishes the host instead.
 */
package com.evnovia.discount_business.ui.declaresActions;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;

import app.format.FormatUtils;
import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.DeclaresActions.DeclarantsResponse.ManagementResponse.DeclaresManagementBlock.DeclarantEntry;
import com.evnovia.discount_business.network.BaseSession;
import com.evnovia.discount_business.ui.declaresActions.newDeclaration.DeclaresActionsActivity;

import java.util.ArrayList;

class DeclaresActionsPresenter {
    private final Context context;
    private final DeclaresActionsView view;
    private final DeclarationsActionsViewModel viewModel;

    public DeclaresActionsPresenter(Context context, DeclaresActionsView view, DeclarationsActionsViewModel viewModel) {
        this.context = context;
        this.view = view;
        this.viewModel = viewModel;
    }

    /**
     * Joins the five guideline strings with a newline between each pair and none after the last.
     */
    private String guidelinesText() {
        String guideline1 = context.getResources().getString(R.string.guideline1) + "\n";
        String guideline2 = context.getResources().getString(R.string.guideline2) + "\n";
        String guideline3 = context.getResources().getString(R.string.guideline3) + "\n";
        String guideline4 = context.getResources().getString(R.string.guideline4) + "\n";
        String guideline5 = context.getResources().getString(R.string.guideline5);

        return guideline1 + guideline2 + guideline3 + guideline4 + guideline5;
    }

    /**
     * The first two terms end with one newline and the third with two, so the text ends in a blank
     * line.
     */
    private String termsText(){
        String term1 = context.getResources().getString(R.string.terms_1) + "\n";
        String term2 = context.getResources().getString(R.string.terms_2) + "\n";
        String term3 = context.getResources().getString(R.string.terms_3) + "\n\n";
        return term1 + term2 + term3;
    }

    /**
     * The dialog is shown before the menu is removed, since both view calls are made on the menu
     * fragment and check isAdded.
     */
    private void showInfoDialog(String title, String text, boolean showImage, String accessibilityText, String closeButtonText, int gravity){
        final InformationDialogFragment dialogFragment = InformationDialogFragment.newInstanceWithDetails(title, text, showImage, accessibilityText, closeButtonText, gravity);
        view.showDialog(dialogFragment);
        view.closeScreen();
    }

    /**
     * A null selection leaves the view untouched. With more than one entry the view gets a count,
     * e.g. 3 entries give "3 " followed by the accounts string. Otherwise the first entry's name
     * and trimmed number are shown, which expects exactly one entry, as an empty list throws at
     * get(0).
     */
    public void loadAccounts() {
        final ArrayList<DeclarantEntry> selectedAccount = viewModel.getSelectedTypes();

        if(selectedAccount != null) {
            if (selectedAccount.size() > 1) {
                String messageString = selectedAccount.size() + " " + context.getResources().getString(R.string.accounts);
                view.showAccountCount(messageString);
            } else {
                String accountName = selectedAccount.get(0).getAccountName();
                String accountNum = FormatUtils.trimLeadingZerosAndSpaces(selectedAccount.get(0).getAccountNum());
                view.showAccount(accountName, accountNum);
            }
        }
    }

    public void openDeclaresActions(){
        Intent myIntent = new Intent(context, DeclaresActionsActivity.class);
        view.startActivity(myIntent);
        // Android applies a pending transition only when it is called right after startActivity,
        // so these two calls must stay in this order.
        view.overridePendingTransition(R.transition.fade_in, R.transition.fade_out);
        view.closeScreen();
    }

    public void close(){
        view.closeScreen();
    }

    public void logout(){
        // Ends the remote session first, recording the exit button as the reason, then finishes
        // the host through the view.
        DiscountApplication.networkManager.endRemoteSession(BaseSession.LogoutReason.ExitButtonClicked);
        view.finish();
    }

    public void showGuidelines(){
        String accessibilityDescription = context.getString(R.string.scan_image_accessibility_description);
        // Gravity -1 makes the dialog keep its title's layout gravity; the guidelines dialog also
        // shows its image with an accessibility description, while the terms dialog centres its
        // title and shows no image.
        showInfoDialog(context.getResources().getString(R.string.guideline_title), guidelinesText(), true, accessibilityDescription, context.getString(R.string.close2), -1);
    }

    public void showTerms(){
        showInfoDialog(context.getResources().getString(R.string.terms_title), termsText(), false, null, context.getString(R.string.close2), Gravity.CENTER);
    }

    /**
     * Implemented by DeclarationsMenuFragment, whose inherited Fragment.startActivity already
     * matches the startActivity signature.
     */
    public interface DeclaresActionsView{
        void showDialog(InformationDialogFragment informationDialogFragment);
        void closeScreen();
        void showAccount(String accountName, String accountNum);
        void finish();
        void overridePendingTransition(int menuIn, int menuOut);
        void startActivity(Intent myIntent);
        void showAccountCount(String accountCount);
    }
}
