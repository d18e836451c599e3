/*
 * Runs the app end to end under Robolectric. start() brings up a loopback HTTP server over
 * stubs/promo, resolves the launcher activity through the package manager, then builds each screen
 * in turn from the Intent that the previous screen started. After each screen is set up and the
 * main looper is drained, the screen is drawn to a PNG, and waitForNextScreen polls for the next
 * Intent until SCREENS screens have been shown or WAIT_MS passes. The server is stopped in a
 * finally block, so the port is released even when a screen throws.
 */
package com.galribex.cardcreation.visitingcardmaker;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.squareup.picasso.PicassoProvider;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start, with Robolectric as its Android host: serves stubs/promo/ on loopback where
 * Micro_Const.SettingUrl1 points, launches the manifest's launcher activity as Android does,
 * runs the main looper until the next screen opens, and writes a PNG of each screen it passes
 * to target/screens/. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

	/**
	 * The loopback port the promo server binds to; if another process holds it, HttpServer.create
	 * throws before any screen starts.
	 */
	private static final int PROMO_PORT = 8089;
	/**
	 * The limit for each wait in waitForNextScreen: 20000 ms of polling in 50 ms steps, roughly
	 * 400 looper drains.
	 */
	private static final long WAIT_MS = 20000;
	/** The launcher screen, then Home. */
	private static final int SCREENS = 2;

	@Test
	public void start() throws Exception {
		HttpServer promo = servePromo();
		try {
			Application app = RuntimeEnvironment.getApplication();
			// Android starts the manifest's providers with the app; Robolectric leaves Picasso's to us.
			Robolectric.setupContentProvider(PicassoProvider.class);
			Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
					.setPackage(app.getPackageName());
			List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(launch, 0);
			// Takes the first launcher match; if the manifest has no launcher activity, the list
			// is empty and get(0) throws IndexOutOfBoundsException.
			launch.setClassName(app, launchers.get(0).activityInfo.name);
			launch.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

			Intent next = launch;
			// The loop ends when next is null. That happens after screen SCREENS without any
			// waiting, or earlier if no activity starts within WAIT_MS. With SCREENS = 2, screen 1
			// waits for an Intent and screen 2 sets next to null.
			for (int screen = 1; next != null; screen++) {
				Activity activity = Robolectric.buildActivity(
						Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
						.setup().get();
				// Runs work posted during setup, so the screenshot shows the screen after those
				// tasks have run.
				shadowOf(Looper.getMainLooper()).idle();
				System.out.println("Screen: " + screenshot(activity, screen));
				next = screen < SCREENS ? waitForNextScreen(app) : null;
			}
		} finally {
			promo.stop(0);
		}
	}

	private static HttpServer servePromo() throws Exception {
		final File dir = new File("stubs/promo");
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", PROMO_PORT), 0);
		server.createContext("/", exchange -> {
			File file = new File(dir, exchange.getRequestURI().getPath());
			byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0];
			// A length of -1 tells HttpServer there is no body. So an existing empty file gets 200
			// with no body, and a missing file gets 404.
			exchange.sendResponseHeaders(file.isFile() ? 200 : 404, body.length == 0 ? -1 : body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		return server;
	}

	private static Intent waitForNextScreen(Application app) throws InterruptedException {
		long end = System.currentTimeMillis() + WAIT_MS;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			// getNextStartedActivity removes the Intent it returns, so each started screen is seen
			// once. An Intent with no component is passed over and polling goes on.
			Intent next = shadowOf(app).getNextStartedActivity();
			if (next != null && next.getComponent() != null) {
				return next;
			}
			// The pause gives other threads, such as one fetching from the promo server, time to
			// post work before the next idle.
			Thread.sleep(50);
		}
		return null;
	}

	private static String screenshot(Activity activity, int screen) throws Exception {
		View decor = activity.getWindow().getDecorView();
		// createBitmap throws IllegalArgumentException if the decor view has zero width or height.
		Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(bitmap));
		File dir = new File("target/screens");
		dir.mkdirs();
		// The screen index prefix keeps the files in visiting order. A rerun overwrites the files
		// of the previous run.
		File file = new File(dir, screen + "_" + activity.getClass().getSimpleName() + ".png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file.getAbsolutePath();
	}
}
