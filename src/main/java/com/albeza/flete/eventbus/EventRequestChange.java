/*
 * Event object carrying one Request, stored as given and returned by getRequest.
 */
package com.albeza.flete.eventbus;

import com.albeza.flete.models.Request;

public class EventRequestChange {
    Request request;
    public EventRequestChange(Request request) {
        this.request = request;
    }

    public Request getRequest(){
        return request;
    }
}
