/*
 * Tests the driver's sent budgets against the fake backend: the list hosted on its own, the detail
 * screen it opens and that screen's chat button, an account with no budgets, and a budget_sent
 * notification that routes HomeActivity to My moves. budgets signs in the given account and hosts
 * a new BudgetListFragment, and each list test starts from it.
 */
package com.albeza.flete.opportunities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.albeza.flete.AppTest;
import com.albeza.flete.R;
import com.albeza.flete.activity.BudgetDetailsActivity;
import com.albeza.flete.activity.ChatActivity;
import com.albeza.flete.activity.HomeActivity;
import com.albeza.flete.fragments.BudgetListFragment;
import com.albeza.flete.host.Start;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Budgets: the sent budgets (BudgetListFragment), one budget (BudgetDetailsActivity), a budget notification. */
public class BudgetsTest extends AppTest {

    private AppCompatActivity budgets(String who) {
        signIn(who);
        return host(new BudgetListFragment());
    }

    @Test
    public void sentBudgetOpensItsDetailsAndChat() {
        AppCompatActivity host = budgets("driver@example.com");
        RecyclerView rv = host.findViewById(R.id.rvBudgets);
        assertEquals(1, rv.getAdapter().getItemCount());
        // The amount is shown with two decimals, as 75.00.
        assertTrue(Start.texts(host).contains("75.00"));
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        // follow returns the activity the row click started, which is then checked by class and
        // text.
        Activity details = Start.follow(host, 1000);
        assertEquals(BudgetDetailsActivity.class, details.getClass());
        assertTrue(Start.texts(details).contains("Sofa and two chairs"));

        details.findViewById(R.id.btnChat).performClick();
        Intent chat = shadowOf(details).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The user extra is a string containing the client's name.
        assertTrue(chat.getStringExtra("user").contains("Clara Client"));
    }

    @Test
    public void listComesBackFromTheBackStack() {
        AppCompatActivity host = budgets("driver@example.com");
        // Replacing the list with an empty fragment on the back stack and popping it back rebuilds
        // the list's view, which must show its single budget again.
        host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new Fragment()).addToBackStack(null).commit();
        host.getSupportFragmentManager().executePendingTransactions();
        host.getSupportFragmentManager().popBackStackImmediate();
        Start.run(1500);
        assertEquals(1, ((RecyclerView) host.findViewById(R.id.rvBudgets)).getAdapter().getItemCount());
    }

    @Test
    public void noBudgetsShowsNoData() {
        AppCompatActivity host = budgets("new@example.com");
        assertTrue(host.findViewById(R.id.tvNoData).isShown());
    }

    @Test
    public void budgetNotificationShowsMyMoves() {
        signIn("driver@example.com");
        Activity home = Robolectric.buildActivity(HomeActivity.class, new Intent()
                .putExtra("data_key", "budget_sent").putExtra("data_value", "300")).setup().get();
        Start.run(2000);
        boolean viewed = false;
        // Looks for a budget/viewBudget call whose params carry budget_id 300, the notification's
        // data_value.
        for (JsonElement c : backend.calls())
            viewed |= "budget/viewBudget".equals(c.getAsJsonObject().get("path").getAsString())
                    && "300".equals(c.getAsJsonObject().getAsJsonObject("params").get("budget_id").getAsString());
        assertTrue(viewed);
        // The navigation controller must end on the nav_my_moves destination.
        assertEquals(R.id.nav_my_moves, Navigation.findNavController(home, R.id.nav_host_fragment).getCurrentDestination().getId());
    }
}
