/*
 * Shows the budgets fetched from the network in a RecyclerView, each row holding a nested list of
 * its request locations. Tapping a row or a location posts the budget as a sticky event and opens
 * the details screen. The `budgets` field is the one list the adapter reads on every bind and
 * count: responses from the network replace it, and sticky change and remove events edit it in
 * place. All of these routes refresh through the adapter, and the empty-state text is shown once
 * the list is null or empty.
 */
package com.albeza.flete.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.albeza.flete.R;
import com.albeza.flete.activity.BudgetDetailsActivity;
import com.albeza.flete.adapters.LocationAdapter;
import com.albeza.flete.databinding.FragmentBudgetListBinding;
import com.albeza.flete.databinding.ListItemBudgetsBinding;
import com.albeza.flete.eventbus.EventBudgetChange;
import com.albeza.flete.eventbus.EventBudgetRemove;
import com.albeza.flete.eventbus.EventBudgetSelected;
import com.albeza.flete.eventbus.GlobalBus;
import com.albeza.flete.models.Budget;
import com.albeza.flete.web.FleteNetworkHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BudgetListFragment extends BaseFragment {
    private RecyclerView rvBudgets;
    /**
     * The adapter reads this field directly rather than keeping its own copy, so replacing the
     * reference takes effect on the next notify call.
     */
    private List<Budget> budgets = new ArrayList<>();
    /**
     * Stays null until the first non-null response, so the first view gets a null adapter and
     * shows no rows until data arrives.
     */
    private BudgetAdapter budgetAdapter;
    private FragmentBudgetListBinding fragmentBudgetListBinding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        fragmentBudgetListBinding = DataBindingUtil.inflate(
                inflater, R.layout.fragment_budget_list, container, false);
        rvBudgets = fragmentBudgetListBinding.rvBudgets;
        LinearLayoutManager linearLayoutManager =
                new LinearLayoutManager(getActivity());
        rvBudgets.setLayoutManager(linearLayoutManager);
        // A view recreated from the back stack shows the adapter kept from the earlier view.
        rvBudgets.setAdapter(budgetAdapter);
        getBudgets();
        return fragmentBudgetListBinding.getRoot();
    }

    /**
     * Sticky, so the latest change is also delivered when the subscriber registers. The budget is
     * matched by `indexOf`, which uses `Budget` equality. A budget not in the list, including any
     * budget while the list is still empty, changes nothing.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onBudgetChange(EventBudgetChange event) {
        Budget budget = event.getBudget();
        int index = budgets.indexOf(budget);
        if (index > -1) {
            budgets.set(index, budget);
            budgetAdapter.notifyDataSetChanged();
        }
    }


    /**
     * After removing, the same list is passed back through `loadBudgetWithResponse` so the
     * empty-state check runs. For example, removing the only budget leaves size 0, which hides the
     * list and shows `tvNoData`.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onBudgetRemove(EventBudgetRemove event) {
        Budget budget = event.getBudget();
        int index = budgets.indexOf(budget);
        if (index > -1) {
            budgets.remove(index);
            loadBudgetWithResponse(budgets);
        }
    }


    /**
     * A failed request is ignored, so the list keeps whatever it held before.
     */
    private void getBudgets() {
        FleteNetworkHelper.getInstance(getActivity())
                .getBudgetList(new ParsedRequestListener<List<Budget>>() {
                    @Override
                    public void onResponse(List<Budget> response) {
                        loadBudgetWithResponse(response);
                    }

                    @Override
                    public void onError(ANError anError) {

                    }
                });
    }

    /**
     * A non-null response replaces `budgets`, and the adapter is created and attached on the first
     * such call. A null response keeps the previous list but still runs the empty check. An empty
     * or null list hides the RecyclerView and shows `tvNoData`.
     */
    private void loadBudgetWithResponse(List<Budget> response) {
        if (response != null) {
            budgets = response;
            if (budgetAdapter == null) {
                budgetAdapter = new BudgetAdapter();
                rvBudgets.setAdapter(budgetAdapter);
            }
            budgetAdapter.notifyDataSetChanged();
        }
        if (budgets == null || budgets.isEmpty())
            rvBudgets.setVisibility(View.GONE);
        if (budgets == null || budgets.isEmpty()) {
            fragmentBudgetListBinding.tvNoData.setVisibility(View.VISIBLE);
            rvBudgets.setVisibility(View.GONE);
        }
    }

    /**
     * The event is posted sticky before the activity starts, so the details screen can receive it
     * when it registers later.
     */
    private void showBudgetDetails(Budget budget) {
        GlobalBus.getBus().postSticky(new EventBudgetSelected(budget));
        startActivity(new Intent(getActivity(), BudgetDetailsActivity.class));
    }

    /**
     * Holds the row's data binding so nested views such as `rvLocations` can be reached after
     * inflation.
     */
    static class BudgetViewHolder extends RecyclerView.ViewHolder {
        ListItemBudgetsBinding binding;

        BudgetViewHolder(ListItemBudgetsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * `executePendingBindings` applies the new budget at once, not on the next frame, so a
         * recycled row never briefly shows the previous budget.
         */
        void bind(Budget budget) {
            binding.setBudget(budget);
            binding.executePendingBindings();
        }
    }

    private class BudgetAdapter extends RecyclerView.Adapter<BudgetViewHolder> {

        @NonNull
        @Override
        public BudgetViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ListItemBudgetsBinding binding = ListItemBudgetsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new BudgetViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(@NonNull BudgetViewHolder holder, int position) {
            // The lambdas below capture this budget, so each row's clicks open the budget bound at
            // this position.
            Budget budget = budgets.get(position);
            holder.bind(budget);
            holder.itemView.setOnClickListener(v -> showBudgetDetails(budget));
            // Shared by the row and by every location in its nested list, so a tap anywhere in the
            // row opens the same details screen.
            View.OnClickListener onClickListener = v -> {
                GlobalBus.getBus().postSticky(new EventBudgetSelected(budget));
                startActivity(new Intent(getActivity(), BudgetDetailsActivity.class));
            };
            // A new nested adapter is built on every bind, and it gets the current budget's
            // request locations.
            LocationAdapter locationAdapter = new LocationAdapter(
                    budget.getRequest().getRequestLocation(),
                    requireContext(),
                    onClickListener
            );

            holder.binding.rvLocations.setAdapter(locationAdapter);
            // Replaces the row listener set just after `bind`. Both listeners post the same event
            // and start the same activity.
            holder.itemView.setOnClickListener(onClickListener);

        }

        @Override
        public int getItemCount() {
            return budgets != null ? budgets.size() : 0;
        }
    }

}
