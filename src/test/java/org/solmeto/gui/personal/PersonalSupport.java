/*
 * Starts the test server and resets SolmeToApi's static session fields, so each personal-area test
 * begins signed out with empty item and message lists; signIn signs in through the real login
 * call.
 */
package org.solmeto.gui.personal;

import android.app.Application;

import org.solmeto.TestSupport;
import org.solmeto.common.SolmeToApi;

/** The profile, favourite and order tests' start: nobody signed in; and their sign-in. */
public final class PersonalSupport {

    private PersonalSupport() {
    }

    /** Starts the server and sets what the Launcher sets, nobody signed in. */
    public static Application start() throws Exception {
        Application app = TestSupport.serve();
        SolmeToApi.loggedIn = false;
        // System.nanoTime gives every start a different anonymous id.
        SolmeToApi.currentUserId = "anon" + System.nanoTime();
        SolmeToApi.userNickname = "";
        SolmeToApi.userAvatar = "";
        SolmeToApi.usingItems.clear();
        SolmeToApi.wantItems.clear();
        SolmeToApi.messages.clear();
        return app;
    }

    /** Signs in through the account call, as the login screen does. */
    public static void signIn(String email, String password) {
        // Any answer other than the string "true", null included, fails with the email as the
        // message.
        if (!"true".equals(SolmeToApi.loginUser(email, password))) throw new IllegalStateException(email);
    }
}
