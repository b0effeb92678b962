/*
 * Wraps a single Request as an event payload; getRequest returns exactly the constructor argument.
 */
package com.albeza.flete.eventbus;

import com.albeza.flete.models.Request;

public class EventInstantRequestReceived {

    Request request;
    public EventInstantRequestReceived(Request request) {
        this.request = request;
    }

    public Request getRequest(){
        return request;
    }
}
