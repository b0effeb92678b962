/*
 * Wraps a single Budget for posting; getBudget returns the constructor's argument as is.
 */
package com.albeza.flete.eventbus;

import com.albeza.flete.models.Budget;

public class EventBudgetRemove {

    Budget budget;
    public EventBudgetRemove(Budget budget) {
        this.budget = budget;
    }

    public Budget getBudget(){
        return budget;
    }
}
