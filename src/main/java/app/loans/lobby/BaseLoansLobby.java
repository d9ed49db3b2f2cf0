/*
 * Base for the loans lobbies. It adds to BaseLobby a LobbyView, kept in a protected field, through
 * which subclasses show info dialogs, set the header title and toggle the loading and content
 * states.
 */
package app.loans.lobby;

import com.evnovia.discount_business.ui.BaseLobby;

public abstract class BaseLoansLobby extends BaseLobby {
    protected LobbyView view;

    public interface LobbyView {
        void showInfoDialog(String title, String content);
        void setHeaderTitle(String title);
        void showLoading();
        void hideLoading();
        void showContent();
    }

    public BaseLoansLobby(LobbyHost lobbyHost, LobbyView view) {
        super(lobbyHost);
        this.view = view;
    }
}
