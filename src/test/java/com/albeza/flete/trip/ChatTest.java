/*
 * Opens a selected trip's chat from its details screen, sends a tapped suggested reply, and checks
 * that a chat broadcast reloads the messages. calls counts the recorded backend calls whose path
 * equals the given one exactly.
 */
package com.albeza.flete.trip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.albeza.flete.R;
import com.albeza.flete.activity.ChatActivity;
import com.albeza.flete.activity.TripDetailsActivity;
import com.albeza.flete.host.Start;
import com.albeza.flete.models.Request;
import com.google.gson.JsonElement;

import org.junit.Test;

public class ChatTest extends TripBase {

    int calls(String path) {
        int n = 0;
        for (JsonElement c : backend.calls()) if (path.equals(c.getAsJsonObject().get("path").getAsString())) n++;
        return n;
    }

    @Test
    public void aTappedSuggestionIsSentAndTheListReloadsOnANewMessage() {
        Request request = select("100");
        TripDetailsActivity trip = show(TripDetailsActivity.class, new Intent(ctx, TripDetailsActivity.class));
        trip.findViewById(R.id.circleImageView).performClick();
        ChatActivity chat = show(ChatActivity.class, next());
        assertTrue(Start.texts(chat).contains("Hello, the boxes are at the reception."));
        assertTrue(Start.texts(chat).contains("I am on my way."));

        RecyclerView suggestions = chat.findViewById(R.id.rvSuggessions);
        suggestions.findViewHolderForAdapterPosition(0).itemView.performClick();
        Start.run(1500);
        // The chat starts with two messages, so the sent suggestion is the third, at index 2.
        assertEquals(3, backend.state().getAsJsonArray("messages").size());
        assertEquals("I am on my way.", backend.state().getAsJsonArray("messages").get(2).getAsJsonObject().get("text").getAsString());

        // The broadcast names the trip's user; the open chat must fetch its list again.
        ctx.sendBroadcast(new Intent("com.albeza.flete.chat").putExtra("user", request.getUser().toString()));
        Start.run(1500);
        // One fetch when the chat opened and one after the broadcast; the list still has the three
        // messages.
        assertEquals(2, calls("message/get_list"));
        assertEquals(3, ((RecyclerView) chat.findViewById(R.id.rvMessages)).getAdapter().getItemCount());
    }
}
