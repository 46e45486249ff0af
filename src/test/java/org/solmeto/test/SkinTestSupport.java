package org.solmeto.test;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.solmeto.common.SolmeToApi;
import org.solmeto.server.BackendServer;

/** What the skin-test tests share: the stand-in server, the app state the Launcher sets, bounded waits. */
public final class SkinTestSupport {

    /** The seed's signed-in user. */
    public static final String USER = "u1001";

    private SkinTestSupport() {
    }

    public static Application start() throws Exception {
        BackendServer.start(18080);
        Application app = RuntimeEnvironment.getApplication();
        SolmeToApi.init(app);
        SolmeToApi.currentUserId = USER;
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
}
