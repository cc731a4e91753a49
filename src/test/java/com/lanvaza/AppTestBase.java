/*
 * Base for the Robolectric tests. It starts one queue server for the whole JVM, publishes its
 * address as the lanvaza.base.url system property, and clears the app's singletons after each
 * test. Its helpers read preferences, run the main looper until server replies are handled, open
 * the demo business, list the rows of a category screen, and tap one row to capture the intent it
 * starts.
 */
package com.lanvaza;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.FirebaseApp;
import com.lanvaza.Globe.SharedPrefManager;
import com.squareup.picasso.Picasso;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import queueserver.QueueServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against one stand-in queue server on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /**
     * Static, so every test class in the JVM shares one server and the tickets it holds.
     */
    static QueueServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        // The null check makes later @BeforeClass calls reuse the first server; port 0 is passed
        // and the real port is read back from port().
        if (server == null) {
            server = new QueueServer(0);
            System.setProperty("lanvaza.base.url", "http://127.0.0.1:" + server.port() + "/");
        }
    }

    // The app's singletons last as long as its process; each test starts a new one.
    @After
    public void resetSingletons() {
        // Without these resets, the next test would still see this test's saved ids and Picasso
        // instance.
        FirebaseApp.clearInstancesForTest();
        ReflectionHelpers.setStaticField(Picasso.class, "singleton", null);
        ReflectionHelpers.setStaticField(SharedPrefManager.class, "mInstance", null);
    }

    static SharedPrefManager prefs() {
        return SharedPrefManager.getInstance(RuntimeEnvironment.getApplication());
    }

    /** Runs the main looper until the condition holds, as the server's replies come in. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Each of at most 500 rounds sleeps 10 ms of real time, so the network thread can answer,
        // and then advances the looper by 50 ms. That gives about 5 seconds of wall time before
        // the assertion fails.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(condition.getAsBoolean());
    }

    /** MainActivity as a new user starts it, with the subdomain demo looked up. */
    static MainActivity openDemo() throws InterruptedException {
        // setup runs create, start and resume; the click then goes through the real subdomain
        // lookup and queue data load.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((EditText) main.findViewById(R.id.subdomainEt)).setText("demo");
        main.findViewById(R.id.searchBtn).performClick();
        waitFor(() -> !rows(main).isEmpty());
        return main;
    }

    static List<String> rows(Activity activity) {
        // Idles first so pending adapter updates reach the RecyclerView; only attached children
        // are read, so rows that are off screen are not listed.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.categoryRv);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i).findViewById(R.id.categoriesTitle)).getText().toString());
        }
        return rows;
    }

    /** Taps a row of the activity's category list; returns what that starts, parcelled as by Android. */
    static Intent tap(Activity activity, String row) {
        RecyclerView list = activity.findViewById(R.id.categoryRv);
        // The row must be on screen, since its index among the attached children picks the view to
        // click.
        list.getChildAt(rows(activity).indexOf(row)).performClick();
        // Writing the intent to a Parcel and reading it back turns Parcelable extras such as
        // childCategory into unparcelled copies, as a started activity would receive them.
        Parcel parcel = Parcel.obtain();
        shadowOf(activity).getNextStartedActivity().writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        return Intent.CREATOR.createFromParcel(parcel);
    }
}
