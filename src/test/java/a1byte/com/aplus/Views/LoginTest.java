/*
 * Robolectric tests that drive the app's sign-in and sign-up screens and its request helper, in
 * the way a user would. Each test starts the launcher activity through launch(), taps views by id,
 * and then waits on helpers inherited from AppTest. The assertions then check the results: stored
 * preferences, the next activity's class, toast text, Volley dispatcher threads and dialogs. The
 * sign-in and sign-up tests depend on the server answering with the seeded user and the messages
 * these tests expect.
 */
package a1byte.com.aplus.Views;

import a1byte.com.aplus.AppTest;
import a1byte.com.aplus.Interfaces.RequestResponce;
import a1byte.com.aplus.Network.CustomRequest;
import a1byte.com.aplus.R;
import a1byte.com.aplus.Utills.APIConstants;
import a1byte.com.aplus.Utills.Constants;
import a1byte.com.aplus.Utills.Prefrences;
import a1byte.com.aplus.Views.Activities.Home.HomeView;
import a1byte.com.aplus.Views.Fragment.Register.LoginFragment;
import a1byte.com.aplus.Views.Fragment.Register.SignUpFragment;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.app.FragmentActivity;
import android.widget.Button;
import android.widget.EditText;

import com.android.volley.NetworkDispatcher;
import com.android.volley.Request;
import com.android.volley.VolleyError;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

public class LoginTest extends AppTest {

    /** The manifest's launcher, built the way the system starts it. */
    public static FragmentActivity launch() throws Exception {
        // Limiting the launcher query to this package means resolveActivity can only return this
        // app's entry activity. If no launcher is declared, info is null and the next line throws.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
        // asSubclass throws ClassCastException if the launcher is not a FragmentActivity. The
        // tests need getSupportFragmentManager, so this check comes first.
        Class<? extends FragmentActivity> cls = Class.forName(info.activityInfo.name).asSubclass(FragmentActivity.class);
        return Robolectric.buildActivity(cls, main).setup().get();
    }

    static int color(Button button) {
        // This assumes the button background is a GradientDrawable, and it reads the default
        // colour of its ColorStateList. Any other background type makes the cast fail.
        return ((GradientDrawable) button.getBackground()).getColor().getDefaultColor();
    }

    @Test
    public void launcherShowsTheChosenForm() throws Exception {
        FragmentActivity activity = launch();
        Button signIn = (Button) activity.findViewById(R.id.signInBtn);
        Button signUp = (Button) activity.findViewById(R.id.signUpBtn);

        signUp.performClick();
        // Fragment transactions commit asynchronously, so the output container is inspected only
        // after idle().
        idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.output) instanceof SignUpFragment);
        // 0xFF000000 is opaque black in ARGB. The chosen form's button must be black and the other
        // one must not be.
        assertEquals(0xFF000000, color(signUp));
        assertTrue(color(signIn) != 0xFF000000);

        signIn.performClick();
        idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.output) instanceof LoginFragment);
        assertEquals(0xFF000000, color(signIn));
        assertTrue(color(signUp) != 0xFF000000);
    }

    /** Opens a form with its button, fills its fields in order and taps its submit button. */
    static FragmentActivity submit(int formButton, int submitButton, String... fields) throws Exception {
        FragmentActivity activity = launch();
        activity.findViewById(formButton).performClick();
        idle();
        // The field count picks the form. Three values fill name, email and password on sign-up;
        // any other count fills email and password only. One value would overrun fields[1], and
        // extra values past the second are ignored.
        int[] ids = fields.length == 3
                ? new int[]{R.id.nameText, R.id.emailText, R.id.passwordText}
                : new int[]{R.id.emailText, R.id.passwordText};
        for (int i = 0; i < ids.length; i++) {
            ((EditText) activity.findViewById(ids[i])).setText(fields[i]);
        }
        // The click is returned without waiting for a reply, so each caller waits on its own for
        // the outcome it expects.
        activity.findViewById(submitButton).performClick();
        return activity;
    }

    /** Signs the seeded user in through the form, as a user does; returns the screen it left. */
    public static FragmentActivity signIn() throws Exception {
        // These credentials must match a user seeded on the server, or no home screen ever opens.
        FragmentActivity activity = submit(R.id.signInBtn, R.id.loginBtn, "demo@example.com", "demo123");
        Intent next = waitForNextActivity(activity);
        assertEquals(HomeView.class.getName(), next.getComponent().getClassName());
        // This returns the launcher activity, not HomeView, so callers can read its preferences
        // and check that it is finishing.
        return activity;
    }

    @Test
    public void signInSavesTheUserAndOpensHome() throws Exception {
        FragmentActivity activity = signIn();
        assertTrue(activity.isFinishing());
        String token = Prefrences.loadPreferences(activity, APIConstants.userPublicKey);
        // "0" is what loadPreferences gives while signed out, as the wrong-password test asserts.
        // Any other value means a token was saved, and it must also have been copied into
        // Constants.publicKey.
        assertNotEquals("0", token);
        assertEquals(token, Constants.publicKey);
        assertEquals("Demo User", Prefrences.loadPreferences(activity, APIConstants.userFirstName));
        assertEquals("demo@example.com", Prefrences.loadPreferences(activity, APIConstants.userEmail));
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        FragmentActivity activity = submit(R.id.signInBtn, R.id.loginBtn, "demo@example.com", "wrong");
        // The server answers a bad login with HTTP 200 and a status code of 401 in the body. So
        // the app must read that body status to show this text.
        waitForToast("Wrong email or password");
        assertFalse(activity.isFinishing());
        assertEquals("0", Prefrences.loadPreferences(activity, APIConstants.userPublicKey));
    }

    @Test
    public void signUpRegistersThenTheEmailIsTaken() throws Exception {
        FragmentActivity activity = submit(R.id.signUpBtn, R.id.signUpSubmit, "New User", "new@example.com", "secret");
        Intent next = waitForNextActivity(activity);
        assertEquals(HomeView.class.getName(), next.getComponent().getClassName());
        assertEquals("New User", Prefrences.loadPreferences(activity, APIConstants.userFirstName));
        assertNotEquals("0", Constants.publicKey);

        FragmentActivity again = submit(R.id.signUpBtn, R.id.signUpSubmit, "Other", "new@example.com", "secret");
        waitForToast("This email is already registered");
        assertFalse(again.isFinishing());
    }

    static int volleyDispatchers() {
        int dispatchers = 0;
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // Volley starts a fixed pool of NetworkDispatcher threads for each RequestQueue it
            // creates. An unchanged count shows that no new queue was built.
            if (thread instanceof NetworkDispatcher && thread.isAlive()) {
                dispatchers++;
            }
        }
        return dispatchers;
    }

    static Callable<Boolean> answered(final int[] answers, final int count) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // A one-element array is used so that the anonymous callback can change a count
                // that this final reference also reads.
                return answers[0] == count;
            }
        };
    }

    @Test
    public void requestsShareTheAppQueueAndOverlappingOnesOneOverlay() throws Exception {
        CustomRequest request = new CustomRequest(launch());
        final int[] answers = {0};
        RequestResponce counter = new RequestResponce() {
            @Override
            public void requestStarted() {
            }

            @Override
            public void requestCompleted(String response) {
                // Success and error both count as an answer, so a failing request still lets the
                // wait finish.
                answers[0]++;
            }

            @Override
            public void requestEndedWithError(VolleyError error) {
                answers[0]++;
            }
        };
        // "abooutUs" is spelled as the server routes it.
        String about = Constants.baseUrl + "abooutUs";
        request.RequestJsonMethod(Request.Method.GET, about, true, new JSONObject(), counter);
        waitFor(answered(answers, 1));
        // The count is taken only after the first reply, so the queue created on first use is
        // already included.
        int dispatchers = volleyDispatchers();
        // Two at once, each with the overlay.
        request.RequestJsonMethod(Request.Method.GET, about, true, new JSONObject(), counter);
        request.RequestJsonMethod(Request.Method.GET, about, true, new JSONObject(), counter);
        waitFor(answered(answers, 3));
        assertEquals(dispatchers, volleyDispatchers());
        // Both overlapping requests passed true for the overlay. Every dialog shown during the
        // test must be closed at the end, so neither request may leave one open.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog.isShowing());
        }
    }
}
