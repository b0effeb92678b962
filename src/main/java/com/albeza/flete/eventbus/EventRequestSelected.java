/*
 * Event object with a single Request field, set once and read by getRequest.
 */
package com.albeza.flete.eventbus;

import com.albeza.flete.models.Request;

public class EventRequestSelected {

    Request request;
    public EventRequestSelected(Request request) {
        this.request = request;
    }

    public Request getRequest(){
        return request;
    }
}
