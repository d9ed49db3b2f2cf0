/*
 * Holds the fields of an account-owner form and sends them to the server as either an add or an
 * update request. Setters store the values. addAccountOwner and updateAccountOwner then build the
 * same AccountOwnerDeclareDetails from those fields plus the cached current account id and the
 * selected account's owner name and branch code. The two methods differ only in the request class
 * they send. The result goes asynchronously to the listener the caller passes in, and nothing from
 * the response is stored here; the send methods do not read enabled.
 */
package app.accountowner;

import androidx.lifecycle.ViewModel;

import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BusinessOwnerActions.AccountOwnerDeclareDetails;
import com.evnovia.discount_business.network.requests.BusinessOwnerActions.AddAccountOwnerRequest;
import com.evnovia.discount_business.network.requests.BusinessOwnerActions.UpdateOwnerRequest;
import com.evnovia.discount_business.ui.account_change.Account;

public class NewOwnerViewModel extends ViewModel {

    private String firstName;
    private String lastName;
    private String email;
    private String phoneNumber;
    /**
     * Starts false and changes only through setEnabled.
     */
    private boolean enabled = false;

    public String getFirstName() {
        return firstName;
    }

    public String getEmail() {
        return email;
    }

    public String getLastName() {
        return lastName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void addAccountOwner(AddAccountOwnerRequest.AddAccountOwnerRequestListenr requestListenr) {
        AddAccountOwnerRequest request = new AddAccountOwnerRequest(requestListenr);
        // The cache must have a selected account, because its owner name and branch code are read
        // below and a null account would throw there.
        Account selectedAccount = DiscountApplication.cacheManager.getSelectedAccount();
        // phoneNumber must be set before this call, since a null value throws here; every dash is
        // removed, so "050-123-4567" becomes "0501234567" and nothing else changes.
        String phoneNumberNoPrefix = phoneNumber.replace("-", "");
        // Argument order is email, phone, first name, last name, account id, owner name, branch
        // code; updateAccountOwner passes them in the same order.
        AccountOwnerDeclareDetails details = new AccountOwnerDeclareDetails(email,
                phoneNumberNoPrefix,
                firstName,
                lastName,
                DiscountApplication.cacheManager.getCurrentAccountId(),
                selectedAccount.getOwnerName(),
                selectedAccount.getBranchCode());
        request.setParams(details);
        // Returns at once; success or failure reaches requestListenr later, not this view model.
        DiscountApplication.networkManager.sendAsync(request);
    }

    public void updateAccountOwner(UpdateOwnerRequest.UpdateOwnerRequestListenr listenr) {
        UpdateOwnerRequest request = new UpdateOwnerRequest(listenr);
        Account selectedAccount = DiscountApplication.cacheManager.getSelectedAccount();
        // strip dashes from the phone number
        String phoneNumberNoPrefix = phoneNumber.replace("-", "");
        // Same details as addAccountOwner; only the request type and its listener differ.
        request.setParams(new AccountOwnerDeclareDetails(email, phoneNumberNoPrefix, firstName, lastName, DiscountApplication.cacheManager.getCurrentAccountId(), selectedAccount.getOwnerName(), selectedAccount.getBranchCode()));
        DiscountApplication.networkManager.sendAsync(request);
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
