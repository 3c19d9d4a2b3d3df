/*
 * Starts a local server, launches the first screen through LoginTest.launch, idles the main
 * looper, then draws the window's decor view into a bitmap and saves it as a PNG. The test has no
 * assertions of its own. The finally block stops the server even when the launch or the drawing
 * throws.
 */
package a1byte.com.aplus;

import a1byte.com.aplus.Utills.Constants;
import a1byte.com.aplus.Views.LoginTest;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import standin.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (mvn -q test -Pstart): the stand-in server on Constants.baseUrl's port, and the
 * manifest's launcher activity run in Robolectric; its screen is written to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Uri.getPort gives -1 when baseUrl names no port, so baseUrl has to carry one for the
        // server to sit where the app sends its requests.
        StandInServer server = StandInServer.start(Uri.parse(Constants.baseUrl).getPort());
        try {
            Activity activity = LoginTest.launch();
            // Runs the work posted to the main looper, layout included; before that the decor view
            // can still measure 0 by 0, and createBitmap refuses a zero size.
            shadowOf(Looper.getMainLooper()).idle();

            View screen = activity.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            // With the NATIVE graphics mode set on the class, drawing puts real pixels into the
            // bitmap.
            screen.draw(new Canvas(bitmap));
            File png = new File("target/start-screen.png");
            FileOutputStream out = new FileOutputStream(png);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            System.out.println("Started " + activity.getClass().getName() + " against " + Constants.baseUrl
                    + "; screen written to " + png.getAbsolutePath());
        } finally {
            server.stop();
        }
    }
}
