/*
 * Event object carrying one User, set at construction and read with getUser.
 */
package com.albeza.flete.eventbus;

import com.albeza.flete.models.User;

public class EventFleteDutyChanged {
    User user;

    public EventFleteDutyChanged(User user) {
        this.user = user;
    }

    public User getUser(){
        return user;
    }
}
