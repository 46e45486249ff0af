/*
 * Test helpers for starting the backend on port 18080, running SolmeToApi.init with its loads
 * finished, setting the user state the Launcher would set, polling Robolectric's main looper with
 * a time limit, and posting one form field to the backend. serve must run before start's state is
 * set, because init runs inside serve.
 */
package org.solmeto;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.solmeto.common.AppUtils;
import org.solmeto.common.SolmeToApi;
import org.solmeto.server.BackendServer;

/** What the tests share: the stand-in server, the app state the Launcher sets, bounded waits. */
public final class TestSupport {

    /** The seed's first user. */
    public static final String USER = "u1001";

    private TestSupport() {
    }

    /**
     * Starts the stand-in server (once a JVM) and runs the app's init against it; waits for its loads, as the
     * Launcher does.
     */
    public static Application serve() throws Exception {
        // The port must match the one hard-coded in ask.
        BackendServer.start(18080);
        Application app = RuntimeEnvironment.getApplication();
        SolmeToApi.init(app);
        // Joining every load here, as the Launcher does, means tests see what init fetched before
        // they begin.
        for (Thread load : SolmeToApi.loads) load.join();
        return app;
    }

    /** Serves and sets what the Launcher sets, as the seed's user; signed in when asked. */
    public static Application start(boolean signedIn) throws Exception {
        // serve runs first, so init cannot overwrite the fields set next.
        Application app = serve();
        SolmeToApi.currentUserId = USER;
        SolmeToApi.loggedIn = signedIn;
        SolmeToApi.userNickname = "小林";
        // Cleared on each start so that one test's notification state does not carry into the
        // next.
        SolmeToApi.fromNotification = false;
        SolmeToApi.notificationType = null;
        SolmeToApi.inviteInfo = null;
        return app;
    }

    /** Runs the main looper until the condition holds (worker threads answering), at most 30 s. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 600 rounds, each advancing the looper's clock by 50 ms and sleeping 50 ms of
        // real time: about 30 s in all. The condition is checked before each round.
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        // One more idle runs whatever the last check posted; the method returns even if the
        // condition never held, so callers assert for themselves.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the screen to start another, and answers that intent (null when none in time). */
    public static Intent waitStarted(Activity activity) throws InterruptedException {
        // A one-element array lets the lambda store the intent, because a lambda can only capture
        // effectively final locals.
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so a second call returns the next
        // started screen or null.
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** One call to the stand-in server, answered as JSON (to check what it holds). */
    public static JSONObject ask(String name, String key, String value) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:18080/api/" + name).openConnection();
        // Enabling output makes HttpURLConnection send a POST.
        c.setDoOutput(true);
        OutputStream out = c.getOutputStream();
        // One URL-encoded key=value pair is sent as the form body in UTF-8.
        out.write((URLEncoder.encode(key, "UTF-8") + "=" + URLEncoder.encode(value, "UTF-8")).getBytes("UTF-8"));
        out.close();
        // For an HTTP error status this throws IOException instead of returning a body.
        InputStream in = c.getInputStream();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        AppUtils.copyStream(in, body);
        in.close();
        // The whole body must be one JSON object, or the constructor throws JSONException.
        return new JSONObject(body.toString("UTF-8"));
    }
}
