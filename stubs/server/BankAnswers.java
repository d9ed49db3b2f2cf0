/*
 * Stand-in for the bank's gateway server (not the bank's code): the answers. Each request the app sends to
 * {host}/Lobby/gatewayAPI/..., {host}/Titan/gatewayAPI/... and the few plain paths is answered here, computed from
 * BankData (the data file plus what jobs submitted) and the request: path params, query, JSON body. The JSON
 * keys are the field names of the app's own data classes, as Gson reads them. Errors go out as the app reads
 * them: {"Error":{"ReturnedCode":..,"MsgText":..}}.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static server.BankData.accounts;
import static server.BankData.bool;
import static server.BankData.companies;
import static server.BankData.dec;
import static server.BankData.money;
import static server.BankData.objects;
import static server.BankData.str;

public class BankAnswers {

    /** One request, as the handlers see it. */
    public static final class Call {
        public final String method;
        public final String host;
        public final String path;
        public final Map<String, String> query;
        public final JsonObject body;
        public final String rawBody;
        public final BankData.Session session;
        /** The path segments after the request name. */
        public List<String> params = Collections.emptyList();

        Call(String method, String host, String path, Map<String, String> query, JsonObject body, String rawBody,
             BankData.Session session) {
            this.method = method;
            this.host = host;
            this.path = path;
            this.query = query;
            this.body = body;
            this.rawBody = rawBody;
            this.session = session;
        }

        String param(int index) {
            return index < params.size() ? params.get(index) : null;
        }

        String query(String key) {
            return query.get(key);
        }

        /** A body field, looked up without regard to case. */
        String field(String key) {
            for (Map.Entry<String, JsonElement> entry : body.entrySet()) {
                if (entry.getKey().equalsIgnoreCase(key) && entry.getValue().isJsonPrimitive()) {
                    return entry.getValue().getAsString();
                }
            }
            return null;
        }

        JsonObject user() {
            return session.user;
        }
    }

    /** What goes back. */
    public static final class Answer {
        public final int status;
        public final JsonElement body;
        public String contentType = "application/json; charset=utf-8";
        public String setCookie;
        /** A body that is not JSON (a picture). */
        public byte[] bytes;
        /** The address a redirect (3xx) answer sends to. */
        public String location;

        Answer(int status, JsonElement body) {
            this.status = status;
            this.body = body;
        }
    }

    interface Handler {
        Answer answer(Call call);
    }

    private static final String LOBBY = "/Lobby/gatewayAPI/";
    private static final String TITAN = "/Titan/gatewayAPI/";

    private final BankData data;
    private final BankServer server;
    private final Map<String, Handler> lobby = new HashMap<>();
    private final Map<String, Handler> titan = new HashMap<>();
    /** The gateway names answered without a session. */
    private final java.util.Set<String> sessionless = new java.util.HashSet<>();
    /** Answers outside the gateway API (the SDKs' policy files), by path prefix. */
    private final Map<String, Handler> paths = new HashMap<>();

    BankAnswers(BankData data, BankServer server) {
        this.data = data;
        this.server = server;
        registerLogin();
        registerSession();
        registerDashboard();
        BankJobs.register(this, data);
    }

    void lobby(String name, Handler handler) {
        lobby.put(name, handler);
    }

    void titan(String name, Handler handler) {
        titan.put(name, handler);
    }

    /** A gateway name answered without a session as well. */
    void titanWithoutSession(String name, Handler handler) {
        titan.put(name, handler);
        sessionless.add(name);
    }

    void path(String prefix, Handler handler) {
        paths.put(prefix, handler);
    }

    /** The answer registered under a gateway name, for an answer that shares the name and hands other calls on to it. */
    Handler lobbyHandler(String name) {
        return lobby.get(name);
    }

    /** A login's answer that opens a session for its owner (the session cookie goes with it). */
    Answer withSession(JsonObject owner, Answer answer) {
        answer.setCookie = BankServer.SESSION_COOKIE + "=" + server.openSession(owner).id + "; Path=/; Secure; HttpOnly";
        return answer;
    }

    Answer answer(Call call) {
        String path = call.path;
        // The business case's logout comes under the gateway's path (/Titan/gatewayAPI//pkmslogout), the app's own from
        // the site's root: both end the session.
        if (path.endsWith("/pkmslogout")) {
            server.closeSession(call.session);
            return ok(logoutStatus());
        }
        if (path.startsWith(LOBBY)) {
            return dispatch(lobby, path.substring(LOBBY.length()), call, false);
        }
        if (path.startsWith(TITAN)) {
            return dispatch(titan, path.substring(TITAN.length()), call, true);
        }
        if (path.endsWith("/keepalive.json")) {
            JsonObject keepAlive = new JsonObject();
            keepAlive.addProperty("KeepAlive", call.session != null ? "OK" : "FAILED");
            return ok(keepAlive);
        }
        if (path.endsWith("/API/Modules/GetMoreInfo")) {
            return CardsAnswers.moreInfo(data, call);
        }
        if (path.endsWith("/pkmscdsso")) {
            return CardsAnswers.signOn(call);
        }
        if (path.startsWith("/apollom/") && path.endsWith("states.data.json")) {
            JsonObject states = data.root().getAsJsonObject("actionStates");
            return ok(states != null ? states.deepCopy() : new JsonObject());
        }
        if (path.endsWith("/banners/business")) {
            return ok(banners(call));
        }
        if (path.startsWith("/banners/") && path.endsWith(".png")) {
            return bannerImage(path);
        }
        if (path.equals("/branches") || path.equals("/umbraco/branches")) {
            return ok(branchLocations(BANK_SITE_BANK));
        }
        for (Map.Entry<String, Handler> entry : paths.entrySet()) {
            if (path.startsWith(entry.getKey())) {
                return entry.getValue().answer(call);
            }
        }
        // Analytics, session recording and SDK uploads: kept in BankServer.received(...), accepted.
        Answer accepted = new Answer(200, new JsonObject());
        return accepted;
    }

    /** The bank whose web site (the branch locator's host) answers: its branches are the ones listed. */
    private static final String BANK_SITE_BANK = "11";

    /**
     * The branch locator's list (read as BranchList, a JSON array of branches): the bank's branches of the data
     * file, each with every service any of them names, marked provided ("1") or not ("0").
     */
    private JsonArray branchLocations(String bank) {
        List<JsonObject> branches = new ArrayList<>();
        List<String> services = new ArrayList<>();
        for (JsonObject branch : objects(data.root().getAsJsonArray("branches"))) {
            if (bank.equals(str(branch, "bank")) && branch.has("lat")) {
                branches.add(branch);
                for (JsonElement service : branch.getAsJsonArray("services")) {
                    if (!services.contains(service.getAsString())) {
                        services.add(service.getAsString());
                    }
                }
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject branch : branches) {
            JsonObject entry = new JsonObject();
            entry.addProperty("name", str(branch, "name"));
            entry.addProperty("field_branch_num", str(branch, "branch"));
            JsonObject city = new JsonObject();
            city.addProperty("name", str(branch, "city"));
            entry.add("field_branch_city", city);
            entry.addProperty("field_branch_street", str(branch, "street"));
            entry.addProperty("field_branch_street_num", str(branch, "streetNumber"));
            entry.addProperty("field_branch_x_coordinate", str(branch, "lat"));
            entry.addProperty("field_branch_y_coordinate", str(branch, "lon"));
            entry.addProperty("field_branch_phone", str(branch, "phone"));
            entry.addProperty("field_branch_fax", str(branch, "fax"));
            JsonArray provided = new JsonArray();
            for (String service : services) {
                JsonObject item = new JsonObject();
                item.addProperty("serviceName", service);
                item.addProperty("providedInBranch", branch.getAsJsonArray("services").contains(new JsonPrimitive(service)) ? "1" : "0");
                provided.add(item);
            }
            entry.add("field_branch_services", provided);
            JsonArray days = new JsonArray();
            for (JsonElement hours : branch.getAsJsonArray("hours")) {
                JsonObject day = new JsonObject();
                day.addProperty("field_bod_day", hours.getAsJsonArray().get(0).getAsString());
                day.addProperty("field_bod_open_hours", hours.getAsJsonArray().get(1).getAsString());
                day.addProperty("field_bod_close_hour", hours.getAsJsonArray().get(2).getAsString());
                days.add(day);
            }
            entry.add("field_branch_open_days", days);
            list.add(entry);
        }
        return list;
    }

    private Answer dispatch(Map<String, Handler> routes, String rest, Call call, boolean needsSession) {
        List<String> segments = new ArrayList<>();
        for (String segment : rest.split("/")) {
            if (!segment.trim().isEmpty()) {
                segments.add(segment.trim());
            }
        }
        for (int n = segments.size(); n > 0; n--) {
            String name = String.join("/", segments.subList(0, n));
            Handler handler = routes.get(name);
            if (handler != null) {
                if (needsSession && call.session == null && !sessionless.contains(name)) {
                    return error("T333333", "The session has ended. Please log in again.");
                }
                if (needsSession && call.session != null && !call.session.steppedUp && needsStepUp(rest)) {
                    return stepUpRequired();
                }
                call.params = new ArrayList<>(segments.subList(n, segments.size()));
                return handler.answer(call);
            }
        }
        Answer answer = error("E404000", "No such service: " + rest);
        return new Answer(404, answer.body);
    }

    /**
     * The data file's "stepUpServices": the requests that need the step-up code, each a gateway name with its path params
     * ("*" for any one param, such as the account).
     */
    private boolean needsStepUp(String rest) {
        List<String> request = new ArrayList<>();
        for (String segment : rest.split("/")) {
            if (!segment.trim().isEmpty()) {
                request.add(segment.trim());
            }
        }
        for (JsonElement service : data.root().has("stepUpServices") ? data.root().getAsJsonArray("stepUpServices") : new JsonArray()) {
            String[] pattern = service.getAsString().split("/");
            boolean matches = pattern.length <= request.size();
            for (int i = 0; matches && i < pattern.length; i++) {
                matches = pattern[i].equals("*") || pattern[i].equals(request.get(i));
            }
            if (matches) {
                return true;
            }
        }
        return false;
    }

    /** The answer that asks the app for the step-up code (LoginActionResponse: the action required is "stepup"). */
    private static Answer stepUpRequired() {
        JsonObject action = new JsonObject();
        action.addProperty("serviceName", "stepup");
        action.addProperty("serviceCode", "stepupTo5");
        return ok(wrap("actionRequired", action));
    }

    // ---- answers ----

    static Answer ok(JsonElement body) {
        return new Answer(200, body);
    }

    static Answer success() {
        JsonObject body = new JsonObject();
        body.addProperty("status", "success");
        return ok(body);
    }

    static Answer error(String code, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("ReturnedCode", code);
        error.addProperty("MsgText", message);
        error.addProperty("SeverityCode", "E");
        error.addProperty("GeneratedCode", code);
        JsonObject body = new JsonObject();
        body.add("Error", error);
        return ok(body);
    }

    static JsonObject wrap(String key, JsonElement value) {
        JsonObject body = new JsonObject();
        body.add(key, value);
        return body;
    }

    // ---- start and login (Lobby) ----

    private void registerLogin() {
        lobby("getAppConfig", call -> {
            JsonObject config = data.root().getAsJsonObject("appConfig");
            JsonObject appVerInfo = new JsonObject();
            appVerInfo.addProperty("minSupportedVersion", str(config, "minSupportedVersion"));
            appVerInfo.addProperty("deprecatedUnderVersion", str(config, "deprecatedUnderVersion"));
            appVerInfo.add("unsupportedMessageBlock", statusMessage("Update required",
                    "This version is no longer supported. Please update the app."));
            appVerInfo.add("deprecatedMessageBlock", statusMessage("Update available",
                    "A new version of the app is available."));
            JsonArray entries = new JsonArray();
            for (JsonObject service : objects(config.getAsJsonArray("services"))) {
                JsonObject entry = new JsonObject();
                entry.addProperty("serviceCode", str(service, "serviceCode"));
                entry.addProperty("serviceName", str(service, "serviceName"));
                entry.addProperty("serviceStatus", str(service, "serviceStatus"));
                entry.addProperty("expirationDate", str(service, "expirationDate"));
                entries.add(entry);
            }
            JsonObject block = wrap("serviceEntry", entries);
            JsonObject appConfig = new JsonObject();
            appConfig.addProperty("status", "OK");
            appConfig.add("appVerInfo", appVerInfo);
            appConfig.add("serviceInfoBlock", block);
            appConfig.add("commonInfo", wrap("serviceInfoBlock", wrap("serviceEntry", new JsonArray())));
            return ok(wrap("getAppConfig", appConfig));
        });

        lobby("verification/getInfo", call ->
                ok(wrap("GetVerificationInfo", wrap("Key", new JsonPrimitive(BankData.publicKeyBase64())))));

        lobby("login", call -> {
            String uid = call.field("Uid");
            JsonObject user = data.userByUid(uid);
            String password = BankData.decrypt(call.field("Password"));
            if (user == null || password == null || !password.equals(str(user, "password"))) {
                return error("E100125", "The user id, password or code is wrong.");
            }
            String code = call.field("ThirdIdentifier");
            if (!str(user, "code").isEmpty() && !str(user, "code").equalsIgnoreCase(code == null ? "" : code.trim())) {
                return error("E100125", "The user id, password or code is wrong.");
            }
            if (bool(user, "passwordExpired")) {
                return error("E100129", "The password has expired. Please choose a new one.");
            }
            return loggedIn(user, uid);
        });

        // An expired password renewed at login (RenewPassowrdRequest): answers like the login.
        lobby("changePassword", call -> {
            String uid = call.field("Uid");
            JsonObject user = data.userByUid(uid);
            String current = BankData.decrypt(call.field("CurrentPassword"));
            String renewed = BankData.decrypt(call.field("NewPassword"));
            if (user == null) {
                return error("E100125", "The user id is wrong.");
            }
            if (current == null || !current.equals(str(user, "password"))) {
                return error("E100137", "The current password is wrong.");
            }
            if (renewed == null || renewed.equals(current)) {
                return error("E100113", "The new password must differ from the current one.");
            }
            user.addProperty("password", renewed);
            user.remove("passwordExpired");
            return loggedIn(user, uid);
        });

        // The one-time code by SMS or voice: the code goes to the user's phone (the data file's code). Within a
        // session (the step-up code, sent without a user id) it goes to the session's user.
        Handler sendOtp = call -> {
            String uid = call.field("Uid");
            JsonObject user = (uid == null || uid.isEmpty()) && call.session != null ? call.user() : data.userByUid(uid);
            if (user == null) {
                return error("E100125", "The user id is wrong.");
            }
            JsonObject sent = new JsonObject();
            sent.addProperty("Status", "SUCCESS");
            String mobile = str(user, "mobile");
            sent.addProperty("PhoneNumber", mobile.length() > 3 ? "***" + mobile.substring(mobile.length() - 3) : mobile);
            return ok(wrap("SendOTP", sent));
        };
        lobby("SendOTP/BySMS/SME", sendOtp);
        lobby("SendOTP/ByVoice/SME", sendOtp);

        // The step-up code (OtpRequestParams): the one sent to the user's phone (the data file's smsCode) steps the
        // session up, so the requests that need it are answered from then on.
        lobby("stepupTo5", call -> {
            if (call.session == null) {
                return error("T333333", "The session has ended. Please log in again.");
            }
            String code = call.field("OTP");
            if (code == null || !code.trim().equals(str(call.user(), "smsCode"))) {
                return error("E100118", "The code is wrong.");
            }
            call.session.steppedUp = true;
            JsonObject login = new JsonObject();
            login.addProperty("Status", "SUCCESS");
            return ok(wrap("Login", login));
        });
    }

    private Answer loggedIn(JsonObject user, String uid) {
        BankData.Session session = server.openSession(user);
        JsonObject login = new JsonObject();
        login.addProperty("Status", "SUCCESS");
        // MI6 = lowercase hex MD5 of the Uid, the value LoginChainController.saveLoginIdHash stores before login.
        login.addProperty("MI6", BankData.md5Hex(uid));
        login.addProperty("SMEMode", "True");
        login.addProperty("RetailMode", "False");
        Answer answer = ok(wrap("Login", login));
        answer.setCookie = BankServer.SESSION_COOKIE + "=" + session.id + "; Path=/; Secure; HttpOnly";
        return answer;
    }

    private static JsonObject statusMessage(String header, String text) {
        JsonObject message = new JsonObject();
        message.addProperty("header", header);
        message.addProperty("text", text);
        message.addProperty("comments", "");
        return message;
    }

    // ---- after login (Titan) ----

    private void registerSession() {
        titan("initWebActivity", call -> {
            call.session.webActivity.putAll(call.query);
            call.session.webActivityStarted = true;
            return success();
        });

        titan("userAccounts/bsUserAccountsData", call -> {
            JsonObject user = call.user();
            boolean nickNames = !"False".equalsIgnoreCase(call.query("FetchAccountsNickName"));
            JsonObject accountsData = new JsonObject();
            accountsData.addProperty("CategoryNumber", str(user, "categoryNumber"));
            accountsData.addProperty("PerformerNumber", str(user, "performerNumber"));
            JsonObject defaultAccount = BankData.defaultAccount(user);
            accountsData.addProperty("DefaultAccountNumber", defaultAccount != null ? str(defaultAccount, "account") : "");
            accountsData.addProperty("IdentityType", str(user, "identityType"));
            JsonArray userAccounts = new JsonArray();
            JsonArray userCompanies = new JsonArray();
            for (JsonObject company : companies(user)) {
                JsonObject c = new JsonObject();
                c.addProperty("CompanyIndex", str(company, "CompanyIndex"));
                c.addProperty("CompanyIdentityType", str(company, "CompanyIdentityType"));
                c.addProperty("CompanyIdentityMD5", BankData.md5Hex(str(company, "CompanyIdentityNumber")));
                c.addProperty("CompanyIdentityNumber", str(company, "CompanyIdentityNumber"));
                c.addProperty("OOFFlag", "N");
                c.addProperty("Oofflag", "N");
                c.addProperty("DefaultCompanyFlag", bool(company, "default") ? "Y" : "N");
                c.addProperty("CompanyName", str(company, "CompanyName"));
                userCompanies.add(c);
                for (JsonObject account : objects(company.getAsJsonArray("accounts"))) {
                    userAccounts.add(userAccount(user, company, account, account == defaultAccount, nickNames));
                }
            }
            accountsData.add("UserAccounts", userAccounts);
            accountsData.add("UserCompanies", userCompanies);
            JsonObject details = new JsonObject();
            details.addProperty("Mobile", str(user, "mobile"));
            details.addProperty("FirstName", str(user, "firstName"));
            details.addProperty("LastName", str(user, "lastName"));
            details.addProperty("Email", str(user, "email"));
            accountsData.add("UserDetails", details);
            accountsData.addProperty("LastEntryDate", str(user, "lastEntryDate"));
            accountsData.addProperty("SwitchToOtherSiteEnabled", false);
            if ("True".equalsIgnoreCase(call.query("FirstTimeEntry"))) {
                // This entry becomes the last entry that the next login is told about.
                user.addProperty("lastEntryDate", BankData.today());
            }
            return ok(wrap("UserAccountsData", accountsData));
        });

        titan("accountLegalStatus", call -> {
            JsonObject account = BankData.account(call.user(), call.param(0));
            JsonObject status = new JsonObject();
            status.addProperty("AccountConfiscated", bool(account, "confiscated") ? "Y" : "N");
            status.addProperty("AccountLegalTreatment", bool(account, "legalTreatment") ? "Y" : "N");
            status.addProperty("IdentityNumber", str(BankData.companyOf(call.user(), account), "CompanyIdentityNumber"));
            return ok(wrap("AccountLegalStatus", status));
        });

        titan("accountDetails/getUserProfile", call ->
                ok(wrap("GetUserProfileEvent", wrap("ProfileNo", new JsonPrimitive(
                        call.user().has("profileNo") ? call.user().get("profileNo").getAsInt() : 1)))));

        titan("general/getUserPilotInfo", call -> {
            JsonObject user = call.user();
            JsonObject account = BankData.defaultAccount(user);
            JsonArray list = new JsonArray();
            for (JsonObject pilot : objects(user.getAsJsonArray("pilots"))) {
                JsonObject p = new JsonObject();
                p.addProperty("PilotName", str(pilot, "PilotName"));
                p.addProperty("ChannelName", str(pilot, "ChannelName"));
                p.addProperty("SiteName", str(pilot, "SiteName"));
                p.addProperty("PilotInfoSource", str(pilot, "PilotInfoSource"));
                p.addProperty("PilotUserID", call.param(0) != null ? call.param(0) : str(user, "categoryNumber"));
                p.addProperty("PilotBankID", str(account, "bank"));
                p.addProperty("PilotBranchID", str(account, "branch"));
                list.add(p);
            }
            return ok(wrap("GetUserPilotInfo", wrap("UserPilotInfoList", list)));
        });

        titan("securityServices/createAnonymizedID", call -> {
            JsonArray entries = new JsonArray();
            JsonElement personal = findArray(call.body);
            if (personal != null) {
                for (JsonElement element : personal.getAsJsonArray()) {
                    if (!element.isJsonObject()) {
                        continue;
                    }
                    JsonObject source = element.getAsJsonObject();
                    String id = firstString(source);
                    JsonObject entry = new JsonObject();
                    entry.addProperty("OriginalPersonalID", id);
                    entry.addProperty("AnonymizedID", BankData.sha256Hex("anon_" + id));
                    entry.addProperty("IdentificationType", "CustomerID");
                    entries.add(entry);
                }
            }
            JsonObject result = new JsonObject();
            result.add("AnonymizedIDBlock", wrap("AnonymizedIDEntry", entries));
            result.addProperty("MissingDataFlag", entries.size() == 0);
            return ok(wrap("CreateAnonymizedID", result));
        });

        titan("transfers/banksList", call -> {
            boolean all = "True".equalsIgnoreCase(call.query("AllBanks"));
            JsonArray banks = new JsonArray();
            for (JsonObject bank : objects(data.root().getAsJsonArray("banks"))) {
                if (all || !"Y".equals(str(bank, "IsPalestinian"))) {
                    banks.add(bank.deepCopy());
                }
            }
            return ok(wrap("BanksList", wrap("BankInfoEntry", banks)));
        });

        titan("accountDetails/infoAndBalance", call ->
                ok(wrap("AccountInfoAndBalance", infoAndBalance(BankData.account(call.user(), call.param(0))))));

        titan("accountDetails/authorizations", call -> {
            JsonObject user = call.user();
            List<String> denied = new ArrayList<>();
            if (user.has("authorizationsDenied")) {
                for (JsonElement e : user.getAsJsonArray("authorizationsDenied")) {
                    denied.add(e.getAsString());
                }
            }
            JsonObject auth = new JsonObject();
            for (String name : Arrays.asList("DiscountMailInformation", "Maof", "CreditCardInformation", "Securities",
                    "AtLeastOneOperation", "Family", "CheckCancel", "SavingAccount", "MyTransfer", "BillPayments",
                    "PensionInformation", "OccasionalTransfer", "PredefinedTransfer", "Suppliers", "ValreRoFirstApprover",
                    "ValreRoNoApprove", "ValreRoSecondApprover", "RTGSTransfers", "CheckBookOrder", "Loans", "Salaries",
                    "ValreRo", "TermDeposit", "ForeignCurrencyConversions", "StockMarketInformation")) {
                auth.addProperty("AuthorizedTo" + name, denied.contains(name) ? "False" : "True");
            }
            auth.addProperty("AuthorizedToInformationOnly", "False");
            JsonObject dataEntry = new JsonObject();
            for (String name : Arrays.asList("DataEntryAuthorizationToCheckCancel", "DataEntryAuthorizationToMyTransfer",
                    "DataEntryAuthorizationToBillPayments", "DataEntryAuthorizationToOccasionalTransfer",
                    "DataEntryAuthorizationToSuppliers", "DataEntryAuthorizedToPredefinedTransfer",
                    "DataEntryAuthorizationToValreRo", "DataEntryAuthorizationToRTGSTransfers",
                    "DataEntryAuthorizationToSalaries", "DataEntryAuthorizationToLoans",
                    "DataEntryAuthorizationForeignCurrencyConversions", "DataEntryAuthorizationToDeposits",
                    "DataEntryAuthorizationToSecurities")) {
                dataEntry.addProperty(name, denied.contains(name) ? "False" : "True");
            }
            auth.add("InternetDataEntryAuthorizations", dataEntry);
            return ok(wrap("AccountAuthorizations", auth));
        });

        titan("userCSR/get", call -> {
            JsonObject csr = call.user().has("csr") ? call.user().getAsJsonObject("csr") : new JsonObject();
            JsonObject status = new JsonObject();
            status.addProperty("BankerConvTermsApp", str(csr, "BankerConvTermsApp"));
            status.add("CompanyCSRList", wrap("CompanyCSREntry",
                    csr.has("CompanyCSREntry") ? csr.get("CompanyCSREntry").deepCopy() : new JsonArray()));
            status.addProperty("CustomerAvalabilityStatus", str(csr, "CustomerAvalabilityStatus"));
            return ok(wrap("GetUserCSR", status));
        });

        titan("RTM/executeBatch", call -> {
            JsonObject batch = new JsonObject();
            batch.add("AllOfferLists", new JsonArray());
            batch.addProperty("SendOnlineViewIndicationFlag", "False");
            batch.addProperty("Status", "OK");
            return ok(wrap("ExecuteBatch", batch));
        });
        // Ending or logging out of a session that has already ended is no error: the app sends both after a
        // session-end answer, and would send them again after each refusal.
        titanWithoutSession("RTM/endSession", call -> success());
        titan("touchID/subscribersLoginManage", call -> success());
        titan("general/refreshData", call -> success());
        titan("sme/increaseIDSME", call -> success());

        titanWithoutSession("logout", call -> {
            server.closeSession(call.session);
            return ok(logoutStatus());
        });

        titan("getSubscriberData", call -> {
            JsonObject user = call.user();
            JsonObject subscriber = new JsonObject();
            JsonObject defaultAccount = BankData.defaultAccount(user);
            subscriber.addProperty("DefaultAccountNumber", defaultAccount != null ? str(defaultAccount, "account") : "");
            subscriber.addProperty("LastEntryDate", str(user, "lastEntryDate"));
            subscriber.addProperty("PerformerNumber", str(user, "performerNumber"));
            subscriber.addProperty("PrivacyPolicyStatus", bool(user, "privacyPolicyConfirmed") ? "Valid" : "NotValid");
            JsonArray list = new JsonArray();
            for (JsonObject company : companies(user)) {
                for (JsonObject account : objects(company.getAsJsonArray("accounts"))) {
                    list.add(userAccount(user, company, account, account == defaultAccount, true));
                }
            }
            subscriber.add("UserAccounts", list);
            subscriber.add("UserCompanies", new JsonArray());
            JsonObject details = new JsonObject();
            details.addProperty("FirstName", str(user, "firstName"));
            details.addProperty("LastName", str(user, "lastName"));
            subscriber.add("UserDetails", details);
            subscriber.add("UserMenuItems", new JsonArray());
            return ok(wrap("SubscriberData", subscriber));
        });

        titan("generalData/getMarketingSiteDocsURL", call -> {
            JsonArray docs = new JsonArray();
            for (JsonObject doc : objects(data.root().getAsJsonArray("marketingDocs"))) {
                docs.add(doc.deepCopy());
            }
            return ok(wrap("GetMarketingSiteURL", docs));
        });

        titan("privacyPolicy/updateUserPrivacyPolicyConfirmation", call -> {
            call.user().addProperty("privacyPolicyConfirmed", true);
            return success();
        });

        titan("checkDeposits/checkDepositNoticesManage", call -> {
            JsonArray entries = new JsonArray();
            for (JsonObject deposit : data.submitted("checkDeposit")) {
                if (!"Completed".equals(str(deposit, "state")) && deposit.has("checks")
                        && deposit.getAsJsonArray("checks").size() > 0) {
                    JsonObject entry = new JsonObject();
                    entry.addProperty("CheckAmount", str(deposit, "CheckAmount"));
                    entry.addProperty("DepositDate", str(deposit, "date"));
                    entries.add(entry);
                }
            }
            JsonObject manage = new JsonObject();
            manage.addProperty("DepositLocalID", call.field("DepositLocalID") != null ? call.field("DepositLocalID") : "");
            manage.addProperty("NumOfDeposits", String.valueOf(entries.size()));
            manage.add("NotCompletedDepositsBlock", wrap("NotCompletedDepositsEntry", entries));
            return ok(wrap("CheckDepositNoticesManage", manage));
        });
    }

    /**
     * The banner list (BannersData is a Collection, so a JSON array): the data file's banners whose start..end
     * dates hold today, by priority, each with an image at /banners/{id}.png on the same host.
     */
    /** A data-file day (yyyyMMdd) as the content site writes banner dates: yyyy-MM-dd 00:00:00. */
    private static String bannerDay(String day) {
        return day.substring(0, 4) + "-" + day.substring(4, 6) + "-" + day.substring(6, 8) + " 00:00:00";
    }

    private JsonArray banners(Call call) {
        String today = BankData.today();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject banner : objects(data.root().getAsJsonArray("banners"))) {
            if (str(banner, "start").compareTo(today) <= 0 && str(banner, "end").compareTo(today) >= 0) {
                list.add(banner);
            }
        }
        list.sort((a, b) -> str(a, "priority").compareTo(str(b, "priority")));
        String host = call.host != null ? call.host : "www.service-b.example";
        JsonArray array = new JsonArray();
        for (JsonObject banner : list) {
            JsonObject entity = new JsonObject();
            entity.addProperty("bannerId", banner.get("bannerId").getAsBigDecimal());
            entity.addProperty("field_mobile_banner_name", str(banner, "name"));
            entity.addProperty("field_banner_type", str(banner, "type"));
            entity.addProperty("field_ui_type", str(banner, "type"));
            entity.addProperty("field_mobile_banner_priority", str(banner, "priority"));
            entity.addProperty("field_mobile_banner_start_date", bannerDay(str(banner, "start")));
            entity.addProperty("field_mobile_banner_end_date", bannerDay(str(banner, "end")));
            entity.addProperty("field_titlefortextbanner", str(banner, "title"));
            entity.addProperty("field_textfortextbanner", str(banner, "text"));
            entity.addProperty("field_page_code", str(banner, "pageCode"));
            entity.addProperty("field_banner_action", str(banner, "action"));
            entity.addProperty("field_platform", "ANDROID");
            entity.addProperty("field_last_update", str(banner, "start"));
            JsonObject image = new JsonObject();
            image.addProperty("width", "580");
            image.addProperty("height", "200");
            image.addProperty("url", "https://" + host + "/banners/" + str(banner, "bannerId") + ".png");
            JsonArray images = new JsonArray();
            images.add(image);
            entity.add("field_mobile_banner_img", images);
            array.add(entity);
        }
        return array;
    }

    /** A banner's picture: a plain placeholder, one solid shape in the banner's colour. */
    private Answer bannerImage(String path) {
        String id = path.substring(path.lastIndexOf('/') + 1, path.length() - 4);
        java.awt.Color color = java.awt.Color.GRAY;
        for (JsonObject banner : objects(data.root().getAsJsonArray("banners"))) {
            if (str(banner, "bannerId").equals(id) && !str(banner, "color").isEmpty()) {
                color = java.awt.Color.decode(str(banner, "color"));
            }
        }
        java.awt.image.BufferedImage picture = new java.awt.image.BufferedImage(580, 200,
                java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 200; y++) {
            for (int x = 0; x < 580; x++) {
                picture.setRGB(x, y, color.getRGB());
            }
        }
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(picture, "png", png);
        } catch (java.io.IOException e) {
            return new Answer(500, new JsonObject());
        }
        Answer answer = new Answer(200, null);
        answer.bytes = png.toByteArray();
        answer.contentType = "image/png";
        return answer;
    }

    static JsonObject logoutStatus() {
        JsonObject status = new JsonObject();
        status.addProperty("LogoutStatus", "OK");
        status.addProperty("ServiceStatus", "OK");
        return status;
    }

    private static JsonElement findArray(JsonObject object) {
        for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
            if (entry.getValue().isJsonArray()) {
                return entry.getValue();
            }
            if (entry.getValue().isJsonObject()) {
                JsonElement inner = findArray(entry.getValue().getAsJsonObject());
                if (inner != null) {
                    return inner;
                }
            }
        }
        return null;
    }

    private static String firstString(JsonObject object) {
        for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
            if (entry.getValue().isJsonPrimitive()) {
                return entry.getValue().getAsString();
            }
        }
        return "";
    }

    /** One account as UserAccountData.UserAccountsBean (and SubscriberResponse.UserAccount) carry it. */
    static JsonObject userAccount(JsonObject user, JsonObject company, JsonObject account, boolean isDefault,
                                  boolean nickNames) {
        JsonObject bean = new JsonObject();
        bean.addProperty("FinAccountNickName", nickNames ? str(account, "nickName") : "");
        bean.addProperty("AccountNickName", nickNames ? str(account, "nickName") : "");
        bean.addProperty("AccountCategory", str(account, "category"));
        bean.addProperty("FndAccessIndicator", "Y");
        JsonObject newInfo = new JsonObject();
        newInfo.addProperty("ControlDigits", str(account, "controlDigits"));
        newInfo.addProperty("BranchID", str(account, "branch"));
        newInfo.addProperty("CompanyIdentityType", str(company, "CompanyIdentityType"));
        newInfo.addProperty("AccountID", str(account, "account"));
        newInfo.addProperty("CompanyIdentityNumber", str(company, "CompanyIdentityNumber"));
        newInfo.addProperty("BankID", str(account, "bank"));
        bean.add("NewAccountInfo", newInfo);
        bean.addProperty("FormatAccountID", BankData.formatAccountId(account));
        bean.addProperty("CustID", str(user, "categoryNumber"));
        bean.addProperty("CurrencyCode", str(account, "currency"));
        JsonObject info = new JsonObject();
        info.addProperty("CurrencyID", str(account, "currency"));
        info.addProperty("BranchID", str(account, "branch"));
        info.addProperty("AccountType", str(account, "type"));
        info.addProperty("AccountID", str(account, "account"));
        info.addProperty("BankID", str(account, "bank"));
        bean.add("AccountInfo", info);
        bean.addProperty("AccountStatus", str(account, "status"));
        bean.addProperty("AccOpenDate", str(account, "openDate"));
        bean.addProperty("AccountType", str(account, "type"));
        bean.addProperty("AccountNumberMD5", BankData.md5Hex(str(account, "bank") + str(account, "branch") + str(account, "account")));
        bean.addProperty("DefaultAccountFlag", isDefault ? "Y" : "N");
        bean.addProperty("AccountName", str(account, "name"));
        bean.addProperty("PersonalComment", str(account, "personalComment"));
        return bean;
    }

    /** AccountBalanceResponse.AccountInfoAndBalance of an account. */
    static JsonObject infoAndBalance(JsonObject account) {
        BigDecimal balance = dec(account, "balance");
        BigDecimal limit = dec(account, "limit");
        BigDecimal overdraft = dec(account, "autoOverdraft");
        BigDecimal withheld = dec(account, "withheld");
        JsonObject info = new JsonObject();
        info.addProperty("AccountAutomaticAuthorizedOverdraft", overdraft);
        info.addProperty("AccountAvailableBalance", balance.add(limit).subtract(withheld));
        info.addProperty("AccountBalance", balance);
        info.addProperty("AccountCurrencyCode", str(account, "currency"));
        info.addProperty("AccountCurrencyLongName", str(account, "currencyName"));
        info.addProperty("AccountLegalTreatment", bool(account, "legalTreatment") ? "Y" : "N");
        info.addProperty("AccountLimit", limit);
        info.addProperty("AccountName", str(account, "name"));
        info.addProperty("AccountStatusCode", str(account, "status"));
        info.addProperty("AccountTrack", str(account, "track"));
        info.addProperty("AccountWithheldBalance", withheld);
        info.addProperty("FamilyBenefitExist", "N");
        info.addProperty("HandlingBranchID", str(account, "branch"));
        info.addProperty("HandlingBranchName", str(account, "handlingBranchName"));
        // "Y" for an account that takes in accounts moved from another bank (mobility): the data file's
        // mobilityRequests of the account, which the check cancellation offers.
        info.addProperty("MobilityRequestRecivingStatus", account.has("mobilityRequests") ? "Y" : "N");
        // "N": no request to move the account to another bank is open.
        info.addProperty("MobilityRequestTransferStatus", "N");
        info.addProperty("NumberOfSignatures", account.has("signatures") ? account.get("signatures").getAsInt() : 1);
        info.addProperty("PrivateBusinessFlag", "B");
        info.addProperty("SignatureAvailableCode", "1");
        info.addProperty("TotalAccountLimit", limit.add(overdraft));
        return info;
    }

    // ---- dashboard ----

    private void registerDashboard() {
        titan("dashboard/dashboardBalances", call -> {
            JsonObject user = call.user();
            JsonObject account = BankData.account(user, call.field("AccountNumber"));
            JsonObject block = new JsonObject();
            block.addProperty("AccountCurrencyCode", str(account, "currency"));

            BigDecimal foreignTotal = BigDecimal.ZERO;
            String foreignCurrency = "";
            for (JsonObject other : accounts(user)) {
                if (!"ILS".equals(str(other, "currency"))) {
                    foreignTotal = foreignTotal.add(dec(other, "balance"));
                    foreignCurrency = str(other, "currency");
                }
            }
            JsonObject foreign = new JsonObject();
            foreign.addProperty("ForeignAccountCurrencyCode", foreignCurrency);
            foreign.addProperty("ForeignAccountsStatus", foreignCurrency.isEmpty() ? "NotExist" : "Exist");
            foreign.addProperty("ForeignAccountsTotalAmount", money(foreignTotal));
            block.add("ForeignAccountsBalance", foreign);

            if (!"N".equalsIgnoreCase(call.field("LoansBalanceFlag"))) {
                block.add("LoansBalance", dashboardLoans(account, true));
            }
            BigDecimal savings = BigDecimal.ZERO;
            for (JsonObject deposit : objects(account.getAsJsonArray("deposits"))) {
                String type = str(deposit, "type");
                boolean wanted = "Saving".equals(type) ? !"N".equalsIgnoreCase(call.field("SavingsBalanceFlag"))
                        : !"N".equalsIgnoreCase(call.field("TermDepositBalanceFlag"));
                if (wanted) {
                    savings = savings.add(dec(deposit, "amount"));
                }
            }
            JsonObject savingsBalance = new JsonObject();
            savingsBalance.addProperty("SavingsStatus", savings.signum() > 0 ? "Exist" : "NotExist");
            savingsBalance.addProperty("SavingsType", "All");
            savingsBalance.addProperty("StatusForeignDeposits", "NotExist");
            savingsBalance.addProperty("TotalSavings", money(savings));
            block.add("SavingsBalance", savingsBalance);
            JsonObject securities = new JsonObject();
            securities.addProperty("SecuritiesStatus", dec(account, "securities").signum() > 0 ? "Exist" : "NotExist");
            securities.addProperty("TotalSecuritiesBalance", money(dec(account, "securities")));
            block.add("SecuritiesBalance", securities);
            return ok(wrap("DashboarBalances", block));
        });

        titan("dashboard", call -> ok(dashboardData(call)));
        titan("snapShot", call -> ok(dashboardData(call)));

        titan("dashboard/loansBalance", call ->
                ok(wrap("LoansBalance", dashboardLoans(BankData.account(call.user(), call.param(0)), false))));

        titan("dashboard/securitiesBalance", call -> {
            JsonObject account = BankData.account(call.user(), call.param(0));
            JsonObject securities = new JsonObject();
            securities.addProperty("AccountCurrencyCode", str(account, "currency"));
            securities.addProperty("SecuritiesStatus", dec(account, "securities").signum() > 0 ? "Exist" : "NotExist");
            securities.addProperty("TotalSecuritiesBalance", dec(account, "securities"));
            return ok(wrap("SecuritiesBalance", securities));
        });

        titan("balance/liabilities", call -> ok(wrap("Liabilities", liabilities(BankData.account(call.user(), call.param(0))))));

        titan("notificationsCenter/indicator", call -> {
            JsonObject notifications = call.user().has("notifications")
                    ? call.user().getAsJsonObject("notifications") : new JsonObject();
            int days = BankData.dec(call.field("NumberOfBackDays"), new BigDecimal(30)).intValue();
            String since = BankJobs.daysAgo(days);
            int count = 0;
            for (JsonObject message : objects(notifications.getAsJsonArray("messages"))) {
                if (!bool(message, "read") && str(message, "date").compareTo(since) >= 0) {
                    count++;
                }
            }
            JsonObject indicator = new JsonObject();
            indicator.addProperty("InternetMailJoinStatus", str(notifications, "InternetMailJoinStatus"));
            indicator.addProperty("NewMessagesStatus", count > 0 ? "Exist" : "NotExist");
            indicator.addProperty("NumberOfNewMessages", String.valueOf(count));
            return ok(wrap("NotificationsCenterIndicator", indicator));
        });
    }

    /** DashboardData (T/dashboard and T/snapShot): the account's balances, last five transactions and card debits. */
    private JsonObject dashboardData(Call call) {
        JsonObject user = call.user();
        JsonObject account = BankData.account(user, call.query("AccountNumber"));
        String today = BankData.today();

        BigDecimal foreign = BigDecimal.ZERO;
        String foreignCurrency = "";
        for (JsonObject other : accounts(user)) {
            if (!"ILS".equals(str(other, "currency"))) {
                foreign = foreign.add(dec(other, "balance"));
                foreignCurrency = str(other, "currency");
            }
        }
        JsonObject foreignBalances = new JsonObject();
        foreignBalances.addProperty("ForeignAccountCurrencyCode", foreignCurrency);
        foreignBalances.addProperty("StatusForeignAccount", foreignCurrency.isEmpty() ? "NotExist" : "Exist");
        foreignBalances.addProperty("TotalForeignAccount", money(foreign));
        BigDecimal shekelDeposits = BigDecimal.ZERO;
        BigDecimal savings = BigDecimal.ZERO;
        for (JsonObject deposit : objects(account.getAsJsonArray("deposits"))) {
            if ("Saving".equals(str(deposit, "type"))) {
                savings = savings.add(dec(deposit, "amount"));
            } else {
                shekelDeposits = shekelDeposits.add(dec(deposit, "amount"));
            }
        }
        JsonObject deposits = new JsonObject();
        deposits.addProperty("StatusShekelTD", shekelDeposits.signum() > 0 ? "Exist" : "NotExist");
        deposits.addProperty("StatusSavings", savings.signum() > 0 ? "Exist" : "NotExist");
        deposits.addProperty("StatusForeignTD", "NotExist");
        deposits.addProperty("StatusStructuredTD", "NotExist");
        deposits.addProperty("TotalShekelTD", money(shekelDeposits));
        deposits.addProperty("TotalSavings", money(savings));
        deposits.addProperty("TotalStructuredTD", "0.00");
        deposits.addProperty("TotalTermDepositBalances", money(shekelDeposits.add(savings)));
        JsonObject loansBlock = dashboardLoans(account, true);
        JsonObject loans = new JsonObject();
        String loansTotal = str(loansBlock.getAsJsonObject("ExistingLoansInfo"), "TotalLoansAmount");
        loans.addProperty("StatusShekelLoans", str(loansBlock.getAsJsonObject("ExistingLoansInfo"), "LoansStatus"));
        loans.addProperty("StatusForeignLoans", "NotExist");
        loans.addProperty("TotalShekelLoans", loansTotal);
        loans.addProperty("TotalForeignLoans", "0.00");
        loans.addProperty("TotalLoansBalances", loansTotal);
        JsonObject securities = new JsonObject();
        securities.addProperty("StatusIsraelStocks", dec(account, "securities").signum() > 0 ? "Exist" : "NotExist");
        securities.addProperty("StatusForeignStocks", "NotExist");
        securities.addProperty("TotalIsraelStocks", money(dec(account, "securities")));
        securities.addProperty("TotalForeignStocks", "0.00");
        securities.addProperty("TotalSecuritiesBalances", money(dec(account, "securities")));
        JsonObject balances = new JsonObject();
        balances.add("ForeignAccountBalances", foreignBalances);
        balances.add("TermDepositBalances", deposits);
        balances.add("LoansBalances", loans);
        balances.add("SecuritiesBalances", securities);
        balances.addProperty("RateDate", str(data.root(), "currencyRatesDate"));
        balances.addProperty("RepresentativeRate", BankJobs.representativeRate(data, "USD").toPlainString());
        balances.addProperty("StatusAccountBalances", "Exist");

        Call lastFive = new Call("GET", call.host, call.path, new java.util.HashMap<>(), new JsonObject(), "", call.session);
        lastFive.query.put("NumberOfTransactions", "5");
        lastFive.query.put("IsFutureTransactionFlag", "false");
        JsonObject last = BankJobs.lastTransactions(account, lastFive);
        JsonObject lastTransactions = new JsonObject();
        lastTransactions.addProperty("StatusCurrentAccountLastTransactions",
                last.getAsJsonArray("OperationEntry").size() > 0 ? "Exist" : "NotExist");
        lastTransactions.add("OperationBlock", wrap("OperationEntry", last.getAsJsonArray("OperationEntry")));
        JsonObject info = new JsonObject();
        info.addProperty("AccountCurrencyCode", str(account, "currency"));
        info.addProperty("AccountBalance", money(dec(account, "balance")));
        lastTransactions.add("CurrentAccountInfo", info);

        BigDecimal cardDebit = BigDecimal.ZERO;
        for (JsonObject card : objects(account.getAsJsonArray("cards"))) {
            cardDebit = cardDebit.add(dec(card, "nextDebit"));
        }
        JsonObject cardTotals = new JsonObject();
        cardTotals.addProperty("NISCardEstimatedTotalDebit", money(cardDebit));
        cardTotals.addProperty("USDCardEstimatedTotalDebit", "0.00");
        cardTotals.addProperty("EURCardEstimatedTotalDebit", "0.00");
        JsonObject symbols = new JsonObject();
        symbols.addProperty("NISTotalsCurrencySymbol", "\u20aa");
        symbols.addProperty("USDTotalsCurrencySymbol", "$");
        symbols.addProperty("EURTotalsCurrencySymbol", "\u20ac");
        JsonObject cards = new JsonObject();
        cards.addProperty("StatusCardCurrentDebitBalance", cardDebit.signum() > 0 ? "Exist" : "NotExist");
        cards.add("TotalsBlock", cardTotals);
        cards.add("TotalsCurrencySymbolBlock", symbols);

        JsonObject flags = new JsonObject();
        flags.addProperty("AccountAmount", true);
        flags.addProperty("CurrentAccountLastTransactions", true);
        flags.addProperty("CardCurrentDebitBalance", !"false".equalsIgnoreCase(call.query("iscreditcardneeded")));
        flags.addProperty("SecuritiesBalance", dec(account, "securities").signum() > 0);
        JsonObject dashboard = new JsonObject();
        dashboard.addProperty("AccountCurrencyCode", str(account, "currency"));
        dashboard.add("SubscriberBalances", flags);
        dashboard.add("AccountBalances", balances);
        dashboard.add("CurrentAccountLastTransactions", lastTransactions);
        dashboard.add("CardCurrentDebitBalance", cards);
        JsonObject body = wrap("BalancesForDashboard", dashboard);
        body.addProperty("accountId", str(account, "account"));
        return body;
    }

    static JsonObject dashboardLoans(JsonObject account, boolean asStrings) {
        BigDecimal total = BigDecimal.ZERO;
        int count = 0;
        for (JsonObject loan : objects(account.getAsJsonArray("loans"))) {
            total = total.add(dec(loan, "balance"));
            count++;
        }
        JsonObject existing = new JsonObject();
        if (asStrings) {
            existing.addProperty("LoansStatus", count > 0 ? "Exist" : "NotExist");
            existing.addProperty("TotalLoansAmount", money(total));
        } else {
            existing.addProperty("TotalLoansAmount", total);
        }
        existing.addProperty("StatusForeignLoans", "NotExist");
        JsonObject loans = new JsonObject();
        loans.add("ExistingLoansInfo", existing);
        BigDecimal max = dec(account, "loanMaxAmount");
        loans.addProperty("IsAccountEntitledToTakeLoan", max.signum() > 0);
        if (asStrings) {
            loans.addProperty("LoanMaxAmount", money(max));
        } else {
            loans.addProperty("LoanMaxAmount", max);
        }
        return loans;
    }

    static JsonObject liabilities(JsonObject account) {
        String today = BankData.today();
        BigDecimal cardsTotal = BigDecimal.ZERO;
        JsonArray cardEntries = new JsonArray();
        for (JsonObject card : objects(account.getAsJsonArray("cards"))) {
            BigDecimal next = dec(card, "nextDebit");
            cardsTotal = cardsTotal.add(next);
            JsonObject entry = new JsonObject();
            entry.addProperty("AsOfDate", today);
            entry.addProperty("CardActivationAllowed", str(card, "activationAllowed"));
            entry.addProperty("CardFamily", str(card, "family"));
            entry.addProperty("CardFamilyDescription", str(card, "familyDesc"));
            entry.addProperty("CardNumber", str(card, "number"));
            JsonObject future = new JsonObject();
            future.addProperty("FutureDebitsAmount", money(dec(card, "futureDebits")));
            future.addProperty("FutureDebitsCurrencySymbol", "₪");
            entry.add("FutureDebits", future);
            JsonObject nextDebit = new JsonObject();
            nextDebit.addProperty("NextDebitAmount", money(next));
            nextDebit.addProperty("NextDebitCurrencySymbol", "₪");
            nextDebit.addProperty("NextDebitMonth", str(card, "nextDebitMonth"));
            entry.add("NextDebit", nextDebit);
            cardEntries.add(entry);
        }
        JsonObject cards = new JsonObject();
        cards.addProperty("AsOfDate", today);
        cards.addProperty("ProductFamilyCode", "CreditCards");
        cards.addProperty("TotalBalance", money(cardsTotal));
        cards.add("CardsBlock", wrap("CardEntry", cardEntries));

        BigDecimal guarantees = dec(account, "guarantees");
        JsonObject other = new JsonObject();
        other.addProperty("AsOfDate", today);
        other.addProperty("TotalBalance", money(guarantees));
        JsonObject guaranteesBlock = new JsonObject();
        guaranteesBlock.addProperty("ProductFamilyCode", "Guarantees");
        guaranteesBlock.addProperty("TotalBalance", money(guarantees));
        other.add("Guarantees", guaranteesBlock);
        JsonObject foreignLoans = new JsonObject();
        foreignLoans.addProperty("ProductFamilyCode", "ForeignLoans");
        foreignLoans.addProperty("TotalBalance", 0);
        other.add("ForeignLoans", foreignLoans);

        JsonObject valreRo = new JsonObject();
        valreRo.addProperty("AsOfDate", today);
        valreRo.addProperty("TotalBalance", "0.00");

        JsonObject block = new JsonObject();
        block.add("CreditCards", cards);
        block.add("OtherLiabilities", other);
        block.add("ValreRo", valreRo);
        block.addProperty("LiabilitiesTotalBalance", money(cardsTotal.add(guarantees)));
        return block;
    }
}
