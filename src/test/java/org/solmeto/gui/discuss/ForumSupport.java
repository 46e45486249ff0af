package org.solmeto.gui.discuss;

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

/** What the forum, journal, flaunt and daily tests share: the stand-in server, the app state, bounded waits. */
public final class ForumSupport {

    /** The seed's user. */
    public static final String USER = "u1001";

    private ForumSupport() {
    }

    /** Starts the server and sets what the Launcher sets; signed in as the seed's user when asked. */
    public static Application start(boolean signedIn) throws Exception {
        BackendServer.start(18080);
        Application app = RuntimeEnvironment.getApplication();
        SolmeToApi.init(app);
        SolmeToApi.currentUserId = USER;
        SolmeToApi.loggedIn = signedIn;
        SolmeToApi.userNickname = "小林";
        return app;
    }

    /** Runs the main looper until the condition holds (worker threads answering), at most 30 s. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen the activity started last (null when none), taken off the list. */
    public static Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Waits for the screen to start another, and answers that intent. */
    public static Intent waitStarted(Activity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = started(activity)) != null);
        return next[0];
    }
}
