package org.solmeto.gui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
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
import org.solmeto.common.SolmeToApi;
import org.solmeto.server.BackendServer;

/** What the home-area tests share: the stand-in server, the state the Launcher sets, bounded waits. */
public final class HomeSupport {

	/** The seed's first user. */
	public static final String USER = "u1001";

	private HomeSupport() {
	}

	public static Application start() throws Exception {
		BackendServer.start(18080);
		Application app = RuntimeEnvironment.getApplication();
		SolmeToApi.init(app);
		SolmeToApi.currentUserId = USER;
		SolmeToApi.fromNotification = false;
		SolmeToApi.notificationType = null;
		SolmeToApi.inviteInfo = null;
		return app;
	}

	/** Runs the main looper until the condition holds (worker threads answering), at most 10 s. */
	public static void waitFor(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			Thread.sleep(50);
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** One call to the stand-in server, answered as JSON (to check what it holds). */
	public static JSONObject ask(String name, String key, String value) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:18080/api/" + name).openConnection();
		c.setDoOutput(true);
		OutputStream out = c.getOutputStream();
		out.write((URLEncoder.encode(key, "UTF-8") + "=" + URLEncoder.encode(value, "UTF-8")).getBytes("UTF-8"));
		out.close();
		InputStream in = c.getInputStream();
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		byte[] chunk = new byte[4096];
		for (int n; (n = in.read(chunk)) > 0; ) body.write(chunk, 0, n);
		in.close();
		return new JSONObject(body.toString("UTF-8"));
	}
}
