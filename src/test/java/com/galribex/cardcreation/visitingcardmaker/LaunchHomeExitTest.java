/*
 * Runs launch, start screen, Home and Exit through Robolectric against one loopback HTTP server
 * that the whole JVM shares. serveOnce starts that server on the first setUp and, only once per
 * JVM, installs a URL handler that sends https requests for apps.example to it, while other https
 * hosts keep the JDK's handler. setUp then points the app's promo base URL at the server and
 * clears static and sticky state, so each test starts alike. Background fetches are awaited by
 * polling: waitForStart and the Exit loop idle the main looper, then sleep, until the app's
 * callbacks have landed.
 */
package com.galribex.cardcreation.visitingcardmaker;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.galribex.cardcreation.visitingcardmaker.Micro_Exit.Micro_ExitActivity;
import com.squareup.picasso.PicassoProvider;
import com.sun.net.httpserver.HttpServer;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import cn.pedant.SweetAlert.SweetAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 1, 2, 3 and 10: launch (online, offline, promo answer not JSON), the start screen, Home
 * and Exit. One loopback server stands in for the promo list (stubs/promo/, and /bad/ answering
 * text that is not JSON) and for the exit list: Exit's https://apps.example/ URL is routed to it
 * by a URL handler set once in this JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchHomeExitTest {

    /**
     * Paths are relative to the working directory; tests read these same files to build their
     * expected lists, so the stub content sets the counts.
     */
    private static final String PROMO = "stubs/promo/Spot_BusinessCard.txt";
    private static final String EXIT_LIST = "stubs/exit/video_subcategory.json";
    /**
     * Static so it outlives each test instance; tearDown nulls it, letting a later class in the
     * same JVM start a fresh server.
     */
    private static HttpServer server;
    /**
     * Set once the stream handler factory is in place, since the JDK refuses a second factory for
     * the life of the JVM.
     */
    private static boolean routed;

    @Before
    public void setUp() throws Exception {
        serveOnce();
        // Robolectric installs no manifest providers; Picasso.get() needs its provider's context.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // The base URL is given Base64-encoded, built from the port the server picked, so promo
        // file names resolve under stubs/promo/ on the server.
        Micro_Const.SettingUrl1 = base64("http://127.0.0.1:" + server.getAddress().getPort() + "/");
        // A fresh list in this static field keeps apps loaded by an earlier test from counting
        // here.
        Micro_Const.addModelsArrayList = new ArrayList<>();
        EventBus.getDefault().removeAllStickyEvents();
    }

    @AfterClass
    public static void tearDown() {
        server.stop(0);
        server = null;
    }

    @Test
    public void launchOnlineOpensHomeListingShownApps() throws Exception {
        Micro_SplashActivity splash = Robolectric.buildActivity(Micro_SplashActivity.class).setup().get();
        // A null result means nothing started within about ten seconds; the next line then fails
        // on it.
        Intent next = waitForStart();
        assertEquals(Micro_HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        JSONArray all = new JSONObject(read(PROMO)).getJSONArray("Apps");
        List<JSONObject> shown = new ArrayList<>();
        for (int i = 0; i < all.length(); i++) {
            // An app is listed when its SFView text contains "true", the same filter the
            // assertions below compare against.
            if (all.getJSONObject(i).getString("SFView").contains("true")) {
                shown.add(all.getJSONObject(i));
            }
        }
        // Guards the stub: at least two shown apps, because the second is clicked, and at least
        // one hidden, so the filter is really tested.
        assertTrue(shown.size() > 1 && shown.size() < all.length());

        Micro_HomeActivity home = Robolectric.buildActivity(Micro_HomeActivity.class, next).setup().get();
        ListView apps = (ListView) home.findViewById(R.id.lv_apps);
        assertEquals(shown.size(), apps.getCount());
        for (int i = 0; i < shown.size(); i++) {
            TextView name = (TextView) apps.getAdapter().getView(i, null, apps).findViewById(R.id.appname);
            assertEquals(shown.get(i).getString("SFName"), name.getText().toString());
        }
        // Position 1 is the second shown app, so the started intent must carry that app's SFUrl.
        apps.performItemClick(apps.getAdapter().getView(1, null, apps), 1, 1);
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(shown.get(1).getString("SFUrl"), open.getDataString());
    }

    @Test
    public void launchOfflineShowsOopsAndOkClosesSplash() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the splash takes its offline path and shows the alert instead of
        // fetching.
        shadowOf(cm).setActiveNetworkInfo(null);
        Micro_SplashActivity splash = Robolectric.buildActivity(Micro_SplashActivity.class).setup().get();
        SweetAlertDialog dialog = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("OOps!", ((TextView) dialog.findViewById(cn.pedant.SweetAlert.R.id.title_text)).getText().toString());
        dialog.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void launchWithPromoNotJsonOpensHomeWithoutApps() throws Exception {
        // Every file under /bad/ is answered with HTML, so the promo parse fails while the request
        // itself succeeds.
        Micro_Const.SettingUrl1 = base64("http://127.0.0.1:" + server.getAddress().getPort() + "/bad/");
        Robolectric.buildActivity(Micro_SplashActivity.class).setup();
        Intent next = waitForStart();
        assertEquals(Micro_HomeActivity.class.getName(), next.getComponent().getClassName());
        Micro_HomeActivity home = Robolectric.buildActivity(Micro_HomeActivity.class, next).setup().get();
        assertEquals(0, ((ListView) home.findViewById(R.id.lv_apps)).getCount());
    }

    @Test
    public void homeCreateCardOpensProfilesAndBackOpensExit() {
        Micro_HomeActivity home = Robolectric.buildActivity(Micro_HomeActivity.class).setup().get();
        home.findViewById(R.id.rl_create_card).performClick();
        assertEquals(Micro_ProfileListActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.onBackPressed();
        assertEquals(Micro_ExitActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.isFinishing());
    }

    @Test
    public void exitListsEnabledAppsOpensOneAndNoReturnsHome() throws Exception {
        Micro_ExitActivity exit = Robolectric.buildActivity(Micro_ExitActivity.class).setup().get();
        RecyclerView list = (RecyclerView) exit.findViewById(R.id.listApps);
        // Waits up to 200 rounds of 50 ms for the exit list's adapter, idling the main looper each
        // round so posted results are delivered.
        for (int i = 0; i < 200 && list.getAdapter() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Measuring and laying out by hand makes the RecyclerView create its rows; 1600 pixels
        // must fit every enabled row, since the child count is checked against the enabled count.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);

        JSONArray all = new JSONObject(read(EXIT_LIST)).getJSONArray("video");
        List<JSONObject> enabled = new ArrayList<>();
        for (int i = 0; i < all.length(); i++) {
            // Only entries whose enabled_status is exactly "yes" are expected in the list, in stub
            // order.
            if (all.getJSONObject(i).getString("enabled_status").equals("yes")) {
                enabled.add(all.getJSONObject(i));
            }
        }
        assertTrue(enabled.size() > 1 && enabled.size() < all.length());
        assertEquals(enabled.size(), list.getAdapter().getItemCount());
        assertEquals(enabled.size(), list.getChildCount());
        for (int i = 0; i < enabled.size(); i++) {
            TextView name = (TextView) list.getChildAt(i).findViewById(R.id.appname);
            assertEquals(enabled.get(i).getString("subcategory"), name.getText().toString());
        }
        String icon = enabled.get(0).getString("subcategory_icon");
        // The stub's first icon URL must contain a space, so the check below sees each space
        // stored as %20, e.g. "a b.png" becomes "a%20b.png".
        assertTrue(icon.contains(" "));
        assertEquals(icon.replace(" ", "%20"), Micro_ExitActivity.appiconList.get(0));

        list.getChildAt(1).performClick();
        Intent open = shadowOf(exit).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(enabled.get(1).getString("vid_url"), open.getDataString());

        exit.findViewById(R.id.btnNo).performClick();
        assertEquals(Micro_HomeActivity.class.getName(), shadowOf(exit).getNextStartedActivity().getComponent().getClassName());
        assertTrue(exit.isFinishing());
    }

    @Test
    public void secondStartOpensHomeAndRateOpensStorePage() {
        SecondActivity second = Robolectric.buildActivity(SecondActivity.class).setup().get();
        second.findViewById(R.id.start).performClick();
        assertEquals(Micro_HomeActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
        second.findViewById(R.id.rate).performClick();
        Intent rate = shadowOf(second).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + second.getPackageName(), rate.getDataString());
    }

    private static Intent waitForStart() throws InterruptedException {
        // Up to 200 passes with 50 ms sleeps: idle first, so a start posted by a finished fetch is
        // recorded before it is looked for.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(50);
        }
        return null;
    }

    private static String read(String path) throws IOException {
        return new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
    }

    private static String base64(String text) {
        // Standard, padded Base64 of the UTF-8 bytes.
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    /** Serves stubs/promo/, /bad/ (not JSON) and the exit list; routes apps.example here. */
    private static synchronized void serveOnce() throws IOException {
        // Later calls reuse the running server; synchronized keeps two callers from creating two
        // servers.
        if (server != null) {
            return;
        }
        // Port 0 lets the system choose a free port; a backlog of 0 asks for the default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            byte[] body;
            if (path.startsWith("/bad/")) {
                // Any path under /bad/ gets the same non-JSON body, whatever file is named.
                body = "<html>not json</html>".getBytes(StandardCharsets.UTF_8);
            } else if (path.equals("/api/video_subcategory.php")) {
                body = Files.readAllBytes(Paths.get(EXIT_LIST));
            } else if (Files.isRegularFile(Paths.get("stubs/promo", path.substring(1)))) {
                body = Files.readAllBytes(Paths.get("stubs/promo", path.substring(1)));
            } else {
                body = null;
            }
            // A length of -1 sends a 404 with no body; otherwise the exact body length is declared
            // before writing.
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                if (body != null) {
                    out.write(body);
                }
            }
        });
        server.start();
        // A server started again after tearDown needs no new factory: the handler below reads the
        // static server at connection time.
        if (routed) {
            return;
        }
        routed = true;
        // Built before the factory is installed, so this URL holds the JDK's own https handler;
        // resolving against it with the same protocol reuses that handler.
        final URL defaultHttps = new URL("https://apps.example/");
        // Returning null for non-https protocols leaves the JDK defaults in place for them.
        URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
            @Override
            protected URLConnection openConnection(URL url) throws IOException {
                if (url.getHost().equals("apps.example")) {
                    return new URL("http", "127.0.0.1", server.getAddress().getPort(), url.getFile()).openConnection();
                }
                // Any other https host is reopened through the default handler carried by
                // defaultHttps, not this factory's.
                return new URL(defaultHttps, url.toExternalForm()).openConnection();
            }
        });
    }
}
