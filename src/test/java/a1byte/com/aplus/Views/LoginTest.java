package a1byte.com.aplus.Views;

import a1byte.com.aplus.AppTest;
import a1byte.com.aplus.R;
import a1byte.com.aplus.Views.Fragment.Register.LoginFragment;
import a1byte.com.aplus.Views.Fragment.Register.SignUpFragment;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.app.FragmentActivity;
import android.widget.Button;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class LoginTest extends AppTest {

    /** The manifest's launcher, built the way the system starts it. */
    static FragmentActivity launch() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
        Class<? extends FragmentActivity> cls = Class.forName(info.activityInfo.name).asSubclass(FragmentActivity.class);
        return Robolectric.buildActivity(cls, main).setup().get();
    }

    static int color(Button button) {
        return ((GradientDrawable) button.getBackground()).getColor().getDefaultColor();
    }

    @Test
    public void launcherShowsTheChosenForm() throws Exception {
        FragmentActivity activity = launch();
        Button signIn = (Button) activity.findViewById(R.id.signInBtn);
        Button signUp = (Button) activity.findViewById(R.id.signUpBtn);

        signUp.performClick();
        idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.output) instanceof SignUpFragment);
        assertEquals(0xFF000000, color(signUp));
        assertTrue(color(signIn) != 0xFF000000);

        signIn.performClick();
        idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.output) instanceof LoginFragment);
        assertEquals(0xFF000000, color(signIn));
        assertTrue(color(signUp) != 0xFF000000);
    }
}
