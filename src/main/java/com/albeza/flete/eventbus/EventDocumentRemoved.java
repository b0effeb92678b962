/*
 * Event payload holding one FleteVehicles object; the getter returns the constructor argument as
 * stored, null included.
 */
package com.albeza.flete.eventbus;

import com.albeza.flete.models.FleteVehicles;

public class EventDocumentRemoved {
    FleteVehicles fleteVehicles;
    public EventDocumentRemoved(FleteVehicles vehicles) {
        this.fleteVehicles = vehicles;
    }

    public FleteVehicles getFleteVehicles(){
        return fleteVehicles;
    }
}
