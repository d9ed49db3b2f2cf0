/*
 * Lists the share, print and save actions and maps each one to its label string resource and its
 * icon drawable resource.
 */
package app.share;

import com.ideomobile.DiscountBusiness.R;

public enum ShareAction {
    Share, Print, Save;

    public int getDisplayName() {
        switch (this) {
            case Share:
                return R.string.share_and_save_activity_action_share;
            case Print:
                return R.string.share_and_save_activity_action_print;
            case Save:
                return R.string.share_and_save_activity_action_save;
            default:
                // Reached only if a constant is added without its own case above.
                return R.string.share_and_save_activity_action_empty;
        }
    }

    public int getIcon() {
        switch (this) {
            case Share:
                return R.drawable.icon_share_green;
            case Print:
                return R.drawable.icon_print_green;
            case Save:
                return R.drawable.icon_download_to_folder_green;

            default:
                // Returns -1 to show that no icon resource exists for an unhandled constant.
                return -1;
        }
    }
}
