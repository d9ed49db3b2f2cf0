package com.soltefen.mobile.service;

import android.content.Context;
import android.text.TextUtils;

import com.soltefen.mobile.config.ConfigNode;
import com.soltefen.mobile.config.EncryptionManager;
import com.soltefen.mobile.config.NullServiceSupplier;
import com.soltefen.mobile.config.ServiceWrapper;
import com.soltefen.mobile.events.ForeignAccountData;
import com.soltefen.mobile.exceptions.CertificateRejectedException;
import com.soltefen.mobile.exceptions.InternalSdkException;
import com.soltefen.mobile.exceptions.ServiceException;
import com.soltefen.mobile.handlers.ServiceResponse;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.model.factory.DeviceFactory;
import com.soltefen.mobile.transport.CookieListener;
import com.soltefen.mobile.viewelement.ServiceRegistry;

import java.util.HashMap;
import java.util.Map;

/**
 * A context object used from within SoltefenService in order to access internal sdk components
 */
public class ServiceContext implements ServiceRegistry, CookieListener {

    public final Context context;
    public RequestRouter requestRouter;
    public Map<String, String> sessionTokens;
    public Map<String, String> additionalTokens;
    public static final Logger LOGGER = LogFactory.getLogger(ServiceContext.class);
    public String sessionId;
    /**
     * Set by every handleServiceRequest call and read when service 18 is resolved, so it reflects
     * the most recent request.
     */
    public ServiceApi.AgentMetadataStore requestCallback;

    public ServiceContext(Context context) {
        this.context = context;
        requestRouter = null;
    }

    public ServiceContext(Context context, RequestRouter router) {
        this.context = context;
        requestRouter = router;
    }

    @Override
    public <T> T getService(int requestType) {
        return (T) resolveService(requestType);
    }

    public final Object resolveService(int requestType) {
        // Each call builds new objects for 18, 20 and 13; only 6, 15 and 11 return existing
        // instances.
        Object delegate;
        switch (requestType) {
            case 6:
                delegate = context;
                break;
            case 15:
                delegate = this;
                break;
            case 11:
                delegate = NullServiceSupplier.getInstance();
                break;
            case 18:
                ConfigNode cfg = getService(11);
                delegate = new ServiceWrapper(cfg, context, requestCallback);
                break;
            case 20:
                cfg = getService(11);
                delegate = EncryptionManager.configure(cfg);
                break;
            case 13:
                delegate = DeviceFactory.create(context);
                break;
            default:
                // Any id not listed here is unsupported and throws.
                throw new IllegalArgumentException(String.format("Service %s isn't supported" +
                        " for SoltefenService context", requestType));
        }
        return delegate;
    }


    public ServiceResponse handleServiceRequest(ServiceRequest request, ServiceApi.AgentMetadataStore requestCallback, ForeignAccountData foreign) {
        ServiceResponse response;
        try {
            this.requestCallback = requestCallback;
            int requestTransport = request.getRequestType();
            if (requestRouter == null) {
                LOGGER.log('d', "instantiating service utils.");
                // The router is built lazily on the first request and then reused. Its executor
                // keeps the first requestCallback, even when later calls pass a different one.
                requestRouter = RequestRouter.create(context, BankSwiftFragment.create(requestCallback, this));
            }
            response = requestRouter.handleRequest(request);
            LOGGER.log('d', "Work request status for %s is %b", requestTransport, response.isSuccessful());
        } catch (CertificateRejectedException | ServiceException | SecurityException e) {
            if (e instanceof CertificateRejectedException) {
                LOGGER.log('e', "Security breach !!, remote server invalid certificate. canceling request");
            }
            // Uses a new response rather than the shared FAILURE, because it sets the breach flag.
            response = new ServiceResponse(false);
            response.securityBreach = true;
        } catch (InternalSdkException e) {
            LOGGER.log('e', "Sdk Internal error was caught for action %s", e, request);
            response = ServiceResponse.FAILURE;
        } catch (Exception e) {
            LOGGER.log('e', "Exception when trying to perform action %s", e, request);
            response = ServiceResponse.FAILURE;
        }
        return response;
    }

    @Override
    public void storeChallengeKey(String sessionId) {
        // Empty keys are ignored, so the previous challenge key stays in place.
        if (!TextUtils.isEmpty(sessionId)) {
            this.sessionId = sessionId;
        }
    }

    @Override
    public void storeCookies(Map<String, String> cookies, boolean isSession) {
        LOGGER.log('d',"Setting session tokens %s",cookies.keySet());
        if (isSession){
            // Replaces the stored map with a copy instead of merging, so tokens missing from this
            // reply are dropped.
            sessionTokens = new HashMap<>(cookies);
        }
        else{
            additionalTokens = new HashMap<>(cookies);
        }
    }

    public String getSessionId() {
        return sessionId;
    }

    public Map<String, String> getSessionTokens() {
        return sessionTokens;
    }

    public Map<String, String> getAdditionalTokens(){
        return additionalTokens;
    }

}
