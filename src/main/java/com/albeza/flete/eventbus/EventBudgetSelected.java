/*
 * Event object holding one Budget reference, fixed when constructed and read through getBudget.
 */
package com.albeza.flete.eventbus;

import com.albeza.flete.models.Budget;

public class EventBudgetSelected {

    Budget budget;
    public EventBudgetSelected(Budget budget) {
        this.budget = budget;
    }

    public Budget getBudget(){
        return budget;
    }
}
