/*
 * Event payload with two Boolean flags kept as given; because they are boxed, either getter can
 * return null.
 */
package com.albeza.flete.eventbus;

public class EventChangePackages {
    Boolean isChange;
    Boolean isPackageVerify;

    public EventChangePackages(Boolean isChange, Boolean isPackageVerify) {
        this.isChange = isChange;
        this.isPackageVerify = isPackageVerify;
    }

    public Boolean getIsChange() {
        return isChange;
    }

    public Boolean getIsPackageVerify(){
        return isPackageVerify;
    }
}
