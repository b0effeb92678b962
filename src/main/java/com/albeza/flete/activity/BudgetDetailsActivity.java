/*
 * Shows one budget, its request's locations and a chat button. The budget arrives through sticky
 * bus events, which are delivered when BaseActivity registers in onStart, after onCreate has bound
 * the views. Later change events replace the budget only when they concern the same one.
 */
package com.albeza.flete.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;

import com.albeza.flete.R;
import com.albeza.flete.adapters.LocationAdapter;
import com.albeza.flete.databinding.ActivityBudgetDetailsBinding;
import com.albeza.flete.eventbus.EventBudgetChange;
import com.albeza.flete.eventbus.EventBudgetSelected;
import com.albeza.flete.models.Budget;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BudgetDetailsActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Data binding for the layout; setBudget pushes the selected budget into it.
     */
    ActivityBudgetDetailsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBudgetDetailsBinding.inflate(getLayoutInflater());
        setupActionBar(R.string.budget);
        setContentView(binding.getRoot());
        binding.btnChat.setOnClickListener(this);
    }

    Budget selectedBudget;

    /**
     * Empty override, so the permission result is not passed on to the base class.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }

    private void setBudget() {

        binding.setBudget(selectedBudget);
        // List shows the locations of the budget's request; it is rebuilt on every selection or
        // change.
        LocationAdapter locationAdapter = new LocationAdapter(selectedBudget.getRequest().getRequestLocation(), this, null);
        binding.rvLocations.setAdapter(locationAdapter);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onBudgetSelected(EventBudgetSelected event) {
        selectedBudget = event.getBudget();
        setBudget();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onBudgetChange(EventBudgetChange event) {
        // Changes for other budgets, or before any budget is selected, are ignored; ids are
        // compared with equals.
        if(selectedBudget!=null && (event.getBudget().getId().equals(selectedBudget.getId()))){
            selectedBudget = event.getBudget();
            setBudget();
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnChat) {
                // Chat screen receives the request owner as a string under the "user" extra.
                startActivity(new Intent(this, ChatActivity.class).putExtra("user",selectedBudget.getRequest().getUser().toString()));
        }

    }
}
