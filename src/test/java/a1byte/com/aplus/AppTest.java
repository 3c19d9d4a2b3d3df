/*
 * Base class for the Robolectric tests. Before each test it starts a StandInServer on a free port
 * and points both server addresses in Constants at it. It also resets the static state that an
 * earlier test could leave behind, and it stops the server after each test. The wait helpers
 * repeatedly idle the main looper, where Volley delivers its answers, until a toast or a started
 * activity appears or ten seconds pass.
 */
package a1byte.com.aplus;

import a1byte.com.aplus.Utills.Constants;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import standin.StandInServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the stand-in server on a free port, Constants pointed at it, and a
 * bounded wait for Volley's answers on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected StandInServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port, so tests don't clash over a fixed one.
        server = StandInServer.start(0);
        Constants.baseUrl = "http://localhost:" + server.port() + "/";
        Constants.baseImagesUrl = Constants.baseUrl + "images/";
        // Constants fields are static and outlive a test, so the token and tab are cleared to keep
        // each test independent.
        Constants.publicKey = null;
        Constants.TabValue = 0;
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Idles the main looper until the condition holds, for ten seconds at most. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        // A deadline ten seconds from now, in milliseconds.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Runs the callbacks Volley posted to the main looper, which is where answers reach
            // the app.
            shadowOf(Looper.getMainLooper()).idle();
            Boolean ok;
            try {
                ok = condition.call();
            } catch (RuntimeException e) {
                ok = false;
            }
            if (Boolean.TRUE.equals(ok)) {
                return;
            }
            // Fails the test once the deadline has passed and the condition is still unmet.
            assertTrue("condition not met in time", System.currentTimeMillis() < end);
            // A short pause lets the network threads make progress between checks.
            Thread.sleep(20);
        }
    }

    protected static void waitForToast(final String text) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowToast.showedToast(text);
            }
        });
    }

    protected static Intent waitForNextActivity(final FragmentActivity activity) throws Exception {
        // A one-element array lets the anonymous Callable hand the found intent back out.
        final Intent[] next = new Intent[1];
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Reading the next started activity removes it from the queue, so the loop returns
                // the first intent it sees.
                next[0] = shadowOf(activity).getNextStartedActivity();
                return next[0] != null;
            }
        });
        return next[0];
    }

    protected static void idle() {
        // Runs whatever is due on the main looper once, without waiting for a condition.
        ShadowLooper.idleMainLooper();
    }
}
