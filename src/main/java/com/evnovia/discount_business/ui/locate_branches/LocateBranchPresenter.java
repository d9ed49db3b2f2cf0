/*
 * Turns the branch selected in BranchesViewModel into display strings and hands them to a
 * LocateBranchView. It also turns the detail screen's close, dial and navigate actions into view
 * calls or intents. Every action reads the selected branch from the view model when it is called
 * instead of keeping it.
 */
package com.evnovia.discount_business.ui.locate_branches;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.SpannableStringBuilder;

import app.format.FormatUtils;
import ixrimex.BranchesViewModel;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.data.locate_branches.BranchList.Branch;

public class LocateBranchPresenter {
    private final Context context;
    private final LocateBranchView view;
    private final BranchesViewModel viewModel;

    public interface LocateBranchView {
        void setTitle(String title);
        void showDistance(String distance);
        void showStatus(String status);
        void showAddress(String address);
        void showServices(String services);
        void showPhone(String phone);
        void showFax(String fax);
        void showOpenDays(SpannableStringBuilder str);
        void closeScreens();
        /**
         * Fragment already provides startActivity(Intent), so a fragment implementing this
         * interface meets this method without extra code.
         */
        void startActivity(Intent intent);
    }

    public LocateBranchPresenter(Context context, LocateBranchView view, BranchesViewModel viewModel) {
        this.context = context;
        this.view = view;
        this.viewModel = viewModel;
    }

    private void showBranchInfo(Branch branch) {
        final String distance = branch.getFormattedDistance();
        // The distance and its unit are shown separately; the unit comes from the map presenter,
        // the same call BranchListAdapter uses for its rows.
        final String status = LocateBranchMapPresenter.getDistanceUnit(context, branch);
        final String title = branch.getName() + " " + branch.getField_branch_num();
        final String address = branch.getFormattedAddress();

        view.showDistance(distance);
        view.showStatus(status);
        view.setTitle(title);
        view.showAddress(address);
    }

    private void showOpenDays(Branch branch) {
        view.showOpenDays(branch.getFormattedOpenDays(context));
    }

    private void showContact(Branch branch) {
        String phone = branch.getField_branch_phone();
        view.showPhone(phone);
        String fax = branch.getField_branch_fax();
        view.showFax(fax);
    }

    private void showServices(Branch branch) {
        String services = branch.getFormattedServices();
        view.showServices(services);
    }

    public void loadBranch() {
        Branch branch = viewModel.getSelectedBranch();
        // A null branch shows nothing.
        if (branch == null) {
            return;
        }
        showBranchInfo(branch);
        showOpenDays(branch);
        showContact(branch);
        showServices(branch);
    }

    public void onClose() {
        view.closeScreens();
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in and places no call; without a
     * phone number nothing happens.
     */
    public void onDial() {
        Branch branch = viewModel.getSelectedBranch();
        final String phoneNumber = branch.getField_branch_phone();
        if (FormatUtils.hasText(phoneNumber)) {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + phoneNumber));
            view.startActivity(intent);
        }
    }

    /**
     * Builds the navigation URL by formatting the waze_url resource with the branch's x and y
     * coordinates. If anything fails, including there being no app for the URI, a second intent
     * opens the waze_market_search_id resource. A failure there is swallowed, so the click does
     * not crash the screen.
     */
    public void onWaze() {
        Branch branch = viewModel.getSelectedBranch();
        try {
            String wazeUrl = context.getResources().getString(R.string.waze_url,
                    branch.getField_branch_x_coordinate(),
                    branch.getField_branch_y_coordinate());

            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(wazeUrl));
            view.startActivity(intent);
        } catch (Throwable t) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(context.getResources().getString(R.string.waze_market_search_id)));
                view.startActivity(intent);
            } catch (Throwable ignored) { }
        }
    }
}
