/*
 * Wraps one Request for posting on the bus; getRequest returns it unchanged.
 */
package com.albeza.flete.eventbus;

import com.albeza.flete.models.Request;

public class EventRequestRemoved {

    Request request;
    public EventRequestRemoved(Request request) {
        this.request = request;
    }

    public Request getRequest(){
        return request;
    }
}
