/*
 * Event payload holding one FleteVehicles; note that the getter is named getFleteVehicle,
 * singular, and returns the stored reference.
 */
package com.albeza.flete.eventbus;

import com.albeza.flete.models.FleteVehicles;

public class EventFleteVehicleSelected {
        FleteVehicles fleteVehicles;
        public EventFleteVehicleSelected(FleteVehicles vehicles) {
            this.fleteVehicles = vehicles;
        }

        public FleteVehicles getFleteVehicle(){
        return fleteVehicles;
    }
}
