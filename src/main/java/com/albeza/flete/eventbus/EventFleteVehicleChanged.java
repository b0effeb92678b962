/*
 * Marker event with no fields; only its type carries meaning.
 */
package com.albeza.flete.eventbus;

public class EventFleteVehicleChanged {

    public EventFleteVehicleChanged(){ }
}
