/*
 * Carries a request id string in a final field that is fixed at construction.
 */
package com.albeza.flete.eventbus;

public class EventRequestCreated {

    private final String requestId;

    public EventRequestCreated(String requestId) {
        this.requestId = requestId;
    }

    public String getRequestId() {
        return requestId;
    }
}
