/*
 * Event carrying one boolean availability flag, fixed at construction and read with isAvailable.
 */
package com.albeza.flete.eventbus;

public class UserAvailabilityChangedEvent {
    private final boolean available;

    public UserAvailabilityChangedEvent(boolean available) {
        this.available = available;
    }

    public boolean isAvailable() {
        return available;
    }
}
