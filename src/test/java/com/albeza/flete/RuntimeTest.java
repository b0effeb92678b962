/*
 * Checks, through the app's own classes, two rules that screens and calls rely on. First, a
 * data-binding class inflates its layout, exposes the tagged text view and writes its bound
 * variable into it. Second, a failed login reaches the listener's onError as an ANError: with the
 * server's 400 code and body when the password is wrong, and with code 0 and detail
 * "connectionError" once the backend is stopped.
 */
package com.albeza.flete;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.test.core.app.ApplicationProvider;

import com.albeza.flete.databinding.ListItemChatSuggessionBinding;
import com.albeza.flete.host.Start;
import com.albeza.flete.models.ChatSuggestion;
import com.albeza.flete.models.UserLoginApi;
import com.albeza.flete.web.FleteNetworkHelper;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.google.gson.Gson;

import org.junit.Test;

/** The rules of the replaced runtime that every screen and call rests on, through the app's own classes. */
public class RuntimeTest extends AppTest {

    @Test
    public void bindingFindsTaggedViewsAndWritesItsVariable() {
        Context context = ApplicationProvider.getApplicationContext();
        ListItemChatSuggessionBinding binding = ListItemChatSuggessionBinding.inflate(LayoutInflater.from(context));
        assertNotNull(binding.tvMessage);
        binding.setSuggestion(new Gson().fromJson("{\"message\":\"On my way\"}", ChatSuggestion.class));
        // executePendingBindings applies the new variable at once instead of on a later frame, so
        // the text can be read on the next line.
        binding.executePendingBindings();
        assertEquals("On my way", binding.tvMessage.getText().toString());
        // bind() on the root of an already inflated binding must give back an object equal to the
        // one inflate returned.
        assertEquals(binding, ListItemChatSuggessionBinding.bind(binding.getRoot()));
    }

    @Test
    public void httpErrorsReachTheListenerAsANError() {
        // There is one slot per login call, and the listener fills slot 0 or 1. A slot stays null
        // if onError never runs, and its later getErrorCode then throws a NullPointerException.
        ANError[] errors = new ANError[2];
        FleteNetworkHelper network = FleteNetworkHelper.getInstanceWithoutDialog(ApplicationProvider.getApplicationContext());
        network.login(false, "driver@example.com", "wrong-password", listener(errors, 0));
        Start.run(1500);
        // A wrong password is answered with HTTP 400 and a body that carries a "messages" key.
        assertEquals(400, errors[0].getErrorCode());
        assertTrue(errors[0].getErrorBody().contains("\"messages\""));

        // With the backend stopped, the second call gets no HTTP reply at all, so its error has
        // code 0 and detail "connectionError" rather than a status code.
        backend.stop();
        network.login(false, "driver@example.com", "secret123", listener(errors, 1));
        Start.run(1500);
        assertEquals(0, errors[1].getErrorCode());
        assertEquals("connectionError", errors[1].getErrorDetail());
    }

    /**
     * Ignores success and stores only the error, at the given index of the shared array.
     */
    private static ParsedRequestListener<UserLoginApi> listener(ANError[] errors, int index) {
        return new ParsedRequestListener<UserLoginApi>() {
            @Override
            public void onResponse(UserLoginApi response) {
            }

            @Override
            public void onError(ANError anError) {
                errors[index] = anError;
            }
        };
    }
}
