/*
 * Checks that every screen here that calls the server shows the body of a refused answer as a
 * toast. A JDK HttpServer on a free local port answers each path with the status from CODES, or
 * 404, and with the text from body. Constants.baseUrl is pointed at it, and the screens are then
 * opened or tapped one after another, each followed by a wait for its expected toast. Because body
 * builds both the reply and the expected text, each assertion also checks which path was
 * requested.
 */
package a1byte.com.aplus.Views;

import a1byte.com.aplus.AppTest;
import a1byte.com.aplus.MOdel.ProgramModels.Playstation;
import a1byte.com.aplus.R;
import a1byte.com.aplus.Utills.Constants;
import a1byte.com.aplus.Utills.Prefrences;
import a1byte.com.aplus.Views.Activities.Home.ChildViewActivity;
import a1byte.com.aplus.Views.Activities.Home.DetailView;
import a1byte.com.aplus.Views.Activities.Home.HomeView;
import a1byte.com.aplus.Views.Fragment.DetailFragment.NewsDetail.NewsDetailView;
import a1byte.com.aplus.Views.Fragment.DetailFragment.ProgramDetail.ProgramDetailView;

import android.support.v4.app.Fragment;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;

public class ErrorsTest extends AppTest {

    /** The status that the refusing server answers each path with; 404 for the rest. */
    static final Map<String, Integer> CODES = new HashMap<>();

    static {
        CODES.put("/news", 400);
        CODES.put("/xbox", 401);
        CODES.put("/deals", 400);
        CODES.put("/review", 401);
        CODES.put("/abooutUs", 400);
        CODES.put("/contactus", 401);
        CODES.put("/news/like", 400);
        CODES.put("/xbox/like", 401);
        CODES.put("/register", 400);
        CODES.put("/login", 401);
    }

    /**
     * For example, /xbox gives "refused 401 /xbox", and /shows, which is not in CODES, gives
     * "refused 404 /shows".
     */
    static String body(String path) {
        Integer code = CODES.get(path);
        return "refused " + (code == null ? 404 : code) + " " + path;
    }

    static HomeView home(int tab) {
        Constants.TabValue = tab;
        return Robolectric.buildActivity(HomeView.class).setup().get();
    }

    static void like(HomeView home, Fragment detail) {
        // commitNow attaches the fragment's view at once, so fav can be found on the next line.
        home.getSupportFragmentManager().beginTransaction().replace(R.id.containerView, detail).commitNow();
        home.findViewById(R.id.fav).performClick();
    }

    @Test
    public void refusalsShowTheirBodyOnEveryScreen() throws Exception {
        // Port 0 lets the system choose a free port; a backlog of 0 takes the default.
        HttpServer refusing = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        refusing.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                // Drains the request body before replying, so no unread bytes are left on the
                // connection.
                InputStream in = exchange.getRequestBody();
                while (in.read() != -1) {
                }
                String path = exchange.getRequestURI().getPath();
                Integer code = CODES.get(path);
                byte[] bytes = body(path).getBytes("UTF-8");
                exchange.sendResponseHeaders(code == null ? 404 : code, bytes.length);
                exchange.getResponseBody().write(bytes);
                exchange.close();
            }
        });
        refusing.start();
        // The screens below build their request addresses from baseUrl, so this sends their
        // requests to the refusing server.
        Constants.baseUrl = "http://localhost:" + refusing.getAddress().getPort() + "/";
        try {
            home(0);
            waitForToast(body("/news"));
            // Some tabs make more than one request and each refusal is expected: tab 2 asks for
            // /xbox and /schedule, tab 5 for /deals, /review and /shows.
            home(2);
            waitForToast(body("/xbox"));
            waitForToast(body("/schedule"));
            home(5);
            waitForToast(body("/deals"));
            waitForToast(body("/review"));
            waitForToast(body("/shows"));

            HomeView home = home(0);
            home.onDrawerItemSelected(null, 7);
            waitForToast(body("/abooutUs"));
            home.onDrawerItemSelected(null, 8);
            waitForToast(body("/contactus"));

            // ChildViewActivity takes the parent's id and type from these preferences and requests
            // /news/n1/children, which is not in CODES and so gets 404.
            Prefrences.savePreferences("parentID", "n1", RuntimeEnvironment.getApplication());
            Prefrences.savePreferences("parentType", "news", RuntimeEnvironment.getApplication());
            Robolectric.buildActivity(ChildViewActivity.class).setup();
            waitForToast(body("/news/n1/children"));

            Constants.id = "n6";
            Constants.typeCall = "news";
            Robolectric.buildActivity(DetailView.class).setup().get().findViewById(R.id.fav).performClick();
            waitForToast(body("/news/like"));
            // With typeCall set to "xbox" the news detail fragment likes through /xbox/like; the
            // program detail likes through /programs/like, another 404.
            Constants.typeCall = "xbox";
            Constants.detailAuthor = "";
            like(home, new NewsDetailView());
            waitForToast(body("/xbox/like"));
            Constants.programModel = new Gson().fromJson("{\"id\":\"p1\",\"autherName\":\"\"}", Playstation.class);
            like(home, new ProgramDetailView());
            waitForToast(body("/programs/like"));

            // Sign-in and sign-up go through LoginTest.submit; their refusals are 401 and 400.
            LoginTest.submit(R.id.signInBtn, R.id.loginBtn, "demo@example.com", "demo123");
            waitForToast(body("/login"));
            LoginTest.submit(R.id.signUpBtn, R.id.signUpSubmit, "A", "a@example.com", "b");
            waitForToast(body("/register"));
        } finally {
            // stop(0) shuts the server without waiting for open exchanges.
            refusing.stop(0);
        }
    }
}
