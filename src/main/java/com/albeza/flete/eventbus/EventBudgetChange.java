/*
 * Bus event payload wrapping one Budget, stored as given and returned unchanged.
 */
package com.albeza.flete.eventbus;

import com.albeza.flete.models.Budget;

public class EventBudgetChange {

    Budget budget;
    public EventBudgetChange(Budget budget) {
        this.budget = budget;
    }

    public Budget getBudget(){
        return budget;
    }
}
