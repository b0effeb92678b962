/*
 * Event payload holding one Request; the getter hands back the same reference passed in.
 */
package com.albeza.flete.eventbus;

import com.albeza.flete.models.Request;

public class EventRequestPackagesSelected {

    Request request;
    public EventRequestPackagesSelected(Request request) {
        this.request = request;
    }

    public Request getRequest(){
        return request;
    }
}
