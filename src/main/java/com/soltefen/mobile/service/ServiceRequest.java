package com.soltefen.mobile.service;

import com.soltefen.mobile.events.ModelObject;

import java.util.List;

/**
 * wrapper for service requests.
 */
public class ServiceRequest<D extends ModelObject> {

    public final int requestType;

    /**
     * Static hand-off for type 5 events, written in SoltefenService.sendEvents instead of being
     * carried in the bundle.
     */
    public static List<? extends ModelObject> pendingEvents;
    public final List<D> data;

    public ServiceRequest(int requestType) {
        this.requestType = requestType;
        // Requests built this way have null data, not an empty list.
        data = null;
    }

    public ServiceRequest(int requestType, List<D> data) {
        this.requestType = requestType;
        this.data = data;
    }

    public List<D> getData() {
        return data;
    }

    public int getRequestType() {
        return requestType;
    }
}
