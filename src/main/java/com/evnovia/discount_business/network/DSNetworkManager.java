/*
 * Extends the base network manager with app-specific URL building, shared headers, a check of the
 * server certificate against bundled copies, offline mode and session handling. Requests pass
 * through onWillBuildUrl, which prefixes the application server gateway path, and then
 * onWillSendHttpRequest, which adds the shared headers and, for DiscountGsonRequest, registers
 * this object as the error listener. Error callbacks are forwarded to the listener, which
 * initSession sets to the current session. A ten-minute timer only raises a flag; the
 * configuration request is sent the next time checkConfig is called. setDiscountApplication must
 * run before any method that reads assets or the context, and initSession must run before the
 * methods that delegate to the session.
 */
package com.evnovia.discount_business.network;

import android.util.Log;

import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.session.ServiceAvailabilityData;
import com.evnovia.discount_business.network.base.NGSNetworkManager;
import com.evnovia.discount_business.network.base.NGSOfflineResponseReader;
import com.evnovia.discount_business.network.base.requests.NGSHttpBaseRequest;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;
import com.evnovia.discount_business.network.requests.session.GetAppConfigRequest;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.CookieManager;
import java.net.CookieStore;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateFactory;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.X509Certificate;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class DSNetworkManager extends NGSNetworkManager implements DiscountGsonRequest.RequestErrorListener {

    /**
     * Codes put into ResponseError objects by the static factory methods at the end of the class,
     * so callers can tell a server 500, a connectivity failure and any other failure apart.
     */
    public static final String ERROR_GENERIC = "errorGeneric";
    public static final String ERROR_500 = "error500";
    public static final String ERROR_NET = "errorNet";


    /**
     * Receives the forwarded error callbacks. It is null until initSession or
     * setNetworkManagerListener runs, and the forwarding methods call it without a null check.
     */
    private DSNetworkManagerListener networkManagerListener;

    /**
     * The Session currently in use
     * @see BaseSession
     */
    private BaseSession session;

    /**
     *  indicates whether the User logged out during the session.
     *
     * @see #logoutOccured()
     */
    private boolean logoutOccured;

    /**
     * Raised by ConfigurationTimerTask on the timer thread and read by checkConfig on the caller's
     * thread, hence volatile; cleared whenever the timer is rescheduled.
     */
    private volatile boolean shouldResendConfiguration;
    private Timer configTimer;
    /**
     * Guards configTimer so that a cancel and a new schedule from different threads cannot
     * interleave. It is a ReentrantLock because rescheduleConfigurationTimer holds it while
     * calling resetConfigurationTimer, which locks it again.
     */
    private Lock configTimerLock;

    /**
     * Extra headers copied onto every outgoing request in onWillSendHttpRequest; null or empty
     * means none are added.
     */
    protected HashMap<String, String> headers;
    private DiscountApplication discountApplication;
    private DSServerAddresses serverAddresses;


    /**
     * An enumeration representing a state of a request in this {@link DSNetworkManager}
     *
     */
    public static enum RequestStatusEnum {
        /**
         * Indicate that the request has not been sent.
         */
        RequestNotSent,

        /**
         * Indicate that the request has been sent.
         */
        RequestSent,

        /**
         * Indicate that the request has succeeded.
         */
        RequestSuccess,

        /**
         * Indicate that the request has failed.
         */
        RequestFail
    }

    public DSNetworkManager(DSServerAddresses.DSApplicationEnvironmentType environmentType, DSServerAddresses.DSLineType lineType) {
        // concurrentRequest is inherited from the base manager. The lock must exist before
        // rescheduleConfigurationTimer, which starts the first ten-minute configuration countdown
        // here.
        concurrentRequest = 20;
        configTimerLock = new ReentrantLock();
        serverAddresses = new DSServerAddresses(environmentType, lineType);
        rescheduleConfigurationTimer();
    }

    private String getDomainName(NGSHttpBaseRequest request) {
        String host;
        try {
            host = new URL(request.getUrl()).getHost();
        } catch (MalformedURLException e) {
            e.printStackTrace();
            host = null;
        }
        return host;
    }

    /**
     * Loads the bundled certificates for the given domain (one asset per year prefix) and
     * returns the first one equal to the server certificate, or the last one loaded otherwise.
     */
    private Certificate getLocalCertification(String domainName, Certificate serverCertificate) {
        String[] prefixes = {"2018_", "2019_", "2020_", "2023_"};
        Certificate certificate = null;
        // Each prefix forms an asset path such as certificates/2019_mobile.service-a.example.der.
        // If only the 2019_ and 2020_ assets parse and neither equals the server certificate, the
        // 2020_ one is returned; if none parse, null is returned.
        for (int i = 0; i < prefixes.length; i++) {
            InputStream stream;
            try {
                stream = new BufferedInputStream(discountApplication.getResources().getAssets()
                        .open("certificates/" + prefixes[i] + domainName + ".der"));
            } catch (IOException e) {
                e.printStackTrace();
                stream = null;
            }
            Certificate loaded = null;
            try {
                loaded = CertificateFactory.getInstance("X.509").generateCertificate(stream);
                System.out.println("certificate=" + ((X509Certificate) loaded).getSubjectDN());
            } catch (CertificateException e) {
                e.printStackTrace();
            } finally {
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            if (loaded != null) {
                certificate = loaded;
            }
            // Certificate equality compares the encoded forms, so this matches only the very same
            // certificate the server sent.
            if (loaded != null && loaded.getType().equals("X.509")) {
                X509Certificate x509Certificate = (X509Certificate) loaded;
                if (x509Certificate.equals(serverCertificate)) {
                    Log.d(getClass().getSimpleName(), "Server Certificate matches");
                    return x509Certificate;
                }
            }
        }
        return certificate;
    }

    /**
     * Cancels and drops any pending configuration timer. Callers that also create a new timer hold
     * the lock across both steps.
     */
    private void resetConfigurationTimer() {
        configTimerLock.lock();
        if (configTimer != null) {
            configTimer.cancel();
            configTimer = null;
        }
        configTimerLock.unlock();
    }

    /**
     * Sends through the shared DiscountApplication.networkManager rather than through this
     * instance directly; ConfigListener handles the reply and caches it.
     */
    private void sendConfigurationRequest() {
        GetAppConfigRequest request = new GetAppConfigRequest(new ConfigListener());
        request.setParams();
        DiscountApplication.networkManager.sendAsync(request);
    }

    /**
     * Does work only after the timer task has raised the flag, so at most one configuration
     * request is sent per countdown, and each send starts a new ten-minute countdown.
     */
    public void checkConfig() {
        if (shouldResendConfiguration) {
            sendConfigurationRequest();

            // reset the TimerTask flag
            shouldResendConfiguration = false;

            // and set a new TimerTask
            rescheduleConfigurationTimer();
        }
    }

    /**
     * Returns true when no session exists, treating that as needing a logout; otherwise the
     * session decides.
     */
    public boolean checkNeedToLogout() {
        if (session != null) {
            return session.checkNeedToLogout();
        }
        return true;
    }

    /**
     * Follows the same null rule as checkNeedToLogout, but the session may also carry out the
     * logout.
     */
    public boolean checkNeedToLogoutAndLogout() {
        if (session != null) {
            return session.checkNeedToLogoutAndLogout();
        }
        return true;
    }

    /**
     * Requires initSession to have run, because session is used without a null check here and in
     * the other session-delegating methods below.
     */
    public void endRemoteSession(BaseSession.LogoutReason logoutReason) {
        session.endRemoteSession(logoutReason);
    }

    public String getAppAnalyticsUrl() {
        return serverAddresses.getBaseUrl(DSServerAddresses.DSServerAddressType.appAnalyticsServer);
    }

    public String getAppSSOUrl() {
        return serverAddresses.getBaseUrl(DSServerAddresses.DSServerAddressType.appSSOServer);
    }
    public String getAppStartUrl() {
        return serverAddresses.getBaseUrl(DSServerAddresses.DSServerAddressType.appStartServer);
    }

    public String getBannerUrl() {
        return serverAddresses.getBaseUrl(DSServerAddresses.DSServerAddressType.bannerServer);
    }


    public String getBaseServerNoPortUrl() {
        return serverAddresses.getBaseUrl(DSServerAddresses.DSServerAddressType.appStartServerNoPort);
    }

    public String getBaseServerUrl() {
        return serverAddresses.getBaseUrl(DSServerAddresses.DSServerAddressType.applicationServer);
    }


    /**
     * get BusinessPortfolio Server URL
     *
     * @return String  of BusinessPortfolioServer URL
     */
    public String getBusinessPortfolioUrl() {
        return serverAddresses.getBaseUrl(DSServerAddresses.DSServerAddressType.businessPortfolioServer);
    }

    /**
     * Returns null when the inherited cookie manager has not been created.
     */
    public CookieStore getCookies() {
        if (cookieManager != null) {
            return cookieManager.getCookieStore();
        } else {
            return null;
        }
    }

    /**
     * Get the type of the session currently used in this Session Manager.<br>
     * If no session has been initialized yet, the default session type will be returned
     *
     * @return the type of session used. If no session is currently running the
     * Discount_Buissnes session type will be returned.
     *
     * @see BaseSession.SessionType
     */
    public BaseSession.SessionType getSessionType() {
        BaseSession.SessionType type = BaseSession.SessionType.Discount_Buissnes;
        if (session != null) {
            type = session.getSessiongType();
        }
        return type;
    }

    /**
     * Initializes lanraRa with the addresses of the current environment.
     *
     */
    public void initLanrara() {
    serverAddresses.initLanrara(discountApplication.getApplicationContext());
  }

    /**
     * Initializes the Session Manager with the given session type.
     *
     * @param type the enum of session type
     * @see BaseSession.SessionType
     */
    public void initSession(BaseSession.SessionType type) {

        // The new session replaces any earlier one and then also replaces the error listener.
        // discountApplication must already be set, since it is passed to the session constructor.
        switch (type) {

            case Discount_Buissnes:
                session = new DiscountBuissnesBaseSession(discountApplication);
                break;
            case Buissnes_Portfolio:
                session = new BuissnesPortfolioBaseSession(discountApplication);
                break;


        }

        setNetworkManagerListener(session);
    }

    /**
     * Return <code>true</code> if there is no session or the current session requires an
     * application restart.
     *
     * @return <code>true</code> if the application should restart, <code>false</code> otherwise
     *
     * @see #logoutOccured()
     */
    public boolean isAppNeedToRestart() {
        return session == null || (session != null && session.isAppNeedToRestart());
    }

    public boolean isLogoutOccured() {
        return logoutOccured;
    }

    @Override
    public boolean isNetworkAvailable() {
        // Needs setDiscountApplication to have run, since the context comes from it.
        return isNetworkAvailable(discountApplication.getApplicationContext());
    }

  /*
  * Compares the server's first certificate with a local copy of the certificate for the
  * request's domain and logs the results of the match, validity and domain name checks.
  *
  * Returns false when a local certificate exists for the domain and the server's certificate
  * does not match it or is outside its validity period; returns true otherwise.
  * */

  @Override
  protected boolean isServerCertificatesValid(Certificate[] certificates, NGSHttpBaseRequest request) {
    Certificate localCertificate = null;
    X509Certificate localX509Certificate = null;
    String domainName = getDomainName(request);
    boolean valid = true;

    // Only the first certificate of the chain is compared. With no certificates, or with no local
    // copy for the domain, valid stays true.
    if (certificates != null && certificates.length > 0 && certificates[0] != null) {

      localCertificate = getLocalCertification(domainName, certificates[0]);

      if (localCertificate != null && localCertificate.getType().equals("X.509")) {
        localX509Certificate = (X509Certificate) localCertificate;

        if (localX509Certificate.equals(certificates[0])) {
          try {
            // checkValidity tests the local copy against the current time. Because the local copy
            // equals the server certificate, this also checks the server's validity period.
            localX509Certificate.checkValidity();
            Log.d(getClass().getSimpleName(), "Server Certificate matches");
          } catch (CertificateExpiredException cee) {
            Log.d(getClass().getSimpleName(), "Server Certificate Expired");
            valid = false;
          } catch (CertificateNotYetValidException cnyve) {
            Log.d(getClass().getSimpleName(), "Server Certificate Not Yet Valid");
            valid = false;
          }

          // Uses a substring test on the subject's distinguished name, and a null host counts as a
          // mismatch.
          if (domainName == null || localX509Certificate.getSubjectX500Principal().getName().indexOf(domainName) == -1) {
            Log.d(getClass().getSimpleName(), "Server Certificate Domain Name Mismatch");
          }
        } else {
          Log.d(getClass().getSimpleName(), "Server Certificate not matches");
          valid = false;
        }
      } else if (localCertificate != null) {
        // Reached only for a local certificate whose type is not X.509, so this always sets valid
        // to false.
        valid = localCertificate.getType().equals("X.509");
      }
    }

    return valid;
  }

  /**
     * Whether the session is at an 'ended' state or not.
     *
     * @return <code>true</code> is the state is 'ended' <code>false</code> otherwise
     */
    public boolean isSessionEnded() {
        return session.isSessionEnded();
    }

    /**
     * Marks the logout, stops the session's keep-alive, inactivity and refresh timers, and
     * restarts the configuration countdown; session must be non-null.
     */
    public void logoutOccured() {
        logoutOccured=true;
        session.resetKeepAliveTimer();

        session.resetInactivityTimer();
        session.resetRefreshTimer();

        rescheduleConfigurationTimer();
    }

    public void moveToNotOffline() {
        offlineMode  = false;
    }

    public void moveToOffline() {
        // Switches only when the application reports that it is offline, and a fresh offline
        // reader is installed each time.
        if (DiscountApplication.isOffline()) {
            offlineMode = true;
            setOfflineFileReader(new NGSOfflineResponseReader(discountApplication));
        }
    }

    @Override
    public void onDiscodeErrorReceived(DiscountGsonRequest request) {
        // Forwards to networkManagerListener, normally the current session after initSession;
        // these forwarding methods throw if no listener has been set.
        networkManagerListener.onDiscodeErrorReceived(request);
    }

    @Override
    public void onLogoutErrorReceived(BaseSession.LogoutReason logoutReason) {
        networkManagerListener.onLogoutEvent(logoutReason);
    }

    @Override
    public void onNetworkErrorReceived() {
        networkManagerListener.onNetworkErrorReceived();
    }

    @Override
    public void onUnKnowHostReceived(DiscountGsonRequest request) {
        // Sends the same request again through this manager, which also restarts the session's
        // keep-alive timer.
        sendAsync(request);
    }

    public void onUserInteraction() {
        // Called on user interaction so that the session's inactivity countdown starts again.
        session.rescheduleInactivityTimer();
    }

    @Override
    protected void onWillBuildUrl(NGSHttpBaseRequest request) {
        if (request instanceof DiscountGsonRequest) {
            DiscountGsonRequest gsonRequest = (DiscountGsonRequest) request;
            String baseUrl = serverAddresses.getBaseUrl(DSServerAddresses.DSServerAddressType.applicationServer) +"/Titan/gatewayAPI";
            try {
                request.setUrl(baseUrl + gsonRequest.getComplexUrl());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onWillSendHttpRequest(NGSHttpBaseRequest request) {
        // The base behaviour runs first, then the shared headers are added, then the request's own
        // headers through addHeaderToRequest.
        super.onWillSendHttpRequest(request);

        if (headers != null && headers.size() > 0) {
            for (Map.Entry<String,String> element : headers.entrySet()) {
                request.addRequestHeader(element.getKey(),element.getValue());
            }
        }
        try {
            // The cast fails for other request types. The caught exception then leaves them with
            // only the shared headers, without offline mode or error forwarding.
            DiscountGsonRequest gsonRequest = (DiscountGsonRequest) request;
            gsonRequest.setOffLineRequest(offlineMode);
            gsonRequest.setRequestErrorListener(this);
            gsonRequest.addHeaderToRequest();
        }catch (ClassCastException e){

        }
    }

    /**
     * Clears the pending flag and, under the lock, replaces any running timer with a new one, so
     * only one ConfigurationTimerTask is pending at a time. Each call cancels the old Timer and
     * creates a new Timer with its own thread.
     */
    public void rescheduleConfigurationTimer() {
        shouldResendConfiguration = false;

        configTimerLock.lock();
        resetConfigurationTimer();

        // TODO: Adjust to requirement
        long waitTime = TimeUnit.MINUTES.toMillis(10);
        configTimer = new Timer();
        configTimer.schedule(new ConfigurationTimerTask(), waitTime);
        configTimerLock.unlock();
    }

    @Override
    public void sendAsync(NGSHttpBaseRequest request) {

        super.sendAsync(request);
        // Every sent request restarts the keep-alive timer when a session exists, so the
        // keep-alive countdown runs from the last request.
        if (session != null) {
            session.rescheduleKeepAliveTimer();
        }
    }

    public void setDiscountApplication(DiscountApplication discountApplication) {
        this.discountApplication = discountApplication;
            // Offline mode is first decided here from the application state; moveToOffline and
            // moveToNotOffline change it later.
            if (DiscountApplication.isOffline()) {
                offlineMode = true;
                setOfflineFileReader(new NGSOfflineResponseReader(discountApplication));
            }
    }

    public void setNetworkManagerListener(DSNetworkManagerListener networkManagerListener) {
        this.networkManagerListener = networkManagerListener;
    }

    public void startCurrentSession() {
        session.startSession();
    }

    public interface DSNetworkManagerListener {

        void onDiscodeErrorReceived(DiscountGsonRequest request);

        void onLogoutEvent(BaseSession.LogoutReason reason);

        void onNetworkErrorReceived();
    }

    public static BaseResponseData.ResponseError getNetwork500Error(){
      BaseResponseData.ResponseError error = new BaseResponseData.ResponseError();
      // Only this factory sets a message text; the generic and internet errors below carry just
      // the code.
      error.setReturnedCode(ERROR_500);
      error.setMsgText("\u05d6\u05de\u05e0\u05d9\u05ea \u05dc\u05d0 \u05e0\u05d9\u05ea\u05df \u05dc\u05e7\u05d1\u05dc \u05e9\u05d9\u05e8\u05d5\u05ea \u05d1\u05d0\u05e4\u05dc\u05d9\u05e7\u05e6\u05d9\u05d4. \u05d0\u05e0\u05d0 \u05e0\u05e1\u05d5 \u05e9\u05d5\u05d1 \u05de\u05d0\u05d5\u05d7\u05e8 \u05d9\u05d5\u05ea\u05e8");
      return error;
    }

  public static BaseResponseData.ResponseError getNetworkGenericError(){
    BaseResponseData.ResponseError error = new BaseResponseData.ResponseError();
    error.setReturnedCode(ERROR_GENERIC);
    return error;
  }

  public static BaseResponseData.ResponseError getNetworkInternetError(){
    BaseResponseData.ResponseError error = new BaseResponseData.ResponseError();
    error.setReturnedCode(ERROR_NET);
    return error;


  }



    private class ConfigListener implements  GetAppConfigRequest.GetAppConfigRequestListener {

        @Override
        public void onGetAppConfigRequestReceived(ServiceAvailabilityData response) {
            if (response != null)
            {
                // Stamps the response with the time it arrived before caching it. The Locale only
                // selects the calendar; the stored Date is an instant.
                response.setTimeStamp(Calendar.getInstance(Locale.forLanguageTag("he")).getTime());
                DiscountApplication.cacheManager.setServiceAvailabilityData(response);
            }

        }

        /**
         * Failures are ignored, so the cached service availability data stays as it was.
         */
        @Override
        public void onGetAppConfigRequestFailed(BaseResponseData.DiscountResponseError error) {
        }
    }

    private class ConfigurationTimerTask extends TimerTask {

        @Override
        public void run() {
            // Only raises the flag; the request itself is sent later from checkConfig, on the
            // caller's thread rather than the timer thread.
            shouldResendConfiguration = true;
        }
    }

}
