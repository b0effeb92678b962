package com.albeza.flete.opportunities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.albeza.flete.AppTest;
import com.albeza.flete.R;
import com.albeza.flete.activity.ChatActivity;
import com.albeza.flete.activity.OpportunityDetailActivity;
import com.albeza.flete.activity.OpportunityListActivity;
import com.albeza.flete.activity.TripDetailsActivity;
import com.albeza.flete.eventbus.EventChangePackages;
import com.albeza.flete.eventbus.EventRequestSelected;
import com.albeza.flete.eventbus.GlobalBus;
import com.albeza.flete.host.Start;
import com.albeza.flete.models.Request;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Opportunities: the list (OpportunityListActivity) and one opportunity (OpportunityDetailActivity). */
public class OpportunitiesTest extends AppTest {

    private Activity list(String who) {
        signIn(who);
        Activity list = Robolectric.buildActivity(OpportunityListActivity.class).setup().get();
        Start.run(1500);
        return list;
    }

    /** Opens the opportunity at the row's position, as a tap on the list does. */
    private Activity open(int position) {
        Activity list = list("driver@example.com");
        RecyclerView rv = list.findViewById(R.id.rvOpportunities);
        // Scrolling first makes the row's view holder exist, because
        // findViewHolderForAdapterPosition returns null for a row that has no view.
        rv.scrollToPosition(position);
        Start.run(100);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        Activity detail = Start.follow(list, 1500);
        assertEquals(OpportunityDetailActivity.class, detail.getClass());
        return detail;
    }

    private androidx.appcompat.app.AlertDialog dialog() {
        // Cast to the AndroidX AlertDialog used by the budget and accept dialogs; the
        // pending-approval dialog is read as android.app.AlertDialog instead.
        return (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
    }

    private long calls(String path) {
        long n = 0;
        // Counts calls whose path matches exactly, so a test sees how many times an endpoint was
        // hit.
        for (JsonElement c : backend.calls()) if (path.equals(c.getAsJsonObject().get("path").getAsString())) n++;
        return n;
    }

    private JsonObject budgetOf(String requestId) {
        // Returns the first stored budget with that request_id, or null if there is none.
        for (JsonElement b : backend.state().getAsJsonArray("budgets"))
            if (requestId.equals(b.getAsJsonObject().get("request_id").getAsString())) return b.getAsJsonObject();
        return null;
    }

    @Test
    public void sendsBudgetForAnOpportunityAndOpensItsChat() {
        // Row 0 is request 103, which takes a budget; as the other tests show, row 1 is instant
        // request 104 and row 2 is commerce request 105.
        Activity detail = open(0);
        assertTrue(Start.texts(detail).contains("ID REQ-103"));
        assertTrue(Start.texts(detail).contains("Sofa and two chairs"));
        assertEquals(1, shown(detail, "Details"));

        detail.findViewById(R.id.btnChat).performClick();
        Intent chat = shadowOf(detail).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("103", chat.getStringExtra("request_id"));
        assertTrue(chat.getStringExtra("user").contains("Clara Client"));

        detail.findViewById(R.id.btnSendBudget).performClick();
        Start.run(100);
        ((EditText) dialog().findViewById(R.id.etBudgetAmount)).setText("70,5");
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Start.run(1500);
        assertEquals("70.50", budgetOf("103").get("budget_amount").getAsString());
        assertTrue(Start.texts(detail).contains(detail.getString(R.string.budget_sent_successfully)));
        assertFalse(detail.findViewById(R.id.btnSendBudget).isShown());
        // A sent budget sets result code 12 on the detail activity.
        assertEquals(12, shadowOf(detail).getResultCode());
    }

    @Test
    public void budgetWithoutAPositiveAmountIsNotSent() {
        Activity detail = open(0);
        detail.findViewById(R.id.btnSendBudget).performClick();
        Start.run(100);
        EditText amount = dialog().findViewById(R.id.etBudgetAmount);
        // Empty, zero and non-numeric input each keep the dialog open with the enter_amount error;
        // after all three, no budget/send call may have been made.
        for (String typed : new String[]{"", "0", "abc"}) {
            amount.setText(typed);
            dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            assertTrue(dialog().isShowing());
            assertEquals(detail.getString(R.string.enter_amount), String.valueOf(amount.getError()));
        }
        Start.run(500);
        assertEquals(0, calls("budget/send"));
    }

    @Test
    public void acceptsAnInstantOpportunityAndStartsTheTrip() {
        Activity detail = open(1);
        TextView accept = detail.findViewById(R.id.btnSendBudget);
        assertEquals(detail.getString(R.string.accept), accept.getText().toString());
        accept.performClick();
        // Accepting first shows a confirmation dialog, and its positive button makes the call.
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Start.run(1500);
        assertEquals(1, calls("request/acceptInstantRequestOpportunity"));
        assertEquals("1", backend.request("104").get("flete_uid").getAsString());
        assertTrue(detail.findViewById(R.id.btnStartTrip).isShown());

        detail.findViewById(R.id.btnStartTrip).performClick();
        Start.run(1500);
        assertEquals(TripDetailsActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void acceptsACommerceRequestWithItsOwnButton() {
        Activity detail = open(2);
        assertFalse(detail.findViewById(R.id.btnSendBudget).isShown());
        assertTrue(detail.findViewById(R.id.btnAcceptTrip).isShown());
        detail.findViewById(R.id.btnAcceptTrip).performClick();
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Start.run(1500);
        assertEquals(1, calls("request/acceptCommerce"));
        assertEquals("1", backend.request("105").get("is_accepted").getAsString());
        assertTrue(Start.texts(detail).contains(detail.getString(R.string.request_accepted_successfully)));
    }

    @Test
    public void pullToRefreshFetchesAgain() throws Exception {
        Activity list = list("driver@example.com");
        JsonObject extra = backend.request("103").deepCopy();
        extra.addProperty("id", "110");
        backend.requests().add(extra);
        SwipeRefreshLayout refresh = list.findViewById(R.id.swRefresh);
        // mListener is read by reflection to fire the refresh as a swipe would;
        // setRefreshing(true) first matches the state a swipe leaves behind.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        refresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        Start.run(1500);
        // Three default opportunities plus copy 110 make 4.
        assertEquals(4, ((RecyclerView) list.findViewById(R.id.rvOpportunities)).getAdapter().getItemCount());
        assertFalse(refresh.isRefreshing());

        backend.user("1").remove("approved");   // the server fails the next fetch
        refresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        Start.run(1500);
        // The spinner must stop even when the fetch fails.
        assertFalse(refresh.isRefreshing());
    }

    @Test
    public void falseStatusShowsTheServersMessageAndLeaves() {
        Activity list = list("new@example.com");
        android.app.AlertDialog shown = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(shown);
        assertEquals("Your account is pending approval", shadowOf(shown).getMessage().toString());
        assertTrue(list.findViewById(R.id.tvNoData).isShown());
        shown.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Start.run(200);
        // The dialog's positive button closes the list.
        assertTrue(list.isFinishing());
    }

    @Test
    public void confirmsPackagesFromATrip() {
        signIn("driver@example.com");
        Request trip = new Gson().fromJson(backend.request("100"), Request.class);
        // Posted sticky before the activity is built, so trip 100 is already waiting when the
        // activity reads it.
        GlobalBus.getBus().postSticky(new EventRequestSelected(trip));
        // show_edit_package and view_request open the screen in package-confirmation mode, without
        // the usual action buttons.
        Activity detail = Robolectric.buildActivity(OpportunityDetailActivity.class, new Intent()
                .putExtra("show_edit_package", true).putExtra("view_request", true)).setup().get();
        Start.run(500);
        assertFalse(detail.findViewById(R.id.llButtons).isShown());
        View confirm = detail.findViewById(R.id.btnConfirmPackage);
        // Confirm stays disabled until the package checkbox is ticked.
        assertFalse(confirm.isEnabled());
        ((CheckBox) detail.findViewById(R.id.checkedPackage)).setChecked(true);
        confirm.performClick();
        Start.run(1500);
        assertTrue(backend.request("100").get("packages_confirmed").getAsBoolean());
        // A sticky EventChangePackages carries the verified flag after confirming.
        assertTrue(GlobalBus.getBus().getStickyEvent(EventChangePackages.class).getIsPackageVerify());
        assertTrue(detail.isFinishing());
    }
}
