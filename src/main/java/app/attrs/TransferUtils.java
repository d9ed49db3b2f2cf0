/*
 * Decides whether a menu action permits a transfer: FutureTransfer is refused and every other
 * action is allowed.
 */
package app.attrs;

import com.evnovia.discount_business.ui.ActionBannerTab;

public class TransferUtils {

	public static  boolean isTransferAllowed(ActionBannerTab.MenuAction accountOperationAction)
	{
		boolean ret = true;
		switch (accountOperationAction)
		{
		case FutureTransfer:
			ret = false;
			break;
		default:
			ret = true;
			break;
		}
		return ret;
	}
}
