package org.solmeto.gui.personal;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.solmeto.common.SolmeToApi;
import org.solmeto.server.BackendServer;

/** What the profile, favourite and order tests share: the stand-in server, the app state, bounded waits. */
public final class PersonalSupport {

    private PersonalSupport() {
    }

    /** Starts the server and sets what the Launcher sets, nobody signed in. */
    public static Application start() throws Exception {
        BackendServer.start(18080);
        Application app = RuntimeEnvironment.getApplication();
        SolmeToApi.init(app);
        SolmeToApi.loggedIn = false;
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
        if (!"true".equals(SolmeToApi.loginUser(email, password))) throw new IllegalStateException(email);
    }

    /** Runs the main looper until the condition holds (worker threads answering), at most 10 s. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** Waits for the screen to start another one, and answers that intent. */
    public static Intent waitStarted(Activity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }
}
