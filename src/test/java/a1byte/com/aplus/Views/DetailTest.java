/*
 * Tests what tapping a card opens and how the like button on the detail screens behaves. Lists
 * come from HomeTest.openTab or from adapters built by hand. open taps one card, checks which
 * activity the tap asked for and starts it with that intent, so each step runs as a user's tap
 * would. Detail screens read the item to show and like from static Constants fields (id, typeCall,
 * isLiked, TabValue, programModel) and from the Like and LikeHistory preferences; tests either let
 * a card tap set these or set them directly before building the screen. Within a test the order of
 * taps matters, since each like or unlike changes what the server holds.
 */
package a1byte.com.aplus.Views;

import a1byte.com.aplus.AppTest;
import a1byte.com.aplus.MOdel.AplusModal.PcModals.PcModal;
import a1byte.com.aplus.MOdel.PlaystatiionModel;
import a1byte.com.aplus.MOdel.ProgramModels.Playstation;
import a1byte.com.aplus.R;
import a1byte.com.aplus.Utills.Constants;
import a1byte.com.aplus.Views.Activities.Home.ChildViewActivity;
import a1byte.com.aplus.Views.Activities.Home.DetailView;
import a1byte.com.aplus.Views.Activities.Home.HomeView;
import a1byte.com.aplus.Views.Activities.Home.WebVideoView;
import a1byte.com.aplus.Views.Adapters.PcAdpater;
import a1byte.com.aplus.Views.Adapters.PlayStationAdpater;
import a1byte.com.aplus.Views.Fragment.DetailFragment.NewsDetail.NewsDetailView;
import a1byte.com.aplus.Views.Fragment.DetailFragment.ProgramDetail.ProgramDetailView;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DetailTest extends AppTest {

    /** Taps the card at the position and returns the screen that it opens, started. */
    static <T extends Activity> T open(Activity from, RecyclerView list, int position, Class<T> expected) throws Exception {
        // The row is a freshly bound holder, not the one on screen, so the click runs the
        // adapter's own click handler for that position.
        HomeTest.row(list, position).findViewById(R.id.cardView).performClick();
        // getNextStartedActivity takes the intent off Robolectric's queue, so each call sees the
        // start caused by this click; if the tap started nothing the intent is null and the next
        // line throws.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        // Building with the intent hands the new screen the extras the tap put into it.
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    /**
     * Returns the screen's recycler_view once an adapter has been set on it, which is the sign
     * that the screen's data has arrived.
     */
    static RecyclerView waitForList(final Activity activity) throws Exception {
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.recycler_view);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter() != null;
            }
        });
        return list;
    }

    static int icon(ImageView fav) {
        // Identifies the like icon by the drawable resource its background was created from, so
        // tests compare R.drawable ids rather than pictures.
        return shadowOf(fav.getBackground()).getCreatedFromResId();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void cardsOpenChildrenVideoOrArticle() throws Exception {
        // The tests rely on tab 0's rows in this order: 0 is a parent with children, 4 is a video
        // and 5 is an article.
        RecyclerView news = HomeTest.openTab(0);
        Activity home = (Activity) news.getContext();

        ChildViewActivity children = open(home, news, 0, ChildViewActivity.class);
        RecyclerView level1 = waitForList(children);
        assertEquals(Arrays.asList("First related story", "Second related story"), HomeTest.titles(level1));
        ChildViewActivity deeper = open(children, level1, 0, ChildViewActivity.class);
        // The first related story has one child of its own, so children open children to more than
        // one level.
        assertEquals(1, waitForList(deeper).getAdapter().getItemCount());

        WebVideoView video = open(home, news, 4, WebVideoView.class);
        // The video screen loads a web address ending in the item's content id.
        assertTrue(shadowOf((android.webkit.WebView) video.findViewById(R.id.videoView)).getLastLoadedUrl()
                .endsWith("content_id=123456"));

        DetailView article = open(home, news, 5, DetailView.class);
        assertEquals("Notes from the studio", text(article, R.id.titleText));
        assertEquals("Author's Name", text(article, R.id.authorText));
        // Opening the article leaves typeCall at "news", the kind that decides which like path is
        // requested.
        assertEquals("news", Constants.typeCall);

        // A PC article, with no children list, is liked as a PC item.
        RecyclerView pc = new RecyclerView(home);
        pc.setLayoutManager(new LinearLayoutManager(home));
        // The cast holds because openTab builds its list inside a HomeView.
        pc.setAdapter(new PcAdpater((HomeView) home, HomeTest.items(PcModal.class, "{\"id\":\"pc1\",\"content\":\"Words\"}")));
        open(home, pc, 0, DetailView.class);
        assertEquals("pc", Constants.typeCall);
    }

    @Test
    public void likeTogglesOnTheServerWithTheSignedInToken() throws Exception {
        // Signing in first gives the like requests a token; without one the server answers 401, as
        // the unsigned test below shows.
        LoginTest.signIn();
        RecyclerView news = HomeTest.openTab(0);
        DetailView article = open((Activity) news.getContext(), news, 5, DetailView.class);
        final ImageView header = (ImageView) article.findViewById(R.id.headerIMage);
        // Waits until the header picture is set before the starting icon is checked and the first
        // tap is made.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return header.getDrawable() != null;
            }
        });
        final ImageView fav = (ImageView) article.findViewById(R.id.fav);
        // Row 5 starts unliked, so the icon begins as the outline.
        assertEquals(R.drawable.like, icon(fav));

        // Each tap flips the state: the toast names the new state, and the icon is checked once
        // that toast has shown.
        fav.performClick();
        waitForToast("You have successfully liked");
        assertEquals(R.drawable.like_filled, icon(fav));
        fav.performClick();
        waitForToast("You have successfully unliked");
        assertEquals(R.drawable.like, icon(fav));

        // The server now says liked after a third tap, and a fresh list carries it.
        fav.performClick();
        waitForToast("You have successfully liked");
        RecyclerView again = HomeTest.openTab(0);
        // The activity this tap starts is never built; only the flag the tap sets from the freshly
        // loaded item is checked.
        HomeTest.row(again, 5).findViewById(R.id.cardView).performClick();
        assertTrue(Constants.isLiked);
    }

    @Test
    public void detailIconFollowsTheServerFlagAndTheLikeFiles() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Worked cases with id n6: isLiked true and no files gives filled; a recorded unlike turns
        // it to the outline despite the flag; the flag false gives the outline; a like entry in
        // Like gives filled again.
        Constants.id = "n6";
        Constants.isLiked = true;
        assertEquals(R.drawable.like_filled, detailIcon());
        // An unlike recorded since: LikeHistory holds the id, Like holds "0".
        app.getSharedPreferences("LikeHistory", Context.MODE_PRIVATE).edit().putString("fav_n6", "{\"id\":\"n6\"}").commit();
        app.getSharedPreferences("Like", Context.MODE_PRIVATE).edit().putString("fav_n6", "0").commit();
        assertEquals(R.drawable.like, detailIcon());
        Constants.isLiked = false;
        assertEquals(R.drawable.like, detailIcon());
        // The stored JSON's id is N6 while Constants.id is n6, yet filled is expected: the entry
        // found under the key fav_n6 counts as the like.
        app.getSharedPreferences("Like", Context.MODE_PRIVATE).edit().putString("fav_n6", "{\"id\":\"N6\"}").commit();
        assertEquals(R.drawable.like_filled, detailIcon());
    }

    static int detailIcon() {
        // Built with no intent, DetailView takes its state from Constants and the preferences at
        // setup, so each call reflects what was set just before it.
        DetailView detail = Robolectric.buildActivity(DetailView.class).setup().get();
        return icon((ImageView) detail.findViewById(R.id.fav));
    }

    @Test
    public void likeWithoutSignInShowsTheRefusalAndOfflineTapDoesNothing() throws Exception {
        // Set directly, as a card tap would set them, with no sign-in this time.
        Constants.id = "n6";
        Constants.typeCall = "news";
        Constants.isLiked = false;
        DetailView detail = Robolectric.buildActivity(DetailView.class).setup().get();
        ImageView fav = (ImageView) detail.findViewById(R.id.fav);
        fav.performClick();
        // The refusal is shown as the server's raw JSON body, and the icon keeps its outline.
        waitForToast("{\"status\":{\"code\":401,\"message\":\"Unauthorized: sign in first\"}}");
        assertEquals(R.drawable.like, icon(fav));

        // Clearing the recorded toasts and dialogs lets the offline check below see only what this
        // tap causes.
        ShadowToast.reset();
        ShadowDialog.reset();
        ConnectivityManager manager = (ConnectivityManager) detail.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the tap is expected to show neither a toast nor a dialog.
        shadowOf(manager).setActiveNetworkInfo(null);
        fav.performClick();
        // The pause and the idle give any background request or posted callback time to run before
        // checking that none showed anything.
        Thread.sleep(300);
        idle();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void newsAndProgramDetailShowTheirItemAndLikeIt() throws Exception {
        LoginTest.signIn();
        // TabValue 2 is the tab the card counts as coming from; Back has to reopen HomeView on it.
        Constants.TabValue = 2;
        HomeView home = Robolectric.buildActivity(HomeView.class).setup().get();
        PlaystatiionModel card = new Gson().fromJson("{\"news_title\":\"Card title\",\"content\":\"Card text\","
                + "\"author\":\"Card author\",\"thumbnail\":\"" + Constants.baseImagesUrl + "blue.png\"}", PlaystatiionModel.class);
        RecyclerView list = new RecyclerView(home);
        list.setLayoutManager(new LinearLayoutManager(home));
        list.setAdapter(new PlayStationAdpater(home, Arrays.asList(card)));
        // This adapter's card opens NewsDetailView inside HomeView's containerView rather than
        // starting an activity; idle lets that fragment transaction run.
        HomeTest.row(list, 0).findViewById(R.id.cardView).performClick();
        idle();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.containerView) instanceof NewsDetailView);
        assertEquals("Card title", text(home, R.id.titleText));
        assertEquals("Card author", text(home, R.id.authorText));
        assertEquals("Card text", text(home, R.id.content));
        // The like goes to the item last opened from a list.
        Constants.id = "n6";
        Constants.typeCall = "news";
        home.findViewById(R.id.fav).performClick();
        waitForToast("You have successfully liked");
        // Back opens the home screen again on the tab that showed the card.
        home.getSupportFragmentManager().findFragmentById(R.id.containerView).getView()
                .dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(HomeView.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals(2, Constants.TabValue);

        // likeState true makes the program screen open with the filled icon.
        Constants.programModel = new Gson().fromJson("{\"id\":\"p1\",\"title\":\"Program title\","
                + "\"autherName\":\"\",\"likeState\":true}", Playstation.class);
        // The transaction goes through commit, so idle is needed before its views exist.
        home.getSupportFragmentManager().beginTransaction().replace(R.id.containerView, new ProgramDetailView()).commit();
        idle();
        assertEquals("Program title", text(home, R.id.titleText));
        ImageView fav = (ImageView) home.findViewById(R.id.fav);
        assertEquals(R.drawable.like_filled, icon(fav));
        fav.performClick();
        waitForToast("You have successfully liked");
    }
}
