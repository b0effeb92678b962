/*
 * Carries one User as an event payload, returned as given.
 */
package com.albeza.flete.eventbus;

import com.albeza.flete.models.User;

public class EventUserChanged {
    User user;
    public EventUserChanged(User user) {
        this.user = user;
    }

    public User getUser(){
        return user;
    }

}
