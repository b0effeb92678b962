/*
 * Keeps two boolean flags, for whether data is loaded and whether the user is on duty, in a
 * lifecycle ViewModel; both start false and are plain fields rather than observable data, so
 * callers read them through the getters.
 */
package com.albeza.flete.viewModels;

import androidx.lifecycle.ViewModel;

public class HomeViewModel extends ViewModel {
    private boolean isDataLoaded = false;
    private boolean isOnDuty = false;

    public boolean isDataLoaded() {
        return isDataLoaded;
    }

    public void setDataLoaded(boolean dataLoaded) {
        isDataLoaded = dataLoaded;
    }

    public boolean isOnDuty() {
        return isOnDuty;
    }

    public void setOnDuty(boolean onDuty) {
        isOnDuty = onDuty;
    }

}
