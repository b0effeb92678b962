/*
 * Callback whose notify passes a quantity, a Packages object and a list position.
 */
package com.albeza.flete.utils;

import com.albeza.flete.models.Packages;

public interface OnItemRemoveListener {
    void notify(int quantity, Packages packages, int pos);
}
