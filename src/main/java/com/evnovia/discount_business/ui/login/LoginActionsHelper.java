package com.evnovia.discount_business.ui.login;

import com.evnovia.discount_business.ui.ActionBannerTab.MenuAction;

/**
 * The ways a user enters the app from the login screen: a regular login, or one of the login
 * screen's shortcut tiles. A tile that needs a session opens its page once the login ends.
 */
public class LoginActionsHelper {

    public enum LoginAction {
        Regular_Login(null),
        Buissnes_Case(null),
        Find_Branch(null),
        EmergencyInfo(null),
        SingleTransfer(MenuAction.SingleTransfer),
        CheckDeposit(MenuAction.CheckDeposit),
        Status(MenuAction.Status),
        CashWithdrawWithoutCard(MenuAction.CashWithdrawWithoutCard);

        private final MenuAction pagKey;

        LoginAction(MenuAction pagKey) {
            this.pagKey = pagKey;
        }

        /** The page a shortcut opens after login; null for the ones that open no page. */
        public MenuAction getPagKey() {
            return pagKey;
        }
    }
}
