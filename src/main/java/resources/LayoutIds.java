package resources;

import com.ideomobile.DiscountBusiness.R;

/**
 * Layouts of the cheque scan and manual entry screens.
 */
public final class LayoutIds {
    public static final int activityChequeScan = R.layout.sn_cheque_scan_activity;
    public static final int manualEntryLayout = R.layout.sn_cheque_manual_entry_activity;

    private LayoutIds() {
    }
}
