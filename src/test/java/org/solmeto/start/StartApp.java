/*
 * Runs the app once from its launcher activity and records the screen it reaches. main runs the
 * one test through JUnitCore, so Robolectric's runner sets up the Android environment. start finds
 * the launcher by querying the package manager, follows the single activity the launcher starts,
 * and pumps the main looper so server replies land. It then prints the visible view tree and draws
 * the final screen. The NATIVE graphics mode and fixed qualifiers give a 360×640 dp xhdpi window
 * whose drawing produces real pixels.
 */
package org.solmeto.start;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.solmeto.TestSupport;
import org.solmeto.server.BackendServer;

/**
 * The start command (not a test: surefire runs only *Test classes): starts the stand-in server, starts
 * the app's launcher activity under Robolectric, prints the view tree of the screen it reaches and saves a
 * picture of it as target/start-screen.png.  Run with: mvn -q test-compile exec:java
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

	public static void main(String[] args) {
		// Each failure's trace is printed, and the exit code is 1 unless the run succeeded, so a
		// calling script can tell whether the start worked.
		Result result = new JUnitCore().run(StartApp.class);
		for (org.junit.runner.notification.Failure failure : result.getFailures()) {
			System.out.println(failure.getTrace());
		}
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void start() throws Exception {
		BackendServer.start(18080);
		android.content.Context context = RuntimeEnvironment.getApplication();
		// MAIN plus LAUNCHER, limited to this package, finds the manifest's entry activity; the
		// first match is used.
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
		List<ResolveInfo> found = context.getPackageManager().queryIntentActivities(main, PackageManager.MATCH_ALL);
		Class<? extends Activity> launcher = Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class);
		Activity first = Robolectric.buildActivity(launcher, main).setup().get();
		System.out.println("started " + launcher.getName());

		Intent next = TestSupport.waitStarted(first); // once the launcher's loads have answered
		Activity screen = first;
		// next is null when the launcher started nothing, and the launcher itself is then printed
		// and drawn.
		if (next != null) {
			Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
			screen = Robolectric.buildActivity(cls, next).setup().get();
		}
		for (int i = 0; i < 30; i++) { // let the screen's loads from the server arrive (3 s at most)
			ShadowLooper.idleMainLooper();
			Thread.sleep(100);
		}
		// A last idle handles messages that arrived during the final sleep.
		ShadowLooper.idleMainLooper();

		View root = screen.getWindow().getDecorView();
		System.out.println("screen " + screen.getClass().getName());
		print(root, "");

		// Measures and lays out at the decor view's current size so the drawing matches the
		// printed bounds; a width or height of 0 would make createBitmap throw.
		root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
		root.layout(0, 0, root.getWidth(), root.getHeight());
		Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(picture));
		// The path is relative to the working directory, and the target folder must already exist
		// for the stream to open.
		File png = new File("target/start-screen.png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("picture " + png.getAbsolutePath());
	}

	private static void print(View view, String indent) {
		// Invisible and gone views are skipped together with their whole subtree.
		if (view.getVisibility() != View.VISIBLE) return;
		StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
		if (view.getId() != View.NO_ID) {
			// Ids without a resource entry, such as ones set at runtime, fall back to the raw
			// number.
			try {
				line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
			} catch (Resources.NotFoundException e) {
				line.append(" #").append(view.getId());
			}
		}
		// Bounds are left,top within the parent followed by width x height in pixels.
		line.append(" [").append(view.getLeft()).append(',').append(view.getTop()).append(' ')
				.append(view.getWidth()).append('x').append(view.getHeight()).append(']');
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			line.append(" \"").append(((TextView) view).getText()).append('"');
		}
		System.out.println(line);
		// Children are printed depth first, indented two more spaces per level.
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent + "  ");
		}
	}
}
